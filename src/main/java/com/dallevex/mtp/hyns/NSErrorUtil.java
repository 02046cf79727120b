package com.dallevex.mtp.hyns;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

/**
 * Breaks a failed call's exception down into the failure, its type, code and description.
 */
public final class NSErrorUtil {
    private NSErrorUtil() {
    }

    /** The failure under the Rx and NS wrappers: a servant's WupError, else the NSException. */
    public static Throwable parseThrowable(Throwable e) {
        if (e instanceof DataException && e.getCause() != null) {
            e = e.getCause();
        }
        if (e instanceof NSException && e.getCause() instanceof WupError) {
            e = e.getCause();
        }
        return e;
    }

    /** The link's error type; 0 when the link answered (a servant's error). */
    public static int parseErrorType(Throwable throwable) {
        return throwable instanceof NSException ? ((NSException) throwable).mErrType : 0;
    }

    /** A servant's error code, else the link's; -1 for any other failure. */
    public static int parseErrorCode(Throwable throwable) {
        if (throwable instanceof WupError) {
            return ((WupError) throwable).mCode;
        }
        return throwable instanceof NSException ? ((NSException) throwable).mErrCode : -1;
    }

    public static String parseErrorDesc(Throwable throwable) {
        return throwable.getMessage();
    }
}
