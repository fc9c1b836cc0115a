/*
 * Shows the achievements dialog: open builds one and passes it to the dialog manager, init lays
 * out backgrounds, the achievements list, texts and buttons, and open_Start fills the list and
 * counts earned entries. While open, update swings and pulses the wheel sprites, which are
 * attached once the opening tween finishes and detached when closing starts. Both buttons route to
 * _clickBtn, which closes with an "ok" result. The name-based getter, setter and invoke methods
 * expose the same fields and methods to the Haxe runtime's dynamic access.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;
import ru.dalrenix.egypt.ui.controls.addedCoinsLst.AchievementsLst;
import ru.dalrenix.egypt.ui.controls.addedCoinsLst.ItemForAchievementsLst;

public class AchievementsDlg extends DlgTween
{
    /**
     * update animates this wheel only when it is not null, which holds once init has run.
     */
    public JavaSpriteExt mWheelChar;
    public JavaSpriteExt mChar;
    public JavaSpriteExt mWheelCenter;
    /**
     * Counts update calls so the wheel moves only on even frames; after int overflow the count
     * turns negative, yet even negatives still leave a remainder of 0, so the every-other-frame
     * rhythm carries on.
     */
    public int mFrameCount;
    /**
     * Phase fed to Math.sin, grown by 0.025 on each animated frame.
     */
    public float mDelta;
    
    public DialogBtn mDialogBtn;
    public AchievementsLst mItemsLst;
    
    public CloseBtn mCloseBtn;
    public JavaTextExt mTitle;
    public JavaTextExt mMessage;
    
    @Override
    public void init()
    {
        JavaSpriteExt sprBkg;
        
        mSkin = new JavaSpriteExt();
        
        sprBkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
        sprBkg.setPosition(238, 142);
        mSkin.addChild(sprBkg);
        
        mItemsLst = new AchievementsLst(mResources, null);
        mItemsLst.setPosition(290, 142, null);
        mSkin.addChild(mItemsLst.getSkin());
        
        sprBkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
        sprBkg.setPosition(230, 30);
        mSkin.addChild(sprBkg);
        
        sprBkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
        sprBkg.setPosition(230, 484);
        mSkin.addChild(sprBkg);
        
        // The character and wheel sprites are built but not added to the skin here; open_Complete
        // attaches them and close_Go removes them, so they are shown only while the dialog is
        // fully open.
        mChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char"));
        mChar.setPosition(42, 118);
        
        mWheelChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
        mWheelChar.setAnchor(.5f, .5f);
        mWheelChar.setPosition(78, 122, 1);
        
        mWheelCenter = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
        mWheelCenter.setAnchor(.5f, .5f);
        mWheelCenter.setPosition(78, 122, 1);
        
        mWheelChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
        mWheelChar.setAnchor(.5f, .5f);
        mWheelChar.setPosition(78, 122, 1);
        
        mWheelCenter = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
        mWheelCenter.setAnchor(.5f, .5f);
        mWheelCenter.setPosition(78, 122, 1);
        
        // The title font passes only a size and an RGBA colour, with null for the three trailing
        // arguments, while the message font supplies "center", true and 475 for them.
        mTitle = new JavaTextExt("", Constants.gFont
        (
            Constants.FONT_LARGE,
            0x924C17FF,
            null,
            null,
            null
        ));
        mTitle.setAnchor(1, 1);
        mTitle.setPosition(504, 90, 1);
        mSkin.addChild(mTitle);
        
        mMessage = new JavaTextExt("", Constants.gFont
        (
            Constants.FONT_MEDIUM,
            0xA86E3FFF,
            "center",
            true,
            475
        ));
        mMessage.setAnchor(1, 1);
        mMessage.setPosition(507, 125, 1);
        mSkin.addChild(mMessage);
        
        mCloseBtn = new CloseBtn(mResources, null);
        mCloseBtn.setPosition(730, 29, null);
        mSkin.addChild(mCloseBtn.getSkin());
        
        mDialogBtn = new DialogBtn(mResources, null);
        // The label starts empty; open_Start sets the localized text.
        mDialogBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0x592E0DFF, null, null, null));
        mDialogBtn.setPosition(397, 500, null);
        mSkin.addChild(mDialogBtn.getSkin());
        
        super.init();
    }//init()
    
    @Override
    public void open_Start()
    {
        //ACHIEVEMENTS+
        ItemForAchievementsLst listItem;
        // Sum of the values returned by each item's setData, shown as the earned count.
        int value = 0;
        
        mTitle.setText(LocaleData.getLoc("achiev_dlg.ttl"));
        mDialogBtn.setText(LocaleData.getLoc("achiev_dlg.btn"));
        
        // Both buttons share one handler, so the close button and the main button give the same
        // "ok" result.
        mCloseBtn.clb_click(new Closure(this, "_clickBtn"));
        mDialogBtn.clb_click(new Closure(this, "_clickBtn"));
        
        // One item per achievement index from 0 to Constants.numAchievs - 1; with zero
        // achievements the list stays empty and the message ends in 0/0.
        for (int i = 0; i < Constants.numAchievs; i  ++)
        {
            listItem = new ItemForAchievementsLst(mResources);
            value = value + listItem.setData(i);
            mItemsLst.addItem(listItem);
        }//for
        
        // For 3 earned out of 12 this appends "3/12" directly after the localized prefix, with no
        // space added.
        mMessage.setText(LocaleData.getLoc("achiev_dlg.msg") + value + "/" + Constants.numAchievs);
        
        // The list's scroll starts at 0 with a step of 10 and is enabled only after its items are
        // in.
        mItemsLst.setValue(0);
        mItemsLst.setStep(10);
        mItemsLst.setEnabled(true);
        
        super.open_Start();
    }//open_Start()
    
    @Override
    public void update(float dt)
    {
        float newValWdg;
        
        mFrameCount++;
        
        // the wheel is animated on every second frame
        if (mFrameCount % 2 == 0 && mWheelChar != null)
        {
            // Since sin stays within -1..1, one full swing takes about 2π / 0.025 ≈ 251 animated
            // steps, or about 503 update calls; at phase 0.025 the value is about 0.025.
            newValWdg = (float)Math.sin(mDelta += .025f) * 1;//for wdgs
            // Rotation swings between -180 and 180 degrees and both scales range from 0.9 to 1.1,
            // e.g. 1.05 when the sine is 0.5.
            mWheelChar.setRotation(0 + 180 * newValWdg);
            mWheelChar.setScale((float)(newValWdg * .1 + 1));
            mWheelCenter.setScale((float)(newValWdg * .1 + 1));
        }//if
        
        super.update(dt);
    }//update()
    
    @Override
    public void open_Complete(Tween tween)
    {
        // Attaching here keeps the sprites off the skin while it tweens in; they are added after
        // every child from init, so they come last in child order.
        mSkin.addChild(mChar);
        mSkin.addChild(mWheelChar);
        mSkin.addChild(mWheelCenter);
    }//open_Complete()
    
    @Override
    public void close_Go(StringMap<Object> p)
    {
        // Removed before the base close starts, mirroring open_Complete.
        mSkin.removeChild(mChar);
        mSkin.removeChild(mWheelChar);
        mSkin.removeChild(mWheelCenter);
        
        super.close_Go(p);
    }//close_Go()
    
    @Override
    public void close_Complete(Tween p)
    {
        mDialogBtn.clb_click(null);
        
        super.close_Complete(p);
    }//close_Complete()
    
    public void _clickBtn(JavaControl btn)
    {
        // The clicked control is not inspected, so either button closes with the same "button" =
        // "ok" map.
        Audios.playSound("click");
        
        StringMap<Object> prms  = new StringMap<Object>();
        prms.set("button", "ok");
        close_Go(prms);
    }//_clickBtn
    
    /**
     * Bare constructor that skips the loader set-up and counter reset.
     */
    public AchievementsDlg(EmptyObject emptyObject)
    {
        super(EmptyObject.EMPTY);
    }//AchievementsDlg()
    
    /**
     * Passes the loader with a null owner and starts the wheel animation at frame 0, phase 0.
     */
    public AchievementsDlg(JavaAssetLoader resLdr)
    {
        super(resLdr, null);
        mFrameCount = 0;
        mDelta = 0;
    }//AchievementsDlg()
    
    /**
     * Creates a fresh dialog per call and hands it, with the parameters, answer callback and
     * animation type, to the shared Dialogs instance; nothing here keeps a reference to it.
     */
    public static void open(JavaAssetLoader resLdr, StringMap<Object> oParam, Object clbAnswer, Object animType)
    {
        AchievementsDlg dlg;
        
        dlg = new AchievementsDlg(resLdr);
        Dialogs.gInst().openDialog(dlg, oParam, clbAnswer, animType);
    }//open()
    
    @Override
    public Object __hx_invokeField(String field, Array dynargs)
    {
        // Dispatches a call by method name: _clickBtn is called directly with its first argument
        // cast to JavaControl and then reaches the null return, the other listed names go through
        // the runtime's slow reflective call, and unknown names go to the parent.
        switch (field)
        {
            case "close_Go":
            {
                return haxe.lang.Runtime.slowCallField(this, field, dynargs);
            }//case
            case "update":
            {
                return haxe.lang.Runtime.slowCallField(this, field, dynargs);
            }//case
            case "open_Complete":
            {
                return haxe.lang.Runtime.slowCallField(this, field, dynargs);
            }//case
            case "init":
            {
                return haxe.lang.Runtime.slowCallField(this, field, dynargs);
            }//case
            case "open_Start":
            {
                return haxe.lang.Runtime.slowCallField(this, field, dynargs);
            }//case
            case "_clickBtn":
            {
                _clickBtn(((JavaControl) (dynargs.__get(0))));
                break;
            }//case
            case "close_Complete":
            {
                return haxe.lang.Runtime.slowCallField(this, field, dynargs);
            }//case
            default:
            {
                return super.__hx_invokeField(field, dynargs);
            }//case
        }//switch
        
        return null;
    }//__hx_invokeField()
    
    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCHelper, boolean falseErrors)
    {
        // Method names yield a new Closure bound to this instance on each lookup; field names
        // yield the current value, with mDelta and mFrameCount boxed; other names go to the
        // parent.
        switch (field)
        {
            case "init":
            {
                return ((Closure) (new Closure(this, "init")));
            }//case
            case "mDelta":
            {
                return mDelta;
            }//case
            case "mWheelChar":
            {
                return ((Object) (mWheelChar));
            }//case
            case "mChar":
            {
                return ((Object) (mChar));
            }//case
            case "mDialogBtn":
            {
                return ((Object) (mDialogBtn));
            }//case
            case "update":
            {
                return ((Closure) (new Closure(this, "update")));
            }//case
            case "mWheelCenter":
            {
                return ((Object) (mWheelCenter));
            }//case
            case "open_Complete":
            {
                return ((Closure) (new Closure(this, "open_Complete")));
            }//case
            case "mFrameCount":
            {
                return mFrameCount;
            }//case
            case "mTitle":
            {
                return ((Object) (mTitle));
            }//case
            case "open_Start":
            {
                return ((Closure) (new Closure(this, "open_Start")));
            }//case
            case "mItemsLst":
            {
                return ((Object) (mItemsLst));
            }//case
            case "_clickBtn":
            {
                return ((Closure) (new Closure(this, "_clickBtn")));
            }//case
            case "close_Go":
            {
                return ((Closure) (new Closure(this, "close_Go")));
            }//case
            case "mCloseBtn":
            {
                return ((Object) (mCloseBtn));
            }//case
            case "mMessage":
            {
                return ((Object) (mMessage));
            }//case
            case "close_Complete":
            {
                return ((Closure) (new Closure(this, "close_Complete")));
            }//case
        }//switch
        
        return super.__hx_getField(field, throwErrors, isCHelper, falseErrors);
    }//__hx_getField()
    
    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean falseErrors)
    {
        // Numeric read path: only mDelta and mFrameCount are served here, widened to double.
        switch (field)
        {
            case "mDelta":
            {
                return (double) (mDelta);
            }//case
            case "mFrameCount":
            {
                return ((double) (mFrameCount));
            }//case
        }//switch
        
        return super.__hx_getField_f(field, throwErrors, falseErrors);
    }//__hx_getField_f()
    
    @Override
    public Object __hx_setField(String field, Object value, boolean isCHelper)
    {
        switch (field)
        {
            case "mWheelChar":
            {
                mWheelChar = ((JavaSpriteExt) (value));
                return value;
            }//case
            case "mChar":
            {
                mChar = ((JavaSpriteExt) (value));
                return value;
            }//case
            case "mDialogBtn":
            {
                mDialogBtn = ((DialogBtn) (value));
                return value;
            }//case
            case "mDelta":
            {
                mDelta = ((float) (haxe.lang.Runtime.toDouble(value)));
                return value;
            }//case
            case "mWheelCenter":
            {
                mWheelCenter = ((JavaSpriteExt) (value));
                return value;
            }//case
            case "mFrameCount":
            {
                mFrameCount = haxe.lang.Runtime.toInt(value);
                return value;
            }//case
            case "mTitle":
            {
                mTitle = ((JavaTextExt) (value));
                return value;
            }//case
            case "mItemsLst":
            {
                mItemsLst = ((AchievementsLst) (value));
                return value;
            }//case
            case "mCloseBtn":
            {
                mCloseBtn = ((CloseBtn) (value));
                return value;
            }//case
            case "mMessage":
            {
                mMessage = ((JavaTextExt) (value));
                return value;
            }//case
        }//switch
        
        return super.__hx_setField(field, value, isCHelper);
    }//__hx_setField()
    
    @Override
    public double __hx_setField_f(String field, double value, boolean falseErrors)
    {
        switch (field)
        {
            case "mDelta":
            {
                // Narrowing casts: 2.9 stores as mFrameCount 2, truncated toward zero, and mDelta
                // keeps only float precision.
                mDelta = ((float) (value));
                return value;
            }//case
            case "mFrameCount":
            {
                mFrameCount = ((int) (value));
                return value;
            }//case
        }//switch
        
        return super.__hx_setField_f(field, value, falseErrors);
    }//__hx_setField_f()
    
    @Override
    public void __hx_getFields(Array<String> baseArr)
    {
        // Adds this class's ten field names ahead of those the parent appends.
        baseArr.push("mFrameCount");
        baseArr.push("mDelta");
        baseArr.push("mWheelCenter");
        baseArr.push("mWheelChar");
        baseArr.push("mChar");
        baseArr.push("mItemsLst");
        baseArr.push("mDialogBtn");
        baseArr.push("mCloseBtn");
        baseArr.push("mMessage");
        baseArr.push("mTitle");
        super.__hx_getFields(baseArr);
    }//__hx_getFields()
}
