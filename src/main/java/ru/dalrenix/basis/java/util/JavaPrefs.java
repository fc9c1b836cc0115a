/*
 * Keeps a game's user settings (sound, music, selected level, language and a rate counter) in
 * instance fields mirrored to a libGDX Preferences store named by the app. The constructor sets
 * defaults, and init(appName) opens the store, loads each value over its default and writes
 * everything back through saveAll. Each setter updates its field and, once a store exists, writes
 * and flushes just that key. A static coefficient shared by all instances is drawn at random once
 * and persisted under its own key. The __hx_* overrides expose the same fields and methods by name
 * to the Haxe runtime's dynamic access.
 */
package ru.dalrenix.basis.java.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import haxe.lang.EmptyObject;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.lang.Runtime;

import ru.dalrenix.basis.base.math.MathExt;

public class JavaPrefs extends HxObject
{
	public JavaPrefs(EmptyObject empty)
	{
	}
	
	
	public JavaPrefs()
	{
		JavaPrefs.__hx_ctor_ru_dalrenix_basis_java_util_JavaPrefs(this);
	}
	
	
	/**
	 * Sets the same defaults init uses when a key is missing, so values read before init match a
	 * fresh install; mStorage stays null until init.
	 */
	static public void __hx_ctor_ru_dalrenix_basis_java_util_JavaPrefs(JavaPrefs prefs)
	{
		prefs.mRate = 0;
		prefs.mLanguage = "def";
		prefs.mLvlSelected = 1;
		prefs.mMscEnabled = true;
		prefs.mSndEnabled = true;
		prefs.mDomainName = "";
	}
	
	
	/**
	 * Draws the coefficient lazily on first call, treating 0 as unset; because the field is
	 * static, every instance and every later call sees the same value until init overwrites it
	 * from the store.
	 */
	static public int getCoeff()
	{
		if (( JavaPrefs.mCoeff == 0 ))
		{
			JavaPrefs.mCoeff = MathExt.random(2, 99);
		}
		
		return JavaPrefs.mCoeff;
	}
	
	
	/**
	 * Null until init; every write path checks it before touching the store.
	 */
	public  Preferences mStorage;
	
	public  int mLvlSelected;
	
	public  boolean mSndEnabled;
	
	public  int mRate;
	
	/**
	 * Name of the preferences store; initialized() treats an empty value as not set up.
	 */
	public  String mDomainName;
	
	public  boolean mMscEnabled;
	
	public  String mLanguage;
	
	public static String KEY_LEVEL = "_lvl";
	
	public static String KEY_LANG = "_lng";
	
	public static String KEY_SOUND = "_snd";
	
	public static String KEY_RATE = "_rt";
	
	public static String KEY_FTN_WDTH = "display_width";
	
	public static String KEY_FTN_HGHT = "display_height";
	
	public static String KEY_COEFF = "_cff";
	
	public static String KEY_MUSIC = "_msc";
	
	/**
	 * Shared across instances; 0 means no value has been drawn or loaded yet.
	 */
	static public int mCoeff;
	
	public  void init(String appName)
	{
		this.mDomainName = appName;
		// Gdx.app must already exist, so init can only run after the libGDX application has
		// started.
		this.mStorage = Gdx.app.getPreferences(this.mDomainName);
		this.mSndEnabled = this.mStorage.getBoolean(JavaPrefs.KEY_SOUND, true);
		this.mMscEnabled = this.mStorage.getBoolean(JavaPrefs.KEY_MUSIC, true);
		this.mLvlSelected = this.mStorage.getInteger(JavaPrefs.KEY_LEVEL, 1);
		this.mLanguage = this.mStorage.getString(JavaPrefs.KEY_LANG, "def");
		this.mRate = this.mStorage.getInteger(JavaPrefs.KEY_RATE, 0);
		// The random default applies only when the key is absent; saveAll below stores it, so
		// later launches read back the same coefficient.
		JavaPrefs.mCoeff = this.mStorage.getInteger(JavaPrefs.KEY_COEFF, MathExt.random(2, 99));
		// Writes back every default that was missing, so the store holds a full set of keys after
		// the first init.
		this.saveAll();
	}
	
	
	/**
	 * Writes all six settings and then flushes once; mDomainName is not stored because it names
	 * the store itself. Before init, mStorage is null and the call does nothing.
	 */
	public  void saveAll()
	{
		if (( ( this.mStorage != null ) && this.initialized() ))
		{
			this.mStorage.putBoolean(JavaPrefs.KEY_SOUND, ( this.mSndEnabled == true ));
			this.mStorage.putBoolean(JavaPrefs.KEY_MUSIC, ( this.mMscEnabled == true ));
			this.mStorage.putInteger(JavaPrefs.KEY_LEVEL, this.mLvlSelected);
			this.mStorage.putString(JavaPrefs.KEY_LANG, this.mLanguage);
			this.mStorage.putInteger(JavaPrefs.KEY_RATE, this.mRate);
			this.mStorage.putInteger(JavaPrefs.KEY_COEFF, JavaPrefs.mCoeff);
			this.mStorage.flush();
		}
		
	}
	
	
	public  void setLang(String lang)
	{
		this.mLanguage = lang;
		// The null test comes first, so before init the setter only updates the field and
		// initialized() is never reached; after init, only this one key is written and flushed.
		if (( ( this.mStorage != null ) && this.initialized() ))
		{
			this.mStorage.putString(JavaPrefs.KEY_LANG, this.mLanguage);
			this.mStorage.flush();
		}
		
	}
	
	
	public  String getLang()
	{
		return this.mLanguage;
	}
	
	
	public  void setSoundEnabled(boolean enabled)
	{
		this.mSndEnabled = enabled;
		if (( ( this.mStorage != null ) && this.initialized() ))
		{
			this.mStorage.putBoolean(JavaPrefs.KEY_SOUND, ( this.mSndEnabled == true ));
			this.mStorage.flush();
		}
		
	}
	
	
	public  boolean isSoundEnabled()
	{
		return ( this.mSndEnabled == true );
	}
	
	
	public  void setMusicEnabled(boolean enabled)
	{
		this.mMscEnabled = enabled;
		if (( ( this.mStorage != null ) && this.initialized() ))
		{
			this.mStorage.putBoolean(JavaPrefs.KEY_MUSIC, ( this.mMscEnabled == true ));
			this.mStorage.flush();
		}
		
	}
	
	
	public  boolean isMusicEnabled()
	{
		return ( this.mMscEnabled == true );
	}
	
	
	public  void setSelectLevel(int level)
	{
		this.mLvlSelected = level;
		if (( ( this.mStorage != null ) && this.initialized() ))
		{
			this.mStorage.putInteger(JavaPrefs.KEY_LEVEL, this.mLvlSelected);
			this.mStorage.flush();
		}
		
	}
	
	
	public  int getSelectLevel()
	{
		return this.mLvlSelected;
	}
	
	
	public  void setRate(int amount)
	{
		this.mRate = amount;
		if (( ( this.mStorage != null ) && this.initialized() ))
		{
			this.mStorage.putInteger(JavaPrefs.KEY_RATE, this.mRate);
			this.mStorage.flush();
		}
		
	}
	
	
	public  int getRate()
	{
		return this.mRate;
	}
	
	
	/**
	 * Never returns false: an empty domain name throws a wrapped Error, so callers either proceed
	 * or abort. After init with a non-empty name it returns true.
	 */
	public  boolean initialized()
	{
		
		if (( (Runtime.valEq(this.mDomainName, (""))) ))
		{
			throw HaxeException.wrap(new java.lang.Error( "Prefs не проинициализирован!" ));
		}
		else 
		{
			return true;
		}
		
	}
	
	
	/**
	 * Dispatches a dynamic call by method name. Null boolean arguments become false, strings and
	 * ints go through Runtime conversions, methods with no result return null, and unknown names
	 * go to the superclass.
	 */
	@Override public  Object __hx_invokeField(String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "setSoundEnabled":
			{
				this.setSoundEnabled(( ( dynargs.__get(0) == null ) ? false : (((java.lang.Boolean) (dynargs.__get(0)) )).booleanValue() ));
				break;
			}
			
			
			case "setMusicEnabled":
			{
				this.setMusicEnabled(( ( dynargs.__get(0) == null ) ? false : (((java.lang.Boolean) (dynargs.__get(0)) )).booleanValue() ));
				break;
			}
			
			
			case "isSoundEnabled":
			{
				return ( this.isSoundEnabled() == true );
			}
			
			
			case "isMusicEnabled":
			{
				return ( this.isMusicEnabled() == true );
			}
			
			
			case "getSelectLevel":
			{
				return this.getSelectLevel();
			}
			
			
			case "getLang":
			{
				return this.getLang();
			}
			
			
			case "getRate":
			{
				return this.getRate();
			}
			
			
			case "init":
			{
				this.init(Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "initialized":
			{
				return ( this.initialized() == true );
			}
			
			
			case "saveAll":
			{
				this.saveAll();
				break;
			}
			
			
			case "setLang":
			{
				this.setLang(Runtime.toString(dynargs.__get(0)));
				break;
			}
			
			
			case "setRate":
			{
				this.setRate(Runtime.toInt(dynargs.__get(0)));
				break;
			}
			
			
			case "setSelectLevel":
			{
				this.setSelectLevel(Runtime.toInt(dynargs.__get(0)));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Numeric fast path for the two int fields; the double is cast toward zero, so 2.9 stores 2
	 * while 2.9 itself is returned.
	 */
	@Override public  double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "mLvlSelected":
			{
				this.mLvlSelected = ((int) (value) );
				return value;
			}
			
			
			case "mRate":
			{
				this.mRate = ((int) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Boxed setter: null booleans become false and null numbers become 0. mStorage is replaced
	 * without reopening anything, so later writes go to whatever Preferences object was passed.
	 */
	@Override public  Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mDomainName":
			{
				this.mDomainName = Runtime.toString(value);
				return value;
			}
			
			
			case "mMscEnabled":
			{
				this.mMscEnabled = ( value == null ? false : ((java.lang.Boolean) (value)).booleanValue() );
				return value;
			}
			
			
			case "mLanguage":
			{
				this.mLanguage = Runtime.toString(value);
				return value;
			}
			
			
			case "mSndEnabled":
			{
				this.mSndEnabled = ( value == null ? false : ((java.lang.Boolean) (value)).booleanValue() );
				return value;
			}
			
			
			case "mLvlSelected":
			{
				this.mLvlSelected = ( (value == null) ? (0) : ((java.lang.Number) (value)).intValue() );
				return value;
			}
			
			
			case "mRate":
			{
				this.mRate = ( (value == null) ? (0) : ((java.lang.Number) (value)).intValue() );
				return value;
			}
			
			
			case "mStorage":
			{
				this.mStorage = ((Preferences) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Returns field values directly and wraps each method name in a new Closure bound to this
	 * instance; mCoeff and the KEY_ constants are static and are not reachable here.
	 */
	@Override public  Object __hx_getField(String field, boolean throwErrors, boolean handleProperties, boolean isCheck)
	{
		switch (field)
		{
			case "setSoundEnabled":
			{
				return new haxe.lang.Closure(this, "setSoundEnabled");
			}
			
			
			case "mDomainName":
			{
				return this.mDomainName;
			}
			
			
			case "setMusicEnabled":
			{
				return new haxe.lang.Closure(this, "setMusicEnabled");
			}
			
			
			case "mMscEnabled":
			{
				return this.mMscEnabled;
			}
			
			
			case "isSoundEnabled":
			{
				return new haxe.lang.Closure(this, "isSoundEnabled");
			}
			
			
			case "isMusicEnabled":
			{
				return new haxe.lang.Closure(this, "isMusicEnabled");
			}
			
			
			case "mLanguage":
			{
				return this.mLanguage;
			}
			
			
			case "getSelectLevel":
			{
				return new haxe.lang.Closure(this, "getSelectLevel");
			}
			
			
			case "mSndEnabled":
			{
				return this.mSndEnabled;
			}
			
			
			case "mLvlSelected":
			{
				return this.mLvlSelected;
			}
			
			
			case "getLang":
			{
				return new haxe.lang.Closure(this, "getLang");
			}
			
			
			case "getRate":
			{
				return new haxe.lang.Closure(this, "getRate");
			}
			
			
			case "init":
			{
				return new haxe.lang.Closure(this, "init");
			}
			
			
			case "mRate":
			{
				return this.mRate;
			}
			
			
			case "mStorage":
			{
				return this.mStorage;
			}
			
			
			case "initialized":
			{
				return new haxe.lang.Closure(this, "initialized");
			}
			
			
			case "saveAll":
			{
				return new haxe.lang.Closure(this, "saveAll");
			}
			
			
			case "setLang":
			{
				return new haxe.lang.Closure(this, "setLang");
			}
			
			
			case "setRate":
			{
				return new haxe.lang.Closure(this, "setRate");
			}
			
			
			case "setSelectLevel":
			{
				return new haxe.lang.Closure(this, "setSelectLevel");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, handleProperties, isCheck);
			}
			
		}
		
	}
	
	
	@Override public  double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "mLvlSelected":
			{
				return ((double) (this.mLvlSelected) );
			}
			
			
			case "mRate":
			{
				return ((double) (this.mRate) );
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Lists the seven instance fields before appending the superclass's names.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mRate");
		baseArr.push("mLanguage");
		baseArr.push("mLvlSelected");
		baseArr.push("mMscEnabled");
		baseArr.push("mSndEnabled");
		baseArr.push("mDomainName");
		baseArr.push("mStorage");
		super.__hx_getFields(baseArr);
	}
	
	
}
