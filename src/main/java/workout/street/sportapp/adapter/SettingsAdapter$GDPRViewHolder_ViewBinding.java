/*
 * Fills the title, switch and icon fields of the consent row holder from its inflated view.
 * ButterKnife.bind in the holder's constructor finds this class by its name and calls the
 * constructor, and unbind() later nulls the same fields.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class SettingsAdapter$GDPRViewHolder_ViewBinding implements Unbinder{
    private SettingsAdapter.GDPRViewHolder target;

    public SettingsAdapter$GDPRViewHolder_ViewBinding(SettingsAdapter.GDPRViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing from the layout or
        // the view has a different type. The holder's fields are never left half-filled with
        // nulls.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.sSwitch = Utils.findRequiredViewAsType(source, R.id.sSwitch, "field 'sSwitch'", Switch.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind() throw instead of silently passing.
        SettingsAdapter.GDPRViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.sSwitch = null;
            target.ivIcon = null;
        }
    }
}
