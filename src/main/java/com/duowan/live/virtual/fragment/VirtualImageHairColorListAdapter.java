/*
 * Shows hair colors in a RecyclerView. Each item is either a color swatch drawn by
 * getColorDrawable from its colorString or a special icon item, and a selection mark is drawn over
 * selected swatches. Taps are reported by adapter position through the nested Listener interface,
 * set with the chainable setListener. Selection state lives in the items, so the listener's owner
 * updates them and rebinds.
 */
package com.duowan.live.virtual.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.virtualbase.bean.haircolor.VirtualImageHairColorItem;
import com.dallevex.mtp.utils.DensityUtil;

public class VirtualImageHairColorListAdapter extends BaseRecyclerAdapter<VirtualImageHairColorItem> {

    private static final String TAG = "VirtualImageHairColorListAdapter";

    Listener mListener;

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.list_item_virtual_cate_image_color_3d;
    }

    @Override
    protected ItemViewHolder getViewHolder(View view, int viewType) {
        return new Holder(view, viewType, this);
    }

    private static class Holder extends ItemViewHolder<VirtualImageHairColorItem, VirtualImageHairColorListAdapter> {

        private static final String TAG = "Holder";
        private ImageView mIcon;
        private FrameLayout rliconParent;


        public Holder(View view, int viewType, VirtualImageHairColorListAdapter adapter) {
            super(view, viewType, adapter);
        }

        @Override
        protected void initView(View view) {
            mIcon = findItemView(itemView, R.id.iv_icon);
            rliconParent = findItemView(itemView, R.id.rliconParent);

        }

        @Override
        protected void setData(VirtualImageHairColorItem item, int position) {
            // Clearing the image first removes anything left by the previous item that this
            // recycled holder showed.
            if (item.isSelected()){
                mIcon.setImageDrawable(null);
                mIcon.setImageResource(R.drawable.virtual_hair_color_select);
            } else {
                mIcon.setImageDrawable(null);
            }
            // An icon item overrides the selection branch above: the swatch background is removed
            // and the icon image replaces any selection mark.
            if (item.isIcon()) {
                rliconParent.setBackground(null);
                mIcon.setImageDrawable(null);
                mIcon.setImageResource(R.drawable.virtual_image_hair_icon);
            } else {
                rliconParent.setBackground(getColorDrawable(item.colorString));
            }
        }
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // The listener is attached before super.onBindViewHolder. Clicks read the current adapter
        // position and are dropped when it is RecyclerView.NO_POSITION, for example while the item
        // is being removed, or when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int targetPosition = holder.getAdapterPosition();

                if (mListener != null && targetPosition != RecyclerView.NO_POSITION) {
                    mListener.onClick(targetPosition);
                }
            }
        });
        super.onBindViewHolder(holder, position);
    }

    /**
     * Uses the same conversion as VirtualAllColorAdapter.getColorDrawable but is private, with its
     * own default and a 15dp corner radius. Invalid input falls back to 0x00000000, which becomes
     * #00000000. A valid 10-character string like 0x11223344 becomes #44112233, and an 8-character
     * 0x112233 becomes #112233.
     */
    private static GradientDrawable getColorDrawable(String colorString) {

        L.debug(TAG, " fillColorParam = " + colorString);
        String defaultColor = "0x00000000";

        if (TextUtils.isEmpty(colorString)) colorString = defaultColor;
        if (!colorString.startsWith("0x")) colorString = defaultColor;
        if (colorString.length() != 8 && colorString.length() != 10) colorString = defaultColor;

        // 新后台类型处理
        if (colorString.length() == 10) {
            // 0x507972FF 变为 #FF507972
            colorString = colorString.substring(2);
            colorString = "#" + colorString.substring(6) + colorString.substring(0,6);
        } else {// 旧后台类型处理
            colorString = colorString.replace("0x", "#");
        }
        int strokeWidth = DensityUtil.dip2px(ArkValue.gContext, 2);
        int roundRadius = DensityUtil.dip2px(ArkValue.gContext, 15);

        int strokeColor = Color.parseColor("#ffffff");
        int fillColor = Color.parseColor(colorString);

        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(fillColor);
        gd.setCornerRadius(roundRadius);
        gd.setStroke(strokeWidth, strokeColor);

        return gd;
    }

    public Listener getListener() {
        return mListener;
    }

    public VirtualImageHairColorListAdapter setListener(Listener listener) {
        this.mListener = listener;
        return this;
    }

    public interface Listener {
        void onClick(int position);
    }
}
