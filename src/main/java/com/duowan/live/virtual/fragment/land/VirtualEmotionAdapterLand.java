/*
 * Shows actor emotions in a landscape grid and passes item clicks to a Listener with the position
 * and data item. Each holder shows either a local drawable with its description and gesture
 * marker, or hands icon and name loading to VirtualAdapterUtil.
 */
package com.duowan.live.virtual.fragment.land;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.virtual.adapter.VirtualAdapterUtil;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;

public class VirtualEmotionAdapterLand extends BaseRecyclerAdapter<VirtualActorEmotion> {

    Listener mListener;

    @Override
    protected ItemViewHolder getViewHolder(View view, int viewType) {
        return new Holder(view, viewType);
    }

    @Override
    protected int getLayoutResource(int index) {
        return R.layout.list_item_virtual_emotion_land;
    }

    /**
     * Returns this for chaining; with a null listener, clicks do nothing.
     */
    public VirtualEmotionAdapterLand setListener(Listener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int positionFinal) {
        super.onBindViewHolder(holder, positionFinal);

        // positionFinal is captured at bind time, and the item is looked up in the current data
        // list by that index when the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickEmotion(positionFinal, getDataList().get(positionFinal));
                }
            }
        });

    }

    public static class Holder extends ItemViewHolder<VirtualActorEmotion, VirtualEmotionAdapterLand> {

        private TextView mName;
        private ImageView mIcon;
        private ImageView mDeleteImage;
        ImageView imgVirtualSub;

        ImageView ivVirtualBg;

        public Holder(View view, int viewType) {
            super(view, viewType);


            mName = (TextView) findItemView(view, R.id.tv_name);
            mIcon = (ImageView) findItemView(view, R.id.iv_icon);
            mDeleteImage = (ImageView) findItemView(view, R.id.iv_delete);
            imgVirtualSub = (ImageView)itemView.findViewById(R.id.imgVirtualSub);
            ivVirtualBg = (ImageView)itemView.findViewById(R.id.iv_virtual_bg);

        }

        @Override
        protected void initView(View root) {

        }

        @Override
        protected void setData(VirtualActorEmotion data, int attachedPosition) {
            // Reset on every bind because holders are recycled between items.
            ivVirtualBg.setBackgroundResource(R.drawable.virtual_emotion_item_bg);
            // A positive resId marks a locally drawn emotion, such as those from
            // get3DBKEmotionList; the gesture marker is visible only when supportGesture is set.
            if (data.getResId() > 0) {
                if (data.supportGesture) {
                    imgVirtualSub.setVisibility(View.VISIBLE);
                } else {
                    imgVirtualSub.setVisibility(View.INVISIBLE);
                }
                // Clearing the background and, in the other branch, the bitmap stops a recycled
                // view from keeping the previous item's image.
                mIcon.setBackgroundDrawable(null);
                mIcon.setImageResource(data.getResId());
                mName.setText(data.emotionDesc);
            } else {
                // The old image is cleared first, then loadEmotionIcon supplies the icon and name
                // for items without a local drawable.
                mIcon.setImageBitmap(null);
                imgVirtualSub.setVisibility(View.INVISIBLE);
                VirtualAdapterUtil.loadEmotionIcon(data, mName, mIcon);
            }

        }


    }

    public interface Listener {
        void onClickEmotion(int position, VirtualActorEmotion item);
    }
}
