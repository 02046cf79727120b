/*
 * Shows a grid of five fixed notice-sticker templates and turns a tap on one into a broadcast
 * event. The templates are not loaded from anywhere: init builds them from four parallel arrays,
 * one entry per index, covering the background, title color, content color and optional stroke
 * color. The grid uses 2 columns in landscape and 3 otherwise, with 10dp spacing. A tap sends a
 * click report with the 1-based position, then sends a PluginStickerClick event carrying that
 * template through ArkUtils.
 */
package com.duowan.live.textwidget.container;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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

public class NoticeStickerContainer extends FrameLayout {
    private List<PluginStickerInfo> mPlginStickerLists = new ArrayList<>();
    private int mColumn;
    /**
     * BG_ARR's length sets how many templates init creates, and the same index i is used to read
     * the three color arrays below. Those arrays therefore need at least as many entries as
     * BG_ARR.
     */
    public static final int[] BG_ARR = new int[]{
            R.drawable.bg_notice_sticker_1,
            R.drawable.bg_notice_sticker_2,
            R.drawable.bg_notice_sticker_3,
            R.drawable.bg_notice_sticker_4,
            R.drawable.bg_notice_sticker_5,
    };

    private static final String[] TITLE_TEXT_COLOR = new String[]{
            "#fff08c",
            "#ffffff",
            "#000000",
            "#ffffff",
            "#ffffff",
    };

    private static final String[] CONTENT_TEXT_COLOR = new String[]{
            "#ffffff",
            "#ffffff",
            "#000000",
            "#fff96f",
            "#ffe786",
    };

    /**
     * A null entry means that template has no stroke. Init checks it with TextUtils.isEmpty, so
     * parseColor is never called with a null.
     */
    private static final String[] STROKE_COLOR = new String[]{
            null,
            null,
            null,
            "#000000",
            "#443422",
    };

    public NoticeStickerContainer(Context context) {
        super(context);
        init();
    }

    private void init() {
        mColumn = StickerUtils.isLand(getContext()) ? 2 : 3;
        LayoutInflater.from(getContext()).inflate(R.layout.plugin_sticker_list_container, this, true);
        pluginStickerListAdapter = new PluginStickerListAdapter(ArkValue.gContext);
        RecyclerView mPlginStickerList = (RecyclerView) findViewById(R.id.sticker_lists);
        mPlginStickerList.setLayoutManager(new GridLayoutManager(ArkValue.gContext, mColumn));
        mPlginStickerList.addItemDecoration(new GridSpacingItemDecoration(mColumn, 0, SystemUI.dpToPx(10)));
        mPlginStickerList.setAdapter(pluginStickerListAdapter);
        for (int i = 0; i < BG_ARR.length; i++) {
            PluginStickerInfo stickerInfo = new PluginStickerInfo();
            // Every template gets type 2. Its id is the 0-based index and its position is the
            // 1-based index, so index 0 gets id 0 and position 1.
            stickerInfo.type = 2;
            stickerInfo.id = i;
            stickerInfo.backGroundId = BG_ARR[i];
            stickerInfo.color = Color.parseColor(CONTENT_TEXT_COLOR[i]);
            stickerInfo.titleTextColor = TITLE_TEXT_COLOR[i];
            if (!TextUtils.isEmpty(STROKE_COLOR[i])) {
                stickerInfo.strokeColor = Color.parseColor(STROKE_COLOR[i]);
                stickerInfo.titleTextStrokeColor = STROKE_COLOR[i];
            }
            // Only the second template (index 1) gets a flash color, in both its int form and its
            // string form.
            if (i == 1) {
                stickerInfo.flashColor = Color.parseColor("#c614ff");
                stickerInfo.titleTextFlashColor = "#c614ff";
            }
            // Each template starts with empty text.
            stickerInfo.text = "";
            stickerInfo.position = i + 1;
            mPlginStickerLists.add(stickerInfo);
        }
        pluginStickerListAdapter.setData(mPlginStickerLists);
        pluginStickerListAdapter.setOnItemClickListener(mPluginStickerListItemClickListener);
    }

    private PluginStickerListAdapter pluginStickerListAdapter;
    private PluginStickerListAdapter.OnItemClickListener mPluginStickerListItemClickListener = new PluginStickerListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(PluginStickerInfo PluginStickerInfo, int position) {
            StatisticsContent content = new StatisticsContent();
            // The reported position is shifted to 1-based, so adapter position 0 is reported as 1.
            content.put("position", position + 1);
            Report.event("zs/click/live/material/announcement", "助手/点击/直播间/素材/公告", "", content);
            ArkUtils.send(new PluginEvent.PluginStickerClick(PluginStickerInfo));
        }
    };

}
