/*
 * Declares the PropsUIServer functions for gift count tallies: add, get and delete as annotated
 * methods that return Observables, plus an abstract KiwiWupFunction for add that callers run with
 * callbacks.
 */
package com.duowan.live.textwidget.giftcount;

import com.duowan.live.textwidget.HUYA.GetLiveItemTallyReq;
import com.duowan.live.textwidget.HUYA.GetLiveItemTallyRsp;
import com.duowan.live.textwidget.HUYA.LiveItemTallyReq;
import com.duowan.live.textwidget.HUYA.LiveItemTallyRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * 计数器wup相关接口
 *
 */

@NSApi(WupProtocol.class)
public interface IGiftCounWupApi {
    /**
     * Servant name shared by every call here, including the callback-style add class.
     */
    public static final String PROPS_SERVER_NAME = "PropsUIServer";

    String ADD_LIVE_ITEM_TALLY = "addLiveItemTally";

    /**
     * 向UIServer发送获取当前已驻留的礼物计数配置信息的请求
     */
    public static final String GET_LIVE_ITEM_TALLY = "getLiveItemTally";

    public static final String DEL_LIVE_ITEM_TALLY = "delLiveItemTally";

    /**
     * 增加礼物计数任务计划 ADD_LIVE_ITEM_TALLY
     */
    abstract class addLiveItemTallyWup extends KiwiWupFunction<LiveItemTallyReq, LiveItemTallyRsp> {
        /**
         * Callers subclass this anonymously to handle the response and the error, then call
         * execute.
         */
        public addLiveItemTallyWup(LiveItemTallyReq data) {
            super(data);
        }

        @Override
        public LiveItemTallyRsp getRspProxy() {
            // A new LiveItemTallyRsp is supplied on each call.
            return new LiveItemTallyRsp();
        }

        @Override
        public String getFuncName() {
            return ADD_LIVE_ITEM_TALLY;
        }

        @Override
        public String getServantName() {
            return PROPS_SERVER_NAME;
        }
    }

    /**
     * Uses the same function name as addLiveItemTallyWup, so both routes reach the same server
     * function.
     */
    @WupFunc(servant = PROPS_SERVER_NAME, value = ADD_LIVE_ITEM_TALLY)
    Observable<LiveItemTallyRsp> addLiveItemTally(LiveItemTallyReq req);

    @WupFunc(servant = PROPS_SERVER_NAME, value = GET_LIVE_ITEM_TALLY)
    Observable<GetLiveItemTallyRsp> getLiveItemTally(GetLiveItemTallyReq req);

    @WupFunc(servant = PROPS_SERVER_NAME, value = DEL_LIVE_ITEM_TALLY)
    Observable<LiveItemTallyRsp> delLiveItemTally(LiveItemTallyReq req);


}
