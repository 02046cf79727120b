/*
 * Caches the current user's virtual idol list, filled from a caller-supplied list or from a server
 * request. Each entry is a VirtualImageServerBean that pairs the raw info with its parsed idol
 * data. Writers hold the lock on mServerBeans, and each refill runs translatItem to reverse and
 * parse the entries, then changeName to number the display names by position. saveEditImage picks
 * a separately tracked editing bean from the cache by id.
 */
package com.dallevex.live.virtual3d.virtualimage.modifyimage;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.dallevex.live.virtual3d.bean.HUYA.GetVirtualIdolInfoReq;
import com.dallevex.live.virtual3d.bean.HUYA.GetVirtualIdolInfoRsp;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.bean.HUYA.VirtualIdolInfo;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualLiveConfigDelegate;
import com.dallevex.live.virtual3d.virtualimage.helper.VirtualParseHelper;
import com.dallevex.live.virtual3d.virtualimage.wup.GetVirtualImageIdolFunction;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.live.virtualbase.proccess.VirtualCommonCallBack;

import java.util.ArrayList;

public class VirtualCloudDataCacheManager {
    private static final String TAG = "VirtualCloudDataCacheMa";
    /**
     * The list is also the lock object for the synchronized blocks, and being final, that lock
     * never changes.
     */
    private final ArrayList<VirtualImageServerBean> mServerBeans = new ArrayList<>();
    private VirtualImageServerBean mEditingServerBean;

    /**
     * Holder class: the JVM creates the instance when getInstance first touches Inner, and class
     * initialization runs only once across threads.
     */
    private static class Inner {
        private static VirtualCloudDataCacheManager one = new VirtualCloudDataCacheManager();
    }

    public static VirtualCloudDataCacheManager getInstance() {
        return VirtualCloudDataCacheManager.Inner.one;
    }

    private VirtualCloudDataCacheManager() {

    }

    public void setVirtualImageData(ArrayList<VirtualIdolInfo> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        synchronized (mServerBeans) {
            translatItem(data);
            changeName();
        }
    }

    /**
     * Rebuilds the list without the entries whose info id matches, then renumbers so the names
     * close up: removing the second of three leaves names ending in 1 and 2. Null entries and
     * entries with null info are dropped as well. An empty id or an empty cache changes nothing.
     */
    public void deleteImageItem(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        ArrayList<VirtualImageServerBean> arrayList;
        synchronized (mServerBeans) {
            ArrayList<VirtualImageServerBean> beans = mServerBeans;
            arrayList = new ArrayList<>();
            if (beans == null || beans.isEmpty()) {
                return;
            }
            for (int i = 0; i < beans.size(); i++) {
                VirtualImageServerBean bean = beans.get(i);
                if (bean != null && bean.getInfo() != null) {
                    if (!id.equals(bean.getInfo().sId)) {
                        arrayList.add(bean);
                    }
                }
            }
            // setAllImageData takes the same lock again; Java monitors are reentrant, so this
            // nested call does not block.
            getInstance().setAllImageData(arrayList);
        }
    }


    /**
     * Returns the live list, not a copy. Because it is also the lock object, a reader can
     * synchronize on it to avoid seeing a refill halfway through.
     */
    public ArrayList<VirtualImageServerBean> getAllImageData() {
        return this.mServerBeans;
    }

    public void clear() {
        if (mServerBeans != null) {
            mServerBeans.clear();
        }
        if (mServerBeans != null) {
            mServerBeans.clear();
        }
    }

    private void setAllImageData(ArrayList<VirtualImageServerBean> data) {
        synchronized (mServerBeans) {
            mServerBeans.clear();
            mServerBeans.addAll(data);
            changeName();
        }
    }

    /**
     * Numbering uses the list index, so an entry whose idol data failed to parse is skipped but
     * still takes its number: if the first entry is unparsed, the second is named with 2. Callers
     * hold the lock.
     */
    private void changeName() {
        int size = mServerBeans.size();
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            VirtualImageServerBean bean = mServerBeans.get(i);
            if (bean.getIdolInfo() == null) {
                continue;
            }
            bean.getIdolInfo().setActorName("形象" + (i + 1));
        }
    }

    /**
     * Requests the idol list for the current user id with no vId set. On error only failed() runs.
     * A response carrying a list replaces the cache, and success() runs after the lock is
     * released. A null response or null list leaves the cache unchanged and runs neither callback.
     */
    public void updateAllVirtualImageData(VirtualCommonCallBack commonCallBack) {
        GetVirtualIdolInfoReq idolInfoReq = new GetVirtualIdolInfoReq();
        idolInfoReq.setTId(VirtualLiveConfigDelegate.getUserId());
        idolInfoReq.setVId(null);
        VirtualLog.info(TAG, "VirtualCloudDataCacheMa  UpdateVirtualImageIdol");
        long startTime = System.currentTimeMillis();
        new GetVirtualImageIdolFunction(idolInfoReq) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                if (commonCallBack != null) {
                    commonCallBack.failed();
                }
            }

            @Override
            public void onResponse(GetVirtualIdolInfoRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                long time = System.currentTimeMillis();
                Log.i(TAG, "updateAllVirtualImageData onResponse: offsetTime=" + (time - startTime));
                if (response != null && response.vVirtualIdolInfo != null) {
                    synchronized (mServerBeans) {
                        // Cleared here because translatItem returns early on an empty list, so an
                        // empty server list still empties the cache.
                        mServerBeans.clear();
                        ArrayList<VirtualIdolInfo> data = response.vVirtualIdolInfo;
                        translatItem(data);
                        Log.i(TAG, "updateAllVirtualImageData onResponse translatItem offsetTime =" + (System.currentTimeMillis() - time));
                        changeName();
                    }
                    if (commonCallBack != null) {
                        commonCallBack.success();
                    }
                }

            }

        }.execute();

    }

    /**
     * Reverses the server order before building beans, so [A, B, C] becomes beans for C, B, A. Any
     * parse result other than HuyaMyVirtualActorIdolInfo leaves the bean's idol data null. Callers
     * hold the lock.
     */
    private void translatItem(ArrayList<VirtualIdolInfo> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        ArrayList<VirtualIdolInfo> temp = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            temp.add(data.get(data.size() - i - 1));
        }
        int len = temp.size();
        mServerBeans.clear();
        for (int i = 0; i < len; i++) {
            VirtualImageServerBean item = new VirtualImageServerBean();
            VirtualIdolInfo idolInfo = temp.get(i);
            item.setInfo(idolInfo);
            Object mObject = VirtualParseHelper.parseJceResponse(idolInfo.sData, HuyaMyVirtualActorIdolInfo.class);
            HuyaMyVirtualActorIdolInfo mHuyaMyVirtualActorIdolInfo = null;
            if (mObject instanceof HuyaMyVirtualActorIdolInfo) {
                mHuyaMyVirtualActorIdolInfo = (HuyaMyVirtualActorIdolInfo) mObject;
            }
            item.setIdolInfo(mHuyaMyVirtualActorIdolInfo);
            mServerBeans.add(item);
        }
    }

    public VirtualImageServerBean getEditingServerBean() {
        return mEditingServerBean;
    }

    public void setEditingServerBean(VirtualImageServerBean mEditingServerBean) {
        this.mEditingServerBean = mEditingServerBean;
    }

    /**
     * With duplicate ids the last match wins, because the loop never stops early. With no match or
     * an empty id, the previous editing bean stays.
     */
    public void saveEditImage(String id) {
        synchronized (mServerBeans) {
            ArrayList<VirtualImageServerBean> beans = mServerBeans;
            int size = beans.size();
            for (int i = 0; i < size; i++) {
                VirtualImageServerBean bean = beans.get(i);
                if (bean.getInfo() != null && !TextUtils.isEmpty(id) && id.equals(bean.getInfo().sId)) {
                    setEditingServerBean(bean);
                }
            }
        }
    }
}
