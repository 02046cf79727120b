/*
 * Declares the merchant-side management calls on the "tob_publicui" servant. One call lists all
 * merchants. The rest cover live tasks: listing, adding in two forms, updating, deleting, and
 * reading options, posters and images. They also cover live channels: listing a merchant's
 * channels, listing a channel's tasks, and adding, updating and deleting a channel. Each method
 * takes one request object and returns an NSCall typed by its reply class. addLiveTask and
 * addLiveTaskV2 sit side by side with separate request and reply types, so a caller picks the form
 * by the request class it builds.
 */
package com.duowan.Thor.api;

import com.duowan.Thor.AddLiveChannelReq;
import com.duowan.Thor.AddLiveChannelRsp;
import com.duowan.Thor.AddLiveTaskReq;
import com.duowan.Thor.AddLiveTaskRsp;
import com.duowan.Thor.AddLiveTaskV2Req;
import com.duowan.Thor.AddLiveTaskV2Rsp;
import com.duowan.Thor.DelLiveChannelReq;
import com.duowan.Thor.DelLiveChannelRsp;
import com.duowan.Thor.DelLiveTaskReq;
import com.duowan.Thor.DelLiveTaskRsp;
import com.duowan.Thor.GetChannelTaskListReq;
import com.duowan.Thor.GetChannelTaskListRsp;
import com.duowan.Thor.GetCompanysReq;
import com.duowan.Thor.GetCompanysRsp;
import com.duowan.Thor.GetLiveChannelListReq;
import com.duowan.Thor.GetLiveChannelListRsp;
import com.duowan.Thor.GetLiveTaskListReq;
import com.duowan.Thor.GetLiveTaskListRsp;
import com.duowan.Thor.GetLiveTaskOptionsReq;
import com.duowan.Thor.GetLiveTaskOptionsRsp;
import com.duowan.Thor.GetTaskImagesReq;
import com.duowan.Thor.GetTaskImagesRsp;
import com.duowan.Thor.GetTaskPosterReq;
import com.duowan.Thor.GetTaskPosterRsp;
import com.duowan.Thor.UpdateLiveChannelReq;
import com.duowan.Thor.UpdateLiveChannelRsp;
import com.duowan.Thor.UpdateLiveTaskReq;
import com.duowan.Thor.UpdateLiveTaskRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("tob_publicui")
public interface LiveManagerServant {

    /**
     * 获取TOB所有商家
     */
    @WupRsp(classes = GetCompanysRsp.class, keys = "tRsp")
    NSCall<GetCompanysRsp> getCompanys(@WupReq("tReq") GetCompanysReq tReq);

    /**
     * 拉取直播任务列表
     */
    @WupRsp(classes = GetLiveTaskListRsp.class, keys = "tRsp")
    NSCall<GetLiveTaskListRsp> getLiveTaskList(@WupReq("tReq") GetLiveTaskListReq tReq);

    /**
     * 增加直播任务
     */
    @WupRsp(classes = AddLiveTaskRsp.class, keys = "tRsp")
    NSCall<AddLiveTaskRsp> addLiveTask(@WupReq("tReq") AddLiveTaskReq tReq);

    /**
     * 增加直播任务v2
     */
    @WupRsp(classes = AddLiveTaskV2Rsp.class, keys = "tRsp")
    NSCall<AddLiveTaskV2Rsp> addLiveTaskV2(@WupReq("tReq") AddLiveTaskV2Req tReq);

    /**
     * 更新直播任务
     */
    @WupRsp(classes = UpdateLiveTaskRsp.class, keys = "tRsp")
    NSCall<UpdateLiveTaskRsp> updateLiveTask(@WupReq("tReq") UpdateLiveTaskReq tReq);

    /**
     * 删除直播任务
     */
    @WupRsp(classes = DelLiveTaskRsp.class, keys = "tRsp")
    NSCall<DelLiveTaskRsp> delLiveTask(@WupReq("tReq") DelLiveTaskReq tReq);

    /**
     * 获取直播任务选项
     */
    @WupRsp(classes = GetLiveTaskOptionsRsp.class)
    NSCall<GetLiveTaskOptionsRsp> getLiveTaskOptions(GetLiveTaskOptionsReq tReq);

    /**
     * 获取任务海报
     */
    @WupRsp(classes = GetTaskPosterRsp.class)
    NSCall<GetTaskPosterRsp> getTaskPoster(GetTaskPosterReq tReq);

    /**
     * 获取任务图片
     */
    @WupRsp(classes = GetTaskImagesRsp.class)
    NSCall<GetTaskImagesRsp> getTaskImages(GetTaskImagesReq tReq);

    /**
     * 获取商家下的所有直播间
     */
    @WupRsp(classes = GetLiveChannelListRsp.class, keys = "tRsp")
    NSCall<GetLiveChannelListRsp> getLiveChannelList(@WupReq("tReq") GetLiveChannelListReq tReq);

    /**
     * 拉取直播间下的任务列表
     */
    @WupRsp(classes = GetChannelTaskListRsp.class, keys = "tRsp")
    NSCall<GetChannelTaskListRsp> getChannelTaskList(@WupReq("tReq") GetChannelTaskListReq tReq);

    /**
     * 增加直播间
     */
    @WupRsp(classes = AddLiveChannelRsp.class, keys = "tRsp")
    NSCall<AddLiveChannelRsp> addLiveChannel(@WupReq("tReq") AddLiveChannelReq tReq);

    /**
     * 修改直播间
     */
    @WupRsp(classes = UpdateLiveChannelRsp.class, keys = "tRsp")
    NSCall<UpdateLiveChannelRsp> updateLiveChannel(@WupReq("tReq") UpdateLiveChannelReq tReq);

    /**
     * 删除直播间
     */
    @WupRsp(classes = DelLiveChannelRsp.class, keys = "tRsp")
    NSCall<DelLiveChannelRsp> delLiveChannel(@WupReq("tReq") DelLiveChannelReq cid);

}
