/*
 * Lists hair color swatches. Each swatch is drawn as a rounded, white-bordered background in its
 * group's color, with a check mark on the selected one. setSelectItem marks the chosen view model
 * and redraws the list. The holder turns the group's hue, saturation and value into an RGB int and
 * writes it back to the view model.
 */
package com.duowan.live.virtual.dress.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.virtual.dress.ui.viewmodel.VirtualDressColorViewModel;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.HUYA.dress.data.VirtualIdolMaterialColorGroupInfoLocalBean;
import com.dallevex.live.virtualbase.delegate.VirtualContextDelegate;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.List;

public class Virtual2DDressHairColorListAdapter extends BaseRecyclerAdapter<VirtualDressColorViewModel> {
    private static final String TAG = "Virtual2DDressHairColor";

    @Override
    protected ItemViewHolder getViewHolder(View view, int viewType) {
        return new Holder(view, viewType, this);
    }

    /**
     * Compares by identity, not equals, so only the exact instance from the list becomes selected.
     * Passing null or a copy clears every swatch.
     */
    public void setSelectItem(VirtualDressColorViewModel viewModel) {
        List<VirtualDressColorViewModel> datas = this.getDataList();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) == viewModel) {
                    datas.get(i).setSelected(true);
                } else {
                    datas.get(i).setSelected(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.virtual_dress_color_item;
    }


    private static class Holder extends ItemViewHolder<VirtualDressColorViewModel, Virtual2DDressHairColorListAdapter> {
        private static final String TAG = "Holder";
        private ImageView mIcon;
        private FrameLayout rliconParent;
        public Holder(View view, final int position, Virtual2DDressHairColorListAdapter adapter) {
            super(view, position, adapter);
        }

        @Override
        protected void initView(View rootView) {
            mIcon = findItemView(itemView, R.id.iv_icon);
            rliconParent = findItemView(itemView, R.id.rliconParent);
        }

        @Override
        protected void setData(final VirtualDressColorViewModel data, int position) {

            if (data.isSelected()) {
                // Clearing the drawable first resets whatever a recycled row showed before the
                // check mark, or nothing, is applied.
                mIcon.setImageDrawable(null);
                mIcon.setImageResource(R.drawable.virtual_hair_color_select);
            } else {
                mIcon.setImageDrawable(null);
            }

            VirtualIdolMaterialColorGroupInfoLocalBean bean = data.getBean();
            // Without a bean, only the check mark state is updated and the background stays as it
            // was.
            if (bean == null) {
                return;
            }

            int colorRgbInt = data.getColorRgb();
            // A negative stored value triggers the conversion from the bean's HSV fields through
            // Color.HSVToColor. For example, hue 0, saturation 1 and value 1 yield opaque red
            // 0xFFFF0000, which is then saved with setColorRgb.
            if (colorRgbInt < 0) {
                //H范围0到360，S范围:0-1，B范围:0-1（注意：B范围:0－255用于CSS）。
                float[] hsv = new float[]{bean.iHue, bean.iSaturation, bean.iValue};
                colorRgbInt = Color.HSVToColor(hsv);
                if (VirtualContextDelegate.debuggable()) {
                    L.debug(TAG, "colorRgbInt=" + colorRgbInt);
                    L.debug(TAG, "hsv[0]=" + hsv[0]);
                    L.debug(TAG, "hsv[1]=" + hsv[1]);
                    L.debug(TAG, "hsv[2]=" + hsv[2]);
                }
                data.setColorRgb(colorRgbInt);
            }
            rliconParent.setBackground(getColorDrawable(colorRgbInt));
        }


        /**
         * Builds a new drawable on each bind: a fill in the given color, 15 dp corners and a 2 dp
         * white stroke. Both sizes are converted to pixels with DensityUtil against
         * ArkValue.gContext.
         */
        private static GradientDrawable getColorDrawable(int color) {
            int strokeSize = 2;
            int cornerRadius = 15;
            int strokeColor = Color.parseColor("#ffffff");

            int strokeWidth = DensityUtil.dip2px(ArkValue.gContext, strokeSize);
            int mCornerRadius = DensityUtil.dip2px(ArkValue.gContext, cornerRadius);

            //创建一个GradientDrawable
            GradientDrawable backDrawable = new GradientDrawable();
            //设置内部颜色
            backDrawable.setColor(color);
            //设置圆角角度
            backDrawable.setCornerRadius(mCornerRadius);

            backDrawable.setStroke(strokeWidth, strokeColor);

            return backDrawable;
        }
    }
}
