package bririria.translator.encoder;

import bririria.io.DataOutput;
import bririria.translator.LoopFinder;

import org.w3c.dom.Document;

public class DocumentEncoder extends ActionScriptEncoder {

    public Object encodeShell(LoopFinder loopFinder, Object original) {
        String result = null;
        result = DataOutput.documentToString((Document) original);
        return result;
    }

    public Object encodeObject(LoopFinder loopFinder, Object shell, Object original) {
        return shell; // no need for more beans/map encoding required here
    }
    
}
