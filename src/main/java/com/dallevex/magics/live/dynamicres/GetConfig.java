/*
 * Mutable request passed to PresenterConfigHelper.getPresenterConfig; of its fields the shown
 * helper reads only gameId and isLocationRequest. A pending location request is replaced by a
 * later non-location one.
 */
package com.dallevex.magics.live.dynamicres;

import java.util.ArrayList;

public class GetConfig {
    public long takeOverSessionId;
    public boolean isLocationRequest = false;
    public boolean isChangeChannelRequest;
    public long gameId;
    public ArrayList<String> nameSpaces;

    public GetConfig(long takeOverSessionId, boolean isLocationRequest) {
        this.takeOverSessionId = takeOverSessionId;
        this.isLocationRequest = isLocationRequest;
    }

    public GetConfig(long takeOverSessionId, boolean isLocationRequest, boolean isChangeChannelRequest, long gameId) {
        this.takeOverSessionId = takeOverSessionId;
        this.isLocationRequest = isLocationRequest;
        this.isChangeChannelRequest = isChangeChannelRequest;
        this.gameId = gameId;
    }

    /**
     * Leaves gameId at 0, so the helper sends game_id "0".
     */
    public GetConfig(boolean isLocationRequest) {
        this.isLocationRequest = isLocationRequest;
    }
}
