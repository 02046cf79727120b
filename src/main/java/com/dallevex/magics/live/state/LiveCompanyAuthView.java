/*
 * Full-screen overlay for a replay room. It loads the replay cover from the view model's record
 * info and shows a tip supplied by a listener. Its action button sends a logged-in user to company
 * authentication and anyone else to login. The tip is only filled once setOnCompanyAuthListener
 * runs after construction.
 */
package com.dallevex.magics.live.state;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magics.homepage.api.IHomeModule;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.replay.ReplayRoomViewModel;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class LiveCompanyAuthView extends RelativeLayout {

    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    @BindView(R2.id.tv_action)
    TextView mTvAction;
    @BindView(R2.id.image_cover)
    ImageView mImageCover;
    FragmentActivity mContext;

    OnCompanyAuthListener onCompanyAuthListener;

    /**
     * The context must be a FragmentActivity, because it is cast and used as the lifecycle owner.
     * The cover reloads each time the record info changes while the activity is active.
     */
    public LiveCompanyAuthView(Context context, ReplayRoomViewModel replayRoomViewModel) {
        super(context);
        initView(context);
        replayRoomViewModel.getRecordInfo().observe((FragmentActivity) context, recordInfoRsp -> {
            loadCoverImage(recordInfoRsp.sImageUrl);
        });
    }

    /**
     * A null or empty URL shows the default background directly; otherwise the default background
     * shows while loading and again if the load fails.
     */
    private void loadCoverImage(String url) {
        if (!StringUtil.isEmpty(url)) {
            Glide.with(mImageCover)
                    .load(url)
                    .placeholder(R.drawable.live_default_bg)
                    .error(R.drawable.live_default_bg)
                    .into(mImageCover);
        } else {
            Glide.with(mImageCover)
                    .load(R.drawable.live_default_bg)
                    .into(mImageCover);
        }
    }

    private void initView(Context context) {
        mContext = (FragmentActivity) context;
        LayoutInflater.from(context).inflate(R.layout.layout_live_company_auth, this, true);
        // ARGB hex colour: alpha cc over black, a translucent dark backdrop.
        setBackgroundColor(Color.parseColor("#cc000000"));
        // Binding must happen before mTvAction is touched below, or the field is still null.
        ButterKnife.bind(this);
        mTvAction.setOnClickListener(v -> {
            // Login state is checked on each click, not at construction, so logging in after the
            // view appears changes what the button does.
            if (ServiceCenter.getService(ILoginModule.class).isLogin()) {
                ServiceCenter.getService(IHomeModule.class).toCompanyAuth((Activity) getContext());
            }else {
                ServiceCenter.getService(ILoginModule.class).toLogin(mContext);
            }
        });
        if (onCompanyAuthListener != null) {
            mTvTip.setText(onCompanyAuthListener.getCompanyAuthTip());
        }
    }

    /**
     * Applies the tip at once when the views are already bound; the mTvTip check covers a call
     * made before binding.
     */
    public void setOnCompanyAuthListener(OnCompanyAuthListener onCompanyAuthListener) {
        this.onCompanyAuthListener = onCompanyAuthListener;
        if (this.onCompanyAuthListener != null && mTvTip != null) {
            mTvTip.setText(this.onCompanyAuthListener.getCompanyAuthTip());
        }
    }

    public interface OnCompanyAuthListener {
        /**
         * The value goes to TextView.setText(int), so it must be a string resource id, not
         * arbitrary text.
         */
        int getCompanyAuthTip();
    }
}
