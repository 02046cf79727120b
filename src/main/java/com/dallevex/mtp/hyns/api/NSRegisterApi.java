/*
 * Joins and leaves push groups by id, with variants that also name a channel; each group's outcome
 * comes back as a RegistResultInfo holding the group id and a status code.
 */
package com.dallevex.mtp.hyns.api;

import java.util.ArrayList;

/**
 * Joins and leaves push groups; the listener hears once for each group.
 */
public interface NSRegisterApi {
    /**
     * Takes an ArrayList of group ids; the listener reports success or failure separately for each
     * group.
     */
    void registerGroup(ArrayList<String> groups, RegisterPushMsgListener listener);

    void unRegisterGroup(ArrayList<String> groups, UnRegisterPushMsgListener listener);

    /** The same on the given channel (the link stand-in has one for all). */
    void registerGroupWithChanSel(ArrayList<String> groups, int channel, RegisterPushMsgListener listener);

    void unRegisterGroupWithChanSel(ArrayList<String> groups, int channel, UnRegisterPushMsgListener listener);

    interface RegisterPushMsgListener {
        void onRegisterSucceed(RegistResultInfo info);

        void onRegisterFailed(RegistResultInfo info);
    }

    interface UnRegisterPushMsgListener {
        void onUnRegisterSucceed(RegistResultInfo info);

        void onUnRegisterFailed(RegistResultInfo info);
    }

    /**
     * Immutable result for one group; the status is passed through as the registration layer gave
     * it and is not interpreted here.
     */
    class RegistResultInfo {
        private final String mGroupId;
        private final int mStatus;

        public RegistResultInfo(String groupId, int status) {
            mGroupId = groupId;
            mStatus = status;
        }

        public String getGroupId() {
            return mGroupId;
        }

        public int getStatus() {
            return mStatus;
        }

        /**
         * Prints as group=status, e.g. group g1 with status 0 gives g1=0, for logs.
         */
        @Override
        public String toString() {
            return mGroupId + "=" + mStatus;
        }
    }
}
