/*
 * Asks the user to confirm leaving, with No and OK choices shown in a card. OK calls the
 * ExitListener's onExit, if one was given, before dismissing, while No only dismisses. The
 * constructor sets the card's height from the screen width once the views are bound.
 */
package workout.street.sportapp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.street.workout.R;

import workout.street.sportapp.util.DeviceUtils;

/**
 * Диалог, который сообщает о выходе из приложения
 */

public class ExitDialog extends BaseDialog {

    @BindView(R.id.tvNo) protected TextView tvNo;
    @BindView(R.id.tvOk) protected TextView tvOk;
    @BindView(R.id.parent) protected CardView parent;

    private ExitListener listener;

    private ExitDialog(Context context, ExitListener listener) {
        super(context);
        this.listener = listener;

        setupDismissListener();
        // The height is the screen width minus 30 dp converted to pixels. For example, a width of
        // 1080 px and a dpToPx result of 90 px give 990 px. This line needs parent to be bound
        // already.
        parent.getLayoutParams().height = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(30.0F);
    }

    public static void show(Context context, ExitListener listener) {
        new ExitDialog(context, listener);
    }

    private void setupDismissListener() {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                dismiss();
            }
        });
    }

    @Override protected View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.exit_dlg, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.tvNo)
    public void onBtnNoClick() {
        dismiss();
    }

    @OnClick(R.id.tvOk)
    public void onBtnOkClick() {
        // onExit runs before dismiss, so the listener acts while the dialog is still showing.
        if (listener != null) listener.onExit();
        dismiss();
    }

    public interface ExitListener {

        void onExit();
    }
}
