/*
 * Backs a list or grid with one text cell per interaction. setMiniApps and setOpenLinkMicState
 * each store their input and rebuild the item list from scratch. The rebuild puts a link-mic entry
 * at position 0 when link mic is open and the mini apps after it in their given order, then
 * notifies observers.
 */
package com.dallevex.magics.live.miniapp;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallevex.live.R;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of the live room's interactions: link mic first while the anchor has it open, then
 * the room's mini apps in the order of the mini-app pager.
 */
public class InteractionAdapter extends BaseAdapter {
    public static final int TYPE_MINI_APP = 1;
    public static final int TYPE_LINK_MIC = 2;

    /**
     * Pairs an interaction type with its mini app; mMiniAppInfo is null for the link-mic entry.
     */
    public static class Interaction {
        private final int mInteractionType;
        private final MiniAppInfo mMiniAppInfo;

        Interaction(int interactionType, MiniAppInfo miniAppInfo) {
            mInteractionType = interactionType;
            mMiniAppInfo = miniAppInfo;
        }

        public int getInteractionType() {
            return mInteractionType;
        }
    }

    private final Context mContext;
    private final List<MiniAppInfo> mMiniApps = new ArrayList<>();
    private final List<Interaction> mItems = new ArrayList<>();
    private boolean mOpenLinkMic;

    public InteractionAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to miniApps don't show
     * until the next call; a null list throws NullPointerException.
     */
    public void setMiniApps(List<MiniAppInfo> miniApps, boolean openLinkMic) {
        mMiniApps.clear();
        mMiniApps.addAll(miniApps);
        mOpenLinkMic = openLinkMic;
        rebuild();
    }

    public void setOpenLinkMicState(boolean open) {
        mOpenLinkMic = open;
        rebuild();
    }

    public boolean isOpenLinkMic() {
        return mOpenLinkMic;
    }

    /**
     * For example, link mic open with two mini apps gives three items, link mic at 0 and the apps
     * at 1 and 2; closing link mic shifts the apps to 0 and 1.
     */
    private void rebuild() {
        mItems.clear();
        if (mOpenLinkMic) {
            mItems.add(new Interaction(TYPE_LINK_MIC, null));
        }
        for (MiniAppInfo info : mMiniApps) {
            mItems.add(new Interaction(TYPE_MINI_APP, info));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Interaction getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever link mic is toggled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; any other convertView, or none, gets a fresh TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        Interaction item = getItem(position);
        view.setText(item.mInteractionType == TYPE_LINK_MIC
                ? mContext.getString(R.string.link_mic_request) : MiniAppUtil.getMiniAppName(item.mMiniAppInfo));
        return view;
    }
}
