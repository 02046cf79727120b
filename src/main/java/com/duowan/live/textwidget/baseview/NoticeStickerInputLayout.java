/*
 * Builds the multi-line notice editor and saves a title and body into a shared PluginStickerInfo.
 * init inflates or reuses a view, wires the clicks and a watcher that resizes the body's length
 * limit, then prefills the fields from the info given to setPluginStickerInfo, so that setter must
 * come first. Saving trims both fields into that info and can run a text check. The check answers
 * through checkTextResult; a pass posts PluginStickerMultilineSave and closes through
 * IInputViewCallback. mIsChecking blocks repeat saves while a check is pending and is cleared only
 * when the check fails.
 */
package com.duowan.live.textwidget.baseview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.auk.ArkUtils;
import com.duowan.live.ISticker;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IInputViewCallback;
import com.duowan.live.textwidget.helper.CheckTextHelper;
import com.duowan.live.textwidget.helper.ViewUtils;
import com.duowan.live.textwidget.model.PluginStickerInfo;

import java.util.regex.Pattern;

/**
 * 公告-多行编辑界面
 *
 */


public class NoticeStickerInputLayout implements View.OnClickListener, ISticker.Callback {

    private static final String TAG = NoticeStickerInputLayout.class.getSimpleName();
    private static final int MAX_TITLE_TEXT_COUNT = 7;
    /**
     * Base character limit for a one-line body; each extra line adds one character so the newline
     * itself does not eat into the text.
     */
    private static final int MAX_CONTENT_TEXT_COUNT = 24;
    /**
     * Only this many lines earn the extra allowance, so the body limit tops out at 24 + 3 - 1 =
     * 26.
     */
    private static final int MAX_CONTENT_MAX_LINE = 3;

    private IInputViewCallback mCallback;
    private PluginStickerInfo mPluginStickerInfo;

    private View mView;
    private Context mContext;
    private LinearLayout mMainLayout;
    private TextView mTvSave;
    private TextView mCancelText;
    private EditText mTitleText;
    private EditText mContentText;
    private Pattern mLinePattern;
    /**
     * One-slot array reused each time the limit changes, so setFilters always gets a single
     * LengthFilter.
     */
    private InputFilter[] mContentInputFilters;
    /**
     * Last limit applied to the body; it starts at 0, so the first text change always installs a
     * filter.
     */
    private int mContentMaxLength;
    private boolean mIsNeedCheckText;
    /**
     * True from the moment a text check starts until it fails; while set, a tap on save does
     * nothing.
     */
    private boolean mIsChecking;

    public NoticeStickerInputLayout() {
    }
    public void setPluginStickerInfo(PluginStickerInfo pluginStickerInfo) {

        this.mPluginStickerInfo = pluginStickerInfo;
    }

    public View init(Context context, View view, boolean isNeedCheckText) {
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.fragment_notice_sticker_input, null, false);
        mIsNeedCheckText = isNeedCheckText;
        mView = view;
        mContext = context;
        mTvSave = view.findViewById(R.id.tv_save);
        mCancelText = view.findViewById(R.id.tv_cancel);
        mTitleText = view.findViewById(R.id.et_title);
        mContentText = view.findViewById(R.id.et_content);
        mMainLayout = view.findViewById(R.id.main_multiline_layout);

        mCancelText.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mMainLayout.setOnClickListener(this);
        // A tap on the outer area hides the keyboard and closes without saving. The local copies
        // and null test matter because onDestroy clears mContext.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = mContext;
                EditText editText = mTitleText;
                if (context != null && editText != null) {
                    ViewUtils.hideSoftInput(context, editText);
                }
                closeView();
            }
        });
        mLinePattern = Pattern.compile("\n");
        mContentInputFilters = new InputFilter[1];
        //监听ContentText的文本变化，处理内容最大长度问题
        mContentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                String[] parts = mLinePattern.split(content);
                // Trailing newlines are trimmed before splitting and so add nothing. Example:
                // "ab\ncd" splits into 2 parts, giving 24 + 2 - 1 = 25. Five lines are capped at
                // 3, giving 26. An empty body splits into one part, giving 24.
                int maxLength = MAX_CONTENT_TEXT_COUNT + Math.min(parts.length, MAX_CONTENT_MAX_LINE) - 1;
                // Rebuild the filter only when the line count changes the limit, not on every
                // keystroke.
                if (mContentMaxLength != maxLength) {
                    mContentMaxLength = maxLength;
                    mContentInputFilters[0] = new InputFilter.LengthFilter(mContentMaxLength);
                    mContentText.setFilters(mContentInputFilters);
                }
            }
        });
        initData();
        return view;
    }

    private void initData() {
        // Without an info set before init, the fields start empty; focus goes to the title only
        // when an info exists.
        if (null != mPluginStickerInfo) {
            if (!TextUtils.isEmpty(mPluginStickerInfo.title)) {
                mTitleText.setText(mPluginStickerInfo.title);
                mTitleText.setSelection(mTitleText.getEditableText().length());
            }
            if (!TextUtils.isEmpty(mPluginStickerInfo.text)) {
                mContentText.setText(mPluginStickerInfo.text);
                mContentText.setSelection(mContentText.getEditableText().length());
            }
            mTitleText.requestFocus();
        }

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_save) {
            enterInput();
        } else if (vId == R.id.tv_cancel) {
            ViewUtils.hideSoftInput(mContext, mTitleText);
            closeView();
        } else {
            ViewUtils.hideSoftInput(mContext, mTitleText);
        }
    }


    /**
     * Requires mPluginStickerInfo to be set; the method writes into it directly.
     */
    private void enterInput() {
        if (mIsChecking) {
            return;
        }
        mPluginStickerInfo.text = "";
        mPluginStickerInfo.first = 0;
        mPluginStickerInfo.title = mTitleText.getText().toString().trim();
        mPluginStickerInfo.text = mContentText.getText().toString().trim();
        if (mIsNeedCheckText) {
            mIsChecking = true;
            // Title and body are checked as one joined string; the verdict comes back later
            // through checkTextResult.
            CheckTextHelper.checkText(mPluginStickerInfo.title + mPluginStickerInfo.text, this);
        } else {
            checkTextResult(true);
        }
    }

    @Override
    public void checkTextResult(boolean result) {
        if (result) {
            ArkUtils.send(new PluginEvent.PluginStickerMultilineSave(mPluginStickerInfo));
            closeView();
        } else {
            mIsChecking = false;
        }
    }

    public void onDestroy() {
        mContext = null;
        mView = null;
        mCallback = null;
    }

    public void closeView() {
        if (mCallback != null)
            mCallback.onViewClose();
    }

    public void setIInputViewCallback(IInputViewCallback callback) {
        mCallback = callback;
    }
}
