/*
 * Stores the on/off state of a toggled switch as the user's personalization flag and saves the
 * user each time it changes, so the choice persists immediately.
 */
package workout.street.sportapp.adapter;

import android.widget.CompoundButton;

import workout.street.sportapp.App;

class GdprConsentListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsAdapter.GDPRViewHolder holder;

    GdprConsentListener(SettingsAdapter.GDPRViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        App.getUser().isPersonalized = isChecked;
        App.getUser().save();
    }
}
