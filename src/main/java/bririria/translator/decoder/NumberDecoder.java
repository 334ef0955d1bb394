/*
 * Converts a Number to the requested numeric class through Number's narrowing methods; Double and
 * its primitive fall to the last branch.
 */
package bririria.translator.decoder;

import bririria.translator.ReferenceTranslation;

public class NumberDecoder extends ActionScriptDecoder {

    public Object decodeShell(Object actionScriptObject, Class desiredClass) {
        Number number = (Number) actionScriptObject;
        // Narrowing truncates and wraps: 3.7 into int gives 3, and 300 into byte gives 44, that is
        // 300 minus 256.
        if ((desiredClass == Integer.TYPE) || (desiredClass == Integer.class)) {
            return new Integer(number.intValue());
        } else if ((desiredClass == Long.TYPE) || (desiredClass == Long.class)) {
            return new Long(number.longValue());
        } else if ((desiredClass == Short.TYPE) || (desiredClass == Short.class)) {
            return new Short(number.shortValue());
        } else if ((desiredClass == Byte.TYPE) || (desiredClass == Byte.class)) {
            return new Byte(number.byteValue());
        } else if ((desiredClass == Float.TYPE) || (desiredClass == Float.class)) {
            return new Float(number.floatValue());
        }
        // Also reached for any other class, though DecoderFactory only sends numeric ones here.
        return new Double(number.doubleValue());
    }

    public Object decodeObject(Object shell, Object actionScriptObject, Class desiredClass, ReferenceTranslation refTrans) {
        return shell;
    }
}
