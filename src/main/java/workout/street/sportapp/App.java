/*
 * Application class that holds process-wide singletons: lazily created user profiles, the Room
 * database, the HTTP proxy cache and the Retrofit API client, plus the greenDAO session, reminder
 * provider, context and main-thread handler set during startup. onCreate installs a crash handler
 * and stores the context and Handler before it runs initApp, because the API client posts its
 * callbacks through that Handler and most helpers read the stored context. The network helpers
 * enqueue calls with the locally stored user id and hash, mostly ignore successful replies and
 * show a toast on failure.
 */
package workout.street.sportapp;

import alarm.er.guess.alarmer.Alarm;
import alarm.er.guess.alarmer.AlarmListener;
import alarm.er.guess.alarmer.AlarmScheduler;
import alarm.er.guess.alarmer.ReminderProvider;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import com.danikula.videocache.HttpProxyCacheServer;
import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.greendao.database.Database;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.CustomizedExceptionHandler;

import workout.street.sportapp.api.WorkoutApi;
import workout.street.sportapp.api.request.PurchaseRequest;
import workout.street.sportapp.api.request.UserRequest;
import workout.street.sportapp.api.response.CheckResponse;
import workout.street.sportapp.api.response.DataResponse;
import workout.street.sportapp.api.response.PaymentItem;
import workout.street.sportapp.ad.init.AdInitializer;
import workout.street.sportapp.control.WorkExecutor;
import workout.street.sportapp.database.AppDatabase;
import workout.street.sportapp.database.entity.PurchaseRecord;
import workout.street.sportapp.model.DaoMaster;
import workout.street.sportapp.model.DaoSession;
import workout.street.sportapp.model.ReminderModel;
import workout.street.sportapp.model.User;
import workout.street.sportapp.model.server.ServerUser;
import workout.street.sportapp.service.ReminderNotifier;
import workout.street.sportapp.storage.ReminderStorage;
import workout.street.sportapp.training.WorkoutDataLoader;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.DbOpenHelper;
import workout.street.sportapp.util.DeviceUtils;

public class App extends MultiDexApplication {

    private static HttpProxyCacheServer proxyCacheServer;
    private static DaoSession daoSession;
    private static AppDatabase database;
    private static WorkoutApi apiService;
    private static ReminderProvider reminderProvider;
    private static Context context;
    private static Handler handler;
    /**
     * Lazily loaded by getUser; syncUserFromServer and saveUser write through this same instance.
     */
    private static User user;
    private static ServerUser serverUser;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Sends the referral code to the server for a check. When the server reports success with a
     * positive referral count, the local user records the count and the code, and uploadUserData
     * pushes the profile.
     */
    public static void redeemReferral(final String referral) {

        // Play Store install referrers are not referral codes
        if (referral.contains("utm_source=google-play")) return;
        final Call<CheckResponse> call = App.getApiService().checkReferral(App.getUser().getUserId(), App.getUser().getUserIdHash(), referral);
        // The welcome message is shown before the server answers.
        Toast.makeText(App.context, App.getContext().getString(R.string.welcome_friend) + " " + referral, Toast.LENGTH_SHORT).show();
        call.enqueue(new Callback<CheckResponse>() {

            @Override
            public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {
                // A null body, an unsuccessful reply or a count of 0 leaves the user unchanged,
                // and a failed call changes nothing either.
                if (response.body() != null && response.body().isSuccess()) {
                    int refCount = response.body().getRefCount();
                    if (refCount > 0) {
                        getUser().refCount = refCount;
                        getUser().referral = referral;
                        uploadUserData();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Enqueues the purchase report for the current user. The response is not inspected, and only a
     * transport failure is surfaced, as a toast.
     */
    public static void postAction(PurchaseRequest request) {
        Call<Object> call = App.getApiService().submitPurchase(App.getUser().getUserId(), App.getUser().getUserIdHash(), request);
        Log.d("d", "d");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                String message = App.getContext().getResources().getString(R.string.error_internet);
                Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Created and loaded on the first call; every later call returns the same instance for the
     * life of the process.
     */
    public static User getUser() {
        if (user == null) {
            user = new User();
            user.load();
        }
        return user;
    }

    /**
     * Same load-once pattern as getUser, applied to the server-side copy of the profile.
     */
    public static ServerUser getServerUser() {
        if (serverUser == null) {
            serverUser = new ServerUser();
            serverUser.load();
        }
        return serverUser;
    }


    /**
     * The proxy is built on first use with the application context, so onCreate must have stored
     * that context.
     */
    public static HttpProxyCacheServer getProxyCacheServer() {
        if (proxyCacheServer == null) {
            proxyCacheServer = new HttpProxyCacheServer(App.getContext());
        }
        return proxyCacheServer;
    }

    /**
     * Copies the server copy's profile, referral and subscription fields, plus its token and hash,
     * into the local user and then saves it. It writes to the user field directly, so getUser must
     * already have loaded it.
     */
    public static void syncUserFromServer() {
        // a missing id on the server falls back to 1
        user.mID = getServerUser().getMld() == 0 ? 1 : getServerUser().getMld();
        user.sID = getServerUser().getSld();
        user.userName = getServerUser().getName();
        user.yearOfBirth = getServerUser().getYearOfBirth();
        user.height = getServerUser().getHeight();
        user.weightKg = getServerUser().getWeight();
        user.gender = getServerUser().getGender();
        user.referral = getServerUser().getReferral();
        user.refCode = getServerUser().getRefCode();
        user.refCount = getServerUser().getRefCount();
        user.expirePro = getServerUser().getExpirePro();
        user.setUserId(getServerUser().getToken());
        user.setUserIdHash(getServerUser().getHash());
        user.save();
    }

    /**
     * Saves the local user and calls update on the server copy. It then sends the server copy's
     * fields, not the local user's, together with its purchase records mapped to PaymentItem
     * entries. A reply is ignored, and only a failure is shown.
     */
    public static void uploadUserData() {
        getUser().save();
        getServerUser().update();
        List<PaymentItem> list = new ArrayList<>();

        for (PurchaseRecord record : getServerUser().getPaymentList()) {
            list.add(new PaymentItem(record.getProductId(), record.getOrderId(), record.getPurchaseTime(), record.getPrice()));
        }

        UserRequest request = new UserRequest(getServerUser().getGender(), getServerUser().getMld(), getServerUser().getName(), getServerUser().getWeight(), getServerUser().getSld(), getServerUser().getHeight(), getServerUser().getYearOfBirth(), list, getServerUser().getExpirePro(), getServerUser().getRefCount(), getServerUser().getRefCode(), getServerUser().getReferral());
        Call<Object> call = App.getApiService().updateUser(App.getUser().getUserId(), App.getUser().getUserIdHash(), request);
        Log.d("d", "d");

        call.enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

                String message = App.getContext().getResources().getString(R.string.error_internet);
                Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Goes through getUser, so a profile is loaded before saving even if none was requested yet.
     */
    public static void saveUser() {
        user = getUser();
        user.save();
    }


    /**
     * The Room database is built once. If no migration path matches, Room drops and recreates it,
     * and queries may run on the main thread, which fetchServerProfile's callback relies on.
     */
    public static AppDatabase getDatabase() {
        if (database == null) {
            database = Room.databaseBuilder(App.getContext(), AppDatabase.class, "SportDB")
                    .addMigrations(AppDatabase.MIGRATION_4_5)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return database;
    }

    public static WorkoutApi getApiService() {
        if (apiService == null) {
            // The connect, read and write timeouts are each 5 seconds, and the workout.api.url
            // system property can override the default base URL.
            OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(5L, TimeUnit.SECONDS).readTimeout(5L, TimeUnit.SECONDS).writeTimeout(5L, TimeUnit.SECONDS).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("workout.api.url", "https://api.sample-service.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    // callbacks on the main thread, as Retrofit does by itself on Android
                    .callbackExecutor(handler::post)
                    .client(client)
                    .build();
            apiService = retrofit.create(WorkoutApi.class);
        }
        return apiService;
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Null until initReminders runs during startup.
     */
    public static ReminderProvider getReminderProvider() {
        return reminderProvider;
    }

    private void initAnalytics() {
    }

    private void initNotifications() {
    }

    /**
     * Sets the install time on first launch and fills a missing user id and hash from the device.
     * It saves before any network call runs, because fetchServerProfile sends that id and hash.
     */
    private void initApp() {
        if (getUser().installTime == 0L) {
            getUser().installTime = System.currentTimeMillis();
        }
        if (getUser().getUserId().isEmpty()) {
            getUser().setUserId(AppUtils.getAndroidId());
        }
        if (getUser().getUserIdHash().isEmpty()) {
            getUser().setUserIdHash(AppUtils.getAndroidIdHash());
        }
        getUser().save();
        DeviceUtils.init(App.context);
        WorkExecutor.getInstance();
        initDatabase();
        initReminders();
        fetchServerProfile();
        AdInitializer.init(App.getContext());
    }

    /**
     * Requests the user's purchase data. The blocking read of the running records in the callback
     * runs on the main thread, because getApiService posts callbacks through the Handler and Room
     * allows queries there.
     */
    private static void fetchServerProfile() {
        Call<DataResponse> call = App.getApiService().getPurchaseData(App.getUser().getUserId(), App.getUser().getUserIdHash());
        Log.d("d", "d");
        call.enqueue(new Callback<DataResponse>() {

            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                DataResponse resp = response.body();
                // the server value is only taken while nothing is stored locally
                if (resp != null && resp.isSuccess() && App.getDatabase().runningDao().getAll().blockingFirst().size() == 0) {
                    // Only the in-memory user is changed here; nothing is saved.
                    App.getUser().mID = resp.getData().getModelId();
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {

                String message = App.getContext().getResources().getString(R.string.error_internet);
                Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The provider reads ReminderStorage on each getAlarms call rather than once, and each alarm
     * the scheduler fires shows the time-for-sports notification.
     */
    private static void initReminders() {
        reminderProvider = new ReminderProvider() {

            @Override
            public List<Alarm> getAlarms() {
                List<ReminderModel> list = ReminderStorage.getReminders();
                List<Alarm> alarms = new ArrayList<>();
                // ReminderModel entries are added to the list directly, so each one is usable as
                // an Alarm.
                alarms.addAll(list);
                return alarms;
            }
        };
        AlarmScheduler.schedule(App.getContext(), new AlarmListener() {

            @Override
            public void onAlarm() {
                ReminderNotifier.show(App.getContext(), App.getContext().getString(R.string.time_for_sports));
            }
        }, reminderProvider);
    }


    /**
     * Opens the greenDAO database sport-app-db, which is separate from the Room database SportDB,
     * and keeps one session for getDaoSession.
     */
    private static void initDatabase() {
        DbOpenHelper dbHelper = new DbOpenHelper(App.context, "sport-app-db");
        Database db = dbHelper.getWritableDb();
        DaoMaster master = new DaoMaster(db);
        daoSession = master.newSession();
    }

    private void initCrashReporting() {
    }

    @Override public void onCreate() {
        // Installed before anything else, so exceptions thrown during the rest of startup reach
        // it.
        Thread.setDefaultUncaughtExceptionHandler(new CustomizedExceptionHandler("/storage/emulated/0/"));
        super.onCreate();
        context = getApplicationContext();
        // The Handler is created on the main thread during onCreate, and getApiService uses it to
        // deliver Retrofit callbacks.
        handler = new Handler();
        initAnalytics();
        initNotifications();
        initApp();
        initCrashReporting();

        // The workout data loader starts only after all of initApp's setup has run.
        new WorkoutDataLoader().start();
    }

}
