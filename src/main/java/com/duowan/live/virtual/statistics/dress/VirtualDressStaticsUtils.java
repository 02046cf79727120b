/*
 * Sends click and save analytics events for the avatar dress-up screens through Report.event, each
 * building a small JSONObject and passing its string form as the last argument. Almost every
 * method is a stateless one-shot reporter. The only shared state is the static saveCount, which
 * this class changes only through addSaveCount and clearSaveCount, and which the random-list and
 * save reporters read as "times". JSON errors are caught and printed, so a failed event is dropped
 * without disturbing the caller.
 */
package com.duowan.live.virtual.statistics.dress;

import android.text.TextUtils;

import com.duowan.live.livevirtual.VirtualLiveConfigContext;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.virtual.model.ModelItem;
import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialInfoLocalBean;
import com.dallevex.live.virtualbase.constant.VirtualDressConstant;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VirtualDressStaticsUtils {
    //换一换保存的总次数
    public static int saveCount;

    public static void addSaveCount(){
        saveCount++;
    }

    public static void clearSaveCount(){
        saveCount = 0;
    }

    //点击可换装的模型数据
    public static void reportClickDressModel(ModelItem modelItem) {

        // A null modelItem sends nothing. The event also fires only for 2D models that support
        // dressing and are not already selected, so clicking the current model is not reported.
        if(modelItem!= null){
            if(modelItem.is2DSupportDress && !modelItem.isSelected()) {
                try {
                    JSONObject jsonObject = new JSONObject();

                    // "type" below is "pre" when mImageRandomId is null or "" (TextUtils.isEmpty)
                    // and "random" otherwise.
                    jsonObject.put("name", modelItem.name);
                    //是否是随机形象，pre预制，random随机
                    jsonObject.put("type",TextUtils.isEmpty(modelItem.mImageRandomId)?"pre":"random");

                    Report.event("usr/click/avatar_dressup", "\u7528\u6237/\u70b9\u51fb/\u53ef\u6362\u88c5\u5f62\u8c61", null, jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    //点击进入编辑2d形象列表
    public static void reportClick2DTab() {
        try {
            JSONObject jsonObject = new JSONObject();
            // gid is read from VirtualLiveConfigContext through getGameId at the moment of
            // reporting.
            jsonObject.put("gid",getGameId());
            Report.event("usr/click/avatar_edit/2dlist", "\u7528\u6237/\u70b9\u51fb/\u7f16\u8f91/2d\u5f62\u8c61\u5217\u8868", null,jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //我的形象tab点击
    public static void reportClickMineTab2D() {
        reportClickMineTab(1);
    }

    public static void reportClickMineTab3D() {
        reportClickMineTab(2);
    }

    /**
     * Shared body for the two my-avatar tab reporters; type is the int 1 from the 2D wrapper and 2
     * from the 3D wrapper.
     */
    private static void reportClickMineTab(int type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gid",getGameId());
            jsonObject.put("type", type);
            Report.event("usr/click/avatar_edit/my_avatar", "\u7528\u6237/\u70b9\u51fb/\u7f16\u8f91/\u6211\u7684\u5f62\u8c61tab", null,jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //点击货架进入编辑-换装/卸妆界面-换装素材tab
    public static void reportClickMaterialDress() {
        try {
            // The payload is an empty object, so the event carries "{}" as its extra data; the
            // pin-face and outfit reporters below do the same.
            JSONObject jsonObject = new JSONObject();
            Report.event("usr/click/dressup_piece/edit_avatar","\u7528\u6237/\u70b9\u51fb/\u6362\u88c5\u7d20\u6750/\u6362\u88c5\u7f16\u8f91\u754c\u9762",null,jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //换装编辑界面埋点
    public static void reportClickMaterial(int MaterialType){
        // VirtualDressConstant.isOutfit picks the branch; every type it rejects is reported as a
        // pin-face click, including unknown types.
        if(VirtualDressConstant.isOutfit(MaterialType)){//服饰
            reportClickMaterialOutfit();
        }else{//pin脸
            reportClickMaterialPinFace();
        }

    }
    //点击货架进入编辑-换装/卸妆界面-去捏脸tab
    public static void reportClickMaterialPinFace() {
        try {
            JSONObject jsonObject = new JSONObject();
            Report.event("usr/click/shapeface/edit_avatar","\u7528\u6237/\u70b9\u51fb/\u53bb\u634f\u8138/\u6362\u88c5\u7f16\u8f91\u754c\u9762",null,jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //点击货架进入编辑-换装/卸妆界面-去穿搭tab
    public static void reportClickMaterialOutfit() {
        try {
            JSONObject jsonObject = new JSONObject();
            Report.event("usr/click/dressup/edit_avatar","\u7528\u6237/\u70b9\u51fb/\u53bb\u7a7f\u642d/\u6362\u88c5\u7f16\u8f91\u754c\u9762",null,jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //换装界面-保存按钮
    public static void reportClickMaterialSave(String type,ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> beans) {
        try {
            JSONObject jsonObject = new JSONObject();
            // make-up and dressed-up are the fixed values 1 and 2 in every event; only entrance
            // and id depend on the arguments.
            jsonObject.put("make-up",1);
            jsonObject.put("dressed-up",2);

            jsonObject.put("entrance",type);
            // Joins material ids in list order with commas and no trailing comma, e.g. ids 5, 12,
            // 7 give "5,12,7"; a null or empty list gives "".
            String idStr ="";
            if(beans!= null){
                for(int i =0; i< beans.size();i++){
                    int materialId = beans.get(i).getIMaterialId();
                    if(i==0){
                        idStr = idStr+materialId;
                    }else{
                        idStr = idStr+","+materialId;
                    }
                }
            }
            jsonObject.put("id",idStr);
            Report.event("usr/click/save/edit_avatar","\u7528\u6237/\u70b9\u51fb/\u4fdd\u5b58\u5f62\u8c61/\u6362\u88c5\u7f16\u8f91\u754c\u9762",null,jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //点击货架-我的形象-新建形象
    public static void reportClickMaterialNew() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gid",getGameId());
            Report.event("usr/click/create_avatar/my_avatar","\u7528\u6237/\u70b9\u51fb/\u65b0\u5efa\u5f62\u8c61/\u6211\u7684tab",null,jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //2D形象
    public static void reportClickMaterialNewType2D() {
        // The style type is sent as the string "1" or "2", whereas reportClickMineTab sends an
        // int.
        reportClickMaterialNewType("1");
    }
    //3D形象
    public static void reportClickMaterialNewType3D() {
        reportClickMaterialNewType("2");
    }
    //点击进入风格选择界面
    public static void reportClickMaterialNewType(String type) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type",type);
            Report.event("usr/click/create_avatar/type_tab","\u7528\u6237/\u70b9\u51fb/\u65b0\u5efa\u5f62\u8c61/\u98ce\u683c\u9009\u62e9\u754c\u9762",null,jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //点击进入编辑随机形象列表
    public static void reportClickRandomModel(ModelItem modelItem) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Reports the current saveCount as "times" without changing it.
            jsonObject.put("times",saveCount);
            Report.event("usr/click/avatar_edit/randomlist","\u7528\u6237/\u70b9\u51fb/\u7f16\u8f91/\u968f\u673a\u5f62\u8c61\u5217\u8868",null,jsonObject.toString());
        } catch (            JSONException e) {
            e.printStackTrace();
        }
    }



    //美妆换装保存，落地页保存成功 or 直播间保存，次数
    //downloaded 是否下载
    //times 保存时换一换的次数
    // id string 素材id，以，分割
    public static void reportSaveRandomModel(ModelItem modelItem,boolean downloaded) {
        try {
            JSONObject jsonObject = new JSONObject();
            // downloaded is encoded as 1 or 0 rather than a JSON boolean.
            jsonObject.put("downloaded", downloaded?1:0);
            jsonObject.put("times",saveCount);
            jsonObject.put("headset",123);
            jsonObject.put("clothset",123);
            String idStr ="";
            // Same joining as reportClickMaterialSave, but the beans come from the model; a null
            // model or a null bean list sends id "".
            if(modelItem!= null&& modelItem.getMaterialInfoLocalBeans()!= null){
                ArrayList<VirtualIdolSwitchableMaterialInfoLocalBean> beans = modelItem.getMaterialInfoLocalBeans();
                for(int i =0; i< beans.size();i++){
                    int materialId = beans.get(i).getIMaterialId();
                    if(i==0){
                        idStr = idStr+materialId;
                    }else{
                        idStr = idStr+","+materialId;
                    }
                }
            }
            jsonObject.put("id",idStr);

            Report.event("usr/click/saverandom/panel","\u7528\u6237/\u70b9\u51fb/\u4fdd\u5b58\u6362\u4e00\u6362\u5f62\u8c61",null,jsonObject.toString());
        } catch (            JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Reads the game id from the VirtualLiveConfigContext singleton on each call, so events
     * reflect the id current at send time.
     */
    private static long getGameId() {
        return VirtualLiveConfigContext.getInstance().getGameId();
    }


}
