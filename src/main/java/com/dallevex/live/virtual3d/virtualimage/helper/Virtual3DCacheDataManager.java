/*
 * Keeps the current avatar's material list, actor id and gender in one process-wide instance.
 * handleVirtualImageShowItem takes a materials message, wraps its non-null items, stores them
 * together with the actor id and gender, and only then raises a GetVirtualUE4ImageListEvent
 * through VirtualStartCallBackManager so UE image handling can read the stored data. Readers use
 * the getters and isEmptyMaterialData; clear empties only the list and leaves actor id and gender
 * as they were.
 */
package com.dallevex.live.virtual3d.virtualimage.helper;

import android.text.TextUtils;

import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterialItem;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaVirtualActorMaterials;
import com.dallevex.live.virtual3d.virtualimage.bean.HuyaVirtualActorMaterialItemBean;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualStartCallBackManager;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

import java.util.ArrayList;
import java.util.List;

public class Virtual3DCacheDataManager {
    private static final String TAG = "Virtual3DCacheDataManag";
    /**
     * Only ever filled through setMaterialItemBeanList, which replaces its contents in place.
     */
    List<HuyaVirtualActorMaterialItemBean> materialItemBeanList = new ArrayList<>();
    String actorId = "";
    int gender;

    /**
     * Inner is loaded on the first call, so the instance is created lazily, and JVM class
     * initialization makes that creation happen once.
     */
    public static Virtual3DCacheDataManager getInstance() {
        return Virtual3DCacheDataManager.Inner.one;
    }

    /**
     * Returns the live list, not a copy, so it reflects later replacements and clear.
     */
    public List<HuyaVirtualActorMaterialItemBean> getMaterialItemBeanList() {
        return materialItemBeanList;
    }

    /**
     * Clears and refills in place instead of swapping the reference, so lists obtained earlier
     * from getMaterialItemBeanList see the new items; returns this for chaining.
     */
    public Virtual3DCacheDataManager setMaterialItemBeanList(List<HuyaVirtualActorMaterialItemBean> newList) {

        VirtualLog.info(TAG, "Virtual3DCacheDataManag  setMaterialItemBeanList");
        materialItemBeanList.clear();
        materialItemBeanList.addAll(newList);
        return this;
    }

    public boolean isEmptyMaterialData(){
        return materialItemBeanList == null || materialItemBeanList.isEmpty();
    }

    public void clear(){

        if (materialItemBeanList != null){
            materialItemBeanList.clear();
        }
    }

    /**
     * Falls back to "girl" until a non-empty message has stored an id, or when the stored id is
     * null or empty.
     */
    public String getActorId() {

        if(TextUtils.isEmpty(actorId)){
            return "girl";
        }else {
            return actorId;
        }
    }

    /**
     * Stays 0 until handleVirtualImageShowItem stores a value from a non-empty message.
     */
    public int getGender() {
        return gender;
    }

    public void handleVirtualImageShowItem(HuyaVirtualActorMaterials item) {
        if (item == null || item.vecMaterial == null) {
            return;
        }
        int size = item.vecMaterial.size();

        List<HuyaVirtualActorMaterialItemBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            HuyaVirtualActorMaterialItem tempItem = item.vecMaterial.get(i);
            if (tempItem != null) {
                list.add(new HuyaVirtualActorMaterialItemBean().setItem(tempItem));
            }
        }
        // A message whose entries are all null is ignored entirely, so the previous actor id,
        // gender and list remain unchanged.
        if (list.size() == 0) {
            VirtualLog.info(TAG, "Virtual3DCacheDataManag  size == 0");
            return;
        }


        // Stored before the event is raised so its handlers read the new actor data.
        actorId = item.actorId;
        gender = item.gender;
        VirtualLog.info(TAG, "Virtual3DCacheDataManag  actorId = "+actorId +"   gender = "+gender);

        // Writes through the singleton rather than this; both are the same object when this method
        // is reached through getInstance.
        getInstance().setMaterialItemBeanList(list);


        VirtualImageInterface.GetVirtualUE4ImageListEvent event = new VirtualImageInterface.GetVirtualUE4ImageListEvent();

        //素材列表就绪后通知处理UE形象数据
        VirtualStartCallBackManager.onHandleUEImageData(event);
    }


    private static class Inner {
        private static Virtual3DCacheDataManager one = new Virtual3DCacheDataManager();

    }

}
