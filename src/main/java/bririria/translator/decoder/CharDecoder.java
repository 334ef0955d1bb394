/*
 * Decodes a string into a Character from its first character only, e.g. "Ann" becomes 'A'; all the
 * work is in decodeShell.
 */
package bririria.translator.decoder;

import bririria.translator.ReferenceTranslation;

public class CharDecoder extends ActionScriptDecoder {

    public Object decodeShell(Object actionScriptObject, Class desiredClass) {
        return new Character(((String) actionScriptObject).charAt(0));
    }

    public Object decodeObject(Object shell, Object actionScriptObject, Class desiredClass, ReferenceTranslation refTrans) {
        return shell;
    }
}
