/*
 * Covers the replay screen with an access-check panel driven by the activity-scoped
 * ReplayRoomViewModel's record info. Each record response is mapped to an AUTH_ type, and
 * switchAuthType applies it by toggling this view, the tip layout, the login button and a loading
 * dialog. A login-state observer uses mCurrentType to re-query the channel when the user logs in
 * while the not-logged-in panel is up, and the next record response picks the new type.
 */
package com.dallevex.magics.replay.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.duowan.Thor.GetLiveChannelRecordV2Rsp;
import com.dallevex.live.R;
import com.dallevex.magics.commonui.CommonLoadingDialog;
import com.dallevex.magics.live.LiveRoomConstant;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.data.LoginState;
import com.dallevex.magics.replay.ReplayRoomViewModel;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class ReplayPreAuthView extends RelativeLayout {
    public static final int AUTH_COMMON = 0;//加载
    public static final int AUTH_SUCCESS = 1;//验证通过
    public static final int AUTH_NOT_LOGIN = 2;//未登录
    public static final int AUTH_WX_GROUP = 3;//微信群组
    public static final int AUTH_PHONE_GROUP = 4;//手机群组
    public static final int AUTH_COMPANY_GROUP = 5;//公司群组
    public static final int AUTH_BLACK_LIST = 6;//黑名单

    public static final String TAG = "ReplayPreAuthView";

    protected View mRootView;
    ReplayRoomViewModel mRePlayRoomViewModel;
    FragmentActivity mContext;
    /**
     * -1 matches no AUTH_ constant, so until the first switchAuthType call the login observer
     * never acts.
     */
    private int mCurrentType = -1;
    private LinearLayout mAuthLayout;
    private TextView mAuthTips;
    private Button mLoginButton;
    private CommonLoadingDialog mDialogProxy;

    public ReplayPreAuthView(Context context){
        this(context, null);
    }

    public ReplayPreAuthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplayPreAuthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a FragmentActivity; both the cast and the view model lookup depend
        // on it.
        mContext = (FragmentActivity) context;
        initView();
        initData();
    }

    private void initView() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_permission_info, this,true);
        mAuthLayout = mRootView.findViewById(R.id.auth_layout);
        mAuthTips = mRootView.findViewById(R.id.person_tips);
        mLoginButton = mRootView.findViewById(R.id.tv_login);
        mDialogProxy = new CommonLoadingDialog(mContext);
        mLoginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter.getService(ILoginModule.class).toLogin(getContext());

            }

        });
    }

    private void initData(){
        // Scoping the provider to the activity gives the same ReplayRoomViewModel instance that
        // ReplayStateView obtains, so both react to the same record info.
        mRePlayRoomViewModel = new ViewModelProvider((FragmentActivity) getContext()).get(ReplayRoomViewModel.class);
        mRePlayRoomViewModel.getRecordInfo().observe(mContext, new Observer<GetLiveChannelRecordV2Rsp>() {

            @Override
            public void onChanged(GetLiveChannelRecordV2Rsp rsp) {
                KLog.info(TAG,"ret:" + rsp.iRet + ", status:" + rsp.iStatus
                        + ", step:" + rsp.iAuthStep);
                switch (rsp.iRet) {
                    case LiveRoomConstant.CHANNEL_STATE_SUCCESS ://正常播放
                        switchAuthType(AUTH_SUCCESS);
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_NOT_COMPANY_AUTH://公司群组
                        switchAuthType(AUTH_COMPANY_GROUP);
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_NOT_LOGIN://未登录
                        // Only step 1 shows the login panel here; for step 2 this view is hidden
                        // below and ReplayStateView shows its own login view instead.
                        if(rsp.iAuthStep == 1) {
                            switchAuthType(AUTH_NOT_LOGIN);
                            // switchAuthType does not set the tip for AUTH_NOT_LOGIN, so the text
                            // is chosen separately from the response's live type.
                            setNoLoginText(rsp);
                        }
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_BLACKLIST://黑名单
                        switchAuthType(AUTH_BLACK_LIST);
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_NOT_WHITE_LIST://微信群组
                        switchAuthType(AUTH_WX_GROUP);
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_NOT_PHONE_LIST://手机群组
                        switchAuthType(AUTH_PHONE_GROUP);
                        break;
                    default:
                        break;
                }
                // Steps 0 and 2 override whatever the switch chose: for example a blacklist code
                // with step 2 first shows the blacklist panel and is then hidden as AUTH_SUCCESS.
                if(rsp.iAuthStep == 0 || rsp.iAuthStep ==2) {
                    switchAuthType(AUTH_SUCCESS);
                }
            }


        });

        ServiceCenter.getService(ILoginModule.class).getLoginState().observe(mContext, new Observer<LoginState>() {
            @Override
            public void onChanged(LoginState o) {
                KLog.info(TAG,"login:" + o.mIsLogin + ", type:" + mCurrentType);
                // All three conditions must hold, so a login while another panel is up or while
                // this view is hidden does not re-query.
                if(getVisibility() == View.VISIBLE && o.mIsLogin && mCurrentType == AUTH_NOT_LOGIN){
                    // Shows the loading state until the re-queried record info arrives and its
                    // observer picks the next type.
                    switchAuthType(AUTH_COMMON);
                    mRePlayRoomViewModel.reQueryChannelAfterLogin();
                }
            }
        });

    }

    public void switchAuthType(int type) {
        // Stored before the branches, so even a type with no branch updates mCurrentType while
        // leaving the UI unchanged.
        mCurrentType = type;
        if(type == AUTH_COMMON) {
            setVisibility(VISIBLE);
            mAuthLayout.setVisibility(GONE);
            mLoginButton.setVisibility(GONE);
            showProgress();
            mDialogProxy.setTextVisible(GONE);
        } else if(type == AUTH_SUCCESS) {
            dismissProgress();
            // Hiding on success leaves the tip layout and button as they were; each visible branch
            // sets both again.
            setVisibility(GONE);
        } else if(type == AUTH_NOT_LOGIN) {
            dismissProgress();
            setVisibility(VISIBLE);
            mAuthLayout.setVisibility(VISIBLE);
            mLoginButton.setVisibility(VISIBLE);
        } else if(type == AUTH_WX_GROUP || type == AUTH_PHONE_GROUP || type == AUTH_COMPANY_GROUP
                || type == AUTH_BLACK_LIST) {
            dismissProgress();
            setVisibility(VISIBLE);
            mAuthLayout.setVisibility(VISIBLE);
            mLoginButton.setVisibility(GONE);
            mAuthTips.setText(getAuthText(type));
        }

    }

    private void setNoLoginText(GetLiveChannelRecordV2Rsp rsp) {
        mAuthTips.setText(getNoLoginAuthText(rsp.iLiveType));
    }

    private int getAuthText(int type) {
        // AUTH_COMPANY_GROUP, and any type without its own branch, falls back to the company
        // failure text.
        int resId = R.string.company_auth_fail;
        if(type == AUTH_PHONE_GROUP) {
            resId = R.string.company_phone_fail;
        } else if(type == AUTH_WX_GROUP) {
            resId = R.string.company_wx_fail;
        } else if(type == AUTH_BLACK_LIST) {
            resId = R.string.company_black_list;
        }
        return resId;
    }

    private int getNoLoginAuthText(int livetype) {
        int resId = R.string.company_auth_fail;
        // Live type 4 selects the phone text and 5 the WeChat text; any other value keeps the
        // company text.
        if(livetype == 4) {
            resId = R.string.company_phone_fail;
        } else if(livetype == 5) {
            resId = R.string.company_wx_fail;
        }
        return resId;
    }

    private void showProgress() {
        try {
            // Skipped while already showing; any exception from show is printed and swallowed so
            // the state switch still completes.
            if (mDialogProxy != null && !mDialogProxy.isShowing()) {
                mDialogProxy.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissProgress() {
        try {
            // Dismissal is skipped once the activity is finishing or destroyed, and exceptions are
            // printed rather than thrown.
            if (mDialogProxy != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
                mDialogProxy.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
