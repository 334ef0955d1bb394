/*
 * Decodes a list into a Java array of the desired array type, sized from the list, with each
 * element decoded into the component type.
 */
package bririria.translator.decoder;

import bririria.translator.ReferenceTranslation;

import java.lang.reflect.Array;
import java.util.List;

public class ArrayDecoder extends ActionScriptDecoder {

    public Object decodeShell(Object actionScriptObject, Class desiredClass) {
        return Array.newInstance(desiredClass.getComponentType(), ((List) actionScriptObject).size());
    }

    public Object decodeObject(Object shell, Object actionScriptObject, Class desiredClass, ReferenceTranslation refTrans) {
        List list = (List) actionScriptObject;
        for (int i = 0; i < list.size(); i++) {
            // Array.set unwraps boxed values, so a Double 1.0 decoded to Integer 1 fits an int[]
            // slot.
            Array.set(shell, i, decodeChild(list.get(i), desiredClass.getComponentType(), refTrans));
        }
        return shell;
    }
}
