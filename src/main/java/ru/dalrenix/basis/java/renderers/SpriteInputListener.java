/*
 * Turns scene2d touch and hover events into calls on one JavaSpriteExt, so the sprite hears down,
 * up, click, up-outside, drag, over and out. touchDown claims pointer 0 and sets mPressed when the
 * press lands inside the sprite's width and height. touchUp then reports up or upOut, adds a click
 * only after such a press, and clears mPressed; touchDragged forwards only while mPressed is set.
 * destroy drops the sprite reference, after which touchUp and touchDragged skip their handler
 * calls. The remaining methods give the Haxe runtime dynamic access to the two fields and to the
 * listener's methods.
 */
package ru.dalrenix.basis.java.renderers;

/**
 * Every handler call goes to the sprite given at construction, not to the event's target actor, so
 * one instance serves exactly one sprite.
 */
public  class SpriteInputListener extends com.badlogic.gdx.scenes.scene2d.InputListener implements haxe.lang.IHxObject
{
	/**
	 * Leaves mSpriteExt null and mPressed false; touchDown and enter read mSpriteExt without a
	 * null check, so mSpriteExt must be set, for example through __hx_setField, before input
	 * arrives.
	 */
	public SpriteInputListener(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public SpriteInputListener(JavaSpriteExt sprite)
	{
		this.mSpriteExt = sprite;
	}
	
	
	/**
	 * touchUp and touchDragged check for null, but touchDown, enter and exit do not, so they
	 * expect this listener to get no further events after this call.
	 */
	public  void destroy()
	{
		this.mSpriteExt = null;
	}
	
	
	public  boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button)
	{
		// Only the first pointer is handled; returning false tells scene2d this listener does not
		// want that pointer's touchDragged and touchUp.
		if (pointer != ((int) (0) ))
		{
			return false;
		}
		
		// Bounds are exclusive in local coordinates: with width 100, x = 50 is inside, but x = 0
		// and x = 100 are not, so an edge press sets no mPressed and sends no handler_down.
		if ((x > 0 && x < this.mSpriteExt.getWidth()) && (y > 0 && y < this.mSpriteExt.getHeight()) )
		{
			this.mPressed = true;
			this.mSpriteExt.handler_down(event, x, y, pointer);
		}
		
		// True is returned for pointer 0 even for a press outside, so this listener still gets the
		// matching touchUp, which resets mPressed and may report upOut.
		return true;
	}
	
	
	public  void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button)
	{
		// After destroy the handlers are skipped, but mPressed is still reset below.
		if (this.mSpriteExt != null)
		{
			if ((x > 0 && x < this.mSpriteExt.getWidth()) && (y > 0 && y < this.mSpriteExt.getHeight()) )
			{
				this.mSpriteExt.handler_up(event, x, y, pointer);
				// A click needs a press and a release both inside: on a 100 by 100 sprite, a press
				// at (10,10) and a release at (20,20) give down, up and click, while a press
				// outside and a release inside give only up. The reference is read again after
				// handler_up, so a handler that calls destroy also stops the click.
				if (this.mPressed && (this.mSpriteExt != null) )
				{
					this.mSpriteExt.handler_click(event, x, y, pointer);
				}
				
			}
			else
			{
				this.mSpriteExt.handler_upOut(event, x, y, pointer);
			}
			
		}
		
		// Reset on every release, inside or outside, so any later drag or click needs a fresh
		// press.
		this.mPressed = false;
	}
	
	
	public  void touchDragged(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer)
	{
		// Drag coordinates are not bounds-checked, so a drag that started inside keeps reaching
		// handler_dragged after the pointer leaves the sprite.
		if (this.mPressed && (this.mSpriteExt != null) )
		{
			this.mSpriteExt.handler_dragged(event, x, y, pointer);
		}
		
	}
	
	
	public  void enter(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, com.badlogic.gdx.scenes.scene2d.Actor fromActor)
	{
		// Forwarded for any pointer, with no bounds test.
		this.mSpriteExt.handler_over(event, x, y, pointer);
	}
	
	
	public  void exit(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, com.badlogic.gdx.scenes.scene2d.Actor toActor)
	{
		// No out is reported when the actor being entered is the sprite itself.
		if (this.mSpriteExt != toActor)
		{
			this.mSpriteExt.handler_out(event, x, y, pointer);
		}
		
	}
	
	
	public  java.lang.Object __hx_lookupField(java.lang.String field, boolean throwErrors, boolean isCheck)
	{
		// Returning Runtime.undefined lets a presence check tell a missing field apart from one
		// that holds null.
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
	
	
	/**
	 * No field here is read as a double, so every numeric lookup fails, either by throwing or by
	 * returning 0.0.
	 */
	public  double __hx_lookupField_f(java.lang.String field, boolean throwErrors)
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
	
	
	/**
	 * __hx_setField handles both writable names, so a call that reaches here has an unknown name
	 * and the write throws.
	 */
	public  java.lang.Object __hx_lookupSetField(java.lang.String field, java.lang.Object value)
	{
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing.");
	}
	
	
	public  double __hx_lookupSetField_f(java.lang.String field, double value)
	{
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing or incompatible type.");
	}
	
	
	/**
	 * No double-typed field can be set, so this always throws.
	 */
	public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		return this.__hx_lookupSetField_f(field, value);
	}
	
	
	public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		{
			java.lang.String fieldName = field;
			// The hash selects a case and equals confirms the name, so a different name with the
			// same hash falls through to the throwing lookup.
			switch (field.hashCode())
			{
				case -1960812811:
				{
					if (fieldName.equals("mPressed"))
					{
						// Runtime.toBool converts the dynamic value; the caller gets back the
						// value it passed, not the converted boolean.
						this.mPressed = haxe.lang.Runtime.toBool(value);
						return value;
					}
					
					break;
				}
				
				
				case -801265873:
				{
					if (fieldName.equals("mSpriteExt"))
					{
						// The cast throws ClassCastException unless value is a JavaSpriteExt; a
						// null passes the cast and leaves the listener as destroy does.
						this.mSpriteExt = ((JavaSpriteExt) (value) );
						return value;
					}
					
					break;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		return this.__hx_lookupSetField(field, value);
	}
	
	
	public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		{
			// A field name returns its current value; a method name returns a new Closure bound to
			// this listener on each call, including inherited InputListener methods such as
			// keyDown. Unlisted names go to __hx_lookupField.
			switch (field)
			{
				case "destroy":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "destroy")) );
				}
				
				
				case "mPressed":
				{
					return this.mPressed;
				}
				
				
				case "mSpriteExt":
				{
					return this.mSpriteExt;
				}
				
				
				case "touchDown":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "touchDown")) );
				}
				
				
				case "touchUp":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "touchUp")) );
				}
				
				
				case "touchDragged":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "touchDragged")) );
				}
				
				
				case "mouseMoved":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "mouseMoved")) );
				}
				
				
				case "scrolled":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "scrolled")) );
				}
				
				
				case "keyDown":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "keyDown")) );
				}
				
				
				case "keyUp":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "keyUp")) );
				}
				
				
				case "keyTyped":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "keyTyped")) );
				}
				
				
				case "enter":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "enter")) );
				}
				
				
				case "exit":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "exit")) );
				}
				
				
				case "handle":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "handle")) );
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		return this.__hx_lookupField(field, throwErrors, isCheck);
	}
	
	
	public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean isCheck)
	{
		return this.__hx_lookupField_f(field, throwErrors);
	}
	
	
	public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		{
			java.lang.String fieldName = field;
			int hash = field.hashCode();
			// destroy is called directly and yields null; every other listed method goes through
			// Runtime.slowCallField with the argument array.
			switch (hash)
			{
				case -1224577496:
				{
					if (fieldName.equals("handle"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case -815927391:
				{
					if (fieldName.equals("keyDown"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case -402164692:
				{
					if (fieldName.equals("scrolled"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case -1134815686:
				{
					if (fieldName.equals("touchUp"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 96667352:
				{
					if (fieldName.equals("enter"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 491121995:
				{
					if (fieldName.equals("keyTyped"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 274843987:
				{
					if (fieldName.equals("touchDragged"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 1557372922:
				{
					if (fieldName.equals("destroy"))
					{
						this.destroy();
						return null;
					}
					
					break;
				}
				
				
				case 101944666:
				{
					if (fieldName.equals("keyUp"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 363315329:
				{
					if (fieldName.equals("touchDown"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 991047950:
				{
					if (fieldName.equals("mouseMoved"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 3127582:
				{
					if (fieldName.equals("exit"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		// Unmatched names go through __hx_getField with throwErrors true, so an unknown name
		// throws there before the cast to haxe.lang.Function.
		return ((haxe.lang.Function) (this.__hx_getField(field, true, false, false)) ).__hx_invokeDynamic(dynargs);
	}
	
	
	public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		// Only the two data fields are reported; method names are left out.
		baseArr.push("mPressed");
		baseArr.push("mSpriteExt");
	}
	
	
	public  boolean __hx_deleteField(java.lang.String field)
	{
		// Fields are fixed members, so deletion changes nothing and always reports false.
		return false;
	}
	
	
	public JavaSpriteExt mSpriteExt;
	
	public boolean mPressed;
	
}
