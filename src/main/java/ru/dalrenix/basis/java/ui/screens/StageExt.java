/*
 * Extends a libGDX Stage so that key-down and key-up events reach a JavaBaseScreen as well as the
 * stage's own listeners, and exposes the object to the Haxe runtime's by-name field protocol.
 * Reads go through __hx_getField, which returns either a bound haxe.lang.Closure for each listed
 * Stage method or the current mBaseScreen, and otherwise falls back to __hx_lookupField. Writes go
 * through __hx_setField, where mBaseScreen is the only writable name and every other name reaches
 * a throwing lookup method. Calls by name go through __hx_invokeField, which hands listed methods
 * to Runtime.slowCallField and resolves any other name through __hx_getField first.
 */
package ru.dalrenix.basis.java.ui.screens;

public class StageExt extends com.badlogic.gdx.scenes.scene2d.Stage implements haxe.lang.IHxObject
{
	
	/**
	 * Java runs Stage's no-argument constructor implicitly here, and mBaseScreen stays null, so it
	 * must be assigned (directly or through __hx_setField) before any key event reaches keyDown or
	 * keyUp, which dereference it.
	 */
	public StageExt(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * The stage renders through the given viewport and batch, and every key-down and key-up is
	 * forwarded to mBaseScreen.
	 */
	public StageExt(JavaBaseScreen mBaseScreen, com.badlogic.gdx.utils.viewport.Viewport viewport, com.badlogic.gdx.graphics.g2d.Batch batch)
	{
		super(viewport, batch);
		this.mBaseScreen = mBaseScreen;
	}
	
	
	/**
	 * Receives every key-down and key-up; public, and also the only field the by-name protocol can
	 * change through __hx_setField.
	 */
	public JavaBaseScreen mBaseScreen;
	
	// Key events are passed to the owning screen before the stage handles them.
	public boolean keyDown(int i)
	{
		// The screen's return value is discarded, so the screen can observe keys but cannot stop
		// the stage from also delivering them; the result reported upward comes from the stage
		// alone.
		mBaseScreen.keyDown(i);
		return super.keyDown(i);
	}
	
	
	/**
	 * Same order as keyDown: the screen first, then the stage, whose result is returned.
	 */
	public boolean keyUp(int i)
	{
		mBaseScreen.keyUp(i);
		return super.keyUp(i);
	}
	
	
	/**
	 * Fallback for names __hx_getField does not match. isCheck is tested first, so an existence
	 * check returns the Runtime.undefined marker instead of throwing even when throwErrors is set;
	 * with neither flag the result is null.
	 */
	public java.lang.Object __hx_lookupField(java.lang.String field, boolean throwErrors, boolean isCheck)
	{
		if (isCheck)
		{
			return haxe.lang.Runtime.undefined;
		}
		
		if (throwErrors)
		{
			throw haxe.lang.HaxeException.wrap("Field not found.");
		}
		
		return null;
	}
	
	
	/**
	 * Float counterpart of __hx_lookupField; the class declares no float fields, so the only
	 * outcomes are the exception or 0.0.
	 */
	public double __hx_lookupField_f(java.lang.String field, boolean throwErrors)
	{
		if (throwErrors)
		{
			throw haxe.lang.HaxeException.wrap("Field not found or incompatible field type.");
		}
		
		return 0.0;
	}
	
	
	/**
	 * Every write that __hx_setField cannot place ends here and throws, so an unknown name is
	 * never added as a new field.
	 */
	public java.lang.Object __hx_lookupSetField(java.lang.String field, java.lang.Object value)
	{
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing.");
	}
	
	
	/**
	 * Throws for every name, because the class declares no double-typed field to write.
	 */
	public double __hx_lookupSetField_f(java.lang.String field, double value)
	{
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing or incompatible type.");
	}
	
	
	/**
	 * handleProperties is ignored; the call always delegates and therefore always throws.
	 */
	public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		return this.__hx_lookupSetField_f(field, value);
	}
	
	
	/**
	 * Assigns mBaseScreen and returns the value written; the value must be a JavaBaseScreen or
	 * null, or the cast throws ClassCastException. Any other name, including inherited Stage
	 * methods, goes to __hx_lookupSetField and throws. handleProperties is not consulted.
	 */
	public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		// The hash only narrows the match and equals confirms it, because different strings can
		// share a hash code; a name that collides but differs falls to break and then to the
		// fallback.
		switch (field.hashCode())
		{
			case -1434154262:
			{
				if (field.equals("mBaseScreen"))
				{
					this.mBaseScreen = ((JavaBaseScreen) (value) );
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		return this.__hx_lookupSetField(field, value);
	}
	
	
	/**
	 * Builds a new Closure bound to this object and the method name on every call, so two reads of
	 * one name give distinct objects, and invoking the closure later calls that method on this
	 * stage. For example, __hx_getField("act", ...) returns Closure(this, "act") rather than
	 * running act. The mBaseScreen name returns the stored reference itself. handleProperties is
	 * not consulted.
	 */
	public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 94746189:
			{
				if (field.equals("clear"))
				{
					return new haxe.lang.Closure(this, "clear");
				}
				
				break;
			}
			
			
			case 103315:
			{
				if (field.equals("hit"))
				{
					return new haxe.lang.Closure(this, "hit");
				}
				
				break;
			}
			
			
			case 3091780:
			{
				if (field.equals("draw"))
				{
					return new haxe.lang.Closure(this, "draw");
				}
				
				break;
			}
			
			
			case 96402:
			{
				if (field.equals("act"))
				{
					return new haxe.lang.Closure(this, "act");
				}
				
				break;
			}
			
			
			case -1875545866:
			{
				if (field.equals("removeCaptureListener"))
				{
					return new haxe.lang.Closure(this, "removeCaptureListener");
				}
				
				break;
			}
			
			
			case -1305144519:
			{
				if (field.equals("addCaptureListener"))
				{
					return new haxe.lang.Closure(this, "addCaptureListener");
				}
				
				break;
			}
			
			
			case -1970944744:
			{
				if (field.equals("setActionsRequestRendering"))
				{
					return new haxe.lang.Closure(this, "setActionsRequestRendering");
				}
				
				break;
			}
			
			
			case 1951784868:
			{
				if (field.equals("getActionsRequestRendering"))
				{
					return new haxe.lang.Closure(this, "getActionsRequestRendering");
				}
				
				break;
			}
			
			
			case -369790903:
			{
				if (field.equals("setScrollFocus"))
				{
					return new haxe.lang.Closure(this, "setScrollFocus");
				}
				
				break;
			}
			
			
			case 1401945301:
			{
				if (field.equals("getScrollFocus"))
				{
					return new haxe.lang.Closure(this, "getScrollFocus");
				}
				
				break;
			}
			
			
			case 474985501:
			{
				if (field.equals("getHeight"))
				{
					return new haxe.lang.Closure(this, "getHeight");
				}
				
				break;
			}
			
			
			case -780309521:
			{
				if (field.equals("setKeyboardFocus"))
				{
					return new haxe.lang.Closure(this, "setKeyboardFocus");
				}
				
				break;
			}
			
			
			case 1051133307:
			{
				if (field.equals("getKeyboardFocus"))
				{
					return new haxe.lang.Closure(this, "getKeyboardFocus");
				}
				
				break;
			}
			
			
			case -289440289:
			{
				if (field.equals("unfocus"))
				{
					return new haxe.lang.Closure(this, "unfocus");
				}
				
				break;
			}
			
			
			case -248292008:
			{
				if (field.equals("removeListener"))
				{
					return new haxe.lang.Closure(this, "removeListener");
				}
				
				break;
			}
			
			
			case 391799454:
			{
				if (field.equals("setDebugUnderMouse"))
				{
					return new haxe.lang.Closure(this, "setDebugUnderMouse");
				}
				
				break;
			}
			
			
			case 977863208:
			{
				if (field.equals("setDebugParentUnderMouse"))
				{
					return new haxe.lang.Closure(this, "setDebugParentUnderMouse");
				}
				
				break;
			}
			
			
			case 1968952336:
			{
				if (field.equals("getWidth"))
				{
					return new haxe.lang.Closure(this, "getWidth");
				}
				
				break;
			}
			
			
			case 1494018972:
			{
				if (field.equals("setDebugInvisible"))
				{
					return new haxe.lang.Closure(this, "setDebugInvisible");
				}
				
				break;
			}
			
			
			case 2130992326:
			{
				if (field.equals("getDebugColor"))
				{
					return new haxe.lang.Closure(this, "getDebugColor");
				}
				
				break;
			}
			
			
			case -1256524586:
			{
				if (field.equals("stageToScreenCoordinates"))
				{
					return new haxe.lang.Closure(this, "stageToScreenCoordinates");
				}
				
				break;
			}
			
			
			case 707427508:
			{
				if (field.equals("toScreenCoordinates"))
				{
					return new haxe.lang.Closure(this, "toScreenCoordinates");
				}
				
				break;
			}
			
			
			case 245791690:
			{
				if (field.equals("setDebugTableUnderMouse"))
				{
					return new haxe.lang.Closure(this, "setDebugTableUnderMouse");
				}
				
				break;
			}
			
			
			case -530110921:
			{
				if (field.equals("addAction"))
				{
					return new haxe.lang.Closure(this, "addAction");
				}
				
				break;
			}
			
			
			case 1578746690:
			{
				if (field.equals("unfocusAll"))
				{
					return new haxe.lang.Closure(this, "unfocusAll");
				}
				
				break;
			}
			
			
			case -2125205773:
			{
				if (field.equals("cancelTouchFocus"))
				{
					return new haxe.lang.Closure(this, "cancelTouchFocus");
				}
				
				break;
			}
			
			
			case -1108961496:
			{
				if (field.equals("setViewport"))
				{
					return new haxe.lang.Closure(this, "setViewport");
				}
				
				break;
			}
			
			
			case -1546645091:
			{
				if (field.equals("calculateScissors"))
				{
					return new haxe.lang.Closure(this, "calculateScissors");
				}
				
				break;
			}
			
			
			case -1264026156:
			{
				if (field.equals("addActor"))
				{
					return new haxe.lang.Closure(this, "addActor");
				}
				
				break;
			}
			
			
			case 101944666:
			{
				if (field.equals("keyUp"))
				{
					return new haxe.lang.Closure(this, "keyUp");
				}
				
				break;
			}
			
			
			case -1020381668:
			{
				if (field.equals("getViewport"))
				{
					return new haxe.lang.Closure(this, "getViewport");
				}
				
				break;
			}
			
			
			case 371880053:
			{
				if (field.equals("addListener"))
				{
					return new haxe.lang.Closure(this, "addListener");
				}
				
				break;
			}
			
			
			case 1122478660:
			{
				if (field.equals("screenToStageCoordinates"))
				{
					return new haxe.lang.Closure(this, "screenToStageCoordinates");
				}
				
				break;
			}
			
			
			case -585157507:
			{
				if (field.equals("removeTouchFocus"))
				{
					return new haxe.lang.Closure(this, "removeTouchFocus");
				}
				
				break;
			}
			
			
			case -1757870896:
			{
				if (field.equals("setDebugAll"))
				{
					return new haxe.lang.Closure(this, "setDebugAll");
				}
				
				break;
			}
			
			
			case 1671767583:
			{
				if (field.equals("dispose"))
				{
					return new haxe.lang.Closure(this, "dispose");
				}
				
				break;
			}
			
			
			case -815927391:
			{
				if (field.equals("keyDown"))
				{
					return new haxe.lang.Closure(this, "keyDown");
				}
				
				break;
			}
			
			
			case -75175592:
			{
				if (field.equals("getRoot"))
				{
					return new haxe.lang.Closure(this, "getRoot");
				}
				
				break;
			}
			
			
			case -1134815686:
			{
				if (field.equals("touchUp"))
				{
					return new haxe.lang.Closure(this, "touchUp");
				}
				
				break;
			}
			
			
			case -1254384148:
			{
				if (field.equals("cancelTouchFocusExcept"))
				{
					return new haxe.lang.Closure(this, "cancelTouchFocusExcept");
				}
				
				break;
			}
			
			
			case 1949334916:
			{
				if (field.equals("getBatch"))
				{
					return new haxe.lang.Closure(this, "getBatch");
				}
				
				break;
			}
			
			
			case 328263195:
			{
				if (field.equals("getCamera"))
				{
					return new haxe.lang.Closure(this, "getCamera");
				}
				
				break;
			}
			
			
			case 274843987:
			{
				if (field.equals("touchDragged"))
				{
					return new haxe.lang.Closure(this, "touchDragged");
				}
				
				break;
			}
			
			
			case -402164692:
			{
				if (field.equals("scrolled"))
				{
					return new haxe.lang.Closure(this, "scrolled");
				}
				
				break;
			}
			
			
			case 491121995:
			{
				if (field.equals("keyTyped"))
				{
					return new haxe.lang.Closure(this, "keyTyped");
				}
				
				break;
			}
			
			
			case -1600261030:
			{
				if (field.equals("addTouchFocus"))
				{
					return new haxe.lang.Closure(this, "addTouchFocus");
				}
				
				break;
			}
			
			
			case 273070100:
			{
				if (field.equals("getActors"))
				{
					return new haxe.lang.Closure(this, "getActors");
				}
				
				break;
			}
			
			
			case 991047950:
			{
				if (field.equals("mouseMoved"))
				{
					return new haxe.lang.Closure(this, "mouseMoved");
				}
				
				break;
			}
			
			
			case 363315329:
			{
				if (field.equals("touchDown"))
				{
					return new haxe.lang.Closure(this, "touchDown");
				}
				
				break;
			}
			
			
			case -1434154262:
			{
				if (field.equals("mBaseScreen"))
				{
					return this.mBaseScreen;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		// Names not listed above, and hash matches whose equals test failed, get the fallback
		// result chosen by throwErrors and isCheck.
		return this.__hx_lookupField(field, throwErrors, isCheck);
	}
	
	
	/**
	 * No float fields exist, so this goes straight to the float fallback.
	 */
	public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		return this.__hx_lookupField_f(field, throwErrors);
	}
	
	
	public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field.hashCode())
		{
			// These labels are the same hash codes as the method cases in __hx_getField; the
			// mBaseScreen hash is absent, so that name skips this branch.
			case -2125205773:
			case -1970944744:
			case -1875545866:
			case -1757870896:
			case -1600261030:
			case -1546645091:
			case -1305144519:
			case -1264026156:
			case -1256524586:
			case -1254384148:
			case -1134815686:
			case -1108961496:
			case -1020381668:
			case -815927391:
			case -780309521:
			case -585157507:
			case -530110921:
			case -402164692:
			case -369790903:
			case -289440289:
			case -248292008:
			case -75175592:
			case 96402:
			case 103315:
			case 3091780:
			case 94746189:
			case 101944666:
			case 245791690:
			case 273070100:
			case 274843987:
			case 328263195:
			case 363315329:
			case 371880053:
			case 391799454:
			case 474985501:
			case 491121995:
			case 707427508:
			case 977863208:
			case 991047950:
			case 1051133307:
			case 1122478660:
			case 1401945301:
			case 1494018972:
			case 1578746690:
			case 1671767583:
			case 1949334916:
			case 1951784868:
			case 1968952336:
			case 2130992326:
			{
				// Inherited Stage methods are called reflectively
				if (field.equals("draw") || field.equals("act") || field.equals("touchDown")
						|| field.equals("touchDragged") || field.equals("touchUp") || field.equals("mouseMoved")
						|| field.equals("scrolled") || field.equals("keyTyped") || field.equals("addTouchFocus")
						|| field.equals("removeTouchFocus") || field.equals("cancelTouchFocus")
						|| field.equals("cancelTouchFocusExcept") || field.equals("addActor")
						|| field.equals("addAction") || field.equals("getActors") || field.equals("addListener")
						|| field.equals("removeListener") || field.equals("addCaptureListener")
						|| field.equals("removeCaptureListener") || field.equals("clear")
						|| field.equals("unfocusAll") || field.equals("unfocus") || field.equals("setKeyboardFocus")
						|| field.equals("getKeyboardFocus") || field.equals("setScrollFocus")
						|| field.equals("getScrollFocus") || field.equals("getBatch") || field.equals("getViewport")
						|| field.equals("setViewport") || field.equals("getWidth") || field.equals("getHeight")
						|| field.equals("getCamera") || field.equals("getRoot") || field.equals("hit")
						|| field.equals("screenToStageCoordinates") || field.equals("stageToScreenCoordinates")
						|| field.equals("toScreenCoordinates") || field.equals("calculateScissors")
						|| field.equals("setActionsRequestRendering") || field.equals("getActionsRequestRendering")
						|| field.equals("getDebugColor") || field.equals("setDebugInvisible")
						|| field.equals("setDebugAll") || field.equals("setDebugUnderMouse")
						|| field.equals("setDebugParentUnderMouse") || field.equals("setDebugTableUnderMouse")
						|| field.equals("dispose") || field.equals("keyUp") || field.equals("keyDown"))
				{
					// dynargs is passed on as it arrived, and whatever slowCallField returns is
					// returned to the caller.
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		// Reached for every name not handled above. The field is read with throwErrors true, so an
		// unknown name throws from __hx_lookupField. The value is then cast to haxe.lang.Function
		// before being called with dynargs, and a value that is not a Function fails that cast
		// with ClassCastException.
		return ((haxe.lang.Function) this.__hx_getField(field, true, false, false)).__hx_invokeDynamic(dynargs);
	}
	
	
	/**
	 * Appends only mBaseScreen; the listed Stage methods can be reached by name but are not
	 * reported as fields.
	 */
	public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mBaseScreen");
	}
	
	
	/**
	 * Always false: the one dynamic field is a declared Java field and cannot be removed.
	 */
	public boolean __hx_deleteField(java.lang.String field)
	{
		return false;
	}
	
	
}
