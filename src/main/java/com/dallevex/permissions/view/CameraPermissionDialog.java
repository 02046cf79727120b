/*
 * Shows a title-less dialog with the permission layout that closes when touched outside. The
 * no-title feature is requested in the constructor, which runs before onCreate calls
 * setContentView, as Android requires.
 */
package com.dallevex.permissions.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.dallevex.permissions.R;

public class CameraPermissionDialog extends Dialog {

    private static final String TAG = "CameraPermissionDialog";
    private Context mContext;

    public CameraPermissionDialog(Context context) {
        super(context);
        mContext = context;
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hyzs_dialog_permission);
    }
}
