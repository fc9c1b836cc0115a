/*
 * Builds a tooltip sprite tied to a target sprite. With a target, the constructor marks the tip
 * non-interactive and passes the data to init, which is empty here and left for subclasses to fill
 * in. With no target, it asks the TipsManager singleton to hide the current tip. The __hx_ methods
 * expose the fields and init by name to the haxe runtime.
 */
package ru.dalrenix.basis.java.ui.controls;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.ui.controls.TipsManager;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class JavaTips extends JavaSpriteExt
{
	public JavaTips(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}
	
	
	public JavaTips(final JavaAssetLoader _resources, final JavaSpriteExt _target, final Object _data)
	{
		this.mResources = _resources;
		this.mTarget = _target;
		
		// A null target builds no content; the shared TipsManager just hides the tip that is
		// showing.
		if (this.mTarget == null)
		{
			TipsManager.gInst().hideTip();
		}
		else
		{
			this.setInteractive(false);
			this.init(_data);
		}
	}
	
	
	/**
	 * Runs from the constructor, so a subclass override executes before that subclass's own field
	 * initializers.
	 */
	public void init(final Object _data)
	{
	}
	
	
	public JavaTextExt mText;
	
	public JavaSpriteExt mTarget;
	
	public JavaAssetLoader mResources;
	
	@Override
	public Object __hx_setField(final String field, final Object value, final boolean handleProperties)
	{
		switch (field)
		{
		case "mTarget":
			this.mTarget = (JavaSpriteExt) value;
			return value;
			
		case "mText":
			this.mText = (JavaTextExt) value;
			return value;
			
		case "mResources":
			this.mResources = (JavaAssetLoader) value;
			return value;
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	@Override
	public Object __hx_getField(final String _field, final boolean throwErrors, final boolean isCheck, final boolean handleProperties)
	{
		switch (_field)
		{
		case "init":
			return new Closure(this, "init");
			
		case "mTarget":
			return this.mTarget;
			
		case "mText":
			return this.mText;
			
		case "mResources":
			return this.mResources;
			
		}
		
		return super.__hx_getField(_field, throwErrors, isCheck, handleProperties);
	}
	
	
	@Override
	public Object __hx_invokeField(final String field, final Array dynargs)
	{
		switch (field.hashCode())
		{
		// A hash match whose name is not init falls through to the base class dispatch.
		case 3237136:
			if (field.equals("init"))
			{
				this.init(dynargs.__get(0));
				return null;
			}
			// goto default
			
		default:
			return super.__hx_invokeField(field, dynargs);
			
		}
		
	}
	
	
	@Override
	public void __hx_getFields(final Array<String> baseArr)
	{
		baseArr.push("mText");
		baseArr.push("mTarget");
		baseArr.push("mResources");
		super.__hx_getFields(baseArr);
	}
}
