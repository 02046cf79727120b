/*
 * Mediates between a beauty settings view and AiBeautyDataManager: it tracks the selected list
 * index, turns a selection into seek bar labels, range and value on the view, and passes changed
 * items back to the manager. Each call re-reads the item list from the manager. While the manager
 * reports loading, selection and drag calls are ignored.
 */
package com.duowan.live.aibeauty;

import com.duowan.auk.ArkUtils;
import com.duowan.live.aibeauty.event.AIBeautyEvent;
import com.duowan.live.aibeauty.report.AiBeautyReportHelper;
import com.duowan.live.beauty.R;
import com.duowan.live.helper.BeautyPanelManager;

import java.util.List;

public class AiBeautyPresenter {

    private static final String TAG = "AiBeautyPresenter";

    /**
     * Index last applied by handleSelectItem; it starts at 0, so selecting index 0 on a new
     * presenter counts as already selected and does nothing.
     */
    private int mSelectPosition = 0;

    private final IAiBeautyView mView;

    AiBeautyPresenter(IAiBeautyView view) {
        mView = view;
    }

    List<AiBeautyData> getItems() {
        return AiBeautyDataManager.getInstance().getItems();
    }

    /**
     * Returns the manager's stored position, first replaying handleSelectItem when it differs from
     * mSelectPosition; a stored 2 with mSelectPosition 0 sets up item 2's labels and range, then
     * returns 2. The stored value is returned even if the replay was skipped.
     */
    int getSelectPosition() {
        int lastPosition = AiBeautyDataManager.getInstance().getLastPosition();
        if (mSelectPosition != lastPosition) {
            handleSelectItem(lastPosition);
        }
        return lastPosition;
    }

    void handleSelectItem(int position) {
        if (AiBeautyDataManager.getInstance().isLoading()) {
            return;
        }

        if (mSelectPosition == position) {
            return;
        }

        final List<AiBeautyData> items = AiBeautyDataManager.getInstance().getItems();
        // Out-of-range positions are dropped silently, leaving both the local and the stored
        // selection unchanged.
        if (position >= 0 && position < items.size()) {
            mSelectPosition = position;
            AiBeautyDataManager.getInstance().setLastPosition(position);

            AiBeautyData item = items.get(position);
            switch (item.type) {
                case 0:// 无美妆
                    mView.hideSeekBar();
                    mView.showResetView(false);
                    if (BeautyPanelManager.getInstance().isOpenAIBeauty()) {
                        ArkUtils.send(new AIBeautyEvent(false));
                        mView.showLoadingView(false);
                    }
                    AiBeautyReportHelper.clickNone();
                    // Returns early, so the none item skips showing the reset view and skips
                    // changeData.
                    return;
                case 1:// 年龄
                    mView.setLeftText(R.string.ai_beauty_age_young);
                    mView.setRightText(R.string.ai_beauty_age_old);
                    mView.setMinMaxProgress(-50, 50);
                    mView.showSeekBar();
                    mView.setProgress(item.value);
                    break;
                case 2:// 男女
                    mView.setLeftText(R.string.ai_beauty_gender_male);
                    mView.setRightText(R.string.ai_beauty_gender_female);
                    mView.setMinMaxProgress(-50, 50);
                    mView.showSeekBar();
                    mView.setProgress(item.value);
                    break;
                case 3:// 颜值
                    mView.setLeftText(R.string.ai_beauty_face_ugly);
                    mView.setRightText(R.string.ai_beauty_face_pretty);
                    mView.setMinMaxProgress(-50, 50);
                    mView.showSeekBar();
                    mView.setProgress(item.value);
                    break;
                case 4:// 妆容
                    mView.setLeftText(R.string.ai_beauty_make_up_light);
                    mView.setRightText(R.string.ai_beauty_make_up_heavy);
                    mView.setMinMaxProgress(0, 50);
                    mView.showSeekBar();
                    mView.setProgress(item.value);
                    break;
            }
            // Every other item, including a type not listed above, sends AIBeautyEvent(true) when
            // isOpenAIBeauty() is false and shows the loading view.
            if (!BeautyPanelManager.getInstance().isOpenAIBeauty()) {
                ArkUtils.send(new AIBeautyEvent(true));
                mView.showLoadingView(true);
            }
            mView.showResetView(true);
            AiBeautyDataManager.getInstance().changeData(item);
        }
    }

    void handleDragProgress(int progress, boolean fromUser) {
        if (AiBeautyDataManager.getInstance().isLoading()) {
            return;
        }

        final int curPosition = mSelectPosition;
        final List<AiBeautyData> items = AiBeautyDataManager.getInstance().getItems();
        // Index 0 is excluded, so drags while the first item is selected change nothing; the
        // progress is written into the item before changeData passes it on.
        if (curPosition > 0 && curPosition < items.size()) {
            AiBeautyData item = items.get(curPosition);
            item.value = progress;
            AiBeautyDataManager.getInstance().changeData(item);

            if (fromUser) {
                AiBeautyReportHelper.changeValue(item.type);
            }
        }
    }

    /**
     * Resets the manager's data first, then returns the seek bar to 0, with range 0 to 50 for type
     * 4 and -50 to 50 for other types; index 0 is left alone.
     */
    void reset() {
        AiBeautyDataManager.getInstance().reset();

        final List<AiBeautyData> items = AiBeautyDataManager.getInstance().getItems();
        if (mSelectPosition > 0 && mSelectPosition < items.size()) {
            if (items.get(mSelectPosition).type != 4) {
                mView.setMinMaxProgress(-50, 50);
                mView.setProgress(0);
            } else {
                mView.setMinMaxProgress(0, 50);
                mView.setProgress(0);
            }
        }
        AiBeautyReportHelper.resetAiBeauty();
    }

}
