/*
 * A button that shows the current top three of the tournament rating as photos. The leader's photo
 * always sits on the button. Two more panels, for second and third place, slide down and fade in
 * on hover and slide back on exit. init builds the sprite tree, subscribes _changed to the
 * "rating" DB item and calls it once. _changed maps the rating list onto mListPhotos by index,
 * requests user info it lacks, and is rerun through clb_requestUsersData when that info arrives.
 * mHasNews drives a wobble of the leader photo in update until _over or _click clears it, and
 * _over/_out fill the from/way arrays that _duringTween interpolates.
 */
package ru.dalrenix.egypt.ui.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.database.DB;
import ru.dalrenix.basis.base.database.EventDB;
import ru.dalrenix.basis.base.net.socialPackage.TheUserInfo;
import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.structures.RatingData;

public class LeadersNowBtn extends JavaButton {
	public JavaTextExt mLabel_1;
	public JavaTextExt mLabel_2;
	public JavaTextExt mLabel_3;

	/**
	 * Per-panel tween parameters, indexed like mList_Items: the From arrays hold the start value
	 * and the Way arrays the total change, so a value runs from From to From+Way over the tween.
	 */
	public float[] mList_WayY;
	public float[] mList_WayA;
	public float[] mList_FromY;
	public float[] mList_FromA;
	/**
	 * Index 0 is mPlace_2 and index 1 is mPlace_3, set in init; _duringTween walks exactly these
	 * two entries.
	 */
	public JavaSpriteExt[] mList_Items;
	
	/**
	 * Counts update calls so the wobble animation advances only on even frames.
	 */
	public int mFrameCount;
	/**
	 * Phase of the wobble; grows by 0.25 per animated frame and is never reset.
	 */
	public float mDelta;
	/**
	 * True while the shown ranking has changed and the user has not yet hovered or clicked; while
	 * true, update animates the leader photo.
	 */
	public boolean mHasNews;
	
	public JavaSpriteExt mPhotoLeader;
	public JavaSpriteExt mPlace_3;
	public JavaSpriteExt mPlace_2;
	
	/**
	 * Uid last applied to each photo slot, same index as mListPhotos. It is seeded with "0", "1",
	 * "2", which never equal a real uid (those must be longer than one character), so the first
	 * real ranking always counts as news.
	 */
	public Array<String> mListUids;
	/**
	 * Slot 0 is the leader photo, 1 the second-place icon, 2 the third-place icon; init builds
	 * this order with unshift, inserting third place first.
	 */
	public Array<JavaSpriteExt> mListPhotos;

	/**
	 * Runs only the base constructor with EMPTY and skips the helper, so mFrameCount and mDelta
	 * keep their Java defaults and init state is not built here.
	 */
	public LeadersNowBtn(EmptyObject pEmpty) {
		super(EmptyObject.EMPTY);
	}

	public LeadersNowBtn(JavaAssetLoader pResources, Object pSkin) {
		super(EmptyObject.EMPTY);
		__hx_ctor_ru_dalrenix_egypt_ui_controls_LeadersNowBtn(this, pResources, pSkin);
	}

	/**
	 * Zeroes the animation counters before running JavaButton's own helper, which receives the
	 * loader and skin.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_LeadersNowBtn(LeadersNowBtn pThis,
			JavaAssetLoader pResources, Object pSkin) {
		pThis.mFrameCount = 0;
		pThis.mDelta = 0;
		JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(pThis, pResources, pSkin);
	}
	
	@Override
	public void init(Object pAnim){
		final JavaTextureRegionExt btnTR = mResources.getTextureRegionFromAtlas("leaders-now-btn");
		// All four button states use the same texture, so the button itself does not change look
		// on hover or press; the hover feedback comes from the sliding panels.
		mTextures = new StringMap<>();
		((StringMap) mTextures).set(STATE_UP, btnTR);
		((StringMap) mTextures).set(STATE_OVER, btnTR);
		((StringMap) mTextures).set(STATE_DOWN, btnTR);
		((StringMap) mTextures).set(STATE_DIS, btnTR);
		mHitArea.setTexture(btnTR);
		mListPhotos = new Array<JavaSpriteExt>();
		// Third-place panel: a copy of the button background starting at y 0 and alpha 0, so it
		// stays invisible until _over tweens it.
		mPlace_3 = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("leaders-now-btn"));
		mPlace_3.setInteractive(false);
		mPlace_3.setPosition(0, 0);
		mPlace_3.setAlpha(0);
		mSkin.addChild(mPlace_3);
		final JavaSpriteExt iconUL4 = new JavaSpriteExt();
		iconUL4.setInteractive(false);
		iconUL4.setAnchor(0.5f, 0.5f);
		iconUL4.setSize(50, 50);
		iconUL4.setPosition(72, 62);
		mPlace_3.addChild(iconUL4);
		// Photo holders start with no texture; _changed sets their textures later, and the
		// "rect-for-foto" child frames each one.
		mListPhotos.unshift(iconUL4);
		JavaSpriteExt iconUL4R = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("rect-for-foto"));
		iconUL4R.setInteractive(false);
		iconUL4R.setAnchor(0.5f, 0.5f);
		iconUL4.addChild(iconUL4R);

		mPlace_2 = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("leaders-now-btn"));
		mPlace_2.setInteractive(false);
		mPlace_2.setPosition(0, 0);
		mPlace_2.setAlpha(0);
		mSkin.addChild(mPlace_2);
		final JavaSpriteExt iconUL3 = new JavaSpriteExt();
		iconUL3.setInteractive(false);
		iconUL3.setAnchor(0.5f, 0.5f);
		iconUL3.setSize(50, 50);
		iconUL3.setPosition(72, 62);
		mPlace_2.addChild(iconUL3);
		mListPhotos.unshift(iconUL3);
		JavaSpriteExt iconUL3R = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("rect-for-foto"));
		iconUL3R.setInteractive(false);
		iconUL3R.setAnchor(0.5f, 0.5f);
		iconUL3.addChild(iconUL3R);
		
		//Leader Place
		final JavaSpriteExt bgLeader = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("leaders-now-btn"));
		bgLeader.setInteractive(false);
		mSkin.addChild(bgLeader);
		mPhotoLeader = new JavaSpriteExt();
		mPhotoLeader.setInteractive(false);
		mPhotoLeader.setAnchor(0.5f, 0.5f);
		mPhotoLeader.setSize(50, 50);
		mPhotoLeader.setPosition(72, 62, 1);
		bgLeader.addChild(mPhotoLeader);
		mListPhotos.unshift(mPhotoLeader);
		JavaSpriteExt mPhotoLeaderR = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("rect-for-foto"));
		mPhotoLeaderR.setInteractive(false);
		mPhotoLeaderR.setAnchor(0.5f, 0.5f);
		mPhotoLeader.addChild(mPhotoLeaderR);
		
		mHasNews = false;
		mListUids = new Array<String>();
		// Seeds one placeholder uid per photo slot (three here), keeping mListUids the same length
		// as mListPhotos.
		for (int i = 0; i < mListPhotos.length; i++) {
			mListUids.push("" + i);
		}
		mList_Items = new JavaSpriteExt[2];
		mList_Items[0] = mPlace_2;
		mList_Items[1] = mPlace_3;
		
		mList_FromY = new float[2];
		mList_FromA = new float[2];
		mList_WayY = new float[2];
		mList_WayA = new float[2];
		
		// Subscribes to rating changes, then calls _changed directly so photos are filled before
		// the first change event arrives.
		DB.gInst().getItem("rating").addListener(EventDB.CHANGED, new Closure(this, "_changed"));
		_changed(null);
		
		// The base init runs last, after the textures, hit area and children it may rely on exist.
		super.init(pAnim);
	}
	
	@Override
	public void destroy() {
		// Unsubscribes with a fresh Closure naming the same method registered in init.
		DB.gInst().getItem("rating").removeListener(EventDB.CHANGED, new Closure(this, "_changed"));
		super.destroy();
	};

	@Override
	public void update(float pDeltaTime) {
		mFrameCount++;
		if (mHasNews) {
			// Animates only on even frames. The phase step of 0.25 means one full sine cycle (2π)
			// takes about 25 steps, roughly 50 update calls.
			if (mFrameCount % 2 == 0) {
				mDelta += 0.25f;
				// Rotation is accumulated, not set. Summing 2·cos over steps of 0.25 gives a swing
				// of roughly ±8 around the starting angle.
				mPhotoLeader.setRotation((float) (mPhotoLeader.getRotation() + Math.cos(mDelta) * 2));
				// Scale oscillates between 0.75 and 0.95. For example, at mDelta 0.25, sin is
				// about 0.247, giving a scale of about 0.875.
				float scale = (float) (Math.sin(mDelta) * 0.10 + 0.85);
				mPhotoLeader.setScale(scale, scale);
			}
		}
		
		super.update(pDeltaTime);
	}
	
	/**
	 * Makes four labels with the same text and style. mLabel and mLabel_1 sit on the skin;
	 * mLabel_2 and mLabel_3 are children of the panels so they slide with them. Requires mPlace_2
	 * and mPlace_3 to exist already, which init ensures.
	 */
	@Override
	public void addText(String pText, Object pStyle) {
		mLabel = new JavaTextExt(pText, pStyle);
		mLabel.setAnchor(1, 1);
		mLabel.setPosition(72, 20, 1);
		mSkin.addChild(mLabel);
		mLabel_1 = new JavaTextExt(pText, pStyle);
		mLabel_1.setAnchor(1, 1);
		mLabel_1.setPosition(72, 96, 1);
		mLabel_1.setScale(0.7f);
		mSkin.addChild(mLabel_1);
		mLabel_2 = new JavaTextExt(pText, pStyle);
		mLabel_2.setAnchor(1, 1);
		mLabel_2.setPosition(72, 96, 1);
		mLabel_2.setScale(0.7f);
		mPlace_2.addChild(mLabel_2);
		mLabel_3 = new JavaTextExt(pText, pStyle);
		mLabel_3.setAnchor(1, 1);
		mLabel_3.setPosition(72, 96, 1);
		mLabel_3.setScale(0.7f);
		mPlace_3.addChild(mLabel_3);
	}
	
	/**
	 * Updates all four labels at once; addText must have run first, since it creates them.
	 */
	public void setAllTexts(String pLabel, String pLabel_1, String pLabel_2, String pLabel_3) {
		mLabel.setText(pLabel);
		mLabel_1.setText(pLabel_1);
		mLabel_2.setText(pLabel_2);
		mLabel_3.setText(pLabel_3);
	}
	
	public void _changed(EventDB pEventDB) {
		// The loop reads entry i for each of the three photo slots, so it expects the rating list
		// to hold at least that many entries.
		Array<RatingData> newListData = Config.tournamentRating(); 
		boolean hasNews = false;
		// uids whose user info is not loaded yet
		Array<String> uids = new Array<String>();
		
		for (int i = 0; i < mListPhotos.length; i++) {
			JavaSpriteExt photo = mListPhotos.__get(i);
			RatingData ratingData = newListData.__get(i);
			String uid = ratingData.getUid();
			String uidOld = mListUids.__get(i);
			// Uids of one character or less are treated as empty slots and shown with the
			// per-index atlas image "rating-img-i".
			if (ratingData.getUid().length() > 1) {
				TheUserInfo user = JavaSocialObject.get_data().getUserInfo(uid);
				// A new uid marks news and, if its user info is not cached, queues it for one
				// batched request below.
				if (!uid.equals(mListUids.__get(i))) {
					mListUids.__set(i, uid);
					if (user == null) {
						uids.push(uid);
					}
					hasNews = true;
				}
				// With a non-empty small photo URL, it downloads the image, keyed by uid plus
				// "-s", and resets the size to 50×50. Otherwise it shows the incognito image from
				// the atlas.
				if (user != null && user.photo_small != null && !user.photo_small.equals("")) {
					photo.setTexture(JavaTextureRegionExt.downloadImage(user.photo_small, mResources, "pixel", user.uid + "-s"));
					photo.setSize(50, 50);
				} else {
					photo.setTexture(mResources.getTextureRegionFromAtlas("dialogs/incog-s"));
				}
			} else {
				JavaTextureRegionExt face = mResources.getTextureRegionFromAtlas("rating-img-" + i);
				photo.setTexture(face);
			}
		}
		
		// mHasNews is set here only when no user data is pending. Otherwise clb_requestUsersData
		// reruns this method once the data is loaded and then sets it.
		if (uids.length > 0) {
			JavaSocialObject.get_data().requestUsersData(new Closure(this, "clb_requestUsersData"), uids, "TournamentRating");
		} else {
			mHasNews = hasNews;
		}
	}
	
	/**
	 * Called when requestUsersData completes. It reruns _changed so the loaded photos are applied,
	 * then marks the news that the rerun, seeing no new uid, does not.
	 */
	public void clb_requestUsersData() {
		_changed(null);
		mHasNews = true;
	}
	
	/**
	 * Hovering acknowledges the news: it stops the wobble and restores rotation 0 and scale 1
	 * before opening the panels.
	 */
	@Override
	public void _over(InputEvent pEvent) {
		super._over(pEvent);
		if (mHasNews) {
			mHasNews = false;
			mPhotoLeader.setRotation(0);
			mPhotoLeader.setScale(1, 1);
		}
		final float time = 0.3f;
		final float stepY = 105;
		mList_FromY[0] = 0;
		// This works out to 105: second place moves from y 0 to 105, and third place from 0 to
		// 209, both fading from alpha 0 to 1.
		mList_WayY[0] = stepY - mList_FromY[0] * 1 - 0;
		mList_FromA[0] = 0;
		mList_WayA[0] = 1 - mList_FromA[0];
		mList_FromY[1] = 0;
		mList_WayY[1] = 209 - mList_FromY[1];
		mList_FromA[1] = 0;
		mList_WayA[1] = 1 - mList_FromA[1];

		// _duringTween is the per-step callback that applies the From/Way arrays set just above.
		Tween tween = new Tween(time, 0, null, true, null);
		tween.clbUpdate = new Closure(this, "_duringTween");
		tween.start();
	}
	
	@Override
	public void _out(InputEvent pEvent) {
		super._out(pEvent);
		final float time = 0.3f;
		// This works out to 105, so closing starts from the exact end positions of the _over tween
		// and runs back to y 0 and alpha 0.
		mList_FromY[0] = 104 + 1 * 1;
		mList_WayY[0] = 0 - mList_FromY[0];
		mList_FromA[0] = 1;
		mList_WayA[0] = 0 - mList_FromA[0];
		mList_FromY[1] = 209;
		mList_WayY[1] = 0 - mList_FromY[1];
		mList_FromA[1] = 1;
		mList_WayA[1] = 0 - mList_FromA[1];

		Tween tween = new Tween(time, 0, null, true, null);
		tween.clbUpdate = new Closure(this, "_duringTween");
		tween.start();
	}
	
	@Override
	public void _click(InputEvent pEvent) {
		super._click(pEvent);
		// A click acknowledges the news in the same way as hovering.
		if (mHasNews) {
			mHasNews = false;
			mPhotoLeader.setRotation(0);
			mPhotoLeader.setScale(1, 1);
		}
	}
	
	public void _duringTween(Tween pTween) {
		for (int i = 0; i < 2; i++) {
			// Linear interpolation by elapsed fraction. For example, for item 1 during _over,
			// halfway through the 0.3 time gives y = 0 + 209 × 0.5 = 104.5 and alpha 0.5.
			mList_Items[i].setY(mList_FromY[i] + mList_WayY[i] * pTween.getTime() / pTween.getDuration());
			mList_Items[i].setAlpha(mList_FromA[i] + mList_WayA[i] * pTween.getTime() / pTween.getDuration());
		}
	}

	// Haxe runtime reflection support
	@Override
	public double __hx_setField_f(String pField, double pValue, boolean pHandleProperties) {
		// Numeric fast path for name-based writes; mFrameCount truncates the double to int, and
		// unknown names go to the superclass.
		switch (pField) {
			case "mFrameCount":
				mFrameCount = (int) pValue;
				return pValue;
			case "mDelta":
				mDelta = (float) pValue;
				return pValue;
			default:
				break;
		}
		return super.__hx_setField_f(pField, pValue, pHandleProperties);
	}

	@Override
	public Object __hx_setField(String pField, Object pValue, boolean pHandleProperties) {
		// Object path for name-based writes; primitive fields are converted through the runtime
		// helpers, and reference fields are cast directly.
		switch (pField) {
			case "mPlace_2":
				mPlace_2 = (JavaSpriteExt) pValue;
				return pValue;
			case "mPlace_3":
				mPlace_3 = (JavaSpriteExt) pValue;
				return pValue;
			case "mLabel_1":
				mLabel_1 = (JavaTextExt) pValue;
				return pValue;
			case "mLabel_2":
				mLabel_2 = (JavaTextExt) pValue;
				return pValue;
			case "mLabel_3":
				mLabel_3 = (JavaTextExt) pValue;
				return pValue;
			case "mDelta":
				mDelta = (float) haxe.lang.Runtime.toDouble(pValue);
				return pValue;
			case "mHasNews":
				mHasNews = haxe.lang.Runtime.toBool(pValue);
				return pValue;
			case "mFrameCount":
				mFrameCount = haxe.lang.Runtime.toInt(pValue);
				return pValue;
			case "mPhotoLeader":
				mPhotoLeader = (JavaSpriteExt) pValue;
				return pValue;
			case "mListPhotos":
				mListPhotos = (Array) pValue;
				return pValue;
			case "mList_FromA":
				mList_FromA = (float[]) pValue;
				return pValue;
			case "mList_FromY":
				mList_FromY = (float[]) pValue;
				return pValue;
			case "mList_Items":
				mList_Items = (JavaSpriteExt[]) pValue;
				return pValue;
			case "mList_WayA":
				mList_WayA = (float[]) pValue;
				return pValue;
			case "mList_WayY":
				mList_WayY = (float[]) pValue;
				return pValue;
			case "mListUids":
				mListUids = (Array) pValue;
				return pValue;
			default:
				break;
		}
		return super.__hx_setField(pField, pValue, pHandleProperties);
	}

	@Override
	public Object __hx_getField(String pField, boolean pThrowErrors, boolean pIsCheck, boolean pHandleProperties) {
		// Methods are returned as new Closure objects bound to this instance, fields as their
		// current values; unmatched names fall through to JavaButton.
		switch (pField) {
			case "mPlace_2":
				return mPlace_2;
			case "mPlace_3":
				return mPlace_3;
			case "mLabel_1":
				return mLabel_1;
			case "mLabel_2":
				return mLabel_2;
			case "mLabel_3":
				return mLabel_3;
			case "_click":
				return new Closure(this, "_click");
			case "_changed":
				return new Closure(this, "_changed");
			case "_duringTween":
				return new Closure(this, "_duringTween");
			case "addText":
				return new Closure(this, "addText");
			case "mDelta":
				return mDelta;
			case "mHasNews":
				return mHasNews;
			case "mFrameCount":
				return mFrameCount;
			case "update":
				return new Closure(this, "update");
			case "mPhotoLeader":
				return mPhotoLeader;
			case "setAllTexts":
				return new Closure(this, "setAllTexts");
			case "mListPhotos":
				return mListPhotos;
			case "_out":
				return new Closure(this, "_out");
			case "init":
				return new Closure(this, "init");
			case "mList_FromA":
				return mList_FromA;
			case "mList_FromY":
				return mList_FromY;
			case "mList_Items":
				return mList_Items;
			case "_over":
				return new Closure(this, "_over");
			case "mList_WayA":
				return mList_WayA;
			case "mList_WayY":
				return mList_WayY;
			case "clb_requestUsersData":
				return new Closure(this, "clb_requestUsersData");
			case "destroy":
				return new Closure(this, "destroy");
			case "mListUids":
				return mListUids;
			default:
				break;
		}
		return super.__hx_getField(pField, pThrowErrors, pIsCheck, pHandleProperties);
	}

	@Override
	public double __hx_getField_f(String pField, boolean pThrowErrors, boolean pHandleProperties) {
		switch (pField) {
			case "mFrameCount":
				return mFrameCount;
			case "mDelta":
				return mDelta;
			default:
				break;
		}
		return super.__hx_getField_f(pField, pThrowErrors, pHandleProperties);
	}

	@Override
	public Object __hx_invokeField(String pField, Array pArgs) {
		// Methods declared only here are called directly, with arguments cast from the array in
		// order.
		switch (pField) {
			case "_click":
			case "_out":
			case "_over":
			case "addText":
			case "update":
			case "destroy":
			case "init":
				// overridden methods go through the slow path so the right override is called
				return haxe.lang.Runtime.slowCallField(this, pField, pArgs);
			case "_changed":
				_changed((EventDB) pArgs.__get(0));
				return null;
			case "_duringTween":
				_duringTween((Tween) pArgs.__get(0));
				return null;
			case "setAllTexts":
				setAllTexts(haxe.lang.Runtime.toString(pArgs.__get(0)), haxe.lang.Runtime.toString(pArgs.__get(1)),
						haxe.lang.Runtime.toString(pArgs.__get(2)), haxe.lang.Runtime.toString(pArgs.__get(3)));
				return null;
			case "clb_requestUsersData":
				clb_requestUsersData();
				return null;
			default:
				break;
		}
		return super.__hx_invokeField(pField, pArgs);
	}

	@Override
	public void __hx_getFields(Array<String> pFields) {
		// Adds this class's field names first, then lets the superclass append its own.
		pFields.push("mList_WayA");
		pFields.push("mList_WayY");
		pFields.push("mList_FromA");
		pFields.push("mList_FromY");
		pFields.push("mList_Items");
		pFields.push("mFrameCount");
		pFields.push("mDelta");
		pFields.push("mHasNews");
		pFields.push("mPhotoLeader");
		pFields.push("mPlace_3");
		pFields.push("mPlace_2");
		pFields.push("mListUids");
		pFields.push("mListPhotos");
		pFields.push("mLabel_3");
		pFields.push("mLabel_2");
		pFields.push("mLabel_1");
		super.__hx_getFields(pFields);
	}
}
