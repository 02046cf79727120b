package com.dallevex.magics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The start: mvn test -Dtest=MagicsStart [-Dstart=<activity class or magics:// link>]
 * [-Dlogin=<phone>:<password>] [-Dclick=<step>,<step>...] [-Dpick=<picture file>] [-Dscreen=<png>] [-Dlog=true].
 * With -Dlogin the consent counts as given earlier and the user signs in before the start.
 * Starts the server stand-in, points the proxy setting at it, starts the launcher activity of the
 * manifest (or the given one), does the steps one after the other as a finger and a keyboard do,
 * then prints the activity shown and the texts on screen and writes a picture of the screen.
 * A step is a text to tap, {@code @name} to tap the view with that id name, {@code @name#n} the n-th of
 * those where list items share it (a tap is a touch down and up on the view, which reaches the topmost
 * window that holds it: a popup, a dialog, the activity),
 * {@code <hint or @name>=<value>[:go|search|send|next|done]} to type the value into the field with
 * that hint or id name, or into the field that the view holds, and send the keyboard action (the value
 * {@code ?} is read from the terminal; on a seek bar the value is the progress it is dragged to), or
 * one of {@code /back}, {@code /outside}, {@code /wait}, {@code /open=<activity or link>} and
 * {@code /drag=<text or @name>><text or @name>}. {@code \,} is a comma in a step.
 * Plays the system's part too: an activity that closes hands its result back to the one below it,
 * the app's own services run as on a device ({@link AppServices}), the device turns to landscape
 * for an activity that asks for it, and the system's photo picker, document picker, camera and crop
 * screen answer with the -Dpick file, or are cancelled without one ({@link SharedStorage}).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MagicsStart.AppServices.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class MagicsStart {
    private static final Map<String, Integer> ACTIONS = Map.of("go", EditorInfo.IME_ACTION_GO,
            "search", EditorInfo.IME_ACTION_SEARCH, "send", EditorInfo.IME_ACTION_SEND,
            "next", EditorInfo.IME_ACTION_NEXT, "done", EditorInfo.IME_ACTION_DONE);
    private static final String DOCUMENTS = "com.android.externalstorage.documents";
    private static final String CROP = "com.android.camera.action.CROP";

    /** The activities open, the top last; how each was started; those that the top covers. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, ShadowActivity.IntentForResult> started = new HashMap<>();
    private final Set<Activity> stopped = new HashSet<>();
    private Activity shown;
    private Toast toast;

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("log")) {
            ShadowLog.stream = System.out;
        }
        MagicsServer.pointApp(RuntimeEnvironment.getApplication());
        systemApps();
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
        launch(new ShadowActivity.IntentForResult(intent(System.getProperty("start", "")), -1));
        follow();
        for (String step : System.getProperty("click", "").split("(?<!\\\\),")) {
            step = step.replace("\\,", ",").replaceFirst("^\\s+", "");
            if (!step.isEmpty()) {
                System.out.println((step.startsWith("/") ? "step: " : step.contains("=") ? "type: " : "tap: ") + step + act(step));
                follow();
            }
        }
        System.out.println("activity: " + shown.getClass().getName() + (shown.isFinishing() ? " (closed)" : "")
                + (landscape() ? " (landscape)" : ""));
        List<String> texts = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (View window : windows()) {
            texts(window, texts);
            titles.add(window == shown.getWindow().getDecorView() ? "activity"
                    : window.getClass().getSimpleName().startsWith("Popup") ? "popup" : "dialog");
        }
        System.out.println("windows: " + titles);
        System.out.println("texts: " + texts);
        String screen = System.getProperty("screen", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(screen)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + screen);
    }

    /** The launcher's intent, or one for the activity class or magics:// link given. */
    private static Intent intent(String start) {
        if (start.contains("://")) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(start));
        } else if (!start.isEmpty()) {
            return new Intent().setClassName(RuntimeEnvironment.getApplication(), start);
        }
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Does one step; tells what kept it from being done, if anything. */
    private String act(String step) throws Exception {
        if (step.equals("/back")) {
            return back();
        } else if (step.equals("/outside")) {
            return outside();
        } else if (step.equals("/wait")) {
            return waitForWork();
        } else if (step.startsWith("/open=")) {
            Intent intent = intent(step.substring("/open=".length()));
            if (intent.getComponent() == null && shown.getPackageManager().resolveActivity(intent, 0) == null) {
                return " (no screen of the app takes it)";
            }
            launch(new ShadowActivity.IntentForResult(intent, -1));
            return "";
        } else if (step.startsWith("/drag=") && step.contains(">")) {
            View from = find(step.substring("/drag=".length(), step.lastIndexOf('>')), false);
            View to = find(step.substring(step.lastIndexOf('>') + 1), false);
            return from == null || to == null ? " (not on screen)" : drag(from, to);
        }
        if (step.contains("=")) {
            String name = step.substring(0, step.indexOf('='));
            String value = step.substring(step.indexOf('=') + 1);
            Integer action = null;
            if (value.contains(":") && ACTIONS.containsKey(value.substring(value.lastIndexOf(':') + 1))) {
                action = ACTIONS.get(value.substring(value.lastIndexOf(':') + 1));
                value = value.substring(0, value.lastIndexOf(':'));
            }
            View view = find(name, true);
            if (view != null && !(view instanceof TextView) && progress(view) != null) {
                return view.isEnabled() ? slide(view, Integer.parseInt(value)) : " (disabled)";
            }
            View field = view instanceof EditText ? view : field(view);
            if (field == null) {
                return " (no such field on screen)";
            }
            if (!field.isEnabled()) {
                return " (disabled)";
            }
            boolean asked = value.equals("?");
            if (asked) {
                value = ask(name);
                if (value == null) {
                    return " (no terminal to read the value from)";
                }
            }
            EditText typed = (EditText) field;
            typed.requestFocus();
            if (field == view) {
                typed.setText(value);
                typed.setSelection(typed.length());
            } else {
                // key by key into the field that holds the focus, which may move on as it fills
                for (char key : value.toCharArray()) {
                    View focused = field.getRootView().findFocus();
                    typed = focused instanceof EditText ? (EditText) focused : typed;
                    Editable text = typed.getText();
                    int at = Math.max(Selection.getSelectionStart(text), 0);
                    text.replace(at, Math.max(Selection.getSelectionEnd(text), at), String.valueOf(key));
                }
            }
            if (action != null) {
                typed.onEditorAction(action);
            }
            return asked ? " (" + value + ")" : "";
        }
        View view = find(step, false);
        if (view == null) {
            return " (not on screen)";
        }
        // the view that takes the tap: the view itself when it takes clicks, else the nearest parent that does
        View taker = view;
        while (!taker.isClickable() && !(taker instanceof AdapterView) && taker.getParent() instanceof View) {
            taker = (View) taker.getParent();
        }
        if ((taker.isClickable() || taker instanceof AdapterView) && !taker.isEnabled()) {
            return " (disabled)";
        }
        long time = SystemClock.uptimeMillis();
        float[] at = centre(view);
        taker = down(view, at, time);
        if (taker == null) {
            return " (nothing takes the tap)";
        }
        send(taker, MotionEvent.ACTION_UP, at, time);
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

    /** The first field that the view holds, or null. */
    private static View field(View view) {
        if (view instanceof EditText && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The centre of the view in its window. */
    private static float[] centre(View view) {
        int[] origin = new int[2];
        view.getLocationInWindow(origin);
        return new float[]{origin[0] + view.getWidth() / 2f, origin[1] + view.getHeight() / 2f};
    }

    /** A finger down at the point of the window on the view, then on each parent while none takes it: the taker. */
    private static View down(View view, float[] at, long time) {
        for (View target = view; target != null; target = target.getParent() instanceof View ? (View) target.getParent() : null) {
            if (send(target, MotionEvent.ACTION_DOWN, at, time)) {
                return target;
            }
        }
        return null;
    }

    /** Hands the view a touch event at the point of its window. */
    private static boolean send(View target, int action, float[] at, long time) {
        int[] origin = new int[2];
        target.getLocationInWindow(origin);
        MotionEvent event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, at[0] - origin[0], at[1] - origin[1], 0);
        try {
            return target.dispatchTouchEvent(event);
        } finally {
            event.recycle();
        }
    }

    /** A finger moving to the point, a frame's time after the last event. */
    private static void move(View taker, float[] at, long time) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        send(taker, MotionEvent.ACTION_MOVE, at, time);
    }

    /** Touches the one view, moves the finger in steps onto the other and lifts it there. */
    private static String drag(View from, View to) {
        float[] start = centre(from);
        float[] end = centre(to);
        long time = SystemClock.uptimeMillis();
        View taker = down(from, start, time);
        if (taker == null) {
            return " (nothing takes the touch)";
        }
        for (int i = 1; i <= 10; i++) {
            move(taker, new float[]{start[0] + (end[0] - start[0]) * i / 10, start[1] + (end[1] - start[1]) * i / 10}, time);
        }
        send(taker, MotionEvent.ACTION_UP, end, time);
        return "";
    }

    /** The view's getProgress(), for a seek bar; null for other views. */
    private static Method progress(View view) {
        try {
            Method method = view.getClass().getMethod("getProgress");
            return method.getReturnType() == int.class ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Drags the seek bar's thumb to the progress as a finger would: down on the bar, moves along it
     * (halving the distance to the place that gives the progress), up there.
     */
    private static String slide(View bar, int value) throws Exception {
        Method progress = progress(bar);
        boolean vertical = bar.getHeight() > bar.getWidth();
        float[] origin = centre(bar);
        float length = vertical ? bar.getHeight() : bar.getWidth();
        float base = (vertical ? origin[1] : origin[0]) - length / 2;
        long time = SystemClock.uptimeMillis();
        View taker = down(bar, origin, time);
        if (taker != bar) {
            return " (the seek bar takes no touch)";
        }
        float low = 0;
        float high = length;
        move(bar, at(origin, vertical, base + low), time);
        int first = (int) progress.invoke(bar);
        move(bar, at(origin, vertical, base + high), time);
        boolean rising = (int) progress.invoke(bar) >= first;
        float place = high;
        for (int i = 0; i < 20 && (int) progress.invoke(bar) != value; i++) {
            place = (low + high) / 2;
            move(bar, at(origin, vertical, base + place), time);
            if (((int) progress.invoke(bar) < value) == rising) {
                low = place;
            } else {
                high = place;
            }
        }
        send(bar, MotionEvent.ACTION_UP, at(origin, vertical, base + place), time);
        int reached = (int) progress.invoke(bar);
        return reached == value ? "" : " (reached " + reached + ")";
    }

    private static float[] at(float[] origin, boolean vertical, float place) {
        return vertical ? new float[]{origin[0], place} : new float[]{place, origin[1]};
    }

    /** The system's back key, to the topmost window that takes keys: a dialog or a panel first, else the activity. */
    private String back() {
        for (View window : windows()) {
            if ((((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                long time = SystemClock.uptimeMillis();
                window.dispatchKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                window.dispatchKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                return "";
            }
        }
        return " (no window takes keys)";
    }

    /**
     * A tap beside the topmost dialog or popup: outside its window, or, for a window that fills the
     * screen, in it beside its content.
     */
    private String outside() {
        View window = windows().get(0);
        if (window == shown.getWindow().getDecorView()) {
            return " (no dialog or popup on screen)";
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        float[] at = {-window.getWidth(), -window.getHeight()};
        View content = window;
        while (params.width == ViewGroup.LayoutParams.MATCH_PARENT && params.height == ViewGroup.LayoutParams.MATCH_PARENT
                && content.getHeight() >= window.getHeight() && content instanceof ViewGroup && ((ViewGroup) content).getChildCount() == 1) {
            content = ((ViewGroup) content).getChildAt(0);
        }
        int top = (int) (centre(content)[1] - content.getHeight() / 2f);
        int bottom = top + content.getHeight();
        if (content != window && top > 0) {
            at = new float[]{window.getWidth() / 2f, top / 2f};
        } else if (content != window && bottom < window.getHeight()) {
            at = new float[]{window.getWidth() / 2f, (bottom + window.getHeight()) / 2f};
        }
        long time = SystemClock.uptimeMillis();
        send(window, MotionEvent.ACTION_DOWN, at, time);
        send(window, MotionEvent.ACTION_UP, at, time);
        return "";
    }

    /** Waits until no thread of the app works (downloads, unzips), at most two minutes. */
    private static String waitForWork() throws InterruptedException {
        long end = System.currentTimeMillis() + 120_000;
        for (int quiet = 0; quiet < 10; quiet = working() == null ? quiet + 1 : 0) {
            if (System.currentTimeMillis() > end) {
                return " (still working: " + working() + ")";
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return "";
    }

    /** A thread (not the JVM's own) that runs and waits for no socket, pipe or file: the name of one, or null. */
    private static String working() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] stack = thread.getValue();
            ThreadGroup group = thread.getKey().getThreadGroup();
            if (thread.getKey() == Thread.currentThread() || thread.getKey().getState() != Thread.State.RUNNABLE
                    || group != null && group.getName().equals("system") || stack.length == 0 || stack[0].isNativeMethod() && stack[0].getClassName().matches(
                    "(java\\.io|java\\.net|sun\\.nio\\.ch|sun\\.nio\\.fs)\\..*")) {
                continue;
            }
            return thread.getKey().getName();
        }
        return null;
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
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        turn(landscape(info.screenOrientation));
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
            stopped.add(below.get());
        }
        stack.add(next);
        started.put(next.get(), request);
        shown = next.get();
        orient(next);
    }

    private static boolean landscape(int orientation) {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
    }

    private static boolean landscape() {
        return RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Turns the device; tells whether it turned. */
    private static boolean turn(boolean land) {
        if (land == landscape()) {
            return false;
        }
        RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        return true;
    }

    /** Turns the device as the activity asks (landscape, else upright) and hands it the change; tells whether it turned. */
    private boolean orient(ActivityController<? extends Activity> controller) throws PackageManager.NameNotFoundException {
        Activity activity = controller.get();
        int asked = activity.getRequestedOrientation();
        if (asked == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            asked = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation;
        }
        if (!turn(landscape(asked))) {
            return false;
        }
        controller.configurationChange();
        if (controller.get() != activity) {
            // made again for the new configuration
            started.put(controller.get(), started.remove(activity));
            shown = shown == activity ? controller.get() : shown;
        }
        return true;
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
     * The system's apps that the app asks for a picture: a photo and document picker, a camera and a
     * crop screen (registered so that the app finds them), over the shared storage that holds the
     * picked file.
     */
    private static void systemApps() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName picker = new ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity");
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.CameraActivity");
        IntentFilter typed = new IntentFilter();
        IntentFilter media = new IntentFilter(Intent.ACTION_PICK);
        for (String action : new String[]{Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT}) {
            typed.addAction(action);
        }
        typed.addDataType("image/*");
        typed.addDataType("vnd.android.cursor.dir/image");
        media.addDataScheme(ContentResolver.SCHEME_CONTENT);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        IntentFilter crop = new IntentFilter(CROP);
        crop.addDataType("image/*");
        for (IntentFilter filter : new IntentFilter[]{typed, media, capture, crop}) {
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addCategory(Intent.CATEGORY_OPENABLE);
            ComponentName app = filter == typed || filter == media ? picker : camera;
            packages.addActivityIfNotPresent(app);
            packages.addIntentFilterForActivity(app, filter);
        }
        // one provider under both addresses: it answers (and its authority check passes) for each
        Robolectric.setupContentProvider(SharedStorage.class, MediaStore.AUTHORITY + ";" + DOCUMENTS);
        ComponentName documents = new ComponentName("com.android.externalstorage", SharedStorage.class.getName());
        packages.addProviderIfNotPresent(documents).authority = DOCUMENTS;
        packages.addIntentFilterForProvider(documents, new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
    }

    /**
     * The system app's answer to the request, handed to the activity that asked: the picked file, a
     * photo (the same file) written where the app asked, or the picture cut as asked; cancelled
     * without -Dpick and for any other app's screen, which isn't here.
     */
    private void answer(ShadowActivity.IntentForResult request) {
        Intent intent = request.intent;
        String action = String.valueOf(intent.getAction());
        String pick = System.getProperty("pick", "");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Intent result = null;
        try {
            if (!pick.isEmpty() && (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT)
                    || action.equals(Intent.ACTION_OPEN_DOCUMENT))) {
                result = new Intent().setData(SharedStorage.add(new File(pick), !action.equals(Intent.ACTION_PICK)))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else if (!pick.isEmpty() && action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
                try (OutputStream out = resolver.openOutputStream(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    Files.copy(new File(pick).toPath(), out);
                }
                result = new Intent();
            } else if (action.equals(CROP)) {
                result = crop(intent, resolver);
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("system: " + e);
            result = null;
        }
        System.out.println("system: " + action + (result == null ? " cancelled" : " answered" + (result.getData() == null ? "" : " " + result.getData())));
        if (request.requestCode >= 0) {
            shadowOf(shown).receiveResult(intent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        }
    }

    /** The crop screen, done at once: the middle of the picture in the asked aspect and size, written where asked. */
    private static Intent crop(Intent request, ContentResolver resolver) throws IOException {
        Bitmap picture;
        try (InputStream in = resolver.openInputStream(request.getData())) {
            picture = BitmapFactory.decodeStream(in);
        }
        if (picture == null) {
            throw new IOException("not a picture: " + request.getData());
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int aspectX = request.getIntExtra("aspectX", 0);
        int aspectY = request.getIntExtra("aspectY", 0);
        if (aspectX > 0 && aspectY > 0) {
            width = Math.min(width, height * aspectX / aspectY);
            height = Math.min(height, width * aspectY / aspectX);
        }
        Bitmap cut = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
        if (request.getIntExtra("outputX", 0) > 0 && request.getIntExtra("outputY", 0) > 0) {
            cut = Bitmap.createScaledBitmap(cut, request.getIntExtra("outputX", 0), request.getIntExtra("outputY", 0), true);
        }
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            return new Intent().putExtra("data", cut);
        }
        try (OutputStream out = resolver.openOutputStream(output)) {
            cut.compress("PNG".equals(request.getStringExtra("outputFormat")) ? Bitmap.CompressFormat.PNG
                    : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return new Intent().setData(output);
    }

    /**
     * Lets the app work, then plays the system: starts the activities that the app started (the
     * system's own answer for themselves), closes those that finished and hands their results to the
     * activity below, turns the device as the top activity asks.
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
                request = request != null && request.intent == next ? request : new ShadowActivity.IntentForResult(next, -1);
                ResolveInfo app = next.getComponent() != null ? null
                        : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                if (next.getComponent() != null ? next.getComponent().getPackageName().equals(shown.getPackageName())
                        : app != null && app.activityInfo.packageName.equals(shown.getPackageName())) {
                    launch(request);
                } else {
                    answer(request);
                }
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
                    shown = back.get();
                    orient(back);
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
            moved |= !stack.isEmpty() && orient(stack.get(stack.size() - 1));
        }
        // a frame, as a device draws one: views that keep what they drew (hit areas) have it
        for (View window : windows()) {
            try {
                window.draw(new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
                        Bitmap.Config.ARGB_8888)));
            } catch (RuntimeException e) {
                System.out.println("stopped: " + e);
            }
        }
        Toast latest = ShadowToast.getLatestToast();
        if (latest != null && latest != toast) {
            toast = latest;
            CharSequence text = ShadowToast.getTextOfLatestToast();
            System.out.println("toast: " + (text != null ? text : toastText(latest.getView())));
        }
    }

    /** The texts of a toast's own view (in no window, so none of them counts as shown). */
    private static String toastText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String part = toastText(((ViewGroup) view).getChildAt(i));
            text.append(text.length() > 0 && !part.isEmpty() ? " " : "").append(part);
        }
        return text.toString();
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

    /** The shown activity's windows on screen, the topmost first: popups and dialogs over the activity's own. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        View decor = shown.getWindow().getDecorView();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            Context context = root == null ? null : root.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (root != null && root != decor && context == shown && root.isShown()) {
                windows.add(0, root);
            }
        }
        windows.add(decor);
        return windows;
    }

    /**
     * The view with the text (a field: with the hint), or with the id name after an @ (with {@code #n}: the
     * n-th such view), in the topmost window that shows one; a window that takes all touches (a dialog, a
     * focused popup) hides those below.
     */
    private View find(String name, boolean field) {
        boolean nth = name.matches("@.+#\\d+");
        for (View window : windows()) {
            View found = find(window, nth ? name.substring(0, name.lastIndexOf('#')) : name, field,
                    new int[]{nth ? Integer.parseInt(name.substring(name.lastIndexOf('#') + 1)) : 1});
            int flags = ((WindowManager.LayoutParams) window.getLayoutParams()).flags;
            if (found != null || (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) {
                return found;
            }
        }
        return null;
    }

    /** The shown view with the text (a field: with the hint), or with the id name after an @: the left[0]-th such. */
    private static View find(View view, String name, boolean field, int[] left) {
        if (view.isShown() && (name.startsWith("@") ? name.substring(1).equals(idName(view))
                : view instanceof TextView && name.contentEquals(String.valueOf(field ? ((TextView) view).getHint()
                : ((TextView) view).getText()))) && --left[0] == 0) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name, field, left);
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

    /** The screen: the activity's window, and each dialog and popup over it where its size, gravity and offset put it. */
    private Bitmap picture() {
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        List<View> windows = windows();
        Bitmap bitmap = null;
        Canvas canvas = null;
        for (int i = windows.size() - 1; i >= 0; i--) {
            View window = windows.get(i);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (bitmap != null && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Bitmap picture = draw(window, spec(bitmap == null ? -1 : params.width, screen.widthPixels),
                    spec(bitmap == null ? -1 : params.height, screen.heightPixels));
            if (bitmap == null) {
                bitmap = picture;
                canvas = new Canvas(bitmap);
                continue;
            }
            int gravity = Gravity.getAbsoluteGravity(params.gravity, View.LAYOUT_DIRECTION_LTR);
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            float x = horizontal == Gravity.LEFT ? params.x : horizontal == Gravity.RIGHT
                    ? screen.widthPixels - picture.getWidth() - params.x : (screen.widthPixels - picture.getWidth()) / 2f + params.x;
            float y = vertical == Gravity.TOP ? params.y : vertical == Gravity.BOTTOM
                    ? screen.heightPixels - picture.getHeight() - params.y : (screen.heightPixels - picture.getHeight()) / 2f + params.y;
            canvas.drawBitmap(picture, x, y, null);
        }
        return bitmap;
    }

    /** A measure spec for a window's width or height on the screen. */
    private static int spec(int size, int screen) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(Math.min(size, screen), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(screen, size == ViewGroup.LayoutParams.MATCH_PARENT
                ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    private static Bitmap draw(View view, int width, int height) {
        try {
            view.measure(width, height);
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
     * The device's shared storage as the system's media and documents providers show it: each file
     * that the pickers hand out is kept under Pictures/ and has a media id (content://media/...) and a
     * document id (primary:Pictures/...), whose path, name, size and type a query reads.
     */
    public static class SharedStorage extends ContentProvider {
        private static final List<File> FILES = new ArrayList<>();

        /** Copies the file into shared storage: its media or its document address. */
        static Uri add(File file, boolean document) throws IOException {
            File shared = new File(Environment.getExternalStorageDirectory(), "Pictures/" + file.getName());
            shared.getParentFile().mkdirs();
            Files.copy(file.toPath(), shared.toPath(), StandardCopyOption.REPLACE_EXISTING);
            FILES.add(shared);
            return document ? DocumentsContract.buildDocumentUri(DOCUMENTS, "primary:Pictures/" + file.getName())
                    : ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, FILES.size());
        }

        private static File file(Uri uri, String selection, String[] arguments) {
            if (DOCUMENTS.equals(uri.getAuthority())) {
                return new File(Environment.getExternalStorageDirectory(), DocumentsContract.getDocumentId(uri).substring("primary:".length()));
            }
            String id = "_id=?".equals(selection) && arguments != null ? arguments[0] : uri.getLastPathSegment();
            try {
                return FILES.get(Integer.parseInt(id) - 1);
            } catch (RuntimeException e) {
                return null;
            }
        }

        private static String type(File file) {
            return file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] arguments, String order) {
            File file = file(uri, selection, arguments);
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.MIME_TYPE};
            MatrixCursor cursor = new MatrixCursor(columns);
            if (file != null && file.exists()) {
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = columns[i].equals(MediaStore.MediaColumns._ID) ? FILES.indexOf(file) + 1
                            : columns[i].equals(MediaStore.MediaColumns.DATA) ? file.getPath()
                            : columns[i].equals(MediaStore.MediaColumns.DISPLAY_NAME) ? file.getName()
                            : columns[i].equals(MediaStore.MediaColumns.SIZE) ? file.length()
                            : columns[i].equals(MediaStore.MediaColumns.MIME_TYPE) ? type(file) : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            File file = file(uri, null, null);
            return file == null ? "vnd.android.cursor.dir/image" : type(file);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = file(uri, null, null);
            if (file == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] arguments) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] arguments) {
            return 0;
        }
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
