/*
 * Encodes a Calendar as the Date from getTime, which is final after the first step.
 */
package bririria.translator.encoder;

import bririria.translator.LoopFinder;

import java.util.Calendar;

public class CalendarEncoder extends ActionScriptEncoder {

    public Object encodeShell(LoopFinder loopFinder, Object original) {
        return ((Calendar) original).getTime();
    }

    public Object encodeObject(LoopFinder loopFinder, Object shell, Object original) {
        return shell; // no need to fully encode date
    }
}
