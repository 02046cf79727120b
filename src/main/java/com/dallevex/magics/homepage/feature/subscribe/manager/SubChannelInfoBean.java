/*
 * Holds one channel row's display state, copied field by field from a SubChannelInfo when
 * constructed, plus a local subscribed flag that starts true. The adapter reads it through the
 * getters when binding a row. The activity calls setSubscribed and setIsReminder once the server
 * has answered a toggle request.
 */
package com.dallevex.magics.homepage.feature.subscribe.manager;

import com.duowan.Thor.LiveTaskInfo;
import com.duowan.Thor.SubChannelInfo;
import com.dallevex.magics.homepage.core.model.BaseData;

import java.util.ArrayList;

public class SubChannelInfoBean extends BaseData {

    private int iCompanyId;
    private long lChannelId;
    private String sChannelName;
    /**
     * The adapter treats 1 as reminder on and any other value as off.
     */
    private int isReminder;
    private ArrayList<LiveTaskInfo> vTaskList;
    private String sCoverImageUrl;
    /**
     * Starts true for every bean; only setSubscribed changes it, and the server data never sets
     * it.
     */
    private boolean isSubscribed = true;
    /**
     * Public and also exposed through getiTotalNum; the adapter shows it as the live task count.
     */
    public int iTotalNum = 0;

    public SubChannelInfoBean(SubChannelInfo subChannelInfo) {
        this.iCompanyId = subChannelInfo.iCompanyId;
        this.lChannelId = subChannelInfo.lChannelId;
        this.sChannelName = subChannelInfo.sChannelName;
        this.isReminder = subChannelInfo.isReminder;
        // The reference is assigned, so this bean and the SubChannelInfo share one list.
        this.vTaskList = subChannelInfo.vTaskList;
        this.sCoverImageUrl = subChannelInfo.sCoverImageUrl;
        this.iTotalNum = subChannelInfo.iTotalNum;
    }

    public int getICompanyId() {
        return iCompanyId;
    }

    public long getLChannelId() {
        return lChannelId;
    }

    public String getSChannelName() {
        return sChannelName;
    }

    public int getIsReminder() {
        return isReminder;
    }

    public ArrayList<LiveTaskInfo> getVTaskList() {
        return vTaskList;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public String getsCoverImageUrl() {
        return sCoverImageUrl;
    }

    public void setiCompanyId(int iCompanyId) {
        this.iCompanyId = iCompanyId;
    }

    public void setlChannelId(long lChannelId) {
        this.lChannelId = lChannelId;
    }

    public void setsChannelName(String sChannelName) {
        this.sChannelName = sChannelName;
    }

    public void setIsReminder(int isReminder) {
        this.isReminder = isReminder;
    }

    public void setvTaskList(ArrayList<LiveTaskInfo> vTaskList) {
        this.vTaskList = vTaskList;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public void setsCoverImageUrl(String sCoverImageUrl) {
        this.sCoverImageUrl = sCoverImageUrl;
    }

    public int getiTotalNum() {
        return iTotalNum;
    }

    public void setiTotalNum(int iTotalNum) {
        this.iTotalNum = iTotalNum;
    }
}
