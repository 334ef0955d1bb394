/*
 * Encodes any Java array, primitive ones included, by copying its elements into an ArrayList. Both
 * steps are then delegated to whichever encoder EncoderFactory picks for that list.
 */
package bririria.translator.encoder;

import bririria.translator.LoopFinder;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class ArrayEncoder extends ActionScriptEncoder {

    public Object encodeShell(LoopFinder loopFinder, Object original) {
        // encode the array as the list of its elements
        List asList = asList(original);
        ActionScriptEncoder encoder = EncoderFactory.getEncoder(loopFinder, asList);
        return encoder.encodeShell(loopFinder, asList);
    }

    public Object encodeObject(LoopFinder loopFinder, Object shell, Object original) {
        // The list is rebuilt here, so the shell came from an equal but separate list made in
        // encodeShell.
        List asList = asList(original);
        ActionScriptEncoder encoder = EncoderFactory.getEncoder(loopFinder, asList);
        return encoder.encodeObject(loopFinder, shell, asList);
    }

    private List asList(Object original) {
        // Callers must pass an array; anything else throws IllegalStateException.
        if (!original.getClass().isArray()) {
            throw new IllegalStateException("Not an array: " + original);
        }
        List asList = new ArrayList();
        for (int i = 0; i < Array.getLength(original); i++) {
            // Array.get boxes primitives, so int[]{1,2} becomes a list of Integer 1 and 2.
            asList.add(Array.get(original, i));
        }
        return asList;
    }
}
