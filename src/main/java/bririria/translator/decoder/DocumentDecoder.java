/*
 * Parses an XML string into a DOM Document with a default DocumentBuilderFactory, all in
 * decodeShell; e.g. "<cv><job/></cv>" gives a document whose root element is cv.
 */
package bririria.translator.decoder;

import bririria.translator.ASTranslationException;
import bririria.translator.ReferenceTranslation;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

public class DocumentDecoder extends ActionScriptDecoder {

    public Object decodeShell(Object actionScriptObject, Class desiredClass) {
        try {
            InputSource source = new InputSource(new StringReader((String) actionScriptObject));
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source);
        } catch (Exception e) {
            throw new ASTranslationException("Could not parse document", e);
        }
    }

    public Object decodeObject(Object shell, Object actionScriptObject, Class desiredClass, ReferenceTranslation refTrans) {
        return shell;
    }
}
