/*
 * Listener for the events BaseActivity relays. Every method is an empty default, so an implementer
 * overrides only what it needs. onTouchEvent receives each event from dispatchTouchEvent before
 * views do and returns nothing, so it observes without consuming.
 */
package com.dallevex.magics.core.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

public interface BaseActivityCallback {
    default void onActivityResult(int requestCode, int resultCode, Intent data) {}
    default void onConfigurationChanged(Configuration newConfig) {}
    default void onCreate(Bundle savedInstanceState) {}
    default void onSaveInstanceState(Bundle outState) {}
    default void onDestroy() {}
    default void onNewIntent(Intent intent) {}
    default void onPause() {}

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    default void onResume() {}
    default void onStart() {}
    default void onStop() {}

    default void onTouchEvent(MotionEvent event) {}
    default void onWindowFocusChanged(boolean hasFocus) {}
}
