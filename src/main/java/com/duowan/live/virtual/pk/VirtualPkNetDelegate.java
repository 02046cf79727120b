/*
 * Forwards PK requests coming from UE to the server and returns the replies: receTaskDataReq
 * unwraps a HuyaTafTransDataReq, decodes the unipacket inside it, and looks up request and
 * response struct types by function name. It test-decodes the request body before sending the
 * original bytes through VirtualPKWupFunction.VirtualPKTaskData. On a response, onHandleTafRsp
 * writes the result back into the same unipacket, encodes it in version 2 form, wraps it in a
 * HuyaTafTransDataRsp and sends it to UE4 as message type 23. Every failure before or during the
 * request only logs, so UE gets no reply in those cases.
 */
package com.duowan.live.virtual.pk;

import com.android.volley.VolleyError;
import com.duowan.auk.util.L;
import com.duowan.live.livevirtual.VirtualInteractProviderContext;
import com.duowan.live.virtual.pk.bean.HuyaTafTransDataReq;
import com.duowan.live.virtual.pk.bean.HuyaTafTransDataRsp;
import com.duowan.live.virtual.pk.bean.ue.GetVirtualDuelConfigRsp;
import com.duowan.live.virtual.pk.function.VirtualPKTaskMapUtil;
import com.duowan.live.virtual.pk.function.VirtualPKWupFunction;
import com.duowan.live.virtual.pk.function.VirtualUnipacket;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualParseHelper;

/**
 * 接收来自UE的PK请求，转发到服务器，并把返回结果回传给UE
 */
public class VirtualPkNetDelegate {
    private static final String TAG = "VirtualPkNetDelegate";

    /**
     * Holder class: the single instance is created when getInstance first touches Inner, and class
     * loading makes sure only one is built.
     */
    private static class Inner {
        private static VirtualPkNetDelegate one = new VirtualPkNetDelegate();
    }

    public void receTaskDataReq(final byte[] rceiveData) {
        L.info(TAG, "virtual3DPk--VirtualImageModul--VirtualPkNetDelegate-receTaskDataReq");
        if (rceiveData == null) {
            L.info(TAG, "virtual3DPk--VirtualImageModul--virtualPkError-receTaskDataReq");
            return;
        }
        Object object = VirtualParseHelper.parseJceResponse(rceiveData, HuyaTafTransDataReq.class);
        // The parse helper's result is checked by type, which also rejects a null result.
        if (!(object instanceof HuyaTafTransDataReq)) {
            L.info(TAG, "virtual3DPk--VirtualImageModul--virtualPkError- is not huyaTafTransDataReq");
            return;
        }
        final HuyaTafTransDataReq huyaTafTransDataReq = (HuyaTafTransDataReq) object;
        final VirtualUnipacket uniPacket = new VirtualUnipacket();
        try {
            uniPacket.decode(huyaTafTransDataReq.getVData());
        } catch (Exception e) {
            e.printStackTrace();
            // decode failed, so the funcName in this log may still be unset.
            L.info(TAG, "virtual3DPk--VirtualImageModul--virtualPkError-- uniPacket.decode(req.getVData()) - " + e.getMessage() + "--funcName=" + uniPacket.getFuncName());
            return;
        }

        final String funcName = uniPacket.getFuncName();
        L.info(TAG, "virtual3DPk--VirtualImageModul--VirtualPkNetDelegate-receTaskDataReq funcName=" + funcName + " -- version =" + uniPacket.getPackageVersion());
        JceStruct reqStruct = VirtualPKTaskMapUtil.getJceStructReqByFuncName(funcName);
        JceStruct rspStruct = VirtualPKTaskMapUtil.getJceStructRspByFuncName(funcName);

        // A function name missing from either lookup table stops the request here, since both the
        // request and the response type are needed.
        if (reqStruct == null || rspStruct == null) {
            L.error(TAG, "virtual3DPk--VirtualImageModul--virtualPkErrorVirtualPkNetDelegate-receTaskDataReq funcName=" + funcName);
            return;
        } else {
            //初步判断能否解析jce结构体，如果能解析成功，说明funcName 一切正常
            Class reqClass = reqStruct.getClass();
            try {
                // A fresh instance of the mapped request class is the target for decoding the
                // "tReq" field; a null result means the body does not match that type.
                final JceStruct jceStruct = (JceStruct) reqClass.newInstance();
                // The decoded object is only used as a check; the request sent on is built from
                // the unipacket and the raw vData, not from this object.
                JceStruct obj = (JceStruct) uniPacket.getByVersion2("tReq", jceStruct);
                if (obj == null) {
                    L.error(TAG, "virtual3DPk--VirtualImageModul--virtualPkErrorVirtualPkNetDelegate-reqClass getSimpleName=" + reqClass.getSimpleName());
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                L.error(TAG, "virtual3DPk--VirtualImageModul--virtualPkErrorVirtualPkNetDelegate Exception=" + e.getMessage());
                return;
            }
        }

        new VirtualPKWupFunction.VirtualPKTaskData(uniPacket, huyaTafTransDataReq.vData) {

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                // Errors are logged only; nothing is sent back to UE.
                L.error(TAG, "virtual3DPk--VirtualImageModul--virtualPkErrorVirtualPkNetDelegate--" + funcName + "--------AssignCloudGameGateway error");
            }

            @Override
            public void onResponse(JceStruct response, boolean cache) {
                L.info(TAG, "virtual3DPk--VirtualImageModul--VirtualPkNetDelegate--" + funcName + " -- JceStruct, resp=" + response.toString());
                // The request's unipacket is passed along so the reply is built on the same
                // packet.
                onHandleTafRsp(response, uniPacket);
            }

        }.execute();
    }

    private void onHandleTafRsp(JceStruct rspStruct, VirtualUnipacket pkuniPacket) {
        JceOutputStream stream = new JceOutputStream();
        // The response struct is written with tag 0, and those bytes become the unipacket's
        // response payload.
        stream.write(rspStruct, 0);
        pkuniPacket.setRspByte(stream.toByteArray());

        //use v2
        pkuniPacket.useVerison2();
        boolean isUdometer = rspStruct instanceof GetVirtualDuelConfigRsp;

        HuyaTafTransDataRsp data = new HuyaTafTransDataRsp();
        data.setVData(pkuniPacket.encode());

        byte[] datab = data.toByteArray();
        L.info(TAG, "virtual3DPk--VirtualImageModul--VirtualPkNetDelegate-- --onHandleTafRsp  data.length=" + datab.length);
        // The wrapped reply goes to UE4 under the fixed message type 23.
        VirtualInteractProviderContext.getProvider().sendMsgToUE4(23, datab);
    }

    public static VirtualPkNetDelegate getInstance() {
        return VirtualPkNetDelegate.Inner.one;
    }
}
