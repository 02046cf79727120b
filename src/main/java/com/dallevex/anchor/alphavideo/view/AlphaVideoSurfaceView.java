/*
 * Displays transparent video in a SurfaceView placed above the window and passes playback, looping
 * and cover calls on to an AlphaVideoPlayer. The player's life follows the surface: creation
 * initializes it with the surface, size changes are forwarded, and destruction detaches the
 * listener and releases the player. When playback reports the video size, the view posts to its UI
 * thread and stores a target aspect ratio of half the frame width over the height. onMeasure then
 * shortens one side of the measured size so that the content area matches that ratio. The listener
 * is stored so it can be given to each new player surface again.
 */
package com.dallevex.anchor.alphavideo.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.anchor.alphavideo.cover.CoverData;
import com.dallevex.anchor.alphavideo.cover.IVideoCover;
import com.dallevex.anchor.alphavideo.log.ALog;
import com.dallevex.anchor.alphavideo.player.AlphaVideoPlayer;
import com.dallevex.anchor.alphavideo.player.IAlphaVideoPlayer;
import com.dallevex.anchor.alphavideo.player.PlayerListener;
import com.dallevex.anchor.alphavideo.player.VideoCallback;
import com.dallevex.anchor.alphavideo.utils.TagConst;

public class AlphaVideoSurfaceView extends SurfaceView implements IAlphaVideoView, SurfaceHolder.Callback {
    private static final String TAG = TagConst.parentTag("AlphaVideoSurfaceView");
    
    private IAlphaVideoPlayer      mAnimationPlayer;
    
    /**
     * Any value not above zero means there is no target. onMeasure adjusts only when this is
     * positive, so the view measures normally until a video size arrives.
     */
    private double                 mTargetAspect = -1;  // initially use default window size
    
    /**
     * Kept here because surfaceDestroyed clears the listener from the player, and surfaceCreated
     * has to hand it back.
     */
    private PlayerListener         mPlayerListener;
    
    public AlphaVideoSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        mAnimationPlayer = new AlphaVideoPlayer();
        
        init();
    }
    
    public AlphaVideoSurfaceView(Context context) {
        this(context, null);
    }
    
    public AlphaVideoSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    private void init() {
        // Z-order on top with a transparent pixel format lets the video's alpha show whatever lies
        // beneath. The holder callback is what drives the player's init, updateSize and release.
        this.setZOrderOnTop(true);
        this.getHolder().setFormat(PixelFormat.TRANSPARENT);
        this.getHolder().addCallback(this);
    }
    
    @Override
    public void setPlayerListener(PlayerListener listener) {
        mPlayerListener = listener;
        // The listener is also set on the player right away, so it takes effect while a surface
        // already exists, not only on the next surfaceCreated.
        mAnimationPlayer.setPlayerListener(listener);
    }
    
    @Override
    public void setLoopCount(int count) {
        mAnimationPlayer.setLoopCount(count);
    }
    
    @Override
    public void startPlay(String videoPath) {
        mAnimationPlayer.startPlay(videoPath, new VideoCallback() {
            @Override
            public void onVideoSize(int width, int height) {
                ALog.i(TAG, "onVideoSize, width=" + width + ", height=" + height);
                // Posting runs setAspectRatio and its requestLayout on the view's UI thread,
                // whatever thread delivers the size. Integer halving applies, for example width
                // 1081 and height 1920 give 540 / 1920 = 0.28125.
                AlphaVideoSurfaceView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        // 视频尺寸的宽是动画内容的2倍，所以这里要除以2。
                        setAspectRatio((double) (width / 2) / height);
                    }
                });
            }
        });
    }
    
    @Override
    public void stopPlay() {
        mAnimationPlayer.stopPlay();
    }
    
    @Override
    public void addCover(int id, IVideoCover cover) {
        mAnimationPlayer.addCover(id, cover);
    }
    
    @Override
    public void updateCover(int id, CoverData data) {
        mAnimationPlayer.updateCover(id, data);
    }
    
    @Override
    public void removeCover(int id) {
        mAnimationPlayer.removeCover(id);
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ALog.i(TAG, "surfaceCreated");
        mAnimationPlayer.setPlayerListener(mPlayerListener);
        mAnimationPlayer.init(holder.getSurface());
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        ALog.i(TAG, "surfaceChanged， width=" + width + ", height=" + height);
        mAnimationPlayer.updateSize(width, height);
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ALog.i(TAG, "surfaceDestroyed");
        
        // The listener is detached before release. If a new surface comes later, surfaceCreated
        // attaches the stored one again.
        mAnimationPlayer.setPlayerListener(null);
        mAnimationPlayer.release();
    }
    
    /**
     * Sets the desired aspect ratio. The value is <code>width / height</code>.
     */
    private void setAspectRatio(double aspectRatio) {
        // Zero gets past this check, but onMeasure ignores any target that is not above zero.
        if (aspectRatio < 0) {
            throw new IllegalArgumentException();
        }
        ALog.i(TAG, "Setting aspect ratio to " + aspectRatio + " (was " + mTargetAspect + ")");
        // An unchanged ratio skips requestLayout, which avoids an extra layout pass.
        if (mTargetAspect != aspectRatio) {
            mTargetAspect = aspectRatio;
            requestLayout();
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.d(TAG, "onMeasure target=" + mTargetAspect + " width=[" + MeasureSpec.toString(widthMeasureSpec)
                + "] height=[" + MeasureSpec.toString(heightMeasureSpec) + "]");
        
        // Only the spec sizes are used, whatever the spec mode is. Padding is taken off first so
        // that the ratio applies to the content area.
        if (mTargetAspect > 0) {
            int initialWidth = MeasureSpec.getSize(widthMeasureSpec);
            int initialHeight = MeasureSpec.getSize(heightMeasureSpec);
            
            // padding
            final int verticalPadding = getPaddingTop() + getPaddingBottom();
            final int horizontalPadding = getPaddingLeft() + getPaddingRight();
            initialWidth -= horizontalPadding;
            initialHeight -= verticalPadding;
            
            // Example: a spec of 1080x1920 with no padding gives a view ratio of 0.5625. A target
            // of 0.5 gives 0.5 / 0.5625 - 1 ≈ -0.111, so the width becomes 1920 * 0.5 = 960 and
            // the view measures 960x1920.
            final double viewAspectRatio = (double) initialWidth / initialHeight;
            final double aspectDifference = mTargetAspect / viewAspectRatio - 1;
            
            // Within 1% of the target, the incoming specs pass through unchanged.
            if (Math.abs(aspectDifference) < 0.01) {
                Log.d(TAG, "aspect ratio is good (target=" + mTargetAspect + ", view=" + initialWidth + "x"
                        + initialHeight + ")");
            } else {
                // A positive difference means the target is wider than the space. For example, a
                // target of 1.0 in 1080x1920 gives about 0.78, so the height drops to 1080 / 1.0 =
                // 1080.
                if (aspectDifference > 0) {
                    // limited by narrow width; restrict height
                    initialHeight = (int) (initialWidth / mTargetAspect);
                } else {
                    // limited by short height; restrict width
                    initialWidth = (int) (initialHeight * mTargetAspect);
                }
                Log.d(TAG, "new size=" + initialWidth + "x" + initialHeight + " + padding "
                        + horizontalPadding + "x" + verticalPadding);
                // Padding is added back so that the view's full size includes it while the content
                // keeps the target ratio.
                initialWidth += horizontalPadding;
                initialHeight += verticalPadding;

                // EXACTLY makes super.onMeasure take these sizes as they are.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(initialWidth, MeasureSpec.EXACTLY);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(initialHeight, MeasureSpec.EXACTLY);
            }
        }
        
        Log.d(TAG, "set width=[" + MeasureSpec.toString(widthMeasureSpec) + "] height=["
                + MeasureSpec.toString(heightMeasureSpec) + "]");
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public View getView() {
        return this;
    }
}
