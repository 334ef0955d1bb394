/*
 * A public static switch and a helper that prints one line to standard output.
 */
package bririria.util;

/**
 * Tracing of translations, off by default.
 */
public class Trace {

    /** when set, translations trace their results. */
    public static boolean remote = false;

    public static void trace(String line) {
        System.out.println(line);
    }
}
