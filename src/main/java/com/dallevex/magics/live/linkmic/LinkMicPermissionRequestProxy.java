/*
 * Requests the runtime permissions a link-mic session needs and reports back once they are held.
 * verifyPermission(true) asks for CAMERA and, on grant, chains into the RECORD_AUDIO request;
 * verifyPermission(false) asks for RECORD_AUDIO only. Both steps share one request code, and the
 * mRequestPermissionCallBack field holds whichever step is pending, so onRequestPermissionsResult,
 * received through the BaseActivity callback registration, resumes the right step. A denial at
 * either step shows a PermissionDialog of type 0 or 1 and ends the chain without calling
 * allPermissionGranted.
 */
package com.dallevex.magics.live.linkmic;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.dallevex.magice.util.permission.PermissionHelper;
import com.dallevex.magics.commonui.PermissionDialog;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.core.view.BaseActivityCallback;
import com.dallevex.mtp.utils.DebugUtils;

public class LinkMicPermissionRequestProxy implements BaseActivityCallback {

    private PermissionHelper.RequestPermissionCallBack mRequestPermissionCallBack;
    private Activity activity;
    private AllPermissionGrantedCallback allPermissionGrantedCallback;
    /**
     * Both steps use this code; the pending step is identified by mRequestPermissionCallBack, not
     * by the code.
     */
    private final int REQUEST_CAMERA_OR_RECORD_PERMISSION = 0x01;

    public LinkMicPermissionRequestProxy(Activity activity, AllPermissionGrantedCallback allPermissionGrantedCallback) {
        // For any other activity type the constructor returns before storing anything or
        // registering, so permission results never reach this object.
        if (!(activity instanceof BaseActivity)) {
            DebugUtils.crashIfDebug("not support this kind of activity:" + activity);
            return;
        }
        this.activity = activity;
        this.allPermissionGrantedCallback = allPermissionGrantedCallback;
        ((BaseActivity) activity).addBaseCallback(this);
    }

    /**
     * 校验连麦所需权限
     */
    public void verifyPermission(boolean isCamera){
        if (isCamera){
            // 校验摄像头权限 （视频）
            verifyCameraPermission();
        }else {
            // 校验录音权限 (语音) 及后续流程
            verifyRecordPermission();
        }
    }

    /**
     * 校验摄像头权限 （视频）
     */
    private void verifyCameraPermission() {
        // Assigning the field replaces any earlier pending callback; the next result with this
        // request code goes only to this one.
        mRequestPermissionCallBack = new PermissionHelper.RequestPermissionCallBack() {
            @Override
            public void granted() {
                // 校验录音权限
                verifyRecordPermission();
            }

            @Override
            public void denied(String permission) {
                showPermissionDialog(0);
            }
        };
        PermissionHelper.requestPermissions(activity, new String[]{
                Manifest.permission.CAMERA
        }, REQUEST_CAMERA_OR_RECORD_PERMISSION, mRequestPermissionCallBack);


    }

    /**
     * 校验录音权限 (语音)
     */
    private void verifyRecordPermission() {
        // The final step of both paths; only its granted() fires allPermissionGranted.
        mRequestPermissionCallBack = new PermissionHelper.RequestPermissionCallBack() {
            @Override
            public void granted() {
                // 继续进行连麦处理
                if (allPermissionGrantedCallback != null) {
                    allPermissionGrantedCallback.allPermissionGranted();
                }
            }

            @Override
            public void denied(String permission) {
                showPermissionDialog(1);
            }
        };
        PermissionHelper.requestPermissions(activity, new String[]{
                Manifest.permission.RECORD_AUDIO
        }, REQUEST_CAMERA_OR_RECORD_PERMISSION, mRequestPermissionCallBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results carrying other request codes are ignored, so the activity's other permission
        // requests pass through untouched.
        if (requestCode == REQUEST_CAMERA_OR_RECORD_PERMISSION) {
            // The first denied entry is reported and ends the check. granted() runs only when no
            // entry is denied. An empty result array is a cancelled request and calls neither.
            if (grantResults.length == 0) {
                return;
            }
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (mRequestPermissionCallBack != null) {
                        mRequestPermissionCallBack.denied(permissions[i]);
                    }
                    return;
                }
            }
            if (mRequestPermissionCallBack != null) {
                mRequestPermissionCallBack.granted();
            }
        }
    }

    /**
     * 权限未授予弹框提示
     *
     * @param type 0 camera, 1 record
     */
    private void showPermissionDialog(int type) {
        PermissionDialog permissionDialog = new PermissionDialog(activity, type);
        permissionDialog.show();
    }

    public interface AllPermissionGrantedCallback{
        void allPermissionGranted();
    }
}
