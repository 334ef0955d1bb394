/*
 * Serializes a DOM document to XML text with the default identity transformer, wrapping any
 * transform or configuration failure in an unchecked RuntimeException.
 */
package bririria.io;

import java.io.StringWriter;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public class DataOutput {

    /** returns the XML text of a document. */
    public static String documentToString(Document document) {
        // 4096 is only the starting capacity; the buffer grows for larger documents.
        StringWriter buf = new StringWriter(4096);
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(buf));
        } catch (TransformerException e) {
            throw new RuntimeException("Could not write document", e);
        }
        return buf.toString();
    }
}
