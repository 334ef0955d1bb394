/*
 * Encoders work in two steps: encodeShell makes the target container or value, and encodeObject
 * fills it. The two-argument form runs both steps in that order.
 */
package bririria.translator.encoder;

import bririria.translator.LoopFinder;

public abstract class ActionScriptEncoder {

    public abstract Object encodeShell(LoopFinder loopFinder, Object original);
    public abstract Object encodeObject(LoopFinder loopFinder, Object shell, Object original);
    public Object encodeObject(LoopFinder loopFinder, Object original) {
        return encodeObject(loopFinder, encodeShell(loopFinder,original), original);
    }
}
