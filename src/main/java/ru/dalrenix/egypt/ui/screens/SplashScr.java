/*
 * Splash screen that runs at start-up and sets up preferences and language. Its constructor
 * chooses a new ConnectionScr as the next screen, declares the splash atlas and loads the font. In
 * assetsReady it shows the background and initializes preferences. It fills locale data from the
 * kernel's REST API and settles on a language: a stored choice is used as is, while the "def"
 * default is detected, limited to ru or en, and saved. It then hands control to the base splash
 * screen.
 */
package ru.dalrenix.egypt.ui.screens;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.ui.screens.JavaBaseSplashScreen;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.util.PrefsExt;

// ===========================================================
//SplashScr
// ===========================================================

public class SplashScr extends JavaBaseSplashScreen
{
	// ===========================================================
	// Fields
	// ===========================================================
	
	public JavaSpriteExt mBkg;
	
	// ===========================================================
	// Constructor
	// ===========================================================
	
	public SplashScr(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}
	
	public SplashScr()
	{
		super("SplashScr");
		// The next screen is constructed here, so ConnectionScr's constructor already runs while
		// the splash loads.
		mNextScr = new ConnectionScr();

		getResources().setPathToAudios("audio/");
		getResources().addAtlas("images/splash");
		
		Constants.initFont("fonts/noto.ttf");
	}
	
	@Override
	public void destroy()
	{
		// Only detaches the background before the base cleanup.
		mSkin.removeChild(mBkg);
		super.destroy();
	}	
	
	// ===========================================================
	// Methods
	// ===========================================================
		
	@Override
	public void assetsReady()
	{
		mBkg = new JavaSpriteExt(getResources().getTextureRegionFromAtlas("bkg"));
		mSkin.addChild(mBkg);	

		// Preferences must be initialized before getLang reads from them, and locale data filled
		// before changeLanguage runs.
		PrefsExt.gInst().init(Constants.NAME);
		LocaleData.fill(mKernel.restAPI);
		
		String lang = PrefsExt.gInst().getLang();
		
		// no language chosen yet: detect one, limited to the supported languages
		if (haxe.lang.Runtime.valEq(lang, "def"))
		{
			// With "def", changeLanguage returns the detected language; any result other than ru
			// or en, e.g. "de", becomes "en", and the choice is saved so later starts skip
			// detection.
			lang = LocaleData.changeLanguage(lang);
			
			if (!haxe.lang.Runtime.valEq(lang, "ru") && !haxe.lang.Runtime.valEq(lang, "en"))
				lang = "en";
			
			PrefsExt.gInst().setLang(lang);
		}
			
		// Applied for both a stored and a newly chosen language; on the "def" path changeLanguage
		// is therefore called twice.
		LocaleData.changeLanguage(lang);		
		
		super.assetsReady();
	}
	
	// ===========================================================
	// Haxe runtime reflection
	// ===========================================================
	
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		// Only mBkg is handled here; every other name goes to the base splash screen.
		if (!field.equals("mBkg"))
		{
			return super.__hx_setField(field, value, handleProperties);
		}
		mBkg = (JavaSpriteExt) value;
		return value;
	}
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "assetsReady":
				return new Closure(this, "assetsReady");
			case "destroy":
				return new Closure(this, "destroy");
			case "mBkg":
				return mBkg;
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mBkg");
		super.__hx_getFields(baseArr);
	}
}// END CLASS
