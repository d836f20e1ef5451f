/*
 * Shows a statistics list for the host MainActivity. When the view is created, training history is
 * loaded through WorkExecutor and sorted newest first. The adapter then gets four fixed header
 * rows followed by one row per history entry. Only after those rows are set does the fragment
 * subscribe to the weight database query, whose records reach the adapter once more than two
 * exist. That subscription lives in a CompositeDisposable created in onCreateView and cleared in
 * onDestroyView.
 */
package workout.street.sportapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.adapter.StatisticsAdapter;
import workout.street.sportapp.control.WorkExecutor;
import workout.street.sportapp.database.entity.WorkoutLog;
import workout.street.sportapp.model.TrainingHistoryItem;
import workout.street.sportapp.storage.TrainingHistoryStorage;
import workout.street.sportapp.util.AppUtils;
import workout.street.sportapp.util.PurchaseUtils;
import workout.street.sportapp.views.AppRecyclerView;

public class StatisticsFragment extends ContainerFragment {
	public static StatisticsFragment newInstance() {
		return new StatisticsFragment();
	}

	@BindView(R.id.rvItems)
	protected AppRecyclerView rvItems;
	@BindView(R.id.flAdLayout)
	protected FrameLayout flAdLayout;
	@BindView(R.id.flLoading)
	protected FrameLayout flLoading;

	public StatisticsAdapter adapter;
	private CompositeDisposable disposables;

	private MainActivity activity;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_report, container, false);
		ButterKnife.bind(this, rootView);

		disposables = new CompositeDisposable();
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
		rvItems.setLayoutManager(mLayoutManager);
		rvItems.setHasFixedSize(true);
		// activity is assigned in onAttach, which the fragment lifecycle runs before onCreateView,
		// so the adapter and shareStats receive a non-null host here.
		adapter = new StatisticsAdapter(activity);
		rvItems.setAdapter(adapter);

		// compute returns the list from getRecentHistory and onResult receives that value; the
		// cast in onResult relies on compute always returning a List<TrainingHistoryItem>.
		WorkExecutor.getInstance().runAsync(new WorkExecutor.ValueCallback() {
			@Override
			public Object compute() {
				return getRecentHistory();
			}

			@Override
			public void onResult(Object result) {
				buildRows((List<TrainingHistoryItem>) result);
			}

			public void buildRows(List<TrainingHistoryItem> result) {
				// The comparator never returns 0, so entries with equal timestamps come out in no
				// fixed order; for times 2000 and 1000 it returns -1, which puts 2000 first.
				Collections.sort(result, (o1, o2) -> compareNewestFirst(o1, o2));

				// The four fixed rows always come first, so history entry i sits at adapter
				// position i + 4.
				final List<StatisticsAdapter.Row> rows = new ArrayList<>();
				rows.add(StatisticsAdapter.Row.ofReport());
				rows.add(StatisticsAdapter.Row.ofCalendar());
				rows.add(StatisticsAdapter.Row.ofBmi());
				rows.add(StatisticsAdapter.Row.ofTitle());
				for (TrainingHistoryItem item : result) {
					rows.add(StatisticsAdapter.Row.ofHistory(item));
				}
				adapter.setRows(rows);

				// Weight records are requested only after setRows, so setRecords always acts on an
				// adapter that already holds its rows.
				loadHistory();
			}

			public List<TrainingHistoryItem> getRecentHistory() {
				final List<TrainingHistoryItem> recentTimings = TrainingHistoryStorage.getTrainingHistory();
				final List<TrainingHistoryItem> trimmedItems;
				// Without the promo only the five most recent entries are kept.
				if (!PurchaseUtils.isPromoEnabled() && recentTimings.size() > 5) {
					// With 8 stored entries this is subList(3, 8), the last five in storage order.
					trimmedItems = recentTimings.subList(recentTimings.size() - 5, recentTimings.size());
				} else {
					trimmedItems = recentTimings;
				}
				return trimmedItems;
			}

			private int compareNewestFirst(TrainingHistoryItem o1, TrainingHistoryItem o2) {
				return o1.getTimeMilisec() > o2.getTimeMilisec() ? -1 : 1;
			}
		});

		return rootView;
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the host is not a MainActivity.
		activity = (MainActivity) context;
	}

	private void loadHistory() {
		// The subscription is added to disposables so that onDestroyView() can clear it together with the
		// fragment's other subscriptions.
		disposables.add(App.getDatabase().weightDao().getAll()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(record -> {
					bindItems(record);
				}));
	}

	private void bindItems(List<WorkoutLog> record) {
		// With zero to two records the adapter keeps whatever records it already had.
		if (record.size() > 2) {
			adapter.setRecords(record);
		}
	}

	/**
	 * The loading overlay stays visible until AppUtils.shareStats reports the intent ready through
	 * the listener, which hides it again.
	 */
	public void showLoading() {
		flLoading.setVisibility(View.VISIBLE);
		AppUtils.shareStats(activity, new AppUtils.OnIntentReadyListener() {
			@Override
			public void onIntentReady() {
				flLoading.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// disposables is created in onCreateView(), so this needs onCreateView() to have run first.
		disposables.clear();
	}
}
