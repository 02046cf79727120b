/*
 * Sends analytics events for the AI widget effect panel through Report.event. Each method builds a
 * small JSON payload using key names from ReportConstant. The click events choose a live-room or
 * preview event id from BeautyPanelManager.isLiving(). The two package-effect methods look up the
 * currently applied widget with AIWidgetFileUtil and send nothing when no widget is applied. No
 * state is kept, so the methods can be called in any order.
 */
package com.duowan.live.aiwidget;

import android.util.Log;

import com.duowan.live.aiwidget.config.AiwidgetConfig;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIWidgetReport {
    private static final String TAG = "AIWidgetReport";

    public static final String USE_EFFECT = "TX";
    public static final String EFFECT_FROM_EXPERIMENT = "SYSTX";

    /**
     * The payload is {"effect name": effectName, "tag": tag}. When not living, the preview click
     * id is used, so a preview tap on effect X with tag "" sends the preview id with {"effect
     * name":"X","tag":""}. A JSONException is printed and no event goes out.
     */
    public static void report(String tag, String effectName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ReportConstant.EFFECT_NAME, effectName);
            jsonObject.put("tag", tag);

            String eventID;
            String desc;
            if(!BeautyPanelManager.getInstance().isLiving()) {
                eventID = ReportConstant.ClickPreviewBeautifySpecialEffect;
                desc = ReportConstant.ClickPreviewBeautifySpecialEffectDesc;
            }else {
                eventID = ReportConstant.ClickBeautifySpecialEffect;
                desc = ReportConstant.ClickBeautifySpecialEffectDesc;
            }

            Report.event(eventID, desc, "", jsonObject.toString(), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the event id and description, with no JSON payload, choosing the live or preview
     * edit-page id.
     */
    public static void reportEditPageClick() {
        if(BeautyPanelManager.getInstance().isLiving()) {
            Report.event(ReportConstant.ClickLiveSpecialEffectsEdit, ReportConstant.ClickLiveSpecialEffectsEditDesc);
        }else {
            Report.event(ReportConstant.ClickPreviewSpecialEffectsEdit, ReportConstant.ClickPreviewSpecialEffectsEditDesc);
        }
    }

    /**
     * The payload holds "number" as the list size and "effects name" as an array of each widget's
     * pasterName in list order. For example, widgets named a and b give {"number":2,"effects
     * name":["a","b"]}. Any exception, including one from a null list, is caught and logged, and
     * no event is sent.
     */
    public static void reportSpecialEffectDelete(LinkedList<AiWidget> deleteList) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonObject.put("number", deleteList.size());
            for(int i=0;i<deleteList.size();i++){
                AiWidget aiWidget = deleteList.get(i);
                jsonArray.put(aiWidget.pasterName);
            }
            jsonObject.put("effects name", jsonArray);

            String eventID;
            String desc;
            if(BeautyPanelManager.getInstance().isLiving()) {
                eventID = ReportConstant.ClickLiveSpecialEffectsDelete;
                desc = ReportConstant.ClickLiveSpecialEffectsDeleteDesc;
            }else {
                eventID = ReportConstant.ClickPreviewSpecialEffectsDelete;
                desc = ReportConstant.ClickPreviewSpecialEffectsDeleteDesc;
            }

            Report.event(eventID, desc, "", jsonObject.toString(), null);
        }catch (Exception e){
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Uses one status event id whatever the live state, with only the effect name in the payload.
     */
    public static void reportTenUsingEvent(String effectName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ReportConstant.EFFECT_NAME, effectName);
            Report.event(ReportConstant.statusBeautifySpecialEffect, ReportConstant.statusBeautifySpecialEffectDesc, "", jsonObject.toString(), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns before building anything when no widget is applied, so no event is sent in that
     * case.
     */
    public static void reportEffectBeautyMakeup() {
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if(aiWidget == null) return;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ReportConstant.EFFECT_NAME, aiWidget.pasterName);
            // The makeup progress is looked up by the widget id turned into a string, the same key
            // form the adapter uses with AiwidgetConfig.
            jsonObject.put(ReportConstant.EFFECT_NAME_PARAM, AiwidgetConfig.getEffectBeautyMakeupProgress(String.valueOf(aiWidget.id)));

            Report.event(ReportConstant.UsrClickPackageeffectMakeup , ReportConstant.UsrClickPackageeffectMakeupDesc, "",
                    jsonObject.toString(), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as the makeup report, but reads the filter progress and sends the filter event
     * id.
     */
    public static void reportEffectBeautyFilter() {
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if(aiWidget == null) return;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ReportConstant.EFFECT_NAME, aiWidget.pasterName);
            jsonObject.put(ReportConstant.EFFECT_NAME_PARAM, AiwidgetConfig.getEffectBeautyFilterProgress(String.valueOf(aiWidget.id)));

            Report.event(ReportConstant.UsrClickPackageeffectFilter , ReportConstant.UsrClickPackageeffectFilterDesc, "",
                    jsonObject.toString(), null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
