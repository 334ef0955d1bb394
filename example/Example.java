/*
 * Builds a Person bean, encodes it with ASTranslator, prints that ActionScript form, then decodes
 * it back and prints the rebuilt Person through its toString.
 */
import bririria.translator.ASTranslator;

/** Turns a small bean into its ActionScript form and back. */
public class Example {

    public static class Person {
        private String name;
        private int age;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getAge() { return age; }
        public void setAge(int age) { this.age = age; }
        public String toString() { return "Person(" + name + ", " + age + ")"; }
    }

    public static void main(String[] args) {
        Person person = new Person();
        person.setName("Ann");
        person.setAge(42);

        Object actionScript = ASTranslator.toActionScript(person);
        System.out.println(actionScript);
        // No target class is given here; the decoded class comes from the class name the encoder
        // stored in the map.
        System.out.println(ASTranslator.fromActionScript(actionScript));
    }
}
