/*
 * Holds a player's saved state (coins, level, chests, booster counts, progress, status, counters
 * and two dates) and converts it to and from libGDX JSON. Most integer counters are kept in memory
 * multiplied by a shared random coefficient from getCoeff, and each getter divides it back out, so
 * callers see plain numbers while the raw fields vary from run to run. write picks a second random
 * factor for each save, multiplies most counters by it and stores the factor under "dta". read
 * divides by that factor and passes the plain values back through the setters, which rescale them
 * with the in-memory coefficient. The __hx_ methods give the HxObject runtime access to the same
 * fields and methods by name, and they read and write the raw scaled values directly.
 */
package ru.dalrenix.egypt.structures;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;
import haxe.root.Date;

import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.egypt.Constants;

/**
	• [scm - синхронизация сохранений ] 
	• [uid - user id] 
	• [lg - сообщение] 
	• [stts - статус] 
	• [cns - свободные монеты] 
	• [lvl - уровень] 
	• [chsts - сундуки] 

	• [btc - бустер прозрачный купон] 
	• [bte - бустер экстра] 
	• [btj - бустер джокер] 
	• [btn - бустер номер блока] 
	• [bfj - бустер free joker] 
	• [bfm - бустер free mix] 
	• [bfu - бустер free undo] 

	• [prog - выполнение задания] 
	• [gms - кол-во выигранных игр ] 
	• [usbt - использование бустеров ] 
	• [prchs - число покупок] 
	• [inst - дата загрузки] 
	• [lstp - дата последней покупки] 
 */


public class Profile extends HxObject implements Json.Serializable {
	/**
	 * Builds an instance without calling the initializer, so mSocium stays null instead of "none"
	 * and every numeric field keeps the Java default 0 until something assigns it.
	 */
	public Profile(EmptyObject empty) {
	}
	public Profile() {
		// Runs the shared initializer, so a profile built this way starts with mSocium set to
		// "none" and reports itself as not synchronized.
		__hx_ctor_ru_dalrenix_egypt_structures_Profile(this);
	}
	
	
	/**
	 * Only mSocium needs an explicit start value. The int counters stay 0, and 0 decodes to 0
	 * whatever the coefficient is.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_structures_Profile(Profile profile) {
		profile.mSocium = "none";
	}
	
	
	/**
	 * One coefficient for every Profile instance. A value of 0 means it has not been chosen yet,
	 * and getCoeff fills it in on first use. The field is public, so assigning it after values are
	 * stored makes every getter divide by a factor other than the one used to store them.
	 */
	public static int mCoeff;
	
	public static int getCoeff() {
		int coeff = 0;
		{
			// The coefficient is picked lazily on the first call and then stays fixed. Every
			// scaled field depends on this: a value stored with one coefficient and read back with
			// another decodes to the wrong number.
			if (( Profile.mCoeff == 0 )) {
				Profile.mCoeff = MathExt.random(2, 99);
			}
			coeff = Profile.mCoeff;
		}
		return coeff;
	}
	
	
	public boolean isSynchronized() {
		// Compares by value against the "none" sentinel, so any other social-network name set by
		// setSocium or read from "scm" counts as synchronized.
		return ( ! (haxe.lang.Runtime.valEq(this.mSocium, "none")) );
	}
	
	
	public String mSocium;
	
	public String getSocium() {
		return this.mSocium;
	}
	
	
	public void setSocium(String socium) {
		this.mSocium = socium;
	}
	
	
	public String mUid;
	
	public void setUid(String uid) {
		this.mUid = uid;
	}
	
	
	public String getUid() {
		return this.mUid;
	}
	
	
	public int mCoins;
	
	public void setCoins(int coins) {
		// Stores the count multiplied by the shared coefficient. For example, 150 coins with
		// coefficient 7 store 1050, and getCoins returns 1050 / 7 = 150. A product beyond the int
		// range wraps, and the getter then returns a different number.
		this.mCoins = ( coins * Profile.getCoeff() );
	}
	
	
	public int getCoins() {
		// The integer division is exact only while mCoins was written through setCoins or read
		// using the current coefficient. Assigning the raw field through __hx_setField with an
		// unscaled number gives a truncated quotient.
		return ( this.mCoins / Profile.getCoeff() );
	}
	
	
	public int mLevel;
	
	public void setLevel(int level) {
		// Same encoding as setCoins. The level is kept as level times the coefficient and divided
		// back in getLevel.
		this.mLevel = ( level * Profile.getCoeff() );
	}
	
	
	public int getLevel() {
		return ( this.mLevel / Profile.getCoeff() );
	}
	
	
	public String mLog;
	
	public void setLog(String log) {
		this.mLog = log;
	}
	
	
	public String getLog() {
		return this.mLog;
	}
	
	
	public int mChests;
	
	public void setChests(int chests) {
		// Chests, and each booster setter below, use the same multiply-by-coefficient encoding,
		// paired with a getter that divides by it.
		this.mChests = ( chests * Profile.getCoeff() );
	}
	
	
	public int getChests() {
		return ( this.mChests / Profile.getCoeff() );
	}
	
	
	public int mBTCoup;
	
	public void setBTCoup(int btCoup) {
		// The booster counts stored here are written to JSON under keys "btc", "bte", "btj",
		// "btn", "bfm", "bfj" and "bfu", each multiplied by the per-save factor.
		this.mBTCoup = ( btCoup * Profile.getCoeff() );
	}
	
	
	public int getBTCoup() {
		return ( this.mBTCoup / Profile.getCoeff() );
	}
	
	
	public int mBTExtra;
	
	public void setBTExtra(int btExtra) {
		this.mBTExtra = ( btExtra * Profile.getCoeff() );
	}
	
	
	public int getBTExtra() {
		return ( this.mBTExtra / Profile.getCoeff() );
	}
	
	
	public int mBTJoker;
	
	public void setBTJoker(int btJoker) {
		this.mBTJoker = ( btJoker * Profile.getCoeff() );
	}
	
	
	public int getBTJoker() {
		return ( this.mBTJoker / Profile.getCoeff() );
	}
	
	
	public int mBTNum;
	
	public void setBTNum(int btNum) {
		this.mBTNum = ( btNum * Profile.getCoeff() );
	}
	
	
	public int getBTNum() {
		return ( this.mBTNum / Profile.getCoeff() );
	}
	
	
	public int mBFMix;
	
	public void setBFMix(int bfMix) {
		this.mBFMix = ( bfMix * Profile.getCoeff() );
	}
	
	
	public int getBFMix() {
		return ( this.mBFMix / Profile.getCoeff() );
	}
	
	
	public int mBFJoker;
	
	public void setBFJoker(int bfJoker) {
		this.mBFJoker = ( bfJoker * Profile.getCoeff() );
	}
	
	
	public int getBFJoker() {
		return ( this.mBFJoker / Profile.getCoeff() );
	}
	
	
	public int mBFUndo;
	
	public void setBFUndo(int bfUndo) {
		this.mBFUndo = ( bfUndo * Profile.getCoeff() );
	}
	
	
	public int getBFUndo() {
		return ( this.mBFUndo / Profile.getCoeff() );
	}
	
	
	public Array mListAchievs;
	
	public void createListAchievs(Array listAchievs) {
		// Keeps a reference to the given array and also publishes its length through the static
		// Constants.numAchievs, so other code sees the achievement count of the last list set on
		// any profile. A null list throws NullPointerException when its length is read. The list
		// is not written or read by write/read.
		this.mListAchievs = listAchievs;
		Constants.numAchievs = listAchievs.length;
	}
	
	
	public Array getListAchievs() {
		return this.mListAchievs;
	}
	
	
	public int mProgress;
	
	public void setProgress(int progress) {
		// Progress is scaled in memory like the counters, but write stores it unscaled under
		// "prog", and read passes it back unscaled.
		this.mProgress = ( progress * Profile.getCoeff() );
	}
	
	
	public int getProgress() {
		return ( this.mProgress / Profile.getCoeff() );
	}
	
	
	public int mStatus;
	
	public void setStatus(int status) {
		// Status follows the same pattern as progress: scaled in memory, plain in the "stts" key.
		this.mStatus = ( status * Profile.getCoeff() );
	}
	
	
	public int getStatus() {
		return ( this.mStatus / Profile.getCoeff() );
	}
	
	
	public int mGames;
	
	public void upGames() {
		// There is no setter for games. The count can only grow by one here: decode, add 1,
		// re-encode. For example, with coefficient 5, mGames 15 decodes to 3, and the field
		// becomes (3 + 1) * 5 = 20.
		this.mGames = ( ( this.getGames() + 1 ) * Profile.getCoeff() );
	}
	
	
	public int getGames() {
		return ( this.mGames / Profile.getCoeff() );
	}
	
	
	public int mUseBusters;
	
	public void upUseBusters() {
		// Same decode, increment, re-encode step as upGames, applied to the booster-use counter.
		this.mUseBusters = ( ( this.getUseBusters() + 1 ) * Profile.getCoeff() );
	}
	
	
	public int getUseBusters() {
		return ( this.mUseBusters / Profile.getCoeff() );
	}
	
	
	public int mNumPurchases;
	
	public void upNumPurchases() {
		// Same increment pattern for the purchase counter. read restores it by hand because there
		// is no setter.
		this.mNumPurchases = ( ( this.getNumPurchases() + 1 ) * Profile.getCoeff() );
	}
	
	
	public int getNumPurchases() {
		return ( this.mNumPurchases / Profile.getCoeff() );
	}
	
	
	public int mInstallDate;
	
	public void setInstallDate(int date) {
		// Dates are stored as given, without scaling. isDefaulter compares them against the
		// current time in whole seconds, so a caller must pass seconds.
		this.mInstallDate = date;
	}
	
	
	public int getInstallDate() {
		return this.mInstallDate;
	}
	
	
	public int mLastPayment;
	
	public void setLastPayment(int date) {
		// A value of 0 means no purchase has been recorded, and isDefaulter then falls back to the
		// install date.
		this.mLastPayment = date;
	}
	
	
	public int getLastPayment() {
		return this.mLastPayment;
	}
	
	
	public boolean isDefaulter() {
		// Current time in whole seconds: epoch milliseconds from the wrapped java.util.Date,
		// divided by 1000 and floored.
		int currDate = ((int) (Math.floor(((double) (Date.now().date.getTime())) / 1000.0)) );
		int startDate = this.getInstallDate();
		int payDate = this.getLastPayment();
		// without any purchase the install date is used instead
		if (payDate == 0) {
			payDate = startDate;
		}
		// 1814400 seconds equals 21 days. The first test keeps a zero or unset install date from
		// ever qualifying. For example, with install date 1,600,000,000, no payment and now
		// 1,602,000,000, the gap of 2,000,000 exceeds 1,814,400, so the result is true.
		return ( ( startDate > 1814400 ) && ( ( currDate - payDate ) > 1814400 ) );
	}
	
	
	public void write(Json json) {
		// The social-network name is written raw. read falls back to "none" when this key is
		// absent.
		json.writeValue("scm", this.mSocium);
		// A fresh factor is drawn for every save, so the same profile gives different numbers in
		// successive files. It is stored under "dta" so read can divide it back out.
		int jCoeff = MathExt.random(2, 99);
		json.writeValue("dta", jCoeff);
		json.writeValue("uid", this.getUid());
		json.writeValue("lg", this.getLog());
		// Each getter first strips the in-memory coefficient, so only the per-save factor appears
		// in the file. For example, 150 coins with factor 12 are written as cns = 1800.
		json.writeValue("cns", ( this.getCoins() * jCoeff ));
		json.writeValue("lvl", ( this.getLevel() * jCoeff ));
		json.writeValue("chsts", ( this.getChests() * jCoeff ));
		json.writeValue("btc", ( this.getBTCoup() * jCoeff ));
		json.writeValue("bte", ( this.getBTExtra() * jCoeff ));
		json.writeValue("btj", ( this.getBTJoker() * jCoeff ));
		json.writeValue("btn", ( this.getBTNum() * jCoeff ));
		json.writeValue("bfm", ( this.getBFMix() * jCoeff ));
		json.writeValue("bfj", ( this.getBFJoker() * jCoeff ));
		json.writeValue("bfu", ( this.getBFUndo() * jCoeff ));
		// Progress and status are written as plain decoded values, without jCoeff. read relies on
		// this and does not divide them.
		json.writeValue("prog", this.getProgress());
		json.writeValue("stts", this.getStatus());
		json.writeValue("gms", ( this.getGames() * jCoeff ));
		json.writeValue("usbt", ( this.getUseBusters() * jCoeff ));
		json.writeValue("prchs", ( this.getNumPurchases() * jCoeff ));
		// Both dates go out unscaled, as the seconds values held in memory.
		json.writeValue("inst", this.getInstallDate());
		json.writeValue("lstp", this.getLastPayment());
	}
	
	
	public void read(Json json, JsonValue jsonMap) {
		// Only "scm" has a default. The other keys are read without one, so their values for an
		// absent key depend on the Json and Runtime conversions.
		this.mSocium = haxe.lang.Runtime.toString(json.readValue("scm", String.class, "none", jsonMap));
		this.setUid(haxe.lang.Runtime.toString(json.readValue("uid", String.class, jsonMap)));
		this.setLog(haxe.lang.Runtime.toString(json.readValue("lg", String.class, jsonMap)));
		// The factor written by write. Every division below uses it, so a "dta" of 0 throws
		// ArithmeticException on the first one.
		int coeff = haxe.lang.Runtime.toInt(json.readValue("dta", int.class, jsonMap));
		// Undoes the save factor, then lets the setter apply the in-memory coefficient. For
		// example, cns 1800 with dta 12 gives 150, and setCoins(150) stores 150 times mCoeff.
		this.setCoins(( haxe.lang.Runtime.toInt(json.readValue("cns", int.class, jsonMap)) / coeff ));
		this.setLevel(( haxe.lang.Runtime.toInt(json.readValue("lvl", int.class, jsonMap)) / coeff ));
		this.setChests(( haxe.lang.Runtime.toInt(json.readValue("chsts", int.class, jsonMap)) / coeff ));
		this.setBTCoup(( haxe.lang.Runtime.toInt(json.readValue("btc", int.class, jsonMap)) / coeff ));
		this.setBTExtra(( haxe.lang.Runtime.toInt(json.readValue("bte", int.class, jsonMap)) / coeff ));
		this.setBTJoker(( haxe.lang.Runtime.toInt(json.readValue("btj", int.class, jsonMap)) / coeff ));
		this.setBTNum(( haxe.lang.Runtime.toInt(json.readValue("btn", int.class, jsonMap)) / coeff ));
		this.setBFMix(( haxe.lang.Runtime.toInt(json.readValue("bfm", int.class, jsonMap)) / coeff ));
		this.setBFJoker(( haxe.lang.Runtime.toInt(json.readValue("bfj", int.class, jsonMap)) / coeff ));
		this.setBFUndo(( haxe.lang.Runtime.toInt(json.readValue("bfu", int.class, jsonMap)) / coeff ));
		// No division here, matching write, which stored these two values unscaled.
		this.setProgress(haxe.lang.Runtime.toInt(json.readValue("prog", int.class, jsonMap)));
		this.setStatus(haxe.lang.Runtime.toInt(json.readValue("stts", int.class, jsonMap)));
		// These three counters have no setters, so the decoded value is re-encoded by hand with
		// getCoeff. This matches the form upGames and the other increment methods expect.
		this.mGames = ( ( ( haxe.lang.Runtime.toInt(json.readValue("gms", int.class, jsonMap)) / coeff ) * getCoeff() ));
		this.mUseBusters = ( ( ( haxe.lang.Runtime.toInt(json.readValue("usbt", int.class, jsonMap)) / coeff ) * getCoeff() ));
		this.mNumPurchases = ( ( ( haxe.lang.Runtime.toInt(json.readValue("prchs", int.class, jsonMap)) / coeff ) * getCoeff() ));
		// Dates are restored as written, with no scaling in either direction.
		this.setInstallDate(haxe.lang.Runtime.toInt(json.readValue("inst", int.class, jsonMap)));
		this.setLastPayment(haxe.lang.Runtime.toInt(json.readValue("lstp", int.class, jsonMap)));
	}
	
	
	/**
	 * Assigns int fields by name from a double, truncating with the int cast. The value lands in
	 * the raw field with no scaling, so a caller must pass an already scaled number for the
	 * getters to decode correctly. Unknown names go to the HxObject parent.
	 */
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties) {
		{
			switch (field) {
				case "mUseBusters":
				{
					this.mUseBusters = ((int) (value) );
					return value;
				}
				
				case "mBFMix":
				{
					this.mBFMix = ((int) (value) );
					return value;
				}
				
				case "mBTNum":
				{
					this.mBTNum = ((int) (value) );
					return value;
				}
				
				case "mCoins":
				{
					this.mCoins = ((int) (value) );
					return value;
				}
				
				case "mGames":
				{
					this.mGames = ((int) (value) );
					return value;
				}
				
				case "mLevel":
				{
					this.mLevel = ((int) (value) );
					return value;
				}
				
				case "mProgress":
				{
					this.mProgress = ((int) (value) );
					return value;
				}
				
				case "mLastPayment":
				{
					this.mLastPayment = ((int) (value) );
					return value;
				}
				
				case "mBFUndo":
				{
					this.mBFUndo = ((int) (value) );
					return value;
				}
				
				case "mBTCoup":
				{
					this.mBTCoup = ((int) (value) );
					return value;
				}
				
				case "mChests":
				{
					this.mChests = ((int) (value) );
					return value;
				}
				
				case "mNumPurchases":
				{
					this.mNumPurchases = ((int) (value) );
					return value;
				}
				
				case "mStatus":
				{
					this.mStatus = ((int) (value) );
					return value;
				}
				
				case "mInstallDate":
				{
					this.mInstallDate = ((int) (value) );
					return value;
				}
				
				case "mBFJoker":
				{
					this.mBFJoker = ((int) (value) );
					return value;
				}
				
				case "mBTExtra":
				{
					this.mBTExtra = ((int) (value) );
					return value;
				}
				
				case "mBTJoker":
				{
					this.mBTJoker = ((int) (value) );
					return value;
				}
				
				default:
					break;
			}
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Object-valued variant of the field setter. Besides the int fields, it also accepts the three
	 * string fields and mListAchievs. Ints go through Runtime.toInt, and the value returned is the
	 * argument as passed, not the converted one.
	 */
	@Override public java.lang.Object __hx_setField(String field, java.lang.Object value, boolean handleProperties) {
		{
			switch (field) {
				case "mUseBusters":
				{
					this.mUseBusters = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mBFMix":
				{
					this.mBFMix = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mBTNum":
				{
					this.mBTNum = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mCoins":
				{
					this.mCoins = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mGames":
				{
					this.mGames = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mLevel":
				{
					this.mLevel = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mProgress":
				{
					this.mProgress = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mLastPayment":
				{
					this.mLastPayment = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mBFUndo":
				{
					this.mBFUndo = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mBTCoup":
				{
					this.mBTCoup = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mChests":
				{
					this.mChests = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mLog":
				{
					this.mLog = haxe.lang.Runtime.toString(value);
					return value;
				}
				
				case "mUid":
				{
					this.mUid = haxe.lang.Runtime.toString(value);
					return value;
				}
				
				case "mNumPurchases":
				{
					this.mNumPurchases = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mSocium":
				{
					this.mSocium = haxe.lang.Runtime.toString(value);
					return value;
				}
				
				case "mStatus":
				{
					this.mStatus = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mInstallDate":
				{
					this.mInstallDate = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mBFJoker":
				{
					this.mBFJoker = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mBTExtra":
				{
					this.mBTExtra = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mBTJoker":
				{
					this.mBTJoker = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				case "mListAchievs":
				{
					// Assigning the list here does not update Constants.numAchievs, unlike
					// createListAchievs.
					this.mListAchievs = ((haxe.root.Array) (value) );
					return value;
				}
				
				default:
					break;
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Field names return the raw stored values, so scaled counters come back multiplied by mCoeff.
	 * Method names return a Closure bound to this instance, which the runtime can invoke later.
	 */
	@Override public java.lang.Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		{
			switch (field) {
				case "setBTExtra":
					return (new haxe.lang.Closure(this, "setBTExtra") );
				
				case "setBTJoker":
					return (new haxe.lang.Closure(this, "setBTJoker") );
				
				case "mLog":
					return this.mLog;
				
				case "mUseBusters":
					return this.mUseBusters;
				
				case "getUseBusters":
					return (new haxe.lang.Closure(this, "getUseBusters") );
				
				case "getListAchievs":
					return (new haxe.lang.Closure(this, "getListAchievs") );
				
				case "setLastPayment":
					return (new haxe.lang.Closure(this, "setLastPayment") );
				
				case "getLog":
					return (new haxe.lang.Closure(this, "getLog") );
				
				case "getUid":
					return (new haxe.lang.Closure(this, "getUid") );
				
				case "mBFMix":
					return this.mBFMix;
				
				case "mBTNum":
					return this.mBTNum;
				
				case "mCoins":
					return this.mCoins;
				
				case "mGames":
					return this.mGames;
				
				case "mLevel":
					return this.mLevel;
				
				case "setLog":
					return (new haxe.lang.Closure(this, "setLog") );
				
				case "setUid":
					return (new haxe.lang.Closure(this, "setUid") );
				
				case "getNumPurchases":
					return (new haxe.lang.Closure(this, "getNumPurchases") );
				
				case "upUseBusters":
					return (new haxe.lang.Closure(this, "upUseBusters") );
				
				case "mProgress":
					return this.mProgress;
				
				case "mLastPayment":
					return this.mLastPayment;
				
				case "isDefaulter":
					return (new haxe.lang.Closure(this, "isDefaulter") );
				
				case "setInstallDate":
					return (new haxe.lang.Closure(this, "setInstallDate") );
				
				case "upGames":
					return (new haxe.lang.Closure(this, "upGames") );
				
				case "getBFJoker":
					return (new haxe.lang.Closure(this, "getBFJoker") );
				
				case "createListAchievs":
					return (new haxe.lang.Closure(this, "createListAchievs") );
				
				case "mBFUndo":
					return this.mBFUndo;
				
				case "mBTCoup":
					return this.mBTCoup;
				
				case "mChests":
					return this.mChests;
				
				case "mUid":
					return this.mUid;
				
				case "read":
					return (new haxe.lang.Closure(this, "read") );
				
				case "mNumPurchases":
					return this.mNumPurchases;
				
				case "setBFUndo":
					return (new haxe.lang.Closure(this, "setBFUndo") );
				
				case "setBTCoup":
					return (new haxe.lang.Closure(this, "setBTCoup") );
				
				case "write":
					return (new haxe.lang.Closure(this, "write") );
				
				case "setChests":
					return (new haxe.lang.Closure(this, "setChests") );
				
				case "upNumPurchases":
					return (new haxe.lang.Closure(this, "upNumPurchases") );
				
				case "getBFUndo":
					return (new haxe.lang.Closure(this, "getBFUndo") );
				
				case "getBTCoup":
					return (new haxe.lang.Closure(this, "getBTCoup") );
				
				case "getBTExtra":
					return (new haxe.lang.Closure(this, "getBTExtra") );
				
				case "getBTJoker":
					return (new haxe.lang.Closure(this, "getBTJoker") );
				
				case "getChests":
					return (new haxe.lang.Closure(this, "getChests") );
				
				case "mSocium":
					return this.mSocium;
				
				case "mStatus":
					return this.mStatus;
				
				case "getLastPayment":
					return (new haxe.lang.Closure(this, "getLastPayment") );
				
				case "setSocium":
					return (new haxe.lang.Closure(this, "setSocium") );
				
				case "setStatus":
					return (new haxe.lang.Closure(this, "setStatus") );
				
				case "mInstallDate":
					return this.mInstallDate;
				
				case "getSocium":
					return (new haxe.lang.Closure(this, "getSocium") );
				
				case "getStatus":
					return (new haxe.lang.Closure(this, "getStatus") );
				
				case "setProgress":
					return (new haxe.lang.Closure(this, "setProgress") );
				
				case "getProgress":
					return (new haxe.lang.Closure(this, "getProgress") );
				
				case "setBFMix":
					return (new haxe.lang.Closure(this, "setBFMix") );
				
				case "setBTNum":
					return (new haxe.lang.Closure(this, "setBTNum") );
				
				case "setCoins":
					return (new haxe.lang.Closure(this, "setCoins") );
				
				case "setLevel":
					return (new haxe.lang.Closure(this, "setLevel") );
				
				case "getInstallDate":
					return (new haxe.lang.Closure(this, "getInstallDate") );
				
				case "mBFJoker":
					return this.mBFJoker;
				
				case "setBFJoker":
					return (new haxe.lang.Closure(this, "setBFJoker") );
				
				case "mBTExtra":
					return this.mBTExtra;
				
				case "mBTJoker":
					return this.mBTJoker;
				
				case "getBFMix":
					return (new haxe.lang.Closure(this, "getBFMix") );
				
				case "getBTNum":
					return (new haxe.lang.Closure(this, "getBTNum") );
				
				case "getCoins":
					return (new haxe.lang.Closure(this, "getCoins") );
				
				case "getGames":
					return (new haxe.lang.Closure(this, "getGames") );
				
				case "getLevel":
					return (new haxe.lang.Closure(this, "getLevel") );
				
				case "mListAchievs":
					return this.mListAchievs;
				
				case "isSynchronized":
					return (new haxe.lang.Closure(this, "isSynchronized") );
				
				default:
					break;
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Numeric-only read by name. It covers the int fields and returns their raw, scaled contents
	 * as doubles.
	 */
	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		{
			switch (field) {
				case "mUseBusters":
					return this.mUseBusters;
				
				case "mBFMix":
					return this.mBFMix;
				
				case "mBTNum":
					return this.mBTNum;
				
				case "mCoins":
					return this.mCoins;
				
				case "mGames":
					return this.mGames;
				
				case "mLevel":
					return this.mLevel;
				
				case "mProgress":
					return this.mProgress;
				
				case "mLastPayment":
					return this.mLastPayment;
				
				case "mBFUndo":
					return this.mBFUndo;
				
				case "mBTCoup":
					return this.mBTCoup;
				
				case "mChests":
					return this.mChests;
				
				case "mNumPurchases":
					return this.mNumPurchases;
				
				case "mStatus":
					return this.mStatus;
				
				case "mInstallDate":
					return this.mInstallDate;
				
				case "mBFJoker":
					return this.mBFJoker;
				
				case "mBTExtra":
					return this.mBTExtra;
				
				case "mBTJoker":
					return this.mBTJoker;
				
				default:
					break;
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * Calls a method chosen by name, taking arguments from dynargs by position and converting them
	 * with Runtime.toInt or toString or by casting. Void methods return null, and getters return
	 * their boxed decoded result.
	 */
	@Override public java.lang.Object __hx_invokeField(String field, haxe.root.Array dynargs) {
		{
			switch (field) {
				case "setBTExtra":
					this.setBTExtra(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "setBTJoker":
					this.setBTJoker(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "getUseBusters":
					return this.getUseBusters();
				
				case "getListAchievs":
					return this.getListAchievs();
				
				case "setLastPayment":
					this.setLastPayment(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "getLog":
					return this.getLog();
				
				case "getUid":
					return this.getUid();
				
				case "setLog":
					this.setLog(haxe.lang.Runtime.toString(dynargs.__get(0)));
					return null;
				
				case "setUid":
					this.setUid(haxe.lang.Runtime.toString(dynargs.__get(0)));
					return null;
				
				case "getNumPurchases":
					return this.getNumPurchases();
				
				case "upUseBusters":
					this.upUseBusters();
					return null;
				
				case "isDefaulter":
					return this.isDefaulter();
				
				case "setInstallDate":
					this.setInstallDate(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "upGames":
					this.upGames();
					return null;
				
				case "getBFJoker":
					return this.getBFJoker();
				
				case "createListAchievs":
					this.createListAchievs(((haxe.root.Array) (dynargs.__get(0)) ));
					return null;
				
				case "read":
					// The two arguments must be a Json and a JsonValue in that order. Any other
					// type fails the cast with ClassCastException.
					this.read(((com.badlogic.gdx.utils.Json) (dynargs.__get(0)) ), ((com.badlogic.gdx.utils.JsonValue) (dynargs.__get(1)) ));
					return null;
				
				case "setBFUndo":
					this.setBFUndo(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "setBTCoup":
					this.setBTCoup(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "write":
					this.write(((com.badlogic.gdx.utils.Json) (dynargs.__get(0)) ));
					return null;
				
				case "setChests":
					this.setChests(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "upNumPurchases":
					this.upNumPurchases();
					return null;
				
				case "getBFUndo":
					return this.getBFUndo();
				
				case "getBTCoup":
					return this.getBTCoup();
				
				case "getBTExtra":
					return this.getBTExtra();
				
				case "getBTJoker":
					return this.getBTJoker();
				
				case "getChests":
					return this.getChests();
				
				case "getLastPayment":
					return this.getLastPayment();
				
				case "setSocium":
					this.setSocium(haxe.lang.Runtime.toString(dynargs.__get(0)));
					return null;
				
				case "setStatus":
					this.setStatus(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "getSocium":
					return this.getSocium();
				
				case "getStatus":
					return this.getStatus();
				
				case "setProgress":
					this.setProgress(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "getProgress":
					return this.getProgress();
				
				case "setBFMix":
					this.setBFMix(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "setBTNum":
					this.setBTNum(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "setCoins":
					this.setCoins(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "setLevel":
					this.setLevel(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "getInstallDate":
					return this.getInstallDate();
				
				case "setBFJoker":
					this.setBFJoker(haxe.lang.Runtime.toInt(dynargs.__get(0)));
					return null;
				
				case "getBFMix":
					return this.getBFMix();
				
				case "getBTNum":
					return this.getBTNum();
				
				case "getCoins":
					return this.getCoins();
				
				case "getGames":
					return this.getGames();
				
				case "getLevel":
					return this.getLevel();
				
				case "isSynchronized":
					return this.isSynchronized();
				
				default:
					break;
			}
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * Appends this class's instance field names, then lets the parent add its own. The static
	 * mCoeff is not listed, so reflective listing never exposes the coefficient.
	 */
	@Override public void __hx_getFields(haxe.root.Array<String> baseArr) {
		baseArr.push("mLastPayment");
		baseArr.push("mInstallDate");
		baseArr.push("mNumPurchases");
		baseArr.push("mUseBusters");
		baseArr.push("mGames");
		baseArr.push("mListAchievs");
		baseArr.push("mStatus");
		baseArr.push("mProgress");
		baseArr.push("mBFUndo");
		baseArr.push("mBFJoker");
		baseArr.push("mBFMix");
		baseArr.push("mBTNum");
		baseArr.push("mBTJoker");
		baseArr.push("mBTExtra");
		baseArr.push("mBTCoup");
		baseArr.push("mChests");
		baseArr.push("mLog");
		baseArr.push("mLevel");
		baseArr.push("mCoins");
		baseArr.push("mUid");
		baseArr.push("mSocium");
		super.__hx_getFields(baseArr);
	}
	
	
}
