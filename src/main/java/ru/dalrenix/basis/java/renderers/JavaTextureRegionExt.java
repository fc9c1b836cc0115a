/*
 * Hands out texture regions that show a placeholder from the asset atlas at once and are switched
 * to a downloaded image later. downloadImage tracks requests by key in the shared static
 * mCollection. The first request for a key starts a ThreadForGetImage with a closure over fillAll.
 * Later requests either queue behind that download or copy its finished region. fillAll records
 * the result and calls fillTexture on every queued region, which re-points it with setRegion.
 * getPixmapFromRegion copies a region's pixels into a standalone pixmap, and the __hx_ methods
 * expose the TextureRegion methods to Haxe dynamic access.
 */
package ru.dalrenix.basis.java.renderers;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.IHxObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class JavaTextureRegionExt extends TextureRegion implements IHxObject
{
	/**
	 * Shared by all instances and keyed by the caller's key, so while the map lives each key has
	 * one CacheStatus and downloadImage starts at most one download for it. destroy sets it to
	 * null, and the next downloadImage recreates it empty.
	 */
	public static StringMap<CacheStatus> mCollection = new StringMap<CacheStatus>();
	
	/**
	 * Returns a new RGBA8888 pixmap of the region's size, which the caller owns. The texture data
	 * is prepared if needed, its pixmap is consumed, copied pixel by pixel and then disposed here.
	 */
	public static Pixmap getPixmapFromRegion(JavaTextureRegionExt pTextureRegion)
	{
		TextureData textureData = pTextureRegion.getTexture().getTextureData();
		if(!textureData.isPrepared()) textureData.prepare();

		Pixmap mTextureRegionPixmap = textureData.consumePixmap();

		Pixmap tRegionPixmap = new Pixmap(pTextureRegion.getRegionWidth(),
										pTextureRegion.getRegionHeight(), Pixmap.Format.RGBA8888);

		for(int x = 0, w = pTextureRegion.getRegionWidth(); x < w; x++)
		{
			for (int y = 0, h = pTextureRegion.getRegionHeight(); y < h; y++)
			{
				// For a region at x 10, y 50, 4 wide and 20 high, source columns 10 to 13 and rows
				// 30 to 49 are read into target columns 0 to 3 and rows 0 to 19.
				int tColor = mTextureRegionPixmap.getPixel((pTextureRegion.getRegionX() + x), ( pTextureRegion.getRegionY() - h + y ) );
				tRegionPixmap.drawPixel(x, y, tColor);
			}
		}

		mTextureRegionPixmap.dispose();

		return tRegionPixmap;
	}
	
	public static JavaTextureRegionExt downloadImage(String pUrl, JavaAssetLoader pAssetLoader, 
										String pNoImageSteel, String pKey)
	{
		if (mCollection == null) mCollection = new StringMap<CacheStatus>();
		
		JavaTextureRegionExt noImageRegionCopy = pAssetLoader.getTextureRegionFromAtlas(pNoImageSteel);
		// A fresh copy is built on each call, so each caller holds its own region that fillTexture
		// can re-point without touching the atlas region or other callers' copies.
		JavaTextureRegionExt retTextureRegion = new JavaTextureRegionExt(noImageRegionCopy);
		
		CacheStatus status = (CacheStatus) mCollection.get(pKey);
		// On the first request for this key, the status is registered before the thread starts, so
		// requests arriving meanwhile find it and queue instead of starting a second download.
		if (status == null)
		{
			status = new CacheStatus();
			
			mCollection.set(pKey, status);
			status.listeners.push(retTextureRegion);
		
			// With a null or empty URL no download starts, and this region keeps the placeholder.
			if (!((pUrl == null) || pUrl.equals("")))
			{
			
				ThreadForGetImage getter = new ThreadForGetImage(pUrl, pKey, new Closure(retTextureRegion, "fillAll"));
			
				getter.start();
			}
		}
		else
		{
			// 0 means the image is still downloading
			if (status.status == 0)
				status.listeners.push(retTextureRegion);
			else if (status.textureRegion != null)
				retTextureRegion.fillTexture(status.textureRegion);
		}
		
		// In the remaining case, a status that is not 0 and holds no region, the returned copy
		// keeps the placeholder.
		return retTextureRegion;
	}
	
	public static void destroy()
	{
		// Afterwards, a download that completes reaches fillAll with no map and is dropped.
		mCollection = null;
	}
	
	public JavaTextureRegionExt(EmptyObject empty)
	{
	}
	
	public JavaTextureRegionExt(TextureRegion pTextureRegion)
	{
		super(pTextureRegion);
	}
	
	public void fillTexture(TextureRegion pTextureRegion)
	{
		setRegion(pTextureRegion);
	}
	
	/**
	 * Completion callback for a key, reached through the closure built in downloadImage. A key
	 * unknown to the current map is ignored.
	 */
	public void fillAll(String pKey, TextureRegion pTextureRegion)
	{
		CacheStatus status = (mCollection == null) ? null : mCollection.get(pKey);
		if (status == null) return;
		// 1 means the download is done
		status.status = 1;
		status.textureRegion = pTextureRegion;
		
		// The list is swapped for an empty one before the loop, so the status no longer references
		// regions that are being filled.
		Array lListeners = status.listeners;
		status.listeners = new Array(); 
		
		int length = lListeners.length;
		for (int i = 0; i < length; i++)
		{
			((JavaTextureRegionExt) lListeners.__get(i)).fillTexture(pTextureRegion);
		}
	}
	
	// Haxe runtime reflection
	
	@Override
	public Object __hx_lookupField(String field, boolean throwErrors, boolean isCheck)
	{
		if (isCheck)
		{
			return haxe.lang.Runtime.undefined;
		}
		if (throwErrors)
		{
			throw HaxeException.wrap("Field not found.");
		}
		return null;
	}
	
	@Override
	public double __hx_lookupField_f(String field, boolean throwErrors)
	{
		if (throwErrors)
		{
			throw HaxeException.wrap("Field not found or incompatible field type.");
		}
		return 0.0;
	}
	
	/**
	 * Fields cannot be written dynamically: both lookup setters throw, and __hx_setField and
	 * __hx_setField_f delegate to them.
	 */
	@Override
	public Object __hx_lookupSetField(String field, Object value)
	{
		throw HaxeException.wrap("Cannot access field for writing.");
	}
	
	@Override
	public double __hx_lookupSetField_f(String field, double value)
	{
		throw HaxeException.wrap("Cannot access field for writing or incompatible type.");
	}
	
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		return __hx_lookupSetField_f(field, value);
	}
	
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		return __hx_lookupSetField(field, value);
	}
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Each listed method name yields a Closure bound to this instance. Any other name falls
		// through to __hx_lookupField, which returns Runtime.undefined for a check, throws when
		// throwErrors is set and returns null otherwise.
		switch (field)
		{
			case "scroll":
			case "fillAll":
			case "getTexture":
			case "getRegionHeight":
			case "setRegionX":
			case "setRegionY":
			case "fillTexture":
			case "flip":
			case "getU":
			case "getV":
			case "setU":
			case "setV":
			case "getU2":
			case "getV2":
			case "setU2":
			case "setV2":
			case "split":
			case "setRegionWidth":
			case "setRegion":
			case "setRegionHeight":
			case "setTexture":
			case "isFlipX":
			case "isFlipY":
			case "getRegionWidth":
			case "getRegionX":
			case "getRegionY":
				return new Closure(this, field);
			default:
				break;
		}
		return __hx_lookupField(field, throwErrors, isCheck);
	}
	
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		return __hx_lookupField_f(field, throwErrors);
	}
	
	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		// fillAll and fillTexture are called directly with their arguments cast. Inherited
		// TextureRegion methods go through Runtime.slowCallField. Any other name reaches
		// __hx_getField with throwErrors set, so it throws "Field not found."
		switch (field)
		{
			case "fillAll":
				fillAll(haxe.lang.Runtime.toString(dynargs.__get(0)), (TextureRegion) dynargs.__get(1));
				return null;
			case "fillTexture":
				fillTexture((TextureRegion) dynargs.__get(0));
				return null;
			case "setRegion":
			case "getTexture":
			case "setTexture":
			case "getU":
			case "setU":
			case "getV":
			case "setV":
			case "getU2":
			case "setU2":
			case "getV2":
			case "setV2":
			case "getRegionX":
			case "setRegionX":
			case "getRegionY":
			case "setRegionY":
			case "getRegionWidth":
			case "setRegionWidth":
			case "getRegionHeight":
			case "setRegionHeight":
			case "flip":
			case "isFlipX":
			case "isFlipY":
			case "scroll":
			case "split":
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			default:
				break;
		}
		return ((Function) __hx_getField(field, true, false, false)).__hx_invokeDynamic(dynargs);
	}
	
	@Override
	public boolean __hx_deleteField(String field)
	{
		return false;
	}
	
	/**
	 * No fields are reported, matching lookups that never find one.
	 */
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
	}
}
