/*
 * Asks the user for a single number for an Exercise in a title-less dialog with a transparent
 * background, and hands the raw text to a DurationListener. onCreate picks the label and the
 * starting value from the exercise. Apply passes the field text unparsed to onApply, Cancel calls
 * onCancel, and each then dismisses.
 */
package workout.street.sportapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import workout.street.sportapp.exercise.Exercise;

public class ExerciseDurationDialog extends Dialog {
    @BindView(R.id.buttonApply) protected Button buttonApply;
    @BindView(R.id.buttonCancel) protected Button buttonCancel;
    @BindView(R.id.etTitle) protected EditText etTitle;
    @BindView(R.id.tvTitle) protected TextView tvTitle;

    private DurationListener listener;
    private Exercise exercise;

    public ExerciseDurationDialog(Context context, Exercise exercise, DurationListener listener) {
        super(context);
        this.exercise = exercise;
        this.listener = listener;
    }

    @OnClick(R.id.buttonApply)
    protected void onApplyClick() {
        // The text is passed as typed, with no trim or empty check, and the listener must be
        // non-null.
        listener.onApply(etTitle.getText().toString());
        dismiss();
    }

    @OnClick(R.id.buttonCancel)
    protected void onCancelClick() {
        listener.onCancel();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, or Android throws when the content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.exercise_duration_dialog);
        ButterKnife.bind(this);

        // A positive count shows the duration-in-seconds label with the count filled in. A count
        // of 0 or less shows the repeat label with getDuration instead. For example, count 15 puts
        // the text 15 in the field.
        if (exercise.getCount() > 0) {
            tvTitle.setText(getContext().getResources().getString(R.string.duration) + ", " + getContext().getResources().getString(R.string.sec));
            etTitle.setText(exercise.getCount() + "");
        } else {
            tvTitle.setText(getContext().getResources().getString(R.string.repeat));
            etTitle.setText(exercise.getDuration() + "");
        }
    }

    public interface DurationListener {
        void onApply(String value);

        void onCancel();
    }
}
