/*
 * Callbacks that the link-mic panel forwards its button actions to; the boolean tells whether the
 * chat-room panel sent the action.
 */
package com.dallevex.magics.live.linkmic;

public interface LinkBtnListener {
    void checkPermissionToSendLinkInvitation();

    void cancelLinkMicRequest();

    void switchCamera();

    void enableAudio(boolean isChatRoomFragment);

    void disableAudio(boolean isChatRoomFragment);

    void enableVideo(boolean isChatRoomFragment);

    void disableVideo(boolean isChatRoomFragment);

    void showExitLinkMicDialog(boolean needFinishActivity);
}
