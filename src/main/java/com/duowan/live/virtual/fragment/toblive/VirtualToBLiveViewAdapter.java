/*
 * Adjusts an already inflated layout for the ToB live mode. After construction, initView must be
 * called once to look up the button and two container views. It relabels the button and hides both
 * containers only when VirtualBusTypeLiveUtil reports ToB live, and leaves the layout untouched
 * otherwise.
 */
package com.duowan.live.virtual.fragment.toblive;

import android.view.View;
import android.widget.TextView;

import com.duowan.live.virtual.constant.VirtualBusTypeLiveUtil;
import com.duowan.live.virtuallivebus.impl.R;

public class VirtualToBLiveViewAdapter {
    private final View rootView;
    private View mineView;
    private View view3D;
    private TextView btn_beauty;

    public VirtualToBLiveViewAdapter(View rootView) {
        this.rootView = rootView;
    }

    public void initView() {
        if (rootView == null) {
            return;
        }
        btn_beauty = rootView.findViewById(R.id.btn_beauty);
        // The layout may not contain the beauty button, so the 2D virtual land button is used
        // instead. Both may be absent, which leaves the field null and is why every later use is
        // null-checked.
        if (btn_beauty == null) {
            btn_beauty = rootView.findViewById(R.id.btn_2d_virtual_land);
        }
        mineView = rootView.findViewById(R.id.fl_my_image);
        view3D = rootView.findViewById(R.id.fl_3d);
        initViewStatus();
    }

    private void initViewStatus() {
        if (VirtualBusTypeLiveUtil.isToBLive()) {
            if (btn_beauty != null) {
                btn_beauty.setText("形象");
            }
            if (mineView != null) {
                mineView.setVisibility(View.GONE);
            }
            if (view3D != null) {
                view3D.setVisibility(View.GONE);
            }
        }
    }
}
