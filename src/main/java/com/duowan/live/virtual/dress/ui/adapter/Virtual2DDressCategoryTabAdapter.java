/*
 * Binds the category tabs of the dress editor. Each row shows either a resource icon for the suit
 * tab or a remote icon from the category's config bean, plus an indicator when the tab is
 * selected. Both setSelectItem overloads walk the whole list, mark the matching entry selected,
 * clear the rest, then redraw every row. Selection therefore lives in the view models, and the
 * holder only reflects it.
 */
package com.duowan.live.virtual.dress.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.virtual.dress.ui.viewmodel.VirtualDressCategoryTabViewModel;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.HUYA.dress.data.VirtualIdolSwitchableMaterialPartTypeConfigLocalBean;
import com.dallevex.live.virtualbase.delegate.VirtualImageDelegate;
import com.dallevex.live.virtualbase.log.VirtualDebugLogBase;

import java.util.List;

public class Virtual2DDressCategoryTabAdapter extends BaseRecyclerAdapter<VirtualDressCategoryTabViewModel> {

    @Override
    protected ItemViewHolder getViewHolder(View view, int viewType) {
        return new Holder(view, viewType);
    }

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.virtual_dress_item_body;
    }

    /**
     * Selects by position. With 3 tabs, category 1 selects index 1. Category 3 fails the size
     * check, so nothing changes and nothing is redrawn. A negative value passes the check but
     * matches no index, so every tab is cleared.
     */
    public void setSelectItem(int category) {
        List<VirtualDressCategoryTabViewModel> datas = this.getDataList();
        if (datas != null && datas.size() > category) {
            for (int i = 0; i < datas.size(); i++) {
                VirtualDressCategoryTabViewModel data = datas.get(i);
                if (data != null) {
                    if (category == i) {
                        data.setSelected(true);
                    } else {
                        data.setSelected(false);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Matches with equals, so a different instance that compares equal is the one selected. A null
     * viewModel leaves the list and the views untouched.
     */
    public void setSelectItem(VirtualDressCategoryTabViewModel viewModel) {
        List<VirtualDressCategoryTabViewModel> datas = this.getDataList();
        if (datas != null && viewModel != null) {
            for (int i = 0; i < datas.size(); i++) {
                VirtualDressCategoryTabViewModel data = datas.get(i);
                if (data != null) {
                    if (data.equals(viewModel)) {
                        data.setSelected(true);
                    } else {
                        data.setSelected(false);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }


    private static class Holder extends ItemViewHolder<VirtualDressCategoryTabViewModel, Virtual2DDressCategoryTabAdapter> {

        private ImageView imgVirtualDressItemBody;
        private ImageView imgVirtualIndica;

        public Holder(View view, int viewType) {
            super(view, viewType);
        }

        @Override
        protected void initView(View rootView) {
            //  获取view的代码
            imgVirtualDressItemBody = findItemView(R.id.imgVirtualDressItemBody);
            imgVirtualIndica = findItemView(itemView, com.dallevex.live.virtual3d.R.id.imgVirtualIndica);
        }

        @Override
        protected void setData(VirtualDressCategoryTabViewModel data, int position) {
            VirtualIdolSwitchableMaterialPartTypeConfigLocalBean bean = data.getBean();
            boolean suitItem = data.isSuitItem();
            // Suit tabs take their icon from a resource id and ignore the bean. Other tabs need
            // the bean's icon path, and without a bean they return before the indicator is
            // touched.
            if (suitItem) {
                int iconResId = data.getIconResId();
                VirtualDebugLogBase.logDebugMsg("data.isSuitItem() iconResId=" + iconResId);
                VirtualImageDelegate.displayImageFromRes(imgVirtualDressItemBody.getContext(), imgVirtualDressItemBody, iconResId, 0);
            } else {
                if (bean == null) {
                    return;
                }

                VirtualImageDelegate.displayImageFromPath(this.imgVirtualDressItemBody.getContext(), this.imgVirtualDressItemBody, bean.getsIcon(), 0);
            }
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout does not
            // shift when the selection moves.
            this.imgVirtualIndica.setVisibility(data.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }



    }
}
