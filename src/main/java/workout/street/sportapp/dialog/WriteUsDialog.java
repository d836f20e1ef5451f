package workout.street.sportapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import workout.street.sportapp.App;

/**
 * Shown after a low rating: apply opens an e-mail to the support address (as SettingsFragment's
 * support e-mail does), cancel closes the dialog.
 */
public class WriteUsDialog extends Dialog {

    @BindView(R.id.buttonApply)
    protected Button buttonApply;

    private final Activity activity;

    public WriteUsDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.write_us_dialog);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.buttonApply)
    protected void onApplyClick() {
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "Problem From " + App.getUser().getUserId() + "|" + App.getUser().getUserIdHash());
        activity.startActivity(Intent.createChooser(email, activity.getString(R.string.send_via)));
        dismiss();
    }

    @OnClick(R.id.buttonCancel)
    protected void onCancelClick() {
        dismiss();
    }
}
