/*
 * Declares a blocking read of difficulty rows by preset id and a batch insert that returns row
 * ids.
 */
package workout.street.sportapp.database.dao;

import java.util.List;

import workout.street.sportapp.database.entity.PresetDifficulty;

public interface PresetDifficultyDao {

    List<PresetDifficulty> getByPresetId(long presetId);

    List<Long> insert(PresetDifficulty... list);

}
