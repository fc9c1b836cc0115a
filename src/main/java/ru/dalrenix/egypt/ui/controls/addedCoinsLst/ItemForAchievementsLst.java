/*
 * Shows one achievement of the current user's profile as a list row. The constructor builds the
 * background and the empty text and status parts. setData(idx) reads entry idx from the profile's
 * achievements, fills the texts and works out a completion percent from the entry's target kind.
 * It then picks the status icon from that percent and bit idx of the profile status. Clicking the
 * coin icon runs _click, which credits the reward, sets that bit and saves the profile and DB.
 * _click relies on mIdx and mRwrd, so setData must run first. The __hx_* overrides expose the
 * fields and methods by name.
 */
package ru.dalrenix.egypt.ui.controls.addedCoinsLst;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Std;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.util.string.Printf;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.basis.java.util.JavaStringExt;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.structures.Profile;
import ru.dalrenix.egypt.util.PrefsExt;

@SuppressWarnings("unchecked")
public class ItemForAchievementsLst extends JavaSpriteExt
{
	/**
	 * Index into the profile's achievement list, and also the bit position in the profile status
	 * that marks the reward as collected.
	 */
	public int mIdx;
	/**
	 * Reward multiplied by Constants.getCoeff(), which _click divides back out. For example, a
	 * reward of 50 with a coefficient of 2 is stored as 100 and credited as 50.
	 */
	public int mRwrd;
	
	public JavaAssetLoader mResources;
	
	public JavaTextExt   mTitle;
	public JavaTextExt   mMessage;
	public JavaTextExt   mReward;
	public JavaTextExt   mProgress;
	public JavaSpriteExt mStatus;
	

	public ItemForAchievementsLst( EmptyObject empty )
	{
		super(EmptyObject.EMPTY);
	}


	public ItemForAchievementsLst(JavaAssetLoader res)
	{
		super();
		
		this.mResources = res;
		
		this.setTexture(this.mResources.getTextureRegionFromAtlas("dialogs/achiev-bkg"));
		
		JavaSpriteExt pro = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/achiev-pro"));
		pro.setPosition(6, 6);
		this.addChild(pro);
		
		this.mTitle = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0x7C3E0FFF, "center", null, null));
		this.mTitle.setAnchor(1, 1);
		this.mTitle.setPosition(210, 18, 1);
		this.addChild(this.mTitle);
		
		// Left-aligned text starting at x 60. The reward text below is right-aligned ending at x
		// 365, and both share the same y of 45.
		this.mMessage = new JavaTextExt("", Constants.gFont(Constants.FONT_SMALL, 0x7C3E0FFF, "left", true, 310));
		this.mMessage.setPosition(60, 45, 8);
		this.mMessage.setAnchor(8, 1);
		this.addChild(this.mMessage);
		
		this.mReward = new JavaTextExt("", Constants.gFont(Constants.FONT_SMALL, 0x7C3E0FFF, "right", true, 310));
		this.mReward.setAnchor(16, 1);
		this.mReward.setPosition(365, 45, 16);
		this.addChild(this.mReward);
		
		// Shows "0" until setData writes the real percent.
		this.mProgress = new JavaTextExt("0", Constants.gFont(Constants.FONT_MEDIUM, 0xFF, "center", null, null));
		this.mProgress.setAnchor(1, 1);
		this.mProgress.setPosition(30, 32, 1);
		this.addChild(this.mProgress);
		
		// No texture is set until setData chooses one, so an incomplete achievement shows no
		// status icon.
		this.mStatus = new JavaSpriteExt();
		this.mStatus.setAnchor(1, 1);
		this.mStatus.setPosition(48, 40, 1);
		this.addChild(this.mStatus);
	}


	/**
	 * Returns 1 when the achievement is complete, whether or not its reward was collected, and 0
	 * otherwise.
	 */
	public int setData(int idx)
	{
		this.mIdx = idx;
		
		Profile profile = PrefsExt.gInst().getUser();
		// The entry is a dynamic object read by field name: name, reward, task and target.
		Object item     = profile.getListAchievs().__get(this.mIdx);
		
		int c;
		this.mTitle.setText(LocaleData.getLoc("achiev_dlg.item_name." + Std.string(Runtime.getField(item, "name", false))));
		
		// The text shows the raw reward c, and only the stored mRwrd is scaled by the coefficient.
		this.mRwrd = c = Runtime.toInt(Runtime.getField(item, "reward", false));
		this.mReward.setText(LocaleData.getLoc("achiev_dlg.item_name.rwrd") + c);
		this.mRwrd *= Constants.getCoeff();
		
		// completion in percent
		int progress = 100;
		// Progress starts at 100 and is lowered only when task exceeds the counted amount, so any
		// count at or above the task reads as 100.
		int task = Runtime.toInt(Runtime.getField(item, "task", false));
		String target = Runtime.toString(Runtime.getField(item, "target", false));
		
		// Each branch picks the unit word for task from a comma-separated localized list. It
		// formats the message with an object holding that word as name and task as value, then
		// counts toward the task.
		if (Runtime.valEq(target, "lvl")) 
		{
			String units = JavaStringExt.stringNumberUnits(task, StringExt.split(LocaleData.getLoc("general.list_names_lvls"), ","));
			
			this.mMessage.setText(Printf.format(LocaleData.getLoc("achiev_dlg.item_name.msg_0"), new Array<>(new Object[]{new DynamicObject(new String[]{"name"}, new Object[]{units}, new String[]{"value"}, new double[]{task})})));
			
			// Levels reached count as getLevel() - 1. With task 10 and level 4, count is 3 and
			// progress is round(300 / 10) = 30.
			int count = profile.getLevel() - 1;
			if (task > count) 
			{
				// The division is done in double before rounding. For example, count 2 and task 3
				// give 66.67, which becomes 67.
				progress = (int) Math.round((double) (count * 100) / (double) task);
			}
		}
		else if (Runtime.valEq(target, "gms")) 
		{
			String units = JavaStringExt.stringNumberUnits(task, StringExt.split(LocaleData.getLoc("general.list_names_gms"), ","));
			
			this.mMessage.setText(Printf.format(LocaleData.getLoc("achiev_dlg.item_name.msg_1"), new Array<>(new Object[]{new DynamicObject(new String[]{"name"}, new Object[]{units}, new String[]{"value"}, new double[]{task})})));
			
			int count = profile.getGames();
			if (task > count) 
			{
				progress = (int) Math.round((double) (count * 100) / (double) task);
			}
		}
		else if (Runtime.valEq(target, "bstr")) 
		{
			String units = JavaStringExt.stringNumberUnits(task, StringExt.split(LocaleData.getLoc("general.list_names_bstr"), ","));
			
			this.mMessage.setText(Printf.format(LocaleData.getLoc("achiev_dlg.item_name.msg_2"), new Array<>(new Object[]{new DynamicObject(new String[]{"name"}, new Object[]{units}, new String[]{"value"}, new double[]{task})})));
			
			int count = profile.getUseBusters();
			if (task > count) 
			{
				progress = (int) Math.round((double) (count * 100) / (double) task);
			}
		}
		else if (Runtime.valEq(target, "buy")) 
		{
			String units = JavaStringExt.stringNumberUnits(task, StringExt.split(LocaleData.getLoc("general.list_names_buy"), ","));
			
			this.mMessage.setText(Printf.format(LocaleData.getLoc("achiev_dlg.item_name.msg_3"), new Array<>(new Object[]{new DynamicObject(new String[]{"name"}, new Object[]{units}, new String[]{"value"}, new double[]{task})})));
			
			int count = profile.getNumPurchases();
			if (task > count) 
			{
				progress = (int) Math.round((double) (count * 100) / (double) task);
			}
		}
		else if (Runtime.valEq(target, "lvl&strs")) 
		{
			String units = JavaStringExt.stringNumberUnits(task, StringExt.split(LocaleData.getLoc("general.list_names_lvls"), ","));
			
			this.mMessage.setText(Printf.format(LocaleData.getLoc("achiev_dlg.item_name.msg_4"), new Array<>(new Object[]{new DynamicObject(new String[]{"name"}, new Object[]{units}, new String[]{"value"}, new double[]{task})})));
			
			
			// count log entries whose second field equals 3
			int count = 0;
			// The log is split on commas into entries. Field 1 of each entry, after splitting on
			// ':', is parsed as an integer. For the log "x:3,y:2", this branch counts 1.
			Array<String> entries = StringExt.split(profile.getLog(), ",");
			
			for (int i = 0; i < entries.length; i++) 
			{
				String log = entries.__get(i);
				
				if (Runtime.toInt(Std.parseInt(StringExt.split(log, ":").__get(1))) == 3) 
				{
					count++;
				}
			}
			if (task > count) 
			{
				progress = (int) Math.round((double) (count * 100) / (double) task);
			}
		}
		else if (Runtime.valEq(target, "strs")) 
		{
			String units = JavaStringExt.stringNumberUnits(task, StringExt.split(LocaleData.getLoc("general.list_names_strs"), ","));
			
			this.mMessage.setText(Printf.format(LocaleData.getLoc("achiev_dlg.item_name.msg_5"), new Array<>(new Object[]{new DynamicObject(new String[]{"name"}, new Object[]{units}, new String[]{"value"}, new double[]{task})})));
			
			
			// sum of the second fields of all log entries
			int count = 0;
			// Same log parsing as above. For the log "x:3,y:2", the sum is 5.
			Array<String> entries = StringExt.split(profile.getLog(), ",");
			
			for (int i = 0; i < entries.length; i++) 
			{
				String log = entries.__get(i);
				
				count = Runtime.toInt(Runtime.plus(count, Std.parseInt(StringExt.split(log, ":").__get(1))));
			}
			if (task > count) 
			{
				progress = (int) Math.round((double) (count * 100) / (double) task);
			}
		}
		else 
		{
			// An unknown target gives 0. No status icon is set and the method returns 0.
			progress = 0;
		}
		
		
		this.mProgress.setText(progress + "");
		
		// bit mIdx of the status marks a collected reward
		int c1 = profile.getStatus();
		// For example, status 5 (binary 101) with mIdx 2 gives c2 = 1, so the checker is shown.
		int c2 = (c1 >> this.mIdx) & 1;
		// Complete but not collected: the coin icon becomes clickable and is bound to _click.
		if (progress == 100 && c2 == 0) 
		{
			this.mStatus.setTexture(this.mResources.getTextureRegionFromAtlas("dialogs/icon-coins"));
			this.mStatus.setAnchor(1, 1);
			this.mStatus.setPosition(48, 40, 1);
			this.mStatus.setInteractive(true);
			
			this.mStatus.on("click", new Closure(this, "_click"));
			
			return 1;
		}
		else if (progress == 100 && c2 == 1) 
		{
			// Complete and already collected: the checker is shown with no click handler attached.
			this.mStatus.setTexture(this.mResources.getTextureRegionFromAtlas("dialogs/checker"));
			this.mStatus.setAnchor(1, 1);
			this.mStatus.setPosition(48, 40, 1);
			
			return 1;
		}
		
		return 0;
	}


	/**
	 * Swaps the coin icon for the checker and disables the click before crediting. It credits
	 * mRwrd / getCoeff(), which is integer division and undoes the scaling done in setData.
	 */
	public void _click(InputEvent event)
	{
		this.mStatus.setInteractive(false);
		this.mStatus.off("click", new Closure(this, "_click"));
		
		this.mStatus.setTexture(this.mResources.getTextureRegionFromAtlas("dialogs/checker"));
		this.mStatus.setAnchor(1, 1);
		this.mStatus.setPosition(48, 40, 1);
		
		Profile profile = PrefsExt.gInst().getUser();
		
		// For example, 120 coins and mRwrd 100 with a coefficient of 2 give 170.
		int coins = profile.getCoins() + (this.mRwrd / Constants.getCoeff());
		
		DB.gInst().setAttribute("userInfo", "coins", coins);
		
		int status = profile.getStatus();
		// Sets bit mIdx. Status 1 with mIdx 2 becomes 5, so a later setData shows this entry as
		// collected.
		status = ( status | ( 1 << this.mIdx ) );
		
		profile.setCoins(coins);
		profile.setStatus(status);
		// The profile gets the new coins and status and is persisted to the prefs. The DB receives
		// coins before this and the status as a string after.
		PrefsExt.gInst().persist(profile);
		
		DB.gInst().setAttribute("achiev", "stts", status + "");
	}


	/**
	 * Numeric setter for the two int fields. The (int) cast truncates, so 2.9 becomes 2. Other
	 * names go to the base class.
	 */
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch(field.hashCode())
		{
			case 103224644:
			{
				if (field.equals("mRwrd"))
				{
					this.mRwrd = (int) value;
					return value;
				}
				break;
			}
			
			
			case 3320592:
			{
				if (field.equals("mIdx"))
				{
					this.mIdx = (int) value;
					return value;
				}
				break;
			}
			
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}


	/**
	 * Object setter covering all eight fields. A value of the wrong type fails the cast with
	 * ClassCastException, and unknown names go to the base class.
	 */
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch(field)
		{
			case "mIdx":
			{
				this.mIdx = Runtime.toInt(value);
				return value;
			}
			
			
			case "mResources":
			{
				this.mResources = ((JavaAssetLoader) (value) );
				return value;
			}
			
			
			case "mRwrd":
			{
				this.mRwrd = Runtime.toInt(value);
				return value;
			}
			
			
			case "mTitle":
			{
				this.mTitle = ((JavaTextExt) (value) );
				return value;
			}
			
			
			case "mProgress":
			{
				this.mProgress = ((JavaTextExt) (value) );
				return value;
			}
			
			
			case "mMessage":
			{
				this.mMessage = ((JavaTextExt) (value) );
				return value;
			}
			
			
			case "mReward":
			{
				this.mReward = ((JavaTextExt) (value) );
				return value;
			}
			
			
			case "mStatus":
			{
				this.mStatus = ((JavaSpriteExt) (value) );
				return value;
			}
			
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}


	/**
	 * Returns a bound Closure for setData and _click, and the current value for each field, with
	 * ints boxed. Unknown names go to the base class.
	 */
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch(field)
		{
			case "setData":
			{
				return new Closure(this, "setData");
			}
			
			
			case "mIdx":
			{
				return this.mIdx;
			}
			
			
			case "mResources":
			{
				return this.mResources;
			}
			
			
			case "mRwrd":
			{
				return this.mRwrd;
			}
			
			
			case "mTitle":
			{
				return this.mTitle;
			}
			
			
			case "mProgress":
			{
				return this.mProgress;
			}
			
			
			case "mMessage":
			{
				return this.mMessage;
			}
			
			
			case "_click":
			{
				return new Closure(this, "_click");
			}
			
			
			case "mReward":
			{
				return this.mReward;
			}
			
			
			case "mStatus":
			{
				return this.mStatus;
			}
			
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}


	/**
	 * Returns the two int fields as doubles, confirming the hash with equals.
	 */
	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean isCheck)
	{
		switch(field.hashCode())
		{
			case 103224644:
			{
				if (field.equals("mRwrd"))
				{
					return ((double)(this.mRwrd) );
				}
				break;
			}
			
			
			case 3320592:
			{
				if (field.equals("mIdx"))
				{
					return ((double)(this.mIdx) );
				}
				break;
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, isCheck);
	}


	/**
	 * setData converts its first argument with Runtime.toInt and returns its 0 or 1 result. _click
	 * casts its argument to InputEvent and returns null.
	 */
	@Override public Object __hx_invokeField(String field, Array dynargs)
	{
		switch(field.hashCode())
		{
			case 1984503596:
			{
				if (field.equals("setData"))
				{
					return this.setData(Runtime.toInt(dynargs.__get(0)));
				}
				break;
			}
			
			
			case -1480447863:
			{
				if (field.equals("_click"))
				{
					this._click(( (InputEvent)(dynargs.__get(0)) ));
					return null;
				}
				break;
			}
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}


	/**
	 * Appends the eight instance field names, leaving out methods, and then lets the base class
	 * add its own.
	 */
	@Override public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mStatus");
		baseArr.push("mProgress");
		baseArr.push("mReward");
		baseArr.push("mMessage");
		baseArr.push("mTitle");
		baseArr.push("mResources");
		baseArr.push("mRwrd");
		baseArr.push("mIdx");
		
		super.__hx_getFields(baseArr);
	}
}
