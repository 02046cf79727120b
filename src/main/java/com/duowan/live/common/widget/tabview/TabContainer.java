/*
 * Builds a tab strip plus a pager of caller-supplied views. The layout puts the tabs either above
 * the pages or in a column on the right, chosen from XML attributes that are read before the child
 * views are created. setTabPage fills both the TabGroup of TabView items and the pager adapter
 * from two parallel lists, so tab index i maps to page i. A selection starts from a TabView click,
 * or from a swipe when swiping is enabled, and goes through a Listener that may veto it; otherwise
 * the old tab is deselected, the new one highlighted, mCurrentTab updated and onTabSelected fired.
 * mTabList, mViewList and the TabGroup children must stay in the same order, which addTab and
 * removeTab keep by editing all three at the same index.
 */
package com.duowan.live.common.widget.tabview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.live.common.widget.NonSwipeableViewPager;
import com.dallevex.component.base.ui.R;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class TabContainer extends LinearLayout implements TabView.Listener, ViewPager.OnPageChangeListener {

    /**
     * Values of the tab_style attribute; the same numbers are checked as plain literals in
     * TabGroup and in obtainAttributes.
     */
    static final int TAB_STYLE_TOP = 0;
    static final int TAB_STYLE_RIGHT = 1;

    private List<TabView> mTabList = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();

    private TabGroup mTabGroup;
    private ViewGroup mTabGroupContainer;
    private NonSwipeableViewPager mViewPager;
    private View mDividerView;

    /**
     * Index of the highlighted tab and shown page; starts at 0, survives setTabPage calls unless
     * the new list is too short, and becomes -1 when a clicked tab is not found in mTabList.
     */
    private int mCurrentTab = 0;
    private Listener mListener;
    private ViewPagerAdapter mAdapter;

    private boolean mCanSwipe = false;

    private int mTabStyle = TAB_STYLE_TOP;
    /**
     * Holds 0, WRAP_CONTENT (-2) or a pixel size as read by getLayoutDimension; each value picks a
     * different layout branch in initView and in TabGroup.addTab.
     */
    private float mTabWidth = 0;
    private float mTabsLeftPadding = 0;
    private float mTabDist = 0;
    private int mTabGroupBackground = 0;
    /**
     * Thickness of the tab strip: its height in top style, its width in right style. The field
     * default of 80 is raw pixels and is used only by the constructor without attributes; the XML
     * default is 80 dp converted to pixels.
     */
    private float mTabGroupHeight = 80;
    private int mDividerColor = 0xFFFFFF;
    private float mDividerWidth = 0;
    private int mTabLayout = 0;

    public TabContainer(Context context) {
        super(context, null);
        initView();
    }

    public TabContainer(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Attributes must be read before initView, which builds the whole layout from these
        // fields.
        obtainAttributes(context, attrs);
        initView();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HyzsTabContainer);
        mTabStyle = a.getInt(R.styleable.HyzsTabContainer_tab_style, TAB_STYLE_TOP);
        // getLayoutDimension returns wrap_content as the WRAP_CONTENT constant instead of failing,
        // so the three width modes can be told apart later.
        mTabWidth = a.getLayoutDimension(R.styleable.HyzsTabContainer_tab_width, 0);
        //导航栏间隔
        mTabDist = a.getDimension(R.styleable.HyzsTabContainer_tab_dist, 0);
        //导航栏前padding
        mTabsLeftPadding = a.getDimension(R.styleable.HyzsTabContainer_tabs_left_padding, 0);

        int tabLayout = mTabStyle == 0 ? R.layout.hyzs_common_ui_layout_top_tab_view : R.layout.hyzs_common_ui_layout_right_tab_view;
        // An explicit tab_layout overrides the per-style default; mTabStyle 0 here is
        // TAB_STYLE_TOP.
        mTabLayout = a.getResourceId(R.styleable.HyzsTabContainer_tab_layout, tabLayout);

        mTabGroupBackground = a.getInt(R.styleable.HyzsTabContainer_tg_background, 0);
        mTabGroupHeight = a.getDimension(R.styleable.HyzsTabContainer_tg_height, dpToPx(getContext(), 80));

        mDividerColor = a.getInt(R.styleable.HyzsTabContainer_tc_divider_color, context.getResources().getColor(R.color.hyzs_white_transparency_20_percent));
        mDividerWidth = a.getDimension(R.styleable.HyzsTabContainer_tc_divider_width, 0);
        mCanSwipe = a.getBoolean(R.styleable.HyzsTabContainer_tc_can_swipe, false);
        a.recycle();
    }

    /**
     * dp转换成px
     */
    public static int dpToPx(Context context, float dp) {
        // Example: 80 dp at density 2.0 gives 160 px; Math.round turns 1 dp at density 2.75 into 3
        // rather than the truncated 2.
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round((dp * scale));
    }

    private void initView() {
        mTabGroup = new TabGroup(getContext());
        mTabGroup.setTabStyle(mTabStyle);
        mTabGroup.setTabWidth(mTabWidth);
        mTabGroup.setTabDist(mTabDist);
        mViewPager = new NonSwipeableViewPager(getContext());
        mViewPager.setCanSwipe(mCanSwipe);
        mViewPager.addOnPageChangeListener(this);
        mDividerView = new View(getContext());
        mDividerView.setBackgroundColor(mDividerColor);

        // Top style stacks tab strip, divider and pager vertically; the pager's height of 0 with
        // weight 1 makes it fill whatever height is left.
        if (mTabStyle == TAB_STYLE_TOP) {
            mTabGroup.setPadding((int) mTabsLeftPadding, 0, 0, 0);
            setOrientation(VERTICAL);
            // Width 0 means the tabs share the full width, so the strip is added directly.
            if (mTabWidth == 0) {
                addView(mTabGroup, new LayoutParams(MATCH_PARENT, (int) mTabGroupHeight));
            } else if (mTabWidth == WRAP_CONTENT) {
                // Wrap-content tabs sit in a horizontally centred wrapper, so a narrow strip ends
                // up in the middle.
                LinearLayout tabGroupWrapper = new LinearLayout(getContext());
                tabGroupWrapper.setOrientation(HORIZONTAL);
                tabGroupWrapper.setGravity(Gravity.CENTER_HORIZONTAL);
                mTabGroupContainer = tabGroupWrapper;
                addView(mTabGroupContainer, new LayoutParams(MATCH_PARENT, WRAP_CONTENT));
                mTabGroupContainer.addView(mTabGroup, new LayoutParams(MATCH_PARENT, (int) mTabGroupHeight));
            } else {
                // Fixed-width tabs may together exceed the available width, so the strip goes into
                // a HorizontalScrollView.
                HorizontalScrollView tabGroupScrollView = new HorizontalScrollView(getContext());
                tabGroupScrollView.setBackgroundColor(mTabGroupBackground);
                mTabGroupContainer = tabGroupScrollView;
                addView(mTabGroupContainer, new LayoutParams(MATCH_PARENT, WRAP_CONTENT));
                mTabGroupContainer.addView(mTabGroup, new LayoutParams(MATCH_PARENT, (int) mTabGroupHeight));
                ((HorizontalScrollView) mTabGroupContainer).setHorizontalScrollBarEnabled(false);
            }
            addView(mDividerView, new LayoutParams(MATCH_PARENT, (int) mDividerWidth));
            addView(mViewPager, new LayoutParams(MATCH_PARENT, 0, 1));
        } else if (mTabStyle == TAB_STYLE_RIGHT) {
            mTabGroup.setPadding(0, (int) mTabsLeftPadding, 0, 0);
            setOrientation(HORIZONTAL);
            addView(mViewPager, new LayoutParams(0, MATCH_PARENT, 1));
            addView(mDividerView, new LayoutParams((int) mDividerWidth, MATCH_PARENT));

            if (mTabWidth == 0) {
                addView(mTabGroup, new LayoutParams((int) mTabGroupHeight, MATCH_PARENT));
            } else if (mTabWidth == WRAP_CONTENT) {
                addView(mTabGroup, new LayoutParams((int) mTabGroupHeight, WRAP_CONTENT));
            } else {
                ScrollView tabGroupScrollView = new ScrollView(getContext());
                tabGroupScrollView.setBackgroundColor(mTabGroupBackground);
                tabGroupScrollView.setVerticalScrollBarEnabled(false);
                mTabGroupContainer = tabGroupScrollView;
                addView(mTabGroupContainer, new LayoutParams(WRAP_CONTENT, MATCH_PARENT));
                mTabGroupContainer.addView(mTabGroup, new LayoutParams((int) mTabGroupHeight, MATCH_PARENT));
            }
        } else {
            // Any other tab_style value is rejected at construction.
            throw new IllegalArgumentException("mTabStyle error");
        }
    }

    public void setTabPage(List<String> tabList, List<View> viewList) {
        // Both lists must be non-empty and the same length, since tab i and page i share one
        // index.
        if (FP.empty(tabList) || FP.empty(viewList) || tabList.size() != viewList.size()) {
            throw new IllegalStateException("FP.empty(tabList) ||  FP.empty(viewList) || tabList.size() != viewList.size()");
        }

        //remake
        mTabList.clear();
        // Old tabs are dropped from both the list and the group before rebuilding, so repeated
        // calls do not pile up tabs.
        mTabGroup.clearTabs();

        for (String title : tabList) {
            TabView tab = new TabView(getContext(), mTabLayout);
            tab.setTitle(title);
            tab.setListener(this);
            mTabList.add(tab);
            mTabGroup.addTab(tab);
        }

        // The caller's list is stored, not copied, so addTab and removeTab later change that same
        // list.
        mViewList = viewList;

        // Example: if tab 3 was selected and the new list has 2 titles, the selection falls back
        // to tab 0.
        if (mCurrentTab >= mTabList.size()) {
            mCurrentTab = 0;
        }

        mTabList.get(mCurrentTab).setSelected(true);

        mAdapter = new ViewPagerAdapter();
        mViewPager.setOffscreenPageLimit(tabList.size());  //缓存全部页面
        mViewPager.setAdapter(mAdapter);
    }

    public void setOffscreenPageLimit(int limit) {
        if(mViewPager == null){
            return;
        }
        mViewPager.setOffscreenPageLimit(limit);
    }

    @Override
    public void onTabViewClicked(TabView tabView) {
        int tabIndex = getTabIndex(tabView);
        // A listener returning true from onTabSelectBefore vetoes the click, leaving the
        // highlight, the page and mCurrentTab as they were.
        if (mListener != null && mListener.onTabSelectBefore(tabIndex, mCurrentTab)) {
            return;
        }

        // The bounds check covers an mCurrentTab of -1 or an index left out of range after
        // removeTab.
        if (mCurrentTab >= 0 && mCurrentTab < mTabList.size()) {
            mTabList.get(mCurrentTab).setSelected(false);
        }
        tabView.setSelected(true);

        mCurrentTab = tabIndex;
        //当new index 为 -1 时，不设置当前页
        if(mCurrentTab != -1){
            mViewPager.setCurrentItem(mCurrentTab);
        }
        if (mListener != null) {
            mListener.onTabSelected(mCurrentTab);
        }
    }

    /**
     * Compares by identity, so only the exact TabView instance held in mTabList matches; any other
     * tab gives -1.
     */
    private int getTabIndex(TabView tabView) {
        for (int i = 0; i < mTabList.size(); i++) {
            if (mTabList.get(i) == tabView) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inserts at the same index in the tab list, the tab group and the page list; index must be
     * within 0..size, and setTabPage must have run first so that mAdapter exists.
     */
    public void addTab(String title, View view, int index) {
        TabView tab = new TabView(getContext(), mTabLayout);
        tab.setTitle(title);
        tab.setListener(this);
        mTabList.add(index, tab);
        mTabGroup.addTab(index, tab);
        mViewList.add(index, view);
        mAdapter.notifyDataSetChanged();
        // mCurrentTab is not shifted, so the highlight stays on the index: with tab 2 selected,
        // inserting at 0 highlights the tab that used to be at 1.
        updateCurrentTab();
    }

    public void removeTab(int index) {
        // Out-of-range indexes are ignored instead of throwing.
        if(index < 0 || index >= mTabList.size()) {
            return;
        }

        mTabList.remove(index);
        mViewList.remove(index);
        mTabGroup.removeTab(index);
        mAdapter.notifyDataSetChanged();
        updateCurrentTab();
    }

    /**
     * Re-applies the highlight purely by index; when mCurrentTab is outside the list, every tab
     * ends up unselected.
     */
    private void updateCurrentTab() {
        for(int i = 0; i < mTabList.size(); i++) {
            if(i == mCurrentTab) {
                mTabList.get(i).setSelected(true);
            } else {
                mTabList.get(i).setSelected(false);
            }
        }
    }

    public int getTabCount() {
        return mTabList.size();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * Serves the views in mViewList directly as pages; each page object is the View itself, which
     * isViewFromObject checks by identity.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // The same View objects are re-added whenever the adapter rebuilds pages, so any
                // previous parent is detached first; adding a view that still has a parent throws.
                if(mViewList.get(position).getParent() !=null){
                    ((ViewGroup)mViewList.get(position).getParent()).removeView(mViewList.get(position));
                }
                container.addView(mViewList.get(position), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mViewList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and recreate every page on
            // notifyDataSetChanged, so insertions and removals show up at the right positions.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With swiping off, pages change only through clicks, which have already updated the
        // state, so nothing is done here.
        if (mCanSwipe) {
            if (position == mCurrentTab) {
                return;
            }
            if (mListener != null && mListener.onTabSelectBefore(position, mCurrentTab)) {
                // On a veto the pager is moved back; the callback that follows for mCurrentTab
                // returns at the equality check above.
                mViewPager.setCurrentItem(mCurrentTab);
                return;
            }

            if (mCurrentTab >= 0 && mCurrentTab < mTabList.size()) {
                mTabList.get(mCurrentTab).setSelected(false);
            }
            mTabList.get(position).setSelected(true);
            mCurrentTab = position;
            if (mListener != null) {
                mListener.onTabSelected(mCurrentTab);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * onTabSelectBefore returns true to cancel a change from oldIndex to newIndex; onTabSelected
     * reports the index after a change, which can be -1 after a click on a tab not in the list.
     */
    public interface Listener {
        boolean onTabSelectBefore(int newIndex, int oldIndex);

        void onTabSelected(int index);
    }
}
