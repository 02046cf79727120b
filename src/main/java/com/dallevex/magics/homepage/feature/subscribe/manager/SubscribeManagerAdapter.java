/*
 * Binds each SubChannelInfoBean to a row showing the cover, name, live task count, reminder state
 * and subscribed state. Taps on the reminder and subscribe areas go to a SubscribeSwitchCallBack
 * with the toggled value and the row's position. The adapter never changes a bean itself; the
 * callback owner updates the data and calls setNewData.
 */
package com.dallevex.magics.homepage.feature.subscribe.manager;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.commonui.adapter.BaseQuickAdapter;
import com.dallevex.magics.commonui.adapter.BaseViewHolder;
import com.dallevex.magics.homepage.R;

/**
 * 订阅管理
 */
public class SubscribeManagerAdapter extends BaseQuickAdapter<SubChannelInfoBean, BaseViewHolder> {

    /**
     * May be null, in which case switch taps do nothing.
     */
    private SubscribeSwitchCallBack mSubscribeSwitchCallBack;

    SubscribeManagerAdapter(SubscribeSwitchCallBack subscribeSwitchCallBack) {
        // Starts with no data; rows arrive later through setNewData.
        super(R.layout.item_subscribe_manager, null);
        mSubscribeSwitchCallBack = subscribeSwitchCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubChannelInfoBean item) {
        ImageView ivCover = (ImageView) helper.getView(R.id.iv_cover);
        if (!TextUtils.isEmpty(item.getsCoverImageUrl())) {
            Glide.with(ivCover).load(item.getsCoverImageUrl()).into(ivCover);
        } else {
            // Clearing cancels any Glide load still pending on this recycled view, so an old cover
            // cannot replace the default image.
            Glide.with(ivCover).clear(ivCover);
            ivCover.setImageResource(R.drawable.live_default_bg);
        }

        helper.setText(R.id.tv_name, item.getSChannelName());
        // The count comes from iTotalNum, formatted through the live_task_count string resource.
        helper.setText(R.id.tv_count,RuntimeInfo.getAppContext().getString(R.string.live_task_count, item.getiTotalNum()));

        ImageView ivRemind = (ImageView) helper.getView(R.id.iv_remind);
        TextView tvRemind = (TextView) helper.getView(R.id.tv_remind);
        // Only the value 1 shows the reminder as on.
        if (item.getIsReminder() == 1) {
            ivRemind.setImageResource(R.drawable.remind_on);
            tvRemind.setText("提醒已开");
        } else {
            ivRemind.setImageResource(R.drawable.remind_off);
            tvRemind.setText("提醒已关");
        }

        ImageView ivSubscribe = (ImageView) helper.getView(R.id.iv_subscribe);
        TextView tvSubscribe = (TextView) helper.getView(R.id.tv_subscribe);
        if (item.isSubscribed()) {
            ivSubscribe.setImageResource(R.drawable.subscribe_on);
            tvSubscribe.setTextColor(Color.parseColor("#666666"));
            tvSubscribe.setText("已订阅");
        } else {
            ivSubscribe.setImageResource(R.drawable.subscribe_off);
            tvSubscribe.setTextColor(Color.parseColor("#1E6FFF"));
            tvSubscribe.setText("订阅");
        }

        // The position is read at bind time, so a click reports the position the row had when it
        // was last bound.
        int position = helper.getAdapterPosition();
        helper.getView(R.id.layout_remind).setOnClickListener(v -> {
            // The reminder switch is refused with a toast while the channel is unsubscribed.
            if (!item.isSubscribed()) {
                ToastUtil.showToastCenter("请先订阅再设置提醒开关");
                return;
            }
            if (mSubscribeSwitchCallBack != null) {
                // Requests the opposite of the current state: a reminder of 1 asks for false, and
                // any other value asks for true.
                mSubscribeSwitchCallBack.setRemindSwitch(item.getLChannelId(), item.getIsReminder() != 1, position);
            }
        });
        helper.getView(R.id.layout_subscribe).setOnClickListener(v -> {
            if (mSubscribeSwitchCallBack != null) {
                mSubscribeSwitchCallBack.setSubscribeSwitch(item.getLChannelId(), !item.isSubscribed(), position);
            }
        });
    }

    /**
     * Implemented by the activity, which sends the request and refreshes the rows after the reply.
     */
    interface SubscribeSwitchCallBack {
        void setRemindSwitch(long channelId, boolean remind, int position);

        void setSubscribeSwitch(long channelId, boolean subscribe, int position);
    }
}
