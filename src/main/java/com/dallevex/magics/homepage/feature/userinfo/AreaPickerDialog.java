/*
 * Shows a bottom dialog with two linked wheels, provinces and the cities of the chosen province,
 * filled from a LocationData passed in the arguments. onCreate reads the data and the start names,
 * initData finds the city list for the start province, and initView fills both wheels and scrolls
 * them to the start names. Scrolling the province wheel swaps the city list and selects its first
 * city, while scrolling the city wheel only updates mCity. Finish hands the current pair to the
 * listener and closes the dialog; cancel or a tap on the root view just closes it.
 */
package com.dallevex.magics.homepage.feature.userinfo;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.magics.commonui.R;
import com.dallevex.magics.core.view.BaseDialogFragment;
import com.dallevex.magics.widget.WheelRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerDialog extends BaseDialogFragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_KEY_DEFAULT_DATA = "DATA";
    private static final String EXTRA_KEY_DEFAULT_PROVINCE = "PROVINCE";
    private static final String EXTRA_KEY_DEFAULT_CITY = "CITY";

    @BindView(R.id.tv_finish)
    TextView mTvFinish;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R.id.recycler_province)
    WheelRecyclerView mRecyclerProvince;

    @BindView(R.id.recycler_city)
    WheelRecyclerView mRecyclerCity;

    /**
     * Currently selected names, rewritten by the wheel scroll callbacks and delivered on finish.
     */
    LocationData mLocationData;

    String mProvince;

    String mCity;

    /**
     * Cities of the selected province; the city wheel's indexes point into this list, so it must
     * be replaced together with the city adapter's data.
     */
    List<LocationData.City> mCurrentCitys;

    private PickerAdapter mProvinceAdapter;

    private PickerAdapter mCityAdapter;
    
    OnAreaPickerListener mOnAreaPickerListener;

    /**
     * Values travel in the arguments Bundle so they come back when the fragment is recreated; the
     * data must therefore be Serializable.
     */
    public static AreaPickerDialog newInstance(LocationData data, String province, String city) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY_DEFAULT_DATA, data);
        bundle.putString(EXTRA_KEY_DEFAULT_PROVINCE, province);
        bundle.putString(EXTRA_KEY_DEFAULT_CITY, city);
        AreaPickerDialog dialog = new AreaPickerDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom);

        mLocationData = (LocationData) getArguments().getSerializable(EXTRA_KEY_DEFAULT_DATA);
        mProvince = getArguments().getString(EXTRA_KEY_DEFAULT_PROVINCE);
        mCity = getArguments().getString(EXTRA_KEY_DEFAULT_CITY);
        // A null or empty province selects the first province and its first city, overwriting any
        // city that was passed. This needs at least one province with at least one city, or get(0)
        // throws.
        if (TextUtils.isEmpty(mProvince)) {
            mProvince = mLocationData.mProvinces.get(0).getName();
            mCity = mLocationData.mProvinces.get(0).mCities.get(0).getName();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pins the window to the bottom at full width before the layout is inflated.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return inflater.inflate(com.dallevex.magics.homepage.R.layout.dialog_area_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initData();
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateView and makes the window fill the whole screen in both directions.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initData() {
        // Linear scan with no break, so if two provinces share a name the last one wins.
        for (LocationData.Province p : mLocationData.mProvinces) {
            if (p.getName().equals(mProvince)) {
                mCurrentCitys = p.mCities;
            }
        }
        // An unknown province falls back to the first province, matching where the wheel starts.
        if (mCurrentCitys == null) {
            mProvince = mLocationData.mProvinces.get(0).getName();
            mCurrentCitys = mLocationData.mProvinces.get(0).mCities;
            mCity = mCurrentCitys.get(0).getName();
        }
    }

    public void setOnAreaPickerListener(OnAreaPickerListener l) {
        mOnAreaPickerListener = l;
    }

    @OnClick(R.id.tv_finish)
    public void clickFinish() {
        // Reads the listener into a local before the null check; the dialog is dismissed whether
        // or not a listener is set.
        OnAreaPickerListener l = mOnAreaPickerListener;
        if (l != null) {
            l.OnAreaPicker(mProvince, mCity);
        }
        dismiss();
    }
    

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        dismiss();
    }

    /**
     * The province callback writes into mCityAdapter, so the city adapter must exist before any
     * province scroll is reported.
     */
    private void initView() {
        mProvinceAdapter = new PickerAdapter("");
        mProvinceAdapter.setData(mLocationData.mProvinces);
        mRecyclerProvince.setAdapter(mProvinceAdapter);
        mRecyclerProvince.setOnScrollSelectedListener(new WheelRecyclerView.OnScrollSelectListener() {
            @Override
            public void OnScrollSelected(int index) {
                // Changing province resets the city to the first one, e.g. selecting index 2 sets
                // mCurrentCitys to province 2's cities and mCity to the first of them.
                mProvince = mLocationData.mProvinces.get(index).mName;
                mCurrentCitys = mLocationData.mProvinces.get(index).mCities;
                mCity = mCurrentCitys.get(0).getName();
                mCityAdapter.setData(mLocationData.mProvinces.get(index).mCities);
            }
        });
        // getIndexByValue returns 0 for a name it does not find, so the wheel then starts at the
        // first entry.
        mRecyclerProvince.moveToPosition(getIndexByValue(mLocationData.mProvinces, mProvince));

        mCityAdapter = new PickerAdapter("");
        mCityAdapter.setData(mCurrentCitys);
        mRecyclerCity.setAdapter(mCityAdapter);
        mRecyclerCity.setOnScrollSelectedListener(new WheelRecyclerView.OnScrollSelectListener() {
            @Override
            public void OnScrollSelected(int index) {
                mCity = mCurrentCitys.get(index).mName;
            }
        });
        mRecyclerCity.moveToPosition(getIndexByValue(mCurrentCitys, mCity));

        // A tap on the root view closes the dialog without calling the listener.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Returns the index of the first item whose name equals value, or 0 when nothing matches or
     * the list is empty. A null value never matches. For example, names [A, B, C] with "B" give 1.
     */
    private static <T extends LocationData.ILocation> int  getIndexByValue(List<T> list, String value) {
        for(int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(value)) {
                return i;
            }
        }
        return 0;
    }


    public interface OnAreaPickerListener {
        void OnAreaPicker(String province, String city);
    }
    
    /**
     * The inflated item view must itself be a TextView, because it is cast directly.
     */
    private class PickerViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        public PickerViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView;
        }
    }

    /**
     * Each row shows the item's name followed by mUnit; both adapters here pass an empty unit, so
     * only the names are shown.
     */
    private class PickerAdapter<T extends LocationData.ILocation> extends RecyclerView.Adapter<PickerViewHolder> {
        private ArrayList<T> mDataList = new ArrayList<>();
        private String mUnit;

        public PickerAdapter(String unit) {
            mUnit = unit;
        }


        /**
         * Copies the given items into the adapter's own list and redraws all rows.
         */
        public void setData(List<T> data) {
            mDataList.clear();
            mDataList.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public PickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PickerViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.niko_item_date_picker, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PickerViewHolder holder, int position) {
            holder.mTextView.setText(mDataList.get(position).getName() + mUnit);
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }

    }
}
