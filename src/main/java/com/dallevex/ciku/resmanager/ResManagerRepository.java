package com.dallevex.ciku.resmanager;

import com.duowan.HUYA.GetPresenterResourceReq;
import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.UserId;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.mtp.hyns.NS;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Fetches the presenter resources (filters, effects, gestures, stickers, AI models) that the
 * server offers for a channel type. screenType is 1 for full screen, 2 for portrait; sourceId
 * names the kind of resource.
 */
public class ResManagerRepository {

    public static Observable<GetPresenterResourceRsp> getResource(int gameId, int screenType, String sourceId) {
        return getResource(gameId, screenType, sourceId, null, null);
    }

    public static Observable<GetPresenterResourceRsp> getResource(int gameId, int screenType, String sourceId,
                                                                  Map<String, String> extras, String ua) {
        GetPresenterResourceReq req = new GetPresenterResourceReq();
        UserId userId = BaseApi.getUserId();
        if (ua != null) {
            userId.sHuYaUA = ua;
        }
        req.tId = userId;
        req.iGameId = gameId;
        req.iScreenType = screenType;
        req.sSourceId = sourceId;
        req.mExtra = extras;
        return NS.get(ResManagerWupApi.class).getPresenterResource(req);
    }
}
