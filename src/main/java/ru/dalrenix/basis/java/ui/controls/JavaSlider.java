/*
 * Maps a numeric value onto a thumb button that slides along a hit area, either horizontally or
 * vertically. init derives the orientation and the pixel track [mMinPos, mMaxPos] from the hit
 * area, then hooks the thumb's press and release. A press subscribes _move to mousemove; _move
 * turns the pointer position into a value through pos_2_val and passes it to setValue, and a
 * release unsubscribes. setValue clamps and stores the value, repositions the thumb through draw
 * and val_2_pos, and fires the change callback only when the value actually changes. A click on
 * the control also goes through _move, so the thumb jumps to the click point.
 */
package ru.dalrenix.basis.java.ui.controls;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Reflect;

import ru.dalrenix.basis.java.math.JavaVector2DExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class JavaSlider extends JavaControl
{
	/**
	 * Leaves every field unset and skips the setup helper; only the two-argument constructor runs
	 * it.
	 */
	public JavaSlider(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}
	
	
	public JavaSlider(final JavaAssetLoader _resources, final Object _params)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaSlider(this, _resources, _params);
	}
	
	
	/**
	 * Defaults (value range 0 to 100, track 0 to 100 px, no offset) are assigned before the
	 * JavaControl setup. After that setup, the change callback is taken from the params'
	 * clb_change field when params are given and contain one; otherwise it is cleared.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaSlider(final JavaSlider _this, final JavaAssetLoader _resources, final Object _params)
	{
		_this.mOffset = null;
		_this.mValue = 0;
		_this.mConstPos = 0;
		_this.mMaxPos = 100;
		_this.mMinPos = 0;
		_this.mMax = 100;
		_this.mMin = 0;
		JavaControl.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaControl(_this, _resources, _params);
		_this.clb_change(_params != null && Reflect.hasField(_params, "clb_change") ? (Function) haxe.lang.Runtime.getField(_params, "clb_change", true) : null);
	}
	
	public JavaButton mThumbBtn;
	
	/**
	 * Coordinate of the thumb on the axis it does not slide along: the centre line of the hit
	 * area.
	 */
	public float mConstPos;
	
	/**
	 * Pixel ends of the track along the sliding axis, in the skin's local coordinates; mMinPos
	 * matches mMin and mMaxPos matches mMax.
	 */
	public float mMaxPos;
	
	public float mMinPos;
	
	public float mMin;
	
	public float mMax;
	
	public boolean mIsHorizontal;
	
	/**
	 * Pointer offset subtracted in _move; it is null outside a drag or click and is created on
	 * demand.
	 */
	public JavaVector2DExt mOffset;
	
	public float mValue;
	
	public Function mClb_change;
	
	
	@Override
	public void init(final Object _params)
	{
		// Определяем тип ползунка
		this.mIsHorizontal = this.mHitArea.getWidth() > this.mHitArea.getHeight();
		
		// Example: a hit area at x 10, y 20 that is 200 wide and 30 high is horizontal, giving
		// mConstPos 35, mMinPos 10 and mMaxPos 210, and the thumb starts at the left end. A square
		// area counts as vertical because the width comparison is strict.
		if (this.mIsHorizontal)
		{
			this.mConstPos = (float) (this.mHitArea.getY() + 0.5 * this.mHitArea.getHeight());
			this.mMinPos = (float) this.mHitArea.getX();
			this.mMaxPos = this.mMinPos + (float) this.mHitArea.getWidth();
			
			this.mThumbBtn.setPosition(this.mMinPos, this.mConstPos, 1);
		}
		else
		{
			this.mConstPos = (float) (this.mHitArea.getX() + 0.5 * this.mHitArea.getWidth());
			this.mMinPos = (float) this.mHitArea.getY();
			this.mMaxPos = this.mMinPos + (float) this.mHitArea.getHeight();
			
			this.mThumbBtn.setPosition(this.mConstPos, this.mMinPos, 1);
		}
		
		// Release over the thumb and release outside it both go to _upThumbBtn, so a drag ends
		// wherever the pointer is let go.
		this.mThumbBtn.clb_down(new Closure(this, "_downThumbBtn"));
		this.mThumbBtn.clb_up(new Closure(this, "_upThumbBtn"));
		this.mThumbBtn.clb_upOut(new Closure(this, "_upThumbBtn"));
		
		super.init(_params);
	}
	
	
	@Override
	public void destroy()
	{
		// Clears the thumb's callbacks so it no longer calls back into this slider after teardown.
		this.mThumbBtn.clb_down(null);
		this.mThumbBtn.clb_up(null);
		this.mThumbBtn.clb_upOut(null);
		
		super.destroy();
	}
	
	
	@Override
	public void setLock(final boolean _val)
	{
		// Keeps the thumb in the same lock state as the slider itself.
		this.mThumbBtn.setLock(_val);
		super.setLock(_val);
	}
	
	
	@Override
	public void setEnabled(final boolean _val)
	{
		this.mThumbBtn.setEnabled(_val);
		super.setEnabled(_val);
	}
	
	
	public void setBounds(final float _min, final float _max)
	{
		this.mMin = _min;
		this.mMax = _max;
		
		// An out-of-range value is reset to the new minimum through setValue, which redraws and
		// notifies only if the value changes. An in-range value is just redrawn, because the
		// value-to-pixel mapping has moved. With equal bounds that redraw is skipped, since
		// val_2_pos divides by mMax - mMin.
		if (this.mValue < _min || this.mValue > _max)
		{
			this.setValue(this.mMin);
		}
		else if (_min != _max)
		{
			this.draw(this.mValue);
		}
	}
	
	
	public void setValue(float _val)
	{
		// Orders the bounds first, so clamping still works when mMin is above mMax: with mMin 10
		// and mMax 0, 15 becomes 10 and -3 becomes 0.
		final float _min = (float) Math.min(this.mMin, this.mMax);
		final float _max = (float) Math.max(this.mMin, this.mMax);
		
		_val = _val <= _min ? _min : _val >= _max ? _max : _val;
		
		// Repeating the current value does nothing, with no redraw and no callback. Because mValue
		// starts at 0, setValue(0) on a fresh slider is silent.
		if (this.mValue != _val)
		{
			this.mValue = _val;
			
			this.draw(_val);
			
			if (this.mClb_change != null)
			{
				// The callback receives the slider itself and reads the new value through
				// getValue.
				this.mClb_change.__hx_invoke1_o(0, this);
			}
		}
	}
	
	
	public float getValue()
	{
		return this.mValue;
	}
	
	
	public JavaButton getThumbBtn()
	{
		return this.mThumbBtn;
	}
	
	
	/**
	 * Replaces any previous callback; null turns change notification off.
	 */
	public void clb_change(final Function _val)
	{
		this.mClb_change = _val;
	}
	
	
	/**
	 * Moves the thumb only along the sliding axis, keeping the other coordinate at mConstPos; the
	 * value is not clamped here.
	 */
	public void draw(final float _val)
	{
		if (this.mIsHorizontal)
		{
			final float _pos = this.val_2_pos(_val);
			
			this.mThumbBtn.setPosition(_pos, this.mConstPos, 1);
		}
		else
		{
			final float _pos = this.val_2_pos(_val);
			
			this.mThumbBtn.setPosition(this.mConstPos, _pos, 1);
		}
	}
	
	
	public void _move(final InputEvent _event)
	{
		// Определяем позицию событие в координатах 'Stage'
		final JavaVector2DExt _stagePos = new JavaVector2DExt(_event.getStageX(), _event.getStageY());
		// Преобразуем позицию основываясь на размещении скина в системе координат 'Stage'
		final Vector2 _coord = this.mSkin.stageToLocalCoordinates(new Vector2(_stagePos.x, _stagePos.y));
		// Собственно позиция в локальных координатах
		final JavaVector2DExt _pos = new JavaVector2DExt(_coord.x, _coord.y);
		
		// A drag started by a press has no offset yet, so one is created here from null
		// components, the same way _click creates one.
		if (this.mOffset == null)
		{
			this.mOffset = new JavaVector2DExt(null, null);
		}
		
		float _posVar = this.mIsHorizontal ? _pos.x - this.mOffset.x
				: _pos.y - this.mOffset.y;
		// Clamps to the track so a pointer dragged past either end pins the thumb there. Example
		// with track 10 to 210 and range 0 to 100: local x 110 gives 0 + 100 * (110 - 10) / 200 =
		// 50, while x 300 is clamped to 210 and gives 100.
		_posVar = _posVar < this.mMinPos ? this.mMinPos : _posVar;
		_posVar = _posVar > (this.mMaxPos) ? this.mMaxPos : _posVar;
		
		this.setValue(this.pos_2_val(_posVar));
	}
	
	
	public void _downThumbBtn(final JavaControl _btn)
	{
		// Pointer movement is followed only while the thumb is held; _upThumbBtn removes this
		// listener again.
		this.mThumbBtn.getHitArea().on("mousemove", new Closure(this, "_move"));
		
		// Forwards the press to mClb_down with the slider, not the thumb, as the argument, and
		// only while the slider is unlocked and enabled.
		if (!this.mLock && this.mClb_down != null && this.mEnabled)
		{
			this.mClb_down.__hx_invoke1_o(0, this);
		}
	}
	
	
	public void _upThumbBtn(final JavaControl _btn)
	{
		// Drops the offset so the next press or click starts from a new one.
		this.mOffset = null;
		
		this.mThumbBtn.getHitArea().off("mousemove", new Closure(this, "_move"));
	}
	
	
	/**
	 * Linear map from the value range onto the track: with track 10 to 210 and range 0 to 100,
	 * value 50 gives 10 + 200 * 50 / 100 = 110. Equal bounds make the float division non-finite.
	 */
	public float val_2_pos(final float _val)
	{
		final float _maxPos = this.mMaxPos;
		final float _minPos = this.mMinPos;
		final float _min = this.mMin;
		
		return _minPos + (_maxPos - _minPos) * (_val - _min) / (this.mMax - _min);
	}
	
	
	/**
	 * Inverse of val_2_pos: position 110 on track 10 to 210 with range 0 to 100 gives 0 + 100 *
	 * (110 - 10) / 200 = 50.
	 */
	public float pos_2_val(final float _pos)
	{
		final float _max = this.mMax;
		final float _min = this.mMin;
		final float _minPos = this.mMinPos;
		
		// y = ((_max - _min)/(_maxPos - _minPos))*(x - _minPos) + _min
		return _min + (_max - _min) * (_pos - _minPos) / (this.mMaxPos - _minPos);
	}
	
	
	@Override
	public void _click(final InputEvent _event)
	{
		// A new offset before _move lets a click anywhere on the control move the thumb to the
		// clicked point; the base click handling runs after the value is set.
		this.mOffset = new JavaVector2DExt(null, null);
		
		this._move(_event);
		
		super._click(_event);
	}
	
	
	@Override
	public double __hx_setField_f(final String field, final double value, final boolean handleProperties)
	{
		// Numeric fields arrive as doubles and are narrowed to float; names not listed here go to
		// the base class.
		switch (field)
		{
		case "mValue":
			this.mValue = (float) value;
			return value;
			
		case "mMax":
			this.mMax = (float) value;
			return value;
			
		case "mMin":
			this.mMin = (float) value;
			return value;
			
		case "mConstPos":
			this.mConstPos = (float) value;
			return value;
			
		case "mMaxPos":
			this.mMaxPos = (float) value;
			return value;
			
		case "mMinPos":
			this.mMinPos = (float) value;
			return value;
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	@Override
	public Object __hx_setField(final String field, final Object value, final boolean handleProperties)
	{
		switch (field)
		{
		case "mThumbBtn":
			this.mThumbBtn = (JavaButton) value;
			return value;
			
		case "mValue":
			this.mValue = (float) haxe.lang.Runtime.toDouble(value);
			return value;
			
		case "mClb_change":
			this.mClb_change = (Function) value;
			return value;
			
		case "mMax":
			this.mMax = (float) haxe.lang.Runtime.toDouble(value);
			return value;
			
		case "mMin":
			this.mMin = (float) haxe.lang.Runtime.toDouble(value);
			return value;
			
		case "mConstPos":
			this.mConstPos = (float) haxe.lang.Runtime.toDouble(value);
			return value;
			
		case "mMaxPos":
			this.mMaxPos = (float) haxe.lang.Runtime.toDouble(value);
			return value;
			
		case "mMinPos":
			this.mMinPos = (float) haxe.lang.Runtime.toDouble(value);
			return value;
			
		case "mOffset":
			this.mOffset = (JavaVector2DExt) value;
			return value;
			
		case "mIsHorizontal":
			this.mIsHorizontal = haxe.lang.Runtime.toBool(value);
			return value;
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override
	public Object __hx_getField(final String field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties)
	{
		// Fields return their current value, and method names return a Closure bound to this
		// instance.
		switch (field)
		{
		case "mThumbBtn":
			return this.mThumbBtn;
			
		case "_click":
			return new Closure(this, "_click");
			
		case "val_2_pos":
			return new Closure(this, "val_2_pos");
			
		case "_downThumbBtn":
			return new Closure(this, "_downThumbBtn");
			
		case "mValue":
			return this.mValue;
			
		case "getThumbBtn":
			return new Closure(this, "getThumbBtn");
			
		case "mClb_change":
			return this.mClb_change;
			
		case "draw":
			return new Closure(this, "draw");
			
		case "init":
			return new Closure(this, "init");
			
		case "mMax":
			return this.mMax;
			
		case "mMin":
			return this.mMin;
			
		case "mConstPos":
			return this.mConstPos;
			
		case "_move":
			return new Closure(this, "_move");
			
		case "setBounds":
			return new Closure(this, "setBounds");
			
		case "mMaxPos":
			return this.mMaxPos;
			
		case "mMinPos":
			return this.mMinPos;
			
		case "mOffset":
			return this.mOffset;
			
		case "clb_change":
			return new Closure(this, "clb_change");
			
		case "_upThumbBtn":
			return new Closure(this, "_upThumbBtn");
			
		case "pos_2_val":
			return new Closure(this, "pos_2_val");
			
		case "setEnabled":
			return new Closure(this, "setEnabled");
			
		case "setValue":
			return new Closure(this, "setValue");
			
		case "destroy":
			return new Closure(this, "destroy");
			
		case "mIsHorizontal":
			return this.mIsHorizontal;
			
		case "getValue":
			return new Closure(this, "getValue");
			
		case "setLock":
			return new Closure(this, "setLock");
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override
	public double __hx_getField_f(final String field, final boolean throwErrors, final boolean handleProperties)
	{
		switch (field)
		{
		case "mValue":
			return this.mValue;
			
		case "mMax":
			return this.mMax;
			
		case "mMin":
			return this.mMin;
			
		case "mConstPos":
			return this.mConstPos;
			
		case "mMaxPos":
			return this.mMaxPos;
			
		case "mMinPos":
			return this.mMinPos;
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	@Override
	public Object __hx_invokeField(final String field, final Array dynargs)
	{
		// A name must match both its hash and equals to be handled here; anything else falls
		// through to the base class dispatch.
		switch (field.hashCode())
		{
		case -1480447863:
		case 3237136:
		case 1364071551:
		case 1557372922:
		case 1984754861:
			// overridden methods go through the slow path
			if (field.equals("_click") || field.equals("setEnabled") || field.equals("setLock")
					|| field.equals("destroy") || field.equals("init"))
			{
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			}
			break;
			
		case -1442314711:
			if (field.equals("val_2_pos"))
			{
				return this.val_2_pos((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)));
			}
			break;
			
		case -1208472249:
			if (field.equals("_downThumbBtn"))
			{
				this._downThumbBtn((JavaControl) dynargs.__get(0));
				return null;
			}
			break;
			
		case -650167780:
			if (field.equals("getThumbBtn"))
			{
				return this.getThumbBtn();
			}
			break;
			
		case 3091780:
			if (field.equals("draw"))
			{
				this.draw((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;
			}
			break;
			
		case 91092144:
			if (field.equals("_move"))
			{
				this._move((InputEvent) dynargs.__get(0));
				return null;
			}
			break;
			
		case 98192823:
			if (field.equals("setBounds"))
			{
				this.setBounds((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)), (float) haxe.lang.Runtime.toDouble(dynargs.__get(1)));
				return null;
			}
			break;
			
		case 432001430:
			if (field.equals("clb_change"))
			{
				this.clb_change((Function) dynargs.__get(0));
				return null;
			}
			break;
			
		case 631175680:
			if (field.equals("_upThumbBtn"))
			{
				this._upThumbBtn((JavaControl) dynargs.__get(0));
				return null;
			}
			break;
			
		case 1359582185:
			if (field.equals("pos_2_val"))
			{
				return this.pos_2_val((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)));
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
		baseArr.push("mClb_change");
		baseArr.push("mIsHorizontal");
		baseArr.push("mOffset");
		baseArr.push("mValue");
		baseArr.push("mConstPos");
		baseArr.push("mMaxPos");
		baseArr.push("mMinPos");
		baseArr.push("mMax");
		baseArr.push("mMin");
		baseArr.push("mThumbBtn");
		super.__hx_getFields(baseArr);
	}
}
