package org.a;

/** The link between a stream and its Subscriber: ask for more items, or stop. */
public interface Subscription {
    void request(long n);

    void cancel();
}
