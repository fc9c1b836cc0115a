/*
 * Shows a vertical stack of sprites inside a masked window and scrolls it with a ScrollBar.
 * addItem places each new child one mStep below the previous one. It then sets the bar's range to
 * the height of content that does not fit between mMaskTop and mMaskBottom, and hides the bar when
 * everything fits. While the list is on stage, _scroll is the bar's change callback: it moves the
 * container by the bar value and calls _redraw to hide rows outside the window. Every method
 * except the constructors and the __hx_ dispatchers uses mScrollBar, mContainer or both, so both
 * must be set before any of them runs.
 */
package ru.dalrenix.basis.base.ui.controls;

import haxe.lang.EmptyObject;

public class List extends ru.dalrenix.basis.java.ui.controls.JavaControl
{
	/**
	 * Runtime-only constructor that skips all setup; fields keep Java defaults.
	 */
	public List(EmptyObject empty)
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public List(ru.dalrenix.basis.java.util.JavaAssetLoader assetLoader, java.lang.Object data)
	{
		super(haxe.lang.EmptyObject.EMPTY);
		ru.dalrenix.basis.base.ui.controls.List.__hx_ctor_ru_dalrenix_basis_base_ui_controls_List(this, assetLoader, data);
	}
	
	
	/**
	 * Zeroes the layout fields, then runs the JavaControl constructor with the loader and data.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_base_ui_controls_List(ru.dalrenix.basis.base.ui.controls.List list, ru.dalrenix.basis.java.util.JavaAssetLoader assetLoader, java.lang.Object data)
	{
		list.mStep = 0.0f;
		list.mOffsetY = 0.0f;
		list.mOffsetX = 0.0f;
		list.mMaskBottom = 0.0f;
		list.mMaskTop = 0.0f;
		list.mMaskRight = 0.0f;
		list.mMaskLeft = 0.0f;
		ru.dalrenix.basis.java.ui.controls.JavaControl.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaControl(list, assetLoader, data);
	}
	
	
	/**
	 * The scroll bar is destroyed before the parent teardown and must be non-null here.
	 */
	@Override public void destroy()
	{
		this.mMaskArea = null;
		this.mContainer = null;
		this.mScrollBar.destroy();
		this.mScrollBar = null;
		super.destroy();
	}
	
	
	public ru.dalrenix.basis.base.ui.controls.ScrollBar mScrollBar;
	
	public float mMaskRight;
	
	public float mMaskLeft;
	
	public float mMaskBottom;
	
	/**
	 * Top edge of the visible window in the list's coordinates; mMaskBottom minus this value is
	 * the visible height that addItem compares against.
	 */
	public float mMaskTop;
	
	/**
	 * Position of the first row inside the container; each later row adds mStep to the y value.
	 */
	public float mOffsetX;
	
	public float mOffsetY;
	
	/**
	 * Row spacing used to place and show items; it is separate from the bar step set by setStep.
	 */
	public float mStep;
	
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mContainer;
	
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mMaskArea;
	
	/**
	 * Lock and enabled state go to the bar first, then to the control itself.
	 */
	@Override public void setLock(boolean state)
	{
		this.mScrollBar.setLock(state);
		super.setLock(state);
	}
	
	
	@Override public void setEnabled(boolean enabled)
	{
		this.mScrollBar.setEnabled(enabled);
		super.setEnabled(enabled);
	}
	
	
	public void setVisibleBar(boolean visible)
	{
		this.mScrollBar.setVisible(visible);
	}
	
	
	public void setValue(float value)
	{
		this.mScrollBar.setValue(value);
	}
	
	
	/**
	 * Sets the scroll bar's step, not mStep, which keeps spacing the rows.
	 */
	public void setStep(float value)
	{
		this.mScrollBar.setStep(value);
	}
	
	
	/**
	 * Example: mOffsetY 10, mStep 40, two children, mask 0 to 100. The new item goes to y 90.
	 * Three children then reach 130, so scrollHeight is 130 - 100 = 30, the bar range becomes 0 to
	 * 30, and the bar is shown.
	 */
	public void addItem(ru.dalrenix.basis.java.renderers.JavaSpriteExt value)
	{
		value.setPosition(this.mOffsetX, this.mOffsetY + ( this.mStep * this.mContainer.getChilds().length ));
		this.mContainer.addChild(value);
		float scrollHeight = ( ( this.mOffsetY + ( this.mStep * this.mContainer.getChilds().length ) ) - ( this.mMaskBottom - this.mMaskTop ) );
		this.mScrollBar.setBounds(0.0f, scrollHeight);
		// Content that fits gives scrollHeight of 0 or less, which hides the bar.
		this.mScrollBar.setVisible(( scrollHeight > 0 ));
		// Redraw so the new row's visibility matches the current scroll position.
		this._redraw();
	}
	
	
	/**
	 * The bar goes back to 0 before the children are removed; its range and visibility are not
	 * changed here.
	 */
	public void removeAllItems()
	{
		this.mScrollBar.setValue(0);
		this.mContainer.removeChildren();
	}
	
	
	/**
	 * _scroll is subscribed only while the list is on stage; _removed passes null to unsubscribe
	 * it.
	 */
	@Override public void _added(com.badlogic.gdx.scenes.scene2d.InputEvent event)
	{
		this.mScrollBar.clb_change(new haxe.lang.Closure(this, "_scroll"));
		super._added(event);
	}
	
	
	@Override public void _removed(com.badlogic.gdx.scenes.scene2d.InputEvent event)
	{
		this.mScrollBar.clb_change(((haxe.lang.Function) (null) ));
		super._removed(event);
	}
	
	
	/**
	 * Example: bar value 50 and mMaskTop 0 place the container at y -50, the case worked in
	 * _redraw's comment.
	 */
	public void _scroll(ru.dalrenix.basis.java.ui.controls.JavaControl target)
	{
		this.mContainer.setY(( ( - this.mScrollBar.getValue() ) + this.mMaskTop ));
		this._redraw();
	}
	
	
	/**
	 * Row i spans i*mStep to (i+1)*mStep below the container top. It is shown while it reaches
	 * below mMaskTop and starts above mMaskBottom. With listY -50 and mStep 40, row 0
	 * (bottom -10) is hidden and row 1 (bottom 30) is shown.
	 */
	public void _redraw()
	{
		float listY = this.mContainer.getY();
		int index = 0;
		int length = this.mContainer.getChilds().length;
		while (( index < length ))
		{
			int i = index++;
			ru.dalrenix.basis.java.renderers.JavaSpriteExt sprite = ( (ru.dalrenix.basis.java.renderers.JavaSpriteExt) this.mContainer.getChildAt(i) );
			sprite.setVisible(( ( ( ( ( i + 1 ) * this.mStep ) + listY ) > this.mMaskTop ) && ( ( ( i * this.mStep ) + listY ) < this.mMaskBottom ) ));
		}
		
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mMaskRight":
			{
				this.mMaskRight = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mMaskBottom":
			{
				this.mMaskBottom = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mOffsetY":
			{
				this.mOffsetY = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mOffsetX":
			{
				this.mOffsetX = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mMaskLeft":
			{
				this.mMaskLeft = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mStep":
			{
				this.mStep = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mMaskTop":
			{
				this.mMaskTop = ( (float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mMaskArea":
			{
				this.mMaskArea = ( (ru.dalrenix.basis.java.renderers.JavaSpriteExt) ( (value) ) );
				return value;
			}
			
			
			case "mScrollBar":
			{
				this.mScrollBar = ( (ru.dalrenix.basis.base.ui.controls.ScrollBar) ( (value) ) );
				return value;
			}
			
			
			case "mContainer":
			{
				this.mContainer = ( (ru.dalrenix.basis.java.renderers.JavaSpriteExt) ( (value) ) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
	}
	
	
	/**
	 * Unboxed variant for the float fields; the double is narrowed when stored.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field)
		{
			case "mMaskRight":
			{
				this.mMaskRight = ( (float) (value) );
				return value;
			}
			
			
			case "mMaskBottom":
			{
				this.mMaskBottom = ( (float) (value) );
				return value;
			}
			
			
			case "mOffsetY":
			{
				this.mOffsetY = ( (float) (value) );
				return value;
			}
			
			
			case "mOffsetX":
			{
				this.mOffsetX = ( (float) (value) );
				return value;
			}
			
			
			case "mMaskLeft":
			{
				this.mMaskLeft = ( (float) (value) );
				return value;
			}
			
			
			case "mStep":
			{
				this.mStep = ( (float) (value) );
				return value;
			}
			
			
			case "mMaskTop":
			{
				this.mMaskTop = ( (float) (value) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
	}
	
	
	/**
	 * Field names return values; method names return a Closure bound to this list.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mMaskRight":
			{
				return this.mMaskRight;
			}
			
			
			case "mMaskBottom":
			{
				return this.mMaskBottom;
			}
			
			
			case "mOffsetY":
			{
				return this.mOffsetY;
			}
			
			
			case "mOffsetX":
			{
				return this.mOffsetX;
			}
			
			
			case "mMaskLeft":
			{
				return this.mMaskLeft;
			}
			
			
			case "mStep":
			{
				return this.mStep;
			}
			
			
			case "mMaskTop":
			{
				return this.mMaskTop;
			}
			
			
			case "mMaskArea":
			{
				return this.mMaskArea;
			}
			
			
			case "mScrollBar":
			{
				return this.mScrollBar;
			}
			
			
			case "mContainer":
			{
				return this.mContainer;
			}
			
			
			case "setLock":
			{
				return new haxe.lang.Closure(this, "setLock");
			}
			
			
			case "setValue":
			{
				return new haxe.lang.Closure(this, "setValue");
			}
			
			
			case "_added":
			{
				return new haxe.lang.Closure(this, "_added");
			}
			
			
			case "setStep":
			{
				return new haxe.lang.Closure(this, "setStep");
			}
			
			
			case "removeAllItems":
			{
				return new haxe.lang.Closure(this, "removeAllItems");
			}
			
			
			case "setVisibleBar":
			{
				return new haxe.lang.Closure(this, "setVisibleBar");
			}
			
			
			case "_scroll":
			{
				return new haxe.lang.Closure(this, "_scroll");
			}
			
			
			case "_removed":
			{
				return new haxe.lang.Closure(this, "_removed");
			}
			
			
			case "destroy":
			{
				return new haxe.lang.Closure(this, "destroy");
			}
			
			
			case "setEnabled":
			{
				return new haxe.lang.Closure(this, "setEnabled");
			}
			
			
			case "_redraw":
			{
				return new haxe.lang.Closure(this, "_redraw");
			}
			
			
			case "addItem":
			{
				return new haxe.lang.Closure(this, "addItem");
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
			case "mMaskRight":
			{
				return this.mMaskRight;
			}
			
			
			case "mMaskBottom":
			{
				return this.mMaskBottom;
			}
			
			
			case "mOffsetY":
			{
				return this.mOffsetY;
			}
			
			
			case "mOffsetX":
			{
				return this.mOffsetX;
			}
			
			
			case "mMaskLeft":
			{
				return this.mMaskLeft;
			}
			
			
			case "mStep":
			{
				return this.mStep;
			}
			
			
			case "mMaskTop":
			{
				return this.mMaskTop;
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, isCheck);
			}
			
		}
	}
	
	
	/**
	 * Arguments come from dynargs by position and are converted to the parameter types; void
	 * methods answer null.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "removeAllItems":
			{
				this.removeAllItems();
				return null;
			}
			
			
			// Overridden members are dispatched through the runtime
			case "_added":
			case "_removed":
			case "setEnabled":
			case "setLock":
			case "destroy":
			{
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			}
			
			
			case "setStep":
			{
				this.setStep(( (float) haxe.lang.Runtime.toDouble(dynargs.__get(0)) ));
				return null;
			}
			
			
			case "setVisibleBar":
			{
				this.setVisibleBar(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				return null;
			}
			
			
			case "_redraw":
			{
				this._redraw();
				return null;
			}
			
			
			case "_scroll":
			{
				this._scroll(( (ru.dalrenix.basis.java.ui.controls.JavaControl) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "setValue":
			{
				this.setValue(( (float) haxe.lang.Runtime.toDouble(dynargs.__get(0)) ));
				return null;
			}
			
			
			case "addItem":
			{
				this.addItem(( (ru.dalrenix.basis.java.renderers.JavaSpriteExt) (dynargs.__get(0)) ));
				return null;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
	}
	
	
	/**
	 * Own field names are pushed before JavaControl's.
	 */
	@Override public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mStep");
		baseArr.push("mOffsetY");
		baseArr.push("mOffsetX");
		baseArr.push("mMaskBottom");
		baseArr.push("mMaskTop");
		baseArr.push("mMaskRight");
		baseArr.push("mMaskLeft");
		baseArr.push("mScrollBar");
		baseArr.push("mContainer");
		baseArr.push("mMaskArea");
		super.__hx_getFields(baseArr);
	}
	
	
}
