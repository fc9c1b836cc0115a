/*
 * Queues libGDX assets by short names in one AssetManager, loads them frame by frame, and hands
 * them back as textures, atlas regions, sound and music wrappers, XML text and mouse cursors.
 * Callers queue files with the add methods, call start with the callbacks, then call update every
 * frame until the manager reports that everything is loaded. The get methods and the cursor
 * setters find their assets only after that point. Each file name is the given name plus a fixed
 * extension, and sounds and music also get the audio prefix in front, so the add and get calls
 * must use the same name and prefix. Reflective field access and invocation by name map onto the
 * same members for the Haxe runtime.
 */
package ru.dalrenix.basis.java.util;

import haxe.lang.HxObject;

public class JavaAssetLoader extends HxObject
{
	public JavaAssetLoader(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * Delegates to the static initializer; the EmptyObject constructor above skips it and leaves
	 * every field at its Java default.
	 */
	public JavaAssetLoader()
	{
		ru.dalrenix.basis.java.util.JavaAssetLoader.__hx_ctor_ru_dalrenix_basis_java_util_JavaAssetLoader(this);
	}
	
	
	/**
	 * The atlas name and audio prefix start empty, so until they are set a file name is just the
	 * given name plus its extension.
	 */
	public static   void __hx_ctor_ru_dalrenix_basis_java_util_JavaAssetLoader(ru.dalrenix.basis.java.util.JavaAssetLoader loader)
	{
		loader.mStatus = ru.dalrenix.basis.java.util.JavaAssetLoader.ANY;
		loader.mManager = new com.badlogic.gdx.assets.AssetManager();
		loader.mNameAtlas = "";
		loader.mPathToAudios = "";
	}
	
	
	/**
	 * Initial status, neither START nor COMPLETE, so update leaves the manager alone until start
	 * is called.
	 */
	public static int ANY = 255;
	
	public static int COMPLETE = 2;
	
	public static int START = 1;
	
	/**
	 * Holds every queued and loaded asset; the get methods read from it by the rebuilt file name,
	 * and clear unloads everything in it.
	 */
	public com.badlogic.gdx.assets.AssetManager mManager;
	
	/**
	 * Called once, with no arguments, on the frame when loading finishes.
	 */
	public haxe.lang.Function mLoadHandler;
	
	/**
	 * Called with 0.0 on each polled frame that is still loading and once with 1.0 at completion;
	 * getProgress gives the real fraction.
	 */
	public haxe.lang.Function mProgressHandler;
	
	/**
	 * Both cursors are created lazily by their setters and disposed by clear; null means not
	 * created yet.
	 */
	public com.badlogic.gdx.graphics.Cursor mCursorHand;
	
	public com.badlogic.gdx.graphics.Cursor mCursorArrow;
	
	/**
	 * Holds ANY, START or COMPLETE; only START makes update poll the manager.
	 */
	public int mStatus;
	
	/**
	 * Name of the last atlas passed to addAtlas; getTextureRegionFromAtlas looks up only this one.
	 */
	public java.lang.String mNameAtlas;
	
	/**
	 * Joined directly before each audio name with no separator added, so a folder prefix must
	 * carry its own slash; for example "sfx/" plus "hit" gives "sfx/hit.ogg".
	 */
	public java.lang.String mPathToAudios;
	
	/**
	 * Set this before addSound or addMusic and leave it unchanged until the matching get calls,
	 * because both sides rebuild the same key from it.
	 */
	public   void setPathToAudios(java.lang.String path)
	{
		this.mPathToAudios = path;
	}
	
	
	/**
	 * Either handler may be null and is then skipped. Calling start again after completion sets
	 * START once more, so the next update polls again and fires the callbacks again.
	 */
	public   void start(haxe.lang.Function loadHandler, haxe.lang.Function progressHandler)
	{
		this.mStatus = ru.dalrenix.basis.java.util.JavaAssetLoader.START;
		this.mLoadHandler = loadHandler;
		this.mProgressHandler = progressHandler;
	}
	
	
	public   void update(float dt)
	{
		if (( this.mStatus == ru.dalrenix.basis.java.util.JavaAssetLoader.START ))
		{
			{
				// AssetManager.update loads part of the queue and returns true only when nothing
				// is left. With an empty queue it returns true on the first call, so the callbacks
				// fire on the first frame after start.
				boolean value = this.mManager.update();
				if (( ! (value) ))
				{
					if (( this.mProgressHandler != null ))
					{
						this.mProgressHandler.__hx_invoke1_o(0.0, haxe.lang.Runtime.undefined);
					}
				}
				else
				{
					// Status leaves START before the callbacks run, so later update calls,
					// including any made from inside the callbacks, do nothing.
					this.mStatus = ru.dalrenix.basis.java.util.JavaAssetLoader.COMPLETE;
					if (( this.mProgressHandler != null ))
					{
						this.mProgressHandler.__hx_invoke1_o(1.0, haxe.lang.Runtime.undefined);
					}
					
					// The progress handler has already received 1.0 by the time the load handler
					// runs.
					if (( this.mLoadHandler != null ))
					{
						this.mLoadHandler.__hx_invoke0_o();
					}
					
				}
				
			}
			
		}
		
	}
	
	
	public   float getProgress()
	{
		// Fraction from 0 to 1 of the queued assets that the manager has loaded so far.
		return this.mManager.getProgress();
	}
	
	
	public   java.lang.String getXML(java.lang.String name)
	{
		// Fetches name + ".xml" as a JavaTextAsset, calls its getString member by name through the
		// runtime with no arguments, and converts the result to a Java string. The manager's get
		// throws if that file is not loaded.
		return haxe.lang.Runtime.toString(haxe.lang.Runtime.callField(((java.lang.Object) (((com.badlogic.gdx.assets.AssetManager) (this.mManager) ).get(((java.lang.String) (java.lang.String.valueOf(name) + new java.lang.String(".xml")) ), ((java.lang.Class) (ru.dalrenix.basis.java.util.JavaTextAsset.class) ))) ), "getString", ((haxe.root.Array) (null) )));
	}
	
	
	public   void addXML(java.lang.String name)
	{
		// The JavaTextAsset loader is registered on every call, even when the name is empty, so
		// addXML("") only installs the loader. This must happen before any .xml file is queued.
		this.mManager.setLoader(ru.dalrenix.basis.java.util.JavaTextAsset.class, new ru.dalrenix.basis.java.util.JavaTextAssetLoader(new com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver()));
		// Empty names are skipped; the other add methods use the same guard.
		if (( ! (haxe.lang.Runtime.valEq(name, "")) ))
		{
			((com.badlogic.gdx.assets.AssetManager) (this.mManager) ).load(((java.lang.String) (java.lang.String.valueOf(name) + new java.lang.String(".xml")) ), ((java.lang.Class) (ru.dalrenix.basis.java.util.JavaTextAsset.class) ));
		}
		
	}
	
	
	public   ru.dalrenix.basis.java.util.JavaSoundAsset getSound(java.lang.String name)
	{
		// Looks up prefix + name + ".ogg" as a Sound and wraps it in a new JavaSoundAsset on each
		// call. For example, prefix "sfx/" and name "hit" give "sfx/hit.ogg".
		return new ru.dalrenix.basis.java.util.JavaSoundAsset(((com.badlogic.gdx.audio.Sound) (((com.badlogic.gdx.assets.AssetManager) (this.mManager) ).get(((java.lang.String) (java.lang.String.valueOf(java.lang.String.valueOf(this.mPathToAudios) + java.lang.String.valueOf(name)) + new java.lang.String(".ogg")) ), ((java.lang.Class) (com.badlogic.gdx.audio.Sound.class) ))) ));
	}
	
	
	public   void addSound(java.lang.String name)
	{
		if (( ! (haxe.lang.Runtime.valEq(name, "")) ))
		{
			com.badlogic.gdx.assets.AssetManager assetManager = this.mManager;
			// This is the same key getSound builds, so both calls must agree on the prefix and the
			// name.
			java.lang.String fileName = ((java.lang.String) (java.lang.String.valueOf(java.lang.String.valueOf(this.mPathToAudios) + java.lang.String.valueOf(name)) + new java.lang.String(".ogg")) );
			( (com.badlogic.gdx.assets.AssetManager) (assetManager) ).load(fileName, ((java.lang.Class) (com.badlogic.gdx.audio.Sound.class) ));
		}
		
	}
	
	
	public   ru.dalrenix.basis.java.util.JavaMusicAsset getMusic(java.lang.String name)
	{
		// Same ".ogg" key as getSound, but fetched as Music; the type asked for here must match
		// the one given to addMusic.
		return new ru.dalrenix.basis.java.util.JavaMusicAsset(((com.badlogic.gdx.audio.Music) (((com.badlogic.gdx.assets.AssetManager) (this.mManager) ).get(((java.lang.String) (java.lang.String.valueOf(java.lang.String.valueOf(this.mPathToAudios) + java.lang.String.valueOf(name)) + new java.lang.String(".ogg")) ), ((java.lang.Class) (com.badlogic.gdx.audio.Music.class) ))) ));
	}
	
	
	public   void addMusic(java.lang.String name)
	{
		if (( ! (haxe.lang.Runtime.valEq(name, "")) ))
		{
			com.badlogic.gdx.assets.AssetManager assetManager = this.mManager;
			java.lang.String fileName = ((java.lang.String) (java.lang.String.valueOf(java.lang.String.valueOf(this.mPathToAudios) + java.lang.String.valueOf(name)) + new java.lang.String(".ogg")) );
			( (com.badlogic.gdx.assets.AssetManager) (assetManager) ).load(fileName, ((java.lang.Class) (com.badlogic.gdx.audio.Music.class) ));
		}
		
	}
	
	
	public   void addAtlas(java.lang.String name)
	{
		if (( ! (haxe.lang.Runtime.valEq(name, "")) ))
		{
			// Replaces any earlier atlas name; earlier atlases stay loaded, but only this one
			// serves region lookups.
			this.mNameAtlas = name;
			com.badlogic.gdx.assets.AssetManager assetManager = this.mManager;
			java.lang.String fileName = ((java.lang.String) (java.lang.String.valueOf(this.mNameAtlas) + new java.lang.String(".atlas")) );
			( (com.badlogic.gdx.assets.AssetManager) (assetManager) ).load(fileName, ((java.lang.Class) (com.badlogic.gdx.graphics.g2d.TextureAtlas.class) ));
		}
		
	}
	
	
	public   void addTexture(java.lang.String path)
	{
		if (( ! (haxe.lang.Runtime.valEq(path, "")) ))
		{
			// The path gets ".png" appended, so getTexture must be given the same path without the
			// extension.
			this.mManager.load(((java.lang.String) (java.lang.String.valueOf(path) + new java.lang.String(".png")) ), ((java.lang.Class) (com.badlogic.gdx.graphics.Texture.class) ));
		}
		
	}
	
	
	public   com.badlogic.gdx.graphics.Texture getTexture(java.lang.String path)
	{
		return ((com.badlogic.gdx.graphics.Texture) (((com.badlogic.gdx.assets.AssetManager) (this.mManager) ).get(((java.lang.String) (java.lang.String.valueOf(path) + new java.lang.String(".png")) ), ((java.lang.Class) (com.badlogic.gdx.graphics.Texture.class) ))) );
	}
	
	
	public   ru.dalrenix.basis.java.renderers.JavaTextureRegionExt getTextureRegionFromAtlas(java.lang.String nameRegion)
	{
		// Reads the atlas under the last name given to addAtlas; the manager throws if that atlas
		// has not finished loading.
		com.badlogic.gdx.graphics.g2d.TextureAtlas atlas = ((com.badlogic.gdx.graphics.g2d.TextureAtlas) (this.mManager.get(((java.lang.String) (java.lang.String.valueOf(this.mNameAtlas) + new java.lang.String(".atlas")) ), ((java.lang.Class) (com.badlogic.gdx.graphics.g2d.TextureAtlas.class) ))) );
		ru.dalrenix.basis.java.renderers.JavaTextureRegionExt region = new ru.dalrenix.basis.java.renderers.JavaTextureRegionExt(atlas.findRegion(nameRegion));
		// Flips vertically when JavaKernel.Y_UP_TO_DOWN is true and leaves the horizontal
		// orientation unchanged.
		region.flip(false, ru.dalrenix.basis.java.JavaKernel.Y_UP_TO_DOWN);
		return region;
	}
	
	
	public   void setCursorHand(java.lang.String path, int x, int y)
	{
		// Only the first call creates the cursor. Later calls are ignored, whatever region or
		// hotspot they pass, until clear resets the field.
		if (( this.mCursorHand == null ))
		{
			// The path is a region name inside the loaded atlas, not a file path, so the atlas
			// must have finished loading first.
			ru.dalrenix.basis.java.renderers.JavaTextureRegionExt temp = this.getTextureRegionFromAtlas(path);
			com.badlogic.gdx.graphics.Pixmap pixmap = ru.dalrenix.basis.java.renderers.JavaTextureRegionExt.getPixmapFromRegion(temp);
			// x and y give the hotspot pixel within the cursor image.
			this.mCursorHand = com.badlogic.gdx.Gdx.graphics.newCursor(pixmap, x, y);
			// The pixmap is freed once the cursor exists.
			pixmap.dispose();
		}
		
	}
	
	
	public   com.badlogic.gdx.graphics.Cursor getCursorHand()
	{
		if (( this.mCursorHand == null ))
		{
			{
				// Thrown when setCursorHand has not run since construction or since the last
				// clear; the message starts with the loader's string form.
				throw haxe.lang.HaxeException.wrap(new java.lang.Error(((java.lang.String) (java.lang.String.valueOf(haxe.root.Std.string(this)) + new java.lang.String(" the «CursorHand» was not created!")) )));
			}
			
		}
		
		return this.mCursorHand;
	}
	
	
	public   void setCursorArrow(java.lang.String path, int x, int y)
	{
		// Same once-only rule as setCursorHand, kept separately for the arrow cursor.
		if (( this.mCursorArrow == null ))
		{
			ru.dalrenix.basis.java.renderers.JavaTextureRegionExt temp = this.getTextureRegionFromAtlas(path);
			com.badlogic.gdx.graphics.Pixmap pixmap = ru.dalrenix.basis.java.renderers.JavaTextureRegionExt.getPixmapFromRegion(temp);
			this.mCursorArrow = com.badlogic.gdx.Gdx.graphics.newCursor(pixmap, x, y);
			pixmap.dispose();
		}
		
	}
	
	
	public   com.badlogic.gdx.graphics.Cursor getCursorArrow()
	{
		if (( this.mCursorArrow == null ))
		{
			{
				throw haxe.lang.HaxeException.wrap(new java.lang.Error(((java.lang.String) (java.lang.String.valueOf(haxe.root.Std.string(this)) + new java.lang.String(" the «CursorArrow» was not created!")) )));
			}
			
		}
		
		return this.mCursorArrow;
	}
	
	
	public   void clear()
	{
		// Cursors are not held by the manager, so each one is disposed here by hand.
		if (( this.mCursorHand != null ))
		{
			this.mCursorHand.dispose();
		}
		
		if (( this.mCursorArrow != null ))
		{
			this.mCursorArrow.dispose();
		}
		
		// Nulling the cursors lets the setters create them again. The manager's clear then unloads
		// every asset, while status, handlers, atlas name and audio prefix are kept, so reuse
		// needs new add calls and a new start.
		this.mCursorHand = null;
		this.mCursorArrow = null;
		( (com.badlogic.gdx.assets.AssetManager) (this.mManager) ).clear();
	}
	
	
	@Override public   double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		// Matches the name's hash first and confirms with equals, so another name with the same
		// hash falls through to the superclass. The double is truncated to an int for mStatus.
		switch (field.hashCode())
		{
			case 440006335:
			{
				if (field.equals("mStatus"))
				{
					this.mStatus = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	@Override public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		// Strings and ints go through the runtime converters and other fields are cast; names not
		// listed, including method names, go to the superclass.
		switch (field)
		{
			case "mLoadHandler":
			{
				this.mLoadHandler = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "mManager":
			{
				this.mManager = ((com.badlogic.gdx.assets.AssetManager) (value) );
				return value;
			}
			
			
			case "mPathToAudios":
			{
				this.mPathToAudios = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mStatus":
			{
				this.mStatus = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "mProgressHandler":
			{
				this.mProgressHandler = ((haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "mNameAtlas":
			{
				this.mNameAtlas = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mCursorHand":
			{
				this.mCursorHand = ((com.badlogic.gdx.graphics.Cursor) (value) );
				return value;
			}
			
			
			case "mCursorArrow":
			{
				this.mCursorArrow = ((com.badlogic.gdx.graphics.Cursor) (value) );
				return value;
			}
			
			
			default:
			{
				break;
			}
			
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheckField, boolean handleProperties)
	{
		// Field names return current values; method names return a Closure bound to this loader
		// for the runtime to invoke later.
		switch (field)
		{
			case "mCursorHand":
			{
				return this.mCursorHand;
			}
			
			
			case "getXML":
			{
				return new haxe.lang.Closure(this, "getXML");
			}
			
			
			case "mStatus":
			{
				return this.mStatus;
			}
			
			
			case "getCursorArrow":
			{
				return new haxe.lang.Closure(this, "getCursorArrow");
			}
			
			
			case "mNameAtlas":
			{
				return this.mNameAtlas;
			}
			
			
			case "setCursorArrow":
			{
				return new haxe.lang.Closure(this, "setCursorArrow");
			}
			
			
			case "update":
			{
				return new haxe.lang.Closure(this, "update");
			}
			
			
			case "getMusic":
			{
				return new haxe.lang.Closure(this, "getMusic");
			}
			
			
			case "mPathToAudios":
			{
				return this.mPathToAudios;
			}
			
			
			case "addSound":
			{
				return new haxe.lang.Closure(this, "addSound");
			}
			
			
			case "clear":
			{
				return new haxe.lang.Closure(this, "clear");
			}
			
			
			case "addAtlas":
			{
				return new haxe.lang.Closure(this, "addAtlas");
			}
			
			
			case "mManager":
			{
				return this.mManager;
			}
			
			
			case "addMusic":
			{
				return new haxe.lang.Closure(this, "addMusic");
			}
			
			
			case "addXML":
			{
				return new haxe.lang.Closure(this, "addXML");
			}
			
			
			case "setPathToAudios":
			{
				return new haxe.lang.Closure(this, "setPathToAudios");
			}
			
			
			case "addTexture":
			{
				return new haxe.lang.Closure(this, "addTexture");
			}
			
			
			case "getTextureRegionFromAtlas":
			{
				return new haxe.lang.Closure(this, "getTextureRegionFromAtlas");
			}
			
			
			case "getProgress":
			{
				return new haxe.lang.Closure(this, "getProgress");
			}
			
			
			case "start":
			{
				return new haxe.lang.Closure(this, "start");
			}
			
			
			case "getCursorHand":
			{
				return new haxe.lang.Closure(this, "getCursorHand");
			}
			
			
			case "setCursorHand":
			{
				return new haxe.lang.Closure(this, "setCursorHand");
			}
			
			
			case "getTexture":
			{
				return new haxe.lang.Closure(this, "getTexture");
			}
			
			
			case "mLoadHandler":
			{
				return this.mLoadHandler;
			}
			
			
			case "getSound":
			{
				return new haxe.lang.Closure(this, "getSound");
			}
			
			
			case "mProgressHandler":
			{
				return this.mProgressHandler;
			}
			
			
			case "mCursorArrow":
			{
				return this.mCursorArrow;
			}
			
			
			default:
			{
				break;
			}
			
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheckField, handleProperties);
	}
	
	
	@Override public   double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			// Numeric read of mStatus, guarded by the hash and then equals, like the numeric
			// setter.
			case 440006335:
			{
				if (field.equals("mStatus"))
				{
					return this.mStatus;
				}
				
				break;
			}
			
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	// Methods without a result return null once handled; unknown names go to the superclass.
	@Override public   java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "clear":
			{
				this.clear();
				return null;
			}
			
			
			case "start":
			{
				// Arguments are taken from the dynamic array in the method's parameter order.
				this.start(((haxe.lang.Function) (dynargs.__get(0)) ), ((haxe.lang.Function) (dynargs.__get(1)) ));
				return null;
			}
			
			
			case "update":
			{
				// The runtime's number is converted to double and then narrowed to float.
				this.update(( (float)(haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				return null;
			}
			
			
			case "getProgress":
			{
				return this.getProgress();
			}
			
			
			case "getXML":
			{
				return this.getXML(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "addXML":
			{
				this.addXML(haxe.lang.Runtime.toString(dynargs.__get(0)));
				return null;
			}
			
			
			case "getTexture":
			{
				return this.getTexture(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "getCursorHand":
			{
				return this.getCursorHand();
			}
			
			
			case "getSound":
			{
				return this.getSound(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "getCursorArrow":
			{
				return this.getCursorArrow();
			}
			
			
			case "setCursorHand":
			{
				this.setCursorHand(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toInt(dynargs.__get(1)), haxe.lang.Runtime.toInt(dynargs.__get(2)));
				return null;
			}
			
			
			case "addTexture":
			{
				this.addTexture(haxe.lang.Runtime.toString(dynargs.__get(0)));
				return null;
			}
			
			
			case "getTextureRegionFromAtlas":
			{
				return this.getTextureRegionFromAtlas(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			case "setPathToAudios":
			{
				this.setPathToAudios(haxe.lang.Runtime.toString(dynargs.__get(0)));
				return null;
			}
			
			
			case "addMusic":
			{
				this.addMusic(haxe.lang.Runtime.toString(dynargs.__get(0)));
				return null;
			}
			
			
			case "addSound":
			{
				this.addSound(haxe.lang.Runtime.toString(dynargs.__get(0)));
				return null;
			}
			
			
			case "setCursorArrow":
			{
				this.setCursorArrow(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toInt(dynargs.__get(1)), haxe.lang.Runtime.toInt(dynargs.__get(2)));
				return null;
			}
			
			
			case "addAtlas":
			{
				this.addAtlas(haxe.lang.Runtime.toString(dynargs.__get(0)));
				return null;
			}
			
			
			case "getMusic":
			{
				return this.getMusic(haxe.lang.Runtime.toString(dynargs.__get(0)));
			}
			
			
			default:
			{
				break;
			}
			
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		// Lists the stored field names, then lets the superclass append its own.
		baseArr.push("mCursorArrow");
		baseArr.push("mCursorHand");
		baseArr.push("mPathToAudios");
		baseArr.push("mNameAtlas");
		baseArr.push("mProgressHandler");
		baseArr.push("mLoadHandler");
		baseArr.push("mManager");
		baseArr.push("mStatus");
		super.__hx_getFields(baseArr);
	}
	
	
}
