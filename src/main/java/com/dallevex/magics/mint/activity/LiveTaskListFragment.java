/*
 * Shows the logged-in user's profile and company, hosts a two-page pager kept in step with a tab
 * bar, and lets company managers create live tasks through a dialog. Each login value, the first
 * one read directly and each later one from the observer, starts two independent requests: the
 * company's channel list and the user's company list. The company list response fills the
 * per-company roles that set isManager and the choices in the company-switch popup. The channel
 * list response finds the default channel id. When there is no default channel, one is added only
 * for a manager, so isUserTypeInited and needAddLiveChannel let the two responses arrive in either
 * order. Choosing another company in the popup rebinds it, re-resolves the role and reloads
 * channels, and onCreateLive sends a task to the picked or default channel.
 */
package com.dallevex.magics.mint.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.duowan.Thor.AddLiveChannelReq;
import com.duowan.Thor.AddLiveChannelRsp;
import com.duowan.Thor.AddLiveTaskV2Req;
import com.duowan.Thor.AddLiveTaskV2Rsp;
import com.duowan.Thor.BindCompanyReq;
import com.duowan.Thor.BindCompanyRsp;
import com.duowan.Thor.Company;
import com.duowan.Thor.CompanyUser;
import com.duowan.Thor.GetCompanyListReq;
import com.duowan.Thor.GetCompanyListRsp;
import com.duowan.Thor.GetLiveChannelListReq;
import com.duowan.Thor.GetLiveChannelListRsp;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.LiveChannel;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.LiveManagerServant;
import com.duowan.Thor.api.LiveServant;
import com.duowan.Thor.api.UserServant;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dallevex.downloadmanager.util.ListUtils;
import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.magics.base.CompanyAdapter;
import com.dallevex.magics.commonui.ListViewAdaptWidth;
import com.dallevex.magics.core.view.BaseFragment;
import com.dallevex.magics.live.event.RefreshLiveListEvent;
import com.dallevex.magics.live.event.StartLiveEvent;
import com.dallevex.magics.live.widget.CreateLiveDialog;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.view.LiveLayoutIndicator;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CreateLiveDialog calls back into onCreateLive on this fragment when the user submits a new task.
 */
public class LiveTaskListFragment extends BaseFragment implements CreateLiveDialog.CreateLiveCallback {

    /**
     * Tag passed to every KLog call in this fragment.
     */
    private static final String TAG = "LiveTaskListActivity";
    public static final String EXTRA_USER_INFO = "extra_user_info";

    private View mRootView;

    @BindView(R.id.company)
    TextView mCompany;
    @BindView(R.id.create_live_text_view)
    TextView mCreateLiveTextView;
    @BindView(R.id.icon)
    CircleImageView mHead;
    @BindView(R.id.need_login_layout)
    View mNeedLoginLayout;
    @BindView(R.id.nick)
    TextView mNick;
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;
    /**
     * Supplies the tab entries that initUI puts into mTabLayout.
     */
    private LiveLayoutIndicator indicator = new LiveLayoutIndicator();
    @BindView(R.id.context_view_pager)
    ViewPager2 mContextViewPager;

    /**
     * Created with the fragment and used only for the delayed animation restore in onResume;
     * onDestroy clears its pending work.
     */
    private final Handler handler = new Handler();
    /**
     * Window animation put back on a showing dialog after resume; onStop sets the animation to 0.
     */
    private final int dialogAnim = R.style.BottomDialogAnimation_QuickOut;

    /**
     * Holds the most recently opened dialog so onResume and onStop can change its window
     * animation.
     */
    private CreateLiveDialog createLiveDialog;
    /**
     * Cached login value, replaced by the observer and reread in addLiveChannel and onCreateLive;
     * bindCompany reads the avatar URL from it.
     */
    private GetUserInfoRsp userInfoRsp;
    /** 企业列表数据 */
    private ArrayList<Company> mCompanyListData;
    /** 企业相关用户类型数据 */
    private ArrayList<CompanyUser> vCompanyUserList;
    /** 更换企业PopupWindow */
    private PopupWindow mCompanyPopupWindow;
    /** 更换企业自定义Adapter */
    private CompanyAdapter companyAdapter;
    /** 企业logo */
    @BindView(R.id.iv_company)
    ImageView mIvCompany;
    /** 企业切换 */
    @BindView(R.id.layout_company)
    LinearLayout mLayoutCompany;
    /** 频道列表 */
    private GetLiveChannelListRsp getLiveChannelListRsp;
    /** 默认频道ID */
    private long defaultChannelId = -1;
    /** 当前用户在当前企业是否为管理员 */
    private final AtomicBoolean isManager = new AtomicBoolean(false);
    /** 标记是否需要添加默认频道，等获取到vCompanyUserList中的用户身份后，根据身份决定是否增加默认频道 */
    private final AtomicBoolean needAddLiveChannel = new AtomicBoolean(false);
    /** 标记用户类型信息是否已经初始化，解决添加默认频道时机问题 */
    private final AtomicBoolean isUserTypeInited = new AtomicBoolean(false);

    /**
     * The order matters: initUI binds the views with ButterKnife, and initData then writes into
     * those views through showUserInfo.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attach false because the fragment manager adds the returned view to the
        // container.
        mRootView = inflater.inflate(R.layout.activity_live_list_layout, container, false);
        initUI();
        initData();
        return mRootView;
    }

    private void initData() {
        // Reads the current value at once so the header is filled before the first observer
        // callback.
        userInfoRsp = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().getValue();
        setUserInfo();

        ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().observe(getViewLifecycleOwner(), getUserInfoRsp -> {
            // The role belongs to the previous login value, so it is marked unknown; a missing
            // default channel found before the new company list arrives is then deferred instead
            // of decided with the old role.
            isUserTypeInited.set(false);
            userInfoRsp = getUserInfoRsp;
            setUserInfo();
        });
    }

    /**
     * Refreshes the header, then starts both requests when logged in; they run in parallel and
     * their responses can come back in any order.
     */
    private void setUserInfo() {
        showUserInfo();

        if (userInfoRsp != null && ServiceCenter.getService(ILoginModule.class).isLogin()) {
            getLiveChannelList(userInfoRsp.iCompanyId);
            getCompanyList();
        }
    }

    /**
     * Switches between the login prompt and the create button; when logged out the nick, company
     * and avatar keep whatever they showed before.
     */
    private void showUserInfo() {
        if (userInfoRsp != null && ServiceCenter.getService(ILoginModule.class).isLogin()) {
            // Nick and company name both pass through CommonUtils.limitLettersCount with a limit
            // of 14.
            mNick.setText(CommonUtils.limitLettersCount(userInfoRsp.sNick, 14));
            setCompanyName(userInfoRsp.sCompanyName);
            Glide.with(mHead)
                    .load(userInfoRsp.sAvatarUrl)
                    .placeholder(R.drawable.default_avatar)
                    .into(mHead);

            mNeedLoginLayout.setVisibility(View.GONE);
            mCreateLiveTextView.setVisibility(View.VISIBLE);
        } else {
            mNeedLoginLayout.setVisibility(View.VISIBLE);
            mCreateLiveTextView.setVisibility(View.GONE);
        }
    }

    private void setCompanyName(String sCompanyName) {
        mCompany.setText(CommonUtils.limitLettersCount(sCompanyName, 14));
    }

    /**
     * Binds views, wires the pager to the tabs, and loads the company logo as a circle crop.
     */
    private void initUI() {
        ButterKnife.bind(this, mRootView);

        indicator.setTabData(mTabLayout);

        // Position 0 builds LiveListFragment and every other position builds
        // LiveListChannelFragment; getItemCount limits positions to 0 and 1.
        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new LiveListFragment() : new LiveListChannelFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };
        mContextViewPager.setAdapter(pagerAdapter);
        // Asks the pager's parents not to intercept its touch events.
        mContextViewPager.requestDisallowInterceptTouchEvent(true);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab selection moves the pager and page change moves the tab; each side checks
                // the current position first so one change doesn't bounce back and forth.
                if (mContextViewPager.getCurrentItem() != position) {
                    mContextViewPager.setCurrentItem(position, true);
                }
            }

            @Override
            public void onTabReselect(int position) {}
        });

        mContextViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position != mTabLayout.getCurrentTab()) {
                    mTabLayout.setCurrentTab(position);
                }
            }
        });
        // Matches the tab bar to the pager's starting item, position 0.
        mTabLayout.setCurrentTab(0);

        // 加圆角
        Glide.with(this)
                .load(R.drawable.ic_zhunxin)
                .circleCrop()
                .placeholder(R.drawable.default_portrait)
                .into(mIvCompany);
    }

    /**
     * Needs an attached activity to start the login flow; otherwise the click does nothing.
     */
    @OnClick(R.id.login_button)
    public void onLogin() {
        if (getActivity() != null) {
            ServiceCenter.getService(ILoginModule.class).toLogin(getActivity());
        }
    }

    /**
     * Only managers get the dialog. Until the company list response sets isManager, every user
     * gets the no-permission toast. If the channel list has not been loaded, a manager's click
     * does nothing.
     */
    @OnClick(R.id.create_live_text_view)
    public void onCreateLiveButtonClicked() {
        ViewUtil.setClickInterval(mCreateLiveTextView);

        if (!isManager.get()) {
            ToastUtil.showToastCenter("您好，当前账号没有创建直播权限，请联系企业管理员创建直播任务或授权！");
            return;
        }
        if (getActivity() != null && getLiveChannelListRsp != null) {
            // A new dialog is built on each click with the latest channel list, replacing the
            // stored reference.
            createLiveDialog = new CreateLiveDialog(getActivity(), getLiveChannelListRsp, this);
            createLiveDialog.show();
        }
    }

    /**
     * 查询用户有权限的企业列表
     */
    public void getCompanyList() {
        // The request carries the UserId from the login module, whose iCompanyId a company switch
        // changes in place.
        UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();
        GetCompanyListReq req = new GetCompanyListReq();
        req.tId = userId;
        NS.get(LiveServant.class).getCompanyList(req).enqueue(new NSCallback<GetCompanyListRsp>() {
            @Override
            public void onResponse(@NonNull NSResponse<GetCompanyListRsp> response) {
                // The response is dropped if there is no login value any more; otherwise work
                // moves to the main thread because it touches views and the lists the popup reads.
                GetUserInfoRsp userInfoRsp = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().getValue();
                if (userInfoRsp == null) {
                    return;
                }
                RuntimeInfo.runOnMainThread(() -> {
                    GetCompanyListRsp getCompanyListRsp = response.getData();
                    KLog.info(TAG, "getCompanyList onResponse: " + getCompanyListRsp);
                    // The role is resolved for the company in the latest login value.
                    int iCompanyId = userInfoRsp.iCompanyId;
                    //设置用户类型信息
                    vCompanyUserList = getCompanyListRsp.vCompanyUserList;
                    getUserType(iCompanyId);

                    //设置企业列表
                    mCompanyListData = getCompanyListRsp.vCompanyList;
                    // The company switcher is hidden when the list is null or empty.
                    mLayoutCompany.setVisibility(ListUtils.isEmpty(mCompanyListData) ? View.GONE : View.VISIBLE);
                    // The adapter exists only after the popup was first opened; before that,
                    // showCompanyPopupWindow picks up the new list when it builds the adapter.
                    if (companyAdapter != null) {
                        companyAdapter.setListData(mCompanyListData);
                        companyAdapter.notifyDataSetChanged();
                    }
                });
            }

            // A failed request changes nothing, so isManager keeps its last value and a deferred
            // default-channel add stays pending.
            @Override
            public void onError(@NonNull NSException e) {
            }

            @Override
            public void onCancelled() {}
        });
    }

    /** 获取用户主播或者管理员身份 */
    private void getUserType(int iCompanyId) {
        // Cleared first so a company with no entry, or with no type 3 among its types, ends up
        // non-manager; for example, vUserType [1, 3] gives true, and a company missing from the
        // list gives false.
        isManager.set(false);
        for (CompanyUser companyUser : vCompanyUserList) {
            if (companyUser.iCompanyId == iCompanyId) {
                //主播 or 管理员 or 主播和管理员，类型3为管理员
                for (int holderUserType : companyUser.vUserType) {
                    if (holderUserType == 3) {
                        isManager.set(true);
                        break;
                    }
                }
                // Only the first entry for the company is checked; a later duplicate entry is
                // ignored.
                break;
            }
        }

        // The role is marked known before the deferred flag is taken with compareAndSet, so a
        // pending add runs at most once. A non-manager just clears the flag.
        isUserTypeInited.set(true);
        if (needAddLiveChannel.compareAndSet(true, false)) {
            if (isManager.get()) {
                addLiveChannel();
            }
        }
    }

    /**
     * 展开/收起更换企业
     */
    @OnClick(R.id.layout_company)
    public void onCompanyViewClicked() {
        // A second click on the switcher closes an open popup instead of reopening it.
        if (mCompanyPopupWindow != null && mCompanyPopupWindow.isShowing()) {
            mCompanyPopupWindow.dismiss();
            return;
        }
        showCompanyPopupWindow();
    }

    /**
     * 展示更换企业弹窗
     */
    private void showCompanyPopupWindow() {
        // Nothing to show without companies or without an attached activity.
        if (ListUtils.isEmpty(mCompanyListData) || getActivity() == null) {
            return;
        }
        // The popup and adapter are built once and reused; later company lists reach the adapter
        // through getCompanyList.
        if (mCompanyPopupWindow == null) {
            companyAdapter = new CompanyAdapter();
            companyAdapter.setListData(mCompanyListData);
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_popup, null, false);
            ListViewAdaptWidth listView = view.findViewById(R.id.listview);
            listView.setAdapter(companyAdapter);
            listView.setDividerHeight(0);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes mCompanyListData, the same list given to the adapter.
                    Company company = mCompanyListData.get(position);
                    UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();
                    // Choosing the current company only dismisses the popup.
                    if (userId != null && userId.iCompanyId != company.iCompanyId) {
                        // Role and company are reset before the new company is bound. getUserType
                        // runs before getLiveChannelList, so the new role, taken from the last
                        // company list without a new request, is known before the channel response
                        // can ask for it.
                        isUserTypeInited.set(false);
                        userId.iCompanyId = company.iCompanyId;
                        //企业绑定
                        bindCompany(company.iCompanyId, company.sName);
                        //页面刷新
                        EventBusManager.post(new RefreshLiveListEvent());
                        //用户身份检测
                        getUserType(company.iCompanyId);
                        //获取频道id
                        getLiveChannelList(company.iCompanyId);
                        //企业名称
                        setCompanyName(company.sName);
                    }
                    mCompanyPopupWindow.dismiss();
                }
            });
            // 创建一个PopupWindow,宽高自适应内容
            mCompanyPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mCompanyPopupWindow.setContentView(view);
            // Focusable with outside touch enabled, so a tap outside the popup or the back key
            // dismisses it.
            mCompanyPopupWindow.setOutsideTouchable(true);
            mCompanyPopupWindow.setFocusable(true);
        }
        if (!mCompanyPopupWindow.isShowing()) {
            // Drops down directly below the company switcher with no offset.
            mCompanyPopupWindow.showAsDropDown(mLayoutCompany, 0, 0);
        }
    }

    /**
     * 绑定企业
     */
    public void bindCompany(int iCompanyId, String sCompanyName) {
        // The request is not awaited: local state has already switched to the new company, and the
        // response is only logged.
        BindCompanyReq bindCompanyReq = new BindCompanyReq();
        bindCompanyReq.tId = ServiceCenter.getService(ILoginModule.class).getUserId();
        bindCompanyReq.iCompanyId = iCompanyId;
        bindCompanyReq.sCompanyName = sCompanyName;
        bindCompanyReq.sImageUrl = userInfoRsp.sAvatarUrl;
        bindCompanyReq.iUserType = 1;
        NS.get(UserServant.class).bindCompany(bindCompanyReq).enqueue(new NSCallback<BindCompanyRsp>() {
            @Override
            public void onResponse(@NonNull NSResponse<BindCompanyRsp> response) {
                BindCompanyRsp bindCompanyRsp = response.getData();
                KLog.info(TAG, "bindCompany onResponse: " + bindCompanyRsp);
            }

            @Override
            public void onError(@NonNull NSException e) {
            }

            @Override
            public void onCancelled() {}
        });
    }

    /**
     * 直播频道列表查询
     */
    public void getLiveChannelList(int iCompanyId) {
        // Queries the channels of the given company and updates the default channel state from the
        // response.
        GetLiveChannelListReq getLiveChannelListReq = new GetLiveChannelListReq();
        getLiveChannelListReq.iCompanyId = iCompanyId;
        NS.get(LiveManagerServant.class).getLiveChannelList(getLiveChannelListReq).enqueue(new NSCallback<GetLiveChannelListRsp>() {
            @Override
            public void onResponse(@NonNull NSResponse<GetLiveChannelListRsp> response) {
                // Stored even when null; a null list makes the create button do nothing.
                getLiveChannelListRsp = response.getData();
                defaultChannelId = -1;
                KLog.info(TAG, "getLiveChannelList onResponse: " + getLiveChannelListRsp);
                if (getLiveChannelListRsp != null) {
                    ArrayList<LiveChannel> liveChannels = getLiveChannelListRsp.vChannelList;
                    if (!ListUtils.isEmpty(liveChannels)) {
                        //获取默认频道
                        boolean hasDefaultChannel = false;
                        // defaultChannelId is cleared for each response and only set again when a
                        // default channel is found here or created by addLiveChannel.
                        for (LiveChannel liveChannel : liveChannels) {
                            // The first channel with iDefault 1 wins; any later one is ignored.
                            if (liveChannel.iDefault == 1) {
                                defaultChannelId = liveChannel.lChannelId;
                                Log.d("QBXDK", "defaultChannelId: " + defaultChannelId);
                                hasDefaultChannel = true;
                                break;
                            }
                        }
                        //获取不到默认频道，需要添加
                        if (!hasDefaultChannel) {
                            // If the role is known, it decides at once. If not, the add is
                            // deferred. For example, a channel response with no default channel
                            // arriving before the company list sets the flag, and getUserType
                            // later consumes it and adds the channel if the user is a manager.
                            if (isUserTypeInited.get()) {
                                //用户身份已获取，根据身份判断是否可以添加默认频道
                                if (isManager.get()) {
                                    addLiveChannel();
                                }
                            } else {
                                //保存处理事件
                                needAddLiveChannel.set(true);
                                // The role may have been resolved between the check above and
                                // setting the flag, so the flag is taken back here in that case.
                                if (isUserTypeInited.get() && needAddLiveChannel.compareAndSet(true, false) && isManager.get()) {
                                    addLiveChannel();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull NSException e) {
            }

            @Override
            public void onCancelled() {}
        });
    }

    /**
     * 默认视频频道增加
     */
    public void addLiveChannel() {
        // The creator comes from the latest login value and the company from the current UserId,
        // which a company switch updates before the channel list is requested.
        userInfoRsp = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().getValue();
        // No channel is created without a login value and an active login.
        if (userInfoRsp == null || !ServiceCenter.getService(ILoginModule.class).isLogin()) {
            return;
        }
        AddLiveChannelReq addLiveChannelReq = new AddLiveChannelReq();
        // iDefault 1 is the same flag getLiveChannelList checks, so the next channel list shows
        // this channel as the default.
        addLiveChannelReq.iDefault = 1;
        // Named after the current epoch milliseconds as decimal text, so two adds in the same
        // millisecond get the same name.
        addLiveChannelReq.sChannelName = String.valueOf(System.currentTimeMillis());
        addLiveChannelReq.lCreatorId = userInfoRsp.lUid;
        UserId currentUserId = ServiceCenter.getService(ILoginModule.class).getUserId();
        // Falls back to the login value's company when the login module has no UserId.
        addLiveChannelReq.iCompanyId = currentUserId != null ? currentUserId.iCompanyId : userInfoRsp.iCompanyId;
        addLiveChannelReq.tId = currentUserId;
        NS.get(LiveManagerServant.class).addLiveChannel(addLiveChannelReq).enqueue(new NSCallback<AddLiveChannelRsp>() {
            @Override
            public void onResponse(@NonNull NSResponse<AddLiveChannelRsp> response) {
                AddLiveChannelRsp addLiveChannelRsp = response.getData();
                KLog.info(TAG, "addLiveChannel onResponse: " + addLiveChannelRsp);
                // Only iRet 0 stores the new id; any other value leaves defaultChannelId at -1, so
                // creating a task without a picked channel fails until a later list or add
                // supplies one.
                if (addLiveChannelRsp.iRet == 0) {
                    defaultChannelId = addLiveChannelRsp.lChannelId;
                    Log.d("QBXDK", "addLiveChannel defaultChannelId: " + defaultChannelId);
                }
            }

            @Override
            public void onError(@NonNull NSException e) {
            }

            @Override
            public void onCancelled() {}
        });
    }

    @Override
    public void onCreateLive(String sTaskTitle, long lChannelId, long lStartTime, long lEndTime, boolean startLive) {
        // 0 means no theme was picked in the dialog, so the task goes to the default channel. -1
        // means no default channel is known yet, because none was found in the list and none has
        // been created. A task is never sent without a channel id.
        if (lChannelId == 0 && defaultChannelId == -1) {
            ToastUtil.showToastCenter("创建失败");
            return;
        }

        // The login value is reread so the task's uid and creator match the current login; without
        // one, the request is not sent.
        userInfoRsp = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().getValue();
        if (userInfoRsp == null || !ServiceCenter.getService(ILoginModule.class).isLogin()) {
            return;
        }

        AddLiveTaskV2Req addLiveTaskReq = new AddLiveTaskV2Req();
        addLiveTaskReq.sTaskTitle = sTaskTitle;
        addLiveTaskReq.lChannelId = lChannelId != 0 ? lChannelId : defaultChannelId;
        addLiveTaskReq.lStartTime = lStartTime;
        addLiveTaskReq.lEndTime = lEndTime;
        addLiveTaskReq.lUid = userInfoRsp.lUid;
        addLiveTaskReq.isForce = 1;
        addLiveTaskReq.lCreatorId = userInfoRsp.lUid;
        addLiveTaskReq.tId = ServiceCenter.getService(ILoginModule.class).getUserId();
        NS.get(LiveManagerServant.class).addLiveTaskV2(addLiveTaskReq).enqueue(new NSCallback<AddLiveTaskV2Rsp>() {
            @Override
            public void onResponse(@NonNull NSResponse<AddLiveTaskV2Rsp> response) {
                AddLiveTaskV2Rsp addLiveTaskRsp = response.getData();
                KLog.info(TAG, "addLiveTaskRsp onResponse: " + addLiveTaskRsp);

                // Only the codes listed here show a toast; any other iRet is logged and gets no
                // feedback.
                switch (addLiveTaskRsp.iRet) {
                    case -105: //封面审核
                        ToastUtil.showToastCenter("任务封面审核不通过");
                        break;
                    case -104: //标题审核
                        ToastUtil.showToastCenter("任务标题审核不通过");
                        break;
                    case -100: //审核
                        ToastUtil.showToastCenter("审核失败");
                        break;
                    case -2: //重复
                        ToastUtil.showToastCenter("同时间段直播任务有重复");
                        break;
                    case -1: //失败
                        ToastUtil.showToastCenter("创建失败");
                        break;
                    case 0: //成功
                        ToastUtil.showToastCenter("创建成功！");
                        // The start event is posted only when the dialog asked to start now, and
                        // it uses the task and channel ids from the response; the list refresh
                        // follows in either case.
                        if (startLive) {
                            EventBusManager.post(new StartLiveEvent(addLiveTaskRsp.lTaskId, addLiveTaskRsp.lChannelId));
                        }
                        EventBusManager.post(new RefreshLiveListEvent());
                        break;
                }
            }

            @Override
            public void onError(@NonNull NSException e) {
                // Network or service failures show the same message as iRet -1.
                ToastUtil.showToastCenter("创建失败");
            }

            @Override
            public void onCancelled() {}
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(() -> {
            if (createLiveDialog != null && createLiveDialog.isShowing()) {
                if (createLiveDialog.getWindow() != null) {
                    createLiveDialog.getWindow().setWindowAnimations(dialogAnim);
                }
            }
        }, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (createLiveDialog != null && createLiveDialog.isShowing()) {
            if (createLiveDialog.getWindow() != null) {
                createLiveDialog.getWindow().setWindowAnimations(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }
}
