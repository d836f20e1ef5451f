/*
 * Connects a ChooseLangAdapter.ItemViewHolder to its row view. The constructor finds the parent
 * layout, the checkbox and the label by id, checks each widget type, and stores them in the
 * holder. unbind sets those fields back to null and throws if called again after the bindings were
 * cleared.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.street.workout.R;

public class ChooseLangAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ChooseLangAdapter.ItemViewHolder target;

    public ChooseLangAdapter$ItemViewHolder_ViewBinding(ChooseLangAdapter.ItemViewHolder target, View source)
    {
        this.target = target;
        // A missing id or a mismatched widget type raises an exception that names the field.
        target.parent = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.parent, "field 'parent'", RelativeLayout.class );
        target.cbCheck = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class );
        target.tvText = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvText, "field 'tvText'", TextView.class );
    }

    @Override
    public void unbind() {
        ChooseLangAdapter.ItemViewHolder target = this.target;
        // A null target marks bindings as already cleared.
        if (target == null)
            throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;
        target.parent = null;
        target.cbCheck = null;
        target.tvText = null;
    }
}
