/*
 * Binds each TaskImageItem to an item_image row by loading its sImageUrl with Glide into the row's
 * ImageView, on top of BaseQuickAdapter.
 */
package com.dallevex.magics.live.anchor;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.duowan.Thor.TaskImageItem;
import com.dallevex.live.R;
import com.dallevex.magics.commonui.adapter.BaseQuickAdapter;
import com.dallevex.magics.commonui.adapter.BaseViewHolder;

public class DetailImageAdapter extends BaseQuickAdapter<TaskImageItem, BaseViewHolder> {

    public DetailImageAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TaskImageItem element) {

        ImageView iv = holder.getView(R.id.iv);

        // The default task image shows while loading and on failure.
        Glide.with(iv).load(element.sImageUrl)
                .placeholder(R.drawable.default_task_image)
                .error(R.drawable.default_task_image).into(iv);
    }


}
