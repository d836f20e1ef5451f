/*
 * Asks the user to confirm or cancel stopping, in a dialog with no title and a transparent window
 * background. Each button reports the choice to the StopRunningListener passed to the constructor
 * and then dismisses the dialog.
 */
package workout.street.sportapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

public class StopRunningDialog extends Dialog {

    @BindView(R.id.buttonCancel)
    protected Button buttonCancel;
    @BindView(R.id.buttonApply)
    protected Button buttonApply;

    private StopRunningListener listener;

    public StopRunningDialog(Context context, StopRunningListener listener) {
        super(context);
        this.listener = listener;
    }

    @OnClick(R.id.buttonApply)
    protected void onApplyClick() {
        // The listener runs before dismiss, so its callback happens while the dialog is still
        // showing. The same order holds for cancel.
        listener.onConfirm();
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
        // requestWindowFeature has to come before setContentView, which is the order the platform
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.stop_running_dialog);
        ButterKnife.bind(this);
    }

    public interface StopRunningListener {
        void onConfirm();

        void onCancel();
    }
}
