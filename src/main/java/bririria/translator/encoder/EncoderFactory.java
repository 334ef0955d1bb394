/*
 * Picks an encoder for a Java object by type, checking in order; only objects that match nothing
 * else are treated as beans, and only those are checked against the LoopFinder path.
 */
package bririria.translator.encoder;

import bririria.translator.LoopFinder;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.w3c.dom.Document;

public class EncoderFactory {

    /** picks the encoder by the object's kind; a bean already encoded further up the path gets a NullEncoder. */
    public static ActionScriptEncoder getEncoder(LoopFinder loopFinder, Object original) {
        if (original == null) {
            return new NullEncoder();
        } else if (original instanceof Number) {
            return new NumberEncoder();
        } else if (original instanceof Character) {
            return new CharEncoder();
        } else if (original instanceof Calendar) {
            return new CalendarEncoder();
        } else if (original instanceof Document) {
            return new DocumentEncoder();
        } else if (original.getClass().isArray()) {
            return new ArrayEncoder();
        } else if (original instanceof Collection) {
            return new CollectionEncoder();
        } else if (original instanceof Map) {
            return new MapEncoder();
        } else if ((original instanceof String) || (original instanceof Boolean) || (original instanceof Date)) {
            return new NativeEncoder();
        } else if (loopFinder.isOnPath(original)) {
            return new NullEncoder(); // back reference: ends the translation
        }
        // Staged so that the following stepIn pushes this bean onto the path.
        loopFinder.setNext(original);
        return new JavaBeanEncoder();
    }
}
