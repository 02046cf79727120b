/*
 * Shows a debug log that polls NS's time-sync service once a second and appends each formatted
 * time and its current max offset to a scrolling text view. A single Handler runs the repeating
 * task. The start and stop buttons remove the task and, for start, post it again, while onDestroy
 * cancels it through the stored fields. A time-adjust listener on the service adds a marker line
 * to the same shared log string.
 */
package com.dallevex.mtpdemo.http;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSTimeSyncApi;

public class DebugSignalTimeSyncPage extends Activity {

    private TextView tvTime;
    private ScrollView svTime;
    private Button btnStop;
    private Button btnStart;
    /**
     * The polling task and the adjust listener both append to this text, and nothing ever shortens
     * it.
     */
    private String savedTime = "";
    private Handler timeHandler;
    private Runnable timeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_signal_time_sync_page);
        tvTime = (TextView) findViewById(R.id.debug_tv_time);
        svTime = (ScrollView) findViewById(R.id.debug_sv_time);
        btnStop = (Button) findViewById(R.id.debug_btn_stop_get_time);
        btnStart = (Button) findViewById(R.id.debug_btn_start_get_time);

        // This Handler is made in onCreate on the main thread, so the task runs there and may
        // update views.
        final Handler handler = new Handler();
        // Appends the synced time and its max offset once per second
        final Runnable getTimeTask = new Runnable() {
            @Override
            public void run() {
                String formattedTime = NS.get(NSTimeSyncApi.class).getFormattedTime(null);

                long currentMaxOffset = NS.get(NSTimeSyncApi.class).getCurrentMaxOffset();

                savedTime = savedTime + "时间:" + formattedTime + "误差:" + currentMaxOffset + "\n";
                tvTime.setText(savedTime);
                svTime.fullScroll(View.FOCUS_DOWN);

                // The task posts itself again, so it repeats about once a second until its
                // callbacks are removed.
                handler.postDelayed(this, 1000);
            }
        };

        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(getTimeTask);
            }
        });
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the task first stops repeated start taps from queuing a second loop
                // that would double the rate.
                handler.removeCallbacks(getTimeTask);
                handler.post(getTimeTask);
            }
        });
        handler.post(getTimeTask);
        timeHandler = handler;
        timeTask = getTimeTask;

        NS.get(NSTimeSyncApi.class).addTimeAdjustListener(new NSTimeSyncApi.TimeAdjustListener() {
            @Override
            public void onTime(long timeStamp) {
                // This only changes the string; the text view shows the marker on the next poll.
                savedTime = savedTime + "本地时间重新修正\n";
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (timeHandler != null) {
            timeHandler.removeCallbacks(timeTask);
        }
        super.onDestroy();
    }
}
