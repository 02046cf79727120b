/*
 * Builds a grid of static pattern stickers from one slice of BG_ARR, one PluginStickerInfo per
 * drawable. Tapping a cell records a statistics event and posts PluginStickerClick on the ArkUtils
 * bus. Several containers can split the 15 patterns by using different start and end bounds.
 */
package com.duowan.live.textwidget.container;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ArkUtils;
import com.duowan.auk.ArkValue;
import com.duowan.live.one.module.report.Report;
import com.duowan.live.one.util.SystemUI;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.adapter.GridSpacingItemDecoration;
import com.duowan.live.textwidget.adapter.PluginStickerListAdapter;
import com.duowan.live.textwidget.helper.StickerUtils;
import com.duowan.live.textwidget.model.PluginStickerInfo;
import com.dallevex.statistics.core.StatisticsContent;

import java.util.ArrayList;
import java.util.List;

public class PluginStickerStaticContainer extends FrameLayout {
    /**
     * BG_ARR holds 15 drawables and is indexed by the sticker's absolute id, so a slice must stay
     * within 0 to 15 or init throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] BG_ARR;
    private PluginStickerListAdapter pluginStickerListAdapter;
    private List<PluginStickerInfo> mPlginStickerLists;
    private int mColumn;

    /**
     * The slice is half-open, [mStartPosition, mEndPosition); the one-argument constructor covers
     * all 15 entries.
     */
    private int mStartPosition;
    private int mEndPosition;

    static {
        BG_ARR = new int[]{
                R.drawable.plugin_sticker_static_1, R.drawable.plugin_sticker_static_2,
                R.drawable.plugin_sticker_static_3, R.drawable.plugin_sticker_static_4,
                R.drawable.plugin_sticker_static_5, R.drawable.plugin_sticker_static_6,
                R.drawable.plugin_sticker_static_7, R.drawable.plugin_sticker_static_8,
                R.drawable.plugin_sticker_static_9, R.drawable.plugin_sticker_static_10,
                R.drawable.plugin_sticker_static_11, R.drawable.plugin_sticker_static_12,
                R.drawable.plugin_sticker_static_13, R.drawable.plugin_sticker_static_14,
                R.drawable.plugin_sticker_static_15,
        };

    }

    private PluginStickerListAdapter.OnItemClickListener mPluginStickerListItemClickListener = new PluginStickerListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(PluginStickerInfo pluginStickerInfo, int position) {
            StatisticsContent statisticsContent = new StatisticsContent();
            // The report adds 1 to the position the adapter passes, while info.position is set
            // from the absolute index. For a container starting at 8, the first cell's info has
            // position 9.
            statisticsContent.put("position", position + 1);
            Report.event("zs/click/live/material/pattern", "助手/点击/直播间/素材/图案", "", statisticsContent);
            ArkUtils.send(new PluginEvent.PluginStickerClick(pluginStickerInfo));
        }
    };

    public PluginStickerStaticContainer(Context context) {
        super(context);
        mPlginStickerLists = new ArrayList<>();
        mStartPosition = 0;
        mEndPosition = BG_ARR.length;
        init();
    }

    public PluginStickerStaticContainer(Context context, int startPosition, int endPosition) {
        super(context);
        mPlginStickerLists = new ArrayList<>();
        mStartPosition = startPosition;
        mEndPosition = endPosition;
        init();
    }

    private void init() {
        // Uses 3 columns in landscape and 4 in portrait.
        mColumn = StickerUtils.isLand(getContext()) ? 3 : 4;
        LayoutInflater.from(getContext()).inflate(R.layout.plugin_sticker_list_container, this, true);
        // The adapter and layout manager get ArkValue.gContext, while the layout is inflated with
        // this view's context.
        pluginStickerListAdapter = new PluginStickerListAdapter(ArkValue.gContext);
        final RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.sticker_lists);
        recyclerView.setLayoutManager(new GridLayoutManager(ArkValue.gContext, mColumn));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(mColumn, SystemUI.dpToPx(6), SystemUI.dpToPx(6)));
        recyclerView.setAdapter(pluginStickerListAdapter);

        // Example: start 8 and end 15 give 7 entries with ids 8 to 14 and positions 9 to 15. Each
        // has white text, a dark stroke and empty text.
        for (int position = mStartPosition; position < mEndPosition; position++) {
            PluginStickerInfo pluginStickerInfo = new PluginStickerInfo();
            pluginStickerInfo.type = 3;
            pluginStickerInfo.id = position;
            pluginStickerInfo.backGroundId = BG_ARR[position];
            pluginStickerInfo.color = Color.WHITE;
            pluginStickerInfo.strokeColor = 0xff222222;
            pluginStickerInfo.text = "";
            pluginStickerInfo.position = position + 1;
            mPlginStickerLists.add(pluginStickerInfo);
        }

        pluginStickerListAdapter.setData(mPlginStickerLists);
        pluginStickerListAdapter.setOnItemClickListener(mPluginStickerListItemClickListener);
    }
}
