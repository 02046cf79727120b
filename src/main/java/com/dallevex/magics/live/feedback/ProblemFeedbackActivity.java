/*
 * Screen where a user picks a problem type, writes a description and contact, attaches images and
 * submits feedback. Picking a type in ProblemPickerDialog enables submit. Submitting shows a
 * loading dialog, joins description and contact with a separator and hands everything plus the
 * image paths to FeedbackUtils.sendFeedback. The callbacks hide the dialog, switch to the success
 * layout or toast an error, and report the outcome with its elapsed time to MonitorManager. Adding
 * an image first goes through a storage-permission request; once granted, the picture picker runs
 * and its result is size-checked before it reaches ImageSelectLayout.
 */
package com.dallevex.magics.live.feedback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magice.util.ToastUtil;
import com.dallevex.magice.util.permission.PermissionHelper;
import com.dallevex.magics.base.FeedbackUtils;
import com.dallevex.magics.commonui.LoadingDialog;
import com.dallevex.magics.commonui.PermissionDialog;
import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.core.view.data.SelectPictureProxy;
import com.dallevex.magics.live.widget.ImageSelectLayout;
import com.dallevex.magics.live.widget.ProblemPickerDialog;
import com.dallevex.magics.report.MonitorManager;

import java.io.File;
import java.util.List;

public class ProblemFeedbackActivity extends BaseActivity implements SelectPictureProxy.OnPicturePickedListener,
        ImageSelectLayout.OnImageSelectListener {

    /**
     * Placed between description and contact so one string carries both; for example "lag" with an
     * empty contact becomes "lag-MAGICS-空".
     */
    private static final String FEEDBACK_SEPARATOR = "-MAGICS-";

    @BindView(R2.id.tv_problem_type)
    TextView mTvProblemType;
    @BindView(R2.id.et_problem)
    EditText mEtProblem;
    @BindView(R2.id.et_contact_way)
    EditText mEtContactWay;
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R2.id.layout_form)
    LinearLayout mLayoutForm;
    @BindView(R2.id.layout_success_state)
    LinearLayout mLayoutSuccessState;
    @BindView(R2.id.image_select_layout)
    ImageSelectLayout mImageSelectLayout;

    /**
     * Created in initView, so it exists only after onCreate has run.
     */
    LoadingDialog loadingDialog;

    /**
     * Built lazily on the first tap and reused afterwards, so its listener is attached once.
     */
    private ProblemPickerDialog dialog;

    @Override
    protected boolean needRegisterEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because ButterKnife.bind looks up the views in
        // it.
        setContentView(R.layout.layout_problem_feedback);
        initView();
        initEvent();
    }

    private void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, getString(R.string.uploading));
    }


    private void initEvent() {
        // Built with this activity, which implements OnPicturePickedListener; the instance itself
        // is not kept.
        new SelectPictureProxy(this);
        mImageSelectLayout.setOnImageSelectListener(this);
    }


    @OnClick(R2.id.back)
    public void onBackClicked() {
        finish();
    }


    @OnClick(R2.id.layout_choose_problem)
    public void onChooseProblemLayoutClicked() {
        if (dialog == null) {
            dialog = new ProblemPickerDialog();
            dialog.setOnProblemPickedListener(new ProblemPickerDialog.OnProblemPickedListener() {
                @Override
                public void onProblemPicked(String problem) {
                    mTvProblemType.setText(problem);
                    // Picking a problem type is what enables submit here, so an empty type cannot
                    // be sent through this path.
                    mTvSubmit.setEnabled(true);
                }
            });
        }
        dialog.show(getSupportFragmentManager(), null);
    }

    @OnClick(R2.id.tv_submit)
    public void onSubmitBtnClicked() {
        // Shown before the request starts; both callbacks hide it again.
        showOrHideLoadingDialog(true);

        String type = mTvProblemType.getText().toString().trim();
        String problem = mEtProblem.getText().toString().trim();
        String contact = mEtContactWay.getText().toString().trim();
        List<String> imagePathList = mImageSelectLayout.getImagePathList();

        FeedbackUtils.sendFeedback(this,
                type,
                getDescription(checkValue(problem), checkValue(contact), FEEDBACK_SEPARATOR),
                imagePathList, new FeedbackUtils.SendFeedbackCallback() {
                    @Override
                    public void onSuccess() {
                        // The elapsed time is measured against the static FeedbackUtils.startTime
                        // and cast to int milliseconds for the report.
                        long endTime = System.currentTimeMillis();
                        showOrHideLoadingDialog(false);
                        showSuccessStateLayout();
                        // A success report carries no message, only the flag and the duration.
                        MonitorManager.reportFeedbackEvent(true, null, (int) (endTime - FeedbackUtils.startTime));
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        long endTime = System.currentTimeMillis();
                        showOrHideLoadingDialog(false);
                        // On failure the form stays visible with all input kept, so the user can
                        // submit again.
                        ToastUtil.showToast(getString(R.string.upload_avatar_fail));
                        MonitorManager.reportFeedbackEvent(false, errorMsg, (int) (endTime - FeedbackUtils.startTime));
                    }
                });
    }

    /**
     * 判空
     */
    private String checkValue(String text) {
        // An empty or blank value, already trimmed by the caller, becomes the placeholder text so
        // the server never receives an empty field.
        if (StringUtil.isEmpty(text)) {
            text = "空";
        }
        return text;
    }

    /**
     * 获取描述信息
     */
    private static String getDescription(String desc, String contact, String separator) {
        return desc + separator + contact;
    }

    public void showOrHideLoadingDialog(boolean isShow) {
        loadingDialog.showOrHide(isShow);
    }

    private void showSuccessStateLayout() {
        mLayoutForm.setVisibility(View.GONE);
        mLayoutSuccessState.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageSelect() {
        verifyStoragePermissions();
    }

    @Override
    public void onPicturePicked(Uri uri, String picturePath) {
        File file = new File(picturePath);
        // Divides by 1024 × 1024 to get megabytes; for example 6,291,456 bytes gives 6.0 and is
        // rejected, while a missing file has length 0 and passes.
        float fileSize = (float) file.length() / 1048576;
        if (fileSize > 5.0f) {
            ToastUtil.showToast(getString(R.string.can_not_exceed_5m));
            return;
        }
        mImageSelectLayout.addImage(uri, picturePath);
    }

    /**
     * Both read and write are asked for together under one request code.
     */
    private String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    PermissionHelper.RequestPermissionCallBack mRequestPermissionCallBack;
    /**
     * Links the request made in verifyStoragePermissions to the result handled in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * 检查储存权限
     */
    public void verifyStoragePermissions() {
        // A new callback replaces any earlier one on each request; it is kept in a field so
        // onRequestPermissionsResult can reach it.
        mRequestPermissionCallBack = new PermissionHelper.RequestPermissionCallBack() {
            @Override
            public void granted() {
                // Opens the picker only after permission, and its result comes back through
                // onPicturePicked.
                SelectPictureProxy.getImage(ProblemFeedbackActivity.this);
            }

            @Override
            public void denied(String permission) {
                new PermissionDialog(ProblemFeedbackActivity.this, 3).show();
            }
        };
        PermissionHelper.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE, mRequestPermissionCallBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //判断返回结果
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Stops at the first denied entry and reports only that permission; granted() runs
            // only when none is denied, including when grantResults is empty.
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                if (result == PackageManager.PERMISSION_DENIED) {
                    if (mRequestPermissionCallBack != null) {
                        mRequestPermissionCallBack.denied(permissions[i]);
                    }
                    return;
                }
            }
            //获取授权成功
            if (mRequestPermissionCallBack != null) {
                mRequestPermissionCallBack.granted();
            }
        }
    }
}
