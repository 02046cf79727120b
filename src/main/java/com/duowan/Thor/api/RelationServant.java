/*
 * Maps eleven relation calls of the remote servant tob_publicui onto Java methods: subscribing and
 * unsubscribing anchors, listing fellows, sub-channels and subscribed anchors, reading a relation
 * or a channel's subscription count, and switching reminders and channel subscriptions. Every
 * method uses the same mapping. Its single request is bound to tReq, its one declared response
 * class is paired with tRsp, and the call returns an NSCall typed by that response. UserServant
 * carries the same servant name, so the calls of that one servant are split across the two
 * interfaces.
 */
package com.duowan.Thor.api;

import com.duowan.Thor.DisableAnchorReminderReq;
import com.duowan.Thor.DisableAnchorReminderRsp;
import com.duowan.Thor.EnableAnchorReminderReq;
import com.duowan.Thor.EnableAnchorReminderRsp;
import com.duowan.Thor.GetChannelSubCountReq;
import com.duowan.Thor.GetChannelSubCountRsp;
import com.duowan.Thor.GetFellowsListReq;
import com.duowan.Thor.GetFellowsListRsp;
import com.duowan.Thor.GetRelationReq;
import com.duowan.Thor.GetRelationRsp;
import com.duowan.Thor.GetSubChannelListReq;
import com.duowan.Thor.GetSubChannelListRsp;
import com.duowan.Thor.GetSubscribedAnchorListReq;
import com.duowan.Thor.GetSubscribedAnchorListRsp;
import com.duowan.Thor.SetChannelReminderReq;
import com.duowan.Thor.SetChannelReminderRsp;
import com.duowan.Thor.SetChannelSubscribeReq;
import com.duowan.Thor.SetChannelSubscribeRsp;
import com.duowan.Thor.SubscribeAnchorReq;
import com.duowan.Thor.SubscribeAnchorRsp;
import com.duowan.Thor.UnsubscribeAnchorReq;
import com.duowan.Thor.UnsubscribeAnchorRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("tob_publicui")
public interface RelationServant {
    /**
     * Subscribing and unsubscribing are two separate calls, each with its own request and response
     * types, and the method names are kept exactly as declared.
     */
    @WupRsp(classes = {SubscribeAnchorRsp.class}, keys = {"tRsp"})
    NSCall<SubscribeAnchorRsp> subscribeAnchor(@WupReq("tReq") SubscribeAnchorReq req);

    @WupRsp(classes = {UnsubscribeAnchorRsp.class}, keys = {"tRsp"})
    NSCall<UnsubscribeAnchorRsp> unsubscriebeAnchor(@WupReq("tReq") UnsubscribeAnchorReq req);

    @WupRsp(classes = {GetFellowsListRsp.class}, keys = {"tRsp"})
    NSCall<GetFellowsListRsp> getFellowsList(@WupReq("tReq") GetFellowsListReq req);

    @WupRsp(classes = {GetSubChannelListRsp.class}, keys = {"tRsp"})
    NSCall<GetSubChannelListRsp> getSubChannelList(@WupReq("tReq") GetSubChannelListReq req);

    /**
     * Reminders for an anchor are turned on and off through two distinct calls, whereas the
     * channel-level reminder and subscription below each use a single set call.
     */
    @WupRsp(classes = {EnableAnchorReminderRsp.class}, keys = {"tRsp"})
    NSCall<EnableAnchorReminderRsp> enableAnchorReminder(@WupReq("tReq") EnableAnchorReminderReq req);

    @WupRsp(classes = {DisableAnchorReminderRsp.class}, keys = {"tRsp"})
    NSCall<DisableAnchorReminderRsp> disableAnchorReminder(@WupReq("tReq") DisableAnchorReminderReq req);

    @WupRsp(classes = {GetSubscribedAnchorListRsp.class}, keys = {"tRsp"})
    NSCall<GetSubscribedAnchorListRsp> getSubscribedAnchorList(@WupReq("tReq") GetSubscribedAnchorListReq req);

    @WupRsp(classes = {GetRelationRsp.class}, keys = {"tRsp"})
    NSCall<GetRelationRsp> getRelation(@WupReq("tReq") GetRelationReq req);

    /**
     * getChannelSubCount reads a count for a channel, while getSubscribedAnchorList above returns
     * a list; the two use unrelated response types.
     */
    @WupRsp(classes = {GetChannelSubCountRsp.class}, keys = {"tRsp"})
    NSCall<GetChannelSubCountRsp> getChannelSubCount(@WupReq("tReq") GetChannelSubCountReq req);

    @WupRsp(classes = {SetChannelReminderRsp.class}, keys = {"tRsp"})
    NSCall<SetChannelReminderRsp> setChannelReminder(@WupReq("tReq") SetChannelReminderReq req);

    @WupRsp(classes = {SetChannelSubscribeRsp.class}, keys = {"tRsp"})
    NSCall<SetChannelSubscribeRsp> setChannelSubscribe(@WupReq("tReq") SetChannelSubscribeReq req);
}
