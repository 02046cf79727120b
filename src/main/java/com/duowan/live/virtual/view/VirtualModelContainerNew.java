/*
 * A FrameLayout holding a grid RecyclerView of ModelItem cells, whose content depends on the page
 * type chosen at construction: 2D backgrounds, 3D models, or random items followed by 2D models.
 * updateData rebuilds the list from VirtualModelManager and VirtualConfig and flags the item that
 * matches the stored selection; it runs on construction, on attach, on tab selection, on new
 * random data and after a selection notice. While attached, the view is registered on the ArkUtils
 * bus, so a download notice for an item in its list starts a DownloaderManager task whose
 * callbacks redraw the cell and, on finish, pass the item to BackgroundListener or ModelListener.
 */
package com.duowan.live.virtual.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.one.util.ToastUtil;
import com.duowan.live.virtual.VirtualConfig;
import com.duowan.live.virtual.VirtualModelManager;
import com.duowan.live.virtual.event.VirtualModelDownloadNotice;
import com.duowan.live.virtual.event.VirtualModelSelectedNotice;
import com.duowan.live.virtual.listener.BackgroundListener;
import com.duowan.live.virtual.listener.ModelListener;
import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtual.util.VirtualModelTranslateHelper;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.downloader.DownloaderManager;
import com.dallevex.live.virtualbase.delegate.VirtualImageDelegate;
import com.dallevex.virtual2dsession.business.download.ModelItemDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid page of the avatar panel: the 2D models, or the 2D backgrounds. A tap goes to the
 * item's listener (or the page's adapter listener); an item that isn't in the cache yet is
 * downloaded here, with its progress on the cell, and put on air when it arrives.
 */
public class VirtualModelContainerNew extends FrameLayout {
    private static final String TAG = "VirtualModelContainerNew";

    /**
     * Page types passed to the constructor; updateData branches on them, and any value other than
     * TYPE_BKG_2D or TYPE_MODEL_3D takes the 2D models path.
     */
    public static final int TYPE_MODEL_2D = 0;
    public static final int TYPE_BKG_2D = 1;
    public static final int TYPE_MODEL_3D = 2;

    protected final int mType;
    protected final RecyclerView mRecyclerView;
    /**
     * Created together with the view, so updateData can already fill it from the constructor,
     * before the view is attached.
     */
    protected final Adapter mAdapter = new Adapter();
    protected VirtualAdapterListener mListener;
    /**
     * Read only by updateData, so a change made through showAddNew2DBkg shows only after the next
     * reload.
     */
    private boolean mShowAddNew2DBkg;
    /**
     * Kept as a private copy, so later changes to the caller's list don't reach the grid.
     */
    private List<ModelItem> mRandomData = new ArrayList<>();

    public VirtualModelContainerNew(Context context, int type, boolean land) {
        super(context);
        mType = type;
        mRecyclerView = new RecyclerView(context);
        // Three columns in landscape and four in portrait; the column count is fixed for the
        // view's lifetime.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, land ? 3 : 4));
        // With no item animator, the frequent notifyItemChanged calls from download progress
        // redraw cells without change animations.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateData();
    }

    public void setListener(VirtualAdapterListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow: notices reach this view only while
        // it is attached, and the reload picks up changes made while it was detached.
        ArkUtils.register(this);
        updateData();
    }

    @Override
    protected void onDetachedFromWindow() {
        ArkUtils.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Reloads, so the page shows the manager's current items and selection when its tab is shown.
     */
    public void onSelectTab() {
        updateData();
    }

    /**
     * Random 2D images shown before the models.
     */
    public void setModelRandomData(List<ModelItem> list) {
        mRandomData = list == null ? new ArrayList<ModelItem>() : new ArrayList<>(list);
        updateData();
    }

    /**
     * Takes effect on the next updateData, and only on the background page.
     */
    public void showAddNew2DBkg(boolean show) {
        mShowAddNew2DBkg = show;
    }

    /**
     * Reloads the page's items from the model manager and marks the one on air.
     */
    public void updateData() {
        List<ModelItem> items = new ArrayList<>();
        ModelItem selected;
        // Background page: downloaded backgrounds, then custom ones, then the add-new entry last
        // when enabled; the stored background selection is marked whether or not anything is on
        // air.
        if (mType == TYPE_BKG_2D) {
            items.addAll(VirtualModelManager.getInstance().getmBkgDownItems());
            List<ModelItem> custom = VirtualModelManager.getInstance().getItemsCustomBkg();
            if (custom != null) {
                items.addAll(custom);
            }
            if (mShowAddNew2DBkg) {
                items.add(ModelItem.sAddNewgBkModelItem);
            }
            selected = VirtualConfig.getLastSelectedVirtualModelBkg();
        } else if (mType == TYPE_MODEL_3D) {
            // 3D page: a selection is marked only while a 3D or BK model is on air; otherwise
            // selected stays null and every cell is cleared.
            addAll(items, VirtualModelManager.getInstance().get3DModelItems());
            selected = VirtualModelManager.getInstance().is3DVirtualModelLiving()
                    || VirtualModelManager.getInstance().isBkVirtualModelLiving()
                    ? VirtualConfig.getLastSelected3DVirtualModel() : null;
        } else {
            // Random items come first, so each 2D model sits after them in the grid, shifted by
            // the size of the random list.
            items.addAll(mRandomData);
            addAll(items, VirtualModelManager.getInstance().getModelItems());
            selected = VirtualModelManager.getInstance().is2DVirtualModelLiving()
                    ? VirtualConfig.getLastSelectedVirtualModel() : null;
        }
        // Matching is by id through isSame, so a stored selection that is a different object still
        // marks the matching cell.
        for (ModelItem item : items) {
            item.setSelected(selected != null && item.isSame(selected.getModelItemId()));
        }
        // setData copies the list into the adapter's own list and redraws every cell.
        mAdapter.setData(items);
    }

    /**
     * Skips a null source list instead of failing.
     */
    private static void addAll(List<ModelItem> to, List<ModelItem> from) {
        if (from != null) {
            to.addAll(from);
        }
    }

    /**
     * Uses the same id matching as updateData but without a reload; a null selection clears every
     * cell.
     */
    public void setItemSelected(ModelItem selected) {
        for (ModelItem item : mAdapter.mData) {
            item.setSelected(selected != null && item.isSame(selected.getModelItemId()));
        }
        mAdapter.notifyDataSetChanged();
    }

    public void notifyItemChangeModel(ModelItem item) {
        // indexOf goes by ModelItem's equals; when the item is no longer in the list, the whole
        // grid is redrawn instead of one cell.
        int index = mAdapter.mData.indexOf(item);
        if (index >= 0) {
            mAdapter.notifyItemChanged(index);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The notice may come before the selection is stored, so the page reloads after it.
     */
    @IASlot(executorID = 1)
    public void onModelSelected(VirtualModelSelectedNotice notice) {
        // Posting runs updateData later, through the view's message queue, rather than inside the
        // notice delivery.
        post(new Runnable() {
            @Override
            public void run() {
                updateData();
            }
        });
    }

    /**
     * Downloads the item that a tap asked for, when it belongs to this page.
     */
    @IASlot(executorID = 1)
    public void onDownloadNotice(VirtualModelDownloadNotice notice) {
        final ModelItem item = notice.item;
        // Each attached page gets the notice, so only a page whose list contains the item acts on
        // it.
        if (item == null || !mAdapter.mData.contains(item)) {
            return;
        }
        // An existing loader for the item's hash key stops a second tap from starting another
        // download of the same item.
        if (DownloaderManager.getInstance().getLoaderByKey(item.getHashKey()) != null) {
            return;
        }
        // The downloader works on the translated form of the item, while the callbacks below keep
        // using the original item captured here.
        ModelItemDownloader downloader = new ModelItemDownloader(VirtualModelTranslateHelper.translate(item));
        downloader.setLoaderListener(new AbstractLoader.LoaderListener() {
            @Override
            public void onCancel(AbstractLoader loader) {
                // A cancel is reported as a failed download: a toast asks the user to retry, and
                // the cell is redrawn to show its current state.
                L.info(TAG, "download failed " + item.name);
                ToastUtil.showToast("下载失败，请重试");
                notifyItemChangeModel(item);
            }

            @Override
            public void onFinish(AbstractLoader loader) {
                // Runs before the redraw and before the item is handed on below, so both see the
                // reset flag.
                item.setHasCheckAllFileExits(false);
                notifyItemChangeModel(item);
                // Backgrounds are applied through BackgroundListener and all other items through
                // ModelListener.
                if (item.isBkg()) {
                    BackgroundListener.onClickAfterDown(item);
                } else {
                    ModelListener.onClickAfterDownload(item, false);
                }
            }

            @Override
            public void onProgressUpdate(float progress) {
                // Each progress update redraws only this cell, where downloadState reads the
                // percentage from the loader.
                notifyItemChangeModel(item);
            }

            @Override
            public void onStart(AbstractLoader loader) {
                notifyItemChangeModel(item);
            }

            @Override
            public void onQueue(AbstractLoader loader) {
            }
        });
        // This view keeps no reference to the task; later lookups go through DownloaderManager by
        // the item's hash key.
        DownloaderManager.getInstance().addTask(downloader);
    }

    /**
     * The page listener, when set, takes every tap; the item's own click listener runs only when
     * no page listener is set.
     */
    protected void onClickItem(ModelItem item, int position, View view) {
        if (mListener != null) {
            mListener.onClick(item, position);
        } else if (item.onClickListener != null) {
            item.onClickListener.onClick(view);
        }
    }

    protected class Adapter extends RecyclerView.Adapter<Holder> {
        /**
         * Refilled by setData; the container also reads it directly for selection, lookups and
         * download notices.
         */
        final List<ModelItem> mData = new ArrayList<>();

        void setData(List<ModelItem> data) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Cells are 72 dp tall in both orientations, for example 216 px at density 3.0.
            int size = (int) (context.getResources().getDisplayMetrics().density * 72);
            FrameLayout cell = new FrameLayout(context);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            cell.addView(icon, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView name = new TextView(context);
            name.setTextColor(Color.WHITE);
            name.setTextSize(11);
            cell.addView(name, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            // Download state text: a percentage while loading, an arrow when not yet downloaded,
            // and empty otherwise.
            TextView state = new TextView(context);
            state.setTextColor(Color.YELLOW);
            state.setTextSize(10);
            cell.addView(state, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return new Holder(cell, icon, name, state);
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            final ModelItem item = mData.get(position);
            // Thumbnail order: a bundled resource, a custom background's path under the 2D cache,
            // a thumbName containing a slash used as a path, else the default avatar.
            if (item.iconResId > 0) {
                holder.icon.setImageResource(item.iconResId);
            } else if (item.isCustomBkg()) {
                // a custom background's thumbnail is kept relative to the 2D cache, as its bkgKey is
                VirtualImageDelegate.displayImageFromPath(getContext(), holder.icon,
                        VirtualSession.getVirtual2DCacheRootPath() + File.separator + item.thumbName, 0);
            } else if (!TextUtils.isEmpty(item.thumbName) && item.thumbName.contains("/")) {
                VirtualImageDelegate.displayImageFromPath(getContext(), holder.icon, item.thumbName, 0);
            } else {
                holder.icon.setImageResource(R.drawable.virtual_icon_presenter_avatar_default);
            }
            holder.name.setText(item.des);
            // Resource 0 clears the selection frame a recycled cell may still show.
            holder.itemView.setBackgroundResource(item.isSelected() ? R.drawable.virtual_bg_virtual_model_selected : 0);
            holder.state.setText(downloadState(item));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the position at tap time rather than at bind time,
                    // and is NO_POSITION (-1) when the cell has no bound position.
                    onClickItem(item, holder.getAdapterPosition(), v);
                }
            });
        }

        private String downloadState(ModelItem item) {
            AbstractLoader loader = DownloaderManager.getInstance().getLoaderByKey(item.getHashKey());
            // A loader that is processing takes precedence over every other state; its progress is
            // truncated to an int, so 42.9 shows as 42%.
            if (loader != null && loader.isProcessing()) {
                return (int) loader.getProgress() + "%";
            }
            // These kinds of item never show the arrow, only a percentage while a loader for them
            // is processing.
            if (item.isCloseItem() || item.isDefBkg || item.isAddNew2dBkg() || item.isCustomBkg() || item.is3D()) {
                return "";
            }
            // Backgrounds and models are checked for their files through different manager
            // methods.
            boolean downloaded = item.isBkg() ? VirtualModelManager.isDownLoaded2DBkg(item) : VirtualModelManager.isDownloaded(item, false);
            return downloaded ? "" : "↓";
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView state;

        Holder(View itemView, ImageView icon, TextView name, TextView state) {
            super(itemView);
            this.icon = icon;
            this.name = name;
            this.state = state;
        }
    }
}
