/*
 * Search screen: the user types a keyword and presses the keyboard's search action, which asks
 * SubscribeSearchViewMode for results. The view model's LiveData list feeds
 * SubScribeSearchAdapter, and its remembered key lets pull-up load-more repeat the same search
 * from the next position. The view model calls back through onResult with the next position, a
 * success flag and the request mode, and the activity ends the matching refresh or load-more
 * animation there. The scrollToTop flag links a new keyword search to the next list update, so
 * only that update jumps to the top.
 */
package com.dallevex.magics.homepage.feature.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.UIUtils;
import com.dallevex.magics.commonui.search.CustomEditText;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.core.view.data.RequestResultListener;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.R2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 按关键字搜索频道及直播任务的界面
 */
public class SubscribeSearchActivity extends BaseActivity implements
        View.OnClickListener, OnRefreshListener, OnLoadMoreListener, RequestResultListener {

    /**
     * Request modes passed to the view model and echoed back in onResult: MODE_SEARCH for a new
     * keyword, MODE_REFRESH for pull-down and MODE_LOAD for pull-up paging; onResult only reacts
     * to the last two.
     */
    public static final int MODE_SEARCH = 0;
    public static final int MODE_REFRESH = 1;
    public static final int MODE_LOAD = 2;

    @BindView(R2.id.search_widget)
    CustomEditText mSearchWidget;
    @BindView(R2.id.search_btn)
    TextView mCancel;
    @BindView(R2.id.searchListView)
    RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    SubScribeSearchAdapter searchAdapter;

    /**
     * Last keyword the view model searched with, mirrored from its LiveData; load-more reuses it,
     * so it pages the submitted search even if the text box was edited since.
     */
    String requestKey;

    SubscribeSearchViewMode searchViewMode;

    // 新的搜索结果到达后是否滚动回顶部
    boolean scrollToTop = false;

    public static void startSubscribeSearchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SubscribeSearchActivity.class));
    }

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribe_search_layout);
        initUI();
    }

    private void initUI() {
        ButterKnife.bind(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // 首次启动不需要加载刷新及加载
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        mSearchWidget.setInputType(InputType.TYPE_CLASS_TEXT);
        mSearchWidget.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchWidget.setCompoundDrawablePadding(10);
        mSearchWidget.setFocusableInTouchMode(true);
        mSearchWidget.postDelayed(new Runnable() {
            @Override
            public void run() {
                setInputEditFocused(true);
            }
        }, 200);

        setInputEditFocused(true);
        // Only the keyboard's search action starts a query; returning false for other actions
        // leaves them to default handling. scrollToTop is set before the request so the resulting
        // list update resets the scroll.
        mSearchWidget.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                scrollToTop = true;
                requestSearch(MODE_SEARCH);
                setInputEditFocused(false);
                return true;
            }
            return false;
        });
        mCancel.setOnClickListener((view) -> finish());
        searchAdapter = new SubScribeSearchAdapter(this);
        recyclerView.setAdapter(searchAdapter);

        // The view model is scoped to this activity; init must run before any search because it
        // loads the user id sent with each request.
        searchViewMode = new ViewModelProvider(this).get(SubscribeSearchViewMode.class);
        searchViewMode.setResultListener(this);
        searchViewMode.init();
        // A null value is ignored. When the list holds only the empty placeholder, refresh and
        // load-more are both disabled, so paging is offered only after a search found something.
        searchViewMode.getSearchList().observe(this, searchItems -> {
            if (searchItems != null) {
                // 刷新及加载列表，空的时候不需要
                refreshLayout.setEnableLoadMore(!SubscribeSearchItem.isEmpty(searchItems));
                refreshLayout.setEnableRefresh(!SubscribeSearchItem.isEmpty(searchItems));
                searchAdapter.refresh(searchItems);
                if (scrollToTop) {
                    recyclerView.scrollToPosition(0);
                    scrollToTop = false;
                }
            }
        });
        searchViewMode.getRequestKey().observe(this, requestKey -> {
            if (requestKey != null) {
                this.requestKey = requestKey;
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCommonResult(@NonNull String type, boolean isEventIn) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        setInputEditFocused(false);
        requestSearch(MODE_REFRESH);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        setInputEditFocused(false);
        requestForLoadMore();
    }

    /**
     * Called from the view model's network callback, so the work is posted to the main handler
     * before touching the layout. A pos of -1 marks the end of data; MODE_SEARCH results change no
     * refresh state.
     */
    @Override
    public void onResult(int pos, boolean success, int requestMode) {
        searchViewMode.getMainHandler().post(() -> {
            if (requestMode == MODE_REFRESH) {
                refreshLayout.finishRefresh(success);
                if (pos == -1) {
                    refreshLayout.finishRefreshWithNoMoreData();
                }
            } else if (requestMode == MODE_LOAD) {
                refreshLayout.finishLoadMore(success);
                if (pos == -1) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Reads the current text box, not requestKey. An empty keyword shows a toast and, for a
     * pull-down refresh, reports pos -1 with success so the spinner stops and shows no more data.
     * Otherwise the position is reset to 0 so the view model starts from the first page and
     * replaces the list instead of appending to it.
     */
    private void requestSearch(int requestMode) {
        String keyword = (mSearchWidget.getText() != null) ? mSearchWidget.getText().toString() : null;
        // 拦截输入为空
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showToast("请输入搜索内容");
            if (requestMode == MODE_REFRESH) {
                onResult(-1,true, requestMode);
            }
            return;
        }
        // 每次搜索需要重置下标
        searchViewMode.iPos.setValue(0);
        searchViewMode.getTaskByKeyWord(keyword, requestMode);
    }

    private void requestForLoadMore() {
        // A null position counts as -1, the same as no more data.
        int pos = (searchViewMode.iPos.getValue() != null) ? searchViewMode.iPos.getValue() : -1;
        // 没有搜索关键字或下标是-1 时提示没有更多
        if (!TextUtils.isEmpty(requestKey) && pos != -1) {
            searchViewMode.getTaskByKeyWord(requestKey, MODE_LOAD);
        } else {
            // No request is sent on this branch, so no onResult will follow; the footer is closed
            // here directly or it would keep spinning.
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * true focuses the box and shows the keyboard; false hides the keyboard before clearing focus.
     */
    private void setInputEditFocused(boolean focused) {
        if (focused) {
            mSearchWidget.requestFocus();
            UIUtils.showKeyBoard(mSearchWidget);
        } else {
            UIUtils.hideKeyboard(mSearchWidget);
            mSearchWidget.clearFocus();
        }
    }
}
