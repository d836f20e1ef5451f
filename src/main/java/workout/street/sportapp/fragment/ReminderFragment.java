/*
 * Manages the reminder list screen, and the ReminderAdapter is the state everything shares.
 * setupList fills the adapter from WorkExecutor and registers an empty view. The add button stores
 * a default reminder and appends it to the adapter. onPause writes the adapter's whole list back
 * through WorkExecutor, and onStop rebuilds alarms from the app's reminder provider. What gets
 * saved is whatever the adapter holds at the moment of pausing.
 */
package workout.street.sportapp.fragment;

import alarm.er.guess.alarmer.AlarmScheduler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.adapter.ReminderAdapter;
import workout.street.sportapp.control.WorkExecutor;
import workout.street.sportapp.model.ReminderModel;
import workout.street.sportapp.storage.ReminderStorage;
import workout.street.sportapp.util.TintedStateDrawable;
import workout.street.sportapp.views.AppRecyclerView;

/**
 * Lists reminders and lets the user add a default one; the list is saved in onPause and alarms are
 * rescheduled in onStop.
 */
public class ReminderFragment extends ContainerFragment {

    public static ReminderFragment newInstance() {
        return new ReminderFragment();
    }

    /**
     * Cast in onAttach, so the host must be a MainActivity.
     */
    private MainActivity activity;
    private ReminderAdapter adapter;

    @BindView(R.id.ivAdd)
    protected Button ivAdd;
    @BindView(R.id.rvItems)
    protected AppRecyclerView rvItems;
    @BindView(R.id.flAdLayout)
    protected FrameLayout flAdLayout;
    @BindView(R.id.emptyView)
    protected LinearLayout emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_reminder, container, false);
        ButterKnife.bind(this, rootView);
        setupList();
        return rootView;
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes never resize the list view itself, which lets it
        // skip a full relayout on updates.
        rvItems.setHasFixedSize(true);

        adapter = new ReminderAdapter(getActivity());
        // The callback fills the adapter whenever loading finishes. The adapter is attached below
        // in either case, so a list that arrives later still shows.
        WorkExecutor.getInstance().loadReminders(new WorkExecutor.ListCallback() {
            @Override
            public void onLoaded(List<ReminderModel> reminders) {
                adapter.setReminders(reminders);
            }
        });

        rvItems.setAdapter(adapter);
        rvItems.setEmptyView(emptyView);

        ivAdd.setBackground(TintedStateDrawable.createPressed(App.getContext().getResources().getDrawable(R.drawable.round_btn)
                , App.getContext().getResources().getColor(R.color.btnColor)
                , App.getContext().getResources().getColor(R.color.btnColorPressed)));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    @OnClick(R.id.ivAdd)
    public void onivOkClick() {
        // The new reminder is stored first and then shown; the whole adapter list is saved again
        // in onPause.
        ReminderModel reminderModel = ReminderModel.createDefault();
        ReminderStorage.saveReminder(reminderModel);
        adapter.addReminder(reminderModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause always precedes onStop, so this save is requested before the alarms are
        // rescheduled.
        WorkExecutor.getInstance().saveReminders(adapter.getReminders());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Alarms are rebuilt from the app's reminder provider, not from the adapter's list.
        AlarmScheduler.reschedule(App.getReminderProvider());
    }
}
