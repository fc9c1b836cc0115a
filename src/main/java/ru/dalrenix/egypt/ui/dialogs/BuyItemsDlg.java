/*
 * A purchase dialog that offers one item for coins. open_Start fills the title, description, cost,
 * icon and button label from the incoming StringMap, and _clickBtn either asks the server to buy
 * the item or opens a coin-purchase dialog when the stored balance is too low. The server reply
 * goes to clb_buyItems, which writes the new coin balance and item amount into the DB and closes
 * the dialog with outgoing data. The character and wheel sprites are added only after the opening
 * tween finishes and are removed before closing; update animates the wheel meanwhile. The
 * name-keyed __hx_ methods let the dynamic runtime read, write and call the fields and methods
 * declared here.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.net.ServerExt;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;
import ru.dalrenix.egypt.ui.controls.Shelter;

public class BuyItemsDlg extends DlgTween
{
    public JavaTextExt   mTitle;
    public JavaTextExt   mMessage;
    /**
     * Item key taken from the incoming "item_type" value; it is used for the icon atlas path, the
     * server request, the DB attribute name and the check on the server reply.
     */
    public String        mBuyItemsType;
    public JavaTextExt   mCost;
    public DialogBtn     mDialogBtn;
    public CloseBtn      mCloseBtn;
    public JavaSpriteExt mIcon;
    public JavaSpriteExt mChar;

    public JavaSpriteExt mWheelChar;
    public JavaSpriteExt mWheelCenter;
    /**
     * Counts update calls; the wheel animation advances only on even counts, so it runs at half
     * the update rate.
     */
    public int mFrameCount;
    /**
     * Phase in radians for the wheel's sine animation; it grows by 0.025 on each animated frame
     * and is never reset in this class.
     */
    public float mDelta;

    /**
     * Constructor for the empty-object path; it does no asset setup, so mFrameCount and mDelta
     * keep the Java default of zero.
     */
    public BuyItemsDlg(EmptyObject t_empty)
    {
        super(EmptyObject.EMPTY);
    }

    public BuyItemsDlg(JavaAssetLoader loader)
    {
        super(loader, null);
        mFrameCount = 0;
        mDelta = 0;
    }

    /**
     * Builds a fresh dialog on every call and passes it to the shared dialog manager with the data
     * map, callback and modality.
     */
    public static void open(JavaAssetLoader loader, StringMap<Object> t_incomingData, Object t_clb, Object t_modality)
    {
        Dialogs.gInst().openDialog(new BuyItemsDlg(loader), t_incomingData, t_clb, t_modality);
    }

    @Override
    public void init()
    {
        // Running vertical offset for the background pieces: the top sits at 30, the middle at 142
        // (30 + 112) and the bottom at 484 (142 + 342).
        float i_v = 30;
        JavaSpriteExt i_line;

        mSkin = new JavaSpriteExt();
        i_line = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg")); i_line.setPosition(230, i_v); mSkin.addChild(i_line);
        i_line = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg")); i_line.setPosition(238, i_v += 112); mSkin.addChild(i_line);

        i_line = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg")); i_line.setPosition(230, i_v += 342); mSkin.addChild(i_line);

        // mChar and both wheel sprites are not added to mSkin here; open_Complete attaches them.
        mChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char")); mChar.setPosition(42, 118);

        // Both wheel sprites get a centre anchor at the same point (78, 122), so the rotation and
        // scaling in update pivot on a shared centre.
        mWheelChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel")); mWheelChar.setAnchor(0.5F, 0.5F); mWheelChar.setPosition(78, 122, 1);
        mWheelCenter = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center")); mWheelCenter.setAnchor(0.5F, 0.5F); mWheelCenter.setPosition(78, 122, 1);


        mTitle   = new JavaTextExt("", Constants.gFont(Constants.FONT_LARGE,  0x924C17FF, null, null, null));        mTitle.setAnchor(1, 1);      mTitle.setPosition(504, 110, 1);                             mSkin.addChild(mTitle);
        mMessage = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0xA86E3FFF, "center", true, 475));    mMessage.setAnchor(1, 1);    mMessage.setPosition(507, 220, 1);                           mSkin.addChild(mMessage);

        mCloseBtn = new CloseBtn(mResources, null); mCloseBtn.setPosition(730, 29, null); mSkin.addChild(mCloseBtn.getSkin());

        mDialogBtn = new DialogBtn(mResources, null);
        mDialogBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0x592E0DFF, null, null, null));
        mDialogBtn.setPosition(397, 500, null);
        mSkin.addChild(mDialogBtn.getSkin());

        // The icon starts without a texture, because the texture depends on item_type, which is
        // only known in open_Start.
        mIcon = new JavaSpriteExt();                                                                                  mSkin.addChild(mIcon);
        mCost = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, 0xA86E3FFF, "center", true, 475));       mCost.setAnchor(1, 1);     mCost.setPosition(507, 450, 1);                              mSkin.addChild(mCost);
        super.init();
    }

    @Override
    public void open_Start()
    {
        // mIncomingData must be a StringMap holding these keys as text; any value that is not a
        // CharSequence makes the cast throw.
        mTitle.setText(       (CharSequence) ((StringMap) mIncomingData).get("title") );
        mMessage.setText(     (CharSequence) ((StringMap) mIncomingData).get("description") );
        mCost.setText(        (CharSequence) ((StringMap) mIncomingData).get("cost") );

        // The item type sets the atlas path, e.g. "gems" loads "dialogs/gems" as the icon.
        mBuyItemsType = haxe.lang.Runtime.toString(((StringMap) mIncomingData).get("item_type"));

        mIcon.setTexture(mResources.getTextureRegionFromAtlas("dialogs/" + mBuyItemsType));
        mIcon.setAnchor(0.5F, 0.5F);
        mIcon.setPosition(507, 350, 1);

        // Click handlers are bound by method name and are unbound again in close_Complete.
        mCloseBtn.clb_click(new Closure(this, "_clickCloseBtn"));
        mDialogBtn.setText(haxe.lang.Runtime.toString(((StringMap) mIncomingData).get("btn_label")));
        mDialogBtn.clb_click(new Closure(this, "_clickBtn"));

        super.open_Start();
    }

    @Override
    public void update(float t_elapsed)
    {
        mFrameCount++;

        // The null check skips the animation if update runs before init has created the wheel
        // sprites.
        if (mFrameCount % 2 == 0 && mWheelChar != null)
        {
            mDelta += 0.025F;
            // Rotation swings between -180 and 180 and scale between 0.9 and 1.1; e.g. after about
            // 63 animated frames mDelta is near pi/2, so the sine is near 1, giving rotation 180
            // and scale 1.1.
            float i_sin = (float) Math.sin(mDelta);
            mWheelChar.setRotation(180 * i_sin);
            mWheelChar.setScale((float) (i_sin * 0.1 + 1));
            mWheelCenter.setScale((float) (i_sin * 0.1 + 1));
        }

        super.update(t_elapsed);
    }

    @Override
    public void open_Complete(Tween t_obj)
    {
        // The base open_Complete is not called here; the sprites appear only once opening has
        // finished.
        mSkin.addChild(mChar);
        mSkin.addChild(mWheelChar);
        mSkin.addChild(mWheelCenter);
    }

    @Override
    public void close_Go(StringMap<Object> t_outgoingData)
    {
        // These sprites are removed before the base close starts, which mirrors how open_Complete
        // adds them.
        mSkin.removeChild(mChar);
        mSkin.removeChild(mWheelChar);
        mSkin.removeChild(mWheelCenter);
        super.close_Go(t_outgoingData);
    }

    @Override
    public void close_Complete(Tween t_obj)
    {
        // Clearing the callbacks stops the buttons from calling back into a dialog that has
        // finished closing.
        mCloseBtn.clb_click(null);
        mDialogBtn.clb_click(null);

        super.close_Complete(t_obj);
    }

    public void _clickCloseBtn(JavaControl t_target)
    {
        Audios.playSound("click");
        // Null outgoing data tells the caller that no purchase happened.
        close_Go(null);
    }

    public void _clickBtn(JavaControl t_target)
    {
        Audios.playSound("click");

        int i_coins = haxe.lang.Runtime.toInt(DB.gInst().getAttribute("userInfo", "coins"));

        // An equal balance is enough, e.g. 100 coins against an item_cost of 100 goes to the
        // server, while 99 opens the coin dialog instead.
        if (haxe.lang.Runtime.compare(i_coins, ((StringMap) mIncomingData).get("item_cost")) >= 0)
        {
            // The shelter stays up until clb_buyItems hides it when the server replies.
            Shelter.gInst().show(LocaleData.getLoc("shelter.msg"));
            // Requests a quantity of 1 of mBuyItemsType, passing the locally stored coin count,
            // with clb_buyItems as the reply handler.
            ServerExt.gInst().buyItems(0, mBuyItemsType, 1, i_coins, new Closure(this, "clb_buyItems"));
        }
        else
        {
            // The coin dialog opens as a popup while this dialog stays open.
            BuyCoinsDlg.open(mResources, null, null, Dialogs.MODE_POPUP);
        }
    }

    public void clb_buyItems(Object t_data)
    {
        // The shelter is hidden first, so every reply path clears it.
        Shelter.gInst().hide();

        // A negative or missing-as-negative "coins" value in the reply counts as a failure, and
        // the dialog closes with null data.
        if (haxe.lang.Runtime.compare(haxe.lang.Runtime.getField(t_data, "coins", true), 0) >= 0)
        {
            // If the reply names a different item, nothing is written to the DB.
            if (!haxe.lang.Runtime.eq(haxe.lang.Runtime.getField(t_data, "item", true), mBuyItemsType)) //Жулики
            {
                close_Go(null);
                return;
            }
            // The outgoing data tells the caller that a buy succeeded and which item was bought.
            StringMap<Object> i_data = new StringMap<>();
            i_data.set("button", "buy");
            i_data.set("item", mBuyItemsType);
            // The balance and item amount are both taken from the server reply rather than
            // computed here.
            DB.gInst().setAttribute("userInfo", "coins", haxe.lang.Runtime.getField(t_data, "coins", true));
            DB.gInst().setAttribute("userInfo", mBuyItemsType, haxe.lang.Runtime.getField(t_data, "amount", true));
            close_Go(i_data);
        }
        else
            close_Go(null);
    }

    /**
     * Numeric setter by field name; only mFrameCount and mDelta are handled here, and every other
     * name falls through to the base class.
     */
    @Override
    public double __hx_setField_f(String t_field, double t_value, boolean t_handleProperties)
    {
        switch (t_field)
        {
            case "mFrameCount":
                mFrameCount = (int) t_value;
                return t_value;
            case "mDelta":
                mDelta = (float) t_value;
                return t_value;
            default:
                return super.__hx_setField_f(t_field, t_value, t_handleProperties);
        }
    }

    /**
     * Generic setter by field name; numeric and string fields are converted with the runtime
     * helpers, while object fields are cast directly.
     */
    @Override
    public Object __hx_setField(String t_field, Object t_value, boolean t_handleProperties)
    {
        switch (t_field)
        {
            case "mDelta":
                mDelta = (float) haxe.lang.Runtime.toDouble(t_value);
                return t_value;
            case "mTitle":
                mTitle = (JavaTextExt) t_value;
                return t_value;
            case "mFrameCount":
                mFrameCount = haxe.lang.Runtime.toInt(t_value);
                return t_value;
            case "mDialogBtn":
                mDialogBtn = (DialogBtn) t_value;
                return t_value;
            case "mMessage":
                mMessage = (JavaTextExt) t_value;
                return t_value;
            case "mBuyItemsType":
                mBuyItemsType = haxe.lang.Runtime.toString(t_value);
                return t_value;
            case "mChar":
                mChar = (JavaSpriteExt) t_value;
                return t_value;
            case "mCost":
                mCost = (JavaTextExt) t_value;
                return t_value;
            case "mIcon":
                mIcon = (JavaSpriteExt) t_value;
                return t_value;
            case "mWheelChar":
                mWheelChar = (JavaSpriteExt) t_value;
                return t_value;
            case "mWheelCenter":
                mWheelCenter = (JavaSpriteExt) t_value;
                return t_value;
            case "mCloseBtn":
                mCloseBtn = (CloseBtn) t_value;
                return t_value;
            default:
                return super.__hx_setField(t_field, t_value, t_handleProperties);
        }
    }

    /**
     * Generic getter by name; field names return the current value and method names return a
     * Closure bound to this instance.
     */
    @Override
    public Object __hx_getField(String t_field, boolean t_throwErrors, boolean t_isCheck, boolean t_handleProperties)
    {
        switch (t_field)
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
            case "init":
                return new Closure(this, "init");
            case "mBuyItemsType":
                return mBuyItemsType;
            case "mChar":
                return mChar;
            case "mCost":
                return mCost;
            case "mIcon":
                return mIcon;
            case "_clickCloseBtn":
                return new Closure(this, "_clickCloseBtn");
            case "clb_buyItems":
                return new Closure(this, "clb_buyItems");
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
            case "close_Complete":
                return new Closure(this, "close_Complete");
            default:
                return super.__hx_getField(t_field, t_throwErrors, t_isCheck, t_handleProperties);
        }
    }

    /**
     * Numeric getter for the two numeric fields; other names go to the base class.
     */
    @Override
    public double __hx_getField_f(String t_field, boolean t_throwErrors, boolean t_handleProperties)
    {
        switch (t_field)
        {
            case "mFrameCount":
                return mFrameCount;
            case "mDelta":
                return mDelta;
            default:
                return super.__hx_getField_f(t_field, t_throwErrors, t_handleProperties);
        }
    }

    /**
     * The three click and reply handlers are called directly with their first argument and return
     * null.
     */
    @Override
    public Object __hx_invokeField(String t_field, Array t_args)
    {
        switch (t_field)
        {
            // overridden methods go through the dynamic call path
            case "close_Complete":
            case "close_Go":
            case "open_Complete":
            case "update":
            case "open_Start":
            case "init":
                return haxe.lang.Runtime.slowCallField(this, t_field, t_args);
            case "_clickCloseBtn":
                _clickCloseBtn((JavaControl) t_args.__get(0));
                return null;
            case "clb_buyItems":
                clb_buyItems(t_args.__get(0));
                return null;
            case "_clickBtn":
                _clickBtn((JavaControl) t_args.__get(0));
                return null;
            default:
                return super.__hx_invokeField(t_field, t_args);
        }
    }

    /**
     * Appends this class's field names, then lets the base class add its own.
     */
    @Override
    public void __hx_getFields(Array<String> t_fields)
    {
        t_fields.push("mBuyItemsType");
        t_fields.push("mFrameCount");
        t_fields.push("mDelta");
        t_fields.push("mWheelCenter");
        t_fields.push("mWheelChar");
        t_fields.push("mChar");
        t_fields.push("mIcon");
        t_fields.push("mDialogBtn");
        t_fields.push("mCloseBtn");
        t_fields.push("mCost");
        t_fields.push("mMessage");
        t_fields.push("mTitle");
        super.__hx_getFields(t_fields);
    }
}
