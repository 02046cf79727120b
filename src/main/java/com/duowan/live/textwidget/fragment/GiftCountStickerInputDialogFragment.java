/*
 * Shows a dialog where the user edits up to three gift-count goals on a sticker, each made of a
 * chosen gift type, a title and a target count. When the view is created, initData builds a
 * working list, mEditingGIftCountInfos, and turns it into adapter rows: saved rows, editable rows,
 * and a trailing "add" row. The view holders write edits straight into the shared GiftCountInfo
 * objects. Save validates the rows, merges the working list into the sticker's list by uuid, may
 * send the text out for a check with this fragment as callback, and then asks the presenter to
 * save. The presenter answers through editSuccess or editFail. Gift picking and deleting the whole
 * sticker are handed to the IGiftCountDialogListener.
 */
package com.duowan.live.textwidget.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ui.widget.ArkToast;
import com.duowan.auk.util.L;
import com.duowan.live.ISticker;
import com.duowan.live.common.framework.BaseDialogFragment;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.api.IGiftCountDialogListener;
import com.duowan.live.textwidget.api.IGiftCountInputView;
import com.duowan.live.textwidget.giftcount.GiftCountInputPresenter;
import com.duowan.live.textwidget.giftcount.GiftCountManager;
import com.duowan.live.textwidget.helper.CheckTextHelper;
import com.duowan.live.textwidget.helper.GiftCountHelper;
import com.duowan.live.textwidget.helper.GiftCountInfoHelper;
import com.duowan.live.textwidget.helper.ViewUtils;
import com.duowan.live.textwidget.manager.StickerSdkManager;
import com.duowan.live.textwidget.model.GiftCountInfo;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.utils.InputFilterMinMax;
import com.duowan.live.textwidget.widget.VideoItemDecoration;
import com.dallevex.live.ui.PluginInputFilter;
import com.dallevex.live.utils.DigitUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view for GiftCountInputPresenter, which reports through editSuccess and editFail,
 * and as the ISticker.Callback whose checkTextResult continues the save once the text check
 * finishes.
 */
public class GiftCountStickerInputDialogFragment extends BaseDialogFragment implements View.OnClickListener, ISticker.Callback, IGiftCountInputView {

    private static final String TAG = GiftCountStickerInputDialogFragment.class.getSimpleName();
    private static final int MAX_TITLE_TEXT_COUNT = 7;

    private TextView mCancelText;
    private TextView mTvSave;
    private ConstraintLayout mMainLayout;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * True from show until hide, dismiss or onDismiss; show and hide check it together with
     * isAdded so repeated calls do nothing.
     */
    private boolean mShown = false;
    private Dialog mDialog;
    /**
     * Set when a save starts and cleared by a failed text check, editSuccess or editFail; while it
     * is set, further taps on save are ignored.
     */
    private boolean mIsUpdating;
    private boolean mIsNeedCheckText;
    private PluginStickerInfo mPluginStickerInfo;
    /**
     * Working list of goals being edited. The row items hold the same objects, so edits made in
     * the rows land here. Entries flagged deleted stay in the list so that save can carry the flag
     * over to the sticker.
     */
    private List<GiftCountInfo> mEditingGIftCountInfos;
    private GiftCountAdapter mAdapter;

    private GiftCountInputPresenter mGiftCountInputPresenter;
    private IGiftCountDialogListener mIDialogListener;


    /**
     * Returns the fragment already registered under TAG if there is one, so at most one instance
     * is in use, and overwrites its inputs on every call. Passing a null editing list makes
     * initData rebuild it from the sticker's saved goals.
     */
    public static GiftCountStickerInputDialogFragment getInstance(FragmentManager manager, PluginStickerInfo pluginStickerInfo,
                                                                  List<GiftCountInfo> editingGIftCountInfos, boolean isNeedCheckText) {
        GiftCountStickerInputDialogFragment dialog = (GiftCountStickerInputDialogFragment) manager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new GiftCountStickerInputDialogFragment();
        }
        dialog.setPluginStickerInfo(pluginStickerInfo);
        dialog.setEditingGIftCountInfos(editingGIftCountInfos);
        dialog.setNeedCheckText(isNeedCheckText);
        return dialog;
    }

    public void setPluginStickerInfo(PluginStickerInfo mPluginStickerInfo) {
        this.mPluginStickerInfo = mPluginStickerInfo;
    }

    public void setEditingGIftCountInfos(List<GiftCountInfo> editingGIftCountInfos) {
        mEditingGIftCountInfos = editingGIftCountInfos;
    }

    public void setNeedCheckText(boolean needCheckText) {
        mIsNeedCheckText = needCheckText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied in onCreate, before the dialog is created, so the full-screen
        // landscape theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Pub_Land_Full_Dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mDialog is assigned in onStart, which runs before onResume, so the dialog reference is
        // already in place here.
        if (isLandscape()) {
            hideNavigationBar(mDialog);
        }
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gift_edit_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Landscape slides in from the right and portrait from the bottom, matching the window
        // layouts chosen in onStart.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations =
                    isLandscape() ? R.style.anim_right_slide_inout : R.style.anim_bottom_slide_inout;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        mDialog = getDialog();
        if (mDialog == null || mDialog.getWindow() == null) {
            return;
        }

        // In landscape the window fills the screen. In portrait it spans the width, wraps its
        // height and sits at the bottom like a sheet. Both use a transparent window background.
        if (isLandscape()) {
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvSave = view.findViewById(R.id.tv_save);
        mCancelText = view.findViewById(R.id.tv_cancel);
        mMainLayout = view.findViewById(R.id.main_container);

        mCancelText.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mMainLayout.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.recyclerView_gift);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.addItemDecoration(new VideoItemDecoration(0, 0, 0, 15));
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new GiftCountAdapter();
        recyclerView.setAdapter(mAdapter);
        // The presenter must exist before any save, because checkTextResult calls it.
        mGiftCountInputPresenter = new GiftCountInputPresenter(this);

        initData();
    }

    /**
     * Builds the rows. Goals flagged deleted are skipped, and at most three rows are shown. If
     * there are none, a blank editable row is added. An add row follows whenever fewer than three
     * goal rows exist. For example, four stored goals with one deleted give three rows and no add
     * row, while two live goals give two rows and an add row.
     */
    private void initData() {
        List<GiftCountItem> giftCountItems = new ArrayList<>();
        // With no working list supplied, each of the sticker's goals is wrapped in a new
        // GiftCountInfo built from it, so row edits touch these objects and not the sticker's own
        // list until save merges them.
        if (mEditingGIftCountInfos == null) {
            mEditingGIftCountInfos = new ArrayList<>();
            if (mPluginStickerInfo.giftCountInfos != null) {
                for (int i = 0; i < mPluginStickerInfo.giftCountInfos.size(); i++) {
                    mEditingGIftCountInfos.add(new GiftCountInfo(mPluginStickerInfo.giftCountInfos.get(i)));
                }
            }
        }

        // 最多三个
        int count = 0;
        // The count of three covers only goals that are not deleted, so deleted entries earlier in
        // the list do not use up a slot.
        for (int i = 0; mEditingGIftCountInfos != null && i < mEditingGIftCountInfos.size() && count < 3; i++) {
            if (!mEditingGIftCountInfos.get(i).isStatusDelete()) {
                count++;
                GiftCountItem giftCountItem = new GiftCountItem();
                GiftCountInfo info = mEditingGIftCountInfos.get(i);
                giftCountItem.type = info.isStatusSaved() ? GiftCountItem.TYPE_SAVED_ITEM : GiftCountItem.TYPE_UNSAVED_ITEM;
                giftCountItem.giftCountInfo = mEditingGIftCountInfos.get(i);
                giftCountItems.add(giftCountItem);
            }
        }
        // The blank goal is also put in the working list, so save merges it like any other new
        // goal.
        if (giftCountItems.size() == 0) {
            GiftCountItem giftCountItem = new GiftCountItem();
            giftCountItem.type = GiftCountItem.TYPE_UNSAVED_ITEM;
            giftCountItem.giftCountInfo = new GiftCountInfo();
            giftCountItems.add(giftCountItem);
            mEditingGIftCountInfos.add(giftCountItem.giftCountInfo);
        }
        if (giftCountItems.size() < 3) {
            GiftCountItem giftCountItem = new GiftCountItem();
            giftCountItem.type = GiftCountItem.TYPE_ADD_ITEM;
            giftCountItems.add(giftCountItem);
        }
        mAdapter.setDatas(giftCountItems);
    }

    @Override
    public void onClick(View v) {
        // Three targets share this handler: save, cancel, and the surrounding container, where a
        // tap only hides the soft keyboard.
        int id = v.getId();
        if (id == R.id.tv_save) {
            if (mIsUpdating) {
                return;
            }

            // Validation runs before anything is changed on the sticker, so a rejected save leaves
            // its goal list untouched.
            if (!checkInput()) {
                return;
            }

            if (mPluginStickerInfo.giftCountInfos == null) {
                mPluginStickerInfo.giftCountInfos = new ArrayList<>();
            }

            // Merges by uuid. Goals not yet on the sticker are appended, and existing ones are
            // overwritten with copyFrom. Deleted-flagged entries are merged too, so a delete
            // reaches the sticker.
            if (mEditingGIftCountInfos != null) {
                for (GiftCountInfo currentGiftCount : mEditingGIftCountInfos) {
                    GiftCountInfo target = GiftCountInfoHelper.findGiftCountInfo(mPluginStickerInfo.giftCountInfos, currentGiftCount.uuid);
                    if (target == null) {
                        mPluginStickerInfo.giftCountInfos.add(currentGiftCount);
                    } else {
                        target.copyFrom(currentGiftCount);
                    }

                }

                // When the sticker holds more than one goal, every goal without valid content is
                // flagged deleted. A single goal is kept even when it is empty.
                if (mPluginStickerInfo.giftCountInfos.size() > 1) {
                    for (GiftCountInfo currentGiftCount : mPluginStickerInfo.giftCountInfos) {
                        if (!GiftCountInfoHelper.hasValidGiftCountInfo(currentGiftCount)) {
                            currentGiftCount.setStatusDeleted(true);
                        }
                    }
                }
            }
            // The text to check is the title, the text and a comma, then each goal title with a
            // comma. For example, title "A", text "B" and goal titles "x" and "y" give "AB,x,y,".
            // Deleted goals are included.
            StringBuilder content = new StringBuilder();
            content.append(mPluginStickerInfo.title);
            content.append(mPluginStickerInfo.text);
            content.append(",");
            if (mPluginStickerInfo.giftCountInfos != null) {
                for (GiftCountInfo info : mPluginStickerInfo.giftCountInfos) {
                    content.append(info.title);
                    content.append(",");
                }
            }
            // Set before the check starts, so a second tap during an asynchronous check is ignored
            // by the guard above.
            mIsUpdating = true;
            if (mIsNeedCheckText) {
                CheckTextHelper.checkText(content.toString(), this);
            } else {
                checkTextResult(true);
            }
        } else if (id == R.id.tv_cancel) {
            ViewUtils.hideSoftInput(getActivity(), mTvSave);
            hide();
        } else {
            ViewUtils.hideSoftInput(getActivity(), mTvSave);
        }
    }

    @Override
    public void checkTextResult(boolean isSafe) {
        // Only a passed check goes on to the presenter. A failed check just clears the busy flag
        // and leaves the dialog open.
        if (isSafe) {
            mGiftCountInputPresenter.onSaveGiftCountSticker(mPluginStickerInfo);
        } else {
            mIsUpdating = false;
        }
    }

    @Override
    public void editSuccess() {
        mIsUpdating = false;
        // The multiline-save event is sent only when dynamic gift count is not in use; in both
        // cases the dialog then closes.
        if (!GiftCountHelper.isUsingDynamicGiftCount()) {
            ArkUtils.send(new PluginEvent.PluginStickerMultilineSave(mPluginStickerInfo));
        }
        hide();
    }

    @Override
    public void editFail(String msg) {
        mIsUpdating = false;
    }

    /**
     * Editable rows must have a gift chosen and a target from 1 to 999999, the same range the
     * count field's filter allows. Saved rows skip those two checks. Every goal row, saved or not,
     * must use a different gift type from all the others. The first failure shows a toast and
     * returns false.
     */
    private boolean checkInput() {
        List<GiftCountItem> datas = mAdapter.getDatas();
        for (GiftCountItem item : datas) {
            if (item.type == GiftCountItem.TYPE_ADD_ITEM || item.giftCountInfo == null) {
                continue;
            }

            if(item.type == GiftCountItem.TYPE_UNSAVED_ITEM) {
                if (item.giftCountInfo.itemType <= 0) {
                    ArkToast.show(R.string.sticker_gift_count_selete_gift);
                    return false;
                }

                if (item.giftCountInfo.targetCount <= 0 || item.giftCountInfo.targetCount > 999999) {
                    ArkToast.show(R.string.sticker_gift_count_input_gift_target);
                    return false;
                }
            }

            // The add row has no info and is skipped. Two rows that both have itemType 7, for
            // example, fail with the "different gift" toast.
            for(GiftCountItem other: datas) {
                if (item != other && other.giftCountInfo != null) {
                    if (item.giftCountInfo.itemType == other.giftCountInfo.itemType) {
                        ArkToast.show(R.string.sticker_gift_count_input_gift_different);
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Uses TAG, which getInstance also uses to look the fragment up again.
     */
    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            mShown = true;
            super.show(manager, TAG);
        }
    }

    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause while the fragment is not hidden, such as the app going to the background,
        // closes the dialog.
        if (!isHidden()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {

        // The state-loss variant lets this run from onPause, after state may already have been
        // saved, without throwing.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
        if (mIDialogListener != null) {
            mIDialogListener.hideDialog();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mIDialogListener != null) {
            mIDialogListener.hideDialog();
        }
    }


    /**
     * One row of the list. type also serves as the RecyclerView view type. giftCountInfo is null
     * for the add row, and the save, validation and binding code relies on that.
     */
    public class GiftCountItem {
        public static final int TYPE_ADD_ITEM = 1;
        public static final int TYPE_SAVED_ITEM = 2;
        public static final int TYPE_UNSAVED_ITEM = 3;
        int type;

        public GiftCountInfo giftCountInfo;
    }

    private class GiftCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<GiftCountItem> mDatas = new ArrayList<>();

        public List<GiftCountItem> getDatas() {
            return mDatas;
        }

        /**
         * Copies the given items into the adapter's own list. Later changes happen on that list,
         * and checkInput reads from it.
         */
        public void setDatas(List<GiftCountItem> datas) {
            mDatas.clear();
            if (datas != null) {
                mDatas.addAll(datas);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Maps each row type to its layout and holder; a type other than the three constants
            // yields null.
            return viewType == GiftCountItem.TYPE_ADD_ITEM
                    ? new GiftCountAddItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_count_sticker_add_item, parent, false))
                    : viewType == GiftCountItem.TYPE_SAVED_ITEM
                    ? new GiftCountSavedItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_count_sticker_saved_item, parent, false))
                    : viewType == GiftCountItem.TYPE_UNSAVED_ITEM
                    ? new GiftCountUnsavedItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_edit_fragment_item, parent, false))
                    : null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            GiftCountItem item = mDatas.get(position);
            if (item.type == GiftCountItem.TYPE_ADD_ITEM) {
                GiftCountAddItemViewHolder holder1 = (GiftCountAddItemViewHolder) holder;
                holder1.mTvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddNewItem();
                    }
                });
            } else if (item.type == GiftCountItem.TYPE_SAVED_ITEM) {
                GiftCountSavedItemViewHolder holder1 = (GiftCountSavedItemViewHolder) holder;
                // A goal with no gift shows the default gift icon. A gift with no gift provider,
                // or no drawable from it, shows the circle placeholder.
                if (item.giftCountInfo.itemType <= 0) {
                    holder1.mIvGiftIcon.setImageResource(R.drawable.default_gift_icon);
                } else {
                    Drawable drawable = null;
                    if (StickerSdkManager.getInstance().getIStickerGift() != null) {
                        drawable = StickerSdkManager.getInstance().getIStickerGift().getLivingSmallPropDraw(mDatas.get(position).giftCountInfo.itemType);
                    }
                    if (drawable == null) {
                        holder1.mIvGiftIcon.setImageResource(R.drawable.default_circle_count);
                    } else {
                        holder1.mIvGiftIcon.setImageDrawable(drawable);
                    }
                }

                // 当前进度不能超过目标值
                int currentCount = GiftCountManager.getInstance().getItemCount(item.giftCountInfo.itemType);
                holder1.mTvTitle.setText(String.format(Locale.CHINA, "%s %d/%d", item.giftCountInfo.title == null ? "" : item.giftCountInfo.title,
                        currentCount > item.giftCountInfo.targetCount ? item.giftCountInfo.targetCount : currentCount, item.giftCountInfo.targetCount));

                // The click reads mDatas at the bound position. Every list change calls
                // notifyDataSetChanged, which rebinds the rows so the position stays current.
                holder1.mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeleteItem(mDatas.get(position));
                    }
                });
            } else if (item.type == GiftCountItem.TYPE_UNSAVED_ITEM) {
                GiftCountUnsavedItemViewHolder holder1 = (GiftCountUnsavedItemViewHolder) holder;
                holder1.setData(position, item);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return mDatas.get(position).type;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * Acts only when the last row is the add row. It is swapped for a new blank editable row,
         * then appended again only if fewer than three rows remain. So [row, add] becomes [row,
         * row, add], and [row, row, add] becomes three rows with no add row.
         */
        private void onAddNewItem() {
            GiftCountItem addItem = mDatas.get(mDatas.size() - 1);
            if (addItem.type != GiftCountItem.TYPE_ADD_ITEM) return;

            mDatas.remove(addItem);

            GiftCountInfo info = new GiftCountInfo();

            GiftCountItem item = new GiftCountItem();
            item.type = GiftCountItem.TYPE_UNSAVED_ITEM;
            item.giftCountInfo = info;

            // 同时要把info 加入编辑列表
            if (mEditingGIftCountInfos == null) {
                mEditingGIftCountInfos = new ArrayList<>();
            }
            // The new goal also joins the working list, so save merges it and gift selection
            // passes it along.
            mEditingGIftCountInfos.add(info);

            mDatas.add(item);
            if (mDatas.size() < 3) {
                mDatas.add(addItem);
            }
            notifyDataSetChanged();

            // Posted after a short delay so the new row has been laid out. findViewByPosition in
            // setItemFocus returns null for a row that has no view yet.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    setItemFocus();
                }
            }, 100);
        }

        /**
         * Focuses the last goal row before the add row. For [row, row, add] that is position 1,
         * and for three goal rows with no add row it is position 2.
         */
        private void setItemFocus() {
            int position = -1;
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).type == GiftCountItem.TYPE_ADD_ITEM) {
                    break;
                }
                position = i;
            }
            if (position == -1) return;
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                view.requestFocus();
            }
        }

        /**
         * A size of two means one goal plus the add row, so deleting that last goal deletes the
         * whole sticker through the listener and closes the dialog.
         */
        private void onDeleteItem(GiftCountItem item) {
            if (mDatas.size() == 2) {
                onDeleteSticker();
                dismiss();
                return;
            }
            // Both branches flag the goal as deleted.
            if (!GiftCountInfoHelper.hasValidGiftCountInfo(item.giftCountInfo)) {
                // 数据本身是空的
                item.giftCountInfo.setStatusDeleted(true);
            } else {
                // 数据有效, 也移除数据
               item.giftCountInfo.setStatusDeleted(true);
            }
            // Only the row is removed. Its goal stays in the working list with the deleted flag,
            // so save passes the flag on and initData skips it next time.
            mDatas.remove(item);
            // Restores the trailing add row once a slot is free. For example, deleting the middle
            // of three goal rows gives [row, row, add].
            if (mDatas.size() > 0 && mDatas.get(mDatas.size() - 1).type != GiftCountItem.TYPE_ADD_ITEM) {
                // 保证有 add item 在尾部
                GiftCountItem addItem = new GiftCountItem();
                addItem.type = GiftCountItem.TYPE_ADD_ITEM;
                mDatas.add(addItem);
            }
            notifyDataSetChanged();
        }

        /**
         * Hands the sticker, the row's goal and the whole working list to the listener, then
         * closes the dialog. With no listener set, a tap does nothing.
         */
        private void onClickedItemGift(GiftCountInfo info) {
            if (mIDialogListener != null) {
                mIDialogListener.selectGift(mPluginStickerInfo, info, mEditingGIftCountInfos);
                dismissAllowingStateLoss();
            }
        }


    }

    private class GiftCountAddItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvAdd;

        public GiftCountAddItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvAdd = itemView.findViewById(R.id.tv_add);
        }
    }


    private class GiftCountSavedItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvGiftIcon;
        private TextView mTvTitle;
        private ImageView mIvDelete;

        public GiftCountSavedItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvGiftIcon = itemView.findViewById(R.id.iv_gift_icon);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Editable row. Edits go straight into the bound goal, and the IME action moves focus to the
     * next field.
     */
    private class GiftCountUnsavedItemViewHolder extends RecyclerView.ViewHolder implements TextView.OnEditorActionListener {
        private TextView mTvItemId;
        private ImageView mIvDelete;
        private ImageView mIvGiftIcon;
        private EditText mEtTitle;
        private EditText mEtTargetCount;

        private GiftCountItem data;


        public GiftCountUnsavedItemViewHolder(@NonNull View itemView) {
            super(itemView);

            mTvItemId = itemView.findViewById(R.id.tv_gift);
            mIvDelete = itemView.findViewById(R.id.delete);
            mIvGiftIcon = itemView.findViewById(R.id.icon_gift);
            mEtTitle = itemView.findViewById(R.id.edittext_gifttitle);
            mEtTargetCount = itemView.findViewById(R.id.edittext_giftcount);

            // The target field accepts values from 1 to 999999, the range checkInput enforces
            // again on save.
            mEtTargetCount.setFilters(new InputFilter[]{new InputFilterMinMax(1, 999999)});
            mEtTitle.setFilters(new InputFilter[]{new PluginInputFilter(12)});
        }


        /**
         * Labels are numbered from the row position plus one, so the first row shows 1. The icon
         * uses the same fallbacks as saved rows, except that a goal with no gift shows the picker
         * icon.
         */
        public void setData(int position, GiftCountItem data) {
            this.data = data;
            mTvItemId.setText(String.format(Locale.CHINA, "礼物%d", position + 1));

            // gift icon
            if (this.data.giftCountInfo.itemType <= 0) {
                // 选择礼物
                mIvGiftIcon.setImageResource(R.drawable.sticker_input_gift_default_icon);
            } else {
                Drawable drawable = null;
                if (StickerSdkManager.getInstance().getIStickerGift() != null) {
                    drawable = StickerSdkManager.getInstance().getIStickerGift().getLivingSmallPropDraw(this.data.giftCountInfo.itemType);
                }
                if (drawable == null) {
                    mIvGiftIcon.setImageResource(R.drawable.default_circle_count);
                } else {
                    mIvGiftIcon.setImageDrawable(drawable);
                }
            }

            mIvGiftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current data when clicked, not when bound, so a recycled
                    // holder acts on the item it now shows.
                    mAdapter.onClickedItemGift(GiftCountUnsavedItemViewHolder.this.data.giftCountInfo);
                }
            });

            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onDeleteItem(GiftCountUnsavedItemViewHolder.this.data);
                }
            });

            // title
            mEtTitle.setText(this.data.giftCountInfo.title);
            mEtTitle.setOnEditorActionListener(this);
            // Each keystroke writes the title into the shared goal, so save reads the model and
            // never the views.
            mEtTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    GiftCountUnsavedItemViewHolder.this.data.giftCountInfo.title = s.toString();
                }
            });

            // target count
            mEtTargetCount.setText(this.data.giftCountInfo.targetCount <= 0 ? "" : String.valueOf(this.data.giftCountInfo.targetCount));
            mEtTargetCount.setOnEditorActionListener(this);
            mEtTargetCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The parsed text is stored as the target on every change; checkInput later
                    // rejects values outside 1 to 999999.
                    GiftCountUnsavedItemViewHolder.this.data.giftCountInfo.targetCount = DigitUtil.parseInt(s.toString());
                }
            });
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            View nextFocus = v.focusSearch(View.FOCUS_DOWN);
            if (nextFocus != null) {
                nextFocus.requestFocus(View.FOCUS_DOWN);
                return true;
            }
            return false;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded()) {
            dismissAllowingStateLoss();
        } else {
            if (manager != null) {
                FragmentTransaction ft = manager.beginTransaction();
                String hasTag = TAG;
                if (manager.findFragmentByTag(hasTag) != null) {
                    L.error(hasTag, " findFragmentByTag not null");
                }

                if (ft != null) {
                    ft.add(this, tag).commitAllowingStateLoss();
                }
            }
        }
    }

    public void setIDialogListener(IGiftCountDialogListener IDialogListener) {
        mIDialogListener = IDialogListener;
    }


    /**
     * Removing the sticker needs the listener; without one, this neither deletes nor closes.
     */
    void onDeleteSticker() {
        if (mIDialogListener != null) {
            mIDialogListener.deleteSticker(mPluginStickerInfo);
            dismiss();
        }
    }

    /**
     * Each missing piece (dialog, window or decor view) ends the call quietly. Otherwise the
     * fullscreen system UI flag is set on the decor view.
     */
    protected void hideNavigationBar(final Dialog dialog) {
        if (null == dialog) {
            return;
        }

        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        View decorView = window.getDecorView();
        if (null == decorView) {
            return;
        }
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
