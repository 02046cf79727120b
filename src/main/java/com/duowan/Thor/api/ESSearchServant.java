/*
 * Declares keyword-search calls to the "tob_publicui" servant over WupProtocol: search results,
 * related-word suggestions, trending words and tasks for a keyword, plus one call that syncs
 * anchor data by keyword. Every method takes a single request object tagged "tReq" and returns an
 * NSCall of the reply class named in @WupRsp under the key "tRsp".
 */
package com.duowan.Thor.api;

import com.duowan.Thor.GetAssociateKeyWordReq;
import com.duowan.Thor.GetAssociateKeyWordRsp;
import com.duowan.Thor.GetResultByKeyWordReq;
import com.duowan.Thor.GetResultByKeyWordRsp;
import com.duowan.Thor.GetTaskByKeyWordReq;
import com.duowan.Thor.GetTaskByKeyWordRsp;
import com.duowan.Thor.GetTrendWordReq;
import com.duowan.Thor.GetTrendWordRsp;
import com.duowan.Thor.SyncAnchorByKeyWordReq;
import com.duowan.Thor.SyncAnchorByKeyWordRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * HomePageServant and LiveManagerServant also use the "tob_publicui" servant name, so the three
 * interfaces declare different method sets against the same servant name.
 */
@NSApi(WupProtocol.class)
@WupServant("tob_publicui")
public interface ESSearchServant{

    /**
     * 根据关键词获取搜索结果
     */
    @WupRsp(classes = GetResultByKeyWordRsp.class, keys = "tRsp")
    NSCall<GetResultByKeyWordRsp> getResultByKeyWord(@WupReq("tReq") GetResultByKeyWordReq tReq);


    /**
     * 同步anchor到es
     */
    @WupRsp(classes = SyncAnchorByKeyWordRsp.class, keys = "tRsp")
    NSCall<SyncAnchorByKeyWordRsp> syncAnchorByKeyWord(@WupReq("tReq") SyncAnchorByKeyWordReq tReq);


    /**
     * 根据关键词获取联想词
     */
    @WupRsp(classes = GetAssociateKeyWordRsp.class, keys = "tRsp")
    NSCall<GetAssociateKeyWordRsp> getAssociateKeyWord(@WupReq("tReq") GetAssociateKeyWordReq tReq);


    /**
     * 根据关键词获取热搜
     */
    @WupRsp(classes = GetTrendWordRsp.class, keys = "tRsp")
    NSCall<GetTrendWordRsp> getTrendWords(@WupReq("tReq") GetTrendWordReq tReq);


    /**
     * 根据关键词获取任务
     */
    @WupRsp(classes = GetTaskByKeyWordRsp.class, keys = "tRsp")
    NSCall<GetTaskByKeyWordRsp> getTaskByKeyWord(@WupReq("tReq") GetTaskByKeyWordReq tReq);
}
