/*
 * Keeps game-wide constants together with helpers built on them: bitmap fonts, text style objects,
 * score values and coin prices. initFont loads the three font sizes into static fields, and gFont
 * reads those fields to build a style, so fonts must be loaded first. Score values are computed
 * once from a random multiplier and cached, with 0 standing for "not yet computed". Prices and
 * currencies are looked up by index and can be replaced as a pair through updatePrice.
 */
package ru.dalrenix.egypt;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.java.util.fontsGenerator.FontGenerator;

public class Constants extends HxObject
{
	public Constants(EmptyObject empty)
	{
	}
	
	public Constants()
	{
		ru.dalrenix.egypt.Constants.__hx_ctor_ru_dalrenix_egypt_Constants(this);
	}
	
	public static String NAME = "Egypt";
	public static int GAME_FIELD_WIDTH = 1024;
	public static int GAME_FIELD_HEIGHT = 640;
	public static String IMAGES_URL = "http://content.game-studio.example/egypt/";
	public static String BROWSER = "unknown";
	
	
	public static float TIME_DELAY_LOGO_STARTUP = (float) 0.5;
	public static int CARD_WIDTH = 90;
	public static int CARD_HEIGHT = 126;
	
	public static int FONT_SMALL = 12;
	public static int FONT_MEDIUM = 24;
	public static int FONT_LARGE = 36;
	
	public static int AMOUNT_LEVELS_IN_EPISODES = 20;
	public static int AMOUNT_CHEST_IN_EPISODE = 2;
	
	
	/**
	 * Loads one XML description into three BitmapFonts at the FONT_SMALL, FONT_MEDIUM and
	 * FONT_LARGE sizes, which gFont later selects by size.
	 */
	public static void initFont(String fontXML)
	{
		FontGenerator fontGen = new FontGenerator();
		FileHandle fileHandle = Gdx.files.internal(fontXML);
		SMALL_BF = fontGen.createFont(fileHandle, "small", Constants.FONT_SMALL, "fonts/");
		MEDIUM_BF = fontGen.createFont(fileHandle, "medium", Constants.FONT_MEDIUM, "fonts/");
		LARGE_BF = fontGen.createFont(fileHandle, "large", Constants.FONT_LARGE, "fonts/");
	}

	public static BitmapFont SMALL_BF;
	public static BitmapFont MEDIUM_BF;
	public static BitmapFont LARGE_BF;

	/**
	 * Builds a dynamic text style. A null size becomes FONT_MEDIUM and a null color becomes
	 * 0xFFFFFFFF. A size matching none of the three constants leaves the "font" field unset.
	 * Optional fields are only added when non-null.
	 */
	public static Object gFont(Object size, Object color, Object align, Object wordWrap, Object wordWrapWidth)
	{
		if (haxe.lang.Runtime.eq(size, null)) size = Constants.FONT_MEDIUM;
		if (haxe.lang.Runtime.eq(color, null)) color = 0xFFFFFFFF;
		
		Object textFieldStyle = new DynamicObject(new String[] {"fill"}, new Object[] {color}, new String[] {}, new double[] {});
		if (haxe.lang.Runtime.eq(size, Constants.FONT_SMALL))
		{
			haxe.lang.Runtime.setField(textFieldStyle, "font", Constants.SMALL_BF);
		}
		else if (haxe.lang.Runtime.eq(size, Constants.FONT_MEDIUM))
		{
			haxe.lang.Runtime.setField(textFieldStyle, "font", Constants.MEDIUM_BF);
		}
		else if (haxe.lang.Runtime.eq(size, Constants.FONT_LARGE))
		{
			haxe.lang.Runtime.setField(textFieldStyle, "font", Constants.LARGE_BF);
		}
		
		if (align != null)
		{
			haxe.lang.Runtime.setField(textFieldStyle, "align", align);
		}
		
		if (!haxe.lang.Runtime.eq(wordWrap, null))
		{
			haxe.lang.Runtime.setField(textFieldStyle, "wordWrap", wordWrap);
		}
		
		if (!haxe.lang.Runtime.refEq(wordWrapWidth, null))
		{
			haxe.lang.Runtime.setField(textFieldStyle, "wordWrapWidth", wordWrapWidth);
		}
		
		return textFieldStyle;
	}


	/**
	 * Общее количество карт в колоде
	 */
	public static int numberCardsInPack = 52;
	// Количество ачивок
	public static int numAchievs;
	// Параметры очков игры
	public static int mScoPairJokers;
	public static int mScoIdenticalCards;
	public static int mScoJokerAndCard;
	public static int mScoPairSameColor;
	public static int mScoSimplePair;
	public static int mScoForRestCard;
	public static int mCoeffAddedScore;
	public static int mCoeff;
	
	/**
	 * Each score getter returns the multiplier times a fixed factor. A multiplier of 7 gives 350
	 * for joker pairs and identical cards, 140 for joker with card and same-color pairs, 70 for
	 * simple pairs and 28 per remaining card.
	 */
	public static int getSCO_PAIR_JOKERS()
	{
		if (mScoPairJokers == 0)
		{
			mScoPairJokers = getCoeffAddedScore() * 50;
		}
		return mScoPairJokers;
	}

	public static int getSCO_IDENTICAL_CARDS()
	{
		if (mScoIdenticalCards == 0)
		{
			mScoIdenticalCards = getCoeffAddedScore() * 50;
		}
		return mScoIdenticalCards;
	}

	public static int getSCO_JOKER_AND_CARD()
	{
		if (mScoJokerAndCard == 0)
		{
			mScoJokerAndCard = getCoeffAddedScore() * 20;
		}
		return mScoJokerAndCard;
	}

	public static int getSCO_PAIR_SAME_COLOR()
	{
		if (mScoPairSameColor == 0)
		{
			mScoPairSameColor = getCoeffAddedScore() * 20;
		}
		return mScoPairSameColor;
	}

	public static int getSCO_SIMPLE_PAIR()
	{
		if (mScoSimplePair == 0)
		{
			mScoSimplePair = getCoeffAddedScore() * 10;
		}
		return mScoSimplePair;
	}

	public static int getSCO_FOR_REST_CARD()
	{
		if (mScoForRestCard == 0)
		{
			mScoForRestCard = getCoeffAddedScore() * 4;
		}
		return mScoForRestCard;
	}
	
	/**
	 * Случайный множитель очков, выбирается один раз
	 */
	public static int getCoeffAddedScore()
	{
		// Zero marks an unset value, so the random multiplier is drawn once and shared by every
		// score getter.
		if (mCoeffAddedScore == 0)
		{
			mCoeffAddedScore = ((int)(MathExt.random(2, 99)) );
		}
		return mCoeffAddedScore;
	}
	
	/**
	 * Случайный коэффициент, выбирается один раз
	 */
	public static int getCoeff()
	{
		if (mCoeff == 0)
		{
			// Drawn independently of mCoeffAddedScore, so the two values usually differ.
			mCoeff = ((int)(MathExt.random(2, 99)) );
		}
		return mCoeff;
	}
	
	/**
	 * Цены
	 */
	public static int[] mListPriceCoins = new int[]{25000000, 50000000, 99000000, 239000000, 15000000};
	
	//Валюта
	public static String[] mListCurrency = new String[]{"RUB", "RUB", "RUB", "RUB", "RUB"};
	
	/**
	 * n must be a valid index into mListPriceCoins, or Java throws ArrayIndexOutOfBoundsException.
	 * getCurrency uses the same index for the matching currency.
	 */
	public static int getPriceCoins(int n)
	{
		return mListPriceCoins[n];
	}

	public static String getCurrency(int n)
	{
		return mListCurrency[n];
	}

	/**
	 * Replaces both arrays with the given references, so later lookups use the caller's arrays and
	 * their lengths.
	 */
	public static void updatePrice(int[] data, String[] dataCurrency)
	{
		mListPriceCoins = data;
		mListCurrency = dataCurrency;
	}




	/**
	 * Список id продуктов для покупок
	 */
	public static String[] LIST_SKU_NAMES = new String[]{"coins_125", "coins_300", "coins_600", "coins_1500", "life"};
	
	
	public static void __hx_ctor_ru_dalrenix_egypt_Constants(Constants me)
	{
	}
}
