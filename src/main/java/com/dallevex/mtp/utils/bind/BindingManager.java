/*
 * Keeps, for each view, a map from each bound entity to the observer registered on it, so unbind
 * can hand that same observer back. Views stay referenced here until their last entity is unbound.
 * All map changes happen under the manager's lock, and every binder call goes through onMain.
 */
package com.dallevex.mtp.utils.bind;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins views to property entities: on bind the binder gets the current value, then each new one,
 * on the main thread, until unbind with the same view and entity.
 */
public class BindingManager {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<Object, Map<DependencyProperty.Entity<?>, DependencyProperty.Observer<?>>> mBindings = new HashMap<>();

    public synchronized <V, Data> void bind(final V view, DependencyProperty.Entity<Data> entity, final ViewBinder<V, Data> binder) {
        // Rebinding the same view and entity first drops the old observer, so one change never
        // reaches the view twice from one entity.
        unbind(view, entity);
        DependencyProperty.Observer<Data> observer = data -> onMain(() -> binder.bindView(view, data));
        Map<DependencyProperty.Entity<?>, DependencyProperty.Observer<?>> ofView = mBindings.get(view);
        if (ofView == null) {
            ofView = new HashMap<>();
            mBindings.put(view, ofView);
        }
        ofView.put(entity, observer);
        entity.bind(observer);
        // The current value is read after the observer is registered, so a change made meanwhile
        // is not lost; the binder may then get the same value twice.
        final Data current = entity.get();
        onMain(() -> binder.bindView(view, current));
    }

    @SuppressWarnings("unchecked")
    public synchronized <Data> void unbind(Object view, DependencyProperty.Entity<Data> entity) {
        Map<DependencyProperty.Entity<?>, DependencyProperty.Observer<?>> ofView = mBindings.get(view);
        if (ofView == null) {
            return;
        }
        DependencyProperty.Observer<Data> observer = (DependencyProperty.Observer<Data>) ofView.remove(entity);
        if (observer != null) {
            entity.unbind(observer);
        }
        if (ofView.isEmpty()) {
            mBindings.remove(view);
        }
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mMainHandler.post(r);
        }
    }
}
