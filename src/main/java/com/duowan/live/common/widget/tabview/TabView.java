/*
 * Wraps an inflated tab layout in a FrameLayout, shows a title in its tv_tab_title TextView and
 * forwards clicks on the inflated view to a Listener, which TabContainer registers to pick the
 * selected tab.
 */
package com.duowan.live.common.widget.tabview;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.component.base.ui.R;

public class TabView extends FrameLayout {

    private int mTabLayout;
    private View mVTab;
    private TextView mTvTitle;
    private Listener mListener;

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public TabView(Context context, int tabLayout) {
        super(context);
        mTabLayout = tabLayout;
        initView();
    }

    /**
     * This constructor inflates nothing, so setTitle and setSelected, which need the inner views,
     * work only on instances made by the other constructor.
     */
    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    private void initView() {
        mVTab = inflate(getContext(), mTabLayout, null);
        addView(mVTab, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
        mTvTitle = (TextView) findViewById(R.id.tv_tab_title);
        mVTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onTabViewClicked(TabView.this);
                }
            }
        });
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public void setSelected(boolean selected) {
        mVTab.setSelected(selected);
    }

    public interface Listener {
        void onTabViewClicked(TabView tabView);
    }
}
