/*
 * Keeps a group of RadioButtons to at most one checked button. Each added button has its click
 * callback pointed at _clickRadioBtn. A click first notifies mClb_click and then calls setChecked,
 * which stores the button, sets each listed button's checked state by whether it is that button,
 * and notifies mClb_change. resetChecked and the remove methods change the selection without
 * notifying. Passing null to clb_click or clb_change turns that callback off.
 */
package ru.dalrenix.basis.base.ui.controls;

import haxe.lang.EmptyObject;
import haxe.lang.HxObject;

public class RadioButtonGroupDispatcher extends HxObject
{
	/**
	 * Runtime-only constructor; the button list stays null.
	 */
	public RadioButtonGroupDispatcher(EmptyObject empty)
	{
	}
	
	
	public RadioButtonGroupDispatcher()
	{
		ru.dalrenix.basis.base.ui.controls.RadioButtonGroupDispatcher.__hx_ctor_ru_dalrenix_basis_base_ui_controls_RadioButtonGroupDispatcher(this);
	}
	
	
	public static void __hx_ctor_ru_dalrenix_basis_base_ui_controls_RadioButtonGroupDispatcher(ru.dalrenix.basis.base.ui.controls.RadioButtonGroupDispatcher dispatcher)
	{
		dispatcher.mListRadioButtons = new haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>();
	}
	
	
	/**
	 * Called with the newly checked button, possibly null, whenever setChecked changes the
	 * selection.
	 */
	public haxe.lang.Function mClb_change;
	
	/**
	 * Called with the clicked control before the selection changes, so getChecked inside it still
	 * returns the previous button.
	 */
	public haxe.lang.Function mClb_click;
	
	public haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton> mListRadioButtons;
	
	/**
	 * Current selection, null when nothing is checked; setChecked can also store a button that is
	 * not in the list.
	 */
	public ru.dalrenix.basis.base.ui.controls.RadioButton mRadioButtonChecked;
	
	public void clb_click(haxe.lang.Function callback)
	{
		this.mClb_click = callback;
	}
	
	
	public void clb_change(haxe.lang.Function callback)
	{
		this.mClb_change = callback;
	}
	
	
	/**
	 * There is no duplicate check, so adding a button twice lists it twice. Any click callback the
	 * button already had is replaced.
	 */
	public void addRadioButton(ru.dalrenix.basis.base.ui.controls.RadioButton btn)
	{
		( (haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>) this.mListRadioButtons ).push(btn);
		btn.clb_click(new haxe.lang.Closure(this, "_clickRadioBtn"));
	}
	
	
	/**
	 * The button's own checked state is left as is; the group only forgets it and stops listening
	 * to its clicks.
	 */
	public void removeRadioButton(ru.dalrenix.basis.base.ui.controls.RadioButton btn)
	{
		if (btn == this.mRadioButtonChecked)
			this.mRadioButtonChecked = null;
		
		( (haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>) this.mListRadioButtons ).remove(btn);
		btn.clb_click(((haxe.lang.Function) (null) ));
	}
	
	
	/**
	 * Empties the list without unchecking any button or firing mClb_change. The count is taken up
	 * front, so each button is visited once.
	 */
	public void removeAllRadioButton()
	{
		this.mRadioButtonChecked = null;
		ru.dalrenix.basis.base.ui.controls.RadioButton btn = null;
		int index = 0;
		int length = ( (haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>) this.mListRadioButtons ).length;
		while (( index < length ))
		{
			index++;
			// Each removal shifts the remaining buttons down, so always take the first one
			btn = ( (( (haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>) this.mListRadioButtons )) ).__get(0);
			( (haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>) this.mListRadioButtons ).remove(btn);
			btn.clb_click(((haxe.lang.Function) (null) ));
		}
		
	}
	
	
	/**
	 * Unchecks every listed button and clears the selection without calling mClb_change.
	 */
	public void resetChecked()
	{
		ru.dalrenix.basis.base.ui.controls.RadioButton btn = null;
		this.mRadioButtonChecked = null;
		int index = 0;
		int length = ( (haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>) this.mListRadioButtons ).length;
		while (( index < length ))
		{
			int i = index++;
			btn = ( (( (haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>) this.mListRadioButtons )) ).__get(i);
			btn.setChecked(false);
		}
		
	}
	
	
	/**
	 * Example: with A checked, setChecked(B) checks only B and reports B, and setChecked(null)
	 * unchecks all and reports null. A button outside the list becomes the selection and every
	 * listed button is unchecked, but that button itself is not touched.
	 */
	public void setChecked(ru.dalrenix.basis.base.ui.controls.RadioButton btn)
	{
		if (( this.mRadioButtonChecked != btn )) {
			this.mRadioButtonChecked = btn;
			int index = 0;
			int length = ( (haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>) this.mListRadioButtons ).length;
			while (( index < length ))
			{
				int i = index++;
				ru.dalrenix.basis.base.ui.controls.RadioButton item = ( (( (haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>) this.mListRadioButtons )) ).__get(i);
				item.setChecked(( item == this.mRadioButtonChecked ));
			}
			
			if (( this.mClb_change != null )) {
				this.mClb_change.__hx_invoke1_o(0.0, this.mRadioButtonChecked);
			}
		}
		else if (( btn != null )) {
			// Same button again: its checked state is set again and no change is reported.
			btn.setChecked(true);
		}

	}
	
	
	/**
	 * Picks the first button whose getKey equals key under Runtime.valEq; with no match the
	 * selection is unchanged.
	 */
	public void setCheckedByKey(java.lang.String key)
	{
		ru.dalrenix.basis.base.ui.controls.RadioButton btn = null;
		int index = 0;
		int length = ( (haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>) this.mListRadioButtons ).length;
		while (( index < length ))
		{
			int i = index++;
			btn = ( (( (haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>) this.mListRadioButtons )) ).__get(i);
			if (haxe.lang.Runtime.valEq(btn.getKey(), key))
			{
				this.setChecked(btn);
				break;
			}
			
		}
		
	}
	
	
	public ru.dalrenix.basis.base.ui.controls.RadioButton getChecked()
	{
		return this.mRadioButtonChecked;
	}
	
	
	public int getButtonsNumber()
	{
		return ( (haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>) this.mListRadioButtons ).length;
	}
	
	
	/**
	 * Returns the live array, so changes made through it bypass the click wiring that
	 * addRadioButton sets up.
	 */
	public haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton> getListRadioButtons()
	{
		return this.mListRadioButtons;
	}
	
	
	/**
	 * Click handler installed by addRadioButton; the control is cast to RadioButton, so it must be
	 * one.
	 */
	public void _clickRadioBtn(ru.dalrenix.basis.java.ui.controls.JavaControl btn)
	{
		if (( this.mClb_click != null )) {
			this.mClb_click.__hx_invoke1_o(0.0, btn);
		}
		
		this.setChecked(( (( ru.dalrenix.basis.base.ui.controls.RadioButton )( btn ) )));
	}
	
	
	/**
	 * Reflection setter for the four fields; unknown names go to HxObject.
	 */
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mClb_click":
			{
				this.mClb_click = ( (haxe.lang.Function) ( (value) ) );
				return value;
			}
			
			
			case "mRadioButtonChecked":
			{
				this.mRadioButtonChecked = ( (ru.dalrenix.basis.base.ui.controls.RadioButton) ( (value) ) );
				return value;
			}
			
			
			case "mClb_change":
			{
				this.mClb_change = ( (haxe.lang.Function) ( (value) ) );
				return value;
			}
			
			
			case "mListRadioButtons":
			{
				this.mListRadioButtons = ( (haxe.root.Array<ru.dalrenix.basis.base.ui.controls.RadioButton>) ( (value) ) );
				return value;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
	}
	
	
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "clb_click":
			{
				return new haxe.lang.Closure(this, "clb_click");
			}
			
			
			case "clb_change":
			{
				return new haxe.lang.Closure(this, "clb_change");
			}
			
			
			case "getButtonsNumber":
			{
				return new haxe.lang.Closure(this, "getButtonsNumber");
			}
			
			
			case "mClb_click":
			{
				return this.mClb_click;
			}
			
			
			case "removeRadioButton":
			{
				return new haxe.lang.Closure(this, "removeRadioButton");
			}
			
			
			case "mRadioButtonChecked":
			{
				return this.mRadioButtonChecked;
			}
			
			
			case "getListRadioButtons":
			{
				return new haxe.lang.Closure(this, "getListRadioButtons");
			}
			
			
			case "removeAllRadioButton":
			{
				return new haxe.lang.Closure(this, "removeAllRadioButton");
			}
			
			
			case "mClb_change":
			{
				return this.mClb_change;
			}
			
			
			case "_clickRadioBtn":
			{
				return new haxe.lang.Closure(this, "_clickRadioBtn");
			}
			
			
			case "setCheckedByKey":
			{
				return new haxe.lang.Closure(this, "setCheckedByKey");
			}
			
			
			case "resetChecked":
			{
				return new haxe.lang.Closure(this, "resetChecked");
			}
			
			
			case "addRadioButton":
			{
				return new haxe.lang.Closure(this, "addRadioButton");
			}
			
			
			case "mListRadioButtons":
			{
				return this.mListRadioButtons;
			}
			
			
			case "getChecked":
			{
				return new haxe.lang.Closure(this, "getChecked");
			}
			
			
			case "setChecked":
			{
				return new haxe.lang.Closure(this, "setChecked");
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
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
			case "clb_change":
			{
				this.clb_change(( (haxe.lang.Function) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "getButtonsNumber":
			{
				return this.getButtonsNumber();
			}
			
			
			case "getListRadioButtons":
			{
				return this.getListRadioButtons();
			}
			
			
			case "removeAllRadioButton":
			{
				this.removeAllRadioButton();
				return null;
			}
			
			
			case "addRadioButton":
			{
				this.addRadioButton(( (ru.dalrenix.basis.base.ui.controls.RadioButton) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "resetChecked":
			{
				this.resetChecked();
				return null;
			}
			
			
			case "setChecked":
			{
				this.setChecked(( (ru.dalrenix.basis.base.ui.controls.RadioButton) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "clb_click":
			{
				this.clb_click(( (haxe.lang.Function) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "getChecked":
			{
				return this.getChecked();
			}
			
			
			case "setCheckedByKey":
			{
				this.setCheckedByKey(haxe.lang.Runtime.toString(dynargs.__get(0)));
				return null;
			}
			
			
			case "_clickRadioBtn":
			{
				this._clickRadioBtn(( (ru.dalrenix.basis.java.ui.controls.JavaControl) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "removeRadioButton":
			{
				this.removeRadioButton(( (ru.dalrenix.basis.base.ui.controls.RadioButton) (dynargs.__get(0)) ));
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
		baseArr.push("mClb_click");
		baseArr.push("mClb_change");
		baseArr.push("mRadioButtonChecked");
		baseArr.push("mListRadioButtons");
		super.__hx_getFields(baseArr);
	}
	
	
}
