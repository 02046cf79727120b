/*
 * Recycler adapter for the emotion picker. Each cell shows the emotion's name and icon. An emotion
 * with a local drawable id uses it directly and shows a badge when it supports gestures. Any other
 * emotion gets its icon loaded remotely through VirtualAdapterUtil.loadEmotionIcon. A tap hands
 * the emotion and its position to an optional listener.
 */
package com.duowan.live.virtual.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.duowan.live.virtuallivebus.impl.R;
import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;

public class VirtualEmotionAdapter extends BaseRecyclerAdapter<VirtualActorEmotion> {

    Listener mListener;

    @Override
    protected ItemViewHolder getViewHolder(View v, int viewType) {
        return new Holder(v, viewType, this);
    }

    /**
     * The base class binds first, then the click listener is replaced. The listener keeps the
     * bind-time position rather than reading the holder's current one.
     */
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final int positionFinal = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Guards against a data list that is missing or has shrunk since this row was
                    // bound.
                    if (getDataList() == null || getDataList().size() <= positionFinal) {
                        return;
                    }
                    mListener.onClick(getDataList().get(positionFinal), positionFinal);
                }
            }
        });
    }

    @Override
    protected int getLayoutResource(int position) {
        return R.layout.virtual_item_virtual_emotion;
    }

    public VirtualEmotionAdapter setListener(Listener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Receives the tapped emotion together with the position it was bound at.
     */
    public interface Listener {
        void onClick(VirtualActorEmotion emotion, int position);
    }


    private static class Holder extends ItemViewHolder<VirtualActorEmotion, VirtualEmotionAdapter> {
        ImageView iv_icon;
        TextView tv_name;

        ImageView imgVirtualSub;
        ImageView ivVirtualBg;
        private final VirtualEmotionAdapter adapter;

        public Holder(View itemView, int viewType, VirtualEmotionAdapter adapter) {
            super(itemView, viewType);
            this.adapter = adapter;
        }

        @Override
        protected void initView(View view) {
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            imgVirtualSub = (ImageView) view.findViewById(R.id.imgVirtualSub);
            ivVirtualBg = (ImageView) itemView.findViewById(R.id.iv_virtual_bg);
        }

        @Override
        protected void setData(VirtualActorEmotion data, int position) {

            ivVirtualBg.setBackgroundResource(R.drawable.virtual_emotion_item_bg);
            // A positive resource id marks a local drawable; zero or less means the icon must be
            // fetched by key.
            if (data.getResId() > 0) {
                if (data.supportGesture) {
                    imgVirtualSub.setVisibility(View.VISIBLE);


                } else {
                    imgVirtualSub.setVisibility(View.INVISIBLE);
                }

                iv_icon.setImageResource(data.getResId());
                tv_name.setText(data.emotionDesc);
                iv_icon.setBackgroundResource(R.drawable.virtual_emotion_item_bg);
            } else {
                // Remotely loaded emotions never show the gesture badge.
                imgVirtualSub.setVisibility(View.INVISIBLE);
                VirtualAdapterUtil.loadEmotionIcon(data, tv_name, iv_icon);
            }
        }
    }

}
