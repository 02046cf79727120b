/*
 * Shows a list of color swatches for the color items of a virtual actor. Each bean wraps an item,
 * and the item supplies the RGBA string used for the swatch background. setDatas replaces the list
 * and refreshes the view. getView reuses rows through Holder tags and binds them with setData.
 * Taps on the icon reach the listener as the row position.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.listview;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dallevex.live.virtual3d.R;
import com.dallevex.live.virtual3d.virtualimage.bean.HuyaVirtualActorColorItemBean;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.VirtualAdapterListener;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.util.VirtualDrawableUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * VirtualCustomColorAdapter
 *
 */
public class VirtualCustomColorListAdapterList extends BaseAdapter {
    private static final String TAG = "VirtualCustomColorListA";

    /**
     * Empty until setDatas is called; the list is held by reference, not copied.
     */
    protected List<HuyaVirtualActorColorItemBean> mDataSource = new ArrayList<HuyaVirtualActorColorItemBean>();

    VirtualAdapterListener mListener;

    public void setListener(VirtualAdapterListener mListener) {
        this.mListener = mListener;
    }

    /**
     * A null list is only logged, and the adapter keeps its previous data.
     */
    public void setDatas(List<HuyaVirtualActorColorItemBean> datas) {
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
        // Positions past the end yield null, which setData handles by painting with an empty color
        // string and clearing the overlay.
        if ((mDataSource.size() - 1) >= position) {
            return mDataSource.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HuyaVirtualActorColorItemBean bean = (HuyaVirtualActorColorItemBean) getItem(position);
        Holder holder = null;

        // Only new rows are inflated and tagged with a Holder; recycled rows reuse the Holder from
        // their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_virtual_cate_color_3d, parent, false);

            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        setData(holder, bean);

        // A final copy of position is needed for capture by the anonymous listener below. The
        // listener is rebound on each bind so recycled rows report their current position.
        final int itemPosition = position;

        holder.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (itemPosition >= 0) {
                        mListener.onClickPosition(itemPosition);
                    }
            }
        });

        return convertView;
    }


    /**
     * Null-tolerant: a missing holder or icon returns early, and a missing bean or item falls back
     * to an empty color string.
     */
    public void setData(Holder holder, HuyaVirtualActorColorItemBean bean) {
        if (holder == null || holder.mIcon == null) {
            return;
        }

        String colorString = "";
        if (bean != null && bean.getItem() != null) {
            colorString = bean.getItem().getColorRGBA();
        }

        // The swatch color is the icon's background drawable, built by VirtualDrawableUtil from
        // the RGBA string.
        holder.mIcon.setBackground(VirtualDrawableUtil.getColorDrawable(colorString));

        // Both branches set the image, so a recycled row drops the selection overlay unless its
        // new item is selected.
        if (bean != null && bean.isSelect()) {
            holder.mIcon.setImageResource(R.drawable.virtual_image_color_selected);
        } else {
            holder.mIcon.setImageDrawable(null);
        }
    }

    public static class Holder {

        public ImageView mIcon;

        public Holder(View view) {
            mIcon = (ImageView) view.findViewById(R.id.iv_icon);
        }
    }


}
