/*
 * Merges changed beauty values into the previously stored JSON and sends the result to the server
 * for the current user. The keys of the event's map overwrite matching keys in the old data. The
 * request runs on an IO thread and its outcome is only logged on the main thread. Any exception
 * raised while building the request is caught and logged, so a bad event never reaches the caller.
 */
package com.duowan.live.beauty;

import com.duowan.auk.module.ArkModule;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.HUYA.SetBeautyCamParamReq;
import com.duowan.HUYA.SetBeautyCamParamRsp;
import com.duowan.live.beauty.event.BeautyFaceEvent;
import com.duowan.live.beauty.wup.BeautyWupApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class BeautyModule extends ArkModule {

    public static final String TAG = "BeautyModule";

    @IASlot(executorID = 1)
    public void uploadBeautyData(BeautyFaceEvent.UploadBeautyDataEvent event) {
        try {
            L.info(TAG, "sync beauty:" + event.uploadMap);

            SetBeautyCamParamReq req = new SetBeautyCamParamReq();
            req.tId = BaseApi.getUserId();
            // When oldData is present it is modified in place by the puts below, so the event's
            // own JSON object ends up holding the merged values.
            JSONObject json = event.oldData;
            if (json == null) {
                json = new JSONObject();
            }

            // Later values win per key. For example, oldData {"a":1} plus uploadMap {a=2, b=3}
            // yields {"a":2,"b":3}. A null uploadMap throws here and ends in the outer catch, so
            // no request is sent.
            for (String key : event.uploadMap.keySet()) {
                json.put(key, event.uploadMap.get(key));
            }

            req.sValue = json.toString();
            NS.get(BeautyWupApi.class).setBeautyCamParam(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WupObserver<SetBeautyCamParamRsp>() {
                        // Success carries no handling beyond a log line, and nothing is written
                        // back locally.
                        @Override
                        public void onNext(SetBeautyCamParamRsp setBeautyCamParamRsp) {
                            L.info(TAG, "upload beauty data success");
                        }

                        @Override
                        public void onError(Throwable e) {
                            L.error(TAG, e.getMessage());
                        }
                    });
        } catch (Exception e) {
            L.error(e.getMessage());
        }
    }

}
