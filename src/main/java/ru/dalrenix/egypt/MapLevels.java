/*
 * Drives the scrollable level map of an episode-based game. It builds one set of level buttons,
 * chest checkboxes, episode arrows, tornados, birds and a camera once, and show() then re-labels
 * and re-positions that same set for whichever episode currentEpisode names. Episodes alternate
 * between two layouts chosen by currentEpisode % 2, which picks the background pieces, the
 * position tables, the looping animations and the tornado start argument. Progress is read from DB
 * attributes under "userInfo" (level, stars, chests, coins) and from PrefsExt for the selected
 * level, so show() must run again before changed progress appears. update() advances every child
 * each frame, clicks return through Closures to the underscore handlers, and opening a chest calls
 * the server and finishes in clb_openChest.
 */
package ru.dalrenix.egypt;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Reflect;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.base.util.StdExt;
import ru.dalrenix.basis.base.util.string.Printf;
import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.renderers.JavaMovieClipExt;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.egypt.net.ServerExt;
import ru.dalrenix.egypt.structures.LevelsInfo;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.ChestCbx;
import ru.dalrenix.egypt.ui.controls.LevelBtn;
import ru.dalrenix.egypt.ui.controls.NextEpisodeBtn;
import ru.dalrenix.egypt.ui.controls.PrevEpisodeBtn;
import ru.dalrenix.egypt.ui.controls.Shelter;
import ru.dalrenix.egypt.ui.dialogs.InformationDlg;
import ru.dalrenix.egypt.ui.screens.MainScr;
import ru.dalrenix.egypt.util.PrefsExt;

/**
 * Owns its display children through skin and keeps the screen for resources, the map slider and
 * level selection; the __hx_ overrides at the end expose its fields and methods by name to the
 * haxe.lang runtime.
 */
public class MapLevels extends HxObject
{
	/**
	 * Leaves every field at its Java default, so an instance made this way is not ready for show()
	 * or update().
	 */
	public MapLevels(EmptyObject empty)
	{
	}
	
	
	public MapLevels(MainScr pScreen, JavaContainerExt pSkin)
	{
		// All setup lives in the static method below.
		__hx_ctor_ru_dalrenix_egypt_MapLevels(this, pScreen, pSkin);
	}
	
	
	/**
	 * Adds every child to skin once, in the order background, arrows, animation layer, chests,
	 * level buttons, tornados, birds; the camera comes last because it needs the background
	 * sprite. Nothing is labelled or placed for an episode here, which waits for show().
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_MapLevels(MapLevels __hx_this, MainScr pScreen, JavaContainerExt pSkin)
	{
		// The position tables are indexed [layout][slot][x or y] with layout = currentEpisode % 2;
		// each layout has 2 chest slots and 20 level slots, and show() reads one slot per checkbox
		// and button, so the Constants counts must not exceed those sizes.
		__hx_this.sizeNextEpisodeBtn = 150.0f;
		
		// Chest positions for each of the two episode backgrounds
		__hx_this.mListPositionChestBtns = new Array<Array<Array<Object>>>(new Array[]{
			new Array<Array<Object>>(new Array[]{new Array<Object>(new Object[]{575, 210}), new Array<Object>(new Object[]{1626, 260})}),
			new Array<Array<Object>>(new Array[]{new Array<Object>(new Object[]{900, 300}), new Array<Object>(new Object[]{1670, 300})})
		});
		
		// Level button positions for each of the two episode backgrounds
		__hx_this.mListPositionLevelBtns = new Array<Array<Array<Object>>>(new Array[]{
			new Array<Array<Object>>(new Array[]{new Array<Object>(new Object[]{41, 298}), new Array<Object>(new Object[]{150, 340}), new Array<Object>(new Object[]{266, 395}), new Array<Object>(new Object[]{396, 444}), new Array<Object>(new Object[]{515, 417}), new Array<Object>(new Object[]{610, 358}), new Array<Object>(new Object[]{697, 300}), new Array<Object>(new Object[]{807, 239}), new Array<Object>(new Object[]{928, 216}), new Array<Object>(new Object[]{1042, 267}), new Array<Object>(new Object[]{1145, 336}), new Array<Object>(new Object[]{1256, 411}), new Array<Object>(new Object[]{1376, 351}), new Array<Object>(new Object[]{1444, 257}), new Array<Object>(new Object[]{1515, 174}), new Array<Object>(new Object[]{1639, 141}), new Array<Object>(new Object[]{1726, 208}), new Array<Object>(new Object[]{1788, 293}), new Array<Object>(new Object[]{1857, 374}), new Array<Object>(new Object[]{1947, 431})}),
			new Array<Array<Object>>(new Array[]{new Array<Object>(new Object[]{41, 483}), new Array<Object>(new Object[]{150, 520}), new Array<Object>(new Object[]{266, 525}), new Array<Object>(new Object[]{396, 485}), new Array<Object>(new Object[]{515, 417}), new Array<Object>(new Object[]{610, 354}), new Array<Object>(new Object[]{697, 290}), new Array<Object>(new Object[]{807, 232}), new Array<Object>(new Object[]{928, 216}), new Array<Object>(new Object[]{1034, 267}), new Array<Object>(new Object[]{1132, 326}), new Array<Object>(new Object[]{1212, 385}), new Array<Object>(new Object[]{1299, 444}), new Array<Object>(new Object[]{1377, 371}), new Array<Object>(new Object[]{1429, 283}), new Array<Object>(new Object[]{1490, 208}), new Array<Object>(new Object[]{1601, 157}), new Array<Object>(new Object[]{1716, 177}), new Array<Object>(new Object[]{1824, 193}), new Array<Object>(new Object[]{1936, 231})})
		});
		
		__hx_this.mScreen = pScreen;
		__hx_this.skin = pSkin;
		
		__hx_this.mBackground = new JavaSpriteExt();
		__hx_this.mBackground.setInteractive(true);
		__hx_this.skin.addChild(__hx_this.mBackground);
		
		__hx_this.mPrevEpisodeBtn = new PrevEpisodeBtn(__hx_this.mScreen.getResources(), null);
		// Placed at x -150, left of the map's 0 edge; show() hides it on episode 0.
		__hx_this.mPrevEpisodeBtn.setPosition(-150.0f, 0.0f, null);
		__hx_this.mPrevEpisodeBtn.clb_click(new Closure(__hx_this, "_clickEpisodeBtn"));
		__hx_this.skin.addChild(__hx_this.mPrevEpisodeBtn.getSkin());
		
		__hx_this.mNextEpisodeBtn = new NextEpisodeBtn(__hx_this.mScreen.getResources(), null);
		// Sits at x 2048, the same x where show() puts the other layout's "a" background piece.
		__hx_this.mNextEpisodeBtn.setPosition(2048.0f, 0.0f, null);
		__hx_this.mNextEpisodeBtn.clb_click(new Closure(__hx_this, "_clickEpisodeBtn"));
		__hx_this.mNextEpisodeBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 801889791, "center", null, null));
		__hx_this.skin.addChild(__hx_this.mNextEpisodeBtn.getSkin());
		
		__hx_this.mAnimations = new JavaSpriteExt();
		__hx_this.skin.addChild(__hx_this.mAnimations);
		
		// Besides clearing the layer, this makes mListAnimations an empty array, so update() has a
		// list to walk from the first frame.
		__hx_this.removeAnimationsForEpisode();
		
		// One checkbox per chest slot; the same checkboxes are reused for every episode and only
		// re-placed and re-labelled by show().
		__hx_this.mListChestCbxs = new Array<ChestCbx>();
		int lamt = Constants.AMOUNT_CHEST_IN_EPISODE;
		for (int l = 0; l < lamt; ++l)
		{
			ChestCbx tmpCbx = new ChestCbx(__hx_this.mScreen.getResources(), null);
			tmpCbx.addText("", Constants.gFont(Constants.FONT_MEDIUM, 2084442111, null, null, null));
			tmpCbx.clb_click(new Closure(__hx_this, "_clickChestCbx"));
			__hx_this.skin.addChild(tmpCbx.getSkin());
			__hx_this.mListChestCbxs.push(tmpCbx);
		}
		
		__hx_this.mListLevelBtns = new Array<LevelBtn>();
		// One format object is shared by every level button, with a drop shadow at 45 degrees
		// converted to radians and a distance of 2.
		Object tmpFormat = Constants.gFont(Constants.FONT_MEDIUM, -1, "center", null, null);
		haxe.lang.Runtime.setField(tmpFormat, "dropShadow", Boolean.valueOf(true));
		haxe.lang.Runtime.setField_f(tmpFormat, "dropShadowAngle", MathExt.deg2rad(45.0f));
		haxe.lang.Runtime.setField_f(tmpFormat, "dropShadowDistance", 2.0);
		int lamt1 = Constants.AMOUNT_LEVELS_IN_EPISODES;
		for (int l1 = 0; l1 < lamt1; ++l1)
		{
			LevelBtn tmpBtn = new LevelBtn(__hx_this.mScreen.getResources(), null);
			tmpBtn.addText("", tmpFormat);
			tmpBtn.clb_click(new Closure(__hx_this, "_clickLevelBtn"));
			__hx_this.skin.addChild(tmpBtn.getSkin());
			// Buttons are stored in reverse creation order: with 20 slots the first one created
			// goes to index 19 and the last to index 0, so list index and add order on skin run
			// opposite ways.
			__hx_this.mListLevelBtns.__set(lamt1 - l1 - 1, tmpBtn);
		}
		
		// Fixed at three tornados; the loops in destroy, update and show walk this array and skip
		// null entries.
		__hx_this.mListTornados = new Tornado[]{((Tornado) (null)), ((Tornado) (null)), ((Tornado) (null))};
		int tmpNext = 0;
		Tornado[] tmpTornados = __hx_this.mListTornados;
		while (tmpNext < tmpTornados.length)
		{
			tmpNext = tmpNext + 1;
			// tmpI is the index before the increment, so the loop fills 0, 1 and 2.
			int tmpI = tmpNext - 1;
			Tornado tmpTornado = new Tornado(__hx_this.mScreen.getResources());
			__hx_this.skin.addChild(tmpTornado.getSkin());
			__hx_this.mListTornados[tmpI] = tmpTornado;
		}
		
		__hx_this.mBirds = new Birds(__hx_this.mScreen.getResources());
		__hx_this.skin.addChild(__hx_this.mBirds.getSkin());
		
		// Camera takes this object and the background sprite; its 2198 by 640 size equals the next
		// arrow's x of 2048 plus sizeNextEpisodeBtn. Each camera change is reported to the
		// screen's setValueForMapSld.
		__hx_this.mCamera = new Camera(__hx_this, __hx_this.mBackground);
		__hx_this.mCamera.setSize(2198.0f, 640.0f);
		__hx_this.mCamera.clb_change(new Closure(__hx_this.mScreen, "setValueForMapSld"));
	}
	
	
	/**
	 * Zero-based episode on the map; changeEpisode only stores it, and show() must follow to apply
	 * it.
	 */
	public int currentEpisode;
	public float sizeNextEpisodeBtn;
	public JavaSpriteExt mBackground;
	public Camera mCamera;
	public NextEpisodeBtn mNextEpisodeBtn;
	public PrevEpisodeBtn mPrevEpisodeBtn;
	public JavaSpriteExt mAnimations;
	/**
	 * [layout][slot] holds a boxed [x, y] pair, read back through Runtime.toInt.
	 */
	public Array<Array<Array<Object>>> mListPositionLevelBtns;
	public Array<Array<Array<Object>>> mListPositionChestBtns;
	public Array<ChestCbx> mListChestCbxs;
	/**
	 * Indexed by slot within an episode; show() writes each button's global level number to its
	 * data.
	 */
	public Array<LevelBtn> mListLevelBtns;
	public Tornado[] mListTornados;
	public Birds mBirds;
	/**
	 * Clips of the current layout, rebuilt by the addAnimations methods and advanced in update().
	 */
	public Array<JavaMovieClipExt> mListAnimations;
	public JavaContainerExt skin;
	public MainScr mScreen;
	
	
	/**
	 * Camera, birds and tornados are destroyed, while buttons and checkboxes only lose their list
	 * references. Afterwards mCamera is null, so update(), show() and the scroll methods must no
	 * longer be called.
	 */
	public void destroy()
	{
		this.skin = null;
		
		this.mCamera.destroy();
		this.mCamera = null;
		
		// Clearing the click callbacks drops the Closures that point back to this object.
		this.mPrevEpisodeBtn.clb_click(null);
		this.mPrevEpisodeBtn = null;
		
		this.mNextEpisodeBtn.clb_click(null);
		this.mNextEpisodeBtn = null;
		
		this.mListLevelBtns = null;
		this.mListChestCbxs = null;
		
		// Birds are null-checked here and in update() because this method sets them to null.
		if (this.mBirds != null)
		{
			this.mBirds.destroy();
			this.mBirds = null;
		}
		
		int tmpNext = 0;
		int tmpLen = ((Tornado[]) (this.mListTornados)).length;
		while (tmpNext < tmpLen)
		{
			tmpNext = tmpNext + 1;
			int tmpI = tmpNext - 1;
			Tornado tmpTornado = ((Tornado[]) (this.mListTornados))[tmpI];
			if (tmpTornado != null)
			{
				tmpTornado.destroy();
			}
		}
	}
	
	
	/**
	 * Per-frame tick: camera first, then arrows, birds, tornados, level buttons, animations and
	 * chests, each given the same elapsed value. mListChestCbxs must be non-null here since its
	 * loop has no check.
	 */
	public void update(float elapsed)
	{
		this.mCamera.update();
		this.mPrevEpisodeBtn.update(elapsed);
		this.mNextEpisodeBtn.update(elapsed);
		
		if (this.mBirds != null)
		{
			this.mBirds.update(elapsed);
		}
		
		int tmpNext = 0;
		int tmpLen = ((Tornado[]) (this.mListTornados)).length;
		while (tmpNext < tmpLen)
		{
			tmpNext = tmpNext + 1;
			int tmpI = tmpNext - 1;
			Tornado tmpTornado = ((Tornado[]) (this.mListTornados))[tmpI];
			if (tmpTornado != null)
			{
				tmpTornado.update(elapsed);
			}
		}
		
		if (this.mListLevelBtns != null)
		{
			int lamt = Constants.AMOUNT_LEVELS_IN_EPISODES;
			for (int l = 0; l < lamt; ++l)
			{
				this.mListLevelBtns.__get(l).update(elapsed);
			}
		}
		
		if (this.mListAnimations != null)
		{
			int lamt1 = this.mListAnimations.length;
			for (int l1 = 0; l1 < lamt1; ++l1)
			{
				this.mListAnimations.__get(l1).upd(elapsed);
			}
		}
		
		int lamt2 = Constants.AMOUNT_CHEST_IN_EPISODE;
		for (int l2 = 0; l2 < lamt2; ++l2)
		{
			this.mListChestCbxs.__get(l2).update(elapsed);
		}
	}
	
	
	public void stopFlingingCamera()
	{
		this.mCamera.stopFlinging();
	}
	
	
	public void setPosition(float x, float y)
	{
		// Places the camera directly; the third argument is passed as null.
		this.mCamera.setPosition(x, y, null);
	}
	
	
	/**
	 * Centres the camera on a chest by scrolling to half the game field minus the chest's
	 * position, so a chest at x 575 gives GAME_FIELD_WIDTH * 0.5 - 575. pIdx is the slot within
	 * the episode, not the global chest number.
	 */
	public void showChest(int pIdx)
	{
		ChestCbx tmpChest = this.mListChestCbxs.__get(pIdx);
		this.mCamera.scrollTo((float) (Constants.GAME_FIELD_WIDTH * 0.5 - tmpChest.getX()), (float) (Constants.GAME_FIELD_HEIGHT * 0.5 - tmpChest.getY()));
	}
	
	
	public void scrollToCurrentLevel()
	{
		// Splits the 1-based selected level into slot and episode; with 20 levels per episode,
		// level 27 gives (27 - 1) % 20 = 6 and (27 - 1) / 20 = 1.
		int tmpPos = (int) ((PrefsExt.gInst().getSelectLevel() - 1) % Constants.AMOUNT_LEVELS_IN_EPISODES);
		int tmpEpisode = (int) ((PrefsExt.gInst().getSelectLevel() - 1) / Constants.AMOUNT_LEVELS_IN_EPISODES);
		
		// A level in the shown episode is scrolled to; an earlier episode sends the camera to slot
		// 0 and a later one to the last slot, the ends nearest the matching arrow.
		if (tmpEpisode == this.currentEpisode)
		{
			LevelBtn tmpBtn = this.mListLevelBtns.__get(tmpPos);
			this.mCamera.scrollTo((float) (Constants.GAME_FIELD_WIDTH * 0.5 - tmpBtn.getX()), (float) (Constants.GAME_FIELD_HEIGHT * 0.5 - tmpBtn.getY()));
		}
		else if (tmpEpisode < this.currentEpisode)
		{
			this.scrollToFirstLevelinEpisode();
		}
		else if (tmpEpisode > this.currentEpisode)
		{
			this.scrollToLastLevelinEpisode();
		}
	}
	
	
	public void scrollToFirstLevelinEpisode()
	{
		// Jumps with setPosition rather than scrollTo; used after moving forward to a new episode.
		LevelBtn tmpBtn = this.mListLevelBtns.__get(0);
		this.mCamera.setPosition((float) (Constants.GAME_FIELD_WIDTH * 0.5 - tmpBtn.getX()), (float) (Constants.GAME_FIELD_HEIGHT * 0.5 - tmpBtn.getY()), null);
	}
	
	
	public void scrollToLastLevelinEpisode()
	{
		// Index 19 is the last entry of the 20-slot position tables; used after moving back to the
		// previous episode.
		LevelBtn tmpBtn = this.mListLevelBtns.__get(19);
		this.mCamera.setPosition((float) (Constants.GAME_FIELD_WIDTH * 0.5 - tmpBtn.getX()), (float) (Constants.GAME_FIELD_HEIGHT * 0.5 - tmpBtn.getY()), null);
	}
	
	
	public void changeEpisode(int pNumEpisode)
	{
		this.currentEpisode = pNumEpisode;
	}
	
	
	/**
	 * Rebuilds the whole map for currentEpisode from saved progress, then starts birds, tornados
	 * and camera. It can run repeatedly because the background and animation layers are cleared
	 * first and every button and checkbox is overwritten.
	 */
	public void show()
	{
		// Episodes alternate between two backgrounds
		int tmpID = this.currentEpisode % 2;
		// The other layout's pieces go at both outer ends, x -150 and 2048, around the current
		// layout's three pieces.
		int tmpOtherID = (tmpID == 0) ? 1 : 0;
		JavaSpriteExt tmpBackground;
		// Episode 0, where the previous arrow is hidden below, gets a first slider bound of 0;
		// every later episode gets 150.
		if (this.currentEpisode == 0)
		{
			this.mScreen.mapSld.setBounds(0, -1174);
		}
		else
		{
			this.mScreen.mapSld.setBounds(150, -1174);
		}
		
		// Old pieces are removed first so repeated calls don't stack backgrounds; atlas names are
		// "map-episode-bkg-" plus a layout id plus an optional "a" or "b".
		this.mBackground.removeChildren();
		tmpBackground = new JavaSpriteExt(this.mScreen.getResources().getTextureRegionFromAtlas(new java.lang.StringBuilder("map-episode-bkg-").append(tmpOtherID).append("b").toString()));
		tmpBackground.setX(-150.0f);
		this.mBackground.addChild(tmpBackground);
		
		tmpBackground = new JavaSpriteExt(this.mScreen.getResources().getTextureRegionFromAtlas(new java.lang.StringBuilder("map-episode-bkg-").append(tmpID).append("a").toString()));
		this.mBackground.addChild(tmpBackground);
		
		tmpBackground = new JavaSpriteExt(this.mScreen.getResources().getTextureRegionFromAtlas(new java.lang.StringBuilder("map-episode-bkg-").append(tmpID).toString()));
		tmpBackground.setX(150.0f);
		this.mBackground.addChild(tmpBackground);
		
		tmpBackground = new JavaSpriteExt(this.mScreen.getResources().getTextureRegionFromAtlas(new java.lang.StringBuilder("map-episode-bkg-").append(tmpID).append("b").toString()));
		tmpBackground.setX(1898.0f);
		this.mBackground.addChild(tmpBackground);
		
		tmpBackground = new JavaSpriteExt(this.mScreen.getResources().getTextureRegionFromAtlas(new java.lang.StringBuilder("map-episode-bkg-").append(tmpOtherID).append("a").toString()));
		tmpBackground.setX(2048.0f);
		this.mBackground.addChild(tmpBackground);
		
		// Zero-based index of the last episode that has levels: a last level of 40 with 20 per
		// episode gives 39 / 20 = 1, so the next arrow is enabled only on episode 0.
		int tmpAmtEpisodes = (LevelsInfo.getLastLevel() - 1) / Constants.AMOUNT_LEVELS_IN_EPISODES;
		this.mPrevEpisodeBtn.setVisible(this.currentEpisode > 0);
		this.mNextEpisodeBtn.setEnabled(tmpAmtEpisodes > this.currentEpisode);
		
		int tmpUserStars = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo","stars"));
		// Star threshold for the next episode is (levels * 3 - 10) times (episode + 1); with 20
		// levels that is 50 on episode 0 and 100 on episode 1.
		int tmpNeedStarsTotal = Constants.AMOUNT_LEVELS_IN_EPISODES * 3 - 10;
		tmpNeedStarsTotal = ((tmpNeedStarsTotal * (this.currentEpisode + 1)));
		// Lock state for setState: 2 when no later episode exists, otherwise 1, lowered to 0 when
		// the user's stars are below the threshold.
		int tmpLockNextEpisode = 1;
		if (tmpAmtEpisodes > this.currentEpisode)
		{
			tmpLockNextEpisode = 1;
		}
		else
		{
			tmpLockNextEpisode = 2;
		}
		
		if (tmpLockNextEpisode < 2)
		{
			if (tmpUserStars < tmpNeedStarsTotal)
			{
				tmpLockNextEpisode = 0;
			}
		}
		
		this.mNextEpisodeBtn.setState(tmpLockNextEpisode, tmpNeedStarsTotal);
		
		// Chests are placed from the table of the current layout.
		Array<Array<Object>> tmpListPositions = this.mListPositionChestBtns.__get(tmpID);
		int lamt = Constants.AMOUNT_CHEST_IN_EPISODE;
		for (int l = 0; l < lamt; ++l)
		{
			this.mListChestCbxs.__get(l).setPosition(haxe.lang.Runtime.toInt(tmpListPositions.__get(l).__get(0)), haxe.lang.Runtime.toInt(tmpListPositions.__get(l).__get(1)), null);
		}
		
		// userInfo level is the highest level reached, 1-based; tmpLevel makes it 0-based so the
		// same modulo and division give its slot and episode as for the selected level.
		int tmpUserLevel = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo","level"));
		int tmpLevel = tmpUserLevel - 1;
		int tmpSelectLevel = (int) ((PrefsExt.gInst().getSelectLevel() - 1) % Constants.AMOUNT_LEVELS_IN_EPISODES);
		boolean tmpIsSelectEpisode_N = (PrefsExt.gInst().getSelectLevel() - 1) / Constants.AMOUNT_LEVELS_IN_EPISODES == this.currentEpisode;
		int tmpLastLevel = (int) (tmpLevel % Constants.AMOUNT_LEVELS_IN_EPISODES);
		boolean tmpIsLastEpisode_N = tmpLevel / Constants.AMOUNT_LEVELS_IN_EPISODES == this.currentEpisode;
		
		tmpListPositions = this.mListPositionLevelBtns.__get(tmpID);
		int lamt1 = Constants.AMOUNT_LEVELS_IN_EPISODES;
		for (int l1 = 0; l1 < lamt1; ++l1)
		{
			LevelBtn tmpBtn = this.mListLevelBtns.__get(l1);
			tmpBtn.setPosition(haxe.lang.Runtime.toInt(tmpListPositions.__get(l1).__get(0)), haxe.lang.Runtime.toInt(tmpListPositions.__get(l1).__get(1)), null);
			
			// Show label level
			int tmpC = (this.currentEpisode * Constants.AMOUNT_LEVELS_IN_EPISODES + l1 + 1);
			
			// Show stars
			int tmpStars = 0;
			// tmpC is the global 1-based level number, so with 20 per episode slot 4 of episode 1
			// is 25. Stars come from entry 1 of Config.getHistoryLevel only for levels up to the
			// reached one; the rest show 0.
			if (tmpC <= tmpUserLevel)
			{
				tmpStars = haxe.lang.Runtime.toInt(Config.getHistoryLevel(tmpC).__get(1));
			}
			
			// data carries the level number that _clickLevelBtn sends to the screen.
			tmpBtn.data = tmpC;
			tmpBtn.setText(("" + (tmpC)));
			tmpBtn.itsHisLevel((tmpIsLastEpisode_N && (l1 == tmpLastLevel)));
			// Enabled when the reached level is in this episode and this slot is at or before its
			// slot, or when the reached level lies in a later episode; otherwise only when
			// Config.uid equals the literal compared here.
			tmpBtn.setEnabled((tmpIsLastEpisode_N && (l1 <= tmpLastLevel)) || ((tmpLevel / Constants.AMOUNT_LEVELS_IN_EPISODES) > this.currentEpisode) ? true : (haxe.lang.Runtime.valEq(Config.uid, "123456789") ? true : false));
			tmpBtn.setStars(tmpStars);
			
			// Friend lists are looked up with the level number as a string key, and only when
			// PrefsExt reports synchronized; otherwise the button keeps whatever friends it had.
			if (PrefsExt.gInst().isSynchronized() == true)
			{
				tmpBtn.setFriend((Array) Reflect.field(Config.friendsOnLevels(), ("" + (tmpC))));
			}
			
			// At most one button gets the arrow: the selected level's slot, and only when the
			// selected level belongs to this episode.
			if (tmpIsSelectEpisode_N && (l1 == tmpSelectLevel))
			{
				tmpBtn.showArrow(true);
			}
			else
			{
				tmpBtn.showArrow(false);
			}
		}
		
		// Each layout rebuilds its own animation set; both add methods clear the previous set
		// first.
		if (tmpID == 0)
		{
			this.addAnimationsForEpisode0();
		}
		else if (tmpID == 1)
		{
			this.addAnimationsForEpisode1();
		}
		
		// chests is a bit mask of opened chests in which bit n + 1 marks global chest n, so chest
		// 0 is tested with 2 and chest 3 with 16.
		int tmpCurChests = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo","chests"));
		int lamt2 = Constants.AMOUNT_CHEST_IN_EPISODE;
		for (int l2 = 0; l2 < lamt2; ++l2)
		{
			// Global chest number and its star need, levels * 3 / chests per episode * (number +
			// 1); with 20 levels and 2 chests each chest adds 30, so chest 0 needs 30, chest 1
			// needs 60 and chest 2, the first of episode 1, needs 90.
			int tmpNumChest = (int) ((this.currentEpisode * Constants.AMOUNT_CHEST_IN_EPISODE + l2));
			int tmpNeedStars = (int) ((double) (Constants.AMOUNT_LEVELS_IN_EPISODES * 3) / (double) Constants.AMOUNT_CHEST_IN_EPISODE * (double) (tmpNumChest + 1));
			
			ChestCbx tmpCbx = this.mListChestCbxs.__get(l2);
			// Label shows total stars over the need, for example 45/60.
			tmpCbx.setText(("" + (tmpUserStars)) + "/" + ("" + (tmpNeedStars)));
			
			// Opened chests are stored as bits in the user's chest mask
			boolean tmpIsCurrent = (tmpCurChests & (int) java.lang.Math.pow(2, (tmpNumChest + 1))) == 0;
			// Checked means the chest is already opened.
			tmpCbx.setChecked(!tmpIsCurrent);
			
			// From here tmpIsCurrent means openable: enough stars and not yet opened. Openable
			// chests receive their 1-based global number, all others -1.
			tmpIsCurrent = (tmpUserStars >= tmpNeedStars) && tmpIsCurrent;
			tmpCbx.showMessage(tmpIsCurrent, (!tmpIsCurrent) ? (-1) : ((int) (tmpNumChest + 1)));
		}
		
		// Ambient objects and the camera start only after every position is set; tornados receive
		// the layout id.
		this.mBirds.start();
		
		int tmpNext = 0;
		int tmpLen = ((Tornado[]) (this.mListTornados)).length;
		while (tmpNext < tmpLen)
		{
			tmpNext = tmpNext + 1;
			int tmpI = tmpNext - 1;
			Tornado tmpTornado = ((Tornado[]) (this.mListTornados))[tmpI];
			if (tmpTornado != null)
			{
				tmpTornado.start(tmpID);
			}
		}
		
		this.mCamera.start();
	}
	
	
	/**
	 * Runs from the constructor and before each animation rebuild; it replaces the list with a new
	 * one rather than emptying it.
	 */
	public void removeAnimationsForEpisode()
	{
		this.mAnimations.removeChildren();
		this.mListAnimations = new Array<JavaMovieClipExt>();
	}
	
	
	/**
	 * Layout 0 set of a fountain, a mining clip and an oasis clip, each started at a frame drawn
	 * by MathExt.random between 0 and its frame count minus 1.
	 */
	public void addAnimationsForEpisode0()
	{
		this.removeAnimationsForEpisode();
		JavaMovieClipExt tmpFountain;
		Array tmpArr;
		Array tmpArr1;
		Array tmpArr2;
		int tmpIdx;
		
		// addFountain
		tmpArr = new Array();
		tmpIdx = 1;
		// tmpIdx starts at 1 and the frame is the incremented value minus one, so frames 1 to 5
		// load here; loops bounded by 11 load frames 1 to 10.
		while (tmpIdx < 6)
		{
			tmpIdx = tmpIdx + 1;
			int tmpFrame = tmpIdx - 1;
			tmpArr.push(this.mScreen.getResources().getTextureRegionFromAtlas(new java.lang.StringBuilder("fountain/").append(tmpFrame).toString()));
		}
		
		int gotoAndPlayID = MathExt.random(0, tmpArr.length - 1);
		tmpFountain = new JavaMovieClipExt(0.05f, tmpArr);
		tmpFountain.setPosition(610 + 559, 40 + 74);
		tmpFountain.gotoAndPlay(gotoAndPlayID);
		this.mAnimations.addChild(tmpFountain);
		this.mListAnimations.push(tmpFountain);
		
		// tmpMining1
		tmpArr1 = new Array();
		tmpIdx = 1;
		while (tmpIdx < 11)
		{
			tmpIdx = tmpIdx + 1;
			int tmpFrame = tmpIdx - 1;
			tmpArr1.push(this.mScreen.getResources().getTextureRegionFromAtlas(new java.lang.StringBuilder("mining/").append(tmpFrame).toString()));
		}
		
		gotoAndPlayID = MathExt.random(0, tmpArr1.length - 1);
		tmpFountain = new JavaMovieClipExt(0.05f, tmpArr1);
		tmpFountain.setPosition(-40 + 250, 480);
		tmpFountain.gotoAndPlay(gotoAndPlayID);
		this.mAnimations.addChild(tmpFountain);
		this.mListAnimations.push(tmpFountain);
		
		// Cisterna
		tmpArr2 = new Array();
		tmpIdx = 1;
		while (tmpIdx < 11)
		{
			tmpIdx = tmpIdx + 1;
			int tmpFrame = tmpIdx - 1;
			tmpArr2.push(this.mScreen.getResources().getTextureRegionFromAtlas(new java.lang.StringBuilder("oasis/").append(tmpFrame).toString()));
		}
		
		gotoAndPlayID = MathExt.random(0, tmpArr2.length - 1);
		tmpFountain = new JavaMovieClipExt(0.05f, tmpArr2);
		tmpFountain.setPosition(810 + 670, 377);
		tmpFountain.gotoAndPlay(gotoAndPlayID);
		this.mAnimations.addChild(tmpFountain);
		this.mListAnimations.push(tmpFountain);
	}
	
	
	/**
	 * Layout 1 set of two mining clips, one fountain and two oasis clips; each clip gets its own
	 * frame array even when the frames match another clip's.
	 */
	public void addAnimationsForEpisode1()
	{
		this.removeAnimationsForEpisode();
		JavaMovieClipExt tmpFountain;
		Array tmpArr;
		Array tmpArr1;
		Array tmpArr2;
		Array tmpArr3;
		Array tmpArr4;
		int tmpIdx;
		
		// mining
		tmpArr = new Array();
		tmpIdx = 1;
		while (tmpIdx < 11)
		{
			tmpIdx = tmpIdx + 1;
			int tmpFrame = tmpIdx - 1;
			tmpArr.push(this.mScreen.getResources().getTextureRegionFromAtlas(new java.lang.StringBuilder("mining/").append(tmpFrame).toString()));
		}
		
		int gotoAndPlayID = MathExt.random(0, tmpArr.length - 1);
		tmpFountain = new JavaMovieClipExt(0.05f, tmpArr);
		tmpFountain.setPosition(40 + 74, 290 + 37);
		tmpFountain.gotoAndPlay(gotoAndPlayID);
		this.mAnimations.addChild(tmpFountain);
		this.mListAnimations.push(tmpFountain);
		
		// Fountain
		tmpArr1 = new Array();
		tmpIdx = 1;
		while (tmpIdx < 6)
		{
			tmpIdx = tmpIdx + 1;
			int tmpFrame = tmpIdx - 1;
			tmpArr1.push(this.mScreen.getResources().getTextureRegionFromAtlas(new java.lang.StringBuilder("fountain/").append(tmpFrame).toString()));
		}
		
		gotoAndPlayID = MathExt.random(0, tmpArr1.length - 1);
		tmpFountain = new JavaMovieClipExt(0.05f, tmpArr1);
		tmpFountain.setPosition(730 + 112, -12 + 100);
		tmpFountain.gotoAndPlay(gotoAndPlayID);
		this.mAnimations.addChild(tmpFountain);
		this.mListAnimations.push(tmpFountain);
		
		// mining
		tmpArr2 = new Array();
		tmpIdx = 1;
		while (tmpIdx < 11)
		{
			tmpIdx = tmpIdx + 1;
			int tmpFrame = tmpIdx - 1;
			tmpArr2.push(this.mScreen.getResources().getTextureRegionFromAtlas(new java.lang.StringBuilder("mining/").append(tmpFrame).toString()));
		}
		
		gotoAndPlayID = MathExt.random(0, tmpArr2.length - 1);
		tmpFountain = new JavaMovieClipExt(0.05f, tmpArr2);
		tmpFountain.setPosition(977 + -34, 281 + 186);
		tmpFountain.gotoAndPlay(gotoAndPlayID);
		this.mAnimations.addChild(tmpFountain);
		this.mListAnimations.push(tmpFountain);
		
		// Cisterna
		tmpArr3 = new Array();
		tmpIdx = 1;
		while (tmpIdx < 11)
		{
			tmpIdx = tmpIdx + 1;
			int tmpFrame = tmpIdx - 1;
			tmpArr3.push(this.mScreen.getResources().getTextureRegionFromAtlas(new java.lang.StringBuilder("oasis/").append(tmpFrame).toString()));
		}
		
		gotoAndPlayID = MathExt.random(0, tmpArr3.length - 1);
		tmpFountain = new JavaMovieClipExt(0.05f, tmpArr3);
		tmpFountain.setPosition(1130 + 104, -39 + 208);
		tmpFountain.gotoAndPlay(gotoAndPlayID);
		this.mAnimations.addChild(tmpFountain);
		this.mListAnimations.push(tmpFountain);
		
		tmpArr4 = new Array();
		tmpIdx = 1;
		while (tmpIdx < 11)
		{
			tmpIdx = tmpIdx + 1;
			int tmpFrame = tmpIdx - 1;
			tmpArr4.push(this.mScreen.getResources().getTextureRegionFromAtlas(new java.lang.StringBuilder("oasis/").append(tmpFrame).toString()));
		}
		
		gotoAndPlayID = MathExt.random(0, tmpArr4.length - 1);
		tmpFountain = new JavaMovieClipExt(0.05f, tmpArr4);
		tmpFountain.setPosition(1865, 336);
		tmpFountain.gotoAndPlay(gotoAndPlayID);
		this.mAnimations.addChild(tmpFountain);
		this.mListAnimations.push(tmpFountain);
	}
	
	
	/**
	 * Shared by both arrows; any control other than mPrevEpisodeBtn counts as the next arrow. The
	 * camera is stopped before show() restarts it, and the jump afterwards lands at the end
	 * adjoining the episode just left: the last slot going back, slot 0 going forward.
	 */
	public void _clickEpisodeBtn(JavaControl pBtn)
	{
		Audios.playSound("click");
		
		if (StdExt.equals(pBtn, this.mPrevEpisodeBtn))
		{
			if (this.currentEpisode > 0)
			{
				this.mCamera.stop();
				this.changeEpisode(this.currentEpisode - 1);
				this.show();
				this.scrollToLastLevelinEpisode();
			}
		}
		else
		{
			// Forward moves use the same last-episode index as show(); the star lock passed to
			// setState is not re-checked in this method.
			int tmp = (LevelsInfo.getLastLevel() - 1) / Constants.AMOUNT_LEVELS_IN_EPISODES;
			if (this.currentEpisode < tmp)
			{
				this.mCamera.stop();
				this.changeEpisode(this.currentEpisode + 1);
				this.show();
				this.scrollToFirstLevelinEpisode();
			}
		}
	}
	
	
	public void _clickLevelBtn(JavaControl pBtn)
	{
		Audios.playSound("click");
		StringMap<Object> tmpParams = new StringMap<Object>();
		// Forwards the global level number that show() stored in data.
		tmpParams.set("level", pBtn.data);
		this.mScreen.selectedLevel(tmpParams);
	}
	
	
	/**
	 * Server reply to openChest. The Shelter is hidden first in every case; a chests value of -1
	 * returns with DB unchanged, while the checkbox was already marked opened in _clickChestCbx
	 * and show() is not re-run here.
	 */
	public void clb_openChest(Object pResponse)
	{
		Shelter.gInst().hide();
		int tmpChests = StdExt.string_2_int(haxe.lang.Runtime.getField(pResponse, "chests", true), null);
		if (tmpChests == -1)
		{
			return ;
		}
		
		// The chest mask and coin total from the reply replace the local values.
		DB.gInst().setAttribute("userInfo", "chests", tmpChests);
		DB.gInst().setAttribute("userInfo", "coins", StdExt.string_2_int(haxe.lang.Runtime.getField(pResponse, "coins", true), null));
		
		String tmpTitle = LocaleData.getLoc("info_dlg.open_chest.ttl");
		// The message is formatted with Config.BONUS_CHEST as its coins field, not with the coin
		// total returned.
		String tmpMsg = Printf.format(LocaleData.getLoc("info_dlg.open_chest.msg"), new Array<Object>(new Object[]{new DynamicObject(new String[]{}, new Object[]{}, new String[]{"coins"}, new double[]{Config.BONUS_CHEST})}));
		String tmpBtn = LocaleData.getLoc("info_dlg.open_chest.btn");
		StringMap<Object> tmpParams = new StringMap<Object>();
		tmpParams.set("title", tmpTitle);
		tmpParams.set("message", tmpMsg);
		tmpParams.set("btn_label", tmpBtn);
		InformationDlg.open(this.mScreen.getResources(), tmpParams, null, null);
	}
	
	
	public void _clickChestCbx(JavaControl pCbx)
	{
		Audios.playSound("click");
		ChestCbx tmpCbx = ((ChestCbx) (pCbx));
		// A getIdx of -1 only opens an information dialog, msg_1 when the chest is already checked
		// and msg_0 otherwise; any other index is sent as an open request.
		int tmpIdx = tmpCbx.getIdx();
		if (tmpIdx == -1)
		{
			String tmpTitle = LocaleData.getLoc("info_dlg.chest_info.ttl");
			String tmpMsg = LocaleData.getLoc("info_dlg.chest_info.msg_0");
			String tmpBtn = LocaleData.getLoc("info_dlg.chest_info.btn");
			
			if (tmpCbx.isChecked() == true)
			{
				tmpTitle = LocaleData.getLoc("info_dlg.chest_info.ttl");
				tmpMsg = LocaleData.getLoc("info_dlg.chest_info.msg_1");
				tmpBtn = LocaleData.getLoc("info_dlg.chest_info.btn");
			}
			
			StringMap<Object> tmpParams = new StringMap<Object>();
			tmpParams.set("title", tmpTitle);
			tmpParams.set("message", tmpMsg);
			tmpParams.set("btn_label", tmpBtn);
			InformationDlg.open(this.mScreen.getResources(), tmpParams, null, null);
		}
		else
		{
			// The checkbox is marked opened and its message hidden before the server answers; the
			// Shelter stays up until clb_openChest hides it.
			tmpCbx.setChecked(true);
			tmpCbx.showMessage(false, -1);
			
			int tmpUserCoins = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo","coins"));
			
			Shelter.gInst().show(LocaleData.getLoc("shelter.msg"));
			// Sends the chest index and current coin count; the reply reaches clb_openChest by
			// name through the Closure.
			ServerExt.gInst().openChest(tmpIdx, tmpUserCoins, new Closure(this, "clb_openChest"));
		}
	}
	
	
	/**
	 * Numeric writes by name: hashCode picks a case and equals confirms the name, since different
	 * names can share a hash; unmatched names go to the superclass.
	 */
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 1160654402:
			{
				if (field.equals("currentEpisode"))
				{
					this.currentEpisode = ((int) (value));
					return value;
				}
				break;
			}
			
			
			case 739437589:
			{
				if (field.equals("sizeNextEpisodeBtn"))
				{
					this.sizeNextEpisodeBtn = ((float) (value));
					return value;
				}
				break;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Object writes by name; the two numeric fields are converted through Runtime, the others are
	 * cast to the field's type, and a wrong type for a non-generic field throws
	 * ClassCastException.
	 */
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mBackground":
			{
				this.mBackground = ((JavaSpriteExt) (value));
				return value;
			}
			
			
			case "mPrevEpisodeBtn":
			{
				this.mPrevEpisodeBtn = ((PrevEpisodeBtn) (value));
				return value;
			}
			
			
			case "mListAnimations":
			{
				this.mListAnimations = ((Array<JavaMovieClipExt>) (value));
				return value;
			}
			
			
			case "mListTornados":
			{
				this.mListTornados = ((Tornado[]) (value));
				return value;
			}
			
			
			case "mBirds":
			{
				this.mBirds = ((Birds) (value));
				return value;
			}
			
			
			case "mListLevelBtns":
			{
				this.mListLevelBtns = ((Array<LevelBtn>) (value));
				return value;
			}
			
			
			case "mListPositionChestBtns":
			{
				this.mListPositionChestBtns = ((Array<Array<Array<Object>>>) (value));
				return value;
			}
			
			
			case "mAnimations":
			{
				this.mAnimations = ((JavaSpriteExt) (value));
				return value;
			}
			
			
			case "mCamera":
			{
				this.mCamera = ((Camera) (value));
				return value;
			}
			
			
			case "skin":
			{
				this.skin = ((JavaContainerExt) (value));
				return value;
			}
			
			
			case "mNextEpisodeBtn":
			{
				this.mNextEpisodeBtn = ((NextEpisodeBtn) (value));
				return value;
			}
			
			
			case "mScreen":
			{
				this.mScreen = ((MainScr) (value));
				return value;
			}
			
			
			case "sizeNextEpisodeBtn":
			{
				this.sizeNextEpisodeBtn = ((float) (haxe.lang.Runtime.toDouble(value)));
				return value;
			}
			
			
			case "currentEpisode":
			{
				this.currentEpisode = (haxe.lang.Runtime.toInt((value)));
				return value;
			}
			
			
			case "mListPositionLevelBtns":
			{
				this.mListPositionLevelBtns = ((Array<Array<Array<Object>>>) (value));
				return value;
			}
			
			
			case "mListChestCbxs":
			{
				this.mListChestCbxs = ((Array<ChestCbx>) (value));
				return value;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Reads by name: fields return their current value, method names return a new Closure on each
	 * call, and other names go to the superclass.
	 */
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "scrollToLastLevelinEpisode":
				return new Closure(this, "scrollToLastLevelinEpisode");
			
			case "mBackground":
				return this.mBackground;
			
			case "showChest":
				return new Closure(this, "showChest");
			
			case "mPrevEpisodeBtn":
				return this.mPrevEpisodeBtn;
			
			case "mListAnimations":
				return this.mListAnimations;
			
			case "_clickEpisodeBtn":
				return new Closure(this, "_clickEpisodeBtn");
			
			case "mListTornados":
				return this.mListTornados;
			
			case "setPosition":
				return new Closure(this, "setPosition");
			
			case "mBirds":
				return this.mBirds;
			
			case "mListLevelBtns":
				return this.mListLevelBtns;
			
			case "show":
				return new Closure(this, "show");
			
			case "skin":
				return this.skin;
			
			case "stopFlingingCamera":
				return new Closure(this, "stopFlingingCamera");
			
			case "addAnimationsForEpisode0":
				return new Closure(this, "addAnimationsForEpisode0");
			
			case "addAnimationsForEpisode1":
				return new Closure(this, "addAnimationsForEpisode1");
			
			case "mCamera":
				return this.mCamera;
			
			case "mListPositionChestBtns":
				return this.mListPositionChestBtns;
			
			case "mAnimations":
				return this.mAnimations;
			
			case "update":
				return new Closure(this, "update");
			
			case "mListChestCbxs":
				return this.mListChestCbxs;
			
			case "mNextEpisodeBtn":
				return this.mNextEpisodeBtn;
			
			case "scrollToFirstLevelinEpisode":
				return new Closure(this, "scrollToFirstLevelinEpisode");
			
			case "currentEpisode":
				return this.currentEpisode;
			
			case "destroy":
				return new Closure(this, "destroy");
			
			case "removeAnimationsForEpisode":
				return new Closure(this, "removeAnimationsForEpisode");
			
			case "changeEpisode":
				return new Closure(this, "changeEpisode");
			
			case "clb_openChest":
				return new Closure(this, "clb_openChest");
			
			case "_clickChestCbx":
				return new Closure(this, "_clickChestCbx");
			
			case "sizeNextEpisodeBtn":
				return this.sizeNextEpisodeBtn;
			
			case "mScreen":
				return this.mScreen;
			
			case "scrollToCurrentLevel":
				return new Closure(this, "scrollToCurrentLevel");
			
			case "_clickLevelBtn":
				return new Closure(this, "_clickLevelBtn");
			
			case "mListPositionLevelBtns":
				return this.mListPositionLevelBtns;
			
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Numeric reads for the two numeric fields, widened to double.
	 */
	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 1160654402:
			{
				if (field.equals("currentEpisode"))
				{
					return ((double) (this.currentEpisode) );
				}
				break;
			}
			
			
			case 739437589:
			{
				if (field.equals("sizeNextEpisodeBtn"))
				{
					return ((double) (this.sizeNextEpisodeBtn) );
				}
				break;
			}
			
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Calls a method by name with dynargs converted to the parameter types; every method here is
	 * void, so the result is null, and unknown names go to the superclass.
	 */
	@Override public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "scrollToLastLevelinEpisode":
				this.scrollToLastLevelinEpisode();
				break;
			
			case "showChest":
				this.showChest(((int) (haxe.lang.Runtime.toInt(dynargs.__get(((int) (0))))) ));
				break;
			
			case "_clickEpisodeBtn":
				this._clickEpisodeBtn(((JavaControl) (dynargs.__get(0))));
				break;
			
			case "setPosition":
				this.setPosition(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0)))), ((float) (haxe.lang.Runtime.toDouble(dynargs.__get(1)))));
				break;
			
			case "update":
				this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0)))));
				break;
			
			case "addAnimationsForEpisode0":
				this.addAnimationsForEpisode0();
				break;
			
			case "addAnimationsForEpisode1":
				this.addAnimationsForEpisode1();
				break;
			
			case "stopFlingingCamera":
				this.stopFlingingCamera();
				break;
			
			case "show":
				this.show();
				break;
			
			case "scrollToFirstLevelinEpisode":
				this.scrollToFirstLevelinEpisode();
				break;
			
			case "scrollToCurrentLevel":
				this.scrollToCurrentLevel();
				break;
			
			case "_clickChestCbx":
				this._clickChestCbx(((JavaControl) (dynargs.__get(0))));
				break;
			
			case "_clickLevelBtn":
				this._clickLevelBtn(((JavaControl) (dynargs.__get(0))));
				break;
			
			case "destroy":
				this.destroy();
				break;
			
			case "removeAnimationsForEpisode":
				this.removeAnimationsForEpisode();
				break;
			
			case "changeEpisode":
				this.changeEpisode(((int) (haxe.lang.Runtime.toInt(dynargs.__get(((int) (0))))) ));
				break;
			
			case "clb_openChest":
				this.clb_openChest(dynargs.__get(0));
				break;
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Adds the names of all 16 instance fields ahead of the superclass's; methods are not listed.
	 */
	@Override public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mListTornados");
		baseArr.push("mBirds");
		baseArr.push("currentEpisode");
		baseArr.push("sizeNextEpisodeBtn");
		baseArr.push("mBackground");
		baseArr.push("mCamera");
		baseArr.push("mNextEpisodeBtn");
		baseArr.push("mPrevEpisodeBtn");
		baseArr.push("mAnimations");
		baseArr.push("mListPositionLevelBtns");
		baseArr.push("mListPositionChestBtns");
		baseArr.push("mListChestCbxs");
		baseArr.push("mListLevelBtns");
		baseArr.push("mListAnimations");
		baseArr.push("skin");
		baseArr.push("mScreen");
		super.__hx_getFields(baseArr);
	}
	
	
}
