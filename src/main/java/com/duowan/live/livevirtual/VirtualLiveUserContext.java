/*
 * Static holder for a provider that supplies the current UserId. getUid reads its lUid field, and
 * logs an error and returns 0 when no provider is set or the provider yields null.
 */
package com.duowan.live.livevirtual;

import com.duowan.HUYA.UserId;
import com.duowan.auk.util.L;

/**
 * 获取用户的{@link com.duowan.HUYA.UserId}
 */
public class VirtualLiveUserContext {
    private static final String TAG = "VirtualLiveUserContext";
    /**
     * Static and package-private, so one provider is shared across the process; it is set through
     * setProvider.
     */
    static VirtualLiveUserContextProvider provider;

    public static UserId getUserId() {
        if (provider != null) {
            return provider.getUserId();
        }
        return null;
    }

    public static long getUid() {
        UserId userId = getUserId();
        if (null == userId) {
            L.error(TAG, "UserId is null");
            return 0L;
        }
        return userId.lUid;
    }

    public interface VirtualLiveUserContextProvider {

        UserId getUserId();
    }

    public static VirtualLiveUserContextProvider getProvider() {
        return provider;
    }

    public static void setProvider(VirtualLiveUserContextProvider provider) {
        VirtualLiveUserContext.provider = provider;
    }
}
