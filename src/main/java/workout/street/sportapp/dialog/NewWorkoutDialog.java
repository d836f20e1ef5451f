/*
 * Asks for a workout title in a title-less dialog with a transparent background and passes it to a
 * WorkoutNameListener. Apply rejects a blank title with a toast and keeps the dialog open.
 * Otherwise it sends the text and dismisses. Cancel calls onCancel and dismisses.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import workout.street.sportapp.App;

public class NewWorkoutDialog extends Dialog {

    @BindView(R.id.buttonApply) protected Button buttonApply;
    @BindView(R.id.buttonCancel) protected Button buttonCancel;
    @BindView(R.id.etTitle) protected EditText etTitle;

    private WorkoutNameListener listener;

    public NewWorkoutDialog(Context context, WorkoutNameListener listener) {
        super(context);
        this.listener = listener;
    }

    @OnClick(R.id.buttonApply)
    protected void onApplyClick() {
        // The trim is used only for this check. A title of two spaces is rejected, but " Legs "
        // passes and is sent with its spaces.
        if (etTitle.getText().toString().trim().isEmpty()) {
            // The toast uses the application context from App rather than the dialog's context.
            Toast.makeText(App.getContext(), App.getContext().getString(R.string.empty_title_toast), Toast.LENGTH_SHORT).show();
            return;
        }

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

        // This must come before setContentView, because Android requires window features to be
        // requested before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.custom_workout_dialog);
        ButterKnife.bind(this);
    }

    public interface WorkoutNameListener {
        void onApply(String title);

        void onCancel();
    }
}
