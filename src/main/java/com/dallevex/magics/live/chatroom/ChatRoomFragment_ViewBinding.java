/*
 * Binds views from a chat-room layout to fields of a ChatRoomFragment and routes taps on the send
 * button to its onSendBtnClicked, following Butter Knife's Unbinder contract. The constructor
 * looks up each view under the given source view and stores it on the target. unbind later nulls
 * those same fields and detaches the click listener. It must be called once, after construction; a
 * second call throws.
 */
package com.dallevex.magics.live.chatroom;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.live.R;
import com.dallevex.magics.live.widget.ExpandableTextViewV2;

public class ChatRoomFragment_ViewBinding implements Unbinder {
    private ChatRoomFragment target;

    /**
     * Kept so unbind can still reach the button and remove its listener after the target's
     * mSendBtn field has been nulled.
     */
    private View sendBtnView;

    public ChatRoomFragment_ViewBinding(final ChatRoomFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mLayoutLinkMic = Utils.findRequiredViewAsType(source, R.id.layout_link, "field 'mLayoutLinkMic'", LinearLayout.class);
        target.emojiPanelSwitch = Utils.findRequiredViewAsType(source, R.id.iv_select_emoji, "field 'emojiPanelSwitch'", ImageView.class);
        target.mEmojiRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'mEmojiRecyclerView'", RecyclerView.class);
        target.mLayoutFloat = Utils.findRequiredViewAsType(source, R.id.layout_float, "field 'mLayoutFloat'", ConstraintLayout.class);

        // One lookup feeds both the field and the click handler, which is why the error text names
        // both.
        View sendBtnView = Utils.findRequiredView(source, R.id.btn_send, "field 'mSendBtn' and method 'onSendBtnClicked'");
        target.mSendBtn = Utils.castView(sendBtnView, R.id.btn_send, "field 'mSendBtn'", TextView.class);

        this.sendBtnView = sendBtnView;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap calls onSendBtnClicked only once.
        sendBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSendBtnClicked();
            }
        });

        target.mLayoutOtherBtn = Utils.findRequiredViewAsType(source, R.id.layout_other_btn, "field 'mLayoutOtherBtn'", ConstraintLayout.class);
        target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", LinearLayout.class);
        target.mSelectPic = Utils.findRequiredViewAsType(source, R.id.select_pic, "field 'mSelectPic'", ImageButton.class);
        target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", ExpandableTextViewV2.class);
        target.tvStickBarrage = Utils.findRequiredViewAsType(source, R.id.tv_stick_barrage, "field 'tvStickBarrage'", ExpandableTextViewV2.class);
    }

    @Override
    public void unbind() {
        ChatRoomFragment target = this.target;
        // Clearing this.target before anything else makes a repeated unbind fail fast here instead
        // of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutLinkMic = null;
        target.emojiPanelSwitch = null;
        target.mEmojiRecyclerView = null;
        target.mLayoutFloat = null;
        target.mSendBtn = null;
        target.mLayoutOtherBtn = null;
        target.mInputLayout = null;
        target.mSelectPic = null;
        target.tvAnnouncement = null;
        target.tvStickBarrage = null;

        // Removing the listener drops the anonymous class's reference to the fragment, which would
        // otherwise stay reachable from the view.
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
    }
}
