/*
 * Encodes an arbitrary object as a HashMap of its readable bean properties, tagged with its class
 * name under "_remoteClass" so it can be mapped back. Each property value is encoded recursively
 * through EncoderFactory with the same LoopFinder. The properties are filled between stepIn and
 * stepOut calls on that LoopFinder.
 */
package bririria.translator.encoder;

import bririria.translator.ASTranslationException;
import bririria.translator.BeanProperty;
import bririria.translator.LoopFinder;
import bririria.translator.TranslationFilter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class JavaBeanEncoder extends ActionScriptEncoder {

    /**
     * Properties found on a bare Object are gathered once; contains uses BeanProperty.equals, so
     * only properties equal to these are skipped.
     */
    private static Set objectAttributes = new HashSet(Arrays.asList(BeanProperty.getProperties(new Object())));

    public Object encodeShell(LoopFinder loopFinder, Object original) {
        return new HashMap();
    }

    public Object encodeObject(LoopFinder loopFinder, Object shell, Object original) {
        HashMap map = (HashMap) shell;
        
        // The tag is set before populate, so a bean property named "_remoteClass" would overwrite
        // it.
        map.put("_remoteClass",original.getClass().getName());
        loopFinder.stepIn();
        map = populate(loopFinder, original, map);
        loopFinder.stepOut();
        
        return map;
    }

    private HashMap populate(LoopFinder loopFinder, Object decoded, HashMap encoded) {

        BeanProperty[] properties = BeanProperty.getProperties(decoded);
        for (int i = 0; i < properties.length; i++) {
            BeanProperty property = properties[i];
            if (objectAttributes.contains(property)) {
                continue; // skip properties on Object.class
            }
            String name = property.getName();

            if (TranslationFilter.doIgnoreProperty(decoded.getClass(),name)) {
                continue;// skip explicitly ignored properties
            }
            // Properties with no read access, or whose read type TranslationFilter ignores, are
            // left out of the map.
            if ((!property.isRead()) || (TranslationFilter.doIgnoreClass(property.getReadType()))) {
                continue;
            }
            Object attributeValue = null;
            try {
                // Any exception from the getter is wrapped in an ASTranslationException that names
                // the property and the bean class.
                attributeValue = property.get();
            } catch (Exception e) {
                throw new ASTranslationException("Could not get " + property.getName() + " on " + decoded.getClass(), e);
            }
            ActionScriptEncoder encoder = EncoderFactory.getEncoder(loopFinder, attributeValue);
            Object encodedAttributeValue = encoder.encodeObject(loopFinder, attributeValue);
            // The put happens even when the encoded value is null, so every property that is not
            // skipped has a key.
            encoded.put(name, encodedAttributeValue);
        }
        return encoded;
    }
}
