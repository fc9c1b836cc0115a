/*
 * Keeps values under string keys in a LinkedHashMap, so iteration and the field list come out in
 * insertion order. Dynamic callers can list the keys as fields or step through them with a key
 * iterator that is driven by name.
 */
package haxe.ds;

/**
 * Haxe map with String keys, in insertion order. Reflect.fields lists its keys.
 */
public class StringMap<T> extends haxe.lang.HxObject
{
	public StringMap()
	{
	}
	
	
	private final java.util.LinkedHashMap<java.lang.String, T> map = new java.util.LinkedHashMap<java.lang.String, T>();
	
	public void set(java.lang.String key, T value)
	{
		this.map.put(key, value);
	}
	
	
	public T get(java.lang.String key)
	{
		return this.map.get(key);
	}
	
	
	/**
	 * True for a key set to null too.
	 */
	public boolean exists(java.lang.String key)
	{
		return this.map.containsKey(key);
	}
	
	
	public boolean remove(java.lang.String key)
	{
		// Checking containsKey first means a key mapped to null is still reported as removed.
		if (!this.map.containsKey(key))
		{
			return false;
		}
		
		this.map.remove(key);
		return true;
	}
	
	
	/**
	 * An iterator over the keys present now, driven by name: callField(it, "hasNext") and
	 * callField(it, "next").
	 */
	public java.lang.Object keys()
	{
		// Copies the keys into a list, so a set or remove made during iteration neither shows up
		// in nor breaks an iteration already under way.
		return new haxe.ds.StringMap.KeyIterator(new java.util.ArrayList<java.lang.String>(this.map.keySet()));
	}
	
	
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		for (java.lang.String key : this.map.keySet())
		{
			baseArr.push(key);
		}
		
	}
	
	
	public static class KeyIterator extends haxe.lang.HxObject
	{
		public KeyIterator(java.util.List<java.lang.String> keys)
		{
			this.keys = keys;
		}
		
		
		private final java.util.List<java.lang.String> keys;
		
		/**
		 * Index of the next key to return; it starts at 0 as the int field default.
		 */
		private int pos;
		
		public boolean hasNext()
		{
			return ( this.pos < this.keys.size() );
		}
		
		
		public java.lang.String next()
		{
			return this.keys.get(this.pos++);
		}
		
		
		@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
		{
			// Sends the two names a dynamic caller uses to the typed methods; any other name falls
			// back to the HxObject lookup.
			switch (field)
			{
				case "hasNext":
				{
					return this.hasNext();
				}
				
				
				case "next":
				{
					return this.next();
				}
				
				
				default:
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
			}
			
		}
		
		
	}
	
	
}
