package com.brisaria.social.base;

import android.content.Intent;

/**
 * One platform's share and login; the host Activity hands its results on.
 */
public interface ISocialStrategy {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
