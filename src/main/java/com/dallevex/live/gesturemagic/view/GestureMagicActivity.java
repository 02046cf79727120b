/*
 * Hosts the gesture magic panel in an activity of its own. The activity shows the dialog fragment
 * as soon as it is created and finishes itself shortly after the panel reports that it was
 * dismissed.
 */
package com.dallevex.live.gesturemagic.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.auk.ArkValue;
import com.dallevex.live.gesture.api.IGestureDismissListener;
import com.dallevex.live.sub.gesturemagic.R;

public class GestureMagicActivity extends FragmentActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.hyzs_activity_gesture_magic);
    GestureMagicFragment fragment = new GestureMagicFragment();
    fragment.show(getSupportFragmentManager(), GestureMagicFragment.TAG);
    // The panel calls this listener from its onDestroyView, so the activity closes whenever the
    // dialog's view is torn down.
    fragment.setDismissListener(new IGestureDismissListener() {
      @Override
      public void onDismiss() {
        finishDelay();
      }
    });


  }

  @Override
  protected void onPause() {
    // Passing zero for both animations turns off the transition animation while the activity is
    // leaving the foreground.
    overridePendingTransition(0, 0);
    super.onPause();
  }

  private void finishDelay() {
    // Finishing waits 300 ms after the dismiss callback instead of happening at once.
    ArkValue.gMainHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        finish();
      }
    }, 300);
  }
}
