/*
 * Builds a grid of banner stickers, one entry per BG_ARR drawable, with text colors taken from
 * TEXT_COLOR at the same index. A few entries also get extra stroke or flash colors. Tapping a
 * cell records a statistics event with a 1-based position and posts PluginStickerClick on the
 * ArkUtils bus.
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

public class PluginStickerTextContainer extends FrameLayout {

    private Context mContext;
    private PluginStickerListAdapter pluginStickerListAdapter;
    private List<PluginStickerInfo> mPlginStickerLists;
    private int mColumn;
    public static final int[] BG_UI_ARR;
    public static final int[] BG_ARR;
    /**
     * TEXT_COLOR is read with the same index as BG_ARR, so it needs at least BG_ARR.length
     * entries; both hold 7 now. A shorter array would make init throw.
     */
    private static final String[] TEXT_COLOR = new String[]{
            "#ffffff", "#ffffff", "#ffffff", "#ffffff", "#000000", "#6a12bc", "#ffffff"
    };

    static {
        // Seven drawables, the same length as BG_ARR. Its first and last entries are the same
        // drawables as in BG_ARR.
        BG_UI_ARR = new int[]{
                R.drawable.bg_land_sticker_1, R.drawable.bg_land_sticker_2,
                R.drawable.bg_land_sticker_3, R.drawable.bg_land_sticker_4,
                R.drawable.bg_land_sticker_5, R.drawable.bg_land_sticker_6,
                R.drawable.bg_land_sticker_huya

        };

        BG_ARR = new int[]{
                R.drawable.bg_land_sticker_1, R.drawable.bg_land_sticker_star,
                R.drawable.bg_land_sticker_song, R.drawable.bg_land_sticker_mic,
                R.drawable.bg_land_sticker_comic, R.drawable.bg_land_sticker_love,
                R.drawable.bg_land_sticker_huya

        };

    }

    private PluginStickerListAdapter.OnItemClickListener mPluginStickerListItemClickListener = new PluginStickerListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(PluginStickerInfo pluginStickerInfo, int position) {
            StatisticsContent statisticsContent = new StatisticsContent();
            // Adds 1 to the position the adapter passes before reporting, matching the 1-based
            // info.position set in init.
            statisticsContent.put("position", position + 1);
            Report.event("zs/click/live/material/banner", "助手/点击/直播间/素材/横幅", "", statisticsContent);
            ArkUtils.send(new PluginEvent.PluginStickerClick(pluginStickerInfo));
        }
    };

    public PluginStickerTextContainer(Context context) {
        super(context);
        mContext = context;
        mPlginStickerLists = new ArrayList<>();
        init();
    }

    private void init() {
        // This grid uses fewer columns than the pattern grids: 2 in landscape and 3 in portrait.
        mColumn = StickerUtils.isLand(mContext) ? 2 : 3;
        LayoutInflater.from(getContext()).inflate(R.layout.plugin_sticker_list_container, this, true);
        pluginStickerListAdapter = new PluginStickerListAdapter(ArkValue.gContext);
        final RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.sticker_lists);
        recyclerView.setLayoutManager(new GridLayoutManager(ArkValue.gContext, mColumn));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(mColumn, 0, SystemUI.dpToPx(10)));
        recyclerView.setAdapter(pluginStickerListAdapter);

        for (int i = 0; i < BG_ARR.length; i++) {
            PluginStickerInfo pluginStickerInfo = new PluginStickerInfo();
            // Only the first entry gets type 0; every other entry gets type 1.
            if (i == 0) {
                pluginStickerInfo.type = 0;
            } else {
                pluginStickerInfo.type = 1;
            }
            pluginStickerInfo.id = i;
            pluginStickerInfo.backGroundId = BG_ARR[i];
            // Color.parseColor turns the hex string into an ARGB int. Entry 4 gets black text, and
            // the rest of the table is white except entry 5.
            pluginStickerInfo.color = Color.parseColor(TEXT_COLOR[i]);
            // Only entry 2 gets a stroke color and only entry 1 gets a flash color; the other
            // entries keep whatever defaults PluginStickerInfo has.
            if (i == 2) {
                pluginStickerInfo.strokeColor = Color.parseColor("#7722ff");
            }
            if (i == 1) {
                pluginStickerInfo.flashColor = Color.parseColor("#c614ff");
            }
            pluginStickerInfo.text = "";
            pluginStickerInfo.position = i + 1;
            mPlginStickerLists.add(pluginStickerInfo);
        }

        pluginStickerListAdapter.setData(mPlginStickerLists);
        pluginStickerListAdapter.setOnItemClickListener(mPluginStickerListItemClickListener);
    }
}
