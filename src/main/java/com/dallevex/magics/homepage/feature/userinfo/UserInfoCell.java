/*
 * A profile row with a title and a content text, built by inflating its layout into itself and
 * then binding both text views. setData keeps the raw content separate from what is displayed, so
 * getContent returns the real value, possibly null or empty, while the row shows a placeholder.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.R2;

public class UserInfoCell extends RelativeLayout {

    @BindView(R2.id.info_cell_title)
    TextView mTvTitle;
    @BindView(R2.id.info_cell_content_text)
    TextView mTvContent;
    private String mContent;

    public UserInfoCell(Context context) {
        this(context, null);
    }

    public UserInfoCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating must come before initView, because binding searches this view's children.
        LayoutInflater.from(context).inflate(R.layout.layout_userinfo, this, true);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    public void setData(int title, String content, int defaultRes){
        mTvTitle.setText(title);
        mContent = content;
        // Null and empty both count as missing. For example, "" is stored as "" in mContent, but
        // the row displays defaultRes.
        if(TextUtils.isEmpty(content)){
            mTvContent.setText(defaultRes);
        }else{
            mTvContent.setText(content);
        }
    }

    public String getTitle() {
        return mTvTitle.getText().toString();
    }

    public String getContent() {
        return mContent;
    }
}
