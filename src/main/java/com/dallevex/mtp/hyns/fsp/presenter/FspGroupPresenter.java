/*
 * Keeps the list of push groups registered with the server over an FSP socket, sends token verify
 * and unverify requests, and fans server pushes and link-state changes out to push listeners. A
 * group change is sent as the complete desired list, meaning the current groups plus or minus the
 * change. The server's reply list then replaces mCurrentGroup and decides per group whether the
 * change succeeded. reRegisterGroupsIfNeed resends the stored list. destroy empties the state and
 * drops the socket manager, after which every request method returns without sending anything.
 */
package com.dallevex.mtp.hyns.fsp.presenter;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceParser;
import com.dallevex.hysignal.core.Callback;
import com.dallevex.hysignal.core.HySignalError;
import com.dallevex.hysignal.jce.UserId;
import com.dallevex.hysignal.jce.WSMsgItem;
import com.dallevex.hysignal.jce.WSPushMessage;
import com.dallevex.hysignal.jce.WSPushMessage_V2;
import com.dallevex.hysignal.jce.WSSyncGroupReq;
import com.dallevex.hysignal.jce.WSSyncGroupRsp;
import com.dallevex.hysignal.jce.WSUNVerifyReq;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenReq;
import com.dallevex.hysignal.jce.WSVerifyHuyaTokenRsp;
import com.dallevex.hysignal.jce.WebSocketCommand;
import com.dallevex.hysignal.util.FieldsCache;
import com.dallevex.hysignal.wrapper.HySignalWrapper;
import com.dallevex.hysignal.wrapper.SignalWrapUserInfo;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.hyns.fsp.data.FspRequest;
import com.dallevex.mtp.hyns.fsp.socket.FspSocketManager;
import com.dallevex.mtp.hyns.report.NSPushReporter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * FspGroupPresenter
 * 分组Fsp的Presenter层，负责和上层的通信及背后的业务逻辑
 */
public class FspGroupPresenter implements IFspGroupPresenter {
    /**
     * Log tag used for every LOGGER call in this class.
     */
    public static final String TAG = "NetService-FspGroupPresenter";

    // 推送监听者
    private List<NSLongLinkApi.PushListener> mPushListeners = new LinkedList<>();

    // FspSocket管理对象 数据收发
    private FspSocketManager mFspSocketManager;

    // Host
    private String mHost;

    // 分组Id
    private ArrayList<String> mCurrentGroup = new ArrayList<>();

    public FspGroupPresenter(FspSocketManager fspSocketManager) {
        // The manager may be null. Every method that sends a request checks for null and returns
        // silently, and destroy sets it to null.
        mFspSocketManager = fspSocketManager;
    }

    /**
     * 设置Host信息
     * @param host
     */
    @Override
    public void setHost(String host) {
        mHost = host;
    }

    /**
     * 设置推送监听者
     * @param pushListener
     */
    @Override
    public void addPushListener(NSLongLinkApi.PushListener pushListener) {
        mPushListeners.add(pushListener);
    }

    /**
     * 注册Group
     * @param groupIds
     * @param listener
     */
    @Override
    public void registerGroup(final ArrayList<String> groupIds, final NSRegisterApi.RegisterPushMsgListener listener) {
        if (groupIds == null) {
            // A null list returns without touching the listener, so the caller receives no result
            // at all.
            return;
        }

        // 打印进组名称
        MTPApi.LOGGER.info(TAG, "Fsp进组：%s", groupIds.toString());

        // 设置原有Group和新Group的合集
        final ArrayList<String> currentGroupTemp = new ArrayList<>(mCurrentGroup);
        // The union is built on a copy, so mCurrentGroup changes only when the server replies.
        // ArrayList.addAll keeps duplicates: with current groups [a,b], registering [b,c] sends
        // [a,b,b,c].
        currentGroupTemp.addAll(groupIds);
        WSSyncGroupReq groupReq = new WSSyncGroupReq();
        groupReq.setVGroupId(currentGroupTemp);

        // Each requested group is judged against the list the server returns, not against the list
        // that was sent.
        setRemoteGroup(groupReq, new OnGroupRequestListener() {
            @Override
            public void onSuccess(final ArrayList<String> groups) {
                // 成功回调
                for (int i = 0; i < groupIds.size(); i++) {
                    String group = groupIds.get(i);
                    // Example: the request is [a,c] and the server returns [a]. Then a reports
                    // success and c reports failure, both with status 0.
                    if (groups.contains(group)) {
                        listener.onRegisterSucceed(new NSRegisterApi.RegistResultInfo(group,0));
                    } else {
                        listener.onRegisterFailed(new NSRegisterApi.RegistResultInfo(group,0));
                    }
                }
            }

            @Override
            public void onFail() {
                // 失败回调
                for (int i = 0; i < groupIds.size(); i++) {
                    String group = groupIds.get(i);
                    // When the reply cannot be used, every requested group is reported as failed.
                    listener.onRegisterFailed(new NSRegisterApi.RegistResultInfo(group,0));
                }
            }
        });
    }

    /**
     * 去掉分组
     * @param groupIds
     * @param listener
     */
    @Override
    public void unRegisterGroup(final ArrayList<String> groupIds, final NSRegisterApi.UnRegisterPushMsgListener listener) {
        if (groupIds == null) {
            // A null list returns without calling the listener.
            return;
        }

        MTPApi.LOGGER.info(TAG, "Fsp退组：%s", groupIds.toString());

        // 原有Group去掉要退出的Group
        final ArrayList<String> currentGroupTemp = new ArrayList<>(mCurrentGroup);
        // removeAll drops every occurrence: current [a,b,b,c] with [b] removed sends [a,c].
        currentGroupTemp.removeAll(groupIds);
        WSSyncGroupReq groupReq = new WSSyncGroupReq();
        groupReq.setVGroupId(currentGroupTemp);

        setRemoteGroup(groupReq, new OnGroupRequestListener() {
            @Override
            public void onSuccess(final ArrayList<String> groups) {
                for (int i = 0; i < groupIds.size(); i++) {
                    String group = groupIds.get(i);
                    // The logic is inverted compared with registration. A group that is still in
                    // the server's reply means unregistering it failed.
                    if (groups.contains(group)) {
                        listener.onUnRegisterFailed(new NSRegisterApi.RegistResultInfo(group,0));
                    } else {
                        listener.onUnRegisterSucceed(new NSRegisterApi.RegistResultInfo(group,0));
                    }
                }
            }

            @Override
            public void onFail() {
                for (int i = 0; i < groupIds.size(); i++) {
                    String group = groupIds.get(i);
                    // When the reply cannot be used, every group is reported as failed to
                    // unregister.
                    listener.onUnRegisterFailed(new NSRegisterApi.RegistResultInfo(group,0));
                }
            }
        });
    }

    /**
     * 设置分组信息，这里包含注册和销毁
     * @param wsSyncGroupReq
     * @param onGroupRequestListener
     */
    private void setRemoteGroup(final WSSyncGroupReq wsSyncGroupReq, final OnGroupRequestListener onGroupRequestListener) {
        if (mFspSocketManager == null) {
            // With no manager, neither onSuccess nor onFail runs, so callers of registerGroup and
            // unRegisterGroup hear nothing.
            return;
        }

        // 打印日志
        MTPApi.LOGGER.info(TAG, "Fsp设置组：%s",
                wsSyncGroupReq.vGroupId != null ? wsSyncGroupReq.vGroupId.toString() : "null");
        // The command id is set explicitly here, which overrides the builder's default of 3. The
        // body is the serialized sync request.
        mFspSocketManager.request(
                new FspRequest.Builder()
                        .setCmdId(31)
                        .setRequestBody(wsSyncGroupReq.toByteArray())
                        .build(),
                new Callback() {
                    @Override
                    public void onResponse(final byte[] data, final HySignalError error) {
                        try {
                            // Success depends only on whether parsing yields a non-null response.
                            // The error argument is never consulted, and iResCode is only logged.
                            WSSyncGroupRsp wsSyncGroupRsp =
                                    JceParser.parseJce(data, new WSSyncGroupRsp());
                            if (wsSyncGroupRsp != null) {
                                MTPApi.LOGGER.info(
                                        TAG, "Fsp setRemoteGroup group:%s, rescode:%d", wsSyncGroupRsp.vRegisterGroupId != null ? wsSyncGroupRsp.vRegisterGroupId.toString() : "null",
                                        wsSyncGroupRsp.iResCode);

                                if (onGroupRequestListener != null) {
                                    // onSuccess runs before mCurrentGroup is replaced. A listener
                                    // that calls registerGroup from inside this callback will
                                    // therefore build its request from the previous list.
                                    onGroupRequestListener.onSuccess(wsSyncGroupRsp.vRegisterGroupId);
                                }

                                // 设置分组
                                mCurrentGroup.clear();
                                // The server's list replaces the local one wholesale. This becomes
                                // the starting point for the next register, unregister or
                                // re-register.
                                mCurrentGroup.addAll(wsSyncGroupRsp.vRegisterGroupId);
                            } else {
                                if (onGroupRequestListener != null) {
                                    onGroupRequestListener.onFail();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception from parsing, from the listener callbacks or from the
                            // list update is only printed. onFail is not called in that case.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 连接状态修改
     * @param state
     */
    @Override
    public void setLinkState(int state) {
        // Forwards the state unchanged to every push listener.
        dispatchLinkedState(state);
    }

    /**
     * 校验令牌
     */
    @Override
    public void verifyTokenIfNeed() {
        if (mFspSocketManager == null) {
            return;
        }

        SignalWrapUserInfo userInfo = HySignalWrapper.getInstance().getSignalWrapUserInfo();
        // Without user info from the wrapper, no verify request is sent.
        if (userInfo == null) {
            return;
        }

        WSVerifyHuyaTokenReq req = new WSVerifyHuyaTokenReq();
        // The UserId combines the wrapper's uid, token and token type with the UA and the cached
        // guid.
        UserId id = new UserId();
        id.setLUid(userInfo.uid);
        id.setSHuYaUA(HySignalWrapper.getInstance().getUa());
        id.setSToken(userInfo.token);
        id.setITokenType(userInfo.tokenType);
        id.setSGuid(FieldsCache.getInstance().getGuid());
        req.sAppSrc = FieldsCache.getInstance().getAppSrc();
        req.tId = id;
        req.setBAutoRegisterUid(1);

        // 请求中带有令牌，日志只打印uid
        MTPApi.LOGGER.info(TAG, "verify: uid=%s", String.valueOf(userInfo.uid));

        mFspSocketManager.request(
                new FspRequest.Builder()
                        .setCmdId(12)
                        .setRequestBody(req.toByteArray()).build(),
                new Callback() {
                    @Override
                    public void onResponse(final byte[] data, final HySignalError error) {
                        // The result is only logged. No listener is told and no state changes.
                        WSVerifyHuyaTokenRsp rsp = JceParser.parseJce(data,
                                new WSVerifyHuyaTokenRsp());
                        if (rsp == null) {
                            MTPApi.LOGGER.info(TAG, "verify failed, error=" + String.valueOf(error));
                            return;
                        }
                        String errorMsg = "";
                        // A non-zero iValidate is logged as a failure, and zero as success.
                        if (rsp.iValidate != 0) {
                            errorMsg = "verify failed, iValidate=" + rsp.iValidate;
                        } else {
                            errorMsg = "verify success";
                        }
                        MTPApi.LOGGER.info(TAG, errorMsg);
                    }
                });
    }

    /**
     * 取消令牌校验
     */
    @Override
    public void unVerifyTokenIfNeed() {
        if (mFspSocketManager == null) {
            return;
        }

        SignalWrapUserInfo userInfo = HySignalWrapper.getInstance().getSignalWrapUserInfo();
        if (userInfo == null) {
            return;
        }

        WSUNVerifyReq unVerifyReq = new WSUNVerifyReq();
        // Filled the same way as in verify, but the request carries no app source and no
        // auto-register flag.
        UserId id = new UserId();
        id.setLUid(userInfo.uid);
        id.setSHuYaUA(HySignalWrapper.getInstance().getUa());
        id.setSToken(userInfo.token);
        id.setITokenType(userInfo.tokenType);
        id.setSGuid(FieldsCache.getInstance().getGuid());
        unVerifyReq.tId = id;

        // 请求中带有令牌，日志只打印uid
        MTPApi.LOGGER.info(TAG, "verify: uid=%s", String.valueOf(userInfo.uid));
        mFspSocketManager.request(
                new FspRequest.Builder()
                        .setCmdId(14)
                        .setRequestBody(unVerifyReq.toByteArray())
                        .build(),
                new Callback() {
                    @Override
                    public void onResponse(final byte[] data, final HySignalError error) {
                        // The reply is decoded with the verify response type and logged by the
                        // same iValidate rule.
                        WSVerifyHuyaTokenRsp rsp = JceParser.parseJce(data,
                                new WSVerifyHuyaTokenRsp());
                        if (rsp == null) {
                            MTPApi.LOGGER.info(TAG, "unverify failed, error=" + String.valueOf(error));
                            return;
                        }
                        String errorMsg = "";
                        if (rsp.iValidate != 0) {
                            errorMsg = "unverify failed, iValidate=" + rsp.iValidate;
                        } else {
                            errorMsg = "unverify success";
                        }
                        MTPApi.LOGGER.info(TAG, errorMsg);
                    }
                });
    }

    /**
     * 重新注册分组
     */
    @Override
    public void reRegisterGroupsIfNeed() {
        // Resends only when there are groups. It passes a null listener, so the reply just updates
        // mCurrentGroup through setRemoteGroup.
        if (mCurrentGroup.size() > 0) {
            WSSyncGroupReq wsSyncGroupReq = new WSSyncGroupReq();
            wsSyncGroupReq.setVGroupId(mCurrentGroup);
            setRemoteGroup(wsSyncGroupReq, null);
        }
    }

    /**
     * 推送相关操作
     * @param webSocketCommand
     */
    @Override
    public void push(WebSocketCommand webSocketCommand) {
        if (webSocketCommand == null) {
            return;
        }

        // Only the two push command ids below are decoded. Any other command type is ignored
        // without a log entry.
        int cmdType = webSocketCommand.iCmdType;
        byte[] data = webSocketCommand.vData;
        try {
            JceInputStream _is = new JceInputStream(data);
            // The V2 form carries many items under a single group id, which each dispatched
            // message inherits.
            if (cmdType == FspSocketManager.PUSH_DATA_CMDID_V2) {
                WSPushMessage_V2 pushMessage = new WSPushMessage_V2();
                pushMessage.readFrom(_is);

                ArrayList<WSMsgItem> pushItems = pushMessage.getVMsgItem();
                if (pushItems != null) {
                    for (int i = 0; i < pushItems.size(); i++) {
                        WSMsgItem msgItem = pushItems.get(i);
                        if (msgItem != null) {
                            // The flag is true only for index 0. If item 0 is null, no dispatched
                            // item is marked as first.
                            boolean isFirstMsg = i == 0;
                            // iUri is cast to int, and the item's message id is passed as
                            // headXRoomId.
                            dispatchPushMsg((int) msgItem.iUri, msgItem.sMsg,
                                    pushMessage.sGroupId,
                                    msgItem.lMsgId, webSocketCommand, isFirstMsg);
                        }
                    }
                }
            } else if (cmdType == FspSocketManager.PUSH_DATA_CMDID) {
                WSPushMessage pushMessage = new WSPushMessage();
                pushMessage.readFrom(_is);
                // The single-message form is always marked as the first message.
                dispatchPushMsg((int) pushMessage.iUri, pushMessage.sMsg,
                        pushMessage.sGroupId, pushMessage.lMsgId,
                        webSocketCommand, true);
            }
        } catch (Exception e) {
            // A decoding failure, or an exception thrown by a listener, is printed and dropped. In
            // the V2 loop, items after the one that threw are never dispatched.
            e.printStackTrace();
        }
    }

    @Override
    public void clearPushListener() {
        mPushListeners.clear();
    }

    @Override
    public void destroy() {
        clearPushListener();
        // After destroy, listeners have to be added again, and the group list starts empty.
        mCurrentGroup.clear();
        // With the manager gone, later register, verify and re-register calls return without
        // sending.
        mFspSocketManager = null;
    }

    /**
     * 具体的派发操作
     * @param uri
     * @param msgData
     * @param groupId
     * @param headXRoomId
     * @param webSocketCommand
     * @param isFirstMsg
     */
    private void dispatchPushMsg(final int uri,
                                 final byte[] msgData,
                                 final String groupId,
                                 final long headXRoomId,
                                 final WebSocketCommand webSocketCommand,
                                 final boolean isFirstMsg) {
        List<NSLongLinkApi.PushListener> listeners =
                new LinkedList<>(mPushListeners);
        for (NSLongLinkApi.PushListener listener : listeners) {
            if (listener != null) {
                MTPApi.LOGGER.debug(TAG, "Push uri:%d, msgId:%d.", uri, headXRoomId);
                // Each listener gets its own message object, created with false and the source
                // label "FSP".
                listener.onPush(
                        new NSLongLinkApi.HySignalMessage(uri, msgData, groupId, headXRoomId,
                                false, "FSP"));
            }
        }

        // WSCmd
        byte[] data = webSocketCommand.vData;
        int cmd = webSocketCommand.iCmdType;
    }

    /**
     * 上报
     * @param uri
     * @param msgId
     * @param webSocketCommand
     * @param data
     * @param cmd
     * @param isFirstMsg
     */
    private void report(final int uri, final long msgId, final WebSocketCommand webSocketCommand,
                        final byte[] data, final int cmd, final boolean isFirstMsg) {
        if (NSPushReporter.getInstance().isNeedReport(msgId) && !isFirstMsg) {
        }
    }

    /**
     * 派发连接状态
     * @param state
     */
    private void dispatchLinkedState(final int state) {
        List<NSLongLinkApi.PushListener> listeners = mPushListeners;
        for (NSLongLinkApi.PushListener listener : listeners) {
            // Null entries in the listener list are skipped.
            if (listener != null) {
                listener.onLinkStateChange(state);
            }
        }
    }

    /**
     * Internal callback for setRemoteGroup. onSuccess receives the group list from the server's
     * reply, and onFail fires when the reply parses to null.
     */
    interface OnGroupRequestListener {
        void onSuccess(final ArrayList<String> groups);

        void onFail();
    }
}
