/*
 * Row for an outgoing image that failed to send. It binds like other image rows, adds a resend
 * button, and previews from the local file instead of the CDN.
 */
package com.dallevex.magics.live.chatImtemBuilder;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.Thor.MessageInfo;
import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.image.ImagePreviewActivity;
import com.dallevex.magics.live.chatroom.ChatRoomMsgAdapter;
import com.dallevex.magics.live.chatroom.ResendEvent;
import com.dallevex.magics.live.chatroom.ReuploadEvent;

/**
 * 发送失败的图片item
 */
public class SendFailedImageItemHolder extends BaseChatImageViewHolder {
    private ImageView mIvResend;

    public SendFailedImageItemHolder(View itemView, ChatRoomMsgAdapter adapter) {
        super(itemView, adapter);
        mIvResend = itemView.findViewById(R.id.iv_resend);
    }


    @Override
    public void bindData(MessageInfo infoItemEntity, int position) {
        super.bindData(infoItemEntity, position);
        mIvResend.setOnClickListener(v -> {
            // The entry is removed from the adapter's list before any event is posted, whatever
            // its type. Type 1001 posts ReuploadEvent and 1002 posts ResendEvent. Any other type
            // is only removed.
            mAdapter.getData().remove(infoItemEntity);
            switch (infoItemEntity.iType) {
                case 1001:
                    EventBusManager.post(new ReuploadEvent(infoItemEntity));
                    break;
                case 1002:
                    EventBusManager.post(new ResendEvent(infoItemEntity));
                    break;
            }
        });
    }

    @Override
    protected void toPhotoPreview(FragmentActivity context, MessageInfo entity) {
        mAdapter.mPlayerViewModel.setBackgroundPlay(true);
        // The preview uses the local file path with an empty thumbnail URL and passes true, where
        // the base image holder passes false.
        ImagePreviewActivity.startPreviewPhotoActivity(context, entity.localImagePath, "", true);
    }

}
