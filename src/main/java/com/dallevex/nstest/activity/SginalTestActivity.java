/*
 * A list demo that sends the same OnUserEvent request over different signal channels. Each list
 * item calls testSocket with a channel number. testSocket builds an anonymous UserEventReq, wraps
 * it in a UniPacket and queues it through Hal's base service. The callback turns the request's
 * channel number into a label and shows it with the error type and code.
 */
package com.dallevex.nstest.activity;

import android.util.Pair;
import android.view.View;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.hal.Hal;
import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.mtpdemo.DemoListActivity;
import com.dallevex.mtpdemo.http.UserEventReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SginalTestActivity extends DemoListActivity {

    @Override
    protected void initItems(List<Pair<String, View.OnClickListener>> items) {
        addItems("发送信令短连接\n(QUIC/非quic包均task end callback short)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Channel numbers match the labels in testSocket's callback: 1 is short
                // connection, 2 is long connection and 4 is QUIC.
                testSocket(1);
            }
        });
        addItems("发送信令长连接\n(QUIC/非quic包均task end callback long)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                testSocket(2);
            }
        });
        addItems("发送信令TcpWs\n(QUIC/非quic包均task end callback long)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        addItems("发送信令QUIC\n(只Quic包可用，否则9，-3错误(mars日志:error starttask (9, -3))\nquic包：task end callback quic）", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                testSocket(4);
            }
        });
    }

    private void testSocket(int channel) {
        // The request is anonymous, with every id set to 0, a null TId, operation 1, source 2 and
        // video watching set to true.
        UserEventReq req = new UserEventReq();
        req.setTId(null);
        req.setLTid(0);
        req.setLSid(0);
        req.setLPid(0);
        req.setLShortTid(0);
        req.setEOp(1);
        req.setBWatchVideo(true);
        req.setESource(2);
        req.setBAnonymous(true);

        Map<String, Object> map = new HashMap<>();
        map.put("tReq", req);
        // The packet names servant onlineui and function OnUserEvent with the request under key
        // tReq, and the cgi path below repeats the same pair.
        UniPacket packet = new UniPacket();
        packet.setServantName("onlineui");
        packet.setFuncName("OnUserEvent");
        packet.put("tReq", req);
        byte[] body = packet.encode();

        // The channel chosen by the clicked item is the only value that differs between calls.
        Request request = new Request.Builder()
                .cmdId(3)
                .cgi("/onlineui/OnUserEvent")
                .channel(channel)//发送通道
                .body(body)//请求Body体
                .limitFlow(false)//是否限流量
                .limitFrequency(false)//是否限频次
                .networkStatusSensitive(true)//网络状态敏感
                .build();

        Hal.getBaseBiz().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(byte[] bytes, HySignalError e) {
                // The label is read from the built request rather than the method argument, so it
                // names the channel actually sent: testSocket(4) prints "quic通道", and an unlisted
                // number prints "unKnown".
                int channel = request.channel();
                String msg = null;
                switch (channel) {
                    case 4:
                        msg = "quic通道";
                        break;
                    case 1:
                        msg = "短连接通道";
                        break;
                    case 2:
                        msg = "长连接通道";
                        break;
                    case 5:
                        msg = "ws通道";
                        break;
                    case 3:
                        msg = "Both通道";
                        break;
                    default:
                        msg = "unKnown";
                        break;
                }
                // The error type and code are read from the HySignalError on every callback, so
                // each shown line carries both values.
                showMsg("HalSignal test channel:" + msg + " errType: " + e.getErrType() + ", errCode: " + e.getErrCode());
            }
        });
    }
}
