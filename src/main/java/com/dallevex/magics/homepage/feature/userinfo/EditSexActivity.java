/*
 * Lets the user choose male or female. The starting value arrives as a decimal string in
 * content_flag and is kept as mPreviousSex. Each tap updates mSexValue and calls
 * updateSexSelected, which moves the check mark and enables Save only when the choice differs from
 * the start. Save returns the value as a string with modify_flag and RESULT_OK; Cancel closes
 * without setting a result.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.Thor.EGender;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.homepage.R;
import com.dallevex.mtp.logwrapper.KLog;

public class EditSexActivity extends BaseActivity {
    @BindView(R.id.layout_male)
    View mLayoutMale;
    @BindView(R.id.flag_male_selected)
    View mMaleSelected;
    @BindView(R.id.layout_female)
    View mLayoutFemale;
    @BindView(R.id.flag_female_selected)
    View mFemaleSelected;
    @BindView(R.id.actionbar_save)
    View mSave;
    @BindView(R.id.actionbar_cancel)
    View mCancel;
    @BindView(R.id.actionbar_title)
    TextView mTvTitle;

    /**
     * Both default to 0 when the extra is missing or empty; mPreviousSex is the start value that
     * Save's state is compared against.
     */
    int mSexValue;
    int mPreviousSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sex);

        parseIntent();
        initView();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        try {
            String sex = intent.getStringExtra("content_flag");
            if(!TextUtils.isEmpty(sex)){
                mSexValue = Integer.parseInt(sex);
            }
            mPreviousSex = mSexValue;
        } catch (Exception e) {
            KLog.info("EditSexActivity", "exception:", e);
        }
    }

    private void updateSexSelected(){
        // Any value other than EGender.MALE's value shows the female check mark.
        if(mSexValue == EGender.MALE.value()){
            mMaleSelected.setVisibility(View.VISIBLE);
            mFemaleSelected.setVisibility(View.GONE);
        }else{
            mMaleSelected.setVisibility(View.GONE);
            mFemaleSelected.setVisibility(View.VISIBLE);
        }
        // For example, starting as male and tapping female enables Save, and tapping male again
        // disables it.
        if(mSexValue == mPreviousSex){
            mSave.setSelected(false);
            mSave.setClickable(false);
        }else{
            mSave.setSelected(true);
            mSave.setClickable(true);
        }
    }

    /**
     * Runs after parseIntent, so updateSexSelected already sees the parsed start value.
     */
    private void initView() {
        ButterKnife.bind(this);
        mCancel.setSelected(true);
        mSave.setSelected(false);
        mSave.setClickable(false);
        
        mTvTitle.setText(R.string.user_info_sex);

        updateSexSelected();

        mLayoutMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSexValue = EGender.MALE.value();
                updateSexSelected();
            }
        });

        mLayoutFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSexValue = EGender.FEMALE.value();
                updateSexSelected();
            }
        });
        
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("modify_flag", true);
                // Sent back as a decimal string, the same form in which it arrived.
                intent.putExtra("content_flag", mSexValue + "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }
}
