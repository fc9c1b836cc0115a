/*
 * Shows a value between a lower and an upper bound by resizing a bar sprite horizontally. init
 * records the bar's full width and height. setValue clamps a value into [mMin, mMax], stores it
 * and calls draw, which sets the bar's width to the matching fraction of that recorded width;
 * setBounds only changes the bounds. destroy detaches the background and bar sprites from the
 * skin, and the __hx_ methods expose fields and methods by name to the haxe runtime for reflective
 * access.
 */
package ru.dalrenix.basis.java.ui.controls;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class JavaProgressBar extends JavaControl
{
	/**
	 * Leaves every field unset and skips the setup helper; only the two-argument constructor runs
	 * it.
	 */
	public JavaProgressBar(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}
	
	
	public JavaProgressBar(final JavaAssetLoader _resources, final Object _params)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaProgressBar(this, _resources, _params);
	}
	
	
	/**
	 * Assigns the defaults (range 0 to 100, value 0, zero bar size) before calling the JavaControl
	 * setup, so they are already in place while that base setup runs.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaProgressBar(final JavaProgressBar _this, final JavaAssetLoader _resources, final Object _params)
	{
		_this.mBarHeight = 0;
		_this.mBarWidth = 0;
		_this.mValue = 0;
		_this.mMax = 100;
		_this.mMin = 0;
		JavaControl.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaControl(_this, _resources, _params);
	}
	
	public float mMin;
	
	public float mMax;
	
	public float mValue;
	
	public float mBarWidth;
	
	public float mBarHeight;
	
	public JavaSpriteExt mMask;
	
	public JavaSpriteExt mBar;
	
	public JavaSpriteExt mBackground;
	
	@Override
	public void init(final Object _params)
	{
		// Captures the bar's full size once, and draw scales every later width from mBarWidth.
		// mBar must already be assigned here and still be at full width, otherwise each drawn
		// width is a fraction of an already shrunk bar.
		this.mBarWidth = this.mBar.getWidth();
		this.mBarHeight = this.mBar.getHeight();
		super.init(_params);
	}
	
	
	@Override
	public void destroy()
	{
		// Each sprite is detached from the skin before its reference is dropped, and the base
		// control is torn down last.
		this.mSkin.removeChild(this.mBackground);
		this.mBackground = null;
		
		this.mSkin.removeChild(this.mBar);
		this.mBar = null;
		
		super.destroy();
	}
	
	
	/**
	 * Stores the bounds without clamping mValue or redrawing; the new range takes effect at the
	 * next setValue or draw.
	 */
	public void setBounds(final float _min, final float _max)
	{
		this.mMin = _min;
		this.mMax = _max;
	}
	
	
	public void setValue(float _val)
	{
		// Clamps into [mMin, mMax]: with bounds 0 and 100, 150 becomes 100 and -5 becomes 0.
		_val = _val < this.mMin ? this.mMin : _val > this.mMax ? this.mMax : _val;
		this.mValue = _val;
		this.draw(_val);
	}
	
	
	public float getValue()
	{
		return this.mValue;
	}
	
	
	/**
	 * Works from the argument rather than mValue and does no clamping of its own. Example with
	 * mMin 0, mMax 100, value 25 and a bar recorded at 200 px: _bar is 75, _normalize is 1 - 75 /
	 * 100 = 0.25, so the bar is set 50 px wide.
	 */
	public void draw(final float _val)
	{
		final float _min = this.mMin;
		final float _max = this.mMax;
		final float _bar = _max - _val;
		final float _normalize = 1 - _bar / (_max - _min);
		// width
		this.mBar.setWidth(this.mBarWidth * _normalize);
	}
	
	
	@Override
	public double __hx_setField_f(final String field, final double value, final boolean handleProperties)
	{
		// Numeric fields arrive as doubles and are narrowed to float; any name not listed here is
		// passed to the base class.
		switch (field)
		{
		case "mBarHeight":
			this.mBarHeight = (float) value;
			return value;
			
		case "mBarWidth":
			this.mBarWidth = (float) value;
			return value;
			
		case "mValue":
			this.mValue = (float) value;
			return value;
			
		case "mMax":
			this.mMax = (float) value;
			return value;
			
		case "mMin":
			this.mMin = (float) value;
			return value;
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	@Override
	public Object __hx_setField(final String field, final Object value, final boolean handleProperties)
	{
		switch (field)
		{
		case "mBackground":
			this.mBackground = (JavaSpriteExt) value;
			return value;
			
		case "mBarHeight":
			this.mBarHeight = (float) haxe.lang.Runtime.toDouble(value);
			return value;
			
		case "mBarWidth":
			this.mBarWidth = (float) haxe.lang.Runtime.toDouble(value);
			return value;
			
		case "mValue":
			this.mValue = (float) haxe.lang.Runtime.toDouble(value);
			return value;
			
		case "mBar":
			this.mBar = (JavaSpriteExt) value;
			return value;
			
		case "mMax":
			this.mMax = (float) haxe.lang.Runtime.toDouble(value);
			return value;
			
		case "mMin":
			this.mMin = (float) haxe.lang.Runtime.toDouble(value);
			return value;
			
		case "mMask":
			this.mMask = (JavaSpriteExt) value;
			return value;
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override
	public Object __hx_getField(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties)
	{
		// Fields return their current value, and method names return a Closure bound to this
		// instance so the caller can invoke it later.
		switch (field)
		{
		case "mBackground":
			return this.mBackground;
			
		case "mBarHeight":
			return this.mBarHeight;
			
		case "mBarWidth":
			return this.mBarWidth;
			
		case "mValue":
			return this.mValue;
			
		case "draw":
			return new Closure(this, "draw");
			
		case "init":
			return new Closure(this, "init");
			
		case "mBar":
			return this.mBar;
			
		case "mMax":
			return this.mMax;
			
		case "mMin":
			return this.mMin;
			
		case "setBounds":
			return new Closure(this, "setBounds");
			
		case "mMask":
			return this.mMask;
			
		case "setValue":
			return new Closure(this, "setValue");
			
		case "destroy":
			return new Closure(this, "destroy");
			
		case "getValue":
			return new Closure(this, "getValue");
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override
	public double __hx_getField_f(final String field, final boolean throwErrors, final boolean handleProperties)
	{
		switch (field)
		{
		case "mBarHeight":
			return this.mBarHeight;
			
		case "mBarWidth":
			return this.mBarWidth;
			
		case "mValue":
			return this.mValue;
			
		case "mMax":
			return this.mMax;
			
		case "mMin":
			return this.mMin;
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	@Override
	public Object __hx_invokeField(final String field, final Array dynargs)
	{
		// Dispatches on the name's hash first, then confirms the full string with equals, because
		// different names can share a hash; names not handled here fall through to the base class.
		switch (field.hashCode())
		{
		case 3091780:
			if (field.equals("draw"))
			{
				this.draw((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;
			}
			break;
			
		case 3237136:
		case 1557372922:
			// overridden methods go through the slow path
			if (field.equals("destroy") || field.equals("init"))
			{
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			}
			break;
			
		case 98192823:
			if (field.equals("setBounds"))
			{
				this.setBounds((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)), (float) haxe.lang.Runtime.toDouble(dynargs.__get(1)));
				return null;
			}
			break;
			
		case 1406685743:
			if (field.equals("setValue"))
			{
				this.setValue((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;
			}
			break;
			
		case 1967798203:
			if (field.equals("getValue"))
			{
				return this.getValue();
			}
			break;
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override
	public void __hx_getFields(final Array<String> baseArr)
	{
		// Adds this class's field names first, then lets the base class append its own.
		baseArr.push("mBarHeight");
		baseArr.push("mBarWidth");
		baseArr.push("mValue");
		baseArr.push("mMax");
		baseArr.push("mMin");
		baseArr.push("mMask");
		baseArr.push("mBar");
		baseArr.push("mBackground");
		super.__hx_getFields(baseArr);
	}
}
