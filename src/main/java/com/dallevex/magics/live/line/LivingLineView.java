/*
 * Builds the picker panel for lines and resolutions: it inflates a layout with two horizontal
 * lists and feeds them from the activity's PlayerViewModel. It shows itself when a ShowLineEvent
 * arrives while attached. Play-info updates refill both adapters. Full-screen updates switch the
 * left padding between landscape and portrait values. The panel hides itself on any touch it
 * receives, and both adapters get this view as their root so they can hide it after a tap.
 */
package com.dallevex.magics.live.line;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.live.R;
import com.dallevex.magice.util.EventBusManager;
import com.dallevex.magics.live.event.ShowLineEvent;
import com.dallevex.magics.live.newplayer.PlayInfo;
import com.dallevex.magics.live.newplayer.PlayerViewModel;
import com.dallevex.wrapper.HYLivePlayerProxy;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class LivingLineView extends RelativeLayout {

    LinesAdapter mLinesAdapter;
    RatesAdapter mRatesAdapter;

    @BindView(R.id.rv_lines)
    RecyclerView mRvLines;
    @BindView(R.id.rv_rates)
    RecyclerView mRvRates;

    PlayerViewModel mPlayerViewModel;
    FragmentActivity mContext;

    public LivingLineView(Context context) {
        this(context, null);
    }

    public LivingLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast makes a FragmentActivity context a precondition, because any other context
        // throws ClassCastException here. The activity is later used as both ViewModel owner and
        // lifecycle owner.
        mContext = (FragmentActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_multi_line, this, true);
        setBackgroundResource(R.drawable.drawable_living_line);
        // initView must come first, since the observers registered in initData may deliver a value
        // as soon as the owner is active, and they call into both adapters.
        initView(view);
        initData();
    }

    private void initView(View rootView) {
        // Assigns mRvLines and mRvRates from the layout just inflated into this view; until then
        // they are null.
        ButterKnife.bind(this);

        mLinesAdapter = new LinesAdapter(this);
        mRvLines.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRvLines.setAdapter(mLinesAdapter);

        mRatesAdapter = new RatesAdapter(this);
        mRvRates.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRvRates.setAdapter(mRatesAdapter);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so touching the panel's own area closes it
                // instead of leaving the event unhandled.
                setVisibility(GONE);
                return true;
            }
        });

    }


    private void initData() {
        // Scoped to the activity, so every caller using the same activity gets this same
        // PlayerViewModel instance.
        mPlayerViewModel = new ViewModelProvider(mContext).get(PlayerViewModel.class);
        mPlayerViewModel.getPlayInfo().observe(mContext, new Observer<PlayInfo>() {
            @Override
            public void onChanged(PlayInfo playInfo) {
                // A null PlayInfo leaves both lists unchanged.
                if (playInfo != null) {
                    mLinesAdapter.setDatas(playInfo.getLineIds(), playInfo.getLineId());

                    ArrayList<HYLivePlayerProxy.Resolution> resolutions = playInfo.getResolutions();
                    // When the line id is 4, only resolutions whose busiGearIndex is "origin" are
                    // kept. After each removal the index steps back, so the element that shifted
                    // into that slot is checked next. For [a, origin, b], a is removed and the
                    // index returns to 0. Origin is kept and the index moves to 1. Then b is
                    // removed and the index stays at 1, which equals the size and ends the loop.
                    if (playInfo.getLineId() == 4) {
                        int index = 0;
                        while (index < resolutions.size()) {
                            if (!TextUtils.equals(resolutions.get(index).busiGearIndex, "origin")) {
                                resolutions.remove(index);
                                index--;
                            }
                            index++;
                        }
                    }
                    // The bit rate and the resolution are both passed as selections, and
                    // RatesAdapter highlights an entry if either one matches.
                    mRatesAdapter.setDatas(resolutions, playInfo.getBitRate(), playInfo.getResolution());
                }
            }
        });

        mPlayerViewModel.isFullScreenLiveData().observe(mContext, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFullScreen) {
                // Only the left padding depends on orientation; top, right and bottom are always
                // reset to 0.
                if (isFullScreen){
                    setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.line_select_page_land_paddingleft),
                            0,0,0);
                }else {
                    setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.line_select_page_port_paddingleft),
                            0,0,0);
                }
            }
        });

    }


    /**
     * Runs on the main thread, and only while the view is attached, because registration follows
     * the window attach state below.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowLineEvent(ShowLineEvent showLineEvent) {
        setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the bus from keeping and calling a view that has left the
        // window.
        EventBusManager.unRegister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }
}
