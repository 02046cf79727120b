/*
 * Holds the current user's profile for the user-info screens and exposes it as LiveData.
 * getUserInfo fetches the profile from UserServant, and updateUserInfo sends an edited copy back.
 * Both publish into the same LiveData on success, so observers see the latest fetched or saved
 * profile. The login module is looked up once in the constructor and supplies the user id for
 * requests. A separate background task parses the bundled area.json into mLocationData, which
 * getLocationData later returns.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.duowan.Thor.GetUserInfoReq;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.ModifyUserInfoReq;
import com.duowan.Thor.ModifyUserInfoRsp;
import com.duowan.Thor.UserId;
import com.duowan.Thor.api.UserServant;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.cos.AvatarCOSUtils;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.io.IOException;
import java.io.InputStream;

public class UserInfoViewModel extends ViewModel {

    public static String TAG = "UserInfoViewModel";

    ILoginModule mLoginModule;
    /**
     * Written only by getUserInfo and updateUserInfo, and only after the server returns an iRet of
     * zero.
     */
    MutableLiveData<GetUserInfoRsp> mGetUserInfoRspLiveData = new MutableLiveData<>();
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Marked volatile because the asset load writes it on a worker thread while getLocationData
     * reads it from the caller's thread; it stays null until loading succeeds.
     */
    volatile LocationData mLocationData;

    public UserInfoViewModel() {
        super();

        mLoginModule = ServiceCenter.getService(ILoginModule.class);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public LiveData<GetUserInfoRsp> getUserInfoRsp() {
        return mGetUserInfoRspLiveData;
    }

    /**
     * Requests the profile for the logged-in user and returns at once; the result arrives later
     * through the LiveData.
     */
    public void getUserInfo() {
        UserId userId = ServiceCenter.getService(ILoginModule.class).getUserId();
        GetUserInfoReq req = new GetUserInfoReq();
        req.tId = userId;
        NS.get(UserServant.class).getUserInfo(req).enqueue(new NSCallback<GetUserInfoRsp>() {
            @Override
            public void onResponse(NSResponse<GetUserInfoRsp> response) {
                GetUserInfoRsp rsp = response.getData();
                KLog.info(TAG, "getUserInfo success rsp=%s", rsp);
                // setValue must run on the main thread, so the login-module update and the publish
                // are both posted through mMainHandler and run in that order.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A nonzero iRet leaves both the login module and the LiveData untouched.
                        if (rsp.iRet == 0) {
                            mLoginModule.updateUserInfo(rsp);
                            mGetUserInfoRspLiveData.setValue(rsp);
                        }
                    }
                });
            }

            @Override
            public void onError(NSException e) {
                KLog.error(TAG, "getUserInfo onError", e);
            }

            @Override
            public void onCancelled() {
                KLog.error(TAG, "getUserInfo onError!");
            }
        });
    }

    /**
     * Sends every profile field of infoRsp to the server; on success the same infoRsp object, not
     * data from the reply, becomes the LiveData value.
     */
    public void updateUserInfo(final GetUserInfoRsp infoRsp) {
        NS.get(UserServant.class).modifyUserInfo(createModifyUserInfoReq(infoRsp)).enqueue(new NSCallback<ModifyUserInfoRsp>() {
            @Override
            public void onResponse(NSResponse<ModifyUserInfoRsp> response) {
                KLog.info(TAG, "updateUserInfo response = " + response.getData().iRet);
                int iRet = response.getData().iRet;
                if (iRet == 0) {
                    // postValue is used because this callback is not routed through mMainHandler,
                    // and LiveData accepts postValue from any thread.
                    mGetUserInfoRspLiveData.postValue(infoRsp);
                } else {
                    // Each listed negative code shows its own toast; -101 to -103 share one
                    // message, and any other nonzero code is ignored without feedback.
                    switch (iRet) {
                        case -106: {
                            ToastUtil.showToastCenter(R.string.can_not_modify_sign);
                            break;
                        }
                        case -105: {
                            ToastUtil.showToastCenter(R.string.can_not_modify_avatar);
                            break;
                        }
                        case -104: {
                            ToastUtil.showToastCenter(R.string.can_not_modify_nickname);
                            break;
                        }
                        case -103:
                        case -102:
                        case -101: {
                            ToastUtil.showToast(R.string.illegal_tip);
                            break;
                        }
                        case -100: {
                            ToastUtil.showToast("审核失败");
                            break;
                        }
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(NSException e) {
                KLog.info(TAG, "updateUserInfo ", e);
            }

            @Override
            public void onCancelled() {
                KLog.info(TAG, "updateUserInfo onCancelled");
            }
        });
    }

    private ModifyUserInfoReq createModifyUserInfoReq(GetUserInfoRsp rsp) {
        // The user id comes from the login module rather than from rsp, so the request targets the
        // logged-in account.
        return new ModifyUserInfoReq(mLoginModule.getUserId(), rsp.eGender, rsp.sNick,
                rsp.sAvatarUrl, rsp.iAge, rsp.sSignature, rsp.lBirthday, rsp.sRegion, rsp.sProvince);
    }

    /**
     * Passes the logged-in user's numeric uid and the caller's consumer straight to
     * AvatarCOSUtils.
     */
    public void uploadImage2Cos(Context context, Uri uri, Consumer<String> consumer) {
        long uid = mLoginModule.getUserId().lUid;
        AvatarCOSUtils.INSTANCE.uploadImage2Cos(context, uri, consumer, uid);
    }

    public void logout() {
        mLoginModule.logout();
    }

    public void loadCitiesFromConfig() {
        // Runs off the main thread so asset reading and JSON parsing do not block the UI; callers
        // must check getLocationData for null until it completes.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                try {
                    AssetManager assetManager = RuntimeInfo.getAppContext().getResources().getAssets();
                    InputStream open = assetManager.open("area.json");
                    int available = open.available();
                    byte[] data = new byte[available];
                    open.read(data);
                    open.close();
                    String json = new String(data, "utf-8");
                    mLocationData = JsonUtils.parseJson(json, LocationData.class);

                } catch (IndexOutOfBoundsException | IOException e) {
                    // On failure mLocationData keeps its previous value, which is null if no
                    // earlier load succeeded.
                    KLog.error(TAG, "[loadCitiesFromConfig] err:%s", e);
                }
            }
        });
    }

    public LocationData getLocationData() {
        return mLocationData;
    }
}
