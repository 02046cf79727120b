package com.dallevex.mtp.hyns;

import com.dallevex.mtp.hyns.wup.WupError;

/**
 * Tells a link failure (its error type and HTTP code) from a servant's error code.
 */
public final class HySignalErrorParse {
    private HySignalErrorParse() {
    }

    public interface OnParse {
        void onHysignalParse(int errCode, int httpCode);

        void onWupCodeParse(int code);
    }

    public static void parseError(NSException e, OnParse onParse) {
        if (e.getCause() instanceof WupError) {
            onParse.onWupCodeParse(((WupError) e.getCause()).mCode);
        } else {
            onParse.onHysignalParse(e.mErrType, e.mErrCode);
        }
    }
}
