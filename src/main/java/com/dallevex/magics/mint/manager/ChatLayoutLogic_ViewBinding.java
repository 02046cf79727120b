/*
 * Binds the views of a chat layout to the fields of a ChatLayoutLogic and later clears them. The
 * constructor looks up each required view by id in the source view, casts it to the field's type
 * and stores it on the target. It also attaches a debounced click listener to the send button that
 * calls onSendBtnClicked. unbind undoes this: it nulls every bound field, detaches the listener
 * and drops its own references, so it can run only once per binding.
 */
package com.dallevex.magics.mint.manager;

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
import com.dallevex.magics.live.chatroom.listview.LockRecycleView;

public class ChatLayoutLogic_ViewBinding implements Unbinder {
  private ChatLayoutLogic target;

  /**
   * Kept only so unbind can remove the send button's click listener, because the target's mSendBtn
   * field is nulled before that happens.
   */
  private View sendBtnView;

  public ChatLayoutLogic_ViewBinding(final ChatLayoutLogic target, View source) {
    this.target = target;

    target.emojiPanelSwitch = Utils.findRequiredViewAsType(source, R.id.iv_select_emoji, "field 'emojiPanelSwitch'", ImageView.class);
    target.mEmojiRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_emoji, "field 'mEmojiRecyclerView'", RecyclerView.class);
    target.mLayoutFloat = Utils.findRequiredViewAsType(source, R.id.layout_float, "field 'mLayoutFloat'", ConstraintLayout.class);
    View view;
    // The send button needs both a field and a listener, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mSendBtn' and method 'onSendBtnClicked'");
    target.mSendBtn = Utils.castView(view, R.id.btn_send, "field 'mSendBtn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSendBtnClicked();
      }
    });
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", LinearLayout.class);
    target.mSelectPic = Utils.findRequiredViewAsType(source, R.id.select_pic, "field 'mSelectPic'", ImageButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mRecyclerView'", LockRecycleView.class);
    target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatLayoutLogic target = this.target;
    // A second unbind finds the target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emojiPanelSwitch = null;
    target.mEmojiRecyclerView = null;
    target.mLayoutFloat = null;
    target.mSendBtn = null;
    target.mInputLayout = null;
    target.mSelectPic = null;
    target.mRecyclerView = null;
    target.tvInput = null;

    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
  }
}
