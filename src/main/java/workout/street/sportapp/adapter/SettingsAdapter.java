/*
 * Displays the settings screen as one RecyclerView list of mixed rows: headers, plain clickable
 * items, toggle rows for video play, height units, weight units and speech, a consent row, a
 * version row, a user-id row and an account row. Callers build SettingsItem objects through the
 * static factories and pass the list to setItems. getItemViewType maps each item's flags to one of
 * the view-type constants, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder refreshes that holder from the item or from the shared App.getUser() object.
 * Toggle holders write changes straight back to that user object and save it.
 */
package workout.street.sportapp.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.street.workout.R;

import java.util.List;

import workout.street.sportapp.App;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference from setItems. It is null until the first call, which getItemCount treats
     * as an empty list.
     */
    private List<SettingsItem> items;

    /**
     * The view-type codes only need to be distinct. Their numeric order and the unused value 2 do
     * not matter, because RecyclerView treats them purely as keys matching getItemViewType to
     * onCreateViewHolder.
     */
    private static final int PROFILE_SETTINGS_ITEM_VIEW_TYPE = 0;
    private static final int PROFILE_HEADER_VIEW_TYPE = 1;
    private static final int VIDEOS_VIEW_TYPE = 3;
    private static final int HEIGHT_VIEW_TYPE = 4;
    private static final int WEIGHT_VIEW_TYPE = 5;
    private static final int GDPR_VIEW_TYPE = 7;
    private static final int TTS_VIEW_TYPE = 8;
    private static final int VERSION_VIEW_TYPE = 6;
    private static final int GOOGLE_LOGIN_VIEW_TYPE = 9;
    private static final int TOKEN_HASH_VIEW_TYPE = 10;

    /**
     * Uses the holder's getAdapterPosition() and falls back to the position passed in only when that
     * is negative. So the result is below zero only if that argument is negative too.
     */
    private int resolvePosition(RecyclerView.ViewHolder viewHolder, int position) {
        int viewHolderPosition = viewHolder.getAdapterPosition();
        return viewHolderPosition < 0 ? position : viewHolderPosition;
    }

    /**
     * Returning 0 for a null list keeps RecyclerView from calling getItemViewType or
     * onBindViewHolder, both of which dereference items without a null check.
     */
    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Prefers the holder's current adapter position over the index passed in. A position still
        // negative after that fallback cannot index the list, so binding is skipped.
        int position = resolvePosition(holder, i);
        if (position < 0) {
            return;
        }
        int itemViewType = getItemViewType(position);
        SettingsItem settingsItem = items.get(position);
        // Types with no case here, TTS and GDPR, get nothing on rebinding, so their views keep
        // whatever their holder's constructor set. Every other case writes each view it touches on
        // every bind, because a recycled holder may still show an older row's values.
        switch (itemViewType) {
            case HEIGHT_VIEW_TYPE:
                HeightModeViewHolder heightModeHolder = (HeightModeViewHolder) holder;
                // Mode 1 shows as checked and any other value as unchecked. setChecked fires the
                // constructor's listener only if the state actually changes, and that listener
                // then saves the same value back.
                heightModeHolder.sSwitch.setChecked(App.getUser().heightMode == 1);
                break;
            case VERSION_VIEW_TYPE:
                VersionViewHolder versionViewHolder = (VersionViewHolder) holder;
                try {
                    PackageInfo packageInfo = App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0);
                    // Keeps only the text before the first dash. For example, a versionName of
                    // "2.3.1-beta" displays as "2.3.1", and a name with no dash is shown whole.
                    String[] versionInfo = packageInfo.versionName.split("-");
                    String version = versionInfo[0];
                    versionViewHolder.tvVersionValue.setText(version);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case TOKEN_HASH_VIEW_TYPE:
                TokenHashViewHolder tokenHashViewHolder = (TokenHashViewHolder) holder;
                tokenHashViewHolder.tvTitle.setText("ID:");
                // Shows id and hash joined by a bar, for example "42|abc". The holder's click
                // handler copies exactly this text.
                tokenHashViewHolder.tvVersionValue.setText(App.getUser().getUserId() + "|" + App.getUser().getUserIdHash());
                break;
            case WEIGHT_VIEW_TYPE:
                WeightModeViewHolder weightModeViewHolder = (WeightModeViewHolder) holder;
                weightModeViewHolder.sSwitch.setChecked(App.getUser().weightMode == 1);
                break;
            case PROFILE_HEADER_VIEW_TYPE:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.tvTitle.setText(settingsItem.title);
                break;
            case PROFILE_SETTINGS_ITEM_VIEW_TYPE:
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.tvTitle.setText(settingsItem.title);
                // Null and empty descriptions both hide the line. Visibility is set explicitly in
                // both branches, because a recycled holder may have been hidden by an earlier row.
                if ((settingsItem.description == null) || (settingsItem.description.length() == 0)) {
                    itemViewHolder.tvDescr.setVisibility(View.GONE);
                } else {
                    itemViewHolder.tvDescr.setVisibility(View.VISIBLE);
                    itemViewHolder.tvDescr.setText(settingsItem.description);
                }


                itemViewHolder.ivIcon.setImageResource(settingsItem.iconRes);
                // Reassigned on every bind so a recycled row never keeps the previous item's
                // action. A null listener removes click handling from the row.
                itemViewHolder.itemView.setOnClickListener(settingsItem.onClickListener);
                break;
            case VIDEOS_VIEW_TYPE:
                SwitchViewHolder svh = (SwitchViewHolder) holder;

                svh.sSwitch.setChecked(App.getUser().trainingPlayMode == 1);

                break;
            case GOOGLE_LOGIN_VIEW_TYPE:
                GoogleAccountViewHolder glvh = (GoogleAccountViewHolder) holder;

                // Only the click action comes from the item. The pressed overlay and status text
                // are not touched here.
                glvh.itemView.setOnClickListener(settingsItem.onClickListener);
        }
    }


    /**
     * Replaces the whole list and redraws every row. Later changes made to the same list object
     * are not noticed until the adapter is notified again.
     */
    public void setItems(List<SettingsItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case PROFILE_SETTINGS_ITEM_VIEW_TYPE: {
                View containerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_item, viewGroup, false);
                return new ItemViewHolder(containerView);
            }
            case PROFILE_HEADER_VIEW_TYPE: {
                View containerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settings_header_item, viewGroup, false);
                return new HeaderViewHolder(containerView);

            }
            case VIDEOS_VIEW_TYPE: {
                View containerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.switch_item, viewGroup, false);
                return new SwitchViewHolder(containerView);
            }
            case HEIGHT_VIEW_TYPE: {
                View contanierView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.height_mode_item, viewGroup, false);
                return new HeightModeViewHolder(contanierView);
            }
            case WEIGHT_VIEW_TYPE: {
                View contanierView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.height_mode_item, viewGroup, false);
                return new WeightModeViewHolder(contanierView);
            }
            case TTS_VIEW_TYPE: {
                View contanierView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.height_mode_item, viewGroup, false);
                return new TtsViewHolder(contanierView);
            }

            case GDPR_VIEW_TYPE: {
                View contanierView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.height_mode_item, viewGroup, false);
                return new GDPRViewHolder(contanierView);
            }
            case VERSION_VIEW_TYPE:
            case TOKEN_HASH_VIEW_TYPE: {
                View contanierView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.version_item, viewGroup, false);
                // One inflation serves both types, and the view type alone decides which holder
                // class wraps it.
                return viewType == TOKEN_HASH_VIEW_TYPE ? new TokenHashViewHolder(contanierView) : new VersionViewHolder(contanierView);
            }

            case GOOGLE_LOGIN_VIEW_TYPE: {
                View contanierView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.google_login_settings_item, viewGroup, false);
                return new GoogleAccountViewHolder(contanierView);
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        SettingsItem item = items.get(position);
        if (item.isHeader) {
            return PROFILE_HEADER_VIEW_TYPE;
        } else if (item.isSwitch) {
            return VIDEOS_VIEW_TYPE;
        } else if (item.isHeightMode) {
            return HEIGHT_VIEW_TYPE;
        } else if (item.isWeightMode) {
            return WEIGHT_VIEW_TYPE;
        } else if (item.isGdpr) {
            return GDPR_VIEW_TYPE;
        } else if (item.isTts) {
            return TTS_VIEW_TYPE;
        } else if (item.isVersion) {
            return VERSION_VIEW_TYPE;
        } else if (item.isGoogleAccount) {
            return GOOGLE_LOGIN_VIEW_TYPE;
        } else if (item.isTokenHash) {
            return TOKEN_HASH_VIEW_TYPE;
        } else {
            return PROFILE_SETTINGS_ITEM_VIEW_TYPE;
        }
    }


    /**
     * One row's data. Exactly one type flag is expected to be true, or none for a plain row. Only
     * title, description, iconRes and onClickListener are read by bind, and only for the types
     * that use them.
     */
    public static class SettingsItem {
        public String title;
        public String description;
        /**
         * Drawable resource id passed straight to setImageResource for plain rows.
         */
        public int iconRes;
        public View.OnClickListener onClickListener;
        public boolean isSwitch = false;
        public boolean isHeightMode = false;
        public boolean isWeightMode = false;
        public boolean isGdpr = false;
        public boolean isTts = false;
        public boolean isVersion = false;
        public boolean isGoogleAccount = false;
        public boolean isTokenHash = false;

        public boolean isHeader = false;

        /**
         * The toggle rows, the version row and the user-id row carry no title or icon. Their
         * holders or the bind step supply the text from resources or from the user object.
         */
        public static SettingsItem createSwitchItem() {
            SettingsItem item = new SettingsItem();
            item.isSwitch = true;
            return item;
        }

        /**
         * The listener is attached to the whole row on every bind.
         */
        public static SettingsItem createGoogleAccountItem(View.OnClickListener listener) {
            SettingsItem item = new SettingsItem();

            item.isGoogleAccount = true;
            item.onClickListener = listener;
            return item;
        }

        /**
         * Only the title is used; the bind step never reads description or icon for headers.
         */
        public static SettingsItem createHeaderItem(String title) {
            SettingsItem item = new SettingsItem();
            item.title = title;
            item.isHeader = true;
            return item;
        }

        /**
         * Sets no type flag, so getItemViewType resolves this item to the plain row type.
         */
        public static SettingsItem createItem(String title, String description, int iconRes, View.OnClickListener onClickListener) {
            SettingsItem item = new SettingsItem();
            item.title = title;
            item.description = description;
            item.iconRes = iconRes;
            item.onClickListener = onClickListener;
            return item;
        }

        public static SettingsItem createHeightModeItem() {
            SettingsItem item = new SettingsItem();
            item.isHeightMode = true;
            return item;
        }

        public static SettingsItem createWeightModeItem() {
            SettingsItem item = new SettingsItem();
            item.isWeightMode = true;
            return item;
        }


        public static SettingsItem createGdprItem() {
            SettingsItem item = new SettingsItem();
            item.isGdpr = true;
            return item;
        }

        public static SettingsItem createTtsItem() {
            SettingsItem item = new SettingsItem();
            item.isTts = true;
            return item;
        }

        public static SettingsItem createVersionItem() {
            SettingsItem item = new SettingsItem();
            item.isVersion = true;
            return item;
        }

        public static SettingsItem createTokenHashItem() {
            SettingsItem item = new SettingsItem();
            item.isTokenHash = true;
            return item;
        }
    }

    /**
     * Plain row with title, optional description and icon. All three views are filled per item in
     * onBindViewHolder, not in the constructor.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.tvDescr)
        protected TextView tvDescr;
        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public class SwitchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.sSwitch)
        protected Switch sSwitch;
        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;


        /**
         * The checked state is set before the listener is attached, so this initial setChecked
         * does not write to or save the user.
         */
        public SwitchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            sSwitch.setChecked(App.getUser().trainingPlayMode == 1);
            ivIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.open_video));
            setupSwitchListener();
        }

        private void setupSwitchListener() {
            sSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Maps checked to 1 and unchecked to 0, the same encoding that bind compares
                    // against. Each toggle saves immediately.
                    App.getUser().trainingPlayMode = isChecked ? 1 : 0;
                    App.getUser().save();
                }
            });
        }
    }


    /**
     * Title and icon are fixed and come from resources here. Only the checked state is refreshed
     * again on bind.
     */
    public class HeightModeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.sSwitch)
        protected Switch sSwitch;
        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;

        public HeightModeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvTitle.setText(itemView.getContext().getResources().getString(R.string.show_height_in));
            // Set before the listener exists, so building the holder never triggers a save.
            sSwitch.setChecked(App.getUser().heightMode == 1 ? true : false);
            ivIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.height));
            setupHeightModeListener();
        }

        private void setupHeightModeListener() {
            sSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes 1 for checked and 0 for unchecked, matching the == 1 test used when
                    // binding.
                    App.getUser().heightMode = isChecked ? 1 : 0;
                    App.getUser().save();
                }
            });
        }
    }

    /**
     * Same pattern as the height row, with weight-specific text and icon on the shared layout.
     */
    public class WeightModeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.sSwitch)
        protected Switch sSwitch;
        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;

        public WeightModeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvTitle.setText(itemView.getContext().getResources().getString(R.string.show_weight_in));
            // Applied before setupWeightModeListener, so the initial state is not written back.
            sSwitch.setChecked(App.getUser().weightMode == 1 ? true : false);
            ivIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.weight_pound));
            setupWeightModeListener();
        }

        private void setupWeightModeListener() {
            sSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    App.getUser().weightMode = isChecked ? 1 : 0;
                    App.getUser().save();
                }
            });
        }
    }

    /**
     * Speech toggle row. Its state is read only here in the constructor, because onBindViewHolder
     * has no case for this type.
     */
    public class TtsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.sSwitch)
        protected Switch sSwitch;
        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;

        public TtsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvTitle.setText(itemView.getContext().getResources().getString(R.string.speak_exercises));

            // Read before the listener is attached, so setting the switch to it does not call
            // setTtsEnabled.
            boolean enabled = App.getUser().isTtsEnabled();

            sSwitch.setChecked(enabled);
            ivIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.baseline_volume_up_black_24));
            setupTtsListener();
        }

        private void setupTtsListener() {
            sSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The setter is called first, and save() then persists the updated user.
                    App.getUser().setTtsEnabled(isChecked);
                    App.getUser().save();
                }
            });
        }
    }

    /**
     * Consent row on the shared switch layout. Its constructor only binds the views.
     */
    public class GDPRViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.sSwitch)
        protected Switch sSwitch;
        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;

        public GDPRViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setupConsentListener() {
        }
    }

    /**
     * Section header. Its title is written per item in onBindViewHolder.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Version row. The value text is filled in by onBindViewHolder from the package's versionName.
     */
    public class VersionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.tvVersionValue)
        protected TextView tvVersionValue;


        public VersionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * User-id row. Its title and value are set on bind, and a tap copies the shown value.
     */
    public class TokenHashViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        protected TextView tvTitle;
        @BindView(R.id.tvVersionValue)
        protected TextView tvVersionValue;

        public TokenHashViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Reads tvVersionValue at click time, so it copies whatever bind last wrote. The label
            // "Sworkout" is only the clip's description. The toast repeats the copied text in
            // quotes.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) App.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Sworkout", tvVersionValue.getText());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(App.getContext(), "'" + tvVersionValue.getText() + "' copied to clipboard", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Account row. viewPressed is the overlay that GoogleAccountTouchListener shows and hides,
     * while the click action is attached by onBindViewHolder from the item.
     */
    public class GoogleAccountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewPressed)
        protected View viewPressed;

        @BindView(R.id.tvStatusText)
        protected TextView tvStatusText;
        @BindView(R.id.flRoot)
        protected FrameLayout flRoot;

        public GoogleAccountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setSelectedState(boolean isSelected) {
        }
    }

}
