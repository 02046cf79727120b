/*
 * A plain Dialog that shows a share card. In onCreate it inflates the layout, binds the fields
 * with ButterKnife, sets a window animation style and cancel-on-outside-touch, then fills the
 * room-name text. That text is a fixed literal; getIconTextSpan builds an IconTextSpan from
 * colour, drawable and dimension resources and places it on the literal's first three characters.
 * The save button decodes a drawable resource into a bitmap, hands it to SaveImageUtils, shows a
 * toast and dismisses.
 */
package com.dallevex.magics.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.live.R;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.hyvideo.sdk.util.SaveImageUtils;

public class QRCodeShareDialog extends Dialog {
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.room_name)
    TextView roomName;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.anchor_name)
    TextView anchorName;
    @BindView(R.id.anchor_company_name)
    TextView anchorCompanyName;
    @BindView(R.id.tv_save)
    TextView tvSave;

    public QRCodeShareDialog(@NonNull Context context) {
        super(context);
    }

    public QRCodeShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected QRCodeShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_qrcode_share);
        // Must follow setContentView so the bound ids can be found in the window's content.
        ButterKnife.bind(this);
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // windowAnimations only sets the enter and exit animations; setAttributes applies the
        // modified copy to the window.
        attributes.windowAnimations = R.style.BottomDialog;
        getWindow().setAttributes(attributes);
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        SpannableString spannableString = new SpannableString("直播中标题支持二十个字需要展示完整接受换行展示");
        // The span covers indices 0 to 3, the same three characters passed to it as its label
        // text.
        spannableString.setSpan(getIconTextSpan("直播中"), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPANNABLE keeps the text as a Spannable, so the span stays attached.
        roomName.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {

        Bitmap bitmap =
                BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_anchor_m);
        // Saves the decoded ic_anchor_m drawable, not the image currently shown in ivQrcode.
        SaveImageUtils.saveBitmap(getContext(), bitmap, "qrcode", "ImageName");
        ToastUtil.showToast(getContext().getString(R.string.saved_to_album));
        dismiss();
    }

    private IconTextSpan getIconTextSpan(String text) {
        Context context = getContext();
        IconTextSpan iconTextSpan = new IconTextSpan(context, R.color.orange_tag, R.drawable.ic_live,
                text);
        iconTextSpan.setTextSize(context.getResources().getDimension(R.dimen.sw_10sp));
        iconTextSpan.setRightMargin(context.getResources().getDimension(R.dimen.sw_8dp));
        iconTextSpan.setRadius(context.getResources().getDimension(R.dimen.sw_2dp));
        // The same value is used for both padding arguments.
        float padding = context.getResources().getDimension(R.dimen.sw_2dp);
        iconTextSpan.setPadding(padding, padding);
        iconTextSpan.setDrawablePadding(context.getResources().getDimension(R.dimen.sw_1dp));
        return iconTextSpan;

    }
}
