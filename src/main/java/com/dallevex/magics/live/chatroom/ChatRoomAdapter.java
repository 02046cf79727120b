/*
 * Shows chat messages in a RecyclerView, with a fixed system notice kept at the top of the list.
 * Each row shows the sender's nick and message. The sender is tagged as anchor or helper by
 * comparing user ids with values read from the ChatRoomViewModel. Both the whole row and the nick
 * are clickable, and both routes go through handleClickEvent. handleClickEvent skips ids 0 and -1
 * and rapid repeats before posting a ToProfilePageEvent on the event bus.
 */
package com.dallevex.magics.live.chatroom;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.Thor.MessageInfo;
import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.live.LiveUtils;
import com.dallevex.magics.live.event.ToProfilePageEvent;
import com.dallevex.mtp.logwrapper.KLog;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.ChatRoomViewHolder> {

    /**
     * Backing list, empty until setData runs; after that, index 0 holds systemAnnoncement.
     */
    private final ArrayList<MessageInfo> msgStream = new ArrayList<>();
    private MessageInfo systemAnnoncement;

    public ChatRoomAdapter(ChatRoomViewModel chatRoomViewModel) {
        mChatRoomViewModel = chatRoomViewModel;
        // Built once per adapter and reinserted by every setData call.
        systemAnnoncement = new MessageInfo(0L, "准心直播依法对直播内容进行24小时巡查，禁止传播违法违规、封建迷信、暴力血腥、低俗色情、招嫖诈骗、违禁品等不良信息，坚决维护青少年群体精神文明健康。请勿轻信各类招聘征婚、代练代抽、刷钻、购买礼包码、游戏币、电商贩卖等广告信息，以免上当受骗。", -1L, "系统消息", 0, null);
    }

    public static class ChatRoomViewHolder extends RecyclerView.ViewHolder {


        private final TextView textView;

        private final TextView anchorTag;

        private final TextView helperTag;

        private final View rootView;

        public ChatRoomViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView.findViewById(R.id.message_standard);
            this.textView = rootView.findViewById(R.id.chatroom_message);
            this.anchorTag = rootView.findViewById(R.id.tv_anchor_tag);
            this.helperTag = rootView.findViewById(R.id.tv_helper_tag);
        }

        public TextView getTextView() {
            return textView;
        }

        public TextView getAnchorTag() {
            return anchorTag;
        }

        public TextView getHelperTag() {
            return helperTag;
        }

        public View getRootView() {
            return rootView;
        }
    }

    private ChatRoomViewModel mChatRoomViewModel;

    private Context context;

    @NonNull
    @Override
    public ChatRoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_template, parent, false);
        context = view.getContext();
        return new ChatRoomViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ChatRoomViewHolder holder, int position) {
        final MessageInfo info = msgStream.get(position);
        // Holders are recycled, so each tag's visibility is set both ways on every bind.
        boolean isAnchor = info.getLUid() == mChatRoomViewModel.getlUid();
        holder.getAnchorTag().setVisibility(isAnchor ? View.VISIBLE : View.GONE);

        long topListLuid = mChatRoomViewModel.gettHelperInfolUid();
        // A helper uid of 0 means no helper, so a message whose uid is 0 never gets the helper
        // tag.
        boolean isTopList = topListLuid != 0 && info.getLUid() == topListLuid;
        holder.getHelperTag().setVisibility(isTopList ? View.VISIBLE : View.GONE);

        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClickEvent(holder.getRootView(), info);
            }
        });

        // The nick is followed by a full-width colon; for example, nick "Ann" gives a 4-character
        // prefix. Both spans then cover indexes 0 to 3, and the message text stays unstyled.
        String sNick = info.sNick + "：";
        String text = sNick + info.sMessage;

        SpannableString spanText = new SpannableString(text);
        spanText.setSpan(new ClickableSpan() {
                             @Override
                             public void onClick(@NonNull View widget) {
                                 handleClickEvent(widget, info);
                             }

                             @Override
                             public void updateDrawState(@NonNull TextPaint ds) {
                                 // Keeps the clickable nick free of the default link underline.
                                 ds.setUnderlineText(false);
                             }
                         }, 0, sNick.length()
                , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new ForegroundColorSpan(Color.rgb(122, 152, 186)), 0, sNick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Reset on every bind so a recycled item view wraps its new text.
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Without a link movement method, the ClickableSpan would not receive taps.
        holder.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
        holder.getTextView().setText(spanText);
    }

    private void handleClickEvent(@NonNull View widget, MessageInfo info) {
        if (info.getLUid() != 0 && info.getLUid() != -1) {
            long curClickTime = System.currentTimeMillis();
            // The last click time is a static field on LiveUtils, so this 500 ms window is shared
            // with any other code that updates it. For example, if the last click was at 1000 ms,
            // a click at 1300 is dropped without updating the time, and a click at 1600 passes.
            if (curClickTime - LiveUtils.LASTCLICKTIME < 500) {
                KLog.info("ChatRoomAdapter", "click too quick!");
                return;
            }
            LiveUtils.LASTCLICKTIME = System.currentTimeMillis();
            EventBusManager.post(new ToProfilePageEvent(info.lUid));
        }
    }

    /**
     * Replaces the whole list with the notice followed by the given data in order. It calls no
     * notify method, so the caller must notify the adapter for the change to show.
     */
    public void setData(List<MessageInfo> data) {
        msgStream.clear();
        msgStream.add(systemAnnoncement);
        msgStream.addAll(data);
    }

    @Override
    public int getItemCount() {
        return msgStream.size();
    }
}
