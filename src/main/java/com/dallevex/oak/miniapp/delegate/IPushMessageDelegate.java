/*
 * Host-supplied receiver for push Message objects.
 */
package com.dallevex.oak.miniapp.delegate;

import com.duowan.DEV.Message;

public interface IPushMessageDelegate {

    public void onMessage(Message message);
}
