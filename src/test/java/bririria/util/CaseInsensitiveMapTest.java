/*
 * Checks that string keys match in any case until useCaseInsensitivity(false), after which new
 * keys need exact case while "Name", stored earlier, is still found as "name".
 */
package bririria.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class CaseInsensitiveMapTest {

    @Test
    public void stringKeysMatchAnyCaseUntilTurnedOff() {
        CaseInsensitiveMap map = new CaseInsensitiveMap();
        map.put("Name", "Ann");
        assertEquals("Ann", map.get("NAME"));
        assertTrue(map.containsKey("name"));

        map.useCaseInsensitivity(false);
        map.put("City", "Oslo");
        assertEquals("Oslo", map.get("City"));
        assertNull(map.get("city"));
        assertEquals("Ann", map.get("name"));
    }
}
