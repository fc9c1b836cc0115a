/*
 * Keeps elements in __a[0..length) and grows capacity through grow, so after each mutator the
 * slots from length up stay null. splice, slice and concat build a fresh Object[] and wrap it with
 * the copying constructor. __hx_getField and __hx_invokeField let dynamic Haxe code reach length,
 * __get, push and sort by name; other names go to the superclass.
 */
package haxe.root;

/**
 * Haxe Array over a growable Object[]. Saved games are written field by field (libGDX Json), so
 * the only instance fields are __a and length: __a may be longer than length, the extra slots
 * null. Membership (indexOf, remove) uses Haxe equality, so Integer 300 finds Double 300.0.
 */
public class Array<T> extends haxe.lang.HxObject
{
	@SuppressWarnings("unchecked")
	public Array()
	{
		// Capacity starts at 0; successive pushes grow it to 1, 3, 7, 15 through grow.
		this.__a = ((T[]) (new java.lang.Object[0]) );
		this.length = 0;
	}
	
	
	/**
	 * Copies the elements into an Object[], so a typed source array never limits later pushes.
	 */
	@SuppressWarnings("unchecked")
	public Array(T[] nativeArray)
	{
		java.lang.Object[] a = new java.lang.Object[nativeArray.length];
		java.lang.System.arraycopy(nativeArray, 0, a, 0, nativeArray.length);
		this.__a = ((T[]) (a) );
		this.length = nativeArray.length;
	}
	
	
	public T[] __a;
	
	public int length;
	
	/**
	 * null out of range.
	 */
	public T __get(int idx)
	{
		if (( idx < 0 ) || ( idx >= this.length ))
		{
			return null;
		}
		
		return this.__a[idx];
	}
	
	
	/**
	 * Past the end the array grows and the gap fills with null.
	 */
	public T __set(int idx, T v)
	{
		// Grow before raising length: grow copies only length elements, so a raised length would
		// read past the old array. Example: capacity 3, __set(10, v) gives grow(11), then length
		// 11, with slots 0..10 other than the old ones and 10 holding null.
		if (idx >= this.__a.length)
		{
			this.grow(idx + 1);
		}
		
		if (idx >= this.length)
		{
			this.length = idx + 1;
		}
		
		this.__a[idx] = v;
		return v;
	}
	
	
	@SuppressWarnings("unchecked")
	private void grow(int min)
	{
		// Doubling plus one, unless the request is larger. Example: capacity 3, push at length 3
		// calls grow(4), giving max(4, 7) = 7.
		int cap = java.lang.Math.max(min, ( this.__a.length * 2 ) + 1);
		java.lang.Object[] a = new java.lang.Object[cap];
		java.lang.System.arraycopy(this.__a, 0, a, 0, this.length);
		this.__a = ((T[]) (a) );
	}
	
	
	public int push(T x)
	{
		if (this.length >= this.__a.length)
		{
			this.grow(this.length + 1);
		}
		
		this.__a[this.length] = x;
		// Returns the new length, after the increment.
		return ++this.length;
	}
	
	
	public T pop()
	{
		if (this.length == 0)
		{
			return null;
		}
		
		T v = this.__a[--this.length];
		// Nulling the vacated slot keeps the tail null, so the slot no longer holds the popped
		// object.
		this.__a[this.length] = null;
		return v;
	}
	
	
	public T shift()
	{
		if (this.length == 0)
		{
			return null;
		}
		
		T v = this.__a[0];
		// Moves every remaining element down one place, so shift costs time in proportion to
		// length.
		java.lang.System.arraycopy(this.__a, 1, this.__a, 0, this.length - 1);
		this.__a[--this.length] = null;
		return v;
	}
	
	
	public void unshift(T x)
	{
		this.insert(0, x);
	}
	
	
	/**
	 * A negative pos counts from the end; pos is clamped to 0..length.
	 */
	public void insert(int pos, T x)
	{
		if (pos < 0)
		{
			pos = this.length + pos;
			if (pos < 0)
			{
				pos = 0;
			}
			
		}
		
		if (pos > this.length)
		{
			pos = this.length;
		}
		
		if (this.length >= this.__a.length)
		{
			this.grow(this.length + 1);
		}
		
		// System.arraycopy copies overlapping ranges correctly, shifting [pos, length) right by
		// one into the slot the grow above guaranteed.
		java.lang.System.arraycopy(this.__a, pos, this.__a, pos + 1, this.length - pos);
		this.__a[pos] = x;
		this.length++;
	}
	
	
	/**
	 * Removes len elements from pos (negative from the end) and returns them.
	 */
	@SuppressWarnings("unchecked")
	public haxe.root.Array<T> splice(int pos, int len)
	{
		// A negative len removes nothing and leaves this array unchanged.
		if (len < 0)
		{
			return new haxe.root.Array<T>();
		}
		
		if (pos < 0)
		{
			pos = this.length + pos;
			if (pos < 0)
			{
				pos = 0;
			}
			
		}
		
		// Example: length 5, splice(-2, 5) gives pos 3, then len clipped to 2, removing elements 3
		// and 4.
		if (pos > this.length)
		{
			pos = 0;
			len = 0;
		}
		else if (pos + len > this.length)
		{
			len = this.length - pos;
		}
		
		java.lang.Object[] removed = new java.lang.Object[len];
		java.lang.System.arraycopy(this.__a, pos, removed, 0, len);
		java.lang.System.arraycopy(this.__a, pos + len, this.__a, pos, this.length - pos - len);
		// Nulls the len slots left behind at the end by the shift.
		for (int i = this.length - len; i < this.length; i++)
		{
			this.__a[i] = null;
		}
		
		this.length -= len;
		return new haxe.root.Array<T>(((T[]) (removed) ));
	}
	
	
	/**
	 * From pos to end (exclusive; the length when null), both counting from the end when negative.
	 */
	@SuppressWarnings("unchecked")
	public haxe.root.Array<T> slice(int pos, java.lang.Object end)
	{
		if (pos < 0)
		{
			pos = this.length + pos;
			if (pos < 0)
			{
				pos = 0;
			}
			
		}
		
		int e = ( (( end == null )) ? (this.length) : (haxe.lang.Runtime.toInt(end)) );
		if (e < 0)
		{
			// A still-negative e, or a pos past e, leaves len at or below 0 and an empty result.
			// Example: length 5, slice(1, -1) gives e 4, len 3, elements 1 to 3.
			e = this.length + e;
		}
		else if (e > this.length)
		{
			e = this.length;
		}
		
		int len = e - pos;
		if (len <= 0)
		{
			return new haxe.root.Array<T>();
		}
		
		java.lang.Object[] a = new java.lang.Object[len];
		java.lang.System.arraycopy(this.__a, pos, a, 0, len);
		return new haxe.root.Array<T>(((T[]) (a) ));
	}
	
	
	@SuppressWarnings("unchecked")
	public haxe.root.Array<T> concat(haxe.root.Array<T> a)
	{
		java.lang.Object[] all = new java.lang.Object[this.length + a.length];
		java.lang.System.arraycopy(this.__a, 0, all, 0, this.length);
		// Reads only the first a.length slots of a.__a, ignoring its spare capacity.
		java.lang.System.arraycopy(a.__a, 0, all, this.length, a.length);
		return new haxe.root.Array<T>(((T[]) (all) ));
	}
	
	
	public haxe.root.Array<T> copy()
	{
		return this.slice(0, null);
	}
	
	
	/**
	 * Elements as Std.string prints them (null as "null", 5.0 as "5").
	 */
	public java.lang.String join(java.lang.String sep)
	{
		java.lang.StringBuilder b = new java.lang.StringBuilder();
		for (int i = 0; i < this.length; i++)
		{
			if (i > 0)
			{
				b.append(sep);
			}
			
			b.append(haxe.root.Std.string(this.__a[i]));
		}
		
		return b.toString();
	}
	
	
	public int indexOf(T x, java.lang.Object fromIndex)
	{
		int i = ( (( fromIndex == null )) ? (0) : (haxe.lang.Runtime.toInt(fromIndex)) );
		if (i < 0)
		{
			// Example: length 5, fromIndex -2 starts the scan at index 3.
			i = this.length + i;
			if (i < 0)
			{
				i = 0;
			}
			
		}
		
		for (; i < this.length; i++)
		{
			if (haxe.lang.Runtime.eq(this.__a[i], x))
			{
				return i;
			}
			
		}
		
		return -1;
	}
	
	
	public boolean remove(T x)
	{
		int i = this.indexOf(x, null);
		if (i < 0)
		{
			return false;
		}
		
		// Only the first equal element is removed.
		this.splice(i, 1);
		return true;
	}
	
	
	public void reverse()
	{
		for (int i = 0, j = this.length - 1; i < j; i++, j--)
		{
			T t = this.__a[i];
			this.__a[i] = this.__a[j];
			this.__a[j] = t;
		}
		
	}
	
	
	/**
	 * Stable merge sort; cmp(a, b) answers negative, zero or positive.
	 */
	public void sort(haxe.lang.Function cmp)
	{
		if (this.length < 2)
		{
			return;
		}
		
		// One scratch buffer the size of the array serves every level of the recursion.
		java.lang.Object[] tmp = new java.lang.Object[this.length];
		this.mergeSort(cmp, tmp, 0, this.length);
	}
	
	
	@SuppressWarnings("unchecked")
	private void mergeSort(haxe.lang.Function cmp, java.lang.Object[] tmp, int from, int to)
	{
		if (to - from < 2)
		{
			return;
		}
		
		// The unsigned shift gives the right midpoint even if from + to overflows int.
		int mid = ( from + to ) >>> 1;
		this.mergeSort(cmp, tmp, from, mid);
		this.mergeSort(cmp, tmp, mid, to);
		// Both halves are already sorted in __a; copying them to tmp lets the merge write back
		// into __a.
		java.lang.System.arraycopy(this.__a, from, tmp, from, to - from);
		int i = from;
		int j = mid;
		int k = from;
		while (( i < mid ) && ( j < to ))
		{
			// The right element is taken only when cmp(right, left) is negative, so a zero answer
			// keeps the left one first, which makes the sort stable.
			if (haxe.lang.Runtime.toInt(cmp.__hx_invoke2_o(0.0, tmp[j], 0.0, tmp[i])) < 0)
			{
				this.__a[k++] = ((T) (tmp[j++]) );
			}
			else
			{
				this.__a[k++] = ((T) (tmp[i++]) );
			}
			
		}
		
		while (i < mid)
		{
			this.__a[k++] = ((T) (tmp[i++]) );
		}
		
		while (j < to)
		{
			this.__a[k++] = ((T) (tmp[j++]) );
		}
		
	}
	
	
	/**
	 * "[a,b,c]", each element as Std.string prints it.
	 */
	@Override public java.lang.String toString()
	{
		return "[" + this.join(",") + "]";
	}
	
	
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "length":
			{
				return this.length;
			}
			
			
			// These three names must match the cases __hx_invokeField handles below.
			case "__get":
			case "push":
			case "sort":
			{
				return new haxe.lang.Closure(this, field);
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
			}
			
		}
		
	}
	
	
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		if (field.equals("length"))
		{
			// Numeric access to length, returned as a double.
			return this.length;
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	@SuppressWarnings("unchecked")
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "__get":
			{
				// The dynamic index argument is converted through Runtime.toInt.
				return this.__get(haxe.lang.Runtime.toInt(dynargs.__get(0)));
			}
			
			
			case "push":
			{
				return this.push(((T) (dynargs.__get(0)) ));
			}
			
			
			case "sort":
			{
				this.sort(((haxe.lang.Function) (dynargs.__get(0)) ));
				// sort has no result, so the dynamic call answers null.
				return null;
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
	}
	
	
}
