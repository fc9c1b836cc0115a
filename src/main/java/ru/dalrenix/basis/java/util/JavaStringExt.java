/*
 * Static string helpers for display text: trimming a repeated edge character, zero-padded time,
 * ordinal suffixes, choosing among three word forms by a number's last digits, day-and-month dates
 * in two languages and greedy word wrapping. The methods are independent, except that trim chains
 * leftTrim and rightTrim and minutesToHHMMFormat pads through to2DigitFormat.
 */
package ru.dalrenix.basis.java.util;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.lang.Runtime;
import haxe.root.Std;

import ru.dalrenix.basis.base.util.StdExt;

public class JavaStringExt extends HxObject
{
	public JavaStringExt(EmptyObject empty)
	{
	}
	
	
	public JavaStringExt()
	{
		JavaStringExt.__hx_ctor_ru_dalrenix_basis_java_util_JavaStringExt(this);
	}
	
	
	static public void __hx_ctor_ru_dalrenix_basis_java_util_JavaStringExt(JavaStringExt ext)
	{
	}
	
	
	static public String trim(String input, String trimStr)
	{
		return JavaStringExt.rightTrim(JavaStringExt.leftTrim(input, trimStr), trimStr);
	}
	
	
	/**
	 * Recursively drops the last character while it equals trimStr exactly as given, so only a
	 * one-character trimStr can match here.
	 */
	static public String rightTrim(String input, String trimStr)
	{
		return ( ( (Runtime.valEq(haxe.lang.StringExt.charAt(input, ( input.length() - 1 )), (trimStr))) ) ? (JavaStringExt.rightTrim(haxe.lang.StringExt.substring(input, 0, ( input.length() - 1 )), trimStr)) : (input) );
	}
	
	
	/**
	 * Reduces trimStr to its first character, then drops leading matches one recursion step at a
	 * time: ("--ab", "-") gives "ab".
	 */
	static public String leftTrim(String input, String trimStr)
	{
		trimStr = JavaStringExt.stringToCharacter(trimStr);
		return ( ( (Runtime.valEq(haxe.lang.StringExt.charAt(input, 0), (trimStr))) ) ? (JavaStringExt.leftTrim(haxe.lang.StringExt.substring(input, 1, null), trimStr)) : (input) );
	}
	
	
	static public String stringToCharacter(String s)
	{
		return ( ( (( s.length() == 1 )) ) ? (s) : (haxe.lang.StringExt.charAt(s, 0)) );
	}
	
	
	/**
	 * Returns true when the text has no brace or its first brace is an opening one, and false when
	 * the first is a closing one.
	 */
	static public boolean checkForBraceSequence(String text)
	{
		String breaceBalance = "";
		{
			int index = 0;
			int length = text.length();
			while (( index < length ))
			{
				int i = index++;
				{
					String character = haxe.lang.StringExt.charAt(text, i);
					// The first brace found decides the result.
					if (( character.equals("{") ))
					{
						return !Runtime.valEq(breaceBalance, "{");
					}
					
					else if (( character.equals("}") ))
					{
						return Runtime.valEq(breaceBalance, "{");
					}
					
				}
				
			}
			
		}
		
		return true;
	}
	
	
	/**
	 * Floors the hour count and keeps the remainder: 135 gives 2 and 15, shown as "02:15". Hours
	 * of 100 or more print all their digits.
	 */
	static public String minutesToHHMMFormat(int minutes)
	{
		int hours = (int) (java.lang.Math.floor(((double) (minutes) ) / 60));
		minutes = (minutes - ( hours * 60 ));
		return ( JavaStringExt.to2DigitFormat(hours) + ":" + JavaStringExt.to2DigitFormat(minutes) );
	}
	
	
	/**
	 * Only exactly 1, 2 and 3 get st, nd and rd; every other value gets th, so 4 gives "4th".
	 */
	static public String positionToStringFormat(int outPos)
	{
		String str = Std.string(outPos);
		return ( ( (( outPos == 1 )) ) ? (str + "st") : ( ( (( outPos == 2 )) ) ? (str + "nd") : ( ( (( outPos == 3 )) ) ? (str + "rd") : (str + "th") ) ) );
	}
	
	
	static public String to2DigitFormat(int number)
	{
		return ( ( (( number < 10 )) ) ? ("0" + Std.string(number)) : (Std.string(number)) );
	}
	
	
	/**
	 * arrayForms holds three forms: index 0 for a last digit of 1, index 1 for 2 to 4, and index 2
	 * for 0, for 5 to 9, and whenever the last two digits are 11 to 20. For example, 112 ends in
	 * 12 and takes index 2, 21 takes index 0, and 3 takes index 1.
	 */
	static public String stringNumberUnits(int number, haxe.root.Array<java.lang.String> arrayForms)
	{
		int lastNumber = number;
		String numberText = Std.string(number);
		if (( numberText.length() > 1 ))
		{
			String lastTwoDigitsText = haxe.lang.StringExt.substr(numberText, ( numberText.length() - 2 ), numberText.length());
			lastNumber = StdExt.string_2_int(lastTwoDigitsText, null);
		}
		
		if (( ( lastNumber > 10 ) && ( lastNumber <= 20 ) ))
		{
			return arrayForms.__get(2);
		}
		
		int lastDigit = StdExt.string_2_int(haxe.lang.StringExt.substr(numberText, ( numberText.length() - 1 ), numberText.length()), null);
		String result = arrayForms.__get(1);
		if (( lastDigit > 4 ))
		{
			result = arrayForms.__get(2);
		}
		
		if (( lastDigit == 1 ))
		{
			result = arrayForms.__get(0);
		}
		
		if (( lastDigit == 0 ))
		{
			result = arrayForms.__get(2);
		}
		
		return result;
	}
	
	
	/**
	 * targetMonth is 1-based into the month tables, and day 0 yields an empty string. For "ru" the
	 * day comes first; any other language puts the English month first, so (5, 3, "en") gives
	 * "march 5".
	 */
	static public String formatAsDate(int targetDay, int targetMonth, String language)
	{
		if (( language == null ))
		{
			language = "ru";
		}
		
		haxe.root.Array<java.lang.String> monthes = new haxe.root.Array<java.lang.String>(new java.lang.String[]{"января", "февраля", "марта", "апреля", "мая", "июня", "июля", "августа", "сентября", "октября", "ноября", "декабря"});
		haxe.root.Array<java.lang.String> monthesEn = new haxe.root.Array<java.lang.String>(new java.lang.String[]{"january", "february", "march", "april", "may", "june", "july", "august", "september", "october", "november", "december"});
		
		if (( targetDay == 0 ))
		{
			return "";
		}
		
		if (( (Runtime.valEq(language, ("ru"))) ))
		{
			return ( Std.string(targetDay) + " " + monthes.__get(( targetMonth - 1 )) );
		}
		else 
		{
			return ( monthesEn.__get(( targetMonth - 1 )) + " " + Std.string(targetDay) );
		}
		
	}
	
	
	/**
	 * Greedily packs space-separated words into lines, each word followed by a space. With a limit
	 * of 10 and "aaa bbb cccc", 4+3 fits but 8+4 does not, giving "aaa bbb " and "cccc ".
	 */
	static public haxe.root.Array<java.lang.String> getListFromLongString(String fullText, int maxCharsInLine)
	{
		haxe.root.Array<java.lang.String> list = new haxe.root.Array<java.lang.String>();
		haxe.root.Array<java.lang.String> words = haxe.lang.StringExt.split(fullText, " ");
		{
			String cache = "";
			int index = 0;
			int wordCount = words.length;
			while (( index < wordCount ))
			{
				int i = index++;
				{
					{
						int charsInLine = ( cache.length() + words.__get(i).length() );
						// A word longer than a whole line goes on a line of its own.
						if (( ( charsInLine > maxCharsInLine ) && ( cache.length() > 0 ) ))
						{
							list.push(cache);
							cache = "";
						}
						
					}
					
					cache = ( cache + words.__get(i) + " " );
				}
				
			}
			
			if (( cache.length() > 0 ))
			{
				list.push(cache);
			}
			
		}
		
		return list;
	}
	
	
}
