/*
 * Screen that lists WatchHistory entries from a HistoryNewViewMode in a two-column grid, with
 * pull-to-refresh, load-more paging and an edit mode for selecting and deleting entries. Swipe
 * gestures call refreshData or loadMore on the view model. Its LiveData list is pushed into
 * HistoryNewAdapter, and onResult ends the matching refresh or load animation, keyed by
 * MODE_REFRESH or MODE_LOAD. The mEditMode LiveData is shared state: the manager button toggles
 * it, and its observer switches the adapter, the bottom bar and the gestures. A confirmed delete
 * only sets hasOperate, and the list is reloaded the next time edit mode changes.
 */
package com.dallevex.magics.homepage.feature.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.core.view.data.RequestResultListener;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.core.model.VideoType;
import com.dallevex.magics.homepage.core.model.WatchHistory;
import com.dallevex.magics.homepage.feature.base.BaseMVUtils;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class WatchHistoryNewActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener, RequestResultListener, HistoryNewAdapter.HistoryItemListener {

    /**
     * Request ids passed to the view model and echoed back in onResult, which uses them to tell a
     * refresh from a page load.
     */
    public static final int MODE_REFRESH = 1;
    public static final int MODE_LOAD = 2;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.liveList)
    RecyclerView recyclerView;

    @BindView(R.id.backButton)
    Button backButton;

    @BindView(R.id.manager)
    TextView manager;

    @BindView(R.id.bottom_control)
    RelativeLayout controlLayout;

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    @BindView(R.id.delete_history)
    TextView deleteHistory;

    private HistoryNewAdapter historyAdapter;
    private HistoryNewViewMode viewMode;

    /**
     * Set when the server confirms a delete. The edit-mode observer consumes it to trigger a
     * single refresh, so deleted rows reload on the next edit-mode change, such as tapping done.
     */
    private boolean hasOperate = false;


    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }

    /**
     * Starts the screen with no extras; a non-Activity context would need FLAG_ACTIVITY_NEW_TASK
     * for startActivity to succeed.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, WatchHistoryNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_watch_history);
        // Binding must follow setContentView so the annotated fields resolve; both init methods
        // read those fields.
        ButterKnife.bind(this);

        // initDataMode must run before initUI, because initUI registers observers on viewMode and
        // historyAdapter, which initDataMode creates.
        initDataMode();
        initUI();
    }

    private void initDataMode() {
        viewMode = new ViewModelProvider(this).get(HistoryNewViewMode.class);

        historyAdapter  = new HistoryNewAdapter();
        historyAdapter.setListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Any row whose item is not a WatchHistory spans both columns, and WatchHistory entries
        // take one column each. For example, a tips item at position 0 fills its row alone, and
        // the entries after it pair up two per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (historyAdapter.getItem(i) instanceof WatchHistory) {
                    return 1;
                }
                return 2;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(historyAdapter);
    }

    private void initUI() {
        viewMode.setResultListener(this);
        // Each new list replaces the adapter contents. Gestures are then enabled only when the
        // list holds real entries and the screen is not in edit mode.
        viewMode.getHistoryList().observe(this, historyNews -> {
            if ( historyNews != null ) {
                // When isTipsItem reports the list as a tip, refresh, load-more and the manager
                // button are all disabled.
                boolean isEmptyTip = BaseMVUtils.isTipsItem(historyNews);
                historyAdapter.updateData(historyNews);

                // A null LiveData value counts as not editing, which also avoids unboxing null.
                boolean isEdit = viewMode.mEditMode.getValue() != null && viewMode.mEditMode.getValue();
                refreshLayout.setEnableLoadMore(!isEmptyTip && !isEdit);
                refreshLayout.setEnableRefresh(!isEmptyTip && !isEdit);
                // While editing, the manager button is left clickable so the user can still leave
                // edit mode, even if the list has just become a tip.
                if ( !isEdit ) {
                    manager.setClickable(!isEmptyTip);
                }

                // A list that arrives during edit mode clears the select-all box and gives the
                // delete button its grey background through onEmpty(true).
                if ( isEdit ) {
                    checkBox.setChecked(false);
                    onEmpty(true);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        // Posting defers the first automatic refresh until the view's queue runs. autoRefresh then
        // calls onRefresh, which requests the first page.
        refreshLayout.post(() -> {
            refreshLayout.autoRefresh();
        });

        backButton.setOnClickListener(view -> {
            finish();
        });

        // Flips mEditMode, treating null as false, and labels the button with what the next tap
        // will do: history_done while editing, history_manager otherwise.
        manager.setOnClickListener(view -> {
            boolean isEditMode = viewMode.mEditMode.getValue() != null && viewMode.mEditMode.getValue();
            viewMode.mEditMode.setValue(!isEditMode);
            manager.setText(isEditMode ? getText(R.string.history_manager) : getText(R.string.history_done));
        });


        viewMode.mEditMode.observe(this, isEditMode -> {
            historyAdapter.setEditMode(isEditMode);

            controlLayout.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

            refreshLayout.setEnableLoadMore( !isEditMode);
            refreshLayout.setEnableRefresh( !isEditMode);

            if ( isEditMode ) {
                checkBox.setChecked(false);
                deleteHistory.setBackground(getResources().getDrawable(R.drawable.textview_gradient_gray));
            }

            // A successful delete since the last toggle forces one refresh here. The flag is
            // cleared first so the reload happens once per delete.
            if ( hasOperate ) {
                hasOperate = false;
                refreshLayout.autoRefresh();
            }
        });

        checkBox.setOnClickListener(view -> {
            if ( checkBox.isChecked() ) {
                historyAdapter.selectAll(true);
            } else {
                historyAdapter.selectAll(false);
            }
        });

        deleteHistory.setOnClickListener(view -> {
            // Nothing is sent when no entry is selected. The server's answer comes back through
            // onCommonResult.
            ArrayList<WatchHistory> watchHistories = historyAdapter.getSelectHistory();
            if ( watchHistories.size() > 0 ) {
                viewMode.deleteUserWatchHistory(watchHistories);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewMode.refreshData(MODE_REFRESH);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewMode.loadMore(MODE_LOAD);
    }

    /**
     * Called with the request id that was given to the view model. A code of -1 marks the end of
     * the data, so the matching footer switches to no-more-data. The work is queued on viewMode's
     * main handler rather than run inline.
     */
    @Override
    public void onResult(int code, boolean isCache, int requestId) {

        viewMode.getMainHandler().post(() -> {
            if (requestId == MODE_REFRESH) {
                // isCache is passed as the success flag of finishRefresh and finishLoadMore.
                refreshLayout.finishRefresh(isCache);
                if (code == -1) {
                    refreshLayout.finishRefreshWithNoMoreData();
                }
            } else if (requestId == MODE_LOAD) {
                refreshLayout.finishLoadMore(isCache);
                if (code == -1) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void onCommonResult(String command, boolean isOk) {
        // Only a successful delete response matters here. It sets hasOperate so the edit-mode
        // observer reloads the list.
        if ( "LiveHistoryServant.DeleteUserWatchHistoryRsp".equals(command) && isOk ) {
            hasOperate = true;
        }
    }

    /**
     * Adapter callback that keeps the select-all box in step: true checks it, and false unchecks
     * it only if it is currently checked.
     */
    @Override
    public void onSelectAll(boolean inSelect) {
        boolean selectAll = checkBox.isChecked();
        if ( inSelect ) {
            checkBox.setChecked( true );
        } else if ( selectAll ) {
            checkBox.setChecked(false);
        }
    }

    /**
     * isEmpty true shows the grey delete background and false the gradient one. The list observer
     * calls it with true after each new list in edit mode.
     */
    @Override
    public void onEmpty(boolean isEmpty) {
        if ( isEmpty ) {
            deleteHistory.setBackground(getResources().getDrawable(R.drawable.textview_gradient_gray));
        } else {
            deleteHistory.setBackground(getResources().getDrawable(R.drawable.button_gradient1));
        }
    }

    @Override
    public void onItemClick(WatchHistory info) {
        if (info.getVideoType() == VideoType.LIVE || info.getVideoType() == VideoType.NONE) {
            ServiceCenter.getService(ILiveModule.class).toLiveRoom(this, info.getChannel().lChannelId, info.getTaskId(),
                    info.getAnchroInfo());
        } else if (info.getVideoType() == VideoType.PLACKBACK) {
            ServiceCenter.getService(ILiveModule.class).toReplayRoom(this, info.getChannel().lChannelId, info.getTaskId());
        }
    }
}
