/*
 * Keeps one shared manager that advances registered Tween objects by each frame delta and pools
 * the ones handed back. gInst creates the single instance on first use. The constructor refuses to
 * run while an instance is stored. destroy clears the stored instance and forgets it, so the next
 * gInst starts fresh. add puts a tween in the active list, remove moves it to the pool, and
 * getEmptyTween reuses pooled tweens before it allocates new ones. The __hx_ methods expose the
 * fields and methods by name for Haxe dynamic access.
 */
package ru.dalrenix.basis.base.tween;

import haxe.lang.EmptyObject;
import haxe.lang.HaxeException;
import haxe.lang.HxObject;
import haxe.root.Std;

public class TweenLine extends HxObject
{
	/**
	 * Runtime-only constructor that skips initialisation, so both lists stay null until clear or
	 * __hx_setField fills them.
	 */
	public TweenLine(EmptyObject empty)
	{
	}
	
	
	public TweenLine()
	{
		ru.dalrenix.basis.base.tween.TweenLine.__hx_ctor_ru_dalrenix_basis_base_tween_TweenLine(this);
	}
	
	
	/**
	 * Body of the no-argument constructor: it checks the singleton first, then calls clear, which
	 * creates the two lists and zeroes the counter.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_base_tween_TweenLine(ru.dalrenix.basis.base.tween.TweenLine line)
	{
		try
		{
			if (ru.dalrenix.basis.base.tween.TweenLine.mInst != null)
				throw new Error(haxe.lang.Runtime.toString(Std.string(line) + " can't create the collection instance twice"));
			
			line.clear();
		}
		catch (Throwable e)
		{
			// Every throwable, including the duplicate-instance Error above, leaves through
			// HaxeException.wrap.
			throw HaxeException.wrap(e);
		}
	}
	
	
	/**
	 * Clearing before dropping the reference also empties the instance for anyone still holding
	 * it.
	 */
	public static void destroy()
	{
		if (ru.dalrenix.basis.base.tween.TweenLine.mInst != null)
		{
			ru.dalrenix.basis.base.tween.TweenLine.mInst.clear();
			ru.dalrenix.basis.base.tween.TweenLine.mInst = null;
		}
	}
	
	
	/**
	 * Null arguments fall back to easing "0", cycles false and start value 0. The pool is
	 * first-in-first-out: shift takes the oldest tween passed to remove, and init resets it. The
	 * returned tween is not put in the active list; call add for that.
	 */
	public static ru.dalrenix.basis.base.tween.Tween getEmptyTween(float duration, java.lang.Object valueArg, java.lang.Object to, java.lang.Object cyclesArg, java.lang.String easingArg)
	{
		java.lang.String easing = ( ( easingArg == null ) ? "0" : easingArg );
		boolean cycles = ( ( haxe.lang.Runtime.eq(cyclesArg, null) ) ? (false) : (haxe.lang.Runtime.toBool(cyclesArg)) );
		float value = ( ( haxe.lang.Runtime.refEq(valueArg, null) ) ? (0.0f) : ((float) haxe.lang.Runtime.toDouble(valueArg)) );
		ru.dalrenix.basis.base.tween.TweenLine tweenLine = ru.dalrenix.basis.base.tween.TweenLine.gInst();
		haxe.root.Array<ru.dalrenix.basis.base.tween.Tween> arr = tweenLine.getEmptyTweens();
		if (arr.length == 0)
			return new ru.dalrenix.basis.base.tween.Tween(duration, value, to, cycles, easing);
		
		ru.dalrenix.basis.base.tween.Tween tween = ( (ru.dalrenix.basis.base.tween.Tween) arr.shift() );
		// shift yields null if remove was ever given null; that entry is returned as is.
		if (( tween != null )) {
			tween.init(duration, value, to, cycles, easing);
		}

		return tween;
	}
	
	
	/**
	 * Lazy accessor; the constructor succeeds here only because mInst is still null at that
	 * moment.
	 */
	public static ru.dalrenix.basis.base.tween.TweenLine gInst()
	{
		if (ru.dalrenix.basis.base.tween.TweenLine.mInst == null)
		{
			ru.dalrenix.basis.base.tween.TweenLine.mInst = new ru.dalrenix.basis.base.tween.TweenLine();
		}
		
		return ru.dalrenix.basis.base.tween.TweenLine.mInst;
	}
	
	
	public static ru.dalrenix.basis.base.tween.TweenLine mInst;
	
	/**
	 * Running sum of every deltaTime given to update, reset to 0 by clear.
	 */
	public float mIdxChain;
	
	public haxe.root.Array<ru.dalrenix.basis.base.tween.Tween> mListTweens;
	
	/**
	 * Tweens handed back by remove, drained from the front by getEmptyTween.
	 */
	public haxe.root.Array<ru.dalrenix.basis.base.tween.Tween> mListEmptyTweens;
	
	/**
	 * The length is read once, so tweens pushed during this pass are first updated on the next
	 * call. Null entries are skipped.
	 */
	public void update(float deltaTime)
	{
		this.mIdxChain += deltaTime;
		int index = 0;
		int length = ( (haxe.root.Array<ru.dalrenix.basis.base.tween.Tween>) this.mListTweens ).length;
		while (( index < length ))
		{
			int i = index++;
			ru.dalrenix.basis.base.tween.Tween item = ( (( (haxe.root.Array<ru.dalrenix.basis.base.tween.Tween>) this.mListTweens )) ).__get(i);
			if (( item != null )) {
				item.update(deltaTime);
			}

		}
		
	}
	
	
	public void add(ru.dalrenix.basis.base.tween.Tween tween)
	{
		( (haxe.root.Array<ru.dalrenix.basis.base.tween.Tween>) this.mListTweens ).push(tween);
	}
	
	
	public void remove(ru.dalrenix.basis.base.tween.Tween tween)
	{
		( (haxe.root.Array<ru.dalrenix.basis.base.tween.Tween>) this.mListTweens ).remove(tween);
		( (haxe.root.Array<ru.dalrenix.basis.base.tween.Tween>) this.mListEmptyTweens ).push(tween);
	}
	
	
	/**
	 * Example: after update(0.5f) and update(0.25f) from a cleared state, this returns 0.75 as
	 * Std.string renders it.
	 */
	public java.lang.String getIdxChain()
	{
		return ( "" + Std.string(this.mIdxChain) );
	}
	
	
	public haxe.root.Array<ru.dalrenix.basis.base.tween.Tween> getEmptyTweens()
	{
		return this.mListEmptyTweens;
	}
	
	
	/**
	 * Replaces both lists with new arrays rather than emptying them, so an array obtained earlier
	 * from getEmptyTweens keeps its old contents.
	 */
	public void clear()
	{
		this.mIdxChain = 0;
		this.mListTweens = new haxe.root.Array<ru.dalrenix.basis.base.tween.Tween>();
		this.mListEmptyTweens = new haxe.root.Array<ru.dalrenix.basis.base.tween.Tween>();
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mListEmptyTweens":
			{
				this.mListEmptyTweens = ( (haxe.root.Array<ru.dalrenix.basis.base.tween.Tween>) ( (value) ) );
				return value;
			}
			
			
			case "mListTweens":
			{
				this.mListTweens = ( (haxe.root.Array<ru.dalrenix.basis.base.tween.Tween>) ( (value) ) );
				return value;
			}
			
			
			case "mIdxChain":
			{
				this.mIdxChain = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
	}
	
	
	/**
	 * Unboxed variant; the double is narrowed to float when stored.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "mIdxChain":
			{
				this.mIdxChain = ( (float) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
	}
	
	
	/**
	 * Field names return values; method names return a Closure bound to this instance.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mIdxChain":
			{
				return this.mIdxChain;
			}
			
			
			case "mListEmptyTweens":
			{
				return this.mListEmptyTweens;
			}
			
			
			case "mListTweens":
			{
				return this.mListTweens;
			}
			
			
			case "add":
			{
				return new haxe.lang.Closure(this, "add");
			}
			
			
			case "clear":
			{
				return new haxe.lang.Closure(this, "clear");
			}
			
			
			case "update":
			{
				return new haxe.lang.Closure(this, "update");
			}
			
			
			case "remove":
			{
				return new haxe.lang.Closure(this, "remove");
			}
			
			
			case "getIdxChain":
			{
				return new haxe.lang.Closure(this, "getIdxChain");
			}
			
			
			case "getEmptyTweens":
			{
				return new haxe.lang.Closure(this, "getEmptyTweens");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
	}
	
	
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean isCheck)
	{
		switch (field)
		{
			case "mIdxChain":
			{
				return this.mIdxChain;
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, isCheck);
			}
			
		}
	}
	
	
	/**
	 * Arguments come from dynargs by position and are cast or converted to the parameter types;
	 * void methods answer null.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "add":
			{
				this.add(( (ru.dalrenix.basis.base.tween.Tween) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "remove":
			{
				this.remove(( (ru.dalrenix.basis.base.tween.Tween) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "getEmptyTweens":
			{
				return this.getEmptyTweens();
			}
			
			
			case "clear":
			{
				this.clear();
				return null;
			}
			
			
			case "getIdxChain":
			{
				return this.getIdxChain();
			}
			
			
			case "update":
			{
				this.update(( (float) haxe.lang.Runtime.toDouble(dynargs.__get(0)) ));
				return null;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
	}
	
	
	/**
	 * Own field names are pushed before the parent's.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mListEmptyTweens");
		baseArr.push("mListTweens");
		baseArr.push("mIdxChain");
		super.__hx_getFields(baseArr);
	}
	
	
}
