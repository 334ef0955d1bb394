/*
 * Encodes the value as its toString text, which is already the final result.
 */
package bririria.translator.encoder;

import bririria.translator.LoopFinder;

public class CharEncoder extends ActionScriptEncoder {

    public Object encodeShell(LoopFinder loopFinder, Object original) {
        return original.toString();
    }

    public Object encodeObject(LoopFinder loopFinder, Object shell, Object original) {
        return shell;
    }
}
