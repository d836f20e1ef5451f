/*
 * Fills the title, description and icon fields of a plain settings row holder from its inflated
 * view. ButterKnife.bind in the holder's constructor locates this class by name, and unbind()
 * nulls the same fields in the same order they were set.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class SettingsAdapter$ItemViewHolder_ViewBinding implements Unbinder{
    private SettingsAdapter.ItemViewHolder target;

    public SettingsAdapter$ItemViewHolder_ViewBinding(SettingsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent from the layout or has
        // another view type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field \'tvTitle\'", TextView.class);
        target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field \'tvDescr\'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field \'ivIcon\'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Once target is null, a repeated unbind() throws.
        SettingsAdapter.ItemViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.tvDescr = null;
            target.ivIcon = null;
        }
    }
}
