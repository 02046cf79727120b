/*
 * Carries the parameters of one dynamic config request: the session, whether it is a location or
 * channel-change request, and the game id used for the query and for parsing its result.
 */
package com.duowan.live.dynamicconfig;

import java.util.ArrayList;

public class GetConfig {
    public long takeOverSessionId;
    public boolean isChangeChannelRequest;
    public boolean isLocationRequest = false;

    public long gameId;

    public ArrayList<String> nameSpaces;

    public GetConfig(long sessionId, boolean isLocationRequest) {
        this.takeOverSessionId = sessionId;
        this.isLocationRequest = isLocationRequest;
    }

    public GetConfig(long sessionId, boolean isLocationRequest, boolean isChangeChannelRequest, long gameId){
        this.takeOverSessionId = sessionId;
        this.isLocationRequest = isLocationRequest;
        this.isChangeChannelRequest = isChangeChannelRequest;
        this.gameId = gameId;
    }

    /**
     * Session and gameId stay 0 here, and no constructor fills nameSpaces, so it stays null.
     */
    public GetConfig(boolean isLocationRequest) {
        this.isLocationRequest = isLocationRequest;
    }
}
