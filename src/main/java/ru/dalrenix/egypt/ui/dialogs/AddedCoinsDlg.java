/*
 * A dialog that shows a list of coin additions passed in through the incoming data map. The static
 * open builds a new instance and hands it to the Dialogs singleton; init builds the sprites, and
 * open_Start fills the list, then asks the social object for user data on any non-"0" uids and
 * refreshes every item in dataRecieved. The character and wheel sprites are attached only after
 * the open tween completes and are detached when closing, while update animates the wheel every
 * second frame. Both buttons close the dialog with button set to "ok", and the __hx_ methods
 * expose the same fields and methods by name.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.InfoAddCoins;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;
import ru.dalrenix.egypt.ui.controls.addedCoinsLst.AddedCoinsLst;
import ru.dalrenix.egypt.ui.controls.addedCoinsLst.ItemForAddedCoinsLst;

public class AddedCoinsDlg extends DlgTween
{
	public static void open(JavaAssetLoader resources, StringMap<Object> incomingData, Object OPTIONAL_addCallback, Object OPTIONAL_caller)
	{
		// A fresh dialog is built on each call, so no list items or animation state carry over
		// between openings.
		Dialogs.gInst().openDialog(new AddedCoinsDlg(resources), incomingData, OPTIONAL_addCallback, OPTIONAL_caller);
	}
	
	/**
	 * Takes the no-resources path in the superclass, so every field here keeps its Java default
	 * (null or zero).
	 */
	public AddedCoinsDlg(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}
	
	public AddedCoinsDlg(JavaAssetLoader resources)
	{
		super(resources, null);
		// Starts the wheel animation from frame 0 and phase 0 on every new dialog.
		mFrameCount = 0;
		mDelta = 0.0F;
	}
	
	@Override
	public void init()
	{
		mSkin = new JavaSpriteExt();
		
		JavaSpriteExt bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
		bkg.setPosition(238.0F, 142.0F);
		mSkin.addChild(bkg);
		
		// The list skin is added after the middle background and before the top and bottom pieces,
		// so it sits between them in the child order.
		mItemsLst = new AddedCoinsLst(mResources, null);
		mItemsLst.setPosition(365.0F, 142.0F, null);
		mSkin.addChild(mItemsLst.getSkin());
		
		bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
		bkg.setPosition(230.0F, 30.0F);
		mSkin.addChild(bkg);
		
		bkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
		bkg.setPosition(230.0F, 484.0F);
		mSkin.addChild(bkg);
		
		// mChar, mWheelChar and mWheelCenter are created here but not added to mSkin;
		// open_Complete attaches them.
		mChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char"));
		mChar.setPosition(42.0F, 118.0F);
		
		// Passed as the third setPosition argument only for the wheel sprites and the title; the
		// other controls pass null.
		Integer centered = 1;
		
		mWheelChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
		mWheelChar.setAnchor(0.5F, 0.5F);
		mWheelChar.setPosition(78.0F, 122.0F, centered);
		
		mWheelCenter = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
		mWheelCenter.setAnchor(0.5F, 0.5F);
		mWheelCenter.setPosition(78.0F, 122.0F, centered);
		
		mTitle = new JavaTextExt("", Constants.gFont(Integer.valueOf(Constants.FONT_LARGE), Integer.valueOf(-1840506881), null, null, null));
		mTitle.setAnchor(1, 1);
		mTitle.setPosition(504.0F, 110.0F, centered);
		mSkin.addChild(mTitle);
		
		mCloseBtn = new CloseBtn(mResources, null);
		mCloseBtn.setPosition(730.0F, 29.0F, null);
		mSkin.addChild(mCloseBtn.getSkin());
		
		mDialogBtn = new DialogBtn(mResources, null);
		mDialogBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 1496190463, null, null, null));
		mDialogBtn.setPosition(397.0F, 500.0F, null);
		mSkin.addChild(mDialogBtn.getSkin());
		
		super.init();
	}
	
	@Override
	public void open_Start()
	{
		mTitle.setText(LocaleData.getLoc("added_coins_dlg.ttl"));
		mDialogBtn.setText(LocaleData.getLoc("added_coins_dlg.btn"));
		
		mCloseBtn.clb_click(new Closure(this, "_clickBtn"));
		mDialogBtn.clb_click(new Closure(this, "_clickBtn"));
		
		// mIncomingData must hold an Array under "list_add_coins", since listCoins.length is read
		// with no null check.
		Array listCoins = (Array) ((StringMap) mIncomingData).get("list_add_coins");
		Array arrUID = new Array<>();
		
		mListItems = new Array<>();
		
		int length = listCoins.length;
		for (int i = 0; i < length; i++)
		{
			// Each entry is turned into a string and parsed by InfoAddCoins, whatever its original
			// type.
			InfoAddCoins data = new InfoAddCoins(haxe.lang.Runtime.toString(listCoins.__get(i)));
			
			// An entry with uid "0" still gets a list item but is left out of the user-data
			// request; other uids are collected as they come, duplicates included.
			if (!haxe.lang.Runtime.valEq(data.getUid(), "0"))
			{
				arrUID.push(data.getUid());
			}
			
			ItemForAddedCoinsLst item = new ItemForAddedCoinsLst(mResources);
			item.setData(data);
			
			mListItems.push(item);
			mItemsLst.addItem(item);
		}
		
		mItemsLst.setValue(0.0F);
		mItemsLst.setStep(10.0F);
		// The scroll bar appears only past six items: seven items show it, six do not.
		mItemsLst.setVisibleBar( (mListItems.length > 6) );
		
		// With no uids to look up, dataRecieved runs at once, so the items are refreshed either
		// way.
		if (arrUID.length > 0)
		{
			JavaSocialObject.get_data().requestUsersData(new Closure(this, "dataRecieved"), arrUID, "AddedCoins");
		}
		else
		{
			dataRecieved();
		}
		
		super.open_Start();
	}
	
	@Override
	public void update(float dt)
	{
		// Pre-increment means frames 2, 4, 6 and so on animate; the null check stops an instance
		// that never ran init from touching missing sprites.
		if (++mFrameCount % 2 == 0 && mWheelChar != null)
		{
			// Phase grows by 0.025 every second frame, so one full sine cycle takes about 2π/0.025
			// ≈ 251 steps, roughly 503 frames.
			mDelta += 0.025F;
			float sn = (float) Math.sin(mDelta);
			
			// Rotation swings between -180 and 180 and scale between 0.9 and 1.1; at mDelta 0.025,
			// sn ≈ 0.025, giving rotation ≈ 4.5 and scale ≈ 1.0025. The center piece is only
			// scaled, not rotated.
			mWheelChar.setRotation(180.0F * sn + 0.0F);
			float scale = (float) (sn * 0.1 + 1.0);
			mWheelChar.setScale(scale);
			mWheelCenter.setScale(scale);
		}
		
		super.update(dt);
	}
	
	@Override
	public void open_Complete(Tween tw)
	{
		mSkin.addChild(mChar);
		mSkin.addChild(mWheelChar);
		mSkin.addChild(mWheelCenter);
	}
	
	@Override
	public void close_Go(StringMap<Object> OPTIONAL_data)
	{
		// The wheel sprites are detached before the superclass close begins, so they are absent
		// during the closing tween.
		mSkin.removeChild(mChar);
		mSkin.removeChild(mWheelChar);
		mSkin.removeChild(mWheelCenter);
		
		super.close_Go(OPTIONAL_data);
	}
	
	@Override
	public void close_Complete(Tween tween)
	{
		// Clears the click callback set in open_Start for the dialog button.
		mDialogBtn.clb_click(null);
		
		super.close_Complete(tween);
	}
	
	/**
	 * Shared by the close button and the dialog button, so either one closes with the same "ok"
	 * result.
	 */
	public void _clickBtn(JavaControl control)
	{
		Audios.playSound("click");
		
		StringMap<Object> data = new StringMap<>();
		data.set("button", "ok");
		
		close_Go(data);
	}
	
	public void dataRecieved()
	{
		// Refreshes each item built in open_Start; it runs either from the social request callback
		// or directly when no uids were requested.
		int length = mListItems.length;
		for (int i = 0; i < length; i++)
		{
			mListItems.__get(i).update();
		}
	}
	
	// Reflection hooks used by the Haxe runtime (closures and dynamic field access)
	
	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		// The numeric setter handles only the two primitive fields; any other name goes to the
		// superclass.
		switch (field)
		{
			case "mFrameCount":
				mFrameCount = (int) value;
				return value;
			case "mDelta":
				mDelta = (float) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mDelta":
				// Values arrive boxed, so they are converted through Runtime rather than cast.
				mDelta = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mTitle":
				mTitle = (JavaTextExt) value;
				return value;
			case "mFrameCount":
				mFrameCount = haxe.lang.Runtime.toInt(value);
				return value;
			case "mDialogBtn":
				mDialogBtn = (DialogBtn) value;
				return value;
			case "mChar":
				mChar = (JavaSpriteExt) value;
				return value;
			case "mWheelChar":
				mWheelChar = (JavaSpriteExt) value;
				return value;
			case "mListItems":
				mListItems = (Array) value;
				return value;
			case "mWheelCenter":
				mWheelCenter = (JavaSpriteExt) value;
				return value;
			case "mCloseBtn":
				mCloseBtn = (CloseBtn) value;
				return value;
			case "mItemsLst":
				mItemsLst = (AddedCoinsLst) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}
	
	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mDelta":
				return mDelta;
			case "mTitle":
				return mTitle;
			case "mFrameCount":
				return mFrameCount;
			case "mDialogBtn":
				return mDialogBtn;
			// A method name returns a new Closure bound to this object on every lookup.
			case "update":
				return new Closure(this, "update");
			case "init":
				return new Closure(this, "init");
			case "mChar":
				return mChar;
			case "dataRecieved":
				return new Closure(this, "dataRecieved");
			case "open_Start":
				return new Closure(this, "open_Start");
			case "mWheelChar":
				return mWheelChar;
			case "mListItems":
				return mListItems;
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
			case "mItemsLst":
				return mItemsLst;
			case "close_Complete":
				return new Closure(this, "close_Complete");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "mFrameCount":
				return mFrameCount;
			case "mDelta":
				return mDelta;
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	@Override
	public Object __hx_invokeField(String field, Array args)
	{
		switch (field)
		{
			case "close_Complete":
			case "close_Go":
			case "open_Complete":
			case "update":
			case "open_Start":
			case "init":
				// Lifecycle overrides are dispatched through slowCallField, while dataRecieved and
				// _clickBtn are called directly below.
				return haxe.lang.Runtime.slowCallField(this, field, args);
			case "dataRecieved":
				dataRecieved();
				return null;
			case "_clickBtn":
				// The first argument is cast to JavaControl, matching the click callback
				// signature.
				_clickBtn((JavaControl) args.__get(0));
				return null;
			default:
				break;
		}
		return super.__hx_invokeField(field, args);
	}
	
	@Override
	public void __hx_getFields(Array<String> fields)
	{
		// Lists every field declared here before adding the superclass fields.
		fields.push("mFrameCount");
		fields.push("mDelta");
		fields.push("mWheelCenter");
		fields.push("mWheelChar");
		fields.push("mChar");
		fields.push("mListItems");
		fields.push("mItemsLst");
		fields.push("mDialogBtn");
		fields.push("mCloseBtn");
		fields.push("mTitle");
		super.__hx_getFields(fields);
	}
	
	/**
	 * Frames counted by update; only even values trigger an animation step.
	 */
	public int mFrameCount;
	/**
	 * Sine phase driving the wheel rotation and scale.
	 */
	public float mDelta;
	
	public JavaSpriteExt mChar;
	public JavaSpriteExt mWheelChar;
	public JavaSpriteExt mWheelCenter;
	public JavaTextExt mTitle;
	public DialogBtn mDialogBtn;
	public CloseBtn mCloseBtn;
	
	/**
	 * Items kept in creation order so dataRecieved can refresh them after the user-data request.
	 */
	public Array<ItemForAddedCoinsLst> mListItems;
	public AddedCoinsLst mItemsLst;
}
