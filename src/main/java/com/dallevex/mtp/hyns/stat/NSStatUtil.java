package com.dallevex.mtp.hyns.stat;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

public final class NSStatUtil {
    private NSStatUtil() {
    }

    /** The servant's WupError in the cause chain, else the first cause. */
    public static Throwable parseThrowable(DataException e) {
        for (Throwable t = e.getCause(); t != null; t = t.getCause()) {
            if (t instanceof WupError) {
                return t;
            }
        }
        return e.getCause();
    }
}
