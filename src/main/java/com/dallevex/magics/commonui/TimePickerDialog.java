/*
 * Shows a bottom-anchored dialog of scrolling wheels for year, month, day, hour and minute (plus
 * seconds when the type is TYPE_SECOND) and reports the chosen moment as epoch milliseconds. A
 * factory stores either a timestamp or separate default fields in the arguments, and onCreate
 * reads them back. onViewCreated then binds the views, initData fills the value lists and the
 * starting selection, and initView builds one adapter per wheel. Each wheel's scroll listener
 * writes its value into the mCurrent fields, and a year or month change rebuilds the day list to
 * fit that month's length. clickFinish turns those fields into milliseconds, passes them to the
 * TimePickerListener and dismisses.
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

import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magics.core.view.BaseDialogFragment;
import com.dallevex.magics.widget.WheelRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerDialog extends BaseDialogFragment {

    /**
     * Precision levels; only TYPE_SECOND is ever compared against, and it adds the seconds wheel
     * and lets the picked second reach the result instead of 0.
     */
    private static final int TYPE_YEAR = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_DAY = 3;
    private static final int TYPE_HOUR = 4;
    private static final int TYPE_MINUTE = 5;
    private static final int TYPE_SECOND = 6;

    /**
     * Filled by initData; each wheel indexes these by position, so list order is display order.
     */
    private final ArrayList<Integer> mYearList = new ArrayList<>();
    private final ArrayList<String> mMonthList = new ArrayList<>();
    private final ArrayList<Integer> mDayList = new ArrayList<>();
    private final ArrayList<Integer> mHourList = new ArrayList<>();
    private final ArrayList<Integer> mMinuteList = new ArrayList<>();
    private final ArrayList<Integer> mSecondList = new ArrayList<>();

    /**
     * Resource ids in calendar order: index i gives the name of month i + 1, which initView relies
     * on when it looks names up with mCurrentMonth - 1.
     */
    private final int[] monthStrResIdArr = {
            R.string.january, R.string.february, R.string.march, R.string.april, R.string.may, R.string.june,
            R.string.july, R.string.august, R.string.september, R.string.october, R.string.november, R.string.december
    };

    /**
     * Starts as TYPE_MINUTE, so the seconds list, wheel and value stay out of use unless this
     * holds TYPE_SECOND when initData runs.
     */
    private int mCurrentType = TYPE_MINUTE;
    /**
     * Current selection read by clickFinish; mCurrentMonth is 1–12, unlike Calendar's 0-based
     * months.
     */
    private int mCurrentYear;
    private int mCurrentMonth;
    private int mCurrentDayOfMonth;
    private int mCurrentHour;
    private int mCurrentMinute;
    private int mCurrentSecond;
    private int mMaxYear;
    private int mMaxMonth;
    private int mMaxDay;
    private String title;
    private TimePickerListener mDatePickerListener;

    private static final int MIN_YEAR = 1900;
    private static final String EXTRA_KEY_DATE = "date";
    private static final String EXTRA_KEY_DEFAULT_YEAR = "default_year";
    private static final String EXTRA_KEY_DEFAULT_MONTH = "default_month";
    private static final String EXTRA_KEY_DEFAULT_DAY = "default_day";
    private static final String EXTRA_KEY_DEFAULT_HOUR = "default_hour";
    private static final String EXTRA_KEY_DEFAULT_MINUTE = "default_minute";
    private static final String EXTRA_KEY_DEFAULT_SECOND = "default_second";
    /**
     * Set by the timestamp factories or setTime(long); any value above 0 wins over the default
     * fields in initData.
     */
    private long mCurrentDateMS;

    /**
     * Defaults from the five-field factory, with month 1–12; no factory writes the second, so
     * Bundle.getInt leaves mDefaultSecond at 0.
     */
    private int mDefaultYear;
    private int mDefaultMonth;
    private int mDefaultDay;
    private int mDefaultHour;
    private int mDefaultMinute;
    private int mDefaultSecond;

    /**
     * These fields are filled by TimePickerDialog_ViewBinding when ButterKnife.bind runs in
     * onViewCreated.
     */
    @BindView(R.id.recycler_year)
    WheelRecyclerView mRecyclerYear;
    @BindView(R.id.recycler_month)
    WheelRecyclerView mRecyclerMonth;
    @BindView(R.id.recycler_day)
    WheelRecyclerView mRecyclerDay;
    @BindView(R.id.recycler_hour)
    WheelRecyclerView mRecyclerHour;
    @BindView(R.id.recycler_minute)
    WheelRecyclerView mRecyclerMinute;
    WheelRecyclerView mRecyclerSecond;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    /**
     * Recreated on every initView call, so each setTime(long) replaces all of them.
     */
    private DatePickerAdapter mYearAdapter;
    private DatePickerAdapter mMonthAdapter;
    private DatePickerAdapter mDayAdapter;
    private DatePickerAdapter mHourAdapter;
    private DatePickerAdapter mMinuteAdapter;
    private DatePickerAdapter mSecondAdapter;

    /**
     * The current time is captured here, when the instance is created, not when the dialog is
     * later shown.
     */
    public static TimePickerDialog newInstance() {
        Bundle args = new Bundle();
        args.putLong(EXTRA_KEY_DATE, System.currentTimeMillis());
        TimePickerDialog fragment = new TimePickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any date above 0 becomes the starting selection once initData runs.
     */
    public static TimePickerDialog newInstance(long date) {
        Bundle args = new Bundle();
        args.putLong(EXTRA_KEY_DATE, date);
        TimePickerDialog fragment = new TimePickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置默认时间, 月份 1~12
     */
    public static TimePickerDialog newInstance(int year, int month, int day, int hour, int minute) {
        // EXTRA_KEY_DATE is not stored, so onCreate reads it as 0 and initData uses these default
        // fields instead.
        Bundle args = new Bundle();
        args.putInt(EXTRA_KEY_DEFAULT_YEAR, year);
        args.putInt(EXTRA_KEY_DEFAULT_MONTH, month);
        args.putInt(EXTRA_KEY_DEFAULT_DAY, day);
        args.putInt(EXTRA_KEY_DEFAULT_HOUR, hour);
        args.putInt(EXTRA_KEY_DEFAULT_MINUTE, minute);
        TimePickerDialog fragment = new TimePickerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom_WithoutAnim);
        // Every key is read whether or not the factory set it; missing keys come back as 0.
        // getArguments() is only non-null when a factory built the fragment.
        mCurrentDateMS = getArguments().getLong(EXTRA_KEY_DATE);
        mDefaultYear = getArguments().getInt(EXTRA_KEY_DEFAULT_YEAR);
        mDefaultMonth = getArguments().getInt(EXTRA_KEY_DEFAULT_MONTH);
        mDefaultDay = getArguments().getInt(EXTRA_KEY_DEFAULT_DAY);
        mDefaultHour = getArguments().getInt(EXTRA_KEY_DEFAULT_HOUR);
        mDefaultMinute = getArguments().getInt(EXTRA_KEY_DEFAULT_MINUTE);
        mDefaultSecond = getArguments().getInt(EXTRA_KEY_DEFAULT_SECOND);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pins the dialog window to the bottom of the screen and turns off background dimming
        // before the layout is inflated.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return inflater.inflate(R.layout.dialog_time_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come first because both init methods use the bound views, and initData must
        // precede initView, which reads the lists and selection it fills.
        ButterKnife.bind(this, view);
        initData();
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getActivity() != null) {
            // Height is the screen height minus the status bar; -1 is MATCH_PARENT, used for the
            // width and as the fallback height when the difference is 0.
            int screenHeight = ViewUtil.getScreenHeight(getActivity()) - ViewUtil.getStatusBarHeight(getContext());
            getDialog().getWindow().setLayout(-1, screenHeight == 0 ? -1 : screenHeight);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Linear scan with equals that returns the first match, or 0 when nothing matches or the list
     * is empty, so callers land on the first entry. Example: looking for 30 in days 1–28 gives
     * index 0, which is day 1.
     */
    private static <T> int getIndexByValue(List<T> values, T targetValue) {
        int index = 0;
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).equals(targetValue)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Returns the shared mMonthList for any year, so month names and positions never depend on the
     * year.
     */
    private ArrayList<String> getMonthListByYear(int year) {
        return mMonthList;
    }

    /**
     * Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. month is 1-based;
     * month 4 gives 30, and subList(0, 30) copies days 1–30. mDayList must already hold all 31
     * days, and the copy keeps callers from holding a live view of it.
     */
    private ArrayList<Integer> getDayListByYear(int year, int month) {
        boolean isLeapYear = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
        int maxDayInMonth;
        switch (month) {
            case 2:
                maxDayInMonth = isLeapYear ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                maxDayInMonth = 30;
                break;
            default:
                maxDayInMonth = 31;
                break;
        }
        return new ArrayList<>(mDayList.subList(0, maxDayInMonth));
    }

    @OnClick(R.id.tv_finish)
    public void clickFinish() {
        // Calendar months are 0-based, so month 3 is passed as 2; seconds are 0 unless the type is
        // TYPE_SECOND. The dialog dismisses even when no listener is set.
        if (mDatePickerListener != null) {
            mDatePickerListener.OnTimePicked(getMS(mCurrentYear, mCurrentMonth - 1, mCurrentDayOfMonth, mCurrentHour, mCurrentMinute, mCurrentType == TYPE_SECOND ? mCurrentSecond : 0));
        }
        dismiss();
    }

    /**
     * Seconds and milliseconds keep the values of the current clock, unlike the six-argument
     * overload.
     */
    private long getMS(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    private long getMS(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        // Zeroing milliseconds gives a whole-second result, so the same picked fields always map
        // to the same value.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        dismiss();
    }

    /**
     * initView reads the title, so set it before the view is created or before calling
     * setTime(long).
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnDatePickerListener(TimePickerListener datePickerListener) {
        this.mDatePickerListener = datePickerListener;
    }


    @SuppressWarnings("unchecked")
    private void initData() {
        // The year wheel covers the current year and the next nine (ten entries), so no earlier
        // year can be picked.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = calendar.get(Calendar.YEAR);
        this.mMaxYear = currentYear;
        this.mMaxMonth = calendar.get(Calendar.MONTH) + 1;
        this.mMaxDay = calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = currentYear; i <= currentYear + 9; i++) {
            mYearList.add(i);
        }
        for (int monthStrResId : monthStrResIdArr) {
            // getString needs the fragment to be attached, which holds because this runs from
            // onViewCreated.
            mMonthList.add(getString(monthStrResId));
        }
        for (int i = 1; i <= 31; i++) {
            mDayList.add(i);
        }
        for (int i = 0; i <= 23; i++) {
            mHourList.add(i);
        }
        for (int i = 0; i <= 59; i++) {
            mMinuteList.add(i);
        }
        if (mCurrentType == TYPE_SECOND) {
            for (int i = 0; i <= 59; i++) {
                mSecondList.add(i);
            }
        }

        // A positive timestamp wins; otherwise the default fields are copied in as given, with the
        // month already 1–12.
        if (mCurrentDateMS > 0) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(mCurrentDateMS);
            setTime(c);
        } else {
            mCurrentYear = mDefaultYear;
            mCurrentMonth = mDefaultMonth;
            mCurrentDayOfMonth = mDefaultDay;
            mCurrentHour = mDefaultHour;
            mCurrentMinute = mDefaultMinute;
            if (mCurrentType == TYPE_SECOND) {
                mCurrentSecond = mDefaultSecond;
            }
        }
    }

    private void setTime(Calendar calendar) {
        mCurrentYear = calendar.get(Calendar.YEAR);
        // Converts Calendar's 0-based month to the 1–12 form used by the month wheel and
        // clickFinish.
        mCurrentMonth = calendar.get(Calendar.MONTH) + 1;
        mCurrentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        mCurrentHour = calendar.get(Calendar.HOUR_OF_DAY);
        mCurrentMinute = calendar.get(Calendar.MINUTE);
        if (mCurrentType == TYPE_SECOND) {
            mCurrentSecond = calendar.get(Calendar.SECOND);
        }
    }

    /**
     * Updates the selection and rebuilds every wheel through initView, so call it only after the
     * view is bound; until then tvTitle and the wheels are null.
     */
    public void setTime(long timeMS) {
        mCurrentDateMS = timeMS;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mCurrentDateMS);
        setTime(c);
        initView();
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        tvTitle.setText(title);

        mYearAdapter = new DatePickerAdapter("年");
        mYearAdapter.setData(mYearList);
        mRecyclerYear.setAdapter(mYearAdapter);
        // A year change must rebuild the day list because leap years change February: with month 2
        // selected, moving from a leap year to a non-leap one shrinks the list from 29 to 28 days.
        mRecyclerYear.setOnScrollSelectedListener(new WheelRecyclerView.OnScrollSelectListener() {
            @Override
            public void OnScrollSelected(int position) {
                mCurrentYear = mYearList.get(position);
                ArrayList<String> newMonthList = getMonthListByYear(mCurrentYear);
                // getMonthListByYear returns the same list, so this lookup maps mCurrentMonth back
                // to itself.
                mCurrentMonth = getIndexByValue(newMonthList, mMonthList.get(mCurrentMonth - 1)) + 1;
                mMonthAdapter.setData(newMonthList);
                ArrayList<Integer> dayList = getDayListByYear(mCurrentYear, mCurrentMonth);
                // Keeps the day if the new list still has it; otherwise getIndexByValue returns 0
                // and the day resets to 1, for example day 29 of month 2 in a non-leap year.
                mCurrentDayOfMonth = dayList.get(getIndexByValue(dayList, mCurrentDayOfMonth));
                mDayAdapter.setData(dayList);
            }
        });
        mRecyclerYear.moveToPosition(getIndexByValue(mYearList, mCurrentYear));

        ArrayList<String> monthList = getMonthListByYear(mCurrentYear);
        mMonthAdapter = new DatePickerAdapter("");
        mMonthAdapter.setData(getMonthListByYear(mCurrentYear));
        mRecyclerMonth.setAdapter(mMonthAdapter);
        mRecyclerMonth.setOnScrollSelectedListener(new WheelRecyclerView.OnScrollSelectListener() {
            @Override
            public void OnScrollSelected(int position) {
                // Wheel positions are 0-based, so position 0 stores month 1.
                mCurrentMonth = position + 1;
                ArrayList<Integer> dayList = getDayListByYear(mCurrentYear, mCurrentMonth);
                // The day is kept or reset to 1 the same way as in the year listener.
                mCurrentDayOfMonth = dayList.get(getIndexByValue(dayList, mCurrentDayOfMonth));
                mDayAdapter.setData(dayList);
            }
        });
        // The lookup uses the month name at mCurrentMonth - 1, so mCurrentMonth must be 1–12 here.
        mRecyclerMonth.moveToPosition(getIndexByValue(monthList, mMonthList.get(mCurrentMonth - 1)));

        ArrayList<Integer> days = getDayListByYear(mCurrentYear, mCurrentMonth);
        mDayAdapter = new DatePickerAdapter("日");
        mDayAdapter.setData(days);
        mRecyclerDay.setAdapter(mDayAdapter);
        mRecyclerDay.setOnScrollSelectedListener(new WheelRecyclerView.OnScrollSelectListener() {
            @Override
            public void OnScrollSelected(int position) {
                // Reading the full mDayList is correct because every day list is a prefix of it
                // starting at 1, so positions line up.
                mCurrentDayOfMonth = mDayList.get(position);
            }
        });
        mRecyclerDay.moveToPosition(getIndexByValue(days, mCurrentDayOfMonth));

        mHourAdapter = new DatePickerAdapter("");
        mHourAdapter.setData(mHourList);
        mRecyclerHour.setAdapter(mHourAdapter);
        mRecyclerHour.setOnScrollSelectedListener(new WheelRecyclerView.OnScrollSelectListener() {
            @Override
            public void OnScrollSelected(int position) {
                mCurrentHour = mHourList.get(position);
            }
        });
        mRecyclerHour.moveToPosition(getIndexByValue(mHourList, mCurrentHour));

        mMinuteAdapter = new DatePickerAdapter("");
        mMinuteAdapter.setData(mMinuteList);
        mRecyclerMinute.setAdapter(mMinuteAdapter);
        mRecyclerMinute.setOnScrollSelectedListener(new WheelRecyclerView.OnScrollSelectListener() {
            @Override
            public void OnScrollSelected(int position) {
                mCurrentMinute = mMinuteList.get(position);
            }
        });
        mRecyclerMinute.moveToPosition(getIndexByValue(mMinuteList, mCurrentMinute));

        if (mCurrentType == TYPE_SECOND) {
            mRecyclerSecond.setVisibility(View.VISIBLE);
            mSecondAdapter = new DatePickerAdapter("");
            mSecondAdapter.setData(mSecondList);
            mRecyclerSecond.setAdapter(mSecondAdapter);
            mRecyclerSecond.setOnScrollSelectedListener(new WheelRecyclerView.OnScrollSelectListener() {
                @Override
                public void OnScrollSelected(int position) {
                    mCurrentSecond = mSecondList.get(position);
                }
            });
            mRecyclerSecond.moveToPosition(getIndexByValue(mSecondList, mCurrentSecond));
        }

        // A tap on the root view, outside any child that handles its own clicks, closes the dialog
        // without calling the listener.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Wheel adapter that shows each value followed by a unit suffix; once it holds data, later
     * lists are applied as DiffUtil updates instead of a full refresh. It is used raw, hence the
     * unchecked suppressions.
     */
    private class DatePickerAdapter<T> extends RecyclerView.Adapter<DatePickerViewHolder> {

        private ArrayList<T> mDataList;
        private String mUnit;
        private DayDiffCallback mDiffCallback;

        public DatePickerAdapter(String unit) {
            mUnit = unit;
            mDiffCallback = new DayDiffCallback();
        }

        /**
         * Uses equals for both item identity and content, which fits plain Integer and String
         * values; a null list counts as size 0.
         */
        private class DayDiffCallback<T> extends DiffUtil.Callback {

            private List<T> mOldList;
            private List<T> mNewList;

            public void setData(List<T> oldList, List<T> newList) {
                this.mOldList = oldList;
                this.mNewList = newList;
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

        public void setData(ArrayList<T> list) {
            // The first non-empty list has nothing to diff against, so it goes through
            // notifyDataSetChanged; later lists are diffed with move detection on.
            if (mDataList != null && mDataList.size() != 0) {
                mDiffCallback.setData(mDataList, list);
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(mDiffCallback, true);
                // 保存副本，避免下次比较时新旧列表为同一引用
                this.mDataList = (ArrayList<T>) list.clone();
                // mDataList is replaced before dispatching, so any bind caused by these updates
                // reads the new values.
                diffResult.dispatchUpdatesTo(this);
            } else {
                this.mDataList = (ArrayList<T>) list.clone();
                notifyDataSetChanged();
            }
        }

        @NonNull
        @Override
        public DatePickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the fragment's context, so the fragment must be attached when rows are
            // created.
            return new DatePickerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.niko_item_date_picker, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DatePickerViewHolder holder, int position) {
            // Value and unit are joined as text: 5 with unit 日 shows 5日, and an empty unit shows
            // the value alone.
            holder.mTextView.setText(String.valueOf(mDataList.get(position)) + mUnit);
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }
    }

    private static class DatePickerViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public DatePickerViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must itself be a TextView, or this cast throws
            // ClassCastException.
            mTextView = (TextView) itemView;
        }
    }

    /**
     * 点击"确定"时间回调
     */
    public interface TimePickerListener {
        /**
         * ms comes from Calendar in the default time zone, with milliseconds zeroed.
         */
        void OnTimePicked(long ms);
    }
}
