/*
 * Overlay panel that lists the replay speeds vertically and hides itself once a speed is picked or
 * the panel is touched. It inflates its layout into itself, binds the list through ButterKnife and
 * uses a SpeedAdapter with overlay styling. Changes to its own visibility go to an optional
 * PanelVisibilityListener so the host can react to show and hide. updateSpeedList lets the host
 * redraw the highlight after the current speed changes elsewhere.
 */
package com.dallevex.magics.replay.speed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.live.R;
import com.dallevex.magics.base.PanelVisibilityListener;

public class PlaySpeedSelectView extends RelativeLayout {
    private static final String TAG = PlaySpeedSelectView.class.getName();
    @BindView(R.id.rv_speeds)
    RecyclerView mRvSpeeds;
    SpeedAdapter mSpeedAdapter;
    PanelVisibilityListener panelVisibilityListener;
    FragmentActivity mContext;

    public PlaySpeedSelectView(Context context) {
        this(context, null);
    }

    public PlaySpeedSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaySpeedSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast requires a FragmentActivity context; any other context throws
        // ClassCastException.
        mContext = (FragmentActivity) context;
        View v = LayoutInflater.from(context).inflate(R.layout.layout_multi_speed, this, true);
        setBackgroundResource(R.drawable.drawable_living_line);
        initView(v);
    }


    private void initView(View v) {
        // Must follow inflation so rv_speeds exists; it fills mRvSpeeds.
        ButterKnife.bind(this);
        mSpeedAdapter = new SpeedAdapter(new SpeedAdapter.OnSpeedSelectedCallBack() {
            @Override
            public void onSpeedSelected() {
                setVisibility(GONE);
            }
        }, false);
        mRvSpeeds.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvSpeeds.setAdapter(mSpeedAdapter);
        // Touches that reach the panel itself and that no row consumes hide it; returning true
        // consumes them.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setVisibility(GONE);
                return true;
            }
        });
    }

    public void updateSpeedList() {
        mSpeedAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires for ancestors; the id check limits reports to this panel,
        // and the flag comes from its own current visibility.
        if (changedView.getId() == getId()) {
            callbackPanelVisibilityChanged(getVisibility() == VISIBLE);
        }
    }

    private void callbackPanelVisibilityChanged(boolean isShow) {
        if (panelVisibilityListener != null) {
            panelVisibilityListener.onPanelVisibilityChanged(isShow, this);
        }
    }

    public void setPanelVisibilityListener(PanelVisibilityListener panelVisibilityListener) {
        this.panelVisibilityListener = panelVisibilityListener;
    }
}
