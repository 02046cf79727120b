/*
 * Shows a mixed list of watch-history entries and date-divider rows and tracks which of them are
 * checked in edit mode. getItemViewType picks the row kind from the item's class, and
 * onCreateViewHolder inflates the matching layout. Each holder's bindData reads editMode and
 * selectItems to set its check box. Check box changes call back into addSelectItem or
 * removeSelectItem. These keep a divider and the entries with the same readable watch time checked
 * together, and report select-all and empty-selection changes to the HistoryItemListener.
 * updateData replaces the list and drops the selection.
 */
package com.dallevex.magics.homepage.feature.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.R2;
import com.dallevex.magics.homepage.core.model.BaseData;
import com.dallevex.magics.homepage.core.model.TimeDivCategory;
import com.dallevex.magics.homepage.core.model.VideoType;
import com.dallevex.magics.homepage.core.model.WatchHistory;
import com.dallevex.magics.homepage.feature.base.BaseMVAdapter;
import com.dallevex.magics.homepage.feature.base.BaseMVHolder;

import java.util.ArrayList;

public class HistoryNewAdapter extends BaseMVAdapter {

    /**
     * Rows as displayed, dividers and entries mixed; adapter positions index straight into this
     * list.
     */
    private ArrayList<BaseData> itemList = new ArrayList<>();
    /**
     * Checked rows, dividers included. contains and remove go through the items' equals. Its size
     * is compared with itemList's size to detect select-all.
     */
    private ArrayList<BaseData> selectItems = new ArrayList<>();
    private boolean editMode = false;

    private static final int TYPE_INFO = 0;
    private static final int TYPE_TIME = 1;
    /**
     * May be null; every call on it below is guarded.
     */
    private HistoryItemListener listener;


    public HistoryNewAdapter() {}

    public void setListener(HistoryItemListener listener){
        this.listener = listener;
    }


    @NonNull
    @Override
    public BaseMVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. Any value other than the two constants falls
        // through to the base class's default holder.
        if(viewType == TYPE_INFO){
            View infoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_video,parent,false);
            return new WatchHistoryViewHolder(infoView,this);
        }else if(viewType == TYPE_TIME){
            View timeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_time,parent,false);
            return new TimeViewHolder(timeView,this);
        }else {
            return BaseMVHolder.createDefaultViewHolder(parent, viewType);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull BaseMVHolder holder, int position) {
        holder.bindData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public BaseData getItem(int position) {
        return itemList.get(position);

    }

    @Override
    public int getItemViewType(int position) {
        BaseData data = itemList.get(position);
        if(data instanceof WatchHistory){
            return TYPE_INFO;
        }else if(data instanceof TimeDivCategory){
            return TYPE_TIME;
        }else{
            // Items of any other class get whatever type the base class resolves for them.
            return BaseMVHolder.resolveItemType(data);
        }
    }

    @Override
    public void updateData(ArrayList<BaseData> data){
        // The selection is cleared together with the list so no stale objects stay checked; the
        // listener is not notified here.
        itemList.clear();
        selectItems.clear();
        itemList.addAll(data);
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void onItemClick(WatchHistory watchHistory) {
        // In edit mode a row tap is dropped; selection then changes only through the check boxes.
        if(!editMode){
            if(listener != null){
                listener.onItemClick(watchHistory);
            }
        }
    }

    public void setEditMode(boolean editMode){
        this.editMode = editMode;
        // Switching mode always starts from an empty selection, and the full refresh lets every
        // bound holder show or hide its check box.
        selectItems.clear();
        notifyDataSetChanged();
    }


    public boolean isSelected(BaseData data) {
        return selectItems.contains(data);
    }

    /**
     * Adding a divider also adds every entry whose readable watch time equals its value. For
     * example, with itemList [divider X, A, B], where A and B read X, checking the divider adds
     * all three. Size 3 then equals itemList's size 3, so onSelectAll(true) fires. Checking only A
     * and B reaches size 2 and does not count as select-all.
     */
    public void addSelectItem(BaseData data) {
        int oldSize = selectItems.size();
        if(data instanceof WatchHistory){
            selectItems.add(data);
        }else if(data instanceof TimeDivCategory){
            selectItems.add(data);
            String value = ((TimeDivCategory) data).getValue();
            for(BaseData data1 : itemList){
                if(data1 instanceof WatchHistory){
                    // The contains check keeps entries that were checked earlier from being added
                    // twice, which would distort the size comparison below.
                    if(((WatchHistory) data1).getWatchTimeReadable().equals(value) && !selectItems.contains(data1)){
                        selectItems.add(data1);
                    }
                }
            }
            // The full refresh makes the entries' check boxes show their new state. Adding a
            // single entry needs no refresh because its own box was the one clicked.
            notifyDataSetChanged();
        }
        if(selectItems.size() == itemList.size()){
            if(listener != null){
                listener.onSelectAll(true);
            }
        }

        // onEmpty(false) fires only on the step from nothing selected to something selected.
        if(oldSize == 0){
            if(listener != null){
                listener.onEmpty(false);
            }
        }

    }

    /**
     * Unchecking an entry also unchecks its divider, and unchecking a divider unchecks every entry
     * under it. For example, with divider X, A and B checked, unchecking A removes A and X and
     * leaves B. onSelectAll(false) fires, but onEmpty does not because one row remains.
     */
    public void removeSelectItem(BaseData data) {
        int oldSize = selectItems.size();
        if(data instanceof WatchHistory){
            selectItems.remove(data);
            String rowValue = ((WatchHistory) data).getWatchTimeReadable();
            for(BaseData data1 : itemList){
                // remove returns true only if the divider was checked, so the refresh happens only
                // when the divider's box has to change.
                if(data1 instanceof TimeDivCategory && ((TimeDivCategory) data1).getValue().equals(rowValue) && selectItems.remove(data1)){
                    notifyDataSetChanged();
                }
            }
        }else if(data instanceof TimeDivCategory){
            selectItems.remove(data);
            String value = ((TimeDivCategory) data).getValue();
            for(BaseData data1 : itemList){
                if(data1 instanceof WatchHistory){
                    if(((WatchHistory) data1).getWatchTimeReadable().equals(value)){
                        selectItems.remove(data1);
                    }
                }
            }
            notifyDataSetChanged();
        }
        // This fires on every removal that leaves the selection short of the full list, not only
        // on the change away from select-all.
        if(selectItems.size() != itemList.size()){
            if(listener != null){
                listener.onSelectAll(false);
            }
        }

        int nowSize = selectItems.size();
        // onEmpty(true) fires only on the step from some rows selected to none.
        if(oldSize > 0 && nowSize == 0){
            if(listener != null){
                listener.onEmpty(true);
            }
        }
    }

    public void selectAll(boolean checked) {
        if(checked){
            selectItems.clear();
            // Every row is copied, dividers included, so the size comparisons in addSelectItem and
            // removeSelectItem match the full list.
            selectItems.addAll(itemList);

        }else {
            selectItems.clear();
        }
        if(listener != null){
            // onSelectAll is not called from here; only the empty state is reported.
            listener.onEmpty(!checked);
        }
        notifyDataSetChanged();
    }

    /**
     * Only entries are returned; dividers in the selection are skipped, and the order follows the
     * order of selection.
     */
    public ArrayList<WatchHistory> getSelectHistory(){
        ArrayList<WatchHistory> watchHistories = new ArrayList<>();
        for(BaseData data : selectItems){
            if(data instanceof WatchHistory){
                watchHistories.add((WatchHistory) data);
            }
        }
        return watchHistories;
    }

    static class WatchHistoryViewHolder extends BaseMVHolder{

        @BindView(R2.id.history_root)
        View rootView;
        @BindView(R2.id.image_cover)
        ImageView image_cover;
        @BindView(R2.id.firstVideoTypeLive)
        TextView videoTypeLive;
        @BindView(R2.id.firstVideoTypePlayBack)
        TextView videoPlayback;
        @BindView(R2.id.title)
        TextView title;
        @BindView(R2.id.subTitle)
        TextView subTitle;
        @BindView(R2.id.start_time)
        TextView start_time;
        @BindView(R2.id.anchorName)
        TextView anchorName;
        @BindView(R2.id.select)
        CheckBox checkBox;
        HistoryNewAdapter mAdapter;

        public WatchHistoryViewHolder(View itemView,HistoryNewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        @Override
        public void bindData(BaseData data) {
            if(!(data instanceof WatchHistory)){
                return;
            }

            WatchHistory watchHistory = (WatchHistory) data;
            Glide.with(image_cover).load(watchHistory.getImageUrl()).into(image_cover);

            // The listener is detached before setChecked below. Otherwise restoring a recycled
            // row's state would call addSelectItem or removeSelectItem.
            checkBox.setOnCheckedChangeListener(null);
            videoTypeLive.setVisibility(watchHistory.getVideoType() == VideoType.LIVE ? View.VISIBLE : View.GONE);
            videoPlayback.setVisibility(watchHistory.getVideoType() == VideoType.PLACKBACK ? View.VISIBLE : View.GONE);
            title.setText(watchHistory.getTaskTitle());
            subTitle.setText(watchHistory.getChannel().sChannelName);
            start_time.setText(watchHistory.getStartTimeText());
            anchorName.setText(watchHistory.getAnchroInfo().sNick);

            // Outside edit mode the box is hidden and its checked state is left untouched.
            checkBox.setVisibility(mAdapter.isEditMode() ? View.VISIBLE : View.GONE);
            if(mAdapter.isEditMode()){
                checkBox.setChecked(mAdapter.isSelected(data));
            }
            // The lambda captures this bind's data, so a recycled holder reports the item it is
            // currently showing.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked){
                    mAdapter.addSelectItem(data);
                }else {
                    mAdapter.removeSelectItem(data);
                }
            });

            // Clicks go through the adapter's onItemClick, which ignores them in edit mode.
            rootView.setOnClickListener(view -> mAdapter.onItemClick(watchHistory));
        }
    }

    static class TimeViewHolder extends BaseMVHolder{

        @BindView(R2.id.title)
        TextView title;
        @BindView(R2.id.select)
        CheckBox checkBox;


        HistoryNewAdapter mAdapter;

        public TimeViewHolder(View itemView, HistoryNewAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        @Override
        public void bindData(BaseData data) {
            if(!(data instanceof TimeDivCategory)){
                return;
            }

            TimeDivCategory timeDivCategory = (TimeDivCategory) data;
            // The listener is detached for the same reason as in the entry holder, so restoring
            // the box state does not change the selection.
            checkBox.setOnCheckedChangeListener(null);
            title.setText(timeDivCategory.getValue());
            checkBox.setVisibility(mAdapter.isEditMode() ? View.VISIBLE : View.GONE);
            if(mAdapter.isEditMode()){
                checkBox.setChecked(mAdapter.isSelected(data));
            }
            // Checking or unchecking a divider selects or clears its whole group through the
            // adapter.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if(isChecked){
                    mAdapter.addSelectItem(data);
                }else {
                    mAdapter.removeSelectItem(data);
                }
            });

        }
    }

    /**
     * onSelectAll reports whether the selection covers every row. onEmpty reports the selection
     * becoming empty (true) or non-empty (false).
     */
    public interface HistoryItemListener{
        void onItemClick(WatchHistory model);
        void onSelectAll(boolean selectAll);
        void onEmpty(boolean isEmpty);
    }
}
