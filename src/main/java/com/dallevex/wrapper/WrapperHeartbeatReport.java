/*
 * Keeps one process-wide publisher heartbeat, which setHeartbeat on the shared instance replaces
 * as a whole. A Heartbeat holds who publishes and in which room, the linked peer room, the set of
 * linked peer uids, and the role, live and stream types.
 */
package com.dallevex.wrapper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the heartbeat of the current publisher: who publishes in which room, and the peers it is
 * linked with.
 */
public class WrapperHeartbeatReport {

    private static final WrapperHeartbeatReport sInstance = new WrapperHeartbeatReport();

    /**
     * Volatile, so a heartbeat set on one thread is seen by the others. It is null until the first
     * set.
     */
    private volatile Heartbeat mHeartbeat;

    public static WrapperHeartbeatReport getInstance() {
        return sInstance;
    }

    public void setHeartbeat(Heartbeat heartbeat) {
        mHeartbeat = heartbeat;
    }

    public static class Heartbeat {
        private long uid;
        private String roomId = "";
        private String peerRoomId = "";
        /**
         * A copy-on-write set lets peers be added and removed while another thread iterates over
         * it. Adding a uid twice keeps one entry, and removing an absent uid does nothing.
         */
        private final Set<Long> peerUids = new CopyOnWriteArraySet<>();
        private int roleType;
        private int liveType;
        private int streamType;
        private int useAutoswitchPublish;

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setPeerRoomId(String peerRoomId) {
            this.peerRoomId = peerRoomId;
        }

        public void addPeerUid(long uid) {
            peerUids.add(uid);
        }

        public void delPeerUid(long uid) {
            peerUids.remove(uid);
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public void setStreamType(int streamType) {
            this.streamType = streamType;
        }

        public void setUseAutoswitchPublish(int useAutoswitchPublish) {
            this.useAutoswitchPublish = useAutoswitchPublish;
        }
    }
}
