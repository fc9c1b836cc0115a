/*
 * A button with fixed state textures, of which only hover differs, and an optional coin icon next
 * to its label. init builds the texture map, hit area and icon before calling JavaButton.init.
 * addText creates the label and calls showIcon, which places the label according to whether the
 * icon is shown.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class MixBtn extends JavaButton
{
    public JavaSpriteExt mIcon;

    public MixBtn(JavaAssetLoader resources, Object label)
    {
        super(EmptyObject.EMPTY);
        __hx_ctor_ru_dalrenix_egypt_ui_controls_MixBtn(this, resources, label);
    }

    @Override
    public void init(Object data)
    {
        JavaTextureRegionExt texture = this.mResources.getTextureRegionFromAtlas("mix-btn-up");

        // A fresh map on each init. Up, down and disabled share mix-btn-up, so only hover shows
        // mix-btn-over, and the hit area also uses the up texture.
        mTextures = new StringMap<>();
        ((StringMap) mTextures).set(JavaButton.STATE_UP, texture);
        ((StringMap) mTextures).set(JavaButton.STATE_OVER, this.mResources.getTextureRegionFromAtlas("mix-btn-over"));
        ((StringMap) mTextures).set(JavaButton.STATE_DOWN, texture);
        ((StringMap) mTextures).set(JavaButton.STATE_DIS, texture);

        this.mHitArea.setTexture(texture);

        this.mIcon = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("small-coins"));
        this.mIcon.setPosition(60, 84);
        // The icon itself takes no input.
        this.mIcon.setInteractive(false);
        this.mSkin.addChild(this.mIcon);

        super.init(data);
    }

    @Override
    public void addText(String text, Object label)
    {
        mLabel = new JavaTextExt(text, label);
        mSkin.addChild(mLabel);
        // Hides the icon by default. This reads mIcon, so init must already have created it.
        showIcon(false);
    }

    /**
     * Needs both mLabel and mIcon to be set. With the icon shown, the label goes to x 57 with
     * anchor 16. Without it, the label goes to x 45 with anchor 1. y stays 96 either way.
     */
    public void showIcon(boolean flag)  {
        mIcon.setVisible(flag);

        if (flag) {
            mLabel.setAnchor(16, 1);
            mLabel.setPosition(57, 96, Integer.valueOf(1));
        }
        else {
            mLabel.setAnchor(1, 1);
            mLabel.setPosition(45, 96, Integer.valueOf(1));
        }
    }

    // HAXE METHODS //

    public MixBtn(EmptyObject empty)  {
        super(EmptyObject.EMPTY);
    }


    /**
     * There are no fields of its own to set, so it runs the JavaButton constructor directly.
     */
    public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_MixBtn(MixBtn __hx_this,JavaAssetLoader resources, Object label)
    {
        JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(__hx_this, resources, label);
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        switch (field) {
            case "mIcon":
                this.mIcon = ((JavaSpriteExt) (value));
                return value;
            default:
                break;
        }

        return super.__hx_setField(field, value, handleProperties);
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "addText":
                return new Closure(this, "addText");
            case "showIcon":
                return new Closure(this, "showIcon");
            case "init":
                return new Closure(this, "init");
            case "mIcon":
                return mIcon;
            default:
                break;
        }

        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    /**
     * showIcon is called directly and returns null. The overridden addText and init go through
     * Runtime.slowCallField, and other names go to JavaButton.
     */
    @Override
    public Object __hx_invokeField(String field, Array dynamicArgs) {
        switch (field) {
            case "showIcon":
                this.showIcon(Runtime.toBool(dynamicArgs.__get(0)));
                break;
            case "addText":
            case "init":
                return Runtime.slowCallField(this, field, dynamicArgs);
            default:
                return super.__hx_invokeField(field, dynamicArgs);
        }

        return null;
    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        baseArr.push("mIcon");
        super.__hx_getFields(baseArr);
    }
}
