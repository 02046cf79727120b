/*
 * Keeps an ordered list of weak references to activities, oldest first and newest last, so the
 * last entry is treated as the top. add moves an already-present activity to the end. remove drops
 * it, along with entries whose activity was collected. The finish and clearTop methods call finish
 * on entries found through that order. Because references are weak, entries can hold null after
 * collection; the lookup methods return null for such entries and the loops skip them.
 */
package com.dallevex.magice.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.anotation.NoProguard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Activity栈管理
 */

public class ActivityStack {
    private List<WeakReference<Activity>> mActivity = new ArrayList();

    /**
     * 结束栈内存在的所有Activity
     */
    public void finishAllActivity() {
        // Finishes each still-alive activity that is not already finishing, then empties the list
        // whether or not any finish happened.
        for (WeakReference<Activity> a : mActivity) {
            Activity activity = a.get();
            if (null != activity) {
                if (!activity.isFinishing()) activity.finish();
            }
        }
        mActivity.clear();
    }

    /**
     * 获取位于最顶端（前台）的Activity Context
     */
    public Context getTopActivity() {
        // Returns null both for an empty list and when the top activity has already been
        // collected.
        if (this.mActivity.size() > 0)
            return (Context) this.mActivity.get(this.mActivity.size() - 1).get();
        else
            return null;
    }

    /**
     * 判断activity是否存在于stack
     *
     * @param className Activity类名
     */
    public boolean isContainsActivity(String className) {
        if (!TextUtils.isEmpty(className) && null != mActivity)
            for (WeakReference<Activity> wa : mActivity) {
                Activity a = wa.get();
                // Matching is a substring test on the activity's toString, so a partial class name
                // also matches.
                if (null != a && null != a.toString() && a.toString().contains(className))
                    return true;
            }
        return false;
    }

    /**
     * @param level 存活顺序
     *              level 为0时表示栈顶Activity
     */
    public Context getBelowActivity(int level) {
        if (level < 0) return null;
        try {
            // Level 0 is the last entry. A level past the bottom throws IndexOutOfBoundsException,
            // which is caught to return null. Example: with 3 entries, level 2 reads index 0 and
            // level 3 reads index -1.
            return (Context) this.mActivity.get(this.mActivity.size() - 1 - level).get();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 将指定的Activity对象压入当前的Activity栈
     */
    public void add(Activity activity) {
        if (null == activity) return;
        for (WeakReference<Activity> a : mActivity) {
            Activity temp = a.get();
            // Removing inside the for-each only works because the loop breaks right after; this
            // keeps a single entry per activity.
            if (null != temp && temp == activity) {//Activity 已存在
                mActivity.remove(a);
                break;
            }
        }
        mActivity.add(new WeakReference<>(activity));
    }

    public void remove(Activity activity) {
        if (null == activity) return;
        Iterator<WeakReference<Activity>> iterator = mActivity.iterator();
        while (iterator.hasNext()) {
            Activity temp = iterator.next().get();
            // Also prunes entries whose activity was already collected.
            if (null == temp || temp == activity) {
                iterator.remove();
            }
        }
    }

    public void clearTop(Matcher matcher, Activity clearTo) {
        if (null == matcher) return;
        boolean start = false;
        // Scans from the bottom; once clearTo is reached, it and every later activity the matcher
        // accepts is finished. If clearTo is absent, nothing is finished.
        for (int i = 0; i < mActivity.size(); ++i) {
            Activity temp = mActivity.get(i).get();
            if (null == temp) {
                continue;
            }
            if (temp == clearTo) {
                start = true;
            }
            if (start && matcher.isMatch(temp)) {
                temp.finish();
            }
        }
    }

    /**
     * 清理Top 到 指定的activity
     */
    public void clearTop(Activity clearTo) {
        // Walks down from the top, finishing each activity until clearTo is met; index 0 is never
        // visited, so the bottom entry is never finished here.
        for (int i = mActivity.size() - 1; i > 0; --i) {
            Activity temp = mActivity.get(i).get();
            if (null == temp) {
                continue;
            }
            if (temp == clearTo) {
                break;
            }
            temp.finish();
        }
    }

    /**
     * Returns the backing list itself, so changes by the caller alter the stack.
     */
    public List<WeakReference<Activity>> getActivityList() {
        return mActivity;
    }

    public abstract static class Matcher implements NoProguard {
        /**
         * @return 如果匹配, 则返回true
         */
        public abstract boolean isMatch(Activity activity);
    }
}
