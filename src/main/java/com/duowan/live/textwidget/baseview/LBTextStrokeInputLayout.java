/*
 * Runs an editing panel for a text plugin: init takes or inflates a view, wires an EditText, a
 * color grid, a typeface grid and a gift-emoji grid, then fills the field from the current
 * PluginInfo. setStateConfig and setPluginInfo must be called before init, because init reads
 * mConfig and mIsMultiLine and initData reads mPlugin. While typing, afterTextChanged either
 * rewraps multi-line text or refreshes the length counter. Confirming copies the chosen color,
 * stroke color and typeface into mPlugin, optionally sends the text to CheckTextHelper, and
 * checkTextResult then fixes the final text, notifies the text callback and asks the view callback
 * to close.
 */
package com.duowan.live.textwidget.baseview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.LineHeightSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.ISticker;
import com.duowan.live.bean.GiftEntity;
import com.dallevex.live.bean.PluginInfo;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.adapter.TypefaceAdapter;
import com.duowan.live.textwidget.api.IInputTextCallback;
import com.duowan.live.textwidget.api.IInputViewCallback;
import com.duowan.live.textwidget.giftemoji.GEmojiLengthFilter;
import com.duowan.live.textwidget.giftemoji.GiftEmoji;
import com.duowan.live.textwidget.helper.CheckTextHelper;
import com.duowan.live.textwidget.helper.TypefaceUtils;
import com.duowan.live.textwidget.helper.ViewUtils;
import com.duowan.live.textwidget.model.TypefaceBean;
import com.dallevex.ciku.resmanager.ResManagerRepository;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.utils.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The class is its own click, key and text listener, and as ISticker.Callback it receives the
 * asynchronous checkTextResult answer that finishes a confirm.
 */
public class LBTextStrokeInputLayout implements View.OnClickListener, View.OnKeyListener, ISticker.Callback, TextWatcher {
    public static String TAG = LBTextStrokeInputLayout.class.getSimpleName();
    private static final String LINE_SPLIT = "\n";
    /**
     * Multi-line limits enforced by afterTextChanged; lengths are measured with
     * GiftEmoji.getGiftTextLength, not raw char counts.
     */
    public static final int MULTILINE_MAX_LINE = 3;
    public static final int MULTILINE_MAX_LENGTH = 10;    // 换行的长度

    private boolean mIsMultiLine;    //多行标志
    private boolean mIsMarquee = true;
    private View mView;
    private Context mContext;
    private EditText mInputEt;
    private IInputViewCallback mCallback;
    private IInputTextCallback mTextCallback;
    private PluginInfo mPlugin;

    private ColorAdapter mColorAdapter;
    private TypefaceAdapter mTypefaceAdapter;
    /**
     * Trimmed text captured in enterInput and read later in checkTextResult, so the text written
     * to the plugin is the one that was checked, even if the field changes meanwhile.
     */
    private String mCheckingText;
    /**
     * True while a text check is pending; enterInput returns early so repeated taps do not start a
     * second check. It is cleared only when the check fails.
     */
    private boolean mIsChecking;
    private boolean mIsSave;
    private boolean mIsNeedCheckText;   // 是否需要检测 敏感文字
    private StateConfig mConfig;

    private ImageView mIvStyleSwitch;
    private ImageView mIvGiftSwitch;
    private GridView mGridView;
    private LinearLayout mLlTextStyle;
    private View mGiftView;
    private GiftEmojiManager mGiftEmojiManager;
    private boolean isLand = false;

    /**
     * Scratch list reused by afterTextChanged; it is cleared before and after each rewrap pass.
     */
    private List<String> mTempStrList = new ArrayList<>();
    private TextView mTvCount;
    private static final String FORMAT_TEXT_LENGTH = "%d/%d";
    /**
     * After init this is 40 for marquee or 20 otherwise, unless StateConfig gives a non-zero
     * value; a negative value hides the counter and blanks the hint.
     */
    private int mTextLimit;     // 可输入最大文本长度
    /**
     * True while the style or gift panel is shown in place of the keyboard; the field's touch
     * listener uses it to close the panel when the user taps back into the text.
     */
    private boolean mSwitchShow = false;

    /**
     * Tri-state switches read by init, isCanChangeColor and isCanChangeTypeface; STATE_UNSET
     * always means fall back to that method's default.
     */
    public static class StateConfig {
        public static int STATE_UNSET = 0;

        public static int STATE_CLOSE = -1;

        public static int STATE_OPEN = 1;

        public int changeColor = STATE_UNSET;
        public int changeTypeface = STATE_UNSET;
        public int isMarquee = STATE_UNSET;
        /**
         * 0 selects the default limit (40 marquee, 20 otherwise); a negative value hides the
         * counter.
         */
        public int textLimit = 0;
        /**
         * STATE_CLOSE forces an empty hint, STATE_OPEN uses hint, STATE_UNSET lets init pick a
         * default hint resource.
         */
        public int hintShow = STATE_UNSET;
        public String hint;
        /**
         * Decides whether an empty confirmed text is replaced by the default hint text; type 0 and
         * other types treat STATE_UNSET differently, see checkTextResult.
         */
        public int outPutHint = STATE_UNSET;
    }

    /**
     * Baseline plugin with black fill, white stroke and empty text; setPluginInfo substitutes it
     * for a null argument.
     */
    public static PluginInfo getDefaultEmptyPluginInfo() {
        PluginInfo pluginInfo = new PluginInfo();
        pluginInfo.color = Color.BLACK;
        pluginInfo.strokeColor = Color.WHITE;
        pluginInfo.text = "";
        pluginInfo.position = 1;
        pluginInfo.type = 0;
        return pluginInfo;
    }

    /**
     * Same baseline but with the hint as its text; initData recognizes that text for type 0 and
     * shows an empty field instead.
     */
    public static PluginInfo getDefaultPluginInfo(boolean isMarquee) {
        PluginInfo pluginInfo = getDefaultEmptyPluginInfo();
        pluginInfo.text = getTextHint(isMarquee);
        return pluginInfo;
    }

    /**
     * Reads resources from ArkValue.gContext, so it works without a Context argument; picks the
     * marquee hint or the sticker hint.
     */
    public static String getTextHint(boolean isMarquee) {
        return ArkValue.gContext.getResources().getString(isMarquee ? R.string.marquee_text_hint : R.string.land_sticker_input_hint);
    }

    public void setStateConfig(StateConfig config) {
        mConfig = config;
    }

    /**
     * Must run before init, since init chooses the single-line or multi-line setup from
     * mIsMultiLine.
     */
    public void setPluginInfo(PluginInfo pluginInfo) {
        mPlugin = pluginInfo;
        if (mPlugin == null) {
            mPlugin = getDefaultEmptyPluginInfo();
        }
        // type 8 is the multi-line text plugin
        mIsMultiLine = mPlugin.type == 8;
    }

    /**
     * Returns the view actually used, inflating plugin_input_bar_view when none is passed. Steps
     * run in order: listeners, line height, config resolution, input mode, pickers, then initData
     * and initGiftEmoji, which need the pickers to exist.
     */
    public View init(Context context, View view, boolean isNeedCheckText) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.plugin_input_bar_view, null, false);
        }
        isLand = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        mIsNeedCheckText = isNeedCheckText;
        mView = view;
        mContext = context;
        mView.findViewById(R.id.input_empty).setOnClickListener(this);
        mView.findViewById(R.id.iv_finish).setOnClickListener(this);
        mTvCount = view.findViewById(R.id.tv_text_count);

        mInputEt = view.findViewById(R.id.input_et);
        mInputEt.addTextChangedListener(this);
        // Must come before initData's setText, because the Editable.Factory only affects Editables
        // created after it is installed.
        setTextLineHeight();

        mIvStyleSwitch = view.findViewById(R.id.iv_style_switch);
        mIvStyleSwitch.setOnClickListener(this);
        mLlTextStyle = view.findViewById(R.id.ll_text_style);
        mIvGiftSwitch = view.findViewById(R.id.iv_gift_switch);
        mIvGiftSwitch.setOnClickListener(this);

        mGiftView = view.findViewById(R.id.ll_gift_style);
        mGridView = view.findViewById(R.id.grid_view);

        boolean noCustomColor = false;
        boolean noCustomTypeface = false;
        String inputHint = null;
        if (mConfig != null) {
            // Example: isMarquee UNSET or OPEN gives true, CLOSE gives false; with textLimit 0 a
            // non-marquee panel gets 20.
            mIsMarquee = mConfig.isMarquee == StateConfig.STATE_UNSET ? true : mConfig.isMarquee == StateConfig.STATE_OPEN;
            if (mConfig.textLimit == 0) {
                mTextLimit = mIsMarquee ? 40 : 20;
            } else {
                mTextLimit = mConfig.textLimit;
            }
            // inputHint stays null when hintShow is UNSET, which tells the branches below to pick
            // a default hint.
            if (mConfig.hintShow == StateConfig.STATE_CLOSE) {
                inputHint = "";
            } else if (mConfig.hintShow == StateConfig.STATE_OPEN) {
                inputHint = mConfig.hint;
            }
        } else {
            mIsMarquee = true;
            mTextLimit = mIsMarquee ? 40 : 20;
        }

        // Multi-line mode registers no key listener, so Enter inserts a newline instead of
        // confirming; no length filter is installed either, since afterTextChanged does the
        // wrapping and truncation.
        if (mIsMultiLine) {
            mInputEt.setSingleLine(false);
            mInputEt.setMaxLines(MULTILINE_MAX_LINE);
            mTvCount.setVisibility(View.GONE);
            if (inputHint == null) {
                mInputEt.setHint(mContext.getResources().getString(R.string.multi_line_input_hint));
            }
        } else {
            // Single-line mode listens for Enter to confirm and uses plain text input.
            mInputEt.setSingleLine(true);
            mInputEt.setOnKeyListener(this);
            mInputEt.setInputType(InputType.TYPE_CLASS_TEXT);
            mInputEt.setMaxLines(1);

            if (inputHint == null) {
                if (!mIsMarquee) {
                    // Example: with mTextLimit 20 the format resource receives 20 as its number.
                    inputHint = String.format(Locale.CHINA, mContext.getResources().getString(R.string.plugin_input_hint_format), mTextLimit);
                } else {
                    inputHint = mContext.getResources().getString(R.string.marquee_text_hint);
                }
            }

            // A negative limit hides the counter and blanks the hint even if the config supplied
            // one; a positive limit caps input through GEmojiLengthFilter, which counts emoji by
            // GiftEmoji's rules.
            if (mTextLimit < 0) {
                mTvCount.setVisibility(View.GONE);   // 不显示可以输入的文字上限
                inputHint = "";
            } else if (mTextLimit > 0) {
                mInputEt.setFilters(new InputFilter[]{new GEmojiLengthFilter(mTextLimit)});
            }
            mInputEt.setHint(inputHint);
        }

        RecyclerView rvList = mView.findViewById(R.id.rv_color);
        // Orientation is read again from the context; it sets the grid span counts, 13 versus 8
        // for colors and 7 versus 4 for typefaces.
        final boolean isLand = isLandscape();
        if (!isCanChangeColor()) {
            rvList.setVisibility(View.GONE);
            mView.findViewById(R.id.tv_color).setVisibility(View.GONE);
            noCustomColor = true;
        } else {
            mColorAdapter = new ColorAdapter();
            mColorAdapter.setDatas(getColorList());
            // A tap finds the index by indexOf, redraws the whole grid and applies the fill color
            // to the field at once; the stroke color is only read at confirm time.
            mColorAdapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClick<ColorBean>() {
                @Override
                public void onItemClick(ColorBean item, int position) {
                    mColorAdapter.mSelectedIndex = mColorAdapter.getDataList().indexOf(item);
                    mColorAdapter.notifyDataSetChanged();
                    mInputEt.setTextColor(mContext.getResources().getColor(item.colorRes));
                }
            });
            rvList.setAdapter(mColorAdapter);
            rvList.setLayoutManager(new GridLayoutManager(mContext, isLand ? 13 : 8));
        }

        RecyclerView rvTypeface = mView.findViewById(R.id.rv_typeface);
        if (!isCanChangeTypeface()) {
            rvTypeface.setVisibility(View.GONE);
            mView.findViewById(R.id.tv_typeface).setVisibility(View.GONE);
            noCustomTypeface = true;
        } else {
            mTypefaceAdapter = new TypefaceAdapter();
            // The request's result is delivered on the main thread and appended to the list set on
            // the next line, so the default entry stays first.
            fetchTypefaceData();
            mTypefaceAdapter.setDatas(getDefaultTypefaceList());
            mTypefaceAdapter.setApplyListener(new TypefaceAdapter.TypefaceApplyListener() {
                @Override
                public void applyTypeface(TypefaceBean typefaceBean) {
                    mInputEt.setTypeface(TypefaceUtils.getTypeface(typefaceBean.path));
                }
            });
            rvTypeface.setAdapter(mTypefaceAdapter);
            rvTypeface.setLayoutManager(new GridLayoutManager(mContext, isLand ? 7:4));
        }
        // The style switch is hidden only when both the color and typeface pickers are hidden.
        mIvStyleSwitch.setVisibility((noCustomColor && noCustomTypeface) ? View.GONE : View.VISIBLE);
        initData();
        initGiftEmoji();
        return view;
    }

    /**
     * An explicit config value wins; otherwise only plugin types 0 and 8 allow color changes.
     * mPlugin is null here only if setPluginInfo was never called.
     */
    private boolean isCanChangeColor() {
        if (mConfig != null && mConfig.changeColor != StateConfig.STATE_UNSET) {
            return mConfig.changeColor == StateConfig.STATE_OPEN;
        } else if (mPlugin != null) {
            return mPlugin.type == 0 || mPlugin.type == 8;
        } else {
            return false;
        }
    }

    /**
     * Typeface changes are allowed unless the config explicitly sets STATE_CLOSE.
     */
    private boolean isCanChangeTypeface() {
        return mConfig == null || mConfig.changeTypeface == StateConfig.STATE_UNSET || mConfig.changeTypeface == StateConfig.STATE_OPEN;
    }

    /**
     * Sets a 15sp size in pixels and makes every new Editable carry a CustomLineHeightSpan over
     * its whole length; SPAN_INCLUSIVE_INCLUSIVE lets text typed at either end inherit the span,
     * so line height stays fixed.
     */
    private void setTextLineHeight() {
        final float dp = DensityUtil.sp2px(mContext, 15);
        final CustomLineHeightSpan lineHeightSpan = new CustomLineHeightSpan(dp);
        mInputEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp);
        mInputEt.setEditableFactory(new Editable.Factory() {
            @Override
            public Editable newEditable(CharSequence source) {
                Editable editable = super.newEditable(source);
                editable.setSpan(lineHeightSpan, 0, source.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                return editable;
            }
        });
    }

    private boolean isLandscape() {
        return mContext != null && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void initSelectedTypeface() {
        // A null plugin selects by an empty path.
        setSelectTypeface(mPlugin != null ? mPlugin.typefacePath : "");
    }

    /**
     * Fills the field from mPlugin. For type 0, text equal to the hint is shown as empty so the
     * real hint appears; other types show their text as stored.
     */
    private void initData() {
        int color = 0;
        String text = "";
        if (mPlugin != null) {
            color = mPlugin.color;
            if (mPlugin.type == 0) {
                text = !Objects.equals(getTextHint(mIsMarquee), mPlugin.text) ? mPlugin.text : "";
            } else {
                text = mPlugin.text;
            }
        }
        setSelectColor(color);
        initSelectedTypeface();
        SpannableString spanScaText = new SpannableString(text);
        // Turns emoji markers in the text into spans scaled to the field's text size before the
        // text is set.
        GiftEmoji.INSTANCE.tranEmojiScalToSpan(spanScaText, (int) mInputEt.getTextSize());
        mInputEt.setText(spanScaText);
        mInputEt.requestFocus();
        // 弹出键盘
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContext != null) {
                    ViewUtils.showSoftInput(mContext, mInputEt);
                }
            }
        }, 100);

        // When a panel is open, the first touch on the field closes it and brings the keyboard
        // back; returning false keeps the EditText's normal touch handling, such as cursor
        // placement.
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && mSwitchShow) {
                    if (mLlTextStyle.getVisibility() == View.VISIBLE) {
                        setLayoutSwitchShow(false, mLlTextStyle, mGiftView);
                    } else if (mGiftView.getVisibility() == View.VISIBLE) {
                        setLayoutSwitchShow(false, mGiftView, mLlTextStyle);
                    }
                }
                return false;
            }
        });

        // Puts the cursor at the end and sets the counter from the emoji-aware length; multi-line
        // mode has no counter.
        if (!mIsMultiLine) {
            mInputEt.setSelection(mInputEt.getText().length());
            int textLength = GiftEmoji.INSTANCE.getGiftTextLength(text);
            updateTextCount(textLength);
        }
    }

    private void updateTextCount(int count) {
        // Example: 5 units typed with a limit of 20 shows "5/20".
        mTvCount.setText(String.format(Locale.CHINA, FORMAT_TEXT_LENGTH, count, mTextLimit));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.input_empty) {
            closeView();

        } else if (id == R.id.iv_finish) {
            enterInput();

        } else if (id == R.id.iv_style_switch) {
            switchStyleLayout();

        } else if (id == R.id.iv_gift_switch) {
            switchGiftLayout();
        }
    }

    private void switchStyleLayout() {
        // Opens the style panel if it is hidden, otherwise closes it and returns to the keyboard.
        setLayoutSwitchShow(mLlTextStyle.getVisibility() != View.VISIBLE, mLlTextStyle, mGiftView);
    }

    private void switchGiftLayout() {
        setLayoutSwitchShow(mGiftView.getVisibility() != View.VISIBLE, mGiftView, mLlTextStyle);
    }

    /**
     * Showing a panel hides the keyboard first and swaps the panels 100 ms later; closing hides
     * both panels and shows the keyboard. mSwitchShow records which state is active.
     */
    private void setLayoutSwitchShow(boolean isShowCur, View shownView, View hideView) {
        mSwitchShow = isShowCur;
        if (isShowCur) {
            ViewUtils.hideSoftInput(mContext, mInputEt);
            ArkValue.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideView.setVisibility(View.GONE);
                    shownView.setVisibility(View.VISIBLE);
                }
            }, 100);

        } else {
            ViewUtils.showSoftInput(mContext, mInputEt);
            hideView.setVisibility(View.GONE);
            shownView.setVisibility(View.GONE);
        }
    }

    /**
     * The host must forward configuration changes; this updates isLand, resizes the gift area and
     * notifies the emoji manager, but does not rebuild the picker grids.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        initGiftViewHeight();
        if (mGiftEmojiManager != null) {
            mGiftEmojiManager.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Clears the context, view and view callback; delayed runnables that check mContext then skip
     * their work.
     */
    public void onDestroy() {
        mContext = null;
        mView = null;
        mCallback = null;
    }

    public void onDestroyView() {

    }

    /**
     * Marks the first list entry whose resolved color equals the given ARGB value; with no match
     * the old index stays (0 at start). The field color is still set to the given value, unless
     * there is no color adapter, in which case nothing changes.
     */
    private void setSelectColor(int color) {
        if (mView == null || mContext == null) return;
        if (mColorAdapter == null) {
            return;
        }
        Resources resources = mContext.getResources();
        List<ColorBean> list = mColorAdapter.getDataList();
        for (int i = 0; i < list.size(); i++) {
            if (color == resources.getColor(list.get(i).colorRes)) {
                mColorAdapter.mSelectedIndex = i;
                break;
            }
        }
        mInputEt.setTextColor(color);
    }

    /**
     * Selects the first entry whose path equals typefacePath and applies that typeface; without a
     * typeface adapter nothing is applied.
     */
    private void setSelectTypeface(String typefacePath) {
        if (mTypefaceAdapter == null) {
            return;
        }
        List<TypefaceBean> list = mTypefaceAdapter.getDataList();
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(list.get(i).path, typefacePath)) {
                mTypefaceAdapter.setSelectedIndex(i);
                break;
            }
        }
        mInputEt.setTypeface(TypefaceUtils.getTypeface(typefacePath));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Multi-line mode rebuilds the text as at most three non-empty lines of at most ten units
     * each. Example: one 25-unit line becomes 10, 10 and 5 units on three lines; a fourth line is
     * dropped.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (mIsMultiLine) {
            String content = s.toString();
            // split drops trailing empty strings, so a final newline is restored separately below.
            String[] lines = content.split(LINE_SPLIT);

            mTempStrList.clear();
            for (String line : lines) {
                if (mTempStrList.size() >= MULTILINE_MAX_LINE) {
                    break;
                }

                GiftEmoji.INSTANCE.mappingTextIndex(line, MULTILINE_MAX_LENGTH);
                if (GiftEmoji.INSTANCE.getGiftTextLength(line) > MULTILINE_MAX_LENGTH) {
                    while (GiftEmoji.INSTANCE.getGiftTextLength(line) > MULTILINE_MAX_LENGTH && mTempStrList.size() < MULTILINE_MAX_LINE) {
                        // The returned index is used as a char position in line, cutting exactly
                        // ten units from its front.
                        int splitPos = GiftEmoji.INSTANCE.mappingTextIndex(line, MULTILINE_MAX_LENGTH);
                        String subStr = line.substring(0, splitPos);
                        if (!TextUtils.isEmpty(subStr)) {
                            mTempStrList.add(subStr);
                        }
                        line = line.substring(splitPos);
                    }

                    // Keeps the remainder, now at most ten units, only if a line slot is still
                    // free.
                    if (!TextUtils.isEmpty(line) && mTempStrList.size() < MULTILINE_MAX_LINE) {
                        mTempStrList.add(line);
                    }
                } else if (!TextUtils.isEmpty(line)) {
                    mTempStrList.add(line);
                }
            }

            StringBuilder sb = new StringBuilder();
            if (mTempStrList.size() > 0) {
                for (int i = 0; i < mTempStrList.size() - 1; i++) {
                    sb.append(mTempStrList.get(i));
                    sb.append(LINE_SPLIT);
                }
                sb.append(mTempStrList.get(mTempStrList.size() - 1));
            }
            // Keeps a newline the user just typed, so the cursor can move to a new line, but only
            // while fewer than three lines exist.
            if (content.endsWith(LINE_SPLIT) && mTempStrList.size() < MULTILINE_MAX_LINE) {
                sb.append(LINE_SPLIT);
            }

            String temp = sb.toString();
            // setText calls this watcher again; the rebuilt text then equals the input, so the
            // equality check ends the recursion. The cursor moves to the end after a rewrite.
            if (!temp.equals(s.toString())) {
                SpannableString newSpanText = new SpannableString(temp);
                GiftEmoji.INSTANCE.tranEmojiScalToSpan(newSpanText, (int) mInputEt.getTextSize());
                mInputEt.setText(newSpanText);
                mInputEt.setSelection(newSpanText.length());
            }

            mTempStrList.clear();
        } else {
            // Single-line mode only refreshes the counter; the length cap is enforced by the input
            // filter.
            int textLength = s != null ? GiftEmoji.INSTANCE.getGiftTextLength(s) : 0;
            updateTextCount(textLength);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            enterInput();
            return false;
        }
        return false;
    }

    private void enterInput() {
        if (mIsChecking) {
            return;
        }
        // Multi-line newlines are stripped only for the sensitive-word check below; the saved text
        // keeps them.
        String msg = mInputEt.getText().toString().trim();

        if (mPlugin == null) {
            mPlugin = new PluginInfo();
        }
        int color = mPlugin.color;
        int strokeColor = mPlugin.strokeColor;
        String typefacePath = mPlugin.typefacePath;

        mCheckingText = msg;

        // Uses the selected color row, which is index 0 when setSelectColor found no match.
        if (mColorAdapter != null) {
            Resources resources = mContext.getResources();
            ColorBean colorBean = mColorAdapter.getDataList().get(mColorAdapter.mSelectedIndex);
            color = resources.getColor(colorBean.colorRes);
            strokeColor = resources.getColor(colorBean.strokeColorRes);
        }

        if (mTypefaceAdapter != null) {
            TypefaceBean typefaceBean = mTypefaceAdapter.getDataList().get(mTypefaceAdapter.getSelectedIndex());
            typefacePath = typefaceBean.path;
        }

        mPlugin.color = color;
        mPlugin.strokeColor = strokeColor;
        mPlugin.typefacePath = typefacePath;

        // CheckTextHelper answers through checkTextResult on this object; mIsChecking blocks new
        // confirms meanwhile.
        if (mIsNeedCheckText) {
            mIsChecking = true;
            CheckTextHelper.checkText(mIsMultiLine && !TextUtils.isEmpty(msg) ? msg.replace("\n", "") : msg, this);
        } else {
            checkTextResult(true);
        }
    }

    @Override
    public void checkTextResult(boolean resultPass) {
        if (resultPass) {
            mIsSave = true;
            String result = null;
            if (mPlugin != null) {
                if (mPlugin.type == 0) {
                    // 普通类型文字下是否可以为空或配置提示
                    boolean isTextTypeCanEmpty = ((mConfig == null) || (mConfig.outPutHint == StateConfig.STATE_CLOSE));
                    result = isTextTypeCanEmpty ? mCheckingText
                            : (TextUtils.isEmpty(mCheckingText) ? getTextHint(mIsMarquee) : mCheckingText);
                    mPlugin.text = result;

                } else {
                    // 贴纸类型文字可以为空
                    boolean isStickerTypeCanEmpty = ((mConfig == null) || (mConfig.outPutHint != StateConfig.STATE_OPEN));
                    result = isStickerTypeCanEmpty ? mCheckingText
                            : (TextUtils.isEmpty(mCheckingText) ? getTextHint(mIsMarquee) : mCheckingText);
                    mPlugin.text = result;
                }
                mPlugin.text = result;
            }
            if (mTextCallback != null) {
                mTextCallback.onInputEnter(result, mPlugin);
            }

            closeView();
        } else {
            mIsChecking = false;
        }
    }

    /**
     * Eleven fill colors, each with a white stroke; this order defines the indices stored in
     * mSelectedIndex.
     */
    private List<ColorBean> getColorList() {
        List<ColorBean> colors = new ArrayList<>();
        colors.add(new ColorBean(R.color.black, R.color.white));
        colors.add(new ColorBean(R.color.color_2C2C2C, R.color.white));
        colors.add(new ColorBean(R.color.color_A6A2A2, R.color.white));
        colors.add(new ColorBean(R.color.color_4BE17F, R.color.white));
        colors.add(new ColorBean(R.color.color_F64E4E, R.color.white));
        colors.add(new ColorBean(R.color.color_548EF5, R.color.white));
        colors.add(new ColorBean(R.color.color_F4D056, R.color.white));
        colors.add(new ColorBean(R.color.color_15E0AD, R.color.white));
        colors.add(new ColorBean(R.color.color_B35CF9, R.color.white));
        colors.add(new ColorBean(R.color.color_51C9F9, R.color.white));
        colors.add(new ColorBean(R.color.color_6C5AFD, R.color.white));
        return colors;
    }

    /**
     * Asks the resource repository for typefaces on an io thread and appends each returned entry
     * on the main thread, with a path derived from its file URL. Re-running initSelectedTypeface
     * lets a saved typeface be selected once its entry arrives. On error the list keeps only the
     * default entry.
     */
    private void fetchTypefaceData() {
        ResManagerRepository.getResource((int) BeautyPanelManager.getInstance().getGameId(), 0, "5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<GetPresenterResourceRsp>() {
                    @Override
                    public void onNext(GetPresenterResourceRsp getPresenterResourceRsp) {
                        if (getPresenterResourceRsp != null && getPresenterResourceRsp.vConf != null) {
                            List<TypefaceBean> data = mTypefaceAdapter.getDataList();
                            for (PresenterResourceConf typeface : getPresenterResourceRsp.vConf) {
                                TypefaceBean bean = new TypefaceBean(typeface.sName);
                                bean.downloadLink = typeface.sFileUrl;
                                bean.thumbnail = typeface.sIconUrl;
                                bean.path = TypefaceUtils.getTypefacePath(typeface.sFileUrl);
                                data.add(bean);
                            }
                            initSelectedTypeface();
                            mTypefaceAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.error(TAG, "onError: " + e);
                    }
                });
    }

    /**
     * A single entry built from a name only; it is index 0 and the fallback selection.
     */
    private List<TypefaceBean> getDefaultTypefaceList() {
        List<TypefaceBean> beans = new ArrayList<>();
        beans.add(new TypefaceBean("\u7cfb\u7edf\u5b57\u4f53"));
        return beans;
    }

    /**
     * mSelectedIndex is written directly by the outer class and read by each row through
     * getCallback().
     */
    private static class ColorAdapter extends BaseRecyclerAdapter<ColorBean> {

        private int mSelectedIndex;

        @Override
        protected int getLayoutResource(int viewType) {
            return R.layout.item_text_style_color;
        }

        @Override
        protected ViewHolder getViewHolder(View view, int viewType) {
            return new ViewHolder(view, viewType, this);
        }

        private static class ViewHolder extends ItemViewHolder<ColorBean, ColorAdapter> {

            ImageView ivSelected;
            ImageView ivColor;
            ImageView ivStrokeColor;

            public ViewHolder(View itemView, int viewType) {
                super(itemView, viewType);
            }

            public ViewHolder(View itemView, int viewType, ColorAdapter adapter) {
                super(itemView, viewType, adapter);
            }

            @Override
            protected void initView(View itemView) {
                ivColor = itemView.findViewById(R.id.iv_color);
                ivStrokeColor = itemView.findViewById(R.id.iv_stroke_color);
                ivSelected = itemView.findViewById(R.id.iv_selected);
            }

            @Override
            protected void setData(ColorBean item, int position) {
                // Only the row at the selected index shows the check icon.
                ivSelected.setVisibility(getCallback().mSelectedIndex == position ? View.VISIBLE : View.GONE);
                ivSelected.setImageResource(item.selectIconRes);
                ivColor.setImageResource(item.colorRes);
                ivStrokeColor.setImageResource(item.strokeColorRes);
            }
        }
    }

    /**
     * Holds resource ids, not ARGB values; they are resolved with getColor when compared or
     * applied. The two-argument constructor uses the white select icon.
     */
    private static class ColorBean {
        int colorRes;
        int strokeColorRes;
        int selectIconRes;

        public ColorBean(int colorRes, int strokeColorRes) {
            this.colorRes = colorRes;
            this.strokeColorRes = strokeColorRes;
            this.selectIconRes = R.drawable.icon_plugin_select_white;
        }

        public ColorBean(int colorRes, int strokeColorRes, int selectIconRes) {
            this.colorRes = colorRes;
            this.strokeColorRes = strokeColorRes;
            this.selectIconRes = selectIconRes;
        }
    }

    /**
     * Sizes the gift area from an orientation-specific dimension; nothing changes if the view has
     * no layout params yet.
     */
    private void initGiftViewHeight() {
        ViewGroup.LayoutParams layoutParams = mGiftView.getLayoutParams();
        if (layoutParams != null) {
            if (isLand) {
                layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.sticker_input_bar_land_height);
            } else {
                layoutParams.height = mContext.getResources().getDimensionPixelSize(R.dimen.sticker_input_bar_height);
            }
            mGiftView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Creates the emoji manager on mGridView, hooks item clicks into the field and requests the
     * emoji data.
     */
    private void initGiftEmoji() {
        initGiftViewHeight();
        mGiftEmojiManager = new GiftEmojiManager();
        mGiftEmojiManager.init(mContext, mGridView);
        mGiftEmojiManager.setGiftEmojiListener(new GiftEmojiLayout.GiftEmojiListener() {
            @Override
            public void onEmojiItemClick(int position, GiftEntity itemData) {
                // The emoji span is sized to the field's text size. A selection range is replaced,
                // a bare cursor gets an insert, and an invalid selection such as -1 falls back to
                // appending.
                SpannableString spanText = GiftEmoji.INSTANCE.matchTextScalById(itemData.id, (int)mInputEt.getTextSize());
                int selectionStart = Math.min(mInputEt.getSelectionStart(), mInputEt.getSelectionEnd());
                int selectionEnd = Math.max(mInputEt.getSelectionStart(), mInputEt.getSelectionEnd());
                Editable edit = mInputEt.getEditableText();
                if (selectionStart >= 0 && selectionStart <= edit.length()) {
                    if (selectionStart != selectionEnd) {
                        edit.replace(selectionStart, selectionEnd, spanText);
                    } else {
                        edit.insert(selectionStart, spanText);
                    }
                } else {
                    edit.append(spanText);
                }
            }
        });
        mGiftEmojiManager.reqDataSource();
    }

    /**
     * Only notifies the view callback; removing the view is left to the receiver.
     */
    public void closeView() {
        if (mCallback != null) {
            mCallback.onViewClose();
        }
    }

    public void setIInputViewCallback(IInputViewCallback cb) {
        mCallback = cb;
    }

    public void setIInputCallback(IInputTextCallback cb) {
        mTextCallback = cb;
    }

    /**
     * Forces every line to the font metrics of a plain Paint at the given size, so lines holding
     * larger emoji spans keep the same height as text-only lines.
     */
    public static class CustomLineHeightSpan implements LineHeightSpan {
        private Paint.FontMetricsInt mFontMetricsInt;

        public CustomLineHeightSpan(float textSizePx) {
            Paint textPaint = new Paint();
            textPaint.setTextSize(textSizePx);
            mFontMetricsInt = textPaint.getFontMetricsInt();
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
            // The span start and lineHeight arguments are ignored; the four metrics are always
            // overwritten with the stored values.
            fm.descent = mFontMetricsInt.descent;
            fm.top = mFontMetricsInt.top;
            fm.ascent = mFontMetricsInt.ascent;
            fm.bottom = mFontMetricsInt.bottom;
        }
    }
}
