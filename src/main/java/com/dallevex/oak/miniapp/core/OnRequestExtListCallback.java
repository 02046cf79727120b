/*
 * Completion callback for HyExtManager.requestExtList; success carries no data.
 */
package com.dallevex.oak.miniapp.core;

public interface OnRequestExtListCallback {

    void onSuccess();

    void onError(String message, Object data);

}
