/*
 * Keeps all per-user state in one mutable object that is saved as a whole. load fills this
 * instance from the saved JSON, and changes stay in memory until save writes every field again.
 * The increment methods update a workout type's counter and the matching total together. isAdFree
 * combines saved state with a live database query.
 */
package workout.street.sportapp.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.util.HashMap;
import java.util.Map;

import workout.street.sportapp.App;

/**
 * The local user: profile, settings, counters and purchase state. save() stores every field as
 * one JSON string in the SharedPreferences file "user"; load() reads it back into this object,
 * leaving the defaults below for fields that were never saved.
 */
public class User {

    private String userId = "";
    private String userIdHash = "";
    public String userName = "";
    public String userEmail;
    private boolean loginGoogle;

    public int gender;
    public int height;
    public float weightKg;
    public int weightGr;
    public int yearOfBirth;
    public int heightMode;
    public int weightMode;

    public String langCode = "";
    public int restTime = 30;
    public int trainingPlayMode;
    private boolean ttsEnabled = true;
    public boolean isPersonalized;

    /** Group id from the server (1 when the server gave none), and the referrer's code id. */
    public int mID = 1;
    public int sID;
    public String referral;
    public String refCode;
    public int refCount;
    /** Time until which pro is active (referral bonus, subscription); 0 = never. */
    public long expirePro;
    public int trialScreenMode;
    public long lastOfferTime;

    public long installTime;
    public int dbVersion;
    public int showBonusCount;
    private boolean tutorialFinish;
    private boolean alreadyRate;
    private long lastReminderId;

    public int trainingsCount;
    public int timeSec;
    public float kcal;
    public int achWeek1;
    public int achWeek2;
    public int achWeek3;
    public int achWeek4;
    public int achChallenge;

    /**
     * Keyed by workout type string; a type with no entry reads as 0 through the getters below.
     */
    private Map<String, Integer> trainingCountByType = new HashMap<>();
    private Map<String, Integer> timeSecByType = new HashMap<>();
    private Map<String, Float> kcalByType = new HashMap<>();
    private Map<String, Integer> challengeDayByType = new HashMap<>();

    /**
     * load and save both use this one preferences file and the single key "user".
     */
    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void load() {
        String json = prefs().getString("user", null);
        if (json != null) {
            final User target = this;
            // The InstanceCreator hands Gson this object instead of a new one, so fromJson writes
            // the saved values into it; fields absent from the JSON keep their current values.
            // When nothing is saved, the object stays as constructed.
            new GsonBuilder().registerTypeAdapter(User.class, (InstanceCreator<User>) type -> target)
                    .create().fromJson(json, User.class);
        }
    }

    public void save() {
        // Gson writes every non-static field, private ones included, so a new field is stored
        // without further code; apply updates the preferences in memory at once and writes the
        // file in the background.
        prefs().edit().putString("user", new Gson().toJson(this)).apply();
    }

    /** Paid: a purchase is stored, or the pro time has not run out. */
    public boolean isAdFree() {
        // The pro time is checked first, so the database is queried only when pro has expired or
        // was never set.
        return expirePro > System.currentTimeMillis() || App.getDatabase().paymentDao().getAll().size() > 0;
    }

    /** Has not paid, so gets ads. */
    public boolean isFuckingMiser() {
        return !isAdFree();
    }

    /** The next reminder id; it is saved at once so ids stay unique across starts. */
    public long remModelAutoIncrement() {
        // Example: lastReminderId 4 becomes 5, the user is saved with 5 and 5 is returned; once
        // load runs after a restart, the next call returns 6.
        lastReminderId++;
        save();
        return lastReminderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIdHash() {
        return userIdHash;
    }

    public void setUserIdHash(String userIdHash) {
        this.userIdHash = userIdHash;
    }

    public void setLoginGoogle(boolean loginGoogle) {
        this.loginGoogle = loginGoogle;
    }

    public boolean isTtsEnabled() {
        return ttsEnabled;
    }

    public void setTtsEnabled(boolean ttsEnabled) {
        this.ttsEnabled = ttsEnabled;
    }

    public boolean isTutorialFinish() {
        return tutorialFinish;
    }

    public void setTutorialFinish(boolean tutorialFinish) {
        this.tutorialFinish = tutorialFinish;
    }

    public boolean isAlreadyRate() {
        return alreadyRate;
    }

    public void setAlreadyRate(boolean alreadyRate) {
        this.alreadyRate = alreadyRate;
    }

    public int getCurrentDayChallengeByType(String type) {
        Integer day = challengeDayByType.get(type);
        return day == null ? 0 : day;
    }

    public void setCurrentDayChallengeByType(String type, int day) {
        challengeDayByType.put(type, day);
    }

    public int getTrainingCount(String type) {
        Integer count = trainingCountByType.get(type);
        return count == null ? 0 : count;
    }

    public int getTimeSec(String type) {
        Integer sec = timeSecByType.get(type);
        return sec == null ? 0 : sec;
    }

    public float getKcal(String type) {
        Float value = kcalByType.get(type);
        return value == null ? 0 : value;
    }

    /** Each increase adds to the workout type's counter and to the total. */
    public void incrementTrainingCount(String type) {
        // Example: a type counter of 2 and a total of 5 become 3 and 6.
        trainingCountByType.put(type, getTrainingCount(type) + 1);
        trainingsCount++;
    }

    /**
     * Follows the same pattern as the counter: the seconds go to the type's entry and to the total
     * timeSec alike.
     */
    public void increaseTimeSec(int seconds, String type) {
        timeSecByType.put(type, getTimeSec(type) + seconds);
        timeSec += seconds;
    }

    public void increaseKcal(float value, String type) {
        kcalByType.put(type, getKcal(type) + value);
        kcal += value;
    }

    public int getTotalTrainingCount() {
        return trainingsCount;
    }

    public int getTotalTimeSec() {
        return timeSec;
    }

    public float getTotalKcal() {
        return kcal;
    }
}
