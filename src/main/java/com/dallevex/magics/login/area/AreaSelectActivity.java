/*
 * Lets the user pick a country or area and returns its phone code to the caller. On create it
 * reads entries from country_area.json on the sub handler, sorts them by English name, then passes
 * them to the adapter on the main handler. The full sorted list in mBeans stays the source for
 * search: typed text filters it into the adapter, and clearing the text restores it. A letter side
 * bar jumps to the first entry with the touched letter and shows a floating letter bubble while
 * touched. Choosing a row sets RESULT_OK with the code under KEY_CODE and finishes.
 */
package com.dallevex.magics.login.area;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magice.util.DensityUtil;
import com.dallevex.magice.util.FileUtils;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.commonui.CommonSideBar;
import com.dallevex.magics.commonui.search.CustomEditText;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.login.R;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public class AreaSelectActivity extends BaseActivity implements AreaCodeAdapter.AreaItemSelectListener,
        CustomEditText.IEditStatus {
    private static final String TAG = "AreaSelectActivity";
    public static final int REQUEST_SELECT_AREA = 100;
    /**
     * Result extra key under which the chosen phone code is returned.
     */
    public static final String KEY_CODE = "key_code";

    RecyclerView mRecycleView;

    AreaCodeAdapter mCodeAdapter;

    /**
     * Full sorted list; the adapter shows either this list or a filtered subset of it.
     */
    private ArrayList<AreaBean> mBeans = new ArrayList<>();

    CommonSideBar.OnTouchingLetterChangedListener mLetterListener;
    CommonSideBar.OnTouchingListener mTouchListener;
    RelativeLayout mListLayout;
    CommonSideBar commonSideBar;
    RelativeLayout mBubbleLayout;
    TextView mLetter;

    TextView mBack;

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_select_activity);
        // Views must be bound before initData, which registers listeners on commonSideBar.
        initView();
        initData();
    }

    CustomEditText customEditText;
    private void initView() {
        mRecycleView = findViewById(R.id.area_list);
        mListLayout = findViewById(R.id.list_layout);
        commonSideBar = findViewById(R.id.area_slidebar);
        customEditText = findViewById(R.id.search_widget);
        // Padding between the text and its compound drawable, in pixels.
        customEditText.setCompoundDrawablePadding(10);
        // Registers this activity as the IEditStatus callback; its afterTextChanged drives the
        // search filter.
        customEditText.setEditStatus(this);
        mBack = findViewById(R.id.finish);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // Parsing and sorting are posted to the sub handler. The result comes back through the
        // main handler, so mBeans and the adapter are only changed there.
        RuntimeInfo.getSubHandler().post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "init data start!");
                final ArrayList<AreaBean> data = new ArrayList<>();
                try {
                    JSONArray jsonArray = FileUtils.getJSONArray("country_area.json", AreaSelectActivity.this);
                    // A null or empty array leaves data empty, and the list then shows no rows.
                    if(jsonArray != null && jsonArray.length() > 0) {
                        for(int i = 0; i < jsonArray.length(); i++) {
                            AreaBean areaBean = new AreaBean();
                            // optString gives an empty string for a missing key, so the names and
                            // the code are never null.
                            areaBean.cnName = jsonArray.optJSONObject(i).optString("chinese_name");
                            areaBean.enName = jsonArray.optJSONObject(i).optString("english_name");
                            // The first letter of the English name is the index letter for headers
                            // and side-bar jumps. An empty English name throws here, and the catch
                            // below then ends the loop, keeping the entries read so far.
                            areaBean.firstSpell = areaBean.enName.substring(0, 1);
                            areaBean.code = jsonArray.optJSONObject(i).optString("phone_code");
                            data.add(areaBean);
                        }
                    }
                } catch (Exception e) {
                    // Failures are only printed; the entries parsed before the failure are still
                    // sorted and shown.
                    e.printStackTrace();
                }

                // Sorting by English name groups entries by first letter, which the row headers
                // and the side-bar scan depend on.
                Collections.sort(data, new AreaBean.ComparatorPY());
                KLog.info(TAG, "init data end!");
                RuntimeInfo.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        mBeans.clear();
                        mBeans.addAll(data);
                        updateListData();
                    }
                });
            }
        });
        // Listeners are set right away, before the data arrives; the letter listener ignores
        // touches until the adapter exists.
        setOnListeners();
    }

    private void updateListData() {
        // The adapter and layout manager are created on the first delivery of data and reused
        // after that.
        if(mCodeAdapter == null) {
            mCodeAdapter = new AreaCodeAdapter();
            mCodeAdapter.setItemSelectListener(this);
            mRecycleView.setAdapter(mCodeAdapter);
            mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        }
        mCodeAdapter.updateList(mBeans);
    }

    @Override
    public void onItemClick(AreaBean item) {
        Intent intent = new Intent();
        // The code is returned without the '+' shown in the list.
        intent.putExtra(KEY_CODE, item.code);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void setOnListeners() {
        mLetterListener = new CommonSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if(mCodeAdapter == null) {
                    return;
                }
                // Scans the rows shown now, filtered or not, and scrolls to the first one whose
                // first letter matches the touched letter in any case. If nothing matches, the
                // list stays where it is.
                ArrayList<AreaBean> tempList = mCodeAdapter.getAreaBeans();
                int size = tempList.size();
                if(size > 0) {
                    for(int i = 0; i < size; i++) {
                        if(tempList.get(i).firstSpell.compareToIgnoreCase(s) == 0) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager)
                                    mRecycleView.getLayoutManager();
                            if(layoutManager != null) {
                                // An offset of 0 puts the matched row at the top instead of just
                                // bringing it into view.
                                layoutManager.scrollToPositionWithOffset(i, 0);
                            } else {
                                mRecycleView.scrollToPosition(i);
                            }
                            break;
                        }
                    }
                }
            }
        };

        mTouchListener = new CommonSideBar.OnTouchingListener() {
            @Override
            public void onTouchChange(boolean touching, int offset, String position) {
                updateBubbleLayout(touching, offset, position);
            }
        };
        commonSideBar.setOnTouchingLetterChangedListener(mLetterListener);
        commonSideBar.setOnTouchingListener(mTouchListener);
    }

    /**
     * Creates the letter bubble on the first touch and adds it to the left of the side bar; later
     * calls only move it and update its letter. Its top is the touch offset plus the side bar's
     * top margin. For example, a margin of 20 px and an offset of 150 px put the bubble's top at
     * 170 px.
     */
    private void updateBubbleLayout(boolean touching, int offset, String position) {
        if(mBubbleLayout == null) {
            mBubbleLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.area_select_label,
                    null);
            mLetter = mBubbleLayout.findViewById(R.id.letter);
            mLetter.setText(position);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.LEFT_OF, R.id.area_slidebar);
            // 8 dp gap between the bubble and the side bar, converted to pixels.
            params.rightMargin = DensityUtil.dip2px(this, 8.0F);
            params.topMargin = offset + ((RelativeLayout.LayoutParams) commonSideBar.getLayoutParams()).topMargin;
            mBubbleLayout.setLayoutParams(params);
            mListLayout.addView(mBubbleLayout);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBubbleLayout.getLayoutParams();
            params.topMargin = offset + ((RelativeLayout.LayoutParams) commonSideBar.getLayoutParams()).topMargin;
            mBubbleLayout.setLayoutParams(params);
            mLetter.setText(position);
        }

        // The bubble is hidden rather than removed when the touch ends, so the same view is reused
        // on the next touch.
        mBubbleLayout.setVisibility(touching ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Search text is trimmed, so blank input such as "  " restores the full list.
        if(!"".equals(s.toString().trim())) {
            filterContacts(s.toString().trim());
        } else if(mCodeAdapter != null) {
            mCodeAdapter.updateList(mBeans);
        }
    }

    @Override
    public void clear() {

    }

    @Override
    public void status(boolean b) {

    }

    /**
     * Keeps entries whose English name, phone code or Chinese name contains the key, ignoring
     * case. For example, "an" matches "Japan" and "France", and "86" matches any code containing
     * 86. Filtering leaves mBeans unchanged, which lets a cleared search restore every entry.
     */
    private void filterContacts(String searchKey) {
        ArrayList<AreaBean> filterAreaBeans = new ArrayList<>();
        for(int i = 0; i < mBeans.size(); i++) {
            AreaBean bean = mBeans.get(i);
            if(isStrInString(bean.enName, searchKey) || isStrInString(bean.code, searchKey)
                    || isStrInString(mBeans.get(i).cnName, searchKey)) {
                filterAreaBeans.add(bean);
            }
        }

        if(mCodeAdapter != null) {
            mCodeAdapter.updateList(filterAreaBeans);
        }
    }

    /**
     * Tests for a substring by upper-casing both sides. Both arguments must be non-null, and an
     * empty dest matches any src.
     */
    public boolean isStrInString(String src, String dest) {
        return src.toUpperCase().contains(dest.toUpperCase());
    }
}
