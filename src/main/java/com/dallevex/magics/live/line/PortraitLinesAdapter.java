/*
 * Shows the available line ids in the portrait layout. The current id gets white text on the
 * selected background, and the others get dark text with no background. setDatas swaps in the ids
 * and the current id. A tap on a different id posts a SwitchLineEvent, but unlike LinesAdapter
 * this adapter keeps no root view and hides nothing. Only the last item gets a right margin.
 */
package com.dallevex.magics.live.line;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magice.util.RuntimeInfo;
import com.dallevex.magics.live.event.SwitchLineEvent;

import java.util.ArrayList;

public class PortraitLinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Integer> mDatas = new ArrayList<>();
    int mSelect;
    /**
     * Pixel width of the sw_1dp dimension, read once per adapter instance.
     */
    private final int theLastOneMarginEnd; //最后一个的右边距

    {
        // Reads resources from the app context, so no parent view or constructor argument is
        // needed.
        theLastOneMarginEnd = RuntimeInfo.getAppContext().getResources().getDimensionPixelSize(R.dimen.sw_1dp);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_line_select_portrait, parent, false);

        return new DataViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final DataViewHolder dataViewHolder = holder instanceof DataViewHolder ? (DataViewHolder) holder : null;
        if (dataViewHolder == null) {
            return;
        }

        final int data = mDatas.get(position);
        // The label is resolved through the item's own context rather than a stored root view.
        dataViewHolder.mTv.setText(dataViewHolder.mTv.getContext().getResources().getString(R.string.living_rate_num, data + ""));
        if (data == mSelect) {
            dataViewHolder.mTv.setBackgroundResource(R.drawable.bg_line_selected);
            // Both branches set the text color as well as the background, because recycled holders
            // keep whatever the previous binding set.
            dataViewHolder.mTv.setTextColor(Color.WHITE);
        } else {
            dataViewHolder.mTv.setBackground(null);
            dataViewHolder.mTv.setTextColor(Color.parseColor("#222222"));
        }

        dataViewHolder.mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current line does nothing.
                if (data != mSelect) {
                    EventBusManager.post(new SwitchLineEvent(data));
                }

            }
        });

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) dataViewHolder.mTv.getLayoutParams();
        final boolean theLastPosition = (position == (mDatas.size() - 1));
        // Set on every bind, so a recycled view that was last in an earlier binding goes back to
        // 0. With three ids, only position 2 gets theLastOneMarginEnd.
        marginLayoutParams.rightMargin = (theLastPosition ? theLastOneMarginEnd : 0);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setDatas(ArrayList<Integer> datas, int select) {
        this.mDatas.clear();
        this.mDatas.addAll(datas);
        this.mSelect = select;
        notifyDataSetChanged();
    }

}
