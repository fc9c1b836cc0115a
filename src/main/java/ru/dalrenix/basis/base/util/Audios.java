/*
 * Plays sound effects and looping music by id through two asset loaders, each gated by an on/off
 * switch read from a shared preferences object. Callers install the loaders and the preferences
 * through the setters before playing. destroy clears all three, and after that play and stop calls
 * do nothing because the loader checks fail.
 */
package ru.dalrenix.basis.base.util;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.basis.java.util.JavaMusicAsset;
import ru.dalrenix.basis.java.util.JavaPrefs;

public class Audios extends HxObject
{
	public Audios(EmptyObject empty)
	{
	}

	public Audios()
	{
		__hx_ctor_ru_dalrenix_basis_base_util_Audios( this);
	}

	public static void __hx_ctor_ru_dalrenix_basis_base_util_Audios(Audios __hx_this)
	{
	}

	public static JavaAssetLoader mMscResources;

	public static JavaAssetLoader mSndResources;

	public static JavaPrefs mPreference;

	public static void destroy( )
	{
		ru.dalrenix.basis.base.util.Audios.mPreference = null;
		ru.dalrenix.basis.base.util.Audios.mSndResources = null;
		ru.dalrenix.basis.base.util.Audios.mMscResources = null;
	}

	public static void setPreference( JavaPrefs value )
	{
		ru.dalrenix.basis.base.util.Audios.mPreference = value;
	}

	public static void setSndResources( JavaAssetLoader value )
	{
		ru.dalrenix.basis.base.util.Audios.mSndResources = value;
	}

	public static void setMscResources( JavaAssetLoader value )
	{
		ru.dalrenix.basis.base.util.Audios.mMscResources = value;
	}

	public static void playSound( String id )
	{
		if ( ( ru.dalrenix.basis.base.util.Audios.mSndResources != null ) )
		{
			// The preferences object is read without a null check, so setPreference must run
			// before the first play once a loader is set.
			if ( ru.dalrenix.basis.base.util.Audios.mPreference.isSoundEnabled() )
			{
				ru.dalrenix.basis.base.util.Audios.mSndResources.getSound( id).play();
			}
		}
	}

	public static void playMusic( String id )
	{
		if ( ( ru.dalrenix.basis.base.util.Audios.mMscResources != null ) )
		{
			if ( ru.dalrenix.basis.base.util.Audios.mPreference.isMusicEnabled() )
			{
				JavaMusicAsset mt = ru.dalrenix.basis.base.util.Audios.mMscResources.getMusic( id);
				// Looping is set on every play, so the track repeats until stopMusic is called.
				mt.setLoop( true);
				mt.play();
			}
		}
	}

	public static void stopMusic( String id )
	{
		// Stopping ignores the music preference, so a track can still be stopped after music is
		// turned off.
		if ( ( ru.dalrenix.basis.base.util.Audios.mMscResources != null ) )
		{
			ru.dalrenix.basis.base.util.Audios.mMscResources.getMusic( id).stop();
		}
	}

}
