/*
 * Generic RecyclerView adapter where subclasses give a layout id and an ItemViewHolder per view
 * type. Each created holder gets this adapter as its click listener, and binding stores the item
 * as a tag on the item view. A click on that view reads the tag back and passes the item to the
 * registered OnItemClick.
 */
package com.duowan.live.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.util.L;
import com.dallevex.component.base.ui.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings(value = "unchecked")
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> implements OnHolderClickListener {
    /**
     * Not final and never assigned here, so it stays 0 unless other code sets it; it is the type
     * passed with every item click.
     */
    static public int CLICK_TYPE_ITEM;
    private static final String TAG = "BaseRecyclerAdapter";
    protected List<T> mDataSource = new ArrayList();

    protected OnItemClick<T> mOnItemClick;

    /**
     * Keeps the given list by reference rather than copying it; null is allowed and counts as zero
     * items.
     */
    public void setDatas(List<T> dataSource){
        mDataSource = dataSource;
        notifyDataSetChanged();
    }

    public void addDatas(List<T> dataSource){
        if (dataSource != null) {
            if (mDataSource == null) {
                mDataSource = new ArrayList();
            }
            mDataSource.addAll(dataSource);
        }
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDataSource;
    }

    public void setOnItemClick(OnItemClick<T> onItemClick){
        this.mOnItemClick = onItemClick;
    }

    public void onClick(View v) {

    }

    /**
     * Reached through ItemViewHolder.onClick when the whole item view is tapped; the unchecked
     * cast relies on onBindViewHolder having set the tag.
     */
    public void onItemClick(View v){
        Object t = v.getTag(R.id.tag_id);
        L.info(TAG, "onItemClick: " + getClass().getSimpleName() + " data："+t);
        if (mOnItemClick != null) {
            mOnItemClick.onItemClick((T) t, CLICK_TYPE_ITEM);
        }
    }

    @Override
    public int getItemCount() {
        return mDataSource != null ? mDataSource.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(getLayoutResource(viewType), parent,false);
        ItemViewHolder viewHolder = getViewHolder(contentView, viewType);
        viewHolder.setOnHolderClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        T data = mDataSource.get(position);
        holder.setData(data, position);
        holder.itemView.setTag(R.id.tag_id, data);
    }

    /**
     * Clears the current list in place, which is the caller's own list if it came from setDatas.
     */
    public void onDestroy() {
        mOnItemClick = null;
        if (mDataSource != null) {
            mDataSource.clear();
        }
    }

    protected abstract int getLayoutResource(int viewType);

    protected abstract ItemViewHolder getViewHolder(View contentView, int viewType);


    public interface OnItemClick<T> {
        public abstract void onItemClick(T t, int type);
    }
}
