/*
 * Base view container for a RecyclerView of beauty items. init inflates the subclass layout,
 * onCreate registers with the ArkUtils bus, and onDestroy unregisters. onResume finds the recycler
 * and runs the subclass's initRecyclerView and afterInit. A click on a face-type item highlights
 * it in mAdapter, scrolls to it after a delay and hands it to onItemSelected. mAdapter is not
 * assigned here, but setItemSelected and getPos use it, so it must be set before clicks arrive.
 */
package com.duowan.live.beauty.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.data.BeautyItem;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBeautyOperatorContainer extends BaseViewContainer implements BaseRecyclerAdapter.OnItemClick<BeautyItem> {
    private static final String TAG = BaseBeautyOperatorContainer.class.getSimpleName();
    protected RecyclerView mRecyclerView;
    protected BeautyOperatorAdapter mAdapter;
    protected View mView;
    /**
     * Optional listener told when beauty is switched on or off; it is set from outside.
     */
    protected FaceSettingCallback faceSettingCallback;

    public BaseBeautyOperatorContainer(Context context) {
        super(context);
    }

    public BaseBeautyOperatorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBeautyOperatorContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // In the layout preview nothing is inflated, so mView stays null.
        if (isInEditMode()) {
            return;
        }
        // With attachToRoot true, inflate returns this container, so mView is the container
        // holding the inflated children.
        mView = LayoutInflater.from(getContext()).inflate(getResourcesLayoutId(), this, true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    protected abstract int getResourcesLayoutId();

    protected abstract void initRecyclerView();

    protected abstract void afterInit();

    @Override
    public void onResume() {
        super.onResume();
        // The recycler is looked up again on every resume, and the subclass setup runs again each
        // time.
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        initRecyclerView();
        afterInit();
    }

    @Override
    protected void onDestroy() {
        // Ends the bus registration made in onCreate.
        ArkUtils.unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onItemClick(final BeautyItem data, final int pos) {
        // Separator rows and items without a key are ignored.
        if (null == data.getBeautyType() || data.getType() != BeautyOperatorAdapter.TYPE_FACE) {
            return;
        }

        // The adapter highlight comes first, then the subclass handles the item.
        setItemSelected(data.getBeautyType());
        onItemSelected(data);

    }

    protected void setItemSelected(final LiveBeautyKey beautyType) {
        mAdapter.setItemSelected(beautyType);
        // The position is looked up when the delayed task runs 200 ms later, so list changes made
        // in between are taken into account; a key no longer present gives -1 and no scroll.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                int pos = getPos(beautyType);
                if (-1 != pos) {
                    mRecyclerView.smoothScrollToPosition(pos);
                }
            }
        }, 200);
    }

    /**
     * Index of the first item whose key is the same enum constant, or -1 for a null key or no
     * match.
     */
    public int getPos(LiveBeautyKey beautyType) {
        L.debug(TAG, "getPos() called with start");
        if (beautyType == null) {
            return -1;
        }
        List<BeautyItem> dataStrings = mAdapter.getDataList();
        int pos = -1;
        for (int i = 0; i < dataStrings.size(); i++) {
            if (beautyType == dataStrings.get(i).getBeautyType()) {
                L.debug(TAG, "getPos() called with: pos = [" + i + "]");
                pos = i;
                break;
            }
        }
        return pos;
    }

    protected void addItem(ArrayList<BeautyItem> mDataList, BeautyItem beautyItem) {
        // Items whose key BeautyConfigManager reports as not visible are left out of the list.
        if (BeautyConfigManager.getInstance().isVisible(beautyItem.getBeautyType())) {
            mDataList.add(beautyItem);
        }
    }

    protected abstract void onItemSelected(BeautyItem item);

    @Override
    public BasePresenter createPresenter() {
        // This container has no presenter.
        return null;
    }

    public FaceSettingCallback getFaceSettingCallback() {
        return faceSettingCallback;
    }

    public void setFaceSettingCallback(FaceSettingCallback faceSettingCallback) {
        this.faceSettingCallback = faceSettingCallback;
    }


    /**
     * Told by the face container when a click turns beauty on or off.
     */
    public interface FaceSettingCallback {
        void switchBeauty(boolean on);
    }
}
