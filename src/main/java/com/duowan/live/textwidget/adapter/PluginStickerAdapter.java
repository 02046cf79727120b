/*
 * Binds a list of strings into PluginTextView rows that share one text style. Each style setter
 * stores its value for later binds and also pushes it at once to the most recently created holder.
 * A value left at 0 or null is not applied, so a row keeps its own style for that attribute. After
 * clearHint, every bind clears the text instead of showing it.
 */
package com.duowan.live.textwidget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.widget.PluginTextView;

import java.util.ArrayList;
import java.util.List;

public class PluginStickerAdapter extends RecyclerView.Adapter<PluginStickerAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    private List<String> mTextList = new ArrayList<>();

    /**
     * Only the last holder made by onCreateViewHolder is kept, so a setter updates that row at
     * once and the other rows only when they are next bound.
     */
    private ViewHolder mHolder;

    private int mTextColor;
    private int mStrokeColor;
    private int mFlashColor;
    private TextUtils.TruncateAt mTruncateAt;

    private boolean mHasHint=false;
    private boolean mHideHint=false;

    public PluginStickerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public PluginStickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.plugin_sticker_text_item, parent, false);
        mHolder = new ViewHolder(view);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(PluginStickerAdapter.ViewHolder holder, final int position) {
        String text = mTextList.get(position);
        // mHideHint takes priority over the list contents, and only clearHint ever sets it, always
        // to true.
        if(mHideHint){
            holder.mItemText.clearText();
        }else {
            holder.mItemText.setContent(text);
        }
        // A color of 0 counts as unset and is never applied during bind.
        if (mTextColor != 0){
            holder.mItemText.setTextColor(mTextColor);
        }

        if (mStrokeColor != 0){
            holder.mItemText.setStrokeColor(mStrokeColor);
        }

        if (mFlashColor != 0){
            holder.mItemText.setFlashColor(mFlashColor);
        }

        if (mTruncateAt != null) {
            holder.mItemText.setTexttEllipsize(mTruncateAt);
        }

    }

    @Override
    public int getItemCount() {
        return mTextList.size();
    }

    /**
     * Copies the given list, so later changes by the caller do not reach the adapter; null leaves
     * the adapter empty.
     */
    public void setData(List<String> list) {
        mTextList.clear();
        if (list != null) {
            mTextList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setTextColor(int color){
        mTextColor = color;
        if (mHolder != null && mHolder.mItemText != null){
            mHolder.mItemText.setTextColor(color);
        }
    }

    public void setTexttEllipsize(TextUtils.TruncateAt at){
        mTruncateAt = at;
        if (mHolder != null && mHolder.mItemText != null){
            mHolder.mItemText.setTexttEllipsize(at);
        }

    }

    public void setTextStrokeColor(int color){
        mStrokeColor = color;
        if (mHolder != null && mHolder.mItemText != null){
            mHolder.mItemText.setStrokeColor(color);
        }
    }

    public void setFlashColor(int color){
        mFlashColor = color;
        if (mHolder != null && mHolder.mItemText != null){
            mHolder.mItemText.setFlashColor(color);
        }
    }

    /**
     * The first string serves as the hint; with no data an empty string is returned.
     */
    public String getHint() {
        if(mTextList.size() > 0) {
            return mTextList.get(0);
        }
        return "";
    }

    /**
     * mHasHint is only stored and returned; nothing else in this adapter reads it.
     */
    public boolean isHasHint() {
        return mHasHint;
    }

    public void setHasHint(boolean has) {
        this.mHasHint = has;
    }

    public void clearHint(){
        this.mHideHint=true;
        notifyDataSetChanged();
    }

    /**
     * Empties the data and releases the inflater that onCreateViewHolder depends on.
     */
    public void onDestroy() {
        mInflater = null;
        mTextList.clear();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private PluginTextView mItemText;
        public ViewHolder(View itemView) {
            super(itemView);
            mItemText = (PluginTextView) itemView.findViewById(R.id.item_tv);
        }
    }
}
