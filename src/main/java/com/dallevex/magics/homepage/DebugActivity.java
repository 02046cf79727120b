/*
 * Debug screen that shows the logged-in user's identity and profile fields from the login module
 * and copies a fuller version of that text to the clipboard. It also edits and stores the proxy IP
 * and port through SharedPreferenceManager, and opens the permission settings. onCreate inflates
 * the layout, binds the views with ButterKnife and then fills them in initView, and the view
 * fields depend on that order.
 */
package com.dallevex.magics.homepage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.UserId;
import com.dallevex.magice.util.SharedPreferenceManager;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.permission.JumpPermissionSettingsHelper;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class DebugActivity extends AppCompatActivity {
    @BindView(R2.id.user_info)
    TextView mUserInfo;
    @BindView(R2.id.user_info_clip)
    TextView mClip;
    @BindView(R2.id.proxy_ip)
    EditText mProxyIp;
    @BindView(R2.id.proxy_port)
    EditText mProxyPort;
    @BindView(R2.id.save_proxy)
    TextView mSaveProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_layout);
        // Must come after setContentView so the annotated fields can find their views, and before
        // initView, which uses those fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The on-screen text is the short form: it leaves out sGuid and sCookie and shows a fixed
        // placeholder instead of sToken.
        mUserInfo.setText(getUserInfo(false));
        mProxyIp.setText(SharedPreferenceManager.getProxyIp(this));
        mProxyPort.setText(SharedPreferenceManager.getProxyPort(this));

        // Copying rebuilds the text with needComplete set to true, so the clipboard gets sGuid,
        // sCookie and the full token as they are at the moment of the click.
        mClip.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            String text = getUserInfo(true);
            ClipData mClipData = ClipData.newPlainText("DebugInfoLabel", text);
            cm.setPrimaryClip(mClipData);
            ToastUtil.showToastCenter("个人信息已复制");
        });
        mSaveProxy.setOnClickListener(v -> {
            // Both fields are trimmed and saved as they are, so blank input is stored as an empty
            // string.
            String ip = mProxyIp.getText().toString().trim();
            String port = mProxyPort.getText().toString().trim();
            SharedPreferenceManager.setProxyIp(ip);
            SharedPreferenceManager.setProxyPort(port);
            ToastUtil.showToastCenter("代理信息保存成功");
        });
    }

    /**
     * Builds the text one label and value per line. The profile lines come from the current value
     * of getGetUserInfoRsp() and are left out entirely when that value is null.
     */
    private String getUserInfo(boolean needComplete) {
        UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();
        GetUserInfoRsp getUserInfoRsp = ServiceCenter.getService(ILoginModule.class).getGetUserInfoRsp().getValue();
        StringBuilder builder = new StringBuilder();
        builder.append("个人信息 lUid：").append(userId.lUid).append("\n");
        if (needComplete) {
            builder.append("sGuid：").append(userId.sGuid).append("\n");
        }
        builder.append("sToken：").append(needComplete ? userId.sToken : "--此信息过长，可以复制后查看--").append("\n");
        builder.append("sHuYaUA：").append(userId.sHuYaUA).append("\n");
        if (needComplete) {
            builder.append("sCookie：").append(userId.sCookie).append("\n");
        }
        builder.append("sDeviceId：").append(userId.sDeviceId).append("\n");
        builder.append("iCompanyId：").append(userId.iCompanyId).append("\n");
        if (getUserInfoRsp != null) {
            builder.append("sNick：").append(getUserInfoRsp.sNick).append("\n");
            builder.append("iAge：").append(getUserInfoRsp.iAge).append("\n");
            builder.append("isCertify：").append(getUserInfoRsp.isCertify).append("\n");
            builder.append("sCompanyName：").append(getUserInfoRsp.sCompanyName).append("\n");
            builder.append("sSignature：").append(getUserInfoRsp.sSignature).append("\n");
            builder.append("sRegion：").append(getUserInfoRsp.sRegion).append("\n");
            builder.append("sProvince：").append(getUserInfoRsp.sProvince).append("\n");
            builder.append("sAvatarUrl：").append(getUserInfoRsp.sAvatarUrl).append("\n");
        }
        return builder.toString();
    }

    /**
     * Called from the generated DebugActivity_ViewBinding through a debouncing click listener.
     */
    @OnClick(R2.id.jump_permission)
    public void onViewClicked() {
        JumpPermissionSettingsHelper.goToSetting(this);
    }
}
