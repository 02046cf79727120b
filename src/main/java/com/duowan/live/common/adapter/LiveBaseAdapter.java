/*
 * ListView-style adapter base that inflates rows by view type, reuses them through a ViewHolder
 * stored as the row's tag, and asks subclasses to bind each item. It records at construction
 * whether the context was in landscape, and can present its list in reverse order through getItem.
 */
package com.duowan.live.common.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class LiveBaseAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected ArrayList<T> mDataSource = new ArrayList<>();
	protected LayoutInflater mInflater;

	protected boolean mIsLandscape;
	// 是否为反序显示，默认是正序
	private boolean mIsOrderReverce = false;

	public LiveBaseAdapter(Context context) {
		super();
		mContext = context;
		mInflater = LayoutInflater.from(context);
		Configuration config = context.getResources().getConfiguration();
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mIsLandscape = true;
		}
	}

	/**
	 * Stores a shallow copy, so later changes to the caller's list do not reach the adapter; null
	 * empties it and invalidates the views instead.
	 */
	public void setDataSource(ArrayList<T> mDataSource) {
		if (mDataSource == null) {
			this.mDataSource = null;
			notifyDataSetInvalidated();
			return;
		}
		this.mDataSource = (ArrayList<T>) mDataSource.clone();
		notifyDataSetChanged();
	}

	public void setOrderReverse(boolean isReverse) {
		mIsOrderReverce = isReverse;
	}

	public ArrayList<T> getDataSource() {
		return mDataSource;
	}

	@Override
	public int getCount() {
		return mDataSource == null ? 0 : mDataSource.size();
	}

	@Override
	public T getItem(int position) {
		// Out-of-range positions and a null list give null rather than throwing.
		if (mDataSource == null || position < 0 || position >= mDataSource.size()) {
			return null;
		}
		if (mIsOrderReverce) {
			// In reverse mode position 0 maps to the last element: with 5 items, position 1 reads
			// index 3.
			int tmpPosition = mDataSource.size() - position - 1;
			if (tmpPosition >= mDataSource.size()) {
				return null;
			}
			return mDataSource.get(mDataSource.size() - position - 1);
		} else {
			return mDataSource.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int viewType = getItemViewType(position);
		ViewHolder holder;
		// A fresh row is inflated and its holder tagged onto it; a recycled row already carries
		// the holder from that step.
		if (convertView == null) {
			convertView = mInflater.inflate(getLayoutId(viewType), parent, false);
			holder = getViewHolder(convertView, viewType);
			holder.rootView = convertView;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		bindView(holder, getItem(position), position, viewType);
		return convertView;
	}

	protected Context getContext() {
		return mContext;
	}

	protected abstract void bindView(ViewHolder holder, T t, int position, int viewType);

	protected abstract int getLayoutId(int viewType);

	protected abstract ViewHolder getViewHolder(View convertView, int viewType);

	protected static class ViewHolder {
		public View rootView;
	}
}
