package com.dallevex.wrapper.constant;

/**
 * Publish states that the proxy reports to its handlers.
 */
public enum RtmpPublishStatus {
    kConnectSuccess,
    kBadUrl,
    kConnectError,
    kInvalidStream,
    kWaitTimeout,
    kSendError,
    kNetStateGood,
    kNetStateBad,
    kNeedRecoonet,
}
