/*
 * Encodes any Collection as an ArrayList, so sets and other collection types lose their type. Each
 * element is encoded through the encoder EncoderFactory picks for it.
 */
package bririria.translator.encoder;

import bririria.translator.LoopFinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CollectionEncoder extends ActionScriptEncoder {

    public Object encodeShell(LoopFinder loopFinder, Object original) {
        return new ArrayList();
    }

    public Object encodeObject(LoopFinder loopFinder, Object shell, Object original) {
        Collection collection = (Collection) original;
        List list = (List) shell;
        ActionScriptEncoder encoder = null;
        Object child = null;
        Object translated = null;

        // Elements are appended in iterator order to the given shell, which must be a List, so
        // entries already in it stay in front.
        for (Iterator i = collection.iterator(); i.hasNext();) {
            child = i.next(); // next child in java collection

            encoder = EncoderFactory.getEncoder(loopFinder, child);
            translated = encoder.encodeObject(loopFinder, child);
            list.add(translated); // add to AS container
        }
        return list;
    }
}
