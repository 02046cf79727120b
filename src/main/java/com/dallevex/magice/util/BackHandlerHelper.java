/*
 * Walks a fragment tree depth-first and stops at the first fragment that takes the back press.
 * Entry points exist for an activity, a fragment and a bare FragmentManager, and they all end in
 * the FragmentManager overload.
 */
package com.dallevex.magice.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Offers a back press to the visible fragments first, innermost first.
 */
public class BackHandlerHelper {

    public interface FragmentBackHandler {
        /** True when the fragment has used the back press. */
        boolean onBackPressed();
    }

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walks from the last fragment in the manager's list to the first, so the most recently
        // added fragment is asked first.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            // Only a visible fragment is asked, and its own children go before it. For example, if
            // visible A holds visible B and B returns true, A is never called; hidden fragments
            // and their whole subtrees are skipped.
            if (child.isVisible() && (handleBackPress(child)
                || child instanceof FragmentBackHandler && ((FragmentBackHandler) child).onBackPressed())) {
                return true;
            }
        }
        return false;
    }
}
