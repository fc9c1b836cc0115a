/*
 * Builds a wide check box row: an "ok-ico" icon on the left, an initially empty label to its
 * right, and a checker sprite for the checked state. Every base check box state maps to the same
 * "rect-for-foto" texture, so only the checker's visibility tells checked from unchecked.
 * setChecked keeps the checker in step with the base state. Fields and methods of this class can
 * also be reached by name through the __hx_ reflection methods.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaCheckBox;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;

@SuppressWarnings(value={"unchecked", "rawtypes"})
public class ApiOkCbx extends JavaCheckBox{


	// This EmptyObject path calls only the base constructor and skips the setup helper.
	public ApiOkCbx(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}


	// Construction has two steps: the base constructor with EMPTY, then the static helper, which
	// forwards res and _sel to JavaCheckBox's helper.
	public ApiOkCbx(JavaAssetLoader res, Object _sel)
	{
		super(EmptyObject.EMPTY);
		ru.dalrenix.egypt.ui.controls.ApiOkCbx.__hx_ctor_ru_dalrenix_egypt_ui_controls_ApiOkCbx(this, res, _sel);
	}


	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_ApiOkCbx(ApiOkCbx cbx, JavaAssetLoader res, Object createProps)
	{
		JavaCheckBox.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaCheckBox(cbx, res, createProps);
	}




	public JavaSpriteExt mIcon;
	public JavaSpriteExt mChecker;


	@Override
	public void init(Object prop)
	{
		this.mTextures = new StringMap<>();

		JavaTextureRegionExt texture = this.mResources.getTextureRegionFromAtlas("rect-for-foto");
		((StringMap) this.mTextures).set(JavaCheckBox.STATE_UP_UNCHECKED, texture);
		((StringMap) this.mTextures).set(JavaCheckBox.STATE_UP_CHECKED, texture);
		((StringMap) this.mTextures).set(JavaCheckBox.STATE_OVER_UNCHECKED, texture);
		((StringMap) this.mTextures).set(JavaCheckBox.STATE_OVER_CHECKED, texture);
		((StringMap) this.mTextures).set(JavaCheckBox.STATE_DOWN_UNCHECKED, texture);
		((StringMap) this.mTextures).set(JavaCheckBox.STATE_DOWN_CHECKED, texture);
		((StringMap) this.mTextures).set(JavaCheckBox.STATE_DIS_UNCHECKED, texture);
		((StringMap) this.mTextures).set(JavaCheckBox.STATE_DIS_CHECKED, texture);
		// The hit area gets its own texture and a fixed 400 by 50 size, so the clickable region
		// does not follow the background texture.
		this.mHitArea.setTexture(this.mResources.getTextureRegionFromAtlas("pixel-red"));
		this.mHitArea.setSize(400.0F, 50.0F);

		this.mIcon = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("ok-ico"));
		this.mIcon.setPosition(7.0F, 10.0F);
		this.mIcon.setInteractive(false);
		this.mSkin.addChild(this.mIcon);
		// The label is created empty through the overridden addText below, and it is added to the
		// skin before the checker.
		this.addText("", Constants.gFont(Constants.FONT_MEDIUM, 1496190463, null, null, null));

		this.mChecker = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/checker"));
		this.mChecker.setPosition(25.0F, 0.0F);
		this.mChecker.setInteractive(false);
		// The checker starts hidden, and setChecked shows it when the box becomes checked.
		this.mChecker.setVisible(false);
		this.mSkin.addChild(this.mChecker);
		// The base init runs last, after every child sprite and the label exist.
		super.init(prop);
	}


	@Override
	public void addText(String str, Object font)
	{
		// Each call creates a new text object, anchors it, places it at x 60, y 24 to the right of
		// the icon at x 7, and adds it to the skin.
		this.mLabel = new JavaTextExt(str, font);
		this.mLabel.setAnchor(8, 1);
		this.mLabel.setPosition(60.0F, 24.0F, Integer.valueOf(8));
		this.mSkin.addChild(this.mLabel);
	}


	@Override
	public void setChecked(boolean value)
	{
		// The base state changes first, then mChecker is shown or hidden to match. mChecker is
		// assigned only in init, so calling this earlier fails on null.
		super.setChecked(value);
		this.mChecker.setVisible(value);
	}


	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		int hash = field.hashCode();
		// Dispatch goes by hashCode with an equals check, so a different name sharing a hash falls
		// through to the parent.
		switch (hash)
		{
			case -900234616:
			{
				if (field.equals("mChecker"))
				{
					this.mChecker = (JavaSpriteExt) value;
					return value;
				}

				break;
			}


			case 102937222:
			{
				if (field.equals("mIcon"))
				{
					this.mIcon = (JavaSpriteExt) value;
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


	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			// Method names return closures bound to this instance. Field names return the current
			// value, and unknown names go to the parent.
			case "addText":
				return new Closure(this, "addText");
			case "mChecker":
				return this.mChecker;
			case "setChecked":
				return new Closure(this, "setChecked");
			case "init":
				return new Closure(this, "init");
			case "mIcon":
				return this.mIcon;
			default:
				break;
		}

		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}


	@Override
	public void __hx_getFields(Array<String> baseArr)
	{
		// Own field names are added before the parent's.
		baseArr.push("mChecker");
		baseArr.push("mIcon");
		super.__hx_getFields(baseArr);
	}


}
