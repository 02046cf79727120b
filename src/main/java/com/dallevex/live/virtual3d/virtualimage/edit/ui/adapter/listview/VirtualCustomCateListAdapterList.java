/*
 * Backs the main dress-up category icon list. Each row's icon is loaded from a URL that
 * VirtualIconMapUtil maps from the item name. When the item is selected, "_selected" is appended
 * to that name before the lookup and an indicator image is shown. setDatas replaces the list and
 * refreshes the view. getView reuses rows through Holder tags, binds them with setData, and
 * reports taps on the row container to the listener as the row position.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.listview;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dallevex.live.virtual3d.R;
import com.dallevex.live.virtual3d.virtualimage.bean.HuyaVirtualActorMaterialItemBean;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.VirtualAdapterListener;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualIconMapUtil;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualImageDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

import java.util.ArrayList;
import java.util.List;

/**
 * VirtualCustomCateListAdapter
 *
 */
public class VirtualCustomCateListAdapterList extends BaseAdapter {
    private static final String TAG = "VirtualCustomCateListAd";

    /**
     * Empty until setDatas runs, so getCount is 0 at first; the list is held by reference.
     */
    protected List<HuyaVirtualActorMaterialItemBean> mDataSource = new ArrayList<HuyaVirtualActorMaterialItemBean>();

    VirtualAdapterListener mListener;

    public void setListener(VirtualAdapterListener mListener) {
        this.mListener = mListener;
    }

    /**
     * A null argument is only logged, and the adapter keeps showing the previous list.
     */
    public void setDatas(List<HuyaVirtualActorMaterialItemBean> datas) {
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
        // Returns null when the position is past the end; for example, with size 4, position 4
        // checks 3 >= 4, which is false.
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
        HuyaVirtualActorMaterialItemBean bean = (HuyaVirtualActorMaterialItemBean) getItem(position);
        Holder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_virtual_cate_list_3d, parent, false);

            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        setData(holder, bean);

        // The position parameter is not final, so it is copied into a final local for the
        // anonymous click listener to capture.
        final int itemPosition = position;

        holder.rlListItemVirtual.setOnClickListener(new View.OnClickListener() {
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
     * 换装主页 图标icon
     */
    protected void setData(Holder holder, HuyaVirtualActorMaterialItemBean bean) {

        if (bean == null || bean.getItem() == null
                || TextUtils.isEmpty(bean.getItem().name)) {
            return;
        }
        boolean isSelect = bean.isSelect();
        String iconName = bean.getItem().name;
        // The selected state picks a separate icon key; for example, the name "hat" becomes
        // "hat_selected" before the URL lookup.
        if(isSelect){
            iconName +="_selected";
        }
        // The debug log is written only when the app is debuggable, so release builds skip the
        // string building.
        if (VirtualContextDelegate.debuggable()) VirtualLog.debug(TAG, "VirtualCustomCateListAd  name = "+iconName+"  type = "+bean.getItem().type);
        VirtualImageDelegate.displayImageFromPath(holder.mIcon.getContext(), holder.mIcon,
                VirtualIconMapUtil.getIconUrlByKey(iconName), R.drawable.default_photo_circle);
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so rows keep the
        // same size whether or not they are selected.
        holder.imgVirtualIndica.setVisibility(isSelect?View.VISIBLE:View.INVISIBLE);
    }


    /**
     * Caches the icon, the selection indicator and the clickable row container for each inflated
     * row.
     */
    public static class Holder {

        public ImageView mIcon;
        private ImageView imgVirtualIndica;
        private View rlListItemVirtual;

        public Holder(View view) {
            mIcon = (ImageView) view.findViewById(R.id.iv_icon);
            imgVirtualIndica = (ImageView) view.findViewById(R.id.imgVirtualIndica);
            rlListItemVirtual = view.findViewById(R.id.rlListItemVirtual);
        }
    }


}
