/*
 * Shows one tooltip at a time in a shared container, fading it in after a delay, fading it out
 * later and then removing it. A lazily created instance holds the timing settings, the current tip
 * and its tween; setContainer must be called before showTip does anything. showTip replaces any
 * current tip, sets up two fade phases in three parallel arrays and starts a tween whose update
 * callback, _duringTween, sets the alpha and calls hideTip once the tween reports state 4. The
 * __hx_ methods expose fields and methods by name to the haxe.lang runtime.
 */
package ru.dalrenix.basis.base.ui.controls;

import haxe.Log;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.ui.controls.JavaTips;

public class TipsManager extends HxObject
{
	/**
	 * Shared instance, created on the first gInst call.
	 */
	public static TipsManager mInst;
		
	public int mHeightScr;
	public int mWidthScr;
	/**
	 * Start time in seconds of each phase: index 0 fades in, index 1 fades out. All three arrays
	 * are null while no tip is shown.
	 */
	public float[] mList_Delays;
	/**
	 * Alpha change over each phase: +1 for the fade-in, -1 for the fade-out.
	 */
	public float[] mList_WayA;
	/**
	 * Alpha at the start of each phase.
	 */
	public float[] mList_FromA;
	public Tween mTween;
	/**
	 * Seconds from tween start to the fade-out, counted from the start rather than after the
	 * fade-in.
	 */
	public float mDisplayTime;
	/**
	 * Seconds from tween start to the fade-in.
	 */
	public float mDelayDisplay;
	public JavaTips mCurrentTips;
	public JavaContainerExt mContainer;
	
	
	/**
	 * Leaves every field at its default without calling init.
	 */
	public TipsManager(EmptyObject empty)
	{
		
	}
	
	public TipsManager()
	{
		__hx_ctor_ru_dalrenix_basis_base_ui_controls_TipsManager(this);
	}

	
	/**
	 * Defaults are a 500 ms delay and 5000 ms display; width and height fall back to 1024 and 640
	 * inside init.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_base_ui_controls_TipsManager(TipsManager manager)
	{
		manager.mCurrentTips = null;
		manager.init(500, 5000, null, null);
	}


	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static TipsManager gInst()
	{
		if (( TipsManager.mInst == null ))
		{
			TipsManager.mInst = new TipsManager();
		}
		
		return TipsManager.mInst;
	}

	/**
	 * Any null argument takes its default. Times arrive in milliseconds and are stored as seconds,
	 * so _delay 500 becomes 0.5 and _display 5000 becomes 5.0; width and height are only stored
	 * for the getters.
	 */
	public void init(Object _delay, Object _display, Object _width, Object _height)
	{
		int lHeight = ( ( haxe.lang.Runtime.eq(_height, null) ) ? (640) : haxe.lang.Runtime.toInt(_height) );
		int lWidth = ( ( haxe.lang.Runtime.eq(_width, null) ) ? (1024) : haxe.lang.Runtime.toInt(_width) );
		int lDisplay = ( ( haxe.lang.Runtime.eq(_display, null) ) ? (5000) : haxe.lang.Runtime.toInt(_display) );
		int lDelay = ( ( haxe.lang.Runtime.eq(_delay, null) ) ? (500) : haxe.lang.Runtime.toInt(_delay) );
		this.mDelayDisplay = ((float) ((lDelay / 1000.)) );
		this.mDisplayTime = ((float) ((lDisplay / 1000.)) );
		this.mWidthScr = lWidth;
		this.mHeightScr = lHeight;
	}

	
	public void setContainer(JavaContainerExt container)
	{
		this.mContainer = container;
	}

	
	public void showTip(JavaTips tips)
	{
		// Without a container the call only logs a warning and returns.
		if (( this.mContainer == null ))
		{
			Log.trace.__hx_invoke2_o(0.0, "### !WARN! TipsManager >>> showTip >>> mContainer == null", 0.0, new DynamicObject(new String[]{"className", "fileName", "methodName"}, new Object[]{"ru.dalrenix.basis.base.ui.controls.TipsManager", "TipsManager.hx", "showTip"}, new String[]{"lineNumber"}, new double[]{((double) (53) )}));
			return;
		}
		
		// Showing the tip that is already on screen does nothing, so its fade is not restarted.
		if (( this.mCurrentTips == tips ))
		{
			return;
		}
		
		// Any previous tip is removed and destroyed and its tween stopped before the new one takes
		// its place.
		this.hideTip();
		this.mCurrentTips = tips;
		// Alpha 0 before adding keeps the tip invisible until the fade-in phase begins.
		this.mCurrentTips.setAlpha(0);
		this.mContainer.addChild(this.mCurrentTips);
		// Phase 0 starts at alpha 0 and changes by +1, phase 1 starts at 1 and changes by -1, so
		// WayA is {1, -1}.
		this.mList_FromA = new float[]{0, 1};
		this.mList_WayA = new float[]{(1 - this.mList_FromA[0]), (0 - this.mList_FromA[1])};
		// With the defaults the tip fades in from 0.5 to 0.8 s, stays fully visible, and fades out
		// from 5.0 to 5.3 s.
		this.mList_Delays = new float[]{this.mDelayDisplay, this.mDisplayTime};
		// Duration is the display time plus the 0.3 s fade, so the tween ends with the fade-out:
		// 5.3 s with the defaults.
		this.mTween = new Tween(((float) (0.3 + this.mDisplayTime) ), null, null, Boolean.valueOf(true), null);
		this.mTween.clbUpdate = new Closure(this, "_duringTween");
		this.mTween.start();
	}

	
	public void hideTip()
	{
		// Without a container nothing is stopped or cleared.
		if (( this.mContainer == null ))
		{
			return;
		}
		
		// The tween is stopped and dropped before the arrays that _duringTween reads are cleared.
		if (( this.mTween != null ))
		{
			this.mTween.stop();
			this.mTween = null;
		}
		
		if (( this.mCurrentTips != null ))
		{
			// From showTip on, the tip belongs to the manager: it is removed from the container
			// and destroyed here.
			this.mContainer.removeChild(this.mCurrentTips);
			this.mCurrentTips.destroy();
			this.mCurrentTips = null;
		}
		
		this.mList_FromA = null;
		this.mList_WayA = null;
		this.mList_Delays = null;
	}

	
	public int getWidthScr()
	{
		return this.mWidthScr;
	}

	
	public int getHeightScr()
	{
		return this.mHeightScr;
	}

	
	/**
	 * Runs on each tween update. Both phases are checked every call, and phase 1 is written after
	 * phase 0, so it wins when both are inside their windows.
	 */
	public void _duringTween(Tween tw)
	{
		float time = tw.getTime();
		{
			int lIndex = 0;
			int lCount = 2;
			while (( lIndex < lCount ))
			{
				int i = lIndex++;
				if (( this.mList_Delays[i] <= time ))
				{
					// lTime is the time since this phase began; alpha changes only during its
					// first 0.3 s and otherwise keeps the last value written.
					float lTime = (time - this.mList_Delays[i]);
					if (( lTime <= 0.3F ))
					{
						// circular ease-out over 0.3 s
						float lRatio = (( ( haxe.lang.Runtime.refEq(lTime, null) ) ? (tw.getTime()) : lTime ) / ( ( haxe.lang.Runtime.refEq(0.3F, null) ) ? (tw.getDuration()) : 0.3F )) - 1;
						// lRatio runs from -1 at the phase start to 0 after 0.3 s. At lTime 0.15
						// it is -0.5 and the root is about 0.866, so the fade-in sets alpha 0.866
						// and the fade-out sets -0.866 + 1 = 0.134.
						this.mCurrentTips.setAlpha(((float) ((this.mList_WayA[i] * java.lang.Math.sqrt((1 - (lRatio * lRatio)))) + this.mList_FromA[i])) );
					}
					
				}
				
			}
			
		}
		
		// At tween state 4 the tip is hidden, which stops the tween from inside its own update
		// callback and destroys the tip.
		if (( tw.getState() == 4 ))
		{
			this.hideTip();
		}
		
	}

	
	/**
	 * Only the four numeric fields are handled; the int fields drop the fraction, so 1024.7 is
	 * stored as 1024.
	 */
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "mWidthScr":
			{
				this.mWidthScr = ((int) (value) );
				return value;
			}
			
			case "mDisplayTime":
			{
				this.mDisplayTime = ((float) (value) );
				return value;
			}
			
			case "mHeightScr":
			{
				this.mHeightScr = ((int) (value) );
				return value;
			}
			
			case "mDelayDisplay":
			{
				this.mDelayDisplay = ((float) (value) );
				return value;
			}
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
	}

	
	/**
	 * Assigns by name with a cast or a runtime conversion; unknown names go to the parent.
	 */
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mContainer":
			{
				this.mContainer = ((JavaContainerExt) (value) );
				return value;
			}
			
			case "mWidthScr":
			{
				this.mWidthScr = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			case "mList_WayA":
			{
				this.mList_WayA = ((float[]) (value) );
				return value;
			}
			
			case "mDisplayTime":
			{
				this.mDisplayTime = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			case "mList_FromA":
			{
				this.mList_FromA = ((float[]) (value) );
				return value;
			}
			
			case "mTween":
			{
				this.mTween = ((Tween) (value) );
				return value;
			}
			
			case "mHeightScr":
			{
				this.mHeightScr = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			case "mList_Delays":
			{
				this.mList_Delays = ((float[]) (value) );
				return value;
			}
			
			case "mCurrentTips":
			{
				this.mCurrentTips = ((JavaTips) (value) );
				return value;
			}
			
			case "mDelayDisplay":
			{
				this.mDelayDisplay = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}

	
	/**
	 * Fields return their values, method names return a new Closure bound to this object, and
	 * unknown names go to the parent.
	 */
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mWidthScr":
			{
				return this.mWidthScr;
			}
			
			case "mList_WayA":
			{
				return this.mList_WayA;
			}
			
			case "mContainer":
			{
				return this.mContainer;
			}
			
			case "mDisplayTime":
			{
				return this.mDisplayTime;
			}
			
			case "getWidthScr":
			{
				return new Closure(this, "getWidthScr");
			}
			
			case "mHeightScr":
			{
				return this.mHeightScr;
			}
			
			case "hideTip":
			{
				return new Closure(this, "hideTip");
			}
			
			case "setContainer":
			{
				return new Closure(this, "setContainer");
			}
			
			case "mList_FromA":
			{
				return this.mList_FromA;
			}
			
			case "_duringTween":
			{
				return new Closure(this, "_duringTween");
			}
			
			case "getHeightScr":
			{
				return new Closure(this, "getHeightScr");
			}
			
			case "init":
			{
				return new Closure(this, "init");
			}
			
			case "mList_Delays":
			{
				return this.mList_Delays;
			}
			
			case "mDelayDisplay":
			{
				return this.mDelayDisplay;
			}
			
			case "mCurrentTips":
			{
				return this.mCurrentTips;
			}
			
			case "mTween":
			{
				return this.mTween;
			}
			
			case "showTip":
			{
				return new Closure(this, "showTip");
			}
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}

	
	/**
	 * The int and float fields widen to double without loss.
	 */
	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "mWidthScr":
			{
				return (double) (this.mWidthScr );
			}
			
			case "mDisplayTime":
			{
				return (double) (this.mDisplayTime );
			}
			
			case "mHeightScr":
			{
				return (double) (this.mHeightScr );
			}
			
			case "mDelayDisplay":
			{
				return (double) (this.mDelayDisplay );
			}
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
	}

	
	/**
	 * Arguments are taken from dynargs in order and cast; void methods break out and return null,
	 * while the two getters return their int boxed.
	 */
	@Override public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field)
		{
			case "init":
			{
				this.init(dynargs.__get(0), dynargs.__get(1), dynargs.__get(2), dynargs.__get(3));
				break;
			}
			
			case "getWidthScr":
			{
				return this.getWidthScr();
			}
			
			case "getHeightScr":
			{
				return this.getHeightScr();
			}
			
			case "_duringTween":
			{
				this._duringTween(((Tween) (dynargs.__get(0)) ));
				break;
			}
			
			case "hideTip":
			{
				this.hideTip();
				break;
			}
			
			case "showTip":
			{
				this.showTip(((JavaTips) (dynargs.__get(0)) ));
				break;
			}
			
			case "setContainer":
			{
				this.setContainer(((JavaContainerExt) (dynargs.__get(0)) ));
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
	 * Adds the ten field names before the parent adds its own.
	 */
	@Override public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mHeightScr");
		baseArr.push("mWidthScr");
		baseArr.push("mList_Delays");
		baseArr.push("mList_WayA");
		baseArr.push("mList_FromA");
		baseArr.push("mTween");
		baseArr.push("mDisplayTime");
		baseArr.push("mDelayDisplay");
		baseArr.push("mCurrentTips");
		baseArr.push("mContainer");
		super.__hx_getFields(baseArr);
	}

	
}
