/*
 * Runs the onboarding pager. Fragments report profile edits, share requests and sign-in requests
 * back through the listener methods, and each edit is saved to the app user at once. Google
 * sign-in is started with request code 120 and returns through onActivityResult and
 * handleSignInTask; onSignedIn then stores the account and advances the pager. currentPage is set
 * only by the page listener and decides in onNext whether to move one page forward or, on index 2,
 * finish the tutorial and open the main screen. trialScreenMode 0 or 1 opens the trial screen
 * before the tutorial, and 2 or 3 opens it after.
 */
package workout.street.sportapp.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.street.workout.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.adapter.TutorialPagerAdapter;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.api.response.RegisterResponse;
import workout.street.sportapp.fragment.FirstTutorialFragment;
import workout.street.sportapp.fragment.SecondTutorialFragment;
import workout.street.sportapp.fragment.ZeroTutorialFragment;
import workout.street.sportapp.model.ReminderModel;
import workout.street.sportapp.storage.ReminderStorage;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.DeviceUtils;
import workout.street.sportapp.util.IndicatorController;
import workout.street.sportapp.util.PurchaseUtils;

public class TutorialActivity extends AppCompatActivity implements FirstTutorialFragment.FirstTutorialListener, SecondTutorialFragment.ShareListener, ZeroTutorialFragment.Callback {

    @BindView(R.id.viewPager)
    protected ViewPager viewPager;

    @BindView(R.id.tvNext)
    protected TextView tvNext;

    @BindView(R.id.llRoot)
    protected LinearLayout llRoot;

    /**
     * Index of the selected page, updated in onPageSelected. Both the button label and onNext
     * treat index 2 as the last page.
     */
    private int currentPage;
    private TutorialPagerAdapter adapter;
    /**
     * Built in setupGoogleSignIn, which onCreate reaches through initViews; onSignInRequested
     * needs it to be set.
     */
    private GoogleSignInClient signInClient;
    private IndicatorController indicatorController;
    private GoogleSignInOptions signInOptions;

    /**
     * A null account does nothing. Otherwise the profile is saved and the pager advances by one
     * page through onNext. onStart also calls this while the first page shows, so a cached account
     * skips the sign-in page.
     */
    private void onSignedIn(GoogleSignInAccount acct) {
        if (acct != null) {
            String personName = acct.getDisplayName();
            String uuid = acct.getId();
            String idHash = "1122334455667788";
            App.getUser().setUserId(uuid);
            App.getUser().setUserIdHash(idHash);
            App.getUser().setLoginGoogle(true);
            App.getUser().userName = personName;
            App.getUser().userEmail = acct.getEmail();
            App.getUser().save();

            // Registration is requested only when the stored server token is null or empty, or
            // equals the Google user id just saved.
            if ((App.getServerUser().getToken() == null)
                    || App.getServerUser().getToken().isEmpty()
                    || App.getUser().getUserId().equalsIgnoreCase(App.getServerUser().getToken())) {
                // enqueue runs the request asynchronously, so onNext below runs before any reply
                // arrives. A failed request is dropped without a retry.
                App.getApiService().getRegistration(uuid, idHash).enqueue(new Callback<RegisterResponse>() {
                    @Override
                    public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                        // User data is uploaded only when the reply has both a body and a result.
                        if (response.body() != null && response.body().getResult() != null) {
                            App.uploadUserData();
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterResponse> call, Throwable t) {

                    }
                });
            }
            onNext();
        }
    }

    private void handleSignInTask(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, so the event
            // below is logged only when an account comes back.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            onSignedIn(account);

            EventLogger.logEvent("tutorial_login_google_access");
        } catch (ApiException e) {
            Log.w("Tutor", "signInResult:failed code=" + e.getStatusCode());
            // Only DEVELOPER_ERROR is shown to the user. Every other failure is just logged.
            if (e.getStatusCode() == CommonStatusCodes.DEVELOPER_ERROR) {
                Toast.makeText(this, e.getStatusCode() + " " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void initViews() {
        setupGoogleSignIn();
        indicatorController = new IndicatorController(llRoot);
        setupViewPager();
    }

    private void setupGoogleSignIn() {
        // Asks for the email, a server auth code and an ID token for the given client id. The same
        // options build the client that creates the sign-in intent.
        signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .build();
        signInClient = GoogleSignIn.getClient(this, signInOptions);
    }

    private void setupViewPager() {
        adapter = new TutorialPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so tutorial fragments are
        // not destroyed when the user swipes away.
        viewPager.setOffscreenPageLimit(3);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                DeviceUtils.toggleKeyboard(TutorialActivity.this);
                currentPage = position;
                // Index 2 shows the start label, which matches the index at which onNext finishes
                // the tutorial.
                tvNext.setText((currentPage == 2) ? R.string.start : R.string.next);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes the fraction scrolled past position, so the indicator moves with the
                // finger. Halfway from page 0 to page 1 gives position 0 and offset 0.5.
                indicatorController.setIndicatorOffset(positionOffset, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onNameChanged(String name) {
        // Each profile callback writes its field and saves the user at once, so values entered on
        // earlier pages are stored even if the tutorial is never finished.
        App.getUser().userName = name;
        App.saveUser();
    }

    @Override
    public void onShare(List<String> promises) {

        StringBuilder builder = new StringBuilder();
        String marketLink = " https://play.google.com/store/apps/details?id=" + App.getContext().getPackageName();

        // An empty list shares the default text; otherwise a header line is followed by one line
        // per promise. For ["run", "stretch"] the text is the header, then "- run;" and "-
        // stretch;", each ending in a newline, then the store link, which starts with a space.
        if (promises.size() == 0) {
            builder.append(getResources().getString(R.string.promise_default));
            builder.append("\n");
        } else {
            builder.append(getResources().getString(R.string.promise));
            builder.append("\n");

            for (String promise : promises) {
                builder.append("- ").append(promise).append(";").append("\n");
            }
        }

        builder.append(marketLink);

        // The drawable is cast to BitmapDrawable, so the drawer image resource must be a bitmap.
        AppUtils.shareBitmap(this, ((BitmapDrawable) getResources().getDrawable(R.drawable.drawer_img)).getBitmap(),
                builder.toString(), null);

        EventLogger.logEvent("tutorial_share_promise");
    }

    @Override
    public void onSexSelected(int sex) {
        App.getUser().gender = sex;
        App.saveUser();
    }

    @Override
    public void onYearChanged(int year) {
        App.getUser().yearOfBirth = year;
        App.saveUser();
    }

    @Override
    public void onWeightChanged(int weight) {
        App.getUser().weightKg = weight;
        App.saveUser();
    }

    @Override
    public void onHeightChanged(int height) {
        App.getUser().height = height;
        App.saveUser();
    }

    @Override
    public void onSignInRequested() {
        // Request code 120 must match the check in onActivityResult, the only place where the
        // result is read.
        startActivityForResult(signInClient.getSignInIntent(), 120);
        EventLogger.logEvent("tutorial_login_google");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 120) {
            // A cancelled or failed flow still reaches handleSignInTask, where the task fails and
            // the error is logged.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInTask(task);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);

        EventLogger.logEvent("tutorial_opened");

        // Modes 0 and 1 show the trial screen on opening; modes 2 and 3 show it after the
        // tutorial, in onNext.
        if (App.getUser().trialScreenMode == 0 || App.getUser().trialScreenMode == 1) {
            PurchaseUtils.openTrialScreen(this);
        }

        initViews();
    }

    @OnClick(R.id.tvNext)
    protected void onNext() {
        // On index 2 the tutorial ends; on any other page the pager just moves forward.
        if (currentPage == 2 && currentPage > 0) {
            // The finish flag is saved before the main screen starts, and a default reminder and a
            // weekend reminder are stored along with it.
            App.getUser().setTutorialFinish(true);
            App.getUser().save();

            ReminderModel model = ReminderModel.createDefault();
            ReminderModel weekendModel = ReminderModel.createWeekend();

            ReminderStorage.saveReminder(model);
            ReminderStorage.saveReminder(weekendModel);

            App.uploadUserData();

            EventLogger.logEvent("tutorial_finished");

            // The main screen starts first and the trial screen, if any, after it. finish then
            // removes the tutorial so Back does not return to it.
            startActivity(new Intent(this, MainActivity.class));

            if (App.getUser().trialScreenMode == 2 || App.getUser().trialScreenMode == 3) {
                PurchaseUtils.openTrialScreen(this);
            }

            finish();
            overridePendingTransition(R.anim.fade_in_at_once, R.anim.fade_out_at_once);
        } else {
            // setCurrentItem fires onPageSelected, which updates currentPage and the button label.
            viewPager.setCurrentItem(currentPage + 1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // Limited to the first page, so returning to the activity later does not push the pager
        // forward again.
        if (account != null && currentPage == 0) {
            onSignedIn(account);
        }
    }
}
