/*
 * Screen shown when the viewer is on a blacklist. Its only control is a back button that finishes
 * the hosting activity. The button is hidden in portrait and shown in any other orientation.
 */
package com.dallevex.magics.live.state;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.live.R;
import com.dallevex.live.R2;

public class LiveInBlackListView extends RelativeLayout {

    @BindView(R2.id.btn_back_to_list)
    Button mBtnBackToList;

    FragmentActivity mContext;

    public LiveInBlackListView(Context context) {
        this(context, null);
    }

    public LiveInBlackListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LiveInBlackListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast means this view can only be created with a FragmentActivity context.
        mContext = (FragmentActivity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_live_in_blacklist, this, true);
        setBackgroundColor(Color.parseColor("#383b45"));
        initView(view);
        initData();
    }

    private void initView(View view) {
        ButterKnife.bind(this);
        mBtnBackToList.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity leaves the whole room, not just this view.
                mContext.finish();
            }
        });

        // Orientation is read once at construction; a later rotation does not update visibility
        // unless the view is rebuilt.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBtnBackToList.setVisibility(GONE);
        } else {
            mBtnBackToList.setVisibility(VISIBLE);
        }
    }

    private void initData() {

    }
}
