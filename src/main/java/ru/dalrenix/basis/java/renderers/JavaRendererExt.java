/*
 * Wraps a libGDX FitViewport in an object that the Haxe runtime can reach by name. The constructor
 * builds the viewport from optional width and height values. render passes the screen size to the
 * viewport, and resize replaces its world size. The __hx_ methods map field and method names onto
 * mRenderer, getView, render and resize, and send any other name on to HxObject.
 */
package ru.dalrenix.basis.java.renderers;

public class JavaRendererExt extends haxe.lang.HxObject
{
	/**
	 * The EmptyObject constructor leaves mRenderer null, so it must be set, for example through
	 * __hx_setField, before getView, render or resize can be used.
	 */
	public JavaRendererExt(haxe.lang.EmptyObject empty)
	{
		{
		}
		
	}
	
	
	@SuppressWarnings("unchecked")
	public  JavaRendererExt(Object width, Object height)
	{
		ru.dalrenix.basis.java.renderers.JavaRendererExt.__hx_ctor_ru_dalrenix_basis_java_renderers_JavaRendererExt(this, width, height);
	}
	
	
	@SuppressWarnings("unchecked")
	public static   void __hx_ctor_ru_dalrenix_basis_java_renderers_JavaRendererExt(ru.dalrenix.basis.java.renderers.JavaRendererExt me, Object width, Object height)
	{
		// Missing dimensions fall back to a 1024x640 world
		if (haxe.lang.Runtime.refEq(height, null))
		{
			height = 640;
		}
		
		if (haxe.lang.Runtime.refEq(width, null))
		{
			width = 1024;
		}
		
		me.mRenderer = new com.badlogic.gdx.utils.viewport.FitViewport(((float) (haxe.lang.Runtime.toDouble(width)) ), ((float) (haxe.lang.Runtime.toDouble(height)) ));
	}
	
	
	public  com.badlogic.gdx.utils.viewport.FitViewport mRenderer;
	
	@SuppressWarnings("unchecked")
	public  com.badlogic.gdx.utils.viewport.FitViewport getView()
	{
		return this.mRenderer;
	}
	
	
	/**
	 * Only passes the screen size to FitViewport.update, and true for centerCamera moves the
	 * camera to the middle of the world.
	 */
	public  void render(int width, int height, boolean centerCamera)
	{
		this.mRenderer.update(width, height, centerCamera);
	}
	
	
	/**
	 * Sets the size in world units, not in screen pixels as render does.
	 */
	public  void resize(int width, int height)
	{
		this.mRenderer.setWorldSize(((float) (width) ), ((float) (height) ));
	}
	
	
	@Override public  Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		// The hash only picks a case, and equals confirms the name, so a different name with the
		// same hash goes on to super.
		switch (field.hashCode())
		{
			case 125757520:
			{
				if (field.equals("mRenderer"))
				{
					this.mRenderer = ((com.badlogic.gdx.utils.viewport.FitViewport) (value) );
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
	
	
	@Override public  Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field.hashCode())
		{
			case 125757520:
			{
				if (field.equals("mRenderer"))
				{
					return this.mRenderer;
				}
				
				break;
			}
			
			
			case -75062501:
			{
				if (field.equals("getView"))
				{
					return new haxe.lang.Closure(this, "getView");
				}
				
				break;
			}
			
			
			case -934592106:
			{
				if (field.equals("render"))
				{
					return new haxe.lang.Closure(this, "render");
				}
				
				break;
			}
			
			
			case -934437708:
			{
				if (field.equals("resize"))
				{
					return new haxe.lang.Closure(this, "resize");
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
	
	
	@Override public  Object __hx_invokeField(String field, haxe.root.Array dynargs)
	{
		switch (field.hashCode())
		{
			case -75062501:
			{
				if (field.equals("getView"))
				{
					return this.getView();
				}
				
				break;
			}
			
			
			case -934592106:
			{
				if (field.equals("render"))
				{
					// dynargs positions are 0 width, 1 height and 2 centerCamera. Null is returned
					// because render returns nothing.
					this.render(((int) (haxe.lang.Runtime.toInt(dynargs.__get(0))) ), ((int) (haxe.lang.Runtime.toInt(dynargs.__get(1))) ), ((boolean) (haxe.lang.Runtime.toBool(dynargs.__get(2))) ));
					return null;
				}
				
				break;
			}
			
			
			case -934437708:
			{
				if (field.equals("resize"))
				{
					this.resize(((int) (haxe.lang.Runtime.toInt(dynargs.__get(0))) ), ((int) (haxe.lang.Runtime.toInt(dynargs.__get(1))) ));
					return null;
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
	
	
	@Override public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		// Only the data field is listed, while the methods are reached through __hx_getField.
		baseArr.push("mRenderer");
		super.__hx_getFields(baseArr);
	}
	
	
}
