/*
 * Builds and runs a two-button confirmation dialog on top of the tweened dialog base. The static
 * open creates an instance and hands it to the shared Dialogs manager along with the caller's data
 * map and callbacks. On opening, open_Start copies title, message and button settings from that
 * map and attaches click handlers. Each handler closes the dialog with a map naming the pressed
 * side. While the dialog is shown, update animates a character wheel. The wheel sprites are added
 * to the skin only once the open tween finishes, and are removed as soon as closing begins.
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
import ru.dalrenix.egypt.ui.controls.DialogBtn;

public class ConfirmationDlg extends DlgTween {
	
	/**
	 * The caller's data map is read later in open_Start through mIncomingData; complete and close
	 * are passed through to the dialog manager untouched.
	 */
	public static void open(JavaAssetLoader resources, StringMap<Object> data, Object complete, Object close)
	{
		Dialogs.gInst().openDialog(new ConfirmationDlg(resources), data, complete, close);
	}

	public JavaSpriteExt mWheelChar;
	public JavaSpriteExt mWheelCenter;
	public JavaSpriteExt mChar;
	public JavaTextExt mTitle;
	public JavaTextExt mMessage;
	public DialogBtn mLeftBtn;
	public DialogBtn mRightBtn;
	/**
	 * Counts update calls so the wheel animation can advance on every second frame only.
	 */
	public int mFrameCount;
	/**
	 * Phase angle, in radians, fed to Math.sin to drive the wheel's rotation and scale.
	 */
	public float mDelta;
	
	/**
	 * Passes EmptyObject.EMPTY up the chain, so the counters set by the loader constructor below
	 * are not set here.
	 */
	public ConfirmationDlg(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}
	
	public ConfirmationDlg(JavaAssetLoader resources) {
		super(resources, null);
		mFrameCount = 0;
		mDelta = 0.0F;
	}
	
	@Override public void init() {
		// The skin is rebuilt on each init, and super.init() runs last so the base class sees the
		// finished skin and children.
		mSkin = new JavaSpriteExt();
		
		JavaSpriteExt topBkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
		topBkg.setPosition(230, 30);
		mSkin.addChild(topBkg);
		
		JavaSpriteExt middleBkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
		middleBkg.setPosition(238, 142);
		mSkin.addChild(middleBkg);
		
		JavaSpriteExt bottomBkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
		bottomBkg.setPosition(230, 484);
		mSkin.addChild(bottomBkg);
		
		// The character and wheel sprites are created here but not added to the skin;
		// open_Complete adds them after the open tween.
		mChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char"));
		mChar.setPosition(42, 118);
		
		mWheelChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
		mWheelChar.setAnchor(0.5F, 0.5F);
		mWheelChar.setPosition(78, 122, 1);
		
		mWheelCenter = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
		mWheelCenter.setAnchor(0.5F, 0.5F);
		mWheelCenter.setPosition(78, 122, 1);
		
		// Title and message start empty and get their text in open_Start.
		mTitle = new JavaTextExt("", Constants.gFont(Constants.FONT_LARGE, -1840506881, null, null, null));
		mTitle.setAnchor(1, 1);
		mTitle.setPosition(504, 110, 1);
		mSkin.addChild(mTitle);
		
		mMessage = new JavaTextExt("", Constants.gFont(Constants.FONT_MEDIUM, -1469169665, "center", true, 475));
		mMessage.setAnchor(1, 1);
		mMessage.setPosition(507, 300, 1);
		mSkin.addChild(mMessage);
		
		mLeftBtn = new DialogBtn(mResources, null);
		mLeftBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 1496190463, null, null, null));
		mLeftBtn.setPosition(270, 500, null);
		mSkin.addChild(mLeftBtn.getSkin());
		
		mRightBtn = new DialogBtn(mResources, null);
		mRightBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 1496190463, null, null, null));
		mRightBtn.setPosition(520, 500, null);
		mSkin.addChild(mRightBtn.getSkin());
		
		super.init();
	}
	
	@Override public void open_Start() {
		// If mIncomingData is null, labels keep whatever text they already hold (empty after
		// init), and both buttons keep their current enabled state.
		if (mIncomingData != null) {
			mTitle.setText((((StringMap) mIncomingData).exists("title")) ? (CharSequence) ((StringMap) mIncomingData).get("title") : "");
			mMessage.setText((((StringMap) mIncomingData).exists("message")) ? (CharSequence) ((StringMap) mIncomingData).get("message") : "");
			
			// A missing key gives an empty label; a missing enabled key leaves the button enabled.
			mLeftBtn.setText((((StringMap) mIncomingData).exists("lBtn_label")) ? haxe.lang.Runtime.toString(((StringMap) mIncomingData).get("lBtn_label")) : "");
			mLeftBtn.setEnabled((((StringMap) mIncomingData).exists("lBtn_enabled")) ? haxe.lang.Runtime.toBool(((StringMap) mIncomingData).get("lBtn_enabled")) : true);
			
			mRightBtn.setText((((StringMap) mIncomingData).exists("rBtn_label")) ? haxe.lang.Runtime.toString(((StringMap) mIncomingData).get("rBtn_label")) : "");
			mRightBtn.setEnabled((((StringMap) mIncomingData).exists("rBtn_enabled")) ? haxe.lang.Runtime.toBool(((StringMap) mIncomingData).get("rBtn_enabled")) : true);
		}
		
		// Handlers are attached on every open and cleared with null in close_Complete, so a closed
		// dialog never reacts to clicks.
		mLeftBtn.clb_click(new Closure(this, "_clickLeftBtn"));
		mRightBtn.clb_click(new Closure(this, "_clickRightBtn"));
		super.open_Start();
	}
	
	@Override public void update(float dt) {
		// The counter is pre-incremented, so the first step runs on the second call; the null
		// check skips the animation before init has created the wheel.
		if (++mFrameCount % 2 == 0 && mWheelChar != null) {
			mDelta += 0.025F;
			float sin = (float)Math.sin(mDelta);
			// Rotation swings between -180 and 180 and scale between 0.9 and 1.1. For example,
			// after the first step mDelta is 0.025 and sin is about 0.025, giving a rotation of
			// about 4.5 and a scale of about 1.0025.
			mWheelChar.setRotation(0 + sin * 180);
			float scale = (float)(1 + sin * 0.1);
			mWheelChar.setScale(scale);
			mWheelCenter.setScale(scale);
		}
		super.update(dt);
	}

	@Override public void open_Complete(Tween t) {
		// Adding these sprites only after the open tween means they appear once the dialog has
		// finished moving in.
		mSkin.addChild(mChar);
		mSkin.addChild(mWheelChar);
		mSkin.addChild(mWheelCenter);
	}
	
	@Override public void close_Go(StringMap<Object> data) {
		// The sprites are removed before super.close_Go starts the closing sequence, so they
		// vanish at once instead of moving out with the skin.
		mSkin.removeChild(mChar);
		mSkin.removeChild(mWheelChar);
		mSkin.removeChild(mWheelCenter);
		super.close_Go(data);
	}
	
	@Override public void close_Complete(Tween t) {
		mLeftBtn.clb_click(null);
		mRightBtn.clb_click(null);
		super.close_Complete(t);
	}
	
	/**
	 * Plays the click sound, then closes with {"button": "left"} as the close data, so the result
	 * tells which side was pressed.
	 */
	public void _clickLeftBtn(JavaControl c) {
		Audios.playSound("click");
		StringMap<Object> data = new StringMap<Object>();
		data.set("button", "left");
		close_Go(data);
	}
	
	/**
	 * Same as the left handler, but the close data is {"button": "right"}.
	 */
	public void _clickRightBtn(JavaControl c) {
		Audios.playSound("click");
		StringMap<Object> data = new StringMap<Object>();
		data.set("button", "right");
		close_Go(data);
	}
	
	// Haxe runtime reflection: field access and dynamic calls by name
	@Override public double __hx_setField_f(String field, double value, boolean handleProperties) {
		// Fast path for numeric fields; mFrameCount truncates the double value to int.
		switch (field) {
			case "mFrameCount":
				mFrameCount = (int) value;
				return value;
			case "mDelta":
				mDelta = (float) value;
				return value;
			default:
				return super.__hx_setField_f(field, value, handleProperties);
		}
	}
	
	/**
	 * Any field not listed here falls through to the base class.
	 */
	@Override public Object __hx_setField(String field, Object value, boolean handleProperties) {
		switch (field) {
			case "mLeftBtn":
				mLeftBtn = (DialogBtn) value;
				return value;
			case "mDelta":
				mDelta = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mTitle":
				mTitle = (JavaTextExt) value;
				return value;
			case "mFrameCount":
				mFrameCount = haxe.lang.Runtime.toInt(value);
				return value;
			case "mRightBtn":
				mRightBtn = (DialogBtn) value;
				return value;
			case "mMessage":
				mMessage = (JavaTextExt) value;
				return value;
			case "mChar":
				mChar = (JavaSpriteExt) value;
				return value;
			case "mWheelChar":
				mWheelChar = (JavaSpriteExt) value;
				return value;
			case "mWheelCenter":
				mWheelCenter = (JavaSpriteExt) value;
				return value;
			default:
				return super.__hx_setField(field, value, handleProperties);
		}
	}
	
	@Override public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		switch (field) {
			case "mLeftBtn":
				return mLeftBtn;
			// Method names return a Closure bound to this instance, so callers can invoke them
			// later by name.
			case "_clickLeftBtn":
				return new Closure(this, "_clickLeftBtn");
			case "mDelta":
				return mDelta;
			case "mTitle":
				return mTitle;
			case "mFrameCount":
				return mFrameCount;
			case "update":
				return new Closure(this, "update");
			case "mRightBtn":
				return mRightBtn;
			case "mMessage":
				return mMessage;
			case "init":
				return new Closure(this, "init");
			case "mChar":
				return mChar;
			case "open_Start":
				return new Closure(this, "open_Start");
			case "mWheelChar":
				return mWheelChar;
			case "close_Go":
				return new Closure(this, "close_Go");
			case "mWheelCenter":
				return mWheelCenter;
			case "open_Complete":
				return new Closure(this, "open_Complete");
			case "close_Complete":
				return new Closure(this, "close_Complete");
			case "_clickRightBtn":
				return new Closure(this, "_clickRightBtn");
			default:
				return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
		}
	}
	
	@Override public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		switch (field) {
			case "mFrameCount":
				return mFrameCount;
			case "mDelta":
				return mDelta;
			default:
				return super.__hx_getField_f(field, throwErrors, handleProperties);
		}
	}
	
	/**
	 * The click handlers are called directly with their first argument cast to JavaControl; the
	 * lifecycle methods go through Runtime.slowCallField.
	 */
	@Override public Object __hx_invokeField(String field, Array args) {
		switch (field) {
			case "_clickLeftBtn":
				_clickLeftBtn((JavaControl) args.__get(0));
				return null;
			case "_clickRightBtn":
				_clickRightBtn((JavaControl) args.__get(0));
				return null;
			case "close_Complete":
			case "close_Go":
			case "open_Complete":
			case "update":
			case "open_Start":
			case "init":
				return haxe.lang.Runtime.slowCallField(this, field, args);
			default:
				return super.__hx_invokeField(field, args);
		}
	}
	
	/**
	 * Lists this class's nine instance fields, then lets the base class add its own.
	 */
	@Override public void __hx_getFields(Array<String> fields) {
		fields.push("mFrameCount");
		fields.push("mDelta");
		fields.push("mWheelCenter");
		fields.push("mWheelChar");
		fields.push("mChar");
		fields.push("mRightBtn");
		fields.push("mLeftBtn");
		fields.push("mMessage");
		fields.push("mTitle");
		super.__hx_getFields(fields);
	}
}
