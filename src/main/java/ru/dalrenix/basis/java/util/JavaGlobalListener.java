/*
 * Listens on the stage of a JavaBaseScreen and forwards each touch press and release that reaches
 * it, with event, position, pointer and button, to optional Haxe function callbacks. The
 * constructor attaches the listener to the stage at once, and destroy detaches it and drops all
 * references. The remaining members give the Haxe runtime reflective access to the three fields
 * and, by name, to the listener's methods.
 */
package ru.dalrenix.basis.java.util;

import com.badlogic.gdx.scenes.scene2d.InputListener;

import haxe.lang.IHxObject;

public class JavaGlobalListener extends InputListener implements IHxObject
{
	public JavaGlobalListener(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * Both callbacks are stored before the listener joins the stage, so the first touch already
	 * sees them; either may be null.
	 */
	public JavaGlobalListener(ru.dalrenix.basis.java.ui.screens.JavaBaseScreen stage, haxe.lang.Function clb_up, haxe.lang.Function clb_down)
	{
		this.mClb_down = null;
		this.mClb_up = null;
		this.mBaseScreen = stage;
		this.clb_up(clb_up);
		this.clb_down(clb_down);
		this.mBaseScreen.getStage().addListener(this);
	}
	
	
	public   void destroy()
	{
		// Removal goes through mBaseScreen, so it has to happen before that field is nulled.
		this.mBaseScreen.getStage().removeListener(this);
		this.mBaseScreen = null;
		this.mClb_up = null;
		this.mClb_down = null;
	}
	
	
	/**
	 * Can replace the release callback at any time; passing null turns release forwarding off.
	 */
	public   void clb_up(haxe.lang.Function clb_up)
	{
		this.mClb_up = clb_up;
	}
	
	
	public   void clb_down(haxe.lang.Function clb_down)
	{
		this.mClb_down = clb_down;
	}
	
	
	public  @Override boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button)
	{
		if (( this.mClb_down != null ))
		{
			// The runtime passes arguments as (number, object) pairs and uses the number wherever
			// the object slot holds Runtime.undefined, so the callback receives event, x, y,
			// pointer and button in that order.
			this.mClb_down.__hx_invoke5_o(0.0, event, x, haxe.lang.Runtime.undefined, y, haxe.lang.Runtime.undefined, pointer, haxe.lang.Runtime.undefined, button, haxe.lang.Runtime.undefined);
		}
		
		// Returning true claims the touch even when no callback is set, and that claim is what
		// makes scene2d deliver the matching touchUp to this listener.
		return true;
	}
	
	
	public  @Override void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button)
	{
		if (( this.mClb_up != null ))
		{
			this.mClb_up.__hx_invoke5_o(0.0, event, x, haxe.lang.Runtime.undefined, y, haxe.lang.Runtime.undefined, pointer, haxe.lang.Runtime.undefined, button, haxe.lang.Runtime.undefined);
		}
		
	}
	
	
	public  @Override java.lang.Object __hx_lookupField(java.lang.String field, boolean throwErrors, boolean isCheck)
	{
		// A presence check gets Runtime.undefined; otherwise an unknown name throws or yields
		// null, depending on throwErrors.
		if (isCheck)
		{
			return haxe.lang.Runtime.undefined;
		}
		else
		{
			if (throwErrors)
			{
				throw haxe.lang.HaxeException.wrap("Field not found.");
			}
			else
			{
				return null;
			}
			
		}
		
	}
	
	
	public  @Override double __hx_lookupField_f(java.lang.String field, boolean throwErrors)
	{
		if (throwErrors)
		{
			throw haxe.lang.HaxeException.wrap("Field not found or incompatible field type.");
		}
		else
		{
			return 0.0;
		}
		
	}
	
	
	public  @Override java.lang.Object __hx_lookupSetField(java.lang.String field, java.lang.Object value)
	{
		// Only the three fields handled in __hx_setField can be written by name; every other write
		// throws.
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing.");
	}
	
	
	public  @Override double __hx_lookupSetField_f(java.lang.String field, double value)
	{
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing or incompatible type.");
	}
	
	
	public  @Override double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		// There are no numeric fields, so every numeric write ends in the throwing lookup.
		return this.__hx_lookupSetField_f(field, value);
	}
	
	
	public  @Override java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		// Switches on the name's hash and confirms with equals before writing.
		switch (field.hashCode())
		{
			case -25438642:
			{
				if (field.equals("mClb_up"))
				{
					this.mClb_up = ((haxe.lang.Function) (value) );
					return value;
				}
				
				break;
			}
			
			
			case -1434154262:
			{
				if (field.equals("mBaseScreen"))
				{
					this.mBaseScreen = ((ru.dalrenix.basis.java.ui.screens.JavaBaseScreen) (value) );
					return value;
				}
				
				break;
			}
			
			
			case 1322765205:
			{
				if (field.equals("mClb_down"))
				{
					this.mClb_down = ((haxe.lang.Function) (value) );
					return value;
				}
				
				break;
			}
			
			
		}
		
		return this.__hx_lookupSetField(field, value);
	}
	
	
	public  @Override java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheckField, boolean handleProperties)
	{
		// Field names return their values; own and inherited method names return a Closure bound
		// to this listener; anything else goes to the lookup.
		switch (field)
		{
			case "touchDragged":
			{
				return new haxe.lang.Closure(this, "touchDragged");
			}
			
			
			case "keyTyped":
			{
				return new haxe.lang.Closure(this, "keyTyped");
			}
			
			
			case "exit":
			{
				return new haxe.lang.Closure(this, "exit");
			}
			
			
			case "scrolled":
			{
				return new haxe.lang.Closure(this, "scrolled");
			}
			
			
			case "mClb_up":
			{
				return this.mClb_up;
			}
			
			
			case "clb_down":
			{
				return new haxe.lang.Closure(this, "clb_down");
			}
			
			
			case "destroy":
			{
				return new haxe.lang.Closure(this, "destroy");
			}
			
			
			case "clb_up":
			{
				return new haxe.lang.Closure(this, "clb_up");
			}
			
			
			case "mBaseScreen":
			{
				return this.mBaseScreen;
			}
			
			
			case "handle":
			{
				return new haxe.lang.Closure(this, "handle");
			}
			
			
			case "keyUp":
			{
				return new haxe.lang.Closure(this, "keyUp");
			}
			
			
			case "keyDown":
			{
				return new haxe.lang.Closure(this, "keyDown");
			}
			
			
			case "touchDown":
			{
				return new haxe.lang.Closure(this, "touchDown");
			}
			
			
			case "mClb_down":
			{
				return this.mClb_down;
			}
			
			
			case "enter":
			{
				return new haxe.lang.Closure(this, "enter");
			}
			
			
			case "touchUp":
			{
				return new haxe.lang.Closure(this, "touchUp");
			}
			
			
			case "mouseMoved":
			{
				return new haxe.lang.Closure(this, "mouseMoved");
			}
			
			
			default:
			{
				break;
			}
			
			
		}
		
		return this.__hx_lookupField(field, throwErrors, isCheckField);
	}
	
	
	public  @Override double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		return this.__hx_lookupField_f(field, throwErrors);
	}
	
	
	// Methods inherited from InputListener are called reflectively.
	public  @Override java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "destroy":
			{
				this.destroy();
				return null;
			}
			
			
			case "clb_up":
			{
				this.clb_up(((haxe.lang.Function) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "clb_down":
			{
				this.clb_down(((haxe.lang.Function) (dynargs.__get(0)) ));
				return null;
			}
			
			
			case "scrolled":
			case "touchDragged":
			case "keyDown":
			case "handle":
			case "touchDown":
			case "exit":
			case "touchUp":
			case "keyUp":
			case "enter":
			case "mouseMoved":
			case "keyTyped":
			{
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			}
			
			
			default:
			{
				break;
			}
			
			
		}
		
		// Any other name is read with errors on and called as a function. Invoking a field that
		// holds a callback, such as mClb_up, runs it, and an unknown name throws.
		return ((haxe.lang.Function) (this.__hx_getField(field, true, false, false)) ).__hx_invokeDynamic(dynargs);
	}
	
	
	public  @Override void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		// Only the three own fields are listed; no superclass list is appended.
		baseArr.push("mClb_down");
		baseArr.push("mClb_up");
		baseArr.push("mBaseScreen");
	}
	
	
	public  @Override boolean __hx_deleteField(java.lang.String field)
	{
		// No field can be deleted by name.
		return false;
	}
	
	
	public haxe.lang.Function mClb_down;
	
	public haxe.lang.Function mClb_up;
	
	public ru.dalrenix.basis.java.ui.screens.JavaBaseScreen mBaseScreen;
	
	
}
