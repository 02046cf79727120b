/*
 * Backs the second-level dress-up list. Each row is bound in one of two modes, chosen by the
 * bean's isShowCustom flag. In the normal mode the item icon is shown, its image is loaded through
 * VirtualIconMapUtil from the item's name, and a highlight background marks the selected item. In
 * the custom mode a separate custom layout is shown and the icon is hidden. Data arrives through
 * setDatas. getView reuses rows through Holder tags, and a tap on a row's container reports its
 * position to the listener.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.listview;

import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.live.virtual3d.R;
import com.dallevex.live.virtual3d.virtualimage.bean.HuyaVirtualActorItemInfoBean;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.VirtualAdapterListener;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualIconMapUtil;
import com.dallevex.live.virtualbase.delegate.VirtualImageDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * VirtualCustomCateDetailAdapter
 * 换装二级列表
 */
public class VirtualCustomCateDetailListAdapterList extends BaseAdapter {
    private static final String TAG = "VirtualCustomCateDetail";

    /**
     * Empty until setDatas replaces it; the list is held by reference, not copied.
     */
    protected List<HuyaVirtualActorItemInfoBean> mDataSource = new ArrayList<HuyaVirtualActorItemInfoBean>();

    VirtualAdapterListener mListener;

    public void setListener(VirtualAdapterListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Null input is only logged and leaves the current list and display unchanged.
     */
    public void setDatas(List<HuyaVirtualActorItemInfoBean> datas) {
        if (datas != null) {
            mDataSource = datas;
            notifyDataSetChanged();
            Log.i(TAG, "setDatas: size =" + datas.size());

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
        // Returns null for positions past the end; for example, with size 2, position 5 checks 1
        // >= 5, which is false.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        HuyaVirtualActorItemInfoBean bean = (HuyaVirtualActorItemInfoBean) getItem(position);
        Holder holder = null;

        // Inflates and tags a Holder only for new rows; recycled rows read their Holder from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_virtual_cate_detail_3d, parent, false);

            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        setData(holder, bean);

        // The click target is the whole row container rather than the icon. It is rebound on each
        // getView so a recycled row reports its current position.
        holder.rlListItemVirtual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position >= 0) {
                    mListener.onClickPosition(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Expects a non-null bean whose getItemInfo() is non-null, since both are dereferenced without
     * checks.
     */
    protected void setData(Holder holder, HuyaVirtualActorItemInfoBean bean) {
        if (!bean.isShowCustom()) {
            holder.ll_custom.setVisibility(View.GONE);
            holder.mIcon.setVisibility(View.VISIBLE);
            bean.getResId();
            Log.i(TAG, "VirtualCustomCateDetail  name = "+bean.getItemInfo().name);
            // Selection is shown through the icon's background. The unselected branch clears that
            // background so a recycled row does not keep a highlight.
            if (bean.isSelect()) {
                //选中时设置背景图
                holder.mIcon.setBackgroundResource(R.drawable.bg_virtual_model_selected);
            } else {
                // setBackground exists only from API 16 (Jelly Bean); older devices use the
                // deprecated setBackgroundDrawable to clear it.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.mIcon.setBackground(null);
                } else {
                    holder.mIcon.setBackgroundDrawable(null);
                }

            }
            // Loads the icon from the URL that VirtualIconMapUtil maps to the item name, with
            // default_photo_circle as the placeholder.
            VirtualImageDelegate.displayImageFromPath(holder.mIcon.getContext(), holder.mIcon,
                    VirtualIconMapUtil.getIconUrlByKey(bean.getItemInfo().name), R.drawable.default_photo_circle);
        } else if (bean.isShowCustom()) {
            // In custom mode the custom layout is shown and the icon is hidden. The visibility of
            // both views is set in each mode, so a recycled row always ends up in the correct
            // mode.
            holder.ll_custom.setVisibility(View.VISIBLE);
            holder.mIcon.setVisibility(View.GONE);

            // Clears any selected-state background left on the icon by a recycled normal row.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                holder.mIcon.setBackground(null);
            } else {
                holder.mIcon.setBackgroundDrawable(null);
            }

            VirtualImageDelegate.displayImageFromRes(holder.mIcon.getContext(), holder.mIcon, R.drawable.virtual_image_cate_face, R.drawable.default_photo_circle);

        }

    }


    /**
     * Caches the icon, the custom-entry layout and the clickable row container for each inflated
     * row.
     */
    public static class Holder {

        public ImageView mIcon;
        private LinearLayout ll_custom;
        private View rlListItemVirtual;

        public Holder(View view) {
            mIcon = (ImageView) view.findViewById(R.id.iv_icon);
            ll_custom = (LinearLayout) view.findViewById(R.id.ll_custom);
            rlListItemVirtual = view.findViewById(R.id.rlListItemVirtual);
        }
    }


}
