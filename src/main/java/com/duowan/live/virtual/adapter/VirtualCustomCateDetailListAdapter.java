/*
 * Recycler adapter for the items of one customization category. Each cell either shows the item's
 * icon, looked up by item name, with a highlight background when selected, or, when the bean asks
 * for the custom entry, hides the icon and shows the custom layout instead. Every position uses
 * the same layout. Taps are forwarded by adapter position to an optional listener.
 */
package com.duowan.live.virtual.adapter;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.utils.image.ImageBind;
import com.dallevex.live.virtual3d.virtualimage.bean.HuyaVirtualActorItemInfoBean;
import com.dallevex.live.virtual3d.virtualimage.edit.util.VirtualIconMapUtil;

public class VirtualCustomCateDetailListAdapter extends BaseRecyclerAdapter<HuyaVirtualActorItemInfoBean> {
    private static final String TAG="VirtualCustomCateDetail";
    /**
     * Optional; while it is null, taps are ignored.
     */
    VirtualAdapterListener mListener;

    public VirtualAdapterListener getListener() {
        return mListener;
    }

    /**
     * Returns the adapter so the call can be chained.
     */
    public VirtualCustomCateDetailListAdapter setListener(VirtualAdapterListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public static class Holder extends ItemViewHolder<HuyaVirtualActorItemInfoBean, VirtualCustomCateDetailListAdapter> {
        private ImageView mIcon;
        private LinearLayout ll_custom;

        public Holder(View itemView, int viewType) {

            super(itemView, viewType);

        }

        @Override
        protected void initView(View view) {
            mIcon = (ImageView) findItemView(itemView, R.id.iv_icon);
            ll_custom = (LinearLayout) findItemView(itemView, R.id.ll_custom);
        }

        @Override
        protected void setData(final HuyaVirtualActorItemInfoBean data, int position) {

            // Each branch sets both visibilities, because a recycled view keeps whatever the
            // previous item left on it.
            if (!data.isShowCustom()) {
                ll_custom.setVisibility(View.GONE);
                mIcon.setVisibility(View.VISIBLE);
                int i = data.getResId();

                Log.i(TAG, "VirtualCustomCateDetail  name = " + data.getItemInfo().name);

                // Selection only changes the background. Clearing it for unselected items stops a
                // recycled cell from showing a stale highlight.
                if (data.isSelect()) {
                    mIcon.setBackgroundResource(R.drawable.virtual_bg_virtual_model_selected);
                } else {
                    // View.setBackground exists from API 16 (Jelly Bean); older versions need the
                    // deprecated setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mIcon.setBackground((null));
                    } else {
                        mIcon.setBackgroundDrawable(null);
                    }
                }
                String url = VirtualIconMapUtil.getIconUrlByKey(data.getItemInfo().name);
                ImageBind.displayImageFromPath(mIcon.getContext(), mIcon, url, R.drawable.default_photo_circle, null);

            } else {
                if (data.isShowCustom()) {
                    ll_custom.setVisibility(View.VISIBLE);
                    mIcon.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mIcon.setBackground((null));
                    } else {
                        mIcon.setBackgroundDrawable(null);
                    }
                    // The icon is hidden in this branch but is still loaded with a fixed face
                    // drawable.
                    ImageBind.displayImageFromRes(mIcon.getContext(), mIcon, R.drawable.virtual_image_cate_face, R.drawable.virtual_icon_presenter_avatar_default, null);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // The click listener is replaced on every bind and reads the holder's position at tap
        // time, so a moved row reports where it is now. NO_POSITION (-1) is passed on unchecked.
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
    protected int getLayoutResource(int i) {
        return R.layout.list_item_virtual_cate_detail_3d;
    }


    @Override
    protected ItemViewHolder getViewHolder(View v, int viewType) {
        return new Holder(v, viewType);
    }
}
