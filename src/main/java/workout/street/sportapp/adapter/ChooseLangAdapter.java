/*
 * Shows a selectable list of languages followed by one footer row. Language rows are type 0 and
 * the single extra position past the list is type 1. selectedIndex tracks the checked row: it
 * starts at 0, changes when a row is tapped or through selectByCode, and each change triggers
 * redraws so only one checkbox stays checked. getSelectedCode reads the code at that index.
 */
package workout.street.sportapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.street.workout.R;

import java.util.List;

import workout.street.sportapp.util.AppUtils;

public class ChooseLangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Language> languages;
    /**
     * Starts at 0, so the first language appears checked until another row is chosen.
     */
    private int selectedIndex = 0;

    /**
     * Uses getAdapterPosition() of the holder and falls back to the given position only when it is
     * negative.
     */
    private int adjustPosition(RecyclerView.ViewHolder holder, int position) {
        int holderPosition = holder.getAdapterPosition();

        if (holderPosition < 0)
            return position;
        else
            return holderPosition;
    }

    @Override
    public int getItemCount() {
        // Adds one to the list size for the footer; with a null list only the footer is shown. For
        // example, 3 languages give 4 rows.
        if (languages == null) {
            return 1;
        }

        return languages.size() + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int adjustedPosition = adjustPosition( holder, position );
        if (adjustedPosition < 0)
            return;

        // Type 0 means the position is below languages.size(), so the get on the next lines is
        // within bounds.
        if (getItemViewType( adjustedPosition ) == 0) {
            ItemViewHolder vh = (ItemViewHolder)holder;
            vh.tvText.setText( languages.get( adjustedPosition ).label );

            // A new listener is created on each bind and captures the holder, so a tap reads the
            // row's current adapter position rather than the position at bind time.
            vh.itemView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a prior selection, both the old and new indexes go to notifyItemChanged;
                    // with -1, only the new one does.
                    if (selectedIndex != -1) {
                        int oldSelectedIndex = selectedIndex;
                        selectedIndex = holder.getAdapterPosition();
                        notifyItemChanged( oldSelectedIndex );
                        notifyItemChanged( selectedIndex );
                    } else {
                        selectedIndex = holder.getAdapterPosition();
                        notifyItemChanged( holder.getAdapterPosition() );
                    }
                }
            } );

            // Only the row whose getAdapterPosition() equals selectedIndex shows as checked.
            vh.cbCheck.setChecked( holder.getAdapterPosition() == selectedIndex );
        }
    }

    /**
     * Matches case-insensitively and stops at the first hit; with no match the selection stays
     * unchanged. The row that was checked before is not redrawn here.
     */
    public void selectByCode(String code) {
        int i = 0;
        for (Language l : languages) {
            if (l.code.equalsIgnoreCase( code )) {
                selectedIndex = i;
                notifyItemChanged( selectedIndex );
                break;
            }

            i++;
        }
    }

    /**
     * Replaces the list reference and redraws all rows; selectedIndex keeps its old value.
     */
    public void setLanguages(List<Language> languages) {
        this.languages = languages;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from( parent.getContext() ).inflate( R.layout.lang_item, parent,
                        false );
                return new ItemViewHolder( v );
            case 1:
                View v2 =
                        LayoutInflater.from( parent.getContext() ).inflate( R.layout.footer_item, parent, false );
                return new FooterViewHolder( v2 );
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or past the list size are the footer: with 3 languages, positions 0 to 2
        // are languages and position 3 is the footer.
        if (languages == null || position >= languages.size()) {
            return 1;
        }

        return 0;
    }

    public String getSelectedCode() {
        return languages.get( selectedIndex ).code;
    }

    public static class Language {
        public String code;
        public String label;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvText)
        protected TextView tvText;

        @BindView(R.id.parent)
        protected RelativeLayout parent;

        @BindView(R.id.cbCheck)
        protected CheckBox cbCheck;

        public ItemViewHolder(View v) {
            super( v );
            ButterKnife.bind( this, v );
            // Replaces the checkbox's default button drawable with the one built by
            // AppUtils.createCheckBoxDrawable().
            cbCheck.setButtonDrawable( AppUtils.createCheckBoxDrawable() );
        }

    }

    /**
     * The footer view is shown as inflated; nothing is bound to it.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View v) {
            super( v );
        }

    }
}
