/*
 * Turns virtual-actor edit commands into deferred network sends and routes incoming actor packets
 * to receivers. Each command object is serialized and tagged with a numeric type in a
 * HuyaVirtualActorPacket. That is wrapped in a VirtualActorPacket and then a ProtocolPacket, and
 * returned as a Runnable that sends it through WebSocketHelper when run. Incoming packets enter
 * handleServerData, which parses the payload by type. Materials and thumbnails go to the single
 * registered VirtualImgeDataListener, and other types go to the PK delegate.
 */
package com.dallevex.live.virtual3d.virtualimage.modifyimage;

import android.text.TextUtils;

import com.duowan.HUYA.ProtocolPacket;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorChangePosition;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorEditItem;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterials;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterialsAll;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorOperateInfos;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorPacket;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorSelect;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorThumbnail;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualCameraSwitch;
import com.dallevex.live.virtual3d.bean.HUYA.VirtualActorPacket;
import com.dallevex.live.virtual3d.session.helper.VirtualSessionInputParamCache;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualEditActorItem;
import com.dallevex.live.virtual3d.virtualimage.constant.VirtualImageConstant;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualParseHelper;
import com.dallevex.live.virtual3d.virtualimage.listener.VirtualImgeDataListener;
import com.dallevex.live.virtual3d.virtualimage.pksub.PkSubDelegateHelper;
import com.dallevex.live.virtual3d.virtualimage.virtualwwebsocket.WebSocketHelper;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

import java.util.ArrayList;
import java.util.List;

public class VirtualImageModifyHelper {

    private static final String TAG = "VirtualImageModuleModify";

    /**
     * Holder-class singleton, created once on the first getInstance call.
     */
    private static class Inner {
        private static VirtualImageModifyHelper one = new VirtualImageModifyHelper();
    }

    private VirtualImageModifyHelper() {
    }

    public static VirtualImageModifyHelper getInstance() {
        return VirtualImageModifyHelper.Inner.one;
    }


    /**
     * Returns null for a null or empty actor id, so callers must check before running the result.
     * It uses the same type code, 6, as getSelectOldImageRunnable.
     */
    public Runnable choseVirtualImageItem(String actorId) {
        if (TextUtils.isEmpty(actorId)) {
            VirtualLog.info(TAG, "VirtualImageModuleModify actorId = " + actorId);
            return null;
        }
        VirtualLog.info(TAG, "VirtualImageModuleModify choseVirtualImageItem actorId= " + actorId);
        HuyaVirtualActorSelect mHuyaVirtualActorSelect = new HuyaVirtualActorSelect();
        mHuyaVirtualActorSelect.actorId = actorId;
        byte[] bytes = mHuyaVirtualActorSelect.toByteArray();
        return getRunnableByTypeAndBytes(bytes, 6);
    }


    public Runnable getEditActorItemRunnable(HuyaVirtualActorEditItem mHuyaVirtualActorEditItem) {
        VirtualLog.info(TAG, "VirtualImageModuleModify getEditActorItemRunnable");
        byte[] bytes = mHuyaVirtualActorEditItem.toByteArray();
        return getRunnableByTypeAndBytes(bytes, 7);
    }

    public Runnable getChangePositionRunnable(HuyaVirtualActorChangePosition mHuyaVirtualActorEditItem) {
        VirtualLog.info(TAG, "VirtualImageModuleModify getEditActorItemRunnable");
        byte[] bytes = mHuyaVirtualActorEditItem.toByteArray();
        return getRunnableByTypeAndBytes(bytes, 18);
    }

    /**
     * Shares type code 8 with getOperateActorRunnable; both send a HuyaVirtualActorOperateInfos
     * payload.
     */
    public Runnable getSaveImageRunnable(HuyaVirtualActorOperateInfos mHuyaVirtualActorSaveImage) {
        VirtualLog.info(TAG, "VirtualImageModuleModify getSaveImageRunnable");
        byte[] bytes = mHuyaVirtualActorSaveImage.toByteArray();
        return getRunnableByTypeAndBytes(bytes, 8);
    }


    public Runnable getSelectOldImageRunnable(HuyaVirtualActorSelect mHuyaVirtualActorEditItem) {
        VirtualLog.info(TAG, "VirtualImageModuleModify getSelectOldImageRunnable");
        byte[] bytes = mHuyaVirtualActorEditItem.toByteArray();
        return getRunnableByTypeAndBytes(bytes, 6);
    }

    public Runnable getCameraTypeChangeRunnable(HuyaVirtualCameraSwitch hvcs) {

        VirtualLog.info(TAG, "VirtualImageModuleModify- getCameraTypeChangeRunnable");
        byte[] bytes = hvcs.toByteArray();
        return getRunnableByTypeAndBytes(bytes, 32);

    }

    /**
     * Copies only type, colorIndex, itemIndex and colorKey into a new item.
     */
    public HuyaVirtualActorEditItem getHuyaVirtualActorEditItem(VirtualEditActorItem bean) {
        VirtualLog.info(TAG, "VirtualImageModuleModify getHuyaVirtualActorEditItem");
        HuyaVirtualActorEditItem editItem = new HuyaVirtualActorEditItem();
        editItem.type = bean.type;
        editItem.colorIndex = bean.colorIndex;
        editItem.itemIndex = bean.itemIndex;
        editItem.colorKey = bean.colorKey;
        return editItem;
    }

    /**
     * Keeps the input order, one converted item per element.
     */
    public ArrayList<HuyaVirtualActorEditItem> getHuyaVirtualActorEditItemList(ArrayList<VirtualEditActorItem> data) {
        VirtualLog.info(TAG, "VirtualImageModuleModify getHuyaVirtualActorEditItemList");
        ArrayList<HuyaVirtualActorEditItem> mList = new ArrayList<>();
        for (VirtualEditActorItem bean : data) {
            mList.add(this.getHuyaVirtualActorEditItem(bean));
        }
        return mList;
    }


    /**
     * actorName is carried in contextId, and toLocal selects operation 1 when true or 0 when
     * false. A null or empty data list gives an empty, non-null vecEditItem.
     */
    public Runnable getOperateActorRunnable(String actorId, String actorName, boolean toLocal, List<VirtualEditActorItem> data) {
        VirtualLog.info(TAG, "VirtualImageModuleModify  getOperateActorRunnable");
        HuyaVirtualActorOperateInfos operateActorRunnable = new HuyaVirtualActorOperateInfos();
        operateActorRunnable.actorId = actorId;
        operateActorRunnable.contextId = actorName;
        operateActorRunnable.operation = toLocal ? 1 : 0;
        ArrayList<HuyaVirtualActorEditItem> mList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                VirtualEditActorItem mVirtualEditActorItem = data.get(i);
                HuyaVirtualActorEditItem mHuyaVirtualActorEditItem = getHuyaVirtualActorEditItem(mVirtualEditActorItem);
                mList.add(mHuyaVirtualActorEditItem);
            }
        }
        operateActorRunnable.vecEditItem = mList;
        byte[] bytes = operateActorRunnable.toByteArray();
        return getRunnableByTypeAndBytes(bytes, 8);
    }


    /**
     * All serialization happens here, when the Runnable is built. Later changes to the source
     * objects do not reach the sent bytes, and running the same Runnable twice sends the same
     * packet twice. The layers, from the inside out, are the payload with its type, then iCmd 1,
     * then protocolId 1004.
     */
    private Runnable getRunnableByTypeAndBytes(byte[] bytes, int type) {
        VirtualLog.info(TAG, "VirtualImageModuleModify  getRunnableByTypeAndBytes  type = "+type);
        HuyaVirtualActorPacket mHuyaVirtualActorPacket = new HuyaVirtualActorPacket();
        mHuyaVirtualActorPacket.type = type;
        mHuyaVirtualActorPacket.data = bytes;
        VirtualActorPacket vp = new VirtualActorPacket();
        vp.iCmd = 1;
        vp.packetBytes = mHuyaVirtualActorPacket.toByteArray();

        ProtocolPacket reqPacket = new ProtocolPacket();
        reqPacket.protocolId = 1004;
        reqPacket.packetBytes = vp.toByteArray();

        return new Runnable() {
            @Override
            public void run() {
                VirtualLog.info(TAG, "VirtualImageModuleModify  getRunnableByTypeAndBytes running  type = "+type);
                // Only the send itself is deferred; callers choose the thread and the timing by
                // where they run the Runnable.
                WebSocketHelper.subscribeMessageServer(reqPacket, "proxy");
            }
        };

    }

    /**
     * data must be non-null because its fields are read for the log. With no listener set, the
     * thumbnail is dropped.
     */
    public void setThumbnail(HuyaVirtualActorThumbnail data) {
        VirtualLog.info(TAG, "VirtualImageModuleModify setThumbnail " + data.actorId + " -- " + data.contextId);
        if (mListener != null) {
            mListener.setThumbnail(data);
        }
    }


    /**
     * Picks the first material whose gender equals 1. If none matches, null is passed on, so the
     * listener path still runs. A null or empty material list returns before anything is passed
     * on.
     */
    public void receiverMaterialAll(HuyaVirtualActorMaterialsAll data) {
        VirtualLog.info(TAG, "VirtualImageModuleModify  receiverMaterialAll");
        if (data == null || data.vecMaterials == null || data.vecMaterials.size() <= 0) {
            VirtualLog.info(TAG, "VirtualImageModuleModify  receiverMaterialAll param == null");
            return;
        }


        ArrayList<HuyaVirtualActorMaterials> moderlData = data.vecMaterials;
        HuyaVirtualActorMaterials showItem = null;
        for (int i = 0; i < moderlData.size(); i++) {

            HuyaVirtualActorMaterials item = moderlData.get(i);
            if (item.gender == 1) {
                showItem = item;
                break;
            }
        }
        if (showItem != null) {
            VirtualLog.info(TAG, "VirtualImageModuleModify  receiverMaterialAll showItem " + showItem.actorId);
        } else {
            VirtualLog.info(TAG, "VirtualImageModuleModify  receiverMaterialAll showItem == null");
        }


        handleVirtualImageShowItem(showItem);
    }

    /**
     * The item goes through VirtualFliterManager.fliterUnExist first, and the listener receives
     * that call's result rather than showItem itself.
     */
    private void handleVirtualImageShowItem(HuyaVirtualActorMaterials showItem) {
        VirtualLog.info(TAG, "VirtualImageModuleModifyshowItem  handleVirtualImageShowItem");
        HuyaVirtualActorMaterials mData = VirtualFliterManager.fliterUnExist(showItem);
        if (mListener != null) {
            mListener.handleVirtualImageShowItem(mData);
        }
    }


    /**
     * Dispatches on data.type: 9 parses a HuyaVirtualActorMaterialsAll and 10 a
     * HuyaVirtualActorThumbnail. 11 is ignored. Any other type goes to the PK delegate when one is
     * set and is dropped otherwise. A payload that does not parse to the expected class is dropped
     * without a log line. data itself must be non-null.
     */
    public void handleServerData(HuyaVirtualActorPacket data) {
        boolean isGame = VirtualSessionInputParamCache.getInstance().isGameType();
        if (VirtualImageConstant.isLogCommon()) {
            VirtualLog.info(TAG, "VirtualImageModuleModify  handleServerData type" + data.type + "-gameType=" + isGame);
        }
        if (data.type == 9) {
            Object bean = VirtualParseHelper.parseJceResponse(data.data, HuyaVirtualActorMaterialsAll.class);
            if (bean instanceof HuyaVirtualActorMaterialsAll) {
                HuyaVirtualActorMaterialsAll mHuyaVirtualActorMaterialsAll = (HuyaVirtualActorMaterialsAll) bean;
                receiverMaterialAll(mHuyaVirtualActorMaterialsAll);
            }
        } else if (data.type == 10) {
            Object bean = VirtualParseHelper.parseJceResponse(data.data, HuyaVirtualActorThumbnail.class);
            if (bean instanceof HuyaVirtualActorThumbnail) {
                HuyaVirtualActorThumbnail data1 = (HuyaVirtualActorThumbnail) bean;
                setThumbnail(data1);
            }
        } else if (data.type == 11) {
            // type 11 is not handled here
        } else {
            if(PkSubDelegateHelper.getInstance().getDelegate() != null){
                PkSubDelegateHelper.getInstance().getDelegate().handleServerData(data);
            }
        }
    }

    public void updateMaterial() {

    }

    public VirtualImgeDataListener getListener() {
        return mListener;
    }

    /**
     * Returns this for chaining. A later call replaces the previous listener, and setting null
     * stops delivery of materials and thumbnails.
     */
    public VirtualImageModifyHelper setListener(VirtualImgeDataListener mListener) {
        this.mListener = mListener;
        return this;
    }

    /**
     * Only one listener is held; setThumbnail and handleVirtualImageShowItem both read it.
     */
    VirtualImgeDataListener mListener;

}
