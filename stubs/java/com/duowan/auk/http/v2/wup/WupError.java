// Stand-in for Ark's HTTP WUP error (not served): a servant's error code, as the Volley error
// that KiwiWupFunction hands to onError.
package com.duowan.auk.http.v2.wup;

import com.android.volley.VolleyError;

public class WupError extends VolleyError {
    public final int mCode;

    public WupError(int code, String message) {
        super(message);
        mCode = code;
    }
}
