/*
 * Recycler adapter for the beauty filter list: it binds each LiveBeautyFilterConfigBean to an item
 * showing an icon, a name and a stroke ring, and keeps the selection as the selected flag on the
 * beans themselves. setItemSelected matches by id, builds a default bean when given null, and
 * redraws the whole list; OperatorHolder then shows the ring and a bold name only for selected
 * beans. The item with id "filter_none" is drawn from local resources instead of a remote icon.
 */
package com.duowan.live.beauty.filter;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.auk.ArkValue;
import com.duowan.live.beauty.face.R;
import com.duowan.live.beauty.process.BeautyFilterFactory;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.impl.channeltype.BeautyChannelTypeHelper;
import com.duowan.live.helper.BeautyPanelManager;
import com.duowan.live.one.util.SystemUI;
import com.dallevex.live.beauty.base.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.utils.image.ImageBind;

public class BeautyFilterAdapter extends BaseRecyclerAdapter<LiveBeautyFilterConfigBean> {
    /**
     * Default item layout; the int constructor replaces it unless passed -1.
     */
    private int mLayoutResId = R.layout.hyzs_beauty_filter_operator_item;

    public BeautyFilterAdapter() {
    }

    public BeautyFilterAdapter(int resId) {
        if (resId != -1) {
            mLayoutResId = resId;
        }
    }

    @Override
    protected int getLayoutResource(int viewType) {
        return mLayoutResId;
    }

    @Override
    protected ItemViewHolder getViewHolder(View v, int viewType) {
        return new OperatorHolder(v, viewType, this);
    }

    public void updateClickState(LiveBeautyFilterConfigBean data) {
        setItemSelected(data);
    }

    /**
     * For null input a placeholder bean is built: "filter_none" when the channel type of the game
     * id uses it, else the manager's default filter id if one exists and may be used, otherwise
     * "filter_none" again. Only its id takes part in the match below.
     */
    public boolean setItemSelected(LiveBeautyFilterConfigBean data) {
        if (data == null) {
            data = new LiveBeautyFilterConfigBean();
            if (BeautyChannelTypeHelper.isUseFilterNone(BeautyPanelManager.getInstance().getGameId())){
                data.setId("filter_none");
                data.setFilePath(BeautyFilterFactory.beautyTypeToBKFilterType(LiveBeautyKey.FILTER_NONE));
            }else {
                if (BeautyFilterManager.getInstance().getDefaultFilter() != null
                        && BeautyFilterManager.getInstance().isCanUseLastFilter(BeautyFilterManager.getInstance().getDefaultFilter().getId())) {
                    data.setId(BeautyFilterManager.getInstance().getDefaultFilter().getId());
                } else {
                    data.setId("filter_none");
                    data.setFilePath(BeautyFilterFactory.beautyTypeToBKFilterType(LiveBeautyKey.FILTER_NONE));
                }
            }
        }
        // Every bean is visited so earlier selections are cleared; each bean whose id equals the
        // target is selected, so repeated ids would all be highlighted. Returns false when nothing
        // matched, leaving no item selected.
        boolean found = false;
        for (LiveBeautyFilterConfigBean bean : mDataSource) {
            if (bean.getId().equals(data.getId())) {
                bean.setSelected(true);
                found = true;
            } else {
                bean.setSelected(false);
            }
        }
        notifyDataSetChanged();
        return found;
    }

    private static class OperatorHolder extends ItemViewHolder<LiveBeautyFilterConfigBean, BeautyFilterAdapter> {
        private TextView mName;
        private ImageView mIcon;
        private ImageView mIvBeautyStroke;

        public OperatorHolder(View itemView, int viewType, BeautyFilterAdapter adapter) {
            super(itemView, viewType, adapter);
        }

        @Override
        protected void initView(View itemView) {
            mName = findItemView(itemView, R.id.tv_beauty_text);
            mIcon = findItemView(itemView, R.id.iv_beauty);
            mIvBeautyStroke = findItemView(itemView, R.id.iv_beauty_stroke);
            // The 2 dp ring takes the project colour once, when the holder is created, not on each
            // bind.
            GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(itemView.getContext(), R.drawable.hyzs_bg_beauty_style_select);
            shape.setStroke(SystemUI.dpToPx(2), BeautyPanelManager.getInstance().getProjectCommonColor());
            mIvBeautyStroke.setBackground(shape);
        }

        @Override
        protected void setData(LiveBeautyFilterConfigBean data, int pos) {
            // "filter_none" uses the bean's local icon resource and the localized original-face
            // label; other filters load a circular icon from their URL and show their own name.
            if (data.getId().equals("filter_none")) {
                //移除滤镜
                mIcon.setImageResource(data.getIconResId());
                mName.setText(ArkValue.gContext.getResources().getString(R.string.hyzs_original_face));
            } else {
                ImageBind.displayCircle(mIcon, data.getIconUrl());
                mName.setText(data.getFilterName());
            }
            // INVISIBLE rather than GONE keeps the ring's space, so the item size does not change
            // with selection.
            mIvBeautyStroke.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
            mName.setSelected(data.isSelected());
            mName.setTypeface(data.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
