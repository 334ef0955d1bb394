/*
 * Converts between Java objects and their ActionScript form, where an object is a map whose
 * "_remoteClass" entry names a Java class. Outbound, toActionScript makes one LoopFinder per call
 * and hands the object to the encoder that EncoderFactory picks. Inbound, fromActionScript first
 * picks a target class: the ASObject type, then the "_remoteClass" entry, then the value's own
 * class. It then decodes with the decoder that DecoderFactory picks and a fresh
 * ReferenceTranslation. ignoreClass and ignoreProperty are static calls into TranslationFilter, so
 * they affect every later translation, including the checks JavaBeanEncoder makes.
 */
package bririria.translator;

import bririria.io.ASObject;
import bririria.translator.decoder.ActionScriptDecoder;
import bririria.translator.decoder.DecoderFactory;
import bririria.translator.encoder.ActionScriptEncoder;
import bririria.translator.encoder.EncoderFactory;
import bririria.util.Trace;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * Translator for converting Java Objects into ActionScript Objects and
 * vice-versa.  
 * 
 * ActionScript Objects are represented as java.util.HashMap.  Strongly mapped ActionScript client
 * Objects have a _remoteClass attribute set which is taken to be the fully qualified java classname 
 * that the object should be translated to and from.
 *
 */

public class ASTranslator {

    /** default constructor */
    public ASTranslator() {
        super();
    }
    /** get the server type name from an Object.<br/>
     *  
     * This method gets the type of an object in preparation for mapping it from actionscript.
     * The type of an ASObject is used if set; otherwise, if the object is a Map with a _remoteClass key
     * set (ie: "com.foo.bar.MyPerson"), that value is returned, otherwise it returns null.
     * 
     * @param obj the Object to get type class of 
     * @return String the fully qualified class name of the object or null if it could not be determined.
     * 
     */	
    public static String getType(Object obj) {
        String type=null;
        // An ASObject's own type wins; if it is null, the Map check below still runs, so an object
        // that is also a Map can fall back to its "_remoteClass" entry.
        if ((obj != null) && (obj instanceof ASObject)) {
            ASObject aso = (ASObject)obj;
            type = aso.getType();
        }
        if ((type==null) && (obj instanceof Map)) {
            Map map = (Map)obj;
            // A missing key yields null, and a non-String value under "_remoteClass" makes this
            // cast throw ClassCastException.
            type=(String)map.get("_remoteClass");
        }


        return type;
    }
    /** creates a type descriptor for a given actionscript class.<br/>
     * 
     * This method returns a map with the _remoteClass attribute set from the classpath given, it is useful
     * for creating objects or casting specific instances to specific types that the server and client agree upon etc.
     * 
     * @param classname of actionscript klass to create a type descriptor of. 
     * @return Map new type descriptor map
     */	
    public static HashMap createType(String classname) {
        // The map holds only the type key; for example, createType("com.foo.Person") gives
        // {_remoteClass=com.foo.Person}, and getType on it returns "com.foo.Person".
        HashMap map = new HashMap();
        map.put("_remoteClass",classname);
        return map;
    }
    /** ignore class.<br/>
     * 
     * This method adds a class to the list of ignored classes.
     * @param klass class to indicate ignoring. 
     */	
    public static void ignoreClass(Class klass) {
        // The setting is global to TranslationFilter, so it applies to all later toActionScript
        // calls, not just one.
        TranslationFilter.ignoreClass(klass);
    }
    /** ignore property.<br/>
     * 
     * This method adds a property given by name to the list of ignored properties on the specified Class during translation.
     * @param klass class to indicate ignoring property on. 
     * @param property to indicate ignoring on given class.
     */	
    public static void ignoreProperty(Class klass,String property) {
        // JavaBeanEncoder checks this by the bean's runtime class and the property name before
        // reading the property.
        TranslationFilter.ignoreProperty(klass,property);
    }

    /** translate from a JavaBean to a ActionScript.<br/>
     * 
     * Encodes a java object into its ActionScript representation using the encoder chosen by
     * EncoderFactory, such as Lists, HashMaps and Nulls.
     * 
     * @param serverObject the Object to translate into an AS Object.
     * @return Object actionscript representation, or null if serverObject is null
     * 
     */
    public static Object toActionScript(Object serverObject) {

        // A top-level null returns here and never reaches EncoderFactory.
        if (serverObject==null) {
            // Null Handling
            return null;
        }

        // One LoopFinder is shared by every nested encoder in this call, and JavaBeanEncoder steps
        // it in and out around each bean it fills.
        LoopFinder loopFinder = new LoopFinder();
        ActionScriptEncoder encoder = EncoderFactory.getEncoder(loopFinder,serverObject);
        // The two-argument encodeObject builds the shell with encodeShell and then fills it.
        Object result = encoder.encodeObject(loopFinder,serverObject);

        // The dump string is built only when Trace.remote is set, so tracing costs nothing
        // otherwise.
        if (Trace.remote) Trace.trace("toActionScript: "+dumpObj("",result));
        return result;
    }
    /**
     * Appends a parenthesised rendering of obj to str and returns the longer string, recursing
     * into HashMaps and Lists. For example, a HashMap {a=1.0} gives "(a:(1.0))" and a List [x, y]
     * gives "((x),(y))". Other Map types fall through to toString.
     */
    private static String dumpObj(String str,Object obj) {

        if (obj instanceof HashMap) {
            HashMap map = (HashMap)obj;
            str=str+"(";
            for(Iterator i = map.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry e = (Map.Entry)i.next();
                str=str+e.getKey()+":";
                // The value's text is appended after "key:", and a comma follows only if more
                // entries remain.
                str=dumpObj(str,e.getValue())+((i.hasNext())?",":"");
            }
            return str+")";
        } else if (obj instanceof List) {
            List list = (List)obj;
            str=str+"(";
            for(Iterator i = list.iterator(); i.hasNext();)
            {
                obj = i.next();
                str=dumpObj(str,obj)+((i.hasNext())?",":"");
            }
            return str+")";
        } else {
            return str+"("+obj+")";
        }
    }

    /** translate from a ActionScript to JavaBean.<br/>
     * 
     * Takes a argument from actionscript and translates it into a java object of the class
     * given by its type (if set) or otherwise of its own class.
     * 
     * @param aso object to translate from ActionScript (a HashMap, an ArrayList, a String etc.)
     * @return Object the translated java object, or null if aso is null
     * 
     */	
    public static Object fromActionScript(Object aso) {

        if (aso==null) {
            return null;
        }

        // This throws ASTranslationException when the type names a class that cannot be loaded.
        Class desiredBeanClass = decideClassToTranslateInto(aso);
        return fromActionScript(aso,desiredBeanClass);
    }

    /** translate from a ActionScript object into an instance of the given class, using the decoder chosen by DecoderFactory. */
    public static Object fromActionScript(Object actionScriptObject, Class desiredBeanClass) {

        // This overload is public, so it repeats the null check for callers who pass a class
        // directly.
        if (actionScriptObject==null) { // Null Handling
            return null;
        }

        // Each top-level call builds its own ReferenceTranslation and passes it down through the
        // decoder.
        ReferenceTranslation refTrans = new ReferenceTranslation(255);
        ActionScriptDecoder decoder = DecoderFactory.getDecoder(actionScriptObject,desiredBeanClass);
        return decoder.decodeObject (actionScriptObject,desiredBeanClass,refTrans);
    }

    /** try to determine a class the ASO might belong to.<br/>
     * 
     * Uses the type mapping if set or defaults to the class of the object being converted from.
     * 
     * @param aso object to grab classtype mapping for.
     * @return Class class to find class mapping of 
     * @throws ASTranslationException when a Class could not be found for a supplied fully qualified class name
     * 
     */
    public static Class decideClassToTranslateInto(Object aso) throws ASTranslationException {
        // A null aso returns null; otherwise the result is never null.
        Class asoClass=null;
        if(aso!=null) {
            String type = getType(aso);
            if (type==null) {
                // With no type, the value keeps its own class; for example, an ArrayList decodes
                // as ArrayList.
                asoClass = aso.getClass();
            } else {
                try {
                    // The type must be a fully qualified name such as "com.foo.bar.MyPerson",
                    // resolved with Class.forName.
                    asoClass = Class.forName(type);
                } catch (ClassNotFoundException cnfe) {
                    throw new ASTranslationException("Unable to find Class to match type indicated by ActionScript Object: "+type,cnfe);
                }
            }
        }
        return asoClass;
    }
}
