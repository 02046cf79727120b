/*
 * Shows color choices as rounded swatches and reports taps by adapter position. On each bind a row
 * click listener is installed that calls VirtualAdapterListener.onClickPosition; the base adapter
 * then calls Holder.setData. setData paints the swatch from the item's colorRGBA string through
 * getColorDrawable and adds a selection mark when the item is selected. getColorDrawable
 * normalizes the hex string, moves the alpha from the end to the front and builds a
 * GradientDrawable with a white stroke.
 */
package com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.live.virtual3d.R;
import com.dallevex.live.virtual3d.virtualimage.bean.HuyaVirtualActorColorItemBean;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.base.BaseRecyclerAdapter;
import com.dallevex.live.virtual3d.virtualimage.edit.ui.adapter.base.ItemViewHolder;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.live.virtualbase.delegate.VirtualLog;
import com.dallevex.mtp.utils.DensityUtil;

public class VirtualCustomColorListAdapter extends BaseRecyclerAdapter<HuyaVirtualActorColorItemBean> {


    @Override
    public int getItemCount() {

        return super.getItemCount();
    }

    VirtualAdapterListener mListener;

    public VirtualAdapterListener getListener() {
        return mListener;
    }

    public VirtualCustomColorListAdapter setListener(VirtualAdapterListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is RecyclerView.NO_POSITION, returned when the holder is not bound to a
                // position, such as while its item is being removed; such taps are ignored.
                int position = holder.getAdapterPosition();
                if (mListener != null && position != -1) {
                    mListener.onClickPosition(position);
                }
            }
        });

        super.onBindViewHolder(holder, position);
    }

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.list_item_virtual_cate_color_3d;
    }


    @Override
    protected ItemViewHolder getViewHolder(View inflate, int viewType) {
        return new Holder(inflate, viewType);
    }


    private static final String TAG = "VirtualCustomColorListA";

    private static class Holder extends ItemViewHolder<HuyaVirtualActorColorItemBean, VirtualCustomColorListAdapter> {
        private ImageView mIcon;

        public Holder(View view, int viewType) {
            super(view, viewType);
        }

        @Override
        protected void initView(View view) {
            mIcon = findItemView(itemView, R.id.iv_icon);
        }

        @Override
        protected void setData(HuyaVirtualActorColorItemBean data, int pos) {
            // The swatch is the background and the selection mark is the foreground image, so both
            // can show at once. The image is cleared when the item is unselected because holders
            // are recycled.
            mIcon.setBackground(getColorDrawable(data.getItem().colorRGBA));

            if (data.isSelect()) {
                mIcon.setImageResource(R.drawable.virtual_image_color_selected);
            } else {
                mIcon.setImageDrawable(null);
            }
        }
    }


    /**
     * Accepts "0x" followed by 6 (RGB) or 8 (RGBA) hex digits. Input that is empty, lacks the
     * prefix or has any other length falls back to the default value. Characters that are not hex
     * still reach Color.parseColor, which throws IllegalArgumentException.
     */
    public static GradientDrawable getColorDrawable(String fillColorParam) {
        VirtualLog.debug(TAG, " fillColorParam = " + fillColorParam);
        String colorSrc = "0xff9000ff";
        if (TextUtils.isEmpty(fillColorParam)) {
            fillColorParam = colorSrc;
        }
        if (!fillColorParam.startsWith("0x")) {
            fillColorParam = colorSrc;
        }

        if (fillColorParam.length() != 8 && fillColorParam.length() != 10) {
            fillColorParam = "0xff9000ff";
        }

        // RGBA input is reordered to Android's #AARRGGBB
        if (fillColorParam.length() == 10) {
            // Example: "0x11223344" gives argb "11223344" and a "44", so the result is
            // "#44112233".
            String argb = fillColorParam.substring(2);
            String a = argb.substring(6);
            String argbStr = "#" + a + argb.substring(0, 6);
            fillColorParam = argbStr;
        } else if (fillColorParam.length() == 8) {
            // Six digits need no reordering: "0x112233" becomes "#112233", which Color.parseColor
            // reads as fully opaque.
            fillColorParam = fillColorParam.replace("0x", "#");
        }
        int width = 2;
        int radius = 15;
        // Sizes are given in dp and converted to pixels with the app context, so the stroke is 2
        // dp and the corners 15 dp at any screen density.
        Context context = VirtualContextDelegate.getContext();
        int strokeWidth = DensityUtil.dip2px(context, width); // 边框宽度
        int roundRadius = DensityUtil.dip2px(context, radius); // 圆角半径
        int strokeColor = Color.parseColor("#ffffff");//边框颜色
        int fillColor = Color.parseColor(fillColorParam);//内部填充颜色

        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(fillColor);
        gd.setCornerRadius(roundRadius);
        gd.setStroke(strokeWidth, strokeColor);
        return gd;
    }
}
