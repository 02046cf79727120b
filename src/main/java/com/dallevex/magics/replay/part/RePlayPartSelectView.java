/*
 * Overlay panel that lists replay segments in a vertical RecyclerView. Touches that reach the
 * panel itself, rather than being taken by a row, hide it. The list shows nothing until a
 * ReplayPartAdapter is supplied through setReplayPartAdapter. After that, the caller can move the
 * list to a given row with smoothScrollToPosition. The constructor requires a FragmentActivity as
 * its context.
 */
package com.dallevex.magics.replay.part;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.live.R;

public class RePlayPartSelectView extends RelativeLayout {
    private static final String TAG = RePlayPartSelectView.class.getName();

    @BindView(R.id.rv_parts)
    RecyclerView mRvParts;

    FragmentActivity mContext;

    ReplayPartAdapter mReplayPartAdapter;

    public RePlayPartSelectView(Context context) {
        this(context, null);
    }

    public RePlayPartSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RePlayPartSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast throws ClassCastException if the view is created with any context that is not a
        // FragmentActivity.
        mContext = (FragmentActivity) context;
        // With attachToRoot set to true, the inflated children go directly under this layout, so
        // the ButterKnife binding can find rv_parts.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_multi_part, this, true);
        setBackgroundResource(R.drawable.drawable_living_line);
        initView(view);
    }

    private void initView(View view) {
        // Binding has to run after inflation; it fills mRvParts, which setReplayPartAdapter and
        // smoothScrollToPosition both use.
        ButterKnife.bind(this);

        setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch event, ACTION_DOWN included, hides the panel, and returning true
                // consumes the event.
                setVisibility(GONE);
                return true;
            }
        });
    }

    public void setReplayPartAdapter(ReplayPartAdapter adapter){
        mReplayPartAdapter = adapter;
        // Each call installs a new vertical, non-reversed LinearLayoutManager, replacing any
        // earlier one together with the adapter.
        mRvParts.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvParts.setAdapter(mReplayPartAdapter);
    }

    public void smoothScrollToPosition(int position) {
        // This only has effect after setReplayPartAdapter has installed a layout manager.
        mRvParts.smoothScrollToPosition(position);
    }

}
