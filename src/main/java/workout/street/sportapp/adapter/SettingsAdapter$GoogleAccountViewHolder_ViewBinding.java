/*
 * Fills the status text, pressed overlay and root frame fields of the account row holder from its
 * inflated view. ButterKnife.bind in the holder's constructor locates this class by name and
 * invokes the constructor, and unbind() later releases the same three references.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class SettingsAdapter$GoogleAccountViewHolder_ViewBinding implements Unbinder{
    private SettingsAdapter.GoogleAccountViewHolder target;

    public SettingsAdapter$GoogleAccountViewHolder_ViewBinding(SettingsAdapter.GoogleAccountViewHolder target, View source) {
        this.target = target;

        target.tvStatusText = Utils.findRequiredViewAsType(source, R.id.tvStatusText, "field \'tvStatusText\'", TextView.class);
        // The overlay is looked up as a plain View, with no type check, because the holder
        // declares it as View rather than a subclass.
        target.viewPressed = Utils.findRequiredView(source, R.id.viewPressed, "field \'viewPressed\'");
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.flRoot, "field \'flRoot\'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a repeated unbind() fail
        // with an exception.
        SettingsAdapter.GoogleAccountViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvStatusText = null;
            target.viewPressed = null;
            target.flRoot = null;
        }
    }
}
