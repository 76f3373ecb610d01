// Small replacement of the cn.itsite.abase library for this app, written from the app's callers.
package cn.itsite.abase.common;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxManager {
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    /** Unsubscribes everything added so far; later adds still work. */
    public void clear() {
        mSubscriptions.clear();
    }
}
