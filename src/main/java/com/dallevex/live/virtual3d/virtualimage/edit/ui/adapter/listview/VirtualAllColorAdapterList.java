/*
 * Shows a list of color swatches, one per color item. setDatas swaps in a new list and refreshes
 * the view. getView inflates a row or reuses a recycled one, then calls setData to paint the
 * swatch. setData paints the icon's background from the item's RGBA string and lays a selection
 * overlay on top when the item is selected. A click on the icon is passed to the listener as the
 * row position, so setListener should be called before rows can be clicked.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.listview;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dallevex.live.virtual3d.R;
import com.dallevex.live.virtual3d.virtualimage.edit.bean.VirtualAllColorItem;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.VirtualAdapterListener;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.util.VirtualDrawableUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * VirtualAllColorAdapter
 *
 */
public class VirtualAllColorAdapterList extends BaseAdapter {
    private static final String TAG = "VirtualAllColorAdapterL";

    /**
     * Starts as an empty list so getCount returns 0 rather than failing before setDatas is called.
     */
    protected List<VirtualAllColorItem> mDataSource = new ArrayList<VirtualAllColorItem>();

    VirtualAdapterListener mListener;

    public void setListener(VirtualAdapterListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy. A null argument is only logged,
     * and the previous data stays in place.
     */
    public void setDatas(List<VirtualAllColorItem> datas) {
        if (datas != null) {
            mDataSource=datas;
            notifyDataSetChanged();
            Log.i(TAG, "setDatas: size ="+datas.size());
        } else {
            Log.i(TAG, "setDatas: null");

        }
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end give null; for example, with size 3, position 3 checks 2 >= 3,
        // which is false, so null is returned.
        if ((mDataSource.size() - 1) >= position) {
            return mDataSource.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VirtualAllColorItem bean = (VirtualAllColorItem) getItem(position);
        Holder holder = null;

        // A fresh row gets a Holder stored as its tag; a recycled row reuses that Holder and skips
        // the findViewById lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_virtual_cate_color_all_3d, parent, false);

            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        setData(holder, bean);

        // The listener is set again on every bind because a recycled view would otherwise report
        // the position of the row it last showed.
        holder.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    mListener.onClickPosition(position);
            }
        });

        return convertView;
    }


    public void setData(Holder holder, VirtualAllColorItem bean) {
        if (holder == null || holder.mIcon == null) {
            return;
        }

        // Falls back to an empty color string when the bean is null; that string is still passed
        // to getColorDrawable.
        String colorString = "";
        if (bean != null) {
            colorString = bean.getColorRGBA();
        }

        holder.mIcon.setBackground(VirtualDrawableUtil.getColorDrawable(colorString));

        // Both branches set the image so a recycled row never keeps the selection overlay of the
        // row it showed before.
        if (bean.isSelect()) {
            holder.mIcon.setImageResource(R.drawable.virtual_image_color_selected);
        } else {
            holder.mIcon.setImageDrawable(null);
        }
    }


    /**
     * Caches the row's icon view so the lookup happens once per inflated row.
     */
    public static class Holder {

        public ImageView mIcon;

        public Holder(View view) {
            mIcon = (ImageView) view.findViewById(R.id.iv_icon);
        }
    }


}
