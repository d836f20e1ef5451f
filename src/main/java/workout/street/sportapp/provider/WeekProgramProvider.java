/*
 * Builds a 28-day challenge as four WeekProgram objects of seven DayProgramm each, for the
 * challenge type given to the constructor. The user's stored day for that type drives it. A value
 * of 28 or more is reset to 0, and a day that lands on a week's rest day (index 3) is moved
 * forward one day. Both changes are saved through App.saveUser(), so building the calendar can
 * change stored progress. markDays then marks the finished days and the current day in each week.
 */
package workout.street.sportapp.provider;

import com.street.workout.R;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.model.DayProgramm;
import workout.street.sportapp.model.WeekProgram;

public class WeekProgramProvider {
    /**
     * The key under which the user's current challenge day is read and written.
     */
    private final String challengeType;

    public WeekProgramProvider(String challengeType) {
        this.challengeType = challengeType;
    }

    // Marks the finished days of the week and the current day, if it falls into this week
    private void markDays(WeekProgram weekProgram, int dayNumber) {
        // firstDayNumber is the overall index of the week's first day. The loop marks the days
        // before dayNumber as done and stops at the week's end. Example: week 2 with dayNumber 10
        // marks indices 0, 1 and 2, because days 7, 8 and 9 are done.
        int firstDayNumber = (weekProgram.weekNumber - 1) * 7;

        for (int i = firstDayNumber; i < dayNumber; i++) {
            if (i >= weekProgram.weekNumber * 7) {
                break;
            } else {
                weekProgram.dayProgram.get(i % 7).done = true;
            }
        }

        // diff is between 1 and 7 exactly when dayNumber falls inside this week. Example: week 2
        // with dayNumber 10 gives diff 4, so index 3 becomes current; week 1 gives -3 and week 3
        // gives 11, so neither is marked.
        int diff = ((weekProgram.weekNumber - 1) * 7) + 7 - dayNumber;
        if (diff > 0 && diff <= 7) {
            weekProgram.dayProgram.get(dayNumber % 7).currentDay = true;
        }
    }

    public List<WeekProgram> buildWeekPrograms() {
        List<WeekProgram> program = new ArrayList<>();

        int userProgress = App.getUser().getCurrentDayChallengeByType(challengeType);
        // Once all 28 days are passed, the challenge restarts from day 0, and the reset is saved
        // before any week is built.
        if (userProgress >= 28) {
            App.getUser().setCurrentDayChallengeByType(challengeType, 0);
            App.saveUser();
            userProgress = 0;
        }

        WeekProgram week1 = new WeekProgram();
        week1.dayProgram = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            DayProgramm day = new DayProgramm();
            week1.dayProgram.add(day);
        }
        // Index 3, the fourth day, is the rest day in every week, which is overall days 3, 10, 17
        // and 24.
        week1.dayProgram.get(3).isRelax = true;
        week1.weekNumber = 1;
        week1.title = App.getContext().getResources().getString(R.string.first);
        week1.descr = App.getContext().getResources().getString(R.string.week);

        // When the current day is the rest day, progress moves to the next day in the local value
        // and in storage. Example: progress 3 becomes 4, so markDays marks days 0 to 3 done and
        // day 4 current.
        if (userProgress < 7) {
            if (week1.dayProgram.get(userProgress).isRelax) {
                userProgress++;
                // Reads the stored value back and adds one, which matches userProgress + 1 because
                // userProgress came from the same getter.
                App.getUser().setCurrentDayChallengeByType(challengeType, App.getUser().getCurrentDayChallengeByType(challengeType) + 1);
                App.saveUser();
            }
        }

        // Runs after the rest-day skip, so the current-day mark lands on the day after the rest
        // day, never on the rest day itself.
        markDays(week1, userProgress);


        program.add(week1);
        WeekProgram week2 = new WeekProgram();
        week2.dayProgram = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            DayProgramm day = new DayProgramm();
            week2.dayProgram.add(day);
        }
        week2.dayProgram.get(3).isRelax = true;
        week2.weekNumber = 2;
        week2.title = App.getContext().getResources().getString(R.string.second);
        week2.descr = App.getContext().getResources().getString(R.string.week);

        // The rest-day test for weeks 2 to 4 uses userProgress % 7 as the index inside the week.
        // The range bounds differ at the week's first day, but that day is index 0, which is never
        // a rest day.
        if (7 < userProgress && userProgress < 14) {
            if (week2.dayProgram.get(userProgress % 7).isRelax) {
                userProgress++;
                App.getUser().setCurrentDayChallengeByType(challengeType, App.getUser().getCurrentDayChallengeByType(challengeType) + 1);
                App.saveUser();
            }
        }
        markDays(week2, userProgress);

        program.add(week2);

        WeekProgram week3 = new WeekProgram();
        week3.dayProgram = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            DayProgramm day = new DayProgramm();
            week3.dayProgram.add(day);
        }
        week3.dayProgram.get(3).isRelax = true;
        week3.weekNumber = 3;
        week3.title = App.getContext().getResources().getString(R.string.third);
        week3.descr = App.getContext().getResources().getString(R.string.week);

        if (14 < userProgress && userProgress < 21) {
            if (week3.dayProgram.get(userProgress % 7).isRelax) {
                userProgress++;
                App.getUser().setCurrentDayChallengeByType(challengeType, App.getUser().getCurrentDayChallengeByType(challengeType) + 1);
                App.saveUser();
            }
        }
        markDays(week3, userProgress);
        program.add(week3);

        WeekProgram week4 = new WeekProgram();
        week4.dayProgram = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            DayProgramm day = new DayProgramm();
            week4.dayProgram.add(day);
        }
        week4.dayProgram.get(3).isRelax = true;
        week4.weekNumber = 4;
        week4.title = App.getContext().getResources().getString(R.string.forth);
        week4.descr = App.getContext().getResources().getString(R.string.week);

        if (21 <= userProgress && userProgress < 28) {
            if (week4.dayProgram.get(userProgress % 7).isRelax) {
                userProgress++;
                App.getUser().setCurrentDayChallengeByType(challengeType, App.getUser().getCurrentDayChallengeByType(challengeType) + 1);
                App.saveUser();
            }
        }

        markDays(week4, userProgress);
        program.add(week4);

        return program;
    }
}
