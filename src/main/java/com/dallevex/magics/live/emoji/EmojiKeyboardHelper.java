/*
 * Coordinates switching between the soft keyboard and an emoji panel under one EditText inside an
 * Activity. The constructor wires a touch listener on the field, a click listener on the switch
 * icon and a global layout listener on the decor view, and sets the window to resize for the
 * keyboard. The layout listener and the height readings store the measured keyboard height in
 * SharedPreferences, so the panel can be sized like the keyboard even while the keyboard is down.
 * During a swap the content view's height is pinned and its weight zeroed, then the weight is
 * restored after 200 ms. An optional listener hears of each show and hide.
 */
package com.dallevex.magics.live.emoji;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.live.R;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ViewUtil;

import java.lang.reflect.Field;

/**
 * 表情面板显示助手
 */
public class EmojiKeyboardHelper {

    private static final String EMOJI_KEYBOARD = "EmojiKeyboardHelper";
    /**
     * 软键盘的高度
     */
    private int keyboardHeight;
    /**
     * Keyboard-visible result of the previous layout pass, so the height is saved only on the pass
     * where visibility turns on.
     */
    private boolean isVisiableForLast;
    private SharedPreferences sharedPreferences;
    /**
     * 默认键盘高度
     */
    private static final int SOFT_KEYBOARD_HEIGHT_DEFAULT = 654;
    private static final String KEY_SOFT_KEYBOARD_HEIGHT = "SoftKeyboardHeight";

    private InputMethodManager inputMethodManager;
    private Activity activity;
    private EditText editText;
    private View emojiPanelView;
    private View contentView;
    private ImageView emojiPanelSwitch;
    private Handler handler;

    private OnEmojiPanelVisibilityChangeListener emojiPanelVisibilityChangeListener;

    /**
     * 是否开启窗口内容布局高度锁死
     */
    private boolean needLockContentViewHeight = true;

    /**
     * lockContentViewHeight casts the content view's params to LinearLayout.LayoutParams, so leave
     * this on only when the content view's parent is a LinearLayout; off makes lock and unlock do
     * nothing.
     */
    public void setNeedLockContentViewHeight(boolean needLockContentViewHeight) {
        this.needLockContentViewHeight = needLockContentViewHeight;
    }

    public EmojiKeyboardHelper(Activity activity, EditText editText, View emojiPanelView, ImageView emojiPanelSwitch, View contentView) {
        this.activity = activity;
        this.editText = editText;
        this.emojiPanelView = emojiPanelView;
        this.contentView = contentView;
        this.emojiPanelSwitch = emojiPanelSwitch;

        addOnSoftKeyBoardVisibleListener();

        // On finger lift inside the field an open panel is closed and the keyboard raised;
        // returning false lets the EditText still handle the touch for focus and cursor.
        editText.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (emojiPanelView.isShown()) {
                    hideEmojiPanel(true);
                }
            }
            return false;
        });

        emojiPanelSwitch.setOnClickListener(view -> {
            // Blocks further clicks on the switch for 200 ms so a quick double tap does not toggle
            // twice.
            ViewUtil.setClickInterval(emojiPanelSwitch, 200);

            if (emojiPanelView.isShown()) {
                hideEmojiPanel(true);
            } else {
                // With the keyboard up, the content is pinned first so that the keyboard leaving
                // and the panel appearing do not stretch it; with no keyboard there is nothing to
                // swap.
                if (isSoftKeyboardShown()) {
                    lockContentViewHeight();
                    showEmojiPanel();
                    unlockContentViewHeight();
                } else {
                    showEmojiPanel();
                }
            }
        });

        inputMethodManager = (InputMethodManager)
                this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        sharedPreferences = this.activity.getSharedPreferences(EMOJI_KEYBOARD, Context.MODE_PRIVATE);
        // ADJUST_RESIZE makes the window shrink for the keyboard, which the visible-frame
        // measurements depend on; STATE_ALWAYS_HIDDEN keeps the keyboard down when the activity
        // opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // new Handler() binds to the calling thread's Looper, so the constructor must run on the
        // main thread for the delayed view changes.
        handler = new Handler();
    }

    /**
     * When no height is stored yet, raises the keyboard after 200 ms and asks showSoftKeyboard to
     * measure it another 200 ms later.
     */
    private void init() {
        /**
         * 本地还没有保存键盘高度时，延迟一段时间弹起键盘，测量一次键盘高度
         */
        if (!sharedPreferences.contains(KEY_SOFT_KEYBOARD_HEIGHT)) {
            handler.postDelayed(() -> showSoftKeyboard(true), 200);
        }
    }

    /**
     * For a back-press handler: closes an open panel without raising the keyboard and returns true
     * so the caller skips its own back action; returns false when the panel is not shown.
     */
    public boolean interceptBackPress() {
        if (emojiPanelView.isShown()) {
            hideEmojiPanel(false);
            return true;
        }
        return false;
    }

    /**
     * 锁定内容布局高度
     */
    private void lockContentViewHeight() {
        if (!needLockContentViewHeight) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)
                contentView.getLayoutParams();
        // 这里把重量设置为0
        params.height = contentView.getHeight();
        // With weight 0 the LinearLayout uses the fixed height just copied from getHeight, so the
        // content keeps its size while the area below it changes.
        params.weight = 0.0F;
    }

    /**
     * 解锁容布局高度
     */
    private void unlockContentViewHeight() {
        if (!needLockContentViewHeight) {
            return;
        }
        // Weight 1 comes back after 200 ms, once the keyboard or panel has taken its place; the
        // pinned pixel height is not reset here.
        handler.postDelayed(() -> {
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams)
                    contentView.getLayoutParams();
            // 恢复权重为1.0F
            params2.weight = 1.0f;
        }, 200L);
    }

    /**
     * 获取软键盘高度
     *
     * @return
     */
    private int getSoftKeyboardHeight() {
        // Height is available screen height minus visible frame height minus status bar, e.g. 2000
        // - 1300 - 60 = 640 px. Negative results become 0. Zero means no keyboard and is not
        // saved, so a later panel still gets a real height; any other value is saved as a side
        // effect.
        Rect r = new Rect();
        // 屏幕高度
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int displayHeight = r.bottom - r.top;
        int availableScreenHeight = ScreenUtils.getAvailableScreenHeight(activity);
        int softKeyboardHeight = availableScreenHeight - displayHeight - ScreenUtils.getStatusBarHeight(activity);
        Log.e("TAG-di", displayHeight + "");
        Log.e("TAG-av", availableScreenHeight + "");
        Log.e("TAG-so", softKeyboardHeight + "");
        if (softKeyboardHeight < 0) {
            return 0;
        } else {
            /**
             * 当获取到的软键盘高度等于0的时候，不能把这个键盘高度保存到本地文件中，
             * 如果保存到本地文件的话会造成下次点击表情键盘时候的高度值变为0
             */
            if (softKeyboardHeight != 0) {
                saveSoftKeyboardHeight(softKeyboardHeight);
            }
            return softKeyboardHeight;
        }
    }

    /**
     * 保存键盘高度到本地文件
     *
     * @param height
     */
    private void saveSoftKeyboardHeight(int height) {
        sharedPreferences.edit().putInt(KEY_SOFT_KEYBOARD_HEIGHT, height).apply();
    }

    /**
     * 取出键盘高度本地值
     *
     * @return
     */
    private int getSoftKeyboardHeightLocalValue() {
        return sharedPreferences.getInt(KEY_SOFT_KEYBOARD_HEIGHT, SOFT_KEYBOARD_HEIGHT_DEFAULT);
    }

    /**
     * 检测本地是否保存了键盘高度值
     *
     * @return true已保存 false 未保存
     */
    private boolean isSoftKeyboardHeightSaved() {
        // A real measured height that happens to equal the default is also reported as not saved.
        return getSoftKeyboardHeightLocalValue() != SOFT_KEYBOARD_HEIGHT_DEFAULT;
    }

    /**
     * 绑定软键盘显示监听
     */
    private void addOnSoftKeyBoardVisibleListener() {
        final View decorView = activity.getWindow().getDecorView();

        // Runs on every global layout of the decor view; the keyboard counts as visible when the
        // visible frame is under 80% of the decor height, e.g. 1400 / 2000 = 0.7.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            int visibleDisplayHeight = r.bottom - r.top;
            int displayHeight = decorView.getHeight();
            boolean visiable = (double) visibleDisplayHeight / displayHeight < 0.8;

            int statusBarHeight = 0;
            // Reads the framework's internal status bar dimension by reflection on each pass; if
            // any step throws, the trace is printed and 0 is used, so the saved height then
            // includes the status bar.
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = activity.getApplicationContext().getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Saves only on the hidden-to-visible change, so layouts while the keyboard stays up
            // do not rewrite it; this and getSoftKeyboardHeight write the same key, so the latest
            // measurement wins.
            if (visiable && visiable != isVisiableForLast) {
                keyboardHeight = displayHeight - visibleDisplayHeight - statusBarHeight;//获取键盘高度
                saveSoftKeyboardHeight(keyboardHeight);
            }

            isVisiableForLast = visiable;
        });
    }

    /**
     * 软键盘是否显示
     *
     * @return 是否
     */
    public boolean isSoftKeyboardShown() {
        // Measures afresh on each call, so it also saves any non-zero height it finds.
        return getSoftKeyboardHeight() != 0;
    }

    /**
     * 显示软键盘
     *
     * @param isNeedObtainSoftKeyboardHeight 是否需要获取软键盘高度，如果键盘之前是没弹出来过，则最好在延迟一段时间后获取
     */
    public void showSoftKeyboard(boolean isNeedObtainSoftKeyboardHeight) {
        // Focus is requested first because showSoftInput acts on the focused view; the listener is
        // told right away, before the keyboard has actually appeared.
        editText.requestFocus();
        inputMethodManager.showSoftInput(editText, 0);
        callbackOnShowSoftKeyboard();

        // 键盘已显示 计算一下高度
        if (isNeedObtainSoftKeyboardHeight) {
            // Measuring 200 ms later gives the window time to resize for the keyboard; an earlier
            // reading would see no keyboard and return 0.
            handler.postDelayed(this::getSoftKeyboardHeight, 200);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param switchToEmojiKeyboard 软键盘是否切换到表情键盘
     */
    private void hideSoftKeyboard(boolean switchToEmojiKeyboard) {
        // The flag is only passed on to the listener; the keyboard is hidden the same way either
        // way.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        callbackOnHideSoftKeyboard(switchToEmojiKeyboard);
    }

    /**
     * 表情列表是否显示
     *
     * @return
     */
    public boolean isEmojiPanelShown() {
        // Checks only the panel's own visibility, whereas isShown, used elsewhere here, also needs
        // every ancestor visible and the view attached.
        return emojiPanelView.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示表情面板
     */
    public void showEmojiPanel() {
        callbackOnShowEmojiPanel();

        int softKeyboardHeight = getSoftKeyboardHeight();

        // A height of 0 means the keyboard is down, so the panel takes the stored height or the
        // default; otherwise the keyboard is hidden, telling the listener it is switching to the
        // panel, and the panel takes the measured height.
        if (softKeyboardHeight == 0) {
            softKeyboardHeight = getSoftKeyboardHeightLocalValue();
        } else {
            hideSoftKeyboard(true);
        }

        // 设置与软键盘一样的高度
        ViewGroup.LayoutParams layoutParams = emojiPanelView.getLayoutParams();
        // Height is set before the panel becomes visible, so its first layout already uses the
        // keyboard-sized height.
        layoutParams.height = softKeyboardHeight;
        emojiPanelView.setVisibility(View.VISIBLE);
        // The switch now shows the keyboard icon, so the next tap reads as a return to the
        // keyboard.
        emojiPanelSwitch.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_keyboard));
    }

    /**
     * 隐藏表情面板
     *
     * @param switchToSoftKeyboard 表情面板里是否有唤出软键盘的动作，如果有则需要回调监听器对应的方法
     */
    public void hideEmojiPanel(boolean switchToSoftKeyboard) {
        // Nothing happens and no listener is called when the panel is not shown.
        if (!emojiPanelView.isShown()) {
            return;
        }

        // Order matters: pin content, hide panel, raise keyboard, then unpin after 200 ms; the
        // hide callback comes 100 ms later on the main thread with true.
        if (switchToSoftKeyboard) {
            lockContentViewHeight();
            emojiPanelView.setVisibility(View.GONE);
            emojiPanelSwitch.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select_emoji));
            showSoftKeyboard(false);
            unlockContentViewHeight();
            RuntimeInfo.runOnMainThreadDelayed(() -> callbackOnHideEmojiPanel(true), 100);
        } else {
            // Back-press path: the keyboard stays down and the listener is told at once with
            // false.
            emojiPanelView.setVisibility(View.GONE);
            emojiPanelSwitch.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_select_emoji));
            callbackOnHideEmojiPanel(false);
        }
    }

    /**
     * 回调监听方法
     */

    private void callbackOnShowEmojiPanel() {
        // Each callback does nothing while no listener is set.
        if (emojiPanelVisibilityChangeListener != null) {
            emojiPanelVisibilityChangeListener.onShowEmojiPanel();
        }
    }

    private void callbackOnHideEmojiPanel(boolean isSoftKeyboardShow) {
        if (emojiPanelVisibilityChangeListener != null) {
            emojiPanelVisibilityChangeListener.onHideEmojiPanel(isSoftKeyboardShow);
        }
    }

    private void callbackOnShowSoftKeyboard() {
        if (emojiPanelVisibilityChangeListener != null) {
            emojiPanelVisibilityChangeListener.onShowSoftKeyboard();
        }
    }

    private void callbackOnHideSoftKeyboard(boolean isEmojiPanelShow) {
        if (emojiPanelVisibilityChangeListener != null) {
            emojiPanelVisibilityChangeListener.onHideSoftKeyboard(isEmojiPanelShow);
        }
    }

    public void setEmojiPanelVisibilityChangeListener(OnEmojiPanelVisibilityChangeListener emojiPanelVisibilityChangeListener) {
        this.emojiPanelVisibilityChangeListener = emojiPanelVisibilityChangeListener;
    }

    /**
     * The boolean on each hide callback says whether the other input is taking the freed space.
     */
    public interface OnEmojiPanelVisibilityChangeListener {
        /**
         * 显示了表情面板
         */
        void onShowEmojiPanel();

        /**
         * 隐藏表情面板
         *
         * @param isSoftKeyboardShow 软键盘是否显示
         */
        void onHideEmojiPanel(boolean isSoftKeyboardShow);

        /**
         * 显示软键盘
         */
        void onShowSoftKeyboard();

        /**
         * 隐藏软键盘
         *
         * @param isEmojiPanelShow 表情面板是否显示
         */
        void onHideSoftKeyboard(boolean isEmojiPanelShow);
    }
}
