/*
 * Holds one saved difficulty choice for a preset: presetId and the difficulty value are fixed at
 * construction, while the row id is the only field that can change.
 */
package workout.street.sportapp.database.entity;

/**
 * One row of the Room table "PresetDifficulty": the difficulty (progress) the user chose after
 * finishing a preset workout.
 */
public class PresetDifficulty {

    /**
     * Not a constructor argument, so a new object reports 0 until setId is called.
     */
    private int id;
    private final int presetId;
    private final int difficulty;

    public PresetDifficulty(int presetId, int difficulty) {
        this.presetId = presetId;
        this.difficulty = difficulty;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPresetId() {
        return presetId;
    }

    /** The stored difficulty column. */
    public int getProgress() {
        return difficulty;
    }
}
