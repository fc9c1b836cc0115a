/*
 * Wraps a libGDX scene2d Group so the Haxe runtime can drive it by name. It adds a small
 * display-list style API (alpha, adding and removing children, child order, recursive destroy) on
 * top of Group and Actor calls. It also implements IHxObject so that dynamic code can read methods
 * as closures and call them by string. Reads go through __hx_getField, which returns a Closure for
 * each listed method name and otherwise falls into __hx_lookupField. Calls go through
 * __hx_invokeField, which calls this class's own methods directly and passes inherited ones to
 * Runtime.slowCallField. No field can be written or deleted dynamically: writes throw, and deletes
 * report false.
 */
package ru.dalrenix.basis.java.renderers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.IHxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

/**
 * Container node for the scene graph. It is both a libGDX Group, so it holds and draws child
 * actors, and an IHxObject, so Haxe dynamic access can reach its methods through the __hx_ members
 * below. It keeps no state of its own: alpha lives in the inherited Color, and children live in
 * the inherited children array.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class JavaContainerExt extends Group implements IHxObject {

	// Constructor that takes the Haxe runtime's EmptyObject marker. Its body is empty, so the
	// object ends up the same as one made with the no-argument constructor. Java still runs
	// Group's default constructor implicitly first.
	public JavaContainerExt(EmptyObject empty) {
	}

	// Plain constructor. Everything comes from Group's default construction, so position, size,
	// color and children start at libGDX's defaults.
	public JavaContainerExt() {
	}

	// Walks the direct children and passes destroy down to each one that is a JavaContainerExt or
	// a JavaSpriteExt, so a call on the root reaches every such node in the tree depth-first.
	// Children of any other Actor type are skipped. This method removes nothing from this group's
	// own children list.
	public void destroy() {
		// The child count is read once, before the loop starts, and the loop runs to that bound.
		// With three children the indices 0, 1 and 2 are visited in order.
		int count = getChildren().size;
		int current = 0;
		while (current < count) {
			// Post-increment hands the current index to the body and advances the counter, so each
			// index in [0, count) is used exactly once.
			int i = current++;
			Actor child = getChildren().get(i);
			// Nested containers recurse through this same method. Each sprite's own destroy
			// handles that sprite.
			if (child instanceof JavaContainerExt)
				((JavaContainerExt) child).destroy();
			else if (child instanceof JavaSpriteExt)
				((JavaSpriteExt) child).destroy();
		}
	}

	// Alpha is the a channel of the actor's tint color, 0 to 1 in libGDX's convention. This
	// wrapper is also reached from __hx_invokeField, where the float is boxed on return.
	public float getAlpha() {
		return getColor().a;
	}

	// Replaces only the alpha channel and keeps red, green and blue. For example, a color of (1,
	// 0.5, 0.2, 1) with value 0.3 becomes (1, 0.5, 0.2, 0.3). The value is stored as given, with
	// no clamping here.
	public void setAlpha(float value) {
		// getColor returns the actor's Color object. set then overwrites its four channels in
		// place, reusing the current r, g and b.
		Color v = getColor();
		v.set(v.r, v.g, v.b, value);
		// setColor writes the same four channel values back into the actor's color, so the tint
		// ends up as r, g, b and the new alpha.
		setColor(v);
	}

	public void setInteractive(boolean value) {
	}

	// Removes every direct child through Group.clearChildren. Unlike destroy, it does not visit
	// descendants, so nested containers and sprites are only detached.
	public void removeChildren() {
		clearChildren();
	}

	// Counts only direct children; grandchildren are not included. An empty group returns 0.
	public int getNumChildren() {
		return getChildren().size;
	}

	// Forwards to Group.addActor. In libGDX this first detaches the child from any group it
	// already belongs to, then appends it as the topmost child.
	public void addChild(Actor child) {
		addActor(child);
	}

	// Forwards to Group.removeActor. The boolean it returns, whether the child was actually found,
	// is discarded, so removing a non-child does nothing and reports nothing.
	public void removeChild(Actor child) {
		removeActor(child);
	}

	// Delegates entirely to the child's setZIndex, which reorders the child among the children of
	// whatever group currently holds it. Nothing checks that this container is that group.
	public void setChildIndex(Actor child, int value) {
		child.setZIndex(value);
	}

	// Array.indexOf with identity set to true compares by reference (==) rather than equals. The
	// result is -1 when the child is absent, so only an actor instance actually held directly by
	// this group yields true.
	public boolean hasChild(Actor child) {
		return getChildren().indexOf(child, true) > -1;
	}

	// Overrides that only call Actor's version, so visibility keeps libGDX semantics: a hidden
	// group and its children are neither drawn nor hit.
	@Override
	public boolean isVisible() {
		return super.isVisible();
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
	}

	// The list of dynamic field names is left unchanged, so reflection-style enumeration over this
	// object sees no fields from this class.
	public void __hx_getFields(Array<String> baseArr) {
	}

	// Fallback for a name that __hx_getField does not recognise; this class exposes no dynamic
	// data fields. isCheck asks only whether the field exists, and it gets Runtime.undefined, a
	// marker distinct from null. Otherwise throwErrors decides between throwing and quietly
	// returning null.
	public Object __hx_lookupField(String field, boolean throwErrors, boolean isCheck) {
		if (isCheck) {
			// Existence checks get the undefined marker so that callers can tell "no such field"
			// apart from a field whose value is null.
			return Runtime.undefined;
		} else {
			if (throwErrors) {
				throw HaxeException.wrap("Field not found.");
			} else {
				return null;
			}
		}
	}

	// Float-typed lookup counterpart. No numeric fields exist, so it either throws or returns 0
	// when errors are suppressed.
	public double __hx_lookupField_f(String field, boolean throwErrors) {
		if (throwErrors) {
			throw HaxeException.wrap("Field not found or incompatible field type.");
		} else {
			return 0;
		}
	}

	// Every dynamic write by name is rejected. Both the object and the float variant throw
	// unconditionally, and the setField methods below lead only here.
	public Object __hx_lookupSetField(String field, Object value) {
		throw HaxeException.wrap("Cannot access field for writing.");
	}

	public double __hx_lookupSetField_f(String field, double value) {
		throw HaxeException.wrap("Cannot access field for writing or incompatible type.");
	}

	// handleProperties is ignored. The call always ends in the throwing lookup above.
	public double __hx_setField_f(String field, double value, boolean handleProperties) {
		return __hx_lookupSetField_f(field, value);
	}

	// Same as the float version: handleProperties is ignored and the write always throws through
	// __hx_lookupSetField.
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		return __hx_lookupSetField(field, value);
	}

	// Dynamic read by name. Each recognised method name returns a new Closure that pairs this
	// object with that name, so code can hold the method and call it later. The names cover this
	// class's own methods plus the inherited Actor and Group API. A new Closure is built on every
	// read, so two reads of the same name give distinct objects.
	public Object __hx_getField(String field, boolean fieldThrow, boolean fieldThrow2, boolean handleProperties) {
		// String switch: an exact, case-sensitive match is required. For example, "getalpha"
		// misses every case and lands in the default branch.
		switch (field) {
			case "destroy":
				return new Closure(this, "destroy");
			case "getActions":
				return new Closure(this, "getActions");
			case "getAlpha":
				return new Closure(this, "getAlpha");
			case "getCaptureListeners":
				return new Closure(this, "getCaptureListeners");
			case "getChildren":
				return new Closure(this, "getChildren");
			case "getColor":
				return new Closure(this, "getColor");
			case "getCullingArea":
				return new Closure(this, "getCullingArea");
			case "getDebug":
				return new Closure(this, "getDebug");
			case "getHeight":
				return new Closure(this, "getHeight");
			case "getListeners":
				return new Closure(this, "getListeners");
			case "getName":
				return new Closure(this, "getName");
			case "getNumChildren":
				return new Closure(this, "getNumChildren");
			case "getOriginX":
				return new Closure(this, "getOriginX");
			case "getOriginY":
				return new Closure(this, "getOriginY");
			case "getParent":
				return new Closure(this, "getParent");
			case "getRight":
				return new Closure(this, "getRight");
			case "getRotation":
				return new Closure(this, "getRotation");
			case "getScaleX":
				return new Closure(this, "getScaleX");
			case "getScaleY":
				return new Closure(this, "getScaleY");
			case "getStage":
				return new Closure(this, "getStage");
			case "getTop":
				return new Closure(this, "getTop");
			case "getTouchable":
				return new Closure(this, "getTouchable");
			case "getUserObject":
				return new Closure(this, "getUserObject");
			case "getWidth":
				return new Closure(this, "getWidth");
			case "getX":
				return new Closure(this, "getX");
			case "getY":
				return new Closure(this, "getY");
			case "getZIndex":
				return new Closure(this, "getZIndex");
			case "hasActions":
				return new Closure(this, "hasActions");
			case "hasChild":
				return new Closure(this, "hasChild");
			case "hasChildren":
				return new Closure(this, "hasChildren");
			case "hasParent":
				return new Closure(this, "hasParent");
			case "isAscendantOf":
				return new Closure(this, "isAscendantOf");
			case "isDescendantOf":
				return new Closure(this, "isDescendantOf");
			case "isTouchable":
				return new Closure(this, "isTouchable");
			case "isTransform":
				return new Closure(this, "isTransform");
			case "isVisible":
				return new Closure(this, "isVisible");
			case "rotateBy":
				return new Closure(this, "rotateBy");
			case "scaleBy":
				return new Closure(this, "scaleBy");
			case "setAlpha":
				return new Closure(this, "setAlpha");
			case "setBounds":
				return new Closure(this, "setBounds");
			case "setChildIndex":
				return new Closure(this, "setChildIndex");
			case "setColor":
				return new Closure(this, "setColor");
			case "setCullingArea":
				return new Closure(this, "setCullingArea");
			case "setDebug":
				return new Closure(this, "setDebug");
			case "setHeight":
				return new Closure(this, "setHeight");
			case "setInteractive":
				return new Closure(this, "setInteractive");
			case "setName":
				return new Closure(this, "setName");
			case "setOrigin":
				return new Closure(this, "setOrigin");
			case "setOriginX":
				return new Closure(this, "setOriginX");
			case "setOriginY":
				return new Closure(this, "setOriginY");
			case "setParent":
				return new Closure(this, "setParent");
			case "setPosition":
				return new Closure(this, "setPosition");
			case "setRotation":
				return new Closure(this, "setRotation");
			case "setScale":
				return new Closure(this, "setScale");
			case "setScaleX":
				return new Closure(this, "setScaleX");
			case "setScaleY":
				return new Closure(this, "setScaleY");
			case "setSize":
				return new Closure(this, "setSize");
			case "setTouchable":
				return new Closure(this, "setTouchable");
			case "setTransform":
				return new Closure(this, "setTransform");
			case "setUserObject":
				return new Closure(this, "setUserObject");
			case "setVisible":
				return new Closure(this, "setVisible");
			case "setWidth":
				return new Closure(this, "setWidth");
			case "setX":
				return new Closure(this, "setX");
			case "setY":
				return new Closure(this, "setY");
			case "setZIndex":
				return new Closure(this, "setZIndex");
			case "act":
				return new Closure(this, "act");
			case "addAction":
				return new Closure(this, "addAction");
			case "addCaptureListener":
				return new Closure(this, "addCaptureListener");
			case "addListener":
				return new Closure(this, "addListener");
			case "applyTransform":
				return new Closure(this, "applyTransform");
			case "childrenChanged":
				return new Closure(this, "childrenChanged");
			case "clear":
				return new Closure(this, "clear");
			case "clearActions":
				return new Closure(this, "clearActions");
			case "clearListeners":
				return new Closure(this, "clearListeners");
			case "clipBegin":
				return new Closure(this, "clipBegin");
			case "clipEnd":
				return new Closure(this, "clipEnd");
			case "computeTransform":
				return new Closure(this, "computeTransform");
			case "draw":
				return new Closure(this, "draw");
			case "drawChildren":
				return new Closure(this, "drawChildren");
			case "drawDebug":
				return new Closure(this, "drawDebug");
			case "drawDebugBounds":
				return new Closure(this, "drawDebugBounds");
			case "fire":
				return new Closure(this, "fire");
			case "hit":
				return new Closure(this, "hit");
			case "moveBy":
				return new Closure(this, "moveBy");
			case "notify":
				return new Closure(this, "notify");
			case "positionChanged":
				return new Closure(this, "positionChanged");
			case "removeAction":
				return new Closure(this, "removeAction");
			case "removeCaptureListener":
				return new Closure(this, "removeCaptureListener");
			case "removeListener":
				return new Closure(this, "removeListener");
			case "resetTransform":
				return new Closure(this, "resetTransform");
			case "rotationChanged":
				return new Closure(this, "rotationChanged");
			case "sizeBy":
				return new Closure(this, "sizeBy");
			case "sizeChanged":
				return new Closure(this, "sizeChanged");
			case "toString":
				return new Closure(this, "toString");
			case "addActor":
				return new Closure(this, "addActor");
			case "addActorAfter":
				return new Closure(this, "addActorAfter");
			case "addActorAt":
				return new Closure(this, "addActorAt");
			case "addActorBefore":
				return new Closure(this, "addActorBefore");
			case "addChild":
				return new Closure(this, "addChild");
			case "clearChildren":
				return new Closure(this, "clearChildren");
			case "debug":
				return new Closure(this, "debug");
			case "debugAll":
				return new Closure(this, "debugAll");
			case "drawDebugChildren":
				return new Closure(this, "drawDebugChildren");
			case "findActor":
				return new Closure(this, "findActor");
			case "localToAscendantCoordinates":
				return new Closure(this, "localToAscendantCoordinates");
			case "localToDescendantCoordinates":
				return new Closure(this, "localToDescendantCoordinates");
			case "localToParentCoordinates":
				return new Closure(this, "localToParentCoordinates");
			case "localToStageCoordinates":
				return new Closure(this, "localToStageCoordinates");
			case "parentToLocalCoordinates":
				return new Closure(this, "parentToLocalCoordinates");
			case "remove":
				return new Closure(this, "remove");
			case "removeActor":
				return new Closure(this, "removeActor");
			case "removeChild":
				return new Closure(this, "removeChild");
			case "removeChildren":
				return new Closure(this, "removeChildren");
			case "screenToLocalCoordinates":
				return new Closure(this, "screenToLocalCoordinates");
			case "setStage":
				return new Closure(this, "setStage");
			case "stageToLocalCoordinates":
				return new Closure(this, "stageToLocalCoordinates");
			case "swapActor":
				return new Closure(this, "swapActor");
			case "toBack":
				return new Closure(this, "toBack");
			case "toFront":
				return new Closure(this, "toFront");
			// Unlisted names fall back to the field lookup. fieldThrow is passed on as throwErrors
			// and fieldThrow2 as isCheck. So an unknown name either throws, returns null, or
			// returns Runtime.undefined, depending on those flags.
			default:
				return __hx_lookupField(field, fieldThrow, fieldThrow2);
		}
	}

	// Float-typed dynamic read. There are no numeric fields, so this always resolves through
	// __hx_lookupField_f. The third parameter is unused.
	public double __hx_getField_f(String field, boolean fieldThrow, boolean throwErrors) {
		return __hx_lookupField_f(field, fieldThrow);
	}

	// Dynamic call by name with arguments packed in a Haxe Array. The switch first narrows on
	// String.hashCode, then each case confirms with equals, because different strings can share a
	// hash. A matching name either calls this class's method directly or goes through
	// Runtime.slowCallField for inherited Actor and Group methods. A name that matches nothing, or
	// whose hash matches but equals fails, breaks out to the closure fallback at the end.
	public Object __hx_invokeField(String field, Array dynargs) {
		switch (field.hashCode()) {
			// From here down, inherited methods go through Runtime.slowCallField, which resolves
			// the named method on this object at run time and passes the packed arguments along.
			// Only this class's own members get a direct, typed call.
			case -2063880862:
				if (field.equals("isTransform")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1961068796:
				if (field.equals("drawDebugBounds")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1875545866:
				if (field.equals("removeCaptureListener")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1861975030:
				if (field.equals("isAscendantOf")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1776922004:
				if (field.equals("toString")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1770341943:
				if (field.equals("stageToLocalCoordinates")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1707032296:
				if (field.equals("localToDescendantCoordinates")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1702912726:
				if (field.equals("setTransform")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1630243015:
				if (field.equals("clipBegin")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1557842005:
				if (field.equals("setPosition")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1384386598:
				if (field.equals("removeAction")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1348133784:
				if (field.equals("addActorAfter")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1319931573:
				if (field.equals("positionChanged")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1305144519:
				if (field.equals("addCaptureListener")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1299731422:
				if (field.equals("swapActor")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1264026156:
				if (field.equals("addActor")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1262040837:
				if (field.equals("addChild")) {
					// Argument 0 is cast straight to Actor, so a non-Actor argument fails with
					// ClassCastException. Void methods report null as their dynamic result.
					this.addChild(((Actor) (dynargs.__get(0))));
					return null;
				}
				break;
			case -1249349089:
				if (field.equals("getTop")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1228323959:
				if (field.equals("getListeners")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1188661321:
				if (field.equals("screenToLocalCoordinates")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1185617424:
				if (field.equals("clearActions")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1177766802:
				if (field.equals("toFront")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1068264440:
				if (field.equals("moveBy")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1039689911:
				if (field.equals("notify")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -1017927805:
				if (field.equals("localToStageCoordinates")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -934610812:
				if (field.equals("remove")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -917942027:
				if (field.equals("computeTransform")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -901911496:
				if (field.equals("sizeBy")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -869412350:
				if (field.equals("toBack")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -854558288:
				if (field.equals("setVisible")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -567899872:
				if (field.equals("setInteractive")) {
					// Runtime.toBool converts the dynamic argument to a Java boolean before the
					// call.
					this.setInteractive(Runtime.toBool(dynargs.__get(0)));
					return null;
				}
				break;
			case -557540491:
				if (field.equals("getChildren")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -530110921:
				if (field.equals("addAction")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -408684377:
				if (field.equals("getCullingArea")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -375673884:
				if (field.equals("hasParent")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -321752111:
				if (field.equals("removeActor")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -319766792:
				if (field.equals("removeChild")) {
					// Same unpacking as addChild: one Actor argument at index 0, with a null
					// result because the method is void.
					this.removeChild(((Actor) (dynargs.__get(0))));
					return null;
				}
				break;
			case -266824380:
				if (field.equals("localToAscendantCoordinates")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -248292008:
				if (field.equals("removeListener")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -165580355:
				// The getOriginY and getOriginX cases differ by exactly 1. Both names share every
				// character except the last, and 'Y' is one code unit above 'X', and the last
				// character enters String.hashCode with weight 1. The setX/setY, getX/getY and
				// scale pairs show the same pattern.
				if (field.equals("getOriginY")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -165580356:
				if (field.equals("getOriginX")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -124943161:
				if (field.equals("getActions")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -113035288:
				if (field.equals("isVisible")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -75308287:
				if (field.equals("getName")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case -40305902:
				if (field.equals("rotateBy")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 3091780:
				if (field.equals("draw")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 3143222:
				if (field.equals("fire")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 3169218:
				if (field.equals("getX")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 3169219:
				if (field.equals("getY")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 3526710:
				if (field.equals("setX")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 3526711:
				if (field.equals("setY")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 26463855:
				if (field.equals("getNumChildren")) {
					// Returns the int count directly; it is boxed to Integer as the Object result.
					return this.getNumChildren();
				}
				break;
			case 65074851:
				if (field.equals("removeChildren")) {
					// Direct call with no arguments. dynargs is not read, so extra arguments are
					// ignored.
					this.removeChildren();
					return null;
				}
				break;
			case 94746189:
				if (field.equals("clear")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 95458899:
				if (field.equals("debug")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 96402:
				if (field.equals("act")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 98192823:
				if (field.equals("setBounds")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 103315:
				if (field.equals("hit")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 114623138:
				if (field.equals("hasChild")) {
					// Returns the boolean from hasChild, boxed, with the Actor taken from argument
					// 0.
					return this.hasChild(((Actor) (dynargs.__get(0))));
				}
				break;
			case 121381743:
				if (field.equals("drawDebug")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 212221438:
				if (field.equals("isDescendantOf")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 239016633:
				if (field.equals("hasChildren")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 260368425:
				if (field.equals("setHeight")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 354561635:
				if (field.equals("getTouchable")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 369107286:
				if (field.equals("rotationChanged")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 371880053:
				if (field.equals("addListener")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 383387278:
				if (field.equals("drawDebugChildren")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 401895356:
				if (field.equals("findActor")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 472778280:
				if (field.equals("setOrigin")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 474985501:
				if (field.equals("getHeight")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 485973932:
				if (field.equals("setParent")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 547776078:
				if (field.equals("debugAll")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 573208400:
				if (field.equals("setScaleX")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 573208401:
				if (field.equals("setScaleY")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 661482613:
				if (field.equals("parentToLocalCoordinates")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 700591008:
				if (field.equals("getParent")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 746610983:
				if (field.equals("addActorAt")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 749980538:
				if (field.equals("setZIndex")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 787825476:
				if (field.equals("getScaleX")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 787825477:
				if (field.equals("getScaleY")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 832858979:
				if (field.equals("drawChildren")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 860875627:
				if (field.equals("clipEnd")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 870583555:
				if (field.equals("hasActions")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 899375375:
				if (field.equals("getCaptureListeners")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 921295724:
				if (field.equals("clearChildren")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 934457269:
				if (field.equals("childrenChanged")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 964597614:
				if (field.equals("getZIndex")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1162997472:
				if (field.equals("getUserObject")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1184823923:
				if (field.equals("addActorBefore")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1217611635:
				if (field.equals("sizeChanged")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1224013533:
				if (field.equals("resetTransform")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1232536478:
				if (field.equals("applyTransform")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1352557643:
				if (field.equals("localToParentCoordinates")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1387622940:
				if (field.equals("setAlpha")) {
					// The dynamic number is converted to double, then narrowed to float. Precision
					// beyond float is dropped, so for example 0.1 is stored as the nearest float.
					this.setAlpha(((float) (Runtime.toDouble(dynargs.__get(0)))));
					return null;
				}
				break;
			case 1389555745:
				if (field.equals("setColor")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1390171921:
				if (field.equals("setDebug")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1403963912:
				if (field.equals("setScale")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1404470204:
				if (field.equals("setStage")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1407839876:
				if (field.equals("setWidth")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1542586127:
				if (field.equals("isTouchable")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1557372922:
				if (field.equals("destroy")) {
					// Runs the recursive destroy over the child tree and returns null.
					this.destroy();
					return null;
				}
				break;
			case 1665925746:
				if (field.equals("clearListeners")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1771224880:
				if (field.equals("setOriginX")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1771224881:
				if (field.equals("setOriginY")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1811028760:
				if (field.equals("setChildIndex")) {
					// Two arguments: the Actor at index 0 and the z-index at index 1, converted
					// with Runtime.toInt.
					this.setChildIndex(((Actor) (dynargs.__get(0))), Runtime.toInt(dynargs.__get(1)));
					return null;
				}
				break;
			case 1903554263:
				if (field.equals("setTouchable")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1910892353:
				if (field.equals("scaleBy")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1937128684:
				if (field.equals("setUserObject")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1948735400:
				if (field.equals("getAlpha")) {
					// The float alpha is returned boxed as a Float.
					return this.getAlpha();
				}
				break;
			case 1949019648:
				if (field.equals("setRotation")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1950668205:
				if (field.equals("getColor")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1951284381:
				if (field.equals("getDebug")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1964337254:
				if (field.equals("getRight")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1965582664:
				if (field.equals("getStage")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1968952336:
				if (field.equals("getWidth")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1984801293:
				if (field.equals("setName")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 1984958339:
				if (field.equals("setSize")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 2037599476:
				if (field.equals("getRotation")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
			case 2114546715:
				if (field.equals("setCullingArea")) {
					return Runtime.slowCallField(this, field, dynargs);
				}
				break;
		}
		// Fallback for names with no case above. __hx_getField is called with fieldThrow true and
		// fieldThrow2 false, so an unknown name throws "Field not found." rather than returning
		// null. The cast to Function therefore only ever sees a real closure, which is then
		// invoked with the same packed arguments.
		return ((Function) (this.__hx_getField(field, true, false, false))).__hx_invokeDynamic(dynargs);
	}

	// Dynamic deletion is never supported: every name reports false and nothing changes.
	public boolean __hx_deleteField(String field) {
		return false;
	}
}
