/*
 * Shows a six-box password entry over a live or replay room and removes itself once the room
 * password is accepted. The host passes an IPasswordAction through setPasswordAction. When the
 * holders report a full password, onFillPassword hides the keyboard and forwards the password to
 * that action. The action's verification LiveData then either marks all boxes wrong and shows an
 * error tip, or detaches this view from its parent. Typing again clears the error tip through
 * onPasswordChange, and the initImageUrl overloads choose the background: a black shader for
 * portrait live rooms, or a cover image from the live channel info or replay record.
 */
package com.dallevex.magics.live.state;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.duowan.Thor.VerifyLiveRoomEncryptionRsp;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magice.util.UIUtils;
import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magics.commonui.PasswordHolder;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.replay.ReplayRoomViewModel;

import java.util.ArrayList;

public class LivePasswordView extends RelativeLayout implements PasswordHolder.IPasswordCallback {
    /**
     * Cast from the constructor's context, so the view must be created with a FragmentActivity; it
     * is the lifecycle owner for every observer registered here.
     */
    FragmentActivity mContext;

    @BindView(R2.id.tv_pw_tip)
    TextView mTvTip;

    @BindView(R2.id.tv_pw_error_tip)
    TextView mTvErrorTip;

    /**
     * Filled in initView with one holder per digit box, indexes 0 to 5; each holder receives this
     * same list and this view as its callback.
     */
    ArrayList<PasswordHolder> mPasswordHolders = new ArrayList<>();

    @BindView(R2.id.image_cover)
    ImageView mImageCover;

    @BindView(R2.id.iv_shader)
    ImageView mImageShader;

    /**
     * Set only through setPasswordAction; while it is null, a full password is not sent anywhere.
     */
    IPasswordAction mPasswordAction;

    public LivePasswordView(Context context) {
        this(context, null);
    }

    public LivePasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A context that is not a FragmentActivity fails here with a ClassCastException.
        mContext = (FragmentActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_live_password, this, true);
        initView(view);
    }

    private void initView(View view) {
        // Fills the four annotated views from the inflated layout before the holders and the tip
        // text use them.
        ButterKnife.bind(this);

        mPasswordHolders.add(new PasswordHolder(findViewById(R.id.layout_pw1), 0, mPasswordHolders, this));
        mPasswordHolders.add(new PasswordHolder(findViewById(R.id.layout_pw2), 1, mPasswordHolders, this));
        mPasswordHolders.add(new PasswordHolder(findViewById(R.id.layout_pw3), 2, mPasswordHolders, this));
        mPasswordHolders.add(new PasswordHolder(findViewById(R.id.layout_pw4), 3, mPasswordHolders, this));
        mPasswordHolders.add(new PasswordHolder(findViewById(R.id.layout_pw5), 4, mPasswordHolders, this));
        mPasswordHolders.add(new PasswordHolder(findViewById(R.id.layout_pw6), 5, mPasswordHolders, this));

        if (mPasswordAction != null)
            mTvTip.setText(mPasswordAction.getPwTipId());
    }

    public void initImageUrl(LiveRoomViewModel liveRoomViewModel) {
        boolean landscapeLive = liveRoomViewModel.isLandscapeLive();
        // Portrait rooms get a plain black shader and never load a cover; only landscape rooms
        // observe the channel info for its image URL.
        if(!landscapeLive){
            //竖屏处理
            mImageShader.setBackgroundColor(Color.BLACK);
        }else {
            //横屏处理
            liveRoomViewModel.getLiveChannelInfoLiveDataV2().observe(mContext,rsp -> {
                loadCoverImage(rsp.sImageUrl);
            });
        }

    }

    public void initImageUrl(ReplayRoomViewModel replayRoomViewModel) {
        replayRoomViewModel.getRecordInfo().observe(mContext,rsp -> {
            loadCoverImage(rsp.sImageUrl);
        });
    }

    /**
     * A null or empty URL leaves the current cover unchanged; otherwise the default background
     * shows while loading and stays if loading fails.
     */
    private void loadCoverImage(String imageUrl){
        if(!StringUtil.isEmpty(imageUrl)){
            Glide.with(mImageCover)
                    .load(imageUrl)
                    .placeholder(R.drawable.live_default_bg)
                    .error(R.drawable.live_default_bg).into(mImageCover);
        }
    }

    public void setPasswordAction(IPasswordAction passwordAction) {
        this.mPasswordAction = passwordAction;

        if (mPasswordAction != null) {
            // Observation is bound to the activity lifecycle, so results stop arriving once the
            // activity is destroyed.
            mPasswordAction.getVerifyLiveRoomEncryptionRsp().observe(mContext, new Observer<VerifyLiveRoomEncryptionRsp>() {
                @Override
                public void onChanged(@Nullable VerifyLiveRoomEncryptionRsp it) {
                    if(it != null){
                        // A non-zero iRet means the password was rejected: every box gets state 1
                        // and the error tip appears, while the boxes stay in place for another
                        // try.
                        if (it.iRet != 0) {
                            // mark every digit box as wrong
                            for (PasswordHolder passwordHolder : mPasswordHolders)
                                passwordHolder.setState(1);
                            mTvErrorTip.setVisibility(VISIBLE);
                        } else {
                            // Zero means accepted, so the overlay detaches itself and exposes the
                            // room beneath.
                            ViewUtil.removeSelfFromParent(LivePasswordView.this);
                        }
                    }
                }
            });

            if (mTvTip != null)
                mTvTip.setText(mPasswordAction.getPwTipId());
        }
    }

    @Override
    public void onFillPassword(String password) {
        // Hides the soft keyboard first, then sends the full password for checking; the answer
        // arrives later through the LiveData observed in setPasswordAction.
        UIUtils.hideKeyboard(this);

        if (mPasswordAction != null)
            mPasswordAction.verifyLiveRoomEncryption(password);
    }

    @Override
    public void onPasswordChange() {
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift as the
        // user types.
        mTvErrorTip.setVisibility(INVISIBLE);
    }

    @Override
    public void onNotFillPassword() {

    }

    /**
     * Supplied by the host: verifyLiveRoomEncryption starts a check of the typed password,
     * getVerifyLiveRoomEncryptionRsp publishes its result with iRet 0 on success, and getPwTipId
     * gives the string resource for the tip above the boxes.
     */
    public interface IPasswordAction {
        LiveData<VerifyLiveRoomEncryptionRsp> getVerifyLiveRoomEncryptionRsp();

        void verifyLiveRoomEncryption(String pwd);

        @StringRes
        int getPwTipId();
    }
}
