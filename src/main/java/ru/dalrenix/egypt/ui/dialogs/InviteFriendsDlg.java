/*
 * Shows a dialog that invites the player to invite friends. init builds the skin once: a
 * three-part background, title and message texts, close and action buttons, and three photo slots,
 * each with a frame on top. open_Start fills in localized text and puts up to three random ids
 * from the social exclude list into the slots, then registers the button handlers. update animates
 * the character's wheel. open_Complete and close_Go add and remove the character sprites around
 * the open and close tweens. Each button closes the dialog with a "button" context entry. The
 * reflection overrides expose fields and handlers to the haxe runtime by name.
 */
package ru.dalrenix.egypt.ui.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.base.net.socialPackage.TheUserInfo;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;
import ru.dalrenix.egypt.util.PrefsExt;

public class InviteFriendsDlg extends DlgTween
{
    /**
     * Builds a fresh dialog on the given resources and hands it, with the context and both
     * callback refs, to the shared Dialogs instance, which opens it.
     */
    public static void open (JavaAssetLoader theResources, StringMap<Object> theContext, Object theCompleteRef, Object theCloseRef)
    {
        Dialogs.gInst().openDialog(new InviteFriendsDlg(theResources), theContext, theCompleteRef, theCloseRef);
        return;
    }


    public JavaTextExt mTitle;
    public JavaTextExt mMessage;
    public DialogBtn mDialogBtn;
    public CloseBtn mCloseBtn;
    /**
     * Holds exactly three photo sprites, pushed in slot order 0, 1, 2 by init; open_Start reads
     * them by index, so init must run first.
     */
    public Array<JavaSpriteExt> mListPhotos;
    /**
     * Set to a new empty array on every open_Start.
     */
    public Array<String> mListUrls;
    public JavaSpriteExt mChar;
    public JavaSpriteExt mWheelChar;
    public JavaSpriteExt mWheelCenter;
    /**
     * Counts update calls, so the wheel animation advances only on even counts.
     */
    public int mFrameCount;
    /**
     * Phase in radians passed to Math.sin; it grows by 0.025 on every second update and is never
     * reset between openings.
     */
    public float mDelta;

    /**
     * Passes the empty marker straight to the superclass and leaves every field at its Java
     * default.
     */
    public InviteFriendsDlg (EmptyObject theEmpty)
    {
        super(EmptyObject.EMPTY);
    }

    public InviteFriendsDlg (JavaAssetLoader theResources)
    {
        // The counters start at zero, so the wheel starts unrotated at scale 1.
        super(theResources, null);
        mFrameCount = 0;
        mDelta = 0;
        return;
    }

//--- METHODS

    @Override
    public void init ()
    {
        JavaSpriteExt bkg;

        // Backgrounds, texts, buttons and photo frames are children of this skin from here on; the
        // character sprites are added only when the open tween completes.
        mSkin = new JavaSpriteExt();

        // --- BKG

        bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
        bkg.setPosition(230, 30);
        mSkin.addChild(bkg);

        bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
        bkg.setPosition(238, 142);
        mSkin.addChild(bkg);

        bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
        bkg.setPosition(230, 484);
        mSkin.addChild(bkg);

        // --- CHAR

        mChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char"));
        mChar.setPosition(42, 118);

        mWheelChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
        // With a centre anchor the sprite turns and scales about its own middle. It shares the
        // point 78,122 with the centre piece, so the two stay concentric while they pulse.
        mWheelChar.setAnchor(0.5F, 0.5F);
        mWheelChar.setPosition(78, 122, Integer.valueOf(1));

        mWheelCenter = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
        mWheelCenter.setAnchor(0.5F, 0.5F);
        mWheelCenter.setPosition(78, 122, Integer.valueOf(1));

        // --- TITLE

        mTitle = new JavaTextExt("", Constants.gFont(Integer.valueOf(Constants.FONT_LARGE), Integer.valueOf(0x924C17FF), null, null, null));
        mTitle.setAnchor(1, 1);
        mTitle.setPosition(504, 110, Integer.valueOf(1));
        mSkin.addChild(mTitle);

        // --- MESSAGE

        mMessage = new JavaTextExt("", Constants.gFont(Integer.valueOf(Constants.FONT_MEDIUM), Integer.valueOf(0xA86E3FFF), "center", Boolean.valueOf(true), Integer.valueOf(475)));
        mMessage.setAnchor(1, 1);
        mMessage.setPosition(507, 450, Integer.valueOf(1));
        mSkin.addChild(mMessage);

        // --- BTNS

        mCloseBtn = new CloseBtn(mResources, null);
        mCloseBtn.setPosition(730, 29, null);
        mSkin.addChild(mCloseBtn.getSkin());

        mDialogBtn = new DialogBtn(mResources, null);
        mDialogBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0x592E0DFF, null, null, null));
        // The x of 463 - 66 evaluates to 397.
        mDialogBtn.setPosition(463 - 66, 500, null);
        mSkin.addChild(mDialogBtn.getSkin());

        // --- PHOTOS

        mListPhotos = new Array<JavaSpriteExt>();

        JavaSpriteExt ph;

        // 0
        ph = new JavaSpriteExt();
        // Each photo is 70 by 70, and its frame is placed 11 pixels up and left of it (466 - 455 =
        // 11, 306 - 295 = 11). Because the frame is added after the photo, it sits above the photo
        // in child order.
        ph.setPosition(466, 306);
        ph.setSize(70, 70);
        mSkin.addChild(ph);
        mListPhotos.push(ph);

        // frame
        bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/invite-friends"));
        bkg.setPosition(455, 295);
        mSkin.addChild(bkg);

        // 1
        ph = new JavaSpriteExt();
        ph.setPosition(611, 226);
        ph.setSize(70, 70);
        mSkin.addChild(ph);
        mListPhotos.push(ph);

        // frame
        bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/invite-friends"));
        bkg.setPosition(600, 215);
        mSkin.addChild(bkg);

        // 2
        ph = new JavaSpriteExt();
        ph.setPosition(331, 191);
        ph.setSize(70, 70);
        mSkin.addChild(ph);
        mListPhotos.push(ph);

        // frame
        bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/invite-friends"));
        bkg.setPosition(320, 180);
        mSkin.addChild(bkg);

        // Runs after mSkin and all its children exist, so the superclass sees the finished skin.
        super.init();
    }

    @Override
    public void open_Start ()
    {
        mTitle.setText(LocaleData.getLoc("invite_friends_dlg.ttl"));
        mMessage.setText(LocaleData.getLoc("invite_friends_dlg.msg"));

        // Picks stop at the shorter of three and the list length. With five ids, max is 3. With
        // one id, max is 1, and slots 1 and 2 show rating-img-1 and rating-img-2.
        Array exlist = JavaSocialObject.get_data().getExcludeList();
        int max = exlist.length > 3 ? 3 : exlist.length;
        String rfid;
        JavaSpriteExt ph;
        TheUserInfo tui;

        mListUrls = new Array<String>();

        for (int i = 0; i < 3; i++)
        {
            ph = mListPhotos.__get(i);

            if (i < max){
                // The index is drawn from the list's current length, and the chosen entry is then
                // removed. The list therefore shrinks by one per pick, and later picks choose
                // among the remaining entries only.
                rfid = (String) exlist.__get(MathExt.random(0, exlist.length - 1));
                exlist.remove(rfid);

                // --- TUI
                tui = JavaSocialObject.get_data().getUserInfo(rfid);

                // A photo is downloaded only when the user info exists and has a non-empty
                // small-photo URL; otherwise the incognito placeholder is used. The download is
                // cached under the user's uid with "-s" appended, and "pixel" is passed as the
                // third argument.
                if (tui != null && tui.photo_small != null && !haxe.lang.Runtime.valEq(tui.photo_small, "")){
                    // --- DOWNLOAD IMAGE
                    ph.setTexture(JavaTextureRegionExt.downloadImage(tui.photo_small, mResources, "pixel", tui.uid + "-s"));
                    ph.setSize(70, 70);
                }
                else{
                    ph.setTexture(mResources.getTextureRegionFromAtlas("dialogs/incog"));
                    ph.setSize(70, 70);
                }
            }
            else{
                // Slots past max keep the size set in init and show the rating image numbered by
                // the slot index.
                ph.setTexture(mResources.getTextureRegionFromAtlas("rating-img-" + i));
            }
        }

        // Handlers are registered on every opening because close_Complete clears them. The
        // closures name each handler by string, and __hx_invokeField maps the string to the
        // method.
        mCloseBtn.clb_click(new Closure(this, "_clickBtn"));

        mDialogBtn.setText(LocaleData.getLoc("invite_friends_dlg.btn"));
        mDialogBtn.clb_click(new Closure(this, "_clickDialogBtn"));

        super.open_Start();
        return;
    }

    @Override
    public void update (float theDelta)
    {
        mFrameCount++;

        // Only every second call moves the wheel. After mFrameCount overflows to negative values,
        // % 2 yields 0 or -1, so the even check still alternates.
        if (mFrameCount % 2 == 0){
            // Skips the animation until init has created the sprites. mWheelCenter is created in
            // the same init, so it is set whenever mWheelChar is.
            if (mWheelChar != null){
                mDelta += 0.025F;

                float sin = (float) Math.sin(mDelta);
                // Scale swings between 0.9 and 1.1, and rotation between -180 and 180. After 63
                // steps, mDelta is 1.575 and sin is about 1.0, giving a rotation of about 180 and
                // a scale of 1.1; this is reached after 126 update calls.
                float scale = (float) (1 + 0.1 * sin);

                mWheelChar.setRotation(180 * sin);
                mWheelChar.setScale(scale);
                mWheelCenter.setScale(scale);
            }
        }

        super.update(theDelta);
    }

    @Override
    public void open_Complete (Tween tween)
    {
        // The character and wheel join the skin only after the open tween finishes, so they are
        // added after every other child.
        mSkin.addChild(mChar);
        mSkin.addChild(mWheelChar);
        mSkin.addChild(mWheelCenter);
    }

    @Override
    public void close_Go (StringMap<Object> theContext)
    {
        // Detaching these sprites first means the close tween runs without them; open_Complete
        // re-adds them on the next opening.
        mSkin.removeChild(mChar);
        mSkin.removeChild(mWheelChar);
        mSkin.removeChild(mWheelCenter);

        super.close_Go(theContext);
    }

    @Override
    public void close_Complete (Tween tween)
    {
        // Clearing both callbacks after the close tween stops further clicks from calling close_Go
        // on a dialog that is already closed.
        mCloseBtn.clb_click(null);
        mDialogBtn.clb_click(null);

        super.close_Complete(tween);
    }

//--- HANDLERS

    public void _upPhoto (InputEvent event)
    {

    }

    public void _clickBtn (JavaControl theBtn)
    {
        // Passed to close_Go with "button" set to "close", so whoever handles the close can tell
        // how the dialog was dismissed.
        StringMap<Object> context = new StringMap<Object>();

        Audios.playSound("click");

        context.set("button", "close");
        close_Go(context);
    }

    public void _clickDialogBtn (JavaControl theBtn)
    {
        StringMap<Object> context = new StringMap<Object>();

        Audios.playSound("click");

        // The social invite call is made only when prefs report synchronized. In either case the
        // dialog closes with "button" set to "ok".
        if (PrefsExt.gInst().isSynchronized())
        {
            JavaSocialObject.get_operations().inviteFriends(null);
        }

        context.set("button", "ok");
        close_Go(context);
    }

//--- REFLECTION

    @Override
    public double __hx_setField_f (String theField, double theValue, boolean theHandleProperties)
    {
        // Numeric-only setter: it stores the double narrowed to this class's int or float field
        // and returns the value as given. Any other name goes to the superclass.
        switch (theField)
        {
            case "mFrameCount":
                mFrameCount = (int) theValue;
                return theValue;
            case "mDelta":
                mDelta = (float) theValue;
                return theValue;
            default:
                break;
        }
        return super.__hx_setField_f(theField, theValue, theHandleProperties);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object __hx_setField (String theField, Object theValue, boolean theHandleProperties)
    {
        // Generic setter that casts the value to each field's declared type; numbers are converted
        // through the runtime helpers. Names this class doesn't handle fall through to the
        // superclass.
        switch (theField)
        {
            case "mDelta":
                mDelta = (float) haxe.lang.Runtime.toDouble(theValue);
                return theValue;
            case "mTitle":
                mTitle = (JavaTextExt) theValue;
                return theValue;
            case "mFrameCount":
                mFrameCount = haxe.lang.Runtime.toInt(theValue);
                return theValue;
            case "mDialogBtn":
                mDialogBtn = (DialogBtn) theValue;
                return theValue;
            case "mMessage":
                mMessage = (JavaTextExt) theValue;
                return theValue;
            case "mListPhotos":
                mListPhotos = (Array<JavaSpriteExt>) theValue;
                return theValue;
            case "mChar":
                mChar = (JavaSpriteExt) theValue;
                return theValue;
            case "mWheelChar":
                mWheelChar = (JavaSpriteExt) theValue;
                return theValue;
            case "mWheelCenter":
                mWheelCenter = (JavaSpriteExt) theValue;
                return theValue;
            case "mCloseBtn":
                mCloseBtn = (CloseBtn) theValue;
                return theValue;
            case "mListUrls":
                mListUrls = (Array<String>) theValue;
                return theValue;
            default:
                break;
        }
        return super.__hx_setField(theField, theValue, theHandleProperties);
    }

    @Override
    public Object __hx_getField (String theField, boolean theThrowErrors, boolean theIsCheck, boolean theHandleProperties)
    {
        // Fields are returned directly. Method names return a new Closure bound to this instance,
        // so each lookup builds a separate closure object.
        switch (theField)
        {
            case "mDelta":
                return mDelta;
            case "mTitle":
                return mTitle;
            case "mFrameCount":
                return mFrameCount;
            case "mDialogBtn":
                return mDialogBtn;
            case "update":
                return new Closure(this, "update");
            case "mMessage":
                return mMessage;
            case "mListPhotos":
                return mListPhotos;
            case "_clickDialogBtn":
                return new Closure(this, "_clickDialogBtn");
            case "init":
                return new Closure(this, "init");
            case "mChar":
                return mChar;
            case "open_Start":
                return new Closure(this, "open_Start");
            case "mWheelChar":
                return mWheelChar;
            case "_clickBtn":
                return new Closure(this, "_clickBtn");
            case "close_Go":
                return new Closure(this, "close_Go");
            case "mWheelCenter":
                return mWheelCenter;
            case "open_Complete":
                return new Closure(this, "open_Complete");
            case "mCloseBtn":
                return mCloseBtn;
            case "mListUrls":
                return mListUrls;
            case "close_Complete":
                return new Closure(this, "close_Complete");
            case "_upPhoto":
                return new Closure(this, "_upPhoto");
            default:
                break;
        }
        return super.__hx_getField(theField, theThrowErrors, theIsCheck, theHandleProperties);
    }

    @Override
    public double __hx_getField_f (String theField, boolean theThrowErrors, boolean theHandleProperties)
    {
        // Only mFrameCount and mDelta are numeric here; both are returned widened to double.
        switch (theField)
        {
            case "mFrameCount":
                return mFrameCount;
            case "mDelta":
                return mDelta;
            default:
                break;
        }
        return super.__hx_getField_f(theField, theThrowErrors, theHandleProperties);
    }

    @Override
    public Object __hx_invokeField (String theField, Array theArgs)
    {
        switch (theField)
        {
            // overridden methods are dispatched through the slow path
            case "close_Complete":
            case "close_Go":
            case "open_Complete":
            case "update":
            case "open_Start":
            case "init":
                return haxe.lang.Runtime.slowCallField(this, theField, theArgs);
            // The click handlers take their single argument from index 0, cast to the declared
            // parameter type, and return null because they are void.
            case "_clickDialogBtn":
                _clickDialogBtn((JavaControl) theArgs.__get(0));
                return null;
            case "_clickBtn":
                _clickBtn((JavaControl) theArgs.__get(0));
                return null;
            case "_upPhoto":
                _upPhoto((InputEvent) theArgs.__get(0));
                return null;
            default:
                break;
        }
        return super.__hx_invokeField(theField, theArgs);
    }

    @Override
    public void __hx_getFields (Array<String> theFields)
    {
        // Appends this class's field names first, then lets the superclass append its own to the
        // same array.
        theFields.push("mFrameCount");
        theFields.push("mDelta");
        theFields.push("mWheelCenter");
        theFields.push("mWheelChar");
        theFields.push("mChar");
        theFields.push("mListUrls");
        theFields.push("mListPhotos");
        theFields.push("mDialogBtn");
        theFields.push("mCloseBtn");
        theFields.push("mMessage");
        theFields.push("mTitle");
        super.__hx_getFields(theFields);
    }
}
