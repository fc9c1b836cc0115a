/*
 * Shows a task dialog that asks the player to have three friends in the game and to join a group,
 * with one checkbox for each condition and an action button. init builds the widgets once with
 * empty text. open_Start reads the social state, fills in the text and checkbox marks, and
 * attaches the click callbacks. close_Complete detaches those callbacks. The remaining methods map
 * field and method names to members so the Haxe runtime can get, set and invoke them dynamically.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.DynamicObject;
import haxe.lang.EmptyObject;
import haxe.root.Array;
import haxe.root.Std;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.base.util.Audios;
import ru.dalrenix.basis.base.util.string.Printf;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.Constants;
import ru.dalrenix.egypt.structures.LocaleData;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;
import ru.dalrenix.egypt.ui.controls.DialogCbx;

public class TaskDlg extends DlgTween {

	/**
	 * Passes the EMPTY marker up and sets nothing, so mFrameCount and mDelta keep Java defaults.
	 */
	public TaskDlg(EmptyObject empty) {
		super(EmptyObject.EMPTY);
	}

	public int mFrameCount;

	public float mDelta;

	/**
	 * The second argument to the parent is null; fields are zeroed explicitly here.
	 */
	public TaskDlg(JavaAssetLoader _resources) {
		super(_resources, null);
		this.mFrameCount = 0;
		this.mDelta = 0;
	}

	public JavaSpriteExt mWheelCenter;

	public JavaSpriteExt mWheelChar;

	public JavaSpriteExt mChar;

	public DialogCbx mGroupCbx;

	public DialogCbx mFriendsCbx;

	public DialogBtn mDialogBtn;

	public CloseBtn mCloseBtn;

	public JavaTextExt mMessage;

	public JavaTextExt mTitle;

	/**
	 * Capped at 3 in open_Start, so the value is always in 0..3 after opening.
	 */
	public int mFriendsInGame;

	public boolean mInGroup;

	/**
	 * True only when the friend cap of 3 is reached and the player is in the group; it is reported
	 * back through the dialog result.
	 */
	public boolean mTaskCompleted;

	/**
	 * Creates a new instance each time, so init runs again for each opening; params and the two
	 * time values are passed to the dialog manager unchanged.
	 */
	public static void open(JavaAssetLoader _resources, StringMap<Object> params, Object openTime, Object closeTime) {
		Dialogs.gInst().openDialog(new TaskDlg(_resources), params, openTime, closeTime);
	}

	@Override
	public void init() {
		// The backgrounds, title, message, buttons and checkboxes are attached to mSkin; mChar,
		// mWheelChar and mWheelCenter are only created and positioned here.
		this.mSkin = new JavaSpriteExt();
		JavaSpriteExt lImg = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
		lImg.setPosition(230.0F, 30.0F);
		this.mSkin.addChild(lImg);
		lImg = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
		lImg.setPosition(238.0F, 142.0F);
		this.mSkin.addChild(lImg);
		lImg = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
		lImg.setPosition(230.0F, 484.0F);
		this.mSkin.addChild(lImg);
		this.mChar = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char"));
		this.mChar.setPosition(42.0F, 118.0F);
		this.mWheelChar = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
		this.mWheelChar.setAnchor(0.5F, 0.5F);
		this.mWheelChar.setPosition(78.0F, 122.0F, 1);
		this.mWheelCenter = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
		this.mWheelCenter.setAnchor(0.5F, 0.5F);
		this.mWheelCenter.setPosition(78.0F, 122.0F, 1);
		// Each label starts empty because open_Start sets the localized text, so the text can
		// change on every opening.
		this.mTitle = new JavaTextExt("", Constants.gFont(Constants.FONT_LARGE, -1840506881, null, null, null));
		this.mTitle.setAnchor(1, 1);
		this.mTitle.setPosition(504.0F, 110.0F, 1);
		this.mSkin.addChild(this.mTitle);
		this.mMessage = new JavaTextExt("", Constants.gFont(Constants.FONT_SMALL, -1469169665, "center", true, 540));
		// The message is not interactive, so it does not catch clicks.
		this.mMessage.setInteractive(false);
		this.mMessage.setAnchor(1, 1);
		this.mMessage.setPosition(515.0F, 390.0F, 1);
		this.mSkin.addChild(this.mMessage);
		this.mCloseBtn = new CloseBtn(this.mResources, null);
		this.mCloseBtn.setPosition(730.0F, 29.0F, null);
		this.mSkin.addChild(this.mCloseBtn.getSkin());
		this.mDialogBtn = new DialogBtn(this.mResources, null);
		this.mDialogBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 1496190463, null, null, null));
		this.mDialogBtn.setPosition(397.0F, 465.0F, null);
		this.mSkin.addChild(this.mDialogBtn.getSkin());
		this.mFriendsCbx = new DialogCbx(this.mResources, null);
		this.mFriendsCbx.addText("", Constants.gFont(Constants.FONT_MEDIUM, 1496190463, null, null, null));
		this.mFriendsCbx.setPosition(320.0F, 220.0F, null);
		this.mSkin.addChild(this.mFriendsCbx.getSkin());
		this.mGroupCbx = new DialogCbx(this.mResources, null);
		this.mGroupCbx.addText("", Constants.gFont(Constants.FONT_MEDIUM, 1496190463, null, null, null));
		this.mGroupCbx.setPosition(320.0F, 290.0F, null);
		this.mSkin.addChild(this.mGroupCbx.getSkin());
		// The parent init runs last, after mSkin is assigned and all its children are added.
		super.init();
	}

	@Override
	public void open_Start() {
		// Runs before super.open_Start, so the text and checkbox state are in place when the open
		// transition begins.
		this.mTitle.setText(LocaleData.getLoc("task_dlg.ttl"));
		// Friends in game are counted up to 3
		this.mFriendsInGame = ((JavaSocialObject.get_data().getUserUIDList().length < 3) ? JavaSocialObject.get_data().getUserUIDList().length : 3);
		this.mInGroup = JavaSocialObject.isMember;
		this.mTaskCompleted = (this.mFriendsInGame >= 3 && this.mInGroup);
		// The clamped count is passed as the "count" field of an object, which the localized
		// format string reads; with 2 friends that field is 2.0.
		this.mFriendsCbx.setText(Printf.format(LocaleData.getLoc("task_dlg.frnds"), new Array<Object>(new Object[]{new DynamicObject(new String[0], new Object[0], new String[]{"count"}, new double[]{this.mFriendsInGame})})));
		this.mFriendsCbx.clb_click(new Closure(this, "_clickFriendsCbx"));
		this.mFriendsCbx.setChecked(this.mFriendsInGame >= 3);
		this.mGroupCbx.clb_click(new Closure(this, "_clickGroupCbx"));
		this.mGroupCbx.setText(LocaleData.getLoc("task_dlg.grp"));
		this.mGroupCbx.setChecked(this.mInGroup);
		// There are three cases. A completed task with Config.TASK_COMPLETED nonzero shows msg_1
		// and btn_1. A completed task with TASK_COMPLETED zero shows msg_0 with TASK_BONUS and
		// btn_0. An incomplete task with TASK_COMPLETED zero shows msg_0 with btn_1.
		if (this.mTaskCompleted && Config.TASK_COMPLETED != 0) {
			this.mMessage.setText(LocaleData.getLoc("task_dlg.msg_1"));
			this.mDialogBtn.setText(LocaleData.getLoc("task_dlg.btn_1"));
		}
		else {
			if (this.mTaskCompleted && Config.TASK_COMPLETED == 0) {
				this.mMessage.setText(Printf.format(LocaleData.getLoc("task_dlg.msg_0"), new Array<Object>(new Object[]{new DynamicObject(new String[0], new Object[0], new String[]{"count"}, new double[]{Config.TASK_BONUS})})));
				this.mDialogBtn.setText(LocaleData.getLoc("task_dlg.btn_0"));
			}
			else {
				// An incomplete task with TASK_COMPLETED nonzero matches no branch, so the message
				// and button keep the text they had before.
				if (!this.mTaskCompleted && Config.TASK_COMPLETED == 0) {
					this.mMessage.setText(Printf.format(LocaleData.getLoc("task_dlg.msg_0"), new Array<Object>(new Object[]{new DynamicObject(new String[0], new Object[0], new String[]{"count"}, new double[]{Config.TASK_BONUS})})));
					this.mDialogBtn.setText(LocaleData.getLoc("task_dlg.btn_1"));
				}
			}
		}
		// The callbacks are attached on every opening because close_Complete sets all four to
		// null.
		this.mDialogBtn.clb_click(new Closure(this, "_clickDialogBtn"));
		this.mCloseBtn.clb_click(new Closure(this, "_clickBtn"));
		super.open_Start();
	}

	@Override
	public void close_Complete(Tween tween) {
		// Clearing the four callbacks first means the controls no longer hold closures bound to
		// this dialog, and late clicks during teardown do nothing.
		this.mCloseBtn.clb_click(null);
		this.mDialogBtn.clb_click(null);
		this.mFriendsCbx.clb_click(null);
		this.mGroupCbx.clb_click(null);
		super.close_Complete(tween);
	}

	/**
	 * The close button passes a null result, unlike the action button.
	 */
	public void _clickBtn(JavaControl dstObj) {
		Audios.playSound("click");
		close_Go(null);
	}

	/**
	 * Builds the result map with "button" set to "ok" and "taskCompleted" set to the value
	 * computed in open_Start, then closes the dialog with it.
	 */
	public void _clickDialogBtn(JavaControl dstObj) {
		Audios.playSound("click");
		StringMap<Object> lTaskResult = new StringMap<>();
		lTaskResult.set("button", "ok");
		lTaskResult.set("taskCompleted", this.mTaskCompleted);
		close_Go(lTaskResult);
	}

	/**
	 * A click would toggle the checkbox, so its mark is reset to the real friend state; then the
	 * invite flow starts and the dialog stays open.
	 */
	public void _clickFriendsCbx(JavaControl dstObj) {
		Audios.playSound("click");
		this.mFriendsCbx.setChecked(this.mFriendsInGame >= 3);
		JavaSocialObject.get_operations().inviteFriends(null);
	}

	/**
	 * As with the friends box, the mark is restored from mInGroup before the group page is opened.
	 */
	public void _clickGroupCbx(JavaControl dstObj) {
		Audios.playSound("click");
		this.mGroupCbx.setChecked(this.mInGroup);
		String lGroupURL = "";
		// The group page address is built from the "group_id" field of restAPI, using a different
		// prefix for type "od" and for type "vk".
		if (haxe.lang.Runtime.valEq(JavaSocialObject.type, "od")) {
			lGroupURL = Std.string("https://ok.ru/group/") + Std.string(Std.string(haxe.lang.Runtime.getField(JavaSocialObject.restAPI, "group_id", true)));
		}
		else {
			if (haxe.lang.Runtime.valEq(JavaSocialObject.type, "vk")) {
				lGroupURL = Std.string("https://vk.com/") + Std.string(Std.string(haxe.lang.Runtime.getField(JavaSocialObject.restAPI, "group_id", true)));
			}
		}
		// Any other social type leaves the address empty, so no page is opened, but the dialog
		// still closes.
		if (!haxe.lang.Runtime.valEq(lGroupURL, "")) {
			JavaSocialObject.get_operations().gotoToURL(lGroupURL);
		}
		close_Go(null);
	}

	@Override
	public void __hx_getFields(Array<String> baseArr) {
		baseArr.push("mTaskCompleted");
		baseArr.push("mInGroup");
		baseArr.push("mFriendsInGame");
		baseArr.push("mFrameCount");
		baseArr.push("mDelta");
		baseArr.push("mWheelCenter");
		baseArr.push("mWheelChar");
		baseArr.push("mChar");
		baseArr.push("mGroupCbx");
		baseArr.push("mFriendsCbx");
		baseArr.push("mDialogBtn");
		baseArr.push("mCloseBtn");
		baseArr.push("mMessage");
		baseArr.push("mTitle");
		super.__hx_getFields(baseArr);
	}

	@Override
	public Object __hx_invokeField(String field, Array dynargs) {
		// Each click handler is called directly with its first argument cast to JavaControl. Names
		// that match nothing here go to the parent.
		switch (field) {
			case "_clickGroupCbx":
				this._clickGroupCbx((JavaControl) dynargs.__get(0));
				return null;
			case "_clickFriendsCbx":
				this._clickFriendsCbx((JavaControl) dynargs.__get(0));
				return null;
			case "close_Complete":
			case "open_Start":
			case "init":
				// The three overridden lifecycle methods are passed to Runtime.slowCallField
				// instead of being called directly here.
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			case "_clickDialogBtn":
				this._clickDialogBtn((JavaControl) dynargs.__get(0));
				return null;
			case "_clickBtn":
				this._clickBtn((JavaControl) dynargs.__get(0));
				return null;
			default:
				break;
		}
		return super.__hx_invokeField(field, dynargs);
	}

	@Override
	public Object __hx_setField(String field, Object value, boolean handleProperties) {
		// Object values are cast, or converted through Runtime for the numeric and boolean fields.
		// The return value is the argument as given, not the converted field.
		switch (field) {
			case "mChar":
				this.mChar = (JavaSpriteExt) value;
				return value;
			case "mCloseBtn":
				this.mCloseBtn = (CloseBtn) value;
				return value;
			case "mDelta":
				this.mDelta = (float) haxe.lang.Runtime.toDouble(value);
				return value;
			case "mDialogBtn":
				this.mDialogBtn = (DialogBtn) value;
				return value;
			case "mFrameCount":
				this.mFrameCount = haxe.lang.Runtime.toInt(value);
				return value;
			case "mFriendsCbx":
				this.mFriendsCbx = (DialogCbx) value;
				return value;
			case "mFriendsInGame":
				this.mFriendsInGame = haxe.lang.Runtime.toInt(value);
				return value;
			case "mGroupCbx":
				this.mGroupCbx = (DialogCbx) value;
				return value;
			case "mInGroup":
				this.mInGroup = haxe.lang.Runtime.toBool(value);
				return value;
			case "mMessage":
				this.mMessage = (JavaTextExt) value;
				return value;
			case "mTaskCompleted":
				this.mTaskCompleted = haxe.lang.Runtime.toBool(value);
				return value;
			case "mTitle":
				this.mTitle = (JavaTextExt) value;
				return value;
			case "mWheelCenter":
				this.mWheelCenter = (JavaSpriteExt) value;
				return value;
			case "mWheelChar":
				this.mWheelChar = (JavaSpriteExt) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties) {
		// The fast path for numbers covers only the three numeric fields, narrowing the double to
		// int or float; for example, 2.9 stored into mFriendsInGame becomes 2.
		switch (field) {
			case "mFrameCount":
				this.mFrameCount = (int) value;
				return value;
			case "mDelta":
				this.mDelta = (float) value;
				return value;
			case "mFriendsInGame":
				this.mFriendsInGame = (int) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField_f(field, value, handleProperties);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean fieldIsDynamic, boolean handleProperties) {
		// Method names return a new Closure bound to this instance on each call, and field names
		// return the current value, with primitives boxed.
		switch (field) {
			case "_clickBtn":
				return new Closure(this, "_clickBtn");
			case "_clickDialogBtn":
				return new Closure(this, "_clickDialogBtn");
			case "_clickFriendsCbx":
				return new Closure(this, "_clickFriendsCbx");
			case "_clickGroupCbx":
				return new Closure(this, "_clickGroupCbx");
			case "close_Complete":
				return new Closure(this, "close_Complete");
			case "init":
				return new Closure(this, "init");
			case "mChar":
				return this.mChar;
			case "mCloseBtn":
				return this.mCloseBtn;
			case "mDelta":
				return this.mDelta;
			case "mDialogBtn":
				return this.mDialogBtn;
			case "mFrameCount":
				return this.mFrameCount;
			case "mFriendsCbx":
				return this.mFriendsCbx;
			case "mFriendsInGame":
				return this.mFriendsInGame;
			case "mGroupCbx":
				return this.mGroupCbx;
			case "mInGroup":
				return this.mInGroup;
			case "mMessage":
				return this.mMessage;
			case "mTaskCompleted":
				return this.mTaskCompleted;
			case "mTitle":
				return this.mTitle;
			case "mWheelCenter":
				return this.mWheelCenter;
			case "mWheelChar":
				return this.mWheelChar;
			case "open_Start":
				return new Closure(this, "open_Start");
			default:
				break;
		}
		return super.__hx_getField(field, throwErrors, fieldIsDynamic, handleProperties);
	}

	@Override
	public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
		// Returns the numeric fields widened to double, so a float mDelta returns its exact float
		// value.
		switch (field) {
			case "mFrameCount":
				return this.mFrameCount;
			case "mDelta":
				return this.mDelta;
			case "mFriendsInGame":
				return this.mFriendsInGame;
			default:
				break;
		}
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}

}
