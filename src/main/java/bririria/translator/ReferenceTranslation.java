/*
 * Maps each decoded ActionScript map or list to its Java result, keyed by identity through an
 * IdentityHashMap.
 */
package bririria.translator;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Remembers, by identity, each ActionScript map or list already decoded and its Java object,
 * so that one reached twice decodes to one Java object and a cycle decodes into the same cycle.
 */
public class ReferenceTranslation {

    private Map translated;

    public ReferenceTranslation(int initialCapacity) {
        // Identity keys keep two equal but distinct maps apart, so each decodes to its own object.
        translated = new IdentityHashMap(initialCapacity);
    }

    /** remembers the Java object of an ActionScript map or list; other objects are not remembered. */
    public void put(Object actionScriptObject, Object javaObject) {
        // Because only maps and lists are kept, a string or number met twice is simply decoded
        // twice.
        if ((actionScriptObject instanceof Map) || (actionScriptObject instanceof List)) {
            translated.put(actionScriptObject, javaObject);
        }
    }

    /** the Java object already decoded from this ActionScript object, or null. */
    public Object get(Object actionScriptObject) {
        return translated.get(actionScriptObject);
    }
}
