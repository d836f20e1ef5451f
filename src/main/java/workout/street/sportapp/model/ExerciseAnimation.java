/*
 * Holds up to four int values; each constructor fills the first one to four of them.
 */
package workout.street.sportapp.model;

import java.io.Serializable;

public class ExerciseAnimation implements Serializable {

    public ExerciseAnimation(int res1) {
        this.res1 = res1;
    }

    public ExerciseAnimation(int res1, int res2) {
        this.res1 = res1;
        this.res2 = res2;
    }

    public ExerciseAnimation(int res1, int res2, int res3) {
        this.res1 = res1;
        this.res2 = res2;
        this.res3 = res3;
    }

    public ExerciseAnimation(int res1, int res2, int res3, int res4) {
        this.res1 = res1;
        this.res2 = res2;
        this.res3 = res3;
        this.res4 = res4;
    }

    /**
     * Initializers run before any constructor body, so slots a constructor does not set stay -1;
     * for example, new ExerciseAnimation(5, 7) leaves res3 and res4 at -1.
     */
    public int res1 = -1;
    public int res2 = -1;
    public int res3 = -1;
    public int res4 = -1;
}
