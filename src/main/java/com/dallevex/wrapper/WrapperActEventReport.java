/*
 * Keeps one process-wide act event, which ReportAct and ReportTask read each time they log,
 * through the shared instance from getInstance. A caller builds an ActEvent, fills it through the
 * setters and stores it with setActEvent; each log line then carries that event. Until the first
 * set, getActEvent returns null.
 */
package com.dallevex.wrapper;

/**
 * Holds the act event of the current player or publisher, whose values go with each act report
 * (see ReportAct).
 */
public class WrapperActEventReport {

    private static final WrapperActEventReport sInstance = new WrapperActEventReport();

    /**
     * Volatile, so reporting threads see a newly set event at once. The event's own fields are
     * plain, so changes made to an event after it was stored carry no such guarantee.
     */
    private volatile ActEvent mActEvent;

    public static WrapperActEventReport getInstance() {
        return sInstance;
    }

    public void setActEvent(ActEvent actEvent) {
        mActEvent = actEvent;
    }

    public ActEvent getActEvent() {
        return mActEvent;
    }

    public static class ActEvent {
        private long uid;
        private long anchorId;
        /**
         * The string fields start empty rather than null, so toString shows an unset room or url
         * as empty text.
         */
        private String roomId = "";
        private int liveType;
        private int useStreamManage;
        private int changeStreamManage;
        private int firstNotMatch;
        private int sreStreamHls;
        private int sreStreamManage;
        private String switchFromUrl = "";
        private String switchToUrl = "";
        private String switchInfo = "";

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setAnchorId(long anchorId) {
            this.anchorId = anchorId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setUseStreamManage(int useStreamManage) {
            this.useStreamManage = useStreamManage;
        }

        public void setChangeStreamManage(int changeStreamManage) {
            this.changeStreamManage = changeStreamManage;
        }

        public void setFirstNotMatch(int firstNotMatch) {
            this.firstNotMatch = firstNotMatch;
        }

        public void setSreStreamHls(int sreStreamHls) {
            this.sreStreamHls = sreStreamHls;
        }

        public void setSreStreamManage(int sreStreamManage) {
            this.sreStreamManage = sreStreamManage;
        }

        public void setSwitchFromUrl(String switchFromUrl) {
            this.switchFromUrl = switchFromUrl;
        }

        public void setSwitchToUrl(String switchToUrl) {
            this.switchToUrl = switchToUrl;
        }

        public void setSwitchInfo(String switchInfo) {
            this.switchInfo = switchInfo;
        }

        @Override
        public String toString() {
            // For example, uid 1, room r1 and a switch from u1 to u2 appear as uid=1 ... roomId=r1
            // ... switch=u1->u2 (), where an empty switchInfo leaves the parentheses empty.
            return "uid=" + uid + " anchorId=" + anchorId + " roomId=" + roomId + " liveType=" + liveType
                    + " useStreamManage=" + useStreamManage + " changeStreamManage=" + changeStreamManage
                    + " firstNotMatch=" + firstNotMatch + " sreStreamHls=" + sreStreamHls
                    + " sreStreamManage=" + sreStreamManage + " switch=" + switchFromUrl + "->" + switchToUrl
                    + " (" + switchInfo + ")";
        }
    }
}
