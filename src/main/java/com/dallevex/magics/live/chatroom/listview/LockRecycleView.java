/*
 * Keeps a chat message list from jumping to the bottom while the user has dragged away from it. A
 * scroll listener is added when the view attaches to a window and removed when it detaches. It
 * sets the lock when a drag starts with room left to scroll up, and clears it when scrolling goes
 * idle at the bottom. Each lock change is reported to a ListStateListener. insertMessage edits the
 * adapter's list in place and caps it at MAX_MESSAGE_CAPACITY, and trySmoothScrollToBottom does
 * nothing while locked. setChatAdapter must be called before any method that reads mChatAdapter.
 */
package com.dallevex.magics.live.chatroom.listview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.Thor.MessageInfo;
import com.dallevex.magics.live.chatroom.ChatRoomMsgAdapter;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;

public class LockRecycleView extends RecyclerView {
    private static final String TAG = "LockRecycleView";

    /**
     * At this size insertMessage drops the oldest entry before adding; isLockedAndFilled uses it
     * to drop new messages outright while locked.
     */
    public static final int MAX_MESSAGE_CAPACITY = 1000;

    /**
     * Tracks whether mScrollListener is registered, so repeated attach or detach adds or removes
     * it at most once.
     */
    private boolean mLockerApplied = false;
    /**
     * True while the user has dragged away from the bottom; only setLocked changes it, and only a
     * real change notifies the listener.
     */
    private boolean mLocked = false;
    protected ChatRoomMsgAdapter mChatAdapter;
    private ListStateListener mScrollStateListener;

    public LockRecycleView(Context context) {
        super(context);
    }

    public LockRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setChatAdapter(ChatRoomMsgAdapter adapter) {
        mChatAdapter = adapter;
        setAdapter(mChatAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyLocker();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeLocker();
    }

    /**
     * Unlocking here lets the next trySmoothScrollToBottom follow new messages again.
     */
    public void clearMessage() {
        mChatAdapter.clearMessage();
        setLocked(false, "clearMessage");
    }

    private void applyLocker() {
        if (!mLockerApplied) {
            mLockerApplied = true;
            addOnScrollListener(mScrollListener);
        }
    }

    private void removeLocker() {
        if (mLockerApplied) {
            removeOnScrollListener(mScrollListener);
            mLockerApplied = false;
        }
    }

    public int getCount() {
        return mChatAdapter.getItemCount();
    }

    /**
     * For example, locked with 1000 items gives true and insertMessage drops the message; unlocked
     * with 1000 items gives false, so the oldest is evicted instead.
     */
    public boolean isLockedAndFilled() {
        return isLocked() && getCount() >= MAX_MESSAGE_CAPACITY;
    }

    public void insertMessage(MessageInfo msg) {
        if (isLockedAndFilled()) {
            return;
        }

        boolean append = true;

        ArrayList<MessageInfo> msgList = mChatAdapter.getData();
        // A first entry whose lUid is -100 is removed before each add; the removal shifts
        // positions, so a full refresh follows.
        if (!msgList.isEmpty() && msgList.get(0).lUid == -100) {
            msgList.remove(0);
            append = false;
        }
        // For example, with 1000 items the oldest is removed and the new one added, so the size
        // stays 1000 and a full refresh is needed.
        if (msgList.size() >= MAX_MESSAGE_CAPACITY) {
            msgList.remove(0);
            append = false;
        }
        msgList.add(msg);
        if (append) {
            // Plain append: the new last row is inserted and the row before it is refreshed, e.g.
            // size 5 after the add inserts position 4 and refreshes position 3.
            if (msgList.size() >= 2) {
                mChatAdapter.notifyItemChanged(msgList.size() - 2);
                mChatAdapter.notifyItemInserted(msgList.size() - 1);
            } else {
                mChatAdapter.notifyItemInserted(msgList.size() - 1);
            }
        } else {
            mChatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first match by id whose sender is not selfUid, so the caller's own messages
     * are never removed here; with no match the list and view are left unchanged.
     */
    public void removeMessage(long messageId, long selfUid) {
        ArrayList<MessageInfo> msgList = mChatAdapter.getData();
        MessageInfo msgInfo = null;
        for (MessageInfo messageInfo : msgList) {
            if (messageInfo.lMessageId == messageId && messageInfo.lUid != selfUid) {
                msgInfo = messageInfo;
                break;
            }
        }

        if (msgInfo == null) {
            return;
        }

        msgList.remove(msgInfo);
        mChatAdapter.notifyDataSetChanged();
    }

    private boolean canScrollUp() {
        // A negative direction asks about scrolling up, a positive one about scrolling down.
        return canScrollVertically(-5);
    }

    private boolean canScrollDown() {
        return canScrollVertically(5);
    }

    public void trySmoothScrollToBottom() {
        if (mLocked) {
            return;
        }
        try {
            // Targets the last position; any exception from the scroll is logged and not rethrown.
            smoothScrollToPosition(getCount() - 1);
        } catch (Exception e) {
            KLog.error(TAG, e.getMessage());
        }
    }

    private boolean isLocked() {
        return mLocked;
    }

    private void setLocked(boolean locked, String reason) {
        if (mLocked != locked) {
            mLocked = locked;
            if (mScrollStateListener != null) {
                mScrollStateListener.onLockedStateChanged(locked, reason);
            }
        }
    }

    public void setListStateListener(ListStateListener listener) {
        mScrollStateListener = listener;
    }

    /**
     * Registered only through applyLocker, so the lock logic runs only while the view is attached.
     */
    private RecyclerView.OnScrollListener mScrollListener
            = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case SCROLL_STATE_IDLE:
                    if (!canScrollDown()) {
                        // 当滑动到底部时，认为是解锁
                        setLocked(false, "onScrollBottom");
                    }
                    break;
                case SCROLL_STATE_DRAGGING:
                    // Reported on every drag start, before and regardless of the lock check.
                    if (mScrollStateListener != null) {
                        mScrollStateListener.onScrollStart();
                    }
                    if (canScrollUp()) {
                        // 用户在手动滑动时，增加锁
                        setLocked(true, "onDragged");
                    }
                    break;
                case SCROLL_STATE_SETTLING:
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int i, int i1) {
            super.onScrolled(recyclerView, i, i1);
        }
    };

    /**
     * The reason strings passed are "clearMessage", "onScrollBottom" and "onDragged".
     */
    public interface ListStateListener {
        void onScrollStart();
        void onLockedStateChanged(boolean locked, String reason);
    }
}
