/*
 * Process-wide registry of activities held through weak references, so being listed does not keep
 * an activity alive. Entries are added and removed by reference object. closeCurrentActivity()
 * scans the whole list to finish the live and replay screens.
 */
package com.dallevex.magics.core.view;

import java.lang.ref.WeakReference;
import java.util.ListIterator;
import java.util.Stack;

public class BaseActivityStackManager {

    public static BaseActivityStackManager INSTANCE;
    private Stack<WeakReference<BaseActivity>> mActivityStack = new Stack<>();

    /**
     * Creates the instance on the first call; the inner check under the class lock stops two
     * threads that both saw null from each creating one.
     */
    public static BaseActivityStackManager getInstance() {
        if (INSTANCE == null) {
            synchronized (BaseActivityStackManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BaseActivityStackManager();
                }
            }
        }
        return INSTANCE;
    }

    public void addActivity(WeakReference<BaseActivity> activityWeakReference) {
        if (activityWeakReference != null) {
            // WeakReference does not override equals, so duplicate checks and removals match only
            // the same reference object, not the same activity; callers must reuse the instance
            // they added.
            if (!mActivityStack.contains(activityWeakReference)) {
                mActivityStack.add(activityWeakReference);
            }
        }
    }

    public void removeActivity(WeakReference<BaseActivity> activityWeakReference) {
        if (activityWeakReference != null) {
            mActivityStack.remove(activityWeakReference);
        }
    }

    public void closeCurrentActivity() {

        // Walks the whole stack, not just the top, and prunes cleared references along the way;
        // removal goes through the iterator so the loop stays valid.
        ListIterator<WeakReference<BaseActivity>> weakReferenceListIterator = mActivityStack.listIterator();

        while (weakReferenceListIterator.hasNext()) {
            WeakReference<BaseActivity> activityWeakReference = weakReferenceListIterator.next();
            BaseActivity activity = activityWeakReference.get();
            if(activity == null){
                weakReferenceListIterator.remove();
                continue;
            }
            // Matches exact class names, so subclasses of these two stay open; matched entries
            // leave the stack even when the activity is already finishing.
            if(activity.getClass().getName().equals("com.dallevex.magics.replay.ReplayActivity")
                    || activity.getClass().getName().equals("com.dallevex.magics.live.LiveActivity")){
                weakReferenceListIterator.remove();
                if(!activity.isFinishing()){
                    activity.finish();
                }
            }
        }

    }

}
