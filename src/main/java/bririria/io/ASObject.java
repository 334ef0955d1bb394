/*
 * A map with case-insensitive keys that also holds an ActionScript type name in its own field,
 * outside the map entries.
 */
package bririria.io;

import bririria.util.CaseInsensitiveMap;

/**
 * An ActionScript object with a type name; its keys are case-insensitive.
 */
public class ASObject extends CaseInsensitiveMap {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
