/*
 * Stand-in for the push SDK: what it tells the app.
 */
package com.dallevex.mtp.push;

import android.content.Context;

public interface IHuyaPushCallback {

    void onPushMessageReceived(PushEntity pushEntity, PushEnum pushEnum, long msgId);

    void onNotificationClicked(long msgId, long pushId, PushEntity pushEntity, Context context, PushEnum pushEnum);

    void onNotificationArrived(long msgId, long pushId, PushEntity pushEntity, Context context, PushEnum pushEnum);

    void onTokenReceived(PushEnum pushEnum, byte[] token, boolean newToken, Context context);

    void onAppBindRes(int resCode, String account, Context context);

    void onAppUnbindRes(int resCode, String account, Context context);

    void onSetTagRes(int resCode, Context context);

    void onDelTagRes(int resCode, Context context);
}
