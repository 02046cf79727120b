/*
 * Lists TaskImageItems as rows whose layout follows each item's iType: item_video for TYPE_VIDEO
 * and item_image for any other value. Both holders load the cover image with Glide. The video
 * holder also forwards play-icon and full-screen clicks, together with the holder itself, to the
 * registered onItemClickListener, which BaseAnchorFragment uses to play clips inline.
 */
package com.dallevex.magics.live.anchor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.duowan.Thor.TaskImageItem;
import com.dallevex.live.R;
import com.dallevex.magice.util.ViewUtil;

import java.util.ArrayList;

public class DetailMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    /**
     * Owned by the adapter; setData copies into it, so later changes to the caller's list are not
     * seen here.
     */
    ArrayList<TaskImageItem> data = new ArrayList<>();
    public String titleName;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
            return new VideoViewHolder(inflate, this);
        } else {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
            return new ImageViewHolder(inflate, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // VideoViewHolder extends ImageViewHolder, so this check matches both kinds of holder, and
        // bindData dispatches to the video override.
        if (holder instanceof DetailMessageAdapter.ImageViewHolder) {
            ((ImageViewHolder) holder).bindData(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // iType is returned unchanged, so only an exact TYPE_VIDEO value gets the video layout.
        return data.get(position).iType;
    }

    public void setData(ArrayList<TaskImageItem> data) {
        this.data.clear();
        this.data.addAll(data);
        // Every call redraws all rows, because the list is replaced as a whole.
        notifyDataSetChanged();
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        DetailMessageAdapter mAdapter;
        ImageView imageView;

        public ImageViewHolder(View itemView, DetailMessageAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
            imageView = itemView.findViewById(R.id.iv);
        }

        public void bindData(TaskImageItem item) {
            // SIZE_ORIGINAL loads the image at its source size rather than at the view's size; the
            // default task image covers loading and failure.
            Glide.with(imageView)
                    .load(item.sImageUrl)
                    .placeholder(R.drawable.default_task_image)
                    .error(R.drawable.default_task_image)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(imageView);
        }
    }

    public static class VideoViewHolder extends ImageViewHolder {
        RelativeLayout mContent;
        ImageView icon;
        FrameLayout mMediaArea;
        Context context;
        LinearLayout mBottom;
        ImageView mFullScreen;
        LottieAnimationView mAnimationView;

        /**
         * Holds the views BaseAnchorFragment switches while a clip loads or plays: media area,
         * control bar, full-screen button and loading animation.
         */
        public VideoViewHolder(View itemView, DetailMessageAdapter adapter) {
            super(itemView, adapter);
            mContent = itemView.findViewById(R.id.main_content);
            icon = itemView.findViewById(R.id.video_icon);
            mMediaArea = itemView.findViewById(R.id.media_player_area);
            context = itemView.getContext();
            mBottom = itemView.findViewById(R.id.bottom_layout);
            mFullScreen = itemView.findViewById(R.id.iv_full_screen);
            mAnimationView = itemView.findViewById(R.id.loading_view);
        }

        @Override
        public void bindData(TaskImageItem item) {
            super.bindData(item);
            // The listener is read at click time, so one set after binding still gets the click.
            // The holder is passed so that the caller can attach the player to this row.
            icon.setOnClickListener(v -> {
                if (mAdapter.onClickListener != null) {
                    mAdapter.onClickListener.onClick(item, this);
                }
                ViewUtil.setClickInterval(icon);
            });
            mFullScreen.setOnClickListener(v -> {
                if (mAdapter.onClickListener != null) {
                    mAdapter.onClickListener.onClickFullScreen(item);
                }
            });
        }
    }

    /**
     * onClick receives play-icon clicks together with their row; onClickFullScreen receives
     * full-screen button clicks.
     */
    public interface onItemClickListener {
        void onClick(TaskImageItem data, DetailMessageAdapter.VideoViewHolder holder);

        void onClickFullScreen(TaskImageItem data);
    }

    public onItemClickListener onClickListener;

    public void setOnClickListener(onItemClickListener listener) {
        this.onClickListener = listener;
    }

}
