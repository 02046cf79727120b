/*
 * Holds shared mini-app state in a process-wide singleton. One part records which access types of
 * each mini app are offline, written by markOffline and read by isOffline. The other is a bindable
 * map of panel visibility per MiniAppInfo: setVisibleChanged publishes changes, isVisible reads
 * them, and bindVisibleState and unbindVisibleState attach and detach observers. clearState resets
 * both parts.
 */
package com.dallevex.oak.miniapp.impl.internal;

import com.dallevex.mtp.utils.bind.DependencyProperty;
import com.dallevex.mtp.utils.bind.ViewBinder;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.binding.BindUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * HyExt模块状态管理工具
 */

public class MiniAppStateManager {

    /**
     * Maps a mini-app uuid to the set of access-type codes marked offline; it is a plain HashMap
     * with no synchronization.
     */
    private final HashMap<String, Set<Integer>> mOfflineExtAppMap = new HashMap<>();

    private final DependencyProperty<Map<MiniAppInfo, Boolean>> mHyExtPanelVisible = new DependencyProperty<>();

    public static MiniAppStateManager getInstance() {
        return Holder.INSTANCE;
    }

    private MiniAppStateManager() {
    }

    /**
     * 某个小程序的某接入方式是否已经下架了
     *
     * @param extUuid 小程序的uuid
     * @param uri     接入方式
     */
    public boolean isOffline(String extUuid, int uri) {
        if (!mOfflineExtAppMap.containsKey(extUuid)) {
            return false;
        }
        Set<Integer> set = mOfflineExtAppMap.get(extUuid);
        // A uuid stored with a null set counts as not offline.
        return set != null && set.contains(uri);
    }

    /**
     * 标记小程序某些接入方式已下线
     *
     * @param extUuid 小程序的uuid
     * @param set     接入方式对应的集合
     */
    public void markOffline(String extUuid, Set<Integer> set) {
        // Replaces any previous set for this uuid rather than merging: marking {1} and then {2}
        // leaves only {2}.
        mOfflineExtAppMap.put(extUuid, set);
    }

    /**
     * 监听扩展面板可见状态变更响应
     */
    public <V> void bindVisibleState(V target, ViewBinder<V, Map<MiniAppInfo, Boolean>> binder) {
        BindUtil.binding(target, mHyExtPanelVisible, binder);
    }

    /**
     * 取消监听扩展面板可见状态变更响应
     */
    public <V> void unbindVisibleState(V target) {
        BindUtil.unbinding(target, mHyExtPanelVisible);
    }

    public void setVisibleChanged(MiniAppInfo miniAppInfo, boolean visible) {
        Map<MiniAppInfo, Boolean> map = mHyExtPanelVisible.get();
        if (map == null) {
            map = new HashMap<>(5);
        }
        // Copies into a new map instead of editing the current one, so the property's existing
        // value is never modified in place and set() receives a different instance.
        Map<MiniAppInfo, Boolean> result = new HashMap<>(map);
        result.put(miniAppInfo, visible);
        mHyExtPanelVisible.set(result);
    }

    public boolean isVisible(MiniAppInfo minniAppInfo) {
        Map<MiniAppInfo, Boolean> map = mHyExtPanelVisible.get();
        if (map != null && map.containsKey(minniAppInfo)) {
            Boolean value = map.get(minniAppInfo);
            if (value != null) {
                return value;
            }
        }
        // An unknown MiniAppInfo, or no map set yet, reads as not visible.
        return false;
    }

    public void clearState() {
        mOfflineExtAppMap.clear();
        mHyExtPanelVisible.reset();
    }

    private static class Holder {
        private static final MiniAppStateManager INSTANCE = new MiniAppStateManager();
    }
}
