/*
 * Gets a JSON Web Token for an extension and caches it per extension uuid until shortly before it
 * expires. getJWT answers from the cache when a live entry exists. Otherwise it removes the entry
 * and requests a new token, which onResponse stores with the current elapsed-realtime clock before
 * passing it on.
 */
package com.dallevex.oak.miniapp.core;

import android.os.SystemClock;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtQuery.ExtMain;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JsonWebTokenManager {

    /**
     * Safety margin in milliseconds: a token counts as expired 5 seconds before its real expiry.
     */
    private static final int THRESHOLD = 5 * 1000;
    private final Object mJwtCacheLock = new Object();
    private final Map<String, JwtCacheEntry> mJwtCache = Collections.synchronizedMap(new HashMap<>());

    private static class Holder {
        private static final JsonWebTokenManager INSTANCE = new JsonWebTokenManager();
    }

    public static JsonWebTokenManager getInstance() {
        return JsonWebTokenManager.Holder.INSTANCE;
    }

    private JsonWebTokenManager() {
    }

    public void getJWT(ExtMain extMain, GetJwtCallback callback) {
        String uuid = extMain.extUuid;
        // The lookup, the removal and the start of the request run under one lock, and the reply
        // is stored under the same lock.
        synchronized (mJwtCacheLock) {
            if (mJwtCache.containsKey(uuid)) {
                JwtCacheEntry cacheEntry = mJwtCache.get(uuid);
                if (cacheEntry != null && !cacheEntry.isExpired()) {
                    callback.onSuccess(cacheEntry.jwt);
                    return;
                }
            }
            mJwtCache.remove(uuid);
            doRequestJwt(extMain, callback);
        }
    }

    private synchronized void doRequestJwt(ExtMain info, GetJwtCallback callback) {
        GetJWTReq req = new GetJWTReq();
        req.appId = info.authorAppId;
        req.extUuid = info.extUuid;
        req.pid = MiniAppProxy.getLiveInfo().getAnchorId();
        req.roomId = MiniAppProxy.getLiveInfo().getRoomId();
        NetService.getJWT(req, new RequestCallback<GetJWTReq, GetJWTResp>() {
            @Override
            public void onResponse(GetJWTReq req, GetJWTResp resp) {
                // Only result 0 is cached; other codes go to the caller with the server message
                // and no exception.
                if (resp.response.res == 0) {
                    synchronized (mJwtCacheLock) {
                        mJwtCache.put(info.extUuid, new JwtCacheEntry(SystemClock.elapsedRealtime(), resp.expire, resp.jwt));
                        callback.onSuccess(resp.jwt);
                    }
                } else {
                    callback.onError(resp.response.res, resp.response.msg, null);
                }
            }

            @Override
            public void onError(GetJWTReq req, Exception e) {
                // Network failures are reported with code -1.
                callback.onError(-1, "request getJWT failed", e);
            }
        });
    }

    public interface GetJwtCallback {
        void onSuccess(String jwt);

        void onError(int errCode, String errMsg, Exception e);
    }

    private static class JwtCacheEntry {
        /**
         * last is elapsedRealtime when the entry is stored, in milliseconds. expire is multiplied
         * by 1000 in isExpired, so it is taken as seconds.
         */
        long last;
        long expire;
        String jwt;

        JwtCacheEntry(long last, long expire, String jwt) {
            this.last = last;
            this.expire = expire;
            this.jwt = jwt;
        }

        boolean isExpired() {
            // Example: with last=100000 and expire=60, the entry expires once now passes 100000 +
            // 60000 - 5000 = 155000. elapsedRealtime is not affected by wall-clock changes.
            return last + expire * 1000 - THRESHOLD < SystemClock.elapsedRealtime();
        }
    }
}
