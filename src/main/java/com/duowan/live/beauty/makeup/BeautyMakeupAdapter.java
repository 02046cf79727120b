/*
 * Binds makeup presets to item views that show an icon, a name and a highlight stroke. The
 * selection is kept in each bean's selected flag, not in the adapter. setItemSelected walks the
 * whole data source, sets the flag on the bean with the matching id and clears it on every other
 * bean, then redraws all rows. setData reads that flag to show the stroke and bold the name.
 */
package com.duowan.live.beauty.makeup;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.live.beauty.data.BeautyMakeupConfigBean;
import com.duowan.live.beauty.face.R;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;

import java.util.List;

public class BeautyMakeupAdapter extends BaseRecyclerAdapter<BeautyMakeupConfigBean> {
    /**
     * Item layout used for every position; the one-argument constructor can replace it.
     */
    private int mLayoutResId = R.layout.hyzs_beauty_makeup_operator_item;

    public BeautyMakeupAdapter() {
    }

    public BeautyMakeupAdapter(int layoutResId) {
        // Passing -1 keeps the default item layout.
        if (layoutResId != -1) {
            mLayoutResId = layoutResId;
        }
    }

    @Override
    protected int getLayoutResource(int position) {
        return mLayoutResId;
    }

    @Override
    protected ItemViewHolder getViewHolder(View view, int position) {
        return new OperatorHolder(view, position, this);
    }

    private static class OperatorHolder extends ItemViewHolder<BeautyMakeupConfigBean, BeautyMakeupAdapter> {
        private TextView mName;

        private ImageView mIcon;
        private ImageView mIvBeautyStroke;

        public OperatorHolder(View itemView, int position, BeautyMakeupAdapter adapter) {
            super(itemView, position, adapter);
        }

        @Override
        protected void initView(View itemView) {
            mName = findItemView(itemView, R.id.tv_beauty_text);
            mIcon = findItemView(itemView, R.id.iv_beauty);
            mIvBeautyStroke = findItemView(itemView, R.id.iv_beauty_stroke);
            // Stroke drawn 2 dp wide in the project's common color, behind the icon of selected
            // items.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(itemView.getContext(), R.drawable.hyzs_bg_beauty_style_select);
            drawable.setStroke(SystemUI.dpToPx(2), BeautyPanelManager.getInstance().getProjectCommonColor());
            mIvBeautyStroke.setBackground(drawable);
        }

        @Override
        protected void setData(BeautyMakeupConfigBean makeupBean, int position) {
            mIcon.setImageResource(makeupBean.getIcon());

            // INVISIBLE rather than GONE keeps the stroke's space, so selecting an item does not
            // shift the row.
            mIvBeautyStroke.setVisibility(makeupBean.isSelected() ? View.VISIBLE : View.INVISIBLE);
            mName.setText(makeupBean.getMakeupName());
            // Lets any state-based styling on the name follow the selection, alongside the bold
            // typeface set below.
            mName.setSelected(makeupBean.isSelected());
            mName.setTypeface(makeupBean.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * 选中点击的item
     *
     * @param makeupBean 点击的item
     */
    public void updateClickState(BeautyMakeupConfigBean makeupBean) {
        setItemSelected(makeupBean.getId());
    }


    /**
     * Returns whether any bean matched. An unknown or null id clears the selection on every item,
     * and the adapter is redrawn in both cases.
     */
    public boolean setItemSelected(String makeupId) {
        boolean found = false;
        List<BeautyMakeupConfigBean> beautyMakeups = mDataSource;

        for (BeautyMakeupConfigBean item : beautyMakeups) {
            if (item.getId().equals(makeupId)) {
                item.setSelected(true);
                found = true;
            } else {
                item.setSelected(false);
            }
        }

        // Rebinds every row so both the newly selected item and the previously selected one are
        // repainted.
        notifyDataSetChanged();

        return found;
    }
}
