/*
 * Shows area entries in a RecyclerView. Each row has a letter header, the English and Chinese
 * names, and the phone code with a '+' in front. updateList copies the given entries into the
 * adapter's own list and redraws every row. Each view holder keeps a reference to the adapter. It
 * uses that reference to look at the row above when deciding whether to show the header, and to
 * pass clicks on. Clicks reach the registered listener, if there is one, through onItemClick.
 */
package com.dallevex.magics.login.area;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magics.login.R;

import java.util.ArrayList;

public class AreaCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives row clicks; while it is null, clicks are dropped.
     */
    AreaItemSelectListener itemSelectListener;

    /**
     * Owned by the adapter; updateList copies entries into it rather than keeping the caller's
     * list.
     */
    ArrayList<AreaBean> areaBeans = new ArrayList<>();

    public AreaCodeAdapter() {
    }

    public void updateList(ArrayList<AreaBean> beans) {
        // A null list leaves the rows currently shown untouched.
        if(beans == null) {
            return;
        }
        areaBeans.clear();
        areaBeans.addAll(beans);
        // Refreshes everything, because the whole contents may have changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_area, parent, false);
        return new AreaViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AreaViewHolder) {
            ((AreaViewHolder) holder).bindData(getPosItem(position), position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, so every holder created is an AreaViewHolder.
        return 0;
    }

    @Override
    public int getItemCount() {
        return areaBeans.size();
    }

    public AreaBean getPosItem(int position) {
        return areaBeans.get(position);
    }

    public void onItemClick(AreaBean item) {
        if(itemSelectListener != null) {
            itemSelectListener.onItemClick(item);
        }
    }

    public void setItemSelectListener(AreaItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * Returns the live internal list rather than a copy, so callers see exactly the rows shown
     * now, filtered or not.
     */
    public ArrayList<AreaBean> getAreaBeans() {
        return areaBeans;
    }

    public static class AreaViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mAreaLayout;
        TextView mineView;
        TextView areaName;
        TextView areaCode;
        View mLine;

        AreaCodeAdapter mAdapter;

        /**
         * Looks up the row's views once and keeps the adapter for lookups of the row above and for
         * clicks.
         */
        public AreaViewHolder(View itemView, AreaCodeAdapter areaCodeAdapter) {
            super(itemView);
            mAdapter = areaCodeAdapter;
            mineView = itemView.findViewById(R.id.mine_view);
            areaName = itemView.findViewById(R.id.area_name);
            areaCode = itemView.findViewById(R.id.area_code);
            mLine = itemView.findViewById(R.id.divide_line);
            mAreaLayout = itemView.findViewById(R.id.area_layout);

        }

        /**
         * The header letter shows on row 0 and on any row whose upper-cased first letter differs
         * from the row above. For example, rows Albania, Algeria, Belgium show A, then nothing,
         * then B. This only groups correctly when the list is sorted by that letter.
         */
        public void bindData(final AreaBean data, int pos) {
            String firstSpell = data.firstSpell.toUpperCase();

            mineView.setText(firstSpell);
            areaName.setText(data.enName + " " + data.cnName);
            String code = "+" + data.code;
            areaCode.setText(code);
            if(pos == 0) {
                mineView.setVisibility(View.VISIBLE);
            } else {
                if(firstSpell.equals(mAdapter.getPosItem(pos - 1).firstSpell.toUpperCase())) {
                    mineView.setVisibility(View.GONE);
                } else {
                    mineView.setVisibility(View.VISIBLE);
                }
            }
            // A new listener is set on each bind because a recycled holder gets different data.
            mAreaLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onItemClick(data);
                }
            });
        }
    }

    public interface AreaItemSelectListener {
        void onItemClick(AreaBean data);

    }

}
