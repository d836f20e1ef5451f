// Stand-in for androidx.room:room-rxjava2's RxRoom, which no registry here serves: the generated DAOs'
// createFlowable, emitting the query's result at once and again whenever one of its tables changes.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

public class RxRoom {

    /**
     * inTransaction is ignored and no scheduler is set, so the query runs on the subscribing or
     * notifying thread; Room runs it on the database's executor.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        return Flowable.<Boolean>create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(true);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(true);
        }, BackpressureStrategy.LATEST).concatMapMaybe(changed -> Maybe.fromCallable(callable));
    }
}
