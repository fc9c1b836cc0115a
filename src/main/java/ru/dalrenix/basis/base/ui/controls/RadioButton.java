/*
 * A check box subtype with no state or behaviour of its own; it is the element type that
 * RadioButtonGroupDispatcher groups.
 */
package ru.dalrenix.basis.base.ui.controls;

import haxe.lang.EmptyObject;

public class RadioButton extends ru.dalrenix.basis.java.ui.controls.JavaCheckBox
{
	/**
	 * Runtime-only constructor that skips JavaCheckBox initialisation.
	 */
	public RadioButton(EmptyObject empty)
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public RadioButton(ru.dalrenix.basis.java.util.JavaAssetLoader assetLoader, java.lang.Object data)
	{
		super(haxe.lang.EmptyObject.EMPTY);
		ru.dalrenix.basis.base.ui.controls.RadioButton.__hx_ctor_ru_dalrenix_basis_base_ui_controls_RadioButton(this, assetLoader, data);
	}
	
	
	public static void __hx_ctor_ru_dalrenix_basis_base_ui_controls_RadioButton(ru.dalrenix.basis.base.ui.controls.RadioButton button, ru.dalrenix.basis.java.util.JavaAssetLoader assetLoader, java.lang.Object data)
	{
		ru.dalrenix.basis.java.ui.controls.JavaCheckBox.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaCheckBox(button, assetLoader, data);
	}
	
	
}
