package com.dallevex.magics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The start: mvn test -Dtest=MagicsStart [-Dstart=<activity class or magics:// link>]
 * [-Dlogin=<phone>:<password>] [-Dclick=<step>,<step>...] [-Dscreen=<png>] [-Dlog=true].
 * With -Dlogin the consent counts as given earlier and the user signs in before the start.
 * Starts the server stand-in, points the proxy setting at it, starts the launcher activity of the
 * manifest (or the given one), does the steps one after the other as a finger and a keyboard do,
 * then prints the activity shown and the texts on screen and writes a picture of the screen.
 * A step is a text to tap, {@code @name} to tap the view with that id name, or
 * {@code <hint or @name>=<value>[:go|search|send|next|done]} to type the value into the field with
 * that hint or id name and send the keyboard action; the value {@code ?} is read from the terminal.
 * Plays the system's part too: an activity that closes hands its result back to the one below it,
 * and the app's own services run as on a device ({@link AppServices}).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MagicsStart.AppServices.class)
public class MagicsStart {
    private static final Map<String, Integer> ACTIONS = Map.of("go", EditorInfo.IME_ACTION_GO,
            "search", EditorInfo.IME_ACTION_SEARCH, "send", EditorInfo.IME_ACTION_SEND,
            "next", EditorInfo.IME_ACTION_NEXT, "done", EditorInfo.IME_ACTION_DONE);

    /** The activities open, the top last; how each was started; those that the top covers. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, ShadowActivity.IntentForResult> started = new HashMap<>();
    private final Set<Activity> stopped = new HashSet<>();
    private Activity shown;
    private CharSequence toast;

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
        launch(new ShadowActivity.IntentForResult(intent, -1));
        follow();
        for (String step : System.getProperty("click", "").split(",")) {
            if (!step.isEmpty()) {
                System.out.println((step.contains("=") ? "type: " : "tap: ") + step + act(step));
                follow();
            }
        }
        System.out.println("activity: " + shown.getClass().getName() + (shown.isFinishing() ? " (closed)" : ""));
        List<String> texts = new ArrayList<>();
        texts(root(), texts);
        System.out.println("texts: " + texts);
        String screen = System.getProperty("screen", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(screen)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + screen);
    }

    /** Does one step; tells what kept it from being done, if anything. */
    private String act(String step) {
        if (step.contains("=")) {
            String name = step.substring(0, step.indexOf('='));
            String value = step.substring(step.indexOf('=') + 1);
            Integer action = null;
            if (value.contains(":") && ACTIONS.containsKey(value.substring(value.lastIndexOf(':') + 1))) {
                action = ACTIONS.get(value.substring(value.lastIndexOf(':') + 1));
                value = value.substring(0, value.lastIndexOf(':'));
            }
            View view = find(root(), name, true);
            if (!(view instanceof EditText)) {
                return " (no such field on screen)";
            }
            if (!view.isEnabled()) {
                return " (disabled)";
            }
            boolean asked = value.equals("?");
            if (asked) {
                value = ask(name);
                if (value == null) {
                    return " (no terminal to read the value from)";
                }
            }
            EditText field = (EditText) view;
            field.requestFocus();
            field.setText(value);
            field.setSelection(field.length());
            if (action != null) {
                field.onEditorAction(action);
            }
            return asked ? " (" + value + ")" : "";
        }
        View view = find(root(), step, false);
        if (view == null) {
            return " (not on screen)";
        }
        // as a touch: the view itself when it takes clicks, else the nearest parent that does
        while (!view.isClickable() && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return "";
            }
            view = parent;
        }
        if (!view.isClickable()) {
            return " (nothing takes the tap)";
        }
        if (!view.isEnabled()) {
            return " (disabled)";
        }
        view.performClick();
        return "";
    }

    /** Reads a value from the terminal, e.g. the SMS code that the server stand-in printed; null without one. */
    private static String ask(String name) {
        System.out.println("type the value of " + name + " and press Enter:");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream("/dev/tty"),
                StandardCharsets.UTF_8))) {
            String line = in.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return null;
        }
    }

    private void launch(ShadowActivity.IntentForResult request) throws Exception {
        Intent intent = request.intent;
        if (intent.getComponent() == null) {
            intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.getComponentName());
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.get().isFinishing()) {
            below.pause();
        }
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
            stopped.add(below.get());
        }
        stack.add(next);
        started.put(next.get(), request);
        shown = next.get();
    }

    /** The system's permission dialog, answered "allow" as a user would: grants them and reports it. */
    private void answerPermissions(Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        names = names == null ? new String[0] : names;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        ShadowActivity.PermissionsRequest asked = shadowOf(shown).getLastRequestedPermission();
        int[] results = new int[names.length];
        System.out.println("permission dialog: allowed " + String.join(", ", names));
        shown.onRequestPermissionsResult(asked == null ? 0 : asked.requestCode, names, results);
    }

    /**
     * Lets the app work, then plays the system: starts the activities that the app started,
     * closes those that finished and hands their results to the activity below.
     */
    private void follow() throws Exception {
        for (boolean moved = true; moved; ) {
            settle();
            moved = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                answerPermissions(next);
                moved = true;
            } else if (next != null) {
                ShadowActivity.IntentForResult request = shadowOf(shown).getNextStartedActivityForResult();
                launch(request != null && request.intent == next ? request : new ShadowActivity.IntentForResult(next, -1));
                moved = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> closing = stack.get(i);
                if (!closing.get().isFinishing()) {
                    continue;
                }
                boolean top = i == stack.size() - 1;
                stack.remove(i);
                boolean covered = stopped.remove(closing.get());
                if (!covered) {
                    closing.pause();
                }
                ShadowActivity.IntentForResult request = started.remove(closing.get());
                if (top && !stack.isEmpty()) {
                    ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
                    if (request != null && request.requestCode >= 0) {
                        shadowOf(back.get()).receiveResult(request.intent, shadowOf(closing.get()).getResultCode(),
                                shadowOf(closing.get()).getResultIntent());
                    }
                    back.restart().resume();
                    stopped.remove(back.get());
                    shown = back.get();
                }
                if (!covered) {
                    closing.stop();
                }
                closing.destroy();
                moved = true;
            }
        }
        CharSequence latest = ShadowToast.getTextOfLatestToast();
        if (latest != null && latest != toast) {
            toast = latest;
            System.out.println("toast: " + latest);
        }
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
    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : shown.getWindow().getDecorView();
    }

    /** The shown view with the text (a field: with the hint), or with the id name after an @. */
    private static View find(View view, String name, boolean field) {
        if (view.isShown() && (name.startsWith("@") ? name.substring(1).equals(idName(view))
                : view instanceof TextView && name.contentEquals(String.valueOf(field ? ((TextView) view).getHint()
                : ((TextView) view).getText())))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name, field);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The name of the view's id in the resources, or null (no id, or one made at run time). */
    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The activity's window, with a showing dialog drawn where its window's size and gravity put it. */
    private Bitmap picture() {
        View decor = shown.getWindow().getDecorView();
        Bitmap bitmap = draw(decor, View.MeasureSpec.EXACTLY, View.MeasureSpec.EXACTLY);
        View top = root();
        if (top != decor) {
            WindowManager.LayoutParams window = ShadowDialog.getLatestDialog().getWindow().getAttributes();
            Bitmap dialog = draw(top, window.width == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY
                    : View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
            int vertical = window.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            new Canvas(bitmap).drawBitmap(dialog, (1080 - dialog.getWidth()) / 2f, vertical == Gravity.BOTTOM
                    ? 1920 - dialog.getHeight() : vertical == Gravity.TOP ? 0 : (1920 - dialog.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    private static Bitmap draw(View view, int widthMode, int heightMode) {
        try {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, widthMode), View.MeasureSpec.makeMeasureSpec(1920, heightMode));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } catch (RuntimeException e) {
            // a view whose content comes from a part of the program that is not built yet
            System.out.println("stopped: " + e);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The system's side of the app's own services, as on a device: a service that the app starts
     * or binds with BIND_AUTO_CREATE is created once and gets each start intent; its connections,
     * made before or after, get its component name and the binder of its onBind. Other apps'
     * services stay as Robolectric has them.
     */
    @Implements(Instrumentation.class)
    public static class AppServices extends ShadowInstrumentation {
        private final Map<ComponentName, ServiceController<? extends Service>> running = new HashMap<>();
        private final Map<ComponentName, IBinder> binders = new HashMap<>();
        private final Map<ComponentName, List<ServiceConnection>> waiting = new HashMap<>();
        private final Set<ServiceConnection> bound = new HashSet<>();
        private int startId;

        @Override
        protected ComponentName startService(Intent intent) {
            ComponentName name = own(intent);
            if (name == null) {
                return super.startService(intent);
            }
            new Handler(Looper.getMainLooper()).post(() -> run(name, intent).withIntent(intent).startCommand(0, ++startId));
            return name;
        }

        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            ComponentName name = own(intent);
            if (name == null) {
                return super.bindService(intent, connection, flags);
            }
            bound.add(connection);
            waiting.computeIfAbsent(name, key -> new ArrayList<>()).add(connection);
            new Handler(Looper.getMainLooper()).post(() -> {
                if ((flags & Context.BIND_AUTO_CREATE) != 0 || running.containsKey(name)) {
                    run(name, intent);
                }
            });
            return true;
        }

        @Override
        protected void unbindService(ServiceConnection connection) {
            if (!bound.remove(connection)) {
                super.unbindService(connection);
            }
            waiting.values().forEach(connections -> connections.remove(connection));
        }

        /** The service, created at the first call; connects the connections that wait for it. */
        private ServiceController<? extends Service> run(ComponentName name, Intent intent) {
            ServiceController<? extends Service> service = running.get(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), intent)
                            .create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                running.put(name, service);
            }
            List<ServiceConnection> connections = waiting.remove(name);
            if (connections != null) {
                IBinder binder = binders.computeIfAbsent(name, key -> running.get(key).get().onBind(intent));
                for (ServiceConnection connection : connections) {
                    connection.onServiceConnected(name, binder);
                }
            }
            return service;
        }

        /** The component of the app's own service that the intent names, or null. */
        private static ComponentName own(Intent intent) {
            Context app = RuntimeEnvironment.getApplication();
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            return info == null || info.serviceInfo == null || !app.getPackageName().equals(info.serviceInfo.packageName)
                    ? null : new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        }
    }
}
