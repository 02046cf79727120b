/*
 * A titled row that inflates its own layout into itself and binds a title TextView and a content
 * TextView. Setting the title also fills the content text with a prompt built from that title,
 * until setContent replaces it. getContent returns only what setContent stored, so it stays null
 * while the prompt shows.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.live.R;

public class InfoCell extends RelativeLayout {

    @BindView(R.id.info_cell_title)
    TextView mTvTitle;
    @BindView(R.id.info_cell_content_text)
    TextView mTvContent;
    private String mContent;

    public InfoCell(Context context) {
        this(context, null);
    }

    public InfoCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the inflated views to this layout, so binding must come after the
        // inflate or the ids are not found.
        LayoutInflater.from(context).inflate(R.layout.layout_info, this, true);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
        mTvContent.setText("选择" + title);
    }

    public void setContent(String content) {
        mContent = content;
        mTvContent.setText(content);
    }

    public String getTitle() {
        return mTvTitle.getText().toString();
    }

    public String getContent() {
        return mContent;
    }
}
