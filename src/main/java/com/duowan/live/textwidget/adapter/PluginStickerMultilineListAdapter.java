/*
 * Editable list of text lines, with one EditText row and a delete button per string. Edits go to
 * OnTextChangeClickListener with the row's bound position, and deletes go to
 * OnDeleteClickListener. addData and removeData change the list and rebind rows so the positions
 * captured by the listeners stay current. Empty rows show a numbered hint, and the static
 * MultilineListLayout.currentEditText tracks the last bound or edited field.
 */
package com.duowan.live.textwidget.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.baseview.MultilineListLayout;
import com.dallevex.live.ui.PluginInputFilter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PluginStickerMultilineListAdapter extends RecyclerView.Adapter<PluginStickerMultilineListAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    private static final int MAX_NICK_NAME_COUNT = 40;

    private OnTextChangeClickListener mOnTextChangeClickListener;

    private OnDeleteClickListener mOnDeleteClickListener;

    private List<String> mTextList = new ArrayList<>();

    private WeakReference<Context> mContext = null;

    public PluginStickerMultilineListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = new WeakReference<Context>(context);
    }

    private boolean mIsSetMax;

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener l) {
        this.mOnDeleteClickListener = l;
    }

    public interface OnTextChangeClickListener {
        void onTextChange(int position, String text);
    }

    public void setOnTextChangeClickListener(OnTextChangeClickListener l) {
        this.mOnTextChangeClickListener = l;
    }

    @Override
    public PluginStickerMultilineListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.plugin_sticker_multiline_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PluginStickerMultilineListAdapter.ViewHolder holder, final int position) {
        String text = mTextList.get(position);
        // The previous watcher is removed before setText; otherwise, filling a recycled row would
        // fire the old watcher and report text for its old position.
        if (holder.mTextWatcher != null) {
            holder.mInputText.removeTextChangedListener(holder.mTextWatcher);
        }

        // Whitespace-only text is replaced by an empty field so the hint shows; the hint number is
        // position + 1, so position 2 shows 3.
        if (TextUtils.isEmpty(text.trim())) {
            SpannableString ss = new SpannableString("请输入文字" + (position + 1));
            holder.mInputText.setHint(ss);
            holder.mInputText.setText(text.trim());
        } else {
            holder.mInputText.setText(text);
        }
        // This static reference ends up pointing at whichever row was bound last.
        MultilineListLayout.currentEditText = holder.mInputText;
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener.onDeleteClick(position);
                }
            }
        });

        holder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing moves currentEditText to the field being edited.
                MultilineListLayout.currentEditText = holder.mInputText;
                if (mOnTextChangeClickListener != null) {
                    mOnTextChangeClickListener.onTextChange(position, editable.toString());
                }
                // Once the field is emptied, the hint is set again with the same row number.
                if (TextUtils.isEmpty(editable.toString())) {
                    SpannableString ss = new SpannableString("请输入文字" + (position + 1));
                    holder.mInputText.setHint(ss);
                }
            }
        };
        holder.mInputText.addTextChangedListener(holder.mTextWatcher);

    }

    /**
     * Rows from position to the end are rebound so their hints and captured positions move down by
     * one; inserting at 1 into a list of 4 rebinds rows 1 through 4.
     */
    public void addData(int position, String str) {
        mTextList.add(position, str);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mTextList.size() - position);
    }

    /**
     * The full refresh after removal rebinds every row, so later rows get their new positions and
     * hint numbers.
     */
    public void removeData(int position) {
        mTextList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mTextList.size();
    }

    /**
     * The caller's list is kept by reference, not copied, so changes on either side are shared and
     * onDestroy's clear also empties the caller's list.
     */
    public void setData(List<String> list) {
        mTextList = list;
        notifyDataSetChanged();
    }

    public void onDestroy() {
        mInflater = null;
        mTextList.clear();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private EditText mInputText;
        private TextView mDelete;
        private TextWatcher mTextWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            mInputText = itemView.findViewById(R.id.input_et);
            mDelete = itemView.findViewById(R.id.tv_delete);
            // Each field gets a PluginInputFilter built with the limit of 40.
            mInputText.setFilters(new InputFilter[]{new PluginInputFilter(MAX_NICK_NAME_COUNT)});
        }
    }
}
