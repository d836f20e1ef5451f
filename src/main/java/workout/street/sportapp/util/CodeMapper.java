/*
 * Turns a referral string into a numeric code through one lazily created shared instance; null,
 * empty or unmatched input gives 0.
 */
package workout.street.sportapp.util;

public class CodeMapper {
    private static CodeMapper instance;

    public static CodeMapper getInstance() {
        if (instance == null) {
            instance = new CodeMapper();
        }

        return instance;
    }

    public int mapCode(String referal) {
        int result = 0;

        if (referal == null || referal.length() == 0)
            return result;

        // Each test asks whether the literal contains the referral, and the first hit in this
        // order wins, so a fragment also matches: "1" gives 101 and "L" gives 103.
        if ("bgdinst1".contains(referal)) {
            result = 101;
        } else if ("OR".contains(referal)) {
            result = 102;
        } else if ("BL1".contains(referal)) {
            result = 103;
        } else if ("BL2".contains(referal)) {
            result = 104;
        } else if ("BL3".contains(referal)) {
            result = 105;
        } else if ("BL4".contains(referal)) {
            result = 106;
        } else if ("BL5".contains(referal)) {
            result = 107;
        }

        return result;
    }
}
