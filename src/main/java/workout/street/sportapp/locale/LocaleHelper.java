/*
 * Switches the app language at run time: it sets the default Locale and pushes it into the
 * configuration of two Resources objects.
 */
package workout.street.sportapp.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a language code (e.g. "ru") to the given context's and the application's resources.
 */
public class LocaleHelper {

    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // Both the given context and the application are updated, so strings looked up through
        // either use the new language; when context is the application itself, the same Resources
        // is updated twice.
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
