/*
 * Shows the settings list and turns each row tap, received through
 * SettingsProvider.SettingsListener, into a picker dialog, a screen change in MainActivity or an
 * outside link. A picked value is written into App.getUser() and saved with App.saveUser(), and
 * then refreshAdapter() rebuilds the list from SettingsProvider. onAttach must run before
 * onCreateView, which binds the views, registers the fragment on the activity and builds the
 * provider and adapter; onDestroyView unregisters it. Imperial weight and height each take two
 * dialogs in a row: a whole part, then a tenths part added to the stored metric value.
 */
package workout.street.sportapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.street.workout.R;

import app.picker.dialog.GenderPickerDialog;
import app.picker.dialog.IntervalPickerDialog;
import workout.street.sportapp.App;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.adapter.SettingsAdapter;
import workout.street.sportapp.dialog.SupportDialog;
import workout.street.sportapp.provider.SettingsProvider;
import workout.street.sportapp.util.AppUtils;

public class SettingsFragment extends ContainerFragment implements SettingsProvider.SettingsListener {

    @BindView(R.id.rvItems) protected RecyclerView rvItems;
    @BindView(R.id.flLoading) protected FrameLayout flLoading;

    /**
     * Host activity, cast in onAttach; every dialog, navigation and link call uses it, so it must
     * be set before any row is tapped.
     */
    private MainActivity activity;
    /**
     * Built in setupRecycler with this fragment as its listener, and the source of the item list
     * that both setupRecycler and refreshAdapter hand to the adapter.
     */
    private SettingsProvider settingsProvider;
    private SettingsAdapter adapter;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Needs rvItems bound, so onCreateView calls it only after ButterKnife.bind; setHasFixedSize
     * tells RecyclerView that item changes never resize the list view itself.
     */
    private void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(rvItems.getContext(), LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(manager);
        rvItems.setHasFixedSize(true);

        settingsProvider = new SettingsProvider(getActivity(), this);
        adapter = new SettingsAdapter();
        adapter.setItems(settingsProvider.getItems());
        rvItems.setAdapter(adapter);
    }

    /**
     * Re-reads the items from settingsProvider so a row shows the value just saved; adapter is
     * null until setupRecycler has run.
     */
    public void refreshAdapter() {
        adapter.setItems(settingsProvider.getItems());
    }

    /**
     * Second step of metric weight entry: picks 0 to 1000 and stores it in weightGr, apart from
     * the whole kilograms kept in weightKg.
     */
    private void showWeightGrDialog() {

        IntervalPickerDialog dialog = new IntervalPickerDialog(activity, 0, 1000, new IntervalPickerDialog.IntervalPickListener() {
            @Override
            public void onValuePicked(int value) {
                App.getUser().weightGr = value;
                App.saveUser();
                refreshAdapter();
            }
        });

        dialog.show();
        dialog.setDescription(getResources().getString(R.string.weight_gr));

        // Preselects the stored grams, or 500 when none are stored; the range starts at 0, so the
        // index equals the value.
        if (App.getUser().weightGr != 0) {
            dialog.onValueSelected(App.getUser().weightGr, App.getUser().weightGr);
        } else {
            dialog.onValueSelected(500, 500);
        }
    }

    // Picks the tenths of a pound and adds them to the stored weight
    private void showWeightFractionDialog(int value) {

        IntervalPickerDialog dialog = new IntervalPickerDialog(activity, 1, 9, new IntervalPickerDialog.IntervalPickListener() {
            @Override
            public void onValuePicked(int value) {
                // weightKg already holds the whole pounds in kilograms from onWeightClick, e.g.
                // whole 150 then tenths 4 stores lbToKg(150) + lbToKg(0.4).
                float valueKg = App.getUser().weightKg + AppUtils.convertLbToKg((float) value * 1f / 10f );
                App.getUser().weightKg = valueKg;
                App.saveUser();
                refreshAdapter();
            }
        });

        dialog.show();
        // Shows the whole pounds followed by a comma, e.g. "150,", so the picked digit reads as
        // the decimal part.
        dialog.setDescription(value + ",");

        // Preselects 3, which sits at index 2 because the range starts at 1.
        dialog.onValueSelected(3, 2);
    }

    // Picks the tenths of a foot and adds them to the stored height
    private void showHeightFractionDialog(int value) {

        IntervalPickerDialog dialog = new IntervalPickerDialog(activity, 1, 9, new IntervalPickerDialog.IntervalPickListener() {
            @Override
            public void onValuePicked(int value) {
                // height already holds the rounded centimetres of the whole feet; the tenths are
                // rounded on their own and added, e.g. 5 then 6 gives round(cm of 5 ft) + round(cm
                // of 0.6 ft).
                int valueCm = App.getUser().height + Math.round(AppUtils.convertFeetToCm((float) value * 1f / 10f));
                App.getUser().height = valueCm;
                App.saveUser();
                refreshAdapter();
            }
        });

        dialog.show();
        dialog.setDescription(value + ",");

        dialog.onValueSelected(3, 2);
    }

    /**
     * Uses activity, which only onAttach(Context) assigns, so that must already have run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, rootView);
        // This registration is cleared again in onDestroyView().
        activity.settingsFragment = this;

        setupRecycler();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host, so a host that is not MainActivity throws ClassCastException here.
        activity = (MainActivity) context;
    }

    /**
     * Notifies every position so each row rebinds from the data the adapter already holds, unlike
     * refreshAdapter, which reloads the items from the provider.
     */
    public void refreshItems(boolean needAnim) {
        for (int i = 0; i < rvItems.getAdapter().getItemCount(); i++) {
            rvItems.getAdapter().notifyItemChanged(i);
        }
    }

    @Override
    public void onOpenHistory() {
        activity.openHistory();
    }

    @Override
    public void onOpenStatistics() {
        activity.openStatistics();
    }

    @Override
    public void onGenderClick() {
        // The second argument is whether the stored gender is anything but 2, the code used below
        // for female.
        GenderPickerDialog genderPickerDialog = new GenderPickerDialog(activity, App.getUser().gender != 2);
        genderPickerDialog.setListener(new GenderPickerDialog.GenderPickListener() {
            @Override
            public void onGenderPicked(String gender) {
                // Maps the picked label to 1 for male and 2 for female; any other string returns
                // before saving, leaving the user unchanged.
                if (gender.equalsIgnoreCase("Male")) {
                    App.getUser().gender = 1;
                } else if (gender.equalsIgnoreCase("Female")) {
                    App.getUser().gender = 2;
                } else {
                    return;
                }

                App.saveUser();
                refreshAdapter();
            }
        });

        genderPickerDialog.show();
    }

    @Override
    public void onBirthYearClick() {
        // Years 1940 to 2017, where an index is the year minus 1940.
        IntervalPickerDialog dialog = new IntervalPickerDialog(activity, 1940, 2017, new IntervalPickerDialog.IntervalPickListener() {
            @Override
            public void onValuePicked(int value) {
                App.getUser().yearOfBirth = value;
                App.saveUser();
                refreshAdapter();
            }
        });

        dialog.show();
        dialog.setDescription(getResources().getString(R.string.date_of_birth));

        // Without a stored year, 1995 is preselected at index 55 = 1995 - 1940.
        int selectedItemValue = 1995;
        int selectedItemIndex = 55;

        if (App.getUser().yearOfBirth != 0) {
            selectedItemValue = App.getUser().yearOfBirth;
            selectedItemIndex = App.getUser().yearOfBirth - 1940;
        }

        dialog.onValueSelected(selectedItemValue, selectedItemIndex);
    }

    @Override
    public void onWeightClick() {
        // weightMode 0 picks whole kilograms then grams; any other mode picks whole pounds then
        // tenths.
        if (App.getUser().weightMode == 0) {
            IntervalPickerDialog dialog = new IntervalPickerDialog(activity, 30, 150, new IntervalPickerDialog.IntervalPickListener() {
                @Override
                public void onValuePicked(int value) {
                    App.getUser().weightKg = value;
                    App.saveUser();
                    refreshAdapter();

                    // Opens the gram picker only after the kilograms are saved, so the two parts
                    // are set in order.
                    showWeightGrDialog();
                }
            });

            dialog.show();
            dialog.setDescription(getResources().getString(R.string.weight));

            // The default of 70 kg sits at index 40 because the range starts at 30; a stored
            // weight is rounded first, e.g. 72.6 becomes 73 at index 43.
            int selectedItemValue = 70;
            int selectedItemIndex = 40;

            if (App.getUser().weightKg != 0) {
                selectedItemValue = Math.round(App.getUser().weightKg);
                selectedItemIndex = Math.round(App.getUser().weightKg) - 30;
            }

            dialog.onValueSelected(selectedItemValue, selectedItemIndex);
        } else {
            IntervalPickerDialog dialog = new IntervalPickerDialog(activity, 66, 330, new IntervalPickerDialog.IntervalPickListener() {
                @Override
                public void onValuePicked(int value) {
                    // Stores the pounds as kilograms and clears weightGr, so only weightKg carries
                    // the pound-based weight.
                    float valueKg = AppUtils.convertLbToKg(value);
                    App.getUser().weightKg = valueKg;
                    App.getUser().weightGr = 0;
                    App.saveUser();
                    refreshAdapter();

                    showWeightFractionDialog(value);
                }
            });

            dialog.show();
            dialog.setDescription(getResources().getString(R.string.weight_lb));
            // Always starts at 66 lb, index 0, whatever weight is stored.
            dialog.onValueSelected(66, 0);
        }
    }

    @Override
    public void onHeightClick() {
        // heightMode 0 picks centimetres from 90 to 240, and mode 1 picks whole feet then tenths;
        // any other mode opens nothing.
        if (App.getUser().heightMode == 0) {
            IntervalPickerDialog dialog = new IntervalPickerDialog(activity, 90, 240, new IntervalPickerDialog.IntervalPickListener() {
                @Override
                public void onValuePicked(int value) {
                    App.getUser().height = value;
                    App.saveUser();
                    refreshAdapter();
                }
            });

            dialog.show();
            dialog.setDescription(getResources().getString(R.string.height));

            // Always preselects 150 cm, at index 60 = 150 - 90, whatever height is stored.
            int valueVal = 150;
            int indexVal = 60;

            dialog.onValueSelected(valueVal, indexVal);
        } else if (App.getUser().heightMode == 1) {
            IntervalPickerDialog dialog = new IntervalPickerDialog(activity, 3, 8, new IntervalPickerDialog.IntervalPickListener() {
                @Override
                public void onValuePicked(int value) {
                    // Replaces height with the rounded centimetres of the whole feet before the
                    // tenths dialog adds to it.
                    float valueCm = AppUtils.convertFeetToCm(value);
                    App.getUser().height = Math.round(valueCm);
                    App.saveUser();
                    refreshAdapter();

                    showHeightFractionDialog(value);
                }
            });

            dialog.show();
            dialog.setDescription(getResources().getString(R.string.height_ft));

            // Preselects 3 ft, the first entry.
            dialog.onValueSelected(3, 0);
        }
    }

    @Override
    public void onClearDataClick() {
        // activity is null until onAttach(Context) runs. The loading overlay stays visible until
        // onIntentReady hides it.
        if (activity != null) {
            // The overlay covers the list while AppUtils.shareAppLink prepares its intent.
            flLoading.setVisibility(View.VISIBLE);
            AppUtils.shareAppLink(activity, new AppUtils.OnIntentReadyListener() {
                @Override
                public void onIntentReady() {
                    flLoading.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onSupportClick() {
        // Telegram opens a fixed link in whatever app handles ACTION_VIEW, and email goes through
        // AppUtils.emailSupport.
        SupportDialog dialog = new SupportDialog(activity, new SupportDialog.SupportListener() {
            @Override
            public void onTelegram() {
                String url = "https://telegram.me/example_channel";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // startActivity throws ActivityNotFoundException when no installed app can view
                // the link; the same holds for the site and privacy links below.
                startActivity(i);
            }

            @Override
            public void onEmail() {
                AppUtils.emailSupport(activity);
            }
        });

        dialog.show();
    }

    @Override
    public void onSiteClick() {
        // The link comes from a string resource rather than from code.
        String url = getResources().getString(R.string.site_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    public void onPrivacyClick() {
        String url = getResources().getString(R.string.privacy_url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    public void onResetClick() {
        // Hands off to the activity's Google sign-in flow.
        activity.loginWithGoogle();
    }

    @Override
    public void onRestTimeClick() {
        // Rest time ranges from 10 to 420; the stored value is preselected at index restTime - 10,
        // e.g. 60 sits at 50.
        IntervalPickerDialog dialog = new IntervalPickerDialog(activity, 10, 420, new IntervalPickerDialog.IntervalPickListener() {
            @Override
            public void onValuePicked(int value) {
                App.getUser().restTime = value;
                App.saveUser();
                refreshAdapter();
            }
        });

        dialog.show();
        dialog.setDescription(getResources().getString(R.string.rest_time));
        dialog.onValueSelected(App.getUser().restTime, App.getUser().restTime - 10);
    }

    /**
     * After super.onDestroyView(), this unregisters from the activity and hands the edits from this screen to
     * App.uploadUserData().
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity.settingsFragment = null;
        App.uploadUserData();
    }
}
