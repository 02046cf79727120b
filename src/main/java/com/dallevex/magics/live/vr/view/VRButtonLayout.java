/*
 * Shows a small popup for the VR player with two toggle buttons, one for the gravity sensor and
 * one for dual screen. The caller builds it with an activity, calls init with the current VR style
 * to create and size the content, and sets a VRModelListener that reports the current sensor and
 * dual state and receives every change. setVrBtnStatus enables, dims and selects the buttons from
 * the style and the listener. A click flips one button, pushes the new value to the listener, may
 * show a toast, and closes the popup.
 */
package com.dallevex.magics.live.vr.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dallevex.live.R;
import com.dallevex.magice.util.ToastUtil;

public class VRButtonLayout extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private View mVrView;
    private int popupHeight;
    private int popupWidth;

    private ImageView mTvSensorView;
    private ImageView mTvDualView;
    private int mVRStyle;
    VRModelListener vrModelListener;

    public VRButtonLayout(Activity activity) {
        this.mActivity = activity;
    }

    public void init(int vrStyle) {
        this.mVRStyle = vrStyle;
        // The popup has a fixed size taken from dimension resources; getPopupWidth and
        // getPopupHeight expose it so the caller can position the popup.
        popupHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.dp108);
        popupWidth = mActivity.getResources().getDimensionPixelSize(R.dimen.dp60);
        mVrView = LayoutInflater.from(mActivity).inflate(R.layout.channelpage_vr_btn_view, null);
        mTvSensorView = mVrView.findViewById(R.id.tv_sensor_view);
        mTvDualView = mVrView.findViewById(R.id.tv_dual_view);

        setContentView(mVrView);

        setHeight(popupHeight);
        setWidth(popupWidth);
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Measuring with unspecified specs, which is what 0 encodes, gives the content its natural
        // size before it is first shown.
        mVrView.measure(0, 0);
        //点击其他地方消失
        mVrView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the content that no button consumes close the popup; returning false
                // leaves the event unconsumed.
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });

        mTvSensorView.setOnClickListener(this);
        mTvDualView.setOnClickListener(this);
        // If setVrModelListener has not been called yet, both buttons start unselected; calling
        // setVrBtnStatus again after the listener is set picks up the real state.
        setVrBtnStatus(vrStyle);
    }

    public int getPopupWidth() {
        return popupWidth;
    }

    public int getPopupHeight() {
        return popupHeight;
    }

    public void setVrModelListener(VRModelListener vrModelListener) {
        this.vrModelListener = vrModelListener;
    }

    /**
     * Style 0 disables both buttons and dims them to half alpha; any other style enables the
     * sensor button, and only styles 3 and 5 also enable the dual button. Selection is read from
     * the listener, so with no listener every enabled button shows as unselected.
     */
    public void setVrBtnStatus(int vrStyle){
        // Returns early before init, since the buttons are created there.
        if (mTvDualView == null || mTvSensorView == null) {
            return;
        }
        if (vrStyle != 0) {
            mTvSensorView.setEnabled(true);
            mTvSensorView.setAlpha(1f);
            //如果当前开启了重力感应
            if (vrModelListener != null && vrModelListener.isUseSensor()) {
                mTvSensorView.setSelected(true);
            } else {
                mTvSensorView.setSelected(false);
            }

            //如果当前模式支持开启双屏
            if (vrStyle == 5 || vrStyle == 3) {
                mTvDualView.setEnabled(true);
                mTvDualView.setAlpha(1f);
                if (vrModelListener != null && vrModelListener.isUseDualModel()) {
                    mTvDualView.setSelected(true);
                } else {
                    mTvDualView.setSelected(false);
                }
            } else {
                mTvDualView.setEnabled(false);
                mTvDualView.setSelected(false);
                mTvDualView.setAlpha(0.5f);
                // For a style such as 1, which cannot use dual screen, dual mode is also switched
                // off in the listener so the player matches the disabled button.
                if (vrModelListener != null) {
                    vrModelListener.setUseDualModel(false);
                }

            }
        } else {
            mTvDualView.setEnabled(false);
            mTvDualView.setAlpha(0.5f);
            mTvSensorView.setEnabled(false);
            mTvSensorView.setAlpha(0.5f);
        }
    }


    @Override
    public void onClick(View view) {
        // The view id picks which toggle runs; both pass true so a toast may appear, and the popup
        // then closes.
        int viewId = view.getId();
        if (viewId == R.id.tv_sensor_view) {
            //重力感应
            toggleSensor(true);
            dismiss();
        } else if (viewId == R.id.tv_dual_view) {
            //双屏显示
            toggleDual(true);
            dismiss();
        }

    }


    /**
     * Flips the button's selected state and reports the new value to the listener; a toast appears
     * only when the sensor is turned off and bShowToast is true.
     */
    private void toggleSensor(boolean bShowToast) {
        boolean sensorSelected = !mTvSensorView.isSelected();
        mTvSensorView.setSelected(sensorSelected);

        if (vrModelListener != null) {
            vrModelListener.setUserSensor(sensorSelected);
        }

        if (bShowToast && !sensorSelected) {
            ToastUtil.showToast(R.string.sensor_view_inactive_toast, true);
        }
    }

    /**
     * Turning dual screen on also turns the sensor on through the listener, while the sensor
     * button's own selected state is left as it is here. The toast text differs for on and off.
     */
    private void toggleDual(boolean bShowToast) {
        boolean dualSelected = !mTvDualView.isSelected();
        mTvDualView.setSelected(dualSelected);

        if (vrModelListener != null) {
            vrModelListener.setUseDualModel(dualSelected);
        }

        if (dualSelected) {
            if (vrModelListener != null) {
                vrModelListener.setUserSensor(true);
            }
        }

        if (bShowToast) {
            if (dualSelected) {
                ToastUtil.showToast(R.string.dual_view_active_toast, true);
            } else {
                ToastUtil.showToast(R.string.dual_view_inactive_toast, true);
            }
        }
    }


    /**
     * The two getters feed setVrBtnStatus and the two setters receive each toggle and each forced
     * dual-off.
     */
    public interface VRModelListener {
        boolean isUseSensor();

        boolean isUseDualModel();

        void setUserSensor(boolean bSelected);

        void setUseDualModel(boolean bSelected);
    }
}
