/*
 * Feeds a RecyclerView with a fixed list of three share targets, each an icon and a title string
 * resource taken by position from two parallel arrays. The constructor flag picks one of two item
 * layouts. A tap on an item is passed to the listener set through setOnItemClickListener, if there
 * is one, along with the item's position and title resource id.
 */
package com.dallevex.magics.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.live.R;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    /**
     * Parallel to PICS, so entry i of each array describes the same item. The item count comes
     * from this array, so PICS must have at least as many entries.
     */
    private static final int[] TITLES = new int[]{
            R.string.share_tab_text_1,
            R.string.share_tab_text_2,
            R.string.share_tab_text_3
    };

    private static final int[] PICS = new int[]{
            R.drawable.wechat_friend,
            R.drawable.friends_circle,
            R.drawable.copy_link
    };

    private OnItemClickListener onItemClickListener;

    private boolean isLandscapeLayout;

    public ShareAdapter(boolean isLandscapeLayout) {
        this.isLandscapeLayout = isLandscapeLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The flag is fixed at construction, so every holder this adapter creates uses the same
        // layout.
        int layoutId = isLandscapeLayout ? R.layout.item_share_panel_landscape : R.layout.item_share_panel_landscape_portrait;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mIv.setImageResource(PICS[position]);
        final int title = TITLES[position];
        holder.mTv.setText(title);
        holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks. With none set, clicks do nothing.
                if (onItemClickListener != null) {
                    // The second argument is the string resource id, not the text; for example,
                    // position 2 reports R.string.share_tab_text_3.
                    onItemClickListener.onItemClick(position, title);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mItemLayout;
        ImageView mIv;
        TextView mTv;

         ViewHolder(View itemView) {
            super(itemView);
            mItemLayout = itemView.findViewById(R.id.item_layout);
            mIv = itemView.findViewById(R.id.iv);
            mTv = itemView.findViewById(R.id.tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int title);
    }
}
