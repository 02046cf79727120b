/*
 * Event object holding one room id, fixed at construction and final.
 */
package com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.event;

public class CloudGameSuccess {
    public final String mRoomId;

    public CloudGameSuccess(String roomId) {
        mRoomId = roomId;
    }
}
