/*
 * Shows a bottom sheet of share targets in a three-column grid and passes the tapped item on to an
 * optional listener. The base onCreate inflates getLayoutId and then calls initView, which binds
 * the list and title views. It then calls initDataAndEvent, which applies the title and installs a
 * ShareAdapter whose clicks come back to onItemClick. A click dismisses the dialog before it is
 * forwarded.
 */
package com.dallevex.magics.live.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;
import com.dallevex.magics.base.ShareAdapter;
import com.dallevex.magics.live.widget.BottomDialog;

public class ShareBottomDialog extends BottomDialog implements ShareAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private TextView title;

    private String dialogTitle;
    /**
     * Stays null when the single-argument constructor is used, and clicks then only dismiss the
     * dialog.
     */
    private ShareAdapter.OnItemClickListener onItemClickListener;

    public ShareBottomDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Bottom);
    }

    public ShareBottomDialog(@NonNull Context context, ShareAdapter.OnItemClickListener listener) {
        super(context, R.style.Dialog_Bottom);
        this.onItemClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so it is applied after initView has set the decor view's
        // background to white.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_share_panel_portrait;
    }


    @Override
    protected void initDataAndEvent() {
        // The title is read only once, when the dialog is created, so setDialogTitle must be
        // called before the first show. A null title leaves the TextView with whatever text the
        // layout gave it.
        if (dialogTitle != null) {
            title.setText(dialogTitle);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ShareAdapter shareAdapter = new ShareAdapter(false);
        shareAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(shareAdapter);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.rv);
        title = findViewById(R.id.tv);
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    @Override
    public void onItemClick(int position, int shareType) {
        dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, shareType);
        }
    }
}
