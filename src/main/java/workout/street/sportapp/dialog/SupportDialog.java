/*
 * Offers contact choices in a dialog with no title and a transparent window background. The
 * llEmail and llTelegram rows call onEmail and onTelegram on the SupportListener and then dismiss.
 * The close button only dismisses and calls nothing on the listener.
 */
package workout.street.sportapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

public class SupportDialog extends Dialog {

    @BindView(R.id.ibClose)
    protected ImageButton ibClose;

    /**
     * Only the two row handlers use this. Closing through ibClose never reaches it.
     */
    private SupportListener listener;

    public SupportDialog(Context context, SupportListener listener) {
        super(context);
        this.listener = listener;
    }

    @OnClick(R.id.ibClose)
    protected void onCloseClicked() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.support_dialog);
        ButterKnife.bind(this);
    }

    /**
     * llEmail has no field in this class; it is bound only for clicks, as llTelegram is.
     */
    @OnClick(R.id.llEmail)
    protected void onEmailClicked() {
        listener.onEmail();
        dismiss();
    }

    @OnClick(R.id.llTelegram)
    protected void onTelegramClicked() {
        listener.onTelegram();
        dismiss();
    }

    public interface SupportListener {
        void onTelegram();

        void onEmail();
    }
}
