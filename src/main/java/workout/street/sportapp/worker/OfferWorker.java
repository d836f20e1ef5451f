/*
 * WorkManager worker that posts an offer check to the app's handler and reports success at once,
 * without waiting for the check to run. The check shows the offer notification only when the
 * payment table is empty and install time is more than two days in the past.
 */
package workout.street.sportapp.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import workout.street.sportapp.App;
import workout.street.sportapp.service.OfferNotifier;

public class OfferWorker extends Worker {

    public OfferWorker(Context context, WorkerParameters workerParams){
        super(context, workerParams);
    }

    // Shows the offer once no records exist and two days have passed since install
    private static void showOfferIfDue() {
        // 2 * 24 * 60 * 60 * 1000 is 172,800,000 ms, which fits in int; installTime is compared
        // against System.currentTimeMillis() as epoch milliseconds.
        if (App.getDatabase().paymentDao().getAll().size() == 0 && App.getUser().installTime + 2 * 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
            OfferNotifier.show(App.getContext());
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        App.getHandler().post(OfferWorker::showOfferIfDue);
        return ListenableWorker.Result.success();
    }
}
