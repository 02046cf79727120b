/*
 * Base RecyclerView holder that subclasses fill in with initView and setData, with an optional
 * callback kept only weakly. Clicks go to an OnHolderClickListener, also held weakly: a tap on the
 * whole item view goes to onItemClick, and a tap on any child registered through
 * initOnClickListener goes to onClick. Once either reference has been collected, getCallback
 * returns null or the click is dropped.
 */
package com.duowan.live.common.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.NoProguard;

import java.lang.ref.WeakReference;

public abstract class ItemViewHolder<T, VX> extends RecyclerView.ViewHolder implements View.OnClickListener, NoProguard{

    public int mViewType;
    private WeakReference<OnHolderClickListener> mListener;

    private WeakReference<VX> mCallback;

    /**
     * initView runs inside this constructor, so in a subclass it runs before that subclass's own
     * field initializers.
     */
    public ItemViewHolder(@NonNull View itemView, int viewType) {
        super(itemView);
        this.mViewType = viewType;
        initView(itemView);
    }

    public ItemViewHolder(@NonNull View itemView, int viewType, VX callback) {
        super(itemView);
        this.mViewType = viewType;
        mCallback = new WeakReference<VX>(callback);
        initView(itemView);
    }

    protected VX getCallback() {
        if(mCallback == null) {
            return null;
        }
        return mCallback.get();
    }

    protected abstract void initView(@NonNull View itemView);

    protected abstract void setData(T data, int index);

    public <V extends View> V findItemView(View convertView, int resId) {
        return convertView.findViewById(resId);
    }

    public <V extends View> V findItemView(int resId) {
        return itemView.findViewById(resId);
    }

    public void setOnHolderClickListener(OnHolderClickListener onHolderClickListener){
        mListener = new WeakReference<>(onHolderClickListener);
        // A subclass can return false from isOnItemClick to keep the item view itself from taking
        // clicks.
        if (isOnItemClick()) {
            itemView.setOnClickListener(this);
        }
    }

    protected boolean isOnItemClick(){
        return true;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        OnHolderClickListener listener = mListener.get();
        if (listener == null){
            return;
        }
        if (v == itemView){
            listener.onItemClick(v);
        }
        else {
            listener.onClick(v);
        }
    }

    /**
     * Null entries are skipped, so optional views can be passed as they are.
     */
    protected void initOnClickListener(View... views){
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public <V extends View> V findView(View convertView, int resId) {
        return convertView.findViewById(resId);
    }

}
