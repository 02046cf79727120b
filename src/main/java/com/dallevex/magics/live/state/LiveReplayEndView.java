/*
 * Shows a fixed end-of-live notice over the cover image of a replay record. It reads the record
 * from the activity's ReplayRoomViewModel and loads the cover again each time the record info
 * changes.
 */
package com.dallevex.magics.live.state;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.duowan.Thor.GetLiveChannelRecordV2Rsp;
import com.dallevex.live.R;
import com.dallevex.live.R2;
import com.dallevex.magics.replay.ReplayRoomViewModel;

public class LiveReplayEndView extends RelativeLayout {
    ReplayRoomViewModel mReplayRoomViewModel;

    @BindView(R2.id.image_cover)
    ImageView mCoverView;

    @BindView(R2.id.textView)
    TextView mTextView;

    public LiveReplayEndView(Context context) {
        this(context, null);
    }

    public LiveReplayEndView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveReplayEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attach set to true makes this view the layout root, so ButterKnife can
        // find the bound views inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_live_overdue, this, true);
        ButterKnife.bind(this);
        // The notice text is set in code and replaces whatever text the layout defines.
        mTextView.setText("直播已结束");
        initData();
    }

    private void initData() {
        // Requires a FragmentActivity context; the view model is shared with other views of that
        // activity, so this view sees the same record they do.
        mReplayRoomViewModel = new ViewModelProvider((FragmentActivity) getContext())
                .get(ReplayRoomViewModel.class);
        mReplayRoomViewModel.getRecordInfo().observe((FragmentActivity) getContext(), new Observer<GetLiveChannelRecordV2Rsp>() {
            @Override
            public void onChanged(@Nullable GetLiveChannelRecordV2Rsp response) {
                // The URL is passed on as it is, with no placeholder or error image.
                Glide.with(mCoverView).load(response.sImageUrl).into(mCoverView);

            }
        });
    }

}
