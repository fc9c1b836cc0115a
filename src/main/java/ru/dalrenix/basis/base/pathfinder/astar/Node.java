/*
 * Represents a grid cell by integer column and row; Graph and Pathfinder pass these around as
 * nodes. The constructor accepts boxed values so either coordinate may be null, which becomes 0.
 * The __hx_ methods expose col, row and toString to the Haxe runtime's by-name access, handing any
 * other name to HxObject.
 */
package ru.dalrenix.basis.base.pathfinder.astar;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

public class Node extends HxObject
{
	public Node(java.lang.Object col, java.lang.Object row)
	{
		__hx_ctor_ru_dalrenix_basis_base_pathfinder_astar_Node(this, col, row);
	}
	
	
	public static void __hx_ctor_ru_dalrenix_basis_base_pathfinder_astar_Node(Node __hx_this, java.lang.Object col, java.lang.Object row)
	{
		// A null argument becomes 0, anything else is converted with Runtime.toInt; for example
		// new Node(3, null) gives col 3 and row 0.
		int rowValue = (( (haxe.lang.Runtime.eq(row, null)) ) ? (0) : (((int) (haxe.lang.Runtime.toInt(row)) )));
		int colValue = (( (haxe.lang.Runtime.eq(col, null)) ) ? (0) : (((int) (haxe.lang.Runtime.toInt(col)) )));
		__hx_this.col = colValue;
		__hx_this.row = rowValue;
	}
	
	
	public int col;
	public int row;
	/**
	 * For col 3 and row 0 this returns "col: 3 row: 0".
	 */
	public java.lang.String toString()
	{
		return (("col: " + this.col) + " row: ") + this.row;
	}
	
	
	@Override public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		// Dispatches on the field name's hash code and then confirms the name with equals, so a
		// different name sharing that hash falls through to HxObject. The boxed value is converted
		// with Runtime.toInt.
		switch (field.hashCode())
		{
			case 98688:
			{
				if (field.equals("col"))
				{
					this.col = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				break;
			}
			
			
			case 113114:
			{
				if (field.equals("row"))
				{
					this.row = ((int) (haxe.lang.Runtime.toInt(value)) );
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
	
	
	/**
	 * The double is cast to int, which truncates toward zero: 2.7 stores 2 and -2.7 stores -2.
	 */
	@Override public double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 98688:
			{
				if (field.equals("col"))
				{
					this.col = ((int) (value) );
					return value;
				}
				break;
			}
			
			
			case 113114:
			{
				if (field.equals("row"))
				{
					this.row = ((int) (value) );
					return value;
				}
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Returns col and row boxed, and toString as a Closure bound to this node.
	 */
	@Override public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -1776922004:
			{
				if (field.equals("toString"))
				{
					return ((haxe.lang.Function) (new Closure(this, "toString")) );
				}
				break;
			}
			
			
			case 98688:
			{
				if (field.equals("col"))
				{
					return this.col;
				}
				break;
			}
			
			
			case 113114:
			{
				if (field.equals("row"))
				{
					return this.row;
				}
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Gives col or row widened to double, for callers that work with unboxed numbers.
	 */
	@Override public double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 98688:
			{
				if (field.equals("col"))
				{
					return ((double) (this.col) );
				}
				break;
			}
			
			
			case 113114:
			{
				if (field.equals("row"))
				{
					return ((double) (this.row) );
				}
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * toString is the only method this class dispatches by name.
	 */
	@Override public java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs)
	{
		switch (field.hashCode())
		{
			case -1776922004:
			{
				if (field.equals("toString"))
				{
					return this.toString();
				}
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * Adds row and col to the list before the superclass adds its fields.
	 */
	@Override public void __hx_getFields(Array<java.lang.String> baseArr)
	{
		baseArr.push("row");
		baseArr.push("col");
		super.__hx_getFields(baseArr);
	}
	
	
	/**
	 * Skips the coordinate conversion, so col and row keep Java's default of 0.
	 */
	public Node(EmptyObject empty)
	{
	}
	
	
}
