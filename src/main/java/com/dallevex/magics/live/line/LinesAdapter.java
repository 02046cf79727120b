/*
 * Shows the available line ids as a horizontal row in the landscape panel. setDatas replaces the
 * ids and the current id. onBindViewHolder labels and highlights each id. A tap on a different id
 * posts a SwitchLineEvent, and any tap then hides the root view passed in at construction.
 */
package com.dallevex.magics.live.line;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.live.event.SwitchLineEvent;

import java.util.ArrayList;

public class LinesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Integer> mDatas = new ArrayList<>();
    /**
     * Id of the line now playing. Entries are compared with it by value, so duplicate ids would
     * all be highlighted.
     */
    int mSelect;
    View mRootView;

    LinesAdapter(View rootView){
        this.mRootView = rootView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_line_select, parent, false);

        return new DataViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final DataViewHolder dataViewHolder = holder instanceof DataViewHolder ? (DataViewHolder) holder : null;
        if (dataViewHolder == null) {
            return;
        }

        final int data = mDatas.get(position);
        // Fills the living_rate_num format with the id as a String, so id 2 becomes the argument
        // "2".
        dataViewHolder.mTv.setText(mRootView.getResources().getString(R.string.living_rate_num, data+""));
        if (data == mSelect) {
            dataViewHolder.mTv.setBackgroundResource(R.drawable.bg_line_selected);
        } else {
            // Clears the background because holders are recycled and may still carry the selected
            // drawable from an earlier binding.
            dataViewHolder.mTv.setBackground(null);
        }

        dataViewHolder.mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current line posts nothing and only closes the panel.
                if (data != mSelect) {
                    EventBusManager.post(new SwitchLineEvent(data));
                }

                mRootView.setVisibility(View.GONE);
            }
        });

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
