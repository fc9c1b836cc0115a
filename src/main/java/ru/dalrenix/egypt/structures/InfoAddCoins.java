/*
 * Turns a coin-award code into a type, a uid and an amount. The constructor splits the code at "_"
 * and takes the first part as the type. For types "in", "he" and "gi" the second part is the uid;
 * for any other type it is "0". The amount is read from Config according to the type and stays 0
 * for types not listed, e.g. "gi_42" gives type "gi", uid "42" and Config.REQUEST's amount.
 * Getters and reflection overrides expose the three values.
 */
package ru.dalrenix.egypt.structures;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.StringExt;
import haxe.root.Array;

import ru.dalrenix.egypt.Config;

public class InfoAddCoins extends HxObject
{
	public String mType;
	public String mUid;
	public int mAmount;
	
	public InfoAddCoins( EmptyObject empty )
	{
	}
	
	public InfoAddCoins( String type )
	{
		__hx_ctor_ru_dalrenix_egypt_structures_InfoAddCoins( this, type );
	}
	
	public static void __hx_ctor_ru_dalrenix_egypt_structures_InfoAddCoins( InfoAddCoins target, String type )
	{
		// Every "_" splits, so for "gi_42_7" the uid is "42" and "7" is ignored.
		Array<String> typeArr = StringExt.split( type, "_" );
		
		target.mType = typeArr.__get( 0 );
		
		target.mUid = ( haxe.lang.Runtime.valEq( target.mType, "in" ) || haxe.lang.Runtime.valEq( target.mType, "he" ) || haxe.lang.Runtime.valEq( target.mType, "gi" ) ) ? typeArr.__get( 1 ) : "0";
		
		// Default for any type not matched below, e.g. "xx_5" keeps 0.
		target.mAmount = 0;
		
		// The checks are separate ifs, but mType equals at most one of the strings, so at most one
		// of them assigns. "he" and "gi" read different members of the same REQUEST object.
		if ( haxe.lang.Runtime.valEq( target.mType, "in" ) )		target.mAmount = Config.INVITATION_BONUS;
		if ( haxe.lang.Runtime.valEq( target.mType, "he" ) )		target.mAmount = haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField( Config.REQUEST, "responded_amount", true ) );
		if ( haxe.lang.Runtime.valEq( target.mType, "gi" ) )		target.mAmount = haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField( Config.REQUEST, "amount", true ) );
		if ( haxe.lang.Runtime.valEq( target.mType, "lo" ) )		target.mAmount = haxe.lang.Runtime.toInt( haxe.lang.Runtime.getField( Config.LOTTERY, "bonus", true ) );
		// The digit after "w" selects the index into TOURNAMENT_PRIZE_COINS, so "w1" takes the
		// second entry.
		if ( haxe.lang.Runtime.valEq( target.mType, "w0" ) )		target.mAmount = haxe.lang.Runtime.toInt( Config.TOURNAMENT_PRIZE_COINS.__get( 0 ) );
		if ( haxe.lang.Runtime.valEq( target.mType, "w1" ) )		target.mAmount = haxe.lang.Runtime.toInt( Config.TOURNAMENT_PRIZE_COINS.__get( 1 ) );
		if ( haxe.lang.Runtime.valEq( target.mType, "w2" ) )		target.mAmount = haxe.lang.Runtime.toInt( Config.TOURNAMENT_PRIZE_COINS.__get( 2 ) );
	}
	
	public String getType() 	{ return mType; }
	public String getUid() 		{ return mUid; }
	public int getAmount() 		{ return mAmount; }
	
	/**
	 * mAmount is the only numeric field, so any other name goes to HxObject; the int cast
	 * truncates the double.
	 */
	@Override
	public double __hx_setField_f( String field, double value, boolean handleProperties )
	{
		if ( !field.equals( "mAmount" ) )
			return super.__hx_setField_f( field, value, handleProperties );
		mAmount = (int) value;
		return value;
	}
	
	@Override
	public Object __hx_setField( String field, Object value, boolean handleProperties )
	{
		switch ( field )
		{
			case "mAmount":
				mAmount = haxe.lang.Runtime.toInt( value );
				return value;
			case "mUid":
				mUid = haxe.lang.Runtime.toString( value );
				return value;
			case "mType":
				mType = haxe.lang.Runtime.toString( value );
				return value;
			default:
				break;
		}
		return super.__hx_setField( field, value, handleProperties );
	}
	
	/**
	 * Getter names return a Closure bound to this instance; the three field names return the
	 * field's current value.
	 */
	@Override
	public Object __hx_getField( String field, boolean throwErrors, boolean isCheck, boolean handleProperties )
	{
		switch ( field )
		{
			case "getUid":
				return new Closure( this, "getUid" );
			case "mAmount":
				return mAmount;
			case "getType":
				return new Closure( this, "getType" );
			case "mUid":
				return mUid;
			case "mType":
				return mType;
			case "getAmount":
				return new Closure( this, "getAmount" );
			default:
				break;
		}
		return super.__hx_getField( field, throwErrors, isCheck, handleProperties );
	}
	
	@Override
	public double __hx_getField_f( String field, boolean throwErrors, boolean handleProperties )
	{
		if ( !field.equals( "mAmount" ) )
			return super.__hx_getField_f( field, throwErrors, handleProperties );
		return mAmount;
	}
	
	/**
	 * Only the three no-argument getters are handled, so dynamicArgs is never read.
	 */
	@Override
	public Object __hx_invokeField( String field, Array dynamicArgs )
	{
		switch ( field )
		{
			case "getAmount":
				return getAmount();
			case "getType":
				return getType();
			case "getUid":
				return getUid();
			default:
				break;
		}
		return super.__hx_invokeField( field, dynamicArgs );
	}
	
	@Override
	public void __hx_getFields( Array<String> baseArr )
	{
		baseArr.push( "mAmount" );
		baseArr.push( "mUid" );
		baseArr.push( "mType" );
		super.__hx_getFields( baseArr );
	}
}
