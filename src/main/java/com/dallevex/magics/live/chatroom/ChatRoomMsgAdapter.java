/*
 * Feeds a list of MessageInfo chat messages to a RecyclerView, choosing each row's layout and
 * holder class from the message's iType. Every holder is given the adapter itself, so holders can
 * read the public view models and the isLiveLayout flag that the setters fill in. Callers change
 * the list returned by getData directly and must call the RecyclerView notify methods themselves;
 * clearMessage is the only mutator here that notifies. Two static factories build fixed system
 * messages for callers to put in that list.
 */
package com.dallevex.magics.live.chatroom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.Thor.MessageInfo;
import com.dallevex.live.R;
import com.dallevex.magics.live.chatImtemBuilder.ChatBaseViewHolder;
import com.dallevex.magics.live.chatImtemBuilder.ChatEmojiItemHolder;
import com.dallevex.magics.live.chatImtemBuilder.ChatEmptyItemHolder;
import com.dallevex.magics.live.chatImtemBuilder.ChatImageItemHolder;
import com.dallevex.magics.live.chatImtemBuilder.ChatTextItemHolder;
import com.dallevex.magics.live.chatImtemBuilder.IllegalImageItemHolder;
import com.dallevex.magics.live.chatImtemBuilder.SendFailedImageItemHolder;
import com.dallevex.magics.live.chatImtemBuilder.SendingImageItemHolder;
import com.dallevex.magics.live.newplayer.PlayerViewModel;

import java.util.ArrayList;

public class ChatRoomMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sender uid for the "chat cleared" notice, kept apart from the -1 used by getSystemInfoItem
     * so the two system messages carry different uids.
     */
    public static final int UID_SYSTEM_CLEAR = -100;

    private ArrayList<MessageInfo> mMsgList = new ArrayList<>();
    public ChatRoomViewModel mChatRoomViewModel;
    public PlayerViewModel mPlayerViewModel;
    /**
     * Set through setPortraitLiveLayout; the adapter only stores it for holders that read it
     * through their adapter reference.
     */
    public boolean isLiveLayout;

    public ChatRoomMsgAdapter(ChatRoomViewModel chatRoomViewModel) {
        this.mChatRoomViewModel = chatRoomViewModel;
    }

    public void setPlayerViewModel(PlayerViewModel playerViewModel) {
        this.mPlayerViewModel = playerViewModel;
    }

    public void setPortraitLiveLayout(boolean isLiveLayout) {
        this.isLiveLayout = isLiveLayout;
    }

    /**
     * Each call builds a new MessageInfo, so two insertions give two separate objects rather than
     * one shared instance.
     */
    public static MessageInfo getSystemInfoItem() {
        return new MessageInfo(0, "准心直播依法对直播内容进行24小时巡查，禁止传播违法违规、封建迷信、暴力血腥、低俗色情、招嫖诈骗、违禁品等不良信息，坚决维护青少年群体精神文明健康。请勿轻信各类招聘征婚、代练代抽、刷钻、购买礼包码、游戏币、电商贩卖等广告信息，以免上当受骗。",
                -1, "系统消息", 0, null, 0, null, 0, 0, null, ChatRoomViewModel.getExtDataMap(), -1);
    }

    /**
     * Same shape as getSystemInfoItem but with UID_SYSTEM_CLEAR as the uid and a shorter fixed
     * text.
     */
    public static MessageInfo getSystemClearItem() {
        return new MessageInfo(0, "主播已清空聊天室记录。",
                UID_SYSTEM_CLEAR, "系统消息", 0, null, 0, null, 0, 0, null, ChatRoomViewModel.getExtDataMap(), -1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder holder;
        // 0: text, 1: image, 2: emoji; 1000-1003: states of an image being sent
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_template, parent, false);
                holder = new ChatTextItemHolder(itemView, this);
                break;
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_message, parent, false);
                holder = new ChatImageItemHolder(itemView, this);
                break;
            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_template, parent, false);
                holder = new ChatEmojiItemHolder(itemView, this);
                break;
            case 1000:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sending_image, parent, false);
                holder = new SendingImageItemHolder(itemView, this);
                break;
            // Both 1001 and 1002 show the failed-send layout and holder.
            case 1001:
            case 1002:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_failed_image, parent, false);
                holder = new SendFailedImageItemHolder(itemView, this);
                break;
            case 1003:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_illeagal_image, parent, false);
                holder = new IllegalImageItemHolder(itemView, this);
                break;
            // Any other type, for example 5, gets an empty holder on message_template instead of
            // throwing.
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_template, parent, false);
                holder = new ChatEmptyItemHolder(itemView, this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder that does not extend ChatBaseViewHolder is left without data.
        if (holder instanceof ChatBaseViewHolder) {
            ((ChatBaseViewHolder) holder).bindData(mMsgList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mMsgList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The message's iType is used directly as the view type, so it must match a case in
        // onCreateViewHolder; for example, iType 1000 gives the sending-image row.
        return mMsgList.get(position).iType;
    }

    /**
     * Returns the backing list itself, not a copy; edits through it change what getItemCount and
     * binding see, but the adapter gets no notify call for them.
     */
    public ArrayList<MessageInfo> getData() {
        return mMsgList;
    }

    public void clearMessage() {
        mMsgList.clear();
        // A full notifyDataSetChanged is used because every row is gone and no single range
        // describes the change.
        notifyDataSetChanged();
    }
}
