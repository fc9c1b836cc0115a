/*
 * Runs a fixed chain of start-up dialogs, then calls the supplied callback. Construction starts
 * the chain at once. Each step either opens a dialog whose close callback is the next step, or
 * calls the next step directly when its condition is not met: daily bonus, added coins, coin
 * credit, wheel of fortune, tournament winners (after fetching their user data once), one dialog
 * per pending gift, and a sale offer. Steps read and change shared state in Config, the coin count
 * in DB, and mMayBeSale, which the daily-bonus step sets and the sale step reads. The reflection
 * switches map the names given to Closure back to these methods and fields.
 */
package ru.dalrenix.egypt;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;
import haxe.root.Reflect;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.structures.SaleData;
import ru.dalrenix.egypt.ui.dialogs.AddedCoinsDlg;
import ru.dalrenix.egypt.ui.dialogs.DailyBonusDlg;
import ru.dalrenix.egypt.ui.dialogs.GiftDlg;
import ru.dalrenix.egypt.ui.dialogs.SaleDlg;
import ru.dalrenix.egypt.ui.dialogs.TournamentWinnersDlg;
import ru.dalrenix.egypt.ui.dialogs.WheelFortuneDlg;

public class StepByStep extends HxObject
{
	/**
	 * Leaves every field at its default and starts no dialogs, unlike the other constructor.
	 */
	public StepByStep(EmptyObject empty)
	{
	}
	
	
	public StepByStep(JavaAssetLoader pRes, Object pCallback)
	{
		__hx_ctor_ru_dalrenix_egypt_StepByStep(this, pRes, pCallback);
	}
	
	
	/**
	 * Fields are set before check_Ads so that every step of the chain can use mResources and
	 * mCallback. mMayBeSale is reset to 0 so only this session's roll can enable the sale.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_StepByStep(StepByStep step, JavaAssetLoader pRes, Object pCallback)
	{
		step.mResources = pRes;
		step.mCallback = pCallback;
		step.mMayBeSale = 0;
		step.check_Ads();
	}
	
	
	public JavaAssetLoader mResources;
	
	/**
	 * Invoked with no arguments by startGame once the chain ends. It must be a haxe.lang.Function,
	 * or the cast there fails.
	 */
	public Object mCallback;
	
	/**
	 * 1 when the daily-bonus roll falls in the sale band, otherwise 0. checkSale only reads it
	 * when Config.FINAL_SALE_TIME is still 0.
	 */
	public int mMayBeSale;
	
	public void check_Ads()
	{
		check_DailyBonusDlg();
	}
	
	
	/**
	 * The roll and the daily bonus dialog happen only when Config.day is above 0. With day 0 or
	 * less, mMayBeSale stays 0 and the chain goes straight to the added-coins step.
	 */
	public void check_DailyBonusDlg()
	{
		if (( Config.day > 0 ))
		{
			// a roll in [55, 65) marks this session as a sale candidate
			int _ip = 55;
			int _id = 10;
			// The result is cast to int, which drops any fraction, so 64.9 gives 64 (in the band)
			// and 65.2 gives 65 (outside it).
			int r = ((int) (MathExt.random(0, 99)) );
			if (( ( r >= _ip ) && ( r < ( _ip + _id ) ) ))
			{
				this.mMayBeSale = 1;
			}
			
			StringMap<java.lang.Object> parmDlg = new StringMap<java.lang.Object>();
			parmDlg.set("day", Config.day);
			// The dialog's close callback is check_AddedCoinsDlg, so the chain continues only
			// after the dialog closes.
			DailyBonusDlg.open(this.mResources, parmDlg, new Closure(this, "check_AddedCoinsDlg"), null);
		}
		else
		{
			this.check_AddedCoinsDlg(null);
		}
		
	}
	
	
	/**
	 * props is ignored; it is whatever the previous dialog passes on close, or null when this is
	 * called directly.
	 */
	public void check_AddedCoinsDlg(StringMap props)
	{
		if (( ( Config.addCoins != null ) && Reflect.hasField(Config.addCoins, "list") ))
		{
			// Replaces the comma-separated list string in Config.addCoins with the array from
			// split, e.g. "7,12" becomes ["7","12"], and that array is what the dialog receives as
			// list_add_coins.
			haxe.lang.Runtime.setField(Config.addCoins, "list", haxe.lang.Runtime.callField(haxe.lang.Runtime.getField(Config.addCoins, "list", true), "split", new Array(new java.lang.Object[]{","})));
			StringMap<java.lang.Object> parmDlg = new StringMap<java.lang.Object>();
			parmDlg.set("list_add_coins", haxe.lang.Runtime.getField(Config.addCoins, "list", true));
			AddedCoinsDlg.open(this.mResources, parmDlg, new Closure(this, "clb_AddedCoinsDlg"), null);
		}
		else
		{
			// Without a list no dialog opens, but the coin credit in clb_AddedCoinsDlg still runs.
			this.clb_AddedCoinsDlg(null);
		}
		
	}
	
	
	public void clb_AddedCoinsDlg(StringMap props)
	{
		// Credits Config.addCoins.val when it is above 0, whether or not the dialog was shown:
		// with 120 stored coins and val 30, coins becomes 150. A non-positive val leaves the
		// balance unchanged.
		if (( ( Config.addCoins != null ) && ( haxe.lang.Runtime.compare(haxe.lang.Runtime.getField(Config.addCoins, "val", true), 0) > 0 ) ))
		{
			int val = haxe.lang.Runtime.toInt(haxe.lang.Runtime.plus(haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", "coins")), haxe.lang.Runtime.getField(Config.addCoins, "val", true)));
			DB.gInst().setAttribute("userInfo", "coins", ((int) (val) ));
		}
		
		this.show_wheelFortuneDialog();
	}
	
	
	public void show_wheelFortuneDialog()
	{
		// Always opened, with no parameters; closing it leads to the tournament step.
		WheelFortuneDlg.open(this.mResources, null, new Closure(this, "show_TournamentWinnersDlg"), null);
	}
	
	
	/**
	 * Runs twice when winner data is present: the first call requests the three winners' user data
	 * and returns, and clb_requestUsersData then calls back in to open the dialog. With no
	 * Config.winnerTournament it skips straight to gifts.
	 */
	public void show_TournamentWinnersDlg(StringMap props)
	{
		if (( Config.winnerTournament == null ))
		{
			this.checkGifts(null);
			return;
		}
		
		if (( ! (Config.hasWinnerTournamentData) ))
		{
			// Set before the request so the re-entry from clb_requestUsersData takes the dialog
			// branch instead of requesting again.
			Config.hasWinnerTournamentData = true;
			Array<java.lang.String> ids = new Array<java.lang.String>();
			// The ids are read in the order uid, uid2, uid3 and converted to strings.
			ids.push(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(Config.winnerTournament, "uid", true)));
			ids.push(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(Config.winnerTournament, "uid2", true)));
			ids.push(haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(Config.winnerTournament, "uid3", true)));
			JavaSocialObject.get_data().requestUsersData(new Closure(this, "clb_requestUsersData"), ids, "TournamentWinner");
			return;
		}
		
		StringMap<java.lang.Object> parmDlg = new StringMap<java.lang.Object>();
		parmDlg.set("btn_label", LocaleData.getLoc("tourn_winners_dlg.btn_1"));
		// Closing the winners dialog moves on to checkGifts.
		TournamentWinnersDlg.open(this.mResources, parmDlg, new Closure(this, "checkGifts"), null);
	}
	
	
	public void clb_requestUsersData()
	{
		this.show_TournamentWinnersDlg(null);
	}
	
	
	/**
	 * Pops one gift from the end of Config.gifts and shows it with checkGifts itself as the close
	 * callback. Gifts are therefore shown one at a time, last to first, until the array is empty,
	 * and then checkSale runs. Config.gifts is emptied in the process.
	 */
	public void checkGifts(StringMap props)
	{
		Array<java.lang.Object> gift = null;
		if (( ( Config.gifts != null ) && ( Config.gifts.length > 0 ) ))
		{
			gift = ((Array<java.lang.Object>) (((Array) (Config.gifts.pop()) )) );
		}
		
		if (( gift != null ))
		{
			StringMap<java.lang.Object> dlgPms = new StringMap<java.lang.Object>();
			dlgPms.set("gift", gift);
			GiftDlg.open(this.mResources, dlgPms, new Closure(this, "checkGifts"), null);
		}
		else
		{
			this.checkSale();
		}
		
	}
	
	
	/**
	 * Sets Config.FINAL_SALE_TIME in seconds since the epoch. It opens the sale dialog when that
	 * value ends up positive, and otherwise starts the game directly.
	 */
	public void checkSale()
	{
		Date date = Date.now();
		// Milliseconds are divided by 1000 and floored, so cur_time is whole seconds, e.g. 5,500
		// ms gives 5.
		int cur_time = ((int) (Math.floor( ( ( (double) (date.date.getTime()) ) / 1000 )) ) );
		if (( Config.SALE_COINS != null ))
		{
			{
				int index = 0;
				int count = Config.SALE_COINS.length;
				while (( index < count ))
				{
					int i = index++;
					SaleData sale = Config.SALE_COINS.__get(i);
					// A sale applies when start <= cur_time < finish. Every matching sale writes
					// the same value, so overlapping sales give the same end time.
					if (( ( cur_time >= sale.start ) && ( cur_time < sale.finish ) ))
					{
						// sale lasts until the end of the current day
						Date date2 = new Date(date.date.getYear() + 1900, date.date.getMonth(), date.date.getDate(), 0, 0, 0);
						long t = date2.date.getTime();
						// java.util.Date counts years from 1900, hence the +1900 when building
						// date2. t is local midnight in milliseconds, converted to seconds before
						// adding 86400.
						Config.FINAL_SALE_TIME = ((int) (Math.floor(( ( (double) (t) ) / 1000 ))) ) + 86400;
					}
					
				}
				
			}
			
		}
		
		// With social type "mr" the sale time is forced to 0, so no sale dialog appears even when
		// a SALE_COINS window matched.
		if (( ! (haxe.lang.Runtime.valEq(JavaSocialObject.type, "mr")) ))
		{
			// A random sale lasts 900 seconds from now and starts only when no sale time is
			// already set: cur_time 1000 gives 1900.
			if (( ( Config.FINAL_SALE_TIME == 0 ) && ( this.mMayBeSale == 1 ) ))
			{
				Config.FINAL_SALE_TIME = ( cur_time + 900 );
			}
			
		}
		else
		{
			Config.FINAL_SALE_TIME = 0;
		}
		
		if (( Config.FINAL_SALE_TIME > 0 ))
		{
			SaleDlg.open(this.mResources, null, new Closure(this, "startGame"), null);
		}
		else
		{
			this.startGame(null);
		}
		
	}
	
	
	/**
	 * Ends the chain: props is ignored and mCallback is called with no arguments.
	 */
	public void startGame(StringMap props)
	{
		((Function) (this.mCallback) ).__hx_invoke0_o();
	}
	
	
	/**
	 * Numeric setter for the runtime's reflection. The field name's hashCode selects a case,
	 * equals confirms it, and unmatched names go to the superclass.
	 */
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 1867834114:
			{
				if (field.equals("mMayBeSale"))
				{
					this.mMayBeSale = ((int) (value) );
					return value;
				}
				
				break;
			}
			
			
			case 448382930:
			{
				if (field.equals("mCallback"))
				{
					this.mCallback = value;
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Object setter with the same hashCode-then-equals dispatch. mMayBeSale is converted with
	 * toInt, and mResources is cast to JavaAssetLoader.
	 */
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 75761720:
			{
				if (field.equals("mResources"))
				{
					this.mResources = ((JavaAssetLoader) (value) );
					return value;
				}
				
				break;
			}
			
			
			case 1867834114:
			{
				if (field.equals("mMayBeSale"))
				{
					this.mMayBeSale = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				break;
			}
			
			
			case 448382930:
			{
				if (field.equals("mCallback"))
				{
					this.mCallback = value;
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Field names return current values, and method names return a new Closure bound to this
	 * object. Unknown names defer to the superclass.
	 */
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 398872793:
			{
				if (field.equals("check_Ads"))
				{
					return new Closure(this, "check_Ads");
				}
				
				break;
			}
			
			
			case 1903016407:
			{
				if (field.equals("clb_AddedCoinsDlg"))
				{
					return new Closure(this, "clb_AddedCoinsDlg");
				}
				
				break;
			}
			
			
			case 398546287:
			{
				if (field.equals("checkSale"))
				{
					return new Closure(this, "checkSale");
				}
				
				break;
			}
			
			
			case 1867834114:
			{
				if (field.equals("mMayBeSale"))
				{
					return this.mMayBeSale;
				}
				
				break;
			}
			
			
			case -2129689740:
			{
				if (field.equals("startGame"))
				{
					return new Closure(this, "startGame");
				}
				
				break;
			}
			
			
			case -540816101:
			{
				if (field.equals("checkGifts"))
				{
					return new Closure(this, "checkGifts");
				}
				
				break;
			}
			
			
			case -1682342448:
			{
				if (field.equals("show_wheelFortuneDialog"))
				{
					return new Closure(this, "show_wheelFortuneDialog");
				}
				
				break;
			}
			
			
			case -955017630:
			{
				if (field.equals("check_DailyBonusDlg"))
				{
					return new Closure(this, "check_DailyBonusDlg");
				}
				
				break;
			}
			
			
			case -58661098:
			{
				if (field.equals("show_TournamentWinnersDlg"))
				{
					return new Closure(this, "show_TournamentWinnersDlg");
				}
				
				break;
			}
			
			
			case 1265853033:
			{
				if (field.equals("clb_requestUsersData"))
				{
					return new Closure(this, "clb_requestUsersData");
				}
				
				break;
			}
			
			
			case 75761720:
			{
				if (field.equals("mResources"))
				{
					return this.mResources;
				}
				
				break;
			}
			
			
			case -1317073018:
			{
				if (field.equals("check_AddedCoinsDlg"))
				{
					return new Closure(this, "check_AddedCoinsDlg");
				}
				
				break;
			}
			
			
			case 448382930:
			{
				if (field.equals("mCallback"))
				{
					return this.mCallback;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean isCheck)
	{
		switch (field.hashCode())
		{
			case 1867834114:
			{
				if (field.equals("mMayBeSale"))
				{
					return ((double) (this.mMayBeSale) );
				}
				
				break;
			}
			
			
			case 448382930:
			{
				if (field.equals("mCallback"))
				{
					return haxe.lang.Runtime.toDouble(this.mCallback);
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, isCheck);
	}
	
	
	/**
	 * Calls the named method with arguments from dynargs and returns null; each name passed to a
	 * Closure in this class has a case here. Single-argument methods cast dynargs element 0 to
	 * StringMap.
	 */
	@Override public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field.hashCode())
		{
			case 398872793:
			{
				if (field.equals("check_Ads"))
				{
					this.check_Ads();
					break;
				}
				
				break;
			}
			
			
			case 1903016407:
			{
				if (field.equals("clb_AddedCoinsDlg"))
				{
					this.clb_AddedCoinsDlg(((StringMap) (dynargs.__get(0)) ));
					break;
				}
				
				break;
			}
			
			
			case 398546287:
			{
				if (field.equals("checkSale"))
				{
					this.checkSale();
					break;
				}
				
				break;
			}
			
			
			case -2129689740:
			{
				if (field.equals("startGame"))
				{
					this.startGame(((StringMap) (dynargs.__get(0)) ));
					break;
				}
				
				break;
			}
			
			
			case -540816101:
			{
				if (field.equals("checkGifts"))
				{
					this.checkGifts(((StringMap) (dynargs.__get(0)) ));
					break;
				}
				
				break;
			}
			
			
			case -1682342448:
			{
				if (field.equals("show_wheelFortuneDialog"))
				{
					this.show_wheelFortuneDialog();
					break;
				}
				
				break;
			}
			
			
			case -955017630:
			{
				if (field.equals("check_DailyBonusDlg"))
				{
					this.check_DailyBonusDlg();
					break;
				}
				
				break;
			}
			
			
			case -58661098:
			{
				if (field.equals("show_TournamentWinnersDlg"))
				{
					this.show_TournamentWinnersDlg(((StringMap) (dynargs.__get(0)) ));
					break;
				}
				
				break;
			}
			
			
			case 1265853033:
			{
				if (field.equals("clb_requestUsersData"))
				{
					this.clb_requestUsersData();
					break;
				}
				
				break;
			}
			
			
			case -1317073018:
			{
				if (field.equals("check_AddedCoinsDlg"))
				{
					this.check_AddedCoinsDlg(((StringMap) (dynargs.__get(0)) ));
					break;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Adds the three instance fields before the superclass's.
	 */
	@Override public void __hx_getFields(Array<java.lang.String> baseArr)
	{
		baseArr.push("mMayBeSale");
		baseArr.push("mCallback");
		baseArr.push("mResources");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
