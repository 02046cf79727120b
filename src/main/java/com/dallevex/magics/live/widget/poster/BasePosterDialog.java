/*
 * Shows a full-screen dialog for sharing a task poster. The layout, grid width and entry animation
 * depend on the subclass's isLandscapeLayout answer. On create it binds the views, fills a
 * ShareAdapter grid, and shows either the bitmap passed in or one that Glide loads from the
 * response's poster URL. Item clicks do one of three things: switch the dialog into
 * picture-sharing mode, save the poster to the album (deferred until the bitmap arrives), or
 * dismiss and then forward the click or share the picture. The state shared between the load
 * callback and click handling is shareType, posterBitmap and needSavePosterToAlbum.
 */
package com.dallevex.magics.live.widget.poster;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.Thor.GetTaskPosterRsp;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magics.commonui.ShareAdapter;
import com.dallevex.magics.hyvideo.sdk.util.SaveImageUtils;
import com.dallevex.magics.wxapi.WxSdkUtils;
import com.brisaria.social.share.ShareParams;

/**
 * Subclasses only choose the orientation; only the four-argument constructor sets the response and
 * listener that initView and onItemClick read.
 */
public abstract class BasePosterDialog extends Dialog implements ShareAdapter.OnItemClickListener {
    @BindView(R2.id.iv_poster)
    ImageView mIvPoster;
    @BindView(R2.id.rv)
    RecyclerView recyclerView;
    @BindView(R2.id.layout_share)
    LinearLayout mShareLayout;
    @BindView(R2.id.tv_share)
    TextView mTvShare;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    protected Activity activity;
    protected String imageUrl;
    protected Bitmap posterBitmap;
    protected GetTaskPosterRsp getTaskPosterRsp;
    protected ShareAdapter.OnItemClickListener onItemClickListener;
    /**
     * Set when a save is requested before the bitmap has loaded; the Glide callback clears it and
     * saves exactly once.
     */
    protected boolean needSavePosterToAlbum;
    protected ShareAdapter adapter;

    /**
     * Starts as ALL, where clicks are forwarded to onItemClickListener; the generate-poster item
     * switches it to PIC, and nothing here switches it back.
     */
    private int shareType = ShareType.ALL;

    protected BasePosterDialog(Context context, Bitmap posterBitmap, GetTaskPosterRsp getTaskPosterRsp, ShareAdapter.OnItemClickListener onItemClickListener) {
        super(context);
        // The context must be an Activity or this cast throws ClassCastException; sharePic hands
        // it to WxSdkUtils.
        this.activity = (Activity) context;
        this.posterBitmap = posterBitmap;
        this.getTaskPosterRsp = getTaskPosterRsp;
        this.onItemClickListener = onItemClickListener;
    }

    public BasePosterDialog(Context context) {
        super(context);
    }

    public BasePosterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BasePosterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected abstract boolean isLandscapeLayout();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(isLandscapeLayout() ? R.layout.layout_poster_landscape : R.layout.layout_poster_portrait);
        // Binding must follow setContentView so the annotated ids exist in the inflated layout.
        ButterKnife.bind(this);
        initView();
        // Window attributes make the dialog fill the screen; landscape enters with RightIn and
        // portrait with BottomIn.
        WindowManager.LayoutParams wm = this.getWindow().getAttributes();
        wm.width = WindowManager.LayoutParams.MATCH_PARENT;
        wm.height = WindowManager.LayoutParams.MATCH_PARENT;
        wm.windowAnimations = isLandscapeLayout() ? R.style.RightIn : R.style.BottomIn;
        this.getWindow().setAttributes(wm);
    }

    private void initView() {
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        // Landscape uses 3 columns and portrait 4; picture mode later narrows portrait to 3.
        rv.setLayoutManager(new GridLayoutManager(getContext(), isLandscapeLayout() ? 3 : 4));
        adapter = new ShareAdapter(true, true, false);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);

        // This dereferences getTaskPosterRsp, so the response must be non-null before the dialog
        // is created.
        imageUrl = getTaskPosterRsp.sPosterUrl;
        if (posterBitmap != null) {
            mIvPoster.setImageBitmap(posterBitmap);
        } else {
            // Loads with the application context; the result is stored in posterBitmap so that
            // later saves and shares can use it.
            Glide.with(RuntimeInfo.getAppContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Stored before the pending-save check so that savePosterToAlbum sees a
                    // non-null bitmap.
                    posterBitmap = resource;
                    //收到海报图像后，若需要保存海报到相册
                    if (needSavePosterToAlbum) {
                        needSavePosterToAlbum = false;
                        savePosterToAlbum();
                    }
                    mIvPoster.setImageBitmap(posterBitmap);
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getRawX();
        final float y = event.getRawY();

        // Raw screen coordinates are tested against the screen rectangles of the poster, share
        // layout and title; a touch outside all three dismisses, and the event still goes to
        // super.
        RectF posterRect = ViewUtil.calcViewScreenLocation(mIvPoster);
        RectF shareRect = ViewUtil.calcViewScreenLocation(mShareLayout);
        RectF titleRect = ViewUtil.calcViewScreenLocation(mTvTitle);
        if (!posterRect.contains(x, y) && !shareRect.contains(x, y) && !titleRect.contains(x, y)) {
            dismiss();
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onItemClick(int position, int titleResId) {
        // Switches to picture mode and reveals the poster and title, returning early so the dialog
        // stays open.
        if (titleResId == R.string.generate_poster) {
            shareType = ShareType.PIC;

            if (!isLandscapeLayout()) {
                mTvShare.setText("海报分享至");
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            }

            adapter.setSharePicture(true);
            mIvPoster.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.VISIBLE);
            return;
        } else if (titleResId == R.string.save_to_album) {
            if (posterBitmap != null) {
                savePosterToAlbum();
            } else {
                needSavePosterToAlbum = true;
            }
            return;
        }

        // Every other item closes the dialog before acting on the click.
        dismiss();

        // In ALL mode the click goes to the caller's listener if one is set; in PIC mode only
        // share_tab_text_1 and share_tab_text_2 map to a share type, and any other item just
        // dismisses.
        if (shareType == ShareType.ALL) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, titleResId);
            }
        } else if (shareType == ShareType.PIC) {
            if (titleResId == R.string.share_tab_text_1) {
                sharePic(ShareParams.Type.WeiXin);
            } else if (titleResId == R.string.share_tab_text_2) {
                sharePic(ShareParams.Type.Circle);
            }
        }
    }

    private void savePosterToAlbum() {
        // The file name is the task id plus "_poster", so task 42 gives "42_poster", passed with
        // "liveroom_poster"; the dialog then closes and a toast confirms.
        SaveImageUtils.saveBitmap(getContext(), posterBitmap, "liveroom_poster", getTaskPosterRsp.lTaskId + "_poster");
        dismiss();
        ToastUtil.showToastCenter("成功保存至相册");
    }

    private void sharePic(final ShareParams.Type type) {
        // Returns silently when WxSdkUtils reports that the client is absent.
        if (!WxSdkUtils.checkWechatClientExist(activity)) {
            return;
        }

        ShareParams params = new ShareParams(type);
        params.contentType = ShareParams.ContentType.PIC;
        // Prefers the in-memory bitmap and falls back to the URL while the load is still pending.
        if (posterBitmap != null) {
            params.image = posterBitmap;
        } else {
            params.imageUrl = imageUrl;
        }
        WxSdkUtils.share(activity, params);
    }

    /**
     * Int values held in shareType.
     */
    public static class ShareType {
        public static final int ALL = 1;
        public static final int PIC = 2;
    }
}
