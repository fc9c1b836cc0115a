/*
 * A JavaButton drawn with the settings-btn up, over and down regions from the atlas. The up region
 * is reused for the disabled state and as the hit-area texture. Setup runs through the static ctor
 * into JavaButton's, and init fills the state map before calling the base init. __hx_getField
 * exposes init as a Closure for dynamic access.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class SettingsBtn extends JavaButton
{
  /**
   * Bare constructor for the Haxe runtime; it does not run the JavaButton setup.
   */
  public SettingsBtn(EmptyObject empty)
  {
    super(EmptyObject.EMPTY);
  }
  
  public SettingsBtn(JavaAssetLoader resources, Object options)
  {
    super(EmptyObject.EMPTY);
    __hx_ctor_ru_dalrenix_egypt_ui_controls_SettingsBtn(this, resources, options);
  }
  
  
  public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_SettingsBtn(SettingsBtn btn, JavaAssetLoader resources, Object options)
  {
    JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(btn, resources, options);
  }
  
  
  @Override
  public void init(Object options)
  {
    JavaTextureRegionExt temp = this.mResources.getTextureRegionFromAtlas("settings-btn-up");
    this.mTextures = new StringMap<>();
    ((StringMap) this.mTextures).set(JavaButton.STATE_UP, temp);
    ((StringMap) this.mTextures).set(JavaButton.STATE_OVER, this.mResources.getTextureRegionFromAtlas("settings-btn-over"));
    ((StringMap) this.mTextures).set(JavaButton.STATE_DOWN, this.mResources.getTextureRegionFromAtlas("settings-btn-down"));
    ((StringMap) this.mTextures).set(JavaButton.STATE_DIS, temp);
    // The hit area takes the up region, so the clickable shape matches the resting image; the base
    // init runs after the state map exists.
    this.mHitArea.setTexture(temp);

    super.init(options);
  }
  
  @Override
  public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      switch (field) {
        
        case "init":
          return new Closure(this, "init");
        default:
          return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
      }
  }

}
