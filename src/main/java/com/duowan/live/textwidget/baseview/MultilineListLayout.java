/*
 * Drives an editor for a multiline sticker's text, with one list row per line, backed by
 * mTextList. setPluginStickerInfo must be called before init, which splits the sticker's text on
 * '#' into rows or starts with three blank rows. The add button hides once there are three rows,
 * and deleting always keeps at least one row. Edits flow back through the adapter's text-change
 * listener. Saving joins the rows with '#', may wait for a CheckTextHelper verdict through
 * checkTextResult, then posts a PluginStickerMultilineSave event and closes through
 * IInputViewCallback.
 */
package com.duowan.live.textwidget.baseview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.live.ISticker;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.adapter.PluginStickerMultilineListAdapter;
import com.duowan.live.textwidget.api.IInputViewCallback;
import com.duowan.live.textwidget.helper.CheckTextHelper;
import com.duowan.live.textwidget.helper.ViewUtils;
import com.duowan.live.textwidget.model.PluginStickerInfo;

import java.util.ArrayList;
import java.util.List;

public class MultilineListLayout implements View.OnClickListener, ISticker.Callback {
    private static final String TAG = "PluginStickerMultilineListFragment";
    /**
     * Row count at which the add button hides; a saved text that splits into more parts still
     * shows all of them.
     */
    private static final int MAX_LEN = 3;
    private static final int DEFAULT_LEN = 3;
    private View mView;
    private LinearLayout mMainLayout;
    private Context mContext;

    private boolean mShown = false;

    private PluginStickerInfo mPluginStickerInfo;

    private TextView mTvAdd;
    private TextView mTvSave;
    private RecyclerView mPluginStickerLists;
    private PluginStickerMultilineListAdapter pluginStickerMultilineListAdapter;

    private List<String> mTextList = new ArrayList<>();

    private IInputViewCallback mCallback;

    /**
     * When true, saving waits for a text check before the event is posted.
     */
    private boolean mIsNeedCheckText;

    /**
     * Set while a check is pending, so repeated save taps are ignored; it is cleared only when the
     * check fails.
     */
    private boolean mIsChecking;

    public void setPluginStickerInfo(PluginStickerInfo pluginStickerInfo) {
        mPluginStickerInfo = pluginStickerInfo;
    }


    /**
     * Inflates the layout when view is null, otherwise wires up the given view; mPluginStickerInfo
     * must already be set.
     */
    public View init(Context ctx, View view,boolean isNeedCheckText) {
        if (view == null) {
            view = LayoutInflater.from(ctx).inflate(R.layout.plugin_sticker_multiline_fragment, null, false);
        }
        mIsNeedCheckText = isNeedCheckText;
        mView = view;
        this.mContext = ctx;
        mTvAdd = view.findViewById(R.id.tv_add_line);
        mTvSave = view.findViewById(R.id.tv_save);

        mMainLayout = view.findViewById(R.id.main_multiline_layout);
        pluginStickerMultilineListAdapter = new PluginStickerMultilineListAdapter(ArkValue.gContext);
        mPluginStickerLists = view.findViewById(R.id.sticker_multiline_lists);
        mPluginStickerLists.setLayoutManager(new LinearLayoutManager(ArkValue.gContext, LinearLayoutManager.VERTICAL, false));
        mPluginStickerLists.setAdapter(pluginStickerMultilineListAdapter);
        if (TextUtils.isEmpty(mPluginStickerInfo.text)) {
            for (int i = 0; i < DEFAULT_LEN; i++) {
                mTextList.add("");
            }
        } else {
            // String.split drops trailing empty parts, so "a#b#" gives two rows; saved text avoids
            // this because enterInput writes blank rows as a space.
            String[] split = mPluginStickerInfo.text.split("#");
            for (String s : split) {
                mTextList.add(s);
            }

        }
        pluginStickerMultilineListAdapter.setData(mTextList);
        mTvAdd.setOnClickListener(this);
        mTvSave.setOnClickListener(this);
        mMainLayout.setOnClickListener(this);
        pluginStickerMultilineListAdapter.setOnDeleteClickListener(mDeleteClickListener);
        pluginStickerMultilineListAdapter.setOnTextChangeClickListener(mTextChangeListener);
        setAddVisible();
        view.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.root_view) {
            closeView();
        } else if (id == R.id.tv_add_line) {
            // Appends a blank row at the end; setAddVisible then reads the row count from
            // mTextList's size.
            pluginStickerMultilineListAdapter.addData(mTextList.size(), "");
            setAddVisible();
        } else if (id == R.id.tv_save) {
            enterInput();
        } else {
            // Any other click, such as one on the main layout, hides the keyboard of the last
            // focused edit field.
            if (currentEditText != null) {
                ViewUtils.hideSoftInput(mContext, currentEditText);
            }
        }
    }

    private void enterInput() {
        if (mIsChecking) {
            return;
        }
        // Rebuilds the text from scratch and resets first to 0. Blank rows become a single space
        // so the row count survives a later split; rows "hi", "" and "yo" save as "hi# #yo".
        mPluginStickerInfo.text = "";
        mPluginStickerInfo.first = 0;
        int size = mTextList.size();
        for (int i = 0; i < size; i++) {
            String text = mTextList.get(i);
            if (TextUtils.isEmpty(text)) {
                text = " ";
            }
            if (i == (size - 1)) {
                mPluginStickerInfo.text += text;
            } else {
                mPluginStickerInfo.text += text + "#";
            }
        }
        if (mIsNeedCheckText){
            mIsChecking = true;
            CheckTextHelper.checkText(mPluginStickerInfo.text, this);
        }else {
            checkTextResult(true);
        }
    }

    @Override
    public void checkTextResult(boolean isPass) {
        if (isPass) {
            ArkUtils.send(new PluginEvent.PluginStickerMultilineSave(mPluginStickerInfo));
            closeView();
        }else {
            mIsChecking = false;
        }
    }

    private PluginStickerMultilineListAdapter.OnDeleteClickListener mDeleteClickListener = new PluginStickerMultilineListAdapter.OnDeleteClickListener() {
        @Override
        public void onDeleteClick(int pos) {
            if (mTextList != null) {
                // The last remaining row and out-of-range positions are never deleted.
                if (mTextList.size() == 1) {
                    return;
                }
                if (pos >= mTextList.size()) {
                    return;
                }
                pluginStickerMultilineListAdapter.removeData(pos);
                setAddVisible();
            }
        }
    };

    public void setAddVisible() {
        if (mTextList.size() >= MAX_LEN) {
            mTvAdd.setVisibility(View.GONE);
        } else {
            mTvAdd.setVisibility(View.VISIBLE);
        }
    }

    private PluginStickerMultilineListAdapter.OnTextChangeClickListener mTextChangeListener = new PluginStickerMultilineListAdapter.OnTextChangeClickListener() {
        @Override
        public void onTextChange(int pos, String text) {
            // Copies edits back into mTextList, which enterInput reads; a position past the end is
            // ignored.
            if (mTextList != null && mTextList.size() > pos) {
                mTextList.set(pos, text);
            }
        }
    };


    /**
     * After this, closeView no longer notifies anyone.
     */
    public void onDestroy() {
        mContext = null;
        mView = null;
        mCallback = null;
    }

    /**
     * Static, so it is shared by every instance; onClick hides the keyboard for it only when it is
     * set.
     */
    public static EditText currentEditText;

    public void closeView() {
        if (mCallback != null) {
            mCallback.onViewClose();
        }
    }

    public void setIInputViewCallback(IInputViewCallback callback) {
        mCallback = callback;
    }
}
