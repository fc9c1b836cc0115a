/*
 * Wraps a libGDX Label so that Haxe-generated code can create, style and drive a text actor
 * through the Haxe dynamic-object protocol. Construction and setStyle read the font and fill
 * colour from a dynamic style object, and the constructor also reads the wrap settings. The other
 * setters turn loosely typed values into libGDX colour, alpha, touchability, position and scale
 * calls. Dynamic reads return closures for a fixed list of method names, and dynamic calls by name
 * go through __hx_invokeField. That method converts the argument array and either calls a local
 * method or makes a reflective call for inherited Label and Actor methods. Fields cannot be
 * written, deleted or listed dynamically.
 */
package ru.dalrenix.basis.java.renderers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import haxe.lang.EmptyObject;
import haxe.lang.IHxObject;

import ru.dalrenix.basis.base.tween.ITweenItem;

/**
 * The class is both a scene2d Label, so it can be added to a Stage and drawn, and an IHxObject, so
 * Haxe code can call its members by name. Every name exposed by __hx_getField has a matching case
 * in __hx_invokeField, so any name added to one list must also be added to the other.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class JavaTextExt extends Label implements IHxObject, ITweenItem {
	// Haxe-runtime constructor that passes no text to Label, and libGDX's built-in font in place of
	// a style, since a Label needs a font. The style-reading constructor below is the one that sets
	// up font and colour.
	public JavaTextExt(EmptyObject object) {
		// The null colour leaves the style's font colour unset, so the text is drawn with the
		// actor colour alone.
		super((CharSequence)null, new LabelStyle(new BitmapFont(), null));
	}
	
	// The style argument is a dynamic object read for four fields: font must hold a BitmapFont,
	// fill a packed colour, wordWrap a flag and wordWrapWidth a number.
	public JavaTextExt(java.lang.String text, Object style) {
		// The fill integer goes to libGDX's Color(int) constructor, which reads it as RGBA8888;
		// for example 0xFF0000FF gives opaque red. The LabelStyle is built inside the super call
		// because a Label needs its style at construction time.
		super(text, new LabelStyle((BitmapFont)haxe.lang.Runtime.getField(style, "font", true),
								   new Color(haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(style, "fill", true)))));
		// Wrapping uses the actor's width as the line width, so setWidth below supplies the wrap
		// width; with wrapping off, the width is set anyway and only affects alignment and layout.
		this.setWrap(haxe.lang.Runtime.toBool(haxe.lang.Runtime.getField(style, "wordWrap", true)));
		this.setWidth((float) haxe.lang.Runtime.toDouble(haxe.lang.Runtime.getField(style, "wordWrapWidth", true)));
	}

	// Touchable.enabled lets this label receive input events. Touchable.disabled makes hit
	// detection skip it, so clicks and touches pass to actors underneath.
	public void setInteractive(boolean interactive) {
		if (interactive) {
			setTouchable(Touchable.enabled);
		} else {
			setTouchable(Touchable.disabled);
		}
	}

	// This mutates the current LabelStyle in place rather than installing a new one, so the colour
	// is picked up the next time the label is drawn. The int is read as RGBA8888, as in the
	// constructor.
	public void setFontColor(int color) {
		getStyle().fontColor = new Color(color);
	}

	// Label.getText returns a StringBuilder, so Std.string turns it into a String before the new
	// text is added. For example, existing text "Score: " with "10" gives "Score: 10". setText
	// then replaces the whole text, which triggers a fresh layout.
	public void appendText(java.lang.String text) {
		this.setText(haxe.root.Std.string(this.getText()) + text);
	}

	// Only font and fill are read here. The wrap flag and width set by the constructor stay as
	// they were, and any colour from setFontColor is replaced by the new fill.
	public void setStyle(Object style) {
		// The argument is a LabelStyle, so Java overload resolution picks the inherited
		// setStyle(LabelStyle). The call therefore does not recurse back into this Object
		// overload.
		this.setStyle(new LabelStyle((BitmapFont)haxe.lang.Runtime.getField(style, "font", true),
									 new Color(haxe.lang.Runtime.toInt(haxe.lang.Runtime.getField(style, "fill", true)))));
	}

	// Only the alpha channel changes, and red, green and blue are kept. For example, white
	// (1,1,1,1) with alpha 0.5 becomes (1,1,1,0.5). This is the actor colour, which is separate
	// from the style's font colour.
	public void setAlpha(float alpha) {
		Color color = this.getColor();
		// getColor returns the actor's own Color object, so set already changes it in place. The
		// setColor call after it copies the same values back.
		color.set(color.r, color.g, color.b, alpha);
		setColor(color);
	}

	// The value is read from the actor colour, which setAlpha writes, and not from the style's
	// font colour.
	public float getAlpha() {
		return this.getColor().a;
	}

    @Override
	public void setPosition(float x, float y, Object alignment) {
		// The alignment arrives as a dynamic value and is converted to an int of libGDX Align bit
		// flags. Label then offsets x and y by its size, so Align.center places the label's centre
		// at (x, y) and not its lower-left corner.
		super.setPosition(x, y, haxe.lang.Runtime.toInt(alignment));
	}

	public void setAnchor(int horizontal, int vertical) {
		this.setAlignment(horizontal, horizontal);
	}

	public void setScale(float scaleX, Object scaleY) {
		// The horizontal factor is already a float, but the vertical one may be any dynamic number
		// and is converted through a double.
		super.setScale(scaleX, (float) haxe.lang.Runtime.toDouble(scaleY));
	}

	// A check lookup returns the runtime's undefined marker and not null, so existence tests can
	// tell a missing field from one that holds null. Otherwise the throwErrors flag decides
	// between throwing and returning null.
	public java.lang.Object __hx_lookupField(java.lang.String field, boolean throwErrors, boolean isCheck) {
		if (isCheck) {
			return haxe.lang.Runtime.undefined;
		} else {
			if (throwErrors) {
				throw haxe.lang.HaxeException.wrap("Field not found.");
			} else {
				return null;
			}
		}
	}

	// This is the numeric form of the missing-field path. When errors are off, the caller gets 0.0
	// and cannot tell it from a real zero.
	public double __hx_lookupField_f(java.lang.String field, boolean throwErrors) {
		if (throwErrors) {
			throw haxe.lang.HaxeException.wrap("Field not found or incompatible field type.");
		} else {
			return 0.0;
		}
	}

	// This object has no dynamically writable fields, so every write by name ends in this
	// exception.
	public java.lang.Object __hx_lookupSetField(java.lang.String field, java.lang.Object value) {
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing.");
	}

	public double __hx_lookupSetField_f(java.lang.String field, double value) {
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing or incompatible type.");
	}

	// Both setter entry points delegate to the lookup methods, so handleProperties is ignored and
	// every dynamic write throws.
	public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties) {
		return this.__hx_lookupSetField_f(field, value);
	}

	public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties) {
		return this.__hx_lookupSetField(field, value);
	}

	// Each known method name is answered with a new Closure that pairs this object with that name;
	// nothing is cached, so two reads give two distinct closures. A name not listed falls through
	// to __hx_lookupField, which throws, returns null or returns undefined depending on the flags.
	public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "act":
				return new haxe.lang.Closure(this, "act");				
			case "addAction":
                return new haxe.lang.Closure(this, "addAction");
            case "addCaptureListener":
                return new haxe.lang.Closure(this, "addCaptureListener");
            case "addListener":
                return new haxe.lang.Closure(this, "addListener");
            case "appendText":
                return new haxe.lang.Closure(this, "appendText");
            case "clear":
                return new haxe.lang.Closure(this, "clear");
            case "clearActions":
                return new haxe.lang.Closure(this, "clearActions");
            case "clearListeners":
                return new haxe.lang.Closure(this, "clearListeners");
            case "clipBegin":
                return new haxe.lang.Closure(this, "clipBegin");
            case "clipEnd":
                return new haxe.lang.Closure(this, "clipEnd");
            case "debug":
                return new haxe.lang.Closure(this, "debug");
            case "draw":
                return new haxe.lang.Closure(this, "draw");
            case "drawDebug":
                return new haxe.lang.Closure(this, "drawDebug");
            case "drawDebugBounds":
                return new haxe.lang.Closure(this, "drawDebugBounds");
            case "fire":
                return new haxe.lang.Closure(this, "fire");
            case "getActions":
                return new haxe.lang.Closure(this, "getActions");
            case "getAlpha":
                return new haxe.lang.Closure(this, "getAlpha");
            case "getBitmapFontCache":
                return new haxe.lang.Closure(this, "getBitmapFontCache");
            case "getCaptureListeners":
                return new haxe.lang.Closure(this, "getCaptureListeners");
            case "getColor":
                return new haxe.lang.Closure(this, "getColor");
            case "getDebug":
                return new haxe.lang.Closure(this, "getDebug");
            case "getFontScaleX":
                return new haxe.lang.Closure(this, "getFontScaleX");
            case "getFontScaleY":
                return new haxe.lang.Closure(this, "getFontScaleY");
            case "getGlyphLayout":
                return new haxe.lang.Closure(this, "getGlyphLayout");
            case "getHeight":
                return new haxe.lang.Closure(this, "getHeight");
            case "getLabelAlign":
                return new haxe.lang.Closure(this, "getLabelAlign");
            case "getLineAlign":
                return new haxe.lang.Closure(this, "getLineAlign");
            case "getListeners":
                return new haxe.lang.Closure(this, "getListeners");
            case "getMaxHeight":
                return new haxe.lang.Closure(this, "getMaxHeight");
            case "getMaxWidth":
                return new haxe.lang.Closure(this, "getMaxWidth");
            case "getMinHeight":
                return new haxe.lang.Closure(this, "getMinHeight");
            case "getMinWidth":
                return new haxe.lang.Closure(this, "getMinWidth");
            case "getName":
                return new haxe.lang.Closure(this, "getName");
            case "getOriginX":
                return new haxe.lang.Closure(this, "getOriginX");
            case "getOriginY":
                return new haxe.lang.Closure(this, "getOriginY");
            case "getParent":
                return new haxe.lang.Closure(this, "getParent");
            case "getPrefHeight":
                return new haxe.lang.Closure(this, "getPrefHeight");
            case "getPrefWidth":
                return new haxe.lang.Closure(this, "getPrefWidth");
            case "getRight":
                return new haxe.lang.Closure(this, "getRight");
            case "getRotation":
                return new haxe.lang.Closure(this, "getRotation");
            case "getScaleX":
                return new haxe.lang.Closure(this, "getScaleX");
            case "getScaleY":
                return new haxe.lang.Closure(this, "getScaleY");
            case "getStage":
                return new haxe.lang.Closure(this, "getStage");
            case "getStyle":
                return new haxe.lang.Closure(this, "getStyle");
            case "getText":
                return new haxe.lang.Closure(this, "getText");
            case "getTop":
                return new haxe.lang.Closure(this, "getTop");
            case "getTouchable":
                return new haxe.lang.Closure(this, "getTouchable");
            case "getUserObject":
                return new haxe.lang.Closure(this, "getUserObject");
            case "getWidth":
                return new haxe.lang.Closure(this, "getWidth");
            case "getX":
                return new haxe.lang.Closure(this, "getX");
            case "getY":
                return new haxe.lang.Closure(this, "getY");
            case "getZIndex":
                return new haxe.lang.Closure(this, "getZIndex");
            case "hasActions":
                return new haxe.lang.Closure(this, "hasActions");
            case "hasParent":
                return new haxe.lang.Closure(this, "hasParent");
            case "hit":
                return new haxe.lang.Closure(this, "hit");
            case "invalidate":
                return new haxe.lang.Closure(this, "invalidate");
            case "invalidateHierarchy":
                return new haxe.lang.Closure(this, "invalidateHierarchy");
            case "isAscendantOf":
                return new haxe.lang.Closure(this, "isAscendantOf");
            case "isDescendantOf":
                return new haxe.lang.Closure(this, "isDescendantOf");
            case "isTouchable":
                return new haxe.lang.Closure(this, "isTouchable");
            case "isVisible":
                return new haxe.lang.Closure(this, "isVisible");
            case "layout":
                return new haxe.lang.Closure(this, "layout");
            case "localToAscendantCoordinates":
                return new haxe.lang.Closure(this, "localToAscendantCoordinates");
            case "localToParentCoordinates":
                return new haxe.lang.Closure(this, "localToParentCoordinates");
            case "localToStageCoordinates":
                return new haxe.lang.Closure(this, "localToStageCoordinates");
            case "moveBy":
                return new haxe.lang.Closure(this, "moveBy");
            case "needsLayout":
                return new haxe.lang.Closure(this, "needsLayout");
            case "notify":
                return new haxe.lang.Closure(this, "notify");
            case "pack":
                return new haxe.lang.Closure(this, "pack");
            case "parentToLocalCoordinates":
                return new haxe.lang.Closure(this, "parentToLocalCoordinates");
            case "positionChanged":
                return new haxe.lang.Closure(this, "positionChanged");
            case "remove":
                return new haxe.lang.Closure(this, "remove");
            case "removeAction":
                return new haxe.lang.Closure(this, "removeAction");
            case "removeCaptureListener":
                return new haxe.lang.Closure(this, "removeCaptureListener");
            case "removeListener":
                return new haxe.lang.Closure(this, "removeListener");
            case "rotateBy":
                return new haxe.lang.Closure(this, "rotateBy");
            case "rotationChanged":
                return new haxe.lang.Closure(this, "rotationChanged");
            case "scaleBy":
                return new haxe.lang.Closure(this, "scaleBy");
            case "screenToLocalCoordinates":
                return new haxe.lang.Closure(this, "screenToLocalCoordinates");
            case "setAlignment":
                return new haxe.lang.Closure(this, "setAlignment");
            case "setAlpha":
                return new haxe.lang.Closure(this, "setAlpha");
            case "setAnchor":
                return new haxe.lang.Closure(this, "setAnchor");
            case "setBounds":
                return new haxe.lang.Closure(this, "setBounds");
            case "setColor":
                return new haxe.lang.Closure(this, "setColor");
            case "setDebug":
                return new haxe.lang.Closure(this, "setDebug");
            case "setEllipsis":
                return new haxe.lang.Closure(this, "setEllipsis");
            case "setFillParent":
                return new haxe.lang.Closure(this, "setFillParent");
            case "setFontColor":
                return new haxe.lang.Closure(this, "setFontColor");
            case "setFontScale":
                return new haxe.lang.Closure(this, "setFontScale");
            case "setFontScaleX":
                return new haxe.lang.Closure(this, "setFontScaleX");
            case "setFontScaleY":
                return new haxe.lang.Closure(this, "setFontScaleY");
            case "setHeight":
                return new haxe.lang.Closure(this, "setHeight");
            case "setInteractive":
                return new haxe.lang.Closure(this, "setInteractive");
            case "setLayoutEnabled":
                return new haxe.lang.Closure(this, "setLayoutEnabled");
            case "setName":
                return new haxe.lang.Closure(this, "setName");
            case "setOrigin":
                return new haxe.lang.Closure(this, "setOrigin");
            case "setOriginX":
                return new haxe.lang.Closure(this, "setOriginX");
            case "setOriginY":
                return new haxe.lang.Closure(this, "setOriginY");
            case "setParent":
                return new haxe.lang.Closure(this, "setParent");
            case "setPosition":
                return new haxe.lang.Closure(this, "setPosition");
            case "setRotation":
                return new haxe.lang.Closure(this, "setRotation");
            case "setScale":
                return new haxe.lang.Closure(this, "setScale");
            case "setScaleX":
                return new haxe.lang.Closure(this, "setScaleX");
            case "setScaleY":
                return new haxe.lang.Closure(this, "setScaleY");
            case "setSize":
                return new haxe.lang.Closure(this, "setSize");
            case "setStage":
                return new haxe.lang.Closure(this, "setStage");
            case "setStyle":
                return new haxe.lang.Closure(this, "setStyle");
            case "setText":
                return new haxe.lang.Closure(this, "setText");
            case "setTouchable":
                return new haxe.lang.Closure(this, "setTouchable");
            case "setUserObject":
                return new haxe.lang.Closure(this, "setUserObject");
            case "setVisible":
                return new haxe.lang.Closure(this, "setVisible");
            case "setWidth":
                return new haxe.lang.Closure(this, "setWidth");
            case "setWrap":
                return new haxe.lang.Closure(this, "setWrap");
            case "setX":
                return new haxe.lang.Closure(this, "setX");
            case "setY":
                return new haxe.lang.Closure(this, "setY");
            case "setZIndex":
                return new haxe.lang.Closure(this, "setZIndex");
            case "sizeBy":
                return new haxe.lang.Closure(this, "sizeBy");
            case "sizeChanged":
                return new haxe.lang.Closure(this, "sizeChanged");
            case "stageToLocalCoordinates":
                return new haxe.lang.Closure(this, "stageToLocalCoordinates");
            case "textEquals":
                return new haxe.lang.Closure(this, "textEquals");
            case "toBack":
                return new haxe.lang.Closure(this, "toBack");
            case "toFront":
                return new haxe.lang.Closure(this, "toFront");
            case "toString":
                return new haxe.lang.Closure(this, "toString");
            case "validate":
                return new haxe.lang.Closure(this, "validate");
		}
		return this.__hx_lookupField(field, throwErrors, isCheck);
	}

	// No field is exposed as a number, so every numeric read goes straight to the missing-field
	// handling and either throws or yields 0.0.
	public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties) {
		return this.__hx_lookupField_f(field, throwErrors);
	}

	// Arguments arrive as an untyped Haxe array and are converted per method with the Runtime
	// helpers. Calls to void methods break out of the switch and return null. Calls that produce a
	// value return it directly.
	public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs) {
		switch (field) {
			case "setScale":
				// The second argument is passed through unconverted, because the setScale overload
				// takes scaleY as an Object and converts it itself.
				this.setScale((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)), dynargs.__get(1));
				break;
			case "appendText":
				this.appendText(haxe.lang.Runtime.toString(dynargs.__get(0)));
				break;
			case "setAnchor":
				this.setAnchor(haxe.lang.Runtime.toInt(dynargs.__get(0)), haxe.lang.Runtime.toInt(dynargs.__get(1)));				
				break;
			// Inherited Label/Actor methods are invoked reflectively
			case "act":
			case "addAction":
			case "addCaptureListener":
			case "addListener":
            case "clear":
            case "clearActions":
            case "clearListeners":
            case "clipBegin":
            case "clipEnd":
            case "debug":
            case "draw":
            case "drawDebug":
            case "drawDebugBounds":
            case "fire":
            case "getActions":
            case "getBitmapFontCache":
            case "getCaptureListeners":
            case "getColor":
            case "getDebug":
            case "getFontScaleX":
            case "getFontScaleY":
            case "getGlyphLayout":
            case "getHeight":
            case "getLabelAlign":
            case "getLineAlign":
            case "getListeners":
            case "getMaxHeight":
            case "getMaxWidth":
            case "getMinHeight":
            case "getMinWidth":
            case "getName":
            case "getOriginX":
            case "getOriginY":
            case "getParent":
            case "getPrefHeight":
            case "getPrefWidth":
            case "getRight":
            case "getRotation":
            case "getScaleX":
            case "getScaleY":
            case "getStage":
            case "getStyle":
            case "getText":
            case "getTop":
            case "getTouchable":
            case "getUserObject":
            case "getWidth":
            case "getX":
            case "getY":
            case "getZIndex":
            case "hasActions":
            case "hasParent":
            case "hit":
            case "invalidate":
            case "invalidateHierarchy":
            case "isAscendantOf":
            case "isDescendantOf":
            case "isTouchable":
            case "isVisible":
            case "layout":
            case "localToAscendantCoordinates":
            case "localToParentCoordinates":
            case "localToStageCoordinates":
            case "moveBy":
            case "needsLayout":
            case "notify":
            case "pack":
            case "parentToLocalCoordinates":
            case "positionChanged":
            case "remove":
            case "removeAction":
            case "removeCaptureListener":
            case "removeListener":
            case "rotateBy":
            case "rotationChanged":
            case "scaleBy":				
            case "screenToLocalCoordinates":
            case "setAlignment":
            case "setBounds":
            case "setColor":
            case "setDebug":
            case "setEllipsis":
            case "setFillParent":
            case "setFontScale":
            case "setFontScaleX":
            case "setFontScaleY":
            case "setHeight":
            case "setLayoutEnabled":
            case "setName":
            case "setOrigin":
            case "setOriginX":
            case "setOriginY":
            case "setParent":
            case "setRotation":
            case "setScaleX":
            case "setScaleY":
            case "setSize":
            case "setStage":
            case "setText":
            case "setTouchable":
            case "setUserObject":
            case "setVisible":
            case "setWidth":
            case "setWrap":
            case "setX":
            case "setY":
            case "setZIndex":
            case "sizeBy":
            case "sizeChanged":
            case "stageToLocalCoordinates":
            case "textEquals":
            case "toBack":
            case "toFront":
            case "toString":
            case "validate":
				// These inherited methods have no local wrapper, so the runtime finds and calls
				// them reflectively. Their arguments are converted and any return value is boxed
				// by the runtime, which is slower than the direct cases.
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
            case "getAlpha":
            	// The float result is boxed on return, unlike the void setters, which break and
            	// return null.
            	return getAlpha();
			case "setStyle":
				// The style stays a dynamic object here, because the Object overload of setStyle
				// reads font and fill from it.
				this.setStyle(dynargs.__get(0));
				break;
			case "setAlpha":
				this.setAlpha((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)));				
				break;
			case "setInteractive":
				this.setInteractive(haxe.lang.Runtime.toBool(dynargs.__get(0)));
				break;
			case "setFontColor":
				this.setFontColor(haxe.lang.Runtime.toInt(dynargs.__get(0)));			
				break;
			case "setPosition":
				// The third argument is left as an Object so that the dynamic setPosition overload
				// converts the alignment flags. Calling the inherited int version would need an
				// explicit conversion.
				this.setPosition((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)), (float) haxe.lang.Runtime.toDouble(dynargs.__get(1)), dynargs.__get(2));
				break;
			default:
				// Every name exposed by __hx_getField already has a case above, so this branch
				// runs only for unknown names. With throwErrors true and isCheck false, the lookup
				// throws "Field not found." before any cast or invocation happens.
				return ((haxe.lang.Function) this.__hx_getField(field, true, false, false)).__hx_invokeDynamic(dynargs);
		}
		
		return null;
	}

	// No dynamic field can be removed, so every delete request reports failure.
	public boolean __hx_deleteField(java.lang.String field) {
		return false;
	}

	// The array is left unchanged, so reflection over this object's fields gets no names from it,
	// even though methods can still be read and called by name.
	public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr) {
	}
}
