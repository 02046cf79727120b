/*
 * A GL barrage view that sends each incoming message down one of two paths, chosen by whether its
 * text contains emoji. Plain text goes straight to the base-class queue and is then fired. Emoji
 * text is laid out in a hidden TextView that sits in this view's parent. That TextView is captured
 * as a bitmap and queued as a bitmap bullet from a task on a shared executor. The hidden TextView
 * is made once and reused, so its colour, background and text are overwritten for each message.
 */
package com.dallevex.magics.barrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.duowan.kiwi.barrage.BarrageGLSurfaceView;
import com.duowan.kiwi.barrage.GunPowder;
import com.duowan.kiwi.barrage.config.BarrageConfig;
import com.duowan.kiwi.barrage.render.draw.BulletBuilder;
import com.dallevex.live.R;
import com.dallevex.magice.util.ImageUtils;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.live.emoji.EmojiParser;
import com.dallevex.mtp.logwrapper.KLog;

public class BarrageSurfaceView extends BarrageGLSurfaceView {

    private static final String TAG = "BarrageSurfaceView";

    /**
     * Null until addFaceBarrageView finds a ViewGroup parent, so each emoji message retries
     * creating it until the view is attached.
     */
    private TextView mEmojiBarrageView;

    public BarrageSurfaceView(Context context) {
        super(context);
        initGLBarrageView(context);
    }

    public BarrageSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGLBarrageView(context);
    }

    @Override
    public void initGLBarrageView(Context context) {
        super.initGLBarrageView(context);
        // Puts this surface above the window's own content, so bullets draw over the views around
        // it.
        setZOrderOnTop(true);
        // Sets a static field, so the white border colour applies to every barrage view, not just
        // this one.
        BarrageConfig.sBorderColor = Color.parseColor("#ffffff");
    }

    @Override
    public void sendMsg(Object obj) {

    }

    @Override
    public void offerGunPowder(GunPowder gunPowder, int from) {
        // Emoji detection picks the path: emoji text becomes a bitmap bullet, and all other text
        // stays on the base renderer.
        boolean containsEmoji = EmojiParser.getInstance().isContainsEmoji(gunPowder.mPowder);
        if (containsEmoji) {
            onReciveBarrageWithFace(gunPowder);
        } else {
            super.offerGunPowder(gunPowder, from);
            // Each offer is followed by fireIfNeed, so queued bullets are launched right away
            // rather than on some later trigger.
            fireIfNeed();
        }
    }

    private void onReciveBarrageWithFace(GunPowder gunPowder) {
        if (mEmojiBarrageView == null) {
            addFaceBarrageView();
        }

        // addFaceBarrageView returns silently when the parent is not a ViewGroup, so this second
        // check drops the message and logs it.
        if (mEmojiBarrageView == null) {
            KLog.error(TAG, "addFaceBarrageView Failed!");
            return;
        }
        createFaceBarrageBitmap(gunPowder);
    }

    private void addFaceBarrageView() {
        ViewParent parent = getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        // Uses the application context rather than this view's context.
        mEmojiBarrageView = new TextView(RuntimeInfo.getAppContext());
        // INVISIBLE, not GONE, so the view stays in layout while the user never sees it.
        mEmojiBarrageView.setVisibility(View.INVISIBLE);
        mEmojiBarrageView.setSingleLine(true);
        mEmojiBarrageView.setPadding(4, 0, 4, 0);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) parent).addView(mEmojiBarrageView, layoutParams);
    }

    private void createFaceBarrageBitmap(GunPowder gunPowder) {
        if (mEmojiBarrageView == null) {
            return;
        }
        if (gunPowder == null) {
            return;
        }
        // Only the sender's own barrages get the border drawable; others have it cleared, because
        // the TextView is reused.
        if (gunPowder.mIsOwnBarrage) {
            mEmojiBarrageView.setBackground(RuntimeInfo.getAppContext().getResources().getDrawable(R.drawable.barrage_border));
        } else {
            mEmojiBarrageView.setBackground(null);
        }
        mEmojiBarrageView.setTextColor(gunPowder.mColor);
        // Emoji images are sized to the default barrage height, so they line up with plain-text
        // bullets.
        SpannableStringBuilder spannableString = EmojiParser.getInstance().matchText(RuntimeInfo.getAppContext(), gunPowder.mPowder, BulletBuilder.getDefaultBarrageHeight(), null);
        mEmojiBarrageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, BarrageConfig.LANDSCAPE_SIZE_BIG);
        mEmojiBarrageView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mEmojiBarrageView.setText(spannableString);

        // Layout and capture run on the calling thread; only the queuing below is moved to the
        // executor.
        Bitmap testBitmap = ImageUtils.convertViewToBitmap(mEmojiBarrageView);
        if (testBitmap != null) {
            KLog.debug("testBitmap", "onReciveBarrageWithFace, height = " + testBitmap.getHeight() + " , width = " + testBitmap.getWidth() + ", isRecycled = " + testBitmap.isRecycled());
            Bitmap finalTestBitmap = testBitmap;
            // showBitmapBarrage runs on the executor thread, not on the thread that called
            // offerGunPowder.
            RuntimeInfo.getScheduledExecutorService().submit(() -> showBitmapBarrage(finalTestBitmap, gunPowder));
        }
    }

    public void showBitmapBarrage(Bitmap bitmap, GunPowder gunPowder) {
        // Skips a bitmap that is missing or was recycled before the task ran.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // The new powder copies the original and carries the bitmap. It is offered through super
        // with source 1, which bypasses this class's override and so cannot loop back into the
        // emoji check.
        GunPowder gunPowderOut = new GunPowder(gunPowder, bitmap, 1, BarrageConfig.DEFAULT_DURATION);
        super.offerGunPowder(gunPowderOut, 1);
        fireIfNeed();
    }
}
