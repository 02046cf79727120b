/*
 * A full-height dialog anchored to the right edge that shows share targets in a three-column grid.
 * Picking an item closes the dialog and passes the position and id on to the listener given to the
 * constructor.
 */
package com.dallevex.magics.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;
import com.dallevex.live.ui.utils.LbThemeUtil;
import com.dallevex.magics.commonui.ShareAdapter;

public class ShareDialog extends Dialog implements ShareAdapter.OnItemClickListener {

    /**
     * May be null. Clicks still dismiss the dialog, but nothing is forwarded.
     */
    ShareAdapter.OnItemClickListener onItemClickListener;

    public ShareDialog(Context context, ShareAdapter.OnItemClickListener onItemClickListener) {
        super(context, R.style.PanelDialog);

        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share_panel_landscape);
        initView();
        //设置空白部分是否可以点击
        setCanceledOnTouchOutside(true);

        // The window attributes are edited in place and only take effect once setAttributes is
        // called below.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        //弹出动画
        params.windowAnimations = R.style.RightInOut;
        //设置位置
        params.gravity = Gravity.RIGHT;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onStart() {
        // Placed in onStart so the status bar is hidden again each time the dialog is shown, not
        // only on first creation.
        super.onStart();
        //隐藏状态栏
        LbThemeUtil.setStatusBarVisibility(getWindow(), false);
    }

    private void initView() {
        RecyclerView rv = findViewById(R.id.rv);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rv.setLayoutManager(layoutManager);
        ShareAdapter adapter = new ShareAdapter(true, false, false);
        // The dialog listens to its own adapter so it can dismiss before delegating.
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int pos, int id) {
        // Dismisses before calling out, so the listener runs with the dialog already closing.
        dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(pos, id);
        }
    }

}
