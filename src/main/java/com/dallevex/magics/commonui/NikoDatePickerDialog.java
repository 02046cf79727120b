/*
 * Shows a bottom-anchored dialog with three linked wheel lists for year, month and day, and hands
 * the chosen date in milliseconds to a listener when finish is tapped. onCreate reads the
 * arguments from newInstance. onViewCreated binds the views, then initData builds the option lists
 * and the starting selection, and initView builds the adapters and scroll listeners from them. The
 * selection lives in mCurrentYear, mCurrentMonth (counted from 1) and mCurrentDayOfMonth; the
 * scroll listeners update it and clickFinish reads it. Options never pass today: the years start
 * at the current year, and in the current year and month the month and day lists are cut at today.
 */
package com.dallevex.magics.commonui;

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
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.magics.core.view.BaseDialogFragment;
import com.dallevex.magics.widget.WheelRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NikoDatePickerDialog extends BaseDialogFragment {
    private static final String EXTRA_KEY_DATE = "date";
    private static final String EXTRA_KEY_DEFAULT_YEAR = "default_year";
    private static final String EXTRA_KEY_DEFAULT_MONTH = "default_month";
    private static final String EXTRA_KEY_DEFAULT_DAY = "default_day";

    /**
     * Oldest year offered; the year list runs from the current year down to this value.
     */
    private static final int MIN_YEAR = 1900;

    private static final int TYPE_YEAR = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_DAY = 3;

    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R.id.recycler_year)
    WheelRecyclerView mRecyclerYear;
    @BindView(R.id.recycler_month)
    WheelRecyclerView mRecyclerMonth;
    @BindView(R.id.recycler_day)
    WheelRecyclerView mRecyclerDay;

    /**
     * Full option lists built once in initData; the wheels are given cut-down copies from
     * getMonthListByYear and getDayListByYear.
     */
    private final ArrayList<Integer> mYearList = new ArrayList<>();
    private final ArrayList<String> mMonthList = new ArrayList<>();
    private final ArrayList<Integer> mDayList = new ArrayList<>();

    private DatePickerAdapter mYearAdapter;
    private DatePickerAdapter mMonthAdapter;
    private DatePickerAdapter mDayAdapter;

    private OnDatePickerListener mDatePickerListener;
    private long mCurrentDateMS;
    private int mDefaultYear;
    private int mDefaultMonth;
    private int mDefaultDay;
    /**
     * Current selection, with mCurrentMonth counted from 1; clickFinish subtracts 1 to get the
     * zero-based Calendar month.
     */
    private int mCurrentYear;
    private int mCurrentMonth;
    private int mCurrentDayOfMonth;
    /**
     * Today's date, the upper bound for every list; mMaxMonth is also counted from 1.
     */
    private int mMaxYear;
    private int mMaxMonth;
    private int mMaxDay;

    private final int[] monthStrResIdArr = new int[]{R.string.january, R.string.february, R.string.march, R.string.april,
            R.string.may, R.string.june, R.string.july, R.string.august, R.string.september, R.string.october,
            R.string.november, R.string.december};

    /**
     * Bundles the values onCreate reads, so create the dialog through here: onCreate calls
     * getArguments() without a null check. A date of 0 or less makes the default fields the start.
     * defaultMonth is counted from 1 and must be 1 to 12, because initView indexes mMonthList with
     * it minus 1.
     */
    public static NikoDatePickerDialog newInstance(long date, int defaultYear, int defaultMonth, int defaultDay) {

        Bundle bundle = new Bundle();
        bundle.putLong(EXTRA_KEY_DATE, date);
        bundle.putInt(EXTRA_KEY_DEFAULT_YEAR, defaultYear);
        bundle.putInt(EXTRA_KEY_DEFAULT_MONTH, defaultMonth);
        bundle.putInt(EXTRA_KEY_DEFAULT_DAY, defaultDay);

        NikoDatePickerDialog dialog = new NikoDatePickerDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom);

        mCurrentDateMS = getArguments().getLong(EXTRA_KEY_DATE);
        mDefaultYear = getArguments().getInt(EXTRA_KEY_DEFAULT_YEAR);
        mDefaultMonth = getArguments().getInt(EXTRA_KEY_DEFAULT_MONTH);
        mDefaultDay = getArguments().getInt(EXTRA_KEY_DEFAULT_DAY);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Anchors the window to the bottom at full width; onStart later sets the layout to fill
        // the screen in both directions.
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);

        return inflater.inflate(R.layout.niko_dialog_date_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // initData must run first, because initView reads the lists and the selection it fills.
        initData();
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.tv_finish)
    public void clickFinish() {
        if (mDatePickerListener != null) {
            // mCurrentMonth is 1-based, while getMS passes the month straight to Calendar, which
            // counts from 0.
            mDatePickerListener.OnDatePicker(getMS(mCurrentYear, mCurrentMonth - 1, mCurrentDayOfMonth));
        }

        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        dismiss();
    }

    public void setOnDatePickerListener(OnDatePickerListener listener) {
        mDatePickerListener = listener;
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        mMaxYear = calendar.get(Calendar.YEAR);
        mMaxMonth = calendar.get(Calendar.MONTH) + 1;
        mMaxDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Years are added newest first, so index 0 is the current year and the last entry is
        // MIN_YEAR.
        for (int year = mMaxYear; year >= MIN_YEAR; year--) {
            mYearList.add(year);
        }

        for (final int monthStrResId : monthStrResIdArr) {
            mMonthList.add(getString(monthStrResId));
        }

        // Days 1 to 31; every day list a wheel shows is a prefix of this one, so position p always
        // holds day p + 1.
        for (int dayOfMonth = 1; dayOfMonth <= 31; dayOfMonth++) {
            mDayList.add(dayOfMonth);
        }

        // Only a positive date is decoded; otherwise the default year, month and day become the
        // start as given.
        if (mCurrentDateMS > 0) {
            calendar.setTimeInMillis(mCurrentDateMS);
            mCurrentYear = calendar.get(Calendar.YEAR);
            mCurrentMonth = calendar.get(Calendar.MONTH) + 1;
            mCurrentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            mCurrentYear = mDefaultYear;
            mCurrentMonth = mDefaultMonth;
            mCurrentDayOfMonth = mDefaultDay;
        }
    }

    private void initView() {
        mYearAdapter = new DatePickerAdapter<Integer>("年");
        mYearAdapter.setData(mYearList);
        mRecyclerYear.setAdapter(mYearAdapter);
        // A year change can shorten or restore the month list. The old month is looked up by name
        // in the new list; if it is absent (a month after today's in the current year),
        // getIndexByValue gives 0 and the month becomes January. The day is matched the same way,
        // so day 31 moved into a 30-day month becomes day 1.
        mRecyclerYear.setOnScrollSelectedListener(new WheelRecyclerView.OnScrollSelectListener() {
            @Override
            public void OnScrollSelected(int position) {
                mCurrentYear = mYearList.get(position);

                ArrayList<String> monthList = getMonthListByYear(mCurrentYear);
                String currentMonth = mMonthList.get(mCurrentMonth - 1);
                mCurrentMonth = getIndexByValue(monthList, currentMonth) + 1;
                mMonthAdapter.setData(monthList);

                ArrayList<Integer> dayList = getDayListByYear(mCurrentYear, mCurrentMonth);
                mCurrentDayOfMonth = dayList.get(getIndexByValue(dayList, mCurrentDayOfMonth));
                mDayAdapter.setData(dayList);
            }
        });
        // A year missing from the list, such as one after the current year, gives index 0, the
        // current year.
        mRecyclerYear.moveToPosition(getIndexByValue(mYearList, mCurrentYear));


        ArrayList<String> monthList = getMonthListByYear(mCurrentYear);
        mMonthAdapter = new DatePickerAdapter<String>("");
        mMonthAdapter.setData(getMonthListByYear(mCurrentYear));
        mRecyclerMonth.setAdapter(mMonthAdapter);
        // Position + 1 is the month number because every month list starts at January.
        mRecyclerMonth.setOnScrollSelectedListener(new WheelRecyclerView.OnScrollSelectListener() {
            @Override
            public void OnScrollSelected(int position) {
                mCurrentMonth = position + 1;
                ArrayList<Integer> dayList = getDayListByYear(mCurrentYear, mCurrentMonth);
                mCurrentDayOfMonth = dayList.get(getIndexByValue(dayList, mCurrentDayOfMonth));
                mDayAdapter.setData(dayList);
            }
        });
        mRecyclerMonth.moveToPosition(getIndexByValue(monthList, mMonthList.get(mCurrentMonth - 1)));

        ArrayList<Integer> dayList = getDayListByYear(mCurrentYear, mCurrentMonth);
        mDayAdapter = new DatePickerAdapter<Integer>("日");
        mDayAdapter.setData(dayList);
        mRecyclerDay.setAdapter(mDayAdapter);
        mRecyclerDay.setOnScrollSelectedListener(new WheelRecyclerView.OnScrollSelectListener() {
            @Override
            public void OnScrollSelected(int position) {
                // Indexing mDayList by position works because the shown day list is always a
                // prefix of it.
                mCurrentDayOfMonth = mDayList.get(position);
            }
        });
        mRecyclerDay.moveToPosition(getIndexByValue(dayList, mCurrentDayOfMonth));

        // A click on the root view closes the dialog without reporting a date.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Linear search by equals that returns the first match, or 0 when the value is absent or the
     * list is empty, so callers land on the first option instead of failing.
     */
    private static <T> int getIndexByValue(@NonNull List<T> list, T value) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * In the current year this returns a copy of the first mMaxMonth names; with mMaxMonth 3,
     * three months. In any other year it returns mMonthList itself, which the adapter clones and
     * does not keep.
     */
    private ArrayList<String> getMonthListByYear(int year) {
        if (year == mMaxYear) {
            return new ArrayList<>(mMonthList.subList(0, mMaxMonth));
        } else {
            return mMonthList;
        }
    }

    /**
     * In today's year and month the list stops at today's day. Otherwise the Gregorian month
     * lengths apply: month 2 of 1900 has 28 days because 1900 divides by 100 but not by 400, while
     * a year divisible by 400 gets 29.
     */
    private ArrayList<Integer> getDayListByYear(int year, int month) {
        if (year == mMaxYear && month == mMaxMonth) {
            return new ArrayList<>(mDayList.subList(0, mMaxDay));
        }

        boolean isLeepYear = ((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0);
        int maxDay = 31;
        switch (month) {
            case 2:
                maxDay = isLeepYear ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDay = 30;
                break;
        }

        return new ArrayList<>(mDayList.subList(0, maxDay));
    }

    /**
     * month is zero-based, as Calendar expects. Calendar.set leaves the hour, minute, second and
     * millisecond from getInstance unchanged, so the result carries the current time of day.
     */
    private long getMS(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    private class DatePickerViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;

        public DatePickerViewHolder(@NonNull View itemView) {
            super(itemView);

            mTextView = (TextView) itemView;
        }
    }

    /**
     * Supplies one wheel's values, each followed by a unit suffix.
     */
    private class DatePickerAdapter<T> extends RecyclerView.Adapter<DatePickerViewHolder> {

        private String mUnit;
        private ArrayList<T> mDataList;
        private DayDiffCallback mDiffCallback;

        public DatePickerAdapter(String unit) {
            mUnit = unit;
            mDiffCallback = new DayDiffCallback<T>();
        }

        public void setData(ArrayList<T> dataList) {
            // The first load, or a load after an empty list, refreshes everything; later loads
            // dispatch only the differences.
            if (mDataList == null || mDataList.size() == 0) {
                // A shallow copy, so later changes to the caller's list, such as the shared
                // mMonthList, do not alter what the adapter holds.
                mDataList = (ArrayList<T>) dataList.clone();
                notifyDataSetChanged();
            } else {
                mDiffCallback.setData(mDataList, dataList);
                // The diff runs while mDataList still holds the old list; replacing it first would
                // compare the new list with itself.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(mDiffCallback, true);
                mDataList = (ArrayList<T>) dataList.clone();
                result.dispatchUpdatesTo(DatePickerAdapter.this);
            }

        }

        @NonNull
        @Override
        public DatePickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DatePickerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.niko_item_date_picker, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DatePickerViewHolder holder, int position) {
            // The month adapter's unit is empty because its values are already month names.
            holder.mTextView.setText(mDataList.get(position) + mUnit);
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

        /**
         * Items count as the same and unchanged exactly when equals holds, so a list that only
         * grows or shrinks at its end diffs to inserts or removals there.
         */
        private class DayDiffCallback<T> extends DiffUtil.Callback {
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


    public interface OnDatePickerListener {

        /**
         * @param ms 毫秒
         */
        void OnDatePicker(long ms);

    }
}
