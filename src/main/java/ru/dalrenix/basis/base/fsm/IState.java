/*
 * Declares what each state must offer: enter and exit hooks, a per-frame update, and setters for
 * its owner and a map of variables.
 */
package ru.dalrenix.basis.base.fsm;

import haxe.ds.StringMap;
import haxe.lang.IHxObject;

/**
 * Интерфейс состояния конечного автомата
 */
public interface IState extends IHxObject {
	void enter();

	void exit();

	void update(float tpf);

	void setOwner(Object owner);

	void setData(StringMap variables);
}
