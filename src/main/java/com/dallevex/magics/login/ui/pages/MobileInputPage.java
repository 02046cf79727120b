/*
 * SMS-code login page run as a small state machine (INIT, VERIFY, ERROR) over one reusable login
 * button. In INIT the button calls sendSms, which starts a ten-second resend countdown and the
 * host's loading state. A successful SendSmsResult moves to VERIFY, where the button submits, and
 * a sixth typed code character submits automatically via onLoginClicked. A failed LoginResult
 * moves to ERROR and shows its reason; a successful one saves the phone and area code for the next
 * visit. Editing the number or picking an area returns to INIT. The button's selected flag carries
 * the user's privacy consent.
 */
package com.dallevex.magics.login.ui.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.magice.util.LoginType;
import com.dallevex.magice.util.ReportUtils;
import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.UIUtils;
import com.dallevex.magics.commonui.DebouncingFilter;
import com.dallevex.magics.login.R;
import com.dallevex.magics.login.R2;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.login.api.event.LoginResult;
import com.dallevex.magics.login.api.event.SendSmsResult;
import com.dallevex.magics.login.area.AreaSelectActivity;
import com.dallevex.magics.login.ui.LoginActivity;
import com.dallevex.magics.login.ui.util.LoginUdbUtil;
import com.dallevex.magics.login.ui.util.UserLoginPrivacyHelper;
import com.dallevex.magics.login.ui.widget.UserPrivacyStatus;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.TimeUnit;

/**
 * 独立Page
 *
 */
public class MobileInputPage extends BaseLoginPage implements UserPrivacyStatus {
	
	private static final String TAG = "MobileInputPage";

	/**
	 * Tick and total length in milliseconds of the resend countdown: one-second steps over ten
	 * seconds.
	 */
	private static final int VERIFY_INTERVAL = 1000;
	private static final int VERIFY_SUM_INTERVAL = 10000;
	@BindView(R2.id.mAreaContainer)
	LinearLayout mAreaContainer;
	@BindView(R2.id.mTvArea)
	TextView mTvArea;
	@BindView(R2.id.mEtMobileNumber)
	EditText mEtMobileNumber;
	@BindView(R2.id.mBtnDelete)
	ImageView mBtnDelete;
	@BindView(R2.id.mVerifyContainer)
	LinearLayout mVerifyContainer;
	@BindView(R2.id.mEtVerify)
	EditText mEtVerify;
	@BindView(R2.id.mBtnVerify)
	TextView mBtnVerify;
	@BindView(R2.id.mTvErrorInfo)
	TextView mTvErrorInfo;
	@BindView(R2.id.mBtnLogin)
	TextView mBtnLogin;
	@BindView(R2.id.mBtnToAccountInput)
	TextView mBtnToAccountInput;
	
	/**
	 * Loaded from preferences on view creation, replaced by sendSms with the number the code went
	 * to, and written back to preferences only after a successful login.
	 */
	String mLastLoginPhone;

	/**
	 * 10 秒倒计时，每秒刷新获取验证码按钮的文案
	 */
	private CountDownTimer mCountDownTimer = new CountDownTimer(VERIFY_SUM_INTERVAL, VERIFY_INTERVAL) {
		@Override
		public void onTick(long millisUntilFinished) {
			// toSeconds truncates, so 9400 ms left shows as 9.
			mBtnVerify.setText(getString(R.string.request_sms_verify,
					TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + ""));
		}
		
		@Override
		public void onFinish() {
			// Restores the send prompt and re-enables the button that startVerifyCountDown
			// disabled.
			mBtnVerify.setText(R.string.hint_get_mobile_verify_number);
			mBtnVerify.setEnabled(true);
		}
	};

	private String mVerifyCode = "";
	private String mAreaCode = CHINESE_CODE;
	/**
	 * Decides what refreshLoginBtn requires; changed only by changeStateToInit,
	 * changeStateToVerify and a failed onLoginResult.
	 */
	private MobilePageState mCurrentState = MobilePageState.INIT;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mobile_input, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		// Listeners set here stay for the page's lifetime, while the login button's listener is
		// replaced on every state change.
		initNormalView();

		// 登录按钮不可点击
		mBtnLogin.setEnabled(false);
		
		mEtMobileNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Editing the number invalidates any sent code, so the page falls back to INIT and
				// clears the host's loading flag that sendSms set.
				refreshDeleteBtn();
				//回到初始状态
				changeStateToInit();
				mLoginActivity.setIsLoading(false);
			}
		});
		
		mEtVerify.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				refreshLoginBtn();
				// Fires on every change that leaves exactly six characters, so deleting from seven
				// back to six submits too; onLoginClicked's debounce and loading guard stop rapid
				// repeats.
				if(s.length() == 6){
					onLoginClicked();
				}
			}
		});

		mLastLoginPhone = SharedPreferenceManager.getLoginSMS();
		// setText fires the number watcher, which runs changeStateToInit and shows the delete
		// button when the saved number is non-empty.
		mEtMobileNumber.setText(mLastLoginPhone);

		// The saved area code falls back to CHINESE_CODE and is shown with a leading plus, e.g.
		// "+86".
		mAreaCode = SharedPreferenceManager.getLoginArea(CHINESE_CODE);
		mTvArea.setText("+" + mAreaCode);

		changeStateToInit();
		// The selected flag starts as the host's current consent; later changes come through
		// onPrivacyStatusChange.
		mBtnLogin.setSelected(mLoginActivity.isCurrentUserPrivacyStatus());
	}

	/**
	 * Guards run in this order: consent, 500 ms debounce, network, then the host's loading flag.
	 * Loading is set only after all pass, so another call before something clears it is dropped
	 * with a log line.
	 */
	private void onLoginClicked() {
		if (!mBtnLogin.isSelected()) {
			UserLoginPrivacyHelper.showAlert(mLoginActivity, mLoginActivity, getActivity().getResources().getString(R.string.app_login_sms));
			return;
		}
		if(DebouncingFilter.isFastClick(500)){
			return;
		}

		if (!NetworkUtils.isNetworkAvailable()) {
			ToastUtil.showToast(getString(R.string.no_network));
			return;
		}
		
		if(mLoginActivity.isLoading()){
			KLog.info(TAG, "onLoginClicked not work because is loading");
			return;
		}
		mLoginActivity.setIsLoading(true);
		
		String phone = mEtMobileNumber.getText().toString();
		mVerifyCode = mEtVerify.getText().toString();

		KLog.info(TAG, "onLoginClicked,number: " + mAreaCode + " " + phone);

		mTvErrorInfo.setVisibility(View.INVISIBLE);
		ReportUtils.getInstance().mLoginType = LoginType.TYPE_EMS.value;
		ReportUtils.getInstance().mLoginStart = System.currentTimeMillis();
		// The number sent is prefix plus digits, e.g. area "86" and "123" give "086123".
		ServiceCenter.getService(ILoginModule.class).loginSms(getAreaCode(mAreaCode) + phone, mVerifyCode);
	}

	@Override
	public void onPrivacyStatusChange(boolean isAgreedPrivacy) {
		// Registration happens in super.onViewCreated before bind, so early callbacks can see null
		// views.
		if (mBtnLogin != null && mEtMobileNumber != null && mEtVerify != null) {
			mBtnLogin.setSelected(isAgreedPrivacy);
		}
	}

	private void startVerifyCountDown() {
		// Cancelling first restarts the full ten seconds when a resend happens mid-countdown.
		mCountDownTimer.cancel();
		mCountDownTimer.start();
		mBtnVerify.setEnabled(false);
	}
	
	private void refreshDeleteBtn() {
		if (TextUtils.isEmpty(mEtMobileNumber.getText())) {
			mBtnDelete.setVisibility(View.GONE);
		} else {
			mBtnDelete.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 改变状态机的页面到初始状态
	 */
	private void changeStateToInit() {
		// Each state change replaces the login button's listener, so the same view sends a code in
		// INIT and submits in VERIFY.
		mCurrentState = MobilePageState.INIT;
		//登录按钮显示的是"获取验证码"
		mBtnLogin.setText(R.string.hint_get_mobile_verify_number);
		
		//登录按钮的点击事件是发送验证码
		mBtnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!mBtnLogin.isSelected()) {
					closeSoftKeyboard(mEtMobileNumber, getContext());
					UserLoginPrivacyHelper.showAlert(mLoginActivity, mLoginActivity, getActivity().getResources().getString(R.string.app_login_sms));
				} else {
					if (!NetworkUtils.isNetworkAvailable()) {
						ToastUtil.showToast(getString(R.string.no_network));
						return;
					}

					sendSms();
				}
			}
		});
		
		mVerifyContainer.setVisibility(View.GONE);
		// Clearing the code fires its watcher, which refreshes the button against an empty code.
		mEtVerify.setText("");
		mTvErrorInfo.setText("");
		
		refreshLoginBtn();
	}

	private void sendSms() {
		//发送短信验证码
		ServiceCenter.getService(ILoginModule.class).sendSms( getAreaCode(mAreaCode) + mEtMobileNumber.getText().toString());
		//设置获取验证码的按钮不可点击，启动倒计时
		startVerifyCountDown();
		
		mLoginActivity.setIsLoading(true, "获取中…");
		mLastLoginPhone = mEtMobileNumber.getText().toString();
	}

	/**
	 * 根据当前的状态机刷新登录的Btn，控制该登录按钮是否可以点击
	 */
	private void refreshLoginBtn() {
		String phone = mEtMobileNumber.getText().toString();
		String verify = mEtVerify.getText().toString();
		
		//如果在验证的状态下，并且verifycode、phone都有输入的才可验证
		if(mCurrentState == MobilePageState.VERIFY || mCurrentState == MobilePageState.ERROR) {
			// In VERIFY or ERROR with a number but no code, the button is disabled; in INIT a
			// number alone enables it.
			mBtnLogin.setEnabled(!(TextUtils.isEmpty(phone) || TextUtils.isEmpty(verify)));
		} else {
			mBtnLogin.setEnabled(!TextUtils.isEmpty(phone));
		}
	}

	/**
	 * 短信登录的结果回调方法
	 * @param loginResult
	 */
	@Override
	public void onLoginResult(LoginResult loginResult) {
		// 回调过来的解析是网页类型
		if(!loginResult.result && LoginUdbUtil.isHtmlAlert(loginResult.description)) {
			// HTML-alert failures return before any state change, leaving the page and the entered
			// code as they were.
			return;
		}
		
		// 登录失败的情况
		if(!loginResult.result) {
			// The code field is cleared below, which fires its watcher and disables the button
			// until a new code is typed.
			mCurrentState = MobilePageState.ERROR;
			//提示登录失败的原因
			showErrorInfo(loginResult.description);
			//清空校验码框数据
			mEtVerify.setText("");
		}
		
		if(loginResult.result) {
			SharedPreferenceManager.setLoginSMS(mLastLoginPhone);
			// An empty area code falls back to CHINESE_CODE, so the next visit still has a prefix.
			SharedPreferenceManager.setLoginArea(TextUtils.isEmpty(mAreaCode) ? CHINESE_CODE : mAreaCode);
		}
		
	}

	//发送短信的结果回调方法
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onSendSmsResult(SendSmsResult sendSmsResult) {
		// The loading flag set by sendSms is cleared whatever the outcome. On failure the page
		// stays in INIT and the countdown keeps running, so a resend waits until it finishes.
		mLoginActivity.setIsLoading(false);
		if(!sendSmsResult.result) {
			if(TextUtils.isEmpty(sendSmsResult.description)) {
				ToastUtil.showToast("验证码发送失败");
			} else {
				ToastUtil.showToast("验证码发送失败:" + sendSmsResult.description);
			}
		}else {
			changeStateToVerify();
			ToastUtil.showToast("已发送验证码");
		}
	}

	/**
	 * 展示错误信息
	 * @param error
	 */
	private void showErrorInfo(String error) {
		if (TextUtils.isEmpty(error)) {
			// INVISIBLE rather than GONE keeps the row's space, so the layout does not shift.
			mTvErrorInfo.setVisibility(View.INVISIBLE);
		} else {
			mTvErrorInfo.setVisibility(View.VISIBLE);
			mTvErrorInfo.setText(error);
		}
	}

	/**
	 * 改变登录页面到验证状态
	 */
	private void changeStateToVerify() {
		mCurrentState = MobilePageState.VERIFY;
		mLoginActivity.setIsLoading(false);
		mTvErrorInfo.setVisibility(View.INVISIBLE);
		//将验证码页面显示出来
		mVerifyContainer.setVisibility(View.VISIBLE);
		// Focus and keyboard move to the code field so typing can start at once; the refresh below
		// keeps the button disabled until a code exists.
		mEtVerify.requestFocus();
		
		UIUtils.showKeyBoard(mEtVerify);
		
		//状态变到了验证，因此登录按钮显示的文案变成登录
		mBtnLogin.setText(R.string.login);
		mBtnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onLoginClicked();
			}
		});
		
		refreshLoginBtn();
	}
	
	private void initNormalView() {
		mBtnToAccountInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mLoginActivity.showFragment(LoginActivity.LoginPageEnum.MOBILE_PASSWORD);
			}
		});
		
		mAreaContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		mBtnDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the number fires its watcher, which hides this button and returns the
				// page to INIT.
				mEtMobileNumber.setText("");
			}
		});
		
		// The resend button checks consent and network as the send path does; the countdown
		// disables it after each send.
		mBtnVerify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!mBtnLogin.isSelected()) {
					closeSoftKeyboard(mEtMobileNumber, getContext());
					UserLoginPrivacyHelper.showAlert(mLoginActivity, mLoginActivity, getActivity().getResources().getString(R.string.app_login_sms));
					return;
				}
				if (!NetworkUtils.isNetworkAvailable()) {
					ToastUtil.showToast(getString(R.string.no_network));
					return;
				}
				sendSms();
			}
		});

		mTvArea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getContext(), AreaSelectActivity.class);
				// The request code must match the check in onActivityResult.
				startActivityForResult(intent, AreaSelectActivity.REQUEST_SELECT_AREA);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stopping the timer keeps onTick and onFinish from touching views after destruction.
		mCountDownTimer.cancel();
		
		mLoginActivity.unRegisterUserSecretStatus(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a confirmed pick that carries data changes the area; the page then returns to INIT,
		// so a code must be requested for the new prefix.
		if (requestCode == AreaSelectActivity.REQUEST_SELECT_AREA && resultCode == Activity.RESULT_OK && data != null) {
			mAreaCode = data.getStringExtra(AreaSelectActivity.KEY_CODE);
			mTvArea.setText("+" + mAreaCode);
			changeStateToInit();
		}
	}

	enum MobilePageState {
		/**未填写号码，或重新填写*/
		INIT,
		/**已发送验证码*/
		VERIFY,
		/**登录错误*/
		ERROR;
	}

}
