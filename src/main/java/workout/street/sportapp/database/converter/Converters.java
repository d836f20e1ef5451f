/*
 * Serializes a list of Exercise objects to a JSON string with Gson and parses one back. Each call
 * builds its own Gson, so the two methods share no state.
 */
package workout.street.sportapp.database.converter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import workout.street.sportapp.exercise.Exercise;

/**
 * Converts exercise lists to and from JSON.
 */
public class Converters {

    // Returns null when serialization fails.
    public static String toJson(List<Exercise> exercises) {
        try {
            Gson gson = new Gson();
            return gson.toJson(exercises);
        }
        catch (Exception e){
            Log.d("s","s");
            return null;
        }

    }

    public static List<Exercise> fromJson(String s) {
        if(s == null) {
            return Collections.emptyList();
        }
        // The anonymous TypeToken keeps the List<Exercise> type that erasure would drop, so Gson
        // builds Exercise elements.
        Type type = new TypeToken<List<Exercise>>(){}.getType();
        Gson gson = new Gson();
        return gson.fromJson(s, type);
    }

}
