/*
 * Runs the chat input area of a live room: the message list, the text box with its emoji panel,
 * image sending, mute states, the mini-app button and the sign-up tips. The constructor binds the
 * views, wires listeners and LiveData observers on ChatRoomViewModel, LiveRoomViewModel,
 * MiniAppViewModel and PlayerViewModel, and builds the emoji panel. Text goes from the edit box
 * through the word-limit and rate checks to ChatRoomViewModel.sendMsg. Images go from the picker
 * result through size, format and resolution checks, a local placeholder message and a cloud
 * upload, then to sendImageMessage. The hosting BaseActivity forwards touches and activity results
 * here, and the owner must call unRegisterEventBus to undo the constructor's EventBus
 * registration.
 */
package com.dallevex.magics.mint.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.Thor.MessageInfo;
import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.UIUtils;
import com.dallevex.magice.util.ViewUtil;
import com.dallevex.magice.util.cos.PicCosUtils;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.core.view.BaseActivityCallback;
import com.dallevex.magics.image.ImagePickerActivity;
import com.dallevex.magics.live.LiveActivity;
import com.dallevex.magics.live.LiveRoomViewModel;
import com.dallevex.magics.live.chatroom.ChatRoomMsgAdapter;
import com.dallevex.magics.live.chatroom.ChatRoomViewModel;
import com.dallevex.magics.live.chatroom.RefreshChatRoomListEvent;
import com.dallevex.magics.live.chatroom.ResendEvent;
import com.dallevex.magics.live.chatroom.ReuploadEvent;
import com.dallevex.magics.live.chatroom.listview.LockRecycleView;
import com.dallevex.magics.live.emoji.EmojiAdapter;
import com.dallevex.magics.live.emoji.EmojiEditText;
import com.dallevex.magics.live.emoji.EmojiEntity;
import com.dallevex.magics.live.emoji.EmojiKeyboardHelper;
import com.dallevex.magics.live.emoji.EmojiParser;
import com.dallevex.magics.live.emoji.SpacesItemDecoration;
import com.dallevex.magics.live.event.HideSignLayoutEvent;
import com.dallevex.magics.live.event.ShowMiniAppEvent;
import com.dallevex.magics.live.miniapp.MiniAppViewModel;
import com.dallevex.magics.live.newplayer.PlayerViewModel;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.oak.miniapp.MiniAppInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Implements BaseActivityCallback so the hosting BaseActivity can forward onActivityResult and
 * onTouchEvent here; initInputText registers the instance through addBaseCallback.
 */
public class ChatLayoutLogic implements BaseActivityCallback {

    private static final String TAG = "Chat_Fragment";

    private static final int EMOJI_SPAN_COUNT = 8;

    //聊天状态
    private static final int BANNED = -101;
    /**
     * Chat state values compared with ChatRoomViewModel.getChatState(); BANNED only raises a
     * toast, while the three mute values change the input widgets.
     */
    private static final int NORMAL_STATUS = 0;
    private static final int ROLE_MUTED = 1;
    private static final int VISITORS_MUTED = 2;
    private static final int ALL_MUTED = 3;

    //选择图片的请求码
    private static final int SELECT_PIC_REQUEST = 10;

    /**
     * Kept both as a FragmentActivity, for LiveData owners and starting the picker, and as a
     * Context, for resources and login navigation; both point at the same object.
     */
    private FragmentActivity activity;
    private Context context;

    @BindView(com.dallevex.live.R.id.chat_content_list)
    protected LockRecycleView mRecyclerView;//显示信息列表

    protected ChatRoomMsgAdapter mAdapter; //信息适配器

    @BindView(com.dallevex.live.R.id.message_send_button)
    TextView mSendBtn;//发送按钮

    @BindView(com.dallevex.live.R.id.layout_float)
    ConstraintLayout mLayoutFloat;//输入框和表情栏布局

    @BindView(com.dallevex.live.R.id.tv_input)
    TextView tvInput;

    private EmojiEditText mEdit;

    private View mInterationLayout;


    @BindView(com.dallevex.live.R.id.chat_menu_button)
    ImageButton mSelectPic; //选择图片按钮

    @BindView(com.dallevex.live.R.id.message_input_layout)
    LinearLayout mInputLayout; //输入框布局

    @BindView(com.dallevex.live.R.id.emoji_panel_switch)
    ImageView emojiPanelSwitch;//emoji表情开启切换按钮


    private TextView mSignTips;

    protected View mMiniAppButton;

    @BindView(com.dallevex.live.R.id.emojiRecyclerView)
    RecyclerView mEmojiRecyclerView; //显示emoji表情布局

    private ImageView ivEmoji;//图文混排中的emoji按钮

    private View inputLayoutRoot;

    private LinearLayout inputLayoutForShow;

    protected ImageButton mExpressionButton; //禁言状态图标
    private LinearLayout mSignLayout;

    private EmojiKeyboardHelper emojiKeyboard;

    private EmojiAdapter emojiAdapter;//emoji表情适配器


    /**
     * Mirror of the edit box text, refreshed in afterTextChanged; sendMessage and beyondWordLimit
     * read this copy, not the widget.
     */
    private String editTextStr = "";

    //30s内最多发送5条消息
    private static final int TIME_LIMIT = 30000;
    /**
     * The queue holds at most MSG_NUM - 1 = 5 timestamps, so five sends fit in any 30 s window and
     * the sixth is refused.
     */
    private static final int MSG_NUM = 6;
    /**
     * Start of the current send lockout in epoch milliseconds; 0 means no lockout is running.
     */
    private long lastLimitTime;
    /**
     * Send times of the most recent messages, oldest at the head; cleared whenever a lockout
     * starts or is checked.
     */
    private Queue<Long> mMsgTimes = new LinkedList<>();


    private ChatRoomViewModel mChatRoomViewModel;
    MiniAppViewModel mMiniAppViewModel;

    LiveRoomViewModel mLiveRoomViewModel;
    PlayerViewModel mPlayViewModel;

    /**
     * Compared against BitmapFactory's outMimeType in isSupportPictureFormat; any other type, or a
     * null type from an undecodable file, is rejected.
     */
    private String[] supportPictureFormatArray = new String[]{"image/png", "image/jpeg", "image/bmp"};

    private View root;

    /**
     * Shared by the mini-app list observer and the link-mic observer, so that one does not hide
     * the button while the other still needs it shown.
     */
    private boolean hasMiniAppInfos;

    /**
     * Main-thread handler used only for the delayed hiding of the sign-up tip.
     */
    private Handler mManiHandler = new Handler(Looper.getMainLooper());


    /**
     * Order matters: ButterKnife.bind must run before initAdapter and observeViewData use the
     * bound views, initViews before initEvent checks its views for null, and initInputText must
     * set mEdit before initEmojiPanel passes it to EmojiKeyboardHelper. Chat-state callbacks and
     * the ivEmoji click also use mEdit and emojiKeyboard.
     */
    public ChatLayoutLogic(FragmentActivity fragmentActivity, View root) {
        EventBusManager.register(this);
        this.activity = fragmentActivity;
        this.context = fragmentActivity;
        this.root = root;
        mChatRoomViewModel = new ViewModelProvider(fragmentActivity).get(ChatRoomViewModel.class);
        mMiniAppViewModel = new ViewModelProvider(fragmentActivity).get(MiniAppViewModel.class);
        mLiveRoomViewModel = new ViewModelProvider(fragmentActivity).get(LiveRoomViewModel.class);
        mPlayViewModel = new ViewModelProvider(fragmentActivity).get(PlayerViewModel.class);
        ButterKnife.bind(this, root);
        initViews(root);
        initEvent();
        initInputText();
        initAdapter();
        observeViewData();
        initEmojiPanel();
        lastLimitTime = 0;


    }

    private void initViews(View root) {
        ivEmoji = root.findViewById(R.id.iv_emoji);
        inputLayoutRoot = root.findViewById(R.id.input_layout_root);
        inputLayoutForShow = root.findViewById(R.id.input_layout_for_show);
        mInterationLayout = root.findViewById(R.id.layout_interaction);
        mExpressionButton = root.findViewById(R.id.imageButton2);
        mSignLayout = root.findViewById(R.id.sing_up_layout);
        mSignTips = root.findViewById(R.id.message_sign_up);
    }

    /**
     * Listeners for the collapsed input bar: the emoji icon opens the full input row with the
     * emoji panel, and a tap on the placeholder opens it with the soft keyboard.
     */
    private void initEvent() {
        if (ivEmoji != null) {
            ivEmoji.setOnClickListener(v -> {
                displayInputLayoutRoot(true);
                emojiKeyboard.showEmojiPanel();
            });
        }

        if (inputLayoutForShow != null) {
            inputLayoutForShow.setOnClickListener(v -> {
                Integer chatState = mChatRoomViewModel.getChatState().getValue();
                // A null state blocks opening here, although isAvailableChatState treats null as
                // open; BANNED and NORMAL_STATUS both let the keyboard open.
                if (chatState != null && chatState != ROLE_MUTED && chatState != VISITORS_MUTED && chatState != ALL_MUTED) {
                    displayInputLayoutRoot(true);
                    emojiKeyboard.showSoftKeyboard(true);
                }

            });
        }

    }

    private void observeViewData() {

        // Every state change rewrites the hint, enabled flag, icons and placeholder text, so the
        // UI follows whatever ChatRoomViewModel last posted.
        mChatRoomViewModel.getChatState().observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer chatState) {
                switch (chatState) {
                    case BANNED:

                        // The view model remembers whether the refused message was an image, and
                        // that picks which of the two toasts is shown.
                        if (mChatRoomViewModel.isImageMessageWhichSended()) {
                            //发送的图片违规
                            ToastUtil.showToast("图片违规，无法发送");
                        } else {
                            ToastUtil.showToast(R.string.illegal_tip);
                        }
                        break;
                    // Restores everything the mute branches change: hides the mute icon, enables
                    // the box and shows both emoji entry points with white placeholder text.
                    case NORMAL_STATUS:
                        mExpressionButton.setVisibility(View.GONE);
                        String canSendMessage = activity.getString(R.string.say_something);
                        mEdit.setHint(canSendMessage);
                        mEdit.setEnabled(true);
                        emojiPanelSwitch.setVisibility(View.VISIBLE);

                        tvInput.setText("说点什么吧");
                        tvInput.setTextColor(Color.WHITE);
                        if (ivEmoji != null) {
                            ivEmoji.setVisibility(View.VISIBLE);
                        }

                        break;
                    // Muted by the anchor: hides the emoji entry points, shows the mute icon,
                    // disables the box and repeats the reason as toast, hint and placeholder in
                    // translucent white.
                    case ROLE_MUTED:
                        if (ivEmoji != null) {
                            ivEmoji.setVisibility(View.GONE);
                        }
                        emojiPanelSwitch.setVisibility(View.GONE);
                        mExpressionButton.setImageDrawable(activity.getDrawable(R.drawable.ic_liveroom_mute_black));
                        mExpressionButton.setVisibility(View.VISIBLE);

                        String inputHint = activity.getString(R.string.has_been_muted_by_anchor);
                        ToastUtil.showToast(inputHint);
                        mEdit.setHint(inputHint);
                        mEdit.setEnabled(false);

                        tvInput.setText(inputHint);
                        tvInput.setTextColor(Color.parseColor("#80FFFFFF"));
                        break;
                    // Only the mute icon changes in this state; the edit box stays enabled and the
                    // emoji entry points keep their visibility.
                    case VISITORS_MUTED:
                        mExpressionButton.setImageDrawable(activity.getDrawable(R.drawable.ic_liveroom_mute_black));
                        mExpressionButton.setVisibility(View.VISIBLE);
                        break;
                    // Whole-room mute: the same widget changes as ROLE_MUTED with the room-wide
                    // text.
                    case ALL_MUTED:
                        if (ivEmoji != null) {
                            ivEmoji.setVisibility(View.GONE);
                        }
                        emojiPanelSwitch.setVisibility(View.GONE);

                        mExpressionButton.setImageDrawable(activity.getDrawable(R.drawable.ic_liveroom_mute_black));
                        mExpressionButton.setVisibility(View.VISIBLE);

                        String inputHint2 = activity.getString(R.string.liveroom_is_mute);
                        ToastUtil.showToast(inputHint2);
                        mEdit.setHint(inputHint2);
                        mEdit.setEnabled(false);

                        tvInput.setText(inputHint2);
                        tvInput.setTextColor(Color.parseColor("#80FFFFFF"));

                        break;
                }
            }
        });

        mLiveRoomViewModel.getLiveChannelInfoLiveDataV2().observe(activity, rsp -> {
            if (rsp != null) {
                // The channel info marks image sending as forbidden with isForbidImg == 1; any
                // other value allows images, and the picker button reads this flag through
                // isImageForbid.
                mChatRoomViewModel.setSendImageStatus(rsp.isForbidImg == 1);
            }
        });

        mMiniAppButton = root.findViewById(R.id.btn_mini_app);
        mMiniAppViewModel.getMiniAppList().observe(activity, new Observer<List<MiniAppInfo>>() {
            @Override
            public void onChanged(List<MiniAppInfo> miniAppInfoList) {
                // A non-empty list shows the button; an empty one hides it only when link-mic is
                // not open, because open link-mic also needs the button.
                if (miniAppInfoList != null && miniAppInfoList.size() > 0) {
                    hasMiniAppInfos = true;
                    mMiniAppButton.setVisibility(View.VISIBLE);
                } else {
                    hasMiniAppInfos = false;
                    if (((LiveActivity) activity).getIsOpenLinkMic() != null) {
                        Boolean isOpen = ((LiveActivity) activity).getIsOpenLinkMic().getValue();
                        if (isOpen == null || !isOpen) {
                            mMiniAppButton.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        mMiniAppButton.setOnClickListener(view -> {
            EventBusManager.post(new ShowMiniAppEvent(-1));
        });

        // The button also shows while link-mic is open and the user is logged in; when link-mic
        // closes it is hidden only if no mini apps are listed.
        if (activity instanceof LiveActivity) {
            LiveActivity liveActivity = (LiveActivity) activity;
            if (liveActivity.getIsOpenLinkMic() != null) {
                liveActivity.getIsOpenLinkMic().observe(activity, isOpen -> {
                    if (isOpen != null && isOpen && ServiceCenter.getService(ILoginModule.class).isLogin()) {
                        mMiniAppButton.setVisibility(View.VISIBLE);
                    } else if (!hasMiniAppInfos) {
                        mMiniAppButton.setVisibility(View.GONE);
                    }
                });
            }
        }


        // A tap on the sign-up layout sends a logged-out user to login, and otherwise opens the
        // mini-app panel with -1 like the mini-app button does.
        mSignLayout.setOnClickListener(v -> {
            if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
                ServiceCenter.getService(ILoginModule.class).toLogin(activity);
            } else {
                EventBusManager.post(new ShowMiniAppEvent(-1));
            }
        });
        mLiveRoomViewModel.getSignUpStatus().observe(activity, signUpStatus -> {
            boolean needShowSignButton = signUpStatus.needSign();
            boolean needShowTips = signUpStatus.needTips();

            //互动报名默认隐藏
            mSignLayout.setVisibility(View.GONE);
            // The layout was just set to GONE, so a status that needs no sign button leaves the
            // tip unchanged.
            if (!needShowSignButton) {
                return;
            }
            mSignTips.setVisibility(needShowTips ? View.VISIBLE : View.GONE);
            // Drops any pending hide from an earlier status, so each status with tips gets a full
            // 3000 ms before its tip is hidden.
            mManiHandler.removeCallbacksAndMessages(null);
            if (needShowTips) {
                mManiHandler.postDelayed(() -> {
                    mSignTips.setVisibility(View.GONE);
                }, 3000);
            }
        });

        // The picker needs a logged-in user and image sending not forbidden for the channel;
        // otherwise a toast or the login flow is shown.
        mSelectPic.setOnClickListener(v -> {
            if (isNotLogin()) {
                return;
            }
            if (mChatRoomViewModel.isImageForbid()) {
                ToastUtil.showToast(activity.getString(R.string.forbid_send_pic));
            } else {
                toSelectPhoto();
            }
        });
    }

    private void initAdapter() {
        // Reuses an adapter already set on the list view; only when none exists is a new one built
        // and wired to the player view model and portrait layout.
        mAdapter = (ChatRoomMsgAdapter) mRecyclerView.getAdapter();
        if (mAdapter == null) {
            mAdapter = new ChatRoomMsgAdapter(mChatRoomViewModel);
            mAdapter.setPlayerViewModel(mPlayViewModel);
            mRecyclerView.setChatAdapter(mAdapter);
            mAdapter.setPortraitLiveLayout(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for SELECT_PIC_REQUEST is handled; the picker returns the
        // chosen file path in the "key_abs_path" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_PIC_REQUEST) {
            if (data != null) {
                String picPath = data.getStringExtra("key_abs_path");
                KLog.info(TAG, "picPath:" + picPath);
                if (isPictureSizeOutOfRange(picPath)) {
                    return;
                }
                toUploadPhoto(picPath);
            }
        }
    }

    //图片大小不超过25M
    private static final float MAX_IMAGE_SIZE = 25.0f;

    private boolean isPictureSizeOutOfRange(String picPath) {
        File thumb = new File(picPath);
        // Bytes to megabytes: 30,000,000 bytes gives about 28.6 MB, which is over 25 and refused;
        // File.length() returns 0 for a missing file, so such a path passes this check.
        float size = thumb.length() / 1024f / 1024f;
        if (size > MAX_IMAGE_SIZE) {
            ToastUtil.showToast("发送的图片不能大于25M");
            return true;
        }
        return false;
    }

    public void initInputText() {
        mEdit = root.findViewById(R.id.msgInput);
        // The IME send action goes through sendMessage; its return value tells the editor whether
        // the action was consumed, and other actions fall through to default handling.
        mEdit.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEND:
                    return sendMessage(true);
                default:
                    return false;
            }
        });
        mEdit.setHorizontallyScrolling(false);//设为多行
        mEdit.setMaxLines(3);//设置最大行

        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including emoji insertions and the setText calls below,
                // so editTextStr stays in step with the box.
                editTextStr = editable.toString();
                // When over the limit the text is cut to one below the limit, counted with emoji
                // names expanded, so an emoji is not split; the setText call runs this watcher
                // again on the shortened text.
                if (beyondWordLimit()) {
                    //预留一个位置防止切断emoji表情
                    mEdit.setText(
                            EmojiParser.getInstance().getMaxLimitTextAvoidCutOffEmoji(editTextStr,
                                    getWordLimit() - 1));
                    // setText moves the cursor to the start, so it is put back at the end of the
                    // text.
                    mEdit.setSelection(mEdit.length()); //设置光标一直在最后
                }

                //设置最大的行数 MEdit
                ViewGroup.LayoutParams layoutParams = mEdit.getLayoutParams();
                // Box height follows the line count: one line or none gives 32dp, two give 50dp,
                // three or more give 68dp, matching the three-line maximum set above.
                int currentHeight = mEdit.getLineCount();
                if (currentHeight <= 1) {
                    layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.sw_32dp);
                } else if (currentHeight == 2) {
                    layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.sw_50dp);
                } else {
                    layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.sw_68dp);
                }
                mEdit.setLayoutParams(layoutParams);
            }
        });

        ((BaseActivity) activity).addBaseCallback(this);
    }

    /**
     * 是否是用户按下了 输入框布局
     */
    boolean isDownOnInputLayout;

    /**
     * Gets every touch from the host activity. On ACTION_DOWN it records whether the press landed
     * on the input bar, and a press outside the edit box, emoji switch and send button hides the
     * keyboard, and also the emoji panel unless the press is on it. On ACTION_UP it expands or
     * collapses the input row.
     */
    @Override
    public void onTouchEvent(MotionEvent ev) {
        float x = ev.getRawX();
        float y = ev.getRawY();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            RectF sLocations = ViewUtil.calcViewScreenLocation(mInputLayout);
            RectF showInputLocation = ViewUtil.calcViewScreenLocation(inputLayoutForShow);
            RectF eLocations = ViewUtil.calcViewScreenLocation(mEdit);
            RectF sendBtnLoacation = ViewUtil.calcViewScreenLocation(mSendBtn);
            RectF emojiSwitchLoaction = ViewUtil.calcViewScreenLocation(emojiPanelSwitch);
            RectF emojiLoaction = ViewUtil.calcViewScreenLocation(mEmojiRecyclerView);
            // Reset on each press so an earlier gesture cannot leak into this one's ACTION_UP
            // decision.
            isDownOnInputLayout = false;
            if (sLocations.contains(x, y) || showInputLocation.contains(x, y)) {

                isDownOnInputLayout = true;

            }

            if (!eLocations.contains(x, y) && !emojiSwitchLoaction.contains(x, y) && !sendBtnLoacation.contains(x, y)) {
                UIUtils.hideKeyboard(mEdit);
                mEdit.clearFocus();
                // The panel and the expanded input row close only when the press is outside the
                // panel itself, so picking an emoji keeps them open.
                if (mEmojiRecyclerView.isShown()) {
                    if (!emojiLoaction.contains(x, y)) {
                        emojiKeyboard.hideEmojiPanel(false);
                        displayInputLayoutRoot(false);
                    }
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Uses the lift-off coordinates with the isDownOnInputLayout flag from ACTION_DOWN, so
            // expanding needs the press to start on the input bar and end on the edit box or its
            // placeholder.
            RectF eLocations = ViewUtil.calcViewScreenLocation(mEdit);
            RectF tvLocation = ViewUtil.calcViewScreenLocation(tvInput);
            RectF emojiSwitchLoaction = ViewUtil.calcViewScreenLocation(emojiPanelSwitch);
            RectF sendBtnLoacation = ViewUtil.calcViewScreenLocation(mSendBtn);

            boolean isDownOnEditLayout = eLocations.contains(x, y) || tvLocation.contains(x, y);
            boolean isDownOnEmojiLayout = emojiSwitchLoaction.contains(x, y);
            boolean isDownOnSendLayout = sendBtnLoacation.contains(x, y);


            // Otherwise the row collapses unless the finger lifted on the emoji switch or send
            // button, the emoji panel is showing, or the press started on the input bar.
            if (isDownOnEditLayout && isDownOnInputLayout && isAvailableChatState()) {
                displayInputLayoutRoot(true);
            } else if (!isDownOnEmojiLayout && !mEmojiRecyclerView.isShown() && !isDownOnInputLayout && !isDownOnSendLayout) {
                displayInputLayoutRoot(false);
            }

        }
    }

    /**
     * The expanded input row and the interaction layout swap visibility, so one is shown while the
     * other is GONE.
     */
    private void displayInputLayoutRoot(boolean show) {
        if (inputLayoutRoot != null) {
            inputLayoutRoot.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (mInterationLayout != null) {
            mInterationLayout.setVisibility(!show ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * An unset state counts as available here, so the row can open before the first state arrives.
     */
    private boolean isAvailableChatState() {
        return mChatRoomViewModel.getChatState().getValue() == null || mChatRoomViewModel.getChatState().getValue() == NORMAL_STATUS;
    }

    /**
     * Returns true when the input counts as handled, including the over-limit case where the text
     * is kept, and false when not logged in or rate limited; blank text sends nothing but still
     * returns true.
     */
    private boolean sendMessage(boolean keyBoardAction) {
        if (isNotLogin()) {
            return false;
        }
        String content = this.editTextStr;
        if (content != null && !TextUtils.isEmpty(content.trim())) {
            //检查本地字数
            if (beyondWordLimit()) {
                // The text stays in the box so the user can shorten it; the toast has already been
                // shown by beyondWordLimit.
                return true;
            }
            //检查发送频率
            if (checkLastSpeakTime()) {
                return false;
            }
            // The trimmed text is sent, so leading and trailing spaces never reach the view model.
            mChatRoomViewModel.sendMsg(editTextStr.trim());
            if (keyBoardAction) {
                UIUtils.hideKeyboard(mEdit);
            }

            mEdit.setText("");
            // Set after setText, because setText runs the watcher, which would store an empty
            // string.
            editTextStr = null;
        }
        return true;
    }

    /**
     * Returns true when the send must be refused. During a lockout every attempt clears the queue;
     * with lastLimitTime 100000 and now 112500 the toast shows (30000 - 112500 + 100000) / 1000 =
     * 17 seconds left, and after 30 s the lockout ends and checking continues with an empty queue.
     */
    private boolean checkLastSpeakTime() {
        long now = System.currentTimeMillis();
        if (lastLimitTime > 0) {
            mMsgTimes.clear();
            if (now - lastLimitTime < TIME_LIMIT) {
                ToastUtil.showToast(context.getString(R.string.send_msg_quick, (TIME_LIMIT - now + lastLimitTime) / 1000 + ""));
                return true;
            } else {
                lastLimitTime = 0;
            }
        }
        // With five stored sends and the oldest under 30 s old, this sixth send starts a 30 s
        // lockout and clears the queue.
        if (mMsgTimes.size() >= MSG_NUM - 1) {
            Long poll = mMsgTimes.peek();
            if (poll != null && now - poll < TIME_LIMIT) {
                ToastUtil.showToast(context.getString(R.string.send_msg_quick, TIME_LIMIT / 1000 + ""));
                lastLimitTime = now;
                mMsgTimes.clear();
                return true;
            }
        }
        // Adding then polling at MSG_NUM keeps the five newest times, so peek always compares
        // against the fifth-last send.
        mMsgTimes.add(now);
        if (mMsgTimes.size() >= MSG_NUM) {
            mMsgTimes.poll();
        }
        return false;
    }

    /**
     * The checkSpeakTime flag lets callers that already ran the rate check skip it, so one image
     * uses one slot in the send queue.
     */
    private void sendImageMessage(String sImageUrl, int imageWidth, int imageHeight, MessageInfo msgInfo,
                                  boolean checkSpeakTime) {
        if (isNotLogin()) {
            return;
        }
        if (checkSpeakTime) {
            //检查发送频率
            if (checkLastSpeakTime()) {
                return;
            }
        }
        //发动态图片消息
        mChatRoomViewModel.sendImageMsg(sImageUrl, imageWidth, imageHeight, msgInfo);
    }


    /**
     * Null while the view model has no limit; beyondWordLimit then never reports the text as too
     * long.
     */
    private Integer getWordLimit() {
        return mLiveRoomViewModel.getSpeakWordLimit().getValue();
    }

    private boolean beyondWordLimit() {
        Integer wordLimit = getWordLimit();
        // Length is measured after EmojiParser.addEmojiName turns emoji spans into their names, so
        // each emoji counts as its name's characters, not as one.
        int editLength = EmojiParser.getInstance().addEmojiName(editTextStr).length();
        if (wordLimit != null && editLength > wordLimit) {
            showWordLimitToast(wordLimit);
            return true;
        }
        return false;
    }

    private void showWordLimitToast(Integer wordLimit) {
        ToastUtil.showToastCenter(context.getString(R.string.edit_word_limit, wordLimit));
    }

    /**
     * Builds the emoji panel: an eight-column grid with 15dp spacing, a click handler that puts
     * the chosen emoji's span into the box, and show and hide callbacks that toggle mLayoutFloat.
     */
    private void initEmojiPanel() {
        emojiKeyboard = new EmojiKeyboardHelper(activity, mEdit, mEmojiRecyclerView, emojiPanelSwitch, mRecyclerView);
        emojiKeyboard.setNeedLockContentViewHeight(false);
        emojiKeyboard.setEmojiPanelVisibilityChangeListener(new EmojiKeyboardHelper.OnEmojiPanelVisibilityChangeListener() {
            @Override
            public void onShowSoftKeyboard() {

            }

            @Override
            public void onShowEmojiPanel() {
                // The float layout is hidden while the emoji panel is open and shown again when it
                // closes, whether or not the keyboard replaces it.
                mLayoutFloat.setVisibility(View.GONE);
            }

            @Override
            public void onHideEmojiPanel(boolean isShowSoftKeyboard) {
                mLayoutFloat.setVisibility(View.VISIBLE);
            }

            @Override
            public void onHideSoftKeyboard(boolean isShowEmojiPanel) {

            }
        });
        mEmojiRecyclerView.setLayoutManager(new GridLayoutManager(context, EMOJI_SPAN_COUNT));
        int margin = context.getResources().getDimensionPixelSize(R.dimen.sw_15dp);
        mEmojiRecyclerView.addItemDecoration(new SpacesItemDecoration(EMOJI_SPAN_COUNT, margin, margin));
        emojiAdapter = new EmojiAdapter();
        emojiAdapter.bindToRecyclerView(mEmojiRecyclerView);
        emojiAdapter.setOnItemClickListener(((adapter1, view1, position) -> {
            EmojiEntity emojiEntity = emojiAdapter.getData().get(position);
            try {
                // The span from EmojiParser goes at the cursor, or at the end when the cursor is
                // already there; the text change reaches afterTextChanged, which enforces the word
                // limit.
                SpannableStringBuilder sb = EmojiParser.getInstance().getEmojiStringBuilder(emojiEntity);
                //如果光标已经在最后面了,则直接将增加的表情放在最后面
                if (mEdit.getSelectionStart() == mEdit.getText().length()) {
                    mEdit.append(sb);
                } else {
                    //如果光标不在最后面,则获取光标所在位置,然后将表情插入
                    int index = mEdit.getSelectionStart();
                    Editable edit = mEdit.getText();//获取EditText的文字
                    edit.insert(index, sb);//将表情显示到EditText
                }
            } catch (Exception e) {
                // A failure while building or inserting one emoji is only printed, so the panel
                // stays usable.
                e.printStackTrace();
            }
        }));
        emojiAdapter.setNewData(EmojiParser.getInstance().getEmojiEntityList());
    }

    /**
     * The send button uses the same path as the IME action but passes false, so the keyboard is
     * not hidden after sending.
     */
    @OnClick(com.dallevex.live.R.id.message_send_button)
    void onSendBtnClicked() {
        sendMessage(false);
    }

    /**
     * Returns true and starts the login flow with a toast when no user is logged in; every send
     * path checks this first.
     */
    private boolean isNotLogin() {
        if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
            ToastUtil.showToast("请先登录");
            ServiceCenter.getService(ILoginModule.class).toLogin(context);
            return true;
        }
        return false;
    }

    private void toSelectPhoto() {
        if (activity == null) {
            return;
        }
        // Background play is turned on before the picker activity covers this screen; the result
        // comes back through onActivityResult with SELECT_PIC_REQUEST.
        mPlayViewModel.setBackgroundPlay(true);
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("key_picktype", ImagePickerActivity.PICTYPE_ALBUM);
        intent.putExtra("key_need_crop", false);
        activity.startActivityForResult(intent, SELECT_PIC_REQUEST);
    }

    private boolean isSupportPictureFormat(String format) {
        for (String item : supportPictureFormatArray) {
            if (TextUtils.equals(item, format)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks type and resolution, adds a local placeholder message, then uploads the file; upload
     * callbacks update that same MessageInfo and refresh the adapter on the main thread.
     */
    private void toUploadPhoto(String localImagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image header is read here, filling outWidth, outHeight and outMimeType without
        // decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localImagePath, options);
        if (!isSupportPictureFormat(options.outMimeType)) {
            ToastUtil.showToast("不支持的图片格式");
            return;
        }
        // Size fields are set on the message before the resolution check, so a refused image still
        // leaves them on this object.
        final MessageInfo msgInfo = mChatRoomViewModel.getMessageInfo();

        msgInfo.sImageWidth = options.outWidth;
        msgInfo.sImageHeight = options.outHeight;

        //超过  4096*3112 则提示
        if (options.outWidth * options.outHeight > 12746752) {
            // The limit is 4096 x 3112 = 12,746,752 pixels; 4000 x 3000 = 12,000,000 passes, while
            // 4096 x 3200 = 13,107,200 is refused.
            ToastUtil.showToast("发送的图片分辨率超出限制");
            return;
        }
        //先把本地的加入显示消息
        msgInfo.localImagePath = localImagePath;
        // The placeholder uses type 1000 and the local path, so it shows in the list before the
        // upload has a remote address.
        msgInfo.iType = 1000;
        mChatRoomViewModel.handleMessageInfo(msgInfo, false);
        PicCosUtils.startUpLoadPic(localImagePath, new PicCosUtils.UpLoadListener() {
            @Override
            public void onProgress(int i) {
                //上传进度最多显示到90%
                RuntimeInfo.runOnMainThread(() -> {
                    // Upload progress is scaled to 90% at most: 50 becomes 45 and 100 becomes 90.
                    msgInfo.sendProgress = (int) (i * 0.9);
                    mAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onSuccess(String s) {
                //上传成功后发送图片消息
                msgInfo.sMessage = s;

                // The login and rate checks run only after the upload; a refusal marks the message
                // with 1001, the value the failure callback also sets.
                if (isNotLogin() || checkLastSpeakTime()) {
                    RuntimeInfo.runOnMainThread(() -> {
                        msgInfo.iType = 1001;
                        mAdapter.notifyDataSetChanged();
                    });
                    return;
                }
                // Passes false because the rate check just ran above, so this image uses one slot
                // in the send queue.
                sendImageMessage(s, options.outWidth, options.outHeight, msgInfo, false);
            }

            @Override
            public void onStateChanged(String s) {

            }

            @Override
            public void onFailed(int i, String s) {
                RuntimeInfo.runOnMainThread(() -> {
                    msgInfo.iType = 1001;
                    mAdapter.notifyDataSetChanged();
                });
            }
        });

    }


    /**
     * Starts the full upload again from the message's local file, including the type, size and
     * resolution checks.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReuploadEvent(ReuploadEvent event) {
        toUploadPhoto(event.data.localImagePath);
    }

    /**
     * Skips the upload and resends the stored remote address, after putting the message back to
     * type 1000; no rate check is run.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResendEvent(ResendEvent event) {
        MessageInfo msgInfo = event.data;
        msgInfo.iType = 1000;
        mChatRoomViewModel.handleMessageInfo(msgInfo, false);
        sendImageMessage(msgInfo.sMessage, msgInfo.sImageWidth, msgInfo.sImageHeight, msgInfo,
                false);
    }


    /**
     * Redraws the message list when another component asks for it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshChatRoomListEvent(RefreshChatRoomListEvent event) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns what EmojiKeyboardHelper.interceptBackPress reports, so the host can tell whether
     * the back press was used to close the panel or keyboard.
     */
    public boolean onBackPressed() {
        return emojiKeyboard.interceptBackPress();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHideSignLayoutEvent(HideSignLayoutEvent event) {
        if (mSignLayout != null) {
            mSignLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes the constructor's EventBus registration; until it is called the subscriber methods
     * keep receiving events.
     */
    public void unRegisterEventBus() {
        EventBusManager.unRegister(this);
    }

    /**
     * Exposes the helper built in the constructor so the host can drive the panel and keyboard
     * directly.
     */
    public EmojiKeyboardHelper getEmojiKeyboardHelper() {
        return emojiKeyboard;
    }
}
