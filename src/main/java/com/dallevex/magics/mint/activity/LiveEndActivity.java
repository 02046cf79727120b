/*
 * Shows the statistics of a finished live broadcast and can also show a punishment dialog. Callers
 * start it through one of the two static launchers, which put a NoticeLiveEnd, and optionally a
 * punishment end time, into the Intent. onCreate locks the current orientation, picks the matching
 * layout, binds the views and calls initData. initData reads the extras, fills the four text
 * views, shows the dialog if an end time was given, and makes the close icon finish the activity.
 */
package com.dallevex.magics.mint.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duowan.Thor.NoticeLiveEnd;
import com.duowan.monitor.utility.StringUtil;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magice.util.statusbar.StatusbarUtils;
import com.dallevex.magics.commonui.PunishDialog;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.mtp.utils.TimeUtil;

public class LiveEndActivity extends BaseActivity {

    public static final String TAG = "LiveEndActivity";
    /**
     * Intent extra keys shared by the launchers and initData. The dialog appears only when the
     * punishment key holds non-empty text.
     */
    public static final String EXTRA_NOTICE = "extra_notice";
    public static final String PUNISH_END_TIME = "PUNISH_END_TIME";

    @BindView(R2.id.user_value)
    TextView mUserCount;
    @BindView(R2.id.discuss_value)
    TextView mDiscussCount;
    @BindView(R2.id.sub_value)
    TextView mSubCount;
    @BindView(R2.id.time_value)
    TextView mTime;
    @BindView(R2.id.close)
    ImageView mClose;

    NoticeLiveEnd mNotice;

    public static void startLiveEndActivity(Activity activity, NoticeLiveEnd notice) {
        Intent intent = new Intent(activity, LiveEndActivity.class);
        // The cast selects the Parcelable overload of putExtra, matching getParcelableExtra in
        // initData. A notice that is not Parcelable makes the cast throw ClassCastException.
        intent.putExtra(EXTRA_NOTICE, (Parcelable) notice);
        activity.startActivity(intent);
    }

    public static void startLiveEndActivityWhenPunish(Activity activity, NoticeLiveEnd notice, String endTime) {
        Intent intent = new Intent(activity, LiveEndActivity.class);
        intent.putExtra(EXTRA_NOTICE, (Parcelable) notice);
        intent.putExtra(PUNISH_END_TIME, endTime);
        activity.startActivity(intent);
    }

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests whatever orientation the device is in at creation, so turning the device
        // afterwards does not switch this screen to the other layout.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The layout is chosen by the same orientation test. Both layouts must contain all five
        // bound ids, since each lookup is required.
        setContentView(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? R.layout.live_end_layout_portrait : R.layout.live_end_layout);
        StatusbarUtils.translucentStatusBar(this,true,false);
        // Binding must follow setContentView so the views exist; initData then relies on the bound
        // fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mNotice = getIntent().getParcelableExtra(EXTRA_NOTICE);
        // Without a notice the statistics views keep their layout defaults, but the punishment
        // check and the close handler still run.
        if (mNotice != null) {
            // Concatenating with "" turns each count into text. Passing an int straight to setText
            // would look it up as a string resource id instead.
            mUserCount.setText("" + mNotice.iUserCount);
            mDiscussCount.setText("" + mNotice.iChatCount);
            mSubCount.setText("" + mNotice.iSubCount);
            // The duration is multiplied by 1000 to go from seconds to milliseconds before
            // formatting, so 3725 becomes 3725000.
            String time = TimeUtil.parseTimeHMSWithGMT(mNotice.lLiveDurTime * 1000);
            mTime.setText(time);
        }

        String endTime = getIntent().getStringExtra(PUNISH_END_TIME);
        // Only startLiveEndActivityWhenPunish sets this extra. With the plain launcher it is null
        // and no dialog is shown.
        if (!StringUtil.isEmpty(endTime)) {
            new PunishDialog(this, R.string.can_not_start_live, endTime).show();
        }

        mClose.setOnClickListener(v -> finish());
    }
}
