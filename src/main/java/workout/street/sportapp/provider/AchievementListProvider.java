/*
 * Builds the list of achievement entries, each pairing a drawable with a localized title and
 * encouragement text resolved through the stored Context, plus a number as the last argument.
 * buildAchievements decides which entries appear: the challenge and week entries appear when the
 * matching counter on App.getUser() is above zero, and training milestones appear once
 * trainingsCount reaches their threshold. The result runs from the challenge, through milestones
 * 2000 down to 100, weeks 4 down to 1, then milestones 50 down to 1. The factory methods are
 * public, so a caller can also build a single entry.
 */
package workout.street.sportapp.provider;

import android.content.Context;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.adapter.AchievementsAdapter;

public class AchievementListProvider {
    /**
     * Used only to look up resource strings, so every factory method needs a Context that is set
     * and can reach the app resources.
     */
    private Context context;

    public AchievementListProvider(Context context) {
        this.context = context;
    }

    /**
     * Each milestone test is written as "greater than threshold minus one", so exactly 100
     * trainings earns the 100 entry, and milestones stack because every lower one passes as well.
     * Example: trainingsCount 120 with achWeek1 = 1 and the other counters 0 gives hundred, week1,
     * fifty, twenty, ten, five, one. A count of zero or less with all counters at zero gives an
     * empty list.
     */
    public List<AchievementsAdapter.Achievement> buildAchievements(int trainingsCount) {
        List<AchievementsAdapter.Achievement> items = new ArrayList<>();

        // Each check calls App.getUser() again and reads the counter's current value, so the user
        // must be available for the whole build.
        if (App.getUser().achChallenge > 0) {
            items.add(challengeAchievement());
        }

        // The milestones from 2000 down to 100 come before the week entries, and the smaller ones
        // come after them; the position of each block fixes where it shows up in the list.
        if (trainingsCount > 1999) {
            items.add(twoThousandTrainingsAchievement());
        }
        if (trainingsCount > 999) {
            items.add(thousandTrainingsAchievement());
        }
        if (trainingsCount > 499) {
            items.add(fiveHundredTrainingsAchievement());
        }
        if (trainingsCount > 199) {
            items.add(twoHundredTrainingsAchievement());
        }
        if (trainingsCount > 99) {
            items.add(hundredTrainingsAchievement());
        }

        // The week entries are added from week 4 down to week 1, so later weeks come first, and
        // each one depends only on its own counter.
        if (App.getUser().achWeek4 > 0) {
            items.add(week4Achievement());
        }

        if (App.getUser().achWeek3 > 0) {
            items.add(week3Achievement());
        }

        if (App.getUser().achWeek2 > 0) {
            items.add(week2Achievement());
        }

        if (App.getUser().achWeek1 > 0) {
            items.add(week1Achievement());
        }

        if (trainingsCount > 49) {
            items.add(fiftyTrainingsAchievement());
        }
        if (trainingsCount > 19) {
            items.add(twentyTrainingsAchievement());
        }
        if (trainingsCount > 9) {
            items.add(tenTrainingsAchievement());
        }
        if (trainingsCount > 4) {
            items.add(fiveTrainingsAchievement());
        }
        if (trainingsCount > 0) {
            items.add(oneTrainingAchievement());
        }

        return items;
    }

    /**
     * Passes the user's achChallenge counter as the last argument, the same field that
     * buildAchievements tests before it adds this entry.
     */
    public AchievementsAdapter.Achievement challengeAchievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_month,
                context.getResources().getString(R.string.achievement_title_challenge),
                context.getResources().getString(R.string.achievement_encourage_challenge),
                App.getUser().achChallenge);
    }

    /**
     * The four week factories differ only in their icon, their strings and which achWeek counter
     * they pass as the last argument.
     */
    public AchievementsAdapter.Achievement week1Achievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_week1,
                context.getResources().getString(R.string.achievement_title_week1),
                context.getResources().getString(R.string.achievement_encourage_week1),
                App.getUser().achWeek1);
    }

    public AchievementsAdapter.Achievement week2Achievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_week2,
                context.getResources().getString(R.string.achievement_title_week2),
                context.getResources().getString(R.string.achievement_encourage_week2),
                App.getUser().achWeek2);
    }

    public AchievementsAdapter.Achievement week3Achievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_week3,
                context.getResources().getString(R.string.achievement_title_week3),
                context.getResources().getString(R.string.achievement_encourage_week3),
                App.getUser().achWeek3);
    }

    public AchievementsAdapter.Achievement week4Achievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_week4,
                context.getResources().getString(R.string.achievement_title_week4),
                context.getResources().getString(R.string.achievement_encourage_week4),
                App.getUser().achWeek4);
    }

    /**
     * The training-count factories always pass 0 as the last argument instead of a user counter,
     * because only trainingsCount decides whether they appear.
     */
    public AchievementsAdapter.Achievement oneTrainingAchievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_1training,
                context.getResources().getString(R.string.achievement_title_1),
                context.getResources().getString(R.string.achievement_encourage_1),
                0);
    }

    public AchievementsAdapter.Achievement fiveTrainingsAchievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_5trainings,
                context.getResources().getString(R.string.achievement_title_5),
                context.getResources().getString(R.string.achievement_encourage_5),
                0);
    }

    public AchievementsAdapter.Achievement tenTrainingsAchievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_10trainings,
                context.getResources().getString(R.string.achievement_title_10),
                context.getResources().getString(R.string.achievement_encourage_10),
                0);
    }

    public AchievementsAdapter.Achievement twentyTrainingsAchievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_20trainings,
                context.getResources().getString(R.string.achievement_title_20),
                context.getResources().getString(R.string.achievement_encourage_20),
                0);
    }

    public AchievementsAdapter.Achievement fiftyTrainingsAchievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_50trainings,
                context.getResources().getString(R.string.achievement_title_50),
                context.getResources().getString(R.string.achievement_encourage_50),
                0);
    }

    public AchievementsAdapter.Achievement hundredTrainingsAchievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_100trainings,
                context.getResources().getString(R.string.achievement_title_100),
                context.getResources().getString(R.string.achievement_encourage_100),
                0);
    }

    public AchievementsAdapter.Achievement twoHundredTrainingsAchievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_200trainings,
                context.getResources().getString(R.string.achievement_title_200),
                context.getResources().getString(R.string.achievement_encourage_200),
                0);
    }

    public AchievementsAdapter.Achievement fiveHundredTrainingsAchievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_500trainings,
                context.getResources().getString(R.string.achievement_title_500),
                context.getResources().getString(R.string.achievement_encourage_500),
                0);
    }

    public AchievementsAdapter.Achievement thousandTrainingsAchievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_1000trainings,
                context.getResources().getString(R.string.achievement_title_1000),
                context.getResources().getString(R.string.achievement_encourage_1000),
                0);
    }

    public AchievementsAdapter.Achievement twoThousandTrainingsAchievement() {
        return AchievementsAdapter.Achievement.create(
                R.drawable.ic_2000trainings,
                context.getResources().getString(R.string.achievement_title_2000),
                context.getResources().getString(R.string.achievement_encourage_2000),
                0);
    }
}
