package com.dallevex.wrapper.constant;

/**
 * Publish results as reported; the ordinal is the code sent.
 */
public enum PublishStreamError {
    PublishStreamSuccess,
    PublishSignalNotConnected,
    PublishVPNoResources,
    PublishVPNoMatching,
    PublishVPConnectFail,
    PublishVPLinkError,
    PublishBadUrl,
    PublishConnectError,
    PublishInvalidStream,
    PublishTimeout,
}
