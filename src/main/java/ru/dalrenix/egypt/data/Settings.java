/*
 * Holds a fixed set of game settings: achievement tiers, coin and shop price tables, item prices,
 * bonus amounts and other integer values. It exposes them both as plain public fields and through
 * the Haxe runtime's name-based access hooks. The no-argument constructor hands off to a static
 * initializer that fills every field, while the EmptyObject constructor skips it. The four
 * overridden accessors switch on the field name, read or write the matching field, and pass
 * unknown names up to HxObject. Lists and records are built as Haxe Array and DynamicObject
 * values, so their entries carry named keys instead of typed fields.
 */
package ru.dalrenix.egypt.data;

/**
 * Extending HxObject lets the runtime reach these fields by name through the overridden hooks
 * below, while Java code can still use the public fields directly.
 */
public class Settings extends haxe.lang.HxObject
{
	/**
	 * Leaves every field at its Java default (0 for the ints, null for the arrays and records)
	 * because the static initializer is not called, so anything read before fields are set sees
	 * those defaults.
	 */
	public Settings(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * Delegates all setup to the static initializer, so the same values can also be applied to an
	 * instance that already exists.
	 */
	public Settings()
	{
		ru.dalrenix.egypt.data.Settings.__hx_ctor_ru_dalrenix_egypt_data_Settings(this);
	}
	
	
	/**
	 * Assigns all nineteen fields on the given instance, each time with freshly built arrays and
	 * records, so calling it again replaces any values changed earlier. Passing null fails with a
	 * NullPointerException on the first assignment.
	 */
	public static   void __hx_ctor_ru_dalrenix_egypt_data_Settings(ru.dalrenix.egypt.data.Settings settings)
	{
		// Nineteen achievement records, each with string keys name and target and numeric keys
		// reward and task. DynamicObject takes the string-valued keys and values first, then the
		// double-valued keys and values, paired by position. Records that share a target are
		// listed with task rising, e.g. the lvl group runs 3, 10, 20, 100, 200, and the skipper
		// record pairs task 100 with reward 50.
		settings.listAchievs = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"boy", "lvl"}, new java.lang.String[]{"reward", "task"}, new double[]{5.0, 3.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"sailor", "lvl"}, new java.lang.String[]{"reward", "task"}, new double[]{10.0, 10.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"bosun", "lvl"}, new java.lang.String[]{"reward", "task"}, new double[]{20.0, 20.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"skipper", "lvl"}, new java.lang.String[]{"reward", "task"}, new double[]{50.0, 100.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"shipmaster", "lvl"}, new java.lang.String[]{"reward", "task"}, new double[]{100.0, 200.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"admiral", "gms"}, new java.lang.String[]{"reward", "task"}, new double[]{300.0, 1000.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"step", "bstr"}, new java.lang.String[]{"reward", "task"}, new double[]{10.0, 1.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"newbie", "bstr"}, new java.lang.String[]{"reward", "task"}, new double[]{20.0, 10.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"expert", "bstr"}, new java.lang.String[]{"reward", "task"}, new double[]{50.0, 25.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"master", "bstr"}, new java.lang.String[]{"reward", "task"}, new double[]{100.0, 50.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"shopkeeper", "buy"}, new java.lang.String[]{"reward", "task"}, new double[]{30.0, 1.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"merchant3", "buy"}, new java.lang.String[]{"reward", "task"}, new double[]{50.0, 5.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"merchant2", "buy"}, new java.lang.String[]{"reward", "task"}, new double[]{100.0, 10.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"merchant1", "buy"}, new java.lang.String[]{"reward", "task"}, new double[]{500.0, 25.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"disciple", "lvl&strs"}, new java.lang.String[]{"reward", "task"}, new double[]{10.0, 3.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"guru", "lvl&strs"}, new java.lang.String[]{"reward", "task"}, new double[]{30.0, 10.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"astronomer", "lvl&strs"}, new java.lang.String[]{"reward", "task"}, new double[]{50.0, 50.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"astrologer", "lvl&strs"}, new java.lang.String[]{"reward", "task"}, new double[]{100.0, 200.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"name", "target"}, new java.lang.Object[]{"stars", "strs"}, new java.lang.String[]{"reward", "task"}, new double[]{20.0, 100.0})});
		// Five coin packages with only numeric keys (bonus, coins, money and sms), and sms is 0 in
		// each. For example, the second package gives coins 350 plus bonus 50 for money 50. The
		// last entry (money 49) comes after the one with money 240, so the list is not ordered by
		// money.
		settings.price_coins = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{new haxe.lang.DynamicObject(new java.lang.String[]{}, new java.lang.Object[]{}, new java.lang.String[]{"bonus", "coins", "money", "sms"}, new double[]{0.0, 125.0, 20.0, 0.0}), new haxe.lang.DynamicObject(new java.lang.String[]{}, new java.lang.Object[]{}, new java.lang.String[]{"bonus", "coins", "money", "sms"}, new double[]{50.0, 350.0, 50.0, 0.0}), new haxe.lang.DynamicObject(new java.lang.String[]{}, new java.lang.Object[]{}, new java.lang.String[]{"bonus", "coins", "money", "sms"}, new double[]{125.0, 725.0, 100.0, 0.0}), new haxe.lang.DynamicObject(new java.lang.String[]{}, new java.lang.Object[]{}, new java.lang.String[]{"bonus", "coins", "money", "sms"}, new double[]{200.0, 1700.0, 240.0, 0.0}), new haxe.lang.DynamicObject(new java.lang.String[]{}, new java.lang.Object[]{}, new java.lang.String[]{"bonus", "coins", "money", "sms"}, new double[]{72.0, 500.0, 49.0, 0.0})});
		// Four shop bundles, each naming two item keys and giving amount and cost; the first
		// offers amount 5 of bfMix and btJoker for cost 750. Every item key used here also appears
		// in price_items.
		settings.price_shop = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{new haxe.lang.DynamicObject(new java.lang.String[]{"items"}, new java.lang.Object[]{new haxe.root.Array<java.lang.String>(new java.lang.String[]{"bfMix", "btJoker"})}, new java.lang.String[]{"amount", "cost"}, new double[]{5.0, 750.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"items"}, new java.lang.Object[]{new haxe.root.Array<java.lang.String>(new java.lang.String[]{"btNum", "bfMix"})}, new java.lang.String[]{"amount", "cost"}, new double[]{7.0, 700.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"items"}, new java.lang.Object[]{new haxe.root.Array<java.lang.String>(new java.lang.String[]{"bfJoker", "btExtra"})}, new java.lang.String[]{"amount", "cost"}, new double[]{6.0, 750.0}), new haxe.lang.DynamicObject(new java.lang.String[]{"items"}, new java.lang.Object[]{new haxe.root.Array<java.lang.String>(new java.lang.String[]{"btExtra", "bfUndo"})}, new java.lang.String[]{"amount", "cost"}, new double[]{5.0, 550.0})});
		// Single-item prices keyed by item name. Besides the six items that appear in bundles, it
		// prices btCoup at 249 and lives at 100.
		settings.price_items = new haxe.lang.DynamicObject(new java.lang.String[]{}, new java.lang.Object[]{}, new java.lang.String[]{"bfJoker", "bfMix", "bfUndo", "btCoup", "btExtra", "btJoker", "btNum", "lives"}, new double[]{85.0, 55.0, 65.0, 249.0, 55.0, 110.0, 65.0, 100.0});
		// Two numeric keys, bonus and multiplicity, both set to 100.
		settings.invitation = new haxe.lang.DynamicObject(new java.lang.String[]{}, new java.lang.Object[]{}, new java.lang.String[]{"bonus", "multiplicity"}, new double[]{100.0, 100.0});
		// One boolean key, enable, set to true, plus four numeric keys: amount 5, counted_num 5,
		// lifetime 3 and responded_amount 5.
		settings.request = new haxe.lang.DynamicObject(new java.lang.String[]{"enable"}, new java.lang.Object[]{true}, new java.lang.String[]{"amount", "counted_num", "lifetime", "responded_amount"}, new double[]{5.0, 5.0, 3.0, 5.0});
		settings.bonus_chest = 25;
		settings.task_bonus = 100;
		// Five boxed Integers (1, 3, 5, 7, 9) held as Object elements, so a reader gets Integer
		// values, not doubles.
		settings.daily_bonus = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{java.lang.Integer.valueOf(1), java.lang.Integer.valueOf(3), java.lang.Integer.valueOf(5), java.lang.Integer.valueOf(7), java.lang.Integer.valueOf(9)});
		settings.pul = 3540;
		settings.d_r_l_a_r = 900;
		settings.invitation_bonus = 50;
		settings.register_bonus = 150;
		settings.display_time_tips = 5000;
		settings.delay_display_tips = 50;
		// Three boxed Integers in falling order: 200, 100, 50.
		settings.tournament_winner_bonus = new haxe.root.Array<java.lang.Object>(new java.lang.Object[]{java.lang.Integer.valueOf(200), java.lang.Integer.valueOf(100), java.lang.Integer.valueOf(50)});
		settings.has_sale_coins = (int) 1462136400;
		settings.cost_tournament = 1;
		settings.cost_wheel_fortune = 80;
	}
	
	
	public int invitation_bonus;
	
	public int register_bonus;
	
	public int pul;
	
	public haxe.root.Array<java.lang.Object> listAchievs;
	
	public haxe.root.Array<java.lang.Object> price_coins;
	
	public haxe.root.Array<java.lang.Object> price_shop;
	
	public java.lang.Object price_items;
	
	public java.lang.Object invitation;
	
	public java.lang.Object request;
	
	public int bonus_chest;
	
	public int task_bonus;
	
	public haxe.root.Array<java.lang.Object> daily_bonus;
	
	public int display_time_tips;
	
	public int delay_display_tips;
	
	public int cost_tournament;
	
	public int cost_wheel_fortune;
	
	public int has_sale_coins;
	
	public int d_r_l_a_r;
	
	public haxe.root.Array<java.lang.Object> tournament_winner_bonus;
	
	
	/**
	 * Numeric setter for writes by name. Int fields take the value cast to int, which truncates
	 * toward zero: setting pul to 3600.7 stores 3600 but returns 3600.7, the value given, not the
	 * one stored. A value beyond int range clamps to Integer.MAX_VALUE or MIN_VALUE, and NaN
	 * becomes 0. Names not listed, including the five array fields, go to HxObject.
	 */
	@Override public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "bonus_chest":
			{
				this.bonus_chest = ((int) (value));
				return value;
			}
			
			
			case "d_r_l_a_r":
			{
				this.d_r_l_a_r = ((int) (value));
				return value;
			}
			
			
			case "display_time_tips":
			{
				this.display_time_tips = ((int) (value));
				return value;
			}
			
			
			case "invitation_bonus":
			{
				this.invitation_bonus = ((int) (value));
				return value;
			}
			
			
			case "cost_wheel_fortune":
			{
				this.cost_wheel_fortune = ((int) (value));
				return value;
			}
			
			
			case "register_bonus":
			{
				this.register_bonus = ((int) (value));
				return value;
			}
			
			
			case "pul":
			{
				this.pul = ((int) (value));
				return value;
			}
			
			
			case "has_sale_coins":
			{
				this.has_sale_coins = ((int) (value));
				return value;
			}
			
			
			// The double is boxed into a Double and replaces whatever record this field held, and
			// the same holds for invitation and price_items below.
			case "request":
			{
				this.request = ((java.lang.Object) (value));
				return value;
			}
			
			
			case "invitation":
			{
				this.invitation = ((java.lang.Object) (value));
				return value;
			}
			
			
			case "task_bonus":
			{
				this.task_bonus = ((int) (value));
				return value;
			}
			
			
			case "cost_tournament":
			{
				this.cost_tournament = ((int) (value));
				return value;
			}
			
			
			case "price_items":
			{
				this.price_items = ((java.lang.Object) (value));
				return value;
			}
			
			
			case "delay_display_tips":
			{
				this.delay_display_tips = ((int) (value));
				return value;
			}
			
			
			// Names not matched here are left to the superclass, and its handling decides what
			// happens to the write.
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Object setter for writes by name. Int fields go through Runtime.toInt. Array fields take a
	 * cast, so a value that is not a haxe Array throws ClassCastException, while null is stored as
	 * is. Like the numeric setter, it returns the argument it was given.
	 */
	@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "bonus_chest":
			{
				this.bonus_chest = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			// Only the reference is stored, so the caller's array becomes this field and later
			// changes made through either reference are shared.
			case "price_shop":
			{
				this.price_shop = ((haxe.root.Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			case "d_r_l_a_r":
			{
				this.d_r_l_a_r = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "display_time_tips":
			{
				this.display_time_tips = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "listAchievs":
			{
				this.listAchievs = ((haxe.root.Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			case "invitation_bonus":
			{
				this.invitation_bonus = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "cost_wheel_fortune":
			{
				this.cost_wheel_fortune = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "register_bonus":
			{
				this.register_bonus = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "pul":
			{
				this.pul = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "daily_bonus":
			{
				this.daily_bonus = ((haxe.root.Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			case "tournament_winner_bonus":
			{
				this.tournament_winner_bonus = ((haxe.root.Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			case "has_sale_coins":
			{
				this.has_sale_coins = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "request":
			{
				this.request = ((java.lang.Object) (value) );
				return value;
			}
			
			
			case "invitation":
			{
				this.invitation = ((java.lang.Object) (value) );
				return value;
			}
			
			
			case "task_bonus":
			{
				this.task_bonus = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "cost_tournament":
			{
				this.cost_tournament = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "price_coins":
			{
				this.price_coins = ((haxe.root.Array<java.lang.Object>) (value) );
				return value;
			}
			
			
			case "price_items":
			{
				this.price_items = ((java.lang.Object) (value) );
				return value;
			}
			
			
			case "delay_display_tips":
			{
				this.delay_display_tips = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Object getter for reads by name. Int fields come back autoboxed as Integer, and the others
	 * are returned as stored. throwErrors, isCheck and handleProperties only reach the superclass
	 * call for names not listed.
	 */
	@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "bonus_chest":
			{
				return this.bonus_chest;
			}
			
			
			case "price_shop":
			{
				return this.price_shop;
			}
			
			
			case "d_r_l_a_r":
			{
				return this.d_r_l_a_r;
			}
			
			
			case "display_time_tips":
			{
				return this.display_time_tips;
			}
			
			
			case "listAchievs":
			{
				return this.listAchievs;
			}
			
			
			case "invitation_bonus":
			{
				return this.invitation_bonus;
			}
			
			
			case "cost_wheel_fortune":
			{
				return this.cost_wheel_fortune;
			}
			
			
			case "register_bonus":
			{
				return this.register_bonus;
			}
			
			
			case "pul":
			{
				return this.pul;
			}
			
			
			case "daily_bonus":
			{
				return this.daily_bonus;
			}
			
			
			case "tournament_winner_bonus":
			{
				return this.tournament_winner_bonus;
			}
			
			
			case "has_sale_coins":
			{
				return this.has_sale_coins;
			}
			
			
			case "request":
			{
				return this.request;
			}
			
			
			case "invitation":
			{
				return this.invitation;
			}
			
			
			case "task_bonus":
			{
				return this.task_bonus;
			}
			
			
			case "cost_tournament":
			{
				return this.cost_tournament;
			}
			
			
			case "price_coins":
			{
				return this.price_coins;
			}
			
			
			case "price_items":
			{
				return this.price_items;
			}
			
			
			case "delay_display_tips":
			{
				return this.delay_display_tips;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	@Override public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "bonus_chest":
			{
				return this.bonus_chest;
			}
			
			
			case "d_r_l_a_r":
			{
				return this.d_r_l_a_r;
			}
			
			
			case "display_time_tips":
			{
				return this.display_time_tips;
			}
			
			
			case "invitation_bonus":
			{
				return this.invitation_bonus;
			}
			
			
			case "cost_wheel_fortune":
			{
				return this.cost_wheel_fortune;
			}
			
			
			case "register_bonus":
			{
				return this.register_bonus;
			}
			
			
			case "pul":
			{
				return this.pul;
			}
			
			
			case "has_sale_coins":
			{
				return this.has_sale_coins;
			}
			
			
			case "request":
			{
				return haxe.lang.Runtime.toDouble(this.request);
			}
			
			
			case "invitation":
			{
				return haxe.lang.Runtime.toDouble(this.invitation);
			}
			
			
			case "task_bonus":
			{
				return this.task_bonus;
			}
			
			
			case "cost_tournament":
			{
				return this.cost_tournament;
			}
			
			
			case "price_items":
			{
				return haxe.lang.Runtime.toDouble(this.price_items);
			}
			
			
			case "delay_display_tips":
			{
				return this.delay_display_tips;
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
	}
	
	
	/**
	 * Appends all nineteen field names in the same order the initializer assigns them. A field
	 * added to the class needs its name here and a case in each accessor that applies, or
	 * name-based access will not see it.
	 */
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("listAchievs");
		baseArr.push("price_coins");
		baseArr.push("price_shop");
		baseArr.push("price_items");
		baseArr.push("invitation");
		baseArr.push("request");
		baseArr.push("bonus_chest");
		baseArr.push("task_bonus");
		baseArr.push("daily_bonus");
		baseArr.push("pul");
		baseArr.push("d_r_l_a_r");
		baseArr.push("invitation_bonus");
		baseArr.push("register_bonus");
		baseArr.push("display_time_tips");
		baseArr.push("delay_display_tips");
		baseArr.push("tournament_winner_bonus");
		baseArr.push("has_sale_coins");
		baseArr.push("cost_tournament");
		baseArr.push("cost_wheel_fortune");
		// Runs after the pushes above, so this class's names come before any the superclass
		// appends to baseArr.
		super.__hx_getFields(baseArr);
	}
	
	
}
