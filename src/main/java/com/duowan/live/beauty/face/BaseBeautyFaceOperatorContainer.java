/*
 * Handles clicks in a face-beauty item list. Each click either turns beauty on or off, resets
 * after a confirmation dialog, opens the thin-face entry into a second level of thin-face
 * variants, collapses that level back, or selects an item. The adapter's list is changed in place.
 * mNotifyCount records how many variants showThinFaceType inserted, so hideThinFaceType can remove
 * the same number. The expanded flag is kept both in mIsShowThinFaceSecondType and in
 * ChannelBeautyConfig. Selections are broadcast as SwitchBeautyType events and stored in
 * ChannelBeautyConfig through onItemSelected; subclasses supply the variant items and the
 * orientation.
 */
package com.duowan.live.beauty.face;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.live.beauty.BaseBeautySettingContainer;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyItem;
import com.duowan.live.beauty.data.Constants;
import com.duowan.live.beauty.event.BeautyFaceEvent;
import com.duowan.live.beauty.style.BeautyStyleHelper;
import com.duowan.live.common.widget.LiveAlert;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.beauty.base.face.MagicsAlertDialog;

import java.util.List;

public abstract class BaseBeautyFaceOperatorContainer extends BaseBeautyOperatorContainer implements BaseBeautySettingContainer.TabCallback {
    /**
     * Number of thin-face variants inserted by the last expand; the next collapse removes exactly
     * this many items starting at the collapse position.
     */
    protected int mNotifyCount;
    /**
     * True while the thin-face variants are shown in place of the single thin-face entry; it is
     * cleared on collapse together with the ChannelBeautyConfig copy.
     */
    protected boolean mIsShowThinFaceSecondType;
    /**
     * Held so onDestroy can dismiss a reset dialog that is still open.
     */
    private LiveAlert beautyFaceResetAlert;
    /**
     * The collapsed thin-face entry, taken out of the list on expand and inserted back on
     * collapse; if it was never captured, collapse builds it from Constants.sThinFace.
     */
    private BeautyItem mThinFaceBeautyItem;

    public BaseBeautyFaceOperatorContainer(Context context) {
        super(context);
    }

    public BaseBeautyFaceOperatorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBeautyFaceOperatorContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDestroy() {
        // The base class unregisters from the event bus; then any open reset dialog is dismissed
        // so it does not outlive the container.
        super.onDestroy();
        if (beautyFaceResetAlert != null) {
            if (beautyFaceResetAlert.isShowing()) {
                beautyFaceResetAlert.dismiss();
            }
            beautyFaceResetAlert = null;
        }
    }

    @Override
    public void onItemClick(final BeautyItem data, final int pos) {
        // FACE_NONE switches beauty off only if it is on, and any other item switches it on only
        // if it is off, so onBeautySwitch runs only on a real change.
        if (data.getBeautyType() == LiveBeautyKey.FACE_NONE) {
            if (ChannelBeautyConfig.hasBeauty()) {
                onBeautySwitch(false);
            }
        } else {
            if (!ChannelBeautyConfig.hasBeauty()) {
                onBeautySwitch(true);
            }
        }
        // Only face-type items that have a key reach the handler; separator rows stop here.
        if (null != data.getBeautyType() && data.getType() == BeautyOperatorAdapter.TYPE_FACE) {
            handlerClickFaceType(data, pos);
        }
        // Picking one of the four thin-face variants moves the style to custom.
        if (isChangeThinFace(data.getBeautyType())) {
            BeautyStyleHelper.resetStyleToCustom(true);
        }
    }

    /**
     * Routes a face item by its key: reset, HD thin-face expand, collapse, variant pick, or
     * ordinary selection.
     */
    private void handlerClickFaceType(final BeautyItem data, final int pos) {
        if (data.getBeautyType().equals(LiveBeautyKey.RESET)) {
            Context presenterContext = getContext();
            // Unwraps ContextWrapper layers until an Activity is found, because dialogs need an
            // Activity context; if no Activity is in the chain, the loop stops at the first
            // context that is not a wrapper.
            while (presenterContext instanceof ContextWrapper && !(presenterContext instanceof Activity)) {
                presenterContext = ((ContextWrapper) presenterContext).getBaseContext();
            }
            // Both dialog kinds apply the reset only on confirmation; cancel changes nothing.
            if (BeautyPanelManager.getInstance().magics()) {
                new MagicsAlertDialog(presenterContext, presenterContext.getResources().getString(R.string.hyzs_beauty_reset_tip), new MagicsAlertDialog.OnCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onOk() {
                        doItemClick(data, pos);
                        BeautyStyleHelper.resetStyleToCustom(true);
                    }
                }).show();
            } else {
                // The alert is stored in a field so onDestroy can dismiss it.
                beautyFaceResetAlert = new LiveAlert.Builder(presenterContext)
                        .title(R.string.hyzs_tips)
                        .message(R.string.hyzs_beauty_reset_tip)
                        .negative(R.string.hyzs_beauty_no)
                        .positive(R.string.hyzs_beauty_yes)
                        .cancelable(true)
                        .onClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button resets; the negative button and
                                // back-cancel leave the settings as they are.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    doItemClick(data, pos);
                                    BeautyStyleHelper.resetStyleToCustom(true);
                                }
                            }
                        }).create();
                beautyFaceResetAlert.show();
            }
        } else {
            // In HD mode a THIN_FACE click expands the entry instead of selecting it. It
            // broadcasts the remembered variant, marks THIN_FACE as current, then inserts the
            // variants. Outside HD mode THIN_FACE falls to the last branch and is selected like
            // any item.
            if (BeautyConfigManager.getInstance().getIsHDMode() && data.getBeautyType().equals(LiveBeautyKey.THIN_FACE)) {
                ArkUtils.send(new BeautyFaceEvent.SwitchBeautyType(ChannelBeautyConfig.beautyTypeThinFace()));
                ChannelBeautyConfig.setBeautyType(LiveBeautyKey.THIN_FACE);
                showThinFaceType();
            } else if (data.getBeautyType().equals(LiveBeautyKey.THIN_FACE_BACK)) {
                // Read before hideThinFaceType, because that call rewrites the current type to
                // THIN_FACE unless it is RESET; the back key is broadcast only when beauty was
                // off.
                boolean isNone = ChannelBeautyConfig.beautyType() == LiveBeautyKey.FACE_NONE;
                hideThinFaceType(data, true);
                if (isNone) {
                    ArkUtils.send(new BeautyFaceEvent.SwitchBeautyType(data.getBeautyType()));
                }
            } else if (data.getBeautyType().equals(LiveBeautyKey.THIN_FACE_NATURAL)
                    || data.getBeautyType().equals(LiveBeautyKey.THIN_FACE_LONG_FACE)
                    || data.getBeautyType().equals(LiveBeautyKey.THIN_FACE_OVAL_FACE)
                    || data.getBeautyType().equals(LiveBeautyKey.THIN_FACE_ROUND_FACE)) {
                // For a variant, the algorithm and its value are sent to the stream first, then
                // the item is selected like any other.
                handlerClickThinFaceType(data);
                doItemClick(data, pos);
            } else {
                // Clicking an ordinary item while the variants are shown collapses them with reset
                // false, so the list scrolls to the clicked item and the thin-face entry stays
                // unselected.
                if (mIsShowThinFaceSecondType) {
                    hideThinFaceType(data, false);
                }
                doItemClick(data, pos);
            }
        }
    }

    private void handlerClickThinFaceType(BeautyItem item) {
        // Remembers the variant, switches the stream's thin-face algorithm, then converts that
        // variant's stored percent into an engine value and sends it.
        ChannelBeautyConfig.setBeautyTypeThinFace(item.getBeautyType());
        ArkUtils.send(new BeautyStreamEvent.SetThinFaceAlgorithEvent(item.getBeautyType()));
        int progress = ChannelBeautyConfig.beautyPercent(item.getBeautyType());
        float finalValue = BeautyConfigManager.getInstance().percentToValue(item.getBeautyType(), progress);
        ArkUtils.send(new BeautyStreamEvent.SetSingleBeautyValueEvent(item.getBeautyType(), finalValue));
    }

    /**
     * Always true in HD mode. Otherwise it depends on the declaration order of LiveBeautyKey. The
     * upper bound THIN_FACE_OVAL_FACE is included here.
     */
    protected boolean checkShowThinFaceSecondType() {
        LiveBeautyKey type = ChannelBeautyConfig.beautyType();
        if (BeautyConfigManager.getInstance().getIsHDMode()) {
            return true;
        }
        // Each key whose ordinal lies from THIN_FACE_NATURAL to THIN_FACE_OVAL_FACE inclusive
        // counts as a thin-face variant.
        LiveBeautyKey[] beautyKeys = LiveBeautyKey.values();
        for (int i = LiveBeautyKey.THIN_FACE_NATURAL.ordinal(); i <= LiveBeautyKey.THIN_FACE_OVAL_FACE.ordinal(); i++) {
            if (type == beautyKeys[i]) {
                return true;
            }
        }
        return false;
    }

    private void hideThinFaceType(BeautyItem data, boolean reset) {
        // The block to remove starts at the first item with a null key; if there is none, pos
        // stays 0 and removal starts at the head of the list.
        List<BeautyItem> dataStrings = mAdapter.getDataList();
        int pos = 0;
        for (int i = 0; i < dataStrings.size(); i++) {
            if (dataStrings.get(i).getBeautyType() == null) {
                pos = i;
                break;
            }
        }
        // Each remove at the same index shifts the next item down, so mNotifyCount removals clear
        // a block of that length. For example, [A, s1, s2, s3, B] with pos 1 and a count of 3
        // becomes [A, B].
        for (int i = 0; i < mNotifyCount; i++) {
            dataStrings.remove(pos);
        }
        // Fallback when the list was never expanded in this instance, so there is an entry to
        // reinsert.
        if (mThinFaceBeautyItem == null) {
            mThinFaceBeautyItem = new BeautyItem(Constants.sThinFace);
        }

        // When beauty is off, the item at index 0 is deselected; this requires the list to be
        // non-empty after removal.
        if (ChannelBeautyConfig.beautyType() == LiveBeautyKey.FACE_NONE) {
            dataStrings.get(0).setSelected(false);
        }
        // After a reset the entry stays unselected. Otherwise the current type becomes THIN_FACE,
        // and the entry is selected only for the back button (reset true); for other items,
        // doItemClick selects the clicked item instead.
        if (ChannelBeautyConfig.beautyType() == LiveBeautyKey.RESET) {
            mThinFaceBeautyItem.setSelected(false);
        } else {
            ChannelBeautyConfig.setBeautyType(LiveBeautyKey.THIN_FACE);
            mThinFaceBeautyItem.setSelected(reset);
        }

        // The entry goes back at the index where the block started, so the order of the
        // surrounding items is kept.
        dataStrings.add(pos, mThinFaceBeautyItem);
        int finalPos = -1;
        // A back-button collapse does not scroll; otherwise the clicked item is found by key in
        // the rebuilt list and scrolled to.
        if (reset) {
            finalPos = -1;
        } else {
            for (int i = 0; i < dataStrings.size(); i++) {
                if (dataStrings.get(i).getBeautyType().equals(data.getBeautyType())) {
                    finalPos = i;
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        if (finalPos != -1) {
            mRecyclerView.smoothScrollToPosition(finalPos);
        }
        // Both copies of the expanded flag are cleared so onSwitchBeautyTab and later clicks see
        // the collapsed state.
        mIsShowThinFaceSecondType = false;
        ChannelBeautyConfig.setShowThinFaceSecondType(false);
    }

    /**
     * 获取美型 三级栏目 瘦脸菜单 位置
     */
    protected int getThinFacePosition(List<BeautyItem> dataStrings) {
        // Index of the first THIN_FACE item; 0 when none exists, for example [A, THIN_FACE, B]
        // gives 1.
        int pos = 0;
        for (int i = 0; i < dataStrings.size(); i++) {
            if (dataStrings.get(i).getBeautyType().equals(LiveBeautyKey.THIN_FACE)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    private void showThinFaceType() {
        // Replaces the thin-face entry with the variants at the same index. For example, [A,
        // THIN_FACE, B] with three variants becomes [A, v1, v2, v3, B], with mNotifyCount set to 3
        // for the later collapse.
        List<BeautyItem> dataStrings = mAdapter.getDataList();
        int pos = getThinFacePosition(dataStrings);
        mThinFaceBeautyItem = dataStrings.get(pos);
        // remove(Object) drops the first matching instance, the entry captured just above.
        dataStrings.remove(mThinFaceBeautyItem);
        List<BeautyItem> sThinFaceData = getThinFaceData();
        mNotifyCount = sThinFaceData.size();
        dataStrings.addAll(pos, sThinFaceData);
        // Highlights the remembered variant, then scrolls the start of the block into view.
        setItemSelected(ChannelBeautyConfig.beautyTypeThinFace());
        moveToPosition(mRecyclerView, pos);
        mIsShowThinFaceSecondType = true;
        ChannelBeautyConfig.setShowThinFaceSecondType(true);
    }

    /**
     * Scrolls so the item at position sits near the start of the visible area, along the axis
     * chosen by isLand.
     */
    private void moveToPosition(RecyclerView recyclerView, int position) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // A target at or before the first visible row is brought in by scrollToPosition; one
        // beyond the last visible row is handled the same way below.
        if (position <= firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {

            if (isLand()) {
                // Child views are indexed from the first visible item, so with firstItem 3 and
                // position 5 the child at index 2 is used. Its top (landscape) or left (portrait)
                // edge plus an 18 dp or 12 dp pad is the scroll distance.
                int movePosition = mRecyclerView.getChildAt(position - firstItem).getTop();
                mRecyclerView.scrollBy(0, movePosition + SystemUI.dpToPx(18.0F));
            } else {
                int movePosition = mRecyclerView.getChildAt(position - firstItem).getLeft();
                mRecyclerView.scrollBy(movePosition + SystemUI.dpToPx(12.0F), 0);
            }
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    /**
     * Variant items inserted on expand; their count becomes mNotifyCount.
     */
    protected abstract List<BeautyItem> getThinFaceData();

    /**
     * True picks vertical scrolling and the 18 dp offset; false picks horizontal scrolling and 12
     * dp.
     */
    protected abstract boolean isLand();

    private void doItemClick(BeautyItem data, int pos) {
        // Broadcasts the key first, then the base class highlights the item and calls
        // onItemSelected, which stores it as the current type.
        ArkUtils.send(new BeautyFaceEvent.SwitchBeautyType(data.getBeautyType()));
        super.onItemClick(data, pos);
    }

    @Override
    public void onSwitchBeautyTab(int position) {
        // If the variants are shown and beauty is on, the remembered variant is highlighted and
        // becomes the current type; otherwise the stored current type is highlighted again.
        if (ChannelBeautyConfig.isShowThinFaceSecondType() && ChannelBeautyConfig.beautyType() != LiveBeautyKey.FACE_NONE) {
            setItemSelected(ChannelBeautyConfig.beautyTypeThinFace());
            ChannelBeautyConfig.setBeautyType(ChannelBeautyConfig.beautyTypeThinFace());
        } else {
            setItemSelected(ChannelBeautyConfig.beautyType());
        }
    }

    protected void onBeautySwitch(boolean on) {
        // Only switching off is reported; the callback is optional and is skipped when it is not
        // set.
        if (!on) {
            Report.event("Status/Live2/More/Beautify/Beauty/Off",
                    "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u66f4\u591a/\u7f8e\u5316\u8bbe\u7f6e/\u65e0");
        }
        if (faceSettingCallback != null) {
            faceSettingCallback.switchBeauty(on);
        }
    }

    //是否改变过瘦脸类型
    protected boolean isChangeThinFace(LiveBeautyKey keyType) {
        boolean isVisible = false;
        LiveBeautyKey[] beautyKeys = LiveBeautyKey.values();
        // Uses the same inclusive ordinal range as checkShowThinFaceSecondType but without the HD
        // shortcut; a null key matches nothing and gives false.
        for (int i = LiveBeautyKey.THIN_FACE_NATURAL.ordinal(); i <= LiveBeautyKey.THIN_FACE_OVAL_FACE.ordinal(); i++) {
            if (keyType == beautyKeys[i]) {
                isVisible = true;
                break;
            }
        }
        return isVisible;
    }

    @Override
    protected void onItemSelected(BeautyItem item) {
        // Stores the clicked key as the channel's current beauty type.
        ChannelBeautyConfig.setBeautyType(item.getBeautyType());
    }

    protected abstract LiveBeautyKey getCurrentBeautyFaceType();
}
