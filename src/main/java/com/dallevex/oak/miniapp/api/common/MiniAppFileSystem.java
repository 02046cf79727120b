/*
 * Lets JS pick an image from the device and upload it, and lets JS ask whether an offline file is
 * ready. uploadImg stores its promise in the shared mPromise field and launches a system chooser.
 * The result arrives in onActivityResult, which resolves the file path, checks its size, fetches
 * an upload policy through NetService and posts a multipart form with OkHttp. Every resolve and
 * reject helper settles mPromise and clears it, so only one image upload is tracked at a time.
 * checkOfflineFileReady resolves at once with a boolean and reports the outcome later as a
 * "kOfflineFileReady" device event.
 */
package com.dallevex.oak.miniapp.api.common;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.duowan.MidExtCapability.GetPicUploadPolicyReq;
import com.duowan.MidExtCapability.GetPicUploadPolicyResp;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ActivityResultHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactIoUtils;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.mtp.utils.MediaUtility;
import com.dallevex.oak.miniapp.Singleton;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.velvator.android.comet.manager.FileReadyCallback;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 文件管理模块，实现拉取文件上传策略和上传文件到OSS
 */
public class MiniAppFileSystem extends BaseMiniAppJavaModule implements ActivityEventListener {

    private static final String REACT_CLASS = "MiniAppFs";
    private static final String TAG = "MiniAppFs";

    /**
     * Event emitted by both readiness callbacks, with the url and a boolean "ready" field.
     */
    private static final String EVENT_FILE_READY = "kOfflineFileReady";

    /**
     * Request code for the picker; onActivityResult ignores results carrying any other code.
     */
    private static final int REQUEST_CODE_IMAGE = 760;

    /**
     * Pending uploadImg promise. The reject helpers act on this field, which is why uploadImg
     * assigns it even before early rejections. Each helper sets it back to null.
     */
    private Promise mPromise = null;
    private OkHttpClient mOkHttpClient;

    /**
     * 6 * 1024 * 1024 = 6,291,456 bytes, a fixed ceiling that applies in addition to the per-api
     * limit.
     */
    private static final long MAX_IMAGE_FILE_SIZE = 6 * 1024 * 1024;

    /**
     * Kept so uploadImg can get the fragment that starts the picker activity.
     */
    private final ReactInstanceManager mReactInstanceManager;

    public MiniAppFileSystem(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
        // One client is built per module and reused for every upload.
        mOkHttpClient = new OkHttpClient.Builder().build();
        mReactInstanceManager = reactInstanceManager;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public void initialize() {
        super.initialize();
        // Registering here is what routes picker results into onActivityResult. The listener is
        // removed again on teardown.
        getReactApplicationContext().addActivityEventListener(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        getReactApplicationContext().removeActivityEventListener(this);
        // A pending upload is rejected with code 9014 "timeout" when the instance is torn down.
        rejectImagePromise("timeout");
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ReactLog.debug(TAG, "onActivityResult requestCode=%d,resultCode=%s", requestCode, resultCode);

        // Only results for the image request code are handled.
        if (REQUEST_CODE_IMAGE == requestCode) {
            // A cancelled or failed picker is rejected with code 9014.
            if (resultCode != Activity.RESULT_OK) {
                HyExtLogger.error(TAG, "resultCode is not ok");
                rejectImagePromise("request failed, resultCode = " + resultCode);
            } else if (data == null || data.getData() == null) {
                HyExtLogger.error(TAG, "can not find file data");
                rejectImagePromise("not exists");
            } else {

                String sPath;
                try {
                    // Converts the returned content URI into a file path. An exception rejects
                    // with code 9014 and the exception message.
                    sPath = MediaUtility.getPath(getReactApplicationContext(), data.getData());
                } catch (Exception e) {
                    rejectImagePromise(9014, e.getMessage(), e);
                    return;
                }

                if (sPath == null) {
                    rejectImagePromise("file path is null");
                    return;
                }
                HyExtLogger.debug(TAG, "get file uri %s", sPath);

                try {
                    // File.length returns 0 for a file that does not exist, so such a path passes
                    // the size check.
                    long fileSize = new File(sPath).length();
                    HyExtLogger.debug(TAG,"file size=%d", fileSize);

                    // The file must be within both limits. For example, a 7 MB file is rejected
                    // even if getMaxPackageSize allows more, and a 5 MB file is rejected if the
                    // api limit is 4 MB.
                    if (fileSize > MAX_IMAGE_FILE_SIZE || fileSize > getMaxPackageSize("extsdk.fs.uploadImg")) {
                        rejectImagePromise("file too large");
                        return;
                    }

                } catch (Exception e) {
                    // Any exception while sizing the file rejects with "file may too large".
                    HyExtLogger.error(TAG, "%s", e);
                    rejectImagePromise("file may too large");
                    return;
                }

                requestPolicy(new OnPolicyListener() {

                    @Override
                    public void onSuccess(GetPicUploadPolicyResp resp) {
                        HyExtLogger.debug(TAG, "requestPolicy success \n%s", resp);
                        // A policy counts only when the response and its inner result exist and
                        // res is 0. Otherwise the server message is used, or "unknown" when there
                        // is none.
                        if (resp == null || resp.response == null || resp.response.res != 0) {
                            String message = "unknown";
                            if (resp != null && resp.response != null) {
                                message = resp.response.msg;
                            }
                            rejectImagePromise(message);
                        } else {
                            // sPath is captured from the enclosing scope, so the upload uses the
                            // file that was just checked.
                            postImageToOSS(resp, sPath);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        HyExtLogger.error(TAG,"requestPolicy failed %s", e);
                        // Transport failures while fetching the policy reject with code 9014 and
                        // keep the cause.
                        rejectImagePromise(9014, "request policy failed", e);
                    }

                });
            }
        }
    }

    /**
     * Builds the policy request from the ext author app id, the ext uuid, and the current anchor
     * id and room id. A missing ext record is reported through listener.onError without any
     * network call. A null listener is tolerated everywhere.
     */
    private void requestPolicy(OnPolicyListener listener) {
        ExtMain extInfo = getExtMain();
        if (extInfo == null) {
            if (listener != null) {
                listener.onError(new IllegalStateException("ext info is null"));
            }
            return;
        }

        GetPicUploadPolicyReq req = new GetPicUploadPolicyReq();
        req.setAppId(extInfo.authorAppId);
        req.setExtUuid(extInfo.extUuid);
        req.setPid(MiniAppProxy.getLiveInfo().getAnchorId());
        req.setRoomId(MiniAppProxy.getLiveInfo().getRoomId());
        NetService.getPicUploadPolicy(req, new RequestCallback<GetPicUploadPolicyReq, GetPicUploadPolicyResp>() {
            @Override
            public void onResponse(GetPicUploadPolicyReq req, GetPicUploadPolicyResp response) {
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(GetPicUploadPolicyReq req, Exception e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }
        });
    }

    /**
     * Uploads the file to the host named in the policy. The object key is the policy's uploadDir
     * followed by a generated file name.
     */
    private void postImageToOSS(GetPicUploadPolicyResp resp, final String path) {
        String ext;
        // Get suffix of image
        int index = path.lastIndexOf(".");
        // The suffix keeps its dot, so "/sdcard/DCIM/pic.jpg" yields ".jpg". A path with no dot
        // falls back to ".png".
        if (index != -1) {
            ext = path.substring(index);
        } else {
            HyExtLogger.error(TAG, "file path is illegal");
            ext = ".png";
        }

        // Generate file name in OSS
        String fileName = "temp" + System.currentTimeMillis();

        // The name defaults to "temp" plus the current millis, without a suffix. When an MD5 is
        // available it becomes the first 16 characters of the MD5 plus the suffix, so identical
        // files map to the same key.
        String md5 = ReactIoUtils.getMD5(new File(path));
        if (!TextUtils.isEmpty(md5)) {
            fileName = md5.substring(0, 16) + ext;
        } else {
            HyExtLogger.error(TAG, "file md5 is null");
        }
        // Plain concatenation. For example, uploadDir "img/" and name "abcd.jpg" give the key
        // "img/abcd.jpg".
        String key = String.format(Locale.US, "%s%s", resp.uploadDir, fileName);
        HyExtLogger.debug(TAG, "key=%s", key);

        HyExtLogger.debug(TAG, "prepare to upload file %s", path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), new File(path));
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Key, policy, access id, callback and signature all come from the policy response; only
        // the success status is fixed at "200". The file part goes last and carries the generated
        // name.
        builder.addFormDataPart("key", key)
                .addFormDataPart("policy", resp.policy)
                .addFormDataPart("OSSAccessKeyId", resp.accessId)
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("callback", resp.callback)
                .addFormDataPart("signature", resp.signature)
                .addFormDataPart("file", fileName, fileBody);
        MultipartBody body = builder.build();

        Request.Builder request = new Request.Builder().url(resp.uploadHost).post(body);
        Call call = mOkHttpClient.newCall(request.build());

        HyExtLogger.debug(TAG, "start to upload file %s", path);
        // enqueue returns at once. The callbacks below run on an OkHttp worker thread, not the
        // caller's thread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                HyExtLogger.error(TAG, "upload onFailure %s", path);
                // Network-level failures reject with code 100201.
                rejectImagePromise(100201, "upload failed", e);
            }

            @Override
            public void onResponse(Call call, Response res) throws IOException {
                HyExtLogger.debug(TAG, "upload onResponse %s", path);
                // Success needs a 2xx status and a body. The body is parsed as JSON holding
                // "status", "msg" and a "data" object with "fileUrl".
                if (res.isSuccessful() && res.body() != null) {
                    try {
                        String response = res.body().string();
                        HyExtLogger.debug(TAG, "path=%s,response=%s", path, response);

                        JSONObject obj = new JSONObject(response);
                        int status = obj.optInt("status");
                        JSONObject inObj = obj.optJSONObject("data");
                        String msg = obj.optString("msg");

                        // Without a data object the rejection text joins the fields with no
                        // separator. For example, status 1 and msg "bad" give "status: 1msg: bad".
                        if (inObj == null) {
                            String errorText = "status: " + status + "msg: " + msg;
                            rejectImagePromise(errorText);
                            return;
                        }

                        // optString returns "" when fileUrl is missing, so an empty url can still
                        // be resolved.
                        String url = inObj.optString("fileUrl");
                        WritableMap m = Arguments.createMap();
                        m.putString("url", url);
                        m.putInt("status", status);
                        m.putString("msg", msg);

                        HyExtLogger.debug(TAG, "get file url %s", url);
                        // The return skips the failure path below, which runs for non-2xx codes, a
                        // missing body or a JSON parse error.
                        resolveImagePromise(m);
                        return;
                    } catch (Exception e) {
                        HyExtLogger.error(TAG, "upload %s failed %s", path, e);
                    }
                }
                HyExtLogger.error(TAG, "upload file %s failed", path);
                res.close();
                // The rejection carries the HTTP code and the Response's string form.
                rejectImagePromise("code: " + res.code() + "; " + res.toString());
            }

        });
    }

    /**
     * Rejects early, in this order, when the user is not logged in (10010), there is no activity
     * (-1), or read-storage permission is missing (-2). Otherwise it opens an image chooser, and
     * the promise is settled later from onActivityResult.
     */
    @ReactMethod
    public void uploadImg(Promise promise) {

        final String api = "extsdk.fs.uploadImg";
        if (!tryCall(api, promise)) {
            return;
        }

        if (!MiniAppProxy.getLogin().isLoggedIn()) {
            HyExtLogger.error(TAG, "not login");
            mPromise = promise;
            rejectImagePromise(10010, "not login");
            return;
        }

        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            mPromise = promise;
            rejectImagePromise(-1, "activity is null");
            return;
        }

        if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mPromise = promise;
            rejectImagePromise(-2, "system READ_EXTERNAL_STORAGE permission denied");
            return;
        }

        // The chooser is started from the helper fragment so its result comes back to
        // onActivityResult with REQUEST_CODE_IMAGE. The promise is stored only after a successful
        // launch.
        Fragment fragment = ActivityResultHelper.get(mReactInstanceManager);
        if (fragment != null) {
            Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
            pickIntent.setType("image/*");
            Intent finalIntent = Intent.createChooser(pickIntent, "Choose Image");
            fragment.startActivityForResult(finalIntent, REQUEST_CODE_IMAGE);
            mPromise = promise;
        } else {
            HyExtLogger.error(TAG, "can not get fragment");
            // This rejection bypasses mPromise, so any upload already pending stays untouched.
            ReactPromiseUtils.reject(promise, -1, "can not get fragment");
        }
    }

    /**
     * Each settle helper clears mPromise so that a later result cannot settle the same promise
     * twice. The one-argument reject uses code 9014.
     */
    private void resolveImagePromise(Object obj) {
        ReactPromiseUtils.resolve(mPromise, obj);
        mPromise = null;
    }

    private void rejectImagePromise(String message) {
        ReactPromiseUtils.reject(mPromise, 9014, message);
        mPromise = null;
    }

    private void rejectImagePromise(int code, String message) {
        ReactPromiseUtils.reject(mPromise, code, message);
        mPromise = null;
    }

    private void rejectImagePromise(int code, String message, Throwable throwable) {
        ReactPromiseUtils.reject(mPromise, code, message, throwable);
        mPromise = null;
    }

    /**
     * Emits an event to JS through the device event emitter. It logs and returns when either the
     * context or the emitter is null.
     */
    public void dispatchEvent(String eventName, Object params) {

        ReactContext reactContext = getReactApplicationContext();

        if (reactContext == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }

        DeviceEventManagerModule.RCTDeviceEventEmitter emitter =
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);

        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }

        //noinspection unchecked
        emitter.emit(eventName, params);
    }

    /**
     * The promise resolves at once with the boolean returned by checkFileReadyAsync. Readiness is
     * reported later as an event, so JS must listen for kOfflineFileReady to learn the outcome.
     */
    @ReactMethod
    public void checkOfflineFileReady(ReadableMap param, final Promise promise) {
        final String api = "extsdk.fs.offlineFileReady";
        if (!tryCall(api, promise)) {
            return;
        }

        final String url = ReactHelper.safelyParseString(param, "url", null);
        ExtMain extMain = getExtMain();
        ExtComEndpoint extComEndpoint = getExtComEndpoint();
        // A url, the ext record and the ext endpoint are all required, otherwise the call rejects
        // with -1.
        if (TextUtils.isEmpty(url) || extMain == null || extComEndpoint == null) {
            ReactPromiseUtils.reject(promise, -1, "url or ext info is null");
            return;
        }

        boolean result = Singleton.getResourceManager().checkFileReadyAsync(extMain, extComEndpoint, url, new FileReadyCallback() {
            @Override
            public void onCompleted() {
                HyExtLogger.debug(TAG, "onCompleted %s", url);
                WritableMap data = Arguments.createMap();
                data.putString("url", url);
                data.putBoolean("ready", true);
                // Completion and failure send the same event shape and differ only in the "ready"
                // flag.
                dispatchEvent(EVENT_FILE_READY, data);
            }

            @Override
            public void onFailure() {
                HyExtLogger.debug(TAG, "onFailure %s", url);
                WritableMap data = Arguments.createMap();
                data.putString("url", url);
                data.putBoolean("ready", false);
                dispatchEvent(EVENT_FILE_READY, data);
            }
        });

        ReactPromiseUtils.resolve(promise, result);
    }

    /**
     * Callback pair through which requestPolicy reports either a policy response or an error.
     */
    interface OnPolicyListener {
        void onSuccess(GetPicUploadPolicyResp resp);

        void onError(Throwable e);
    }

}
