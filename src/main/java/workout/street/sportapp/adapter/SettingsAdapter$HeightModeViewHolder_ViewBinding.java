/*
 * Fills the title, switch and icon fields of the height-unit row holder from its inflated view.
 * The same lookups serve every holder built on the shared switch-row layout. ButterKnife.bind in
 * the holder's constructor finds this class by name, and unbind() clears the three references.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class SettingsAdapter$HeightModeViewHolder_ViewBinding implements Unbinder{
    private SettingsAdapter.HeightModeViewHolder target;

    public SettingsAdapter$HeightModeViewHolder_ViewBinding(SettingsAdapter.HeightModeViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type raises an exception naming the field, before
        // the holder's constructor reads these views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field \'tvTitle\'", TextView.class);
        target.sSwitch = Utils.findRequiredViewAsType(source, R.id.sSwitch, "field \'sSwitch\'", Switch.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field \'ivIcon\'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nulling target before the fields makes any later unbind() throw.
        SettingsAdapter.HeightModeViewHolder target = this.target;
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
