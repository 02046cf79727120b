/*
 * Runs the chat panel of a live room: it shows the message stream of the activity-scoped
 * ChatRoomViewModel in a LockRecycleView, manages the text box with its emoji panel, word limit
 * and send-rate limit, and drives the announcement and pinned-message banners and the sign-up,
 * mini-app and link-mic controls. onCreate must fetch the four view models before onCreateView
 * wires their observers. Text and image sends share the rate-limit state in mMsgTimes and
 * lastLimitTime. An image goes from the picker result through size, format and pixel checks,
 * appears as a local placeholder message, uploads, passes the rate check and is then sent.
 * EventBus notices for cleared, deleted and pinned messages, announcements and resends update the
 * same list and banners.
 */
package com.dallevex.magics.live.chatroom;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.Thor.MessageInfo;
import com.duowan.Thor.NoticeAnnounceMent;
import com.duowan.Thor.NoticeChatClean;
import com.duowan.Thor.NoticeChatMsg;
import com.duowan.Thor.NoticeMsgDelete;
import com.dallevex.live.R;
import com.dallevex.magice.util.BackHandlerHelper;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.UIUtils;
import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magice.util.cos.PicCosUtils;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.core.view.BaseActivityCallback;
import com.dallevex.magics.core.view.BaseFragment;
import com.dallevex.magics.image.ImagePickerActivity;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.live.chatroom.listview.LockRecycleView;
import com.dallevex.magics.live.emoji.EmojiAdapter;
import com.dallevex.magics.live.emoji.EmojiEditText;
import com.dallevex.magics.live.emoji.EmojiEntity;
import com.dallevex.magics.live.emoji.EmojiKeyboardHelper;
import com.dallevex.magics.live.emoji.EmojiParser;
import com.dallevex.magics.live.emoji.SpacesItemDecoration;
import com.dallevex.magics.live.event.HideSignLayoutEvent;
import com.dallevex.magics.live.event.ShowMiniAppEvent;
import com.dallevex.magics.live.event.ToProfilePageEvent;
import com.dallevex.magics.live.linkmic.LinkMicLayoutLogic;
import com.dallevex.magics.live.linkmic.LinkMicPresenter;
import com.dallevex.magics.live.miniapp.MiniAppViewModel;
import com.dallevex.magics.live.newplayer.PlayerViewModel;
import com.dallevex.magics.live.widget.ExpandableTextViewV2;
import com.dallevex.magics.live.widget.RoundBackgroundColorSpan;
import com.dallevex.magics.live.widget.SignUpLayoutLogic;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.oak.miniapp.MiniAppInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

/**
 * Implements FragmentBackHandler so that a back press first reaches the emoji keyboard helper,
 * which decides whether to consume it.
 */
public class ChatRoomFragment extends BaseFragment implements BackHandlerHelper.FragmentBackHandler {
    private static final String TAG = "Chat_Fragment";
    /**
     * The queue is trimmed once it reaches this size, so it holds at most five timestamps after
     * each accepted send; together with the size check of five this lets five sends through in a
     * window and blocks the sixth.
     */
    private static final int MSG_NUM = 6;
    /**
     * In milliseconds, used both as the window for the five-send check and as the length of the
     * lockout that follows.
     */
    private static final int TIME_LIMIT = 30000;
    /**
     * Column count of the emoji grid, also handed to SpacesItemDecoration so the spacing matches
     * the columns.
     */
    private static final int EMOJI_SPAN_COUNT = 8;

    @BindView(R.id.sendBtn)
    TextView mSendBtn;
    @BindView(R.id.select_pic)
    ImageButton mSelectPic;
    @BindView(R.id.input_layout)
    LinearLayout mInputLayout;
    @BindView(R.id.layout_float)
    ConstraintLayout mLayoutFloat;
    @BindView(R.id.emotion_panel)
    RecyclerView mEmojiRecyclerView;
    @BindView(R.id.other_btn_layout)
    ConstraintLayout mLayoutOtherBtn;
    @BindView(R.id.emoji_panel_switch)
    ImageView emojiPanelSwitch;
    @BindView(R.id.tvAnnouncement)
    ExpandableTextViewV2 tvAnnouncement;
    @BindView(R.id.tvStickBarrage)
    ExpandableTextViewV2 tvStickBarrage;

    @BindView(R.id.layout_link_mic)
    LinearLayout mLayoutLinkMic;

    /**
     * Stays null until the first message arrives; insertMessage creates it and hands it to the
     * list view.
     */
    protected ChatRoomMsgAdapter mAdapter;
    protected LockRecycleView mRecyclerView;
    protected RecyclerView.LayoutManager mLayoutManager;
    private LinearLayout mSingLayout;
    private TextView mSingTips;
    private LinearLayout pullTips;
    private View root;

    protected ImageButton mExpressionButton;
    private EmojiEditText mEdit;
    private EmojiKeyboardHelper emojiKeyboard;
    /**
     * Mirror of the input text, refreshed in afterTextChanged and set to null after a send;
     * sendMessage and beyondWordLimit read it instead of the EditText.
     */
    private String editTextStr = "";
    private EmojiAdapter emojiAdapter;

    private ChatRoomViewModel mChatRoomViewModel;
    MiniAppViewModel mMiniAppViewModel;
    LiveRoomViewModel mLiveRoomViewModel;
    PlayerViewModel mPlayViewModel;

    protected View mMiniAppButton;
    /**
     * Shared by the mini-app list observer and the link-mic observer, so the mini-app button is
     * hidden only when there are no mini apps and link mic is not open.
     */
    private boolean hasMiniAppInfos;
    private boolean mBaseCallbackAdded;

    /**
     * Timestamps of recently accepted sends, oldest at the head; checkLastSpeakTime peeks the head
     * to measure the window.
     */
    private Queue<Long> mMsgTimes = new LinkedList<>();
    /**
     * Start of the current lockout in milliseconds, or 0 when there is none.
     */
    private long lastLimitTime = 0;
    /**
     * Auto-follow flag: cleared by an upward scroll, set again when the list reaches the bottom,
     * the pull tip is tapped or the user's own message arrives.
     */
    private boolean keepScrollToBottom = true;

    private LinkMicLayoutLogic linkMicLayoutLogic = new LinkMicLayoutLogic();
    /**
     * Compared by exact string match against the MIME type that BitmapFactory reports in
     * toUploadPhoto.
     */
    private String[] supportPictureFormatArray = new String[]{"image/png", "image/jpeg", "image/bmp"};
    /**
     * Main-thread handler used only to hide the sign-up tip after a delay, which is why clearing
     * all of its callbacks in the sign-up observer touches nothing else.
     */
    private Handler mManiHandler = new Handler(Looper.getMainLooper());
    /**
     * Stores the index in the arguments under the TAG key.
     */
    public static ChatRoomFragment newInstance(int index) {
        ChatRoomFragment tabFragment = new ChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG, index);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity lets these view models be shared with the activity's other
        // fragments; requireNonNull throws if the fragment is not attached.
        mChatRoomViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(ChatRoomViewModel.class);
        mMiniAppViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(MiniAppViewModel.class);
        mLiveRoomViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(LiveRoomViewModel.class);
        mPlayViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(PlayerViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_chat, container, false);
        root.setTag(TAG);

        // Link-mic logic is initialised on the raw root before ButterKnife binding, and is
        // refilled with user and anchor info each time a user-info response is published.
        linkMicLayoutLogic.init(RuntimeInfo.getAppContext(), root, true);
        mLiveRoomViewModel.getGetUserInfoRsp().observe(getViewLifecycleOwner(), rsp -> linkMicLayoutLogic.initInfo(rsp, mLiveRoomViewModel.getAnchorInfo()));
        new SignUpLayoutLogic(getActivity(), root, mLiveRoomViewModel);

        // The @BindView fields are null until this call, so everything below that touches them
        // must stay after it.
        ButterKnife.bind(this, root);

        // Both banners start collapsed to one line.
        tvAnnouncement.setMaxLine(1);
        tvStickBarrage.setMaxLine(1);
        //初始化输入框
        initInputText();
        mRecyclerView = root.findViewById(R.id.message_list);
        mExpressionButton = root.findViewById(R.id.imageButton2);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        pullTips = root.findViewById(R.id.pull_tips_view);
        mSingLayout = root.findViewById(R.id.sing_up_layout);
        mSingTips = root.findViewById(R.id.message_sign_up);

        // Tapping the tip jumps to the end of the list and turns auto-follow back on.
        pullTips.setOnClickListener(v -> {
            mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount());
            pullTips.setVisibility(View.INVISIBLE);
            keepScrollToBottom = true;
        });
        // canScrollVertically(1) being false means the list is at the bottom; a negative scrollY
        // delta means the user dragged upward. The upward check runs second, so it wins if both
        // hold in one callback.
        mRecyclerView.setOnScrollChangeListener(((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (!v.canScrollVertically(1)) {
                pullTips.setVisibility(View.INVISIBLE);
                keepScrollToBottom = true;
            }

            // 上滑
            if ((scrollY - oldScrollY) < 0) {
                keepScrollToBottom = false;
            }

        }));
        //设置消息
        mChatRoomViewModel.getMsgStream().observe(getViewLifecycleOwner(), messageInfo -> {
            // The message is inserted first so the counts used by showPullTips include it; a
            // message sent by this user (sendBySelf equal to 1) forces auto-follow, the tip is
            // shown only while not following, and the list scrolls only when following.
            insertMessage(messageInfo);
            Integer sendBySelf = mChatRoomViewModel.getSendBySelf().getValue();
            if (sendBySelf != null && sendBySelf.equals(1)) {
                pullTips.setVisibility(View.INVISIBLE);
                keepScrollToBottom = true;
            }
            showPullTips();
            if (keepScrollToBottom) {
                mRecyclerView.trySmoothScrollToBottom();
            }
        });

        //设置禁言时展示
        mChatRoomViewModel.getChatState().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {

                switch (state) {
                    case -101:
                        if (mChatRoomViewModel.isImageMessageWhichSended()) {
                            ToastUtil.showToast("图片违规，无法发送");
                        } else {
                            ToastUtil.showToast(R.string.illegal_tip);
                        }
                        break;
                    case 0:
                        mExpressionButton.setVisibility(View.GONE);
                        String normalHint = getString(R.string.say_something);
                        mEdit.setHint(normalHint);
                        mEdit.setEnabled(true);
                        emojiPanelSwitch.setEnabled(true);
                        break;
                    case 1:
                        mExpressionButton.setVisibility(View.VISIBLE);
                        mExpressionButton.setImageDrawable(getActivity().getDrawable(R.drawable.ic_liveroom_mute));
                        String hint = getString(R.string.has_been_muted_by_anchor);
                        ToastUtil.showToast(hint);
                        mEdit.setHint(hint);
                        mEdit.setEnabled(false);
                        emojiPanelSwitch.setEnabled(false);
                        break;
                    case 2:
                        mExpressionButton.setVisibility(View.VISIBLE);
                        mExpressionButton.setImageDrawable(getActivity().getDrawable(R.drawable.ic_liveroom_mute));
                        break;
                    case 3:
                        mExpressionButton.setVisibility(View.VISIBLE);
                        mExpressionButton.setImageDrawable(getActivity().getDrawable(R.drawable.ic_liveroom_mute));
                        String is_Mute = getString(R.string.liveroom_is_mute);
                        ToastUtil.showToast(is_Mute);
                        mEdit.setHint(is_Mute);
                        mEdit.setEnabled(false);
                        emojiPanelSwitch.setEnabled(false);
                        break;
                    default:
                        break;
                }
            }
        });

        mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().observe(getViewLifecycleOwner(), rsp -> {
            if (rsp != null) {
                // An isForbidImg of 1 sets the image-forbid flag that the picture button checks
                // before opening the picker.
                mChatRoomViewModel.setSendImageStatus(rsp.isForbidImg == 1);
                setAnnouncement(rsp.iAnnounceOpt, rsp.sAnnounceMent);
            }
        });

        mLiveRoomViewModel.getUserEventRsp().observe(getViewLifecycleOwner(), rsp -> {
           // Only option 1 from the user-event response renders the pinned message here; hiding by
           // option 2 comes from onNoticeChatMsg.
           if (rsp != null && rsp.iMessageOpt == 1) {
               setStickBarrage(rsp.iMessageOpt, rsp.tMessage);
           }
        });

        mMiniAppButton = root.findViewById(R.id.btn_mini_app);
        mMiniAppViewModel.getMiniAppList().observe(getViewLifecycleOwner(), new Observer<List<MiniAppInfo>>() {
            @Override
            public void onChanged(List<MiniAppInfo> miniAppInfoList) {
                // A non-empty list shows the button. An empty list hides it only when link mic is
                // known and not open; if the activity's link-mic LiveData is null the button keeps
                // its current visibility.
                if (miniAppInfoList != null && miniAppInfoList.size() > 0) {
                    hasMiniAppInfos = true;
                    mMiniAppButton.setVisibility(View.VISIBLE);
                } else {
                    hasMiniAppInfos = false;

                    if (((LiveActivity) getActivity()).getIsOpenLinkMic() != null) {
                        Boolean isOpenLinkMic = ((LiveActivity) getActivity()).getIsOpenLinkMic().getValue();
                        if (isOpenLinkMic == null || !isOpenLinkMic) {
                            mMiniAppButton.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        mMiniAppButton.setOnClickListener(v -> {
            EventBusManager.post(new ShowMiniAppEvent(-1));
        });

        // Link mic open while logged in shows the button; otherwise it is hidden unless mini apps
        // exist, mirroring the rule in the list observer.
        if (getActivity() instanceof LiveActivity && ((LiveActivity) getActivity()).getIsOpenLinkMic() != null) {
            ((LiveActivity) getActivity()).getIsOpenLinkMic().observe(getViewLifecycleOwner(), isOpenLinkMic -> {
                if (isOpenLinkMic != null && isOpenLinkMic && ServiceCenter.getService(ILoginModule.class).isLogin()) {
                    mMiniAppButton.setVisibility(View.VISIBLE);
                } else {
                    if (!hasMiniAppInfos) {
                        mMiniAppButton.setVisibility(View.GONE);
                    }
                }
            });
        }

        // Logged-out users are sent to login; logged-in users get the mini-app panel through the
        // same event the mini-app button posts.
        mSingLayout.setOnClickListener(v -> {
            //登录并弹出小程序界面
            if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
                ServiceCenter.getService(ILoginModule.class).toLogin(getContext());
            } else {
                EventBusManager.post(new ShowMiniAppEvent(-1));
            }
        });

        // The layout follows needSign and the tip follows needTips. Pending hides from earlier
        // updates are removed first, so each new tip stays visible for a full 3000 ms before the
        // delayed runnable hides it.
        mLiveRoomViewModel.getSignUpStatus().observe(getViewLifecycleOwner(), signUpInfo -> {


            boolean showSignUp  = signUpInfo.needSign();
            boolean showTitle = signUpInfo.needTips();
            mSingLayout.setVisibility(showSignUp ? View.VISIBLE : View.GONE);

            if(showSignUp){
                mSingTips.setVisibility(showTitle ? View.VISIBLE : View.GONE);
                mManiHandler.removeCallbacksAndMessages(null);
                if(showTitle){
                    mManiHandler.postDelayed(()->{
                        mSingTips.setVisibility(View.GONE);
                    },3000);
                }

            }

        });

        //选择图片
        mSelectPic.setOnClickListener(v -> {
            // isNotLogin already toasts and opens login, so a logged-out tap stops here; the
            // forbid flag is checked before the picker opens.
            if (!isNotLogin()) {
                if (mChatRoomViewModel.isImageForbid()) {
                    ToastUtil.showToast(getString(R.string.forbid_send_pic));
                    return;
                }
                toSelectPhoto();
            }
        });

        initEmojiPanel();

        //初始化上条消息时间
        lastLimitTime = 0;
        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != BaseActivity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 10 matches the one passed to startActivityForResult in toSelectPhoto;
            // the picker returns the absolute path under "key_abs_path", and oversized files stop
            // before any decoding or upload.
            case 10:
                if (data != null) {
                    String picPath = data.getStringExtra("key_abs_path");
                    KLog.info(TAG, "picPath:" + picPath);
                    if (isPictureSizeOutOfRange(picPath)) {
                        return;
                    }
                    toUploadPhoto(picPath);
                }

                break;
        }
    }

    /**
     * Option 0 or empty text hides the banner. Otherwise the text is prefixed with a
     * four-character header whose first character is replaced by the icon ImageSpan and whose next
     * three are bolded (indexes 1 to 4, end exclusive); the icon width and the start index 1 are
     * passed to the expandable view.
     */
    private void setAnnouncement(int iAnnounceOpt, String sAnnounceMent) {

        if (iAnnounceOpt == 0 || TextUtils.isEmpty(sAnnounceMent)) {
            tvAnnouncement.setVisibility(View.GONE);
        } else {
            // Resources come from the activity, so rendering is skipped while detached.
            if (getActivity() == null) {
                return;
            }

            SpannableString spannableString = new SpannableString("。公告：");
            SpannableStringBuilder spannabld = EmojiParser.getInstance().addEmojiSpans("。公告：" + sAnnounceMent);

            int size = getResources().getDimensionPixelSize(R.dimen.sw_20dp);
            //设置前面的小图标
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_announcement);
            // The icon is drawn as a size-by-size square using the same dimension that is passed
            // as the prefix width.
            drawable.setBounds(0, 0, size, size);
            spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            //插入富文本
            spannabld.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannabld.setSpan(new StyleSpan(Typeface.BOLD), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAnnouncement.setPrefixSpanWidth(size);
            tvAnnouncement.setTextStartIndex(1);
            tvAnnouncement.show(spannabld);
        }
    }

    private void setStickBarrage(int iMessageOpt, MessageInfo tMessage) {
        // Option 2 hides the banner. Any other option renders the message, except that a null
        // message or one with iType 1 leaves the banner as it was.
        if (iMessageOpt == 2) {
            tvStickBarrage.setVisibility(View.GONE);
        } else {
            if (tMessage == null) {
                return;
            }

            if (tMessage.iType == 1) {
                return;
            }

            int indexStart = 2;
            final String finalLevelInfo;

            boolean showAnchorCard = false;
            boolean showHelperCard = false;

            // The anchor check comes first, so a uid matching both anchor and helper gets the
            // anchor tag; a helper uid of -1 skips the helper check. indexStart is the total
            // length of the tag text, 2, 4 or 6 characters.
            if (mLiveRoomViewModel.getAnchorInfo() != null && tMessage.lUid == mLiveRoomViewModel.getAnchorInfo().lUid) {
                indexStart = 4;
                showAnchorCard = true;
                finalLevelInfo = "置顶" + "主播";
            } else if (mLiveRoomViewModel.getHelperInfoUid() != -1L && tMessage.lUid == mLiveRoomViewModel.getHelperInfoUid()) {
                indexStart = 6;
                showHelperCard = true;
                finalLevelInfo = "置顶" + "主播助手";
            } else {
                finalLevelInfo = "置顶";
            }

            // Example: anchor nick "Ann" with message "hi" gives the two-character pin tag, the
            // two-character anchor tag, then "Ann：hi"; indexStart is 4, the name span covers
            // "Ann：" at 4 to 8 and the tag spans cover 0 to 2 and 2 to 4.
            String singedName = tMessage.sNick + "：";
            String originMsg = finalLevelInfo + singedName + tMessage.sMessage;
            SpannableStringBuilder msgTxt = EmojiParser.getInstance().addEmojiSpans(originMsg);

            int bgCapColor = Color.parseColor("#FFAE1E");
            RoundBackgroundColorSpan bgTag2 = getStickBarrageRoundBgColorSpan(bgCapColor);

            //置顶tag
            msgTxt.setSpan(bgTag2, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //置顶tag宽度
            float bgTagWidth = 0f;
            bgTagWidth += bgTag2.getWidth("置顶");

            //主播tag
            if (showAnchorCard) {
                RoundBackgroundColorSpan bgAnchorTag = getStickBarrageRoundBgColorSpan(getResources().getColor(R.color.blue_solid));
                msgTxt.setSpan(bgAnchorTag, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bgTagWidth += bgAnchorTag.getWidth("主播");
            }

            //主播助手tag
            if (showHelperCard) {
                RoundBackgroundColorSpan bgHelperTag = getStickBarrageRoundBgColorSpan(getResources().getColor(R.color.helper_tag_background));
                //添加主播助手tag span
                msgTxt.setSpan(bgHelperTag, 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bgTagWidth += bgHelperTag.getWidth("主播助手");
            }

            msgTxt.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Taps on uids 0, -1 and -100 do nothing; other taps are throttled by
                    // setClickInterval and open the sender's profile through the event bus.
                    if (tMessage.lUid == 0L
                            || tMessage.lUid == -1L
                            || tMessage.lUid == -100L) {
                        return;
                    }
                    ViewUtil.setClickInterval(view);
                    EventBusManager.post(new ToProfilePageEvent(tMessage.lUid));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Turns off the underline that ClickableSpan draws by default, so the nickname
                    // is styled by the colour span set next.
                    ds.setUnderlineText(false);
                }
            }, indexStart, indexStart + singedName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#708BAA")), indexStart, indexStart + singedName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvStickBarrage.setPrefixSpanWidth(bgTagWidth);
            tvStickBarrage.setTextStartIndex(indexStart);
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it the nickname
            // is not clickable.
            tvStickBarrage.setMovementMethod(LinkMovementMethod.getInstance());
            tvStickBarrage.show(msgTxt);
        }
    }

    /**
     * Builds the rounded tag span: white 10sp text with 6dp left and right and 4dp top and bottom
     * padding on the given background colour.
     */
    private RoundBackgroundColorSpan getStickBarrageRoundBgColorSpan(int bgCapColor) {
        int textColor = Color.parseColor("#FFFFFF");
        // 字体大小
        float textSize = getResources().getDimension(R.dimen.sw_10sp);
        // 左右内边距
        int paddingLR = getResources().getDimensionPixelSize(R.dimen.sw_6dp);
        // 上内边距
        int padingTop = getResources().getDimensionPixelSize(R.dimen.sw_4dp);
        // 下内边距
        int paddingBottom = getResources().getDimensionPixelSize(R.dimen.sw_4dp);

        return new RoundBackgroundColorSpan(bgCapColor, textColor, textSize, paddingLR, padingTop, paddingBottom);
    }

    /**
     * Converts bytes to MiB: a 31,457,280-byte file is 30.0 and is refused with a toast. A missing
     * file has length 0 in java.io.File, so it passes this check.
     */
    private boolean isPictureSizeOutOfRange(String picPath) {
        File file = new File(picPath);
        float size = (file.length() / (1024f * 1024f));
        if (size > 25) {
            ToastUtil.showToast("发送的图片不能大于25M");
            return true;
        }
        return false;
    }

    /**
     * Every insert goes through the list view; the adapter is built lazily with the player view
     * model on first use, which also covers the system item added by onNoticeChatClean.
     */
    private void insertMessage(MessageInfo mi) {
        if (mAdapter == null) {
            mAdapter = new ChatRoomMsgAdapter(mChatRoomViewModel);
            mAdapter.setPlayerViewModel(mPlayViewModel);
            mRecyclerView.setChatAdapter(mAdapter);
        }

        mRecyclerView.insertMessage(mi);
    }

    /**
     * The cast relies on the LinearLayoutManager set in onCreateView. Example: 50 items with item
     * 40 the last visible while not following gives 50 - 40 = 10 > 1, so the tip appears; lastItem
     * > 0 rules out an empty or top-only view.
     */
    private void showPullTips() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        int recyclayoutCount = mAdapter.getItemCount();


        if (!keepScrollToBottom && lastItem > 0 && recyclayoutCount - lastItem > 1) {
            pullTips.setVisibility(View.VISIBLE);
            keepScrollToBottom = false;
        }
    }

    /**
     * Sets up the input box: the IME send action calls sendMessage(true), other actions return
     * false so default handling runs, and the watcher enforces the word limit and resizes the box.
     * The touch callback below decides when the keyboard, emoji panel and send button appear.
     */
    public void initInputText() {
        mEdit = root.findViewById(R.id.msgInput);
        mEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND) {
                return false;
            }

            return sendMessage(true);
        });
        // Lets text wrap onto at most three lines, the largest height handled in afterTextChanged.
        mEdit.setHorizontallyScrolling(false);
        mEdit.setMaxLines(3);
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over the limit, the text is cut to one less than the limit without splitting an
                // emoji and the cursor moves to the end; setText re-enters this watcher with the
                // shorter text. beyondWordLimit only returns true when the limit is non-null, so
                // the unboxing in getWordLimit() - 1 has a value.
                editTextStr = s.toString();
                if (beyondWordLimit()) {
                    mEdit.setText(EmojiParser.getInstance().getMaxLimitTextAvoidCutOffEmoji(editTextStr, getWordLimit() - 1));
                    mEdit.setSelection(mEdit.length());
                }
                ViewGroup.LayoutParams layoutParams = mEdit.getLayoutParams();
                int currentLine = mEdit.getLineCount();
                if (currentLine <= 1) {
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.sw_32dp);
                } else if (currentLine == 2) {
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.sw_50dp);
                } else {
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.sw_68dp);
                }
                mEdit.setLayoutParams(layoutParams);

            }
        });

        // Added once per fragment: a new view is reached through the same fields.
        if (mBaseCallbackAdded) {
            return;
        }
        mBaseCallbackAdded = true;
        ((BaseActivity) getActivity()).addBaseCallback(new BaseActivityCallback() {
            // Remembers whether the current gesture started inside the input layout, so the UP
            // branch can tell a tap on the box from a drag that merely ends there.
            boolean isDownOnInputLayout;

            @Override
            public void onTouchEvent(MotionEvent e) {
                // The callback lives on the activity and can outlive this fragment's view, so
                // events are ignored while no view exists.
                if (getView() == null) {
                    return;
                }
                float rawX = e.getRawX();
                float rawY = e.getRawY();

                // While the link-mic layout is shown, every event stops here; only an UP outside
                // the layout closes it, and the input handling below is skipped.
                if (mLayoutLinkMic.isShown()) {
                    //点击收起连麥布局
                    if (MotionEvent.ACTION_UP == e.getAction()) {
                        RectF rectFLinkMic = ViewUtil.calcViewScreenLocation(mLayoutLinkMic);
                        if (!rectFLinkMic.contains(rawX, rawY)) {
                            // 点击布局外收起布局
                            linkMicLayoutLogic.hideLinkMicLayout();
                        }
                    }

                    return;
                }

                if (MotionEvent.ACTION_DOWN == e.getAction()) {
                    RectF inputRectF = ViewUtil.calcViewScreenLocation(mInputLayout);
                    RectF editRectF = ViewUtil.calcViewScreenLocation(mEdit);
                    RectF sendRectF = ViewUtil.calcViewScreenLocation(mSendBtn);
                    RectF emotionSwitch = ViewUtil.calcViewScreenLocation(emojiPanelSwitch);
                    RectF emotionList = ViewUtil.calcViewScreenLocation(mEmojiRecyclerView);

                    isDownOnInputLayout = inputRectF.contains(rawX, rawY);

                    // Touches on the edit box, emoji switch or send button keep the keyboard;
                    // anywhere else hides it and clears focus, and also closes the emoji panel
                    // unless the touch landed inside the panel.
                    if (editRectF.contains(rawX, rawY) || emotionSwitch.contains(rawX, rawY) || sendRectF.contains(rawX, rawY)) {
                    } else { // 点击在外滑动是，隐藏键盘及表情面板，清除焦点
                        UIUtils.hideKeyboard(mEdit);
                        mEdit.clearFocus();
                        if (mEmojiRecyclerView.isShown()) {
                            if (!emotionList.contains(rawX, rawY)) {
                                emojiKeyboard.hideEmojiPanel(false);
                            }
                        }
                    }
                }

                if (MotionEvent.ACTION_UP == e.getAction()) {
                    RectF editRectF = ViewUtil.calcViewScreenLocation(mEdit);
                    RectF emotionSwitch = ViewUtil.calcViewScreenLocation(emojiPanelSwitch);
                    RectF sendRectF = ViewUtil.calcViewScreenLocation(mSendBtn);

                    boolean inEdit = editRectF.contains(rawX, rawY);
                    boolean inExpressionSwitch = emotionSwitch.contains(rawX, rawY);
                    boolean inSendBtn = sendRectF.contains(rawX, rawY);

                    //停止拖动，（down event 不在输入框，整滑动事件内都不再响应）且跟输入框有关，加入状态判断
                    if (inEdit && isDownOnInputLayout && isAvailableChatState()) {
                        displayOtherInputLayout(false);
                    } else if (!inExpressionSwitch && !mEmojiRecyclerView.isShown() && !isDownOnInputLayout && !inSendBtn) {
                        // 点击空白区域复原
                        displayOtherInputLayout(true);
                    }
                }
            }
        });
    }

    /**
     * No state yet counts as allowed, the same as state 0.
     */
    private boolean isAvailableChatState() {
        return mChatRoomViewModel.getChatState().getValue() == null ||
                mChatRoomViewModel.getChatState().getValue() == 0;
    }

    /**
     * Returns false when logged out or rate-limited, and true otherwise, including empty input and
     * over-limit text; the word limit is checked before the rate limit, so an over-long message
     * does not use up a rate-limit slot.
     */
    private boolean sendMessage(boolean hideKeyboard) {
        if (isNotLogin()) {
            return false;
        }
        if (editTextStr != null && !TextUtils.isEmpty(editTextStr.trim())) {
            if (beyondWordLimit()) {
                return true;
            }

            if (checkLastSpeakTime()) {
                return false;
            }

            // Sends the trimmed text; clearing the box then triggers afterTextChanged, which sets
            // the mirror to an empty string before it is set to null.
            mChatRoomViewModel.sendMsg(editTextStr.trim());

            if (hideKeyboard) {
                UIUtils.hideKeyboard(mEdit);
            }

            mEdit.setText("");
            editTextStr = null;
        }
        return true;
    }

    /**
     * @return true 发言过快，不发送 false 可以发送
     */
    private boolean checkLastSpeakTime() {
        long moment = System.currentTimeMillis();
        if (lastLimitTime > 0) {
            // Any call while a lockout is recorded empties the queue, so counting restarts after
            // the lockout.
            mMsgTimes.clear();
            if (moment - lastLimitTime < TIME_LIMIT) {
                ToastUtil.showToast(getString(R.string.send_msg_quick, (TIME_LIMIT - moment + lastLimitTime) / 1000 + ""));
                return true;
            }
            lastLimitTime = 0;
        }
        if (mMsgTimes.size() >= 5) {
            Long time = mMsgTimes.peek();
            if (time != null && moment - time < TIME_LIMIT) {
                ToastUtil.showToast(getString(R.string.send_msg_quick, (TIME_LIMIT / 1000) + ""));
                lastLimitTime = moment;
                mMsgTimes.clear();
                return true;
            }
        }
        // The sixth timestamp pushes out the oldest, keeping five in the queue.
        mMsgTimes.add(moment);
        if (mMsgTimes.size() >= MSG_NUM) {
            mMsgTimes.poll();
        }
        return false;
    }

    /**
     * Both callers in this class pass checkSpeak as false: the upload success path runs the rate
     * check itself and a resend skips it.
     */
    private void sendImageMessage(String imageUrl, final int width, final int height, MessageInfo info, boolean checkSpeak) {
        if (isNotLogin()) {
            return;
        }
        if (checkSpeak) {
            if (checkLastSpeakTime()) {
                return;
            }
        }

        mChatRoomViewModel.sendImageMsg(imageUrl, width, height, info);

    }

    /**
     * The send button and the other-buttons layout are shown in turn, never both at once.
     */
    private void displayOtherInputLayout(boolean display) {
        mSendBtn.setVisibility(display ? View.GONE : View.VISIBLE);
        mLayoutOtherBtn.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    /**
     * Null until the room publishes a limit, which beyondWordLimit treats as no limit.
     */
    private Integer getWordLimit() {
        return mLiveRoomViewModel.getSpeakWordLimit().getValue();
    }

    /**
     * 限制表情和文字字数
     *
     * @return true 超出字数限制 false 未超出
     */
    private boolean beyondWordLimit() {
        // Measures the text returned by EmojiParser.addEmojiName rather than the raw input, and
        // shows the limit toast every time it reports an excess.
        Integer wordLimit = getWordLimit();
        int length = EmojiParser.getInstance().addEmojiName(editTextStr).length();
        if (wordLimit != null && length > wordLimit) {
            showWordLimitToast(wordLimit);
            return true;
        }
        return false;
    }

    private void showWordLimitToast(Integer limitCount) {
        ToastUtil.showToastCenter(getString(R.string.edit_word_limit, limitCount));
    }

    private void initEmojiPanel() {

        // The helper is given the message list too, alongside the edit box, panel and switch.
        emojiKeyboard = new EmojiKeyboardHelper(
                getActivity(),
                mEdit,
                mEmojiRecyclerView,
                emojiPanelSwitch,
                mRecyclerView);

        emojiKeyboard.setEmojiPanelVisibilityChangeListener(new EmojiKeyboardHelper.OnEmojiPanelVisibilityChangeListener() {
            @Override
            public void onShowSoftKeyboard() {
            }

            @Override
            public void onHideSoftKeyboard(boolean isForceInterceptBackBtn) {

            }

            @Override
            public void onShowEmojiPanel() {
                // Opening the panel hides the floating layout and shows the send button; closing
                // it restores only the floating layout and leaves the buttons as they are.
                mLayoutFloat.setVisibility(View.GONE);
                displayOtherInputLayout(false);
            }

            @Override
            public void onHideEmojiPanel(boolean isForceInterceptBackBtn) {
                mLayoutFloat.setVisibility(View.VISIBLE);

            }
        });

        mEmojiRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), EMOJI_SPAN_COUNT));
        int divider = getResources().getDimensionPixelSize(R.dimen.sw_15dp);
        // 15dp spacing is applied in both directions across the eight columns.
        mEmojiRecyclerView.addItemDecoration(new SpacesItemDecoration(EMOJI_SPAN_COUNT, divider, divider));
        emojiAdapter = new EmojiAdapter();
        emojiAdapter.bindToRecyclerView(mEmojiRecyclerView);
        emojiAdapter.setOnItemClickListener((adapter, view, position) -> {
            EmojiEntity lmeoticon = emojiAdapter.getData().get(position);
            try {
                SpannableStringBuilder spannableStringBuilder = EmojiParser.getInstance().getEmojiStringBuilder(lmeoticon);

                // With the cursor at the end the emoji is appended; otherwise it is inserted at
                // the cursor. Any exception from building or inserting the span is printed and the
                // tap is dropped.
                if (mEdit.getSelectionStart() == mEdit.getText().length()) {
                    mEdit.append(spannableStringBuilder);
                } else {
                    int start = mEdit.getSelectionStart();
                    mEdit.getText().insert(start, spannableStringBuilder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        List<EmojiEntity> emotionBeans = EmojiParser.getInstance().getEmojiEntityList();
        emojiAdapter.setNewData(emotionBeans);

    }

    public LinkMicLayoutLogic getLinkMicLayoutLogic() {
        return linkMicLayoutLogic;
    }

    @OnClick(R.id.sendBtn)
    void onSendBtnClicked() {
        // Passes false so the keyboard stays open after a button send.
        sendMessage(false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLinkMicStart(LinkMicPresenter.LinkMicStartEvent event) {
        // Starting link mic clears focus and restores the other buttons in place of the send
        // button.
        mEdit.clearFocus();
        displayOtherInputLayout(true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeChatClean(NoticeChatClean chatClean) {
        KLog.info(TAG, "onNoticeChatClean channelId:" + chatClean.lChannelId + ", taskId:" + chatClean.lTaskId);
        // Notices for another channel or task are ignored; a match empties the list and adds the
        // system clear item.
        if (chatClean.lChannelId != mChatRoomViewModel.getlChannelId() ||
                chatClean.lTaskId != mChatRoomViewModel.getlTaskId()) {
            return;
        }

        mRecyclerView.clearMessage();
        insertMessage(ChatRoomMsgAdapter.getSystemClearItem());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeMsgDelete(NoticeMsgDelete msgDelete) {
        KLog.info(TAG, "onNoticeMsgDelete channelId:" + msgDelete.lChannelId + ", taskId:" + msgDelete.lTaskId
                + ", id:" + msgDelete.lMessageId + ", lUid:" + msgDelete.lUid);
        // The current user's id goes to removeMessage with the message id; it is read before the
        // channel and task filter.
        long userId = ServiceCenter.getService(ILoginModule.class).getUserId().lUid;
        if (msgDelete.lChannelId != mChatRoomViewModel.getlChannelId() ||
                msgDelete.lTaskId != mChatRoomViewModel.getlTaskId()) {
            return;
        }
        mRecyclerView.removeMessage(msgDelete.lMessageId, userId);

    }

    /**
     * Returns true after showing a toast and opening login, so callers only need to stop.
     */
    private boolean isNotLogin() {
        //未登录时提示并跳转登录
        if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
            ToastUtil.showToast("请先登录");
            ServiceCenter.getService(ILoginModule.class).toLogin(getContext());
            return true;
        }
        return false;
    }

    /**
     * 访问图片库
     */
    private void toSelectPhoto() {
        //后台播放
        mPlayViewModel.setBackgroundPlay(true);
        Intent intent = new Intent(getContext(), ImagePickerActivity.class);
        intent.putExtra("key_picktype", ImagePickerActivity.PICTYPE_ALBUM);
        intent.putExtra("key_need_crop", false);
        startActivityForResult(intent, 10);

    }

    /**
     * A failed bounds decode leaves the MIME type null, which matches no entry and is rejected.
     */
    private boolean isSupportPictureFormat(String mimeType) {
        for (String pictureFormat : supportPictureFormatArray) {
            if (TextUtils.equals(pictureFormat, mimeType)) {
                return true;
            }
        }

        return false;
    }

    private void toUploadPhoto(String imagePath) {
        // inJustDecodeBounds reads the size and MIME type without loading pixels.
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bmpFactoryOptions);
        if (!isSupportPictureFormat(bmpFactoryOptions.outMimeType)) {
            ToastUtil.showToast("不支持的图片格式");
            return;
        }

        final MessageInfo messageInfo = mChatRoomViewModel.getMessageInfo();
        // The size is stored on the message before the pixel check, and the check rejects by
        // product: 4000 by 3000 is 12,000,000 and passes, while 4000 by 3200 is 12,800,000 and is
        // refused.
        messageInfo.sImageWidth = bmpFactoryOptions.outWidth;
        messageInfo.sImageHeight = bmpFactoryOptions.outHeight;
        //限制图片总像素数
        if (bmpFactoryOptions.outWidth * bmpFactoryOptions.outHeight > 12746752) {
            ToastUtil.showToast("发送的图片分辨率超出限制");
            return;
        }
        messageInfo.localImagePath = imagePath;
        messageInfo.iType = 1000;
        // The message is added with iType 1000 and its local path before the upload starts, so it
        // shows while uploading and can be uploaded again from that path.
        mChatRoomViewModel.handleMessageInfo(messageInfo, false);

        PicCosUtils.startUpLoadPic(imagePath, new PicCosUtils.UpLoadListener() {
            @Override
            public void onProgress(int percent) {
                RuntimeInfo.runOnMainThread(() -> {
                    // Upload progress is scaled to 90 percent, so 50 percent shows as 45; the
                    // update runs on the main thread because it refreshes the adapter.
                    messageInfo.sendProgress = (int) (percent * 0.9);
                    mAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onStateChanged(String state) {
            }

            @Override
            public void onSuccess(String url) {
                // The URL is stored before the checks so that a resend of this message can reuse
                // it without uploading again.
                messageInfo.sMessage = url;
                // A successful upload still goes through the rate limit. If the limit refuses it,
                // the image is not sent and the message is marked failed.
                if (isNotLogin() || checkLastSpeakTime()) {
                    RuntimeInfo.runOnMainThread(() -> {
                        messageInfo.iType = 1001;
                        mAdapter.notifyDataSetChanged();
                    });
                    return;
                }
                sendImageMessage(url, bmpFactoryOptions.outWidth, bmpFactoryOptions.outHeight, messageInfo, false);
            }

            @Override
            public void onFailed(int code, String message) {
                RuntimeInfo.runOnMainThread(() -> {
                    // A failed upload sets iType 1001 on the main thread and refreshes the list.
                    messageInfo.iType = 1001;
                    mAdapter.notifyDataSetChanged();
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReuploadEvent(ReuploadEvent reuploadEvent) {
        // Runs the whole upload path again from the local path stored on the message.
        toUploadPhoto(reuploadEvent.data.localImagePath);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResendEvent(ResendEvent resendEvent) {
        // Resets iType to 1000, hands the message back to the view model and sends its stored URL
        // directly, with no upload and no rate check.
        MessageInfo mi = resendEvent.data;
        mi.iType = 1000;
        mChatRoomViewModel.handleMessageInfo(mi, false);
        sendImageMessage(mi.sMessage, mi.sImageWidth, mi.sImageHeight, mi, false);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshChatRoomListEvent(RefreshChatRoomListEvent event) {
        // Nothing to refresh before the first message has created the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public boolean onBackPressed() {
        // The helper's answer decides whether the back press is consumed here.
        return emojiKeyboard.interceptBackPress();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHideSignLayoutEvent(HideSignLayoutEvent hideSignLayoutEvent) {
        // The event can arrive before the view exists, so the layout may still be null.
        if (mSingLayout != null) {
            mSingLayout.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeAnnounceMent(NoticeAnnounceMent noticeAnnounceMent) {

        // Only announcements whose room id equals the view model's task id are shown.
        if (noticeAnnounceMent != null && noticeAnnounceMent.lRoomId == mChatRoomViewModel.getlTaskId()) {
            setAnnouncement(noticeAnnounceMent.iAnnounceOpt, noticeAnnounceMent.sAnnounceMent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNoticeChatMsg(NoticeChatMsg notice) {
        // Option 1 renders the pinned message and option 2 hides it; other options are ignored.
        if (notice.iMessageOpt == 1 || notice.iMessageOpt == 2) {
            setStickBarrage(notice.iMessageOpt, notice.tMessage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the link-mic logic from the event bus when the fragment is destroyed, not
        // when its view is.
        linkMicLayoutLogic.unRegisterEventBus();
    }
}
