/*
 * Encodes any Number as a Double of its doubleValue; for example, Integer 3 becomes 3.0, and long
 * values beyond 2^53 lose precision.
 */
package bririria.translator.encoder;

import bririria.translator.LoopFinder;

public class NumberEncoder extends ActionScriptEncoder {

    public Object encodeShell(LoopFinder loopFinder, Object original) {
        return new Double(((Number) original).doubleValue());
    }

    public Object encodeObject(LoopFinder loopFinder, Object shell, Object original) {
        return shell;
    }
}
