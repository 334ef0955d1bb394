/*
 * Decodes a map into a bean: decodeShell builds the instance, and decodeObject sets each writable
 * property whose name is a key, decoding the value into the setter's parameter type.
 */
package bririria.translator.decoder;

import bririria.translator.ASTranslationException;
import bririria.translator.ASTranslator;
import bririria.translator.BeanProperty;
import bririria.translator.ReferenceTranslation;
import bririria.translator.TranslationFilter;

import java.util.Map;

public class JavaBeanDecoder extends ActionScriptDecoder {

    public Object decodeShell(Object actionScriptObject, Class desiredClass) {
        // When the map names a type, ASTranslator.decideClassToTranslateInto picks the class in
        // place of desiredClass.
        if (ASTranslator.getType(actionScriptObject) != null) {
            desiredClass = ASTranslator.decideClassToTranslateInto(actionScriptObject);
        }
        return newInstance(desiredClass);
    }

    public Object decodeObject(Object shell, Object actionScriptObject, Class desiredClass, ReferenceTranslation refTrans) {
        Map map = (Map) actionScriptObject;
        BeanProperty[] properties = BeanProperty.getProperties(shell);
        for (int i = 0; i < properties.length; i++) {
            BeanProperty property = properties[i];
            String name = property.getName();
            // Unmatched keys are ignored, as is the read-only "class" property; in an ASObject, a
            // key "NAME" matches name.
            if ((!property.isWrite()) || (!map.containsKey(name))) {
                continue;
            }
            // A skipped property keeps its value from the constructor.
            if (TranslationFilter.doIgnoreProperty(shell.getClass(), name) || TranslationFilter.doIgnoreClass(property.getWriteType())) {
                continue; // skip ignored properties, as in encoding
            }
            Object value = decodeChild(map.get(name), property.getWriteType(), refTrans);
            try {
                property.set(value);
            } catch (Exception e) {
                throw new ASTranslationException("Could not set " + name + " on " + shell.getClass(), e);
            }
        }
        return shell;
    }
}
