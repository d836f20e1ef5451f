/*
 * Entry screen that immediately forwards to MainActivity after applying the user's language. For
 * users whose sID is 0, it also reads the Play install referrer. A referrer that CodeMapper maps
 * to a non-zero code becomes the user's saved sID; otherwise the raw referrer string goes to
 * App.redeemReferral. If the local payment table is empty, a one-time OfferWorker is scheduled 12
 * hours ahead, after all previously queued work is cancelled.
 */
package workout.street.sportapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.street.workout.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import workout.street.sportapp.App;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.locale.LocaleHelper;
import workout.street.sportapp.util.CodeMapper;
import workout.street.sportapp.worker.OfferWorker;

public class RootActivity extends AppCompatActivity {


    /**
     * Created only in connectClient, so the listener below runs only when sID was 0 at startup.
     */
    private InstallReferrerClient installClient;
    private InstallReferrerStateListener responseListener = new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerServiceDisconnected() {
            // Reconnects with the same listener, so setup is tried again each time the service
            // drops.
            installClient.startConnection(responseListener);
        }

        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                try {

                    ReferrerDetails details = installClient.getInstallReferrer();
                    if (details != null) {

                        long t = System.currentTimeMillis();
                        // A result of 0 is treated as no mapping; any other code is stored as the
                        // user's sID.
                        int referrerCode = CodeMapper.getInstance().mapCode(details.getInstallReferrer());
                        if (referrerCode != 0) {
                            App.getUser().sID = referrerCode;
                            App.saveUser();
                            // The registration event is logged only for users who have not
                            // finished the tutorial.
                            if (App.getUser().sID != 0 && !App.getUser().isTutorialFinish()) {
                                EventLogger.logEvent("register_user_" + App.getUser().sID);
                            }
                            // the referrer is only shown before this cutoff (seconds since epoch)
                            if (t / 1000 < 1549065600) {
                                Toast.makeText(RootActivity.this, details.getInstallReferrer(), Toast.LENGTH_LONG).show();
                            }
                        } else if (App.getUser() != null && App.getUser().referral != null && App.getUser().referral.isEmpty() || App.getUser().referral == null) {
                            if (t / 1000 < 1549065600) {
                                Toast.makeText(RootActivity.this, details.getInstallReferrer(), Toast.LENGTH_LONG).show();
                            }
                            App.redeemReferral(details.getInstallReferrer());
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }
            // Runs after every setup result, OK or not, so the client serves a single lookup per
            // connection.
            installClient.endConnection();


        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root);


      // Uses the stored langCode when it is non-empty, otherwise the device's default language.
      LocaleHelper.setLocale(this,
              App.getUser().langCode != null && App.getUser().langCode.length() > 0 ? App.getUser().langCode : Locale.getDefault().getLanguage());

        openMainScreen();

        // This runs after openMainScreen has already started MainActivity and called finish, so
        // the referrer result arrives after navigation has begun.
        if (App.getUser().sID == 0) connectClient();


    }

    private void connectClient() {

        installClient = InstallReferrerClient.newBuilder(this).build();
        installClient.startConnection(responseListener);


    }

    private void openMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.fade_in_at_once, R.anim.fade_out_at_once);

        // getAll runs on this thread. A purchase stored by PromoActivity makes the table non-empty
        // and stops the offer from being scheduled again.
        if (App.getDatabase().paymentDao().getAll().size() == 0) {
            scheduleOfferWork();
        }
    }

    private void scheduleOfferWork() {

        // cancelAllWork removes every request queued with WorkManager, not only earlier offers, so
        // each launch without a purchase restarts the 12-hour delay.
        WorkManager.getInstance().cancelAllWork();
        OneTimeWorkRequest work =
                new OneTimeWorkRequest.Builder(OfferWorker.class)
                        .setInitialDelay(12, TimeUnit.HOURS)
                        .build();
        WorkManager.getInstance().enqueue(work);


    }


}
