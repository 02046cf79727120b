/*
 * Base view holder for chat rows. bindData calls setText, which builds the line from the nickname,
 * the optional message and emoji spans, shows the anchor or helper tag, and makes the name and
 * tags open the sender's profile. bindData then sets the last-row bottom margin and the live or
 * normal colors. Subclasses change the result through needAppendMessage, bindData and
 * toPhotoPreview.
 */
package com.dallevex.magics.live.chatImtemBuilder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.Thor.MessageInfo;
import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magics.live.chatroom.ChatRoomMsgAdapter;
import com.dallevex.magics.live.emoji.EmojiParser;
import com.dallevex.magics.live.event.ToProfilePageEvent;

public class ChatBaseViewHolder extends RecyclerView.ViewHolder {

    View rootView;
    TextView textView;
    TextView anchorTag;
    TextView helperTag;
    Context context;

    /**
     * This extra bottom margin (sw_20dp) goes only on the last row of the adapter's data.
     */
    private final int theLastOneMarginBottom;

    protected ChatRoomMsgAdapter mAdapter;


    public ChatBaseViewHolder(View itemView, ChatRoomMsgAdapter mAdapter) {
        super(itemView);
        this.mAdapter = mAdapter;
        this.rootView = itemView.findViewById(R.id.message_standard);
        this.textView = itemView.findViewById(R.id.chatroom_message);
        this.anchorTag = itemView.findViewById(R.id.tv_anchor_tag);
        this.helperTag = itemView.findViewById(R.id.tv_helper_tag);
        context = rootView.getContext();
        theLastOneMarginBottom = context.getResources().getDimensionPixelSize(R.dimen.sw_20dp);
    }

    public void bindData(MessageInfo infoItemEntity, int position) {
        setText(infoItemEntity, needAppendMessage());

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        // 聊天框 底部间距
        params.bottomMargin = (position == mAdapter.getData().size() - 1 ? 1 : 0) == 1 ?
                theLastOneMarginBottom : 0;

        // The live layout uses the barrage background with white text. Otherwise there is no
        // background and the text is dark grey.
        textView.setBackground(mAdapter.isLiveLayout ?
                itemView.getResources().getDrawable(R.drawable.bg_barrage_item) : null);
        textView.setTextColor(mAdapter.isLiveLayout ?
                itemView.getResources().getColor(R.color.white) : Color.parseColor("#222222"));
    }

    protected void setText(MessageInfo entity, boolean needName) {
        // A message counts as the anchor's when its uid equals the chat view model's uid.
        boolean isAnchor = entity.getLUid() == mAdapter.mChatRoomViewModel.getlUid();
        anchorTag.setVisibility(isAnchor ? View.VISIBLE : View.GONE);

        long uHelperLUid = mAdapter.mChatRoomViewModel.gettHelperInfolUid();
        // A helper uid of 0 means no helper, so no message is tagged helper in that case.
        boolean isHelper = uHelperLUid != 0 && entity.getLUid() == uHelperLUid;
        helperTag.setVisibility(isHelper ? View.VISIBLE : View.GONE);

        anchorTag.setOnClickListener(v -> handleClickEvent(anchorTag, entity));
        helperTag.setOnClickListener(v -> handleClickEvent(helperTag, entity));

        // The span range covers the nickname plus the full-width colon. For example, nick "Ann"
        // gives "Ann：hi" with the name span over 0 to 4.
        String nickText = entity.sNick + "：";
        String message = needName ? (nickText + entity.sMessage) : nickText;
        // Emoji spans are added first, then the click and color spans are laid over the name part
        // of the same builder.
        SpannableStringBuilder spannableString = EmojiParser.getInstance().addEmojiSpans(message);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                handleClickEvent(view, entity);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the underline ClickableSpan draws by default.
                ds.setUnderlineText(false);
            }
        }, 0, nickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int color = mAdapter.isLiveLayout ?
                itemView.getResources().getColor(R.color.barrage_name_color) : Color.rgb(122, 152, 186);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, nickText.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // 重置高度
        itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
        // Without LinkMovementMethod the ClickableSpan on the name would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);
    }

    protected boolean needAppendMessage() {
        return true;
    }

    /**
     * The uids 0, -1 and -100 are skipped. Any other uid posts a ToProfilePageEvent carrying that
     * uid.
     */
    protected void handleClickEvent(View view, MessageInfo entity) {
        // 0、-1、-100 不是真实用户
        if (entity.getLUid() != 0L
                && entity.getLUid() != -1L
                && entity.getLUid() != -100L) {
            ViewUtil.setClickInterval(view);
            EventBusManager.post(new ToProfilePageEvent(entity.getLUid()));
        }
    }

}
