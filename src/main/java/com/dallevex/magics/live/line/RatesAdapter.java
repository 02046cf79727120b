/*
 * Lists the offered resolutions as a horizontal row inside LivingLineView, which passes itself as
 * the root view. setDatas takes the list together with the selected bit rate and the selected
 * Resolution. An entry gets the selected background if its biteRate matches that rate, or else if
 * its busiGearIndex matches the selected Resolution's. Tapping an entry with a different rate
 * posts a SwitchRateEvent carrying it, and every tap then hides the root view.
 */
package com.dallevex.magics.live.line;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.live.LiveUtils;
import com.dallevex.magics.live.event.SwitchRateEvent;
import com.dallevex.wrapper.HYLivePlayerProxy;

import java.util.ArrayList;

public class RatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<HYLivePlayerProxy.Resolution> mDatas = new ArrayList<>();
    /**
     * Selected bit rate; entries are matched against it by biteRate.
     */
    int mSelect;
    /**
     * May be null; the gear comparison is then skipped and only the rate can highlight an entry.
     */
    HYLivePlayerProxy.Resolution mSelectResolution;

    View mRootView;

    public RatesAdapter(View rootView) {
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

        final HYLivePlayerProxy.Resolution data = mDatas.get(position);
        if(data.biteRate == mSelect){
            dataViewHolder.mTv.setBackgroundResource(R.drawable.bg_line_selected);
        }else {
            // Reached only when the rate differs; a matching busiGearIndex still highlights the
            // entry.
            if (mSelectResolution != null && mSelectResolution.busiGearIndex.equals(data.busiGearIndex)) {
                dataViewHolder.mTv.setBackgroundResource(R.drawable.bg_line_selected);
            } else {
                // Clears any background left by an earlier binding of this recycled holder.
                dataViewHolder.mTv.setBackground(null);
            }
        }
        dataViewHolder.mTv.setText(LiveUtils.getResolutionShowStr(data));

        dataViewHolder.mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.biteRate != mSelect) {
                    EventBusManager.post(new SwitchRateEvent(data));
                }

                // Hides the panel even when no event was posted, so tapping the selected rate
                // simply closes it.
                mRootView.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setDatas(ArrayList<HYLivePlayerProxy.Resolution> datas, int select, HYLivePlayerProxy.Resolution selectResolution) {
        this.mDatas.clear();
        this.mDatas.addAll(datas);
        this.mSelect = select;
        this.mSelectResolution = selectResolution;
        notifyDataSetChanged();
    }

}
