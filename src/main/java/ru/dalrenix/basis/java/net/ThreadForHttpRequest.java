/*
 * Wraps a RunnableForHttpRequest as the target of a Java Thread and keeps no state of its own. Its
 * Haxe dynamic-access methods expose only the inherited Thread methods by name. Field reads return
 * undefined, null or 0.0, or throw, according to the flags. Every field write throws, and deleting
 * a field is refused.
 */
package ru.dalrenix.basis.java.net;

/**
 * start() performs the request on this thread, because the runnable is passed to Thread as its
 * target.
 */
public class ThreadForHttpRequest extends java.lang.Thread implements haxe.lang.IHxObject
{
	/**
	 * The no-argument Thread constructor runs implicitly, so a thread built this way has no target
	 * and its run() does nothing.
	 */
	public    ThreadForHttpRequest(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * The four arguments go unchanged to RunnableForHttpRequest; this class keeps no reference of
	 * its own to them.
	 */
	public    ThreadForHttpRequest(java.lang.String pURLPath, java.lang.Object pParams, haxe.lang.Function pErrorCallback, haxe.lang.Function pCallback)
	{
		// the request runs on this thread once start() is called
		super(new ru.dalrenix.basis.java.net.RunnableForHttpRequest(pURLPath, pParams, pErrorCallback, pCallback));
	}
	
	
	/**
	 * isCheck is tested first, so with isCheck true the result is Runtime.undefined even when
	 * throwErrors is also true; otherwise the call throws or returns null.
	 */
	@Override public   java.lang.Object __hx_lookupField(java.lang.String field, boolean throwErrors, boolean isCheck)
	{
		if (isCheck)
		{
			return haxe.lang.Runtime.undefined;
		}
		
		if (throwErrors)
		{
			throw haxe.lang.HaxeException.wrap("Field not found.");
		}
		else
		{
			return null;
		}
		
	}
	
	
	/**
	 * Numeric counterpart without an isCheck flag: a missing field either throws or reads as 0.0.
	 */
	@Override public   double __hx_lookupField_f(java.lang.String field, boolean throwErrors)
	{
		if (throwErrors)
		{
			throw haxe.lang.HaxeException.wrap("Field not found or incompatible field type.");
		}
		else
		{
			return 0.0;
		}
		
	}
	
	
	/**
	 * Every dynamic write throws whatever the name, since no field here is writable by name.
	 */
	@Override public   java.lang.Object __hx_lookupSetField(java.lang.String field, java.lang.Object value)
	{
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing.");
	}
	
	
	@Override public   double __hx_lookupSetField_f(java.lang.String field, double value)
	{
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing or incompatible type.");
	}
	
	
	/**
	 * Both setters ignore handleProperties and delegate to the lookup setters, so they always
	 * throw as well.
	 */
	@Override public   double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		return this.__hx_lookupSetField_f(field, value);
	}
	
	
	@Override public   java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		return this.__hx_lookupSetField(field, value);
	}
	
	
	/**
	 * Only names of Thread methods are recognised, each returned as a new Closure bound to this
	 * thread; any other name goes to __hx_lookupField with the caller's throwErrors and isCheck
	 * flags.
	 */
	@Override public   java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "suspend":
			{
				return new haxe.lang.Closure(this, "suspend");
			}
			
			
			case "toString":
			{
				return new haxe.lang.Closure(this, "toString");
			}
			
			
			case "setUncaughtExceptionHandler":
			{
				return new haxe.lang.Closure(this, "setUncaughtExceptionHandler");
			}
			
			
			case "resume":
			{
				return new haxe.lang.Closure(this, "resume");
			}
			
			
			case "isDaemon":
			{
				return new haxe.lang.Closure(this, "isDaemon");
			}
			
			
			case "setContextClassLoader":
			{
				return new haxe.lang.Closure(this, "setContextClassLoader");
			}
			
			
			case "getUncaughtExceptionHandler":
			{
				return new haxe.lang.Closure(this, "getUncaughtExceptionHandler");
			}
			
			
			case "getName":
			{
				return new haxe.lang.Closure(this, "getName");
			}
			
			
			case "run":
			{
				return new haxe.lang.Closure(this, "run");
			}
			
			
			case "join":
			{
				return new haxe.lang.Closure(this, "join");
			}
			
			
			case "stop":
			{
				return new haxe.lang.Closure(this, "stop");
			}
			
			
			case "clone":
			{
				return new haxe.lang.Closure(this, "clone");
			}
			
			
			case "getId":
			{
				return new haxe.lang.Closure(this, "getId");
			}
			
			
			case "start":
			{
				return new haxe.lang.Closure(this, "start");
			}
			
			
			case "setDaemon":
			{
				return new haxe.lang.Closure(this, "setDaemon");
			}
			
			
			case "checkAccess":
			{
				return new haxe.lang.Closure(this, "checkAccess");
			}
			
			
			case "interrupt":
			{
				return new haxe.lang.Closure(this, "interrupt");
			}
			
			
			case "setPriority":
			{
				return new haxe.lang.Closure(this, "setPriority");
			}
			
			
			case "getPriority":
			{
				return new haxe.lang.Closure(this, "getPriority");
			}
			
			
			case "isInterrupted":
			{
				return new haxe.lang.Closure(this, "isInterrupted");
			}
			
			
			case "getContextClassLoader":
			{
				return new haxe.lang.Closure(this, "getContextClassLoader");
			}
			
			
			case "getThreadGroup":
			{
				return new haxe.lang.Closure(this, "getThreadGroup");
			}
			
			
			case "countStackFrames":
			{
				return new haxe.lang.Closure(this, "countStackFrames");
			}
			
			
			case "destroy":
			{
				return new haxe.lang.Closure(this, "destroy");
			}
			
			
			case "getStackTrace":
			{
				return new haxe.lang.Closure(this, "getStackTrace");
			}
			
			
			case "getState":
			{
				return new haxe.lang.Closure(this, "getState");
			}
			
			
			case "setName":
			{
				return new haxe.lang.Closure(this, "setName");
			}
			
			
			case "isAlive":
			{
				return new haxe.lang.Closure(this, "isAlive");
			}
			
			
		}
		
		return this.__hx_lookupField(field, throwErrors, isCheck);
	}
	
	
	/**
	 * There are no numeric fields, so every numeric read is passed straight to __hx_lookupField_f.
	 */
	@Override public   double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		return this.__hx_lookupField_f(field, throwErrors);
	}
	
	
	/**
	 * Known Thread method names go through Runtime.slowCallField, which finds the Java method by
	 * name at run time. Any other name is looked up with throwErrors true and isCheck false, so
	 * __hx_lookupField throws "Field not found." before the cast to Function is reached.
	 */
	@Override public   java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "suspend":
			case "toString":
			case "setUncaughtExceptionHandler":
			case "resume":
			case "isDaemon":
			case "setContextClassLoader":
			case "getUncaughtExceptionHandler":
			case "getName":
			case "run":
			case "join":
			case "stop":
			case "clone":
			case "getId":
			case "start":
			case "setDaemon":
			case "checkAccess":
			case "interrupt":
			case "setPriority":
			case "getPriority":
			case "isInterrupted":
			case "getContextClassLoader":
			case "getThreadGroup":
			case "countStackFrames":
			case "destroy":
			case "getStackTrace":
			case "getState":
			case "setName":
			case "isAlive":
			{
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			}
			
			
			default:
			{
				return ((haxe.lang.Function) (this.__hx_getField(field, true, false, false)) ).__hx_invokeDynamic(dynargs);
			}
			
		}
		
	}
	
	
	/**
	 * Always false, since this object has no dynamic fields to remove.
	 */
	@Override public   boolean __hx_deleteField(java.lang.String field)
	{
		return false;
	}
	
	
	/**
	 * Adds nothing, so the field list reported for this object is empty.
	 */
	@Override public   void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
	}
	
	
}
