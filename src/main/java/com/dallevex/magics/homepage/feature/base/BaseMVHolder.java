/*
 * Base row holder for BaseData lists, plus the shared placeholder rows. resolveItemType maps a
 * placeholder item to a view type, and createDefaultViewHolder inflates a holder for a view type:
 * the empty-subscribe type gets MVEmptySubscribeViewHolder and every other type gets the load-fail
 * row. Each holder fills itself in bindData from the item it receives.
 */
package com.dallevex.magics.homepage.feature.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magics.homepage.R;
import com.dallevex.magics.homepage.core.model.BaseData;
import com.dallevex.magics.homepage.core.model.LiveEmpty;
import com.dallevex.magics.homepage.core.model.LoadFail;
import com.dallevex.magics.homepage.core.model.NeedLogin;
import com.dallevex.magics.homepage.core.model.SubscribeEmpty;

public abstract class BaseMVHolder extends RecyclerView.ViewHolder {

    public BaseMVHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(BaseData base);

    /**
     * Any type other than 10000, including 10002 and 10003 from resolveItemType, gets the
     * load-fail layout.
     */
    public static BaseMVHolder createDefaultViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == MVEmptySubscribeViewHolder.TYPE) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_empty_subscribe, viewGroup, false);
            return new MVEmptySubscribeViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.load_fail_item, viewGroup, false);
            return new LoadFailViewHolder(view);
        }
    }

    /**
     * Returns -1 for anything that is not a placeholder, so callers map that case to their own
     * holders; createDefaultViewHolder shows 10002 and 10003 as the load-fail row.
     */
    public static int resolveItemType(BaseData data) {
        if (data instanceof NeedLogin) {
            return 10002;
        } else if (data instanceof SubscribeEmpty) {
            return MVEmptySubscribeViewHolder.TYPE;
        } else if (data instanceof LoadFail) {
            return LoadFailViewHolder.TYPE;
        } else if (data instanceof LiveEmpty) {
            return 10003;
        } else {
            return -1;
        }
    }

    //空视图
    public static class MVEmptySubscribeViewHolder extends BaseMVHolder {
        /**
         * Values of SubscribeEmpty.getType() that pick the empty text; TYPE is the view type, kept
         * apart from them.
         */
        public static final int TYPE_SCRIBE = 0;
        public static final int TYPE_FOLLOW = 1;
        public static final int TYPE_HISTORY = 2;
        public static final int TYPE = 10000;

        public MVEmptySubscribeViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(BaseData base) {
            // Items of another class are ignored, leaving the row's previous text.
            if (!(base instanceof SubscribeEmpty)) {
                return;
            }
            SubscribeEmpty empty = (SubscribeEmpty) base;
            // Subscribe text is the fallback, so any type other than 1 or 2, such as 0 or 5, shows
            // it.
            int emptyText = R.string.empty_subscribe;
            if (empty.getType() == TYPE_FOLLOW) {
                emptyText = R.string.empty_follow;
            } else if (empty.getType() == TYPE_HISTORY) {
                emptyText = R.string.empty_history;
            }
            TextView tips = itemView.findViewById(R.id.textView);
            tips.setText(emptyText);
        }
    }

    public static class LoadFailViewHolder extends BaseMVHolder {
        public static final int TYPE = 10001;

        public LoadFailViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The load-fail row shows only its inflated layout and reads nothing from the item.
         */
        @Override
        public void bindData(BaseData base) {
        }
    }
}
