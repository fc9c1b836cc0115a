/*
 * Starts an image load by handing type, name_image and the callback myFuncLoadfinished to a
 * RunnableForGetImage, which runs on a new pool of two threads that the constructor creates and
 * shuts down itself. The constructor returns without waiting, and it keeps no reference to the
 * pool or the runnable. Any report of completion therefore has to come from whatever the runnable
 * does with the callback. Although the class extends Thread, the shown constructors never call
 * start, so the load runs on the pool's worker rather than on this Thread. The rest implements the
 * Haxe runtime's dynamic access, exposing Thread's methods by name and no data fields.
 */
package ru.dalrenix.basis.java.renderers;

public  class ThreadForGetImage extends java.lang.Thread implements haxe.lang.IHxObject
{
	/**
	 * Creates no pool and starts no load; an object built this way only answers the dynamic field
	 * interface.
	 */
	public ThreadForGetImage(haxe.lang.EmptyObject empty)
	{
	}
	
	
	/**
	 * Each construction makes its own pool, so ten instances mean ten pools. With a single task
	 * submitted, the pool starts one worker, and that worker ends after the task because shutdown
	 * follows at once.
	 */
	public ThreadForGetImage(java.lang.String type, java.lang.String name_image, haxe.lang.Function myFuncLoadfinished)
	{
		// The pool is a local variable, so no other code can submit to it, wait on it or cancel
		// the task.
		java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newFixedThreadPool(2);
		// No null checks happen here; a null type, name_image or callback reaches the runnable as
		// given.
		ru.dalrenix.basis.java.renderers.RunnableForGetImage runnable = new ru.dalrenix.basis.java.renderers.RunnableForGetImage(type, name_image, myFuncLoadfinished);
		// Run with execute so that an exception thrown by the task reaches the worker thread's
		// uncaught exception handler instead of staying inside a Future.
		executor.execute(runnable);
		// the submitted task still runs; the pool's threads end once it is done
		executor.shutdown();
	}
	
	
	public  java.lang.Object __hx_lookupField(java.lang.String field, boolean throwErrors, boolean isCheck)
	{
		if (isCheck)
		{
			// Returning Runtime.undefined lets a presence check tell a missing field apart from
			// one that holds null.
			return haxe.lang.Runtime.undefined;
		}
		else
		{
			if (throwErrors)
			{
				throw haxe.lang.HaxeException.wrap("Field not found.");
			}
			else
			{
				return null;
			}
			
		}
		
	}
	
	
	/**
	 * This class has no double-typed fields, so a numeric read either throws or yields 0.0,
	 * depending on throwErrors.
	 */
	public  double __hx_lookupField_f(java.lang.String field, boolean throwErrors)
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
	 * No name is writable on this class, so every write by name ends here and throws.
	 */
	public  java.lang.Object __hx_lookupSetField(java.lang.String field, java.lang.Object value)
	{
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing.");
	}
	
	
	/**
	 * Every numeric write by name ends here and throws.
	 */
	public  double __hx_lookupSetField_f(java.lang.String field, double value)
	{
		throw haxe.lang.HaxeException.wrap("Cannot access field for writing or incompatible type.");
	}
	
	
	/**
	 * The handleProperties flag is ignored, since no numeric field exists to receive the value.
	 */
	public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
		return this.__hx_lookupSetField_f(field, value);
	}
	
	
	/**
	 * Even names that __hx_getField recognises cannot be written, because this goes straight to
	 * the throwing lookup.
	 */
	public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		return this.__hx_lookupSetField(field, value);
	}
	
	
	public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		{
			// Every listed name is a method, and each read builds a new Closure bound to this
			// object; no case returns a stored value, because the class declares no fields.
			switch (field)
			{
				case "destroy":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "destroy")) );
				}
				
				
				case "getState":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "getState")) );
				}
				
				
				// Invoking run by name calls Thread.run on this object, which was given no target
				// Runnable, so no image is loaded that way; start likewise runs a thread that does
				// nothing.
				case "run":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "run")) );
				}
				
				
				case "start":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "start")) );
				}
				
				
				case "clone":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "clone")) );
				}
				
				
				case "isInterrupted":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "isInterrupted")) );
				}
				
				
				case "interrupt":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "interrupt")) );
				}
				
				
				case "isAlive":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "isAlive")) );
				}
				
				
				case "join":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "join")) );
				}
				
				
				case "countStackFrames":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "countStackFrames")) );
				}
				
				
				case "checkAccess":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "checkAccess")) );
				}
				
				
				case "getStackTrace":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "getStackTrace")) );
				}
				
				
				case "getUncaughtExceptionHandler":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "getUncaughtExceptionHandler")) );
				}
				
				
				case "getContextClassLoader":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "getContextClassLoader")) );
				}
				
				
				case "stop":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "stop")) );
				}
				
				
				case "setUncaughtExceptionHandler":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "setUncaughtExceptionHandler")) );
				}
				
				
				case "isDaemon":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "isDaemon")) );
				}
				
				
				case "getPriority":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "getPriority")) );
				}
				
				
				case "setContextClassLoader":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "setContextClassLoader")) );
				}
				
				
				case "setDaemon":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "setDaemon")) );
				}
				
				
				case "setPriority":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "setPriority")) );
				}
				
				
				case "setName":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "setName")) );
				}
				
				
				case "getThreadGroup":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "getThreadGroup")) );
				}
				
				
				case "getName":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "getName")) );
				}
				
				
				case "getId":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "getId")) );
				}
				
				
				case "suspend":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "suspend")) );
				}
				
				
				case "resume":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "resume")) );
				}
				
				
				case "toString":
				{
					return ((haxe.lang.Function) (new haxe.lang.Closure(this, "toString")) );
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		// Unlisted names fall through to __hx_lookupField, which throws, returns null, or returns
		// Runtime.undefined, depending on the two flags.
		return this.__hx_lookupField(field, throwErrors, isCheck);
	}
	
	
	/**
	 * There are no double fields, so this always defers to the lookup that throws or returns 0.0.
	 */
	public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean isCheck)
	{
		return this.__hx_lookupField_f(field, throwErrors);
	}
	
	
	public  java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		{
			java.lang.String fieldName = field;
			int hash = field.hashCode();
			// Each name listed in __hx_getField has a case here, and a match is confirmed with
			// equals before Runtime.slowCallField calls the method with dynargs. A name whose hash
			// matches but whose equals fails drops to the fallback below.
			switch (hash)
			{
				case 1557372922:
				{
					if (fieldName.equals("destroy"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 1965583067:
				{
					if (fieldName.equals("getState"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case -1776922004:
				{
					if (fieldName.equals("toString"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 237150348:
				{
					if (fieldName.equals("checkAccess"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 1984801293:
				{
					if (fieldName.equals("setName"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case -75308287:
				{
					if (fieldName.equals("getName"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case -934426579:
				{
					if (fieldName.equals("resume"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 823859238:
				{
					if (fieldName.equals("setPriority"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 1268544863:
				{
					if (fieldName.equals("getThreadGroup"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 113291:
				{
					if (fieldName.equals("run"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 912439066:
				{
					if (fieldName.equals("getPriority"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 3540994:
				{
					if (fieldName.equals("stop"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case -326440986:
				{
					if (fieldName.equals("getUncaughtExceptionHandler"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 503000675:
				{
					if (fieldName.equals("interrupt"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 1346802879:
				{
					if (fieldName.equals("countStackFrames"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 3267882:
				{
					if (fieldName.equals("join"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 142044550:
				{
					if (fieldName.equals("setDaemon"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case -579858818:
				{
					if (fieldName.equals("setContextClassLoader"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 1178897522:
				{
					if (fieldName.equals("getContextClassLoader"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case -665319346:
				{
					if (fieldName.equals("isDaemon"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 1728531347:
				{
					if (fieldName.equals("getStackTrace"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case -1852006340:
				{
					if (fieldName.equals("suspend"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 98245393:
				{
					if (fieldName.equals("getId"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case -1671974670:
				{
					if (fieldName.equals("setUncaughtExceptionHandler"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 109757538:
				{
					if (fieldName.equals("start"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 94756189:
				{
					if (fieldName.equals("clone"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 937282232:
				{
					if (fieldName.equals("isInterrupted"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				case 2054309315:
				{
					if (fieldName.equals("isAlive"))
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
					break;
				}
				
				
				default:
				{
					break;
				}
				
			}
			
		}
		
		// The fallback passes throwErrors true, so an unknown name throws "Field not found." from
		// __hx_lookupField before the cast to haxe.lang.Function is reached.
		return ((haxe.lang.Function) (this.__hx_getField(field, true, false, false)) ).__hx_invokeDynamic(dynargs);
	}
	
	
	/**
	 * Left empty because the class declares no fields of its own to report.
	 */
	public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
	}
	
	
	/**
	 * Nothing can be removed, so deletion always reports false.
	 */
	public  boolean __hx_deleteField(java.lang.String field)
	{
		return false;
	}
	
	
}
