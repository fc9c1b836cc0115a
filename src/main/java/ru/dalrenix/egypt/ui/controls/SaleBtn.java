/*
 * A sale scroll button that shows a title, a subtitle and a countdown to Config.FINAL_SALE_TIME.
 * init gives every state one texture and sets a separate red-pixel hit area. It also adds the
 * sale-btn sprite, creates three labels through addText and builds a TimerExt bound to _timer.
 * update must be called each frame to feed the timer. Each tick recomputes the remaining seconds
 * from getNow and writes hh:mm:ss into mLabel_2, then either restarts the timer or, once time has
 * run out, hides the button. setVisible(true) only shows the button while the sale end lies in the
 * future.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;
import haxe.root.Date;

import ru.dalrenix.basis.base.util.TimerExt;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;

public class SaleBtn extends JavaButton
{
  /**
   * Bare constructor for the Haxe runtime; it skips the JavaButton setup.
   */
  public SaleBtn(EmptyObject empty)
  {
    super(EmptyObject.EMPTY);
  }
  
  public SaleBtn(JavaAssetLoader resources, Object options)
  {
    super(EmptyObject.EMPTY);
    __hx_ctor_ru_dalrenix_egypt_ui_controls_SaleBtn(this, resources, options);
  }
  
  
  public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_SaleBtn(SaleBtn btn, JavaAssetLoader resources, Object options)
  {
    JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(btn, resources, options);
  }
  
  
  public JavaSpriteExt mButton;
	
  public JavaTextExt mLabel_1;
	
  public JavaTextExt mLabel_2;
	
  /**
   * Created in init with 1.0F and a Closure on _timer; mTimer.start is called in _timer, which
   * first runs when setVisible(true) finds the sale still open.
   */
  public TimerExt mTimer;
	
  public String mTimerText;
	
  @Override
  public void init(Object options)
  {
    // The scroll region serves every state, so the button looks the same when pressed or disabled.
    JavaTextureRegionExt temp = this.mResources.getTextureRegionFromAtlas("sale-scroll");
    this.mTextures = new StringMap<>();
    ((StringMap) this.mTextures).set(JavaButton.STATE_UP, temp);
    ((StringMap) this.mTextures).set(JavaButton.STATE_OVER, temp);
    ((StringMap) this.mTextures).set(JavaButton.STATE_DOWN, temp);
    ((StringMap) this.mTextures).set(JavaButton.STATE_DIS, temp);
    // The hit area is a separate 132x114 red-pixel rectangle at (10, -36), so the clickable region
    // is set by this size rather than by the scroll image.
    this.mHitArea.setTexture(this.mResources.getTextureRegionFromAtlas("pixel-red"));
    this.mHitArea.setSize(132.0F, 114.0F);
    this.mHitArea.setPosition(10.0F, -36.0F);

    // Drawn on the skin at (46, -36) and made non-interactive.
    this.mButton = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("sale-btn"));
    this.mButton.setInteractive(false);
    this.mButton.setPosition(46.0F, -36.0F);
    this.mSkin.addChild(this.mButton);

    // Creates all three labels with empty text; this medium font is the format that mLabel and
    // mLabel_2 share.
    this.addText("", Constants.gFont(Constants.FONT_MEDIUM, 2084442111, null, null, null));
    this.mTimer = new TimerExt(1.0F, new Closure(this, "_timer"));

    super.init(options);
  }
  
  public void _timer()
  {
    // remaining time until the sale ends, shown as hh:mm:ss
    int t = this.getNow();
    // Remaining seconds until the sale end; getNow is in Unix seconds, so FINAL_SALE_TIME must be
    // too. Example: 3725 left gives fullSec 3725, fullMin 62 and fullHour 1, then sec 5, min 2 and
    // hour 1, and the label reads 01:02:05.
    double d = Config.FINAL_SALE_TIME - t;
    int fullSec = (int) Math.floor(d ), fullMin = (int) Math.floor(fullSec / 60D), fullHour = (int) Math.floor(fullMin / 60D), fullDay = (int) Math.floor(fullHour / 24D);
    // Hours are not reduced modulo 24, so 30 hours left shows as 30:00:00. A negative remainder
    // keeps its sign under Java's %, so -5 seconds gives sec -5.
    int sec = fullSec % 60, min = fullMin % 60, hour = fullHour;
    String p2 = (hour < 10 ? "0" + hour : hour + "");
    String p4 = (min < 10 ? "0" + min : min + "");
    String p6 = (sec < 10 ? "0" + sec : sec + "");
    // Any negative part means the end time has passed: the label is zeroed, the button hidden and
    // the timer not restarted. At exactly zero remaining, all parts are 0, the label shows
    // 00:00:00 and the timer is started once more.
    if (hour < 0 || min < 0 || sec < 0)
    {
        this.mLabel_2.setText("00:00:00");
        this.setVisible(false);
    }
    else
    {
        String s = p2 + ":" + p4 + ":" + p6;
        this.mLabel_2.setText(s);
        // Only this branch calls start, so the countdown keeps ticking only while time remains.
        this.mTimer.start();
    }
  }
  
  @Override
  public void addText(String str, Object format)
  {
    // All three labels are centred at x 76 and stacked at y 22, 38 and 53 on the skin; mLabel and
    // mLabel_2 use the given format and mLabel_1 a small centred font.
    this.mLabel = new JavaTextExt(str, format);
    this.mLabel.setAnchor(1, 1);
    this.mLabel.setPosition(76.0F, 22.0F, 1);
    this.mSkin.addChild(this.mLabel);

    
    this.mLabel_1 = new JavaTextExt(str, Constants.gFont(Constants.FONT_SMALL, -16776961, "center", null, null));
    this.mLabel_1.setAnchor(1, 1);
    this.mLabel_1.setPosition(76.0F, 38.0F, 1);
    this.mSkin.addChild(this.mLabel_1);

    
    this.mLabel_2 = new JavaTextExt(str, format);
    this.mLabel_2.setAnchor(1, 1);
    this.mLabel_2.setPosition(76.0F, 53.0F, 1);
    this.mSkin.addChild(this.mLabel_2);
  }
  
  @Override
  public void setVisible(boolean value)
  {
    // Showing needs both a true argument and a sale end strictly after now; otherwise the button
    // is hidden whatever the argument.
    boolean isShow = false;
    
    if (value)
    {
        int t = this.getNow();
        if (Config.FINAL_SALE_TIME > t)
        {
            isShow = true;
        }
    }
    else
    {
        isShow = false;
    }
    
    if (isShow)
    {
        // Refreshing the countdown before showing puts the current time in the label and starts
        // the timer. The remaining time is positive here, so no part is negative and _timer does
        // not hide the button again.
        this._timer();
    }
        
    super.setVisible(isShow);
  }
  
  @Override
  public void update(float dt)
  {
    // mTimer gets the frame time here; calling update before init throws NullPointerException
    // because mTimer is null until then.
    this.mTimer.update(dt);
    super.update(dt);
  }

  /**
   * Sets the title and subtitle only; mLabel_2 is written by _timer.
   */
  public void setAllTexts(String text1, String text2)
  {
    this.mLabel.setText(text1);
    this.mLabel_1.setText(text2);
  }
  
  public int getNow()
  {
    Date now = Date.now();
    // Milliseconds since the epoch, divided by 1000, floored and cast to int; for example 1500 ms
    // gives 1.
    return (int) Math.floor(now.date.getTime() / 1000D);
  }
  
  @Override
  public Object __hx_setField(String field, Object value, boolean handleProperties) {
    // Matched by name string; unknown names go to the base class.
    switch (field) {
      case "mLabel_1":
        this.mLabel_1 = (JavaTextExt) value;
        return value;

      case "mLabel_2":
        this.mLabel_2 = (JavaTextExt) value;
        return value;

      case "mTimer":
        this.mTimer = (TimerExt) value;
        return value;

      case "mButton":
        this.mButton = (JavaSpriteExt) value;
        return value;

      case "mTimerText":
        this.mTimerText = haxe.lang.Runtime.toString(value);
        return value;

      default:
        return super.__hx_setField(field, value, handleProperties);
    }
  }

  @Override
  public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
    switch (field) {
      case "mLabel_1":
        return this.mLabel_1;

      case "mLabel_2":
        return this.mLabel_2;

      case "_timer":
        return new Closure(this, "_timer");

      case "addText":
        return new Closure(this, "addText");

      case "getNow":
        return new Closure(this, "getNow");

      case "mTimer":
        return this.mTimer;

      case "setVisible":
        return new Closure(this, "setVisible");

      case "update":
        return new Closure(this, "update");

      case "setAllTexts":
        return new Closure(this, "setAllTexts");

      case "mButton":
        return this.mButton;

      case "init":
        return new Closure(this, "init");

      case "mTimerText":
        return this.mTimerText;

      default:
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }
  }

  @Override
  public Object __hx_invokeField(String field, Array dynargs) {
      int hash = field.hashCode();
      switch (hash) {
        
        // Each hash hit is confirmed with equals, and on a mismatch control falls into the next
        // case and ends at the base class. _timer and setAllTexts are called directly and return
        // null, getNow returns its int, and the rest use the runtime's slow call.
        case -1249354848:
            if (field.equals("getNow")) {
              return this.getNow();
            }
        case -854558288:
            if (field.equals("setVisible")) {
              return haxe.lang.Runtime.slowCallField(this, field, dynargs);
            }
        case 3237136:
            if (field.equals("init")) {
              return haxe.lang.Runtime.slowCallField(this, field, dynargs);
            }
        case -1148585618:
            if (field.equals("addText")) {
              return haxe.lang.Runtime.slowCallField(this, field, dynargs);
            }
        case -1464833466:
            if (field.equals("_timer")) {
              this._timer();
              break;
            }
        case -838846263:
            if (field.equals("update")) {
              return haxe.lang.Runtime.slowCallField(this, field, dynargs);
            }
        case -517967289:
            if (field.equals("setAllTexts")) {
              this.setAllTexts(haxe.lang.Runtime.toString(dynargs.__get(0)), haxe.lang.Runtime.toString(dynargs.__get(1)));
              break;
            }
        default:
          return (super.__hx_invokeField(field, dynargs));
      }
      return null;
  }

  @Override
  public void __hx_getFields(Array<String> baseArr) {
      // Data fields are listed for reflection before the base class appends its own.
      baseArr.push("mTimerText");
      baseArr.push("mTimer");
      baseArr.push("mLabel_2");
      baseArr.push("mLabel_1");
      baseArr.push("mButton");
      super.__hx_getFields(baseArr);
  }
}
