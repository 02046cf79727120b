package com.dallevex.live.beauty;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.dynamicres.api.DynamicResInterceptor;
import com.dallevex.magics.live.LiveTestApp;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.activity.LiveStreamActivity;
import com.dallevex.magics.mint.data.LiveListBaseData;
import com.dallevex.magics.mint.data.LiveListItem;
import com.dallevex.magics.mint.viewmode.LiveListViewMode;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.Thor.LiveTaskInfo;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The beauty tests' start: the app as the manifest starts it, the anchor signed in, the live
 * module's resources loaded (which starts the beauty SDK), and the streaming screen of task 1002
 * opened from the live module as the task list does.
 */
public final class BeautyTestApp {
    private static ServiceController<NewDownloadService> downloads;

    private BeautyTestApp() {
    }

    public static LiveStreamActivity streamingScreen() {
        LiveTestApp.startApp(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        login.loginPassport("08613800000002", "anchor123");
        waitFor(() -> login.isLogin() && login.getGetUserInfoRsp().getValue() != null);
        waitFor(() -> DynamicResInterceptor.IsModuleDynamicResLoadedSuccess("LiveCommonSdk"));

        LiveListViewMode tasks = new LiveListViewMode();
        tasks.refreshData(0);
        LiveTaskInfo[] task = new LiveTaskInfo[1];
        waitFor(() -> {
            if (tasks.getLiveList().getValue() != null) {
                for (LiveListBaseData item : tasks.getLiveList().getValue()) {
                    if (item instanceof LiveListItem && ((LiveListItem) item).taskInfo.lTaskId == 1002) {
                        task[0] = ((LiveListItem) item).taskInfo;
                    }
                }
            }
            return task[0] != null;
        });
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceCenter.getService(ILiveModule.class).toLiveStream(home, task[0], null);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(LiveStreamActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    public static void stop() {
        GlobalContext.INSTANCE.stop();
    }

    /** Taps the view that shows the text (or, for a label, the view that takes its clicks). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue(text, view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * How often the beauty engine recorded a call (its values go on to the native beauty kit, which
     * keeps nothing in Java).
     */
    public static long engineLogs(String message) {
        return ShadowLog.getLogsForTag("BKRenderWrapperImpl").stream().filter(item -> item.msg.startsWith(message)).count();
    }

    /**
     * Runs the main looper until the condition holds, while the server's answers arrive; plays the
     * system for the download service that fetches the live's dynamic resources.
     */
    public static void waitFor(BooleanSupplier condition) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                if (downloads == null) {
                    downloads = Robolectric.buildService(NewDownloadService.class, intent).create();
                }
                downloads.withIntent(intent).startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
