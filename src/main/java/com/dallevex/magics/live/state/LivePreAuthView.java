/*
 * Covers a live room while its access check runs and shows why access was refused. The view takes
 * the activity's shared LiveRoomViewModel and maps each channel info response's iRet and iAuthStep
 * to one of the AUTH_ types through switchAuthType, which sets visibility, the loading dialog and
 * the tip text. A login button opens the login module. When login state later turns true while the
 * view is visible in the not-logged-in state, it shows loading again and asks the view model to
 * query the channel again, and that answer drives the next switch. mCurrentType remembers the last
 * type for this login check.
 */
package com.dallevex.magics.live.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.duowan.Thor.GetLiveChannelInfoV2Rsp;
import com.dallevex.live.R;
import com.dallevex.magics.commonui.CommonLoadingDialog;
import com.dallevex.magics.live.LiveRoomConstant;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.data.LoginState;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class LivePreAuthView extends RelativeLayout {

    public static final String TAG = "LivePreAuthView";
    // 普通直播，All
    public static final int AUTH_COMMON = 0;
    // 鉴权成功，Room
    public static final int AUTH_SUCCESS = 1;
    // 微信群提示，room
    public static final int AUTH_WX_GROUP = 3;

    // 手机分组提示，room
    public static final int AUTH_PHONE_GROUP = 4;

    // 公司鉴权提示，room
    public static final int AUTH_COMPANY_GROUP = 5;

    // 黑名单提示，room
    public static final int AUTH_BLACK_LIST = 6;

    // 没有登录，room
    public static final int AUTH_NOT_LOGIN = 2;

    private LinearLayout mAuthLayout;
    private TextView mAuthTips;
    private Button mLoginButton;
    /**
     * One loading dialog serves the view's whole lifetime; it is shown only for AUTH_COMMON and
     * dismissed by each of the other handled types.
     */
    private CommonLoadingDialog mDialogProxy;


    /**
     * -1 matches no AUTH_ constant, so a login event that arrives before any channel response does
     * not trigger a requery.
     */
    private int mCurrentType = -1;
    FragmentActivity mContext;
    protected View mRootView;
    LiveRoomViewModel mLiveRoomViewModel;

    public LivePreAuthView(Context context) {
        this(context, null);
    }

    public LivePreAuthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LivePreAuthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Requires a FragmentActivity, which is both the dialog's context and the lifecycle owner
        // for both observers.
        mContext = (FragmentActivity) context;
        initView();
        initData();
    }

    private void initView() {
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_permission_info, this, true);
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

    private void initData() {
        // Scoped to the activity, so this view shares the view model instance, and its channel
        // info, with other views of the same activity.
        mLiveRoomViewModel = new ViewModelProvider((FragmentActivity) getContext())
                .get(LiveRoomViewModel.class);
        mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().observe(mContext, new Observer<GetLiveChannelInfoV2Rsp>() {
            @Override
            public void onChanged(@Nullable GetLiveChannelInfoV2Rsp rsp) {
                KLog.info(TAG, "ret:" + rsp.iRet + ", status:" + rsp.iStatus + ", step:" + rsp.iAuthStep);
                // Only the listed iRet values change the view; any other value leaves the current
                // state as it is until the iAuthStep check below.
                switch (rsp.iRet) {
                    case LiveRoomConstant.CHANNEL_STATE_SUCCESS:
                        //鉴权成功
                        switchAuthType(AUTH_SUCCESS);
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_NOT_PHONE_LIST:
                        //手机号分组鉴权失败
                        switchAuthType(AUTH_PHONE_GROUP);
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_NOT_COMPANY_AUTH:
                        //公司鉴权失败
                        switchAuthType(AUTH_COMPANY_GROUP);
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_NOT_WHITE_LIST:
                        //微信鉴权失败
                        switchAuthType(AUTH_WX_GROUP);
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_NOT_LOGIN:
                        //未登录
                        if (rsp.iAuthStep == 1) {
                            //无登录
                            switchAuthType(AUTH_NOT_LOGIN);
                            // switchAuthType does not set mAuthTips for AUTH_NOT_LOGIN, so here
                            // the text is chosen from rsp.iLiveType instead of the auth type.
                            setNoLoginText(rsp);
                        }
                        break;
                    case LiveRoomConstant.CHANNEL_STATE_BLACKLIST:
                        //黑名单用户
                        switchAuthType(AUTH_BLACK_LIST);
                        break;
                }

                // Runs after the switch and overrides it: for example, the blacklist iRet with
                // iAuthStep 0 first shows the blacklist tip and then hides the view as
                // AUTH_SUCCESS.
                if (rsp.iAuthStep == 0 || rsp.iAuthStep == 2) {
                    // 房间鉴权完成
                    switchAuthType(AUTH_SUCCESS);
                }

            }
        });


        ServiceCenter.getService(ILoginModule.class).getLoginState().observe(mContext, (LoginState loginState) -> {
            KLog.info(TAG, "login:" + loginState.mIsLogin + ", type:" + mCurrentType);
            // All three conditions must hold, so a hidden view, or any type other than
            // AUTH_NOT_LOGIN, ignores login changes and does not requery a room it has already
            // passed.
            if (getVisibility() == VISIBLE && loginState.mIsLogin && mCurrentType == AUTH_NOT_LOGIN) {
                switchAuthType(AUTH_COMMON);
                // Loading is shown first; the requeried channel info then arrives through the
                // observer above and picks the final type.
                mLiveRoomViewModel.reQueryChannelAfterLogin();
            }
        });
    }


    /**
     * Records the type even when it matches no branch, such as an unknown value, and in that case
     * the layout is left as it was.
     */
    public void switchAuthType(int type) {
        mCurrentType = type;
        if (type == AUTH_COMMON) {
            setVisibility(VISIBLE);
            mAuthLayout.setVisibility(GONE);
            mLoginButton.setVisibility(GONE);
            // AUTH_COMMON keeps the overlay visible but empty apart from the loading dialog, whose
            // text is hidden.
            showProgress();
            mDialogProxy.setTextVisible(GONE);
        } else if (type == AUTH_SUCCESS) {
            dismissProgress();
            setVisibility(GONE);
        } else if (type == AUTH_NOT_LOGIN){
            // 未登录
            dismissProgress();
            setVisibility(VISIBLE);
            mAuthLayout.setVisibility(VISIBLE);
            mLoginButton.setVisibility(VISIBLE);
        } else if (type == AUTH_WX_GROUP || type == AUTH_PHONE_GROUP || type == AUTH_COMPANY_GROUP || type == AUTH_BLACK_LIST) {
            // 鉴权失败
            dismissProgress();
            setVisibility(VISIBLE);
            mAuthLayout.setVisibility(VISIBLE);
            mLoginButton.setVisibility(GONE);
            mAuthTips.setText(getAuthText(type));
        }
    }

    private void setNoLoginText(@Nullable GetLiveChannelInfoV2Rsp rsp) {
        mAuthTips.setText(getNoLoginAuthText(rsp.iLiveType));
    }

    /**
     * Starts from the company failure text, so AUTH_COMPANY_GROUP and any unlisted type get it;
     * the phone, wx and blacklist types get their own strings.
     */
    private int getAuthText(int type) {
        int resId = R.string.company_auth_fail;
        if (type == AUTH_PHONE_GROUP) {
            resId = R.string.company_phone_fail;
        } else if (type == AUTH_WX_GROUP) {
            resId = R.string.company_wx_fail;
        } else if (type == AUTH_BLACK_LIST) {
            resId = R.string.company_black_list;
        }
        return resId;
    }

    /**
     * Uses the same fallback rule keyed by live type: 4 gives the phone text, 5 gives the wx text,
     * and any other value gives the company text.
     */
    private int getNoLoginAuthText(int liveType) {
        // livetype：4：手机分组，5：微信分组
        int resId = R.string.company_auth_fail;
        if (liveType == 4) {
            //手机分组
            resId = R.string.company_phone_fail;
        } else if (liveType == 5) {
            resId = R.string.company_wx_fail;
        }
        return resId;
    }


    private void showProgress() {
        try {
            // Skips show when the dialog is already up, so repeated AUTH_COMMON switches do not
            // stack it; any exception is printed and ignored.
            if (mDialogProxy != null && !mDialogProxy.isShowing()) {
                mDialogProxy.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissProgress() {
        try {
            // Skipped while the activity is finishing or destroyed; other exceptions from dismiss
            // are printed and ignored.
            if (mDialogProxy != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
                mDialogProxy.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
