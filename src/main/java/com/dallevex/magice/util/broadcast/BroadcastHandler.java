/*
 * Receives long-link pushes, decodes each into a Jce message, republishes selected ones on the
 * event bus, and manages push group subscriptions. init attaches mPushListener. From then on,
 * onPush first lets intercept handle one URI, then asks NoticeDispatch for the message class,
 * instantiates it reflectively, reads push.sMsg into it and passes it to handleEvent, which posts
 * it only for whitelisted URIs. Link state changes are republished as LinkStateChangeEvent.
 * register(long) and unRegister(long) share registerIds, which remembers the channel list sent for
 * each numeric group so that list can later be unsubscribed.
 */
package com.dallevex.magice.util.broadcast;

import android.util.LongSparseArray;

import com.duowan.HUYA.OnAccountClosedEvent;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;

public class BroadcastHandler {
    private static final String TAG = "LiveBroadcastHandler";
    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance; callers reach it through getInstance.
     */
    private static final BroadcastHandler mInstance = new BroadcastHandler();
    /**
     * Registration results are only logged; nothing is retried or reported back to callers.
     */
    private NSRegisterApi.RegisterPushMsgListener mRegisterPushMsgListener = new NSRegisterApi.RegisterPushMsgListener() {

        @Override
        public void onRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
            KLog.info(TAG,"onRegisterSucceed " + registResultInfo);
        }

        @Override
        public void onRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
            KLog.info(TAG,"onRegisterFailed " + registResultInfo);
        }
    };

    NSRegisterApi.UnRegisterPushMsgListener mUnRegisterPushMsgListener = new NSRegisterApi.UnRegisterPushMsgListener() {
        @Override
        public void onUnRegisterSucceed(NSRegisterApi.RegistResultInfo registResultInfo) {
            KLog.info(TAG,"onUnRegisterSucceed " + registResultInfo);
        }

        @Override
        public void onUnRegisterFailed(NSRegisterApi.RegistResultInfo registResultInfo) {
            KLog.info(TAG,"onUnRegisterFailed " + registResultInfo);
        }
    };

    /**
     * Returns true when the push is fully handled here, which tells onPush to skip decoding; for
     * this URI a fresh OnAccountClosedEvent is posted without reading the payload.
     */
    private boolean intercept(NSLongLinkApi.HySignalMessage push) {
        if (push.iUri == 10220052) {
            EventBusManager.post(new OnAccountClosedEvent());
            return true;
        }
        return false;
    }

    NSLongLinkApi.PushListener mPushListener = new NSLongLinkApi.PushListener() {
        @Override
        public void onLinkStateChange(int i) {
            KLog.info(TAG, "onLinkStateChange status = " + i);
            EventBusManager.post(new LinkStateChangeEvent(i));
        }

        @Override
        public void onPush(NSLongLinkApi.HySignalMessage push) {
            if (intercept(push)) return;

            // A null class means the URI has no known message type, and the push is dropped below.
            Class clazz = NoticeDispatch.getClassFromUri(push.iUri);
            KLog.info(TAG, "onPush iUri = " + push.iUri + ", class:" + clazz);

            JceStruct jceStruct = null;
            if (clazz != null) {
                try {
                    // Needs an accessible no-argument constructor; if reflection fails, the error
                    // is logged and jceStruct stays null. Only these two reflection exceptions are
                    // caught here.
                    jceStruct = (JceStruct) clazz.newInstance();
                    jceStruct.readFrom(new JceInputStream(push.sMsg));
                } catch (IllegalAccessException | InstantiationException e) {
                    KLog.error(TAG, "onPush ", e);
                }
            }
            if (jceStruct == null) {
                return;
            }
            handleEvent(push.iUri,jceStruct);
        }
    };

    /**
     * Maps each numeric group id to the channel list last subscribed for it; put replaces any
     * earlier list for the same id.
     */
    LongSparseArray<ArrayList<String>> registerIds = new LongSparseArray<>();

    private BroadcastHandler() {
    }

    public static BroadcastHandler getInstance() {
        return mInstance;
    }

    /**
     * No push reaches this handler until this runs, because the listener is attached only here.
     */
    public void init() {
        NS.get(NSLongLinkApi.class).addPushListener(mPushListener);
    }

    /**
     * Unsubscribes any list stored earlier for this id first, then subscribes a one-element list;
     * for groupId 42 the channel name is "magics:42".
     */
    public void register(long groupId){
        unRegister(groupId);
        ArrayList<String> strings = new ArrayList<>(1);
        strings.add("magics:" + groupId);
        registerIds.put(groupId, strings);
        register(strings);
    }

    /**
     * The list must be non-empty, since get(0) in the log call throws on an empty list.
     */
    public void register(ArrayList<String> groupId){
        KLog.info(TAG, "register groupId ： " + groupId.get(0));
        NS.get(NSRegisterApi.class).registerGroup(groupId, mRegisterPushMsgListener);
    }

    /**
     * An id never passed to register(long) has no stored list, and the call does nothing.
     */
    public void unRegister(long groupId){
        ArrayList<String> ids = registerIds.get(groupId);
        if (ids != null) {
            unRegister(ids);
        }
    }

    public void unRegister(ArrayList<String> groupId){
        KLog.info(TAG, "unRegister groupId ： " + groupId.get(0));
        NS.get(NSRegisterApi.class).unRegisterGroup(groupId, mUnRegisterPushMsgListener);
    }

    /**
     * Called only after a successful decode, so jceStruct is non-null here.
     */
    private void handleEvent(int event, JceStruct jceStruct) {
        KLog.info(TAG, "handleEvent : " + event);
        // Only these URIs are forwarded on the event bus; all others are dropped.
        switch (event) {
            case 1009:
            case NoticeDispatch._EUriAudienceReceiveStartMsg:
            case NoticeDispatch._EUriAudienceReceiveFinishMsg:
            case 40000:
            case 40100:
            case 1220000:
            case 1112:
            case 1113:
            case 1100:
            case 1101:
            case 1102:
            case 1103:
            case 1105:
            case 1106:
            case 1107:
            case 1108:
            case 1109:
            case 1110:
                EventBusManager.post(jceStruct);
                break;
            // All three case groups post the same way, so a new URI can go in any of them; it must
            // also resolve to a class in NoticeDispatch, or onPush drops it before it gets here.
            case 2100:
            case 2101:
            case 2102:
            case 2103:
                EventBusManager.post(jceStruct);
                break;
            case 3001:
            case 3002:
            case 3003:
            case 3004:
            case 3005:
            case 3006:
            case 3007:
            case 3008:
                EventBusManager.post(jceStruct);
                break;
            default:
        }
    }
}
