/*
 * Drives the chat message list of the portrait live layout. ChatRoomViewModel's message stream
 * feeds insertMessage, which builds the adapter on first use, and each insert may auto-scroll to
 * the newest item or reveal a pull-tips button. keepScrollToBottom tracks whether the user is
 * following the bottom: scrolling up clears it, while reaching the end, tapping the tips or
 * sending a message oneself sets it again. Chat clean and message delete notices arrive over the
 * event bus, so unRegisterEventBus must be called when the screen goes away.
 */
package com.dallevex.magics.mint.manager;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.Thor.MessageInfo;
import com.duowan.Thor.NoticeChatClean;
import com.duowan.Thor.NoticeMsgDelete;
import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.live.chatroom.ChatRoomMsgAdapter;
import com.dallevex.magics.live.chatroom.ChatRoomViewModel;
import com.dallevex.magics.live.chatroom.listview.LockRecycleView;
import com.dallevex.magics.live.emoji.EmojiParser;
import com.dallevex.magics.live.newplayer.PlayerViewModel;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 竖直模式下的弹幕
 */
public class BarrageLayoutLogic {
    private static final String TAG = "BarrageLayoutLogic";

    protected LockRecycleView mRecyclerView;
    protected ChatRoomMsgAdapter mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    private PlayerViewModel mPlayViewModel;
    private ChatRoomViewModel mChatRoomViewModel;
    private LinearLayout pullTips;

    /**
     * True while new messages should auto-scroll into view; it starts true so the first messages
     * follow the bottom.
     */
    private boolean keepScrollToBottom = true;
    private Context context;
    /**
     * Remembers that tips are pending, so setShowBarrage can bring them back when the list is
     * shown again.
     */
    private boolean needShowPullTips;
    /**
     * Stored so showPullTips does not reveal the tips while the list is hidden.
     */
    private boolean showBarrage = true;

    public BarrageLayoutLogic(FragmentActivity activity, View rootView) {
        this.context = activity;
        EventBusManager.register(this);
        // 注册表情解析索引
        EmojiParser.getInstance().init(RuntimeInfo.getAppContext());
        mRecyclerView = rootView.findViewById(R.id.message_list);
        mLayoutManager = new LinearLayoutManager(activity);

        mRecyclerView.setLayoutManager(mLayoutManager);

        pullTips = rootView.findViewById(R.id.pull_tips_view);

        // Uses the adapter's item count, one past the last index, as the scroll target so the list
        // reaches the end, then resumes following.
        pullTips.setOnClickListener((v) -> {
            mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
            needShowPullTips = false;
            pullTips.setVisibility(View.INVISIBLE);
            keepScrollToBottom = true;
        });

        // canScrollVertically(1) is false at the bottom, which hides the tips and resumes
        // following; any upward move (scrollY decreasing) then stops following, even within the
        // same event.
        mRecyclerView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!v.canScrollVertically(1)) {
                needShowPullTips = false;
                pullTips.setVisibility(View.INVISIBLE);
                keepScrollToBottom = true;
            }
            if ((scrollY - oldScrollY) < 0) {
                keepScrollToBottom = false;
            }
        });

        mChatRoomViewModel = new ViewModelProvider(activity).get(ChatRoomViewModel.class);
        mPlayViewModel = new ViewModelProvider(activity).get(PlayerViewModel.class);
        mChatRoomViewModel.setForLiveLayout(true);
        mChatRoomViewModel.getMsgStream().observe(activity, msgInfo -> {
            insertMessage(msgInfo);
            Integer value = mChatRoomViewModel.getSendBySelf().getValue();

            // A message sent by the user always snaps the list back to the bottom; this reset runs
            // before showPullTips, which would otherwise show the tips.
            if (value != null && (value.equals(1))) {
                needShowPullTips = false;
                pullTips.setVisibility(View.INVISIBLE);
                keepScrollToBottom = true;
            }
            showPullTips();

            if (keepScrollToBottom) {
                mRecyclerView.trySmoothScrollToBottom();
            }
        });
    }

    public void insertSystemMessage() {
        mChatRoomViewModel.insertSystemMessage();
    }

    public void setShowBarrage(boolean isShow) {
        showBarrage = isShow;
        mRecyclerView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (needShowPullTips) {
            pullTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is created on the first message, so showPullTips, which reads mAdapter, only
     * works after this has run once.
     */
    private void insertMessage(MessageInfo msg) {
        if (mAdapter == null) {
            mAdapter = new ChatRoomMsgAdapter(mChatRoomViewModel);
            mAdapter.setPlayerViewModel(mPlayViewModel);
            mRecyclerView.setChatAdapter(mAdapter);
            mAdapter.setPortraitLiveLayout(true);
        }
        mRecyclerView.insertMessage(msg);
    }

    private void showPullTips() {
        int last = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                .findLastVisibleItemPosition();
        // Counts items from the last visible one to the end. For example, 20 items with the last
        // visible at 15 gives 5, which shows the tips when not following. A last position of -1 or
        // 0, or a count of 1, does not.
        int count = mAdapter.getItemCount() - last;


        if (!keepScrollToBottom && last > 0 && count > 1) {
            needShowPullTips = true;
            if (showBarrage) {
                pullTips.setVisibility(View.VISIBLE);
            }

            keepScrollToBottom = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeChatClean(NoticeChatClean cleanMsg) {
        KLog.info(TAG, "onNoticeChatClean channelId:" + cleanMsg.lChannelId + ", taskId:" + cleanMsg.lTaskId);
        // Only a notice for the current channel and task clears the list. A system clear item is
        // then inserted, which builds the adapter if no message came before.
        if (cleanMsg.lChannelId == mChatRoomViewModel.getlChannelId()
                && cleanMsg.lTaskId == mChatRoomViewModel.getlTaskId()) {
            mRecyclerView.clearMessage();
            insertMessage(ChatRoomMsgAdapter.getSystemClearItem());
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeMsgDelete(NoticeMsgDelete msg) {
        KLog.info(TAG, "onNoticeMsgDelete channelId:" + msg.lChannelId + ", taskId:" + msg.lTaskId + ", id:" + msg.lMessageId + ", lUid:" + msg.lUid);
        // The signed-in user's id goes to removeMessage along with the message id.
        final long uid = ServiceCenter.getService(ILoginModule.class).getUserId().lUid;
        if (msg.lChannelId == mChatRoomViewModel.getlChannelId()
                && msg.lTaskId == mChatRoomViewModel.getlTaskId()) {
            mRecyclerView.removeMessage(msg.lMessageId, uid);
        }
    }

    public void unRegisterEventBus() {
        EventBusManager.unRegister(this);
    }

}
