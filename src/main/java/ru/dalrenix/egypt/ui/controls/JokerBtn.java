/*
 * Builds a button whose skin shows a small coin icon beside its text label. init loads the state
 * textures and hit-area texture from the atlas, creates the icon, and only then runs the base
 * init. addText creates the label and calls showIcon(false), which reads mIcon, so init must run
 * before addText. showIcon also needs mLabel, so it cannot be called before addText. The __hx_*
 * methods resolve mIcon and the methods by name at run time and pass any unknown name on to
 * JavaButton.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class JokerBtn extends JavaButton
{

	/** содержит иконку **/
	public JavaSpriteExt mIcon;
	
	/**
	 * Runs only the base constructor with the EMPTY marker, so mIcon stays null until init is
	 * called.
	 */
	public JokerBtn(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
		return;
	}
	
	/**
	 * The base constructor gets the EMPTY marker, and the actual setup with resources and skin
	 * happens in the static helper.
	 */
	public JokerBtn(JavaAssetLoader resources, Object skin)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_JokerBtn(this, resources, skin);
		return;
	}
	
	
	/**
	 * Adds nothing of its own; the icon and textures are created in init.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_JokerBtn(JokerBtn __hx_this, JavaAssetLoader resources, Object skin)
	{
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(__hx_this, resources, skin);
	}
	
	
	/** создает дополнительные объекты и настраивает их **/
	@Override
	public void init(Object skin)
	{
		// One region serves the up, down and disabled states, so only the hover state looks
		// different.
		JavaTextureRegionExt up = this.mResources.getTextureRegionFromAtlas("joker-btn-up");
		this.mTextures = new StringMap<>();
		((StringMap) this.mTextures).set(JavaButton.STATE_UP, up);
		((StringMap) this.mTextures).set(JavaButton.STATE_OVER, this.mResources.getTextureRegionFromAtlas("joker-btn-over"));
		((StringMap) this.mTextures).set(JavaButton.STATE_DOWN, up);
		((StringMap) this.mTextures).set(JavaButton.STATE_DIS, up);
		
		// The hit area takes the same up texture.
		this.mHitArea.setTexture(up);
		
		JavaTextureRegionExt coin = this.mResources.getTextureRegionFromAtlas("small-coins");
		this.mIcon = new JavaSpriteExt(coin);
		this.mIcon.setPosition(60.0F, 84.0F);
		// The icon is non-interactive, so it serves only as a picture on the skin.
		this.mIcon.setInteractive(false);
		this.mSkin.addChild(this.mIcon);
		
		// Runs last, so the base setup finds mTextures, mHitArea's texture and the icon already in
		// place.
		super.init(skin);
		return;
	}
	
	@Override
	public void addText(String value, Object skin)
	{
		// Each call creates a new label and adds it to the skin, and the label starts in the
		// no-icon layout.
		this.mLabel = new JavaTextExt(value, skin);
		this.mSkin.addChild(this.mLabel);
		this.showIcon(false);
		return;
	}
	
	
	/** включает или выключает иконку **/
	public void showIcon(boolean visible)
	{
		this.mIcon.setVisible(visible);
		// With the icon shown, the label uses anchor 16 at x=57; without it, anchor 1 at x=45.
		// Both layouts use y=96.
		if ( visible )
		{
			this.mLabel.setAnchor(16, 1);
			this.mLabel.setPosition(57.0F, 96.0F, Integer.valueOf(1));
		}
		else
		{
			this.mLabel.setAnchor(1, 1);
			this.mLabel.setPosition(45.0F, 96.0F, Integer.valueOf(1));
		}
		return;
	}
	
	
	@Override
	public Object __hx_setField(String field, Object _hx_value, boolean handleProperties)
	{
		// The switch compares hash codes, then equals confirms the name, because different strings
		// can share a hash. Any name other than mIcon goes to the superclass.
		switch (field.hashCode())
		{
			case 102937222:
			{
				if (field.equals("mIcon")) 
				{
					this.mIcon = (JavaSpriteExt) _hx_value;
					return _hx_value;
				}
				break;
			}
			
			
			default:
			{
				break;
			}
			
		}
		return super.__hx_setField(field, _hx_value, handleProperties);
	}
	
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Returns the field's value for mIcon and a Closure bound to this for each method name;
		// every other name goes to the superclass.
		switch (field.hashCode())
		{
			case 102937222:
			{
				if (field.equals("mIcon")) 
				{
					return this.mIcon;
				}
				break;
			}
			
			
			case -1148585618:
			{
				if (field.equals("addText")) 
				{
					return new Closure(this, "addText");
				}
				break;
			}
			
			
			case 3237136:
			{
				if (field.equals("init")) 
				{
					return new Closure(this, "init");
				}
				break;
			}
			
			
			case -339163882:
			{
				if (field.equals("showIcon")) 
				{
					return new Closure(this, "showIcon");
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
	
	
	@Override
	public Object __hx_invokeField(String field, Array dynargs)
	{
		// showIcon is called directly, with argument 0 converted to boolean, and returns null;
		// addText and init go through the generic slow call.
		switch (field.hashCode())
		{
			case -1148585618:
			{
				if (field.equals("addText")) 
				{
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				break;
			}
			
			
			case 3237136:
			{
				if (field.equals("init")) 
				{
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				break;
			}
			
			
			case -339163882:
			{
				if (field.equals("showIcon")) 
				{
					this.showIcon(haxe.lang.Runtime.toBool(dynargs.__get(0)));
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
	
	
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		// Adds its own field name first, then the superclass appends its own names.
		baseArr.push("mIcon");
		super.__hx_getFields(baseArr);
	}
	
	
}
