/*
 * Lists selectable colors in a RecyclerView, with a check image over the selected item. Each item
 * shows a rounded, white-outlined swatch that getColorDrawable builds from the item's RGBA string.
 * Taps are reported by position to a VirtualAdapterListener set through the chainable setListener.
 * The adapter never changes selection itself, so the caller updates the items and rebinds.
 */
package com.duowan.live.virtual.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.virtual.adapter.VirtualAdapterListener;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.virtual3d.virtualimage.edit.bean.VirtualAllColorItem;
import com.dallevex.mtp.utils.DensityUtil;

public class VirtualAllColorAdapter extends BaseRecyclerAdapter<VirtualAllColorItem> {
    private static final String TAG = "VirtualAllColorAdapter";

    VirtualAdapterListener mListener;

    public VirtualAllColorAdapter setListener(VirtualAdapterListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ((ItemViewHolder<?,?>) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickPosition(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.list_item_virtual_cate_color_all_3d;
    }

    @Override
    protected ItemViewHolder getViewHolder(View view, int viewType) {
        return new Holder(view, viewType);
    }

    private static class Holder extends ItemViewHolder<VirtualAllColorItem, VirtualAllColorAdapter> {
        private ImageView mIcon;

        public Holder(View view, int viewType) {
            super(view, viewType);
        }

        @Override
        protected void initView(View view) {
            mIcon = findItemView(itemView, R.id.iv_icon);
        }

        @Override
        protected void setData(VirtualAllColorItem item, int position) {
            // The background is rebuilt on every bind because holders are recycled. For the same
            // reason, clearing the image for unselected items removes a check left by a previous
            // item.
            mIcon.setBackground(getColorDrawable(item.getColorRGBA()));
            if (item.isSelect()) {
                mIcon.setImageResource(R.drawable.virtual_image_color_selected);
            } else {
                mIcon.setImageDrawable(null);
            }
        }
    }


    /**
     * Accepts a 0x-prefixed RRGGBB or RRGGBBAA string and returns a drawable filled by
     * Color.parseColor. Input that is empty, does not start with lowercase 0x, or is not 8 or 10
     * characters long is replaced by the default before conversion.
     */
    public static GradientDrawable getColorDrawable(String colorString) {
        L.debug(TAG, " fillColorParam = " + colorString);
        String defaultColor = "0xff9000ff";

        if (TextUtils.isEmpty(colorString)) colorString = defaultColor;
        if (!colorString.startsWith("0x")) colorString = defaultColor;
        if (colorString.length() != 8 && colorString.length() != 10) colorString = defaultColor;

        // 新后台类型处理
        if (colorString.length() == 10) {
            // 0x507972FF 变为 #FF507972
            colorString = colorString.substring(2);
            // For 10 characters the prefix is dropped and the last two hex digits move to the
            // front, turning RGBA into Android's ARGB order: 0x11223344 becomes 11223344, then
            // #44112233.
            colorString = "#" + colorString.substring(6) + colorString.substring(0,6);
        } else {// 旧后台类型处理
            // An 8-character string such as 0x112233 becomes #112233, which parseColor reads as
            // opaque RGB.
            colorString = colorString.replace("0x", "#");
        }
        // Stroke and corner sizes are given in dp and converted to pixels with the app context, so
        // the swatch keeps its size across screen densities.
        int strokeWidth = DensityUtil.dip2px(ArkValue.gContext, 2);
        int roundRadius = DensityUtil.dip2px(ArkValue.gContext, 20);

        int strokeColor = Color.parseColor("#ffffff");
        int fillColor = Color.parseColor(colorString);

        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(fillColor);
        gd.setCornerRadius(roundRadius);
        gd.setStroke(strokeWidth, strokeColor);
        return gd;
    }
}
