/*
 * A fixed-size tile for a voice link participant that shows an avatar, a nickname and the
 * microphone state. No views exist until init() runs: it inflates layout_voice_link, binds the
 * three fields through ButterKnife, then fills name and avatar from a GetUserInfoRsp. The avatar
 * is loaded as a bitmap through Glide with memory and disk caching turned off. A null response or
 * an empty avatar URL shows the default avatar instead.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.live.R;

public class VoiceLinkView extends RelativeLayout {
    @BindView(R.id.iv_link_avatar)
    ImageView mIvLinkAvatar;
    @BindView(R.id.iv_link_mic)
    ImageView mIvLinkMic;
    @BindView(R.id.tv_link_name)
    TextView mTvLinkName;

    public VoiceLinkView(Context context) {
        this(context, null);
    }

    public VoiceLinkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures to exactly sw_111dp by sw_62dp, whatever the parent asks for.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.sw_111dp), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.sw_62dp), MeasureSpec.EXACTLY));
    }

    public void init(GetUserInfoRsp userInfoRsp) {
        // Inflation and binding happen here and not in the constructors. The annotated fields stay
        // null until init() is called, so setMicState must come after it.
        inflate(this.getContext(), R.layout.layout_voice_link, this);
        ButterKnife.bind(this);
        if (userInfoRsp != null) {
            mTvLinkName.setText(userInfoRsp.sNick);
            if (!StringUtil.isEmpty(userInfoRsp.sAvatarUrl)) {
                // Both caches are skipped, so each call downloads the image again. The image view
                // is only set when the bitmap is ready, and until then it keeps whatever it showed
                // before.
                Glide.with(this.getContext())
                        .asBitmap()
                        .load(userInfoRsp.sAvatarUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                mIvLinkAvatar.setImageBitmap(resource);
                            }
                        });
            } else {
                showDefaultAvatar();
            }
        } else {
            showDefaultAvatar();
        }
    }

    private void showDefaultAvatar() {
        int res = R.drawable.default_audience_avatar;
        mIvLinkAvatar.setImageResource(res);
    }

    public void setMicState(boolean isOn) {
        // Selected means muted: setMicState(false) selects the mic icon, and setMicState(true)
        // clears the selection.
        mIvLinkMic.setSelected(!isOn);
    }
}
