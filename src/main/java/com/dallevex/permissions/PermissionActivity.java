package com.dallevex.permissions;

import android.app.Activity;
import android.os.Bundle;

/**
 * Asks the system for the permissions of one AndPermissions request, then finishes and hands the
 * answer back to it.
 */
public class PermissionActivity extends Activity {

    static final String KEY_PERMISSIONS = "key_permissions";
    static AndPermissions.Request sRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra(KEY_PERMISSIONS), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AndPermissions.Request request = sRequest;
        sRequest = null;
        finish();
        if (request != null) {
            request.dispatch();
        }
    }
}
