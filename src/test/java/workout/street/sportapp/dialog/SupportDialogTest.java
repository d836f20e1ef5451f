package workout.street.sportapp.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.street.workout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SupportDialogTest {

    @Test
    public void inflatesItsLayoutAndReportsEachChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        SupportDialog dialog = new SupportDialog(activity, new SupportDialog.SupportListener() {
            @Override
            public void onTelegram() {
                chosen.add("telegram");
            }

            @Override
            public void onEmail() {
                chosen.add("email");
            }
        });
        dialog.show();
        assertTrue(dialog.findViewById(R.id.ibClose).isShown());
        dialog.findViewById(R.id.llEmail).performClick();
        assertEquals(List.of("email"), chosen);
        assertFalse(dialog.isShowing());
    }
}
