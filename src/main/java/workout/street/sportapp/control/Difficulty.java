/*
 * Wraps an int level and maps it to display resources: colors, a key, titles and an index, each
 * picked by a switch over the level. Levels 0, 1 and 2 get the easy, norm and hard resources, 3
 * and 4 have their own display titles, and getTitle reads levels 11 to 38 as days 1 to 28. The
 * static helpers map challenge type strings to images and titles without an instance. Colors and
 * drawables come from App.getContext(), while the title methods use the context passed in.
 */
package workout.street.sportapp.control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.street.workout.R;

import java.io.Serializable;

import workout.street.sportapp.App;

/**
 * Serializable so a Difficulty can go through Java serialization; its only state is the level.
 */
public class Difficulty implements Serializable {

	/**
	 * Public and mutable, and nothing is cached, so changing it changes every result below.
	 */
	public int level;

	/**
	 * Each call returns a new object, and equals is not overridden, so two instances with the same
	 * level compare unequal.
	 */
	public static Difficulty of(int level) {
		return new Difficulty(level);
	}

	private Difficulty(int level) {
		this.level = level;
	}

	public int getColor() {
		int result;
		// Level 0 gives the easy color, 1 norm and 2 hard. Levels 3 and 4 also take the easy
		// color, and any other level, such as day level 15 or a negative one, takes the combo
		// color.
		switch (level) {
			case 0:
				result = App.getContext().getResources().getColor(R.color.easy);
				break;
			case 1:
				result = App.getContext().getResources().getColor(R.color.norm);
				break;
			case 2:
				result = App.getContext().getResources().getColor(R.color.hard);
				break;
			case 3:
				result = App.getContext().getResources().getColor(R.color.easy);
				break;
			case 4:
				result = App.getContext().getResources().getColor(R.color.easy);
				break;
			default:
				result = App.getContext().getResources().getColor(R.color.combo);
				break;
		}
		return result;
	}

	public int getPressedColor() {
		int result;
		// Only 0, 1 and 2 have their own pressed colors; every other level, 3 and 4 included, gets
		// the easy pressed color.
		switch (level) {
			case 0:
				result = App.getContext().getResources().getColor(R.color.easyPressed);
				break;
			case 1:
				result = App.getContext().getResources().getColor(R.color.normPressed);
				break;
			case 2:
				result = App.getContext().getResources().getColor(R.color.hardPressed);
				break;
			default:
				result = App.getContext().getResources().getColor(R.color.easyPressed);
				break;
		}
		return result;
	}

	/**
	 * The context is not read. Any level outside 0 to 2 yields an empty string.
	 */
	public String getKey(Context context) {
		switch (level) {
			case 0:
				return "easy";
			case 1:
				return "norm";
			case 2:
				return "hard";
			default:
				return "";
		}
	}

	public String getTitle(Context context) {
		// Levels 11 to 38 build the day_of_week string, a space and the level minus 10, so level
		// 15 gives the day text plus " 5" and 38 gives " 28". Levels 3 to 10, negatives and
		// anything above 38 return an empty string, unlike getDisplayTitle.
		switch (level) {
			case 0:
				return context.getResources().getString(R.string.easy_training_title);
			case 1:
				return context.getResources().getString(R.string.norm_training_title);
			case 2:
				return context.getResources().getString(R.string.hard_training_title);
			case 11:
				return context.getResources().getString(R.string.day_of_week) + " 1";
			case 12:
				return context.getResources().getString(R.string.day_of_week) + " 2";
			case 13:
				return context.getResources().getString(R.string.day_of_week) + " 3";
			case 14:
				return context.getResources().getString(R.string.day_of_week) + " 4";
			case 15:
				return context.getResources().getString(R.string.day_of_week) + " 5";
			case 16:
				return context.getResources().getString(R.string.day_of_week) + " 6";
			case 17:
				return context.getResources().getString(R.string.day_of_week) + " 7";
			case 18:
				return context.getResources().getString(R.string.day_of_week) + " 8";
			case 19:
				return context.getResources().getString(R.string.day_of_week) + " 9";
			case 20:
				return context.getResources().getString(R.string.day_of_week) + " 10";
			case 21:
				return context.getResources().getString(R.string.day_of_week) + " 11";
			case 22:
				return context.getResources().getString(R.string.day_of_week) + " 12";
			case 23:
				return context.getResources().getString(R.string.day_of_week) + " 13";
			case 24:
				return context.getResources().getString(R.string.day_of_week) + " 14";
			case 25:
				return context.getResources().getString(R.string.day_of_week) + " 15";
			case 26:
				return context.getResources().getString(R.string.day_of_week) + " 16";
			case 27:
				return context.getResources().getString(R.string.day_of_week) + " 17";
			case 28:
				return context.getResources().getString(R.string.day_of_week) + " 18";
			case 29:
				return context.getResources().getString(R.string.day_of_week) + " 19";
			case 30:
				return context.getResources().getString(R.string.day_of_week) + " 20";
			case 31:
				return context.getResources().getString(R.string.day_of_week) + " 21";
			case 32:
				return context.getResources().getString(R.string.day_of_week) + " 22";
			case 33:
				return context.getResources().getString(R.string.day_of_week) + " 23";
			case 34:
				return context.getResources().getString(R.string.day_of_week) + " 24";
			case 35:
				return context.getResources().getString(R.string.day_of_week) + " 25";
			case 36:
				return context.getResources().getString(R.string.day_of_week) + " 26";
			case 37:
				return context.getResources().getString(R.string.day_of_week) + " 27";
			case 38:
				return context.getResources().getString(R.string.day_of_week) + " 28";
			default:
				return "";
		}
	}

	/**
	 * Compares with the constant on the left, so a null or unknown type does not throw and gets
	 * the 30days challenge drawable.
	 */
	public static Drawable getChallengeDrawable(String type) {
		Drawable result;
		if ("press".equals(type)) {
			result = App.getContext().getResources().getDrawable(R.drawable.img_main_abs);
		} else if ("chest".equals(type)) {
			result = App.getContext().getResources().getDrawable(R.drawable.img_main_chest);
		} else if ("legs".equals(type)) {
			result = App.getContext().getResources().getDrawable(R.drawable.img_main_legs);
		} else if ("back".equals(type)) {
			result = App.getContext().getResources().getDrawable(R.drawable.img_main_back);
		} else if ("arms".equals(type)) {
			result = App.getContext().getResources().getDrawable(R.drawable.img_arms);
		} else if ("run".equals(type)) {
			result = App.getContext().getResources().getDrawable(R.drawable.img_main_running);
		} else {
			result = App.getContext().getResources().getDrawable(R.drawable.img_main_30days_challenge);
		}
		return result;
	}

	public static int getChallengeImage(String type) {
		int image;
		// A String switch throws NullPointerException on a null type, so callers must pass
		// non-null. Unknown types fall back to the buttocks image, and the result is a resource
		// id, not a loaded drawable.
		switch (type) {
			case "CHALLENGE_BASIC":
				image = R.drawable.img_main_beginner;
				break;
			case "CHALLENGE_BUTTOCKS":
				image = R.drawable.img_main_butt;
				break;
			case "CHALLENGE_PUSHUPS":
				image = R.drawable.img_main_push_ups;
				break;
			case "CHALLENGE_WEIGHTLOSS":
				image = R.drawable.img_main_lose_weight;
				break;
			case "CHALLENGE_DAY_30_M":
				image = R.drawable.img_main_man;
				break;
			case "CHALLENGE_DAY_30_W":
				image = R.drawable.img_main_woman;
				break;
			default:
				image = R.drawable.img_main_butt;
				break;
		}
		return image;
	}

	public static int getChallengeTitle(String type) {
		int title;
		// Uses the same six keys as getChallengeImage and likewise needs a non-null type. Unknown
		// types get the buttocks title id.
		switch (type) {
			case "CHALLENGE_BASIC":
				title = R.string.basic_challenge;
				break;
			case "CHALLENGE_BUTTOCKS":
				title = R.string.buttocks_challenge;
				break;
			case "CHALLENGE_PUSHUPS":
				title = R.string.pushups_100;
				break;
			case "CHALLENGE_WEIGHTLOSS":
				title = R.string.weightloss;
				break;
			case "CHALLENGE_DAY_30_M":
				title = R.string.days_30_man;
				break;
			case "CHALLENGE_DAY_30_W":
				title = R.string.days_30_woman;
				break;
			default:
				title = R.string.buttocks_challenge;
				break;
		}
		return title;
	}

	public String getDisplayTitle(Context context) {
		// Unlike getTitle, every level yields a resource string: 4 gets the my training title, and
		// 3 and all unlisted levels get the combo title.
		switch (level) {
			case 0:
				return context.getResources().getString(R.string.easy_training_title);
			case 1:
				return context.getResources().getString(R.string.norm_training_title);
			case 2:
				return context.getResources().getString(R.string.hard_training_title);
			case 3:
				return context.getResources().getString(R.string.combo_training_title);
			case 4:
				return context.getResources().getString(R.string.my_training_title);
			default:
				return context.getResources().getString(R.string.combo_training_title);
		}
	}

	public int getIndex() {
		// Keeps 0, 1, 2 and 4 unchanged and folds every other level into 3, so day level 15 and
		// level -1 both give 3.
		switch (level) {
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 4:
				return 4;
			default:
				return 3;
		}
	}

	/**
	 * Ignores the context and the level, so every Difficulty gives the same achievement icon.
	 */
	public int getIconRes(Context context) {
		return R.drawable.ic_achievement;
	}
}
