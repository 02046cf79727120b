/*
 * Callback interface whose one method receives the affected Toast.
 */
package com.dallevex.permissions.view;

import android.widget.Toast;

public interface BadTokenListener {
    public void onBadTokenCaught(Toast toast);
}
