/*
 * Binds each EmojiEntity to an item_emoji row by putting the entity's drawable resource into the
 * row's image view, so a list or grid of emoji can be shown.
 */
package com.dallevex.magics.live.emoji;

import android.widget.ImageView;

import com.dallevex.live.R;
import com.dallevex.magics.commonui.adapter.BaseQuickAdapter;
import com.dallevex.magics.commonui.adapter.BaseViewHolder;

public class EmojiAdapter extends BaseQuickAdapter<EmojiEntity, BaseViewHolder> {
    public EmojiAdapter() {
        super(R.layout.item_emoji);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiEntity item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv);
        imageView.setImageResource(item.getResourceID());
    }
}
