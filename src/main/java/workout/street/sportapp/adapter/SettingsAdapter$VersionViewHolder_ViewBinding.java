/*
 * Fills the title and version value fields of the app version row holder from its inflated view.
 * ButterKnife.bind in the holder's constructor locates this class by name, and the adapter's bind
 * step writes the version string into tvVersionValue afterwards.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class SettingsAdapter$VersionViewHolder_ViewBinding implements Unbinder{
    private SettingsAdapter.VersionViewHolder target;

    public SettingsAdapter$VersionViewHolder_ViewBinding(SettingsAdapter.VersionViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the view is absent or is not a
        // TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvVersionValue = Utils.findRequiredViewAsType(source, R.id.tvVersionValue, "field 'tvVersionValue'", TextView.class);
    }

    @Override
    public void unbind() {
        // Once target is cleared, another unbind() throws instead of passing silently.
        SettingsAdapter.VersionViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.tvVersionValue = null;
        }
    }
}
