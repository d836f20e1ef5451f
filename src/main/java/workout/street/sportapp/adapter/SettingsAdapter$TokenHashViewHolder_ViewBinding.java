/*
 * Fills the title and value fields of the user-id row holder from its inflated view.
 * ButterKnife.bind in the holder's constructor locates this class by name. The value field is
 * later read by that holder's click handler, so it must be set before any click.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class SettingsAdapter$TokenHashViewHolder_ViewBinding implements Unbinder{
    private SettingsAdapter.TokenHashViewHolder target;

    public SettingsAdapter$TokenHashViewHolder_ViewBinding(SettingsAdapter.TokenHashViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the view is missing or not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvVersionValue = Utils.findRequiredViewAsType(source, R.id.tvVersionValue, "field 'tvVersionValue'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind() finds target null and throws.
        SettingsAdapter.TokenHashViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.tvVersionValue = null;
        }
    }
}
