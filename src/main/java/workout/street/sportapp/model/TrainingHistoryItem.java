/*
 * Describes one finished workout for the history list and maps its type code to a title, image and
 * circle icon. The DAO builds items through the full constructor when reading rows, while create
 * stamps the current time on new ones. The static lookups read only the type field, so a value
 * outside 0 to 4 reaches each switch's default.
 */
package workout.street.sportapp.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.street.workout.R;

public class TrainingHistoryItem {
    /**
     * Type codes kept in the type field; saved rows store them as plain integers, so renumbering
     * them changes how existing history is shown.
     */
    public static final int TYPE_EASY = 0;
    public static final int TYPE_NORM = 1;
    public static final int TYPE_HARD = 2;
    public static final int TYPE_CHALLENGE = 3;
    public static final int TYPE_OWN = 4;

    /**
     * Epoch milliseconds at creation; the DAO uses this value as the row key, so stored items need
     * distinct values.
     */
    public long timeMilisec;
    public int type;
    public String name;
    public int timeDurationSec;
    public float kcal;

    /**
     * Leaves every field at its default; create fills them through the setters.
     */
    public TrainingHistoryItem(){}

    public TrainingHistoryItem(long timeMilisec, int type, String name,
            int timeDurationSec, float kcal) {
        this.timeMilisec = timeMilisec;
        this.type = type;
        this.name = name;
        this.timeDurationSec = timeDurationSec;
        this.kcal = kcal;
    }

    /**
     * Stamps System.currentTimeMillis, so two items made within the same millisecond share a key
     * value.
     */
    public static TrainingHistoryItem create(String name, int type, int timeDurationSec, float kcal){
        TrainingHistoryItem item = new TrainingHistoryItem();
        item.setTimeMilisec(System.currentTimeMillis());
        item.setType(type);
        item.setTimeDurationSec(timeDurationSec);
        item.setKcal(kcal);
        item.setName(name);

        return item;
    }

    /**
     * There is no fallback here: TYPE_OWN or an unknown code returns null, unlike
     * getTrainingDrawableRes.
     */
    public static Drawable getDrawable(Context context, TrainingHistoryItem item){
        int resId;
        switch (item.getType()){
            case TYPE_CHALLENGE:
                resId = R.drawable.img_main1;
                return context.getResources().getDrawable(resId);
            case TYPE_EASY:
                resId = R.drawable.img_main2;
                return context.getResources().getDrawable(resId);
            case TYPE_NORM:
                resId = R.drawable.img_main3;
                return context.getResources().getDrawable(resId);
            case TYPE_HARD:
                resId = R.drawable.img_main4;
                return context.getResources().getDrawable(resId);
            default:
                return null;
        }

    }

    /**
     * Returns a localized title per type rather than the stored name field, and covers TYPE_OWN
     * too; other codes give null.
     */
    public static String getName(Context context, TrainingHistoryItem item){
        int resId;
        switch (item.getType()){
            case TYPE_CHALLENGE:
                resId = R.string.combo_training_title;
                return context.getString(resId);
            case TYPE_EASY:
                resId = R.string.easy_training_title;
                return context.getString(resId);
            case TYPE_NORM:
                resId = R.string.norm_training_title;
                return context.getString(resId);
            case TYPE_HARD:
                resId = R.string.hard_training_title;
                return context.getString(resId);
            case TYPE_OWN:
                resId = R.string.my_training_title;
                return context.getString(resId);
            default:
                return null;
        }
    }

    /**
     * Returns a resource id rather than a Drawable; TYPE_OWN and unknown codes fall through to the
     * easy circle, so every code yields an icon.
     */
    public static int getTrainingDrawableRes(Context context, TrainingHistoryItem item){
        switch (item.getType()){
            case TYPE_CHALLENGE:
                return R.drawable.circle_combo;
            case TYPE_EASY:
                return R.drawable.circle_easy;
            case TYPE_NORM:
                return R.drawable.circle_norm;
            case TYPE_HARD:
                return R.drawable.circle_hard;
        }

        return R.drawable.circle_easy;
    }

    public float getKcal() {
        return this.kcal;
    }
    public String getName() {
        return this.name;
    }
    public int getTimeDurationSec() {
        return this.timeDurationSec;
    }
    public long getTimeMilisec() {
        return this.timeMilisec;
    }
    public int getType() {
        return this.type;
    }
    public void setKcal(float kcal) {
        this.kcal = kcal;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setTimeDurationSec(int timeDurationSec) {
        this.timeDurationSec = timeDurationSec;
    }
    public void setTimeMilisec(long timeMilisec) {
        this.timeMilisec = timeMilisec;
    }
    public void setType(int type) {
        this.type = type;
    }
}
