/*
 * Declares a QoS acceleration contract keyed by LinkType: startMnaQos takes a config and reports
 * through StartQosCallback, stopMnaQos reports through StopQosCallback, and getQosStatus returns
 * one of four states for a link. Error outcomes are NSQosErrCode values whose integer codes are
 * read with valueOf(), and the bandwidth tier is picked from NSMnaQosMenu.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSMnaProtocol;

@NSApi(NSMnaProtocol.class)
public interface NSMnaApi {
    /**
     * Codes are stored explicitly rather than taken from ordinal(), and codes 2 to 9 are skipped,
     * so LINK_NOT_CONNECTED_FOR_MNA has ordinal 2 but code 10. The no-argument valueOf() sits
     * beside the enum's static valueOf(String), which still looks constants up by name.
     */
    enum NSQosErrCode {
        SUCCESS(0),
        SERVER_RETURN_FAIL(1),
        LINK_NOT_CONNECTED_FOR_MNA(10),
        GET_LINK_CURRENT_IP_NULL(11),
        CURRENT_NET_WIFI_NOT_SUPPORT(12),

        /**
         * Codes 13 to 24 each name one step of the token query that failed, from forming the URL
         * to checking the result in the server response.
         */
        QUERY_TOKEN_MALFORMED_URL_EXCEPTION(13),
        QUERY_TOKEN_OPEN_CONNECTION_ERR(14),
        QUERY_TOKEN_SET_PROTOCOL_ERR(15),
        QUERY_TOKEN_CONNECT_ERR(16),
        QUERY_TOKEN_GET_RESP_CODE_ERR(17),
        QUERY_TOKEN_HTTP_RESP_NOT_200(18),
        QUERY_TOKEN_READ_RESP_FAIL(19),
        QUERY_TOKEN_DECODE_HTTP_RESP_FAIL(20),
        QUERY_TOKEN_DECODE_JSON_FAIL(21),
        QUERY_TOKEN_SERVER_RESP_EMPTY(22),
        QUERY_TOKEN_SERVER_RETURN_ERR(23),
        QUERY_TOKEN_SERVER_RESP_NOT_CONTAIN_RESULT(24),

        QOS_SIGNAL_SERVER_RETURN_ERR(25),
        QOS_NS_ERROR(26),
        CLOSE_LINK_QOS_NOT_OPENED(27),

        CONFIG_ERROR(28),;

        private final int index;

        NSQosErrCode(int index) {
            this.index = index;
        }

        public int valueOf() {
            return index;
        }
    }

    enum NSMnaQosMenu {
        T100K,//提供 100kbps 带宽
        T200K,//提供 200kbps 带宽
        T400K,//提供 400kbps 带宽
        BD1M,//下行提供 1Mbps 带宽
        BD2M,//下行提供 2Mbps 带宽
        BD4M,//下行提供 4Mbps 带宽
        BU2M,//上行提供 2Mbps 带宽
        BU4M,//上行提供 4Mbps 带宽
    }

    /**
     * Fields are public and also have setters. The constructor always assigns autoRenewLease, so
     * the value passed in is what callers see.
     */
    class NSMnaQosConfig {
        public boolean autoRenewLease = true;
        public NSMnaQosMenu mnaQosMenu;
        public LinkType linkType;

        public NSMnaQosConfig(NSMnaQosMenu mnaQosMenu, LinkType linkType, boolean autoRenewLease) {
            this.mnaQosMenu = mnaQosMenu;
            this.linkType = linkType;
            this.autoRenewLease = autoRenewLease;
        }

        public boolean isAutoRenewLease() {
            return autoRenewLease;
        }

        public void setAutoRenewLease(boolean autoRenewLease) {
            this.autoRenewLease = autoRenewLease;
        }

        public NSMnaQosMenu getMnaQosMenu() {
            return mnaQosMenu;
        }

        public void setMnaQosMenu(NSMnaQosMenu mnaQosMenu) {
            this.mnaQosMenu = mnaQosMenu;
        }

        public LinkType getLinkType() {
            return linkType;
        }

        public void setLinkType(LinkType linkType) {
            this.linkType = linkType;
        }
    }

    interface StartQosCallback {
        /**
         * Only start reports expireSecond; stop results carry the same flag, code and message
         * without it.
         */
        void onStartQos(boolean successFlag, NSQosErrCode errCode, String message, int expireSecond);
    }

    interface StopQosCallback {
        void onStopQos(boolean successFlag, NSQosErrCode errCode, String message);
    }

    enum NSMnaQosStatus {
        OPENING, OPENED, STOPPING, STOPPED
    }

    /**
     * 开通 QoS, 结果通过 callback 回调
     *
     * @param config  配置
     * @param callback 回调
     */
    void startMnaQos(NSMnaQosConfig config, StartQosCallback callback);

    /**
     * 停止开通, 结果通过 callback 回调
     *
     * @param linkType 链路类型
     * @param callback 回调
     */
    void stopMnaQos(LinkType linkType, StopQosCallback callback);

    /**
     * 获得开通状态
     *
     * @param linkType 链路类型
     */
    NSMnaQosStatus getQosStatus(LinkType linkType);
}
