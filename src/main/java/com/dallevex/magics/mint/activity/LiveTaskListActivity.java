/*
 * Shows the logged-in user's profile header and a two-page tab/pager of task lists, and opens a
 * live stream when a ToLiveStreamEvent arrives. onCreate binds the views first, then fills the
 * header from the Intent's user info, then asynchronously fetches the user's live privilege. The
 * tab layout and the ViewPager2 keep each other's selection in step. The event handler checks the
 * privilege reply, if one has arrived, to block a frozen user with a dialog. Otherwise it passes
 * the stored user info on to LiveStreamActivity.
 */
package com.dallevex.magics.mint.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.GetUserLivePrivReq;
import com.duowan.Thor.GetUserLivePrivRsp;
import com.duowan.Thor.api.UserServant;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.commonui.PunishDialog;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.live.event.ToLiveStreamEvent;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.magics.mint.data.LiveListItem;
import com.dallevex.magics.mint.view.LiveLayoutIndicator;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

public class LiveTaskListActivity extends BaseActivity {
    private static final String TAG = "LiveTaskListActivity";

    /**
     * Intent key under which startLiveListActivity stores the GetUserInfoRsp; initData reads it
     * back.
     */
    public static final String EXTRA_USER_INFO="extra_user_info";
    @BindView(R2.id.tabLayout)
    CommonTabLayout mTabLayout;
    private LiveLayoutIndicator indicator = new LiveLayoutIndicator();
    @BindView(R2.id.backButton)
    Button mBack;
    @BindView(R2.id.contextViewPager)
    ViewPager2 mContextViewPager;
    @BindView(R2.id.anchor_avatar)
    CircleImageView mHead;
    @BindView(R2.id.nick_name)
    TextView mNick;
    @BindView(R2.id.company)
    TextView mCompany;
    /**
     * Read from the Intent in initData and forwarded to LiveStreamActivity; null if the extra was
     * absent.
     */
    private GetUserInfoRsp userInfoRsp;
    /**
     * Stays null until getUserLivePriv gets a response, and also after an error or cancel; while
     * it is null, toLiveStreamEvent skips the freeze check.
     */
    private GetUserLivePrivRsp getUserLivePrivRsp;

    public static void startLiveListActivity(Context context,GetUserInfoRsp userInfoRsp){
        Intent intent = new Intent(context,LiveTaskListActivity.class);
        // The cast requires GetUserInfoRsp to implement Parcelable, otherwise it throws
        // ClassCastException here.
        intent.putExtra(EXTRA_USER_INFO, (Parcelable) userInfoRsp);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list_layout);
        // initUI must run first, because it binds the views that initData writes into.
        initUI();
        initData();
        getUserLivePriv();
    }

    private void initData() {
        userInfoRsp = getIntent().getParcelableExtra(EXTRA_USER_INFO);
        // Without the extra, the header views keep whatever the layout defines.
        if (userInfoRsp !=null){
            mNick.setText(userInfoRsp.sNick);
            mCompany.setText(userInfoRsp.sCompanyName);
            // Glide is skipped for an empty URL; for a real one the placeholder shows while the
            // avatar loads.
            if (!TextUtils.isEmpty(userInfoRsp.sAvatarUrl)){
                Glide.with(mHead).load(userInfoRsp.sAvatarUrl)
                        .placeholder(R.drawable.default_avatar).into(mHead);
            }
        }
    }

    private void initUI() {
        ButterKnife.bind(this);
        indicator.setTabData(mTabLayout);
        // Page 0 is LiveListFragment; the only other page, index 1, is LiveListChannelFragment.
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return new LiveListFragment();
                }
                return new LiveListChannelFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };
        mContextViewPager.setAdapter(adapter);
        mContextViewPager.requestDisallowInterceptTouchEvent(true);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each listener compares positions before setting the other widget, so a change
                // started on one side does not bounce back as a redundant call.
                if (mContextViewPager.getCurrentItem() != position) {
                    mContextViewPager.setCurrentItem(position, true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mContextViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight matching a page reached by swiping.
                if (position != mTabLayout.getCurrentTab()) {
                    mTabLayout.setCurrentTab(position);
                }
            }
        });
        // Starts on the first tab, matching the pager's initial page 0.
        mTabLayout.setCurrentTab(0);
    }

    @OnClick(R2.id.backButton)
    public void onBackClick(){
        finish();
    }

    private void getUserLivePriv() {
        // Asynchronous request keyed by the logged-in user's id; the callback stores the reply in
        // getUserLivePrivRsp for toLiveStreamEvent.
        NS.get(UserServant.class)
                .getUserLivePriv(new GetUserLivePrivReq(ServiceCenter.getService(ILoginModule.class).getUserId()))
                .enqueue(new NSCallback<GetUserLivePrivRsp>() {
                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onResponse(NSResponse<GetUserLivePrivRsp> nsResponse) {
                        getUserLivePrivRsp = nsResponse.getData();
                        KLog.info(TAG, " getUserLivePriv onResponse:" + getUserLivePrivRsp.toString());
                    }

                    @Override
                    public void onError(NSException e) {
                        // Only logs; the field keeps its previous value.
                        KLog.info(TAG, " getUserLivePriv onError :", e);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void toLiveStreamEvent(ToLiveStreamEvent toLiveStreamEvent) {
        // If the privilege reply has not arrived yet, no freeze check happens and navigation goes
        // ahead.
        if (getUserLivePrivRsp != null) {
            if (getUserLivePrivRsp.isFreeze == 1) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The end time is treated as seconds: multiplying by 1000L gives the milliseconds
                // SimpleDateFormat formats, and the L suffix keeps the product in long arithmetic.
                String endTime = format.format(getUserLivePrivRsp.getLEndTime() * 1000L);
                // The dialog is shown on the stack's top activity, and the return stops the stream
                // from launching.
                new PunishDialog(RuntimeInfo.mStack.getTopActivity(),R.string.can_not_start_live,endTime).show();
                return;
            }
        }
        LiveListItem liveListItem = toLiveStreamEvent.getLiveListItem();
        if (liveListItem != null && liveListItem.taskInfo != null) {
            // Only tasks with iStatus 1 or 3 open the stream; any other status, or a missing item
            // or taskInfo, does nothing.
            if (liveListItem.taskInfo.iStatus == 1 || liveListItem.taskInfo.iStatus == 3) {
                LiveStreamActivity.startLiveStreamActivity(RuntimeInfo.mStack.getTopActivity(),liveListItem.taskInfo,userInfoRsp);
            }
        }
    }
}
