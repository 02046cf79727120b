// Stand-in for the QR code scanner (com.zxing.CaptureActivity, a camera screen of a scanner library that
// no registry serves here): a plain screen that says what it is; there is no camera to scan with.
package com.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("扫一扫（无摄像头）");
        setContentView(textView);
    }
}
