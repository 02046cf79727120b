// Stand-in for the HySignal wrapper's group result (not served).
package com.dallevex.hysignal.wrapper;

public class RegistResultInfo {
    public final String groupId;
    public final int status;
    /** Why it failed; null when it didn't. */
    public final String error;

    public RegistResultInfo(String groupId, int status, String error) {
        this.groupId = groupId;
        this.status = status;
        this.error = error;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return groupId + "=" + status + (error == null ? "" : " (" + error + ")");
    }
}
