/*
 * Builds one ViewPager page per TabStickerInfo and chooses the container by paster type: "6" gets
 * a background container, "7" a custom container, and any other type the regular sticker
 * container. getItemPosition returns POSITION_NONE, so each notifyDataSetChanged makes the pager
 * rebuild its pages from mInfos. The game flag and the listener are passed into each new
 * container, and changing the flag affects only pages built afterwards.
 */
package com.duowan.live.textwidget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.live.textwidget.container.PluginStickerBgContainer;
import com.duowan.live.textwidget.container.PluginStickerContainer;
import com.duowan.live.textwidget.container.PluginStickerCustomContainer;
import com.duowan.live.textwidget.model.TabStickerInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TabStickerAdapter extends PagerAdapter {
    private Context mContext;
    private List<TabStickerInfo> mInfos = new ArrayList<>();
    private WeakReference<PluginStickerContainer.IPluginStickerListener> mListener;

    private boolean isGame = false;
    public TabStickerAdapter(Context context, boolean game,PluginStickerContainer.IPluginStickerListener listener) {
        mContext = context;
        isGame = game;
        mListener = new WeakReference<>(listener);
    }
    public void setIsGame(boolean game) {
        isGame = game;
    }
    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Stores the caller's list itself, not a copy; the pager sees the change only after
     * notifyDataSetChanged.
     */
    public void setInfos(List<TabStickerInfo> infos){
        mInfos = infos;
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
    /**
     * Removes the page view that instantiateItem returned, which also serves as the pager's key
     * object checked in isViewFromObject.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(object instanceof View){
            container.removeView((View) object);
        }
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TabStickerInfo tabInfo = mInfos.get(position);
        View view;
        // The listener is resolved from the weak reference per page and may be null if it has been
        // cleared; the container then receives null.
        PluginStickerContainer.IPluginStickerListener listener = null;
        if(mListener != null){
            listener = mListener.get();
        }
        if(tabInfo.getPasterType().equals("6")){
            view = new PluginStickerBgContainer(mContext,tabInfo,isGame,listener);
        }else if("7".equals(tabInfo.getPasterType())){
            view = new PluginStickerCustomContainer(mContext, isGame,listener);
        }else {
            view = new PluginStickerContainer(mContext,tabInfo,isGame,listener);
        }
        if(view.getParent()!=null){
            ((ViewGroup)view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }
}
