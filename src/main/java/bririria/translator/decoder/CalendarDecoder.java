/*
 * Turns an ActionScript Date into a Calendar with the default time zone and locale, set to the
 * same instant; nothing is left for decodeObject.
 */
package bririria.translator.decoder;

import bririria.translator.ReferenceTranslation;

import java.util.Calendar;
import java.util.Date;

public class CalendarDecoder extends ActionScriptDecoder {

    public Object decodeShell(Object actionScriptObject, Class desiredClass) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime((Date) actionScriptObject);
        return calendar;
    }

    public Object decodeObject(Object shell, Object actionScriptObject, Class desiredClass, ReferenceTranslation refTrans) {
        return shell;
    }
}
