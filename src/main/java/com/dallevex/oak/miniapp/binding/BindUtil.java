/*
 * Static helpers that bind or unbind a view to a dependency property through one BindingManager
 * shared by the whole process. The overloads taking a DependencyProperty unwrap its entity and
 * delegate, so every binding goes through the same manager. Unbinding passes the same view and
 * entity pair to the manager's unbind.
 */
package com.dallevex.oak.miniapp.binding;

import com.dallevex.mtp.utils.bind.BindingManager;
import com.dallevex.mtp.utils.bind.DependencyProperty;
import com.dallevex.mtp.utils.bind.ViewBinder;

public class BindUtil {

    private static final BindingManager sBindingManager = new BindingManager();

    public static <V, Data> void binding(V view, DependencyProperty<Data> property, ViewBinder<V, Data> viewBinder) {
        binding(view, property.getEntity(), viewBinder);
    }

    public static <V, Data> void binding(V view, DependencyProperty.Entity<Data> entity, ViewBinder<V, Data> viewBinder) {
        sBindingManager.bind(view, entity, viewBinder);
    }

    public static void unbinding(Object view, DependencyProperty<?> property) {
        unbinding(view, property.getEntity());
    }

    public static void unbinding(Object view, DependencyProperty.Entity<?> entity) {
        sBindingManager.unbind(view, entity);
    }
}
