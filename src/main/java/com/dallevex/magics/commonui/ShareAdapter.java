/*
 * Recycler adapter for a share panel in which each cell shows an icon and a title from one of two
 * pairs of fixed resource arrays. Link sharing uses TITLES and ICONS, whose last entry is the
 * poster item; getItemCount drops it unless the poster flag is set. Picture sharing uses the
 * three-entry SHARE_PIC arrays. A click reports the position and the title's string resource to
 * the registered listener, and setSharePicture switches lists and rebinds every cell.
 */
package com.dallevex.magics.commonui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

    /**
     * Parallel to ICONS, so the same index is the same item. The poster entry must stay last for
     * getItemCount to drop it.
     */
    private static final int[] TITLES = {
        R.string.share_tab_text_1,
        R.string.share_tab_text_2,
        R.string.share_tab_text_3,
        R.string.generate_poster
    };

    private static final int[] ICONS = {
        R.drawable.wechat_friend,
        R.drawable.friends_circle,
        R.drawable.copy_link,
        R.drawable.generate_poster
    };

    /**
     * Parallel to SHARE_PIC_ICONS; the poster flag has no effect on this list.
     */
    private static final int[] SHARE_PIC_TITLES = {
        R.string.share_tab_text_1,
        R.string.share_tab_text_2,
        R.string.save_to_album
    };

    private static final int[] SHARE_PIC_ICONS = {
        R.drawable.wechat_friend,
        R.drawable.friends_circle,
        R.drawable.save_to_album
    };

    private OnItemClickListener onItemClickListener;
    /**
     * The layout orientation cannot be changed after construction and is read only when view
     * holders are created.
     */
    private boolean isLandscapeLayout, isContainsGeneratePosterItem, isSharePicture;

    public ShareAdapter(boolean isLandscapeLayout, boolean isContainsGeneratePosterItem, boolean isSharePicture) {
        this.isLandscapeLayout = isLandscapeLayout;
        this.isContainsGeneratePosterItem = isContainsGeneratePosterItem;
        this.isSharePicture = isSharePicture;
    }

    @NonNull
    @Override
    public ShareAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(isLandscapeLayout ? R.layout.item_share_panel_landscape : R.layout.item_share_panel_portrait, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareAdapter.ViewHolder holder, int position) {
        holder.mIv.setImageResource(isSharePicture ? SHARE_PIC_ICONS[position] : ICONS[position]);
        int title = isSharePicture ? SHARE_PIC_TITLES[position] : TITLES[position];
        holder.mTv.setText(title);
        holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so a listener set after binding still
                // receives clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, title);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: link sharing without the poster gives 4 - 1 = 3 cells, and picture sharing
        // always gives 3.
        return isSharePicture ? SHARE_PIC_TITLES.length : (isContainsGeneratePosterItem ? TITLES.length : TITLES.length - 1);
    }

    public void setSharePicture(boolean isSharePicture) {
        this.isSharePicture = isSharePicture;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * stringRes is the title string resource id of the clicked cell.
         */
        void onItemClick(int position, int stringRes);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mItemLayout;
        ImageView mIv;
        TextView mTv;

        ViewHolder(View view) {
            super(view);
            mItemLayout = view.findViewById(R.id.item_layout);
            mIv = view.findViewById(R.id.iv);
            mTv = view.findViewById(R.id.tv);
        }
    }
}
