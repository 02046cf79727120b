/*
 * Decodes each incoming websocket frame as a CloudGamePacket envelope and maps its command string
 * to a class through ProtoMapper. The inner bytes are routed by that class's kind. JceStruct
 * payloads are decoded and posted to the main thread, where only UserLogin and ProtocolPacket
 * results reach a handler. UniPacket payloads are decoded on the calling thread and handed to a
 * one-shot listener keyed by request id, which must be registered before its response arrives.
 */
package com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.duowan.HUYA.CloudGamePacket;
import com.duowan.HUYA.ProtocolPacket;
import com.duowan.HUYA.UserLogin;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualImageModule;
import com.dallevex.live.virtual3d.virtualimage.module3d.VirtualWebsocketModule;

import java.util.concurrent.ConcurrentHashMap;

import tv.master.websocket.IMessageDispatcher;
import tv.master.websocket.ProtoMapper;
import tv.master.websocket.WebSocketChannel;
import tv.master.websocket.WebsocketPacket;

public class MessageDispatcher implements IMessageDispatcher {

    private final static String TAG = "MessageDispatcher";
    /**
     * Bound to the main looper, so decoded struct results reach the module singletons on the UI
     * thread whatever thread calls dispatchMessage.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending listeners keyed by request id; the concurrent map lets registration and dispatch run
     * on different threads.
     */
    private ConcurrentHashMap<Integer, WebSocketChannel.WupResponseListener> mWupResponseListenerMap =
            new ConcurrentHashMap<Integer, WebSocketChannel.WupResponseListener>();

    /**
     * A second registration under the same request id replaces the first, so only the latest
     * listener is called.
     */
    public void setWupMessageListener(int requestId, WebSocketChannel.WupResponseListener listener) {
        mWupResponseListenerMap.put(requestId, listener);
    }

    public void clearMessage(int requestId) {
        mWupResponseListenerMap.remove(requestId);
    }

    @Override
    public void dispatchMessage(WebsocketPacket response) {
        /**
         * 收到服务器的返回数据
         */
        JceInputStream is = new JceInputStream(response.data);
        CloudGamePacket info = new CloudGamePacket();
        info.readFrom(is);
        Log.i(TAG, "Received command type:" + info.sCommand);

        // A command with no mapped class ends dispatch here with no callback.
        Class message = ProtoMapper.commandToClass(info.sCommand);
        if (message == null) {
            return;
        }
        // A mapped class that is neither a JceStruct nor a UniPacket is ignored.
        if (JceStruct.class.isAssignableFrom(message)) {
            /**
             * 返回数据是协议
             */
            final Object decodeInfo = parseJceResponse(info.packetBytes, message);
            // A null result means the class could not be instantiated or decoded, so nothing is posted.
            if (decodeInfo != null) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (decodeInfo instanceof UserLogin) {
                            /**
                             * 登录成功
                             */
                            VirtualWebsocketModule.getInstance().checkNotifyInitCompleted((UserLogin) decodeInfo);
                        } else if (decodeInfo instanceof ProtocolPacket) {
                            /**
                             * 收到服务器下发数据
                             */
                            VirtualImageModule.getInstance().cloudGame((ProtocolPacket) decodeInfo);

                        }
                    }
                });
            }

        } else if (UniPacket.class.isAssignableFrom(message)) {
            /**
             * 返回数据是wup解析
             */
            parseWupResponse(info.packetBytes, message);
        }
    }


    /**
     * Returns null when instantiation fails or when readFrom throws.
     */
    private Object parseJceResponse(byte[] buff, Class message) {
        Object decodeInfo = null;
        try {
            JceInputStream is = new JceInputStream(buff);
            // The isAssignableFrom check in dispatchMessage means the JceStruct cast below cannot
            // fail.
            decodeInfo = message.newInstance();
            ((JceStruct) decodeInfo).readFrom(is);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            // Discards the partly read instance, so a half-decoded struct is never posted.
            decodeInfo = null;
        }
        return decodeInfo;
    }

    /**
     * 返回数据交java层 wup解析
     */
    private Object parseWupResponse(byte[] buff, Class message) {
        try {
            UniPacket uni = (UniPacket) message.newInstance();
            uni.decode(buff);
            // The id comes from the decoded packet, so it must equal the id passed to
            // setWupMessageListener; a listener set for id 7 gets the packet whose decoded id is
            // 7.
            int requestId = uni.getRequestId();
            WebSocketChannel.WupResponseListener responseListener = mWupResponseListenerMap.get(requestId);
            if (responseListener != null) {
                // Runs on the dispatching thread, not the main thread as the struct path does.
                responseListener.onResponse(uni);
            }

            // Runs whether or not a listener was found, so a listener registered after its
            // response is never called and stays in the map.
            clearMessage(requestId);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The result reaches callers only through the listener; this return is always null.
        return null;
    }

}
