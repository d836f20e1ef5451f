/*
 * Declares the callbacks through which a subscriber is handed its subscription, its items and its
 * termination signals.
 */
package org.reactivestreams;

abstract public interface Subscriber<T> {
public abstract void onSubscribe(Subscription subscription);

public abstract void onNext(T item);

public abstract void onError(Throwable throwable);

public abstract void onComplete();
}
