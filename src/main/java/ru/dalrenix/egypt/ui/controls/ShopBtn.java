/*
 * A button whose up, over and down looks come from the atlas regions "shop-btn-up",
 * "shop-btn-over" and "shop-btn-down". The up region is also reused for the disabled state and as
 * the hit area's texture. The resources-and-data constructor runs the base button setup through
 * the static helper. init fills the state map and hit area before delegating to the base init.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class ShopBtn extends JavaButton {
    /**
     * Passes the empty marker upward and does no setup of its own; the static helper carries the
     * real construction.
     */
    public ShopBtn(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    public ShopBtn(JavaAssetLoader resources, Object data) {
        super(EmptyObject.EMPTY);
        __hx_ctor_ru_dalrenix_egypt_ui_controls_ShopBtn(this, resources, data);
    }

    public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_ShopBtn(ShopBtn __hx_this, JavaAssetLoader resources, Object data) {
        JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(__hx_this, resources, data);
    }


    @Override
    public void init(Object obj) {
        // Loaded once and shared by the up state, the disabled state and the hit area.
        JavaTextureRegionExt region = this.mResources.getTextureRegionFromAtlas("shop-btn-up");
        this.mTextures = new StringMap();
        ((StringMap) this.mTextures).set(JavaButton.STATE_UP, region);
        ((StringMap) this.mTextures).set(JavaButton.STATE_OVER, this.mResources.getTextureRegionFromAtlas("shop-btn-over"));
        ((StringMap) this.mTextures).set(JavaButton.STATE_DOWN, this.mResources.getTextureRegionFromAtlas("shop-btn-down"));
        ((StringMap) this.mTextures).set(JavaButton.STATE_DIS, region);
        this.mHitArea.setTexture(region);
        super.init(obj);
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Matches on the name's hash first; a name that only shares that hash fails equals and
        // falls through to the base lookup.
        switch (field.hashCode()) {
            case 3237136:
                if (field.equals("init")) {
                    return new Closure(this, "init");
                }
            default:
                return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
        }
    }

}
