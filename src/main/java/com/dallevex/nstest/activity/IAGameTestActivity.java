/*
 * Adds test items to a demo list for the NS long-link features: a UniPacket request sent with
 * custom settings, joining and leaving a push group, and listening for link state. A static push
 * listener is added to NSLongLinkApi once per class load, guarded by a static flag, before the
 * items are built. Each item builds its request inline and reports results by log or Toast.
 */
package com.dallevex.nstest.activity;

import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.duowan.HUYA.ConfigForTestReq;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.api.UnipacketApi;
import com.dallevex.mtp.hyns.wup.WupUtil;
import com.dallevex.mtpdemo.DemoListActivity;
import com.dallevex.oversea.nimo.server.model.wup.Show.HomePageRsp;

import java.util.ArrayList;
import java.util.List;

public class IAGameTestActivity extends DemoListActivity {

    public static final String TAG = "IAGameTestActivity";

    /**
     * Static, so the flag outlives each activity instance, and reopening the screen does not add
     * PUSH_LISTENER again.
     */
    private static boolean sPushListenerAdded;

    /**
     * Created in a static context, so the anonymous class holds no reference to any activity
     * instance even though it stays registered.
     */
    private static final NSLongLinkApi.PushListener PUSH_LISTENER = new NSLongLinkApi.PushListener() {
        @Override
        public void onPush(NSLongLinkApi.HySignalMessage message) {

        }

        @Override
        public void onLinkStateChange(int state) {

        }
    };

    @Override
    protected void initItems(List<Pair<String, View.OnClickListener>> list) {
        // A single push listener is added the first time initItems runs; both handlers do nothing.
        if (!sPushListenerAdded) {
            sPushListenerAdded = true;
            NS.get(NSLongLinkApi.class).addPushListener(PUSH_LISTENER);
        }
        addItems("Wup UniPacket请求", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request fields are fixed test values, and the packet is addressed to servant
                // "wupui", function "getConfig", with the request stored under "tReq".
                ConfigForTestReq req = new ConfigForTestReq(1212, "testtt", "1212121", "0"
                        , 0, null, "huya");
                UniPacket pack = new UniPacket();
                pack.setServantName("wupui");
                pack.setFuncName("getConfig");

                pack.put("tReq", req);
                // Unlike the plain request overload, this call passes NSSettings with channel 6, a
                // timeOut of 1000 and a retryCount of 2.
                NS.get(UnipacketApi.class).request(pack).enqueue(new NSCallback<UniPacket>() {
                    @Override
                    public void onResponse(NSResponse<UniPacket> response) {
                        showMsg(response.getCode());
                        try {
                            // The reply value under "tRsp" is decoded into a HomePageRsp. A parse
                            // failure is only printed, after the code has already been shown.
                            HomePageRsp o = WupUtil.getObject(response.getData(), "tRsp", new HomePageRsp());
                            Log.e(HttpDebugPage.class.getName(), "onResponse: "+o.toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(NSException e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onCancelled() {

                    }
                }, new NSSettings.Builder().channel(6).timeOut(1000).retryCount(2).build());
            }
        }, true);

        addItems("进组功能测试 ", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group list has one entry, and the same id is used by the leave item below,
                // so the two items join and leave the same group.
                ArrayList<String> list = new ArrayList<>();
                list.add("chat:77887788");
                // Registration uses channel selector 6. Both result callbacks toast the group id
                // and status from the returned info.
                NS.get(NSRegisterApi.class).registerGroupWithChanSel(list, 6, new NSRegisterApi.RegisterPushMsgListener() {

                    @Override
                    public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registerInfo) {
                        Toast.makeText(IAGameTestActivity.this, "进组成功, id:"+registerInfo.getGroupId() + ", state:"+registerInfo.getStatus(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onRegisterFailed(NSRegisterApi.RegistResultInfo registerInfo) {
                        Toast.makeText(IAGameTestActivity.this, "进组失败, id:"+registerInfo.getGroupId() + ", state:"+registerInfo.getStatus(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        },true);

        addItems("退组功能测试 ", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add("chat:77887788");
                // Mirrors the join item with the same list and channel 6, calling
                // unRegisterGroupWithChanSel and toasting success or failure.
                NS.get(NSRegisterApi.class).unRegisterGroupWithChanSel(list, 6, new NSRegisterApi.UnRegisterPushMsgListener() {

                    @Override
                    public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registerInfo) {
                        Toast.makeText(IAGameTestActivity.this, "退组成功, id:"+registerInfo.getGroupId() + ", state:"+registerInfo.getStatus(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registerInfo) {
                        Toast.makeText(IAGameTestActivity.this, "退组失败, id:"+registerInfo.getGroupId() + ", state:"+registerInfo.getStatus(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        },true);

        addItems("连接状态监听测试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click passes a new listener object for channel 6 to addLinkStatusListener.
                // State changes are shown as a Toast with the channel and connection flag.
                NS.get(NSNetUtilApi.class).addLinkStatusListener(6, new NSNetUtilApi.LinkStatusListener() {

                    @Override
                    public void onLinkStateChange(int channel, boolean isConnected) {
                        Toast.makeText(IAGameTestActivity.this, "连接状态变化, type:" + channel + "connect:" + isConnected, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
