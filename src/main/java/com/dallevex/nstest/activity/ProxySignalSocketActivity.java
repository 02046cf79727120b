/*
 * A manual test screen for a proxy-signal websocket. onCreate builds the socket manager through
 * NS, registers a handler for incoming packets and adds one button per step: system DNS lookup,
 * HttpDNS lookup, connect, send binary, send text and disconnect. Every result, packet and socket
 * callback is reported through insertTest, which logs it and appends it to tv_show on the main
 * thread. isTestEnv picks the test or production host and URL. Sends go through the same manager
 * that connect opened, and onDestroy destroys that manager.
 */
package com.dallevex.nstest.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.IProxySignalJceMsgListener;
import com.dallevex.mtp.hyns.api.IProxySignalListener;
import com.dallevex.mtp.hyns.api.NSConnectConfig;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSProxySignalApi;
import com.dallevex.mtp.hyns.api.UserId;
import com.dallevex.mtp.hyns.miniprogram.jce.WebSocketCommand;
import com.dallevex.mtp.hyns.miniprogram.socket.ProxySignalProtoMapper;
import com.dallevex.mtp.hyns.miniprogram.utils.ProxySignalSocketHelper;
import com.dallevex.mtp.hyns.wup.WupUtil;
import com.dallevex.mtpdemo.http.R;
import com.dallevex.niko.taf.RecommendModuleReq;
import com.dallevex.oversea.nimo.server.model.wup.Show.HomePageRsp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 小程序Socket测试类
 */
public class ProxySignalSocketActivity extends Activity {

    /**
     * Bound to the main looper so that insertTest can be called from the DNS worker thread and
     * from socket callbacks while still touching views on the UI thread.
     */
    Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Assigned in onCreate before any button exists and destroyed in onDestroy, so each click
     * handler that uses it finds it set.
     */
    NSProxySignalApi.IProxySignalManager miniPgSocketManager = null;
    /**
     * Chooses between the test and production entries for both the HttpDNS host and the socket
     * URL, is passed into NSConnectConfig, and is shown in tv_show at start.
     */
    boolean isTestEnv = true;

    public static final String WSPROXY_HUYA_COM = "cdnws.api.example";
    public static final String WSPROXY_HUYA_COM_TEST = "test-wsproxy.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_pg_socket);
        ((TextView)findViewById(R.id.tv_show)).setText("是否为测试环境：" + String.valueOf(isTestEnv));
        miniPgSocketManager = NS.get(NSProxySignalApi.class).newProxySignalItem(new NSProxySignalApi.NSProxySignalInitParam(), this);

        ProxySignalProtoMapper.register(2, HomePageRsp.class);

        // Incoming packets are told apart only by iCmdType: type 2 is decoded as text with the
        // platform default charset, while any other type reports its byte length, or 0 when the
        // payload is null.
        miniPgSocketManager.addJceRspListener(new IProxySignalJceMsgListener() {
            @Override
            public void onResponse(int iCmdType, byte[] binPacket) {

                // 2 为文本消息，其余按二进制处理
                insertTest("接收消息成功: [" + (iCmdType == 2 ? "文本" : "二进制") +"], 内容/长度: "
                        + (iCmdType == 2 ? new String(binPacket) : (binPacket != null ? binPacket.length : 0)));
            }
        });

        initBtn();
    }

    private void initBtn() {

        // This button is passed isHide true, so addButton skips it and this lookup cannot be
        // reached from the screen.
        addButton("测试本地DNS", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The lookup blocks on the network, so it runs on its own thread, and both
                // outcomes go through insertTest, which hops back to the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This call always resolves the test host, whatever isTestEnv holds.
                            InetAddress byName = InetAddress.getByName(WSPROXY_HUYA_COM_TEST);
                            Log.e(ProxySignalSocketActivity.class.getName(), "onClick: " + byName.toString() );

                            insertTest("本地DNS测试成功，结果:" + byName.toString());

                        } catch (UnknownHostException e) {
                            e.printStackTrace();

                            insertTest("本地DNS测试失败，错误:" + e.toString());
                        }
                    }
                }).start();
            }
        }, true);

        addButton("测试HttpDNS", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] result = null;

                if(isTestEnv){
                    // Unlike the local DNS lookup, this call runs directly on the click thread.
                    result = NS.get(NSDnsApi.class).getHostByName(WSPROXY_HUYA_COM_TEST, 3*1000L,false);
                }else{
                    result = NS.get(NSDnsApi.class).getHostByName(WSPROXY_HUYA_COM, 3*1000L,false);
                }

                // A lookup counts as successful only when it returns a non-null, non-empty address
                // array, so an empty array prints the failure text.
                boolean httpDNSSuccess = result != null && result.length != 0;

                insertTest(httpDNSSuccess ? "测试HttpDNS成功，结果：" + Arrays.toString(result) : "测试HttpDNS失败");
            }
        });

        addButton("Socket连接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int lUid = 50014085;
                String token = "xxxx";

                String url = "";
                if(isTestEnv){
                    url = "ws://203.0.113.10:10334";
                }
                else{
                    url = "ws://203.0.113.20:80";
                }

                UserId userId = new UserId();
                userId.lUid = lUid;
                userId.sToken = token;
                insertTest("开始测试Socket连接, url:" + url);
                // connect reports its outcome later through iMiniPgSoketListener, so the "start"
                // line appears before any connected or error line.
                miniPgSocketManager.connect(new NSConnectConfig(url, userId, "1", isTestEnv), iMiniPgSoketListener);
            }
        });

        addButton("发送二进制消息", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The request is WUP-encoded under servant "publicui", function
                // "getHomePageHotLiveTars" and key "tReq", then carried as the payload of a
                // WebSocketCommand of type 3.
                byte[] vData = WupUtil.create("publicui", "getHomePageHotLiveTars","tReq", new RecommendModuleReq(), null).encode();
                WebSocketCommand wsData = new WebSocketCommand();
                wsData.iCmdType = 3;

                int size = ProxySignalSocketHelper.addSizeLength(vData);
                ByteBuffer byteBufferTx = ByteBuffer.allocate(size);
                byteBufferTx.putInt(size);
                byteBufferTx.put(vData);
                wsData.setVData(vData);
                insertTest("开始测试发送二进制信息, 发送长度:" + wsData.toByteArray().length);
                // The packet type 3 passed here matches the iCmdType set in the command, and a
                // reply of any type other than 2 is shown as binary by its length.
                miniPgSocketManager.sendWebSocketPacket(wsData.toByteArray(), 3);
            }
        });

        addButton("发送文本消息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String textStr = "Test Send Msg By Example";
                insertTest("开始测试发送文本信息, 发送内容:" + textStr);
                // Type 2 marks a text packet, the same code the response listener decodes as text.
                miniPgSocketManager.sendWebSocketPacket("Test Send Msg By Example".getBytes(), 2);
            }
        });

        addButton("断开连接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                miniPgSocketManager.disconnect();
            }
        });
    }

    private void addButton(String title, View.OnClickListener listener) {
        addButton(title, listener, false);
    }

    /**
     * Buttons are appended to demo_content in call order, each full width and 200 pixels high, and
     * isHide true drops the button entirely.
     */
    private void addButton(String title, View.OnClickListener listener, boolean isHide) {
        if(!isHide) {
            Button b = new Button(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200);
            b.setLayoutParams(params);
            b.setOnClickListener(listener);
            b.setText(title);
            ((ViewGroup)findViewById(R.id.demo_content)).addView(b);
        }
    }

    // socket回调监听
    IProxySignalListener iMiniPgSoketListener = new IProxySignalListener() {
        // 当Socket打开成功时回调
        @Override
        public void onSocketConnected() {

            insertTest("Ws 连接成功");
        }

        // 当Socket关闭（主动或被动关闭）时回调
        @Override
        public void onSocketDisconnected() {

            insertTest("Ws 连接断开");
        }

        // 当Socket产生错误时回调
        @Override
        public void onSocketError(int code, Throwable throwable) {

            insertTest("Ws连接出现错误：" + "code:" + code + ", " + throwable.toString());
        }
    };

    /**
     * Logging happens at once, but the view changes are deferred to the main looper, and because
     * the two posts run in order, the scroll to the bottom happens after the new line is appended.
     */
    private void insertTest(final String text) {
        Log.e(ProxySignalSocketActivity.class.getName(), "insertTest: " + text);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                TextView tvShow = findViewById(R.id.tv_show);

                tvShow.setText(tvShow.getText() + "\n" + text);
            }
        });

        //滚动到底部
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                ScrollView svShow = (ScrollView) findViewById(R.id.sv_show);
                svShow.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The manager is destroyed before the superclass teardown, and the null check covers an
        // activity that ends before the manager was assigned.
        if(miniPgSocketManager != null){
            miniPgSocketManager.destroy();
        }
        super.onDestroy();
    }
}
