/*
 * RecyclerView adapter over BeautyItem rows. The view type is the item's own getType:
 * TYPE_SEPARATE rows get a separator layout and a holder that binds nothing, and every other row
 * gets the icon-and-label layout. Selection is stored in the items; setItemSelected sets it and
 * redraws the list, and OperatorHolder shows it as a stroke ring and a bold label.
 */
package com.duowan.live.beauty.face;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.live.beauty.data.BeautyItem;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

public class BeautyOperatorAdapter extends BaseRecyclerAdapter<BeautyItem> {
    /**
     * Row kinds returned by BeautyItem.getType; any value other than TYPE_SEPARATE is drawn as a
     * face row.
     */
    public static final int TYPE_FACE = 0;
    public static final int TYPE_SEPARATE = 1;

    /**
     * Default face-row layout; the int constructor replaces it unless given -1.
     */
    private int mLayoutResId = R.layout.hyzs_beauty_operator_item;
    private int mLayoutResIdSeparate = R.layout.hyzs_beauty_operator_item_separate;

    public BeautyOperatorAdapter() {
    }

    public BeautyOperatorAdapter(int layoutId) {
        if (layoutId != -1) {
            mLayoutResId = layoutId;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own type is used as the view type, so holder and layout follow the data.
        return mDataSource.get(position).getType();
    }

    @Override
    protected int getLayoutResource(int viewType) {
        // Any view type other than TYPE_SEPARATE gets the face-row layout.
        if (viewType == TYPE_SEPARATE) {
            return mLayoutResIdSeparate;
        }
        return mLayoutResId;
    }

    @Override
    protected ItemViewHolder getViewHolder(View view, int viewType) {
        if (viewType == TYPE_SEPARATE) {
            return new OperatorHolderSeparate(view, viewType, this);
        }
        return new OperatorHolder(view, viewType, this);
    }

    /**
     * Selects every item whose key is the same constant as keyType and clears all others, then
     * redraws the whole list. It returns whether anything matched; a null key selects the items
     * whose key is null.
     */
    public boolean setItemSelected(LiveBeautyKey keyType) {
        boolean isSetData = false;
        for (BeautyItem item : mDataSource) {
            if (item.getBeautyType() == keyType) {
                item.setSelected(true);
                isSetData = true;
            } else {
                item.setSelected(false);
            }
        }
        notifyDataSetChanged();
        return isSetData;

    }

    private static class OperatorHolderSeparate extends ItemViewHolder<BeautyItem, BeautyOperatorAdapter> {
        private View mItemView;

        public OperatorHolderSeparate(View itemView, int viewType, BeautyOperatorAdapter baseRecyclerAdapter) {
            super(itemView, viewType, baseRecyclerAdapter);
        }

        @Override
        protected void initView(View itemView) {
            // Separators only keep their view; setData binds nothing.
            mItemView = itemView;
        }

        @Override
        protected void setData(BeautyItem data, int pos) {
        }
    }

    private static class OperatorHolder extends ItemViewHolder<BeautyItem, BeautyOperatorAdapter> {
        private TextView mName;
        private ImageView mIcon;
        private ImageView mIvBeautyStroke;

        public OperatorHolder(View itemView, int viewType, BeautyOperatorAdapter baseRecyclerAdapter) {
            super(itemView, viewType, baseRecyclerAdapter);
        }

        @Override
        protected void initView(View view) {
            mName = (TextView) findItemView(itemView, R.id.tv_beauty_text);
            mIcon = (ImageView) findItemView(itemView, R.id.iv_beauty);
            mIvBeautyStroke = (ImageView) findItemView(itemView, R.id.iv_beauty_stroke);

            // The selection ring is a 2 dp stroke in the project's common color, built once per
            // holder.
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(view.getContext(), R.drawable.hyzs_bg_beauty_style_select);
            gradientDrawable.setStroke(SystemUI.dpToPx(2.0f), BeautyPanelManager.getInstance().getProjectCommonColor());
            mIvBeautyStroke.setBackground(gradientDrawable);
        }

        @Override
        protected void setData(BeautyItem data, int pos) {
            // INVISIBLE rather than GONE keeps the ring's space, so the row does not shift when
            // selection changes.
            mIvBeautyStroke.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
            mIcon.setImageResource(data.getIconResId());
            mName.setText(data.getName());
            mName.setSelected(data.isSelected());
            // The selected label is also drawn bold and put in the selected state.
            mName.setTypeface(data.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
