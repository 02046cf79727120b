/*
 * Shows a user profile (avatar, nickname, gender, birthday, area, signature) and lets fields be
 * edited, saving each change through UserInfoViewModel.updateUserInfo. onCreate binds the views,
 * starts observing the profile, sets up the picture picker and fetches per-field edit rights from
 * the server. Each observed profile is cloned into mInfoRsp, and every editor changes that working
 * copy before saving it. Nickname, gender and signature come back from child activities through
 * onActivityResult, birthday and area use dialogs, and the avatar goes through picking, cropping
 * and upload. Nickname, avatar and signature edits are refused only once a rights response marks
 * the field as not modifiable.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.duowan.Thor.GetUserInfoRsp;
import com.duowan.Thor.GetUserModifyPrivReq;
import com.duowan.Thor.GetUserModifyPrivRsp;
import com.duowan.Thor.api.UserServant;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magics.commonui.NikoDatePickerDialog;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.R2;
import com.dallevex.magics.login.api.ILoginModule;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.TimeUtil;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.TimeZone;

public class UserInfoActivity extends BaseActivity {

    /**
     * Rights values from GetUserModifyPrivRsp: 1 allows an edit and 0 forbids it; the click
     * handlers only compare against CAN_NOT_MODIFY.
     */
    public class UserModifyPrivAuthority {
        public static final int CAN_MODIFY = 1;
        public static final int CAN_NOT_MODIFY = 0;
    }

    private static final String TAG = "UserInfoActivity";

    /**
     * Edit rights from the server. It stays null until a response arrives and also after an error,
     * and while it is null every rights check lets the edit through.
     */
    private GetUserModifyPrivRsp getUserModifyPrivRsp = null;

    /**
     * Working copy of the latest observed profile. The upload callback, the gender, birthday and
     * area handlers, and onActivityResult all do nothing while it is null.
     */
    GetUserInfoRsp mInfoRsp;

    private static final String CAMERA_JPG = "yy_camera.jpg";
    /**
     * The caller gets a result when this screen closes: finishActivity always replies RESULT_OK
     * with an empty intent, and the back press goes through it too.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }

    @BindView(R2.id.backcoin)
    View mBackcoin;
    @BindView(R2.id.avatar_layout)
    RelativeLayout mAvatarLayout;
    @BindView(R2.id.avatar)
    ImageView mIvAvatar;
    @BindView(R2.id.nickname)
    UserInfoCell mUicNickname;
    @BindView(R2.id.gender)
    UserInfoCell mUicGender;
    @BindView(R2.id.birthday)
    UserInfoCell mUicBirthday;
    @BindView(R2.id.area)
    UserInfoCell mArea;
    @BindView(R2.id.sign)
    UserInfoCell mUicSign;
    private PicturePickProxy mPicturePickProxy;

    UserInfoViewModel mInfoViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        initView();
        initViewModel();
        // Created after initView, whose avatar listener reads this field only when it is clicked.
        mPicturePickProxy = new PicturePickProxy(this, CAMERA_JPG);
        mPicturePickProxy.setOnPictureCropListener(new PicturePickProxy.OnPictureListener() {
            
            @Override
            public void onPictureCropDown(Uri uri, String s) {
                KLog.info(TAG, "PicturePickProxy onPictureCropDown:%s", uri);
                uploadFileAndSetAvatar(uri);
            }
            
            @Override
            public void onPictureSelect(Intent data) {

            }
        });
        // Rights arrive asynchronously, so clicks made before the response treat nickname, avatar
        // and signature as editable.
        getUserModifyPriv();
    }

    private void uploadFileAndSetAvatar(Uri file) {
        // The view model uploads the cropped image and passes a url to the callback, which stores
        // it in the working copy, saves the profile and shows the new avatar. If no profile has
        // loaded yet, the url is dropped.
        mInfoViewModel.uploadImage2Cos(this, file, (url) -> {
            if (mInfoRsp == null) {
                return;
            }
            mInfoRsp.sAvatarUrl = url;
            mInfoViewModel.updateUserInfo(mInfoRsp);
            loadAvatar(url);
        });
    }

    private void loadAvatar(String url) {
        // Both Glide caches are skipped, so the avatar is fetched from the url on every load.
        // circleCrop clips it to a circle, and the default avatar shows while it loads.
        Glide.with(mIvAvatar)
                .load(url)
                .circleCrop()
                .placeholder(R.drawable.default_avatar)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        mIvAvatar.setImageDrawable(drawable);
                    }
                });
    }

    private void initView() {
        ButterKnife.bind(this);
        mBackcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        mAvatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an explicit CAN_NOT_MODIFY (0) blocks the picker; a missing rights response
                // allows it.
                if (getUserModifyPrivRsp != null && getUserModifyPrivRsp.isModifyAvatarUrl == UserModifyPrivAuthority.CAN_NOT_MODIFY) {
                    ToastUtil.showToastCenter(R.string.can_not_modify_avatar);
                    return;
                }
                mPicturePickProxy.showPickPopup(v.getContext(), v);
            }
        });

        mUicNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getUserModifyPrivRsp != null && getUserModifyPrivRsp.isModifyNick == UserModifyPrivAuthority.CAN_NOT_MODIFY) {
                    ToastUtil.showToastCenter(R.string.can_not_modify_nickname);
                    return;
                }
                // Passes the cell's raw content, not its placeholder text, with a limit of
                // NICK_NAME_MAX (20). The result returns under MODIFY_NICKNAME_CODE.
                toEdit(UserInfoConst.MODIFY_NICKNAME_CODE, mUicNickname.getTitle(), mUicNickname.getContent(), UserInfoConst.NICK_NAME_MAX);
            }
        });
        mUicGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mInfoRsp != null) {
                    Intent intent = new Intent(UserInfoActivity.this, EditSexActivity.class);
                    // Gender is sent as its number in text form, for example 1 becomes "1", which
                    // onActivityResult parses back with Integer.valueOf.
                    intent.putExtra(UserInfoConst.CONTENT_FLAG, mInfoRsp.eGender + "");
                    startActivityForResult(intent, UserInfoConst.MODIFY_GENDER_CODE);
                }
            }
        });
        mUicBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInfoRsp != null) {
                    // lBirthday holds seconds while the picker works in milliseconds. For example,
                    // 946684800 s goes in as 946684800000 ms, and a picked 946684800999 ms is
                    // truncated back to 946684800 s before saving.
                    NikoDatePickerDialog dialog = NikoDatePickerDialog.newInstance(mInfoRsp.lBirthday * 1000l, 2000, 1, 1);
                    dialog.setOnDatePickerListener(new NikoDatePickerDialog.OnDatePickerListener() {
                        @Override
                        public void OnDatePicker(long mills) {
                            mInfoRsp.lBirthday = mills / 1000l;
                            mInfoViewModel.updateUserInfo(mInfoRsp);
                        }
                    });
                    dialog.show(getSupportFragmentManager(), null);
                }
            }
        });
        mArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInfoRsp != null) {
                    // The dialog receives the city data from loadCitiesFromConfig plus the current
                    // province and region. The picked city is stored as sRegion, which is the only
                    // part the area cell displays.
                    AreaPickerDialog dialog = AreaPickerDialog.newInstance(mInfoViewModel.getLocationData(), mInfoRsp.sProvince, mInfoRsp.sRegion);
                    dialog.setOnAreaPickerListener(new AreaPickerDialog.OnAreaPickerListener() {
                        @Override
                        public void OnAreaPicker(String province, String city) {
                            mInfoRsp.sProvince = province;
                            mInfoRsp.sRegion = city;
                            mInfoViewModel.updateUserInfo(mInfoRsp);
                        }
                    });
                    dialog.show(getSupportFragmentManager(), null);
                }
            }
        });
        mUicSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getUserModifyPrivRsp != null && getUserModifyPrivRsp.isModifySignature == UserModifyPrivAuthority.CAN_NOT_MODIFY) {
                    ToastUtil.showToastCenter(R.string.can_not_modify_sign);
                    return;
                }
                // Signature edits pass 0 as the length limit instead of a named constant.
                toEdit(UserInfoConst.MODIFY_SIGN_CODE, mUicSign.getTitle(), mUicSign.getContent(), 0);
            }
        });

    }

    /**
     * Opens the text editor with title, current content and length limit as extras.
     * onActivityResult reads the edited text from CONTENT_FLAG under the same requestCode.
     */
    private void toEdit(int requestCode, String title, String content, int maxNum) {
        Intent intent = new Intent(this, EditInfoActivity.class);
        intent.putExtra(UserInfoConst.TITLE_FLAG, title);
        intent.putExtra(UserInfoConst.CONTENT_FLAG, content);
        intent.putExtra(UserInfoConst.MAX_LENGTH, maxNum);
        startActivityForResult(intent, requestCode);
    }


    private void initViewModel() {
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        mInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        mInfoViewModel.getUserInfoRsp().observe(this, new Observer<GetUserInfoRsp>() {
            @Override
            public void onChanged(GetUserInfoRsp noteItem) {
                // A null profile closes the screen.
                if (noteItem == null) {
                    finish();
                } else {
                    // Editors change this clone instead of the emitted object, then pass it to
                    // updateUserInfo.
                    mInfoRsp = (GetUserInfoRsp) noteItem.clone();
                    loadAvatar(mInfoRsp.sAvatarUrl);
                    // Cells display the emitted values, falling back to R.string.not_text when a
                    // value is empty. The birthday is converted from seconds to milliseconds for
                    // formatting.
                    mUicNickname.setData(R.string.nickname, noteItem.sNick, R.string.not_text);
                    mUicGender.setData(R.string.user_info_sex, UserInfoUtil.getGenderStr(noteItem.eGender), R.string.not_text);
                    mUicBirthday.setData(R.string.user_info_birthday, getFormatTime(noteItem.lBirthday * 1000l), R.string.not_text);
                    mArea.setData(R.string.user_info_location, noteItem.sRegion, R.string.not_text);
                    mUicSign.setData(R.string.sign, noteItem.sSignature, R.string.not_text);
                }
            }
        });
        // Starts the profile fetch and loads the city data that the area dialog needs.
        mInfoViewModel.getUserInfo();
        mInfoViewModel.loadCitiesFromConfig();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors, and results that arrive before the profile has loaded, change
        // nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if(mInfoRsp == null) {
            return;
        }
        // A missing result intent is treated as empty text.
        String stringExtra = data != null ? data.getStringExtra(UserInfoConst.CONTENT_FLAG) : "";
        // Each case writes the returned text into its field of the working copy and saves the
        // whole copy; request codes not listed here are ignored.
        switch (requestCode) {
            case UserInfoConst.MODIFY_NICKNAME_CODE:
                mInfoRsp.sNick = stringExtra;
                mInfoViewModel.updateUserInfo(mInfoRsp);
                break;
            case UserInfoConst.MODIFY_GENDER_CODE:
                mInfoRsp.eGender = Integer.valueOf(stringExtra);
                mInfoViewModel.updateUserInfo(mInfoRsp);
                break;
            case UserInfoConst.MODIFY_BIRTHDAY_CODE:
                Long.getLong(stringExtra);
                mInfoViewModel.updateUserInfo(mInfoRsp);
                break;
            case UserInfoConst.MODIFY_SIGN_CODE:
                mInfoRsp.sSignature = stringExtra;
                mInfoViewModel.updateUserInfo(mInfoRsp);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Shared by the back view's click and the system back press, so both close the screen with
     * RESULT_OK.
     */
    private void finishActivity() {
        Intent data = new Intent();
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void getUserModifyPriv() {
        // The request is keyed by the logged-in user id from the login module.
        GetUserModifyPrivReq userRspReq = new GetUserModifyPrivReq(ServiceCenter.getService(ILoginModule.class).getUserId());
        NS.get(UserServant.class).getUserModifyPriv(userRspReq).enqueue(new NSCallback<GetUserModifyPrivRsp>() {
            @Override
            public void onResponse(NSResponse<GetUserModifyPrivRsp> nsResponse) {
                // Kept in a field that the click handlers read later, so a late response only
                // affects clicks made after it arrives.
                getUserModifyPrivRsp = nsResponse.getData();

                KLog.info(TAG, " getUserModifyPriv onResponse:" + getUserModifyPrivRsp.toString());
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onError(NSException e) {
                // On error the rights stay null, which leaves every rights check open.
                KLog.info(TAG, " getUserModifyPriv onError :", e);
            }
        });
    }

    public static String getFormatTime(long timeMillis) {
        // Sets the shared TimeUtil formatter to GMT+8 before each use, so dates ignore the device
        // zone, and the zone stays set for the formatter's other users. For example, 946684800000
        // ms formats as 1 January 2000 in that zone, even though it is still 31 December in UTC.
        TimeUtil.DATE_FORMAT_YMD.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String date = TimeUtil.DATE_FORMAT_YMD.format(timeMillis);
        return date;
    }

}
