/*
 * Binds a custom category's detail items to rows. Each row shows either a material icon or, for an
 * item flagged as custom, a custom-entry block. BaseRecyclerAdapter inflates the row layout, gets
 * a Holder from getViewHolder and calls Holder.setData on every bind. No click handler is
 * installed here, so a tap goes through the holder's listener to the base adapter's OnItemClick
 * with the bound bean. setListener returns the adapter so the call can be chained after
 * construction.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.live.virtual3d.R;
import com.dallevex.live.virtual3d.virtualimage.bean.HuyaVirtualActorItemInfoBean;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.base.BaseRecyclerAdapter;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.base.ItemViewHolder;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualIconMapUtil;
import com.dallevex.live.virtualbase.delegate.VirtualImageDelegate;

public class VirtualCustomCateDetailListAdapter extends BaseRecyclerAdapter<HuyaVirtualActorItemInfoBean> {



    private static final String TAG = "VirtualCustomCateDetail";

    @Override
    public int getItemCount() {

        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

    }

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.list_item_virtual_cate_detail_3d;
    }

    @Override
    protected ItemViewHolder getViewHolder(View inflate, int viewType) {
        return new Holder(inflate, viewType);
    }

    VirtualAdapterListener mListener;

    public VirtualAdapterListener getListener() {
        return mListener;
    }

    public VirtualCustomCateDetailListAdapter setListener(VirtualAdapterListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Rows are recycled, so setData sets both views' visibility and the icon background on every
     * bind, not only when they change.
     */
    public static class Holder extends ItemViewHolder<HuyaVirtualActorItemInfoBean, VirtualCustomCateDetailListAdapter> {
        private LinearLayout ll_custom;

        public Holder(View view, int viewType) {
            super(view, viewType);
        }

        private ImageView mIcon;

        @Override
        protected void initView(View view) {
            mIcon = findItemView(itemView, R.id.iv_icon);
            ll_custom = findItemView(itemView, R.id.ll_custom);
        }

        @Override
        protected void setData(HuyaVirtualActorItemInfoBean data, int pos) {
            // Regular item: the icon is loaded from the URL mapped to the item's plain name, with
            // no suffix added, so selection shows only as the background.
            if (!data.isShowCustom()) {
                ll_custom.setVisibility(View.GONE);
                mIcon.setVisibility(View.VISIBLE);
                data.getResId();
                String name = data.getItemInfo().name;
                Log.i(TAG, "VirtualCustomCateDetail  name = " + name);

                if (data.isSelect()) {
                    mIcon.setBackgroundResource(R.drawable.bg_virtual_model_selected);
                } else {
                    // setBackground exists from API 16 (JELLY_BEAN); older devices use
                    // setBackgroundDrawable. Clearing the background matters because a recycled
                    // holder may still carry the selected background of an earlier item.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mIcon.setBackground(null);
                    } else {
                        mIcon.setBackgroundDrawable(null);
                    }
                }
                VirtualImageDelegate.displayImageFromPath(mIcon.getContext(), mIcon, VirtualIconMapUtil.getIconUrlByKey(data.getItemInfo().name), R.drawable.default_photo_circle);
            } else if (data.isShowCustom()) {
                ll_custom.setVisibility(View.VISIBLE);
                mIcon.setVisibility(View.GONE);

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mIcon.setBackground(null);
                } else {
                    mIcon.setBackgroundDrawable(null);
                }
                VirtualImageDelegate.displayImageFromRes(mIcon.getContext(), mIcon, R.drawable.virtual_image_cate_face, R.drawable.default_photo_circle);
            }
        }
    }
}
