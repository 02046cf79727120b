package com.dallevex.magics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.magice.util.PrivacyUtils;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.server.MagicsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: mvn test -Dtest=MagicsStart [-Dstart=<activity class or magics:// link>]
 * [-Dlogin=<phone>:<password>] [-Dclick=<text>,<text>...] [-Dscreen=<png>] [-Dlog=true].
 * With -Dlogin the consent counts as given earlier and the user signs in before the start.
 * Starts the server stand-in, points the proxy setting at it, starts the launcher activity of the
 * manifest (or the given one), taps the views with the given texts one after the other, then
 * prints the activity shown and the texts on screen and writes a picture of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicsStart {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("log")) {
            ShadowLog.stream = System.out;
        }
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        // the system's permission prompt can't be shown here: the permissions count as granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        String login = System.getProperty("login", "");
        if (login.contains(":")) {
            // a start after an earlier one in which the user agreed and signed in
            PrivacyUtils.setPirvacyAgreed();
            ((MagicsApplication) RuntimeEnvironment.getApplication()).onApplicationInit();
            settle();
            ServiceCenter.getService(ILoginModule.class).loginPassport(login.split(":")[0], login.split(":")[1]);
            settle();
        }
        String start = System.getProperty("start", "");
        Intent intent;
        if (start.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(start));
        } else if (!start.isEmpty()) {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), start);
        } else {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        }
        Activity activity = launch(intent);
        for (String text : System.getProperty("click", "").split(",")) {
            if (!text.isEmpty()) {
                View view = find(root(activity), text);
                System.out.println("tap: " + text + (view == null ? " (not on screen)" : ""));
                if (view != null) {
                    view.performClick();
                    activity = follow(activity);
                }
            }
        }
        System.out.println("activity: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        texts(root(activity), texts);
        System.out.println("texts: " + texts);
        String screen = System.getProperty("screen", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(screen)) {
            picture(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + screen);
    }

    private static Activity launch(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.getComponentName());
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return follow(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Lets the app work, and moves on to the activities it starts while the current one closes. */
    private static Activity follow(Activity activity) throws Exception {
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? activity : launch(next);
    }

    /** Runs the main looper for a while, so that answers of the server stand-in arrive. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            } catch (RuntimeException e) {
                // a call into a part of the program that is not built yet
                System.out.println("stopped: " + e);
            }
            Thread.sleep(50);
        }
    }

    /** The showing dialog's views, else the activity's. */
    private static View root(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The activity's window, with a showing dialog drawn in its middle. */
    private static Bitmap picture(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = draw(decor, View.MeasureSpec.EXACTLY);
        View top = root(activity);
        if (top != decor) {
            Bitmap dialog = draw(top, View.MeasureSpec.AT_MOST);
            new Canvas(bitmap).drawBitmap(dialog, (1080 - dialog.getWidth()) / 2f, (1920 - dialog.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    private static Bitmap draw(View view, int mode) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, mode), View.MeasureSpec.makeMeasureSpec(1920, mode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
