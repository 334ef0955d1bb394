/*
 * Encodes a Map as a HashMap with the same keys, each value encoded recursively, plus a
 * "_remoteClass" entry naming the source map's class.
 */
package bririria.translator.encoder;

import bririria.translator.LoopFinder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapEncoder extends ActionScriptEncoder {

    public Object encodeShell(LoopFinder loopFinder, Object original) {
        return new HashMap();
    }

    public Object encodeObject(LoopFinder loopFinder, Object shell, Object original) {
        Map incoming = (Map) original;
        HashMap rt = (HashMap)shell;
        
        // The tag goes in before the entries are copied, so a source key "_remoteClass" replaces
        // it; a map holding {_remoteClass=com.foo.Person} keeps that tag.
        rt.put("_remoteClass",original.getClass().getName());
        
        Object key = null;
        Object value = null;
        Object translated = null;
        ActionScriptEncoder encoder = null;
        
        // Keys are copied as they are; only the values go through encoders.
        for(Iterator i = incoming.keySet().iterator(); i.hasNext();) {
            key = i.next();
            value = incoming.get(key);
            encoder = EncoderFactory.getEncoder(loopFinder, value);
            translated = encoder.encodeObject(loopFinder, value);
            rt.put(key , translated );
        }
        return rt;
    }
}
