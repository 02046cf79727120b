/*
 * A bottom-aligned dialog fragment for picking one string from a list on a scrolling wheel.
 * newInstance stores the list and the default value in the arguments, and onCreate reads them
 * back. onViewCreated binds the views, and initView fills the wheel and scrolls to the default.
 * Scrolling keeps mCurrentPosition and mCurrentData in step; the finish button hands that pair to
 * the DataPickerListener before dismissing, while cancel dismisses without calling it. Title and
 * listener are plain fields, not arguments, so they must be set before the view is created.
 */
package com.dallevex.magics.commonui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magics.core.view.BaseDialogFragment;
import com.dallevex.magics.widget.WheelRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DataPickerDialog extends BaseDialogFragment {

    private final static String EXTRA_KEY_DEFAULT_DATA = "default_data";
    private final static String EXTRA_KEY_DATA_LIST    = "data_list";

    //选中的数据
    private String mCurrentData;

    @BindView(R2.id.tv_title)
    TextView      tvTitle;
    @BindView(R2.id.tv_finish)
    TextView      mTvFinish;
    @BindView(R2.id.tv_cancel)
    TextView      mTvCancel;
    @BindView(R2.id.recycler)
    WheelRecyclerView mRecycler;

    /**
     * Read once in initView, so setTitle takes effect only if it is called before the view is
     * created.
     */
    private String                 title;
    private DataPickerAdapter      mAdapter;
    private DataPickerListener     mDataPickerListener;
    private ArrayList<String>      mDataList;
    /**
     * Index in mDataList of the item last selected by scrolling, set by the wheel's selection
     * callback.
     */
    private int                    mCurrentPosition;

    public interface DataPickerListener<T> {

        void OnDataPicked(String currentData, int position);

    }

    /**
     * The list is stored with putStringArrayList, so its elements must be strings. data may be
     * null or empty, in which case onCreate falls back to the first element.
     */
    public static DataPickerDialog newInstance(ArrayList list, String data) {

        Bundle bd = new Bundle();
        bd.putStringArrayList(EXTRA_KEY_DATA_LIST, list);
        bd.putString(EXTRA_KEY_DEFAULT_DATA, data);
        DataPickerDialog dateFragment = new DataPickerDialog();
        dateFragment.setArguments(bd);

        return dateFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom_WithoutAnim);//设置样式
        // Reads back the list stored under EXTRA_KEY_DATA_LIST; getSerializable returns it because
        // ArrayList is Serializable.
        mDataList = (ArrayList) getArguments().getSerializable(EXTRA_KEY_DATA_LIST);
        mCurrentData = getArguments().getString(EXTRA_KEY_DEFAULT_DATA);
        // With no default, the first entry becomes current, which requires a non-empty list:
        // get(0) on an empty list throws IndexOutOfBoundsException.
        if (TextUtils.isEmpty(mCurrentData)) {
            mCurrentData = mDataList.get(0);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment creates the dialog before onCreateView, so its window exists here. It is
        // bottom-aligned, and the dimming behind it is cleared.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        //去掉背景变暗
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return inflater.inflate(R.layout.dialog_data_picker, container, false);//全屏Dialog
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null) {
            // The height is the screen height minus the status bar height, for example 2400 - 100
            // = 2300 px. A result of exactly 0 falls back to MATCH_PARENT, and the layout is
            // applied each time the fragment starts.
            int dialogHeight = ViewUtil.getScreenHeight(getActivity()) - ViewUtil.getStatusBarHeight(getContext());
            if(dialogHeight == 0) {
                dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Delivers the current value and index, then dismisses; with no listener it just dismisses.
     */
    @OnClick(R2.id.tv_finish)
    public void clickFinish() {
        if (mDataPickerListener != null) {
            mDataPickerListener.OnDataPicked(mCurrentData, mCurrentPosition);
        }
        dismiss();
    }

    @OnClick(R2.id.tv_cancel)
    public void clickCancel() {
        dismiss();
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnDataPickerListener(DataPickerListener listener) {
        mDataPickerListener = listener;
    }


    private void initView() {
        tvTitle.setText(title);

        // The adapter keeps its own copy of mDataList, while the scroll callback below indexes
        // this fragment's list; both have the same order.
        mAdapter = new DataPickerAdapter<>("");
        mAdapter.setData(mDataList);
        mRecycler.setAdapter(mAdapter);
        mRecycler.setOnScrollSelectedListener(new WheelRecyclerView.OnScrollSelectListener() {
            @Override
            public void OnScrollSelected(int position) {
                mCurrentPosition = position;
                mCurrentData = mDataList.get(position);
            }
        });
        // getIndexByValue returns 0 when the value is absent, so an unknown default shows the
        // first item.
        mRecycler.moveToPosition(getIndexByValue(mDataList, mCurrentData));


        // A tap on the root view itself, outside any child that handles clicks, closes the dialog.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A linear search using equals on each element. For example, in ["a","b","c"] the value "b"
     * gives 1 and "z" gives 0. With duplicates the first match wins, and a null element reached
     * before a match throws NullPointerException.
     */
    private static <T> int getIndexByValue(List<T> list, T value) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
                index = i;
                break;
            }
        }

        return index;
    }

    static private class DataPickerViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public DataPickerViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = (TextView) itemView;
        }
    }

    /**
     * Holds a shallow copy of the data, so later changes to the caller's list do not reach the
     * wheel until setData is called again.
     */
    private class DataPickerAdapter<T> extends RecyclerView.Adapter<DataPickerViewHolder> {
        private ArrayList<T>           mDataList;
        private DiffCallback<T>        mDiffCallback = new DiffCallback<>();

        public DataPickerAdapter(String tag) {
        }

        /**
         * The first load into an empty adapter replaces everything with notifyDataSetChanged.
         * Later loads compute a DiffUtil result from the old list to the new one, swap in the
         * copy, then dispatch the result so only the changed rows are updated.
         */
        public void setData(ArrayList<T> data) {
            if (mDataList == null || mDataList.size() == 0) {
                mDataList = (ArrayList)data.clone();
                notifyDataSetChanged();
            }else {

                mDiffCallback.setData(mDataList, data);
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(mDiffCallback, true);
                mDataList = (ArrayList)data.clone();
                result.dispatchUpdatesTo(this);

            }

        }

        @NonNull
        @Override
        public DataPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new DataPickerViewHolder(LayoutInflater.from(getContext())
                                                          .inflate(R.layout.niko_item_date_picker,
                                                                   parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull DataPickerViewHolder holder, int position) {
            // String.valueOf turns a null element into the text "null" instead of throwing.
            holder.mTextView.setText(String.valueOf(mDataList.get(position)));
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        /**
         * Both checks use equals. With detectMoves on in calculateDiff, an equal item at a new
         * position counts as moved, and equal items need no rebind.
         */
        private class DiffCallback<T> extends DiffUtil.Callback {
            private List<T> mOldList;
            private List<T> mNewList;

            public void setData(List<T> oldList, List<T> newList) {
                mOldList = oldList;
                mNewList = newList;
            }

            @Override
            public int getOldListSize() {
                return mOldList == null ? 0 : mOldList.size();
            }

            @Override
            public int getNewListSize() {
                return mNewList == null ? 0 : mNewList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return mOldList.get(oldItemPosition).equals(mNewList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return mOldList.get(oldItemPosition).equals(mNewList.get(newItemPosition));
            }
        }
    }

}
