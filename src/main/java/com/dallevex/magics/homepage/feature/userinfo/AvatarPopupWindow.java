/*
 * Pops up a full-screen sheet with two choices, take a photo or pick a local image. The
 * constructor inflates and configures the popup and wires both choices. showFromBottom slides the
 * panel in. Any touch on the content, including a choice, calls popupWindowDismiss, which starts a
 * slide-out and a fade. The popup is only really dismissed when the fade ends. The camera choice
 * first checks the CAMERA permission on Android M and above.
 */
package com.dallevex.magics.homepage.feature.userinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.dallevex.magice.util.StartSystemActivity;
import com.dallevex.magics.homepage.R;

public class AvatarPopupWindow extends PopupWindow {
    private static final String CHOOSE_IMAGE_FILE_PATH = Environment.getExternalStorageDirectory() + "/choose_image.jpg";
    private View mParent;
    private Context mContext;
    /**
     * Stays null when the context is not an Activity.
     */
    private Activity mActivity;
    private View contentView;
    private LinearLayout mAnimationView;

    private Animation pushInAnimation;
    private Animation pushOutAnimation;
    private Animation alphaOutAnimation;

    private Uri mCameraOutputUri;
    private Uri chooseUri = null;

    public AvatarPopupWindow(Context context, Uri cameraOutputUri, View parent) {
        super(context);
        this.mContext = context;
        this.mCameraOutputUri = cameraOutputUri;
        this.mParent = parent;
        if (mContext instanceof Activity) {
            mActivity = (Activity) mContext;
        }
        // Must run before setContentView because it assigns contentView; if no inflater is
        // available, contentView stays null.
        initPopupWindow();
        setContentView(contentView);
    }

    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        contentView = inflater.inflate(R.layout.my_photo_set, null);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.AnimAlpha);
        setBackgroundDrawable(new ColorDrawable(0x05000000));
        // Returning false lets the touch continue to the child views, so the buttons still get
        // their clicks after the dismiss animation has started.
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                popupWindowDismiss();
                return false;
            }
        });
        mAnimationView = (LinearLayout) contentView.findViewById(R.id.content_view);

        TextView photograph = (TextView) contentView.findViewById(R.id.shoot);
        TextView choosePhoto = (TextView) contentView.findViewById(R.id.local_photos);
        photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowDismiss();
                // Below M the permission is granted at install, so the camera opens directly. On M
                // and above without the permission, only the request is made, with code 659, and
                // the camera is not started here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionChecker.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, 659);
                    } else {
                        StartSystemActivity.camera(mActivity, mCameraOutputUri);
                    }
                } else {
                    StartSystemActivity.camera(mActivity, mCameraOutputUri);
                }

            }
        });
        choosePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowDismiss();
                StartSystemActivity.getImage(mActivity);
            }
        });

        pushInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
        pushOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out);
        alphaOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.alpha_out);
        // dismiss waits for the fade to end, so the popup stays showing while both exit animations
        // play.
        alphaOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void showFromBottom() {
        // Starts the slide-in on the panel, then shows the popup anchored to the bottom of the
        // parent's window.
        mAnimationView.startAnimation(pushInAnimation);
        showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        update();
    }

    /**
     * Does nothing if inflation failed or the popup is not showing.
     */
    private void popupWindowDismiss() {
        if (contentView != null) {
            if (isShowing()) {
                dismissView();
            }
        }
    }

    /**
     * Runs the slide-out on the panel and the fade on the whole content together; the fade's
     * listener dismisses the popup.
     */
    public void dismissView() {
        mAnimationView.startAnimation(pushOutAnimation);
        contentView.startAnimation(alphaOutAnimation);
    }

}
