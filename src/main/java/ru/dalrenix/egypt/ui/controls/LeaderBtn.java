/*
 * Builds a button that shows a player photo inside a frame, a name label and a score text. init
 * sets one plain texture for every state, uses the frame texture for the hit area, and adds the
 * photo and then the border to the skin. addText creates the name and score texts. setValues and
 * setPhoto later update those texts and the photo, so they depend on addText and init having run.
 * The __hx_* methods expose mPhoto, mScore, mBorder and the methods by name, and pass any other
 * name to JavaButton.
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
import ru.dalrenix.egypt.Constants;

public class LeaderBtn extends JavaButton
{

	/** содержит изображение игрока **/
	public JavaSpriteExt mPhoto;
	
	/** текст счета **/
	public JavaTextExt mScore;
	
	/** обрамление фото **/
	public JavaSpriteExt mBorder;
	
	public LeaderBtn(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
		return;
	}
	
	public LeaderBtn(JavaAssetLoader resources, Object skin)
	{
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_LeaderBtn(this, resources, skin);
		return;
	}
	
	
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_LeaderBtn(LeaderBtn __hx_this, JavaAssetLoader resources, Object skin)
	{
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(__hx_this, resources, skin);
	}
	
	
	/** создает дополнительные объекты и настраивает их **/
	@Override
	public void init(Object skin)
	{
		// All four states use the same "pixel" region, so changes of state do not alter the look.
		// The visible frame comes from mBorder instead.
		JavaTextureRegionExt up = this.mResources.getTextureRegionFromAtlas("pixel");
		this.mTextures = new StringMap<>();
		((StringMap) this.mTextures).set(JavaButton.STATE_UP, up);
		((StringMap) this.mTextures).set(JavaButton.STATE_OVER, up);
		((StringMap) this.mTextures).set(JavaButton.STATE_DOWN, up);
		((StringMap) this.mTextures).set(JavaButton.STATE_DIS, up);
		
		this.mHitArea.setTexture(this.mResources.getTextureRegionFromAtlas("dialogs/rect-for-leader"));
		
		// The photo is a 50 by 50 box at (11, 11) inside the frame.
		this.mPhoto = new JavaSpriteExt();
		this.mPhoto.setPosition(11.0F, 11.0F);
		this.mPhoto.setSize(50.0F, 50.0F);
		this.mSkin.addChild(this.mPhoto);
		
		this.mBorder = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/rect-for-leader"));
		this.mBorder.setPosition(0.0F, 0.0F);
		
		// The border is added after the photo, so it comes later in the skin's child list.
		this.mSkin.addChild(this.mBorder);
		
		super.init(skin);
		return;
	}
	
	@Override
	public void addText(String value, Object skin)
	{
		// имя игрока
		this.mLabel = new JavaTextExt(value, Constants.gFont(Integer.valueOf(Constants.FONT_MEDIUM), Integer.valueOf(-1469169665), null, null, null));
		this.mLabel.setAnchor(16, 1);
		this.mLabel.setPosition(-5.0F, 36.0F, Integer.valueOf(16));
		this.mSkin.addChild(this.mLabel);
		
		// счет 
		this.mScore = new JavaTextExt(value, Constants.gFont(Integer.valueOf(Constants.FONT_MEDIUM), Integer.valueOf(-1469169665), null, null, null));
		this.mScore.setAnchor(8, 1);
		this.mScore.setPosition(77.0F, 36.0F, Integer.valueOf(8));
		this.mSkin.addChild(this.mScore);
		return;
	}
	
	
	/** задает имя кнопки и счет **/
	public void setValues(String name, String score)
	{
		// mLabel and mScore exist only after addText, so this call needs addText to have run
		// first.
		this.mLabel.setText(name);
		this.mScore.setText(score);
		return;
	}
	
	
	/** задает новоое фото **/
	public void setPhoto(JavaTextureRegionExt value)
	{
		this.mPhoto.setTexture(value);
		// The size is set again after the texture changes, which keeps the photo in the 50 by 50
		// box from init.
		this.mPhoto.setSize(50.0F, 50.0F);
		return;
	}
	
	
	@Override
	public Object __hx_setField(String field, Object _hx_value, boolean handleProperties)
	{
		// Matches on the hash code, then checks the name with equals. Each of the three fields is
		// cast to its type; any other name goes to the superclass.
		switch (field.hashCode())
		{
			case -1097299515:
			{
				if (field.equals("mPhoto")) 
				{
					this.mPhoto = (JavaSpriteExt) _hx_value;
					return _hx_value;
				}
				break;
			}
			
			
			case -50816263:
			{
				if (field.equals("mBorder")) 
				{
					this.mBorder = (JavaSpriteExt) _hx_value;
					return _hx_value;
				}
				break;
			}
			
			
			case -1094677979:
			{
				if (field.equals("mScore")) 
				{
					this.mScore = (JavaTextExt) _hx_value;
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
		// Field names return the current value, and method names return a Closure bound to this.
		switch (field.hashCode())
		{
			case -1097299515:
			{
				if (field.equals("mPhoto")) 
				{
					return this.mPhoto;
				}
				break;
			}
			
			
			case 1401356016:
			{
				if (field.equals("setPhoto")) 
				{
					return new Closure(this, "setPhoto");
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
			
			
			case -50816263:
			{
				if (field.equals("mBorder")) 
				{
					return this.mBorder;
				}
				break;
			}
			
			
			case -1094677979:
			{
				if (field.equals("mScore")) 
				{
					return this.mScore;
				}
				break;
			}
			
			
			case 657585188:
			{
				if (field.equals("setValues")) 
				{
					return new Closure(this, "setValues");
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
		// setPhoto casts argument 0 to a texture region, and setValues converts arguments 0 and 1
		// to strings; both return null. init and addText use the generic slow call.
		switch (field.hashCode())
		{
			case 1401356016:
			{
				if (field.equals("setPhoto")) 
				{
					this.setPhoto((JavaTextureRegionExt) dynargs.__get(0));
					return null;
				}
				break;
			}
			
			
			case 657585188:
			{
				if (field.equals("setValues")) 
				{
					this.setValues(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
					return null;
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
			
			
			case -1148585618:
			{
				if (field.equals("addText")) 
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
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		// Adds the three own field names, then the superclass appends its own names.
		baseArr.push("mBorder");
		baseArr.push("mPhoto");
		baseArr.push("mScore");
		super.__hx_getFields(baseArr);
	}
	
	
}
