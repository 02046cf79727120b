/*
 * Shows material category items as icons with a selection indicator and reports taps by adapter
 * position. Each bind first installs a row click listener that calls
 * VirtualAdapterListener.onClickPosition. It then lets BaseRecyclerAdapter.onBindViewHolder store
 * the bean as the row tag and call Holder.setData. A view holds only one click listener, so this
 * replaces the one ItemViewHolder set at creation, and the base adapter's OnItemClick path is not
 * reached for these rows.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.live.virtual3d.R;
import com.dallevex.live.virtual3d.virtualimage.bean.HuyaVirtualActorMaterialItemBean;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.base.BaseRecyclerAdapter;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.base.ItemViewHolder;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualIconMapUtil;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualImageDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;

public class VirtualCustomCateListAdapter extends BaseRecyclerAdapter<HuyaVirtualActorMaterialItemBean> {


    @Override
    public int getItemCount() {

        return super.getItemCount();
    }

    VirtualAdapterListener mListener;

    public VirtualAdapterListener getListener() {
        return mListener;
    }

    public VirtualCustomCateListAdapter setListener(VirtualAdapterListener listener) {
        mListener = listener;
        return this;
    }

    private static final String TAG = "VirtualCustomCateListAd";

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.list_item_virtual_cate_list_3d;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // The position is read when the tap happens, not captured at bind time, so it still
        // matches the row after items move.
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
    protected ItemViewHolder getViewHolder(View inflate, int viewType) {
        return new Holder(inflate, viewType);
    }

    public static class Holder extends ItemViewHolder<HuyaVirtualActorMaterialItemBean, VirtualCustomCateListAdapter> {
        private ImageView mIcon;
        private ImageView imgVirtualIndica;

        public Holder(View view, int viewType) {
            super(view, viewType);
        }

        @Override
        protected void initView(View view) {
            mIcon = findItemView(itemView, R.id.iv_icon);
            imgVirtualIndica = findItemView(itemView,R.id.imgVirtualIndica);
        }

        @Override
        protected void setData(HuyaVirtualActorMaterialItemBean data, int pos) {
            // Items with no bean or no name show the default icon and no selection indicator.
            if (data != null && data.getItem()!=null && !TextUtils.isEmpty(data.getItem().name)) {
                // A selected item loads a separate icon whose key is the name plus "_selected":
                // for name "hair" the key becomes "hair_selected", while an unselected item uses
                // "hair".
                boolean isSelect = data.isSelect();

                String name = data.getItem().name;
                if (isSelect) {
                    name = name + "_selected";
                }
                // The log line runs only when VirtualContextDelegate reports a debuggable build.
                if(VirtualContextDelegate.debuggable()) {
                    VirtualLog.debug(TAG, "VirtualCustomCateListAd  name = " + name + "  type = " + data.getItem().type);
                }

                VirtualImageDelegate.displayImageFromPath(mIcon.getContext(), mIcon, VirtualIconMapUtil.getIconUrlByKey(name), R.drawable.default_photo_circle);
                // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does
                // not change when selection toggles.
                imgVirtualIndica.setVisibility(isSelect? View.VISIBLE:View.INVISIBLE);
            } else {
                // Both views are reset here as well, since a recycled holder may still show an
                // earlier item's icon and indicator.
                mIcon.setImageResource(R.drawable.default_photo_circle);
                imgVirtualIndica.setVisibility(View.INVISIBLE);
            }
        }
    }
}
