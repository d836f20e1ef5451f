/*
 * Subclasses FileProvider without changes, giving the app a provider class of its own.
 */
package workout.street.sportapp.provider;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
