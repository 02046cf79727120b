/*
 * Recycler adapter for a colour palette. Each cell's background is a rounded swatch with a white
 * border, built by getColorDrawable from the item's colour string. The selected cell also draws an
 * overlay image on top of the swatch. Taps are forwarded by adapter position to an optional
 * listener, skipping NO_POSITION. getColorDrawable is public and static, so it can be called
 * without an adapter instance.
 */
package com.duowan.live.virtual.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.virtual3d.virtualimage.bean.HuyaVirtualActorColorItemBean;
import com.dallevex.mtp.utils.DensityUtil;

public class VirtualCustomColorListAdapter extends BaseRecyclerAdapter<HuyaVirtualActorColorItemBean> {
    private static final String TAG="VirtualCustomColorListA";
    VirtualAdapterListener mListener;

    public VirtualAdapterListener getListener() {
        return mListener;
    }

    public VirtualCustomColorListAdapter setListener(VirtualAdapterListener Listener) {
        this.mListener = Listener;
        return this;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    private static class Holder extends ItemViewHolder<HuyaVirtualActorColorItemBean, VirtualCustomColorListAdapter> {
        private ImageView mIcon;


        public Holder(View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        protected void initView(View view) {
            mIcon = (ImageView) findItemView(itemView, R.id.iv_icon);
        }

        @Override
        protected void setData(HuyaVirtualActorColorItemBean resInfo, int position) {

            // The swatch goes in the background and the selection mark goes in the image, so both
            // layers are drawn together.
            mIcon.setBackground(getColorDrawable(resInfo.getItem().colorRGBA));


            // Clearing the image for unselected items stops a recycled cell from keeping an old
            // mark.
            if (resInfo.isSelect()) {
                mIcon.setImageResource(R.drawable.virtual_image_color_selected);
            } else {
                mIcon.setImageDrawable(null);
            }
        }
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns -1 when the holder has no current position, such as
                // during a removal; those taps are dropped.
                final int position = holder.getAdapterPosition();
                if (mListener != null && position != -1) {
                    mListener.onClickPosition(position);
                }
            }
        });
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected int getLayoutResource(int i) {
        return R.layout.list_item_virtual_cate_color_3d;
    }

    @Override
    protected ItemViewHolder getViewHolder(View v, int viewType) {
        return new Holder(v, viewType);
    }

    /**
     * Builds a rounded swatch with a 2dp white border. It accepts "0x" plus 6 hex digits (RGB) or
     * 8 hex digits (RGBA). Empty input, a missing "0x" or any other length falls back to
     * "#ffff9000".
     */
    public static GradientDrawable getColorDrawable(String fillColorParam) {

        L.debug(TAG," fillColorParam = " + fillColorParam);

        if (TextUtils.isEmpty(fillColorParam)) {
            fillColorParam = "#ffff9000";
        }
        if (!fillColorParam.startsWith("0x")) {
            fillColorParam = "#ffff9000";
        }
        // The fallback is already in ARGB form and 9 characters long, so neither branch below
        // rewrites it.
        if (fillColorParam.length() != 8 && fillColorParam.length() != 10) {
            fillColorParam = "#ffff9000";
        }
        // Moves alpha to the front, as Color.parseColor expects #AARRGGBB. For example,
        // "0x11223344" becomes "11223344", then "#" + "44" + "112233" gives "#44112233".
        if (fillColorParam.length() == 10) {
            fillColorParam = fillColorParam.substring(2);
            fillColorParam = "#" + fillColorParam.substring(6) + fillColorParam.substring(0, 6);
        }
        // For example, "0xff9000" becomes "#ff9000", which parseColor reads as fully opaque.
        if (fillColorParam.length() == 8) {
            fillColorParam = fillColorParam.replace("0x", "#");
        }
        // A 2dp stroke and a 15dp corner radius, converted to pixels with the application context.
        int size = DensityUtil.dip2px(ArkValue.gContext, 2f);
        int radius = DensityUtil.dip2px(ArkValue.gContext, 15f);

        int strokeColor = Color.parseColor("#ffffff");//边框颜色
        // Only the prefix and length are checked, so a string such as "0xzzzzzz" reaches
        // parseColor, which throws IllegalArgumentException.
        int fillColor = Color.parseColor(fillColorParam);//内部颜色
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(fillColor);
        gd.setCornerRadius(radius);
        gd.setStroke(size, strokeColor);


        return gd;
    }


}
