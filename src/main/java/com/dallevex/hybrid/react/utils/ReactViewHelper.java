package com.dallevex.hybrid.react.utils;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public final class ReactViewHelper {
    /** Removes the pre-draw listeners it holds when the view goes away. */
    public static class OnPreDrawListenerCleanup {
        private final List<Runnable> mRemovals = new ArrayList<>();

        void add(Runnable removal) {
            mRemovals.add(removal);
        }

        public void clean() {
            for (Runnable removal : mRemovals) {
                removal.run();
            }
            mRemovals.clear();
        }
    }

    /** Runs the task once the view has its size: now if it is laid out, else before its next draw. */
    public static void measureView(OnPreDrawListenerCleanup cleanup, final View view, final Runnable task) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            task.run();
            return;
        }
        final ViewTreeObserver observer = view.getViewTreeObserver();
        final ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                task.run();
                return true;
            }
        };
        observer.addOnPreDrawListener(listener);
        cleanup.add(new Runnable() {
            @Override
            public void run() {
                view.getViewTreeObserver().removeOnPreDrawListener(listener);
            }
        });
    }
}
