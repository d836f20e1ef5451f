/*
 * Connects an AchievementsAdapter.AchieveViewHolder to its row view. The constructor looks up five
 * views by id, casts each to the expected widget type and stores it in the holder's fields. It
 * also attaches a debouncing click listener to the share icon that calls the holder's
 * onShareClicked. unbind reverses all of this and may run only once per binding object.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.street.workout.R;

public class AchievementsAdapter$AchieveViewHolder_ViewBinding implements Unbinder {
    private AchievementsAdapter.AchieveViewHolder target;

    /**
     * Kept separately from target.ivShare so unbind can still detach the click listener after the
     * holder fields are cleared.
     */
    private View shareView;

    public AchievementsAdapter$AchieveViewHolder_ViewBinding(final AchievementsAdapter.AchieveViewHolder target, View source)
    {
        this.target = target;
        target.tvCounter = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvCounter, "field 'tvCounter'", TextView.class );
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvTitle, "field 'tvTitle'", TextView.class );
        target.tvDescr = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvDescr, "field 'tvDescr'", TextView.class );
        target.ivIcon = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivIcon, "field 'ivIcon'", ImageView.class );
        // Looked up once as a plain View because it serves both the ivShare field and the click
        // handler; the message names both uses so a missing id reports each.
        View view = butterknife.internal.Utils.findRequiredView( source, R.id.ivShare, "field 'ivShare' and method 'onShareClicked'" );
        target.ivShare = butterknife.internal.Utils.castView( view, R.id.ivShare, "field 'ivShare'", ImageView.class );
        shareView = view;
        // The debouncing listener lets one click through and drops rapid repeats, so a double tap
        // does not call onShareClicked twice.
        view.setOnClickListener( new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onShareClicked();
            }
        } );
    }

    @Override
    public void unbind() {
        AchievementsAdapter.AchieveViewHolder target = this.target;
        // The target field doubles as the bound flag: null means unbind already ran, so a second
        // call throws instead of clearing the fields again.
        if (target == null)
            throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;
        target.tvCounter = null;
        target.tvTitle = null;
        target.tvDescr = null;
        target.ivIcon = null;
        target.ivShare = null;
        shareView.setOnClickListener( null );
        shareView = null;
    }
}
