/*
 * Builds a string by appending to the java.lang.StringBuilder held in b, which the no-argument
 * constructor creates through the static __hx_ctor__StringBuf. add, addSub and addChar append, and
 * toString returns the text so far. The __hx_ overrides give the dynamic runtime access by name.
 * Reading a method name yields a Closure bound to this object. Invoking a name unpacks the
 * arguments from an Array and calls the typed method. Unknown names go to HxObject.
 */
package haxe.root;

public class StringBuf extends haxe.lang.HxObject
{
	/**
	 * Leaves b null, so b must be set before any append, through __hx_ctor__StringBuf or
	 * __hx_setField.
	 */
	public StringBuf(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public StringBuf()
	{
		haxe.root.StringBuf.__hx_ctor__StringBuf(this);
	}
	
	
	public static   void __hx_ctor__StringBuf(haxe.root.StringBuf buf)
	{
		{
			java.lang.StringBuilder builder = new java.lang.StringBuilder();
			buf.b = builder;
		}
	}
	
	
	public   java.lang.StringBuilder b;
	
	public   <T> void add (T x)
	{
		// Values the runtime classes as integers are converted with Runtime.toInt and appended as
		// an Integer. Anything else goes to StringBuilder.append(Object), which appends its string
		// form.
		if (haxe.lang.Runtime.isInt(x))
		{
			java.lang.Integer intValue = haxe.lang.Runtime.toInt(x);
			this.b.append(intValue);
		}
		else
		{
			this.b.append(x);
		}
	}
	
	
	// Appends len characters of s starting at pos; a null len means up to the end of s.
	public   void addSub (java.lang.String s, int pos, java.lang.Object len)
	{
		java.lang.String str = s;
		int length = str.length();
		int count;
		java.lang.Object lenValue = null;
		// With s = "hello" and pos = 1, a null len gives 5 - 1 = 4 and appends "ello", while len =
		// 2 appends "el". StringBuilder throws IndexOutOfBoundsException if pos + count passes the
		// end of s.
		if (haxe.lang.Runtime.eq(len, null))
		{
			lenValue = length - pos;
		}
		else
		{
			lenValue = len;
		}
		
		{
			count = ((int) (haxe.lang.Runtime.toInt(lenValue)) );
		}
		
		int charCount = count;
		this.b.append(s, pos, pos + charCount);
	}
	
	
	public   void addChar (int c)
	{
		this.b.append(((char) (c) ));
	}
	
	
	@Override public   java.lang.String toString()
	{
		return this.b.toString();
	}
	
	
	@Override public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			// 98 is the String.hashCode of "b". The equals test rules out another name with the
			// same hash.
			case 98:
			{
				if (field.equals("b"))
				{
					this.b = ((java.lang.StringBuilder) (value) );
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_setField(field, value, handleProperties);
	}

	
	@SuppressWarnings(value={"unchecked", "rawtypes"})
	@Override public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "toString":
			{
				return new haxe.lang.Closure(this, "toString");
			}
			
			
			case "addSub":
			{
				return new haxe.lang.Closure(this, "addSub");
			}
			
			
			case "addChar":
			{
				return new haxe.lang.Closure(this, "addChar");
			}
			
			
			case "b":
			{
				return this.b;
			}
			
			
			// length is not stored; it is read from the builder on each access.
			case "length":
			{
				return this.b.length();
			}
			
			
			case "add":
			{
				return new haxe.lang.Closure(this, "add");
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}

	
	@Override public   java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "toString":
			{
				return this.toString();
			}
			
			
			case "addSub":
			{
				this.addSub(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toInt(dynargs.__get(1)), ((java.lang.Object) (dynargs.__get(2)) ));
				break;
			}
			
			
			case "addChar":
			{
				this.addChar(((int) (haxe.lang.Runtime.toInt(dynargs.__get(0))) ));
				break;
			}
			
			
			case "add":
			{
				this.add(dynargs.__get(0));
				break;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		
		// Void methods break out of the switch and report null.
		return null;
	}

	
	@Override public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("length");
		baseArr.push("b");
		super.__hx_getFields(baseArr);
	}

	
}
