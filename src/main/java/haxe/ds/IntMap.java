/*
 * Wraps a HashMap and boxes each int key to an Integer; set replaces any earlier value, and get
 * returns null for a missing key.
 */
package haxe.ds;

/**
 * Haxe map with int keys.
 */
public class IntMap<T> extends haxe.lang.HxObject
{
	public IntMap()
	{
	}
	
	
	private final java.util.HashMap<java.lang.Integer, T> map = new java.util.HashMap<java.lang.Integer, T>();
	
	public void set(int key, T value)
	{
		this.map.put(key, value);
	}
	
	
	public T get(int key)
	{
		return this.map.get(key);
	}
	
	
	public boolean exists(int key)
	{
		return this.map.containsKey(key);
	}
	
	
}
