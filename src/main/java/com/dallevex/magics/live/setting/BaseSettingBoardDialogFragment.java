/*
 * Builds a dialog with a paged grid of setting buttons (mirror, performance, barrage) and acts on
 * the one tapped. onCreate fills mItemDatas from LiveConfigManger, lets subclasses adjust
 * mPageSize, then picks the opening page; initViews builds the ViewPager, whose adapter inflates
 * one GridView per page of mPageSize items, and adds one dot per page. mCurrIndex is the shared
 * current page: the page listener updates it, and both the dot selection and the click mapping
 * read it. A tap is mapped back to a list index, and dealClick toggles the config, tells mListener
 * and rebuilds both the data and the pager.
 */
package com.dallevex.magics.live.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.auk.ArkValue;
import com.duowan.auk.ui.utils.UIUtils;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.R;
import com.dallevex.magics.mint.data.ItemData;
import com.dallevex.magics.mint.performance.PerformanceDetectFragment;
import com.dallevex.magics.mint.performance.PerformanceParams;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSettingBoardDialogFragment extends BaseSettingFragment {

    /**
     * Items per grid page; each page count is ceil(items / mPageSize), and each list index is page
     * * mPageSize + grid position.
     */
    protected int mPageSize = 8;
    /**
     * Zero-based page currently shown; updateViewPager resets it to 0 when it is out of range for
     * the adapter.
     */
    protected int mCurrIndex = 0;
    protected ViewPager mViewPager;
    protected SettingBoardListener mListener;

    protected ArrayList<ItemData> mItemDatas = new ArrayList<>();

    //底部的小点
    protected LinearLayout mLlDot;

    /**
     * Item whose page should open first; it is matched against mItemDatas by iconId only.
     */
    protected ItemData mEntryItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: updatePageIndex needs both the built list and the final page size to
        // compute the page.
        appendItemDatas();
        updatePageSize();
        updatePageIndex();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initViews(View view) {
        mViewPager = view.findViewById(R.id.view_pager);
        updateViewPager();
        mViewPager.addOnPageChangeListener(new ViewPagerChangeListener());
        mLlDot = view.findViewById(R.id.ll_dot);
        // In landscape the dot row gets a 30dp bottom margin.
        if (isLandscape()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlDot.getLayoutParams();
            layoutParams.bottomMargin = SystemUI.dpToPx(30);
            mLlDot.setLayoutParams(layoutParams);
        }
        // Runs after updateViewPager, which has already clamped mCurrIndex, so the dot selected
        // inside setOvalLayout exists.
        setOvalLayout();
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setListener(SettingBoardListener listener) {
        this.mListener = listener;
    }

    /**
     * 根据当前配置重新生成设置项数据
     */
    protected void appendItemDatas() {
        // Clearing first lets the method run again after each toggle without duplicating items.
        mItemDatas.clear();
        LiveConfigManger configManger = LiveConfigManger.getInstance();
        try {
            // The icon and title show the action a tap will perform: with mirroring off, the item
            // shows living_mirror_on and open_mirror.
            int iconId = !configManger.isMirror() ? R.drawable.living_mirror_on : R.drawable.living_mirror_off;
            int titleId = !configManger.isMirror() ? R.string.open_mirror : R.string.close_mirror;
            mItemDatas.add(new ItemData(iconId, titleId));
            mItemDatas.add(new ItemData(R.drawable.living_performance, R.string.performance_tips));
            iconId = !configManger.isOpenBarrage() ? R.drawable.open_barrage : R.drawable.close_barrage;
            titleId = !configManger.isOpenBarrage() ? R.string.open_barrage : R.string.close_barrage;
            mItemDatas.add(new ItemData(iconId, titleId));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当前的页码
     *
     * @param pageIndex
     */
    public void setPageIndex(int pageIndex) {
        mCurrIndex = pageIndex;
    }

    /**
     * Only recomputes mCurrIndex; the pager moves to that page on the next updateViewPager, for
     * example through showDialogs.
     */
    public void setPageIndex(ItemData item) {
        this.mEntryItem = item;
        updatePageIndex();
    }

    protected void updatePageIndex() {
        if (mEntryItem == null) {
            setPageIndex(0);
            return;
        }
        // No match, or a null entry, leaves page 0. Because toggle items change icon with their
        // state, an entry holding the other icon falls to page 0.
        int index = 0;
        for (int i = 0; i < mItemDatas.size(); i++) {
            if (mItemDatas.get(i) != null && mItemDatas.get(i).iconId == mEntryItem.iconId) {
                // For example, a match at index 10 with a page size of 8 gives page 10 / 8 = 1.
                index = i / mPageSize;
                break;
            }
        }
        setPageIndex(index);
    }

    /**
     * 每页grid的布局
     *
     * @return
     */
    protected abstract int getGridLayoutId();

    /**
     * 是否是游戏
     *
     * @return
     */
    protected boolean isGame() {
        return false;
    }

    /**
     * 更新每页的个数,默认8个
     */
    protected void updatePageSize() {

    }


    /**
     * Used for every dot; the current one is marked only through setSelected.
     */
    protected int getDotBackgroundRes() {
        return R.drawable.view_pager_dot_white;
    }

    /**
     * 设置底部的小圆点
     */
    protected void setOvalLayout() {
        // For example, 3 items with a page size of 8 give ceil(0.375) = 1 page and no dots; 9
        // items give 2.
        double ceil = Math.ceil(mItemDatas.size() * 1.0 / mPageSize);
        int ceilSize = (int) ceil;

        //只有一页的时候不显示小圆点
        if (ceilSize <= 1) {
            return;
        }

        for (int i = 0; i < ceilSize; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Dots after the first are spaced 9dp apart.
            if (i > 0) {
                params.leftMargin = DensityUtil.dip2px(getActivity(), 9);
            }

            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(params);
            imageView.setSelected(false);
            imageView.setBackgroundResource(getDotBackgroundRes());
            mLlDot.addView(imageView);
        }
        // Relies on mCurrIndex being below ceilSize, which updateViewPager ensures.
        mLlDot.getChildAt(mCurrIndex).setSelected(true);
    }

    /**
     * 用当前数据重建ViewPager的适配器
     */
    protected void updateViewPager() {
        if (mViewPager != null) {
            // Detaching the old adapter first lets the pager drop the old pages before the freshly
            // built ones are installed.
            mViewPager.setAdapter(null);
            // Falls back to the application context when the fragment is not attached to an
            // activity.
            mViewPager.setAdapter(new ViewPagerAdapter(getActivity() == null ? ArkValue.gContext : getActivity(), mItemDatas));
            int itemCount = mViewPager.getAdapter().getCount();
            // An index outside the new page range resets to page 0, for example when an entry
            // pointed at page 1 but the rebuilt data fits on one page.
            if (mCurrIndex >= 0 && mCurrIndex < itemCount) {
                mViewPager.setCurrentItem(mCurrIndex);
            } else {
                mCurrIndex = 0;
            }
        }
    }

    /**
     * 展示对话框
     */
    public void showDialogs() {
        // Only rebuilds the pager with the current data and page; show(manager) is what actually
        // puts the dialog on screen.
        updateViewPager();
    }


    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Turns a position within the current page into a list index: page 1, position 2 with
            // a page size of 8 gives index 10. Taps past the end of the list are ignored.
            int resultPosition = position + mCurrIndex * mPageSize;
            if (mItemDatas != null && (resultPosition < mItemDatas.size())) {
                dealClick(mItemDatas.get(resultPosition));
            }
        }
    };

    protected void dealClick(ItemData itemData) {
        // The dialog closes before every action. The toggles below change config only when a
        // listener is set; without one, the tap just closes the dialog.
        hide();
        if (itemData.iconId == R.drawable.living_mirror_off || itemData.iconId == R.drawable.living_mirror_on) {
            if (mListener != null) {
                boolean ifCheckAuto = !LiveConfigManger.getInstance().isMirror();
                LiveConfigManger.getInstance().setIsMirror(ifCheckAuto);
                mListener.onSwitchMirror(ifCheckAuto);
                // Rebuilding the items flips the mirror icon and title to the new state before the
                // pager is rebuilt.
                appendItemDatas();
                updateViewPager();
            }
        } else if (itemData.iconId == R.drawable.living_performance) {
            // Defaults are used unless the listener supplies performance params, whose bitRate and
            // fps are copied.
            PerformanceParams params = new PerformanceParams();
            if (mListener != null && mListener.getPerformanceParams() != null) {
                params.bitRate = mListener.getPerformanceParams().bitRate;
                params.fps = mListener.getPerformanceParams().fps;
            }
            // Needs the fragment's activity to get a FragmentManager for the performance dialog.
            FragmentManager manager = getActivity().getSupportFragmentManager();
            PerformanceDetectFragment fragment = PerformanceDetectFragment.getInstance(manager, params, isLandscape());
            fragment.show(manager);
        } else if (itemData.iconId == R.drawable.open_barrage || itemData.iconId == R.drawable.close_barrage) {
            if (mListener != null) {
                boolean isOpen = !LiveConfigManger.getInstance().isOpenBarrage();
                LiveConfigManger.getInstance().setOpenBarrage(isOpen);
                mListener.onSwitchBarrage(isOpen);
                appendItemDatas();
                updateViewPager();
            }
        }
    }

    /**
     * Inflates every page's grid up front in the constructor and keeps the views in mViewList, so
     * pages are reused rather than re-inflated.
     */
    protected class ViewPagerAdapter extends PagerAdapter {
        private ArrayList<View> mViewList = new ArrayList<>();
        private int mPagerNum;

        public ViewPagerAdapter(Context context, ArrayList<ItemData> itemDatas) {
            View gridView;
            int ceilSize = (int) Math.ceil(itemDatas.size() * 1.0 / mPageSize);
            for (int i = 0; i < ceilSize; i++) {
                gridView = UIUtils.inflate(context, getGridLayoutId());
                GridView gridView1 = gridView.findViewById(R.id.grid_view);
                // Each grid gets the full list plus its page index; GridViewAdapter does the
                // offsetting.
                gridView1.setAdapter(new GridViewAdapter(context, itemDatas, i, mPageSize));
                gridView1.setOnItemClickListener(mOnItemClickListener);
                mViewList.add(gridView);
            }
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed from the pager but stays in mViewList, so instantiateItem can
            // add it again.
            if (mViewList.get(position) != null) {
                container.removeView(mViewList.get(position));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // A cached page can still be attached to a parent, and a View can have only one
                // parent, so it is detached before being added.
                if (mViewList.get(position).getParent() == null) {
                    container.addView(mViewList.get(position), 0);
                } else {
                    ((ViewGroup) mViewList.get(position).getParent()).removeView(mViewList.get(position));
                    container.addView(mViewList.get(position), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mPagerNum = position;
            }
            return mViewList.get(position);
        }
    }

    protected class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // With only one page no dots were created, so returning early avoids reading dot
            // children that do not exist.
            double ceil = Math.ceil(mItemDatas.size() * 1.0 / mPageSize);
            int ceilSize = (int) ceil;
            //只有一页的时候没有小圆点
            if (ceilSize <= 1) {
                return;
            }

            // The old mCurrIndex must be read before it is overwritten, to clear the previously
            // selected dot.
            mLlDot.getChildAt(mCurrIndex).setSelected(false);
            mLlDot.getChildAt(position).setSelected(true);
            mCurrIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Shows one page-sized window of the shared item list, offset by curIndex * pageSize.
     */
    protected class GridViewAdapter extends BaseAdapter {

        // 上下文
        private Context mContext = null;
        // 加载的数据
        private List<ItemData> mDatas;
        private int curIndex;
        private int pageSize;

        public GridViewAdapter(Context mContext, List<ItemData> mDatas, int index, int pageSize) {
            this.mContext = mContext;
            this.mDatas = mDatas;
            curIndex = index;
            this.pageSize = pageSize;
        }

        @Override
        public int getCount() {
            // Full pages report pageSize and the last page reports the remainder: with 10 items
            // and a size of 8, page 0 has 8 and page 1 has 10 - 8 = 2.
            return mDatas.size() > (curIndex + 1) * pageSize ?
                    pageSize : (mDatas.size() - curIndex * pageSize);
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position + curIndex * pageSize);
        }

        @Override
        public long getItemId(int position) {
            // The id is the absolute index in the full list, not the position within the page.
            return position + curIndex * pageSize;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Recycled views reuse the ViewHolder stored in their tag instead of looking up the
            // TextView again.
            if (convertView == null) {
                convertView = UIUtils.inflate(mContext, R.layout.setting_btn_item, parent, false);
                holder = new ViewHolder();
                holder.tvContent = convertView.findViewById(R.id.item_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final int pos = position + curIndex * pageSize;
            final ItemData data = mDatas.get(pos);
            // The icon is drawn above the text as the top compound drawable.
            holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(0, data.iconId, 0, 0);
            holder.tvContent.setText(data.textId);
            return convertView;
        }

        class ViewHolder {
            TextView tvContent;
        }
    }
}
