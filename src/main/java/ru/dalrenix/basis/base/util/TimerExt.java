/*
 * One-shot countdown that adds caller-supplied time steps and calls a callback once when the
 * elapsed total passes the duration. The owner drives it: start arms it, update is called every
 * step, and stop or destroy disarms it. isFinished reports whether it is idle or has already
 * fired. A timer is built finished, so update does nothing until start is called. The remaining
 * methods give name-based access to the four fields and the public methods, falling back to the
 * superclass for other names.
 */
package ru.dalrenix.basis.base.util;

import haxe.lang.HxObject;

public class TimerExt extends HxObject
{
	public TimerExt(haxe.lang.EmptyObject empty)
	{
	}
	
	
	public TimerExt(float duration, haxe.lang.Function callback)
	{
		ru.dalrenix.basis.base.util.TimerExt.__hx_ctor_ru_dalrenix_basis_base_util_TimerExt( this, duration, callback);
	}
	
	
	/**
	 * mTime is not set here and starts at Java's default of 0. start resets it anyway.
	 */
	public static void __hx_ctor_ru_dalrenix_basis_base_util_TimerExt (TimerExt __hx_this, float duration, haxe.lang.Function callback)
	{
		__hx_this.mFinished = true;
		__hx_this.mClb = callback;
		__hx_this.mDuration = duration;
	}
	
	
	/**
	 * May be null. update then only marks the timer finished and calls nothing.
	 */
	public haxe.lang.Function mClb;
	
	public float mDuration;
	
	public boolean mFinished;
	
	public float mTime;
	
	public boolean isFinished (  )
	{
		return this.mFinished;
	}
	
	
	public void update (float dt)
	{
		if ( ! ( this.mFinished ) )
		{
			this.mTime += dt;
			// The test is strict. With duration 1.0 and steps of 0.5, an elapsed 1.0 does not
			// fire, and the third step at 1.5 does.
			if ( ( this.mTime > this.mDuration ) )
			{
				// Finished is set before the callback runs, so a callback that calls start re-arms
				// the timer instead of having that overwritten.
				this.mFinished = true;
				if ( ( this.mClb != null ) )
				{
					this.mClb.__hx_invoke0_o();
				}
				
			}
			
		}
		
	}
	
	
	/**
	 * Restarts from zero even if a run is in progress, keeping mDuration and the callback.
	 */
	public void start (  )
	{
		this.mTime = 0.0F;
		this.mFinished = false;
	}
	
	
	public void stop (  )
	{
		this.mFinished = true;
		this.mTime = 0.0F;
	}
	
	
	/**
	 * Takes effect on the next update, even mid-run. A new duration already below the elapsed time
	 * fires on that update.
	 */
	public void setDuration (float duration)
	{
		this.mDuration = duration;
	}
	
	
	public void setCallback (haxe.lang.Function callback)
	{
		this.mClb = callback;
	}
	
	
	/**
	 * With the callback cleared, a later start and run only set the finished flag.
	 */
	public void destroy (  )
	{
		this.stop();
		this.mClb = null;
	}
	
	
	/**
	 * Only the two float fields are handled on this numeric path. The double is narrowed to float,
	 * but the unnarrowed value is what gets returned.
	 */
	public double __hx_setField_f (String field, double value, boolean handleProperties)
	{
		// Names are matched by hash first and then by equals, so an unrelated name that shares a
		// hash still falls through to the superclass.
		switch (field.hashCode())
		{
			case -1371409119:
			{
				if (field.equals("mDuration")) 
				{
					this.mDuration = (float)value;
					return value;
				}
				
				break;
			}
			
			
			case 103270618:
			{
				if (field.equals("mTime")) 
				{
					this.mTime = (float)value;
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_setField_f(field, value, handleProperties);
			}
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	@Override public java.lang.Object __hx_setField (String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 103270618:
			{
				if (field.equals("mTime")) 
				{
					this.mTime = (float)haxe.lang.Runtime.toDouble(value);
					return value;
				}
				
				break;
			}
			
			
			case -1371409119:
			{
				if (field.equals("mDuration")) 
				{
					this.mDuration = (float)haxe.lang.Runtime.toDouble(value);
					return value;
				}
				
				break;
			}
			
			
			case 3315052:
			{
				if (field.equals("mClb")) 
				{
					// A value that is not a haxe.lang.Function makes this cast throw
					// ClassCastException.
					this.mClb = ((haxe.lang.Function) (value) );
					return value;
				}
				
				break;
			}
			
			
			case -53057537:
			{
				if (field.equals("mFinished")) 
				{
					this.mFinished = haxe.lang.Runtime.toBool(value);
					return value;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_setField(field, value, handleProperties);
			}
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Fields come back boxed at their current value. Method names return a new Closure bound to
	 * this timer on each call.
	 */
	public java.lang.Object __hx_getField (String field, boolean throwErrors, boolean handleProperties, boolean isCheck)
	{
		switch (field.hashCode())
		{
			case 103270618:
			{
				if (field.equals("mTime")) 
				{
					return this.mTime;
				}
				
				break;
			}
			
			
			case 1817099975:
			{
				if (field.equals("setCallback")) 
				{
					return new haxe.lang.Closure(this, "setCallback");
				}
				
				break;
			}
			
			
			case 1557372922:
			{
				if (field.equals("destroy")) 
				{
					return new haxe.lang.Closure(this, "destroy");
				}
				
				break;
			}
			
			
			case 109757538:
			{
				if (field.equals("start")) 
				{
					return new haxe.lang.Closure(this, "start");
				}
				
				break;
			}
			
			
			case -1371409119:
			{
				if (field.equals("mDuration")) 
				{
					return this.mDuration;
				}
				
				break;
			}
			
			
			case -1466931268:
			{
				if (field.equals("isFinished")) 
				{
					return new haxe.lang.Closure(this, "isFinished");
				}
				
				break;
			}
			
			
			case 3315052:
			{
				if (field.equals("mClb")) 
				{
					return this.mClb;
				}
				
				break;
			}
			
			
			case -2692074:
			{
				if (field.equals("setDuration")) 
				{
					return new haxe.lang.Closure(this, "setDuration");
				}
				
				break;
			}
			
			
			case 3540994:
			{
				if (field.equals("stop")) 
				{
					return new haxe.lang.Closure(this, "stop");
				}
				
				break;
			}
			
			
			case -838846263:
			{
				if (field.equals("update")) 
				{
					return new haxe.lang.Closure(this, "update");
				}
				
				break;
			}
			
			
			case -53057537:
			{
				if (field.equals("mFinished")) 
				{
					return this.mFinished;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_getField(field, throwErrors, handleProperties, isCheck);
			}
			
		}
		
		return super.__hx_getField(field, throwErrors, handleProperties, isCheck);
	}
	
	
	public double __hx_getField_f (String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case -1371409119:
			{
				if (field.equals("mDuration")) 
				{
					return this.mDuration;
				}
				
				break;
			}
			
			
			case 103270618:
			{
				if (field.equals("mTime")) 
				{
					return this.mTime;
				}
				
				break;
			}
			
			
			default:
			{
				return super.__hx_getField_f(field, throwErrors, handleProperties);
			}
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	/**
	 * isFinished returns its result directly. Void methods break out of the switch and yield null.
	 * update and setDuration read their argument from slot 0 and narrow it to float.
	 */
	public java.lang.Object __hx_invokeField (String field, haxe.root.Array dynargs)
	{
		switch (field.hashCode())
		{
			case -1466931268:
			{
				if (field.equals("isFinished")) 
				{
					return this.isFinished();
				}
				
				return super.__hx_invokeField(field, dynargs);
			}
			
			
			case -838846263:
			{
				if (field.equals("update")) 
				{
					this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
					break;
				}
				
				return super.__hx_invokeField(field, dynargs);
			}
			
			
			case 1817099975:
			{
				if (field.equals("setCallback")) 
				{
					this.setCallback(((haxe.lang.Function) (dynargs.__get(0)) ));
					break;
				}
				
				return super.__hx_invokeField(field, dynargs);
			}
			
			
			case 1557372922:
			{
				if (field.equals("destroy")) 
				{
					this.destroy();
					break;
				}
				
				return super.__hx_invokeField(field, dynargs);
			}
			
			
			case 3540994:
			{
				if (field.equals("stop")) 
				{
					this.stop();
					break;
				}
				
				return super.__hx_invokeField(field, dynargs);
			}
			
			
			case -2692074:
			{
				if (field.equals("setDuration")) 
				{
					this.setDuration(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
					break;
				}
				
				return super.__hx_invokeField(field, dynargs);
			}
			
			
			case 109757538:
			{
				if (field.equals("start")) 
				{
					this.start();
					break;
				}
				
				return super.__hx_invokeField(field, dynargs);
			}
			
			
			default:
			{
				return super.__hx_invokeField(field, dynargs);
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Lists the four instance fields before the superclass appends its own.
	 */
	@Override public void __hx_getFields (haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mClb");
		baseArr.push("mFinished");
		baseArr.push("mTime");
		baseArr.push("mDuration");
		{
			super.__hx_getFields(baseArr);
		}
		
	}
	
	
}
