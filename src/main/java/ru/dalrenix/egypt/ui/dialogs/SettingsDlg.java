/*
 * A settings dialog that builds its sprite tree in init, seeds checkboxes from the PrefsExt
 * singleton and binds click callbacks in open_Start, spins a wheel sprite in update, and clears
 * those callbacks in close_Complete. init must run before open_Start, because open_Start and
 * changeLanguage use the widgets init creates. The character and wheel sprites are attached to
 * mSkin only once the opening tween completes, and they are detached before the closing tween
 * starts. The __hx_ methods map Haxe field names to the members here, so the Closure callbacks can
 * reach handlers by name.
 */
package ru.dalrenix.egypt.ui.dialogs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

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
import ru.dalrenix.egypt.ui.controls.DialogCbx;
import ru.dalrenix.egypt.util.PrefsExt;

/**
 * Overrides the DlgTween hooks init, open_Start, open_Complete, close_Go and close_Complete to
 * stage its widgets across the dialog's open and close tweens.
 */
public class SettingsDlg extends DlgTween
{
	public DialogCbx mChangeLanguageCbx;
	public JavaSpriteExt mChar;
	public DialogCbx mClearPhotosCacheCbx;
	public CloseBtn mCloseBtn;
	public DialogBtn mDialogBtn;
	public DialogCbx mMusicCbx;
	public DialogCbx mSoundCbx;
	public JavaTextExt mTitle;
	public JavaSpriteExt mWheelCenter;
	public JavaSpriteExt mWheelChar;

	/**
	 * Builds an instance with no resources; fields keep Java defaults and no widgets exist until
	 * init runs.
	 */
	public SettingsDlg(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}

	/**
	 * Resets the wheel counters so the sine in update starts at 0, giving rotation 0 and scale 1.
	 */
	public SettingsDlg(JavaAssetLoader resources)
	{
		super(resources, null);

		mFrameCount = 0;
		mDelta = 0;
	}

	/**
	 * Each call creates a fresh dialog and hands it, together with data and the open/close
	 * callbacks, to the Dialogs singleton.
	 */
	public static void open(JavaAssetLoader resources, StringMap<Object> data, Object onOpen, Object onClose)
	{
		Dialogs.gInst().openDialog(new SettingsDlg(resources), data, onOpen, onClose);
	}

	// DlgTween

	@Override
	public void init()
	{
		// Root sprite; every widget skin below is added to it, so the positions given are relative
		// to this root.
		mSkin = new JavaSpriteExt();

		// Background
		final JavaSpriteExt lTopBkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
		lTopBkg.setPosition(230, 30);
		mSkin.addChild(lTopBkg);

		final JavaSpriteExt lMiddleBkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
		lMiddleBkg.setPosition(238, 142);
		mSkin.addChild(lMiddleBkg);

		final JavaSpriteExt lBottomBkg = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
		lBottomBkg.setPosition(230, 484);
		mSkin.addChild(lBottomBkg);

		// Character
		mChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char"));
		// The character and both wheel sprites are created here but not added to mSkin;
		// open_Complete adds them and close_Go removes them.
		mChar.setPosition(42, 118);

		// Wheel
		mWheelChar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
		// A centred anchor makes the rotation and scaling in update pivot on the wheel's middle;
		// both wheel sprites share the point 78,122 so they stay aligned.
		mWheelChar.setAnchor(0.5F, 0.5F);
		mWheelChar.setPosition(78, 122, 1);

		mWheelCenter = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
		mWheelCenter.setAnchor(0.5F, 0.5F);
		mWheelCenter.setPosition(78, 122, 1);

		// Title
		mTitle = new JavaTextExt("", Constants.gFont(Constants.FONT_LARGE, 0x924C17FF, null, null, null));
		mTitle.setAnchor(1, 1);
		mTitle.setPosition(504, 110, 1);
		mSkin.addChild(mTitle);

		// Content
		mSoundCbx = new DialogCbx(mResources, null);
		mSoundCbx.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0x7C3E0FFF, null, null, null));
		mSoundCbx.setPosition(350, 220, null);
		mSkin.addChild(mSoundCbx.getSkin());

		mMusicCbx = new DialogCbx(mResources, null);
		mMusicCbx.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0x7C3E0FFF, null, null, null));
		mMusicCbx.setPosition(350, 305, null);
		mSkin.addChild(mMusicCbx.getSkin());

		mChangeLanguageCbx = new DialogCbx(mResources, null);
		mChangeLanguageCbx.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0x7C3E0FFF, null, null, null));
		mChangeLanguageCbx.setPosition(350, 390, null);
		mSkin.addChild(mChangeLanguageCbx.getSkin());

		mClearPhotosCacheCbx = new DialogCbx(mResources, null);
		mClearPhotosCacheCbx.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0x7C3E0FFF, null, null, null));
		mClearPhotosCacheCbx.setPosition(350, 475, null);
		// Hidden here, and nothing in this class makes it visible, although open_Start still binds
		// its handler.
		mClearPhotosCacheCbx.setVisible(false);
		mSkin.addChild(mClearPhotosCacheCbx.getSkin());

		// Close btn
		mCloseBtn = new CloseBtn(mResources, null);
		mCloseBtn.setPosition(730, 29, null);
		mSkin.addChild(mCloseBtn.getSkin());

		// Button
		mDialogBtn = new DialogBtn(mResources, null);
		mDialogBtn.addText("", Constants.gFont(Constants.FONT_MEDIUM, 0x592E0DFF, null, null, null));
		mDialogBtn.setPosition(397, 500, null);
		mSkin.addChild(mDialogBtn.getSkin());

		// The parent init runs only after mSkin and all of its children exist.
		super.init();
	}

	// DlgTween

	@Override
	public void open_Start()
	{
		// Content
		mSoundCbx.setChecked(PrefsExt.gInst().isSoundEnabled());
		// The checked state is re-read from prefs on every open; each Closure names a handler that
		// __hx_invokeField dispatches to.
		mSoundCbx.clb_click(new Closure(this, "_clickSoundCbx"));

		mMusicCbx.setChecked(PrefsExt.gInst().isMusicEnabled());
		mMusicCbx.clb_click(new Closure(this, "_clickMusicCbx"));

		// The language box works as a button rather than a toggle: it starts unchecked and its
		// handler unchecks it again.
		mChangeLanguageCbx.setChecked(false);
		mChangeLanguageCbx.clb_click(new Closure(this, "_clickChangeLanguageCbx"));

		mClearPhotosCacheCbx.setChecked(false);
		mClearPhotosCacheCbx.clb_click(new Closure(this, "_clickClearPhotosCacheCbx"));

		// Buttons
		mCloseBtn.clb_click(new Closure(this, "_clickBtn"));
		mDialogBtn.clb_click(new Closure(this, "_clickBtn"));

		// Fills the empty strings that init gave the title, checkboxes and button with localized
		// text.
		changeLanguage();

		super.open_Start();
	}

	public int mFrameCount;

	public float mDelta;

	@Override
	public void update(float dt)
	{
		mFrameCount += 1;
		// The wheel is animated on every second frame
		if (mFrameCount % 2 == 0 && mWheelChar != null) {
			mDelta += 0.025F;

			final float lAlpha = (float) Math.sin(mDelta);
			mWheelChar.setRotation(0 + lAlpha * 180);

			final float lScale = (float) (1 + lAlpha * 0.1);
			mWheelChar.setScale(lScale);
			mWheelCenter.setScale(lScale);
		}

		super.update(dt);
	}

	@Override
	public void open_Complete(Tween tween)
	{
		mSkin.addChild(mChar);
		mSkin.addChild(mWheelChar);
		mSkin.addChild(mWheelCenter);
	}

	@Override
	public void close_Go(StringMap<Object> data)
	{
		// Removed before the parent starts the close, so the character and wheel are not part of
		// the closing tween.
		mSkin.removeChild(mChar);
		mSkin.removeChild(mWheelChar);
		mSkin.removeChild(mWheelCenter);

		super.close_Go(data);
	}

	@Override
	public void close_Complete(Tween tween)
	{
		// Buttons
		mCloseBtn.clb_click(null);
		mDialogBtn.clb_click(null);

		// Content
		mSoundCbx.clb_click(null);
		mMusicCbx.clb_click(null);
		mChangeLanguageCbx.clb_click(null);

		super.close_Complete(tween);
	}

	public void _clickBtn(JavaControl control)
	{
		Audios.playSound("click");
		// The close and dialog buttons both route here; close_Go(null) starts closing with no
		// result data.
		close_Go(null);
	}

	public void _clickSoundCbx(JavaControl control)
	{
		// Stores the box state as it reads at click time.
		PrefsExt.gInst().setSoundEnabled(mSoundCbx.isChecked());
		Audios.playSound("click");
	}

	public void _clickMusicCbx(JavaControl control)
	{
		Audios.playSound("click");

		// Saves the new setting, then reads it back to choose between starting and stopping the
		// "music" track.
		PrefsExt.gInst().setMusicEnabled(mMusicCbx.isChecked());
		if (PrefsExt.gInst().isMusicEnabled()) {
			Audios.playMusic("music");
		} else {
			Audios.stopMusic("music");
		}
	}

	public void _clickChangeLanguageCbx(JavaControl control)
	{
		Audios.playSound("click");

		// Unchecks at once so the box never shows a checked state.
		mChangeLanguageCbx.setChecked(false);

		// Toggles between two locales. "ru" becomes "en", and any other value, including null
		// (which "ru".equals tolerates), becomes "ru".
		final String lLang = "ru".equals(PrefsExt.gInst().getLang()) ? "en" : "ru";
		PrefsExt.gInst().setLang(lLang);
		// LocaleData must switch before changeLanguage re-reads the texts, or the labels would
		// keep the old language.
		LocaleData.changeLanguage(lLang);

		changeLanguage();
	}

	public void _clickClearPhotosCacheCbx(JavaControl control)
	{
		Audios.playSound("click");

		// Deletes every entry listed in the local "images/foto/" folder.
		for (FileHandle it : Gdx.files.local("images/foto/").list()) {
			it.delete();
		}
	}

	/**
	 * Re-reads the five localized strings; call it after LocaleData.changeLanguage to relabel an
	 * open dialog.
	 */
	public void changeLanguage()
	{
		mTitle.setText(LocaleData.getLoc("settings_dlg.ttl"));
		mSoundCbx.setText(LocaleData.getLoc("settings_dlg.sound"));
		mMusicCbx.setText(LocaleData.getLoc("settings_dlg.music"));
		mChangeLanguageCbx.setText(LocaleData.getLoc("settings_dlg.lang"));
		mDialogBtn.setText(LocaleData.getLoc("settings_dlg.close"));
	}

	// Haxe reflection

	@Override
	public double __hx_setField_f(String field, double value, boolean handleProperties)
	{
		// Numeric fast path for reflective writes; the casts narrow the value, so 2.7 stored into
		// mFrameCount becomes 2. Unknown names fall through to the parent.
		switch (field) {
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
		switch (field) {
			case "mSoundCbx":
				mSoundCbx = (DialogCbx) value;
				return value;
			case "mChangeLanguageCbx":
				mChangeLanguageCbx = (DialogCbx) value;
				return value;
			case "mDelta":
				// Boxed values go through the Haxe runtime converters rather than plain casts.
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
			case "mMusicCbx":
				mMusicCbx = (DialogCbx) value;
				return value;
			case "mWheelCenter":
				mWheelCenter = (JavaSpriteExt) value;
				return value;
			case "mCloseBtn":
				mCloseBtn = (CloseBtn) value;
				return value;
			case "mClearPhotosCacheCbx":
				mClearPhotosCacheCbx = (DialogCbx) value;
				return value;
			default:
				break;
		}
		return super.__hx_setField(field, value, handleProperties);
	}

	@Override
	public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		// Methods come back as a new Closure on each lookup, while fields return their current
		// value, with mFrameCount and mDelta boxed.
		switch (field) {
			case "_clickChangeLanguageCbx":
				return new Closure(this, "_clickChangeLanguageCbx");
			case "mSoundCbx":
				return mSoundCbx;
			case "changeLanguage":
				return new Closure(this, "changeLanguage");
			case "mChangeLanguageCbx":
				return mChangeLanguageCbx;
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
			case "init":
				return new Closure(this, "init");
			case "_clickMusicCbx":
				return new Closure(this, "_clickMusicCbx");
			case "mChar":
				return mChar;
			case "open_Start":
				return new Closure(this, "open_Start");
			case "mWheelChar":
				return mWheelChar;
			case "_clickBtn":
				return new Closure(this, "_clickBtn");
			case "_clickSoundCbx":
				return new Closure(this, "_clickSoundCbx");
			case "close_Go":
				return new Closure(this, "close_Go");
			case "mMusicCbx":
				return mMusicCbx;
			case "mWheelCenter":
				return mWheelCenter;
			case "open_Complete":
				return new Closure(this, "open_Complete");
			case "mCloseBtn":
				return mCloseBtn;
			case "mClearPhotosCacheCbx":
				return mClearPhotosCacheCbx;
			case "_clickClearPhotosCacheCbx":
				return new Closure(this, "_clickClearPhotosCacheCbx");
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
		// Unboxed read of the two numeric fields, with everything else delegated to the parent.
		switch (field) {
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
		// Handlers declared here are called directly, with the first argument cast to JavaControl,
		// and return null because they are void.
		switch (field) {
			case "_clickChangeLanguageCbx":
				_clickChangeLanguageCbx((JavaControl) args.__get(0));
				return null;
			case "changeLanguage":
				changeLanguage();
				return null;
			case "close_Complete":
			case "close_Go":
			case "open_Complete":
			case "update":
			case "open_Start":
			case "init":
				// Overridden methods are dispatched dynamically
				return haxe.lang.Runtime.slowCallField(this, field, args);
			case "_clickMusicCbx":
				_clickMusicCbx((JavaControl) args.__get(0));
				return null;
			case "_clickBtn":
				_clickBtn((JavaControl) args.__get(0));
				return null;
			case "_clickSoundCbx":
				_clickSoundCbx((JavaControl) args.__get(0));
				return null;
			case "_clickClearPhotosCacheCbx":
				_clickClearPhotosCacheCbx((JavaControl) args.__get(0));
				return null;
			default:
				break;
		}
		return super.__hx_invokeField(field, args);
	}

	@Override
	public void __hx_getFields(Array<String> fields)
	{
		// This class's field names are appended before the parent adds its own.
		fields.push("mClearPhotosCacheCbx");
		fields.push("mChangeLanguageCbx");
		fields.push("mFrameCount");
		fields.push("mDelta");
		fields.push("mWheelCenter");
		fields.push("mWheelChar");
		fields.push("mChar");
		fields.push("mMusicCbx");
		fields.push("mSoundCbx");
		fields.push("mDialogBtn");
		fields.push("mCloseBtn");
		fields.push("mTitle");
		super.__hx_getFields(fields);
	}
}
