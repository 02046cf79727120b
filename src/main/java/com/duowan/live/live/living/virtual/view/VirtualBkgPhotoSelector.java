/*
 * Shows a full-screen bottom dialog for choosing a virtual background image from the album.
 * getInstance stores the request code in the fragment arguments, and onCreate reads it into the
 * inherited mRequestCode. onCreateView sets up the dialog window, and onViewCreated wires the
 * buttons and hides the camera entry. onClick launches the album picker with that request code and
 * then always dismisses.
 */
package com.duowan.live.live.living.virtual.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.duowan.live.channelsetting.PhotoSelector;
import com.dallevex.magics.image.ImagePickerActivity;
import com.duowan.live.common.image.R;

public class VirtualBkgPhotoSelector extends PhotoSelector {

    public static String TAG = VirtualBkgPhotoSelector.class.getSimpleName();

    public VirtualBkgPhotoSelector() {

    }

    protected Button mBtnCamera;
    protected Button mBtnGalaxy;
    protected Button mBtnCancel;
    protected RelativeLayout mRlPhotoSelector;

    /**
     * The request code goes into the arguments bundle rather than a field, so onCreate can read it
     * back even when Android re-creates the fragment from its saved arguments.
     */
    public static VirtualBkgPhotoSelector getInstance(int kRequestCode) {
        VirtualBkgPhotoSelector channelPhotoSelector = new VirtualBkgPhotoSelector();
        Bundle bundle = new Bundle();
        bundle.putInt("key_request_code", kRequestCode);
        channelPhotoSelector.setArguments(bundle);
        return channelPhotoSelector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Widget_FullScreenDialog);
        setCancelable(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key leaves the code at 0, and a null bundle leaves mRequestCode at
            // whatever PhotoSelector set.
            mRequestCode = bundle.getInt("key_request_code", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // These window settings come before the layout is inflated and returned, because
        // requestWindowFeature only works before content is set. The transparent background leaves
        // only the inflated layout visible.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.anim_bottom_slide_inout;
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(R.layout.channel_photo_selector, container);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        mBtnCamera = (Button) v.findViewById(R.id.camera);
        mBtnGalaxy = (Button) v.findViewById(R.id.galaxy);
        mBtnCancel = (Button) v.findViewById(R.id.cancel);
        mRlPhotoSelector = (RelativeLayout) v.findViewById(R.id.rl_photo_selector);

        // The fragment listens to all four views, including the background layout, so a tap
        // outside the buttons also reaches onClick and closes the dialog.
        mBtnCamera.setOnClickListener(this);
        mBtnGalaxy.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mRlPhotoSelector.setOnClickListener(this);
        mBtnCamera.setVisibility(View.GONE);
        //只保留相册，隐藏拍照入口
        v.findViewById(R.id.v1).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        //区分是相册还是拍照
        if (v.getId() == R.id.galaxy) {
            // Album mode with cropping off and a requested size of 0 by 0. The request code comes
            // from the arguments read in onCreate.
            imagePicker(getActivity(), mRequestCode, ImagePickerActivity.PICTYPE_ALBUM, false, 0, 0);
        }
        // Runs for every click, whether album, cancel or background; for album it runs only after
        // the picker has been launched.
        dismiss();
    }

}
