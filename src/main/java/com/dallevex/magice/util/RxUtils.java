/*
 * Collects RxJava 2 helpers: a single-thread scheduler for database work, retry functions for
 * retryWhen with a fixed or doubling delay, a do-nothing observer that logs errors, null- and
 * dispose-checked emit helpers, and a transformer that applies subscribeOn and observeOn to every
 * reactive type. Each retry factory call returns a new RetryWithDelay or RetryWithDelayEx, which
 * counts attempts in its own fields and resets them whenever apply() runs, that is, once per
 * subscription reaching retryWhen. ThreadTransformer falls back to the io scheduler upstream and
 * the Android main thread downstream for any scheduler not given.
 */
package com.dallevex.magice.util;

import com.dallevex.mtp.logwrapper.KLog;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class RxUtils {

    private static final String TAG = "RxUtils";

    /**
     * A single thread, so work scheduled on db() runs one task at a time in submission order.
     */
    static Executor sDbExecutor = Executors.newSingleThreadExecutor();
    static Scheduler sDbScheduler = Schedulers.from(sDbExecutor);

    public static Scheduler db() {
        return sDbScheduler;
    }

    /**
     * For retryWhen with a fixed delay; maxRetries is the total number of attempts, so maxRetries
     * 3 gives the first try plus at most 2 retries.
     */
    public static Function<Observable<? extends Throwable>, Observable<?>> retryWithDelay(final int maxRetries, final int retryDelayMillis) {
        return new RetryWithDelay(maxRetries, retryDelayMillis);
    }

    /**
     * The predicate returns true for errors that must not be retried.
     */
    public static Function<Observable<? extends Throwable>, Observable<?>> retryWithDelay(final int maxRetries, final int retryDelayMillis, Predicate<Throwable> predicate) {
        return new RetryWithDelay(maxRetries, retryDelayMillis, predicate);
    }

    /**
     * Like retryWithDelay, but each wait doubles the previous one, starting from retryDelayMillis.
     */
    public static Function<Observable<? extends Throwable>, Observable<?>> retryWithDelayEx(final int maxRetries, final int retryDelayMillis) {
        return new RetryWithDelayEx(maxRetries, retryDelayMillis);
    }

    public static Function<Observable<? extends Throwable>, Observable<?>> retryWithDelayEx(final int maxRetries, final int retryDelayMillis, Predicate<Throwable> predicate) {
        return new RetryWithDelayEx(maxRetries, retryDelayMillis, predicate);
    }

    /**
     * For fire-and-forget subscriptions: items and completion are ignored, and errors are logged
     * with KLog.warn rather than rethrown.
     */
    public static <T> Observer<T> emptyObserver() {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
            }

            @Override
            public void onError(Throwable e) {
                KLog.warn(TAG, e);
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Does nothing for a null or disposed emitter, so a late callback after the subscriber left
     * has no effect. With RxJava 2's create emitter, null data is turned into a
     * NullPointerException error, and the following onComplete is then ignored.
     */
    public static <T> void emitAndComplete(ObservableEmitter<T> emitter, T data) {
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onNext(data);
            emitter.onComplete();
        }
    }

    /**
     * The disposed check keeps the error from being routed to RxJavaPlugins' global handler as
     * undeliverable.
     */
    public static <T> void emitError(ObservableEmitter<T> emitter, Throwable error) {
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(error);
        }
    }

    public static void emitComplete(CompletableEmitter emitter) {
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onComplete();
        }
    }

    public static void emitError(CompletableEmitter emitter, Throwable error) {
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(error);
        }
    }

    /**
     * Null-tolerant, and calling it again on a disposed handle does nothing.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Use with compose(): subscribes on Schedulers.io() and observes on the Android main thread.
     */
    public static <T> ThreadTransformer<T> applySchedulers() {
        return new ThreadTransformer<>();
    }

    /**
     * Either argument may be null to fall back to that side's default.
     */
    public static <T> ThreadTransformer<T> applySchedulers(Scheduler subscribeOn, Scheduler observeOn) {
        return new ThreadTransformer<>(subscribeOn, observeOn);
    }

    /**
     * Implements all five transformer interfaces, so one instance can be passed to compose() on
     * Observable, Flowable, Single, Maybe or Completable.
     */
    public static class ThreadTransformer<T> implements
            ObservableTransformer<T, T>,
            FlowableTransformer<T, T>,
            SingleTransformer<T, T>,
            MaybeTransformer<T, T>,
            CompletableTransformer {

        private Scheduler mSubscribeOn;
        private Scheduler mObserverOn;

        ThreadTransformer() {

        }

        ThreadTransformer(Scheduler subscribeOn, Scheduler observeOn) {
            this.mSubscribeOn = subscribeOn;
            this.mObserverOn = observeOn;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> observable) {
            return observable.subscribeOn(mSubscribeOn == null ? Schedulers.io() : mSubscribeOn)
                    .observeOn(mObserverOn == null ? AndroidSchedulers.mainThread() : mObserverOn);
        }

        @Override
        public CompletableSource apply(Completable completable) {
            return completable.subscribeOn(mSubscribeOn == null ? Schedulers.io() : mSubscribeOn)
                    .observeOn(mObserverOn == null ? AndroidSchedulers.mainThread() : mObserverOn);

        }

        @Override
        public Publisher<T> apply(Flowable<T> flowable) {
            return flowable.subscribeOn(mSubscribeOn == null ? Schedulers.io() : mSubscribeOn)
                    .observeOn(mObserverOn == null ? AndroidSchedulers.mainThread() : mObserverOn);
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> maybe) {
            return maybe.subscribeOn(mSubscribeOn == null ? Schedulers.io() : mSubscribeOn)
                    .observeOn(mObserverOn == null ? AndroidSchedulers.mainThread() : mObserverOn);
        }

        @Override
        public SingleSource<T> apply(Single<T> single) {
            return single.subscribeOn(mSubscribeOn == null ? Schedulers.io() : mSubscribeOn)
                    .observeOn(mObserverOn == null ? AndroidSchedulers.mainThread() : mObserverOn);
        }
    }


    static class RetryWithDelay implements
            Function<Observable<? extends Throwable>, Observable<?>> {

        private final int maxRetries;
        private final int retryDelayMillis;
        /**
         * Failures seen since the last apply(), including the one that stops retrying.
         */
        private int retryCount;
        private Predicate<Throwable> predicate;

        RetryWithDelay(final int maxRetries, final int retryDelayMillis) {
            this.maxRetries = maxRetries;
            this.retryDelayMillis = retryDelayMillis;
            this.retryCount = 0;
        }

        RetryWithDelay(final int maxRetries, final int retryDelayMillis, Predicate<Throwable> predicate) {
            this(maxRetries, retryDelayMillis);
            this.predicate = predicate;
        }

        @Override
        public Observable<?> apply(final Observable<? extends Throwable> observable) {
            // Reset here so that resubscribing the same chain starts counting from zero again.
            retryCount = 0;
            return observable
                    .flatMap(new Function<Throwable, Observable<?>>() {
                        @SuppressWarnings({"Convert2MethodRef", "Anonymous2MethodRef"})
                        @Override
                        public Observable<?> apply(final Throwable throwable) {
                            // A predicate that returns true marks the error as not retryable; a
                            // predicate that throws is treated the same way, so the error goes
                            // downstream.
                            boolean shouldPassOn = false;
                            if (predicate != null) {
                                try {
                                    shouldPassOn = predicate.test(throwable);
                                } catch (Exception e) {
                                    shouldPassOn = true;
                                }
                            }

                            // The pre-increment counts the first failure as 1. Trace with
                            // maxRetries 3 and delay 500: failures 1 and 2 return a 500 ms timer
                            // whose emission makes retryWhen resubscribe; failure 3 gives 3 < 3
                            // false and passes the error on. maxRetries of 1 or less means no
                            // retry.
                            if (!shouldPassOn && ++retryCount < maxRetries) {
                                return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                            } else {
                                // Emitting an error from the handler ends retryWhen with this same
                                // throwable.
                                return Observable.error(throwable);
                            }
                        }
                    });
        }
    }


    static class RetryWithDelayEx implements
            Function<Observable<? extends Throwable>, Observable<?>> {

        private final int maxRetries;
        private final int initDelayMills;
        /**
         * Delay for the next retry; doubled each time a timer is scheduled.
         */
        private int nextDelayMills;
        private int retryCount;
        private Predicate<Throwable> predicate;

        RetryWithDelayEx(final int maxRetries, final int initDelayMills) {
            this.maxRetries = maxRetries;
            this.initDelayMills = initDelayMills;
            this.retryCount = 0;
        }

        RetryWithDelayEx(final int maxRetries, final int initDelayMills, Predicate<Throwable> predicate) {
            this(maxRetries, initDelayMills);
            this.predicate = predicate;
        }

        @Override
        public Observable<?> apply(final Observable<? extends Throwable> observable) {
            // Both fields reset per apply(), so each subscription starts again at the initial
            // delay.
            nextDelayMills = initDelayMills;
            retryCount = 0;

            return observable
                    .flatMap(new Function<Throwable, Observable<?>>() {
                        @SuppressWarnings({"Convert2MethodRef", "Anonymous2MethodRef"})
                        @Override
                        public Observable<?> apply(final Throwable throwable) {
                            boolean shouldPassOn = false;
                            if (predicate != null) {
                                try {
                                    shouldPassOn = predicate.test(throwable);
                                } catch (Exception e) {
                                    shouldPassOn = true;
                                }
                            }

                            // Trace with maxRetries 4 and init 100: failures 1, 2 and 3 wait 100,
                            // 200 and 400 ms, and failure 4 passes the error on.
                            if (!shouldPassOn && ++retryCount < maxRetries) {
                                Observable<Long> timer = Observable.timer(nextDelayMills, TimeUnit.MILLISECONDS);
                                // Doubled after the timer is built, so the current retry still
                                // uses the old value; this is int arithmetic and wraps past
                                // Integer.MAX_VALUE.
                                nextDelayMills = nextDelayMills * 2;
                                return timer;
                            } else {
                                return Observable.error(throwable);
                            }
                        }
                    });
        }
    }


}
