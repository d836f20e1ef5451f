/*
 * Builds and shows a platform AlertDialog around a subclass-supplied view. The constructor stores
 * the context, asks createContentView for the content, wraps it with a builder and shows it at
 * once. dismiss closes the dialog only when one exists and is showing.
 */
package workout.street.sportapp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public abstract class BaseDialog {

    private Context context;
    protected AlertDialog dialog;

    protected BaseDialog(Context context) {
        this.context = context;
        // createContentView runs inside this constructor, before the subclass's own field initializers
        // and constructor body.
        showView(createContentView());
    }

    protected abstract View createContentView();

    protected void showView(View view) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(view);
        dialog = dialogBuilder.create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected Context getContext() {
        return context;
    }
}
