/*
 * Shows one channel's live list with the host's avatar, nickname, company and introduction, all
 * taken from the intent extras that startLiveListChannelActivity writes. initUI checks those
 * extras, binds the views, wires the SmartRefreshLayout to a LiveListChannelDetailViewModel and
 * starts an automatic refresh. Pull-to-refresh and load-more go to the view model as MODE_REFRESH
 * or MODE_LOAD. The view model's observed list fills the adapter, and onResult closes the matching
 * refresh or load state. Tapping an item opens its stream through the ILiveModule service.
 */
package com.dallevex.magics.mint.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.duowan.Thor.GetUserInfoRsp;
import com.dallevex.live.R;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.core.view.data.RequestResultListener;
import com.dallevex.magics.live.api.ILiveModule;
import com.dallevex.magics.mint.data.LiveListChannelItem;
import com.dallevex.magics.mint.data.LiveListItem;
import com.dallevex.magics.mint.viewmode.LiveListChannelDetailViewModel;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveListChannelActivity extends BaseActivity implements  OnRefreshListener,
        OnLoadMoreListener ,RequestResultListener ,LiveListAdapter.LiveItemListener {

    /**
     * Intent extra keys shared by startLiveListChannelActivity, which writes them, and initUI,
     * which reads them back.
     */
    public static final String PARAM_CHANNEL = "param_channel";
    public static final String PARAM_USER = "param_user";
    public static final String PARAM_CHANNEL_NAME = "param_name";
    public static final String PARAM_COMP_NAME = "param_comp_name";
    public static final String PARAM_INTRODUCE = "param_introduce";
    public static final String TAG = "LiveListChannelActivity";

    /**
     * Mode codes sent with each data request; onResult compares its mode argument with them to
     * choose between finishing a refresh and finishing a load-more.
     */
    public static final int MODE_REFRESH = 1;
    public static final int MODE_LOAD = 2;
    LiveListAdapter mAdapter;
    /**
     * Host info read from the intent, kept so onClickItem can pass it on to the live stream
     * screen.
     */
    GetUserInfoRsp  userInfoRsp;

      LiveListChannelDetailViewModel viewModel;

    @BindView(R.id.finish)
    TextView mFinish;

    @BindView(R.id.title)
    TextView mChannelTitle;

    @BindView(R.id.liveList)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout layout;

    @BindView(R.id.anchor_avatar)
    CircleImageView mHeadView;

    @BindView(R.id.nick_name)
    TextView mNick;

    @BindView(R.id.company)
    TextView mCompany;

    @BindView(R.id.introduce_detail)
    TextView mIntroduce;

    /**
     * A channelId of 0, an empty name or a null userInfoRsp makes initUI close the screen at once;
     * the cast means GetUserInfoRsp must be Parcelable.
     */
    public static void startLiveListChannelActivity(Context context, long channelId,String name,
            String companyName ,String introduce, GetUserInfoRsp userInfoRsp){
        Intent intent = new Intent(context,LiveListChannelActivity.class);
        intent.putExtra(PARAM_CHANNEL, channelId);
        intent.putExtra(PARAM_CHANNEL_NAME, name);
        intent.putExtra(PARAM_COMP_NAME, companyName);
        intent.putExtra(PARAM_INTRODUCE, introduce);
        intent.putExtra(PARAM_USER, (Parcelable) userInfoRsp);
        context.startActivity(intent);
    }

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_list_more_layout);
        initUI();
    }

    private void initUI(){
        long channel =  getIntent().getLongExtra(PARAM_CHANNEL,0);
        String name =  getIntent().getStringExtra(PARAM_CHANNEL_NAME);
        String compName =  getIntent().getStringExtra(PARAM_COMP_NAME);
        String introduce =  getIntent().getStringExtra(PARAM_INTRODUCE);
        userInfoRsp = (GetUserInfoRsp) getIntent().getParcelableExtra(PARAM_USER);
        // Validation runs before ButterKnife.bind, so on bad input the screen shows a toast and
        // finishes without binding views or creating the view model.
        if (channel == 0 || TextUtils.isEmpty(name)|| userInfoRsp==null){
            ToastUtil.showToast("参数异常!");
            finish();
            return;
        }
        ButterKnife.bind(this);
        layout.setOnRefreshListener(this);
        layout.setOnLoadMoreListener(this);
        viewModel = new ViewModelProvider(this).get(LiveListChannelDetailViewModel.class);
        // The result listener is attached before the view model is initialised or asked for any
        // data.
        viewModel.setResultListener(this);
        viewModel.init(channel);
        mChannelTitle.setText(name);
        mNick.setText(userInfoRsp.sNick);
        mCompany.setText(compName);
        mIntroduce.setText(introduce);
        // Glide is called only for a non-empty avatar URL; otherwise the image view keeps what the
        // layout gives it.
        if (!TextUtils.isEmpty(userInfoRsp.sAvatarUrl)){
            Glide.with(mHeadView).load(userInfoRsp.sAvatarUrl).placeholder(R.drawable.default_avatar).into(mHeadView);
        }
        mFinish.setOnClickListener(v -> {
            finish();
        });
        // The adapter must exist before the observer below writes into it; a null list is ignored,
        // so the current rows stay.
        mAdapter = new LiveListAdapter();
        viewModel.getLiveList().observe(this, liveItems -> {
            if (liveItems !=null) {
                mAdapter.updateData(liveItems);
            }
        });
         GridLayoutManager layoutManager = new GridLayoutManager(this,2);
         // every item spans the whole row
         layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
             @Override
             public int getSpanSize(int position) {
               return 2;
             }
         });

        mAdapter.setOnClickListener(LiveListChannelActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Posting defers autoRefresh until the current setup has finished; autoRefresh then
        // triggers onRefresh, which requests data with MODE_REFRESH.
        layout.post(() -> {
            layout.autoRefresh();
        });
    }



    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.refreshData(MODE_REFRESH);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
            viewModel.loadMore(MODE_LOAD);
    }


    @Override
    public void onResult(int respCode, boolean current, int mode) {
        // Layout updates go through the view model's handler rather than the calling thread.
        // Example: respCode -1 with MODE_REFRESH ends the refresh with the given flag, then marks
        // that no more data exists; any other mode changes nothing.
        viewModel.getMainHandler().post(()->{
            if (mode == MODE_REFRESH) {
                layout.finishRefresh(current);
                if (respCode == -1){
                    layout.finishRefreshWithNoMoreData();
                }
            }else if (mode == MODE_LOAD){
                layout.finishLoadMore(current);
                if (respCode == -1){
                    layout.finishLoadMoreWithNoMoreData();
                }
            }
        });


    }

    @Override
    public void onClickItem(LiveListItem data) {
        // Opens the stream for the tapped item's taskInfo, passing along the host info from the
        // intent.
        ILiveModule liveModule = ServiceCenter.getService(ILiveModule.class);
        liveModule.toLiveStream(LiveListChannelActivity.this,data.taskInfo,userInfoRsp);
    }

    @Override
    public void onClickMore(LiveListChannelItem data) {

    }

    @Override
    public void onCommonResult(String action, boolean success) {

    }
}
