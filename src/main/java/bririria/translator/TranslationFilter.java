/*
 * Holds JVM-wide static sets of ignored classes and properties; entries can be added but never
 * removed, so one call affects every later translation.
 */
package bririria.translator;

import java.util.HashSet;
import java.util.Set;

/**
 * Classes and properties that are left out of translation.
 */
public class TranslationFilter {

    private static Set ignoredClasses = new HashSet();
    private static Set ignoredProperties = new HashSet();

    public static void ignoreClass(Class klass) {
        ignoredClasses.add(klass);
    }

    public static void ignoreProperty(Class klass, String property) {
        // Keyed by exact class name, e.g. "bririria.translator.ASTranslatorTest$Filtered.secret";
        // a subclass has another name and is not covered.
        ignoredProperties.add(klass.getName() + "." + property);
    }

    public static boolean doIgnoreClass(Class klass) {
        return ignoredClasses.contains(klass);
    }

    public static boolean doIgnoreProperty(Class klass, String property) {
        return ignoredProperties.contains(klass.getName() + "." + property);
    }
}
