/*
 * Relays idol edit results from the virtual image module onto the ArkUtils event bus so other
 * listeners can react; every handler forwards its result object unchanged and returns false.
 */
package com.duowan.live.virtual.impl;

import android.text.TextUtils;

import com.duowan.auk.ArkUtils;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.delegate.IVirtualEditCallBack;

public class VirtualEditCallBackImpl implements IVirtualEditCallBack {

    @Override
    public boolean onSaveVirtualIdolInfoSuccess(VirtualImageInterface.SaveVirtualIdolInfoSuccess result) {
        //偶像编辑保存成功
        if (!TextUtils.isEmpty(result.sId)) {
            // A save that carries a non-empty id first posts ClickOtherImage for that id, so that
            // event goes out before the save result itself is broadcast.
            ArkUtils.send(new VirtualImageInterface.ClickOtherImage(result.sId));
        }
        ArkUtils.send(result);
        return false;
    }

    @Override
    public boolean onUpdateVirtualIdolInfoResponse(VirtualImageInterface.UpdateVirtualIdolInfoResponse result) {
        // 偶像编辑更新之后
        ArkUtils.send(result);
        return false;
    }

    @Override
    public boolean onGetVirtualIdolInfoSuccess(VirtualImageInterface.GetVirtualIdolInfoSuccess result) {
        //编辑时候获取到偶像信息
        ArkUtils.send(result);
        return false;
    }

    public boolean onDeleteVirtualIdolResponse(VirtualImageInterface.DeleteVirtualIdolResponse response) {
        //偶像删除
        ArkUtils.send(response);
        return false;
    }
}
