/*
 * Shows a bottom-anchored, full-width dialog with a scrolling wheel of problem strings taken from
 * a string-array resource, and reports the chosen string to a listener. onViewCreated binds the
 * views with ButterKnife, then loads the array and seeds the current pick with its first entry
 * before it attaches the adapter, so the adapter and the scroll callback both index that same
 * array. Scrolling the wheel updates the current pick. The finish button passes the pick to the
 * listener, if one is set, and dismisses. Cancel, or a click that reaches the root view, only
 * dismisses.
 */
package com.dallevex.magics.live.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.live.R;
import com.dallevex.magics.core.view.BaseDialogFragment;
import com.dallevex.magics.widget.WheelRecyclerView;

public class ProblemPickerDialog extends BaseDialogFragment {

    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.wheel_recycler)
    WheelRecyclerView mWheelRecycler;
    /**
     * Filled by initData, and read by position in both the adapter and the wheel's scroll
     * callback, so those positions must refer to this one array.
     */
    private String[] mProblems;

    /**
     * Seeded with the first entry so finishing without scrolling still reports a value; initData
     * therefore needs the array to have at least one entry.
     */
    private String mCurrentPickedProblem;
    private OnProblemPickedListener mOnProblemPickedListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the Dialog_Bottom style with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() already exists when onCreateView runs, so the window can be placed here:
        // bottom gravity plus a MATCH_PARENT width pins the sheet to the bottom edge across the
        // full width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        return inflater.inflate(R.layout.layout_problem_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // initData must run before initView, because the adapter and the scroll listener both read
        // mProblems.
        initData();
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both -1 values equal MATCH_PARENT, so once the dialog starts its window fills the whole
        // screen, height included.
        getDialog().getWindow().setLayout(-1, -1);
    }

    @OnClick(R.id.tv_finish)
    public void clickFinish() {
        if (mOnProblemPickedListener != null) {
            // Passes the first entry if the wheel never reported a selection.
            mOnProblemPickedListener.onProblemPicked(mCurrentPickedProblem);
        }
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        dismiss();
    }


    private void initData() {
        mProblems = getResources().getStringArray(R.array.problems);
        mCurrentPickedProblem = mProblems[0];
    }

    private void initView() {
        mWheelRecycler.setAdapter(new ProblemPickerAdapter());
        mWheelRecycler.setOnScrollSelectedListener(new WheelRecyclerView.OnScrollSelectListener() {
            @Override
            public void OnScrollSelected(int position) {
                // The wheel shows this adapter's items, so the position falls within mProblems.
                mCurrentPickedProblem = mProblems[position];
            }
        });
        // The root view covers the window, so a click that no child view consumes closes the
        // dialog like a tap outside.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private class ProblemPickerAdapter extends RecyclerView.Adapter<ProblemPickerViewHolder> {

        @NonNull
        @Override
        public ProblemPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProblemPickerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_problem_picker, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ProblemPickerViewHolder holder, int position) {
            holder.mTextView.setText(String.valueOf(mProblems[position]));
        }

        @Override
        public int getItemCount() {
            // Returns 0 if mProblems has not been loaded yet.
            return mProblems == null ? 0 : mProblems.length;
        }
    }

    private class ProblemPickerViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;

        ProblemPickerViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast requires item_problem_picker's root view to be a TextView.
            mTextView = (TextView) itemView;
        }
    }


    public interface OnProblemPickedListener {
        void onProblemPicked(String problem);
    }

    /**
     * If this is null, finish only dismisses.
     */
    public void setOnProblemPickedListener(OnProblemPickedListener onProblemPickedListener) {
        mOnProblemPickedListener = onProblemPickedListener;
    }
}
