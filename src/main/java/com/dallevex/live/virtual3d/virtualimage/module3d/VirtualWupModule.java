/*
 * Requests a push stream name from the server and, once one arrives, starts the cloud live session
 * and picks the avatar to show. getPushStreamName sends the request with a build-dependent app key
 * and the user's uid. Both outcomes lead to onHandleGetStreamName: an error passes an empty name,
 * and a response counts only while VirtualLiveStatusManager reports a started virtual session. The
 * handler stores the name, asks the callback to switch upload type, and, if it agrees, takes
 * either the game path or the Zhushou path. Those two paths differ in how they choose the avatar.
 */
package com.dallevex.live.virtual3d.virtualimage.module3d;

import com.android.volley.VolleyError;
import com.duowan.HUYA.UserId;
import com.dallevex.live.virtual3d.bean.HUYA.GetPushStreamNameReq;
import com.dallevex.live.virtual3d.bean.HUYA.GetPushStreamNameRsp;
import com.dallevex.live.virtual3d.bean.HUYA.HuyaMyVirtualActorIdolInfo;
import com.dallevex.live.virtual3d.session.bean.VirtualInput3DParam;
import com.dallevex.live.virtual3d.session.bean.VirtualStart3DParam;
import com.dallevex.live.virtual3d.session.callback.IVirtualStartCallBack;
import com.dallevex.live.virtual3d.session.helper.VirtualSession3DParamHelper;
import com.dallevex.live.virtual3d.virtualimage.VirtualImageManager;
import com.dallevex.live.virtual3d.virtualimage.VirtualLiveStatusManager;
import com.dallevex.live.virtual3d.virtualimage.delegate.VirtualLiveConfigDelegate;
import com.dallevex.live.virtual3d.virtualimage.modifyimage.VirtualModifyImageManager;
import com.dallevex.live.virtual3d.virtualimage.wup.GetPushStreamNameWup;
import com.dallevex.live.virtualbase.bean.VirtualBKG3DBean;
import com.dallevex.live.virtualbase.bean.VirtualModel3DBean;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

/**
 * @description: 对应一个wup接口
 */
public class VirtualWupModule {

    private static final String TAG = "VirtualWupModule";
    /**
     * The key is 67 in debuggable builds and 66 otherwise.
     */
    private static final int APP_KEY = VirtualContextDelegate.debuggable() ? 67 : 66;

    /**
     * 处理获取到的推流名称
     * @param input3DParam
     * @param back
     * @param streamName
     */
    private static void onHandleGetStreamName(VirtualInput3DParam input3DParam, IVirtualStartCallBack back, String streamName) {
        // The name is stored before the callback is consulted, so an empty or refused name is
        // still recorded.
        VirtualLiveConfigDelegate.setVirtual3DStreamName(streamName);
        VirtualStart3DParam param = input3DParam.getVirtualStart3DParam();
        // input3DParam and its start param must be non-null, since isGame is read before any
        // check.
        boolean isGame = param.isGame();

        // A null callback or a refusal to switch upload type stops here with nothing started.
        if (back == null || !back.switchToHyUploadType(streamName)) return;
        if (isGame) {
            handlerStartGameLive(input3DParam, streamName);
        } else {
            handlerStartZhushouLive(input3DParam, streamName);
        }
    }

    /**
     * 启动游戏直播
     * @param input3DParam
     * @param streamName
     */
    private static void handlerStartGameLive(VirtualInput3DParam input3DParam, String streamName) {
        VirtualStart3DParam param = input3DParam.getVirtualStart3DParam();
        VirtualModel3DBean virtualModel3DBean = input3DParam.getVirtualModel3DBean();
        VirtualBKG3DBean virtualBKG3DBean = input3DParam.getVirtualBKG3DBean();

        if (param != null) {
            // The game path needs both the model and background beans present. It always reselects
            // the old image by model name and reports start success right after these calls
            // return.
            String name = virtualModel3DBean.getName();
            VirtualImageManager.startCloudGame(virtualBKG3DBean.getName(), streamName, param.getExtraParam(), true);
            VirtualImageManager.selectOldImage(name);
            VirtualImageManager.startLiveSuccess();
        }

    }

    /**
     * 启动助手直播
     * @param input3DParam
     * @param streamName
     */
    private static void handlerStartZhushouLive(VirtualInput3DParam input3DParam, String streamName) {
        VirtualStart3DParam param = input3DParam.getVirtualStart3DParam();
        VirtualModel3DBean virtualModel3DBean = input3DParam.getVirtualModel3DBean();

        if (param != null) {
            // The background name, extra param and game flag all come from the start param; only
            // non-game starts reach this path.
            VirtualImageManager.startCloudGame(input3DParam.getVirtualBKG3DBean().name, streamName, input3DParam.getVirtualStart3DParam().extraParam, input3DParam.getVirtualStart3DParam().isGame());

            // 获取模型信息
            String name = "";
            // Three outcomes: no idol info and not a new actor reselects the old image by name,
            // which is empty if there is no model bean; no idol info and a new actor selects
            // nothing; idol info present converts it and queues that selection.
            boolean hasIdolInfo = false;//是否已有形象?
            if (virtualModel3DBean != null) {
                name = virtualModel3DBean.name;
                hasIdolInfo = virtualModel3DBean.getIdolInfo() != null;
            }

            if (!hasIdolInfo) {// 没有形象
                boolean isAddNew = param.isAddNew();// 是否新的主播
                if (!isAddNew) {
                    VirtualImageManager.selectOldImage(name);//选择原来的主播
                }
            } else {
                // 连接UE4
                if (hasIdolInfo) {// 是否有形象
                    // The server bean is converted to select info, and a null result is only
                    // logged.
                    HuyaMyVirtualActorIdolInfo dataFromServerBean = VirtualSession3DParamHelper.getActorDataFromServerBean(virtualModel3DBean.getIdolInfo());
                    if (dataFromServerBean != null) {
                        // Queued in VirtualRunnableManager rather than posted, so it runs when
                        // that queue is drained.
                        VirtualModifyImageManager.selectImageAfterConnectUE4(dataFromServerBean);
                    } else {
                        VirtualLog.info(TAG, "param.getVirtualModel3DBean().getIdolInfo() == null");
                    }
                }
            }
        }

    }

    /**
     * 获取推流名称
     */
    public static void getPushStreamName(final VirtualInput3DParam input3DParam, final IVirtualStartCallBack back) {
        // The user id must be non-null because its lUid is read directly.
        UserId userId = VirtualLiveConfigDelegate.getUserId();
        VirtualLog.info(TAG, "VirtualImageModule getPushStreamName  request ing");

        GetPushStreamNameReq req = new GetPushStreamNameReq(APP_KEY, userId.lUid, 1);

        new GetPushStreamNameWup(req) {

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                VirtualLog.error(TAG, "VirtualImageModule getPushStreamName->onError:%s", error);
                // An error still continues with an empty name, leaving the callback to decide
                // whether to go on.
                onHandleGetStreamName(input3DParam, back, "");
            }

            @Override
            public void onResponse(GetPushStreamNameRsp getPushStreamNameRsp, boolean isFromCache) {
                super.onResponse(getPushStreamNameRsp, isFromCache);
                VirtualLog.info(TAG, "VirtualImageModule getPushStreamName->onResponse... ", getPushStreamNameRsp == null ? "null" : getPushStreamNameRsp.toString());

                String streamName = "";
                // A null response leaves the name empty.
                if (getPushStreamNameRsp != null) {
                    streamName = getPushStreamNameRsp.sStreamName;
                }
                VirtualLog.info(TAG, "streamName = " + streamName);

                boolean isStartSessionVirtual = VirtualLiveStatusManager.getInstance().isStartSessionVirtual();
                VirtualLog.info(TAG, "VirtualImageModule getPushStreamName startSessionVirtual =" + isStartSessionVirtual);
                // A late response after the session has stopped is ignored; the error path has no
                // such check.
                if (!isStartSessionVirtual) return;//虚拟直播未开始时不处理回调
                onHandleGetStreamName(input3DParam, back, streamName);
            }

        }.execute();
    }


}
