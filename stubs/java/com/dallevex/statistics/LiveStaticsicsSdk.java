/*
 * Stand-in for the statistics SDK. Events are not sent to a statistics service: each one is
 * written to the system log (tag "Statistics") with the reporter, the user, the current live
 * room's common fields and its properties, once the user has allowed statistics. Called members only.
 */
package com.dallevex.statistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.dallevex.statistics.core.StatisticsContent;
import com.dallevex.statistics.core.StatisticsOption;
import com.dallevex.statistics.core.StatisticsUidProvider;

import java.util.Map;

/**
 * init keeps the Application, the option and the uid provider, and settles the privacy flag: if
 * the flag was already allowed in memory, init saves it; otherwise it loads the saved value. Every
 * report goes through write, which drops the report until the flag is true.
 * registerActivityLifecycleMonitor needs init to have run first, because it registers on the
 * stored Application.
 */
public class LiveStaticsicsSdk {

    private static final String TAG = "Statistics";
    private static final String SP_NAME = "statistics_sdk";
    private static final String KEY_PRIVACY = "privacy_authority";

    /** The fields every event of the current live room or replay carries. */
    public interface LiveCommonFieldProvider {
        Map<String, String> getLiveCommonField();
    }

    private static Application sApplication;
    private static StatisticsOption sOption;
    private static StatisticsUidProvider sUidProvider;
    private static String sSguid = "";
    private static LiveCommonFieldProvider sLiveFields;
    private static volatile boolean sPrivacyAuthority;
    private static long sChannelStart;

    public static synchronized void init(Context context, StatisticsOption option, StatisticsUidProvider uidProvider) {
        sApplication = (Application) context.getApplicationContext();
        sOption = option;
        sUidProvider = uidProvider;
        SharedPreferences sp = sApplication.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if (sPrivacyAuthority) {
            sp.edit().putBoolean(KEY_PRIVACY, true).apply();
        } else {
            sPrivacyAuthority = sp.getBoolean(KEY_PRIVACY, false);
        }
    }

    public static void setPrivacyAuthority(boolean allowed) {
        sPrivacyAuthority = allowed;
        if (sApplication != null) {
            sApplication.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_PRIVACY, allowed).apply();
        }
    }

    public static boolean isPrivacyAuthority() {
        return sPrivacyAuthority;
    }

    public static void setSguid(String sguid) {
        sSguid = sguid;
    }

    /** Reports each page shown and left. */
    public static void registerActivityLifecycleMonitor() {
        sApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                write("page_show", activity.getClass().getSimpleName(), null, null);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                write("page_hide", activity.getClass().getSimpleName(), null, null);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void setLiveCommonFieldProvider(LiveCommonFieldProvider provider) {
        sLiveFields = provider;
    }

    public static void chnStartUp() {
        sChannelStart = System.currentTimeMillis();
        write("chn_start", "", liveFields(), null);
    }

    public static void chnEndUp() {
        write("chn_end", "dur=" + (System.currentTimeMillis() - sChannelStart), liveFields(), null);
    }

    public static void reportEvent(String eventId, String label, Map<String, String> props, StatisticsContent content) {
        write(eventId, label, props, content);
    }

    /**
     * Merges the live room fields into the caller's own props map, so when props is null those
     * fields are not written. The label and extra are joined with no separator.
     */
    public static void reportLiveEvent(String eventId, String label, String extra, Map<String, String> props, StatisticsContent content) {
        Map<String, String> live = liveFields();
        if (live != null && props != null) {
            props.putAll(live);
        }
        write(eventId, label + extra, props, content);
    }

    private static Map<String, String> liveFields() {
        LiveCommonFieldProvider provider = sLiveFields;
        return provider == null ? null : provider.getLiveCommonField();
    }

    private static void write(String eventId, String label, Map<String, String> props, StatisticsContent content) {
        if (!sPrivacyAuthority) {
            return;
        }
        long uid = sUidProvider == null ? 0 : sUidProvider.getUid();
        String business = sOption == null ? "" : sOption.business;
        Log.i(TAG, eventId + " label=" + label + " business=" + business + " uid=" + uid + " guid=" + sSguid
            + " props=" + props + (content == null ? "" : " content=" + content));
    }
}
