/*
 * Top-level game kernel. It passes the field size to the base kernel, pulls three ad views from
 * the platform API object by field name, and links audio to the stored preferences. On create it
 * opens the splash screen. On pause it saves a running game; on resume it clears the stored game.
 * It also lazily creates the loader screen and the version label.
 */
package ru.dalrenix.egypt;

public class Kernel extends ru.dalrenix.basis.java.JavaKernel
{
	public    Kernel(java.lang.Object restAPI)
	{
		super(restAPI, ru.dalrenix.egypt.Constants.GAME_FIELD_WIDTH, ru.dalrenix.egypt.Constants.GAME_FIELD_HEIGHT);
		this.adBannerView = ((ru.dalrenix.basis.java.net.IAdView) (haxe.lang.Runtime.getField(this.restAPI, "adBannerView", true)) );
		this.adFullBannerView = ((ru.dalrenix.basis.java.net.IAdView) (haxe.lang.Runtime.getField(this.restAPI, "adFullBannerView", true)) );
		this.adVideoBannerView = ((ru.dalrenix.basis.java.net.IAdView) (haxe.lang.Runtime.getField(this.restAPI, "adVideoBannerView", true)) );
		ru.dalrenix.basis.base.util.Audios.setPreference(ru.dalrenix.egypt.util.PrefsExt.gInst());
	}
	
	
	public ru.dalrenix.basis.java.renderers.JavaTextExt mVersion;
	
	public    void create()
	{
		super.create();
		this.changeScreen(new ru.dalrenix.egypt.ui.screens.SplashScr());
	}
	
	
	public  void resume()
	{
		// Resuming replaces any stored game with null, so a snapshot taken in pause is kept only
		// while the app is paused.
		if (( ru.dalrenix.egypt.util.PrefsExt.gInst().getGame() != null ))
		{
			ru.dalrenix.egypt.util.PrefsExt.gInst().saveGame(null);
		}
		
	}
	
	
	public  void pause()
	{
		// Pausing before any screen is shown stores nothing.
		if (( this.mCurrentScr == null ))
		{
			return ;
		}
		
		if (this.mCurrentScr instanceof ru.dalrenix.egypt.ui.screens.GameScr)
		{
			ru.dalrenix.egypt.ui.screens.GameScr gameScr = ((ru.dalrenix.egypt.ui.screens.GameScr) (this.mCurrentScr) );
			// A snapshot is saved only while the game screen's state machine is in state_Game;
			// other states of that screen save nothing.
			if (( gameScr.f_s_m.getState() == gameScr.state_Game ))
			{
				ru.dalrenix.egypt.data.Game gm = new ru.dalrenix.egypt.data.Game();
				gm.backup(gameScr);
				ru.dalrenix.egypt.util.PrefsExt.gInst().saveGame(gm);
			}
			
		}
		
	}
	
	
	public  ru.dalrenix.basis.java.ui.screens.JavaBaseLoaderScreen getLoaderScr()
	{
		if (( this.mLoaderScr == null ))
		{
			this.mLoaderScr = new ru.dalrenix.egypt.ui.screens.LoaderScr();
		}
		
		return this.mLoaderScr;
	}
	
	
	public  ru.dalrenix.basis.java.renderers.JavaTextExt getVersion()
	{
		if (( this.mVersion == null ))
		{
			// Built once and reused; the build version text is drawn at half opacity near the
			// field's lower right at (1020, 637).
			this.mVersion = new ru.dalrenix.basis.java.renderers.JavaTextExt(ru.dalrenix.egypt.Config.BUILD_VERSION, ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_SMALL, -1, null, null, null));
			this.mVersion.setAnchor(16, 1);
			this.mVersion.setAlpha(((float) (0.5) ));
			this.mVersion.setPosition(1020.0F, 637.0F, 16);
		}
		
		return this.mVersion;
	}
	
	
	public  void updatePrice(int[] prices, java.lang.String[] currencies)
	{
		ru.dalrenix.egypt.Constants.updatePrice(prices, currencies);
	}
	
	
	public  java.lang.String[] getListSkuNames()
	{
		return ru.dalrenix.egypt.Constants.LIST_SKU_NAMES;
	}
	
	
}
