package ru.dalrenix.basis.base.tween;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

/**
 * Time driver with no target: clbUpdate receives the tween and moves whatever it animates from
 * getTime and getDuration. start puts it into TweenLine, whose update advances it every frame. The
 * last update clamps the time to the duration, sets state 4 (0 idle, 1 running, 4 finished) and
 * calls clbUpdate once more; the tween then leaves TweenLine. stop ends it without that call.
 */
public class Tween extends HxObject
{
	public Tween(EmptyObject empty)
	{
	}
	
	
	/**
	 * Arguments are boxed, as in TweenLine.getEmptyTween: callers pass null, ints, Booleans and
	 * Strings.
	 */
	public Tween(float duration, java.lang.Object value, java.lang.Object to, java.lang.Object cycles, java.lang.Object easing)
	{
		ru.dalrenix.basis.base.tween.Tween.__hx_ctor_ru_dalrenix_basis_base_tween_Tween(this, duration, value, to, cycles, easing);
	}
	
	
	/**
	 * Null arguments fall back to value 0, cycles false and easing "0", the same defaults as
	 * TweenLine.getEmptyTween.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_base_tween_Tween(ru.dalrenix.basis.base.tween.Tween tween, float duration, java.lang.Object valueArg, java.lang.Object to, java.lang.Object cyclesArg, java.lang.Object easingArg)
	{
		float value = ( ( haxe.lang.Runtime.refEq(valueArg, null) ) ? (0.0f) : ((float) haxe.lang.Runtime.toDouble(valueArg)) );
		boolean cycles = ( ( haxe.lang.Runtime.eq(cyclesArg, null) ) ? (false) : (haxe.lang.Runtime.toBool(cyclesArg)) );
		java.lang.String easing = ( ( easingArg == null ) ? "0" : haxe.lang.Runtime.toString(easingArg) );
		tween.init(duration, value, to, cycles, easing);
	}
	
	
	public haxe.lang.Function clbUpdate;
	
	public float mDuration;
	
	public float mTime;
	
	public float mValue;
	
	public java.lang.Object mTo;
	
	/**
	 * True: start registers the tween in TweenLine, which drives it. False: nothing drives it but
	 * a direct update call.
	 */
	public boolean mCycles;
	
	/**
	 * Name of an Equations function; no caller reads it back.
	 */
	public java.lang.String mEasing;
	
	public int mState;
	
	/**
	 * Number of plays before state 4; setRepeat(3) plays the duration three times.
	 */
	public int mRepeat;
	
	public boolean mLooping;
	
	/**
	 * The TweenLine this tween is registered in, or null. Kept so the tween leaves it exactly once,
	 * because TweenLine.remove pools the tween whether or not it was registered.
	 */
	public ru.dalrenix.basis.base.tween.TweenLine mLine;
	
	/**
	 * Also re-initialises a pooled tween: state idle, one play, no looping, no callback.
	 */
	public void init(float duration, float value, java.lang.Object to, boolean cycles, java.lang.String easing)
	{
		this.mDuration = duration;
		this.mValue = value;
		this.mTo = to;
		this.mCycles = cycles;
		this.mEasing = easing;
		this.mTime = 0;
		this.mState = 0;
		this.mRepeat = 1;
		this.mLooping = false;
		this.clbUpdate = null;
	}
	
	
	public float getTime()
	{
		return this.mTime;
	}
	
	
	public float getDuration()
	{
		return this.mDuration;
	}
	
	
	public int getState()
	{
		return this.mState;
	}
	
	
	/**
	 * Restarts from time 0. Calling it again, even from the tween's own callback, does not add the
	 * tween to TweenLine a second time.
	 */
	public void start()
	{
		this.mTime = 0;
		this.mState = 1;
		if (( this.mCycles && ( this.mLine == null ) ))
		{
			this.mLine = ru.dalrenix.basis.base.tween.TweenLine.gInst();
			this.mLine.add(this);
		}
		
	}
	
	
	/**
	 * Ends the tween with no further callback. Safe to call twice, on a tween that never started,
	 * and from inside its own clbUpdate.
	 */
	public void stop()
	{
		this.mState = 0;
		this.leaveLine();
	}
	
	
	/**
	 * Does nothing unless running. Example: duration 1, time 0.9, dt 0.2 gives time 1 and state 4
	 * on a single play, time 0.1 with a repetition left or when looping.
	 */
	public void update(float dt)
	{
		if (( this.mState != 1 ))
		{
			return ;
		}
		
		this.mTime += dt;
		if (( this.mTime >= this.mDuration ))
		{
			if (( ( this.mDuration > 0 ) && ( this.mLooping || ( this.mRepeat > 1 ) ) ))
			{
				if ( ! (this.mLooping) )
				{
					this.mRepeat--;
				}
				
				this.mTime = ( this.mTime % this.mDuration );
			}
			else
			{
				this.mTime = this.mDuration;
				this.mState = 4;
			}
			
		}
		
		if (( this.clbUpdate != null ))
		{
			this.clbUpdate.__hx_invoke1_o(0.0, this);
		}
		
		// The callback may have stopped or restarted this tween; only one still finished leaves
		// the line here.
		if (( this.mState == 4 ))
		{
			this.leaveLine();
		}
		
	}
	
	
	public void setRepeat(int count)
	{
		this.mRepeat = count;
	}
	
	
	/**
	 * A looping tween wraps its time and never reaches state 4; only stop ends it.
	 */
	public void setLooping(boolean looping)
	{
		this.mLooping = looping;
	}
	
	
	public void leaveLine()
	{
		if (( this.mLine != null ))
		{
			ru.dalrenix.basis.base.tween.TweenLine line = this.mLine;
			this.mLine = null;
			line.remove(this);
		}
		
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "clbUpdate":
			{
				this.clbUpdate = ( (haxe.lang.Function) (value) );
				return value;
			}
			
			
			case "mDuration":
			{
				this.mDuration = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mTime":
			{
				this.mTime = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mValue":
			{
				this.mValue = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mTo":
			{
				this.mTo = value;
				return value;
			}
			
			
			case "mCycles":
			{
				this.mCycles = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mEasing":
			{
				this.mEasing = haxe.lang.Runtime.toString(value);
				return value;
			}
			
			
			case "mState":
			{
				this.mState = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "mRepeat":
			{
				this.mRepeat = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "mLooping":
			{
				this.mLooping = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			
			case "mLine":
			{
				this.mLine = ( (ru.dalrenix.basis.base.tween.TweenLine) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
	}
	
	
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "mDuration":
			{
				this.mDuration = ( (float) (value) );
				return value;
			}
			
			
			case "mTime":
			{
				this.mTime = ( (float) (value) );
				return value;
			}
			
			
			case "mValue":
			{
				this.mValue = ( (float) (value) );
				return value;
			}
			
			
			case "mState":
			{
				this.mState = ( (int) (value) );
				return value;
			}
			
			
			case "mRepeat":
			{
				this.mRepeat = ( (int) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
	}
	
	
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "clbUpdate":
			{
				return this.clbUpdate;
			}
			
			
			case "mDuration":
			{
				return this.mDuration;
			}
			
			
			case "mTime":
			{
				return this.mTime;
			}
			
			
			case "mValue":
			{
				return this.mValue;
			}
			
			
			case "mTo":
			{
				return this.mTo;
			}
			
			
			case "mCycles":
			{
				return this.mCycles;
			}
			
			
			case "mEasing":
			{
				return this.mEasing;
			}
			
			
			case "mState":
			{
				return this.mState;
			}
			
			
			case "mRepeat":
			{
				return this.mRepeat;
			}
			
			
			case "mLooping":
			{
				return this.mLooping;
			}
			
			
			case "mLine":
			{
				return this.mLine;
			}
			
			
			case "init":
			{
				return new haxe.lang.Closure(this, "init");
			}
			
			
			case "getTime":
			{
				return new haxe.lang.Closure(this, "getTime");
			}
			
			
			case "getDuration":
			{
				return new haxe.lang.Closure(this, "getDuration");
			}
			
			
			case "getState":
			{
				return new haxe.lang.Closure(this, "getState");
			}
			
			
			case "start":
			{
				return new haxe.lang.Closure(this, "start");
			}
			
			
			case "stop":
			{
				return new haxe.lang.Closure(this, "stop");
			}
			
			
			case "update":
			{
				return new haxe.lang.Closure(this, "update");
			}
			
			
			case "setRepeat":
			{
				return new haxe.lang.Closure(this, "setRepeat");
			}
			
			
			case "setLooping":
			{
				return new haxe.lang.Closure(this, "setLooping");
			}
			
			
			case "leaveLine":
			{
				return new haxe.lang.Closure(this, "leaveLine");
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
			case "mDuration":
			{
				return this.mDuration;
			}
			
			
			case "mTime":
			{
				return this.mTime;
			}
			
			
			case "mValue":
			{
				return this.mValue;
			}
			
			
			case "mState":
			{
				return this.mState;
			}
			
			
			case "mRepeat":
			{
				return this.mRepeat;
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, isCheck);
			}
			
		}
	}
	
	
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "init":
			{
				this.init(( (float) haxe.lang.Runtime.toDouble(dynargs.__get(0)) ), ( (float) haxe.lang.Runtime.toDouble(dynargs.__get(1)) ), dynargs.__get(2), haxe.lang.Runtime.toBool(dynargs.__get(3)), haxe.lang.Runtime.toString(dynargs.__get(4)));
				return null;
			}
			
			
			case "getTime":
			{
				return this.getTime();
			}
			
			
			case "getDuration":
			{
				return this.getDuration();
			}
			
			
			case "getState":
			{
				return this.getState();
			}
			
			
			case "start":
			{
				this.start();
				return null;
			}
			
			
			case "stop":
			{
				this.stop();
				return null;
			}
			
			
			case "update":
			{
				this.update(( (float) haxe.lang.Runtime.toDouble(dynargs.__get(0)) ));
				return null;
			}
			
			
			case "setRepeat":
			{
				this.setRepeat(haxe.lang.Runtime.toInt(dynargs.__get(0)));
				return null;
			}
			
			
			case "setLooping":
			{
				this.setLooping(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;
			}
			
			
			case "leaveLine":
			{
				this.leaveLine();
				return null;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
	}
	
	
	/**
	 * Field names exposed to reflection; keep them in step with the switch cases above.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mLine");
		baseArr.push("mLooping");
		baseArr.push("mRepeat");
		baseArr.push("mState");
		baseArr.push("mEasing");
		baseArr.push("mCycles");
		baseArr.push("mTo");
		baseArr.push("mValue");
		baseArr.push("mTime");
		baseArr.push("mDuration");
		baseArr.push("clbUpdate");
		super.__hx_getFields(baseArr);
	}
	
	
}
