/*
 * Loads the signed-in user's watch history from LiveHistoryServant page by page and turns it into
 * a list of date dividers and entries sorted newest first. That list is published through
 * historyList. refreshData resets the cursor iPos to 0 before calling loadMore. Each successful
 * response stores the server's next cursor, and -1 makes loadMore stop requesting.
 * deleteUserWatchHistory sends the chosen entries for removal, drops locally those the server did
 * not list as failed, and rebuilds the dividers. Outcomes go to the RequestResultListener, while
 * list updates are posted to the main thread.
 */
package com.dallevex.magics.homepage.feature.history;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.Thor.DeleteUserWatchHistoryReq;
import com.duowan.Thor.DeleteUserWatchHistoryRsp;
import com.duowan.Thor.GetUserWatchHistoryReq;
import com.duowan.Thor.GetUserWatchHistoryRsp;
import com.duowan.Thor.LiveHistory;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.LiveHistoryServant;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.event.ReportEvent;
import com.dallevex.magics.core.view.data.RequestResultListener;
import com.dallevex.magics.homepage.core.model.BaseData;
import com.dallevex.magics.homepage.core.model.SubscribeEmpty;
import com.dallevex.magics.homepage.core.model.TimeDivCategory;
import com.dallevex.magics.homepage.core.model.WatchHistory;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HistoryNewViewMode extends ViewModel {

    public static final String DELETE_LIST = "delete_list";
    public static final String TAG = "HistoryNewViewMode";
    private RequestResultListener resultListener;
    /**
     * Paging cursor sent with each request. It is written inside a runnable posted to the main
     * thread, and volatile makes that write visible to whichever thread calls loadMore.
     */
    private volatile int iPos = 0;
    /**
     * LiveData setValue must run on the main thread, so each list update is posted through this
     * handler rather than set from the network callback.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private MutableLiveData<ArrayList<BaseData>> historyList = new MutableLiveData<>();
    public MutableLiveData<Boolean> mEditMode = new MutableLiveData<>(false);

    public void refreshData(int type){
        // Resetting to 0 makes loadMore replace the list instead of appending to it.
        iPos = 0;
        loadMore(type);
    }

    public void loadMore(int type){
        UserId user = ServiceCenter.getService(ILoginModule.class).getUserId();
        // The cursor is copied so the callbacks report the position this request used, even if
        // iPos changes before they run.
        final int pos = iPos;
        KLog.info(TAG,"getUserWatchHistory request pos:" + iPos);
        // After the server returned -1, no request is made and the listener is told success with
        // that cursor.
        if(iPos == -1){
            resultListener.onResult(iPos,true,type);
            return;
        }
        long start = System.currentTimeMillis();
        NS.get(LiveHistoryServant.class)
                .getUserWatchHistory(new GetUserWatchHistoryReq(user, 0, 10, iPos))
                .enqueue(new NSCallback<GetUserWatchHistoryRsp>() {

                    @Override
                    public void onResponse(NSResponse<GetUserWatchHistoryRsp> response) {
                        long end = System.currentTimeMillis();
                        GetUserWatchHistoryRsp data = response.getData();
                        KLog.info(TAG,"getUserWatchHistory response iRet:" + data.iRet + ", pos:" + data.iPos);
                        if(data.iRet == 0){
                            ArrayList<BaseData> newData = new ArrayList<>();
                            // Only a follow-up page (pos not 0) keeps the current rows; a refresh
                            // builds the list from the response alone.
                            if(pos != 0 && historyList.getValue() != null && historyList.getValue().size()>0){
                                //分页，追加
                                newData.addAll(historyList.getValue());
                                // Old dividers and any placeholder row are stripped so
                                // insertTimeCategory can cast every item to WatchHistory and
                                // regroup old and new entries together.
                                filterWatchHistory(newData);
                            }

                            if(data.vHistoryInfo != null && data.vHistoryInfo.size() > 0){
                                Iterator<Map.Entry<Long, LiveHistory>> iterator =  data.vHistoryInfo.entrySet().iterator();
                                while (iterator.hasNext()){
                                    Map.Entry<Long, LiveHistory> next = iterator.next();
                                    long time = next.getKey();
                                    LiveHistory liveHistory = next.getValue();
                                    // The map key is multiplied by 1000 before WatchHistory stores
                                    // it, so a key of 60 becomes 60000.
                                    WatchHistory watchHistory = new WatchHistory(time * 1000, liveHistory);
                                    newData.add(watchHistory);
                                }
                            }

                            ArrayList<BaseData> data1 = newData;
                            // An empty result skips grouping and becomes the single placeholder
                            // row below.
                            if(newData.size() > 0){
                               data1 = insertTimeCategory(newData);
                            }

                            ArrayList<BaseData> finalData = data1;
                            mMainHandler.post(() ->{
                                // The cursor is advanced only on success; after a failure iPos
                                // keeps its value, so the same page can be requested again.
                                iPos = data.iPos;
                                if(finalData.isEmpty()){
                                    // An empty list gets one SubscribeEmpty row, so observers
                                    // never receive a list with no rows.
                                    finalData.add(new SubscribeEmpty(2));
                                }
                                historyList.setValue(finalData);
                            });
                        }
                        if(resultListener != null){
                            // On success the listener gets the server's next cursor; on a nonzero
                            // iRet it gets the requested one. Handler.post always queues, so this
                            // call runs before the posted list update.
                            int requestPos = data.iRet == 0 ? data.iPos : pos;
                            resultListener.onResult(requestPos, data.iRet == 0,type);
                        }
                        // The elapsed time is reported for every response together with its iRet,
                        // whether or not it succeeded.
                        EventBusManager.post(new ReportEvent(5, true, end - start,"getuserwatchhistory","","","","",data.iRet,null));
                    }

                    @Override
                    public void onError(NSException e) {
                        long end = System.currentTimeMillis();
                        EventBusManager.post(new ReportEvent(5, false, end - start,"getuserwatchhistory","","","",e.getMessage(),0,null));
                        KLog.info(TAG,"getUserWatchHistory onError:" + e);
                        // Errors and cancellations report failure with the requested cursor and
                        // leave iPos and the list unchanged.
                        if(resultListener != null) resultListener.onResult(pos, false,type);
                    }

                    @Override
                    public void onCancelled() {
                        KLog.info(TAG,"getUserWatchHistory onCancelled!");
                        if(resultListener != null) resultListener.onResult(pos, false,type);
                    }
                });
    }

    /*
  过滤掉非观看历史的数据
   */
    private void filterWatchHistory(ArrayList<BaseData> newData) {
        Iterator<BaseData> iterator = newData.iterator();
        while (iterator.hasNext()){
            BaseData next = iterator.next();
            if(!(next instanceof WatchHistory)){
                iterator.remove();
            }
        }
    }

    /**
     * Sorts entries by watch time, newest first, then adds a divider before each run of entries
     * sharing a readable watch time. Every item must be a WatchHistory, or the casts throw. For
     * example, times 300 and 200 reading X and 100 reading Y give [X, 300, 200, Y, 100].
     */
    private ArrayList<BaseData> insertTimeCategory(ArrayList<BaseData> newData){
        ArrayList<BaseData> baseDatas = new ArrayList<>();
        Collections.sort(newData, (data1, data2) -> {
            Long time1 = ((WatchHistory)data1).getWatchTime();
            Long time2 = ((WatchHistory)data2).getWatchTime();
            // The sign of the difference is tested instead of returning it, which avoids narrowing
            // a long to an int.
            long equal = time1 - time2;
            if(equal > 0){
                return -1;
            }else if(equal == 0){
                return 0;
            }else {
                return 1;
            }
        });
        HashMap<String,ArrayList<WatchHistory>> timeMap = new HashMap<>();
        String categroyTime = "";
        for(BaseData data : newData){
            WatchHistory watchHistory = (WatchHistory) data;
            // Only the previous entry's label is compared, so grouping relies on the sort placing
            // entries with equal labels next to each other.
            if(!categroyTime.equals(watchHistory.getWatchTimeReadable())){
                categroyTime = watchHistory.getWatchTimeReadable();
                baseDatas.add(new TimeDivCategory(categroyTime));
            }
            baseDatas.add(watchHistory);
        }
        return baseDatas;
    }

    public void deleteUserWatchHistory(ArrayList<WatchHistory> watchHistories){
        UserId user1 = ServiceCenter.getService(ILoginModule.class).getUserId();
        ArrayList<LiveHistory> oLiveHistoryDels = new ArrayList<>();
        // Each LiveHistory sent carries only the entry's task id, channel and company id.
        for(WatchHistory history :watchHistories){
            LiveHistory oLiveHistoryDel = new LiveHistory();
            oLiveHistoryDel.setLTaskId(history.getTaskId());
            oLiveHistoryDel.setTChannel(history.getChannel());
            oLiveHistoryDel.setICompanyId(history.getCompanyId());
            oLiveHistoryDels.add(oLiveHistoryDel);
        }

        NS.get(LiveHistoryServant.class)
                .deleteUserWatchHistory(new DeleteUserWatchHistoryReq(user1, oLiveHistoryDels))
                .enqueue(new NSCallback<DeleteUserWatchHistoryRsp>() {
                    @Override
                    public void onResponse(NSResponse<DeleteUserWatchHistoryRsp> response) {
                        DeleteUserWatchHistoryRsp data = response.getData();
                        KLog.info(TAG,"deleteUserWatchHistory response iRet:" + data.iRet + ", err:" +
                                ((data.vErrRecord != null) ? data.vErrRecord.size() : -1));
                        ArrayList<Long> vErrRecord = data.vErrRecord;
                        ArrayList<BaseData> newData = new ArrayList<>();
                        if(historyList.getValue() != null){
                            newData.addAll(historyList.getValue());
                            // Dividers and the placeholder are stripped here, as in loadMore,
                            // before entries are removed and the groups are rebuilt.
                            filterWatchHistory(newData);
                        }

                        for(WatchHistory history : watchHistories){
                            // Local removal depends only on vErrRecord, not on iRet. Entries whose
                            // task id the server listed stay, and all others are removed.
                            if(vErrRecord != null && vErrRecord.contains(history.getTaskId())){
                                //failed
                                KLog.info(TAG,"deleteUserWatchHistory failId:" + history.getTaskId());
                            }else{
                                // remove goes through WatchHistory equality with the objects in
                                // the current list.
                                newData.remove(history);
                            }
                        }

                        ArrayList<BaseData> data1 = newData;
                        if(newData.size() > 0){
                            data1 = insertTimeCategory(newData);
                        }

                        ArrayList<BaseData> finalData = data1;
                        mMainHandler.post(() ->{
                            // The same single placeholder row as in loadMore replaces an emptied
                            // list.
                            if(finalData.isEmpty()){
                                finalData.add(new SubscribeEmpty(2));
                            }
                            historyList.setValue(finalData);
                        });
                        if(resultListener != null){
                            // Success means iRet is 0, reported under the response name as key.
                            resultListener.onCommonResult("LiveHistoryServant.DeleteUserWatchHistoryRsp", data.iRet == 0);
                        }
                    }

                    @Override
                    public void onError(NSException e) {
                        KLog.info(TAG,"deleteUserWatchHistory onError:" + e);
                        // On error or cancellation the list is left as it was and failure is
                        // reported.
                        if(resultListener != null) resultListener.onCommonResult("LiveHistoryServant.DeleteUserWatchHistoryRsp", false);
                    }

                    @Override
                    public void onCancelled() {
                        KLog.info(TAG,"deleteUserWatchHistory onCancelled!");
                        if(resultListener != null) resultListener.onCommonResult("LiveHistoryServant.DeleteUserWatchHistoryRsp", false);
                    }
                });
    }

    public void setResultListener(RequestResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public MutableLiveData<ArrayList<BaseData>> getHistoryList() {
        return historyList;
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }
}
