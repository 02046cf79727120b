/*
 * Displays transparent video in a non-opaque TextureView and passes playback and cover calls on to
 * an AlphaVideoPlayer. When the SurfaceTexture becomes available, it is wrapped in a Surface, and
 * the player gets that Surface and the texture's size. The view keeps its own laid-out size. When
 * the video size is reported, it sets a transform matrix that scales the content to the video's
 * ratio, using half the frame width, and centers it. On destruction the player is released before
 * the wrapping Surface. The listener is stored so it can be given to the player again for each new
 * texture.
 */
package com.dallevex.anchor.alphavideo.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.dallevex.anchor.alphavideo.cover.CoverData;
import com.dallevex.anchor.alphavideo.cover.IVideoCover;
import com.dallevex.anchor.alphavideo.log.ALog;
import com.dallevex.anchor.alphavideo.player.AlphaVideoPlayer;
import com.dallevex.anchor.alphavideo.player.IAlphaVideoPlayer;
import com.dallevex.anchor.alphavideo.player.PlayerListener;
import com.dallevex.anchor.alphavideo.player.VideoCallback;
import com.dallevex.anchor.alphavideo.utils.TagConst;

public class AlphaVideoTextureView extends TextureView implements IAlphaVideoView, TextureView.SurfaceTextureListener {
    private static final String TAG = TagConst.parentTag("AlphaVideoTextureView");
    
    private IAlphaVideoPlayer      mAnimationPlayer;
    
    /**
     * Created for each available texture, then released and cleared in onSurfaceTextureDestroyed.
     */
    private Surface                mSurface;
    
    private PlayerListener         mPlayerListener;
    
    public AlphaVideoTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        mAnimationPlayer = new AlphaVideoPlayer();
        
        init();
    }
    
    public AlphaVideoTextureView(Context context) {
        this(context, null);
    }
    
    public AlphaVideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    private void init() {
        // A non-opaque view lets transparent video pixels show the views behind it.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }
    
    @Override
    public void setPlayerListener(PlayerListener listener) {
        mPlayerListener = listener;
        mAnimationPlayer.setPlayerListener(listener);
    }
    
    @Override
    public void setLoopCount(int count) {
        mAnimationPlayer.setLoopCount(count);
    }
    
    /**
     * Scales and centers the view content to keep the video's aspect ratio.
     */
    private void setVideoSize(int videoWidth, int videoHeight) {
        // These are the laid-out sizes at the moment the posted runnable runs, not the texture
        // size passed to the player.
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();

        int newWidth;
        int newHeight;
        // 计算等比例缩放后的大小
        double newViewHeight = ((double) videoHeight / videoWidth) * viewWidth;
        // If the full-width fit is shorter than the view, space is left above and below. Otherwise
        // the full height is used and space is left at the sides.
        if (viewHeight > (int) newViewHeight) {
            newWidth = viewWidth;
            newHeight = (int) newViewHeight;
        } else {
            newWidth = (int) (viewHeight / ((double) videoHeight / videoWidth));
            newHeight = viewHeight;
        }

        // 等比例缩放后让矩形居中
        int ltX = (viewWidth - newWidth) / 2;
        int ltY = (viewHeight - newHeight) / 2;
        ALog.i(TAG, "video=" + videoWidth + "x" + videoHeight + " view=" + viewWidth + "x" + viewHeight + " newView="
                + newWidth + "x" + newHeight + " off=" + ltX + "," + ltY);

        Matrix txform = new Matrix();
        // setScale resets the whole matrix, so nothing read here by getTransform carries into the
        // result.
        getTransform(txform);
        txform.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);
        // postTranslate applies after the scale, so the offsets are in view pixels and are not
        // scaled.
        txform.postTranslate(ltX, ltY);
        setTransform(txform);
    }

    @Override
    public void startPlay(String videoPath) {
        mAnimationPlayer.startPlay(videoPath, new VideoCallback() {
            @Override
            public void onVideoSize(final int width, final int height) {
                ALog.i(TAG, "onVideoSize, width=" + width + ", height=" + height);

                post(new Runnable() {
                    @Override
                    public void run() {
                        // The width is halved the same way as in the SurfaceView variant, and
                        // setVideoSize reads getWidth/getHeight on the UI thread.
                        setVideoSize(width / 2, height);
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
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        ALog.i(TAG, "onSurfaceTextureAvailable, width=" + width + ", height=" + height);
        mSurface = new Surface(surface);
        mAnimationPlayer.setPlayerListener(mPlayerListener);
        mAnimationPlayer.init(mSurface);
        // The size is passed right after init because this callback already carries it, and a
        // size-changed callback follows only on later changes.
        mAnimationPlayer.updateSize(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        ALog.i(TAG, "onSurfaceTextureSizeChanged, width=" + width + ", height=" + height);
        mAnimationPlayer.updateSize(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        ALog.i(TAG, "onSurfaceTextureDestroyed");
        mAnimationPlayer.setPlayerListener(null);
        // The player is released before the Surface it draws into, and the Surface before the
        // texture that TextureView frees.
        mAnimationPlayer.release();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true tells TextureView to release the SurfaceTexture itself.
        return true;
    }
    
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        
    }

    @Override
    public View getView() {
        return this;
    }
}
