/*
 * Connects a ChooseChallengeAdapter.ChallengeItemViewHolder to its row view. The constructor finds
 * the title text, the image, the frame layout and the top marker by id, checks that each has the
 * expected widget type, and stores them in the holder. unbind clears those references and refuses
 * to run a second time.
 */
package workout.street.sportapp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.street.workout.R;

public class ChooseChallengeAdapter$ChallengeItemViewHolder_ViewBinding implements Unbinder {
    private ChooseChallengeAdapter.ChallengeItemViewHolder target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing or the view has
     * the wrong type.
     */
    public ChooseChallengeAdapter$ChallengeItemViewHolder_ViewBinding(ChooseChallengeAdapter.ChallengeItemViewHolder target, View source)
    {
        this.target = target;
        target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.tvTitle, "field 'tvTitle'", TextView.class );
        target.ivImage = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivImage, "field 'ivImage'", ImageView.class );
        target.flLayout = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.flLayout, "field 'flLayout'", FrameLayout.class );
        target.ivTop = butterknife.internal.Utils.findRequiredViewAsType( source, R.id.ivTop, "field 'ivTop'", ImageView.class );
    }

    @Override
    public void unbind() {
        ChooseChallengeAdapter.ChallengeItemViewHolder target = this.target;
        // A null target means unbind already ran, so a repeated call throws.
        if (target == null)
            throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;
        target.tvTitle = null;
        target.ivImage = null;
        target.flLayout = null;
        target.ivTop = null;
    }
}
