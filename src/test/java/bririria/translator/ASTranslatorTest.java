/*
 * Exercises ASTranslator in both directions with fixture beans: Person covers every value kind,
 * Filtered the ignore lists, and Broken failing construction and getters. The tests check encoded
 * shapes, decoded classes, reference and cycle handling, and that errors arrive as
 * ASTranslationException.
 */
package bririria.translator;

import static org.junit.Assert.*;

import bririria.io.ASObject;
import bririria.util.Trace;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.*;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class ASTranslatorTest {

    public static class Person {
        private String name; private int age; private long id; private char initial; private Calendar born;
        private Document cv; private int[] scores; private List friends; private Map notes; private Person partner;
        public String getName() { return name; } public void setName(String v) { name = v; }
        public int getAge() { return age; } public void setAge(int v) { age = v; }
        public long getId() { return id; } public void setId(long v) { id = v; }
        public char getInitial() { return initial; } public void setInitial(char v) { initial = v; }
        public Calendar getBorn() { return born; } public void setBorn(Calendar v) { born = v; }
        public Document getCv() { return cv; } public void setCv(Document v) { cv = v; }
        public int[] getScores() { return scores; } public void setScores(int[] v) { scores = v; }
        public List getFriends() { return friends; } public void setFriends(List v) { friends = v; }
        public Map getNotes() { return notes; } public void setNotes(Map v) { notes = v; }
        public Person getPartner() { return partner; } public void setPartner(Person v) { partner = v; }
    }

    /**
     * Each field starts non-null, so a skipped property shows its constructor value after
     * decoding.
     */
    public static class Filtered {
        private String secret = "s"; private Locale locale = Locale.UK; private String shown = "x";
        public String getSecret() { return secret; } public void setSecret(String v) { secret = v; }
        public Locale getLocale() { return locale; } public void setLocale(Locale v) { locale = v; }
        public String getShown() { return shown; } public void setShown(String v) { shown = v; }
    }

    /**
     * Has no no-argument constructor, so decoding fails, and its getter throws, so encoding fails.
     */
    public static class Broken {
        public Broken(String noDefaultConstructor) { }
        public String getValue() { throw new IllegalStateException("broken"); }
    }

    /**
     * Leaves partner null, so its encoded value is null.
     */
    private static Person person() throws Exception {
        Person p = new Person();
        p.setName("Ann"); p.setAge(42); p.setId(7L); p.setInitial('A'); p.setBorn(Calendar.getInstance());
        p.setCv(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader("<cv><job/></cv>"))));
        p.setScores(new int[] {1, 2});
        p.setFriends(new ArrayList(Arrays.asList(new Object[] {"Bob", new Double(3)})));
        p.setNotes(new HashMap(Collections.singletonMap("k", "v")));
        return p;
    }

    @Test
    public void toActionScriptEncodesEachKind() throws Exception {
        Person p = person();
        Map map = (Map) ASTranslator.toActionScript(p);
        // The bean's class name goes under _remoteClass, while the read-only class property is
        // left out.
        assertEquals(Person.class.getName(), map.get("_remoteClass"));
        assertFalse(map.containsKey("class"));
        // Numbers become Doubles, a char becomes a one-letter string and a Calendar becomes its
        // Date.
        assertEquals(new Double(42), map.get("age"));
        assertEquals("A", map.get("initial"));
        assertEquals(p.getBorn().getTime(), map.get("born"));
        // Checked with contains, because the serialized text may carry an XML declaration ahead of
        // the markup.
        assertTrue(((String) map.get("cv")).contains("<cv><job/></cv>"));
        // int[] {1, 2} becomes a list of the Doubles 1.0 and 2.0.
        assertEquals(Arrays.asList(new Double[] {new Double(1), new Double(2)}), map.get("scores"));
        assertTrue(map.get("friends") instanceof ArrayList);
        // Nested maps are tagged with their own class name.
        assertEquals("java.util.HashMap", ((Map) map.get("notes")).get("_remoteClass"));
        assertNull(map.get("partner"));
        // Booleans pass through as the same instance.
        assertSame(Boolean.TRUE, ASTranslator.toActionScript(Boolean.TRUE));
    }

    @Test(expected = ASTranslationException.class)
    public void throwingGetterFails() {
        // The getter's IllegalStateException surfaces as ASTranslationException.
        ASTranslator.toActionScript(new Broken(""));
    }

    @Test
    public void loopEndsAndSharedBeanIsEncodedTwice() {
        Person parent = new Person();
        Person child = new Person();
        parent.setPartner(child);
        child.setPartner(parent);
        // child is reached twice, as parent's partner and through friends.
        parent.setFriends(Arrays.asList(new Object[] {child}));
        Map map = (Map) ASTranslator.toActionScript(parent);
        Map encodedChild = (Map) map.get("partner");
        // The back reference to parent, still on the path, is kept as a key with a null value.
        assertTrue(encodedChild.containsKey("partner"));
        assertNull(encodedChild.get("partner"));
        // The second encoding of child equals the first, so its back reference is null there too.
        assertEquals(encodedChild, ((List) map.get("friends")).get(0));
    }

    @Test
    public void getTypeAndCreateType() {
        ASObject aso = new ASObject();
        aso.put("_remoteClass", "a.B");
        assertEquals("a.B", ASTranslator.getType(aso));
        // Once set, the ASObject's own type field is what getType reports, not the _remoteClass
        // entry.
        aso.setType("c.D");
        assertEquals("c.D", ASTranslator.getType(aso));
        assertEquals("e.F", ASTranslator.getType(ASTranslator.createType("e.F")));
        // A map with no type marker has no type.
        assertNull(ASTranslator.getType(new HashMap()));
    }

    @Test
    public void ignoredPropertiesAreNeitherEncodedNorSet() {
        // The filter is static, so these ignores stay in force for later tests in the same JVM.
        ASTranslator.ignoreProperty(Filtered.class, "secret");
        ASTranslator.ignoreClass(Locale.class);
        Map map = (Map) ASTranslator.toActionScript(new Filtered());
        // Only the type marker and the one unfiltered property are encoded.
        assertEquals(new HashSet(Arrays.asList(new String[] {"_remoteClass", "shown"})), map.keySet());

        map.put("secret", "changed");
        map.put("locale", "changed");
        map.put("shown", "changed");
        Filtered decoded = (Filtered) ASTranslator.fromActionScript(map);
        // On decoding, ignored properties are not set and keep their initial values.
        assertEquals("s", decoded.getSecret());
        assertEquals(Locale.UK, decoded.getLocale());
        assertEquals("changed", decoded.getShown());
    }

    @Test
    public void traceDumpsResult() {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Standard output is swapped for a buffer to capture the trace line; finally restores it
        // and the flag even if translation throws.
        System.setOut(new PrintStream(buf, true));
        Trace.remote = true;
        try {
            ASTranslator.toActionScript(Arrays.asList(new Object[] {"a", new Integer(1)}));
        } finally {
            Trace.remote = false;
            System.setOut(out);
        }
        // Integer 1 prints as 1.0 because numbers are encoded as Doubles.
        assertEquals("toActionScript: ((a),(1.0))", buf.toString().trim());
    }

    @Test
    public void roundTripGivesEqualObjects() throws Exception {
        Person p = person();
        p.setPartner(person());
        Object encoded = ASTranslator.toActionScript(p);
        Person back = (Person) ASTranslator.fromActionScript(encoded);
        assertNotSame(p, back);
        // Re-encoding the decoded Person gives a map equal to the first encoding, covering every
        // property kind.
        assertEquals(encoded, ASTranslator.toActionScript(back));

        TreeMap tree = new TreeMap(Collections.singletonMap("k", new Double(1)));
        assertEquals(tree, ASTranslator.fromActionScript(ASTranslator.toActionScript(tree)));
        // The _remoteClass tag brings back a TreeMap rather than the HashMap an untyped map would
        // get.
        assertEquals(TreeMap.class, ASTranslator.fromActionScript(ASTranslator.toActionScript(tree)).getClass());
    }

    @Test
    public void untypedMapsAndListsDecodeToHashMapAndArrayList() {
        List list = new ArrayList(Collections.singletonList(ASTranslator.createType(Person.class.getName())));
        Map map = new HashMap(Collections.singletonMap("people", list));
        map = (Map) ASTranslator.fromActionScript(map);
        assertEquals(HashMap.class, map.getClass());
        assertEquals(ArrayList.class, map.get("people").getClass());
        // The element typed by createType becomes a Person while its untyped containers become
        // HashMap and ArrayList.
        assertTrue(((List) map.get("people")).get(0) instanceof Person);
    }

    @Test
    public void undecodableObjectsFail() {
        Map wrongValue = ASTranslator.createType(Person.class.getName());
        wrongValue.put("partner", "not a person");
        // An unknown class, a class without a no-argument constructor and a String for the
        // Person-typed partner must each fail.
        Object[] failing = {ASTranslator.createType("no.such.Klass"), ASTranslator.createType(Broken.class.getName()), wrongValue};
        for (int i = 0; i < failing.length; i++) {
            try {
                ASTranslator.fromActionScript(failing[i]);
                // fail throws AssertionError, which the catch below does not swallow.
                fail("decoded " + failing[i]);
            } catch (ASTranslationException expected) {
            }
        }
    }

    @Test
    public void fromActionScriptIntoGivenClass() {
        // With a class given, Double 3 becomes Integer 3, a list becomes String[] and an untyped
        // map becomes a Person.
        assertEquals(new Integer(3), ASTranslator.fromActionScript(new Double(3), Integer.class));
        List list = Arrays.asList(new String[] {"a", "b"});
        assertArrayEquals(new String[] {"a", "b"}, (String[]) ASTranslator.fromActionScript(list, String[].class));
        Map untyped = new HashMap(Collections.singletonMap("name", "Ann"));
        assertEquals("Ann", ((Person) ASTranslator.fromActionScript(untyped, Person.class)).getName());
    }

    @Test
    public void referencesDecodeToOneObjectAndCyclesEnd() {
        Map parent = ASTranslator.createType(Person.class.getName());
        Map child = ASTranslator.createType(Person.class.getName());
        parent.put("partner", child);
        parent.put("friends", Arrays.asList(new Object[] {child}));
        // child.partner refers back to parent, closing a cycle, and child is also shared through
        // friends.
        child.put("partner", parent);
        Person p = (Person) ASTranslator.fromActionScript(parent);
        // The cycle decodes into the same cycle and the shared child into one object.
        assertSame(p, p.getPartner().getPartner());
        assertSame(p.getPartner(), p.getFriends().get(0));
    }

    @Test
    public void asObjectKeysMatchInAnyCase() {
        ASObject aso = new ASObject();
        aso.setType(Person.class.getName());
        // Upper-case keys still reach name and age through the ASObject's case-insensitive lookup;
        // Double 5 narrows to int 5.
        aso.put("NAME", "Ann");
        aso.put("Age", new Double(5));
        Person p = (Person) ASTranslator.fromActionScript(aso);
        assertEquals("Ann", p.getName());
        assertEquals(5, p.getAge());
    }
}
