/*
 * Holds the video page's task data fetched from the server, and its VR viewing state, as LiveData
 * for fragments to observe. The three task requests build their request from userId, lChannelId
 * and lTaskId, so those fields need their values before the calls. Each request runs
 * asynchronously and posts a non-null response to its LiveData; the poster response also needs
 * iRet 0. Cancellation and errors leave the previous value in place. getOrderBroadcastConfig
 * registers at most one broadcast group per call, for the first ai_subtitles entry, and records it
 * in groupids so unRegisterGroup can release it. The VR fields are set with setValue and read back
 * by the player fragment, which reapplies rotation and scale once playback is ready.
 */
package com.dallevex.magics.base;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.HUYA.OrderBroadcastInfo;
import com.duowan.Thor.GetLiveTaskOptionsReq;
import com.duowan.Thor.GetLiveTaskOptionsRsp;
import com.duowan.Thor.GetOrderBroadcastInfoReq;
import com.duowan.Thor.GetOrderBroadcastInfoRsp;
import com.duowan.Thor.GetTaskImagesReq;
import com.duowan.Thor.GetTaskImagesRsp;
import com.duowan.Thor.GetTaskPosterReq;
import com.duowan.Thor.GetTaskPosterRsp;
import com.duowan.Thor.TaskImageItem;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.LiveManagerServant;
import com.duowan.Thor.api.MediaUI;
import com.dallevex.downloadmanager.util.ListUtils;
import com.dallevex.magice.util.UdbUtil;
import com.dallevex.magice.util.broadcast.BroadcastHandler;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;

public class BaseVideoViewModel extends ViewModel {
    private static final String TAG = "BaseVideoViewModel";

    /**
     * Filled only by getTaskImages; its value stays null until a response arrives.
     */
    private MutableLiveData<ArrayList<TaskImageItem>> taskImageList = new MutableLiveData<>();
    private MutableLiveData<GetTaskPosterRsp> getTaskPosterRsp = new MutableLiveData<>();
    private MutableLiveData<GetLiveTaskOptionsRsp> getLiveTaskOptionsRsp = new MutableLiveData<>();
    //group 列表
    private MutableLiveData<ArrayList<String>> groupids = new MutableLiveData<>(new ArrayList<>());

    /**
     * lTaskId and lChannelId go into every task request together with userId.
     */
    protected long lTaskId;
    protected long lChannelId;
    protected String mPassWord = "";
    protected boolean mAuthSuccess = false;

    /**
     * Read by each task request when it builds the request, so the value at call time is the one
     * sent.
     */
    protected UserId userId;

    protected void getTaskImages() {
        GetTaskImagesReq getTaskImagesReq =
                new GetTaskImagesReq(UdbUtil.createRequestUserId(userId), lChannelId, lTaskId);

        NS.get(LiveManagerServant.class)
                .getTaskImages(getTaskImagesReq)
                .enqueue(new NSCallback<GetTaskImagesRsp>() {
                    @Override
                    public void onResponse(NSResponse<GetTaskImagesRsp> response) {
                        GetTaskImagesRsp bean = response.getData();
                        KLog.info(TAG, "getTaskImages onResponse: " + bean);
                        if (bean == null) return;
                        // postValue works from any thread and delivers on the main thread; if
                        // several posts land before delivery, observers see only the last.
                        taskImageList.postValue(bean.getVImageList());
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onError(NSException exception) {

                    }
                });
    }

    public MutableLiveData<ArrayList<TaskImageItem>> getTaskImageList() {
        return taskImageList;
    }

    protected void getTaskPoster() {
        GetTaskPosterReq getTaskPosterReq =
                new GetTaskPosterReq(UdbUtil.createRequestUserId(userId), lChannelId, lTaskId);

        NS.get(LiveManagerServant.class)
                .getTaskPoster(getTaskPosterReq)
                .enqueue(new NSCallback<GetTaskPosterRsp>() {
                    @Override
                    public void onResponse(NSResponse<GetTaskPosterRsp> response) {
                        GetTaskPosterRsp bean = response.getData();
                        KLog.info(TAG, "getTaskPoster onResponse: " + bean);
                        // Only a successful response (iRet 0) is published, so a failed lookup
                        // keeps any earlier poster, which BaseVideoFragment goes on offering in
                        // its poster dialog.
                        if (bean != null && bean.iRet == 0) {
                            getTaskPosterRsp.postValue(bean);
                        }
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onError(NSException exception) {

                    }
                });
    }

    protected void getLiveTaskOptions() {
        GetLiveTaskOptionsReq getLiveTaskOptionsReq =
                new GetLiveTaskOptionsReq(UdbUtil.createRequestUserId(userId), lChannelId, lTaskId);

        NS.get(LiveManagerServant.class)
                .getLiveTaskOptions(getLiveTaskOptionsReq)
                .enqueue(new NSCallback<GetLiveTaskOptionsRsp>() {
                    @Override
                    public void onResponse(NSResponse<GetLiveTaskOptionsRsp> response) {
                        GetLiveTaskOptionsRsp bean = response.getData();
                        KLog.info(TAG, "getLiveTaskOptions onResponse: " + bean);
                        // A null body is ignored, keeping any earlier options.
                        if (bean == null) return;
                        getLiveTaskOptionsRsp.postValue(bean);
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onError(NSException exception) {

                    }
                });
    }

    public void getOrderBroadcastConfig(String buss, long assetId) {
        // An empty business name sends no request.
        if (TextUtils.isEmpty(buss)) {
            return;
        }
        NS.get(MediaUI.class)
                .getOrderBroadcastConfig(new GetOrderBroadcastInfoReq(new ArrayList<>(), assetId, buss, CommonUtils.getAppid()))
                .enqueue(new NSCallback<GetOrderBroadcastInfoRsp>() {
                    @Override
                    public void onResponse(NSResponse<GetOrderBroadcastInfoRsp> response) {
                        GetOrderBroadcastInfoRsp bean = response.getData();
                        KLog.info(TAG, "getOrderBroadcastConfig onResponse: " + bean);
                        if (bean == null) {
                            return;
                        }
                        ArrayList<OrderBroadcastInfo> broadcastInfos = bean.broadcastInfos;
                        if (ListUtils.isEmpty(broadcastInfos)) {
                            return;
                        }
                        // Only the first ai_subtitles entry is used, and the break skips any later
                        // matches; a one-element list is built because register takes a list.
                        for (OrderBroadcastInfo item : broadcastInfos) {
                            if (TextUtils.equals(item.buss, "ai_subtitles")) {
                                ArrayList<String> gids = new ArrayList<>();
                                gids.add(item.broadcastGroup);

                                // The list exists from the start, so each group is appended in
                                // place, which does not notify observers but is seen by
                                // unRegisterGroup.
                                groupids.getValue().add(item.broadcastGroup);
                                // Registration happens as soon as the group is recorded;
                                // unRegisterGroup later releases all recorded groups in one call.
                                BroadcastHandler.getInstance().register(gids);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onCancelled() {
                    }

                    @Override
                    public void onError(NSException exception) {
                    }
                });
    }

    public void unRegisterGroup() {
        // Nothing is sent when no group has been recorded.
        if (groupids.getValue() != null && !ListUtils.isEmpty(groupids.getValue())) {
            BroadcastHandler.getInstance().unRegister(groupids.getValue());
        }
    }

    /**
     * Returned as MutableLiveData, so callers can also write to it; BaseVideoFragment only reads
     * its value.
     */
    public MutableLiveData<GetTaskPosterRsp> getTaskPosterRsp() {
        return getTaskPosterRsp;
    }

    public MutableLiveData<GetLiveTaskOptionsRsp> getGetLiveTaskOptionsRsp() {
        return getLiveTaskOptionsRsp;
    }

    /**
     * Starts at 0; CommonUtils.isVrMode decides whether a value counts as VR.
     */
    private final MutableLiveData<Integer> mVrModel = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> isUseSensor = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isUseDualModel = new MutableLiveData<>(false);
    /**
     * Starts false; the player fragment sets it to true the first time VR playback becomes ready.
     */
    private final MutableLiveData<Boolean> showVrGuide = new MutableLiveData<>(false);

    //vr相关
    private final MutableLiveData<Float[]> rotateAngle = new MutableLiveData<>(null);

    /**
     * Null has the same meaning here for scale as it has in rotateAngle.
     */
    private final MutableLiveData<Float> scale = new MutableLiveData<>(null);

    public void setVrModel(int vrModel) {
        // setValue, unlike postValue, must be called on the main thread, and so must the other VR
        // setters.
        mVrModel.setValue(vrModel);
    }

    public LiveData<Integer> getVrModel() {
        return mVrModel;
    }

    public void setUseSensor(boolean useSensor) {
        isUseSensor.setValue(useSensor);
    }

    public LiveData<Boolean> isUseSensor() {
        return isUseSensor;
    }

    public void setUseDualModel(boolean useDualModel) {
        isUseDualModel.setValue(useDualModel);
    }

    public LiveData<Boolean> isUseDualModel() {
        return isUseDualModel;
    }

    public boolean isUseDualView() {
        // Treats a null value as false.
        return isUseDualModel.getValue() != null && isUseDualModel.getValue();
    }

    public void setShowVrGuide(boolean showVrGuide) {
        this.showVrGuide.setValue(showVrGuide);
    }

    public LiveData<Boolean> getShowVrGuide() {
        return showVrGuide;
    }

    public void setRotateAngle(float yaw, float pitch, float roll) {
        // The order matters: readers take index 0 as yaw, 1 as pitch and 2 as roll.
        Float[] vy = new Float[]{yaw, pitch, roll};
        rotateAngle.setValue(vy);
    }

    public MutableLiveData<Float[]> getRotateAngle() {
        return rotateAngle;
    }

    public void setScale(float scaleValue) {
        // Called for each scale update; the value is kept so the player can be restored to it once
        // it becomes ready.
        scale.setValue(scaleValue);
    }

    public MutableLiveData<Float> getScale() {
        return scale;
    }
}
