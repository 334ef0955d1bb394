/*
 * Decoding runs in two steps, decodeShell making an empty or finished object and decodeObject
 * filling it, with each child sent back through DecoderFactory by decodeChild.
 */
package bririria.translator.decoder;

import bririria.translator.ASTranslationException;
import bririria.translator.ASTranslator;
import bririria.translator.ReferenceTranslation;

public abstract class ActionScriptDecoder {

    public abstract Object decodeShell(Object actionScriptObject, Class desiredClass);
    public abstract Object decodeObject(Object shell, Object actionScriptObject, Class desiredClass, ReferenceTranslation refTrans);
    public Object decodeObject(Object actionScriptObject, Class desiredClass, ReferenceTranslation refTrans) {
        Object shell = refTrans.get(actionScriptObject);
        if (shell != null) {
            return shell; // already decoded, or being decoded further up
        }
        shell = decodeShell(actionScriptObject, desiredClass);
        // The shell is remembered before children are decoded, so a child that refers back, e.g.
        // child.partner pointing at parent, gets the parent's shell instead of recursing forever.
        refTrans.put(actionScriptObject, shell);
        return decodeObject(shell, actionScriptObject, desiredClass, refTrans);
    }

    /** decodes an element or value; with no desired class it goes into the class its type names, else its own. */
    protected Object decodeChild(Object child, Class desiredClass, ReferenceTranslation refTrans) {
        if (desiredClass == null) {
            desiredClass = ASTranslator.decideClassToTranslateInto(child);
        }
        ActionScriptDecoder decoder = DecoderFactory.getDecoder(child, desiredClass);
        return decoder.decodeObject(child, desiredClass, refTrans);
    }

    /**
     * Needs a public no-argument constructor; any failure, a missing constructor included, becomes
     * ASTranslationException.
     */
    protected Object newInstance(Class klass) {
        try {
            return klass.newInstance();
        } catch (Exception e) {
            throw new ASTranslationException("Could not make " + klass, e);
        }
    }
}
