/*
 * Forwards an incoming link to the home activity. The link data and any extras are copied onto a
 * new CLEAR_TOP intent, with an empty bundle used when there are no extras. That intent is started
 * with no transition animation, and this activity finishes itself as soon as it is paused.
 */
package com.dallevex.magics.homepage.deeplink;

import android.content.Intent;
import android.os.Bundle;

import com.dallevex.magics.core.view.BaseActivity;
import com.dallevex.magics.homepage.home.MagicHomeActivity;

/**
 * 用于处理应用链接的Activity
 */
public class DeepLinkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bd = getIntent().getExtras();
        if(bd == null){
            bd = new Bundle();
        }

        Intent jumpIntent = new Intent(this, MagicHomeActivity.class);

        jumpIntent.setData(getIntent().getData());
        jumpIntent.putExtras(bd);
        jumpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(jumpIntent);
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
