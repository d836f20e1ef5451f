/*
 * Receives route updates: x and y coordinates, a speed color, color points and a Location.
 */
package workout.street.sportapp.listener;

import android.location.Location;

import java.util.List;

public interface RouteListener {
	void onRouteChanged(double[] x, double[] y, int speedColor, List<Integer> colorPoints, Location location);
}
