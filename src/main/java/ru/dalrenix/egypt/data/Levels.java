package ru.dalrenix.egypt.data;

/**
 * Offline level data, read by ServerExt's getSettings and startGame when the game is not
 * synchronised with the server. Forty levels, two episodes of twenty, kept as JSON text: each
 * level names one of three 28-card layouts and its own redeals, jokers and score thresholds.
 */
public class Levels extends haxe.lang.HxObject
{
	/**
	 * Leaves both fields null, because it does not run the setup below.
	 */
	public Levels(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public Levels()
	{
		ru.dalrenix.egypt.data.Levels.__hx_ctor_ru_dalrenix_egypt_data_Levels(this);
	}
	
	
	/**
	 * Parses the level table and lists each level's thresholds in level order.
	 */
	public static   void __hx_ctor_ru_dalrenix_egypt_data_Levels(ru.dalrenix.egypt.data.Levels levels)
	{
		levels.listLevels = ((haxe.root.Array<java.lang.Object>) (new haxe.format.JsonParser(ru.dalrenix.egypt.data.Levels.LEVELS).parseRec()) );
		levels.listLevelInfo = new haxe.root.Array<java.lang.String>();
		{
			int index = 0;
			while (( index < levels.listLevels.length ))
			{
				java.lang.Object level = levels.listLevels.__get(index++);
				levels.listLevelInfo.push(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(level, "sco", true)));
			}
			
		}
		
	}
	
	
	/**
	 * Card layouts. Each card gives x and y, its top-left corner on the 1024x640 field (cards are
	 * 90x126, so the centre is x+45, y+63), its rotation r in degrees, and in b the indices of the
	 * earlier cards it overlaps. Later cards lie on earlier ones, so a card opens once every card
	 * naming it in b is gone. The cards stay above y 460, clear of the reserve and the buttons.
	 */
	public static final java.lang.String[] LAYOUTS = new java.lang.String[]{
		// pyramid: seven rows from a single top card down to seven, each row 46 px lower and half a card wider
		"{\"crd\":["
			+ "{\"x\":467,\"y\":30,\"r\":0,\"b\":[]},{\"x\":417,\"y\":76,\"r\":0,\"b\":[0]},{\"x\":517,\"y\":76,\"r\":0,\"b\":[0]},{\"x\":367,\"y\":122,\"r\":0,\"b\":[1]},"
			+ "{\"x\":467,\"y\":122,\"r\":0,\"b\":[0,1,2]},{\"x\":567,\"y\":122,\"r\":0,\"b\":[2]},{\"x\":317,\"y\":168,\"r\":0,\"b\":[3]},{\"x\":417,\"y\":168,\"r\":0,\"b\":[1,3,4]},"
			+ "{\"x\":517,\"y\":168,\"r\":0,\"b\":[2,4,5]},{\"x\":617,\"y\":168,\"r\":0,\"b\":[5]},{\"x\":267,\"y\":214,\"r\":0,\"b\":[6]},{\"x\":367,\"y\":214,\"r\":0,\"b\":[3,6,7]},"
			+ "{\"x\":467,\"y\":214,\"r\":0,\"b\":[4,7,8]},{\"x\":567,\"y\":214,\"r\":0,\"b\":[5,8,9]},{\"x\":667,\"y\":214,\"r\":0,\"b\":[9]},{\"x\":217,\"y\":260,\"r\":0,\"b\":[10]},"
			+ "{\"x\":317,\"y\":260,\"r\":0,\"b\":[6,10,11]},{\"x\":417,\"y\":260,\"r\":0,\"b\":[7,11,12]},{\"x\":517,\"y\":260,\"r\":0,\"b\":[8,12,13]},{\"x\":617,\"y\":260,\"r\":0,\"b\":[9,13,14]},"
			+ "{\"x\":717,\"y\":260,\"r\":0,\"b\":[14]},{\"x\":167,\"y\":306,\"r\":0,\"b\":[15]},{\"x\":267,\"y\":306,\"r\":0,\"b\":[10,15,16]},{\"x\":367,\"y\":306,\"r\":0,\"b\":[11,16,17]},"
			+ "{\"x\":467,\"y\":306,\"r\":0,\"b\":[12,17,18]},{\"x\":567,\"y\":306,\"r\":0,\"b\":[13,18,19]},{\"x\":667,\"y\":306,\"r\":0,\"b\":[14,19,20]},{\"x\":767,\"y\":306,\"r\":0,\"b\":[20]}"
			+ "]}",
		// three peaks: three top cards, two under each, a row of nine and a base of ten
		"{\"crd\":["
			+ "{\"x\":191,\"y\":60,\"r\":0,\"b\":[]},{\"x\":467,\"y\":60,\"r\":0,\"b\":[]},{\"x\":743,\"y\":60,\"r\":0,\"b\":[]},{\"x\":145,\"y\":130,\"r\":0,\"b\":[0]},"
			+ "{\"x\":237,\"y\":130,\"r\":0,\"b\":[0]},{\"x\":421,\"y\":130,\"r\":0,\"b\":[1]},{\"x\":513,\"y\":130,\"r\":0,\"b\":[1]},{\"x\":697,\"y\":130,\"r\":0,\"b\":[2]},"
			+ "{\"x\":789,\"y\":130,\"r\":0,\"b\":[2]},{\"x\":99,\"y\":200,\"r\":0,\"b\":[3]},{\"x\":191,\"y\":200,\"r\":0,\"b\":[3,4]},{\"x\":283,\"y\":200,\"r\":0,\"b\":[4]},"
			+ "{\"x\":375,\"y\":200,\"r\":0,\"b\":[5]},{\"x\":467,\"y\":200,\"r\":0,\"b\":[5,6]},{\"x\":559,\"y\":200,\"r\":0,\"b\":[6]},{\"x\":651,\"y\":200,\"r\":0,\"b\":[7]},"
			+ "{\"x\":743,\"y\":200,\"r\":0,\"b\":[7,8]},{\"x\":835,\"y\":200,\"r\":0,\"b\":[8]},{\"x\":53,\"y\":270,\"r\":0,\"b\":[9]},{\"x\":145,\"y\":270,\"r\":0,\"b\":[9,10]},"
			+ "{\"x\":237,\"y\":270,\"r\":0,\"b\":[10,11]},{\"x\":329,\"y\":270,\"r\":0,\"b\":[11,12]},{\"x\":421,\"y\":270,\"r\":0,\"b\":[12,13]},{\"x\":513,\"y\":270,\"r\":0,\"b\":[13,14]},"
			+ "{\"x\":605,\"y\":270,\"r\":0,\"b\":[14,15]},{\"x\":697,\"y\":270,\"r\":0,\"b\":[15,16]},{\"x\":789,\"y\":270,\"r\":0,\"b\":[16,17]},{\"x\":881,\"y\":270,\"r\":0,\"b\":[17]}"
			+ "]}",
		// wall: four rows of seven, every other row shifted half a card right
		"{\"crd\":["
			+ "{\"x\":167,\"y\":60,\"r\":0,\"b\":[]},{\"x\":267,\"y\":60,\"r\":0,\"b\":[]},{\"x\":367,\"y\":60,\"r\":0,\"b\":[]},{\"x\":467,\"y\":60,\"r\":0,\"b\":[]},"
			+ "{\"x\":567,\"y\":60,\"r\":0,\"b\":[]},{\"x\":667,\"y\":60,\"r\":0,\"b\":[]},{\"x\":767,\"y\":60,\"r\":0,\"b\":[]},{\"x\":217,\"y\":140,\"r\":0,\"b\":[0,1]},"
			+ "{\"x\":317,\"y\":140,\"r\":0,\"b\":[1,2]},{\"x\":417,\"y\":140,\"r\":0,\"b\":[2,3]},{\"x\":517,\"y\":140,\"r\":0,\"b\":[3,4]},{\"x\":617,\"y\":140,\"r\":0,\"b\":[4,5]},"
			+ "{\"x\":717,\"y\":140,\"r\":0,\"b\":[5,6]},{\"x\":817,\"y\":140,\"r\":0,\"b\":[6]},{\"x\":167,\"y\":220,\"r\":0,\"b\":[7]},{\"x\":267,\"y\":220,\"r\":0,\"b\":[7,8]},"
			+ "{\"x\":367,\"y\":220,\"r\":0,\"b\":[8,9]},{\"x\":467,\"y\":220,\"r\":0,\"b\":[9,10]},{\"x\":567,\"y\":220,\"r\":0,\"b\":[10,11]},{\"x\":667,\"y\":220,\"r\":0,\"b\":[11,12]},"
			+ "{\"x\":767,\"y\":220,\"r\":0,\"b\":[12,13]},{\"x\":217,\"y\":300,\"r\":0,\"b\":[14,15]},{\"x\":317,\"y\":300,\"r\":0,\"b\":[15,16]},{\"x\":417,\"y\":300,\"r\":0,\"b\":[16,17]},"
			+ "{\"x\":517,\"y\":300,\"r\":0,\"b\":[17,18]},{\"x\":617,\"y\":300,\"r\":0,\"b\":[18,19]},{\"x\":717,\"y\":300,\"r\":0,\"b\":[19,20]},{\"x\":817,\"y\":300,\"r\":0,\"b\":[20]}"
			+ "]}"
	};
	
	
	/**
	 * One entry per level, level N at index N-1: lay is the index into LAYOUTS, cps the redeals of
	 * the reserve, jkr the jokers shuffled into the deck, and sco the thresholds "min.max" in tens
	 * of points ("8.20": one star from 80, three from 200). Thresholds rise with the level; redeals
	 * and jokers fall.
	 */
	public static final java.lang.String LEVELS =
		"["
		+ "{\"lay\":0,\"cps\":2,\"jkr\":2,\"sco\":\"8.20\"},"	// episode 1, levels 1 to 20
		+ "{\"lay\":1,\"cps\":2,\"jkr\":2,\"sco\":\"8.21\"},"
		+ "{\"lay\":2,\"cps\":2,\"jkr\":2,\"sco\":\"9.21\"},"
		+ "{\"lay\":0,\"cps\":2,\"jkr\":2,\"sco\":\"9.22\"},"
		+ "{\"lay\":1,\"cps\":2,\"jkr\":2,\"sco\":\"9.23\"},"
		+ "{\"lay\":2,\"cps\":2,\"jkr\":2,\"sco\":\"10.23\"},"
		+ "{\"lay\":0,\"cps\":2,\"jkr\":2,\"sco\":\"10.24\"},"
		+ "{\"lay\":1,\"cps\":2,\"jkr\":2,\"sco\":\"10.24\"},"
		+ "{\"lay\":2,\"cps\":2,\"jkr\":2,\"sco\":\"10.25\"},"
		+ "{\"lay\":0,\"cps\":2,\"jkr\":2,\"sco\":\"11.26\"},"
		+ "{\"lay\":1,\"cps\":1,\"jkr\":1,\"sco\":\"11.26\"},"
		+ "{\"lay\":2,\"cps\":1,\"jkr\":1,\"sco\":\"11.27\"},"
		+ "{\"lay\":0,\"cps\":1,\"jkr\":1,\"sco\":\"12.28\"},"
		+ "{\"lay\":1,\"cps\":1,\"jkr\":1,\"sco\":\"12.28\"},"
		+ "{\"lay\":2,\"cps\":1,\"jkr\":1,\"sco\":\"12.29\"},"
		+ "{\"lay\":0,\"cps\":1,\"jkr\":1,\"sco\":\"13.30\"},"
		+ "{\"lay\":1,\"cps\":1,\"jkr\":1,\"sco\":\"13.30\"},"
		+ "{\"lay\":2,\"cps\":1,\"jkr\":1,\"sco\":\"13.31\"},"
		+ "{\"lay\":0,\"cps\":1,\"jkr\":1,\"sco\":\"14.32\"},"
		+ "{\"lay\":1,\"cps\":1,\"jkr\":1,\"sco\":\"14.32\"},"
		+ "{\"lay\":2,\"cps\":1,\"jkr\":1,\"sco\":\"14.33\"},"	// episode 2, levels 21 to 40
		+ "{\"lay\":0,\"cps\":1,\"jkr\":1,\"sco\":\"14.33\"},"
		+ "{\"lay\":1,\"cps\":1,\"jkr\":1,\"sco\":\"15.34\"},"
		+ "{\"lay\":2,\"cps\":1,\"jkr\":1,\"sco\":\"15.35\"},"
		+ "{\"lay\":0,\"cps\":1,\"jkr\":1,\"sco\":\"15.35\"},"
		+ "{\"lay\":1,\"cps\":1,\"jkr\":1,\"sco\":\"16.36\"},"
		+ "{\"lay\":2,\"cps\":1,\"jkr\":1,\"sco\":\"16.37\"},"
		+ "{\"lay\":0,\"cps\":1,\"jkr\":1,\"sco\":\"16.37\"},"
		+ "{\"lay\":1,\"cps\":1,\"jkr\":1,\"sco\":\"17.38\"},"
		+ "{\"lay\":2,\"cps\":1,\"jkr\":1,\"sco\":\"17.39\"},"
		+ "{\"lay\":0,\"cps\":1,\"jkr\":0,\"sco\":\"17.39\"},"
		+ "{\"lay\":1,\"cps\":1,\"jkr\":0,\"sco\":\"18.40\"},"
		+ "{\"lay\":2,\"cps\":1,\"jkr\":0,\"sco\":\"18.41\"},"
		+ "{\"lay\":0,\"cps\":1,\"jkr\":0,\"sco\":\"18.41\"},"
		+ "{\"lay\":1,\"cps\":1,\"jkr\":0,\"sco\":\"18.42\"},"
		+ "{\"lay\":2,\"cps\":1,\"jkr\":0,\"sco\":\"19.42\"},"
		+ "{\"lay\":0,\"cps\":1,\"jkr\":0,\"sco\":\"19.43\"},"
		+ "{\"lay\":1,\"cps\":1,\"jkr\":0,\"sco\":\"19.44\"},"
		+ "{\"lay\":2,\"cps\":1,\"jkr\":0,\"sco\":\"20.44\"},"
		+ "{\"lay\":0,\"cps\":1,\"jkr\":0,\"sco\":\"20.45\"}"
		+ "]";
	
	
	/**
	 * Parsed LEVELS, one object per level.
	 */
	public haxe.root.Array<java.lang.Object> listLevels;
	
	/**
	 * One "min.max" string per level; its length is the number of levels.
	 */
	public haxe.root.Array<java.lang.String> listLevelInfo;
	
	
	/**
	 * Layout of level lvl (1-based) as a freshly parsed object {cps, jkr, crd}, so a caller may
	 * change it freely.
	 */
	public   java.lang.Object get_levelExtInfo(int lvl)
	{
		java.lang.Object level = this.listLevels.__get(( lvl - 1 ));
		java.lang.Object info = new haxe.format.JsonParser(ru.dalrenix.egypt.data.Levels.LAYOUTS[haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(level, "lay", true))]).parseRec();
		haxe.lang.Runtime.setField(info, "cps", haxe.lang.Runtime.getField(level, "cps", true));
		haxe.lang.Runtime.setField(info, "jkr", haxe.lang.Runtime.getField(level, "jkr", true));
		return info;
	}
	
	
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "listLevelInfo":
			{
				this.listLevelInfo = ((haxe.root.Array<java.lang.String>) (value) );
				return value;
			}
			
			
			case "listLevels":
			{
				this.listLevels = ((haxe.root.Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
	}
	
	
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "listLevelInfo":
			{
				return this.listLevelInfo;
			}
			
			
			case "listLevels":
			{
				return this.listLevels;
			}
			
			
			case "get_levelExtInfo":
			{
				return new haxe.lang.Closure(this, "get_levelExtInfo");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
	}
	
	
	@Override public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "get_levelExtInfo":
			{
				return this.get_levelExtInfo(haxe.lang.Runtime.toInt(dynargs.__get(0)));
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
	}
	
	
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("listLevelInfo");
		baseArr.push("listLevels");
		super.__hx_getFields(baseArr);
	}
	
	
}
