/*
 * Keeps the game's saved settings as a single shared instance built on the base preferences class.
 * It stores a lives string and an integer time reward in the inherited key-value storage. Each
 * setter writes through and flushes, but only once `init` has run and the storage reports itself
 * initialized. A player profile and a saved game are cached in memory and kept as Base64-encoded
 * JSON files under local "data/", named from the inherited domain name. The `__hx_` methods map
 * member names to these fields and methods for lookup by name at runtime.
 */
package ru.dalrenix.egypt.util;

import ru.dalrenix.basis.java.util.JavaPrefs;
import ru.dalrenix.egypt.data.Game;
import ru.dalrenix.egypt.structures.Profile;

public class PrefsExt extends JavaPrefs
{
	/**
	 * Skips the field setup in `__hx_ctor_ru_dalrenix_egypt_util_PrefsExt`, so `mLives` stays null
	 * until something assigns it.
	 */
	public PrefsExt(haxe.lang.EmptyObject empty)
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public PrefsExt()
	{
		super(haxe.lang.EmptyObject.EMPTY);
		// Runs the field setup: `mLives` becomes an empty string, then the base class does its own
		// setup.
		PrefsExt.__hx_ctor_ru_dalrenix_egypt_util_PrefsExt(this);
	}
	
	
	/**
	 * The first call creates the shared instance, and every later call returns that same object.
	 */
	public static  PrefsExt gInst()
	{
		if (( PrefsExt.mInst == null )) 
		{
			PrefsExt.mInst = new PrefsExt();
		}
		
		return PrefsExt.mInst;
	}
	
	
	@Override public  void init(java.lang.String domain_name)
	{
		super.init(domain_name);
		// Must follow `super.init`, which supplies `mStorage`. Keys not yet stored fall back to an
		// empty string and zero.
		this.mLives = this.mStorage.getString(haxe.lang.Runtime.toString(PrefsExt.KEY_TMS), haxe.lang.Runtime.toString(""));
		this.mTimeReward = this.mStorage.getInteger(haxe.lang.Runtime.toString(PrefsExt.KEY_TRS), 0);
	}
	
	
	public  java.lang.String getLives()
	{
		return this.mLives;
	}
	
	
	public  void setLives(java.lang.String aValue)
	{
		this.mLives = aValue;
		// Before `init`, the new value lives only in memory and is not written, so it is lost
		// unless set again later.
		if (( ( this.mStorage != null )  && this.initialized() )) 
		{
			this.mStorage.putString(haxe.lang.Runtime.toString(PrefsExt.KEY_TMS), haxe.lang.Runtime.toString(this.mLives));
			this.mStorage.flush();
		}
		
	}
	
	
	public  int getTimeReward()
	{
		return this.mTimeReward;
	}
	
	
	public  void setTimeReward(int aValue)
	{
		this.mTimeReward = aValue;
		// Same write-through rule as `setLives`: the value is saved and flushed only after the
		// storage is initialized.
		if (( ( this.mStorage != null )  && this.initialized() )) 
		{
			this.mStorage.putInteger(haxe.lang.Runtime.toString(PrefsExt.KEY_TRS), this.mTimeReward);
			this.mStorage.flush();
		}
		
	}
	
	
	@Override public  void saveAll()
	{
		super.saveAll();
	}
	
	
	public  boolean isSynchronized()
	{
		// Returns false when no profile can be loaded, for example when the file is absent or
		// cannot be parsed.
		if (( this.getUser() == null )) 
		{
			return false;
		}
		
		return this.getUser().isSynchronized();
	}
	
	
	public  Profile getUser()
	{
		// Once a profile is cached, the disk is not read again. While `mUser` stays null, every
		// call retries the file.
		if (( this.mUser != null )) 
		{
			return this.mUser;
		}
		
		// For a domain name "egypt", this reads "data/egypt.json" from local storage.
		com.badlogic.gdx.files.FileHandle localDir = com.badlogic.gdx.Gdx.files.local(haxe.lang.Runtime.toString(( ( "data/" + this.mDomainName )  + ".json" )));
		if (localDir.exists()) 
		{
			try 
			{
				java.lang.String encoded = ((java.lang.String) (localDir.readString().trim()) );
				// stored data may be plain JSON or Base64-encoded JSON
				if (new haxe.root.EReg(((java.lang.String) ("^[A-Za-z0-9/+=]+$") ), ((java.lang.String) ("") )).match(encoded)) 
				{
					// A JSON object contains braces and quotes, so it fails the pattern and is
					// parsed unchanged. Base64 text uses only the listed characters, so it matches
					// and is decoded first.
					encoded = ((java.lang.String) (com.badlogic.gdx.utils.Base64Coder.decodeString(encoded)) );
				}
				
				this.mUser = ((Profile) (( (Profile) (new com.badlogic.gdx.utils.Json().fromJson(Profile.class, encoded)) )) );
			}
			catch (java.lang.Exception e)
			{
				// Any read, decode or parse failure is recorded with the runtime and yields null
				// instead of an exception.
				haxe.lang.Exceptions.setException(e);
				
				this.mUser = null;
			}
			
		}
		else
		{
			this.mUser = null;
		}
		
		return this.mUser;
	}
	
	
	public  void persist(Profile user)
	{
		this.mUser = user;
		// Always writes the Base64 form and replaces the whole file, because the append flag is
		// false. The cache is updated before the write happens.
		java.lang.String encoded = ((java.lang.String) (com.badlogic.gdx.utils.Base64Coder.encodeString(new com.badlogic.gdx.utils.Json().toJson(this.mUser))) );
		com.badlogic.gdx.files.FileHandle fhnd = com.badlogic.gdx.Gdx.files.local(haxe.lang.Runtime.toString(( ( "data/" + this.mDomainName )  + ".json" )));
		fhnd.writeString(haxe.lang.Runtime.toString(encoded), false);
	}
	
	public static  void __hx_ctor_ru_dalrenix_egypt_util_PrefsExt(PrefsExt ext)
	{
		// Starts lives as an empty string, the same default `init` uses when the key is missing.
		ext.mLives = "";
		JavaPrefs.__hx_ctor_ru_dalrenix_basis_java_util_JavaPrefs(ext);
	}
	
	
	public java.lang.String mLives;
	
	public static  PrefsExt mInst;
	
	/**
	 * Storage key for the lives string.
	 */
	public static  java.lang.String KEY_TMS = "_tms";
	
	/**
	 * Storage key for the time reward.
	 */
	public static  java.lang.String KEY_TRS = "_trs";
	
	public Profile mUser;
	
	public  void saveGame(Game game)
	{
		// Passing null clears the cache and deletes the file, so a later `getGame` returns null.
		this.mGame = game;
		if (( game != null )) 
		{
			java.lang.String encoded = ((java.lang.String) (com.badlogic.gdx.utils.Base64Coder.encodeString(new com.badlogic.gdx.utils.Json().toJson(this.mGame))) );
			// The "_b.json" suffix keeps the game file apart from the profile file of the same
			// domain.
			com.badlogic.gdx.files.FileHandle fhnd = com.badlogic.gdx.Gdx.files.local(haxe.lang.Runtime.toString(( ( "data/" + this.mDomainName )  + "_b.json" )));
			fhnd.writeString(haxe.lang.Runtime.toString(encoded), false);
		}
		else
		{
			com.badlogic.gdx.files.FileHandle localDir = com.badlogic.gdx.Gdx.files.local(haxe.lang.Runtime.toString(( ( "data/" + this.mDomainName )  + "_b.json" )));
			if (localDir.exists()) 
			{
				localDir.delete();
			}
			
		}
		
	}
	
	
	public  Game getGame()
	{
		if (( this.mGame != null )) 
		{
			return this.mGame;
		}
		
		com.badlogic.gdx.files.FileHandle localDir = com.badlogic.gdx.Gdx.files.local(haxe.lang.Runtime.toString(( ( "data/" + this.mDomainName )  + "_b.json" )));
		if (localDir.exists()) 
		{
			try 
			{
				java.lang.String encoded = ((java.lang.String) (localDir.readString().trim()) );
				// stored data may be plain JSON or Base64-encoded JSON
				if (new haxe.root.EReg(((java.lang.String) ("^[A-Za-z0-9/+=]+$") ), ((java.lang.String) ("") )).match(encoded)) 
				{
					encoded = ((java.lang.String) (com.badlogic.gdx.utils.Base64Coder.decodeString(encoded)) );
				}
				
				this.mGame = ((Game) (( (Game) (new com.badlogic.gdx.utils.Json().fromJson(Game.class, encoded)) )) );
			}
			catch (java.lang.Exception e)
			{
				// A corrupt file still reaches the delete below, so it is discarded rather than
				// retried.
				haxe.lang.Exceptions.setException(e);
				
				this.mGame = null;
			}
			
			// a saved game is loaded only once
			localDir.delete();
		}
		else
		{
			this.mGame = null;
		}
		
		// The loaded game stays cached here, and only `saveGame` writes it back to disk.
		return this.mGame;
	}
	
	
	public  int mTimeReward;
	
	public Game mGame;
	
	
	/**
	 * Numeric assignment by name: the double is cast to an int, so 2.9 becomes 2.
	 */
	@Override public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		if (field.equals("mTimeReward")) 
		{
			this.mTimeReward = ((int) (value) );
			return value;
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Assigns one of the four own fields by name. Any other name is passed to the base class.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mLives":
				this.mLives = haxe.lang.Runtime.toString(value);
				return value;
			case "mGame":
				this.mGame = ((Game) (value) );
				return value;
			case "mUser":
				this.mUser = ((Profile) (value) );
				return value;
			case "mTimeReward":
				this.mTimeReward = haxe.lang.Runtime.toInt(value);
				return value;
			default:
				break;
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Method names return closures bound to this instance, while field names return the field's
	 * current value.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "saveGame":
				return new haxe.lang.Closure(this, "saveGame");
			case "mLives":
				return this.mLives;
			case "persist":
				return new haxe.lang.Closure(this, "persist");
			case "getGame":
				return new haxe.lang.Closure(this, "getGame");
			case "getUser":
				return new haxe.lang.Closure(this, "getUser");
			case "init":
				return new haxe.lang.Closure(this, "init");
			case "mGame":
				return this.mGame;
			case "mUser":
				return this.mUser;
			case "mTimeReward":
				return this.mTimeReward;
			case "getTimeReward":
				return new haxe.lang.Closure(this, "getTimeReward");
			case "setTimeReward":
				return new haxe.lang.Closure(this, "setTimeReward");
			case "setLives":
				return new haxe.lang.Closure(this, "setLives");
			case "saveAll":
				return new haxe.lang.Closure(this, "saveAll");
			case "getLives":
				return new haxe.lang.Closure(this, "getLives");
			case "isSynchronized":
				return new haxe.lang.Closure(this, "isSynchronized");
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		if (field.equals("mTimeReward")) 
		{
			return this.mTimeReward;
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Unpacks arguments from `dynargs` by position. The void methods answer null.
	 */
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "saveGame":
				this.saveGame(((Game) (dynargs.__get(0)) ));
				return null;
			case "persist":
				this.persist(((Profile) (dynargs.__get(0)) ));
				return null;
			case "getGame":
				return this.getGame();
			case "getUser":
				return this.getUser();
			case "saveAll":
			case "init":
				// overridden methods are dispatched through the runtime
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			case "getTimeReward":
				return this.getTimeReward();
			case "setTimeReward":
				this.setTimeReward(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				return null;
			case "setLives":
				this.setLives(haxe.lang.Runtime.toString(dynargs.__get(0)));
				return null;
			case "getLives":
				return this.getLives();
			case "isSynchronized":
				return this.isSynchronized();
			default:
				return super.__hx_invokeField(field, dynargs);
		}
		
	}
	
	
	/**
	 * Adds this class's field names first, then lets the base class append its own.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mTimeReward");
		baseArr.push("mGame");
		baseArr.push("mUser");
		baseArr.push("mLives");
		super.__hx_getFields(baseArr);
	}
	
}
