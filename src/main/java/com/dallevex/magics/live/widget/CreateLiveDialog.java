/*
 * A bottom dialog that collects a live title, a channel theme, a start and end time and agreement
 * acceptance, then hands them to CreateLiveCallback. initView binds the views, sets the default
 * times and adds a title-length watcher. The click handlers open pickers that write lChannelId,
 * channelName, fromTime and toTime, and those fields are read again in createLive. createLive
 * checks the title, then the times, then agreement, before it dismisses the dialog and calls back
 * with times converted from milliseconds to seconds.
 */
package com.dallevex.magics.live.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.Thor.GetLiveChannelListRsp;
import com.duowan.Thor.LiveChannel;
import com.dallevex.downloadmanager.util.ListUtils;
import com.dallevex.live.R;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.UIUtils;
import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magice.util.env.UrlEnv;
import com.dallevex.magics.base.CommonUtils;
import com.dallevex.magics.commonui.BottomDialog;
import com.dallevex.magics.commonui.DataPickerDialog;
import com.dallevex.magics.commonui.TimePickerDialog;
import com.dallevex.magics.commonui.WebActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 创建直播弹窗
 */
public class CreateLiveDialog extends BottomDialog {

    /**
     * startTime and endTime arrive in seconds; isStart is true from the start button and false
     * from the create button.
     */
    public interface CreateLiveCallback {
        void onCreateLive(String title, long channelId, long startTime, long endTime, boolean isStart);
    }

    private CreateLiveCallback createLiveCallback;

    @BindView(R.id.tv_title_word_count)
    TextView tvTitleWordCount;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.theme_info_cell)
    InfoCell themeInfoCell;
    @BindView(R.id.from_time_info_cell)
    InfoCell fromTimeInfoCell;
    @BindView(R.id.to_time_info_cell)
    InfoCell toTimeInfoCell;
    @BindView(R.id.tv_live_agree)
    TextView mTvLiveAgree;
    @BindView(R.id.tv_live_agreement)
    TextView mTvLiveAgreement;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.btn_create)
    Button btnCreate;

    private FragmentActivity activity;
    private GetLiveChannelListRsp getLiveChannelListRsp;

    /**
     * In the code here it is set only by picking a theme, so without a pick the callback gets 0.
     */
    private long lChannelId;
    /**
     * Milliseconds; initView sets the defaults and the time pickers overwrite them.
     */
    private long fromTime;
    private long toTime;

    /**
     * Last picked theme name, passed back to the picker as its preselection; null until the first
     * pick.
     */
    private String channelName;

    /**
     * Limit on the halved, rounded-up value from CommonUtils.getTextSum, not on the raw character
     * count.
     */
    private static final int MAX_LIVE_TITLE_WORD_COUNT = 100;

    public CreateLiveDialog(Context context, GetLiveChannelListRsp getLiveChannelListRsp, CreateLiveCallback createLiveCallback) {
        super(context, R.style.CreateLiveDialog);
        // The context must be a FragmentActivity; its support fragment manager hosts the picker
        // dialogs.
        activity = (FragmentActivity) context;
        this.getLiveChannelListRsp = getLiveChannelListRsp;
        this.createLiveCallback = createLiveCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_create_live;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binds the views and the @OnClick handlers; every field below depends on this having run.
        ButterKnife.bind(this);

        // The selected state stands for agreement, so the dialog opens with the agreement already
        // accepted.
        mTvLiveAgree.setSelected(true);

        themeInfoCell.setTitle("所属主题");
        fromTimeInfoCell.setTitle("开始时间");
        toTimeInfoCell.setTitle("结束时间");

        tvTitleWordCount.setText(getContext().getString(R.string.live_title_count, 0, MAX_LIVE_TITLE_WORD_COUNT));
        //默认时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Seconds and milliseconds are cleared so the default start falls on a whole minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        fromTime = calendar.getTimeInMillis();
        //结束时间为开始时间的2个小时以后
        toTime = fromTime + 2 * 60 * 60 * 1000;
        setFromTime();
        setToTime();
        // Consumes the action only when a key event carrying Enter arrives; IME actions with no
        // event return false.
        etTitle.setOnEditorActionListener((v, actionId, event) -> event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        etTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int textNum = 0;
                String string = editable.toString();
                // Example: a text sum of 201 halves to 100.5 and rounds up to 101, which is over
                // 100, so the last character is removed.
                double textSum = CommonUtils.getTextSum(string);
                textSum /= 2;
                textNum = (int) Math.ceil(textSum);
                if (textNum > MAX_LIVE_TITLE_WORD_COUNT) {
                    // setText calls this watcher again with the shorter text, and that nested call
                    // recounts it, so trimming repeats through re-entry until the count fits.
                    etTitle.setText(string.substring(0, string.length() - 1));
                    // setText resets the selection, so the cursor is moved back to the end.
                    etTitle.setSelection(etTitle.getText().toString().length());
                    textNum = MAX_LIVE_TITLE_WORD_COUNT;
                }
                tvTitleWordCount.setText(getContext().getString(R.string.live_title_count, textNum, MAX_LIVE_TITLE_WORD_COUNT));
            }
        });
    }

    private void initChannelID() {
        if (getLiveChannelListRsp != null) {
            ArrayList<LiveChannel> vChannelList = getLiveChannelListRsp.vChannelList;
            if (!ListUtils.isEmpty(vChannelList)) {
                LiveChannel liveChannel = vChannelList.get(0);
                lChannelId = liveChannel.lChannelId;
                themeInfoCell.setContent(liveChannel.sChannelName);
            }
        }
    }

    @OnClick(R.id.theme_info_cell)
    public void onThemeClicked() {
        ViewUtil.setClickInterval(themeInfoCell);
        hideKeyboard();
        // With no response or an empty channel list, no picker opens.
        if (getLiveChannelListRsp != null) {
            ArrayList<LiveChannel> liveChannels = getLiveChannelListRsp.vChannelList;
            if (ListUtils.isEmpty(liveChannels)) {
                return;
            }
            //选择器
            ArrayList<String> themes = new ArrayList<>();
            for (LiveChannel liveChannel : liveChannels) {
                themes.add(liveChannel.sChannelName);
            }
            //弹窗
            DataPickerDialog dataPickerDialog = DataPickerDialog.newInstance(themes, channelName);
            dataPickerDialog.setTitle("主题选择");
            dataPickerDialog.setOnDataPickerListener((data, position) -> {
                // position indexes liveChannels directly because themes was built from it in the
                // same order.
                lChannelId = liveChannels.get(position).lChannelId;
                channelName = data;
                themeInfoCell.setContent(data);
            });
            dataPickerDialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    @OnClick(R.id.from_time_info_cell)
    public void onFromTimeClicked() {
        ViewUtil.setClickInterval(fromTimeInfoCell);
        hideKeyboard();
        //弹窗
        TimePickerDialog timePickerDialog;
        // A zero time opens the picker at its own default; otherwise it opens at the current
        // value.
        if (fromTime != 0) {
            timePickerDialog = TimePickerDialog.newInstance(fromTime);
        } else {
            timePickerDialog = TimePickerDialog.newInstance();
        }
        timePickerDialog.setTitle("开始时间选择");
        timePickerDialog.setOnDatePickerListener(new TimePickerDialog.TimePickerListener() {
            @Override
            public void OnTimePicked(long timestamp) {
                fromTime = timestamp;
                setFromTime();
                // The check only shows a toast; the picked time is kept even when invalid, and
                // createLive checks it again.
                isFromTimeInvalid();
            }
        });

        timePickerDialog.show(activity.getSupportFragmentManager(), null);

    }

    @OnClick(R.id.to_time_info_cell)
    public void onToTimeClicked() {
        ViewUtil.setClickInterval(toTimeInfoCell);
        hideKeyboard();
        //弹窗
        TimePickerDialog timePickerDialog;
        if (toTime != 0) {
            timePickerDialog = TimePickerDialog.newInstance(toTime);
        } else {
            timePickerDialog = TimePickerDialog.newInstance();
        }
        timePickerDialog.setTitle("结束时间选择");
        timePickerDialog.setOnDatePickerListener(new TimePickerDialog.TimePickerListener() {
            @Override
            public void OnTimePicked(long timestamp) {
                toTime = timestamp;
                setToTime();
                // As with the start time, an invalid end time is kept and only reported by a
                // toast.
                isToTimeInvalid();
            }
        });
        timePickerDialog.show(activity.getSupportFragmentManager(), null);

    }

    private void hideKeyboard() {
        UIUtils.hideKeyboard(etTitle);
    }

    private void setFromTime() {
        fromTimeInfoCell.setContent(CommonUtils.getFormatTime(fromTime));
    }

    private void setToTime() {
        toTimeInfoCell.setContent(CommonUtils.getFormatTime(toTime));
    }

    /**
     * Returns false after a toast when CommonUtils.calculateTimeDifference(fromTime) is below
     * -60,000 ms (one minute), and true otherwise; true means the start time is accepted.
     */
    private boolean isFromTimeInvalid() {
        long fromTimeDiff = CommonUtils.calculateTimeDifference(fromTime);
        if (fromTimeDiff < -60 * 1000) {
            ToastUtil.showToastCenter("开始时间不得早于当前时间");
            return false;
        }
        return true;
    }

    /**
     * Rejects a span of zero or less and any span over 86,400,000 ms (24 hours); a span of exactly
     * 86,400,000 passes.
     */
    private boolean isToTimeInvalid() {
        long span = CommonUtils.calculateTimeDifference(fromTime, toTime);
        if (span <= 0) {
            ToastUtil.showToastCenter("结束时间不得早于开始时间");
            return false;
        }
        if (span > 24 * 60 * 60 * 1000) {
            ToastUtil.showToastCenter("开播时长不能多于一天");
            return false;
        }
        return true;
    }

    @OnClick(R.id.tv_live_agree)
    public void onLiveAgree() {
        // Toggles the selected state that createLive reads as agreement.
        mTvLiveAgree.setSelected(!mTvLiveAgree.isSelected());
    }

    @OnClick(R.id.tv_live_agreement)
    public void onLiveAgreement() {
        ViewUtil.setClickInterval(mTvLiveAgreement);
        WebActivity.Companion.launchWithParams(getContext(), "准心直播开播服务协议", UrlEnv.getLiveAgreementUrl());
    }

    @OnClick(R.id.btn_start)
    public void onStartBtnClick() {
        ViewUtil.setClickInterval(btnStart);
        createLive(true);
    }

    @OnClick(R.id.btn_create)
    public void onCreateBtnClick() {
        ViewUtil.setClickInterval(btnCreate);
        createLive(false);
    }

    private void createLive(boolean isStart) {
         // TextUtils.isEmpty checks only for null or zero length, so a whitespace-only title
         // passes.
         String title = etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToastCenter("请先输入直播标题");
            return;
        }
        // && short-circuits, so the end-time check and its toast run only once the start time
        // passes, and at most one time toast appears.
        if (isFromTimeInvalid() && isToTimeInvalid()) {
            if (!mTvLiveAgree.isSelected()) {
                ToastUtil.showToastCenter("请先阅读并同意《准心直播开播服务协议》");
                return;
            }
            // The dialog is dismissed before the callback runs, and only when every check has
            // passed.
            dismiss();
            if (createLiveCallback != null) {
                // Dividing by 1000 gives seconds, e.g. 7,200,000 ms becomes 7,200.
                createLiveCallback.onCreateLive(title, lChannelId, fromTime / 1000, toTime / 1000, isStart);
            }
        }
    }
}
