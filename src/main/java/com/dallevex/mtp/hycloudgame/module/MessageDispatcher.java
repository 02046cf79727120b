/*
 * Decodes raw bytes into an outer CloudGamePacket and uses CloudProtoMapper to find the class for
 * its command. Bodies whose class extends JceStruct are decoded and passed to the single jce
 * listener while holding mDispatchLock. Bodies whose class extends UniPacket are decoded, and the
 * listener registered under the packet's request id is called and then removed, so each one fires
 * at most once. Commands with no registered class are logged and dropped.
 */
package com.dallevex.mtp.hycloudgame.module;

import com.duowan.HUYA.CloudGamePacket;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hycloudgame.base.listener.IMessageDispatcher;
import com.dallevex.mtp.hycloudgame.base.listener.JceMsgListener;
import com.dallevex.mtp.hycloudgame.base.websocket.WupResponseListener;

import java.util.concurrent.ConcurrentHashMap;

public class MessageDispatcher  implements IMessageDispatcher {
    private static final String TAG = "MessageDispatcher";

    // jce响应监听器
    private JceMsgListener mJceRspListener;
    // 同步锁
    private final Object mDispatchLock = new Object();
    // 消息回调管理
    private ConcurrentHashMap<Integer, WupResponseListener> mWupResponseListenerMap = new ConcurrentHashMap<>();

    /**
     * 设置jce协议类型消息的响应监听器，收到响应通过该监听器回调
     */
    public void setJceRspListener(JceMsgListener jceRspListener) {
        // Taking the same lock that dispatch holds during the callback means a swap waits until
        // any running callback returns.
        synchronized (mDispatchLock) {
            mJceRspListener = jceRspListener;
        }
    }

    /**
     * 移除监听器
     */
    public void removeJceRspListener() {
        synchronized (mDispatchLock) {
            mJceRspListener = null;
        }
    }

    /**
     * 清空所有监听器
     */
    public void clear() {
        synchronized (mDispatchLock) {
            mJceRspListener = null;
            mWupResponseListenerMap.clear();
        }
    }

    // wup回调监听
    public void setWupMessageListener(int requestId, WupResponseListener wupResponseListener) {
        // A second registration under the same request id replaces the first listener.
        mWupResponseListenerMap.put(requestId, wupResponseListener);
    }

    public void clearMessage(int requestId) {
        mWupResponseListenerMap.remove(requestId);
    }

    @Override
    public void dispatchMessage(byte[] data) {
        // 解析外层CloudGamePacket
        JceInputStream bis = new JceInputStream(data);
        CloudGamePacket cloudGamePacket = new CloudGamePacket();
        cloudGamePacket.readFrom(bis);
        MTPApi.LOGGER.info(TAG, "Received command type:" + cloudGamePacket.sCommand);
        Class rspClass = CloudProtoMapper.commandToClass(cloudGamePacket.sCommand);

        // An unregistered command is dropped after the log line above, with no callback.
        if (rspClass == null) {
            // 不是客户端所需要的命令类型
            return;
        } else if (JceStruct.class.isAssignableFrom(rspClass)) {
            // jce协议分发
            Object obj = parseJceResponse(cloudGamePacket.packetBytes, rspClass);
            synchronized (mDispatchLock) {
                if (mJceRspListener != null) {
                    // Runs while holding mDispatchLock, so the listener must not block for long;
                    // setting or clearing listeners waits for it.
                    mJceRspListener.onResponse(cloudGamePacket.sCommand, (JceStruct)obj);
                }
            }
        } else if (UniPacket.class.isAssignableFrom(rspClass)) {
            // wup协议分发
            parseWupResponse(cloudGamePacket.packetBytes, rspClass);
        }
    }

    /**
     * 解析jce协议
     */
    private Object parseJceResponse(byte[] data, Class rspClass) {
        Object rspObj = null;
        try {
            JceInputStream jceInputStream = new JceInputStream(data);
            // The class needs an accessible no-argument constructor; a failure here or in readFrom
            // is printed and null is returned.
            rspObj = rspClass.newInstance();
            ((JceStruct)rspObj).readFrom(jceInputStream);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rspObj;
    }

    /**
     * 解析wup协议
     *
     * @param rspClass 需要解析的类型
     */
    private Object parseWupResponse(byte[] rsp, Class rspClass) {
        try {
            UniPacket rspObj = (UniPacket) rspClass.newInstance();
            rspObj.decode(rsp);
            int requestId = rspObj.getRequestId();

            // The request id comes from the decoded packet, so a reply is matched to the listener
            // that was registered under that id.
            WupResponseListener wupResponseListener = mWupResponseListenerMap.get(requestId);
            if (wupResponseListener!=null) {
                wupResponseListener.onResponse(rspObj);
            }

            // The id is removed even when no listener was found, so a later reply with the same id
            // gets no callback.
            clearMessage(requestId);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
