/*
 * Base for list adapters that hold a list of beans, inflate one layout per view type and hand
 * binding to ItemViewHolder subclasses. Subclasses supply the layout and the holder.
 * onCreateViewHolder registers the adapter as each holder's click listener. onBindViewHolder
 * stores the bean as the row's tag so onItemClick can pass it to OnItemClick.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.virtual3d.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T>
        extends RecyclerView.Adapter<ItemViewHolder>
        implements OnHolderClickListener {
    /**
     * Passed as the click type on every item click. Nothing here assigns it, so it stays 0 unless
     * other code sets it.
     */
    public static int CLICK_TYPE_ITEM;
    protected List<T> mDataSource = new ArrayList<>();
    protected OnItemClick<T> mOnItemClick;

    public BaseRecyclerAdapter() {
    }

    public void setDatas(List<T> list) {
        // The given list becomes the backing list without a copy, so later addDatas and onDestroy
        // change the caller's list; null becomes a new empty list.
        mDataSource = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addDatas(List<T> list) {
        if (list != null) {
            mDataSource.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDataSource;
    }

    public void setOnItemClick(OnItemClick<T> l) {
        mOnItemClick = l;
    }

    @Override
    public void onItemClick(View v) {
        // The tag is the bean set in onBindViewHolder, so the callback receives the data from the
        // row's latest bind.
        T data = (T) v.getTag(R.id.tag_id);
        if (mOnItemClick != null) {
            mOnItemClick.onItemClick(data, CLICK_TYPE_ITEM);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getItemCount() {
        return null != mDataSource ? mDataSource.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutResource(viewType), parent, false);
        ItemViewHolder viewHolder = getViewHolder(v, viewType);
        viewHolder.setOnHolderClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        T data = mDataSource.get(position);
        // setData runs before the tag is set. Both happen on every bind, so a recycled row's tag
        // always matches its current bean.
        holder.setData(data, position);
        holder.itemView.setTag(R.id.tag_id, data);
    }

    public void onDestroy() {
        mOnItemClick = null;
        mDataSource.clear();
    }

    protected abstract int getLayoutResource(int viewType);

    protected abstract ItemViewHolder getViewHolder(View inflate, int viewType);

    public interface OnItemClick<T> {
        void onItemClick(T data, int type);
    }
}
