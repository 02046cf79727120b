/*
 * Binds a list of Virtual3DPKGameModel entries to recycler rows and forwards row taps to an
 * optional Listener with the tapped position and model. The base adapter builds a Holder per row
 * through getViewHolder, and Holder.setData fills the row with the model's icon resource and name.
 * onBindViewHolder then attaches the click handler after the base binding has run.
 */
package com.duowan.live.virtual.fragment.land;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.virtuallivebus.impl.R;

public class VirtualGameLandAdapter extends BaseRecyclerAdapter<Virtual3DPKGameModel> {
    Listener mListener;

    @Override
    protected ItemViewHolder getViewHolder(View itemView, int viewType) {
        return new Holder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int positionFinal) {
        super.onBindViewHolder(holder, positionFinal);
        // A new click listener replaces the old one on every bind. It captures the bound position
        // and reads the model from getDataList only when the row is tapped. If no listener has
        // been set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickEmotion(positionFinal, getDataList().get
                            (positionFinal));
                }
            }
        });
    }

    @Override
    protected int getLayoutResource(int viewType) {
        return R.layout.list_item_virtual_game_land;
    }

    /**
     * Returns this adapter, so setting the listener can be chained right after construction.
     */
    public VirtualGameLandAdapter setListener(Listener mListener) {
        this.mListener = mListener;
        return this;
    }

    public static class Holder extends ItemViewHolder<Virtual3DPKGameModel, VirtualGameLandAdapter> {
        private TextView mName;
        private ImageView mIcon;
        private ImageView mDeleteImage;

        public Holder(View view, int viewType) {
            super(view, viewType);
            // The views are looked up once, when the holder is created, so setData only assigns
            // their contents.
            mName = findItemView(view, R.id.tv_name);
            mIcon = findItemView(view, R.id.iv_icon);
            mDeleteImage = findItemView(view, R.id.iv_delete);
        }

        @Override
        protected void initView(View view) {
        }

        @Override
        protected void setData(Virtual3DPKGameModel virtual3DPKGameModel, int position) {
            mIcon.setImageResource(virtual3DPKGameModel.getIconResId());
            mName.setText(virtual3DPKGameModel.getName());
        }
    }

    public interface Listener {
        void onClickEmotion(int position, Virtual3DPKGameModel virtual3DPKGameModel);
    }
}
