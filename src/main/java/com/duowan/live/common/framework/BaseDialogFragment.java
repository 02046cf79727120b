package com.duowan.live.common.framework;

import android.app.DialogFragment;
import android.view.View;

/**
 * Base of the live module's dialogs (platform fragments): views are looked up in the fragment's
 * own view.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Null before the view is created.
     */
    public View findViewById(int id) {
        View view = getView();
        return view != null ? view.findViewById(id) : null;
    }
}
