/*
 * Recycler adapter for the strip of customization categories. Each cell's icon URL is looked up by
 * item name, and "_selected" is appended for the selected item so that a separate selected artwork
 * is loaded. A small indicator shows only on that cell. Taps go to an optional listener with the
 * holder's current adapter position.
 */
package com.duowan.live.virtual.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.utils.image.ImageBind;
import com.dallevex.live.virtual3d.virtualimage.bean.HuyaVirtualActorMaterialItemBean;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualIconMapUtil;

public class VirtualCustomCateListAdapter extends BaseRecyclerAdapter<HuyaVirtualActorMaterialItemBean> {
    private static final String TAG="VirtualCustomCateListAd";
    /**
     * Optional; while it is null, taps are ignored.
     */
    VirtualAdapterListener mListener;

    public VirtualAdapterListener getListener() {
        return mListener;
    }

    public VirtualCustomCateListAdapter setListener(VirtualAdapterListener Listener) {
        this.mListener = Listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected int getLayoutResource(int i) {
        return R.layout.list_item_virtual_cate_list_3d;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Replaced on each bind; the position is read at tap time, and NO_POSITION (-1) is not
        // filtered out here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickPosition(holder.getAdapterPosition());
                }
            }
        });
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected ItemViewHolder getViewHolder(View v, int viewType) {
        return new Holder(v, viewType);
    }

    /**
     * Every setData call writes both the icon and the indicator, so no state from a recycled item
     * survives.
     */
    public static class Holder extends ItemViewHolder<HuyaVirtualActorMaterialItemBean, VirtualCustomCateListAdapter> {
        private ImageView mIcon;
        private ImageView imgVirtualIndica;

        public Holder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        protected void initView(View view) {
            mIcon = (ImageView) findItemView(itemView, R.id.iv_icon);
            imgVirtualIndica = (ImageView) findItemView(itemView, R.id.imgVirtualIndica);
        }

        @Override
        protected void setData(HuyaVirtualActorMaterialItemBean resInfo, int position) {
            // Items with no name return early. The recycled views are first reset to the default
            // icon and a hidden indicator.
            if (resInfo == null || resInfo.getItem() == null || TextUtils.isEmpty(resInfo.getItem().name)) {
                mIcon.setImageResource(R.drawable.default_photo_circle);
                imgVirtualIndica.setVisibility(View.INVISIBLE);
                return;
            }
            boolean select = resInfo.isSelect();
            String name = resInfo.getItem().name;


            // For a selected item named "hair", the lookup key becomes "hair_selected"; when
            // unselected it stays "hair".
            if (select) {
                name = name + "_selected";

            }
            ImageBind.displayImageFromPath(mIcon.getContext(), mIcon, VirtualIconMapUtil.getIconUrlByKey(name), R.drawable.default_photo_circle, null);
            // INVISIBLE rather than GONE keeps the indicator's space in the layout.
            imgVirtualIndica.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
