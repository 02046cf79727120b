package com.duowan.live.common.framework;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen whose content is the layout that getLayoutId names.
 */
public abstract class BaseActivity extends Activity {

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }
}
