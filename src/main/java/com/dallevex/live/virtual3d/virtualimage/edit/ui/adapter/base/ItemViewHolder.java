/*
 * Base view holder that finds its child views once at construction and binds a bean on each
 * setData call. The click listener and an optional callback are held through WeakReferences, so
 * the holder does not keep the adapter alive. Taps on the row go to onItemClick, and taps on views
 * registered with initOnClickListener go to onClick.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.virtualbase.util.VirtualNoProguard;

import java.lang.ref.WeakReference;

public abstract class ItemViewHolder<T, VX> extends RecyclerView.ViewHolder implements View.OnClickListener, VirtualNoProguard {
    public int mViewType = 0;
    private WeakReference<OnHolderClickListener> mListener;
    private WeakReference<VX> mCallback;

    public ItemViewHolder(View itemView, int viewType) {
        super(itemView);
        this.mViewType = viewType;
        // initView runs during the super constructor call, before subclass field initializers.
        // Subclass fields assigned in initView must have no initializer, or the initializer would
        // overwrite them.
        initView(itemView);
    }

    public ItemViewHolder(View itemView, int viewType, VX callback) {
        super(itemView);
        this.mViewType = viewType;
        this.mCallback = new WeakReference<>(callback);
        initView(itemView);
    }

    protected VX getCallback() {
        // Null when the two-argument constructor was used or the callback has been garbage
        // collected.
        return mCallback == null ? null : mCallback.get();
    }

    public <V extends View> V findItemView(View rootView, int viewId) {
        return (V) rootView.findViewById(viewId);
    }

    public <V extends View> V findItemView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    protected abstract void initView(View itemView);

    public void setOnHolderClickListener(OnHolderClickListener l) {
        mListener = new WeakReference<>(l);
        // A subclass can override isOnItemClick to return false, which keeps row taps from being
        // routed here.
        if (isOnItemClick()) {
            itemView.setOnClickListener(this);
        }
    }

    protected boolean isOnItemClick() {
        return true;
    }

    protected abstract void setData(T data, int position);

    @Override
    public void onClick(View v) {
        // A tap that comes before setOnHolderClickListener, or after the listener has been
        // collected, is dropped.
        if (null == mListener) return;
        final OnHolderClickListener listener = mListener.get();
        if (null == listener) return;

        if (v == itemView) {
            listener.onItemClick(v);
        } else {
            listener.onClick(v);
        }
    }

    protected void initOnClickListener(View... views) {
        for (View view : views) {
            if (null != view) {
                view.setOnClickListener(this);
            }
        }
    }

    public <V extends View> V findView(View base, int res) {
        return (V) base.findViewById(res);
    }
}
