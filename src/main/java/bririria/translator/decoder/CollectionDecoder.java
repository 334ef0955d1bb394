/*
 * Decodes a list into a Collection, choosing its class in decodeShell, then adding each element
 * decoded with no desired class, so the element's own type decides.
 */
package bririria.translator.decoder;

import bririria.translator.ReferenceTranslation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CollectionDecoder extends ActionScriptDecoder {

    public Object decodeShell(Object actionScriptObject, Class desiredClass) {
        // List, Collection or ArrayList itself gets an ArrayList and Set gets a HashSet; any other
        // class, e.g. LinkedList, is built by newInstance.
        if (desiredClass.isAssignableFrom(ArrayList.class)) {
            return new ArrayList(); // List, Collection
        } else if (desiredClass.isAssignableFrom(HashSet.class)) {
            return new HashSet(); // Set
        }
        return newInstance(desiredClass);
    }

    public Object decodeObject(Object shell, Object actionScriptObject, Class desiredClass, ReferenceTranslation refTrans) {
        Collection collection = (Collection) shell;
        for (Iterator i = ((List) actionScriptObject).iterator(); i.hasNext();) {
            collection.add(decodeChild(i.next(), null, refTrans));
        }
        return collection;
    }
}
