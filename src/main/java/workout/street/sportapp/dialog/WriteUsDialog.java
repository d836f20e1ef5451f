/*
 * Shows a two-button dialog with no title bar over a transparent window; ButterKnife wires its
 * buttons to the click methods below.
 */
package workout.street.sportapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import workout.street.sportapp.util.AppUtils;

/**
 * Shown after a low rating: apply opens an e-mail to the support address (as the settings'
 * support e-mail does), cancel closes the dialog.
 */
public class WriteUsDialog extends Dialog {

    @BindView(R.id.buttonApply)
    protected Button buttonApply;

    /**
     * Kept so AppUtils.emailSupport receives the Activity passed in rather than the dialog's own
     * context.
     */
    private final Activity activity;

    public WriteUsDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, and ButterKnife.bind must
        // come after it, because binding looks the views up in the inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.write_us_dialog);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.buttonApply)
    protected void onApplyClick() {
        AppUtils.emailSupport(activity);
        dismiss();
    }

    @OnClick(R.id.buttonCancel)
    protected void onCancelClick() {
        dismiss();
    }
}
