/*
 * Bottom dialog that shows the link-sharing panel in a three-column grid, without the poster item,
 * with an optional title. Item clicks close the dialog and are then forwarded to the listener
 * given at construction.
 */
package com.dallevex.magics.commonui;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShareBottomDialog extends BottomDialog implements ShareAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private TextView title;
    private ShareAdapter.OnItemClickListener onItemClickListener;
    private String dialogTitle;

    public ShareBottomDialog(Context context) {
        super(context, R.style.Dialog_Bottom);
    }

    public ShareBottomDialog(Context context, ShareAdapter.OnItemClickListener onItemClickListener) {
        super(context, R.style.Dialog_Bottom);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_share_panel_portrait;
    }

    @Override
    protected void initDataAndEvent() {
        // setDialogTitle takes effect only if it is called before this runs; otherwise the
        // layout's own title stays.
        if (dialogTitle != null) {
            title.setText(dialogTitle);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Portrait cells, no poster and the link list give three items, which fill one grid row.
        ShareAdapter adapter = new ShareAdapter(false, false, false);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Finds the views that initDataAndEvent uses, so it has to run before initDataAndEvent.
     */
    protected void initView() {
        super.initView();
        recyclerView = findViewById(R.id.rv);
        title = findViewById(R.id.tv);
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    @Override
    public void onItemClick(int position, int title) {
        dismiss();
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(position, title);
    }
}
