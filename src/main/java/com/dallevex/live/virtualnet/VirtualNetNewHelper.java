/*
 * Fetches four virtual-idol responses (old model list, new common resource list, resource config,
 * random switchable actors) and hands each to one VirtualDataCombineCallBack. Each callback-based
 * request function is wrapped in an RxJava Observable that emits one response and then completes.
 * Observable.concat subscribes to these sources one after another on the IO scheduler, so the
 * requests are sent in sequence rather than in parallel. Each emitted item is routed to the
 * combiner by its runtime type. The first failure ends the chain with onFail, and a run in which
 * all four succeed ends with onResponse.
 */
package com.dallevex.live.virtualnet;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.duowan.HUYA.UserId;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolCommResourceRsp;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigReq;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolResourceConfigRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolRandomSwitchableActorRsp;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceReq;
import com.dallevex.live.HUYA.virtualbean.GetVirtualIdolResourceRsp;
import com.dallevex.live.virtualbase.constant.VirtualBusTypeUtil;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualKVConfig;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualnet.wup.callback.IVirtualDataCombineCallBack;
import com.dallevex.live.virtualnet.wup.callback.VirtualDataCombineCallBack;
import com.dallevex.live.virtualnet.wup.callback.VirtualDataCommonCallBack;
import com.dallevex.live.virtualnet.wup.function.GetVirtualIdolCommResourceFunction;
import com.dallevex.live.virtualnet.wup.function.GetVirtualIdolRandomSwitchableActorFunction;
import com.dallevex.live.virtualnet.wup.function.GetVirtualIdolResourceConfigReqFunction;
import com.dallevex.live.virtualnet.wup.function.GetVirtualIdolResourceFunction;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VirtualNetNewHelper {
    private static final String TAG = "VirtualNetNewHelper";
    private static final boolean openCache = false;
    private static String KEY_COMMON = "virtual_model_common_new";
    private static String KEY_GAME = "virtual_model_game_new";

    /**
     * Returns the openCache constant declared above, which is false, so this reports false in
     * every build.
     */
    public static boolean isOpenCache() {
        return openCache;
    }

    /**
     * Builds a storage key from the game flag and the build type, for example isGame=true in a
     * debuggable build gives "virtual_model_game_new_debug", and isGame=false in a release build
     * gives "virtual_model_common_new_release".
     */
    private static String getCacheSpKey(boolean isGame) {
        return (isGame ? KEY_GAME : KEY_COMMON) + "" + (VirtualContextDelegate.debuggable() ? "_debug" : "_release");
    }

    /**
     * userId must not be null, because the new-list, config and random-image requests read
     * tId.lUid for logging. Results come back only through combineCallBack, after this method has
     * already returned.
     */
    public static void loadAllModelListData(final UserId userId, final int iGameId, List<String> filterId, IVirtualDataCombineCallBack combineCallBack) {
        // Every response from the chain below is passed to this one combiner, which then gets
        // exactly one of onFail or onResponse.
        final VirtualDataCombineCallBack virtualDataCombineCallBack = new VirtualDataCombineCallBack(combineCallBack);

        final GetVirtualIdolCommResourceReq reqNew = new GetVirtualIdolCommResourceReq();
        reqNew.tId = userId;
        reqNew.lVersion = 4;
        reqNew.iPlatformType = 1;
        // The new request sends the same game id as the old request, under the field name
        // iLiveGameId.
        reqNew.iLiveGameId = iGameId;
        // The biz type is 1 for to-B live and 0 otherwise, and the log line that follows prints
        // true only when it is non-zero.
        reqNew.iBizType = VirtualBusTypeUtil.isToBLive() ? 1 : 0;
        VirtualLog.info(TAG, "loadAllModelListData toBLive=" + (reqNew.iBizType != 0));

        // Reads the stored common and game payloads under the combine callback's keys; an entry
        // that is not stored comes back as an empty string.
        String cacheSpKeyNew = VirtualDataCombineCallBack.getCacheSpKey(false);
        String cacheSpKeyNewGame = VirtualDataCombineCallBack.getCacheSpKey(true);
        String cacheCommon = VirtualKVConfig.getString(cacheSpKeyNew, "");
        String cacheGame = VirtualKVConfig.getString(cacheSpKeyNewGame, "");

        if (!TextUtils.isEmpty(cacheCommon) || !TextUtils.isEmpty(cacheGame)) {

        }

        // The old-style list request carries only the user and the game id, and no platform or
        // version fields.
        GetVirtualIdolResourceReq req = new GetVirtualIdolResourceReq();
        req.tId = userId;
        req.iGameId = iGameId;

        GetVirtualIdolResourceConfigReq reqMaterial = new GetVirtualIdolResourceConfigReq();
        reqMaterial.tId = userId;
        reqMaterial.iPlatformType = 1;

        GetVirtualIdolRandomSwitchableActorReq reqRandomImage = new GetVirtualIdolRandomSwitchableActorReq();
        reqRandomImage.tId = userId;
        reqRandomImage.iPlatformType = 1;
        // Copies the filter ids so that later changes to the caller's list cannot alter the
        // request. When filterId is null, vFilterId keeps the request's default.
        if (filterId != null) {
            reqRandomImage.vFilterId = new ArrayList<>(filterId);
        }

        // concat subscribes to each source only after the previous one completes, so the order is
        // old list, new list, config, random image. If one source errors, the later ones are never
        // subscribed and their requests are never sent.
        Observable.concat(
                createModelListOld(req),
                createModelListNew(reqNew),
                createLoadMaterial(reqMaterial),
                createLoadRandomImage(reqRandomImage))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   // Logs the simple class name of each response, which shows
                                   // which of the four stages has arrived.
                                   VirtualLog.info(TAG, "loadAllModelListData simpleName=" + o.getClass().getSimpleName());
                                   // Dispatches on the concrete response type. Because every
                                   // source emits one item and concat keeps source order, the
                                   // combiner sees the old list before the new list, then the
                                   // config, then the random-image result.
                                   if (o instanceof GetVirtualIdolResourceRsp && virtualDataCombineCallBack != null) {
                                       virtualDataCombineCallBack.onResponseOld((GetVirtualIdolResourceRsp) o);
                                   } else if (o instanceof GetVirtualIdolCommResourceRsp && virtualDataCombineCallBack != null) {
                                       virtualDataCombineCallBack.onResponseNew((GetVirtualIdolCommResourceRsp) o);
                                   } else if (o instanceof GetVirtualIdolResourceConfigRsp) {
                                       virtualDataCombineCallBack.onResponseConfig((GetVirtualIdolResourceConfigRsp) o);
                                   } else if (o instanceof GetVirtualIdolRandomSwitchableActorRsp) {
                                       virtualDataCombineCallBack.setRandomImageRsp((GetVirtualIdolRandomSwitchableActorRsp) o);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Reached when any of the four requests fails. The remaining
                                   // requests are skipped, and onResponse is not called for this
                                   // load.
                                   VirtualLog.info(TAG, "loadAllModelListData onError");
                                   if (virtualDataCombineCallBack != null) {
                                       virtualDataCombineCallBack.onFail();
                                   }
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                                   // Runs only after all four sources have emitted and completed,
                                   // so the combiner already holds every response when onResponse
                                   // fires.
                                   VirtualLog.info(TAG, "loadAllModelListData Finish");
                                   if (virtualDataCombineCallBack != null) {
                                       virtualDataCombineCallBack.onResponse();
                                   }
                               }
                           }
                );
    }

    /**
     * Turns the callback-style new-list request into a one-item Observable. Nothing is sent until
     * concat subscribes to this source.
     */
    private static Observable<GetVirtualIdolCommResourceRsp> createModelListNew(final GetVirtualIdolCommResourceReq req) {

        return Observable.create(new ObservableOnSubscribe<GetVirtualIdolCommResourceRsp>() {
            @Override
            public void subscribe(final ObservableEmitter<GetVirtualIdolCommResourceRsp> emitter) throws Exception {
                VirtualDataCommonCallBack<GetVirtualIdolCommResourceRsp> callBack = new VirtualDataCommonCallBack<GetVirtualIdolCommResourceRsp>() {
                    @Override
                    public void onResponse(GetVirtualIdolCommResourceRsp rsp) {
                        // onComplete directly after the first onNext means the emitter ignores any
                        // later response delivered to the same callback.
                        emitter.onNext(rsp);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail() {
                        // Failures become a generic Exception, so the VolleyError details are not
                        // passed down the chain. Only the log lines in the load methods record the
                        // failure.
                        emitter.onError(new Exception("onFail"));
                    }
                };
                LoadModelListNew(req, callBack);

            }
        }).subscribeOn(Schedulers.io());

    }

    /**
     * Same bridge as createModelListNew, wrapping the old-style list request.
     */
    private static Observable<GetVirtualIdolResourceRsp> createModelListOld(final GetVirtualIdolResourceReq req) {

        return Observable.create(new ObservableOnSubscribe<GetVirtualIdolResourceRsp>() {
            @Override
            public void subscribe(final ObservableEmitter<GetVirtualIdolResourceRsp> emitter) throws Exception {
                VirtualDataCommonCallBack<GetVirtualIdolResourceRsp> callBack = new VirtualDataCommonCallBack<GetVirtualIdolResourceRsp>() {
                    @Override
                    public void onResponse(GetVirtualIdolResourceRsp rsp) {
                        emitter.onNext(rsp);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail() {
                        emitter.onError(new Exception("onFail"));
                    }
                };
                loadModelListOld(req, callBack);

            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the old-style list request and forwards its result or failure to callBack. A null
     * callBack is tolerated, in which case the result is only logged.
     */
    private static void loadModelListOld(GetVirtualIdolResourceReq req, final VirtualDataCommonCallBack<GetVirtualIdolResourceRsp> callBack) {
        // The start time is logged with the request and again with its outcome, so matching values
        // pair each response or error with the request that caused it.
        final long timeMillis = System.currentTimeMillis();
        VirtualLog.info(TAG, "loadModelListOld request timeMillis=" + timeMillis);
        GetVirtualIdolResourceFunction function = new GetVirtualIdolResourceFunction(req) {
            @Override
            public void onResponse(final GetVirtualIdolResourceRsp response, boolean fromCache) {
                // The base class handles the response first, and only then is the result passed on
                // to callBack.
                super.onResponse(response, fromCache);
                VirtualLog.info(TAG, "loadModelListOld onResponse timeMillis=" + timeMillis);
                if (null != callBack) {
                    callBack.onResponse(response);
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                Log.i(TAG, "loadModelListOld onError: ");
                VirtualLog.info(TAG, "loadModelListOld onError timeMillis=" + timeMillis);
                if (null != callBack) {
                    callBack.onFail();
                }
            }
        };
        // execute() starts the request, and the overridden onResponse or onError then reports its
        // outcome.
        function.execute();
    }

    /**
     * Wraps the resource-config request in a one-item Observable, which emits the response or
     * fails with a generic Exception.
     */
    private static Observable<GetVirtualIdolResourceConfigRsp> createLoadMaterial(final GetVirtualIdolResourceConfigReq req) {

        return Observable.create(new ObservableOnSubscribe<GetVirtualIdolResourceConfigRsp>() {
            @Override
            public void subscribe(final ObservableEmitter<GetVirtualIdolResourceConfigRsp> emitter) throws Exception {
                VirtualDataCommonCallBack<GetVirtualIdolResourceConfigRsp> callBack = new VirtualDataCommonCallBack<GetVirtualIdolResourceConfigRsp>() {
                    @Override
                    public void onResponse(GetVirtualIdolResourceConfigRsp rsp) {
                        emitter.onNext(rsp);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail() {
                        emitter.onError(new Exception("onFail"));
                    }
                };
                LoadMaterialPartTypeConfig(req, callBack);

            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Requests the resource config for req.tId. tId must be non-null, because its lUid is read for
     * the first log line.
     */
    private static void LoadMaterialPartTypeConfig(GetVirtualIdolResourceConfigReq req, final VirtualDataCommonCallBack<GetVirtualIdolResourceConfigRsp> callBack) {
        final long timeMillis = System.currentTimeMillis();
        VirtualLog.info(TAG, "LoadMaterialPartTypeConfig request timeMillis=" + timeMillis + "-uid=" + req.tId.lUid);
        GetVirtualIdolResourceConfigReqFunction function = new GetVirtualIdolResourceConfigReqFunction(req) {
            @Override
            public void onResponse(final GetVirtualIdolResourceConfigRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Logs whether the response came from cache, next to the start time that pairs it
                // with its request log.
                VirtualLog.info(TAG, "LoadMaterialPartTypeConfig onResponse timeMillis=" + timeMillis + "-fromCache=" + fromCache);
                if (null != callBack) {
                    callBack.onResponse(response);
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                Log.i(TAG, "LoadMaterialPartTypeConfig onError: ");
                VirtualLog.info(TAG, "LoadMaterialPartTypeConfig onError timeMillis=" + timeMillis);
                if (null != callBack) {
                    callBack.onFail();
                }
            }
        };
        function.execute();
    }

    /**
     * Wraps the random switchable-actor request in a one-item Observable, following the same
     * pattern as the other create methods.
     */
    private static Observable<GetVirtualIdolRandomSwitchableActorRsp> createLoadRandomImage(final GetVirtualIdolRandomSwitchableActorReq req) {

        return Observable.create(new ObservableOnSubscribe<GetVirtualIdolRandomSwitchableActorRsp>() {
            @Override
            public void subscribe(final ObservableEmitter<GetVirtualIdolRandomSwitchableActorRsp> emitter) throws Exception {
                VirtualDataCommonCallBack<GetVirtualIdolRandomSwitchableActorRsp> callBack = new VirtualDataCommonCallBack<GetVirtualIdolRandomSwitchableActorRsp>() {
                    @Override
                    public void onResponse(GetVirtualIdolRandomSwitchableActorRsp rsp) {
                        emitter.onNext(rsp);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFail() {
                        emitter.onError(new Exception("onFail"));
                    }
                };
                LoadRandomImage(req, callBack);

            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Public, so it can be called on its own with any callback, outside the combined load. req.tId
     * must be non-null, and callBack may be null.
     */
    public static void LoadRandomImage(GetVirtualIdolRandomSwitchableActorReq req, final VirtualDataCommonCallBack<GetVirtualIdolRandomSwitchableActorRsp> callBack) {
        final long timeMillis = System.currentTimeMillis();
        VirtualLog.info(TAG, "LoadRandomImage request timeMillis=" + timeMillis + "-uid=" + req.tId.lUid);
        GetVirtualIdolRandomSwitchableActorFunction function = new GetVirtualIdolRandomSwitchableActorFunction(req) {
            @Override
            public void onResponse(final GetVirtualIdolRandomSwitchableActorRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                VirtualLog.info(TAG, "LoadRandomImage onResponse timeMillis=" + timeMillis + "-fromCache=" + fromCache);
                if (null != callBack) {
                    callBack.onResponse(response);
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                Log.i(TAG, "LoadRandomImage onError: ");
                VirtualLog.info(TAG, "LoadRandomImage onError timeMillis=" + timeMillis);
                if (null != callBack) {
                    callBack.onFail();
                }
            }
        };
        function.execute();
    }

    /**
     * Requests the new common resource list and forwards the result to callBack. As in the config
     * request, req.tId must be non-null for the log line.
     */
    private static void LoadModelListNew(GetVirtualIdolCommResourceReq req, final VirtualDataCommonCallBack<GetVirtualIdolCommResourceRsp> callBack) {
        final long timeMillis = System.currentTimeMillis();
        VirtualLog.info(TAG, "LoadModelListNew request timeMillis=" + timeMillis + "-uid=" + req.tId.lUid);
        GetVirtualIdolCommResourceFunction function = new GetVirtualIdolCommResourceFunction(req) {
            @Override
            public void onResponse(final GetVirtualIdolCommResourceRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                VirtualLog.info(TAG, "LoadModelListNew onResponse timeMillis=" + timeMillis + "-fromCache=" + fromCache);
                if (null != callBack) {
                    callBack.onResponse(response);
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                Log.i(TAG, "LoadModelListNew onError: ");
                VirtualLog.info(TAG, "LoadModelListNew onError timeMillis=" + timeMillis);
                if (null != callBack) {
                    callBack.onFail();
                }
            }
        };
        function.execute();
    }
}
