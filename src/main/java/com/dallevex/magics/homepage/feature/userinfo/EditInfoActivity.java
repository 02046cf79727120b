/*
 * Lets the user edit a single text value. The title, the initial text and an optional maximum
 * length come from the intent extras. Save is enabled only while the text is non-empty. Save
 * returns the text with modify_flag as RESULT_OK, and Cancel closes without setting a result.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.magice.util.UIUtils;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.homepage.R;

public class EditInfoActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.actionbar_save)
    View mSave;
    @BindView(R.id.actionbar_cancel)
    View mCancel;
    @BindView(R.id.actionbar_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        // initView binds the views that parseIntent writes to, so it must run first. Setting the
        // initial text also fires afterTextChanged, which enables Save when that text is
        // non-empty.
        initView();
        parseIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        UIUtils.hideKeyboard(mTvTitle);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        mTvTitle.setText(intent.getStringExtra("title_flag"));
        mEtContent.setText(intent.getStringExtra("content_flag"));

        // A missing extra gives 0, and any value of 0 or below leaves the input unlimited. The
        // filter is added after the initial text is set, so a longer initial text is kept as it
        // is.
        int maxLength = intent.getIntExtra("max_length", 0);
        if(maxLength > 0){
            mEtContent.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(maxLength)
            });
        }
        
    }

    private void initView() {
        ButterKnife.bind(this);
        mCancel.setSelected(true);
        mSave.setSelected(false);
        mSave.setClickable(false);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = mEtContent.getText().toString();
                int length = s != null ? s.length() : 0;
                // Any character, including whitespace, counts toward enabling Save; only an empty
                // field disables it.
                if(length == 0){
                    mSave.setSelected(false);
                    mSave.setClickable(false);
                }else{
                    mSave.setSelected(true);
                    mSave.setClickable(true);
                }
            }
        });
        // Consumes Enter key events so the field does not take a newline from a hardware key.
        // Editor actions without a key event return false and keep their default handling.
        mEtContent.setOnEditorActionListener((v, keyCode, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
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
                intent.putExtra("content_flag", mEtContent.getText().toString());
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
