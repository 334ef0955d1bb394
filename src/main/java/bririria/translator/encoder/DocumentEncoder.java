/*
 * Encodes a DOM Document as the string from DataOutput.documentToString. That text is the whole
 * result, so encodeObject adds nothing.
 */
package bririria.translator.encoder;

import bririria.io.DataOutput;
import bririria.translator.LoopFinder;

import java.io.StringWriter;

import org.w3c.dom.Document;

public class DocumentEncoder extends ActionScriptEncoder {

    public Object encodeShell(LoopFinder loopFinder, Object original) {
        // 4096 is only the writer's initial capacity; longer text still fits.
        StringWriter buf = new StringWriter(4096);
        buf.write(DataOutput.documentToString((Document) original));
        return buf.toString();
    }

    public Object encodeObject(LoopFinder loopFinder, Object shell, Object original) {
        return shell; // no need for more beans/map encoding required here
    }
    
}
