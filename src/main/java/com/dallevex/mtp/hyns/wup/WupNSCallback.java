package com.dallevex.mtp.hyns.wup;

import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;

/**
 * An NSCallback whose errors come with the servant's WupError (null for a link failure) and
 * whether the servant refused the token, so that it must be refreshed.
 */
public abstract class WupNSCallback<T> implements NSCallback<T> {
    /** The code a servant answers when the token is not (or no longer) valid. */
    private static final int CODE_TOKEN_REFUSED = 401;

    @Override
    public void onError(NSException e) {
        WupError wupError = e.getCause() instanceof WupError ? (WupError) e.getCause() : null;
        onError(e, wupError != null && wupError.mCode == CODE_TOKEN_REFUSED, wupError);
    }

    public abstract void onError(NSException exception, boolean needRefreshToken, WupError wupError);
}
