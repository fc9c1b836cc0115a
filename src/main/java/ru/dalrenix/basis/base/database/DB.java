/*
 * Keeps one shared registry of JavaItemDB objects keyed by string id in mItems, and lists of
 * listener functions per event type in mListeners. gInst creates the instance on first use and
 * returns it afterwards. destroy calls clear, which destroys each item and nulls both maps, then
 * drops the instance so the next gInst builds a fresh one. When a listener for ADDED or REMOVED is
 * registered, add and remove build an EventDB and pass it to dispatchEvent, which calls the
 * listeners in registration order. Failures are thrown as java.lang.Error carrying an ErrorDB
 * message and rewrapped by HaxeException.wrap.
 */
package ru.dalrenix.basis.base.database;

public class DB extends haxe.lang.HxObject
{
	/**
	 * Skips initialisation, so mItems and mListeners stay null until set.
	 */
	public DB(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public DB()
	{
		ru.dalrenix.basis.base.database.DB.__hx_ctor_ru_dalrenix_basis_base_database_DB(this);
	}
	
	
	// Singleton: creating a second instance while one exists is an error.
	public static   void __hx_ctor_ru_dalrenix_basis_base_database_DB(ru.dalrenix.basis.base.database.DB db)
	{
		try
		{
			haxe.ds.StringMap<ru.dalrenix.basis.java.database.JavaItemDB> items = new haxe.ds.StringMap<ru.dalrenix.basis.java.database.JavaItemDB>();
			db.mItems = items;
			haxe.ds.StringMap<haxe.root.Array<haxe.lang.Function>> listeners = new haxe.ds.StringMap<haxe.root.Array<haxe.lang.Function>>();
			db.mListeners = listeners;
			{
				// gInst only stores mInst after this constructor returns. The check therefore
				// fires only when new DB() is called directly while an instance is registered. The
				// maps are already assigned by then, but the object is discarded along with the
				// exception.
				if (ru.dalrenix.basis.base.database.DB.mInst != null)
				{
					throw ((java.lang.Throwable) (new java.lang.Error(haxe.lang.Runtime.toString(ru.dalrenix.basis.base.database.ErrorDB.SINGLETONE_ERROR))) );
				}
				
			}
			
		}
		catch (java.lang.Throwable e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
		
	}
	
	
	/**
	 * Does nothing when no instance exists. Otherwise the old instance is cleared before the
	 * static reference is dropped, so a caller still holding it sees null maps.
	 */
	public static   void destroy()
	{
		{
			if (ru.dalrenix.basis.base.database.DB.mInst != null)
			{
				ru.dalrenix.basis.base.database.DB.mInst.clear();
				ru.dalrenix.basis.base.database.DB.mInst = null;
			}
			
		}
		
	}
	
	
	public static   ru.dalrenix.basis.base.database.DB gInst()
	{
		if (ru.dalrenix.basis.base.database.DB.mInst == null)
		{
			ru.dalrenix.basis.base.database.DB.mInst = new ru.dalrenix.basis.base.database.DB();
		}
		
		return ru.dalrenix.basis.base.database.DB.mInst;
	}
	
	
	/**
	 * Written only by gInst and destroy.
	 */
	public static   ru.dalrenix.basis.base.database.DB mInst;
	
	/**
	 * Afterwards both maps are null, so exists, add, remove, the attribute methods and the
	 * listener methods fail on this instance. Only a fresh instance obtained from gInst is usable
	 * again.
	 */
	public   void clear()
	{
		this.mListeners = null;
		haxe.ds.StringMap<ru.dalrenix.basis.java.database.JavaItemDB> items = this.mItems;
		// Walks the names Reflect.fields reports for mItems, shifting each off the front. Only
		// names that resolve to a non-null item are destroyed.
		haxe.root.Array<java.lang.String> uids = haxe.root.Reflect.fields(this.mItems);
		while (uids.length != 0)
		{
			java.lang.String id = ((java.lang.String) (uids.shift()) );
			{
				ru.dalrenix.basis.java.database.JavaItemDB item = ((ru.dalrenix.basis.java.database.JavaItemDB) (items.get(id)) );
				if (item != null)
				{
					item.destroy();
				}
				
			}
			
		}
		
		
		this.mItems = null;
	}
	
	
	public   haxe.ds.StringMap<ru.dalrenix.basis.java.database.JavaItemDB> mItems;
	
	public   haxe.ds.StringMap<haxe.root.Array<haxe.lang.Function>> mListeners;
	
	public   void addLog (java.lang.String message)
	{
	}
	
	
	public   void add (java.lang.String in_uID, haxe.ds.StringMap<java.lang.Object> attributes)
	{
		try
		{
			// An empty id is rejected before the duplicate check. An id already mapped to an item
			// raises DATA_BASE_ITEM_EXISTS and leaves the map untouched.
			if (haxe.lang.Runtime.valEq(in_uID, ""))
			{
				throw ((java.lang.Throwable) (new java.lang.Error(haxe.lang.Runtime.toString(ru.dalrenix.basis.base.database.ErrorDB.EMPTY_ARGUMENT_ERROR))) );
			}
			
			if (this.exists(in_uID))
			{
				throw ((java.lang.Throwable) (new java.lang.Error(haxe.lang.Runtime.toString(ru.dalrenix.basis.base.database.ErrorDB.DATA_BASE_ITEM_EXISTS))) );
			}
			
			ru.dalrenix.basis.java.database.JavaItemDB item = new ru.dalrenix.basis.java.database.JavaItemDB(in_uID, attributes);
			((haxe.ds.StringMap<ru.dalrenix.basis.java.database.JavaItemDB>) ( this.mItems)).set(((java.lang.String) (in_uID) ), ((ru.dalrenix.basis.java.database.JavaItemDB) ((Object)item) ));
			// The event object is built only when at least one ADDED listener is registered. It
			// carries the id and null for the other two arguments.
			if (this.hasListener(ru.dalrenix.basis.base.database.EventDB.ADDED))
			{
				this.dispatchEvent(new ru.dalrenix.basis.base.database.EventDB(ru.dalrenix.basis.base.database.EventDB.ADDED, in_uID, ((haxe.root.Array<java.lang.Object>) (null) ), ((java.lang.Object) (null) )));
			}
			
		}
		catch (java.lang.Throwable e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
		
	}
	
	
	public   void remove (java.lang.String in_uID)
	{
		try
		{
			if (haxe.lang.Runtime.valEq(in_uID, ""))
			{
				throw ((java.lang.Throwable) (new java.lang.Error(haxe.lang.Runtime.toString(ru.dalrenix.basis.base.database.ErrorDB.EMPTY_ARGUMENT_ERROR))) );
			}
			
			ru.dalrenix.basis.java.database.JavaItemDB item = ((haxe.ds.StringMap<ru.dalrenix.basis.java.database.JavaItemDB>) ( this.mItems) ).get(in_uID);
			// An unknown id is not an error. There is nothing to destroy and the map removal does
			// nothing, but a REMOVED event is still dispatched for that id.
			if (item != null)
			{
				item.destroy();
			}
			
			haxe.ds.StringMap<ru.dalrenix.basis.java.database.JavaItemDB> items = this.mItems;
			((haxe.ds.StringMap<ru.dalrenix.basis.java.database.JavaItemDB>) ( items) ).remove(in_uID);
			if (this.hasListener(ru.dalrenix.basis.base.database.EventDB.REMOVED))
			{
				this.dispatchEvent(new ru.dalrenix.basis.base.database.EventDB(ru.dalrenix.basis.base.database.EventDB.REMOVED, in_uID, ((haxe.root.Array<java.lang.Object>) (null) ), ((java.lang.Object) (null) )));
			}
			
		}
		catch (java.lang.Throwable e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
		
	}
	
	
	public   boolean exists (java.lang.String in_uID)
	{
		// An id counts as present only when its mapped value is non-null. mItems must still be
		// set, which means clear has not run.
		ru.dalrenix.basis.java.database.JavaItemDB item = ((haxe.ds.StringMap<ru.dalrenix.basis.java.database.JavaItemDB>) ( this.mItems) ).get(in_uID);
		if (item != null)
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
	
	public   java.lang.Object setAttribute (java.lang.String in_uID, java.lang.String key, java.lang.Object value)
	{
		try
		{
			// A missing id raises DATA_BASE_ITEM_NULL with " >>> inUID: " and the id appended.
			// Otherwise the call and its result pass through to the item's own setAttribute.
			if (! (this.exists(in_uID)) )
			{
				throw ((java.lang.Throwable) (new java.lang.Error(haxe.lang.Runtime.toString(ru.dalrenix.basis.base.database.ErrorDB.DATA_BASE_ITEM_NULL) + " >>> inUID: " + in_uID)) );
			}
			
			return ((ru.dalrenix.basis.java.database.JavaItemDB) (((haxe.ds.StringMap<ru.dalrenix.basis.java.database.JavaItemDB>) ( this.mItems)).get(in_uID) )).setAttribute(key, value);
		}
		catch (java.lang.Throwable e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
		
	}
	
	
	public   java.lang.Object getAttribute (java.lang.String in_uID, java.lang.String key)
	{
		try
		{
			// Same check as setAttribute; the value comes from the item's getAttribute.
			if (! (this.exists(in_uID)) )
			{
				throw ((java.lang.Throwable) (new java.lang.Error(haxe.lang.Runtime.toString(ru.dalrenix.basis.base.database.ErrorDB.DATA_BASE_ITEM_NULL) + " >>> inUID: " + in_uID)) );
			}
			
			return ((ru.dalrenix.basis.java.database.JavaItemDB) (((haxe.ds.StringMap<ru.dalrenix.basis.java.database.JavaItemDB>) ( this.mItems)).get(in_uID) )).getAttribute(key);
		}
		catch (java.lang.Throwable e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
		
	}
	
	
	public   ru.dalrenix.basis.java.database.JavaItemDB getItem (java.lang.String in_uID)
	{
		try
		{
			if (! (this.exists(in_uID)) )
			{
				throw ((java.lang.Throwable) (new java.lang.Error(haxe.lang.Runtime.toString(ru.dalrenix.basis.base.database.ErrorDB.DATA_BASE_ITEM_NULL) + " >>> inUID: " + in_uID)) );
			}
			
			ru.dalrenix.basis.java.database.JavaItemDB item = ((haxe.ds.StringMap<ru.dalrenix.basis.java.database.JavaItemDB>) ( this.mItems) ).get(in_uID);
			return item;
		}
		catch (java.lang.Throwable e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
		
	}
	
	
	/**
	 * Returns a new Array filled with the names Reflect.fields reports for mItems. Pushing to or
	 * shifting the result does not change the registry.
	 */
	public   haxe.root.Array<java.lang.String> getDataBaseItemsUIDs()
	{
		haxe.root.Array<java.lang.String> res = new haxe.root.Array<java.lang.String>();
		haxe.root.Array<java.lang.String> uids = haxe.root.Reflect.fields(this.mItems);
		while (uids.length != 0)
		{
			java.lang.String id = ((java.lang.String) (uids.shift()) );
			{
				res.push(id);
			}
			
		}
		
		
		return res;
	}
	
	
	public   boolean hasListener (java.lang.String type)
	{
		if (((haxe.ds.StringMap<haxe.root.Array<haxe.lang.Function>>) ( this.mListeners) ).exists(type))
		{
			haxe.root.Array<haxe.lang.Function> listeners = ((haxe.ds.StringMap<haxe.root.Array<haxe.lang.Function>>) ( this.mListeners) ).get(type);
			// After removeListener takes out the last function, the empty array stays in the map.
			// The length test is what then makes this return false.
			if (listeners != null && listeners.length > 0)
			{
				return true;
			}
			else
			{
				return false;
			}
			
		}
		else
		{
			return false;
		}
		
	}
	
	
	public   void addListener (java.lang.String type, haxe.lang.Function listener)
	{
		try
		{
			// Only the four EventDB types ADDED, CHANGED, ATTRIBUTE_CHANGED and REMOVED are
			// accepted; any other type raises EVENT_ERROR.
			if (((((haxe.lang.Runtime.valEq(type, ru.dalrenix.basis.base.database.EventDB.ADDED)) || (haxe.lang.Runtime.valEq(type, ru.dalrenix.basis.base.database.EventDB.CHANGED))) || (haxe.lang.Runtime.valEq(type, ru.dalrenix.basis.base.database.EventDB.ATTRIBUTE_CHANGED))) || (haxe.lang.Runtime.valEq(type, ru.dalrenix.basis.base.database.EventDB.REMOVED))))
			{
				haxe.root.Array<haxe.lang.Function> arr = ((haxe.ds.StringMap<haxe.root.Array<haxe.lang.Function>>) ( this.mListeners) ).get(type);
				// The list for a type is created on its first registration. A function added twice
				// is stored twice and called twice per event.
				if (arr == null)
				{
					arr = new haxe.root.Array<haxe.lang.Function>();
					haxe.ds.StringMap<haxe.root.Array<haxe.lang.Function>> listeners = this.mListeners;
					((haxe.ds.StringMap<haxe.root.Array<haxe.lang.Function>>) ( listeners) ).set(type, arr);
				}
				
				arr.push(listener);
			}
			else
			{
				throw ((java.lang.Throwable) (new java.lang.Error(haxe.lang.Runtime.toString(ru.dalrenix.basis.base.database.ErrorDB.EVENT_ERROR))) );
			}
			
		}
		catch (java.lang.Throwable e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
		
	}
	
	
	public   void removeListener (java.lang.String type, haxe.lang.Function listener)
	{
		try
		{
			if (((((haxe.lang.Runtime.valEq(type, ru.dalrenix.basis.base.database.EventDB.ADDED)) || (haxe.lang.Runtime.valEq(type, ru.dalrenix.basis.base.database.EventDB.CHANGED))) || (haxe.lang.Runtime.valEq(type, ru.dalrenix.basis.base.database.EventDB.ATTRIBUTE_CHANGED))) || (haxe.lang.Runtime.valEq(type, ru.dalrenix.basis.base.database.EventDB.REMOVED))))
			{
				haxe.root.Array<haxe.lang.Function> arr = ((haxe.ds.StringMap<haxe.root.Array<haxe.lang.Function>>) ( this.mListeners) ).get(type);
				if (arr != null)
				{
					// Array.remove drops only the first matching entry. An unregistered function,
					// or a type with no list yet, is a silent no-op.
					arr.remove(listener);
				}
				
			}
			else
			{
				throw ((java.lang.Throwable) (new java.lang.Error(haxe.lang.Runtime.toString(ru.dalrenix.basis.base.database.ErrorDB.EVENT_ERROR))) );
			}
			
		}
		catch (java.lang.Throwable e)
		{
			throw haxe.lang.HaxeException.wrap(e);
		}
		
	}
	
	
	/**
	 * Returns true when at least one listener was called, and false when the type has no
	 * listeners. A listener that throws ends the loop, so later listeners are not called for that
	 * event.
	 */
	public   boolean dispatchEvent (ru.dalrenix.basis.base.database.EventDB event)
	{
		haxe.root.Array<haxe.lang.Function> callbacks = ((haxe.ds.StringMap<haxe.root.Array<haxe.lang.Function>>) ( this.mListeners)).get(event.getType());
		if ((((callbacks != null)) && (callbacks.length > 0)))
		{
			// The list is copied before the loop, so listeners added or removed during dispatch do
			// not change the calls for this event.
			haxe.root.Array<haxe.lang.Function> snapshot = callbacks.copy();
			int n = snapshot.length;
			int i = 0;
			while (i < n)
			{
				{
					haxe.lang.Function callback = ((haxe.lang.Function) (snapshot.__get(i)) );
					callback.__hx_invoke1_o(0.0, event);
				}
				
				++i;
			}
			
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
	
	@Override public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			// The case labels are the String.hashCode values of the two field names. The equals
			// test confirms the match, and anything else goes to HxObject.
			case -1103416493:
			{
				if (field.equals("mItems"))
				{
					this.mItems = ((haxe.ds.StringMap<ru.dalrenix.basis.java.database.JavaItemDB>) (value) );
					return value;
				}
				
				break;
			}
			
			
			case 840113234:
			{
				if (field.equals("mListeners"))
				{
					this.mListeners = ((haxe.ds.StringMap<haxe.root.Array<haxe.lang.Function>>) (value) );
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_setField(field, value, handleProperties);
	}

	
	@SuppressWarnings(value={"unchecked", "rawtypes"})
	@Override public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Field names return the maps themselves. Method names return a Closure bound to this
		// instance, which __hx_invokeField later serves.
		switch (field)
		{
			case "mItems":
			{
				return this.mItems;
			}
			
			
			case "mListeners":
			{
				return this.mListeners;
			}
			
			
			case "addLog":
			{
				return new haxe.lang.Closure(this, "addLog");
			}
			
			
			case "add":
			{
				return new haxe.lang.Closure(this, "add");
			}
			
			
			case "remove":
			{
				return new haxe.lang.Closure(this, "remove");
			}
			
			
			case "exists":
			{
				return new haxe.lang.Closure(this, "exists");
			}
			
			
			case "setAttribute":
			{
				return new haxe.lang.Closure(this, "setAttribute");
			}
			
			
			case "getAttribute":
			{
				return new haxe.lang.Closure(this, "getAttribute");
			}
			
			
			case "getItem":
			{
				return new haxe.lang.Closure(this, "getItem");
			}
			
			
			case "getDataBaseItemsUIDs":
			{
				return new haxe.lang.Closure(this, "getDataBaseItemsUIDs");
			}
			
			
			case "hasListener":
			{
				return new haxe.lang.Closure(this, "hasListener");
			}
			
			
			case "addListener":
			{
				return new haxe.lang.Closure(this, "addListener");
			}
			
			
			case "removeListener":
			{
				return new haxe.lang.Closure(this, "removeListener");
			}
			
			
			case "dispatchEvent":
			{
				return new haxe.lang.Closure(this, "dispatchEvent");
			}
			
			
			case "clear":
			{
				return new haxe.lang.Closure(this, "clear");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}

	
	/**
	 * Arguments are read by position from dynargs and cast to the parameter types. Methods with a
	 * result return it directly, while void ones break and report null.
	 */
	@Override public   java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "addLog":
			{
				this.addLog(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "add":
			{
				this.add(haxe.lang.Runtime.toString(dynargs.__get(0)), ((haxe.ds.StringMap<java.lang.Object>) (dynargs.__get(1)) ));
				break;
			}
			
			
			case "remove":
			{
				this.remove(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "exists":
			{
				return this.exists(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "setAttribute":
			{
				return this.setAttribute(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)), ((java.lang.Object) (dynargs.__get(2)) ));
			}
			
			
			case "getAttribute":
			{
				return this.getAttribute(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
			}
			
			
			case "getItem":
			{
				return this.getItem(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "getDataBaseItemsUIDs":
			{
				return this.getDataBaseItemsUIDs();
			}
			
			
			case "hasListener":
			{
				return this.hasListener(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "addListener":
			{
				this.addListener(haxe.lang.Runtime.toString(dynargs.__get(0)), ((haxe.lang.Function) (dynargs.__get(1)) ));
				break;
			}
			
			
			case "removeListener":
			{
				this.removeListener(haxe.lang.Runtime.toString(dynargs.__get(0)), ((haxe.lang.Function) (dynargs.__get(1)) ));
				break;
			}
			
			
			case "dispatchEvent":
			{
				return this.dispatchEvent(((ru.dalrenix.basis.base.database.EventDB) (dynargs.__get(0)) ));
			}
			
			
			case "clear":
			{
				this.clear();
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		
		return null;
	}

	
	@Override public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		// Only the two map fields are reported as data fields; methods are reached through
		// __hx_getField.
		baseArr.push("mItems");
		baseArr.push("mListeners");
		super.__hx_getFields(baseArr);
	}

	
}
