package com.dallevex.hydt.modules.StreamManagement.Impl;

/**
 * Answer to one stream-management request: the result code and the decoded object.
 */
public interface ISMCallback {
    void onResponse(int resCode, Object o);
}
