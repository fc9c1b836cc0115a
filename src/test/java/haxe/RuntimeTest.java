/*
 * Tests the Haxe runtime behaviour that the generated classes depend on, one area per test:
 * name-based field access and calls through Runtime, Reflect and Closure, equality and conversion
 * rules, Array and StringMap behaviour, JSON parsing and MD5. Point follows the generated-class
 * pattern and answers its field and method by name in its __hx_ overrides. Plain has no such
 * overrides, so the runtime must reach it through Java reflection. The tests share no state;
 * toList copies a Haxe Array into a java.util.List so that assertEquals can compare its contents.
 */
package haxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import haxe.crypto.Md5;
import haxe.ds.StringMap;
import haxe.format.JsonParser;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.Function;
import haxe.lang.HxObject;
import haxe.lang.IHxObject;
import haxe.lang.Runtime;
import haxe.lang.StringExt;
import haxe.root.Array;
import haxe.root.Reflect;
import haxe.root.Std;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The Haxe runtime rules the generated code relies on.
 */
public class RuntimeTest
{
	/** A generated-style class: fields and methods answered by name. */
	static class Point extends HxObject
	{
		/**
		 * Starts at 1; the first test overwrites it through Runtime.setField.
		 */
		int x = 1;

		/**
		 * Answers "x" with the boxed int and "sum" with a Closure naming the method; other names
		 * go to HxObject, and the first test shows that path throwing when throwErrors is true and
		 * giving null when it is false.
		 */
		@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
		{
			if (field.equals("x")) return x;
			if (field.equals("sum")) return new Closure(this, "sum");
			return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}

		@Override public Object __hx_setField(String field, Object value, boolean handleProperties)
		{
			// Runtime.toInt narrows the incoming value, so the double 7.0 set by the test is
			// stored as the int 7.
			if (field.equals("x")) { x = Runtime.toInt(value); return value; }
			return super.__hx_setField(field, value, handleProperties);
		}

		@Override public Object __hx_invokeField(String field, Array dynargs)
		{
			// Both arguments pass through Runtime.toInt, so the Closure call with 2.0 and 3
			// returns the int 5.
			if (field.equals("sum")) return Runtime.toInt(dynargs.__get(0)) + Runtime.toInt(dynargs.__get(1));
			return super.__hx_invokeField(field, dynargs);
		}
	}

	/** A plain Java class, reached by reflection. */
	public static class Plain
	{
		public int count;

		/**
		 * Takes an int although the test passes 3.0; the expected result "x3" shows the double
		 * reaches this method as the int 3.
		 */
		public String greet(String who, int times)
		{
			return who + times;
		}

		/**
		 * Static, so the test builds its Closure on the Class object rather than on an instance.
		 */
		public static int twice(int v)
		{
			return v * 2;
		}
	}

	@Test
	public void fieldsAndCallsReachHxObjectsDynamicObjectsAndPlainJava()
	{
		Point p = new Point();
		Runtime.setField(p, "x", 7.0);
		assertEquals(7, Runtime.getField(p, "x", true));
		// The invoke arguments come in pairs of a double and an Object; the first pair's Object is
		// Runtime.undefined, so its double 2.0 is the argument, while the second pair supplies the
		// boxed 3, giving 2 + 3 = 5.
		assertEquals(5, new Closure(p, "sum").__hx_invoke2_o(2.0, Runtime.undefined, 0.0, 3));
		try
		{
			Runtime.getField(p, "nope", true);
			fail("missing field on a class must throw");
		}
		catch (RuntimeException expected)
		{
		}
		assertNull(Runtime.getField(p, "nope", false));
		assertFalse(Reflect.hasField(p, "nope"));

		// An object implementing IHxObject without extending HxObject is still dispatched to.
		IHxObject direct = (IHxObject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IHxObject.class},
				(proxy, m, args) -> m.getName().equals("__hx_getField") ? "direct:" + args[0]
						: m.getName().equals("__hx_invokeField") ? "called:" + args[0] : null);
		// The Proxy answers __hx_getField with "direct:" plus the name and __hx_invokeField with
		// "called:" plus the name, so these results show that Runtime called the interface
		// methods.
		assertEquals("direct:a", Runtime.getField(direct, "a", true));
		assertEquals("called:go", Runtime.callField(direct, "go", null));

		// The constructor takes object-valued names and values, then double-valued names and
		// values; "lives" is read back as 3.0 through getField_f.
		DynamicObject d = new DynamicObject(new String[]{"name"}, new Object[]{"bob"}, new String[]{"lives"}, new double[]{3});
		assertEquals("bob", Runtime.getField(d, "name", true));
		assertEquals(3.0, Runtime.getField_f(d, "lives", true), 0);
		// Unlike a class, a DynamicObject gives null for a missing field even when throwErrors is
		// true.
		assertNull(Runtime.getField(d, "missing", true));
		Runtime.setField(d, "fill", 4);
		Runtime.setField_f(d, "time", 1.5);
		assertEquals(4.0, Runtime.getField_f(d, "fill", true), 0);
		assertTrue(Reflect.hasField(d, "time"));
		assertFalse(Reflect.hasField(d, "other"));
		// The constructor's fields come first, then "fill" and "time" in the order they were
		// added, whether they were set as an Object or as a double.
		assertEquals(Arrays.asList("name", "lives", "fill", "time"), toList(Reflect.fields(d)));

		Plain plain = new Plain();
		// Plain has no __hx_ methods, so the field is set by Java reflection and the double 2.0 is
		// narrowed into the int count.
		Runtime.setField(plain, "count", 2.0);
		assertEquals(2, plain.count);
		assertEquals(2.0, Runtime.getField_f(plain, "count", true), 0);
		assertEquals("x3", Runtime.callField(plain, "greet", new Array<Object>(new Object[]{"x", 3.0})));
		assertEquals(8, new Closure(Plain.class, "twice").__hx_invoke1_o(4.0, Runtime.undefined));

		// A Java String also answers Haxe method names: "split" returns a Haxe Array.
		Array<?> parts = (Array<?>) Runtime.callField("a,b", "split", new Array<Object>(new Object[]{","}));
		assertEquals(Arrays.asList("a", "b"), toList(parts));
	}

	@Test
	public void equalityComparesBoxedNumbersByValueAndClosuresByTargetAndName()
	{
		// Numbers compare by value across box types and widths: 300.0 equals Integer 300, and two
		// separate Integer 1000 objects, outside the small-integer cache, still count as equal.
		assertTrue(Runtime.eq(300.0, Integer.valueOf(300)));
		assertTrue(Runtime.eq(Integer.valueOf(1000), Integer.valueOf(1000)));
		assertTrue(Runtime.eq(2.5f, 2.5));
		assertFalse(Runtime.eq(1, 2));
		assertTrue(Runtime.eq("ab", new String("ab")));
		assertFalse(Runtime.eq(null, 0));
		assertFalse(Runtime.eq(new Object(), new Object()));
		assertTrue(Runtime.valEq(new String("k"), "k"));
		assertFalse(Runtime.valEq(null, "k"));

		Point p = new Point();
		// Closures are equal when both the target and the method name match; their string forms
		// agree in the same way and differ when either of the two changes.
		assertTrue(Runtime.eq(new Closure(p, "sum"), new Closure(p, "sum")));
		assertFalse(Runtime.eq(new Closure(p, "sum"), new Closure(new Point(), "sum")));
		assertEquals(Std.string(new Closure(p, "sum")), Std.string(new Closure(p, "sum")));
		assertNotEquals(Std.string(new Closure(p, "sum")), Std.string(new Closure(p, "other")));
		assertNotEquals(Std.string(new Closure(p, "sum")), Std.string(new Closure(new Point(), "sum")));
	}

	@Test
	public void conversionsFollowHaxeRules()
	{
		// toInt truncates toward zero, so 3.9 gives 3 and -2.5 gives -2; null gives 0.
		assertEquals(0, Runtime.toInt(null));
		assertEquals(3, Runtime.toInt(3.9));
		assertEquals(-2, Runtime.toInt(-2.5f));
		assertEquals(0.0, Runtime.toDouble(null), 0);
		assertEquals(7.0, Runtime.toDouble(7), 0);
		assertFalse(Runtime.toBool(null));
		assertFalse(Runtime.toBool(0.0));
		assertTrue(Runtime.toBool(1));
		// Runtime.toString keeps null as null, while Std.string turns it into the text "null".
		assertNull(Runtime.toString(null));
		assertEquals("null", Std.string(null));
		// Whole-number doubles such as 5.0 and 1700000000.0 print without a fractional part, while
		// 2.5 keeps its fraction.
		assertEquals("5", Runtime.toString(5.0));
		assertEquals("1700000000", Std.string(1700000000.0));
		assertEquals("2.5", Std.string(2.5));
		assertEquals("true", Std.string(true));
		assertTrue(Runtime.isInt(91.0));
		assertFalse(Runtime.isInt(91.5));
		// compare puts null before a number and compares an int with a double by value.
		assertTrue(Runtime.compare(null, 8) < 0);
		assertTrue(Runtime.compare(9, 8.5) > 0);
		assertEquals(5, Runtime.toInt(Runtime.plus(2, 3.0)));
		assertEquals("a1", Runtime.plus("a", 1));
		// parseInt skips leading spaces, reads a sign and digits up to the first non-digit, and
		// accepts a 0x prefix; it returns null when no number starts the string.
		assertEquals(-12, Std.parseInt(" -12px"));
		assertEquals(255, Std.parseInt("0xff"));
		assertNull(Std.parseInt("px"));
		// split keeps empty pieces, including the trailing one after the last comma.
		assertEquals(Arrays.asList("a", "", "b", ""), toList(StringExt.split("a,,b,", ",")));
		// A negative start in substr counts from the end; charCodeAt past the end gives null
		// instead of throwing.
		assertEquals("cd", StringExt.substr("abcd", -2, null));
		assertNull(StringExt.charCodeAt("a", 1));
	}

	@Test
	public void arrayEditsSortsAndSearchesWithHaxeSemantics()
	{
		// A typed source array must not limit what the Array stores later.
		Array<Object> a = new Array<Object>(new String[]{"a", "b", "c"});
		// The Array was built from a String[], yet it accepts an int here and a double below.
		a.__set(1, 1000);
		a.push(4.0);
		assertEquals(4, a.length);
		assertNull(a.__get(9));
		// indexOf and remove match by Haxe equality, so Integer 1000 finds the stored 1000, the
		// int 4 finds 4.0, and remove(1000.0) drops the int 1000.
		assertEquals(1, a.indexOf(Integer.valueOf(1000), null));
		assertEquals(3, a.indexOf(4, null));
		assertTrue(a.remove(1000.0));
		assertEquals(Arrays.asList("a", "c", 4.0), toList(a));

		// The start -2 counts two from the end and the length 5 runs past the end, so the call
		// takes the last two items, "c" and 4.0, and leaves only "a".
		Array<Object> removed = a.splice(-2, 5);
		assertEquals(Arrays.asList("c", 4.0), toList(removed));
		assertEquals(Arrays.asList("a"), toList(a));

		Array<Object> n = new Array<Object>(new Object[]{3, 1, 2, 1.0});
		// Runtime.compare treats 1 and 1.0 as equal; the expected order keeps 1 ahead of 1.0 as in
		// the input, so this also checks that the sort leaves equal items in their original order.
		n.sort(new Function(2, 0)
		{
			@Override public Object __hx_invoke2_o(double f1, Object x, double f2, Object y)
			{
				return Runtime.compare(x, y);
			}
		});
		assertEquals(Arrays.asList(1, 1.0, 2, 3), toList(n));

		// JSON arrays are driven by name.
		Runtime.callField(n, "push", new Array<Object>(new Object[]{9}));
		// After the push by name, length is still readable as a field by name and is now 5.
		assertEquals(5.0, Runtime.getField_f(n, "length", true), 0);
		assertEquals(9, Runtime.callField(n, "__get", new Array<Object>(new Object[]{4})));

		// Saved games serialise Array by its fields: exactly __a and length.
		List<String> names = new ArrayList<String>();
		// Walks Array and every superclass below Object, collecting the instance fields that are
		// neither static nor transient.
		for (Class<?> c = Array.class; c != Object.class; c = c.getSuperclass())
		{
			for (Field f : c.getDeclaredFields())
			{
				if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()))
				{
					names.add(f.getName());
				}
			}
		}
		// Sorting makes the check independent of the order in which getDeclaredFields returns the
		// fields.
		names.sort(null);
		assertEquals(Arrays.asList("__a", "length"), names);
	}

	@Test
	public void stringMapStoresKeysAndListsThemAsFields()
	{
		StringMap<Object> m = new StringMap<Object>();
		m.set("a", 1);
		// A key set to null still exists; exists, not get, tells it apart from a missing key.
		m.set("b", null);
		m.set("c", "x");
		assertTrue(m.exists("b"));
		assertEquals("x", m.get("c"));
		assertTrue(m.remove("a"));
		assertFalse(m.exists("a"));
		assertNull(m.get("a"));
		// Reflect.fields on a StringMap returns its keys, here in insertion order with "a" already
		// removed.
		assertEquals(Arrays.asList("b", "c"), toList(Reflect.fields(m)));

		Object keys = m.keys();
		List<String> seen = new ArrayList<String>();
		// The keys iterator is driven by name through hasNext and next.
		while (Runtime.toBool(Runtime.callField(keys, "hasNext", null)))
		{
			seen.add(Runtime.toString(Runtime.callField(keys, "next", null)));
		}
		assertEquals(Arrays.asList("b", "c"), seen);
	}

	@Test
	public void jsonParserBuildsDynamicObjectsArraysAndNumbers()
	{
		// Numbers that fit an int come back as Integer, including -3e2 as -300, while 2.5 and
		// 2147483648, one past the int maximum, come back as Double; escape sequences inside
		// strings are decoded.
		Object o = new JsonParser(" {\"list\": [1, 2.5, -3e2, {\"s\": \"x\\u0041\\n\"}], \"n\": 2147483648, \"t\": true, \"z\": null} ").parseRec();
		assertTrue(o instanceof DynamicObject);
		Array<?> list = (Array<?>) Runtime.getField(o, "list", true);
		assertEquals(4, list.length);
		assertEquals(Integer.valueOf(1), list.__get(0));
		assertEquals(Double.valueOf(2.5), list.__get(1));
		assertEquals(Integer.valueOf(-300), list.__get(2));
		assertEquals("xA\n", Runtime.getField(list.__get(3), "s", true));
		assertEquals(Double.valueOf(2147483648.0), Runtime.getField(o, "n", true));
		assertEquals(Boolean.TRUE, Runtime.getField(o, "t", true));
		// A key holding JSON null is still present as a field, although its value is null.
		assertTrue(Reflect.hasField(o, "z"));
		assertNull(Runtime.getField(o, "z", true));
		try
		{
			// A missing value after the colon is rejected with a RuntimeException.
			new JsonParser("{\"a\":}").parseRec();
			fail("invalid JSON must throw");
		}
		catch (RuntimeException expected)
		{
		}
	}

	@Test
	public void md5GivesLowercaseHexOfUtf8()
	{
		// Each digest is compared as a lowercase hex string.
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5.encode(""));
		assertEquals("9e107d9d372bb6826bd81d3542a419d6", Md5.encode("The quick brown fox jumps over the lazy dog"));
	}

	/**
	 * Reads the items through __get up to length, so Array contents can be compared with
	 * assertEquals.
	 */
	private static List<Object> toList(Array<?> a)
	{
		List<Object> l = new ArrayList<Object>();
		for (int i = 0; i < a.length; i++)
		{
			l.add(a.__get(i));
		}
		return l;
	}
}
