/*
 * Share lifecycle callback; each method gets the ShareParams being shared, and a failure also gets
 * one of four error types.
 */
package com.brisaria.social.share.listener;

import com.brisaria.social.share.ShareParams;

public interface OnShareListener {

    enum ShareErrorType {
        INVALID_PARAMETER, UN_SUPPORT_MEDIA_TYPE, RUNTIME_ERROE, UNKNOWN
    }

    void onStart(ShareParams shareParams);

    void onSuccess(ShareParams shareParams);

    void onCancel(ShareParams shareParams);

    void onFailed(ShareParams shareParams, ShareErrorType shareErrorType);
}
