/*
 * Shows past runs from the database with totals for count, kcal and minutes, and launches
 * RunningActivity from the start button. The query runs on the io scheduler, and its result
 * reaches showTrainings on the main thread, which rebuilds the adapter and totals. Without promo,
 * only the last five rows are shown and counted. The subscription is held in disposables and
 * cleared in onDestroy.
 */
package workout.street.sportapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import workout.street.sportapp.App;
import workout.street.sportapp.ad.AdManager;
import workout.street.sportapp.adapter.RunningListAdapter;
import workout.street.sportapp.analytics.EventLogger;
import workout.street.sportapp.database.entity.Running;
import workout.street.sportapp.util.PurchaseUtils;

public class RunningListActivity extends AppCompatActivity {

    @BindView(R.id.ivBack)
    protected ImageView ivBack;
    @BindView(R.id.rvRunning)
    protected RecyclerView rvRunning;
    @BindView(R.id.tvTrainings)
    protected TextView tvTrainings;
    @BindView(R.id.tvKcal)
    protected TextView tvKcal;
    @BindView(R.id.tvMinutes)
    protected TextView tvMinutes;
    @BindView(R.id.tvDescription)
    protected TextView tvDescription;

    private RunningListAdapter adapter;
    private CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdManager.getInstance().show(this);
        setContentView(R.layout.activity_running_list);
        ButterKnife.bind(this);
        disposables = new CompositeDisposable();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The description text is hidden when promo is enabled.
        if (PurchaseUtils.isPromoEnabled()) tvDescription.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvRunning.getContext(), RecyclerView.VERTICAL, false);
        rvRunning.setLayoutManager(linearLayoutManager);
        loadTrainings();
    }

    private void loadTrainings() {
        disposables.add(App.getDatabase().runningDao().getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(runningList -> showTrainings(runningList)));
    }

    private void showTrainings(List<Running> runningList) {
        // Keeps the last five rows; for example, with 8 rows subList(3, 8) keeps rows 3 to 7. The
        // totals below are computed over this trimmed list.
        if (!PurchaseUtils.isPromoEnabled() && runningList.size() > 5) {
            runningList = runningList.subList(runningList.size() - 5, runningList.size());
        }

        // Each delivered list gets a fresh adapter instead of updating the old one.
        adapter = new RunningListAdapter(runningList);
        rvRunning.setAdapter(adapter);

        tvTrainings.setText(runningList.size()+"");

        int kcal = 0;
        int minutes = 0;
        for (Running running: runningList) {
            kcal += running.getKcal();
            // Durations are summed in seconds and shown as minutes with one decimal: 600 s and 930
            // s make 1530 s, shown as 25.5.
            minutes += running.getDuration();
        }

        tvKcal.setText(kcal+"");
        tvMinutes.setText(String.format("%.1f", minutes * 1.0F / 60));
    }

    @OnClick(R.id.ivBack)
    protected void onBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.buttonStart)
    protected void onStartClicked() {
        // The interstitial is shown only when this check passes. The running screen starts right
        // after without waiting for the ad to close, and the callbacks only log events.
        if (App.getUser().isFuckingMiser()) {
            AdManager.getInstanceWithListener(new AdManager.AdListener() {
                @Override
                public void onAdLoaded() {
                    EventLogger.logEvent("inter_manager_run_impr_admob");
                }

                @Override
                public void onAdClosed() {
                    EventLogger.logEvent("inter_manager_run_impr_facebook");
                }
            }).showAd(this);
        }

        startActivity(new Intent(this, RunningActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
