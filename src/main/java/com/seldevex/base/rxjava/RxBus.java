/*
 * Holds one process-wide bus. post pushes an object into a PublishSubject, and toObservable hands
 * out that same subject, so each subscriber sees only objects posted after it subscribed.
 */
package com.seldevex.base.rxjava;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: every posted object goes to the current subscribers.
 */
public final class RxBus {

    private static volatile RxBus instance;

    /**
     * toSerialized lets post be called from several threads at once while keeping delivery one at
     * a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    /**
     * The null check outside the lock keeps later calls lock-free, and volatile makes a fully
     * built instance visible to other threads.
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
