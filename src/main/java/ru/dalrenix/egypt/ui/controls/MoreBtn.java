/*
 * A plain button that uses the base-btn texture for every state and places its label at (30, 29)
 * on the skin. init fills the texture map and hit area before calling JavaButton.init. The __hx_*
 * members expose mIcon, init and addText to the runtime by name.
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

public class MoreBtn extends JavaButton
{
    public JavaSpriteExt mIcon;

    public MoreBtn(JavaAssetLoader resources, Object label)
    {
        super(EmptyObject.EMPTY);
        __hx_ctor_ru_dalrenix_egypt_ui_controls_MoreBtn(this, resources, label);
    }

    @Override
    public void init(Object data)
    {
        JavaTextureRegionExt texture = this.mResources.getTextureRegionFromAtlas("base-btn");

        // All four states share one texture, so the button looks the same when up, hovered,
        // pressed or disabled.
        mTextures = new StringMap<>();
        ((StringMap) mTextures).set(JavaButton.STATE_UP, texture);
        ((StringMap) mTextures).set(JavaButton.STATE_OVER, texture);
        ((StringMap) mTextures).set(JavaButton.STATE_DOWN, texture);
        ((StringMap) mTextures).set(JavaButton.STATE_DIS, texture);

        // The hit area takes the same texture as the states.
        mHitArea.setTexture(texture);

        super.init(data);
    }
	
	
	 @Override
    public void addText(String text, Object label)
    {
        mLabel = new JavaTextExt(text, label);
        mLabel.setAnchor(1, 1);
        mLabel.setPosition(30, 29, Integer.valueOf(1));
        mSkin.addChild(mLabel);       
    }

    // HAXE METHODS //

    public MoreBtn(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    /**
     * There are no fields of its own to set, so it runs the JavaButton constructor directly.
     */
    public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_MoreBtn(MoreBtn __hx_this,JavaAssetLoader resources, Object label)
    {
        JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(__hx_this, resources, label);
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        // Only mIcon is handled here; any other name goes to JavaButton.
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
        // Switches on the name's hash code, each case label being the hash of the name checked
        // inside. equals rules out a different name with the same hash, and anything unmatched
        // falls through to JavaButton.
        int hash = field.hashCode();

        switch (hash) {
            case 102937222:
                if (field.equals("mIcon")) {
                    return mIcon;
                }
                break;

            case 3237136:
                if(field.equals("init")) {
                    return new Closure(this, "init");
                }
                break;

            case -1148585618:
                if (field.equals("addText")) {
                    return new Closure(this, "addText");
                }
                break;

            default:
                break;
        }

        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        // Adds mIcon before JavaButton appends its own field names.
        baseArr.push("mIcon");
        super.__hx_getFields(baseArr);
    }
}
