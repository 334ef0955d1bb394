/*
 * Returns the original value unchanged from both steps, so the result is the same object.
 */
package bririria.translator.encoder;

import bririria.translator.LoopFinder;

public class NativeEncoder extends ActionScriptEncoder {

    public Object encodeShell(LoopFinder loopFinder, Object original) {
        return original;
    }

    public Object encodeObject(LoopFinder loopFinder, Object shell, Object original) {
        return original;
    }
}
