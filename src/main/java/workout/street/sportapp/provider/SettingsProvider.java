/*
 * Turns the current user's profile and settings into the ordered rows of the settings screen: a
 * profile section, then a settings section that ends with account, token-hash and version rows.
 * Each clickable row wraps an anonymous listener that forwards to the SettingsListener given at
 * construction, so the screen decides what every click does.
 */
package workout.street.sportapp.provider;

import android.content.Context;
import android.view.View;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.adapter.SettingsAdapter.SettingsItem;
import workout.street.sportapp.util.BMIViewHolder;

/**
 * Builds the settings rows from the current user; row values are read at build time, so the list
 * is rebuilt after each change.
 */
public class SettingsProvider {
    private Context context;
    private SettingsListener listener;

    public SettingsProvider(Context context, SettingsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<SettingsItem> getItems() {
        List<SettingsItem> items = new ArrayList<>();

        // Header rows carry only a title; the rows that follow belong to its section until the
        // next header.
        items.add(SettingsItem.createHeaderItem(context.getString(R.string.settings_profile)));
        // gender 1 shows the male string and 2 the female one; any other value, including the
        // unset 0, shows an empty value.
        String gender = App.getUser().gender == 1 ? context.getString(R.string.MPD_male)
                : App.getUser().gender == 2 ? context.getString(R.string.MPD_female) : "";
        items.add(SettingsItem.createItem(context.getString(R.string.settings_gender), gender, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGenderClick();
            }
        }));
        // A yearOfBirth of 0 means not entered and shows empty; 1990, for example, shows "1990".
        String year = App.getUser().yearOfBirth == 0 ? "" : String.valueOf(App.getUser().yearOfBirth);
        items.add(SettingsItem.createItem(context.getString(R.string.date_of_birth), year, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBirthYearClick();
            }
        }));
        // The weight and height text come from BMIViewHolder with this context; these two rows
        // pass an icon resource where most others pass 0.
        items.add(SettingsItem.createItem(context.getString(R.string.weight), BMIViewHolder.getWeightText(context), R.drawable.weight_pound, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWeightClick();
            }
        }));
        // The mode rows are built with no listener from this provider.
        items.add(SettingsItem.createWeightModeItem());
        items.add(SettingsItem.createItem(context.getString(R.string.height), BMIViewHolder.getHeightText(context), R.drawable.height, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHeightClick();
            }
        }));
        items.add(SettingsItem.createHeightModeItem());

        items.add(SettingsItem.createHeaderItem(context.getString(R.string.menu_settings)));
        // Shows restTime with the localised seconds unit, so the default 30 becomes "30 " followed
        // by that unit.
        items.add(SettingsItem.createItem(context.getString(R.string.rest_time),
                App.getUser().restTime + " " + context.getString(R.string.sec), 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRestTimeClick();
            }
        }));
        // The TTS and switch rows take no arguments or listener here.
        items.add(SettingsItem.createTtsItem());
        items.add(SettingsItem.createSwitchItem());
        // The history is part of the statistics screen, so one row serves both (onOpenHistory has
        // no row of its own).
        items.add(SettingsItem.createItem(context.getString(R.string.menu_report), "", R.drawable.menu_statistics, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOpenStatistics();
            }
        }));
        items.add(SettingsItem.createItem(context.getString(R.string.settings_support), "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSupportClick();
            }
        }));
        items.add(SettingsItem.createItem(context.getString(R.string.settings_site), "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSiteClick();
            }
        }));
        items.add(SettingsItem.createItem(context.getString(R.string.settings_privacy), "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPrivacyClick();
            }
        }));
        // onClearDataClick shares the app link (SettingsFragment), so the row is titled by that.
        items.add(SettingsItem.createItem(context.getString(R.string.settings_share), "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClearDataClick();
            }
        }));
        // onResetClick signs in with Google (SettingsFragment), which is what the account row does.
        items.add(SettingsItem.createGoogleAccountItem(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onResetClick();
            }
        }));
        // The last two rows take no arguments or listener.
        items.add(SettingsItem.createTokenHashItem());
        items.add(SettingsItem.createVersionItem());

        return items;
    }

    /**
     * Every method except onOpenHistory is called from exactly one row above; a method's name does
     * not always match its row, as the share and account rows show.
     */
    public interface SettingsListener {
        void onOpenHistory();

        void onOpenStatistics();

        void onGenderClick();

        void onBirthYearClick();

        void onWeightClick();

        void onHeightClick();

        void onClearDataClick();

        void onSupportClick();

        void onSiteClick();

        void onPrivacyClick();

        void onResetClick();

        void onRestTimeClick();
    }
}
