/*
 * Decodes a map into a Java Map, using a HashMap where it fits and otherwise a new instance of the
 * desired class, e.g. TreeMap.
 */
package bririria.translator.decoder;

import bririria.translator.ReferenceTranslation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapDecoder extends ActionScriptDecoder {

    public Object decodeShell(Object actionScriptObject, Class desiredClass) {
        if (desiredClass.isAssignableFrom(HashMap.class)) {
            return new HashMap(); // Map
        }
        return newInstance(desiredClass);
    }

    public Object decodeObject(Object shell, Object actionScriptObject, Class desiredClass, ReferenceTranslation refTrans) {
        Map incoming = (Map) actionScriptObject;
        Map rt = (Map) shell;
        Object key = null;

        for (Iterator i = incoming.keySet().iterator(); i.hasNext();) {
            key = i.next();
            // The "_remoteClass" type marker is dropped; other keys are copied as they are and
            // values decoded with no desired class.
            if (!"_remoteClass".equals(key)) {
                rt.put(key, decodeChild(incoming.get(key), null, refTrans));
            }
        }
        return rt;
    }
}
