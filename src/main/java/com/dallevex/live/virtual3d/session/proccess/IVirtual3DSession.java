/*
 * Declares the 3D-specific operations that a virtual session adds to IVirtualSession. These cover
 * listing, loading and editing custom images; choosing emotions, cameras and encoder parameters;
 * switching the face-tracking driver and feeding it face points, expressions and gestures; and
 * starting, stopping, resizing and hiding the cloud mix. The interface holds no state and imposes
 * no call order of its own.
 */
package com.dallevex.live.virtual3d.session.proccess;

import android.content.Context;
import android.view.View;

import com.dallevex.HYHumanAction.DetectInfo.HYFaceInfo;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureHiddenReq;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureStartReq;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureStopReq;
import com.dallevex.live.virtual3d.bean.HUYA.cloudmix.VACloudMixtureUpdateParameterReq;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;
import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;
import com.dallevex.live.virtualbase.bean.VirtualBeanBase;
import com.dallevex.live.virtualbase.proccess.IVirtualSession;
import com.dallevex.live.virtualbase.proccess.VirtualCommonCallBack;
import com.dallevex.live.virtualbase.ui.calback.VirtualViewEditorCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * description : Virtual3DSessionImpl 个性化部分
 */
public interface IVirtual3DSession extends IVirtualSession {

    ArrayList<VirtualImageServerBean> getCustomImageData();

    String getDefaultBkg(boolean isLand);


    void loadMineImage(VirtualCommonCallBack callBack);


    void changeByCurEncodeParams();
    /**
     * Returns whether the bean was accepted; Virtual3DSessionImpl returns false for a bean whose
     * type code, class or params do not match.
     */
    boolean changeCodecparam(VirtualBeanBase codeBean);

    /**
     * 获取可以替换的表情
     */
    List<VirtualActorEmotion> getEmotionList();


    View getEditModelView(VirtualImageServerBean virtualImageModel, Context context, boolean isLand, VirtualViewEditorCallBack editCallBack);


    View getAddNewModelView(Context context, boolean isLand, VirtualViewEditorCallBack editCallBack);

    void onFaceExpressionHy(String poseStr, float poseNum, float excNum, float sttNum, boolean isPose);

    void onFaceExpressionHyFromPCM(String poseStr, float poseNum, float excNum, float sttNum, boolean isPose);

    void restoreIdol();


    void onGestureInfo(String util);

    /**
     * Numeric counterpart of onGestureInfo(String); in Virtual3DSessionImpl both overloads end in
     * selectEmotion.
     */
    void onGestureInfo(int gestureType);

    void setDriverType106();

    void setDriverTypeAppleX();


    void startLiveSuccess();


    void pushReady();

    void setEnableGameTransparent(boolean enable);

    /**
     * 开始旁推流
     */
    void onStartCloudMix(VACloudMixtureStartReq req);

    /**
     * 结束旁推流
     */
    void onStopCloudMix(VACloudMixtureStopReq req);

    /**
     * 旁推流尺寸变换
     */
    void onUpdateCloudMixLayout(VACloudMixtureUpdateParameterReq req);


    void sendVACloudMixtureHiddenReq(VACloudMixtureHiddenReq req);


    boolean hasConnectVirtualLiving();


    boolean isStartCloudGaming();

    String getVirtualGameId();

    void setGameId(String gameId);

    /**
     * The result reports acceptance; Virtual3DSessionImpl returns false before touching the camera
     * when the bean's type, class or screen type is rejected.
     */
    boolean selectCamera(VirtualBeanBase cameraBean);

    /**
     * Width and height are passed on together with the face data; a null faceInfo is ignored in
     * Virtual3DSessionImpl.
     */
    void updatePointsHy(HYFaceInfo faceInfo, int width, int height);
}
