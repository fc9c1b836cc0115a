/*
 * Runs a finite state machine for one owner object. The owner is fixed at construction,
 * changeState swaps the current IState, and update passes the frame time step to the current
 * state. A switch calls exit on the old state, then gives the new state the owner and calls its
 * enter, so a state always has its owner before enter runs. Until the first changeState, update
 * does nothing and getState returns null. The overrides expose both fields and all three methods
 * by name to the Haxe runtime.
 */
package ru.dalrenix.basis.base.fsm;

import haxe.lang.HxObject;
import haxe.root.Array;

/**
 * Класс конечного автомата
 */
public class FSM extends HxObject {
	public FSM(haxe.lang.EmptyObject empty) {
		{
		}
	}

	public FSM(Object owner) {
		{
			ru.dalrenix.basis.base.fsm.FSM.__hx_ctor_ru_dalrenix_basis_base_fsm_FSM(this, owner);
		}
	}

	public static void __hx_ctor_ru_dalrenix_basis_base_fsm_FSM(FSM self, Object owner) {
		self.mOwner = owner;
	}

	public IState getState() {
		return this.mCurrentState;
	}

	public void changeState(IState newState) {
		// The first change has no previous state, so exit is skipped.
		if (this.mCurrentState != null) {
			this.mCurrentState.exit();
		}
		// The new state is stored before it is used, so a null newState makes setOwner throw a
		// NullPointerException and leaves the machine holding null.
		this.mCurrentState = newState;
		this.mCurrentState.setOwner(this.mOwner);
		this.mCurrentState.enter();
	}

	public void update(float tpf) {
		if (this.mCurrentState != null) {
			this.mCurrentState.update(tpf);
		}
	}

	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties) {
		switch (field.hashCode()) {
		case -1097777594: {
			if (field.equals("mOwner")) {
				this.mOwner = value;
				return value;
			}
			break;
		}
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field.hashCode()) {
		case -1097777594: {
			if (field.equals("mOwner")) {
				this.mOwner = value;
				return value;
			}
			break;
		}
		case -294014043: {
			if (field.equals("mCurrentState")) {
				// The value is cast to IState, so setting mCurrentState by name to anything else
				// throws a ClassCastException.
				this.mCurrentState = ((IState) (value));
				return value;
			}
			break;
		}
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean fieldIsDynamic, boolean handleProperties) {
		switch (field) {
		case "changeState": {
			return (new haxe.lang.Closure(this, "changeState"));
		}
		case "getState": {
			return (new haxe.lang.Closure(this, "getState"));
		}
		case "mOwner": {
			return this.mOwner;
		}
		case "mCurrentState": {
			return this.mCurrentState;
		}
		case "update": {
			return (new haxe.lang.Closure(this, "update"));
		}
		default: {
			return super.__hx_getField(field, throwErrors, fieldIsDynamic, handleProperties);
		}
		}
	}

	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		switch (field.hashCode()) {
		case -1097777594: {
			if (field.equals("mOwner")) {
				return haxe.lang.Runtime.toDouble(this.mOwner);
			}
			break;
		}
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		// Matches on the name's hashCode, then checks equals. If the hash matches but the name
		// differs, the case breaks out to the superclass call after the switch, the same outcome
		// as the default branch.
		switch (field.hashCode()) {
		case -1665560895: {
			if (field.equals("changeState")) {
				this.changeState(((IState) (dynargs.__get(0))));
				return null;
			}
			break;
		}
		case -838846263: {
			if (field.equals("update")) {
				// The first dynamic argument is converted to double and then narrowed to float.
				this.update((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)));
				return null;
			}
			break;
		}
		default: {
			return super.__hx_invokeField(field, dynargs);
		}
		case 1965583067: {
			if (field.equals("getState")) {
				return this.getState();
			}
			break;
		}
		}
		return super.__hx_invokeField(field, dynargs);
	}

	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mCurrentState");
		baseArr.push("mOwner");
		super.__hx_getFields(baseArr);
	}

	/**
	 * Описание текущего состояния автомата
	 */
	public IState mCurrentState;

	/**
	 * Владелец автомата
	 */
	public Object mOwner;
}
