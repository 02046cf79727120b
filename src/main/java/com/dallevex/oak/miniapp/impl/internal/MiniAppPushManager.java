/*
 * Receives push packets from PushService, decodes the two developer-extension message push types
 * into Message objects, and acts on them. The singleton is added with onRegister and removed with
 * onUnregister. Between these calls, onPush decodes, onReceivedMessage drops messages that lack a
 * body, a header or an event, and doProcessMessage handles "ext_close". For "ext_close" it records
 * the offline access types in MiniAppStateManager and posts a MiniAppOffline event on EventBus.
 * Every message that reaches doProcessMessage is then forwarded to the MiniAppProxy push handler,
 * unless the "ext_close" handling throws first.
 */
package com.dallevex.oak.miniapp.impl.internal;

import android.text.TextUtils;

import com.duowan.DEV.Message;
import com.duowan.taf.jce.JceInputStream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.PushService;
import com.dallevex.oak.miniapp.net.SecPackType;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * 小程序推送接收管理
 */
public class MiniAppPushManager implements PushService.IPushWatcher {

    private static final String TAG = "MiniAppPushManager";
    private static final Gson GSON = new Gson();

    public static MiniAppPushManager getInstance() {
        return Holder.INSTANCE;
    }

    private MiniAppPushManager() {
    }

    public void onRegister() {
        PushService.getInstance().register(this);
    }

    public void onUnregister() {
        PushService.getInstance().unregister(this);
    }

    @Override
    public void onPush(int uri, byte[] data) {
        switch (uri) {
            // Both push types share the same decoding and handling; any other uri is ignored.
            case SecPackType.kSecPackTypeDevExtMessagePush:
            case SecPackType.kSecPackTypeDevExtMessageSystem: {
                Message message = null;
                // The message is assigned before readFrom, so it is still passed on even when
                // decoding throws; the body and header check in onReceivedMessage then decides
                // whether it is used.
                try {
                    message = new Message();
                    JceInputStream is = new JceInputStream(data);
                    message.readFrom(is);
                } catch (Exception e) {
                    HyExtLogger.error(TAG, "%s", e);
                }
                if (message != null) {
                    onReceivedMessage(message);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    private void onReceivedMessage(Message message) {
        if (message.body == null || message.header == null) {
            return;
        }
        String event = message.body.event;
        if (TextUtils.isEmpty(event)) {
            HyExtLogger.error(TAG, "event not support yet");
            return;
        }
        // Any exception from processing, including a JSON parse error in the content, is logged
        // and ends handling of this message, so the proxy forward is skipped too.
        try {
            doProcessMessage(event, message);
        } catch (Exception exp) {
            HyExtLogger.error(TAG, "ProcessError:\n%s", exp);
        }
    }

    private void doProcessMessage(final String event, Message message) {
        if ("ext_close".equals(event)) {
            String extUuid = message.header.extUuid;
            Map<String, Object> content = getContent(message);
            String extVersionType = parseString(content, "extVersionType");
            // extVersionType is a comma-separated list of integers, so "1,2" gives {1,2}. Parsing
            // stops at the first bad piece and keeps earlier values, so "1,x,3" gives {1}. An
            // absent field leaves the set empty, and the empty set is still stored.
            Set<Integer> set = new HashSet<>();
            if (extVersionType != null) {
                try {
                    String[] arr = extVersionType.split(",");
                    for (String str : arr) {
                        set.add(Integer.parseInt(str));
                    }
                } catch (Exception e) {
                    HyExtLogger.debug(TAG, "%s", e);
                }
            }
            String msg = parseString(content, "msg");
            // Offline state is stored before the event is posted, so subscribers that query
            // isOffline while handling the event already see the new set.
            MiniAppStateManager.getInstance().markOffline(extUuid, set);
            EventBus.getDefault().post(new HyExtEvent.MiniAppOffline(extUuid, msg, set));
        } else if ("ext_component_text_notice".equals(event)) {
            // no local handling
        } else if ("ext_component_status_notice".equals(event)) {
            // no local handling
        }
        //响应扩展处理推送
        MiniAppProxy.getPushMessage().onMessage(message);
    }

    /**
     * Parses body.content as a JSON object into a map, in which Gson gives JSON numbers as Double.
     * A null content yields a null map, and parseString then returns null for every key.
     */
    private Map<String, Object> getContent(Message message) {
        String content = message.body.content;
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        return GSON.fromJson(content, type);
    }

    /**
     * Returns -1 for a missing key, a non-numeric value or a null map. Double values are
     * truncated, so 3.7 gives 3.
     */
    private static int parseInt(Map<String, Object> map, String name) {
        try {
            Object value = map.get(name);
            if (value == null) {
                return -1;
            }
            if (value instanceof Double) {
                return ((Double) value).intValue();
            }
            if (value instanceof Integer) {
                return ((Integer) value);
            }
            return (Integer) value;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns null for a missing key, a non-string value or a null map, because the lookup and
     * cast failures are caught.
     */
    private static String parseString(Map<String, Object> map, String name) {
        try {
            Object value = map.get(name);
            if (value == null) {
                return null;
            }
            return (String) value;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The instance is created on the first getInstance call, and class initialization ensures it
     * is created only once.
     */
    private static class Holder {
        private static final MiniAppPushManager INSTANCE = new MiniAppPushManager();
    }
}
