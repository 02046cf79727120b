/*
 * Dispatches cloud game start events to a strongly held IVirtualStartCallBack and a weakly held
 * IVirtualStartCallBackBase. Start errors, upstream status notices and UE image data go to the
 * strong listener first, then the weak one. Start success, bad network and restart go only to the
 * strong one. Missing listeners are skipped, so dispatching before any setter does nothing.
 */
package com.dallevex.live.virtual3d.virtualimage.delegate;

import com.dallevex.live.virtual3d.session.callback.IVirtualStartCallBack;
import com.dallevex.live.virtual3d.session.callback.IVirtualStartCallBackBase;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageInterface;
import com.dallevex.live.virtual3d.virtualimage.event.VirtualUpStreamStatusNoticeArk;

import java.lang.ref.WeakReference;

public class VirtualStartCallBackManager {

    /**
     * Held by a strong reference, so it stays reachable until another setImpl call replaces it,
     * including with null.
     */
    private static IVirtualStartCallBack impl;

    /**
     * 弱引用持有的回调
     */
    private static WeakReference<IVirtualStartCallBackBase> weakImpl;

    public static void setImpl(IVirtualStartCallBack mImpl) {
        impl = mImpl;
    }

    /**
     * Each call wraps a new WeakReference, so only the latest weak listener is notified. Once it
     * is garbage collected, or if null was passed, get returns null and dispatch skips it.
     */
    public static void setWeakImpl(IVirtualStartCallBackBase mWeakImpl) {
        weakImpl = new WeakReference<>(mWeakImpl);
    }


    public static void onHandleStartCloudGameError(VirtualImageInterface.StartCloudGameError event) {
        if (impl != null) {
            impl.onHandleStartCloudGameError(event);
        }
        // Reads the referent once into a local, so the null check and the call use the same object
        // even if collection happens in between.
        IVirtualStartCallBackBase weak = weakImpl != null ? weakImpl.get() : null;
        if(weak != null){
            weak.onHandleStartCloudGameError(event);
        }
    }

    public static void onHandleStartCloudGameSuccess(VirtualImageInterface.StartCloudGameSuccess event) {
        if (impl != null) {
            impl.onHandleStartCloudGameSuccess(event);
        }
    }

    public static void onHandleUpStreamNotice(VirtualUpStreamStatusNoticeArk event) {
        if (impl != null) {
            impl.onHandleUpStreamNotice(event);
        }
        IVirtualStartCallBackBase weak = weakImpl != null ? weakImpl.get() : null;
        if(weak != null){
            weak.onHandleUpStreamNotice(event);
        }
    }

    public static void onHandleBadNetWork(VirtualImageInterface.BadNetWorkJudgeByHeartTime event) {
        if (impl != null) {
            impl.onHandleBadNetWork(event);
        }
    }

    public static void onHandleUEImageData(VirtualImageInterface.GetVirtualUE4ImageListEvent event) {
        if (impl != null) {
            impl.onHandleUEImageData(event);
        }
        IVirtualStartCallBackBase weak = weakImpl != null ? weakImpl.get() : null;
        if(weak != null){
            weak.onHandleUEImageData(event);
        }
    }

    /**
     * 重启云游戏
     */
    public static void onHandleReStartCloudGame(VirtualImageInterface.RestartCloudGame event) {
        if (impl != null) {
            impl.onHandleReStartCloudGame(event);
        }
    }
}
