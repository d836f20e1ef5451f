/*
 * Drives the settings screen, the language chooser and SettingsProvider through Robolectric, then
 * checks what the user record stores and which intents and row texts result. Each UI test starts
 * MainActivity with the tutorial marked done, opens an entry from the drawer, and taps rows found
 * by the text they show. click idles the main looper after every tap, so dialogs and list updates
 * exist before the next lookup. Number pickers are fed by pick, and stored values are read back
 * through a fresh User.load.
 */
package workout.street.sportapp.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import android.os.Looper;
import android.os.SystemClock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.street.workout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import workout.street.sportapp.App;
import workout.street.sportapp.TestApp;
import workout.street.sportapp.activity.MainActivity;
import workout.street.sportapp.activity.RootActivity;
import workout.street.sportapp.activity.WorkoutActivity;
import workout.street.sportapp.control.Difficulty;
import workout.street.sportapp.adapter.SettingsAdapter;
import workout.street.sportapp.model.User;
import workout.street.sportapp.provider.SettingsProvider;

/** Settings and language, reached from the drawer of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set by openFromDrawer; list, row(int) and descr all read from it, so openFromDrawer must run
     * first.
     */
    private MainActivity activity;

    /** Opens the main screen of a user who has done the tutorial, then taps the drawer entry. */
    private void openFromDrawer(int entry) {
        // The flag is saved before the activity is built, so MainActivity reads it when it starts.
        App.getUser().setTutorialFinish(true);
        App.saveUser();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer has its own rvItems list, so the search is scoped to llDrawer; the settings
        // list later sits in flContainer under the same id.
        click(row(activity.findViewById(R.id.llDrawer).findViewById(R.id.rvItems), R.id.tvTitle, activity.getString(entry)));
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.flContainer).findViewById(R.id.rvItems);
    }

    /**
     * Without idling, work the click posts to the main looper, such as showing a dialog or
     * rebinding rows, would not have run when the test looks for its result.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The child of the list whose tvTitle/tvText shows the text. */
    public static View row(RecyclerView list, int textId, String text) {
        // An exact 1000 by 10000 pixel measure and layout makes the RecyclerView create and bind
        // enough rows to search; only attached children are examined, so a row beyond that height
        // counts as missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(textId);
            // contentEquals compares the characters of any CharSequence, so styled text matches
            // too; the first matching child wins.
            if (tv != null && text.contentEquals(tv.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private View row(int title) {
        return row(list(), R.id.tvTitle, activity.getString(title));
    }

    private String descr(int title) {
        return ((TextView) row(title).findViewById(R.id.tvDescr)).getText().toString();
    }

    /** Types the value into the open picker dialog, a key at a time at the cursor, and presses OK. */
    private static void pick(int value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // These ids come from the picker library's R class, not the app's.
        EditText input = dialog.findViewById(app.picker.R.id.dialog_selected_value);
        input.setText("");
        // After setText("") the field is empty, so the digits build the value from the left: for
        // 60 it reads 6, then 60.
        for (char key : String.valueOf(value).toCharArray()) input.getText().insert(input.getSelectionStart(), String.valueOf(key));
        click(dialog.findViewById(app.picker.R.id.ok));
    }

    @Test
    public void profileUnitsTtsAndSupportChangedInSettings() {
        openFromDrawer(R.string.menu_settings);

        click(row(R.string.settings_gender));
        Dialog gender = ShadowDialog.getLatestDialog();
        // The gender picker is a list: the row showing Female is found in its recyclerView, its
        // item_parent is clicked, and OK confirms the choice.
        click(row(gender.findViewById(app.picker.R.id.recyclerView), app.picker.R.id.text_number, "Female").findViewById(app.picker.R.id.item_parent));
        click(gender.findViewById(app.picker.R.id.ok));
        assertEquals("Female", descr(R.string.settings_gender));

        click(row(R.string.date_of_birth));
        pick(1990);
        assertEquals("1990", descr(R.string.date_of_birth));

        click(row(R.string.weight));
        pick(60);
        pick(500); // then the grams
        assertEquals("60 kg 500 g", descr(R.string.weight));
        // Turning on the pounds switch changes both the picker and the row text, so 132 and then 5
        // show as 132.5 lb.
        click(row(R.string.show_weight_in).findViewById(R.id.sSwitch));
        click(row(R.string.weight));
        pick(132);
        pick(5); // then the tenths of a pound
        assertEquals("132.5 lb", descr(R.string.weight));

        click(row(R.string.height));
        pick(165);
        assertEquals("165 cm", descr(R.string.height));
        click(row(R.string.show_height_in).findViewById(R.id.sSwitch));
        click(row(R.string.height));
        pick(5);
        pick(5); // then the tenths of a foot
        assertEquals("5.5 ft", descr(R.string.height));

        click(row(R.string.speak_exercises).findViewById(R.id.sSwitch));

        User stored = new User();
        stored.load();
        // Choosing Female is stored as gender 2.
        assertEquals(2, stored.gender);
        assertEquals(1990, stored.yearOfBirth);
        assertEquals(1, stored.weightMode);
        // Pound entries are kept in kilograms: 132.5 lb times about 0.4536 is about 60.10 kg, and
        // the grams go back to 0, so the earlier 500 g no longer counts.
        assertEquals(60.10f, stored.weightKg, 0.01f);
        assertEquals(0, stored.weightGr);
        assertEquals(1, stored.heightMode);
        // 5.5 ft is about 167.6 cm (5 ft is 152.4 cm, half a foot 15.24 cm); the stored height is
        // the whole number 167.
        assertEquals(152 + 15, stored.height);
        // One tap on the switch turns speech off, so it has to start on.
        assertFalse(stored.isTtsEnabled());

        click(row(R.string.settings_support));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llTelegram));
        // getNextStartedActivity hands out started intents in order, so each check reads the
        // intent its own click started.
        Intent telegram = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals("https://telegram.me/example_channel", telegram.getDataString());
        // The support row is tapped again so the email choice is made in a newly shown dialog.
        click(row(R.string.settings_support));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.llEmail));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertEquals("support@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject joins the stored user's id and its hash with a vertical bar.
        assertEquals("Problem From " + stored.getUserId() + "|" + stored.getUserIdHash(), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void restTimeSetInSettingsIsTheWorkoutsRest() throws Exception {
        // Seeding must finish first, because the workout below loads preset 1 from the database.
        TestApp.awaitSeeded();
        openFromDrawer(R.string.menu_settings);
        click(row(R.string.rest_time));
        pick(45);
        // The rest row shows the seconds followed by the localized sec string.
        assertEquals("45 " + activity.getString(R.string.sec), descr(R.string.rest_time));

        // started as WorkoutPlanActivity starts it; OK on the first exercise opens the rest
        Intent intent = new Intent(activity, WorkoutActivity.class);
        intent.putExtra("IntentData", Difficulty.of(0));
        intent.putExtra("TYPE", "press");
        intent.putExtra("PRESET_EXERCISES", App.getDatabase().presetExercisesDao().getById(1).blockingFirst());
        WorkoutActivity workout = Robolectric.buildActivity(WorkoutActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        workout.findViewById(R.id.ivOk).performClick();
        // task by task: the rest ring's animation moves the clock on frame by frame
        TextView relax = null;
        // runOneTask also runs delayed tasks and moves the clock to their time, so each pass steps
        // the screen forward; the loop stops, after at most 100 tasks, once the rest title view
        // exists.
        for (int i = 0; i < 100 && relax == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            relax = workout.findViewById(R.id.tvTitleRelax);
        }
        // The title pairs the localized relax word with the 45 seconds chosen in settings, so the
        // setting reached the workout.
        assertEquals(activity.getString(R.string.relax) + " 45 sec", relax.getText().toString());
        long start = SystemClock.uptimeMillis();
        // Runs up to 10000 tasks until the title leaves the window, which ends the rest; by then
        // uptime has moved on by the rest length.
        for (int i = 0; i < 10000 && relax.isAttachedToWindow(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Integer division of the elapsed milliseconds, so anything from 45000 to 45999 ms passes.
        assertEquals(45, (SystemClock.uptimeMillis() - start) / 1000);
    }

    /** The weight and height row texts SettingsProvider builds from the stored user. */
    private static String[] weightAndHeight() {
        // A slot stays null when no item carries that title.
        String[] texts = new String[2];
        // The provider is built directly, with null as its second argument, and reads
        // App.getUser(); the titles are matched in English.
        for (SettingsAdapter.SettingsItem item : new SettingsProvider(App.getContext(), null).getItems()) {
            if ("Weight".equals(item.title)) texts[0] = item.description;
            if ("Height".equals(item.title)) texts[1] = item.description;
        }
        return texts;
    }

    @Test
    public void rowsFollowTheUnitRules() {
        // With no weight or height set, both rows show a prompt instead of a value.
        assertArrayEquals(new String[] {"Please enter your weight", "Please enter your height"}, weightAndHeight());
        User user = App.getUser();
        user.weightKg = 72.6f; // whole kilograms are rounded, no grams shown when there are none
        user.height = 180;
        assertArrayEquals(new String[] {"73 kg", "180 cm"}, weightAndHeight());
        user.weightKg = 70;
        user.weightGr = 1000; // a full 1000 g is the next kilogram
        assertEquals("71 kg", weightAndHeight()[0]);
        user.weightGr = 500; // pounds and feet with one decimal; the grams count in the pounds
        user.weightMode = 1;
        user.heightMode = 1;
        // 70 kg plus 500 g is 70.5 kg, about 155.43 lb, shown as 155.4; 180 cm is about 5.91 ft,
        // shown as 5.9.
        assertArrayEquals(new String[] {"155.4 lb", "5.9 ft"}, weightAndHeight());
    }

    @Test
    public void choosingRussianRestartsAtRootInRussian() {
        // Rows in the language list show their text in tvText rather than tvTitle.
        openFromDrawer(R.string.menu_choose_lang);
        click(row(list(), R.id.tvText, "Русский"));
        click(activity.findViewById(R.id.btnStart));

        User stored = new User();
        stored.load();
        assertEquals("ru", stored.langCode);
        // Confirming the language finishes MainActivity and starts RootActivity with
        // FLAG_ACTIVITY_CLEAR_TOP as its only flag.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags());

        // RootActivity, built from that restart intent, must apply the stored language to both the
        // application context and its own resources before it moves on to MainActivity.
        Activity root = Robolectric.buildActivity(RootActivity.class, restart).setup().get();
        assertEquals("ru", App.getContext().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("ru", root.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(MainActivity.class.getName(), shadowOf(root).getNextStartedActivity().getComponent().getClassName());
    }
}
