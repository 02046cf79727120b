/*
 * Full-screen dialog telling the user that a permission is missing, with a cancel button and a
 * button that opens the system permission settings. The caller picks one of four permission types.
 * onCreate inflates the layout, then initView binds the views and fills in the title and message
 * for that type. After that the window is made full screen, transparent and non-cancelable. An
 * optional message from setContent replaces the type's message, and an optional callback is told
 * when the user cancels.
 */
package com.dallevex.magics.commonui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.magice.util.permission.JumpPermissionSettingsHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PermissionDialog extends Dialog {

    /**
     * Source-only int constants, matched only by initView's switch.
     */
    @Retention(RetentionPolicy.SOURCE) @IntDef({
        PermissionType.CAMERA,
        PermissionType.RECORD,
        PermissionType.OVERLAY_WINDOW,
        PermissionType.STORAGE})
    public @interface PermissionType {
        int CAMERA = 0;
        // 麦克风
        int RECORD = 1;
        // 悬浮窗
        int OVERLAY_WINDOW = 2;
        // 存储卡
        int STORAGE = 3;
    }

    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_content) TextView mTvContent;
    /**
     * Custom message; null or empty keeps the per-type text. It is read once in initView, so it
     * must be set before the dialog is first shown.
     */
    String content;
    private int permissionType;
    OnCancelCallback onCancelCallback;

    public PermissionDialog(@NonNull Context mContext, @PermissionType int permissionType,
        OnCancelCallback onCancelCallback) {
        super(mContext);
        this.permissionType = permissionType;
        this.onCancelCallback = onCancelCallback;
    }

    /**
     * Without a callback, cancel only dismisses the dialog.
     */
    public PermissionDialog(@NonNull Context mContext, @PermissionType int permissionType) {
        super(mContext);
        this.permissionType = permissionType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_camera_permission);
        initView();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.windowAnimations = R.style.MyDialog;
        getWindow().setAttributes(params);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses do not close the dialog, so it closes only through the cancel or confirm
        // button.
        setCancelable(false);
    }

    private void initView() {
        ButterKnife.bind(this);
        // A type outside the four constants leaves the layout's own text in both views.
        switch (permissionType) {
            case PermissionType.CAMERA:
                mTvTitle.setText("无法使用相机");
                mTvContent.setText("请在您的设置中允许准心直播访问\n" + "您的相机");
                break;
            case PermissionType.RECORD:
                mTvTitle.setText("无法使用麦克风");
                mTvContent.setText("请在您的设置中允许准心直播访问\n" + "您的麦克风");
                break;
            case PermissionType.OVERLAY_WINDOW:
                mTvTitle.setText("无法显示悬浮窗");
                mTvContent.setText("请在您的设置中授予准心直播\n" + "悬浮窗权限");
                break;
            case PermissionType.STORAGE:
                mTvTitle.setText("无法访问相册");
                mTvContent.setText("请在您的设置中授予准心直播\n" + "存储访问权限");
                break;
        }
        if (!TextUtils.isEmpty(content))
            mTvContent.setText(content);
    }

    @OnClick(R.id.cancel) public void cancel() {
        if (onCancelCallback != null) {
            onCancelCallback.onCancel();
        }
        dismiss();
    }

    /**
     * Dismisses before opening settings, so the dialog is already gone when the user comes back.
     */
    @OnClick(R.id.confirm) public void confirm() {
        dismiss();
        JumpPermissionSettingsHelper.goToSetting(getContext());
    }

    public void setContent(String content) {
        this.content = content;
    }

    public interface OnCancelCallback {
        void onCancel();
    }
}
