/*
 * Runs a multi-step account screen by switching layouts between VISIBLE and GONE; ButterKnife
 * binds the views and click handlers in onCreate. The request button hides the first step and
 * shows a loading layout, and showVerifyResultLayout then shows either the warning or a red-tinted
 * first step with a close button. Both confirm paths lead to showAuthenticodeLayout, which wraps
 * the six digit cells in PasswordHolder objects. Those objects share one list and report back
 * through the IPasswordCallback methods, which enable the confirm button and hide the error tip.
 * The get-code link starts a 60-second countdown, and onDestroy cancels it.
 */
package com.dallevex.magics.homepage.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.magice.util.UIUtils;
import com.dallevex.magics.commonui.PasswordHolder;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.R2;

import java.util.ArrayList;

/**
 * Implements IPasswordCallback so the digit cells can report when every digit is filled, when one
 * is cleared, and when input changes.
 */
public class CloseAccountActivity extends BaseActivity implements PasswordHolder.IPasswordCallback {

    @BindView(R2.id.layout_title)
    RelativeLayout mLayoutTitle;

    @BindView(R2.id.tv_verify_tip)
    TextView mTvVerifyTip;

    @BindView(R2.id.tv_account_state)
    TextView mTvAccountState;

    @BindView(R2.id.tv_unbind)
    TextView mTvUnbind;

    @BindView(R2.id.layout_first_step)
    LinearLayout mLayoutFirstStep;

    @BindView(R2.id.layout_warning)
    LinearLayout mLayoutWarning;

    @BindView(R2.id.tv_account_number)
    TextView mTvAccountNumber;

    @BindView(R2.id.tv_receipt_number)
    TextView mTvReceiptNumber;

    @BindView(R2.id.layout_success)
    LinearLayout mLayoutSuccess;

    @BindView(R2.id.layout_close_process)
    LinearLayout mLayoutCloseProcess;

    @BindView(R2.id.et_receipt_number)
    EditText mEtReceiptNumber;

    @BindView(R2.id.layout_cancel_close)
    LinearLayout mLayoutCancelClose;

    @BindView(R2.id.layout_cancel_success)
    LinearLayout mLayoutCancelSuccess;

    @BindView(R2.id.layout_pw1)
    RelativeLayout mLayoutPw1;

    @BindView(R2.id.layout_pw2)
    RelativeLayout mLayoutPw2;

    @BindView(R2.id.layout_pw3)
    RelativeLayout mLayoutPw3;

    @BindView(R2.id.layout_pw4)
    RelativeLayout mLayoutPw4;

    @BindView(R2.id.layout_pw5)
    RelativeLayout mLayoutPw5;

    @BindView(R2.id.layout_pw6)
    RelativeLayout mLayoutPw6;

    @BindView(R2.id.tv_code_error_tip)
    TextView mTvCodeErrorTip;

    @BindView(R2.id.tv_get_code)
    TextView mTvGetCode;

    @BindView(R2.id.layout_authenticode)
    LinearLayout mLayoutAuthenticode;

    @BindView(R2.id.btn_confirm_request)
    Button mBtnConfirmRequest;

    @BindView(R2.id.btn_confirm_close)
    Button mBtnConfirmClose;

    @BindView(R2.id.tv_formal_close_account)
    TextView mTvFormalCloseAccount;

    @BindView(R2.id.tv_cancel_close_account)
    TextView mTvCancelCloseAccount;

    @BindView(R2.id.tv_send_authenticode)
    TextView mTvSendAuthenticode;

    @BindView(R2.id.layout_loading)
    LinearLayout mLayoutLoading;

    @BindView(R2.id.btn_confirm_cancel_close)
    Button mBtnConfirmCancelClose;

    /**
     * Each PasswordHolder receives this same list, so a cell can reach its siblings; each call to
     * showAuthenticodeLayout appends six holders, indexed 0 to 5.
     */
    ArrayList<PasswordHolder> mPasswordHolders = new ArrayList<>();

    @BindView(R2.id.btn_confirm_authenticode)
    Button mBtnConfirmAuthenticode;

    @BindView(R2.id.progressbar)
    ProgressBar mProgressbar;

    /**
     * Holds the latest countdown so onDestroy can cancel it; it stays null until the get-code link
     * is first clicked.
     */
    CountDownTimer mVerifyCountDown;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_account);
        // Binding has to come after setContentView because it looks the ids up in the inflated
        // layout, and initView then uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mEtReceiptNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled while the field holds at least one character; spaces
                // count, because nothing is trimmed here.
                mBtnConfirmCancelClose.setEnabled(s.toString().length() > 0);
            }
        });
    }

    @OnClick(R2.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R2.id.btn_confirm_request)
    public void onBtnConfirmRequestClicked() {
        // This only hides the first step and starts the loading layout; the result screen is
        // chosen later by showVerifyResultLayout.
        showVerifyLayout();
    }

    @OnClick(R2.id.btn_confirm_close)
    public void onBtnConfirmCloseClicked() {
        mLayoutFirstStep.setVisibility(View.GONE);
        // The close button and the warning button both end here, each first hiding the layout it
        // came from.
        showAuthenticodeLayout();
    }

    @OnClick(R2.id.btn_confirm_warning)
    public void onBtnConfirmWarningClicked() {
        mLayoutWarning.setVisibility(View.GONE);
        showAuthenticodeLayout();
    }

    @OnClick(R2.id.tv_resend)
    public void onResendReceipt() {

    }

    @OnClick(R2.id.tv_get_code)
    public void onGetCode() {
        startGetCodeCountDown();
    }

    @OnClick(R2.id.btn_confirm_authenticode)
    public void onBtnConfirmAuthenticodeClicked() {
        // Shows the error tip and puts every digit cell into state 1; onPasswordChange hides the
        // tip again once the user edits a digit.
        mTvCodeErrorTip.setVisibility(View.VISIBLE);
        for (PasswordHolder passwordHolder : mPasswordHolders) {
            passwordHolder.setState(1);
        }
    }

    @OnClick(R2.id.btn_confirm_success)
    public void onBtnConfirmSuccessClicked() {
        finish();
    }

    @OnClick(R2.id.btn_confirm_cancel_request)
    public void onBtnConfirmCancelRequestClicked() {
        mLayoutCloseProcess.setVisibility(View.GONE);
        mLayoutCancelClose.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.btn_confirm_cancel_close)
    public void onBtnConfirmCancelCloseClicked() {
        mEtReceiptNumber.getText().toString().trim();
    }

    @OnClick(R2.id.btn_confirm_cancel_success)
    public void onBtnConfirmCancelSuccessClicked() {
        finish();
    }

    @Override
    public void onFillPassword(String password) {
        // Hides the soft keyboard, using the window's decor view, once all digits are in, then
        // allows confirmation.
        UIUtils.hideKeyboard(getWindow().getDecorView());
        mBtnConfirmAuthenticode.setEnabled(true);
    }

    @Override
    public void onNotFillPassword() {
        // Called when a digit is removed, so the code can't be confirmed while it is incomplete.
        mBtnConfirmAuthenticode.setEnabled(false);
    }

    @Override
    public void onPasswordChange() {
        mTvCodeErrorTip.setVisibility(View.INVISIBLE);
    }

    private void showVerifyLayout() {
        mLayoutFirstStep.setVisibility(View.GONE);
        showOrHideLoadingLayout(true);
    }

    private void showVerifyResultLayout(boolean success) {
        // On success only the warning is added. On failure the request button and tip are hidden,
        // the state texts turn red, and the first step is shown again with the close button.
        if (success) {
            mLayoutWarning.setVisibility(View.VISIBLE);
        } else {
            mBtnConfirmRequest.setVisibility(View.GONE);
            mTvVerifyTip.setVisibility(View.GONE);
            mTvAccountState.setTextColor(getResources().getColor(R.color.red));
            mTvUnbind.setTextColor(getResources().getColor(R.color.red));
            mBtnConfirmClose.setVisibility(View.VISIBLE);
            mLayoutFirstStep.setVisibility(View.VISIBLE);
        }
        // The loading layout is dismissed in both cases, after the outcome views are set.
        showOrHideLoadingLayout(false);
    }

    private void showOrHideLoadingLayout(boolean show) {
        // Both drawables are swapped together, so the bar shows the rotating icon while loading
        // and the light toast icon otherwise.
        mProgressbar.setIndeterminateDrawable(getResources().getDrawable(show ? R.drawable.ic_rotate_loading : R.drawable.ic_light_toast_loading));
        mProgressbar.setProgressDrawable(getResources().getDrawable(show ? R.drawable.ic_rotate_loading : R.drawable.ic_light_toast_loading));
        mLayoutLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showAuthenticodeLayout() {
        // Indexes 0 to 5 map to cells layout_pw1 to layout_pw6. Each holder is given the shared
        // list and this activity as its callback.
        mPasswordHolders.add(new PasswordHolder(findViewById(R.id.layout_pw1), 0, mPasswordHolders, this));
        mPasswordHolders.add(new PasswordHolder(findViewById(R.id.layout_pw2), 1, mPasswordHolders, this));
        mPasswordHolders.add(new PasswordHolder(findViewById(R.id.layout_pw3), 2, mPasswordHolders, this));
        mPasswordHolders.add(new PasswordHolder(findViewById(R.id.layout_pw4), 3, mPasswordHolders, this));
        mPasswordHolders.add(new PasswordHolder(findViewById(R.id.layout_pw5), 4, mPasswordHolders, this));
        mPasswordHolders.add(new PasswordHolder(findViewById(R.id.layout_pw6), 5, mPasswordHolders, this));
        for (PasswordHolder passwordHolder : mPasswordHolders) {
            // Colours for each state: light grey when empty, darker grey once a digit is entered,
            // red on error; updateTextColor applies them right away.
            passwordHolder.setNormalBgColor(Color.parseColor("#DDDDDD"));
            passwordHolder.setHasTextBgColor(Color.parseColor("#999999"));
            passwordHolder.setErrorBgColor(Color.parseColor("#FF3333"));
            passwordHolder.updateTextColor();
        }

        // masked phone number shown in the hint
        String phoneNumber = "123";
        // The number and the fixed mask are joined, for example "123" + "******" + "0" gives
        // "123******0", and then formatted into the send_authenticode string.
        String str = phoneNumber + "******" + "0";
        mTvSendAuthenticode.setText(getResources().getString(R.string.send_authenticode, str));

        mLayoutAuthenticode.setVisibility(View.VISIBLE);
    }

    private void showCloseSuccessLayout(String accountNumber,String receiptNumber,String closeDate){
        // The account number and close date fill the formal_close_account format string; the
        // number and receipt also get their own text views.
        mTvFormalCloseAccount.setText(getResources().getString(R.string.formal_close_account,accountNumber,closeDate));
        mTvAccountNumber.setText(accountNumber);
        mTvReceiptNumber.setText(receiptNumber);
        mLayoutSuccess.setVisibility(View.VISIBLE);
    }

    private void showProcessLayout(String accountNumber,String closeDate){
        // Same pattern as the success screen: the account number and date are formatted into
        // cancel_close_account before the layout is shown.
        mTvCancelCloseAccount.setText(getResources().getString(R.string.cancel_close_account,accountNumber,closeDate));
        mLayoutCloseProcess.setVisibility(View.VISIBLE);
    }

    private void startGetCodeCountDown(){
        // The link is disabled and greyed before the timer starts, so it can't be clicked again
        // until onFinish.
        mTvGetCode.setEnabled(false);
        mTvGetCode.setTextColor(getResources().getColor(R.color.disable_color));
        mVerifyCountDown = new GetCodeCountDown();
        mVerifyCountDown.start();
    }

    class GetCodeCountDown extends CountDownTimer {

        GetCodeCountDown() {
            // Runs for 60000 ms in total and ticks every 1000 ms.
            super(60 * 1000, 1 * 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds instead of truncating because ticks arrive slightly late: 59980 ms gives
            // 59.98, shown as 60 rather than 59.
            int secondNumber = Math.round(millisUntilFinished / 1000f);
            mTvGetCode.setText(getResources().getString(R.string.resend_code, secondNumber));
        }

        @Override
        public void onFinish() {
            // Restores the enabled state, colour and original label once the 60 seconds have
            // passed.
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.enable_color));
            mTvGetCode.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a get-code click; cancelling it stops onTick from writing to
        // views after the activity is destroyed.
        if (mVerifyCountDown != null) {
            mVerifyCountDown.cancel();
        }
    }
}
