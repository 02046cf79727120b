/*
 * Shows a full-screen, tile-loaded preview of one image, identified by a remote key or, when
 * local, by a path or Uri string. For a remote image it first shows the thumbnail with Glide while
 * the main view stays invisible. It then uses the cached copy from PicCosUtils if that file
 * exists, or downloads the image while a progress ring fills. Whichever source is used,
 * initImageView builds a PreviewTileDrawable sized to the view and swaps it in, hiding the
 * thumbnail and the ring, only once the drawable reports it is initialised.
 */
package com.dallevex.magics.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallevex.live.R;
import com.dallevex.magice.util.cos.PicCosUtils;
import com.dallevex.magice.util.preview.PreviewImageRegionLoader;
import com.dallevex.magice.util.preview.PreviewImageView;
import com.dallevex.magice.util.preview.PreviewTileDrawable;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.live.widget.CircularProgressLayout;
import com.dallevex.mtp.logwrapper.KLog;

import java.io.File;

public class ImagePreviewActivity extends BaseActivity {

    public static final String PARAM_KEY = "param_key";
    public static final String PARAM_THUMB = "param_url";
    public static final String PARAM_LOCAL = "param_local";
    private PreviewImageView mImageView;
    private ImageView mThumbView;
    private ImageView mBackBtn;
    private String mKey;
    private String mThumbUrl;
    private boolean mLocal;
    /**
     * Filled in by ButterKnife.bind in onCreate, while the other views are looked up by id
     * directly.
     */
    @BindView(R.id.circular_progress_layout)
    CircularProgressLayout mCircularProgressLayout;
    private PreviewTileDrawable mDrawable;
    /**
     * Download callbacks post their UI changes through this handler on the main looper.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bind has to follow setContentView, so the progress layout exists when it is looked up.
        setContentView(R.layout.activity_photo_preview_layout);
        ButterKnife.bind(this);
        mKey = getIntent().getStringExtra(PARAM_KEY);
        mThumbUrl = getIntent().getStringExtra(PARAM_THUMB);
        mLocal = getIntent().getBooleanExtra(PARAM_LOCAL,false);
        mImageView = findViewById(R.id.photo);
        mThumbView = findViewById(R.id.thumb);
        mBackBtn = findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(v -> finish());
        mImageView.setOnClickListener(v -> finish());

        // Starts hidden; only the download path shows it.
        mCircularProgressLayout.gone();
        loadThumb(mThumbUrl);
        loadPhoto(mKey);
    }

    /**
     * When local is true, key is used directly as the image's path or Uri string and no thumbnail
     * is loaded.
     */
    public static void startPreviewPhotoActivity(Activity activity, String key, String thumbUrl ,boolean local) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(PARAM_KEY, key);
        intent.putExtra(PARAM_THUMB, thumbUrl);
        intent.putExtra(PARAM_LOCAL,local);

        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Local images skip the thumbnail, so the main view keeps the visibility the layout gives it.
     */
    private void loadThumb(String thumbUrl) {
        if (!mLocal) {
            Glide.with(mThumbView).load(thumbUrl).into(mThumbView);
            mThumbView.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.INVISIBLE);
        }
    }

    private void loadPhoto(String key) {
        if (mLocal) {
            initImageView(key);
        } else {
            // A remote key is first mapped to a cached file path. An empty path or a missing file
            // falls through to a download.
            String localPath = PicCosUtils.getLocalPicPath(this,key);
            if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
                KLog.info("ImagePreviewActivity","load from local!");
                initImageView(localPath);
            } else {
                mCircularProgressLayout.show();
                PicCosUtils.startDownLoadPic(key, new PicCosUtils.DownLoadListener() {
                    @Override
                    public void onStateChanged(String msg) {

                    }

                    @Override
                    public void onProgress(int progress) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mCircularProgressLayout.setProgress(progress);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String url) {
                        // initImageView posts its work to the view itself, so this callback does
                        // not go through mainHandler.
                        initImageView(url);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // On failure the ring is hidden and the message, if there is one, is shown
                        // as a toast; the thumbnail stays on screen.
                        KLog.info("ImagePreviewActivity","download failed: " + code);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mCircularProgressLayout.gone();
                                if (!TextUtils.isEmpty(msg)) {
                                    Toast.makeText(ImagePreviewActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    private void initImageView(String url) {
        // The setup runs from the view's message queue on the UI thread, and the view's width and
        // height at that moment become the drawable's viewport size.
        mImageView.post(new Runnable() {
            @Override
            public void run() {
                mDrawable = new PreviewTileDrawable();
                // The visibility changes wait for this callback, so the thumbnail or the progress
                // ring stays up until the tiles can be drawn.
                mDrawable.setInitCallback(new PreviewTileDrawable.InitCallback() {
                    @Override
                    public void onInit() {
                        mCircularProgressLayout.gone();
                        mThumbView.setVisibility(View.GONE);
                        mImageView.setVisibility(View.VISIBLE);
                        mImageView.setImageDrawable(mDrawable);
                    }
                });
                mDrawable.init(new PreviewImageRegionLoader(ImagePreviewActivity.this, Uri.parse(url)), new Point(mImageView.getWidth(), mImageView.getHeight()));
            }
        });
    }

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }
}
