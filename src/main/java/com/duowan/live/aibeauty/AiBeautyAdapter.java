/*
 * Shows a list of AiBeautyData as tappable tiles and highlights one selected position. Each tile
 * is a vertical icon-plus-label view built in code. updateItems replaces the adapter's list and
 * rebinds every row. onBindViewHolder tells each holder whether its position equals
 * mSelectPosition, so it picks the selected or normal look. One click listener is shared by all
 * tiles: it ignores clicks while AiBeautyDataManager reports loading, moves the selection,
 * refreshes the old and new rows and passes the position to the outside listener.
 */
package com.duowan.live.aibeauty;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.live.one.util.SystemUI;

import java.util.ArrayList;
import java.util.List;

public class AiBeautyAdapter extends RecyclerView.Adapter<AiBeautyAdapter.AiBeautyHolder> {

    /**
     * A 45dp square, center-cropped image sits above a 13sp label, both centered horizontally with
     * a 6dp gap.
     */
    static class AiBeautyItem extends LinearLayout {

        ImageView image;
        TextView text;

        public AiBeautyItem(Context context) {
            super(context);
            initViews();
        }

        private void initViews() {
            setOrientation(LinearLayout.VERTICAL);
            // Clickable so the shared listener set in onCreateViewHolder receives taps on the
            // whole tile.
            setClickable(true);
            int imgSize = SystemUI.dpToPx(45);
            image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imgSize, imgSize);
            imageParams.gravity = Gravity.CENTER_HORIZONTAL;
            addView(image, imageParams);
            text = new TextView(getContext());
            text.setTextSize(13);
            // Half-transparent white (alpha 0x80) is the unselected colour; bindTo switches to
            // opaque white for the selected tile.
            text.setTextColor(0x80FFFFFF);
            text.setIncludeFontPadding(false);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER_HORIZONTAL;
            textParams.topMargin = SystemUI.dpToPx(6);
            addView(text, textParams);
        }
    }

    static class AiBeautyHolder extends RecyclerView.ViewHolder {

        private AiBeautyItem mItem;

        AiBeautyHolder(AiBeautyItem item) {
            super(item);
            this.mItem = item;
        }

        /**
         * Both branches set both the colour and the drawable, so a recycled holder never keeps the
         * previous item's selected look.
         */
        void bindTo(AiBeautyData data, boolean isSelected) {
            mItem.text.setText(data.textId);
            if (isSelected) {
                mItem.text.setTextColor(0xFFFFFFFF);
                mItem.image.setImageResource(data.selectResId);
            } else {
                mItem.text.setTextColor(0x80FFFFFF);
                mItem.image.setImageResource(data.resId);
            }
        }
    }

    /**
     * The adapter's own list, refilled by updateItems; the AiBeautyData objects inside are the
     * same instances the caller passed.
     */
    private final List<AiBeautyData> mItems = new ArrayList<>();
    /**
     * Adapter position of the highlighted tile; starts at the first item.
     */
    private int mSelectPosition = 0;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * A null list just empties the adapter. The selection index is not reset here, so it can
     * exceed a shorter new list until changed.
     */
    public void updateItems(List<AiBeautyData> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the index and calls no notify method, so rows already on screen keep their old
     * highlight until they are rebound.
     */
    public void setSelectPosition(int newSelectedPosition) {
        if (mSelectPosition != newSelectedPosition) {
            mSelectPosition = newSelectedPosition;
        }
    }

    @Override
    public AiBeautyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AiBeautyItem item = new AiBeautyItem(parent.getContext());
        // The listener reads the position from the clicked view at click time, so recycled holders
        // need no per-position listener.
        item.setOnClickListener(mOnClickListener);
        return new AiBeautyHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull AiBeautyHolder holder, int position) {
        holder.bindTo(mItems.get(position), mSelectPosition == position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // While the manager is loading, clicks change nothing and the outside listener is not
            // called.
            if (AiBeautyDataManager.getInstance().isLoading()) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Only views laid out by a RecyclerView carry RecyclerView.LayoutParams, which is
            // where the adapter position comes from.
            if (!(layoutParams instanceof RecyclerView.LayoutParams)) return;
            int position = ((RecyclerView.LayoutParams) layoutParams).getViewAdapterPosition();
            // NO_POSITION (a view being removed or not yet laid out) and a tap on the already
            // selected tile are both ignored.
            if (position != RecyclerView.NO_POSITION && position != mSelectPosition) {
                int previousSelected = mSelectPosition;
                // Clamped to 0..size-1; for example, with 5 items a position of 7 becomes 4.
                mSelectPosition = MathUtils.clamp(position, 0, mItems.size() - 1);
                // Only the old and new rows are rebound, which moves the highlight without
                // refreshing the whole list.
                notifyItemChanged(previousSelected);
                notifyItemChanged(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        }
    };
}
