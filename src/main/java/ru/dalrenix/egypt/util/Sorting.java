/*
 * Offers a static comparison for ranking objects by a "score" member that is read by name at
 * runtime and converted to an int.
 */
package ru.dalrenix.egypt.util;

import haxe.lang.HxObject;

public class Sorting extends HxObject
{
	public Sorting(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public Sorting()
	{
		Sorting.__hx_ctor_ru_dalrenix_egypt_util_Sorting(this);
	}
	
	
	// orders entries by descending "score"
	public static  int rating_INT_to_int(java.lang.Object o1, java.lang.Object o2)
	{
		// Each score is read and converted on every comparison. For example, scores "50" and "30"
		// give -1, which puts 50 first, and equal scores give 0.
		if (( ru.dalrenix.basis.base.util.StdExt.string_2_int(haxe.lang.Runtime.getField(o1, "score", true), null) > ru.dalrenix.basis.base.util.StdExt.string_2_int(haxe.lang.Runtime.getField(o2, "score", true), null) )) 
		{
			return -1;
		}
		
		if (( ru.dalrenix.basis.base.util.StdExt.string_2_int(haxe.lang.Runtime.getField(o1, "score", true), null) < ru.dalrenix.basis.base.util.StdExt.string_2_int(haxe.lang.Runtime.getField(o2, "score", true), null) )) 
		{
			return 1;
		}
		
		return 0;
	}
	
	
	public static  void __hx_ctor_ru_dalrenix_egypt_util_Sorting(Sorting sorting)
	{
	}
	
	
}
