/*
 * Slider with two extra buttons that move the value down or up by a fixed share of its range.
 * mStep holds that share as a percent, pct_as_val turns it into a distance, and _clickGoBtn
 * applies it through setValue, which then refreshes which buttons can still be pressed via
 * updateGoBtn. Click callbacks are attached in _added and cleared in _removed. Lock and enable
 * states go to both buttons before the slider itself. The __hx_ methods expose the three fields
 * and the methods to name-based access from the haxe.lang runtime.
 */
package ru.dalrenix.basis.base.ui.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.ui.controls.JavaSlider;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class ScrollBar extends JavaSlider
{
	/**
	 * Both buttons must be assigned before setLock, setEnabled, setValue or _added run, since each
	 * of these calls into them without a null check.
	 */
	public JavaButton mGoMinBtn;
	public JavaButton mGoMaxBtn;
	/** % of (max - min). **/
	public float mStep;
	
	/**
	 * Builds the object without running any setup, passing the empty marker on to the slider as
	 * well.
	 */
	public ScrollBar(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
		
	}

	
	/**
	 * The empty marker stops the slider from setting itself up here, so its setup runs once, from
	 * the static initializer below, with the asset loader and data.
	 */
	public ScrollBar(JavaAssetLoader lAssetLoader, Object data)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_basis_base_ui_controls_ScrollBar(this, lAssetLoader, data);
	}

	
	/**
	 * The slider's setup runs first, then the default step of 1, one percent of the range per
	 * click, is set.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_base_ui_controls_ScrollBar(ScrollBar bar, JavaAssetLoader lAssetLoader, Object data)
	{
		JavaSlider.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaSlider(bar, lAssetLoader, data);
		bar.mStep = 1;
	}
	
	
	public void setStep(float step)
	{
		this.mStep = step;
	}

	
	public float getStep()
	{
		return this.mStep;
	}

	
	/**
	 * Buttons are locked first, then the slider itself.
	 */
	@Override public void setLock(boolean flag)
	{
		this.mGoMinBtn.setLock(flag);
		this.mGoMaxBtn.setLock(flag);
		super.setLock(flag);
	}

	
	@Override public void setEnabled(boolean flag)
	{
		this.mGoMinBtn.setEnabled(flag);
		this.mGoMaxBtn.setEnabled(flag);
		super.setEnabled(flag);
	}

	
	/**
	 * Refreshing after every value change keeps the buttons' enabled state in line with the new
	 * position.
	 */
	@Override public void setValue(float value)
	{
		super.setValue(value);
		this.updateGoBtn();
	}

	
	/**
	 * Shared callback for both buttons: the clicked control is compared by identity, the min
	 * button moves down and any other control moves up.
	 */
	public void _clickGoBtn(JavaControl btn)
	{
		// the step is a share of the range, not a position in it
		float absVal = (this.pct_as_val(this.mStep) - this.mMin);
		// With min 50, max 250 and step 5, pct_as_val gives 200 * 5 / 100 + 50 = 60, so absVal is
		// 10 and each click moves the value by 10.
		if (( btn == this.mGoMinBtn ))
		{
			this.setValue((this.mValue - absVal));
		}
		else
		{
			this.setValue((this.mValue + absVal));
		}
		
	}

	
	@Override public void _added(InputEvent e)
	{
		// Both callbacks name _clickGoBtn, which compares the clicked control to tell the two
		// buttons apart.
		this.mGoMinBtn.clb_click(new Closure(this, "_clickGoBtn"));
		this.mGoMaxBtn.clb_click(new Closure(this, "_clickGoBtn"));
		super._added(e);
	}

	
	@Override public void _removed(InputEvent e)
	{
		// Clearing both callbacks mirrors their registration in _added.
		this.mGoMinBtn.clb_click(null);
		this.mGoMaxBtn.clb_click(null);
		super._removed(e);
	}

	
	/**
	 * Compares the values directly, so any room left toward a limit keeps that button enabled.
	 * setEnabled is called only when the state changes.
	 */
	public void updateGoBtn()
	{
		// With max 100, a value of 100 makes canMax false and disables the max button.
		boolean canMax = (this.mValue < this.mMax);
		if (( canMax != this.mGoMaxBtn.isEnabled() ))
		{
			this.mGoMaxBtn.setEnabled(canMax);
		}
		
		boolean canMin = (this.mValue > this.mMin);
		if (( canMin != this.mGoMinBtn.isEnabled() ))
		{
			this.mGoMinBtn.setEnabled(canMin);
		}
		
	}

	
	/**
	 * Maps a percent of the range to a slider value: min 10, max 110 and pct 25 give 100 * 25 /
	 * 100 + 10 = 35; 0 returns min and 100 returns max.
	 */
	public float pct_as_val(float pct)
	{
		return ((((this.mMax - this.mMin) * pct) / 100) + this.mMin);
	}

	
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		// Switches on the name's hash, then confirms with equals; a matching hash with a different
		// name falls through to default and so to the slider.
		switch (field.hashCode())
		{
			case 103251161:
			if (field.equals("mStep"))
			{
				this.mStep = ((float) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
	}

	
	/**
	 * A name that matches a hash but not its string falls through the later checks into default,
	 * which hands it to the slider. mStep is converted to double by the runtime and narrowed to
	 * float.
	 */
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 1767770349:
			if (field.equals("mGoMaxBtn"))
			{
				return this.mGoMaxBtn = ((JavaButton) (value) );
			}
			
			
			case 1774860607:
			if (field.equals("mGoMinBtn"))
			{
				return this.mGoMinBtn = ((JavaButton) (value) );
			}
			
			
			case 103251161:
			if (field.equals("mStep"))
			{
				this.mStep = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
	}

	
	/**
	 * Fields return their current values, method names return a new Closure bound to this object
	 * on each call, and other names go to the slider.
	 */
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 1767770349:
			if (field.equals("mGoMaxBtn"))
			{
				return this.mGoMaxBtn;
			}
			
			
			case 1774860607:
			if (field.equals("mGoMinBtn"))
			{
				return this.mGoMinBtn;
			}
			
			
			case 103251161:
			if (field.equals("mStep"))
			{
				return this.mStep;
			}
			
			
			case 1984968270:
			if (field.equals("setStep"))
			{
				return new Closure(this, "setStep");
			}
			
			
			case -75141310:
			if (field.equals("getStep"))
			{
				return new Closure(this, "getStep");
			}
			
			
			case 1984754861:
			if (field.equals("setLock"))
			{
				return new Closure(this, "setLock");
			}
			
			
			case 289064267:
			if (field.equals("_clickGoBtn"))
			{
				return new Closure(this, "_clickGoBtn");
			}
			
			
			case 1406685743:
			if (field.equals("setValue"))
			{
				return new Closure(this, "setValue");
			}
			
			
			case -595796725:
			if (field.equals("updateGoBtn"))
			{
				return new Closure(this, "updateGoBtn");
			}
			
			
			case 1364071551:
			if (field.equals("setEnabled"))
			{
				return new Closure(this, "setEnabled");
			}
			
			
			case -844906719:
			if (field.equals("_removed"))
			{
				return new Closure(this, "_removed");
			}
			
			
			case -1482537983:
			if (field.equals("_added"))
			{
				return new Closure(this, "_added");
			}
			
			
			case -1776789838:
			if (field.equals("pct_as_val"))
			{
				return new Closure(this, "pct_as_val");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}

	
	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 103251161:
			if (field.equals("mStep"))
			{
				return (double) (this.mStep );
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
	}

	
	/**
	 * The five overridden methods are routed through Runtime.slowCallField; void methods break out
	 * and return null, while getStep and pct_as_val return their float result boxed.
	 */
	@Override public Object __hx_invokeField(String field, Array dynargs)
	{
		switch (field.hashCode())
		{
			case -844906719:
			case -1482537983:
			case 1406685743:
			case 1364071551:
			case 1984754861:
			if (field.equals("_removed") || field.equals("_added") || field.equals("setValue") || field.equals("setEnabled") || field.equals("setLock"))
			{
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			}
			
			
			case 289064267:
			if (field.equals("_clickGoBtn"))
			{
				this._clickGoBtn(((JavaControl) (dynargs.__get(0)) ));
				break;
			}
			
			
			case -595796725:
			if (field.equals("updateGoBtn"))
			{
				this.updateGoBtn();
				break;
			}
			
			
			case 1984968270:
			if (field.equals("setStep"))
			{
				this.setStep(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				break;
			}
			
			
			case -75141310:
			if (field.equals("getStep"))
			{
				return this.getStep();
			}
			
			
			case -1776789838:
			if (field.equals("pct_as_val"))
			{
				return this.pct_as_val(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}

	
	/**
	 * Adds this class's three field names before the slider adds its own.
	 */
	@Override public void __hx_getFields(Array<String> baseArr)
	{
		baseArr.push("mGoMaxBtn");
		baseArr.push("mGoMinBtn");
		baseArr.push("mStep");
		super.__hx_getFields(baseArr);
	}

	
}
