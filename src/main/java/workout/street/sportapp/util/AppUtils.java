/*
 * Collects stateless helpers for the app: unit and BMI arithmetic, clock-style time formatting,
 * dp-to-pixel scaling, resource lookups by name, drawable tinting, device-id reads, and media
 * names built from exercise numbers. The share helpers all feed into shareBitmapResource or
 * shareBitmap. These build a send intent with text and a PNG written to the app's external
 * pictures folder in WorkExecutor's compute step, and open a chooser in onResult. Callers pass an
 * OnIntentReadyListener, which is called after a fixed delay on App's handler. Most members read
 * global state through App.getContext() and App.getUser(), so App must be set up before any call.
 */
package workout.street.sportapp.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.street.workout.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import workout.street.sportapp.App;
import workout.street.sportapp.control.WorkExecutor;
import workout.street.sportapp.provider.GenericFileProvider;

public class AppUtils {

    //convert centimeters to feet. 1cm = 0.0328084 ft
    public static float convertMetersToFeet(float meters) {
        // Multiplies by the centimetre-to-foot factor, so an input of 180 returns about 5.91 and
        // 100 returns about 3.28.
        return (meters * 0.0328084f);
    }

    //convert feet to centimeters
    public static float convertFeetToCm(float feet) {
        // Returns centimetres, so 6 feet gives 182.88.
        return (feet * 30.48f);
    }

    // Converts the duration in seconds to minutes and seconds.
    public static String formatDuration(int seconds)
    {
        // Integer division and remainder split the total, so 125 gives 2 and 5, formatted as
        // "02:05"; minutes are not capped at 59, so 3725 gives "62:05".
        int min  = seconds / 60;
        int sec  = seconds % 60;

        // Only values below 10 get a leading zero, so each part shows at least two digits.
        return ((min < 10) ? "0" + min : min) + ":" + ((sec < 10) ? "0" + sec : sec);
    }

    public static String formatClock(int min, int sec)
    {
        // Pads each part the same way as formatDuration, so formatClock(3, 7) returns "03:07".
        return ((min < 10) ? "0" + min : min) + ":" + ((sec < 10) ? "0" + sec : sec);
    }

    public static float computeBmi(float weightInKg, float heightInMetres) {
        // Divides weight by the square of height in metres, so 70 kg at 1.75 m gives 70 / 3.0625 ≈
        // 22.86; a height of zero yields Infinity or NaN under float division rather than an
        // exception.
        return weightInKg / (heightInMetres * heightInMetres);
    }

    public static float convertKgToLb(float weightInKg) {
        // Multiplies by the kilograms-to-pounds factor, so 10 kg gives about 22.05 lb.
        return weightInKg * 2.20462f;
    }

    public static float convertLbToKg(float weightInLb) {
        // Multiplies by the pounds-to-kilograms factor, so 10 lb gives about 4.54 kg.
        return weightInLb * 0.453592f;
    }

    public static float dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scales by the screen density factor, so 16 dp on a density-2.0 screen becomes 32 px; the
        // result is not rounded.
        float px = dp * (displayMetrics.density);
        return px;
    }

    public static Drawable createCheckBoxDrawable() {
        // Pairs the empty outline box with the primary colour and the checked box with the darker
        // primary colour, then hands both pairs to TintedStateDrawable.createChecked.
        return TintedStateDrawable.createChecked(
                App.getContext().getResources().getDrawable(R.drawable.baseline_check_box_outline_blank_black_24),
                App.getContext().getResources().getColor(R.color.colorPrimary),
                App.getContext().getResources().getDrawable(R.drawable.baseline_check_box_black_24),
                App.getContext().getResources().getColor(R.color.colorPrimaryDark));
    }

    public static String formatOneDecimal(double d) {
        // Uses the default locale, so the decimal separator can be a comma; 3.14159 becomes "3.1"
        // or "3,1".
        return String.format("%.1f", d);
    }

    public static String readStreamToString(InputStream stream) {
        String strdata = "";
        try {
            // The buffer is sized from available(), so only the bytes the stream reports as ready
            // are read, and they are decoded with the platform default charset.
            int len = stream.available();
            byte[] data = new byte[len];
            stream.read(data, 0, data.length);
            strdata = new String(data);
        } catch (IOException e) {
            // An IOException gives null, while an empty stream gives an empty string, so callers
            // must handle both.
            return null;
        }
        return strdata;
    }

    public static String getStringByName(String stringName) {
        String pkgname = App.getContext().getPackageName();
        // getIdentifier returns 0 when no string resource has this name.
        int id = App.getContext().getResources().getIdentifier(stringName, "string", pkgname);
        if (id == 0) {
            // An unknown name is returned unchanged, so missing keys show up as the raw key
            // instead of failing.
            return stringName;
        } else {
            // When the user has chosen a language, the string is read through a separate Resources
            // object whose locale is that language, so the app's own configuration stays
            // untouched.
            if (App.getUser().langCode != null && !App.getUser().langCode.isEmpty()) {
                Configuration conf = new Configuration(App.getContext().getResources().getConfiguration());
                // For example, a langCode of "de" makes the lookup use the German value of the
                // string if one exists, otherwise the default one.
                conf.locale = new Locale(App.getUser().langCode);
                DisplayMetrics metrics = new DisplayMetrics();
                Resources resources = new Resources(App.getContext().getAssets(), metrics, conf);
                return resources.getString(id);
            } else {
                return App.getContext().getResources().getString(id);
            }
        }
    }

    public static void shareBitmap(final Context context, final Bitmap bitmap,
                                   final String text, final OnIntentReadyListener listener) {
        // The intent and the PNG file are built in compute(); onResult then receives that intent
        // and opens the chooser.
        WorkExecutor.getInstance().runAsync(new WorkExecutor.ValueCallback() {
            @Override
            public Object compute() {
                return buildShareIntent();
            }

            @Override
            public void onResult(Object ret) {
                startChooser((Intent) ret);
            }

            public Intent buildShareIntent() {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, text);
                File file = null;
                try {
                    // The millisecond clock modulo 1000 gives a suffix from 0 to 999, so a call at
                    // ...437 ms writes sharableimg437.png, and later shares can reuse and
                    // overwrite the same name.
                    String path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/sharableimg" + System.currentTimeMillis() % 1000 + ".png";
                    file = new File(path);
                    FileOutputStream ostream = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                        ostream.flush();
                    } finally {
                        // The stream is closed in finally, so it is released even if compress or
                        // flush throws.
                        ostream.close();
                    }
                } catch (Exception e) {
                    // Errors are only logged, so the intent is still returned with whatever file
                    // the path points to.
                    e.printStackTrace();
                }
                // The file is turned into a content URI through the app's file provider under a
                // fixed authority, so the receiving app can read it.
                share.putExtra(Intent.EXTRA_STREAM, GenericFileProvider.getUriForFile(App.getContext(), "workout.street.abs.provider", file));
                return share;
            }

            public void startChooser(Intent ret) {
                Intent chooser = Intent.createChooser(ret, App.getContext().getResources().getString(R.string.share_chooser_title));
                // The chooser is only started when at least one activity can handle the send
                // intent.
                if (ret.resolveActivity(App.getContext().getPackageManager()) != null) {
                    context.startActivity(chooser);
                }
                // The listener is called 400 ms later whether or not a chooser was shown, so
                // callers can rely on it to clear a busy state.
                App.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onIntentReady();
                        }
                    }
                }, 400);
            }
        });
    }

    public static void shareTrainingResult(Context context, String trName, int sec, float kcal,
                                           int bitmapId, OnIntentReadyListener listener) {
        // The message is built from four localized fragments with the training name, duration in
        // seconds and calories placed between them.
        String str = context.getResources().getString(R.string.share_training_text);
        String str2 = context.getResources().getString(R.string.share_training_text_second);
        String str3 = context.getResources().getString(R.string.share_training_text_third);
        String str4 = context.getResources().getString(R.string.share_training_text_fourth);

        String url = " https://play.google.com/store/apps/details?id=" + App.getContext().getPackageName();

        String text = str + trName + " " + str2 + " " + sec + " "
                + context.getResources().getString(R.string.sec) + " " + str3 + " "
                + String.format("%.2f", kcal) + " " + context.getResources().getString(R.string.kcal) + ". "
                + str4 + " " + url;
        // The text goes out together with the image resource bitmapId, through the same async path
        // as the other shares.
        shareBitmapResource(context, text, bitmapId, listener);
    }

    public static void shareBitmapResource(final Context context, final String text,
                                           final int bitmapId, final OnIntentReadyListener listener) {
        // Works like shareBitmap, except that the bitmap is decoded from a drawable resource id
        // inside compute().
        WorkExecutor.getInstance().runAsync(new WorkExecutor.ValueCallback() {
            @Override
            public Object compute() {
                return buildShareIntent();
            }

            @Override
            public void onResult(Object o) {
               startChooser((Intent) o);
            }

            public Intent buildShareIntent() {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, text);
                // The decode runs in the background compute step rather than when the share is
                // requested.
                Bitmap bitmap = BitmapFactory.decodeResource(App.getContext().getResources(), bitmapId);
                File file = null;
                try {
                    // Uses the same 0–999 file name scheme as shareBitmap, so both methods write
                    // to one shared set of names.
                    String path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/sharableimg" + System.currentTimeMillis() % 1000 + ".png";
                    file = new File(path);
                    FileOutputStream ostream = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                        ostream.flush();
                    } finally {
                        ostream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                share.putExtra(Intent.EXTRA_STREAM, GenericFileProvider.getUriForFile(App.getContext(), "workout.street.abs.provider", file));
                return share;
            }

            public void startChooser(Intent share) {
                Intent chooser = Intent.createChooser(share,
                        App.getContext().getResources().getString(R.string.share_chooser_title));
                if (share.resolveActivity(App.getContext().getPackageManager()) != null) {
                    context.startActivity(chooser);
                }
                // The 400 ms delay matches shareBitmap, so callers see the same timing from either
                // path.
                App.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onIntentReady();
                        }
                    }
                }, 400);
            }
        });
    }

    public static void shareText(final Context context, final String app_url, final OnIntentReadyListener listener) {
        String str0 = context.getResources().getString(R.string.share_text);
        String str1 = context.getResources().getString(R.string.share_text_end);
        // app_url is appended right after the package name with no separator, and the launcher
        // icon serves as the image.
        String url = " https://play.google.com/store/apps/details?id=" + App.getContext().getPackageName() + app_url;
        shareBitmapResource(context, str0 + url + str1, R.mipmap.ic_launcher, listener);
    }

    public static void deleteFiles(final Context context, final ArrayList<String> list, final OnIntentReadyListener listener) {
        // Deletion runs in the background compute step, and the listener is called on App's
        // handler 200 ms after it finishes.
        WorkExecutor.getInstance().runAsync(new WorkExecutor.ValueCallback() {
            @Override
            public Object compute() {
                return deleteAll();
            }

            @Override
            public void onResult(Object o) {
                // compute() always returns null here, so the cast to Void only passes null along.
                onDeleted((Void) o);
            }
            public void onDeleted(Void ret) {
                App.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onIntentReady();
                        }
                    }
                }, 200);
            }
            public Void deleteAll() {
                for(String path : list)
                {
                    File file = new File(path);
                    try {
                        // File.delete reports most failures by returning false, which is not
                        // checked, so the catch only sees thrown exceptions and the loop goes on
                        // with the next path.
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

        });
    }

    public static void buildPleaseBuyMessage(final Context context, final List<String> selectedPlatforms) {
        String please = "Please buy: ";
        for (String platform : selectedPlatforms)
            please += platform + "; ";
    }

    /** Opens a chooser for an e-mail to the support address. */
    public static void emailSupport(Context context) {
        // ACTION_SENDTO with mailto: data limits the choice to mail apps, with the support address
        // as the only recipient.
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setType("plain/text");
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});

        // The subject holds the user id and its hash, joined by "|", so support can match a
        // message to an account.
        email.putExtra(Intent.EXTRA_SUBJECT, "Problem From " + App.getUser().getUserId() + "|" + App.getUser().getUserIdHash());
        Intent chooserIntent = Intent.createChooser(email, context.getResources().getString(R.string.send_via));
        context.startActivity(chooserIntent);
    }

    public static void shareAppLink(final Context context, final OnIntentReadyListener listener) {
        String str0 = context.getResources().getString(R.string.share_text);
        String str1 = context.getResources().getString(R.string.share_text_end);
        String url = " https://play.google.com/store/apps/details?id=" + App.getContext().getPackageName();
        // Same as shareText with an empty suffix: the localized intro, the store link, the
        // localized ending and the launcher icon.
        shareBitmapResource(context, str0 + url + str1, R.mipmap.ic_launcher, listener);
    }

    /**
     * Callback used by the share and delete helpers; it fires on App's handler after a fixed
     * delay, not when the other app finishes.
     */
    public interface OnIntentReadyListener {
        void onIntentReady();
    }

    public static void tintImageView(ImageView view, int color)
    {
        // mutate() gives this view's drawable its own state, so the SRC_IN filter does not
        // recolour other users of the same resource; SRC_IN keeps the image's alpha and replaces
        // its colour.
        view.getDrawable().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void tintDrawable(Drawable drawable, int color)
    {
        // Applies the same mutate-then-filter step to a drawable that is not yet in a view.
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static int getRawResourceId(String name)
    {
        String pkgname = App.getContext().getPackageName();
        int id = App.getContext().getResources().getIdentifier(name, "raw", pkgname);
        if (id == 0)
            return App.getContext().getResources().getIdentifier("day_easy_press_m", "raw", App.getContext().getPackageName());
        return id;
    }

    public static String getAndroidId()
    {
        return Settings.Secure.getString(App.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    // Non-negative hash of the Android ID, as a string
    public static String getAndroidIdHash()
    {
        // Takes the String hashCode of the Android ID and applies Math.abs, returning the digits
        // as text.
        return String.valueOf(Math.abs(Settings.Secure.getString(App.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID).hashCode()));
    }

    public static String getVideoUrl(int videoId) {
        String url = "https://api.media-host.example/static/res_video/";
        // Prefix and padding together make a three-digit number: 7 gives ex_007, 42 gives ex_042,
        // 123 gives ex_123.
        url += videoId < 100 ? "ex_0" : "ex_";
        url += videoId < 10 ? "0" + videoId : videoId;
        // The fixed base address plus, for example, ex_042 and the suffix gives the full address
        // of the small video for exercise 42.
        return url + "_small_video.mp4";
    }

    public static void shareAchievement(final Context context, final String name, final int bitmapId,
                                        final AppUtils.OnIntentReadyListener listener) {

        String str = context.getResources().getString(R.string.share_achievement_text);
        String str2 = context.getResources().getString(R.string.share_achievement_text_2);

        String url = " https://play.google.com/store/apps/details?id=" + App.getContext().getPackageName();

        // The achievement name sits between two localized fragments, followed by the store link.
        String text = str + " " + name + " " + str2 + " " + url;
        shareBitmapResource(context, text, bitmapId, listener);
    }

    public static void shareStats(final Context context, final AppUtils.OnIntentReadyListener listener) {
        int trainingsCount =  App.getUser().trainingsCount;
        float caloriesBurnt = App.getUser().kcal;
        // Integer division truncates, so 119 seconds of training are reported as 1 minute.
        int trainingsDuration = App.getUser().timeSec / 60;

        String str = context.getResources().getString(R.string.share_stat_text);
        String trainingsStr = context.getResources().getString(R.string.trainings);
        String str2 = context.getResources().getString(R.string.share_stat_text_3);
        String minutesStr = context.getResources().getString(R.string.minutes);
        String str3 = context.getResources().getString(R.string.share_stat_text_4);
        String cbStr = AppUtils.formatOneDecimal(caloriesBurnt);
        String cbKcal = context.getResources().getString(R.string.kcal);
        String str4 = context.getResources().getString(R.string.share_stat_text_2);

        String url = " https://play.google.com/store/apps/details?id=" + App.getContext().getPackageName();

        // The text is built as intro, training count, duration in minutes, and calories with one
        // decimal, then the closing fragment with the store link.
        String text = str + " " + trainingsCount + " " + trainingsStr + ", " + str2 + " " +
                trainingsDuration + " " + minutesStr + ", " + str3 + " " + cbStr + " " + cbKcal + "! " +
                str4 + url;
        shareBitmapResource(context, text, R.mipmap.ic_launcher,listener);
    }

    public static String getHashtags( ) {
        // A fixed list of hashtags, each followed by a space, including after the last one.
        String hashtags = "#sworkout" + " " + "#sworkoutapp" + " " +
                "#streetworkout" + " " + "#workout" + " " + "#streettraining" + " " +
                "#training" + " " ;
        return hashtags;
    }

    public static String getRandomShareText() {
        String url = " https://play.google.com/store/apps/details?id=" + App.getContext().getPackageName();
        List<String> texts = new ArrayList<>();
        texts.add(App.getContext().getResources().getString(R.string.share_text_1));
        texts.add(App.getContext().getResources().getString(R.string.share_text_2));
        texts.add(App.getContext().getResources().getString(R.string.share_text_3));
        texts.add(App.getContext().getResources().getString(R.string.share_text_4));
        texts.add(App.getContext().getResources().getString(R.string.share_text_5));
        Random random = new Random();
        // nextInt(5) returns an index from 0 to 4, matching the five texts added above; the chosen
        // text is followed by a newline, the store link and another newline.
        String text = texts.get(random.nextInt(5)) + "\n" + url + "\n";
        return text;
    }

    //returns e.g. "ex_001_smallgif"
    public static String getSmallGifName(int videoId) {
        String mediaUrl = "";
        // Uses the same three-digit padding as getVideoUrl, so both names share one numbering for
        // an exercise.
        mediaUrl += videoId < 100 ? "ex_0" : "ex_";
        mediaUrl += videoId < 10 ? "0" + videoId : videoId;
        mediaUrl += "_smallgif";
        return mediaUrl;
    }

}
