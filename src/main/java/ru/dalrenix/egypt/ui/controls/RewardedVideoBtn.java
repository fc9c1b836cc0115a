/*
 * A JavaButton drawn from the video-btn atlas regions, with an extra coins sprite that showCoins
 * can show or blank out. The (resources, options) constructor runs the JavaButton setup through
 * the static ctor. init fills the per-state texture map, sets the hit area, adds the coins sprite
 * to mSkin and then calls the base init. The __hx_ methods expose mCoinsImg, showCoins and init to
 * the Haxe runtime's dynamic access by name.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class RewardedVideoBtn extends JavaButton
{
  /**
   * Bare constructor for the Haxe runtime; unlike the other constructor it does not run the
   * JavaButton setup.
   */
  public RewardedVideoBtn(EmptyObject empty)
  {
    super(EmptyObject.EMPTY);
  }
  
  public RewardedVideoBtn(JavaAssetLoader resources, Object options)
  {
    super(EmptyObject.EMPTY);
    __hx_ctor_ru_dalrenix_egypt_ui_controls_RewardedVideoBtn(this, resources, options);
  }
  
  
  public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_RewardedVideoBtn(RewardedVideoBtn btn, JavaAssetLoader resources, Object options)
  {
    JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(btn, resources, options);
  }
  
  
  /**
   * Created in init and null until then, so calling showCoins before init throws
   * NullPointerException.
   */
  public JavaSpriteExt mCoinsImg;
  
  public void showCoins(boolean bShow)
  {
    // Hiding swaps in the "pixel" region rather than removing the sprite, so mCoinsImg stays in
    // mSkin at the same position and showing it again is just another texture swap.
    if (bShow)
    {
        this.mCoinsImg.setTexture(
          this.mResources.getTextureRegionFromAtlas("small-coins")
        );
    }
    else
    {
        this.mCoinsImg.setTexture(
          this.mResources.getTextureRegionFromAtlas("pixel")
        );
    }
  }
  
  @Override
  public void init(Object options)
  {
    // The up region is reused for the disabled state and as the hit-area texture, so the clickable
    // shape matches the resting button.
    JavaTextureRegionExt temp = this.mResources.getTextureRegionFromAtlas("video-btn-up");
    this.mTextures = new StringMap<>();
    ((StringMap) this.mTextures).set(JavaButton.STATE_UP, temp);
    ((StringMap) this.mTextures).set(JavaButton.STATE_OVER, this.mResources.getTextureRegionFromAtlas("video-btn-over"));
    ((StringMap) this.mTextures).set(JavaButton.STATE_DOWN, this.mResources.getTextureRegionFromAtlas("video-btn-down"));
    ((StringMap) this.mTextures).set(JavaButton.STATE_DIS, temp);
    this.mHitArea.setTexture(temp);
        
    // Placed at (38, -8) on the skin and made non-interactive; it starts out showing the coins
    // region.
    this.mCoinsImg = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("small-coins"));
    this.mCoinsImg.setInteractive(false);
    this.mCoinsImg.setPosition(38f, -8f);
    this.mSkin.addChild(this.mCoinsImg);

    // The base init runs only after the state textures, hit area and coins sprite are in place.
    super.init(options);
  }
  
  @Override
  public Object __hx_setField(String field, Object value, boolean handleProperties) {
      // A hash match is confirmed with equals; if the names differ, control falls through to
      // default and the base class handles the field.
      switch(field.hashCode()) {
        case -95024146:
          if (field.equals("mCoinsImg")) {
            this.mCoinsImg = (JavaSpriteExt) value; 
            return value;
          }
        default:
          break;
      }
      return super.__hx_setField(field, value, handleProperties);
  }
  
  @Override
  public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) 
  {
      int hash = field.hashCode();
      // Method names yield a Closure bound to this; a hash hit with a different name falls through
      // the following cases down to the base lookup.
      switch (hash) {
        case -1929335035:
          if (field.equals("showCoins")) {
            return new Closure(this, "showCoins");
          }
        case 3237136:
            if (field.equals("init")) {
              return new Closure(this, "init");
            }
        case -95024146:
          if (field.equals("mCoinsImg")) {
            return this.mCoinsImg;
          }
        default:

      }
      return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
  }
  
  @Override
  public Object __hx_invokeField(String field, Array dynargs) {
      int hash = field.hashCode();
      switch (hash) {
        
        case 3237136:
            if (field.equals("init")) {
              // init goes through the runtime's generic slow call with the raw argument array,
              // while showCoins is called directly with its first argument converted to boolean
              // and then returns null.
              return haxe.lang.Runtime.slowCallField(this, field, dynargs);
            }
        case -1929335035:
            if (field.equals("showCoins")) {
              showCoins(haxe.lang.Runtime.toBool(dynargs.__get(0)));
              break;
            }
        default:
          return (super.__hx_invokeField(field, dynargs));
      }
      return null;
  }

  @Override
  public void __hx_getFields(Array<String> baseArr) {
      // mCoinsImg is the only data field listed here; the base class then appends its own names.
      baseArr.push("mCoinsImg");
      super.__hx_getFields(baseArr);
  }

}
