/*
 * Shows a grid of user-made image stickers: the first cell is an "add" entry and the rest are
 * built from the image files in the custom sticker folder. Tapping "add" checks the count limit,
 * then opens the album picker on the host activity. A picked image comes back through
 * onStickerAdd, which appends it to the list. Tapping a sticker passes it to the weakly held
 * listener. Deleting asks for confirmation, then removes the entry, deletes its file and posts a
 * remove event. The list and the adapter share one list instance, so every change to mStickerList
 * is followed by setDatas.
 */
package com.duowan.live.textwidget.container;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.magics.image.ImagePickerActivity;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.helper.ImagePickerHelper;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.adapter.GridSpacingItemDecoration;
import com.duowan.live.textwidget.adapter.PluginStickerCustomAdapter;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.model.StickerProperties;
import com.duowan.live.textwidget.presenter.CustomStickerPresenter;
import com.duowan.live.textwidget.utils.StickerBgUtils;
import com.dallevex.live.ui.dialog.CommonDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PluginStickerCustomContainer extends BaseViewContainer<CustomStickerPresenter> implements PluginStickerCustomAdapter.OnItemClickListener {

    private static final String TAG = "PluginStickerCustom";
    private RecyclerView mRecyclerView;
    private PluginStickerCustomAdapter mAdapter;
    /**
     * Index 0 always holds the add entry (id 1) and every later entry is a custom sticker (id 2),
     * so the sticker count is size() - 1.
     */
    private List<StickerBean> mStickerList;
    /**
     * The listener is held weakly and may already be collected, so each use checks get() for null
     * first.
     */
    private WeakReference<PluginStickerContainer.IPluginStickerListener> mListener;

    public PluginStickerCustomContainer(Context context, boolean isGame, PluginStickerContainer.IPluginStickerListener listener) {
        super(context);
        mListener = new WeakReference<>(listener);
    }

    @Override
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.plugin_sticker_list_container, this, true);
        // initData must run before initView, because initView hands mStickerList to the adapter;
        // in the other order the adapter would receive null.
        initData();
        initView();
    }

    private void initData() {
        StickerBean addStickerBean = new StickerBean();
        addStickerBean.id = 1;
        mStickerList = new ArrayList<>();
        mStickerList.add(addStickerBean);
        // Each file becomes an id 2 entry, in the order listFileSortByModifyTime returns them,
        // after the add entry.
        List<File> files = StickerBgUtils.listFileSortByModifyTime(StickerBgUtils.getBaseCustomStickerDir());
        for (File file : files) {
            File imageFile = file;
            mStickerList.add(createBean(imageFile.getAbsolutePath()));
        }
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.sticker_lists);
        // Uses 3 columns in landscape and 4 in portrait, the same count getColumn gives the
        // spacing decoration.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), getColumn()));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(getColumn(), 0, SystemUI.dpToPx(8)));
        mAdapter = new PluginStickerCustomAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(mStickerList);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public CustomStickerPresenter createPresenter() {
        return new CustomStickerPresenter(this);
    }

    @Override
    public void onItemClick(StickerBean item, int position) {
        // id 1 is the add cell and id 2 a custom sticker; an item with any other id does nothing.
        // Stickers are forwarded with isClick false.
        if (item.id == 1) {
            addSticker();
        } else if (item.id == 2) {
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
            if (mListener.get() != null) {
                mListener.get().onStickerClick(item, false);
            }
        }
    }

    @Override
    public void onItemDelete(final StickerBean item, int position) {
        CommonDialog.getInstance(getContext())
                .title(ArkValue.gContext.getString(R.string.sticker_custom_sure_delete))
                .confirmListener(new CommonDialog.ConfirmClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        // The list is changed only after the user confirms, and rebinding the
                        // adapter redraws the grid without the removed cell.
                        if (null != mStickerList && null != mAdapter && null != mRecyclerView) {
                            mStickerList.remove(item);
                            mAdapter.setDatas(mStickerList);
                            mRecyclerView.setAdapter(mAdapter);
                            // A failure while deleting the file is only logged, so the remove
                            // event below is still posted.
                            try {
                                File file = new File(item.filePath);
                                if (file.exists()) {
                                    file.delete();
                                }
                            } catch (Exception e) {
                                L.error(TAG, e.getMessage());
                            }

                            ArkUtils.send(new PluginEvent.PluginStickerRemove(item.pluginStickerInfo));
                            L.info(TAG, "delete custom sticker path:" + item.filePath);
                        }
                        return false;
                    }
                })
                .show();
    }

    @Override
    public void onItemLongClick(StickerBean item, int position) {

    }

    private int getColumn() {
        return StickerUtils.isLand(getContext()) ? 3 : 4;
    }

    private void addSticker() {
        Activity activity = getActivity(getContext());
        if (null == activity) {
            L.error(TAG, "addStickerBg: activity == null");
            return;
        }
        // the first entry is the "add" item, not a custom sticker
        if ((mStickerList.size() - 1) >= StickerProperties.customStickerMax.get()) {
            ToastUtil.showToast(R.string.sticker_custom_approach_max);
            return;
        }
        // This call adds nothing to the list by itself; a picked image appears only when
        // onStickerAdd is called with its path.
        ImagePickerHelper.imagePicker(activity,
                9049, ImagePickerActivity.PICTYPE_ALBUM, false, 0, 0);
    }

    /**
     * Unwraps the ContextWrapper chain through getBaseContext until an Activity is found. It
     * returns null if the chain ends without one, for example when it reaches a context that is
     * not a wrapper.
     */
    public Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void onStickerAdd(String imageFilePath) {
        L.info(TAG, "onStickerAdd:" + imageFilePath);
        // An empty path, or a call before init has set the fields, is ignored. The new sticker
        // goes to the end of the grid, and no limit check is made here.
        if (!TextUtils.isEmpty(imageFilePath) && null != mStickerList && null != mAdapter && null != mRecyclerView) {
            StickerBean tempBean = createBean(imageFilePath);
            mStickerList.add(tempBean);
            mAdapter.setDatas(mStickerList);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Every custom sticker gets the same PluginStickerInfo shape: type 7, a 150dp square size and
     * the same display name. Only the file path differs.
     */
    private StickerBean createBean(String imageFilePath) {
        StickerBean stickerBean = new StickerBean();
        stickerBean.id = 2;
        stickerBean.filePath = imageFilePath;

        PluginStickerInfo pluginStickerInfo = new PluginStickerInfo();
        pluginStickerInfo.type = 7;
        pluginStickerInfo.imageFilePath = imageFilePath;
        pluginStickerInfo.width = SystemUI.dpToPx(150);
        pluginStickerInfo.height = SystemUI.dpToPx(150);
        pluginStickerInfo.stickerName = "自定义";

        stickerBean.pluginStickerInfo = pluginStickerInfo;
        return stickerBean;
    }

}
