/*
 * Holds the event payload classes for the mini app code. Most are plain value holders:
 * list-request results, landscape show and hide, offline and status notices, player-state observer
 * changes and message subscriptions. The BaseMiniAppEvent subclasses can be filtered by receivers
 * through isMatch. Only DispatchTouchEvent has behaviour of its own, resolving or rejecting the
 * React Native promise it was built with.
 */
package com.dallevex.oak.miniapp.legacy;

import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.Set;

public class HyExtEvent {

    /**
     * Carries only whether the list request succeeded, not the list itself.
     */
    public static class RequestMiniAppList {
        public final boolean bSuccess;

        public RequestMiniAppList(boolean success) {
            bSuccess = success;
        }
    }

    public static class OpenLandscapeMiniApp {
        public final ExtMain  oExtMain;
        public final String   sExtType;
        public final boolean isLandscape;

        /**
         * The two-argument form sets isLandscape to true.
         */
        public OpenLandscapeMiniApp(ExtMain extMain, String extType) {
            this(extMain, extType, true);
        }

        public OpenLandscapeMiniApp(ExtMain extMain, String extType, boolean isLandscape) {
            oExtMain = extMain;
            sExtType = extType;
            this.isLandscape=isLandscape;
        }

    }

    public static class HideLandscapeMiniApp {
        public final ExtMain oExtMain;
        public final String  sExtType;

        public HideLandscapeMiniApp(ExtMain extMain, String extType) {
            oExtMain = extMain;
            sExtType = extType;
        }
    }

    public static class MiniAppOffline {

        /**
         * These notices identify the mini app by a uuid string rather than a MiniAppInfo. They do
         * not extend BaseMiniAppEvent and have no isMatch; their fields are public and mutable.
         */
        public String       extUuid;
        public String       msg;
        public Set<Integer> versionTypeSet; //下线的版本

        public MiniAppOffline(String extUuid, String msg, Set<Integer> versionTypeSet) {
            this.extUuid = extUuid;
            this.msg = msg;
            this.versionTypeSet = versionTypeSet;
        }
    }

    public static class MiniAppStatusNotice {

        public String extUuid;
        public int    triggerTime; //触发时长
        public String componentTypeTags; //组件标签，标识是哪种类型的组件
        public int    isCountDown; //是否是倒计时
        public int    isCornerMark; //是否是角标
        public String cornerMarkUrl; //角标地址
        public int    countDown; //倒计时时长
        public int    serverCurrentTime; //服务器当前时间
        public int    showFlag; //展示状态

        /**
         * The parameter order differs from the field order: countDown follows isCountDown
         * directly, ahead of isCornerMark and cornerMarkUrl. Positional callers must follow this
         * list, not the field declarations.
         */
        public MiniAppStatusNotice(String extUuid, int triggerTime,
                                   String componentTypeTags, int isCountDown,
                                   int countDown, int isCornerMark,
                                   String cornerMarkUrl, int serverCurrentTime, int showFlag) {
            this.extUuid = extUuid;
            this.triggerTime = triggerTime;
            this.componentTypeTags = componentTypeTags;
            this.isCountDown = isCountDown;
            this.countDown = countDown;
            this.isCornerMark = isCornerMark;
            this.cornerMarkUrl = cornerMarkUrl;
            this.serverCurrentTime = serverCurrentTime;
            this.showFlag = showFlag;
        }
    }

    public static class MiniAppShowComponentNotice {

        public String extUuid;
        public String componentTypeTags; //组件标签，标识是哪种类型的组件
        public String tips;

        public MiniAppShowComponentNotice(String extUuid, String componentTypeTags, String tips) {
            this.extUuid = extUuid;
            this.componentTypeTags = componentTypeTags;
            this.tips = tips;
        }
    }

    public static class MiniAppPopupShowFlag {

        public String extUuid;
        public int    showFlag;         //展示状态

        public MiniAppPopupShowFlag(String extUuid, int showFlag) {
            this.extUuid = extUuid;
            this.showFlag = showFlag;
        }
    }


    /**
     * 触发 MiniAppContainer 盒子变化监听器
     */
    public static class TriggerMiniAppContainerLayoutChangeListener extends BaseMiniAppEvent {
        public TriggerMiniAppContainerLayoutChangeListener(MiniAppInfo miniAppInfo) {
            super(miniAppInfo);
        }
    }

    /**
     * Stores the orientation string, the screen size and the landscape flag exactly as given.
     * Receivers pick out their own mini app through the inherited isMatch.
     */
    public static class MiniAppContainerLayoutChanged extends BaseMiniAppEvent {
        public final String  sOrientation;
        public final int     iScreenWidth;
        public final int     iScreenHeight;
        public final boolean isLandscape;

        public MiniAppContainerLayoutChanged(MiniAppInfo miniAppInfo,
                                             String orientation,
                                             int screenWidth,
                                             int screenHeight,
                                             boolean isLandscape) {
            super(miniAppInfo);
            sOrientation = orientation;
            iScreenWidth = screenWidth;
            iScreenHeight = screenHeight;
            this.isLandscape = isLandscape;
        }
    }

    /**
     * The promise travels with the event so that whichever receiver applies the layout can settle
     * it; nothing in this class resolves or rejects it.
     */
    public static class MiniAppPopupSetLayout extends BaseMiniAppEvent {
        public final ReadableMap oLayoutParams;
        public final Promise     oPromise;

        public MiniAppPopupSetLayout(MiniAppInfo miniAppInfo, ReadableMap layoutParams,
                                     Promise promise) {
            super(miniAppInfo);
            oLayoutParams = layoutParams;
            oPromise = promise;
        }
    }

    /**
     * Carries only an addrId, whereas the remove and add events below pair an event name with it.
     */
    public static class RemoveAllPlayerStateObserver {
        public final int mAddrId;

        public RemoveAllPlayerStateObserver(int addrId) {
            mAddrId = addrId;
        }
    }

    public static class RemovePlayerStateObserver {
        public final String mEventName;
        public final int    mAddrId;

        public RemovePlayerStateObserver(String eventName, int addrId) {
            mEventName = eventName;
            mAddrId = addrId;
        }
    }

    public static class AddPlayerStateObserver {

        public final String mEventName;
        public final int    mAddrId;

        public AddPlayerStateObserver(String eventName, int addrId) {
            mEventName = eventName;
            mAddrId = addrId;
        }
    }


    /**
     * Targets a mini app by uuid string, like the notice classes, rather than by MiniAppInfo.
     */
    public static class MiniAppContainerGesture {
        public final String  sExtUuid;
        public final boolean bDisable;

        public MiniAppContainerGesture(String sExtUuid, boolean bDisable) {
            this.sExtUuid = sExtUuid;
            this.bDisable = bDisable;
        }
    }

    /**
     * OnAppear and OnDisappear carry nothing beyond the inherited MiniAppInfo, so the class itself
     * is what tells them apart.
     */
    public static class OnAppear extends BaseMiniAppEvent {
        public OnAppear(MiniAppInfo miniAppInfo) {
            super(miniAppInfo);
        }
    }

    public static class OnDisappear extends BaseMiniAppEvent {
        public OnDisappear(MiniAppInfo miniAppInfo) {
            super(miniAppInfo);
        }
    }

    /**
     * event names the gesture; SINGLE_TAP and DOUBLE_TAP are the only values defined here.
     */
    public static class DispatchTouchEvent {

        public static final int SINGLE_TAP = 1;
        public static final int DOUBLE_TAP = 2;

        public final int     event;
        /**
         * x, y and promise have package access, so code outside this package can read the gesture
         * type but not the coordinates.
         */
        final         double x;
        final         double y;
        final         Promise promise;

        public DispatchTouchEvent(int event, double x, double y, Promise promise) {
            this.event = event;
            this.x = x;
            this.y = y;
            this.promise = promise;
        }

        /**
         * With a null promise, both success and failed do nothing.
         */
        public void success() {
            if (promise != null) {
                promise.resolve(null);
            }
        }

        public void failed(int code, String msg) {
            if (promise != null) {
                // The int code is turned into the string code the promise expects; for example, 3
                // becomes "3".
                promise.reject("" + code, msg);
            }
        }

    }

    /**
     * Pairs an event name with a uri; OffWupMessage below carries the same pair.
     */
    public static class OnWupMessage {
        public final String eventName;
        public final String uri;

        public OnWupMessage(String eventName, String uri) {
            this.eventName = eventName;
            this.uri = uri;
        }
    }

    public static class OffWupMessage {
        public final String eventName;
        public final String uri;

        public OffWupMessage(String eventName, String uri) {
            this.eventName = eventName;
            this.uri = uri;
        }
    }
}
