/*
 * A strip for a mic-linked user that shows the user's nickname and a mic state icon. Nothing is
 * inflated or bound until init is called, so setMicState must come after init.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.Thor.GetUserInfoRsp;
import com.dallevex.live.R;

public class VideoLinkMicView extends RelativeLayout {

    @BindView(R.id.iv_link_mic)
    ImageView mIvLinkMic;
    @BindView(R.id.tv_link_name)
    TextView mTvLinkName;

    public VideoLinkMicView(Context context) {
        this(context, null);
    }

    public VideoLinkMicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLinkMicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(GetUserInfoRsp userInfoRsp) {
        // Inflated here rather than in the constructors, so repeated init calls would add the
        // layout again.
        inflate(getContext(), R.layout.layout_video_link_mic, this);
        ButterKnife.bind(this);
        // With a null response the name keeps whatever text the layout provides.
        if (null != userInfoRsp) {
            mTvLinkName.setText(userInfoRsp.sNick);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height to exactly the dimension resource, while the width follows the
        // parent's spec.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.sw_11dp), View.MeasureSpec.EXACTLY));
    }

    public void setMicState(boolean micState) {
        // The icon is selected when micState is false, so the selected drawable stands for the off
        // state.
        mIvLinkMic.setSelected(!micState);
    }
}
