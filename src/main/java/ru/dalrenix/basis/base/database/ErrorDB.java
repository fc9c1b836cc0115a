/*
 * Groups the database error-message strings as public static fields. The no-argument constructor
 * throws with INSTANCE_ERROR as its message, rethrown through HaxeException.wrap.
 */
package ru.dalrenix.basis.base.database;

import haxe.lang.HaxeException;
import haxe.lang.HxObject;

public class ErrorDB extends HxObject {
	/**
	 * Returns an instance with no setup and no exception, so it skips the guard that the
	 * no-argument constructor runs.
	 */
	public ErrorDB(haxe.lang.EmptyObject empty) {
	}

	public ErrorDB() {
		ru.dalrenix.basis.base.database.ErrorDB.__hx_ctor_ru_dalrenix_basis_base_database_ErrorDB(this);
	}

	public static void __hx_ctor_ru_dalrenix_basis_base_database_ErrorDB(ErrorDB self) {
		// The class only holds message constants and must not be instantiated
		try {
			// The Error is caught straight away and passed to HaxeException.wrap, so the caller
			// gets whatever wrap throws rather than the bare Error.
			throw new Error(haxe.lang.Runtime.toString(ru.dalrenix.basis.base.database.ErrorDB.INSTANCE_ERROR));
		} catch (Throwable exception) {
			throw HaxeException.wrap(exception);
		}
	}

	/**
	 * These fields are not final, so any code can reassign a message, and every later read sees
	 * the new text.
	 */
	public static String INSTANCE_ERROR = "Нельзя создавать экземпляр этого класса";
	public static String SINGLETONE_ERROR = "Нельзя создавать второй экземпляр этого класса (Singletone)";
	public static String DATA_BASE_ITEM_EXISTS = "Элемент базы данных с таким именем уже существует";
	public static String DATA_BASE_ITEM_NULL = "Элемента базы данных с таким именем не существует";
	public static String DATA_BASE_WRONG_CLASS = "Элемент базы данных должен реализовывать интерфейс IDataBaseItem";
	public static String DATA_IS_NULL_ERROR = "Данные не инициализированы (date = null). Инициализируйте данные (data = {})";
	public static String EMPTY_ARGUMENT_ERROR = "Нельзя передавать пустой аргумент";
	public static String EVENT_ERROR = "Используйте событие DataBaseEvent, нельзя использовать события других типов";
	public static String PROPERTY_ERROR = "Свойство не используется";
}
