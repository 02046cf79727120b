package com.dallevex.mtp.utils.bind;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value that others can watch: set() tells every bound observer when the value changes; reset()
 * returns it to the value it was made with.
 */
public class DependencyProperty<T> {

    public interface Observer<T> {
        void onPropChange(T t);
    }

    /** The value and its observers, shared by whoever binds to the property. */
    public static class Entity<T> {
        private volatile T mValue;
        private final CopyOnWriteArrayList<Observer<T>> mObservers = new CopyOnWriteArrayList<>();

        Entity(T value) {
            mValue = value;
        }

        public T get() {
            return mValue;
        }

        void set(T value) {
            T old = mValue;
            mValue = value;
            if (old == null ? value != null : !old.equals(value)) {
                for (Observer<T> observer : mObservers) {
                    observer.onPropChange(value);
                }
            }
        }

        public void bind(Observer<T> observer) {
            mObservers.addIfAbsent(observer);
        }

        public void unbind(Observer<T> observer) {
            mObservers.remove(observer);
        }
    }

    private final T mDefault;
    private final Entity<T> mEntity;

    public DependencyProperty() {
        this(null);
    }

    public DependencyProperty(T value) {
        mDefault = value;
        mEntity = new Entity<>(value);
    }

    public T get() {
        return mEntity.get();
    }

    public void set(T value) {
        mEntity.set(value);
    }

    public void reset() {
        mEntity.set(mDefault);
    }

    public Entity<T> getEntity() {
        return mEntity;
    }

    public void bind(Observer<T> observer) {
        mEntity.bind(observer);
    }

    public void unbind(Observer<T> observer) {
        mEntity.unbind(observer);
    }
}
