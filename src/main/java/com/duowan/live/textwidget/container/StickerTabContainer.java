/*
 * Hosts a tabbed pager of sticker pages. updateData replaces the data, builds a fresh
 * TabStickerAdapter with this view as the click listener, and binds the tab strip to the tab
 * names. When a page reports a sticker tap, onStickerClick adjusts the sticker's info by its type
 * and posts PluginStickerAdd on the ArkUtils bus.
 */
package com.duowan.live.textwidget.container;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.duowan.auk.ArkUtils;
import com.duowan.live.common.widget.SlidingTabLayout;
import com.duowan.live.textwidget.PluginEvent;
import com.duowan.live.textwidget.R;
import com.duowan.live.textwidget.adapter.TabStickerAdapter;
import com.duowan.live.textwidget.model.StickerBean;
import com.duowan.live.textwidget.model.TabStickerInfo;

import java.util.ArrayList;
import java.util.List;

public class StickerTabContainer extends FrameLayout implements PluginStickerContainer.IPluginStickerListener {

    private ViewPager mVpList;
    private SlidingTabLayout mStlIndicator;

    /**
     * A private copy that is cleared and refilled on each update, so the caller's list is never
     * kept.
     */
    private List<TabStickerInfo> mData = new ArrayList<>();

    public StickerTabContainer(Context context) {
        super(context);
        init();
    }

    public StickerTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickerTabContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_sticker, this);
        mStlIndicator = findViewById(R.id.tab_sticker_slt);
        mVpList = findViewById(R.id.tab_sticker_vp);
    }

    public void updateData(List<TabStickerInfo> data, boolean isGame) {
        mData.clear();
        mData.addAll(data);
        // A new adapter is built on every update; passing this as the listener routes the pages'
        // sticker taps to onStickerClick.
        TabStickerAdapter adapter = new TabStickerAdapter(getContext(), isGame, this);
        adapter.setIsGame(isGame);
        adapter.setInfos(mData);
        mVpList.setAdapter(adapter);
        List<String> nameList = getTabsNameList(mData);
        // The indicator is bound only when there is at least one tab, so empty data leaves it as
        // it was.
        if (nameList.size() > 0) {
            mStlIndicator.setViewPager(mVpList, nameList.toArray(new String[nameList.size()]));
        }

    }

    private List<String> getTabsNameList(List<TabStickerInfo> tabsNameList) {
        List<String> list = new ArrayList<>();
        // A null list gives an empty name list, which skips the indicator binding.
        if (tabsNameList != null) {
            for (TabStickerInfo info : tabsNameList) {
                list.add(info.getTagName());
            }
        }
        return list;
    }

    @Override
    public void onStickerClick(StickerBean sticker, boolean isClick) {
        // Every sticker gets first = 1. Type 6 gets the fixed text " # # ", and type 8 takes its
        // colors from its string getters; parseColor throws IllegalArgumentException on an
        // unparsable value.
        sticker.pluginStickerInfo.first = 1;
        if (sticker.pluginStickerInfo.type == 6) {
            sticker.pluginStickerInfo.text = " # # ";
        } else if (sticker.pluginStickerInfo.type == 8) {
            sticker.pluginStickerInfo.color = Color.parseColor(sticker.pluginStickerInfo.getTextColor());
            sticker.pluginStickerInfo.strokeColor = Color.parseColor(sticker.pluginStickerInfo.getTextStrokeColor());
        }
        ArkUtils.send(new PluginEvent.PluginStickerAdd(sticker.pluginStickerInfo, isClick));
    }

}
