/*
 * Keeps an ordered pile of Card objects with a name and a position, holding them in a Haxe Array
 * whose last element is the top. Adding a card with push or insertItem points the card's
 * currentStack at this stack. The __hx_ methods let dynamic Haxe code read, write and call members
 * by name, so they must stay in step with the fields and methods.
 */
package ru.dalrenix.egypt;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.java.math.JavaVector2DExt;

public class Stack extends HxObject
{
	// public vars
	public Array<Card>		mList;
	public String			mName;
	public JavaVector2DExt	mPosition;
	
	/**
	 * Leaves all three fields null, so mList must be set, for example via the static constructor
	 * or __hx_setField, before any list method is called.
	 */
	public Stack(EmptyObject empty) { }
	
	public Stack(String inName, JavaVector2DExt inPosition)
	{
		__hx_ctor_ru_dalrenix_egypt_Stack(this, inName, inPosition);
	}
	
	/**
	 * Both construction paths share this body; clear gives the new stack an empty list.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_Stack(Stack inStack, String inName, JavaVector2DExt inPosition)
	{
		inStack.mName = inName;
		inStack.mPosition = inPosition;
		inStack.clear();
	}
	
	/**
	 * Replaces the array rather than touching the cards, so their currentStack still points here.
	 */
	public void clear() { mList = new Array<Card>(); }
	
	public void push(Card inElement)
	{
		inElement.currentStack = this;
		mList.push(inElement);
	}
	public Card pop()
	{
		// Returns null on an empty stack instead of calling the array's pop.
		if (mList.length == 0) { return null; }
		return mList.pop();
	}
	public int indexOf(Card inElement) { return mList.indexOf(inElement, null); }
	
	public Card getLastItem()
	{
		if (mList.length == 0) { return null; }
		// The top card is the last one pushed: after push(a) and push(b), this returns b.
		return mList.__get(mList.length - 1);
	}
	public Card getItem(int inIndex)         { return mList.__get(inIndex); }
	/**
	 * Index 0 is the bottom of the stack.
	 */
	public void insertItem(int inIndex, Card inCard) { mList.insert(inIndex, inCard); inCard.currentStack = this; }
	
	public void randomInsertItem(Card inCard)
	{ insertItem(MathExt.random(0, mList.length - 1), inCard); }
	
	public void removeItem(Card inElement)
	{
		// Leaves the card's currentStack unchanged; it changes only when the card is pushed or
		// inserted elsewhere.
		mList.remove(inElement);
	}
	
	public int size() { return mList.length; }
	
	public String getName() { return mName; }
	
	public JavaVector2DExt getPosition() { return mPosition; }
	
	// Haxe runtime reflection: dynamic field write
	@Override
	@SuppressWarnings("unchecked")
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		// mName is converted with Runtime.toString and the other fields are cast directly; unknown
		// names fall through to the superclass.
		switch (field)
		{
			case "mList":
				mList = (Array<Card>) value;
				return value;
			case "mName":
				mName = haxe.lang.Runtime.toString(value);
				return value;
			case "mPosition":
				mPosition = (JavaVector2DExt) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	// Haxe runtime reflection: dynamic field read, methods come back as closures
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Methods come back as closures bound to this stack, and fields come back as their current
		// values.
		switch (field)
		{
			case "getPosition":
				return new Closure(this, "getPosition");
			case "getItem":
				return new Closure(this, "getItem");
			case "getName":
				return new Closure(this, "getName");
			case "pop":
				return new Closure(this, "pop");
			case "push":
				return new Closure(this, "push");
			case "size":
				return new Closure(this, "size");
			case "clear":
				return new Closure(this, "clear");
			case "mList":
				return mList;
			case "mName":
				return mName;
			case "randomInsertItem":
				return new Closure(this, "randomInsertItem");
			case "getLastItem":
				return new Closure(this, "getLastItem");
			case "insertItem":
				return new Closure(this, "insertItem");
			case "removeItem":
				return new Closure(this, "removeItem");
			case "mPosition":
				return mPosition;
			case "indexOf":
				return new Closure(this, "indexOf");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	// Haxe runtime reflection: dynamic method call
	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		// Arguments are taken from dynargs by position, with ints converted through Runtime.toInt;
		// void methods return null.
		switch (field)
		{
			case "getPosition":
				return getPosition();
			case "getItem":
				return getItem(haxe.lang.Runtime.toInt(dynargs.__get(0)));
			case "getName":
				return getName();
			case "pop":
				return pop();
			case "push":
				push((Card) dynargs.__get(0));
				return null;
			case "size":
				return size();
			case "clear":
				clear();
				return null;
			case "randomInsertItem":
				randomInsertItem((Card) dynargs.__get(0));
				return null;
			case "getLastItem":
				return getLastItem();
			case "insertItem":
				insertItem(haxe.lang.Runtime.toInt(dynargs.__get(0)), (Card) dynargs.__get(1));
				return null;
			case "removeItem":
				removeItem((Card) dynargs.__get(0));
				return null;
			case "indexOf":
				return indexOf((Card) dynargs.__get(0));
			default:
				break;
		}
		return super.__hx_invokeField(field, dynargs);
	}
	
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		// Lists only the three data fields, not the methods.
		baseArr.push("mList");
		baseArr.push("mPosition");
		baseArr.push("mName");
		super.__hx_getFields(baseArr);
	}
}
