/*
 * Builds and shows the landscape list of beauty options in a vertical RecyclerView. getData
 * assembles the entries from the enableFaceDetect and enableExposureCompensation flags, and can
 * swap the thin-face entry for the sub-list from getThinFaceData. afterInit selects the type
 * stored in ChannelBeautyConfig and broadcasts it. onSwitchCamera rebuilds the list. Set both
 * flags before the adapter is first filled: later changes only show up on the next getData call.
 */
package com.duowan.live.beauty.face;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.beauty.common.CenterLayoutManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyItem;
import com.duowan.live.beauty.data.Constants;
import com.duowan.live.beauty.event.BeautyFaceEvent;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 横屏的美颜容器
 */
public class LandBeautyFaceContainer extends BaseBeautyFaceOperatorContainer {

    /**
     * When true, getData appends the fill-light entry.
     */
    private boolean enableExposureCompensation;
    /**
     * Gates every face-shape entry and the thin-face sub-list, both in getData and in
     * getThinFaceData.
     */
    private boolean enableFaceDetect;
    /**
     * Holds the list most recently returned by getData, replaced on each rebuild.
     */
    private List<BeautyItem> beautyItemList;

    public LandBeautyFaceContainer(Context context) {
        super(context);
    }

    public LandBeautyFaceContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandBeautyFaceContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableExposureCompensation(boolean enableExposureCompensation) {
        this.enableExposureCompensation = enableExposureCompensation;
    }

    public void setEnableFaceDetect(boolean enableFaceDetect) {
        this.enableFaceDetect = enableFaceDetect;
    }

    @Override
    protected int getResourcesLayoutId() {
        return R.layout.hyzs_land_beauty_operatoer_container;
    }

    @Override
    protected void initRecyclerView() {
        // The adapter is built and filled only once; later calls reuse it and only reattach the
        // layout manager, animator and adapter.
        if (mAdapter == null) {
            mAdapter = new BeautyOperatorAdapter(R.layout.hyzs_land_beauty_operator_item);
            mAdapter.setOnItemClick(this);
            mAdapter.setDatas(getData());
        }

        mRecyclerView.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // This must stay after the call above, which only applies while an animator is still
        // set.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    protected ArrayList<BeautyItem> getData() {
        ArrayList<BeautyItem> data = new ArrayList<>();
        // None and Reset are always the first two entries and are added with add directly, while
        // most other entries go through addItem.
        data.add(new BeautyItem(Constants.sBeautyNone));
        data.add(new BeautyItem(Constants.sBeautyReset));
        addItem(data, new BeautyItem(Constants.sGrindingSkin));
        addItem(data, new BeautyItem(Constants.sWhitening));

        // Without face detection the list holds only the skin entries, the optional fill light and
        // thin body.
        if (enableFaceDetect) {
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
        }

        if (enableExposureCompensation) {
            // Added with add rather than addItem, and always placed just before thin body.
            data.add(new BeautyItem(Constants.sFillLight));
        }
        addItem(data, new BeautyItem(Constants.sThinBody));

        // Face detection is also required here because getThinFaceData returns an empty list
        // without it, which would remove thin face and insert nothing.
        if (checkShowThinFaceSecondType() && ChannelBeautyConfig.isShowThinFaceSecondType() && enableFaceDetect) {
            int index = getThinFacePosition(data);
            // Index 0 is left alone; that slot always holds the None entry.
            if (index != 0) {
                List<BeautyItem> datas = getThinFaceData();
                // Exactly the sub-item matching the stored thin-face type is marked selected, and
                // that type also becomes the current beauty type in ChannelBeautyConfig.
                for (BeautyItem data1 : datas) {
                    if (data1.getBeautyType() == ChannelBeautyConfig.beautyTypeThinFace()) {
                        data1.setSelected(true);
                        ChannelBeautyConfig.setBeautyType(data1.getBeautyType());
                    } else {
                        data1.setSelected(false);
                    }
                }
                // Remove first, then insert at the same index. If thin face is at index 5 and all
                // seven sub-items exist, they fill indexes 5 through 11, and every later entry
                // shifts up by 6.
                data.remove(index);
                data.addAll(index, datas);
                // The sub-list size and the flag go into base-class state, so they match the list
                // just built.
                mNotifyCount = datas.size();
                mIsShowThinFaceSecondType = true;
            }
        }
        beautyItemList = data;
        return data;
    }

    @Override
    protected void afterInit() {
        LiveBeautyKey type = getCurrentBeautyFaceType();
        setItemSelected(type);

        // Sent after selection, so listeners get the same type that the list now highlights.
        ArkUtils.send(new BeautyFaceEvent.SwitchBeautyType(type));
    }

    @Override
    protected LiveBeautyKey getCurrentBeautyFaceType() {
        // Read from ChannelBeautyConfig on each call rather than cached.
        return ChannelBeautyConfig.beautyType();
    }

    @Override
    protected List<BeautyItem> getThinFaceData() {
        ArrayList<BeautyItem> data = new ArrayList<>();
        // Returns an empty list when face detection is off.
        if (enableFaceDetect) {
            // The same int-1 item opens and closes the sub-list.
            data.add(new BeautyItem(1));
            data.add(new BeautyItem(Constants.sThinFaceBack));
            addItem(data, new BeautyItem(Constants.sThinFaceNatural));
            addItem(data, new BeautyItem(Constants.sThinFaceRoundFace));
            addItem(data, new BeautyItem(Constants.sThinFaceLongFace));
            addItem(data, new BeautyItem(Constants.sThinFaceOvalFace));
            data.add(new BeautyItem(1));
        }
        return data;
    }


    @Override
    protected boolean isLand() {
        return true;
    }

    /**
     * 切换摄像头之后，重新设置美颜可用的项
     */
    @IASlot(executorID = 1)
    public void onSwitchCamera(BeautyStreamEvent.SwitchCamera switchCamera) {
        // Does nothing before the adapter exists. Otherwise it rebuilds from the current flags and
        // ignores the event's contents.
        if (mAdapter != null) {
            mAdapter.setDatas(getData());
        }
    }
}
