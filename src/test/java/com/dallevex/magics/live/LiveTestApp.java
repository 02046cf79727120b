package com.dallevex.magics.live;

import static com.dallevex.live.beauty.BeautyTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.downloadmanager.service.NewDownloadService;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.MagicsApplication;
import com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailActivity;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.furion.core.hub.Kernel;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;
import com.duowan.Thor.AnchorInfo;
import com.duowan.live.textwidget.LivingStickerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The tests' start: the app as the manifest starts it, pointed at the server stand-in, and the
 * screens of the live part as the app opens them. Waits run through {@code BeautyTestApp.waitFor}.
 */
public final class LiveTestApp {

    private LiveTestApp() {
    }

    /** The started app, with the permissions granted. */
    public static Application startApp(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        MagicsServer.pointApp(app);
        // Robolectric hands bound services no component name unless told one
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NewDownloadService.class), new Binder());
        shadowOf(app).grantPermissions(permissions);
        // the app starts once a process, and a class's tests share one: start it unless that was done
        if (!EventBus.getDefault().isRegistered(Kernel.INSTANCE)) {
            PrivacyUtils.setPirvacyAgreed();
            ((MagicsApplication) app).onApplicationInit();
        }
        return app;
    }

    /** The started app, with the viewer signed in. */
    public static Application signedInViewer(String... permissions) {
        return signedIn("08613800000001", "viewer123", permissions);
    }

    /**
     * The started app, with the anchor signed in and the beauty SDK started as the start does once
     * the LiveCommonSdk resource has loaded (it hands the text widget its settings).
     */
    public static Application signedInAnchor(String... permissions) {
        Application app = signedIn("08613800000002", "anchor123", permissions);
        ServiceCenter.getService(ILiveModule.class).initBeauty(app);
        // the start may be running it already, on the thread that loaded the resource: wait for its end
        waitFor(() -> BaseApi.getDownloadApi() != null);
        return app;
    }

    private static Application signedIn(String passport, String password, String... permissions) {
        Application app = startApp(permissions);
        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        idle(10);
        login.loginPassport(passport, password);
        waitFor(login::isLogin);
        return app;
    }

    /** Runs the main looper for the given number of steps. */
    /** Measures and lays the view out at that size, as a screen of that size would. */
    public static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The device turned ("+land", "+port"), and the activity told of its new configuration. */
    public static void turn(Activity activity, String orientation) {
        RuntimeEnvironment.setQualifiers(orientation);
        activity.onConfigurationChanged(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
    }

    /** A finger's tap, down and up, in the middle of the view as it lies on the screen. */
    public static void tap(View screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(1);
    }

    /** The dialog laid out on a 720 px wide screen, and its view showing this text. */
    public static TextView text(Dialog dialog, String text) {
        View board = dialog.getWindow().getDecorView();
        board.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        board.layout(0, 0, 720, board.getMeasuredHeight());
        for (TextView view : views(board, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError(text + " not shown");
    }

    public static void idle(int steps) {
        int[] n = {0};
        waitFor(() -> ++n[0] > steps);
    }

    /** The room of task 1001 in channel 101, opened with the extras that the live module gives it. */
    public static ActivityController<LiveActivity> liveRoom() {
        Bundle extras = new Bundle();
        extras.putParcelable("AnchorInfo", MagicsServer.state.as(MagicsServer.state.find("users", "lUid", 20001), AnchorInfo.class));
        extras.putLong("ChannelId", 101);
        extras.putLong("TaskId", 1001);
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(LiveActivity.class, new Intent(app, LiveActivity.class).putExtras(extras)).setup();
    }

    /**
     * A screen holding the stream's sticker view over the preview, as the streaming screen does, once
     * adding can open: the saved stickers are restored a second after the start.
     */
    public static LivingStickerView stickerViewOnAStream() {
        Activity stream = Robolectric.buildActivity(Activity.class).setup().get();
        LivingStickerView stickerView = new LivingStickerView(stream);
        stream.setContentView(stickerView);
        stickerView.onCreate();
        stickerView.onResume();
        stickerView.initTextWidget();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return stickerView;
    }

    /** The activity's fragment of this type, once its view is made. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        Fragment[] found = {null};
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The screen that a tap on the channel's one task opens, which is of this type. */
    public static <T extends Activity> T openChannelTask(long channelId, Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelDetailActivity.class)
                .putExtra("channel_id", channelId).putExtra("channel_name", "");
        ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(com.dallevex.magics.homepage.R.id.liveList);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // the list sits in a refresh layout that gives it no height here: lay it out as a screen would
        layOut(list, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return started(detail, type);
    }

    /** The views of this type in the tree, in its order. */
    public static <T> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The screen that the activity started last, which is of this type. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
