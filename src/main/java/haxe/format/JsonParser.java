/*
 * Parses JSON by recursive descent over one string with a shared cursor. parseRec reads one value
 * and descends into objects and arrays, parseString and parseNumber consume scalars, and small
 * helpers skip whitespace, peek and match fixed words. Every helper advances the same pos, so each
 * call starts where the previous one stopped. Failures come from invalid, which reports the
 * position just before the cursor.
 */
package haxe.format;

/**
 * Haxe JSON reader: an object becomes a DynamicObject, an array a haxe Array, a number an Integer
 * when it holds an int value and a Double otherwise. Malformed text throws.
 */
public class JsonParser extends haxe.lang.HxObject
{
	public JsonParser(java.lang.String str)
	{
		this.str = str;
		this.pos = 0;
	}
	
	
	private final java.lang.String str;
	
	/**
	 * Index of the next unread character; parseRec leaves it just past the value it returns.
	 */
	private int pos;
	
	/**
	 * Reads the value starting at the current position.
	 */
	public java.lang.Object parseRec()
	{
		this.skipSpaces();
		if (this.pos >= this.str.length())
		{
			throw this.invalid();
		}
		
		// The first character is consumed before the switch, so the literal cases match only the
		// rest of the word, and the number case passes pos - 1 so that the digit or sign is
		// included.
		char c = this.str.charAt(this.pos++);
		switch (c)
		{
			case '{':
			{
				haxe.lang.DynamicObject obj = new haxe.lang.DynamicObject();
				this.skipSpaces();
				if (this.peek() == '}')
				{
					this.pos++;
					return obj;
				}
				
				while (true)
				{
					this.skipSpaces();
					// Keys must be quoted; the quote is skipped here because parseString starts
					// after it.
					if (this.peek() != '"')
					{
						throw this.invalid();
					}
					
					this.pos++;
					java.lang.String field = this.parseString();
					this.skipSpaces();
					this.expect(':');
					// A repeated key overwrites the earlier value but keeps its first place in the
					// LinkedHashMap.
					obj.__hx_setField(field, this.parseRec(), false);
					this.skipSpaces();
					char next = this.str.charAt(this.pos++);
					if (next == '}')
					{
						return obj;
					}
					
					if (next != ',')
					{
						throw this.invalid();
					}
					
				}
				
			}
			
			
			case '[':
			{
				haxe.root.Array<java.lang.Object> arr = new haxe.root.Array<java.lang.Object>();
				this.skipSpaces();
				if (this.peek() == ']')
				{
					this.pos++;
					return arr;
				}
				
				while (true)
				{
					arr.push(this.parseRec());
					this.skipSpaces();
					char next = this.str.charAt(this.pos++);
					if (next == ']')
					{
						return arr;
					}
					
					if (next != ',')
					{
						throw this.invalid();
					}
					
				}
				
			}
			
			
			case '"':
			{
				return this.parseString();
			}
			
			
			case 't':
			{
				this.word("rue");
				return true;
			}
			
			
			case 'f':
			{
				this.word("alse");
				return false;
			}
			
			
			case 'n':
			{
				this.word("ull");
				return null;
			}
			
			
			default:
			{
				if (( c == '-' ) || ( c >= '0' && c <= '9' ))
				{
					return this.parseNumber(this.pos - 1);
				}
				
				throw this.invalid();
			}
			
		}
		
	}
	
	
	private java.lang.Object parseNumber(int start)
	{
		while (this.pos < this.str.length())
		{
			char c = this.str.charAt(this.pos);
			// Accepts any run of digits, signs, dots and exponent letters, and leaves
			// Double.parseDouble to reject malformed runs such as "1-2".
			if (( c >= '0' && c <= '9' ) || c == '.' || c == 'e' || c == 'E' || c == '+' || c == '-')
			{
				this.pos++;
			}
			else
			{
				break;
			}
			
		}
		
		double f;
		try
		{
			f = java.lang.Double.parseDouble(this.str.substring(start, this.pos));
		}
		catch (java.lang.NumberFormatException e)
		{
			throw this.invalid();
		}
		
		// A value that survives the int round trip becomes an Integer: "3.0" gives 3 and "2.5"
		// stays a Double. 3e10 casts to Integer.MAX_VALUE, fails the comparison and stays a
		// Double.
		int i = ((int) (f) );
		if (i == f)
		{
			return i;
		}
		
		return f;
	}
	
	
	/**
	 * The string after its opening quote, escapes decoded.
	 */
	private java.lang.String parseString()
	{
		java.lang.StringBuilder b = new java.lang.StringBuilder();
		while (true)
		{
			if (this.pos >= this.str.length())
			{
				throw this.invalid();
			}
			
			char c = this.str.charAt(this.pos++);
			if (c == '"')
			{
				return b.toString();
			}
			
			if (c != '\\')
			{
				b.append(c);
				continue;
			}
			
			char e = this.str.charAt(this.pos++);
			switch (e)
			{
				case 'n': b.append('\n'); break;
				case 'r': b.append('\r'); break;
				case 't': b.append('\t'); break;
				case 'b': b.append('\b'); break;
				case 'f': b.append('\f'); break;
				case '/': case '\\': case '"': b.append(e); break;
				case 'u':
				{
					// The four hex digits give one UTF-16 code unit, so a surrogate pair arrives
					// as two escapes appended in turn.
					b.append(((char) (java.lang.Integer.parseInt(this.str.substring(this.pos, this.pos + 4), 16)) ));
					this.pos += 4;
					break;
				}
				
				default: throw this.invalid();
			}
			
		}
		
	}
	
	
	private void skipSpaces()
	{
		// Only space, tab, CR and LF count as whitespace.
		while (( this.pos < this.str.length() ) && ( " \t\r\n".indexOf(this.str.charAt(this.pos)) >= 0 ))
		{
			this.pos++;
		}
		
	}
	
	
	private char peek()
	{
		// At end of input it returns NUL, so a comparison fails without an index error.
		return ( (( this.pos < this.str.length() )) ? (this.str.charAt(this.pos)) : ('\0') );
	}
	
	
	private void expect(char c)
	{
		if (this.peek() != c)
		{
			throw this.invalid();
		}
		
		this.pos++;
	}
	
	
	private void word(java.lang.String rest)
	{
		if (!this.str.startsWith(rest, this.pos))
		{
			throw this.invalid();
		}
		
		this.pos += rest.length();
	}
	
	
	private java.lang.RuntimeException invalid()
	{
		return haxe.lang.HaxeException.wrap("Invalid char at position " + ( this.pos - 1 ) + " in JSON");
	}
	
	
}
