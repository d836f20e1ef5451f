/*
 * Holds one exercise as an immutable value: every field is final, set only in the constructor and
 * read through getters, with no setters. Repetition counts, durations and calories each come as a
 * separate value for men and for women. The relax and disabled flags and the difficulty level are
 * carried as given, with no checks or defaults here.
 */
package workout.street.sportapp.database.entity;

/**
 * One row of the Room table "Exercise" (see ExerciseDaoImpl for the columns).
 */
public class ExerciseEntity {

    private final int id;
    private final String title;
    private final String description;
    private final int typeId;
    private final int countMen;
    private final int countWomen;
    private final int durationMen;
    private final int durationWomen;
    /**
     * Calories are doubles while counts and durations are ints, so only the calorie values can
     * hold fractions.
     */
    private final double caloriesMen;
    private final double caloriesWomen;
    private final String animationName;
    private final String videoId;
    private final boolean relax;
    private final boolean disabled;
    private final int difficulty;

    /**
     * Arguments are positional and many share a type (six ints in a row after the two strings,
     * then two doubles, then two booleans), so swapping two of them still compiles but fills the
     * wrong fields; keep the order exactly as declared above.
     */
    public ExerciseEntity(int id, String title, String description, int typeId, int countMen, int countWomen, int durationMen, int durationWomen, double caloriesMen, double caloriesWomen, String animationName, String videoId, boolean relax, boolean disabled, int difficulty) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.typeId = typeId;
        this.countMen = countMen;
        this.countWomen = countWomen;
        this.durationMen = durationMen;
        this.durationWomen = durationWomen;
        this.caloriesMen = caloriesMen;
        this.caloriesWomen = caloriesWomen;
        this.animationName = animationName;
        this.videoId = videoId;
        this.relax = relax;
        this.disabled = disabled;
        this.difficulty = difficulty;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getCountMen() {
        return countMen;
    }

    public int getCountWomen() {
        return countWomen;
    }

    public int getDurationMen() {
        return durationMen;
    }

    public int getDurationWomen() {
        return durationWomen;
    }

    public double getCaloriesMen() {
        return caloriesMen;
    }

    public double getCaloriesWomen() {
        return caloriesWomen;
    }

    public String getAnimationName() {
        return animationName;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isRelax() {
        return relax;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public int getDifficulty() {
        return difficulty;
    }
}
