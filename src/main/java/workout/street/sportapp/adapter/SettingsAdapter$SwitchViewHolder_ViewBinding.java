/*
 * Fills the title, switch and icon fields of the video-play switch row holder from its inflated
 * view. ButterKnife.bind in the holder's constructor finds this class by name, and the constructor
 * then reads sSwitch and ivIcon, so these must be set first.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class SettingsAdapter$SwitchViewHolder_ViewBinding implements Unbinder{
    private SettingsAdapter.SwitchViewHolder target;

    public SettingsAdapter$SwitchViewHolder_ViewBinding(SettingsAdapter.SwitchViewHolder target, View source) {
        this.target = target;

        // A missing or mistyped view throws here with the quoted field name, before the holder's
        // constructor uses it.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field \'tvTitle\'", TextView.class);
        target.sSwitch = Utils.findRequiredViewAsType(source, R.id.sSwitch, "field \'sSwitch\'", Switch.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field \'ivIcon\'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nulling target first turns a second unbind() into an exception.
        SettingsAdapter.SwitchViewHolder target = this.target;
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
