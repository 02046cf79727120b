/*
 * Binds style beans to list rows and tracks which bean is selected. Selection lives in each bean's
 * selected flag; setData reads it to bold the name, select the icon and show the stroke ring.
 * setItemSelected sets the flags by id for clicks, while updateClickStateCustom moves the flag by
 * index for the custom-style event. Both rebind the whole list.
 */
package com.duowan.live.beauty.style;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.live.beauty.data.BeautyStyleBean;
import com.duowan.live.beauty.face.R;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.utils.image.ImageBind;

public class BeautyStyleAdapter extends BaseRecyclerAdapter<BeautyStyleBean> {
    /**
     * The bean that updateClickStateCustom deselects. It is null until setItemSelected or
     * setCurrentBeautyStyleBean sets it.
     */
    private BeautyStyleBean mCurrentBeautyStyleBean;

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.hyzs_beauty_style_item;
    }

    @Override
    protected ItemViewHolder getViewHolder(View view, int viewType) {
        return new OperatorHolder(view, viewType, this);
    }

    private static class OperatorHolder extends ItemViewHolder<BeautyStyleBean, BeautyStyleAdapter> {
        private TextView mName;
        private ImageView mIcon;
        private ImageView mIvBeautyStroke;

        public OperatorHolder(View view, int viewType, BeautyStyleAdapter adapter) {
            super(view, viewType, adapter);
        }

        @Override
        protected void initView(View view) {
            mName = (TextView) findItemView(itemView, R.id.tv_beauty_text);
            mIcon = (ImageView) findItemView(itemView, R.id.iv_beauty);
            mIvBeautyStroke = (ImageView) findItemView(itemView, R.id.iv_beauty_stroke);
            // The selection ring takes a 2 dp stroke in the project's common color.
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(view.getContext(), R.drawable.hyzs_bg_beauty_style_select);
            gradientDrawable.setStroke(SystemUI.dpToPx(2), BeautyPanelManager.getInstance().getProjectCommonColor());
            mIvBeautyStroke.setBackground(gradientDrawable);
        }

        @Override
        protected void setData(BeautyStyleBean data, int position) {
            // Rows are recycled, so every branch resets the text, selected state and typeface. The
            // stroke is hidden first and shown only for a selected bean.
            mIvBeautyStroke.setVisibility(View.INVISIBLE);
            if (data.isCustomStyle()) {
                mName.setText(R.string.hyzs_beauty_custom_style_title);
                mName.setSelected(data.isSelected());
                mName.setTypeface(data.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                mIcon.setSelected(data.isSelected());
                mIcon.setImageResource(R.drawable.hyzs_beauty_icon_custom_style);
            } else if (data.getStyleId().equals("none_style_id")) {
                mName.setText(R.string.hyzs_beauty_none_style_title);
                mName.setSelected(data.isSelected());
                mName.setTypeface(data.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                mIcon.setImageResource(R.drawable.hyzs_live_beauty_common_select_none_circle);
                mIcon.setSelected(data.isSelected());
            } else {
                // Server styles load a circular icon from their URL and leave the icon's selected
                // state unchanged.
                ImageBind.displayCircle(mIcon, data.getStyleIcon());
                mName.setText(data.getStyleName());
                mName.setSelected(data.isSelected());
                mName.setTypeface(data.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
            mIvBeautyStroke.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Does nothing while no current bean is set. Otherwise it moves the selected flag from the
     * current bean to the bean at index num and rebinds everything.
     */
    public void updateClickStateCustom(int num) {
        if (mCurrentBeautyStyleBean != null) {
            if (getDataList().get(num) == null) return;
            mCurrentBeautyStyleBean.setSelected(false);
            mCurrentBeautyStyleBean = getDataList().get(num);
            mCurrentBeautyStyleBean.setSelected(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Matches by style id rather than identity, so a bean carrying only an id selects the real
     * list entry. It returns false when no id matches; in that case every entry is deselected and
     * the passed bean stays current.
     */
    public boolean setItemSelected(BeautyStyleBean data) {
        mCurrentBeautyStyleBean = data;
        boolean hasTabState = false;
        for (BeautyStyleBean styleBean : mDataSource) {
            if (styleBean.getStyleId().equals(data.getStyleId())) {
                styleBean.setSelected(true);
                mCurrentBeautyStyleBean = styleBean;
                hasTabState = true;
            } else {
                styleBean.setSelected(false);
            }
        }
        notifyDataSetChanged();
        return hasTabState;
    }

    /**
     * Only records the bean; no flags change and no rebind happens, because getBeautyStyleData has
     * already set the flags.
     */
    public void setCurrentBeautyStyleBean(BeautyStyleBean currentBeautyStyleBean) {
        this.mCurrentBeautyStyleBean = currentBeautyStyleBean;
    }
}
