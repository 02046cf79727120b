/*
 * Row for an outgoing image still being sent. It is the base image binding plus a circular
 * progress value read from sendProgress on each bind.
 */
package com.dallevex.magics.live.chatImtemBuilder;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.duowan.Thor.MessageInfo;
import com.dallevex.live.R;
import com.dallevex.magics.live.chatroom.ChatRoomMsgAdapter;
import com.dallevex.magics.live.widget.CircularProgressLayout;

/**
 * 发送中的图片item
 */
public class SendingImageItemHolder extends BaseChatImageViewHolder {
    private CircularProgressLayout progressLayout;

    public SendingImageItemHolder(View itemView, ChatRoomMsgAdapter adapter) {
        super(itemView, adapter);
        progressLayout = itemView.findViewById(R.id.progress_layout);
    }

    @Override
    public void bindData(MessageInfo infoItemEntity, int position) {
        super.bindData(infoItemEntity, position);
        progressLayout.setProgress(infoItemEntity.sendProgress);
    }

    /**
     * The empty override makes taps do nothing: no preview opens and no background-play flag is
     * set.
     */
    @Override
    protected void toPhotoPreview(FragmentActivity context, MessageInfo entity) {
    }

}
