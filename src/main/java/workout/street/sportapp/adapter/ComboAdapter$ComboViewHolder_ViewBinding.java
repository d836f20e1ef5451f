/*
 * Connects ComboAdapter's week row holder to its layout: seven day cells, a title, a description
 * and a prize image, each looked up by id as a required view of the given class. unbind drops the
 * holder reference first, then nulls all ten fields, so a second call fails on the null check.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.street.workout.R;

public class ComboAdapter$ComboViewHolder_ViewBinding implements Unbinder {
  private ComboAdapter.ComboViewHolder target;

  public ComboAdapter$ComboViewHolder_ViewBinding(ComboAdapter.ComboViewHolder target,
      View source) {
    this.target = target;

    // The seven day cells are looked up as TextView, matching the holder's field types, so the
    // layout must supply text views under these ids.
    target.ivDay1 = Utils.findRequiredViewAsType(source, R.id.ivDay1, "field 'ivDay1'", TextView.class);
    target.ivDay2 = Utils.findRequiredViewAsType(source, R.id.ivDay2, "field 'ivDay2'", TextView.class);
    target.ivDay3 = Utils.findRequiredViewAsType(source, R.id.ivDay3, "field 'ivDay3'", TextView.class);
    target.ivDay4 = Utils.findRequiredViewAsType(source, R.id.ivDay4, "field 'ivDay4'", TextView.class);
    target.ivDay5 = Utils.findRequiredViewAsType(source, R.id.ivDay5, "field 'ivDay5'", TextView.class);
    target.ivDay6 = Utils.findRequiredViewAsType(source, R.id.ivDay6, "field 'ivDay6'", TextView.class);
    target.ivDay7 = Utils.findRequiredViewAsType(source, R.id.ivDay7, "field 'ivDay7'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescr = Utils.findRequiredViewAsType(source, R.id.tvDescr, "field 'tvDescr'", TextView.class);
    target.ivPrize = Utils.findRequiredViewAsType(source, R.id.ivPrize, "field 'ivPrize'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComboAdapter.ComboViewHolder target = this.target;
    // A cleared target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDay1 = null;
    target.ivDay2 = null;
    target.ivDay3 = null;
    target.ivDay4 = null;
    target.ivDay5 = null;
    target.ivDay6 = null;
    target.ivDay7 = null;
    target.tvTitle = null;
    target.tvDescr = null;
    target.ivPrize = null;
  }
}
