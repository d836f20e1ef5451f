/*
 * Seeds the local database at start-up. It loads the stored exercises, and re-imports them from a
 * bundled raw JSON list when the table is empty or the user's dbVersion is below 2. It then checks
 * the stored presets and rebuilds all 180 from raw JSON files when fewer are stored. Each database
 * step is an RxJava chain that runs the DAO call on the io scheduler and delivers the result on
 * the Android main thread, where the next step is chosen. The callbacks therefore run in a fixed
 * order: start, loadExercises, onExercisesLoaded, then either import and reload, or query presets
 * and possibly rebuild. The exercise list cached by onExercisesLoaded is shared state that preset
 * building reads through findExercise, and keyToId and idToKey pair preset ids 1 to 180 with raw
 * resource names.
 */
package workout.street.sportapp.training;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.database.entity.ExerciseEntity;
import workout.street.sportapp.database.entity.WorkoutSession;
import workout.street.sportapp.exercise.Exercise;
import workout.street.sportapp.exercise.ExerciseModel;
import workout.street.sportapp.exercise.PresetExerciseItem;
import workout.street.sportapp.exercise.PresetModel;
import workout.street.sportapp.util.AppUtils;

/**
 * Every callback is observed on the main thread, so the fields are read and written there; the
 * raw-file reading and JSON parsing in validateAndSavePresets also run on that thread, because it
 * is reached from onPresetsLoaded.
 */
public class WorkoutDataLoader {

    /**
     * Snapshot of the exercise table from the most recent load; findExercise scans it while
     * presets are built, so it must be set before validateAndSavePresets runs, which the callback
     * order guarantees.
     */
    private List<ExerciseEntity> exercises;
    /**
     * Each pending chain's handle is kept in its own field so its callback can take exactly that
     * handle back out of the composite once the result has arrived.
     */
    private Disposable exercisesSubscription;
    private Disposable presetsSubscription;
    private Disposable insertSubscription;
    /**
     * Created in start; every method that adds or removes a subscription dereferences it, so start
     * must be the first call on an instance.
     */
    private CompositeDisposable disposables;

    /**
     * Entry point that creates a fresh composite and begins the chain; nothing else is triggered
     * until the first exercise query delivers.
     */
    public void start() {
        disposables = new CompositeDisposable();
        loadExercises();
    }

    /**
     * Called both from start and again from onImportComplete, so after an import the freshly
     * inserted rows are read back and the branch in onExercisesLoaded is decided a second time.
     */
    private void loadExercises() {
        exercisesSubscription = App.getDatabase().exerciseDao().getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onExercisesLoaded);
        // Tracking the subscription in the composite lets it be removed, and with RxJava's
        // CompositeDisposable that removal also disposes it.
        disposables.add(exercisesSubscription);
    }

    /**
     * Receives the exercise rows on the main thread and decides whether to re-import or move on to
     * presets.
     */
    private void onExercisesLoaded(List<ExerciseEntity> exercises) {
        this.exercises = exercises;
        // Removing the handle disposes the subscription, so only the first emission is acted on
        // even if the query source would emit again after later table changes.
        disposables.remove(exercisesSubscription);

        // Worked cases: 0 stored rows leads to an import; 50 rows with dbVersion 1 also leads to
        // an import; 50 rows with dbVersion 2 goes on to queryPresets.
        if (exercises.size() == 0 || App.getUser().dbVersion < 2)
            importExercises();
        else
            queryPresets();
    }

    /**
     * Receives all stored presets on the main thread and decides whether to rebuild them.
     */
    private void onPresetsLoaded(List<WorkoutSession> presets) {
        // Disposes the preset query so a later change to the preset table does not run this check
        // again.
        disposables.remove(presetsSubscription);

        // 180 is the number of presets validateAndSavePresets builds; 179 stored rows cause all of
        // them to be deleted and rebuilt, while 180 or more are left untouched whatever their
        // content.
        if (presets.size() < 180)
            resetPresets(presets);
    }

    /**
     * Rebuilds the exercise table from the bundled raw resource "exercise_list" and then reloads
     * it; the JSON is read and parsed on the thread that delivered onExercisesLoaded.
     */
    private void importExercises() {
        /* parse json to model */
        String exerciseJson = AppUtils.readStreamToString(
                App.getContext().getResources().openRawResource(
                        AppUtils.getRawResourceId("exercise_list")));

        // The anonymous TypeToken subclass carries the full List<ExerciseModel> type, which Gson
        // needs because the element type of a generic list is erased at run time.
        Gson gson = new Gson();
        List<ExerciseModel> exerciseModels = gson.fromJson(exerciseJson, new TypeToken<List<ExerciseModel>>(){}.getType());

        List<ExerciseEntity> exercises = new ArrayList<>();

        // Models are mapped to entities in the order the JSON lists them.
        for (ExerciseModel model : exerciseModels) {

            // A disabled model is skipped outright, so it never reaches the table and findExercise
            // cannot return it later.
            if (model.isDisabled())
                continue;

            ExerciseEntity exercise;
            // Because disabled models were skipped above, the disabled argument passed here is
            // always false; a difficulty of 0 is stored as 3, so a model with difficulty 0 ends up
            // with 3 while a model with 2 keeps 2.
            exercise = new ExerciseEntity(
                    model.getId(),
                    model.getTitle(),
                    model.getDescription(),
                    model.getTypeId(),
                    model.getCountMen(),
                    model.getCountWomen(),
                    model.getDurationMen(),
                    model.getDurationWomen(),
                    model.getCaloriesMen(),
                    model.getCaloriesWomen(),
                    model.getAnimationName(),
                    model.getVideoId(),
                    true,
                    model.isDisabled(),
                    model.getDifficulty() == 0 ? 3 : model.getDifficulty()
            );

            // The list holds only the enabled models, each converted once.
            exercises.add(exercise);
        }

        // The old rows are cleared first, so the insert below replaces the table rather than
        // adding beside it; this delete runs directly on the current thread, not on the io
        // scheduler.
        App.getDatabase().exerciseDao().deleteAll();
        // The array is sized to the list, so toArray fills it in place; the insert runs on io, and
        // its completion callback onImportComplete is delivered on the main thread.
        insertSubscription = App.getDatabase().exerciseDao()
                .insert(exercises.toArray(new ExerciseEntity[exercises.size()]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onImportComplete);
        // Tracked so onImportComplete can remove and dispose it.
        disposables.add(insertSubscription);
    }

    /**
     * Raising dbVersion to 2 before the reload means the second pass through onExercisesLoaded
     * takes the queryPresets branch, as long as the reloaded list is not empty.
     */
    private void onImportComplete() {
        App.getUser().dbVersion = 2;
        disposables.remove(insertSubscription);
        // Re-reads the table so the exercises field holds the imported rows before any preset is
        // built.
        loadExercises();
    }

    /**
     * Queries every stored preset on io and hands the list to onPresetsLoaded on the main thread.
     */
    private void queryPresets() {
        presetsSubscription = App.getDatabase().presetExercisesDao().getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPresetsLoaded);
        // Tracked so onPresetsLoaded can remove and dispose it.
        disposables.add(presetsSubscription);
    }

    /**
     * Clears the preset table and then builds all 180 presets again from the raw files; the delete
     * is called directly on the current thread.
     */
    private void resetPresets(List<WorkoutSession> presets) {
        App.getDatabase().presetExercisesDao().deleteAll();
        buildPresets();
    }

    /**
     * Delegates to validateAndSavePresets, which both builds and, if validation passes, stores the
     * presets.
     */
    private void buildPresets() {
        validateAndSavePresets();
    }

    /**
     * For each preset id, reads its raw JSON, resolves each listed exercise against the cached
     * exercises, applies the preset's per-item overrides and checks the result; the presets are
     * inserted only when neither check list collected anything.
     */
    private void validateAndSavePresets() {
        // Collects one line per exercise that ends up with both a duration and a count set.
        StringBuilder errorFiles = new StringBuilder();
        // Collects one line per exercise whose type id is 47.
        StringBuilder replaceFiles = new StringBuilder();
        // One WorkoutSession per preset id, in id order 1 to 180.
        List<WorkoutSession> items = new ArrayList<>();
        // The loop bounds match the ids idToKey covers, so each of the 180 raw preset files is
        // read exactly once.
        for (int i = 1; i <= 180; i++) {
            // idToKey turns the id into the raw resource name, for example 1 becomes
            // "day_easy_press_m" and 180 becomes "day_28_training_programm_basic".
            String json = AppUtils.readStreamToString(
                    App.getContext().getResources().openRawResource(
                            AppUtils.getRawResourceId(idToKey(i))));

            // A new Gson is created for each file; the result is a single PresetModel, not a list.
            PresetModel preset = new Gson()
                    .fromJson(json, new TypeToken<PresetModel>(){}.getType());

            // The preset only references exercises by id plus per-item values; the exercise data
            // itself comes from the cached table.
            List<PresetExerciseItem> presetExerciseItems = preset.getExercises();
            List<Exercise> itemExercises = new ArrayList<>();
            // Items keep their JSON order in the built session.
            for (PresetExerciseItem ex_item : presetExerciseItems) {
                int ex_id = ex_item.getExerciseId();
                // Linear lookup in the cached list; a null result means the id is not in the
                // table.
                ExerciseEntity ex_entity = findExercise(ex_id);
                // Items whose exercise is missing or disabled are dropped silently, so a session
                // can hold fewer exercises than its JSON lists.
                if (ex_entity != null && !ex_entity.isDisabled()) {
                    // A fresh Exercise is built from the entity for each item, so overrides below
                    // change only this preset's copy, never the cached entity; the argument order
                    // differs from the entity getters' order and must match the Exercise
                    // constructor.
                    Exercise ex = new Exercise(
                            ex_entity.getDurationWomen(),
                            ex_entity.getVideoId(),
                            ex_entity.getCaloriesMen(),
                            ex_entity.getCountMen(),
                            ex_entity.getTitle(),
                            ex_entity.getCaloriesWomen(),
                            ex_entity.getTypeId(),
                            ex_entity.getDurationMen(),
                            ex_entity.getDescription(),
                            ex_entity.getId(),
                            ex_entity.getCountWomen(),
                            ex_entity.getAnimationName(),
                            ex_entity.isRelax(),
                            ex_entity.isDisabled(),
                            false,
                            ex_entity.getDifficulty()
                    );

                    // A nonzero preset countMen scales caloriesMen by countMen over the entity's
                    // durationMen, then is stored as durationMen; for example countMen 20,
                    // durationMen 40 and caloriesMen 10 give 20 * 1.0 / 40 * 10 = 5.0 and
                    // durationMen 20. Multiplying by 1.0f makes the division float, so 20 / 40
                    // does not truncate to 0.
                    if (ex_item.getCountMen() != 0) {
                        ex.setCaloriesMen(ex_item.getCountMen() * 1.0f / ex_entity.getDurationMen() * ex.getCaloriesMen());
                        ex.setDurationMen(ex_item.getCountMen());
                    }
                    // Same scaling for the women fields; ex is still an unchanged copy here, so
                    // ex.getDurationWomen() equals the entity's value.
                    if (ex_item.getCountWomen() != 0) {
                        ex.setCaloriesWomen(ex_item.getCountWomen() * 1.0f / ex.getDurationWomen() * ex.getCaloriesWomen());
                        ex.setDurationWomen(ex_item.getCountWomen());
                    }
                    // Applied after the count override, so it compounds on any calories already
                    // scaled; continuing the example, a preset durationMen of 30 with countMen 15
                    // gives 30 * 1.0 / 15 * 5.0 = 10.0 and countMen 30.
                    if (ex_item.getDurationMen() != 0) {
                        ex.setCaloriesMen(ex_item.getDurationMen() * 1.0f / ex.getCountMen() * ex.getCaloriesMen());
                        ex.setCountMen(ex_item.getDurationMen());
                    }
                    // Same compounding step for the women fields, dividing by the copy's current
                    // countWomen.
                    if (ex_item.getDurationWomen() != 0) {
                        ex.setCaloriesWomen(ex_item.getDurationWomen() * 1.0f / ex.getCountWomen() * ex.getCaloriesWomen());
                        ex.setCountWomen(ex_item.getDurationWomen());
                    }
                    // Only a false relax flag in the preset is applied; a true flag leaves the
                    // entity's value in place.
                    if (!ex_item.isRelax()) {
                        ex.setRelax(ex_item.isRelax());
                    }

                    /* переноса значений выборки времени и повторений в преcете */
                    if (ex.getDurationMen() != 0 && ex.getCountMen() != 0 ||
                            ex.getDurationWomen() != 0 && ex.getCountWomen() != 0 ||
                            ex.getDurationWomen() != 0 && ex.getCountMen() != 0 ||
                            ex.getDurationMen() != 0 && ex.getCountWomen() != 0) {
                        // Listed when any duration and any count are both nonzero after the
                        // overrides, across all four pairings of the men and women fields; for
                        // example durationMen 20 together with countWomen 12 is listed, while an
                        // exercise with only counts set is not.
                        errorFiles.append("Exercise ID: ");
                        errorFiles.append(ex_id);
                        errorFiles.append(";");
                        errorFiles.append("Preset name: ");
                        errorFiles.append(preset.getTitle());
                        errorFiles.append("\n");
                    }

                    /* замена пресета если допущена ошибка в jsone */
                    if (ex.getTypeId() == 47) {
                        // Any resolved exercise whose type id is 47 is listed, whatever its other
                        // values.
                        replaceFiles.append("Exercise ID: ");
                        replaceFiles.append(ex_id);
                        replaceFiles.append(";");
                        replaceFiles.append("Preset name: ");
                        replaceFiles.append(preset.getTitle());
                        replaceFiles.append("\n");
                    }

                    // Flagged exercises are still added to the session; the lists only decide
                    // below whether anything is inserted.
                    itemExercises.add(ex);
                }
            }

            // The loop index becomes the session id, so the stored preset ids are exactly 1 to
            // 180, matching keyToId.
            WorkoutSession session = new WorkoutSession(
                    i,
                    itemExercises,
                    preset.getTitle(),
                    preset.getDescription(),
                    false,
                    false,
                    false);

            // Sessions are only collected here; nothing is written to the database inside the
            // loop.
            items.add(session);
        }

        // Any line in errorFiles means only that list is logged, even if replaceFiles has lines
        // too; in either logged case no preset is inserted, so after resetPresets the table stays
        // empty and the next run's size check below 180 triggers the rebuild again.
        if (errorFiles.length() > 0) {
            Log.d("ERRORFILES", errorFiles.toString());
        } else if (replaceFiles.length() > 0) {
            Log.d("REPLACEFILES", replaceFiles.toString());
        } else {
            // Runs only when both lists are empty; the insert runs on io, its result is discarded,
            // and this subscription is not added to the composite.
            Observable.fromCallable(() -> insertPresets(items))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    /**
     * Takes a raw List, so the cast to WorkoutSession[] relies on the caller passing only
     * WorkoutSession elements, as validateAndSavePresets does; the DAO's return value is passed
     * straight through to fromCallable.
     */
    private static List insertPresets(List items) {
        return App.getDatabase().presetExercisesDao().insertAll(
                (WorkoutSession[])items.toArray(new WorkoutSession[items.size()])
        );
    }

    /**
     * Returns the first cached exercise whose id matches, or null when none does or when the list
     * is empty; the cost grows with the table size for every preset item.
     */
    private ExerciseEntity findExercise(int id) {

        for (ExerciseEntity ex : exercises) {
            if (ex.getId() == id)
                return ex;
        }

        return null;
    }

    /**
     * Maps a raw preset resource name to its preset id in 1 to 180; it must stay the exact inverse
     * of idToKey, so any key added or renumbered here needs the matching case there.
     */
    public static int keyToId(String key) {
        switch (key) {
            // Keys 1 to 36 come in groups of six per body area, cycling easy, norm, hard with the
            // "_m" key before the "_w" key.
            case "day_easy_press_m": {
                return 1;
            }
            case "day_easy_press_w": {
                return 2;
            }
            case "day_norm_press_m": {
                return 3;
            }
            case "day_norm_press_w": {
                return 4;
            }
            case "day_hard_press_m": {
                return 5;
            }
            case "day_hard_press_w": {
                return 6;
            }
            case "day_easy_back_m": {
                return 7;
            }
            case "day_easy_back_w": {
                return 8;
            }
            case "day_norm_back_m": {
                return 9;
            }
            case "day_norm_back_w": {
                return 10;
            }
            case "day_hard_back_m": {
                return 11;
            }
            case "day_hard_back_w": {
                return 12;
            }
            case "day_easy_arms_m": {
                return 13;
            }
            case "day_easy_arms_w": {
                return 14;
            }
            case "day_norm_arms_m": {
                return 15;
            }
            case "day_norm_arms_w": {
                return 16;
            }
            case "day_hard_arms_m": {
                return 17;
            }
            case "day_hard_arms_w": {
                return 18;
            }
            case "day_easy_legs_m": {
                return 19;
            }
            case "day_easy_legs_w": {
                return 20;
            }
            case "day_norm_legs_m": {
                return 21;
            }
            case "day_norm_legs_w": {
                return 22;
            }
            case "day_hard_legs_m": {
                return 23;
            }
            case "day_hard_legs_w": {
                return 24;
            }
            case "day_easy_chest_m": {
                return 25;
            }
            case "day_easy_chest_w": {
                return 26;
            }
            case "day_norm_chest_m": {
                return 27;
            }
            case "day_norm_chest_w": {
                return 28;
            }
            case "day_hard_chest_m": {
                return 29;
            }
            case "day_hard_chest_w": {
                return 30;
            }
            case "day_easy_run_m": {
                return 31;
            }
            case "day_easy_run_w": {
                return 32;
            }
            case "day_norm_run_m": {
                return 33;
            }
            case "day_norm_run_w": {
                return 34;
            }
            case "day_hard_run_m": {
                return 35;
            }
            case "day_hard_run_w": {
                return 36;
            }

            // Ids 37 to 60 cover 24 "day_N_w" keys; the numbers are not in day order, for example
            // "day_7_w" is 40 and "day_5_w" is 41, and no case exists for days 4, 11, 18 or 25.
            case "day_1_w": {
                return 37;
            }
            case "day_2_w": {
                return 38;
            }
            case "day_3_w": {
                return 39;
            }
            case "day_7_w": {
                return 40;
            }
            case "day_5_w": {
                return 41;
            }
            case "day_6_w": {
                return 42;
            }
            case "day_8_w": {
                return 43;
            }
            case "day_9_w": {
                return 44;
            }
            case "day_10_w": {
                return 45;
            }
            case "day_14_w": {
                return 46;
            }
            case "day_12_w": {
                return 47;
            }
            case "day_13_w": {
                return 48;
            }
            case "day_15_w": {
                return 49;
            }
            case "day_16_w": {
                return 50;
            }
            case "day_17_w": {
                return 51;
            }
            case "day_21_w": {
                return 52;
            }
            case "day_19_w": {
                return 53;
            }
            case "day_20_w": {
                return 54;
            }
            case "day_22_w": {
                return 55;
            }
            case "day_23_w": {
                return 56;
            }
            case "day_24_w": {
                return 57;
            }
            case "day_28_w": {
                return 58;
            }
            case "day_26_w": {
                return 59;
            }
            case "day_27_w": {
                return 60;
            }

            // Ids 61 to 84 repeat the same day order as 37 to 60 for the "_m" keys, offset by 24,
            // so "day_1_m" is 61 where "day_1_w" is 37.
            case "day_1_m": {
                return 61;
            }
            case "day_2_m": {
                return 62;
            }
            case "day_3_m": {
                return 63;
            }
            case "day_7_m": {
                return 64;
            }
            case "day_5_m": {
                return 65;
            }
            case "day_6_m": {
                return 66;
            }
            case "day_8_m": {
                return 67;
            }
            case "day_9_m": {
                return 68;
            }
            case "day_10_m": {
                return 69;
            }
            case "day_14_m": {
                return 70;
            }
            case "day_12_m": {
                return 71;
            }
            case "day_13_m": {
                return 72;
            }
            case "day_15_m": {
                return 73;
            }
            case "day_16_m": {
                return 74;
            }
            case "day_17_m": {
                return 75;
            }
            case "day_21_m": {
                return 76;
            }
            case "day_19_m": {
                return 77;
            }
            case "day_20_m": {
                return 78;
            }
            case "day_22_m": {
                return 79;
            }
            case "day_23_m": {
                return 80;
            }
            case "day_24_m": {
                return 81;
            }
            case "day_28_m": {
                return 82;
            }
            case "day_26_m": {
                return 83;
            }
            case "day_27_m": {
                return 84;
            }

            // Ids 85 to 108 use the same day order again for the "_chest_ch" keys.
            case "day_1_chest_ch": {
                return 85;
            }
            case "day_2_chest_ch": {
                return 86;
            }
            case "day_3_chest_ch": {
                return 87;
            }
            case "day_7_chest_ch": {
                return 88;
            }
            case "day_5_chest_ch": {
                return 89;
            }
            case "day_6_chest_ch": {
                return 90;
            }
            case "day_8_chest_ch": {
                return 91;
            }
            case "day_9_chest_ch": {
                return 92;
            }
            case "day_10_chest_ch": {
                return 93;
            }
            case "day_14_chest_ch": {
                return 94;
            }
            case "day_12_chest_ch": {
                return 95;
            }
            case "day_13_chest_ch": {
                return 96;
            }
            case "day_15_chest_ch": {
                return 97;
            }
            case "day_16_chest_ch": {
                return 98;
            }
            case "day_17_chest_ch": {
                return 99;
            }
            case "day_21_chest_ch": {
                return 100;
            }
            case "day_19_chest_ch": {
                return 101;
            }
            case "day_20_chest_ch": {
                return 102;
            }
            case "day_22_chest_ch": {
                return 103;
            }
            case "day_23_chest_ch": {
                return 104;
            }
            case "day_24_chest_ch": {
                return 105;
            }
            case "day_28_chest_ch": {
                return 106;
            }
            case "day_26_chest_ch": {
                return 107;
            }
            case "day_27_chest_ch": {
                return 108;
            }

            // Ids 109 to 132 use the same day order for the "_buttocks_ch" keys.
            case "day_1_buttocks_ch": {
                return 109;
            }
            case "day_2_buttocks_ch": {
                return 110;
            }
            case "day_3_buttocks_ch": {
                return 111;
            }
            case "day_7_buttocks_ch": {
                return 112;
            }
            case "day_5_buttocks_ch": {
                return 113;
            }
            case "day_6_buttocks_ch": {
                return 114;
            }
            case "day_8_buttocks_ch": {
                return 115;
            }
            case "day_9_buttocks_ch": {
                return 116;
            }
            case "day_10_buttocks_ch": {
                return 117;
            }
            case "day_14_buttocks_ch": {
                return 118;
            }
            case "day_12_buttocks_ch": {
                return 119;
            }
            case "day_13_buttocks_ch": {
                return 120;
            }
            case "day_15_buttocks_ch": {
                return 121;
            }
            case "day_16_buttocks_ch": {
                return 122;
            }
            case "day_17_buttocks_ch": {
                return 123;
            }
            case "day_21_buttocks_ch": {
                return 124;
            }
            case "day_19_buttocks_ch": {
                return 125;
            }
            case "day_20_buttocks_ch": {
                return 126;
            }
            case "day_22_buttocks_ch": {
                return 127;
            }
            case "day_23_buttocks_ch": {
                return 128;
            }
            case "day_24_buttocks_ch": {
                return 129;
            }
            case "day_28_buttocks_ch": {
                return 130;
            }
            case "day_26_buttocks_ch": {
                return 131;
            }
            case "day_27_buttocks_ch": {
                return 132;
            }
            // Ids 133 to 156 use the same day order for the "_training_programm_weightloss" keys.
            case "day_1_training_programm_weightloss": {
                return 133;
            }
            case "day_2_training_programm_weightloss": {
                return 134;
            }
            case "day_3_training_programm_weightloss": {
                return 135;
            }
            case "day_7_training_programm_weightloss": {
                return 136;
            }
            case "day_5_training_programm_weightloss": {
                return 137;
            }
            case "day_6_training_programm_weightloss": {
                return 138;
            }
            case "day_8_training_programm_weightloss": {
                return 139;
            }
            case "day_9_training_programm_weightloss": {
                return 140;
            }
            case "day_10_training_programm_weightloss": {
                return 141;
            }
            case "day_14_training_programm_weightloss": {
                return 142;
            }
            case "day_12_training_programm_weightloss": {
                return 143;
            }
            case "day_13_training_programm_weightloss": {
                return 144;
            }
            case "day_15_training_programm_weightloss": {
                return 145;
            }
            case "day_16_training_programm_weightloss": {
                return 146;
            }
            case "day_17_training_programm_weightloss": {
                return 147;
            }
            case "day_21_training_programm_weightloss": {
                return 148;
            }
            case "day_19_training_programm_weightloss": {
                return 149;
            }
            case "day_20_training_programm_weightloss": {
                return 150;
            }
            case "day_22_training_programm_weightloss": {
                return 151;
            }
            case "day_23_training_programm_weightloss": {
                return 152;
            }
            case "day_24_training_programm_weightloss": {
                return 153;
            }
            case "day_28_training_programm_weightloss": {
                return 154;
            }
            case "day_26_training_programm_weightloss": {
                return 155;
            }
            case "day_27_training_programm_weightloss": {
                return 156;
            }

            // Ids 157 to 180 differ from the groups above: the "_training_programm_basic" keys run
            // in ascending day order, so "day_5" is 160 and "day_7" is 162.
            case "day_1_training_programm_basic": {
                return 157;
            }
            case "day_2_training_programm_basic": {
                return 158;
            }
            case "day_3_training_programm_basic": {
                return 159;
            }
            case "day_5_training_programm_basic": {
                return 160;
            }
            case "day_6_training_programm_basic": {
                return 161;
            }
            case "day_7_training_programm_basic": {
                return 162;
            }
            case "day_8_training_programm_basic": {
                return 163;
            }
            case "day_9_training_programm_basic": {
                return 164;
            }
            case "day_10_training_programm_basic": {
                return 165;
            }
            case "day_12_training_programm_basic": {
                return 166;
            }
            case "day_13_training_programm_basic": {
                return 167;
            }
            case "day_14_training_programm_basic": {
                return 168;
            }
            case "day_15_training_programm_basic": {
                return 169;
            }
            case "day_16_training_programm_basic": {
                return 170;
            }
            case "day_17_training_programm_basic": {
                return 171;
            }
            case "day_19_training_programm_basic": {
                return 172;
            }
            case "day_20_training_programm_basic": {
                return 173;
            }
            case "day_21_training_programm_basic": {
                return 174;
            }
            case "day_22_training_programm_basic": {
                return 175;
            }
            case "day_23_training_programm_basic": {
                return 176;
            }
            case "day_24_training_programm_basic": {
                return 177;
            }
            case "day_26_training_programm_basic": {
                return 178;
            }
            case "day_27_training_programm_basic": {
                return 179;
            }
            case "day_28_training_programm_basic": {
                return 180;
            }
            // Any unknown key, including a misspelt one, yields 1, the same id as
            // "day_easy_press_m", so a bad key silently selects the first preset instead of
            // failing.
            default:
                return 1;
        }
    }

    /**
     * Inverse of keyToId, used by validateAndSavePresets to pick the raw resource for each id from
     * 1 to 180; both switches must be edited together.
     */
    private String idToKey(int id) {
        switch (id) {
            // Ids 1 to 36 return the easy, norm, hard groups per body area, each with the "_m" key
            // before the "_w" key.
            case 1: {
                return "day_easy_press_m";
            }
            case 2: {
                return "day_easy_press_w";
            }
            case 3: {
                return "day_norm_press_m";
            }
            case 4: {
                return "day_norm_press_w";
            }
            case 5: {
                return "day_hard_press_m";
            }
            case 6: {
                return "day_hard_press_w";
            }
            case 7: {
                return "day_easy_back_m";
            }
            case 8: {
                return "day_easy_back_w";
            }
            case 9: {
                return "day_norm_back_m";
            }
            case 10: {
                return "day_norm_back_w";
            }
            case 11: {
                return "day_hard_back_m";
            }
            case 12: {
                return "day_hard_back_w";
            }
            case 13: {
                return "day_easy_arms_m";
            }
            case 14: {
                return "day_easy_arms_w";
            }
            case 15: {
                return "day_norm_arms_m";
            }
            case 16: {
                return "day_norm_arms_w";
            }
            case 17: {
                return "day_hard_arms_m";
            }
            case 18: {
                return "day_hard_arms_w";
            }
            case 19: {
                return "day_easy_legs_m";
            }
            case 20: {
                return "day_easy_legs_w";
            }
            case 21: {
                return "day_norm_legs_m";
            }
            case 22: {
                return "day_norm_legs_w";
            }
            case 23: {
                return "day_hard_legs_m";
            }
            case 24: {
                return "day_hard_legs_w";
            }
            case 25: {
                return "day_easy_chest_m";
            }
            case 26: {
                return "day_easy_chest_w";
            }
            case 27: {
                return "day_norm_chest_m";
            }
            case 28: {
                return "day_norm_chest_w";
            }
            case 29: {
                return "day_hard_chest_m";
            }
            case 30: {
                return "day_hard_chest_w";
            }
            case 31: {
                return "day_easy_run_m";
            }
            case 32: {
                return "day_easy_run_w";
            }
            case 33: {
                return "day_norm_run_m";
            }
            case 34: {
                return "day_norm_run_w";
            }
            case 35: {
                return "day_hard_run_m";
            }
            case 36: {
                return "day_hard_run_w";
            }

            // Ids 37 to 60 return the "day_N_w" keys in the same non-numeric day order keyToId
            // uses, for example 40 is "day_7_w" and 46 is "day_14_w".
            case 37: {
                return "day_1_w";
            }
            case 38: {
                return "day_2_w";
            }
            case 39: {
                return "day_3_w";
            }
            case 40: {
                return "day_7_w";
            }
            case 41: {
                return "day_5_w";
            }
            case 42: {
                return "day_6_w";
            }
            case 43: {
                return "day_8_w";
            }
            case 44: {
                return "day_9_w";
            }
            case 45: {
                return "day_10_w";
            }
            case 46: {
                return "day_14_w";
            }
            case 47: {
                return "day_12_w";
            }
            case 48: {
                return "day_13_w";
            }
            case 49: {
                return "day_15_w";
            }
            case 50: {
                return "day_16_w";
            }
            case 51: {
                return "day_17_w";
            }
            case 52: {
                return "day_21_w";
            }
            case 53: {
                return "day_19_w";
            }
            case 54: {
                return "day_20_w";
            }
            case 55: {
                return "day_22_w";
            }
            case 56: {
                return "day_23_w";
            }
            case 57: {
                return "day_24_w";
            }
            case 58: {
                return "day_28_w";
            }
            case 59: {
                return "day_26_w";
            }
            case 60: {
                return "day_27_w";
            }

            // Ids 61 to 84 return the "_m" counterparts of 37 to 60, in the same order.
            case 61: {
                return "day_1_m";
            }
            case 62: {
                return "day_2_m";
            }
            case 63: {
                return "day_3_m";
            }
            case 64: {
                return "day_7_m";
            }
            case 65: {
                return "day_5_m";
            }
            case 66: {
                return "day_6_m";
            }
            case 67: {
                return "day_8_m";
            }
            case 68: {
                return "day_9_m";
            }
            case 69: {
                return "day_10_m";
            }
            case 70: {
                return "day_14_m";
            }
            case 71: {
                return "day_12_m";
            }
            case 72: {
                return "day_13_m";
            }
            case 73: {
                return "day_15_m";
            }
            case 74: {
                return "day_16_m";
            }
            case 75: {
                return "day_17_m";
            }
            case 76: {
                return "day_21_m";
            }
            case 77: {
                return "day_19_m";
            }
            case 78: {
                return "day_20_m";
            }
            case 79: {
                return "day_22_m";
            }
            case 80: {
                return "day_23_m";
            }
            case 81: {
                return "day_24_m";
            }
            case 82: {
                return "day_28_m";
            }
            case 83: {
                return "day_26_m";
            }
            case 84: {
                return "day_27_m";
            }

            // Ids 85 to 108 return the "_chest_ch" keys in that same day order.
            case 85: {
                return "day_1_chest_ch";
            }
            case 86: {
                return "day_2_chest_ch";
            }
            case 87: {
                return "day_3_chest_ch";
            }
            case 88: {
                return "day_7_chest_ch";
            }
            case 89: {
                return "day_5_chest_ch";
            }
            case 90: {
                return "day_6_chest_ch";
            }
            case 91: {
                return "day_8_chest_ch";
            }
            case 92: {
                return "day_9_chest_ch";
            }
            case 93: {
                return "day_10_chest_ch";
            }
            case 94: {
                return "day_14_chest_ch";
            }
            case 95: {
                return "day_12_chest_ch";
            }
            case 96: {
                return "day_13_chest_ch";
            }
            case 97: {
                return "day_15_chest_ch";
            }
            case 98: {
                return "day_16_chest_ch";
            }
            case 99: {
                return "day_17_chest_ch";
            }
            case 100: {
                return "day_21_chest_ch";
            }
            case 101: {
                return "day_19_chest_ch";
            }
            case 102: {
                return "day_20_chest_ch";
            }
            case 103: {
                return "day_22_chest_ch";
            }
            case 104: {
                return "day_23_chest_ch";
            }
            case 105: {
                return "day_24_chest_ch";
            }
            case 106: {
                return "day_28_chest_ch";
            }
            case 107: {
                return "day_26_chest_ch";
            }
            case 108: {
                return "day_27_chest_ch";
            }

            // Ids 109 to 132 return the "_buttocks_ch" keys in that same day order.
            case 109: {
                return "day_1_buttocks_ch";
            }
            case 110: {
                return "day_2_buttocks_ch";
            }
            case 111: {
                return "day_3_buttocks_ch";
            }
            case 112: {
                return "day_7_buttocks_ch";
            }
            case 113: {
                return "day_5_buttocks_ch";
            }
            case 114: {
                return "day_6_buttocks_ch";
            }
            case 115: {
                return "day_8_buttocks_ch";
            }
            case 116: {
                return "day_9_buttocks_ch";
            }
            case 117: {
                return "day_10_buttocks_ch";
            }
            case 118: {
                return "day_14_buttocks_ch";
            }
            case 119: {
                return "day_12_buttocks_ch";
            }
            case 120: {
                return "day_13_buttocks_ch";
            }
            case 121: {
                return "day_15_buttocks_ch";
            }
            case 122: {
                return "day_16_buttocks_ch";
            }
            case 123: {
                return "day_17_buttocks_ch";
            }
            case 124: {
                return "day_21_buttocks_ch";
            }
            case 125: {
                return "day_19_buttocks_ch";
            }
            case 126: {
                return "day_20_buttocks_ch";
            }
            case 127: {
                return "day_22_buttocks_ch";
            }
            case 128: {
                return "day_23_buttocks_ch";
            }
            case 129: {
                return "day_24_buttocks_ch";
            }
            case 130: {
                return "day_28_buttocks_ch";
            }
            case 131: {
                return "day_26_buttocks_ch";
            }
            case 132: {
                return "day_27_buttocks_ch";
            }
            // Ids 133 to 156 return the "_training_programm_weightloss" keys in that same day
            // order.
            case 133: {
                return "day_1_training_programm_weightloss";
            }
            case 134: {
                return "day_2_training_programm_weightloss";
            }
            case 135: {
                return "day_3_training_programm_weightloss";
            }
            case 136: {
                return "day_7_training_programm_weightloss";
            }
            case 137: {
                return "day_5_training_programm_weightloss";
            }
            case 138: {
                return "day_6_training_programm_weightloss";
            }
            case 139: {
                return "day_8_training_programm_weightloss";
            }
            case 140: {
                return "day_9_training_programm_weightloss";
            }
            case 141: {
                return "day_10_training_programm_weightloss";
            }
            case 142: {
                return "day_14_training_programm_weightloss";
            }
            case 143: {
                return "day_12_training_programm_weightloss";
            }
            case 144: {
                return "day_13_training_programm_weightloss";
            }
            case 145: {
                return "day_15_training_programm_weightloss";
            }
            case 146: {
                return "day_16_training_programm_weightloss";
            }
            case 147: {
                return "day_17_training_programm_weightloss";
            }
            case 148: {
                return "day_21_training_programm_weightloss";
            }
            case 149: {
                return "day_19_training_programm_weightloss";
            }
            case 150: {
                return "day_20_training_programm_weightloss";
            }
            case 151: {
                return "day_22_training_programm_weightloss";
            }
            case 152: {
                return "day_23_training_programm_weightloss";
            }
            case 153: {
                return "day_24_training_programm_weightloss";
            }
            case 154: {
                return "day_28_training_programm_weightloss";
            }
            case 155: {
                return "day_26_training_programm_weightloss";
            }
            case 156: {
                return "day_27_training_programm_weightloss";
            }

            // Ids 157 to 180 return the "_training_programm_basic" keys in ascending day order,
            // matching the last block of keyToId.
            case 157: {
                return "day_1_training_programm_basic";
            }
            case 158: {
                return "day_2_training_programm_basic";
            }
            case 159: {
                return "day_3_training_programm_basic";
            }
            case 160: {
                return "day_5_training_programm_basic";
            }
            case 161: {
                return "day_6_training_programm_basic";
            }
            case 162: {
                return "day_7_training_programm_basic";
            }
            case 163: {
                return "day_8_training_programm_basic";
            }
            case 164: {
                return "day_9_training_programm_basic";
            }
            case 165: {
                return "day_10_training_programm_basic";
            }
            case 166: {
                return "day_12_training_programm_basic";
            }
            case 167: {
                return "day_13_training_programm_basic";
            }
            case 168: {
                return "day_14_training_programm_basic";
            }
            case 169: {
                return "day_15_training_programm_basic";
            }
            case 170: {
                return "day_16_training_programm_basic";
            }
            case 171: {
                return "day_17_training_programm_basic";
            }
            case 172: {
                return "day_19_training_programm_basic";
            }
            case 173: {
                return "day_20_training_programm_basic";
            }
            case 174: {
                return "day_21_training_programm_basic";
            }
            case 175: {
                return "day_22_training_programm_basic";
            }
            case 176: {
                return "day_23_training_programm_basic";
            }
            case 177: {
                return "day_24_training_programm_basic";
            }
            case 178: {
                return "day_26_training_programm_basic";
            }
            case 179: {
                return "day_27_training_programm_basic";
            }
            case 180: {
                return "day_28_training_programm_basic";
            }
            // An id outside 1 to 180 falls back to the resource for id 1, so a call such as
            // idToKey(0) reads the same file as idToKey(1).
            default:
                return "day_easy_press_m";
        }
    }
}
