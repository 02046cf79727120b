/*
 * Lists the available resolutions as rows and colors the selected one. The list and the default
 * selection come from ResolutionOptions when the adapter is built. Each row's click goes through
 * onItemClick to the dialog's ResolutionSelectListener. A click does not move the highlight by
 * itself; the owner must call setSelectResolution, which rebinds every row.
 */
package com.dallevex.magics.mint.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;
import com.dallevex.magics.mint.config.ResolutionOptions;
import com.dallevex.magics.mint.config.ResolutionParam;

import java.util.ArrayList;

public class LiveResolutionAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A copy taken once at construction, so later changes to ResolutionOptions do not appear in
     * this list.
     */
    private ArrayList<ResolutionParam> itemList = new ArrayList<>(ResolutionOptions.getResolutions());

    LiveResolutionDialog.ResolutionSelectListener mSelectListener;

    /**
     * Compared against each ResolutionParam.getResolution in bindData, and starts at the
     * SuperParam value.
     */
    int selectResolution = ResolutionOptions.SuperParam.getResolution();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_resolution_select, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.bindData(itemList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setSelectListener(LiveResolutionDialog.ResolutionSelectListener selectListener) {
        this.mSelectListener = selectListener;
    }

    public void onItemClick(ResolutionParam resolutionParam) {
        if(mSelectListener != null) {
            // Clicks always report fromUser as true. With no listener set, clicks do nothing.
            mSelectListener.onSelectResolution(resolutionParam, true);
        }
    }

    public void setSelectResolution(int selection) {
        this.selectResolution = selection;
        // Rebinds every row, because both the old and the new highlighted rows need recoloring.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mLayout;

        TextView mValue;

        LiveResolutionAdapter mAdapter;

        ViewHolder(View itemView, LiveResolutionAdapter adapter) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.item_layout);
            mValue = itemView.findViewById(R.id.value);
            mAdapter = adapter;
        }

        public void bindData(ResolutionParam param) {
            mValue.setText(param.getResolutionName());
            // Blue for the row whose resolution equals the adapter's selection, grey for every
            // other row.
            mValue.setTextColor(Color.parseColor(param.getResolution() == mAdapter.selectResolution ? "#1e6fff" : "#666666"));
            // The click listener is replaced on every bind, so a recycled row reports the param it
            // now shows.
            mLayout.setOnClickListener(v -> {
                mAdapter.onItemClick(param);
            });
        }
    }
}
