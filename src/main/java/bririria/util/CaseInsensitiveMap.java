/*
 * Stores String keys in lowercase so lookups, puts and removals ignore case, while null and
 * non-String keys pass through unchanged.
 */
package bririria.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Methods of this HashMap subclass will convert String keys to lowercase prior
 * to map operations.
 * This map can be toggled to respect case.
 */
public class CaseInsensitiveMap extends HashMap
{
	protected boolean lowerCaseKeys = true;
	
	public CaseInsensitiveMap()
	{
		super();
	}
	
	public CaseInsensitiveMap(int initialCapacity)
	{
		super(initialCapacity);
	}
	
	public void useCaseInsensitivity(boolean insensitive)
	{
		// Existing keys keep the case they were stored with, so turning insensitivity on after
		// storing "Name" makes get("Name") miss.
		lowerCaseKeys = insensitive;
	}
	
	public boolean containsKey(Object key)
	{
		return super.containsKey(toLower(key));
	}
	
	public Object get(Object key)
	{
		return super.get(toLower(key));
	}
	
	public Object put(Object key, Object value)
	{
		return super.put(toLower(key), value);
	}
	
	public Object remove(Object key)
	{
		return super.remove(toLower(key));
	}
	
	/**
	 * Going through put lowercases each key, so "A" and "a" in t collapse into one entry, and the
	 * later one wins.
	 */
	public void putAll(Map t)
	{
        Iterator i = t.entrySet().iterator();
        while (i.hasNext()) 
        {
            Map.Entry    e = (Map.Entry) i.next();
            put(e.getKey(), e.getValue());
        }
	}
	
	private Object toLower(Object key)
	{
		if(lowerCaseKeys && key != null && key instanceof String)
			key = ((String)key).toLowerCase();
		return key;
	}
}
