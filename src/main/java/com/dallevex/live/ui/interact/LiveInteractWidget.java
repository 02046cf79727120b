/*
 * Shows interact entries in a vertical column, kept sorted by ascending weight in mInteracts.
 * Every add, remove or change signal clears and rebuilds all children. When the entries plus
 * visible sibling widgets in mParent reach three, the lowest-weight entries move into a small
 * ViewPager with dot indicators, and the rest are stacked above it with the highest weight on top.
 * onResume and onPause must be paired so the change signal arrives only while registered, and
 * setParent must be called before outside widgets are counted.
 */
package com.dallevex.live.ui.interact;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.common.ui.R;
import com.dallevex.live.ui.slide.SlideProperties;
import com.dallevex.live.utils.image.ImageBind;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LiveInteractWidget extends LinearLayout implements ViewPager.OnPageChangeListener {
    private static final String TAG = "LiveInteractWidget";
    /**
     * Total slots shared by directly shown entries, the pager (which takes one slot) and visible
     * sibling widgets outside this view.
     */
    private static final int ALLOW_INTERACT_COUNT = 3;

    /**
     * Sorted by ascending heavy; every rebuild reads only from this list.
     */
    private List<LiveInteract> mInteracts;
    private List<View> mIndicatorViewList = new ArrayList<>();

    public LiveInteractWidget(Context context) {
        super(context);
        initView(context, null);
    }

    public LiveInteractWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LiveInteractWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mInteracts = new LinkedList<>();
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }


    /**
     * Registers with SignalCenter so onInteractWidgetChange is delivered; pair with onPause.
     */
    public void onResume(){
        SignalCenter.register(this);
    }

    public void onPause(){
        SignalCenter.unregister(this);
    }

    /**
     * Clears the shared slide-touch flag at the start of each gesture, then dispatches normally so
     * children still get the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN ){
            SlideProperties.setIsSlideTouch(false);
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Each page is a stored view itself; getViewList hands out the live list, which addToViewPager
     * edits before calling notifyDataSetChanged.
     */
    private static class InteractPagerAdapter extends PagerAdapter {
        private List<View> viewList = new ArrayList<>();

        public InteractPagerAdapter() {
        }

        public void setViewList(List<View> viewList) {
            this.viewList = viewList;
        }

        public List<View> getViewList() {
            return viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // A View can have only one parent, so a view still attached elsewhere is detached
                // before it is added to the pager.
                if (viewList.get(position).getParent() == null) {
                    ((ViewPager) container).addView(viewList.get(position), 0);
                } else {
                    ((ViewGroup) viewList.get(position).getParent()).removeView(viewList.get(position));
                    ((ViewPager) container).addView(viewList.get(position), 0);
                }
            } catch (Exception e) {
                // Failures are only logged; the view is still returned as the page key.
                e.printStackTrace();
            }
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    private ViewPager mViewPager;
    private InteractPagerAdapter mAdapter;
    private LinearLayout mIndicator;

    /**
     * Creates a fresh pager, adapter and indicator row and appends them after any existing
     * children; rebuild calls this right after clearing all views, so nothing from the previous
     * pager is kept.
     */
    private void initViewPagerAndIndicator(Context context) {
        mViewPager = new ViewPager(context);
        mAdapter = new InteractPagerAdapter();
        mViewPager.setBackground(getResources().getDrawable(R.color.transparent));
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);

        mIndicator = new LinearLayout(context);
        mIndicator.setGravity(Gravity.CENTER);
        mIndicator.setBackground(getResources().getDrawable(R.color.transparent));

        // The pager gets a fixed 60x40 dp slot with 5 dp above and below; the indicator row
        // beneath it is 20 dp high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SystemUI.dpToPx(60), SystemUI.dpToPx(40));
        params.gravity = Gravity.CENTER;

        params.topMargin = SystemUI.dpToPx(5);
        params.bottomMargin = SystemUI.dpToPx(5);

        addView(mViewPager, params);
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.height = SystemUI.dpToPx(20);
        addView(mIndicator, indicatorParams);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Relies on one dot per page, both added together in addToViewPager, so the page position
     * indexes the dot list.
     */
    @Override
    public void onPageSelected(int position) {
        for (View v : mIndicatorViewList) {
            v.setSelected(false);
        }
        mIndicatorViewList.get(position).setSelected(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public interface InteractItemClickListener {
        void onInteractItemClick(LiveInteract liveInteract);
    }

    /**
     * 新增interact数据，按权重插入后重新构建ui
     */
    public void addInteract(LiveInteract liveInteract) {
        if (mInteracts == null) {
            return;
        }

        // Duplicates are found with LiveInteract.equals, so an entry whose uid or view is already
        // present is ignored.
        if (mInteracts.contains(liveInteract))
            return;


        // Scans from the heaviest end and inserts after the last entry whose weight is not
        // greater, so equal weights keep arrival order: heavies [1,3,5] plus a new 3 give [1,3,new
        // 3,5]. A weight below all others reaches the i == 0 branch and goes first.
        for (int i = mInteracts.size() - 1; i >= 0; i--) {
            if (liveInteract.getHeavy() >= mInteracts.get(i).getHeavy()) {
                mInteracts.add(i + 1, liveInteract);
                calculateOutsideInteract();
                rebuild();
                return;
            }
            if (i == 0) {
                //小于最小值
                mInteracts.add(0, liveInteract);
                calculateOutsideInteract();
                rebuild();
                return;
            }
        }
        // Reached only when the list is empty, because the loop returns for any non-empty list.
        mInteracts.add(liveInteract);
        calculateOutsideInteract();
        rebuild();
    }

    public void removeHYExt(String uid) {
        LiveInteract liveInteract = null;
        // There is no break, so if several entries share the uid, the last one found is removed.
        for (LiveInteract temp : mInteracts) {
            if (temp.getExtUid() != null && TextUtils.equals(uid, temp.getExtUid())) {
                liveInteract = temp;
            }
        }
        if (null != liveInteract){
            removeInteract(liveInteract);
        }
    }


    /**
     * 删除interact数据并重新构建ui
     *
     * @param liveInteract
     */
    public void removeInteract(LiveInteract liveInteract) {
        if (!mInteracts.contains(liveInteract)) {
            return;
        }
        mInteracts.remove(liveInteract);
        // Unlike addInteract, this does not recount outside widgets; the last counted value is
        // reused.
        rebuild();
    }

    /**
     * Direct items are inserted at index 0, so each later, heavier entry lands above the earlier
     * ones and above the pager.
     */
    private void addToContainer(LiveInteract liveInteract) {
        ViewGroup item = buildInteractItem(liveInteract);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        {
            params.topMargin = SystemUI.dpToPx(5);
            params.bottomMargin = SystemUI.dpToPx(5);
        }
        addView(item, 0, params);
    }

    /**
     * Does nothing until initViewPagerAndIndicator has created the pager.
     */
    private void addToViewPager(LiveInteract liveInteract) {
        if (mAdapter == null || mIndicatorViewList == null || mIndicator == null || mViewPager == null) {
            return;
        }
        ViewGroup item = buildInteractItem(liveInteract);
        // Pages are prepended, so the heaviest paged entry becomes page 0, the one shown first.
        mAdapter.getViewList().add(0, item);
        mAdapter.notifyDataSetChanged();
        {
            ImageView indicatorView = new ImageView(getContext());
            indicatorView.setImageDrawable(getResources().getDrawable(R.drawable.selector_tab_point));
            mIndicatorViewList.add(indicatorView);
            // The first dot starts selected because the pager opens on page 0.
            if (mIndicatorViewList.size() == 1) {
                indicatorView.setSelected(true);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SystemUI.dpToPx(5), SystemUI.dpToPx(5));
            {
                params.rightMargin = SystemUI.dpToPx(2);
                params.leftMargin = SystemUI.dpToPx(2);

            }
            mIndicator.addView(indicatorView, params);
        }
        // A single page shows no indicator.
        if (mIndicatorViewList != null && mIndicatorViewList.size() > 1) {
            mIndicator.setVisibility(VISIBLE);
        } else {
            mIndicator.setVisibility(GONE);
        }
    }

    /**
     * An entry's own view must be a ViewGroup; it is detached from its current parent and reused,
     * and no new item is built for it.
     */
    private ViewGroup buildInteractItem(LiveInteract liveInteract) {
        if (liveInteract.getView() != null) {
            if (liveInteract.getView().getParent() != null) {
                ((ViewGroup) liveInteract.getView().getParent()).removeView(liveInteract.getView());
            }
            return (ViewGroup) liveInteract.getView();
        }
        // Otherwise the standard item layout is inflated, and its icon is loaded from the URL, or
        // set to the default icon when there is none.
        ViewGroup item = (ViewGroup) LayoutInflater.from(com.duowan.auk.ArkValue.gContext).inflate(R.layout.item_interact, null);
        ImageView imageView = item.findViewById(R.id.iv_interact);
        if (liveInteract.getIconUrl() != null) {
            ImageBind.displayImage(getContext(), imageView, liveInteract.getIconUrl(), R.drawable.default_circle_icon, null);
        } else {
            imageView.setImageResource(R.drawable.default_circle_icon);
        }
        // listener is read at click time, so a listener set after the item is built still receives
        // clicks.
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onInteractItemClick(liveInteract);
                }
            }
        });
        return item;
    }

    /**
     * Drops every child, including the pager and indicator, and clears the dot list, but leaves
     * mInteracts untouched.
     */
    public void removeAllWidget() {
        if (mIndicatorViewList != null) {
            removeAllViews();
            mIndicatorViewList.clear();
        }
    }

    private InteractItemClickListener listener;

    public void setListener(InteractItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Puts every entry into the pager whatever the slot limit; this lasts until the next rebuild.
     */
    public void packUpAllView() {
        removeAllWidget();
        initViewPagerAndIndicator(getContext());
        for (int i = 0; i < mInteracts.size(); i++) {
            addToViewPager(mInteracts.get(i));
        }
    }

    /**
     * Container whose other visible children take slots from ALLOW_INTERACT_COUNT; while it is
     * null, the outside count keeps its last value, which starts at 0.
     */
    private ViewGroup mParent;

    public void setParent(ViewGroup parent) {
        this.mParent = parent;
    }

    /**
     * Recounts outside widgets and rebuilds whenever the change signal arrives.
     */
    @IASlot(executorID = 1)
    public void onInteractWidgetChange(OnInteractWidgetChange widgetChange) {
        L.info(TAG, "onInteractWidgetChange");
        calculateOutsideInteract();
        rebuild();
    }

    private int outInteractCount = 0;


    private void calculateOutsideInteract() {
        if (mParent == null) return;
        int count = 0;
        for (int i = 0; i < mParent.getChildCount(); i++) {
            View child = mParent.getChildAt(i);
            // Counts visible children that are not interact widgets and never counts the last
            // child: for [visible A, this widget, visible B] the result is 1.
            if (child != null && child.getVisibility() == VISIBLE && !(child instanceof LiveInteractWidget) && i != mParent.getChildCount() - 1) {
                count++;
            }
        }
        outInteractCount = count;
    }

    private void rebuild() {
        if (mInteracts == null) {
            return;
        }
        removeAllWidget();
        boolean isPagerExsit = false;
        // The pager is created once entries plus outside widgets reach three, even when it will
        // hold only one page.
        if (mInteracts.size() + outInteractCount >= ALLOW_INTERACT_COUNT) {
            initViewPagerAndIndicator(getContext());
            isPagerExsit = true;
        }
        L.info(TAG, "outInteractCount: " + outInteractCount);
        // Items that still fit beside the pager and the outside widgets are shown directly, the rest go into the pager
        for (int i = 0; i < mInteracts.size(); i++) {
            // An entry is shown directly when it, all heavier entries, the pager slot and the
            // outside widgets fit in three. With 4 entries and no outside widgets: i=0 gives 4+1=5
            // and i=1 gives 3+1=4, so both go to the pager; i=2 gives 2+1=3 and i=3 gives 1+1=2,
            // so both are shown directly.
            boolean isAddToContainer = (mInteracts.size() - i + (isPagerExsit ? 1 : 0) + outInteractCount <= ALLOW_INTERACT_COUNT);
            if (isAddToContainer) {
                addToContainer(mInteracts.get(i));
            } else {
                addToViewPager(mInteracts.get(i));
            }
        }
    }

    /**
     * Membership follows LiveInteract.equals.
     */
    public boolean contains(LiveInteract liveInteract) {
        if (mInteracts != null) {
            return mInteracts.contains(liveInteract);
        } else {
            return false;
        }
    }
}
