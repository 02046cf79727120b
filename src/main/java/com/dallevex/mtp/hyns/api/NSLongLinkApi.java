package com.dallevex.mtp.hyns.api;

/**
 * The long link: requests to a cgi and the pushes of the groups joined through NSRegisterApi.
 */
public interface NSLongLinkApi {
    void addPushListener(PushListener listener);

    void removePushListener(PushListener listener);

    LinkCall newCall(Request request);

    /** The push link's state: 0 not usable, 3 connecting, 4 connected. */
    int getLinkStatus();

    interface LinkCall {
        void enqueue(Callback callback);
    }

    interface PushListener {
        void onPush(HySignalMessage message);

        /** 4: the push channel is up. */
        void onLinkStateChange(int state);
    }

    class HySignalMessage {
        public int iUri;
        public byte[] sMsg;
        public String sGroupId;
        /** The push's id. */
        public long msgId;

        public HySignalMessage(int iUri, byte[] sMsg, String sGroupId) {
            this.iUri = iUri;
            this.sMsg = sMsg;
            this.sGroupId = sGroupId;
        }

        /** A push of another link (e.g. FSP) that carries its id; source names that link. */
        public HySignalMessage(int iUri, byte[] sMsg, String sGroupId, long msgId, boolean isFromLongLink,
                               String source) {
            this(iUri, sMsg, sGroupId);
            this.msgId = msgId;
        }
    }
}
