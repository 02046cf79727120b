/*
 * Servant and function names for the remote calls; the idol info functions go to presenterui, and
 * the cloud game functions go to cloudgameui.
 */
package com.dallevex.live.virtual3d.virtualimage.wup;

public interface WupConstants {

    String VIRTUAL_UPDATE_IMAGE = "presenterui";
    String GET_VIRTUAL_IDOL_INFO = "getVirtualIdolInfo";
    String UPDATE_VIRTUAL_IDOL_INFO = "updateVirtualIdolInfo";
    String SAVE_VIRTUAL_IDOL_INFO = "saveVirtualIdolInfo";
    String DELETE_VIRTUAL_IDOL_INFO = "deleteVirtualIdolInfo";


    String CLOUDGAMEUI = "cloudgameui";
    String START_CLOUD_GAME = "startCloudGame";
    String CLOUD_GAME_HEART_BEAT = "cloudGameHeartBeat";
    String STOP_CLOUD_GAME = "stopCloudGame";

}
