/*
 * Requests an actor's switchable dress data for a model item and reports failures through a
 * callback. The boolean result is false on every path, whatever the request later returns.
 */
package com.duowan.live.virtual.dress.bus;

import com.duowan.live.virtual.dress.callback.VirtualLiveBusCallBack;
import com.duowan.live.virtual.dress.server.VirtualDressServer;
import com.duowan.live.virtual.model.ModelItem;
import com.dallevex.live.HUYA.dress.data.GetVirtualIdolSwitchableResourceRspLocalBean;
import com.dallevex.live.virtualnet.wup.callback.VirtualDressDataCallBackLocal;

public class VirtualDressSuitUtils {


    /**
     * Returns false for a null item, for ids at or below -999, and after starting the request.
     * callBack.onFail runs when the request fails or the response carries no suit list; a response
     * with a suit list triggers no callback.
     */
    public static boolean hasDownloadSuit(ModelItem item, VirtualLiveBusCallBack callBack) {
        if(item == null){
            return false;
        }
       int suitId =  item.iSuitId;
       int actorId =  item.iActorId;
        // Either id alone is enough to skip the request, e.g. suit 5 with actor -999.
        if (suitId <= -999
                || actorId <= -999) {
            //默认的时候不去请求
            return false;
        } else {
            // The false returned below does not depend on anything this response delivers.
            VirtualDressServer.requestActorData(item, new VirtualDressDataCallBackLocal() {
                @Override
                public void onResponse(GetVirtualIdolSwitchableResourceRspLocalBean tData) {
                   // A response without a suit list is reported the same way as a failed request.
                   if( tData.getVSuit() == null){
                       if (callBack != null){
                           callBack.onFail();
                       }
                   }
                }

                @Override
                public void onFail() {
                    if (callBack != null){
                        callBack.onFail();
                    }
                }
            });
        }
        return false;
    }
}
