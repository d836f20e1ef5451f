/*
 * Builds the fixed list of languages offered for selection, each pairing a display label with a
 * language code.
 */
package workout.street.sportapp.provider;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.adapter.ChooseLangAdapter;

public class LanguageListProvider {
    /**
     * Sets the public label and code fields directly on a new Language.
     */
    private ChooseLangAdapter.Language createLanguage(String name, String code) {
        ChooseLangAdapter.Language language = new ChooseLangAdapter.Language();
        language.label = name;
        language.code = code;
        return language;
    }

    public List<ChooseLangAdapter.Language> buildLanguages() {
        List<ChooseLangAdapter.Language> results = new ArrayList<>();

        // The default entry comes first and carries an empty code, unlike the locale codes after
        // it.
        results.add(createLanguage("Default - Phone Language", ""));
        results.add(createLanguage("English", "en"));
        results.add(createLanguage("Русский", "ru"));
        results.add(createLanguage("Українська", "uk"));

        return results;
    }
}
