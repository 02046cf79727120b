/*
 * Shows the offered resolutions in the portrait layout, labelled with
 * LiveUtils.getResolutionShowStr. setDatas stores the list with a selected bit rate and a selected
 * Resolution. An entry gets white text on the selected background if its biteRate equals that
 * rate. Failing that, it is highlighted if its busiGearIndex equals the selected Resolution's. A
 * tap posts a SwitchRateEvent carrying the tapped entry whenever its rate differs from the
 * selected one. The last item alone gets a right margin.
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
import com.dallevex.magics.live.LiveUtils;
import com.dallevex.magics.live.event.SwitchRateEvent;
import com.dallevex.wrapper.HYLivePlayerProxy;

import java.util.ArrayList;

public class PortraitRatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<HYLivePlayerProxy.Resolution> mDatas = new ArrayList<>();
    /**
     * Selected bit rate, compared with each entry's biteRate.
     */
    int mSelect;
    /**
     * Selected gear; may be null, and then only the rate comparison can highlight an entry.
     */
    HYLivePlayerProxy.Resolution mSelectResolution;
    private final int theLastOneMarginEnd; //最后一个的右边距

    {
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

        final HYLivePlayerProxy.Resolution data = mDatas.get(position);

        // Example: with mSelect 1200 and a selected gear whose busiGearIndex is "origin", an entry
        // with rate 1200 passes the first test, and an "origin" entry with any other rate passes
        // the second.
        if(data.biteRate == mSelect){
            dataViewHolder.mTv.setBackgroundResource(R.drawable.bg_line_selected);
            dataViewHolder.mTv.setTextColor(Color.WHITE);
        }else {
            if (mSelectResolution != null && mSelectResolution.busiGearIndex.equals(data.busiGearIndex)) {
                dataViewHolder.mTv.setBackgroundResource(R.drawable.bg_line_selected);
                dataViewHolder.mTv.setTextColor(Color.WHITE);
            } else {
                dataViewHolder.mTv.setBackground(null);
                dataViewHolder.mTv.setTextColor(Color.parseColor("#222222"));
            }
        }

        dataViewHolder.mTv.setText(LiveUtils.getResolutionShowStr(data));


        dataViewHolder.mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click test uses only the rate, so an entry highlighted by the gear match
                // alone still posts an event when tapped.
                if (data.biteRate != mSelect) {
                    EventBusManager.post(new SwitchRateEvent(data));
                }
            }
        });

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) dataViewHolder.mTv.getLayoutParams();
        boolean lastPosition = (position == (mDatas.size() - 1));
        // Reset on every bind because views are recycled; only the final position keeps
        // theLastOneMarginEnd.
        marginLayoutParams.rightMargin = (lastPosition ? theLastOneMarginEnd : 0);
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
