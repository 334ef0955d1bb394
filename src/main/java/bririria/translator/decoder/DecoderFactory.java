/*
 * Chooses a decoder from both the ActionScript value's kind and the requested Java class; the
 * checks run in order, the first match wins, and NativeDecoder at the end passes the value
 * through.
 */
package bririria.translator.decoder;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

public class DecoderFactory {

    /**
     * Holds primitive and wrapper classes alike, so a Double can decode into int or Integer;
     * Character is absent and has its own decoder.
     */
    private static Set numberClasses = new HashSet(Arrays.asList(new Class[] {
        Integer.TYPE, Integer.class, Long.TYPE, Long.class, Short.TYPE, Short.class,
        Byte.TYPE, Byte.class, Float.TYPE, Float.class, Double.TYPE, Double.class}));

    /** picks the decoder by the ActionScript object's kind and the class it is decoded into. */
    public static ActionScriptDecoder getDecoder(Object actionScriptObject, Class desiredClass) {
        // A Number asked for a non-numeric class, e.g. Object, skips this and stays unchanged
        // through NativeDecoder.
        if ((actionScriptObject instanceof Number) && numberClasses.contains(desiredClass)) {
            return new NumberDecoder();
        } else if ((actionScriptObject instanceof String) && ((desiredClass == Character.TYPE) || (desiredClass == Character.class))) {
            return new CharDecoder();
        } else if ((actionScriptObject instanceof Date) && Calendar.class.isAssignableFrom(desiredClass)) {
            return new CalendarDecoder();
        } else if ((actionScriptObject instanceof String) && Document.class.isAssignableFrom(desiredClass)) {
            return new DocumentDecoder();
        } else if ((actionScriptObject instanceof List) && desiredClass.isArray()) {
            return new ArrayDecoder();
        } else if ((actionScriptObject instanceof List) && Collection.class.isAssignableFrom(desiredClass)) {
            return new CollectionDecoder();
        } else if ((actionScriptObject instanceof Map) && Map.class.isAssignableFrom(desiredClass)) {
            return new MapDecoder();
        } else if (actionScriptObject instanceof Map) {
            return new JavaBeanDecoder();
        }
        return new NativeDecoder();
    }
}
