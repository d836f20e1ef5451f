/*
 * Lists reminders as editable rows and writes each edit straight into the shared ReminderModel
 * objects. The list arrives through setReminders and grows through addReminder, and bindItem shows
 * each model's clock time, a summary of its repeat days and its enabled switch. A tap on the time
 * opens a 24-hour picker, a tap on the summary opens the day picker and redraws the summary on
 * confirm, the switch stores its state, and the delete icon removes the reminder from
 * ReminderStorage, from the list and from the screen. Every handler finds its model through the
 * holder's current adapter position rather than the bind-time index.
 */
package workout.street.sportapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.street.workout.R;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.dialog.DayPickersDialog;
import workout.street.sportapp.model.ReminderModel;
import workout.street.sportapp.storage.ReminderStorage;
import workout.street.sportapp.util.AppUtils;

public class ReminderAdapter extends RecyclerView.Adapter {
    /**
     * Needed to show both dialogs; the time picker also requires it to be a FragmentActivity.
     */
    private Activity activity;
    /**
     * Null until setReminders is called; it is the caller's own list, so edits made in the rows
     * show up in it too.
     */
    private List<ReminderModel> reminders;

    public ReminderAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the "repeat" label, a newline and the selected days in Monday-to-Sunday order, joined
     * by ", ". For example, Monday and Wednesday give the repeat label, a newline, then "Mon,
     * Wed". If no day is set, the whole text, header included, is replaced by the repeat-none
     * string.
     */
    private String buildRepeatText(ReminderModel reminder, ReminderViewHolder holder) {
        String repeatText = holder.itemView.getContext().getString(R.string.repeat) + "\n";
        // Becomes true after the first day is appended, so the separator goes only between days
        // and never before the first one.
        boolean hasFirst = false;
        if (reminder.mon) {
            repeatText += holder.itemView.getContext().getString(R.string.mon);
            hasFirst = true;
        }
        if (reminder.tue) {
            if (hasFirst) {
                repeatText += ", ";
            }
            repeatText += holder.itemView.getContext().getString(R.string.tue);
            hasFirst = true;
        }
        if (reminder.wed) {
            if (hasFirst) {
                repeatText += ", ";
            }
            repeatText += holder.itemView.getContext().getString(R.string.wed);
            hasFirst = true;
        }
        if (reminder.thu) {
            if (hasFirst) {
                repeatText += ", ";
            }
            repeatText += holder.itemView.getContext().getString(R.string.thu);
            hasFirst = true;
        }
        if (reminder.fri) {
            if (hasFirst) {
                repeatText += ", ";
            }
            repeatText += holder.itemView.getContext().getString(R.string.fri);
            hasFirst = true;
        }
        if (reminder.sat) {
            if (hasFirst) {
                repeatText += ", ";
            }
            repeatText += holder.itemView.getContext().getString(R.string.sat);
            hasFirst = true;
        }
        if (reminder.sun) {
            if (hasFirst) {
                repeatText += ", ";
            }
            repeatText += holder.itemView.getContext().getString(R.string.sun);
            hasFirst = true;
        }
        if (!hasFirst) {
            repeatText = holder.itemView.getContext().getString(R.string.repeat_none);
        }

        return repeatText;
    }

    @Override
    public int getItemCount() {
        // A zero count before setReminders keeps the RecyclerView from touching the still-null
        // list.
        if (reminders == null) {
            return 0;
        }
        return reminders.size();
    }

    public ReminderViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so the RecyclerView can add the row with the parent's layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remider_item, parent, false);
        return new ReminderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ReminderViewHolder) holder, position);
    }

    /**
     * Keeps the given list by reference and redraws all rows; there is no finer change tracking
     * here.
     */
    public void setReminders(List<ReminderModel> reminders) {
        this.reminders = reminders;
        this.notifyDataSetChanged();
    }

    public void bindItem(final ReminderViewHolder holder, int i) {
        // A negative position is possible only if both the adapter position and the bind index are
        // negative, and then the row is left unbound.
        int position = getPosition(holder, i);
        if (position < 0) {
            return;
        }

        final ReminderModel reminder = reminders.get(position);
        holder.tvTime.setText(AppUtils.formatClock(reminder.hours, reminder.mins));

        holder.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The chosen time goes only into the in-memory model and onto the label;
                // ReminderStorage is not called here.
                TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                        int position = holder.getAdapterPosition();
                        reminders.get(position).hours = hourOfDay;
                        reminders.get(position).mins = minute;

                        holder.tvTime.setText(AppUtils.formatClock(hourOfDay, minute));
                    }
                }, true);
                timePickerDialog.vibrate(false);
                timePickerDialog.setAccentColor(App.getContext().getResources().getColor(R.color.black));
                timePickerDialog.setThemeDark(false);
                // The picker opens at the model's stored time, read again at click time so it
                // matches the row as it is now.
                int position = holder.getAdapterPosition();
                timePickerDialog.setStartTime(reminders.get(position).hours, reminders.get(position).mins);
                // Casting to FragmentActivity throws if the adapter was built with a plain
                // Activity.
                timePickerDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "Timepickerdialog");
            }
        });

        holder.tvDescr.setText(buildRepeatText(reminder, holder));

        holder.tvDescr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The model at the current position goes to the dialog, and on confirm the summary
                // is rebuilt from that same list entry, so it shows whatever days the model then
                // holds.
                DayPickersDialog.show(activity, new DayPickersDialog.DayPickerListener() {
                    @Override
                    public void onConfirm() {
                        holder.tvDescr.setText(buildRepeatText(reminders.get(holder.getAdapterPosition()), holder));
                    }
                }, reminders.get(holder.getAdapterPosition()));
            }
        });

        // The switch shows the model's state; the listener below writes later toggles back into
        // the model found at the holder's current position.
        holder.sSwitch.setChecked(reminder.enabled);
        holder.sSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                reminders.get(holder.getAdapterPosition()).enabled = b;
            }
        });

        holder.ivDeleteReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                // A row already being removed has no position; a second tap does nothing.
                if (position == RecyclerView.NO_POSITION) return;

                // Storage is updated first, then the list and then the RecyclerView, so the
                // removed index still points at this reminder when it is deleted from storage.
                ReminderStorage.deleteReminder(reminders.get(position));
                reminders.remove(position);
                notifyItemRemoved(position);
            }
        });
    }

    /**
     * Requires setReminders to have been called first, because the list is null before that; the
     * new row is added at the end.
     */
    public void addReminder(ReminderModel reminder) {
        reminders.add(reminder);
        this.notifyItemInserted(reminders.size() - 1);
    }

    // Uses the bind position while the holder has no adapter position yet
    private int getPosition(ReminderViewHolder holder, int position) {
        int adapterPos = holder.getAdapterPosition();
        return adapterPos < 0 ? position : adapterPos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    /**
     * Returns the live list, including any edits made through the rows.
     */
    public List<ReminderModel> getReminders() {
        return reminders;
    }

    public class ReminderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sSwitch)
        protected Switch sSwitch;
        @BindView(R.id.tvTime)
        protected TextView tvTime;
        @BindView(R.id.tvDescr)
        protected TextView tvDescr;
        @BindView(R.id.ivDeleteReminder)
        protected ImageView ivDeleteReminder;

        public ReminderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
