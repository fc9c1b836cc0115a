/*
 * A shared overlay that covers the game field with a shelter image, a rotating progress sprite and
 * a centred message. gInst creates the single instance lazily, and init must then attach its own
 * container to the main container and load the textures. show and hide add or remove the skin in
 * that own container, while showTop and hideTop do the same directly in the main container. Each
 * show must therefore be paired with its matching hide. update turns the progress sprite only
 * while mIsShow is true.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.HxObject;
import haxe.root.Array;

import ru.dalrenix.basis.java.renderers.JavaContainerExt;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;

public class Shelter extends HxObject
{
  /**
   * Bare constructor for the Haxe runtime; it builds none of the sprites, so every field stays
   * null or zero.
   */
  public Shelter(EmptyObject empty)
  {
  }
  
  public Shelter()
  {
    __hx_ctor_ru_dalrenix_egypt_ui_controls_Shelter(this);
  }
  
  
  public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_Shelter(Shelter shelter)
  {
    // All display objects are built here without textures; init supplies textures, size and
    // position later.
    shelter.mContainer = new JavaContainerExt();
    shelter.mSkin = new JavaSpriteExt();
    shelter.mIsShow = false;
    shelter.mFrameCount = 0;
    shelter.mShelter = new JavaSpriteExt();
    shelter.mShelter.setInteractive(true);
    shelter.mSkin.addChild(shelter.mShelter);
    shelter.mWaiter = new JavaSpriteExt();
    shelter.mSkin.addChild(shelter.mWaiter);
    // Anchored at its centre and placed at mid-width, 90 units below mid-height, so it sits under
    // the progress sprite that init centres on the field.
    shelter.mMessage = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, -1, "center", true, 310));

    shelter.mMessage.setAnchor(1, 1);
    shelter.mMessage.setPosition(
      (float) (Constants.GAME_FIELD_WIDTH * 0.5), 
      (float) (Constants.GAME_FIELD_HEIGHT * 0.5 + 90.0), 
      1
    );

    shelter.mSkin.addChild(shelter.mMessage);
  }
  
  
  public JavaContainerExt mContainer;
  
  /**
   * Set by init; showTop and hideTop use it, so calling them before init throws
   * NullPointerException.
   */
  public JavaContainerExt mMainContainer;
  
  public JavaSpriteExt mSkin;
  
  public JavaSpriteExt mShelter;
  
  public JavaSpriteExt mWaiter;
  
  public JavaTextExt mMessage;
  
  /**
   * True from show or showTop until hide or hideTop; update does nothing while it is false.
   */
  public boolean mIsShow;
  
  /**
   * Counts update calls while shown; hide and show do not reset it, so the rotation phase carries
   * over between shows.
   */
  public int mFrameCount;
  
  public void init(JavaAssetLoader resources, JavaContainerExt mainContainer)
  {
    this.mMainContainer = mainContainer;
    // mContainer is attached once here; show and hide then only move mSkin in and out of it.
    this.mMainContainer.addChild(this.mContainer);
    this.mShelter.setTexture(resources.getTextureRegionFromAtlas("dialogs/shelter"));
    // The shelter image is stretched over the full game field.
    this.mShelter.setSize(Constants.GAME_FIELD_WIDTH, Constants.GAME_FIELD_HEIGHT);
    this.mWaiter.setTexture(resources.getTextureRegionFromAtlas("dialogs/progress"));
    this.mWaiter.setAnchor(0.5F, 0.5F);
    this.mWaiter.setPosition((float) (Constants.GAME_FIELD_WIDTH * 0.5), (float) (Constants.GAME_FIELD_HEIGHT * 0.5), 1);
  }
  
  public void update(float dt)
  {
    // Rotation grows by 1 on every even frame count, so after 10 shown frames it has grown by 5.
    if(!this.mIsShow) return;
    
    ++this.mFrameCount;
    // rotate the progress indicator every second frame
    if(this.mFrameCount % 2 == 0)
    {
      this.mWaiter.setRotation((float)(this.mWaiter.getRotation() + 1));
    }
  }
  
  public void hide()
  {
    this.mIsShow = false;
    // Removes the skin only from mContainer; an overlay shown with showTop stays in the main
    // container.
    this.mContainer.removeChild(this.mSkin);
  }
  
  public void show(String msg)
  {
    this.mMessage.setText(msg);
    this.mIsShow = true;
    // Unlike showTop, this places the overlay inside mContainer, which has been a child of the
    // main container since init.
    this.mContainer.addChild(this.mSkin);
  }
  
  public void hideTop()
  {
    this.mIsShow = false;
    this.mMainContainer.removeChild(this.mSkin);
  }
  
  /**
   * Adds the skin straight to the main container rather than to mContainer; pair it with hideTop.
   */
  public void showTop(String msg)
  {
    this.mMessage.setText(msg);
    this.mIsShow = true;
    this.mMainContainer.addChild(this.mSkin);
  }
  
  public static Shelter mInst;
  
  /**
   * The first call constructs the instance with all its sprites and later calls return the same
   * object; init is still a separate step.
   */
  public static Shelter gInst()
  {
    if(Shelter.mInst == null)
    {
      Shelter.mInst = new Shelter();
    }
    return Shelter.mInst;
  }
  
  @Override
  public double __hx_setField_f(String field, double value, boolean handleProperties) {
      switch (field) {
        
        case "mFrameCount":
          // Numeric fast path; the double is cast to int, so 2.7 becomes 2.
          this.mFrameCount =  ((int) (value));
          return value;
        default:
          return super.__hx_setField_f(field, value, handleProperties);
      }
  }

  
  @Override
  public Object __hx_setField(String field, Object value, boolean handleProperties) {
      switch (field) {
        
        case "mMessage":
          this.mMessage = ((JavaTextExt) (value) );
          return value;
        case "mSkin":
          this.mSkin = ((JavaSpriteExt) (value) );
          return value;
        case "mShelter":
          this.mShelter = ((JavaSpriteExt) (value) );
          return value;
        case "mWaiter":
          this.mWaiter = ((JavaSpriteExt) (value) );
          return value;
        case "mMainContainer":
          this.mMainContainer = ((JavaContainerExt) (value) );
          return value;
        case "mContainer":
          this.mContainer = ((JavaContainerExt) (value) );
          return value;
        case "mIsShow":
          // Dynamic values go through the runtime's bool and int conversions.
          this.mIsShow =  haxe.lang.Runtime.toBool(value);
          return value;
        case "mFrameCount":
          this.mFrameCount =  haxe.lang.Runtime.toInt(value);
          return value;
        default:
          return super.__hx_setField(field, value, handleProperties);
      }
  }

  
  @Override
  public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
      switch (field) {
        
        case "mMessage":
          return this.mMessage;
        case "mSkin":
          return this.mSkin;
        case "mShelter":
          return this.mShelter;
        case "mWaiter":
          return this.mWaiter;
        case "mMainContainer":
          return this.mMainContainer;
        case "mContainer":
          return this.mContainer;
        case "init":
          return new Closure(this, "init");
        case "update":
          return new Closure(this, "update");
        case "hide":
          return new Closure(this, "hide");
        case "show":
          return new Closure(this, "show");
        case "hideTop":
          return new Closure(this, "hideTop");
        case "showTop":
          return new Closure(this, "showTop");
        case "mIsShow":
          return this.mIsShow;
        case "mFrameCount":
          return this.mFrameCount;
        default:
          return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
      }
  }

  
  @Override
  public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
      switch (field) {
        
        case "mFrameCount":
          return this.mFrameCount;
        default:
          return super.__hx_getField_f(field, throwErrors, handleProperties);
      }
  }

  
  @Override
  public Object __hx_invokeField(String field, Array dynargs) {
      // Each method is called directly with its arguments taken from dynargs by position and
      // converted, and null is returned; other names go to the base class.
      switch (field) {
        case "hide":
          this.hide();
          break;
        case "hideTop":
          this.hideTop();
          break;
        case "init":
          this.init(
          	(JavaAssetLoader) dynargs.__get(0), 
          	(JavaContainerExt) dynargs.__get(1)
          );
          break;
        case "show":
          this.show(haxe.lang.Runtime.toString(dynargs.__get(0)));
          break;
        case "showTop":
          this.showTop(haxe.lang.Runtime.toString(dynargs.__get(0)));
          break;
        case "update":
          this.update((float) haxe.lang.Runtime.toDouble(dynargs.__get(0)));
          break;
        default:
          return (super.__hx_invokeField(field, dynargs));
      }
      return null;
  }

  @Override
  public void __hx_getFields(Array<String> baseArr) {
      // Lists all eight data fields for reflection before the base class adds its own.
      baseArr.push("mFrameCount");
      baseArr.push("mIsShow");
      baseArr.push("mMessage");
      baseArr.push("mWaiter");
      baseArr.push("mShelter");
      baseArr.push("mSkin");
      baseArr.push("mContainer");
      baseArr.push("mMainContainer");
      super.__hx_getFields(baseArr);
  }

}
