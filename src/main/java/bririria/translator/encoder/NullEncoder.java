/*
 * Returns null from both steps whatever it is given, so the encoded result is always null.
 */
package bririria.translator.encoder;

import bririria.translator.LoopFinder;

public class NullEncoder extends ActionScriptEncoder {

    public Object encodeShell(LoopFinder loopFinder, Object original) {
        return null;
    }

    public Object encodeObject(LoopFinder loopFinder, Object shell, Object original) {
        return null;
    }
}
