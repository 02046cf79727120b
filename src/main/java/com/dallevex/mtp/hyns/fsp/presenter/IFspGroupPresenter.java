/*
 * Declares the operations the FSP group presenter offers: host setup, push listeners, group
 * register and unregister, token verify and unverify, push delivery and teardown. It also nests
 * listener and result types for join and registration outcomes. In FspGroupPresenter the register
 * and unregister callbacks carry NSRegisterApi.RegistResultInfo rather than the nested
 * RegistResultInfo below.
 */
package com.dallevex.mtp.hyns.fsp.presenter;

import com.dallevex.hysignal.jce.WebSocketCommand;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;

import java.util.ArrayList;

public interface IFspGroupPresenter {
    /**
     * 加入频道结果监听者
     */
    interface JoinChannelListener {
        /**
         * 加入频道成功
         */
        void onJoinSucceed();

        /**
         * 加入频道失败
         */
        void onJoinFailed();

        /**
         * 密码验证成功
         */
        void onJoinPasswordSucceed();

        /**
         * 密码验证失败
         */
        void onJoinPasswordFailed();
    }


    /**
     * 注册结果类
     */
    class RegistResultInfo {
        // groupId
        String groupId = "";
        // 注册状态
        int status = 0;

        /**
         * Leaves the defaults: an empty groupId and status 0.
         */
        RegistResultInfo() {
        }

        /**
         * Sets only the status, so groupId stays empty.
         */
        RegistResultInfo(int status) {
            this.status = status;
        }

        public RegistResultInfo(String groupId, int status) {
            // FspGroupPresenter builds its results with this shape, always with status 0, though
            // it uses the NSRegisterApi class.
            this.groupId = groupId;
            this.status = status;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "RegistResultInfo{" +
                    "groupId='" + groupId + '\'' +
                    ", status=" + status +
                    '}';
        }
    }

    /**
     * 注册结果
     */
    interface RegisterPushMsgListener {
        /**
         * 注册（重新注册）成功
         *
         * @param registResultInfo
         */
        void onRegisterSucceed(final NSRegisterApi.RegistResultInfo registResultInfo);

        /**
         * 注册（重新注册）失败
         *
         * @param registResultInfo
         */
        void onRegisterFailed(final NSRegisterApi.RegistResultInfo registResultInfo);
    }

    /**
     * 取消注册监听
     */
    interface UnRegisterPushMsgListener {
        /**
         * 取消注册成功
         *
         * @param unRegistResultInfo
         */
        void onUnRegisterSucceed(final NSRegisterApi.RegistResultInfo unRegistResultInfo);

        /**
         * 取消注册失败
         *
         * @param unRegistResultInfo
         */
        void onUnRegisterFailed(final NSRegisterApi.RegistResultInfo unRegistResultInfo);
    }

    /**
     * In FspGroupPresenter the host is only stored.
     */
    void setHost(String host);

    /**
     * Listeners are appended without a duplicate check, so the same listener added twice receives
     * each push twice.
     */
    void addPushListener(NSLongLinkApi.PushListener pushListener);

    // 注册分组
    void registerGroup(ArrayList<String> groupIds, NSRegisterApi.RegisterPushMsgListener listener);

    // 反注册分组
    void unRegisterGroup(ArrayList<String> groupIds, NSRegisterApi.UnRegisterPushMsgListener listener);
    /**
     * 连接状态
     *
     * @param state
     */
    void setLinkState(int state);

    /**
     * 校验
     */
    void verifyTokenIfNeed();

    /**
     * 去校验
     */
    void unVerifyTokenIfNeed();

    /**
     * 重新注册分组
     */
    void reRegisterGroupsIfNeed();

    /**
     * 推送
     *
     * @param webSocketCommand
     */
    void push(WebSocketCommand webSocketCommand);

    /**
     * 清除推送监听者
     */
    void clearPushListener();

    // 摧毁关联对象
    void destroy();
}
