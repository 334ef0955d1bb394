/*
 * Returns the ActionScript value unchanged, for strings, booleans, dates and any value no other
 * decoder takes.
 */
package bririria.translator.decoder;

import bririria.translator.ReferenceTranslation;

public class NativeDecoder extends ActionScriptDecoder {

    public Object decodeShell(Object actionScriptObject, Class desiredClass) {
        return actionScriptObject;
    }

    public Object decodeObject(Object shell, Object actionScriptObject, Class desiredClass, ReferenceTranslation refTrans) {
        return shell;
    }
}
