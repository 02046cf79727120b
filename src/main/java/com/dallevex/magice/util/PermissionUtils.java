/*
 * Checks and requests microphone permission, opens the system settings pages for app details and
 * overlay permission, and answers general permission queries. For audio,
 * isVoicePermissionForMediaRecorder is the entry point. On Android 6.0 and above it builds a
 * GetAudioPermission, which either requests RECORD_AUDIO from the top activity or, if it is
 * already granted, falls through to checkVoicePermissionBelowM. That method proves access by
 * actually opening the microphone. The request path finishes only when a PermissionEvent with code
 * 200 reaches the registered GetAudioPermission through the event bus. Each path ends in one
 * VoicePermissionCallback call carrying a boolean.
 */
package com.dallevex.magice.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.mtp.utils.Reflect;
import com.dallevex.mtp.utils.ThreadUtils;

import de.greenrobot.event.Subscribe;

import java.io.File;

/**
 * 权限处理帮助类
 */

public class PermissionUtils {

    private static final String TAG = "PermissionUtils";

    /**
     * The single permission passed to requestPermissions; onPermissionResult reads only the first
     * grant result, which matches this one entry.
     */
    private static final String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Request code sent with requestPermissions and matched in onPermissionResult, so results from
     * other permission requests are ignored.
     */
    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;

    /**
     * 异步通过AudioRecord试录音，确认录音权限是否可用
     */
    public static void isVoicePermission(final VoicePermissionCallback callback) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                // The check happens inside the Runnable, so a null callback just ends the task and
                // nothing is reported.
                if (callback == null) {
                    KLog.debug(TAG, "[isVoicePermission]voice callback not allow null");
                    return;
                }

                AudioRecord audioRecord = null;
                try {
                    // Trial capture at 22050 Hz, mono, 16-bit PCM, using the minimum buffer size
                    // for that format; any failure here is caught below and reported as denied.
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT));
                    audioRecord.startRecording();
                    KLog.debug(TAG, "[isVoicePermission]start check voice permission");
                    // Some systems do not throw when access is refused; the recorder simply stays
                    // STOPPED after startRecording, so that state is read as a denial.
                    if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                        KLog.debug(TAG, "[isVoicePermission]voice permission denied ");
                        callback.onCallback(false);
                    } else {
                        audioRecord.stop();
                        KLog.debug(TAG, "[isVoicePermission]voice permission enabled ");
                        callback.onCallback(true);
                    }
                } catch (Exception e) {
                    KLog.debug(TAG, "[isVoicePermission]get voice permission return error:", e);
                    callback.onCallback(false);
                } finally {
                    // The recorder is released on every path, including failure after
                    // construction, so the microphone is not held; a release error is only logged.
                    if (audioRecord != null) {
                        try {
                            KLog.debug(TAG, "[isVoicePermission]release recorder");
                            audioRecord.release();
                        } catch (Exception e) {
                            KLog.debug(TAG, "[isVoicePermission]release recorder failed:", e);
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks the check by platform level: runtime request on 6.0+ and a trial recording below it.
     * Both paths report through the callback later, not by return value.
     */
    public static void isVoicePermissionForMediaRecorder(final VoicePermissionCallback callback) {
        KLog.debug(TAG, "[isVoicePermission]start getting voice permission");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KLog.debug(TAG, "[isVoicePermission] version over M");
            // 对于安卓6.0之前的手机在清单文件声明权限即可，6.0之后的手机需要先判断是否已授权
            new GetAudioPermission(callback);
        } else {
            KLog.debug(TAG, "[isVoicePermission] version below M");
            checkVoicePermissionBelowM(callback);
        }
    }

    /**
     * Two-stage probe run through ThreadUtils.runAsync. It passes only if an AudioRecord reaches
     * the recording state and a MediaRecorder then prepares and starts. The callback is called
     * exactly once at the end, unless it is null.
     */
    public static void checkVoicePermissionBelowM(final VoicePermissionCallback callback) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                // Starts as false, so any exception in either stage leaves a denial.
                boolean result;
                result = false;
                if (callback == null) {
                    KLog.debug(TAG, "[isVoicePermission]voice callback not allow null");
                    return;
                }

                AudioRecord audioRecord = null;
                try {
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, AudioRecord.getMinBufferSize(22050, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT));
                    audioRecord.startRecording();
                    KLog.debug(TAG, "[isVoicePermission]start check voice permission");
                    if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                        KLog.debug(TAG, "[isVoicePermission]voice permission denied ");
                        result = false;
                    } else {
                        KLog.debug(TAG, "[isVoicePermission]voice permission enabled ");
                        result = true;
                    }
                } catch (Exception e) {
                    KLog.debug(TAG, "[isVoicePermission]get voice permission return error:", e);
                    result = false;
                } finally {
                    // Release is wrapped in its own try, so a failure there is only logged and the
                    // result from the first stage stands.
                    try {
                        audioRecord.release();
                    } catch (Exception e) {
                        KLog.debug(TAG, "[isVoicePermission]release recorder failed:", e);
                    }
                }

                // The MediaRecorder stage runs only after the AudioRecord stage succeeded; a
                // device can pass one and fail the other.
                if (result) {
                    String path = "";
                    MediaRecorder mediaRecorder = new MediaRecorder();
                    try {
                        KLog.debug(TAG, "[isVoicePermission]start check voice permission for media rocorder");
                        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                        // The probe writes AAC in an ADTS container at a 3000 Hz sampling rate.
                        // Only whether prepare and start succeed matters, not the recorded audio.
                        mediaRecorder.setAudioSamplingRate(3000);
                        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                        // The test file goes under the external storage root in kiwi/cache; if the
                        // folder cannot be created, this is logged and setOutputFile or prepare
                        // will then fail into the catch.
                        String folder = FileUtils.getExternalStorageDirectoryAbsolutePath()
                                + "/kiwi/cache/";  //  音频文件路径（手机SD卡）

                        path = folder + "audioPermissionTest.aac";
                        File dir = new File(folder);
                        if (!dir.exists()) {
                            dir.mkdirs();
                            if (!dir.exists()) {
                                KLog.info(TAG, "[isVoicePermission] create file failed");
                            }
                        }
                        mediaRecorder.setOutputFile(path);
                        mediaRecorder.prepare();
                        mediaRecorder.start();
                    } catch (Exception e) {
                        KLog.debug(TAG, "[isVoicePermission]voice permission for media denied " + e.getMessage() + e.getCause());
                        result = false;
                    } finally {
                        // Cleanup stops and releases the recorder; setting the reference to null
                        // marks that release succeeded.
                        try {
                            mediaRecorder.stop();
                            mediaRecorder.release();
                            mediaRecorder = null;
                            KLog.debug(TAG, "[isVoicePermission]voice permission for media enabled ");
                        } catch (Exception e) {
                            // A failing stop is only logged and does not change result, so a probe
                            // whose start succeeded still reports granted.
                            KLog.debug(TAG, "[isVoicePermission]voice permission for media denied " + e);
                        } finally {
                            // The reference is still non-null only if stop or release threw, so
                            // the recorder is reset and released here as a second try.
                            if (mediaRecorder != null) {
                                mediaRecorder.reset();
                                mediaRecorder.release();
                            }
                            // Deletes the probe file so the permission test leaves no audio
                            // behind.
                            File tmp = new File(path);
                            if (tmp.exists()) {
                                tmp.delete();
                            }
                        }
                    }
                }
                callback.onCallback(result);

            }
        });
    }


    /**
     * 声音权限申请
     */
    public static class GetAudioPermission {
        /**
         * Held until the permission result event arrives, then called once with the grant outcome.
         */
        VoicePermissionCallback mCallback;

        public GetAudioPermission(VoicePermissionCallback callback) {
            mCallback = callback;
            KLog.debug(TAG, "[isVoicePermission] checking voice permission");
            // Checks against whatever activity RuntimeInfo.mStack reports on top; the same
            // activity is used for the request.
            if (ContextCompat.checkSelfPermission((Activity) RuntimeInfo.mStack.getTopActivity(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                // Registers before requesting so the result event cannot arrive while this object
                // is not listening.
                EventBusManager.register(this);
                KLog.debug(TAG, "[isVoicePermission] voice permission not gained requesting");
                ((Activity) RuntimeInfo.mStack.getTopActivity()).requestPermissions(permissions, REQUEST_RECORD_AUDIO_PERMISSION);
            } else {
                KLog.debug(TAG, "[isVoicePermission] voice permission gained");
                // When the permission is already granted, the runtime request is skipped and the
                // same two-stage recording probe as on older systems is used.
                checkVoicePermissionBelowM(mCallback);
            }
        }


        /**
         * Ignores events with another request code or with no grant results; in that case this
         * instance stays registered and the callback is not called.
         */
        @Subscribe
        public void onPermissionResult(PermissionEvent event) {
            if (event.requestCode == REQUEST_RECORD_AUDIO_PERMISSION && event.grantResults.length > 0) {
                boolean permissionToRecordAccepted = (event.grantResults[0] == PackageManager.PERMISSION_GRANTED);

                mCallback.onCallback(permissionToRecordAccepted);
                KLog.debug(TAG, "[isVoicePermission] voice permission request result:" + permissionToRecordAccepted);
                // Unregisters only after delivering a matching result, so each instance reports at
                // most once.
                EventBusManager.unRegister(this);
            }
        }

    }

    /**
     * Carries the arguments of an activity's permission result to GetAudioPermission over the
     * event bus.
     */
    public static class PermissionEvent {
        public int requestCode;
        public String[] permissions;
        public int[] grantResults;

        public PermissionEvent(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }
    }

    public interface VoicePermissionCallback {
        void onCallback(boolean permission);
    }

    /**
     * 借用PermissionChecker判断权限是否已授予
     */
    public static boolean permissionCheckOkApi23(Context context, String permission) {
        return PermissionChecker.checkSelfPermission(context, permission)
                == PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * 跳转APP详情系统页面
     */
    public static void jumpToAppDetailSettingsPage(Activity activity, int requestCode) {
        Intent intent;
        try {
            // On 6.0+ the settings action constant is used directly. Below that, the same-named
            // static field of Settings is read by reflection, and any failure falls into the
            // catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                        "package:" + activity.getPackageName()));
            } else {
                String sdkVersion = "ACTION_APPLICATION_DETAILS_SETTINGS";
                String action = (String) Reflect.on(Settings.class).get(sdkVersion);
                intent = new Intent(action);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            }
            // The result comes back to the activity's onActivityResult under requestCode.
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // Any failure, such as a missing field or no activity able to handle the intent, is
            // logged and a toast asks the user to open settings by hand.
            KLog.error(TAG, e);
            showFailedToJumpToast();
        }
    }

    /**
     * 跳转APP系统系统级权限页面
     */
    public static void jumpToSystemApplyOverlayWindowPermissionPage(Activity activity, int requestCode) {
        Intent intent;
        try {
            // Same pattern as jumpToAppDetailSettingsPage but for the overlay-window permission
            // screen, with the same reflection fallback and error toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                        "package:" + activity.getPackageName()));
            } else {
                String sdkVersion = "ACTION_MANAGE_OVERLAY_PERMISSION";
                String action = (String) Reflect.on(Settings.class).get(sdkVersion);
                intent = new Intent(action);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            }
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            KLog.error(TAG, e);
            showFailedToJumpToast();
        }
    }

    public static void showFailedToJumpToast() {
        ToastUtil.showToast("进入设置页面失败，请手动设置");
    }

    /**
     * 判断权限
     */
    public static boolean hasPermission(Context context, String permission) {
        // The context only supplies the PackageManager; the package checked is always the
        // application's own package from RuntimeInfo.
        if (context.getPackageManager().checkPermission(permission, RuntimeInfo.getAppContext().getPackageName())
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * 首要权限
     */
    public static boolean keyPermissionCheckOkApi23(Context context) {
        // Before 6.0 permissions are granted at install time, so this returns true without
        // checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // Both phone state and external storage write access must be granted; either one missing
        // makes the result false.
        return PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

}
