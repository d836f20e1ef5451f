/*
 * Fills the title, switch and icon fields of the speech toggle row holder from its inflated view.
 * ButterKnife.bind in the holder's constructor finds this class by name, and the constructor
 * immediately sets text, checked state and image on these views.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class SettingsAdapter$TtsViewHolder_ViewBinding implements Unbinder{
    private SettingsAdapter.TtsViewHolder target;

    public SettingsAdapter$TtsViewHolder_ViewBinding(SettingsAdapter.TtsViewHolder target, View source) {
        this.target = target;

        // A missing id or wrong view type throws here with the quoted field name, before the
        // constructor reaches these views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field \'tvTitle\'", TextView.class);
        target.sSwitch = Utils.findRequiredViewAsType(source, R.id.sSwitch, "field \'sSwitch\'", Switch.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field \'ivIcon\'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nulling target before the fields makes a repeated unbind() throw.
        SettingsAdapter.TtsViewHolder target = this.target;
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
