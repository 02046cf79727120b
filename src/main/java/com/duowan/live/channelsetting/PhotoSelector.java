/*
 * Offers a bottom-sheet dialog where the user takes a photo with the camera or picks one from the
 * album. It then opens the image picker with cropping on and the requested output size. The
 * factory packs the size and request code into the arguments, onCreate unpacks them, and the click
 * handler passes them to the picker before dismissing. show and dismiss keep a flag so the same
 * instance is not shown twice.
 */
package com.duowan.live.channelsetting;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.magics.image.ImagePickerActivity;
import com.duowan.live.common.framework.BaseDialogFragment;
import com.duowan.live.common.image.R;

public class PhotoSelector extends BaseDialogFragment implements View.OnClickListener {
    public static String TAG = PhotoSelector.class.getSimpleName();
    private static final String KEY_OUTPUT_X = "key_output_x";
    private static final String KEY_OUTPUT_Y = "key_output_y";
    protected static final String KEY_REQUEST_CODE = "key_request_code";

    private int mOutputX;
    private int mOutputY;
    protected int mRequestCode;

    private boolean mShown = false;
    protected RelativeLayout mRlPhotoSelector;
    protected TextView mTvCamera, mTvGalaxy;


    /**
     * Passing values through the arguments Bundle rather than through fields lets them survive
     * when the system recreates the fragment.
     */
    public static PhotoSelector getInstance(int outputX, int outputY,int requestCode) {
        PhotoSelector photoSelector = new PhotoSelector();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_OUTPUT_X, outputX);
        bundle.putInt(KEY_OUTPUT_Y, outputY);
        bundle.putInt(KEY_REQUEST_CODE, requestCode);
        photoSelector.setArguments(bundle);
        return photoSelector;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Widget_FullScreenDialog);
        setCancelable(true);
        Bundle bundle = getArguments();
        // Without arguments all three values stay 0, and the picker then receives those zeros.
        if (bundle != null) {
            mOutputX = bundle.getInt(KEY_OUTPUT_X, 0);
            mOutputY = bundle.getInt(KEY_OUTPUT_Y, 0);
            mRequestCode = bundle.getInt(KEY_REQUEST_CODE,0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog is full width, as tall as its content and pinned to the bottom edge, with
            // a transparent window so only the layout's own background shows.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().getAttributes().windowAnimations = R.style.anim_bottom_slide_inout;
        getDialog().setCanceledOnTouchOutside(false);
        // Window features must be requested before content is added, which is why this runs here
        // and not after inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.new_channel_photo_selector, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvCamera = (TextView) view.findViewById(R.id.camera);
        mTvGalaxy = (TextView) view.findViewById(R.id.galaxy);
        mRlPhotoSelector = (RelativeLayout) view.findViewById(R.id.rl_photo_selector);
        mTvCamera.setOnClickListener(this);
        mTvGalaxy.setOnClickListener(this);
        // The outer layout is clickable too; a tap there matches neither branch of onClick and
        // only dismisses.
        mRlPhotoSelector.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.camera) {
            // For example, getInstance(300, 300, 5) followed by a camera tap calls
            // ImagePickerActivity.start(activity, 5, PICTYPE_CAMERA, true, 300, 300).
            imagePicker(getActivity(), mRequestCode, ImagePickerActivity.PICTYPE_CAMERA, true, mOutputX, mOutputY);
        } else if (id == R.id.galaxy) {
            imagePicker(getActivity(), mRequestCode, ImagePickerActivity.PICTYPE_ALBUM, true, mOutputX, mOutputY);
        }
        // The overridden dismiss uses the state-loss variant, so the dismissal goes through even if
        // state has already been saved while the picker activity starts, and it clears mShown.
        dismiss();
    }

    public static void imagePicker(Activity activity, int requestCode, int pickPicType, boolean crop, int outputX, int outputY) {
        ImagePickerActivity.start(activity, requestCode, pickPicType, crop, outputX, outputY);
    }

    public void show(FragmentManager manager) {
        if (isAdded()) {
            return;
        }

        // isAdded can still be false right after a first show, because the fragment transaction
        // commits asynchronously; this flag catches a second call made in that gap.
        if (mShown) {
            return;
        }
        mShown = true;
        super.show(manager, TAG);
    }

    @Override
    public void dismiss() {
        // Clearing the flag lets the same instance be shown again later.
        super.dismissAllowingStateLoss();
        mShown = false;
    }
}
