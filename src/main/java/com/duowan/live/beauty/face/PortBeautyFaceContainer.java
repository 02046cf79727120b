/*
 * Builds and shows the portrait list of beauty options in a horizontal RecyclerView with side
 * padding and spacing between items. getData always includes every face-shape entry, adds fill
 * light only when exposure compensation is enabled, and can swap the thin-face entry for the
 * sub-list from getThinFaceData. afterInit selects the type stored in ChannelBeautyConfig and
 * broadcasts it as a SwitchBeautyType event. Set the exposure flag before the adapter is first
 * filled, because getData reads it only then.
 */
package com.duowan.live.beauty.face;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.auk.ArkUtils;
import com.duowan.live.beauty.common.CenterLayoutManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyItem;
import com.duowan.live.beauty.data.Constants;
import com.duowan.live.beauty.event.BeautyFaceEvent;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.ArrayList;
import java.util.List;

public class PortBeautyFaceContainer extends BaseBeautyFaceOperatorContainer {

    /**
     * When true, getData appends the fill-light entry just before thin body.
     */
    private boolean enableExposureCompensation;
    private boolean enableHdMode;

    public PortBeautyFaceContainer(Context context) {
        super(context);
    }

    public PortBeautyFaceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortBeautyFaceContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableExposureCompensation(boolean enableExposureCompensation) {
        this.enableExposureCompensation = enableExposureCompensation;
    }

    public void setEnableHdMode(boolean enableHdMode) {
        this.enableHdMode = enableHdMode;
    }

    @Override
    protected void initRecyclerView() {
        // The adapter is created and filled only on the first call; later calls reuse it with its
        // existing items.
        if (mAdapter == null) {
            mAdapter = new BeautyOperatorAdapter();
            mAdapter.setOnItemClick(this);
            mAdapter.setDatas(getData());
        }
        // Padding is 16dp on the left and 10dp on the right, and it adds to the item offsets from
        // setItemOffset.
        mRecyclerView.setPadding(SystemUI.dpToPx(16f), 0, SystemUI.dpToPx(10f), 0);
        mRecyclerView.setLayoutManager(getRecyclerViewLayoutManager());
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // This must stay after the call above, because that call needs the default animator.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
        // Runs after setAdapter because the decoration reads mAdapter's item count.
        setItemOffset();
    }

    private void setItemOffset() {
        // Converted once, so every offset uses the same pixel value.
        final int finalItemSpace = SystemUI.dpToPx(16f);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Gives every item except the first a 16dp left gap, and only the last item a 16dp
                // right gap. With 3 items: position 0 gets 0/0, position 1 gets 16/0, position 2
                // gets 16/16.
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.left = finalItemSpace;
                }
                // The count is read at layout time, so it follows later setDatas calls, including
                // the longer list after the thin-face swap.
                outRect.right = position == (mAdapter.getItemCount() - 1) ? finalItemSpace : 0;
            }
        });
    }

    /**
     * Protected so a subclass can supply another layout manager; this one is a CenterLayoutManager
     * turned horizontal.
     */
    protected RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(getContext());
        centerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return centerLayoutManager;
    }

    /**
     * Unlike the landscape list, the face-shape entries here do not depend on face detection. None
     * and Reset are always the first two entries and are added with add directly.
     */
    protected ArrayList<BeautyItem> getData() {
        ArrayList<BeautyItem> data = new ArrayList<>();
        data.add(new BeautyItem(Constants.sBeautyNone));
        data.add(new BeautyItem(Constants.sBeautyReset));
        addItem(data, new BeautyItem(Constants.sGrindingSkin));
        addItem(data, new BeautyItem(Constants.sWhitening));
        addItem(data, new BeautyItem(Constants.sBigEyes));
        addItem(data, new BeautyItem(Constants.sThinFace));
        addItem(data, new BeautyItem(Constants.sHairLine));
        addItem(data, new BeautyItem(Constants.sShavedFace));
        addItem(data, new BeautyItem(Constants.sSmallFace));
        addItem(data, new BeautyItem(Constants.sCheekbone));
        addItem(data, new BeautyItem(Constants.sLowerJawBone));
        addItem(data, new BeautyItem(Constants.sFaceChin));
        addItem(data, new BeautyItem(Constants.sThinNose));
        addItem(data, new BeautyItem(Constants.sBrightEyes));
        addItem(data, new BeautyItem(Constants.sEyeDistance));
        addItem(data, new BeautyItem(Constants.sEyeAngle));
        addItem(data, new BeautyItem(Constants.sBlackEye));
        addItem(data, new BeautyItem(Constants.sMouthFrame));
        addItem(data, new BeautyItem(Constants.sDecree));
        addItem(data, new BeautyItem(Constants.sShringking));
        addItem(data, new BeautyItem(Constants.sNoseScaleV2));
        addItem(data, new BeautyItem(Constants.sSharpnessIntensity));
        if (enableExposureCompensation) {
            data.add(new BeautyItem(Constants.sFillLight));
        }
        addItem(data, new BeautyItem(Constants.sThinBody));
        // Only two conditions are checked, since getThinFaceData here always returns its entries.
        if (checkShowThinFaceSecondType() && ChannelBeautyConfig.isShowThinFaceSecondType()) {
            int index = getThinFacePosition(data);
            // Index 0 is skipped; that slot always holds the None entry.
            if (index != 0) {
                List<BeautyItem> datas = getThinFaceData();
                // Marks only the sub-item matching the stored thin-face type and makes that type
                // current in ChannelBeautyConfig.
                for (BeautyItem data1 : datas) {
                    if (data1.getBeautyType() == ChannelBeautyConfig.beautyTypeThinFace()) {
                        data1.setSelected(true);
                        ChannelBeautyConfig.setBeautyType(data1.getBeautyType());
                    } else {
                        data1.setSelected(false);
                    }
                }
                // For example, if thin face is at index 5 and all seven sub-items exist, they fill
                // indexes 5 through 11 and later entries shift up by 6.
                data.remove(index);
                data.addAll(index, datas);
                // Records the inserted size and the sub-list mode in base-class state, to match
                // the list just built.
                mNotifyCount = datas.size();
                mIsShowThinFaceSecondType = true;
            }
        }
        return data;
    }

    @Override
    protected List<BeautyItem> getThinFaceData() {
        ArrayList<BeautyItem> data = new ArrayList<>();
        // The same int-1 item opens and closes the sub-list, which is built unconditionally.
        data.add(new BeautyItem(1));
        data.add(new BeautyItem(Constants.sThinFaceBack));
        addItem(data, new BeautyItem(Constants.sThinFaceNatural));
        addItem(data, new BeautyItem(Constants.sThinFaceRoundFace));
        addItem(data, new BeautyItem(Constants.sThinFaceLongFace));
        addItem(data, new BeautyItem(Constants.sThinFaceOvalFace));
        data.add(new BeautyItem(1));
        return data;
    }

    @Override
    protected int getResourcesLayoutId() {
        return R.layout.hyzs_beauty_operator_container;
    }

    @Override
    protected LiveBeautyKey getCurrentBeautyFaceType() {
        return ChannelBeautyConfig.beautyType();
    }

    @Override
    protected void afterInit() {
        LiveBeautyKey type = getCurrentBeautyFaceType();
        setItemSelected(type);

        // Broadcast after selection so listeners see the type that the list highlights.
        ArkUtils.send(new BeautyFaceEvent.SwitchBeautyType(type));
    }

    @Override
    protected boolean isLand() {
        return false;
    }
}
