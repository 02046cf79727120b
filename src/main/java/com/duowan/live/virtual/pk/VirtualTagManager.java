/*
 * Reports a 3D multi-PK live status to the server as the live attribute "virtualidol3d_multipk",
 * sent as a setLiveTag request to the wupui servant. startVirtualLiveAttribute starts an EasyTimer
 * with 5000 whose task sends status 1 only while a 3D virtual model is live in landscape mode.
 * stopVirtualLiveAttribute sends status 0 and then stops the timer. A single shared instance holds
 * the timer, so start and stop act on the same state.
 */
package com.duowan.live.virtual.pk;

import com.android.volley.VolleyError;
import com.duowan.HUYA.UserId;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.livevirtual.VirtualLiveUserContext;
import com.duowan.live.one.util.EasyTimer;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.pk.bean.LiveAttributeInfo;
import com.duowan.live.virtual.pk.bean.SetLiveAttributeReq;
import com.duowan.live.virtualsession.out.util.VirtualScreenUtil;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public class VirtualTagManager {
    private static final String TAG = "VirtualTagManager";

    /**
     * Null when nothing is running; start replaces any existing timer, so only one timer is held
     * at a time.
     */
    protected EasyTimer mVirtualTimer = null;

    public static VirtualTagManager getInstance() {
        return Inner.one;
    }

    public void startVirtualLiveAttribute() {
        // Stopping the old timer first keeps a second start from leaving an earlier timer running.
        if (mVirtualTimer != null) {
            mVirtualTimer.stop();
            mVirtualTimer = null;
        }
        mVirtualTimer = new EasyTimer();
        mVirtualTimer.resetAndStart(5000, new Runnable() {
            @Override
            public void run() {
                sendLiveAttributeSuccess();
            }
        });
    }

    public void stopVirtualLiveAttribute() {
        // Status 0 is sent even when no timer was ever started.
        sendLiveAttributeSFailed();
        if (mVirtualTimer != null) {
            mVirtualTimer.stop();
            mVirtualTimer = null;
        }
    }

    public void sendLiveAttributeSFailed() {
        sendLiveAttribute(0);
    }

    private void sendLiveAttributeSuccess() {
        // When either check fails the tick sends nothing at all; status 0 is only sent through
        // sendLiveAttributeSFailed.
        if (VirtualModelManager.getInstance().is3DVirtualModelLiving() && VirtualScreenUtil.isLand()) {
            sendLiveAttribute(1);
        }
    }

    private void sendLiveAttribute(final int iStatus) {
        LiveAttributeInfo liveAttributeInfo = new LiveAttributeInfo();
        // The payload is the status as decimal text, so status 1 becomes the bytes of "1".
        liveAttributeInfo.vData = (iStatus + "").getBytes();
        // Status 1 uses lTimespan 0 and lExpTimeMs 30000; any other status uses 1 and 1200.
        if (iStatus == 1) {
            liveAttributeInfo.lTimespan = 0L;
            liveAttributeInfo.lExpTimeMs = 30000L;
        } else {
            liveAttributeInfo.lTimespan = 1L;
            liveAttributeInfo.lExpTimeMs = 1200L;
        }
        UserId userId = VirtualLiveUserContext.getUserId();
        SetLiveAttributeReq req = new SetLiveAttributeReq();
        Map<String, LiveAttributeInfo> mpAttribute = new HashMap<>();
        mpAttribute.put("virtualidol3d_multipk", liveAttributeInfo);
        req.lLiveId = VirtualLiveConfigContext.getInstance().getLiveId();
        req.setMpAttribute(mpAttribute);
        req.setTId(userId);

        L.info(TAG, "virtual3DPkLow--SetLiveAttributeReq request iStatus=" + iStatus);
        // onReadResponse and getRspProxy both return null, so no response body is decoded and
        // onResponse only logs.
        new KiwiWupFunction<SetLiveAttributeReq, JceStruct>(req) {
            public JceStruct onReadResponse(SetLiveAttributeReq setLiveAttributeReq) throws VolleyError {
                return null;
            }

            @Override
            public void onResponse(JceStruct setLiveAttributeRsp, boolean cache) {
                L.info(TAG, "virtual3DPkLow--SetLiveAttributeReq onResponse");

            }

            @Override
            public void onError(VolleyError error) {
                // Failures are only logged; the request is not retried, and the next timer tick is
                // the next attempt.
                L.info(TAG, "virtual3DPkLow--volleyError msg=" + error.getMessage());
            }

            @Override
            public String getFuncName() {
                return "setLiveTag";
            }

            @Override
            public JceStruct getRspProxy() {
                return null;
            }

            @Override
            public String getServantName() {
                return "wupui";
            }
        }.execute();
    }

    /**
     * Holder class: the instance is created the first time getInstance reads Inner.one.
     */
    private static class Inner {
        public static VirtualTagManager one = new VirtualTagManager();
    }
}
