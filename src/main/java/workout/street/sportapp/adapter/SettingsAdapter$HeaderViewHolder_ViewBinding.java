/*
 * Fills the single title field of a section header holder from its inflated view. ButterKnife.bind
 * in the holder's constructor locates this class by name, and unbind() nulls the field again.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class SettingsAdapter$HeaderViewHolder_ViewBinding implements Unbinder{
    private SettingsAdapter.HeaderViewHolder target;

    public SettingsAdapter$HeaderViewHolder_ViewBinding(SettingsAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Throws with the quoted field name if the layout has no TextView under this id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field \'tvTitle\'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws rather than clearing twice.
        SettingsAdapter.HeaderViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
        }
    }
}
