/*
 * Fetches the switchable dress resources for a virtual actor and keeps each answer in a static map
 * keyed by the actor type string. requestActorData hands a cached answer straight to the callback
 * when one exists. Otherwise it builds a request from the model item and the current user id and
 * sends it through VirtualDressDataService. The response is stored in the map before it is passed
 * on to the wrapped callback, and a newer response for the same type replaces the stored one.
 */
package com.duowan.live.virtual.dress.server;

import android.util.SparseArray;

import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualLiveUserContext;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtualsession.out.dress.VirtualDressDataService;
import com.dallevex.live.HUYA.dress.data.GetVirtualIdolSwitchableResourceRspLocalBean;
import com.dallevex.live.HUYA.dress.jce.GetVirtualIdolSwitchableResourceReq;
import com.dallevex.live.virtualnet.wup.callback.VirtualDressDataCallBackLocal;

import java.util.HashMap;
import java.util.Map;

public class VirtualDressServer {

    private static final String TAG = "VirtualDressServer";

    private volatile static SparseArray<GetVirtualIdolSwitchableResourceRspLocalBean> spArrayActor = new SparseArray<>();
    /**
     * Keyed by sActorType, not actorId, so two items that share a type also share one entry.
     */
    private volatile static Map<String, GetVirtualIdolSwitchableResourceRspLocalBean> sActorMap = new HashMap<>();

    public static Map<String, GetVirtualIdolSwitchableResourceRspLocalBean> getsActorMap(){
        return sActorMap;
    }

    public static SparseArray<GetVirtualIdolSwitchableResourceRspLocalBean> getResponseMap(){
        return spArrayActor;
    }



    public static void requestActorData(ModelItem item, VirtualDressDataCallBackLocal callBackLocal){
        final int actorId = item.iActorId;
        final String sActorType = item.sActorType;
        GetVirtualIdolSwitchableResourceRspLocalBean rspLocalBean = sActorMap.get(sActorType);


        L.info(TAG, "requestActorData actorId =" + actorId + "--name=" + item.name + "--rspLocalBean == null =" + (rspLocalBean == null) );
        // A cached bean is returned only when a callback is present. With a null callback the
        // request is still sent, and its response refreshes the entry.
        if(rspLocalBean != null) {
            if (callBackLocal != null){
                callBackLocal.onResponse(rspLocalBean);
                L.info(TAG, "requestActorData get cache");
                return;
            }
        }

        final GetVirtualIdolSwitchableResourceReq req = new GetVirtualIdolSwitchableResourceReq();
        final long userId = VirtualLiveUserContext.getUid();
        req.tId = userId;
        req.iActorId = actorId;
        req.sActorType = sActorType;

        VirtualDressDataService.loadVirtualActorInfo(req, new VirtualDressDataCallBackLocalWrapper(item, callBackLocal){
            @Override
            public void onResponse(GetVirtualIdolSwitchableResourceRspLocalBean rspLocalBean) {
                // The entry is stored before super.onResponse runs, so the callback can already
                // read the new value through getsActorMap.
                sActorMap.put(sActorType, rspLocalBean);
                L.info(TAG, "requestActorData onResponse actorId=" + actorId);
                super.onResponse(rspLocalBean);
            }

            @Override
            public void onFail() {
                super.onFail();
            }
        });
    }


}
