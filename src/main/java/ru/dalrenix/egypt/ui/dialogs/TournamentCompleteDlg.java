/*
 * Shows the end-of-tournament dialog: a title, message, result line, an OK button, a close button
 * and four leader rows, plus a character sprite with a swaying wheel. The lifecycle runs in order:
 * init builds the skin once, open_Start fills in the texts from the incoming map and wires the
 * click callbacks, update animates the wheel, and close_Go then close_Complete tear it down.
 * updateRating fills the top three rows from the tournament rating and the fourth from the
 * player's own entry. Users whose social profiles are not loaded yet are requested once, with
 * updateRating itself as the callback, so the rows are redrawn when the data arrives. The __hx_
 * overrides expose the fields and methods by name to the haxe runtime's dynamic access.
 */
package ru.dalrenix.egypt.ui.dialogs;

import haxe.ds.StringMap;
import haxe.root.Array;

import ru.dalrenix.basis.base.net.socialPackage.TheUserInfo;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaControl;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.structures.RatingData;
import ru.dalrenix.egypt.ui.controls.CloseBtn;
import ru.dalrenix.egypt.ui.controls.DialogBtn;
import ru.dalrenix.egypt.ui.controls.LeaderBtn;

@SuppressWarnings(value={"unchecked", "rawtypes"})
public  class TournamentCompleteDlg extends DlgTween
{
		// The EmptyObject overload only forwards to the base and sets nothing here, so mFrameCount
		// and mDelta keep their Java defaults of zero.
		public TournamentCompleteDlg(haxe.lang.EmptyObject empty)
		{
			super((haxe.lang.EmptyObject.EMPTY));
		}
		
		
		// The assets are passed to the base with a null second argument; the animation counters
		// start at zero so the wheel begins unrotated.
		public TournamentCompleteDlg(JavaAssetLoader assets)
		{
			super(assets, null);
			this.mFrameCount = 0;
			this.mDelta = 0.0F;
		}
		
		
		public  DialogBtn mDialogBtn;
		
		public  CloseBtn mCloseBtn;
		
		public  JavaTextExt mTitle;
		
		public  JavaTextExt mMessage;
		
		public  JavaTextExt mResult;
		
		public  JavaSpriteExt mChar;
		
		public  JavaSpriteExt mWheelCenter;
		
		public  JavaSpriteExt mWheelChar;
		
		// Counts update calls; only its parity is used, to gate the wheel animation.
		public  int mFrameCount;
		
		// Phase of the wheel sway, raised by 0.025 on each animated frame and fed to sin in
		// update.
		public  float mDelta;
		
		// Four rows built in init: indexes 0 to 2 hold the top three of the rating and index 3
		// holds the player's own place.
		public  Array<LeaderBtn> mListLeaderBtn;
		
		// Set to true once a users-data request has been sent, so updateRating asks for missing
		// profiles at most once per dialog instance.
		public  boolean mHasUsersData;
		
		
		// Creates a fresh dialog for each call and hands it to the shared Dialogs instance with
		// the data map and the open and close callbacks; open_Start later reads the title,
		// message, result and btn_label keys from mIncomingData.
		public static  void open(JavaAssetLoader assets, StringMap<java.lang.Object> data, java.lang.Object clb_open, java.lang.Object clb_close)
		{
			ru.dalrenix.basis.base.ui.dialogs.Dialogs.gInst().openDialog(new TournamentCompleteDlg( assets), data, clb_open, clb_close);
		}
		
		
		// Builds every sprite, text and button once. The character and the two wheel sprites are
		// created here but are not added to mSkin until open_Complete.
		@Override public  void  init()
		{
			this.mSkin = new JavaSpriteExt();
			
			JavaSpriteExt spr = null;
			
			spr = new JavaSpriteExt(( (JavaTextureRegionExt) (this.mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg")) ));
			spr.setPosition(230, 30);
			this.mSkin.addChild(spr);
			
			spr = new JavaSpriteExt(( (JavaTextureRegionExt) (this.mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg")) ));
			spr.setPosition(238, 142);
			this.mSkin.addChild(spr);
			
			spr = new JavaSpriteExt(( (JavaTextureRegionExt) (this.mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg")) ));
			spr.setPosition(230, 484);
			this.mSkin.addChild(spr);
			
			this.mChar = new JavaSpriteExt(( (JavaTextureRegionExt) (this.mResources.getTextureRegionFromAtlas("dialogs/char")) ));
			this.mChar.setPosition(42, 118);
			
			
			// The wheel and its center share anchor 0.5 and the same point, so both rotate and
			// scale about their middle and stay aligned.
			this.mWheelChar = new JavaSpriteExt(( (JavaTextureRegionExt) (this.mResources.getTextureRegionFromAtlas("dialogs/char-wheel")) ));
			this.mWheelChar.setAnchor(0.5F, 0.5F);
			this.mWheelChar.setPosition(78, 122, 1);
			
			
			this.mWheelCenter = new JavaSpriteExt(( (JavaTextureRegionExt) (this.mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center")) ));
			this.mWheelCenter.setAnchor(0.5F, 0.5F);
			this.mWheelCenter.setPosition(78, 122, 1);
			
			this.mTitle = new JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_LARGE, -1840506881,null,null,null));
			this.mTitle.setAnchor(1, 1);
			this.mTitle.setPosition(504, 90, 1);
			this.mSkin.addChild(this.mTitle);
			
			this.mMessage = new JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, -1469169665,"center",true, 475));
			this.mMessage.setAnchor(1, 1);
			this.mMessage.setPosition(507, 125, 1);
			this.mSkin.addChild(this.mMessage);
			
			this.mCloseBtn = new CloseBtn(this.mResources,null) ;
			this.mCloseBtn.setPosition(730, 29,null);
			this.mSkin.addChild(this.mCloseBtn.getSkin());
			
			this.mDialogBtn = new DialogBtn(this.mResources,null) ;
			this.mDialogBtn.addText("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, 1496190463,null,null,null));
			this.mDialogBtn.setPosition(397, 500,null);
			this.mSkin.addChild(this.mDialogBtn.getSkin());
			
			this.mResult = new JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, -1469169665,"center",true, 475));
			this.mResult.setAnchor(1, 1);
			this.mResult.setPosition(507, 400, 1);
			this.mSkin.addChild(this.mResult);
			
			// Rows 0 to 2 land at y 145, 228 and 311; row 3 gets an extra 25, so it lands at 145 +
			// 25 + 249 = 419.
			this.mListLeaderBtn = new Array<LeaderBtn>();
			for (int i = 0; i < 4; i=i+1)
			{
				LeaderBtn item=(new LeaderBtn(this.mResources, (new haxe.lang.DynamicObject(new String[]{"data"}, new java.lang.Object[]{(i)}, new String[]{}, new double[]{})) ) );
				item.addText("", null);
				// the fourth button (the player's own place) is set apart from the top three
				if(i == 3){
					item.setPosition(468, 145 + 25 + 83 * i, null);
				}else{
					item.setPosition(468, 145 + 83 * i, null);
				}
				
				this.mSkin.addChild(item.getSkin());
				
				this.mListLeaderBtn.push(item);
			}
			
			// The base init runs only after mSkin and all children exist, since it is handed the
			// finished skin.
			super.init();
		}
		
		
		// Each text value is cast to CharSequence, so a value of another type under those keys
		// fails here; only btn_label goes through Runtime.toString. The callbacks are wired on
		// every open because close_Complete clears them.
		@Override public  void  open_Start()
		{
			this.mTitle.setText((java.lang.CharSequence) (((StringMap<java.lang.Object>) ((StringMap<java.lang.Object>) this.mIncomingData) ).get("title")));
			this.mMessage.setText((java.lang.CharSequence) (((StringMap<java.lang.Object>) ((StringMap<java.lang.Object>) this.mIncomingData) ).get("message")));
			this.mResult.setText((java.lang.CharSequence) (((StringMap<java.lang.Object>) ((StringMap<java.lang.Object>) this.mIncomingData) ).get("result")));
			this.mDialogBtn.setText(haxe.lang.Runtime.toString((((StringMap<java.lang.Object>) ((StringMap<java.lang.Object>) this.mIncomingData) ).get("btn_label"))));
			
			this.mDialogBtn.clb_click(new haxe.lang.Closure(this, "_clickDialogBtn"));
			
			this.mCloseBtn.clb_click(new haxe.lang.Closure(this, "_clickCloseBtn"));
			
			// The rating rows are filled before the base open_Start begins the opening.
			this.updateRating();
			
			super.open_Start();
		}
		
		
		// A worked example: after 63 animated frames mDelta is about 1.575, sin is about 1.0, so
		// the wheel is turned about 180 and both sprites are scaled to 1.1. Over a full cycle ds
		// spans -1 to 1, so rotation spans -180 to 180 and scale spans 0.9 to 1.1; one cycle takes
		// about 251 animated steps, roughly 503 calls.
		@Override public  void  update(float dt)
		{
			this.mFrameCount++;
			// the wheel is animated every other frame
			if (((((int) (this.mFrameCount) )) % ((2)) == 0)) {
				if (this.mWheelChar != null) {
					this.mDelta += 0.025F;
					float ds = ( (float) (java.lang.Math.sin(this.mDelta)) );
					this.mWheelChar.setRotation(0 + ((180 * ds)));
					this.mWheelChar.setScale(((float) (1 + (((((double) (ds) )) * 0.1)))));
					this.mWheelCenter.setScale(((float) (1 + (((((double) (ds) )) * 0.1)))));
				}
			}
			
			super.update(dt);
		}
		
		
		// Adds the character and wheel only once the open tween has finished, so they are not on
		// the skin while it moves in; the base open_Complete is not called.
		@Override public  void  open_Complete(ru.dalrenix.basis.base.tween.Tween prop)
		{
			this.mSkin.addChild(this.mChar);
			this.mSkin.addChild(this.mWheelChar);
			this.mSkin.addChild(this.mWheelCenter);
		}
		
		
		// Removes the three sprites first, so they are off the skin before the base close begins;
		// open_Complete adds them back on the next opening.
		@Override public  void  close_Go(StringMap<java.lang.Object> ret)
		{
			this.mSkin.removeChild(this.mChar);
			this.mSkin.removeChild(this.mWheelChar);
			this.mSkin.removeChild(this.mWheelCenter);
			
			super.close_Go(ret);
		}
		
		
		// Detaches both click callbacks after the close finishes, so a late click cannot close the
		// dialog a second time; open_Start installs them again.
		@Override public  void  close_Complete(ru.dalrenix.basis.base.tween.Tween prop)
		{
			this.mCloseBtn.clb_click(null);
			this.mDialogBtn.clb_click(null);
			super.close_Complete(prop);
		}
		
		
		// Plays the click sound and closes with "button" set to "close" in the result map.
		public  void  _clickCloseBtn(ru.dalrenix.basis.java.ui.controls.JavaControl ctrl)
		{
			ru.dalrenix.basis.base.util.Audios.playSound("click");
			
			StringMap<java.lang.Object> ret = new StringMap<java.lang.Object>();
			ret.set("button", "close");
			this.close_Go(ret);
		}
		
		
		// Same as the close button, but the map carries "button" set to "ok", so the close
		// callback can tell the two apart.
		public  void  _clickDialogBtn(ru.dalrenix.basis.java.ui.controls.JavaControl ctrl)
		{
			ru.dalrenix.basis.base.util.Audios.playSound("click");
			
			StringMap<java.lang.Object> ret = new StringMap<java.lang.Object>();
			ret.set("button", "ok");
			this.close_Go(ret);
		}
		
		
		// Fills the four leader rows and collects the uids whose social profiles are not loaded
		// yet. It assumes the rating holds at least three entries, since indexes 0 to 2 are read
		// without a length check.
		public  void  updateRating()
		{
			RatingData data = null;
			TheUserInfo userInfo = null;
			LeaderBtn btn = null;
			Array<java.lang.String> missingUids = new Array<java.lang.String>();
			Array<RatingData> rating = ru.dalrenix.egypt.Config.tournamentRating();
			for (int i = 0; i < 3; i=i+1)
			{
				btn = this.mListLeaderBtn.__get(i);
				data = rating.__get(i);
				
				// uids below 3 use bundled photos instead of social profiles
				if (ru.dalrenix.basis.base.util.StdExt.string_2_float(data.getUid()) < 3) {
					btn.setValues(data.getName(), (""+data.getScore()));
					btn.setPhoto(this.mResources.getTextureRegionFromAtlas(( "rating-img-" + data.getUid())));
					btn.clb_click(null);
				}else {
					// A profile that is already loaded supplies the first name, an optional photo
					// and a link; the score always comes from the rating entry.
					userInfo = ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.get_data().getUserInfo(data.getUid());
					if (userInfo != null) {
						btn.setValues(userInfo.first_name, (""+data.getScore()));
						if (userInfo.photo_small != null && !( haxe.lang.Runtime.valEq((userInfo.photo_small),"") )){
							// The photo is only fetched when the URL is non-null and non-empty;
							// the id passed is the uid followed by "-s", with "pixel" from the
							// atlas as the other argument.
							btn.setPhoto(  ((ru.dalrenix.basis.java.renderers.JavaTextureRegionExt) ru.dalrenix.basis.java.renderers.JavaTextureRegionExt.downloadImage(userInfo.photo_small, this.mResources, "pixel", ( userInfo.uid + "-s"))) );
						}
						// The profile link is stored on the button so _clickLeaderBtn can read it
						// back from the control it receives.
						btn.data = userInfo.link;
						btn.clb_click(new haxe.lang.Closure(this, "_clickLeaderBtn"));
					}else {
						// The row is left as it is for now; this uid joins the single batch
						// request at the end.
						missingUids.push(data.getUid());
					}
				}
			}
			
			
			// The fourth row is shown only for a player entry whose place compares at least 3:
			// place 5 shows it, place 2 hides it because the player already appears among the top
			// three rows.
			btn = this.mListLeaderBtn.__get(3);
			if (ru.dalrenix.egypt.Config.userInTournamentRating() != null && (ru.dalrenix.egypt.Config.userInTournamentRating() == null || ( haxe.lang.Runtime.compare(haxe.lang.Runtime.getField(ru.dalrenix.egypt.Config.userInTournamentRating(), "place", true),3)>=0 ))) {
				btn.setVisible(true);
				userInfo = ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.get_data().getUserInfo(haxe.lang.Runtime.toString( haxe.lang.Runtime.getField(ru.dalrenix.egypt.Config.userInTournamentRating(), "uid", true) ));
				if (userInfo != null) {
					if (userInfo.photo_small != null && !( haxe.lang.Runtime.valEq((userInfo.photo_small),"") )){
						btn.setPhoto(  ((ru.dalrenix.basis.java.renderers.JavaTextureRegionExt) ru.dalrenix.basis.java.renderers.JavaTextureRegionExt.downloadImage(userInfo.photo_small, this.mResources, "pixel", ( userInfo.uid + "-s"))) );
					}
					// The score is read dynamically from the player entry and turned into text
					// with Std.string.
					btn.setValues(userInfo.first_name, ("" + haxe.root.Std.string(( haxe.lang.Runtime.getField(ru.dalrenix.egypt.Config.userInTournamentRating(), "score", true) ))));
					btn.clb_click(null);
				}else {
					missingUids.push(haxe.lang.Runtime.toString( haxe.lang.Runtime.getField(ru.dalrenix.egypt.Config.userInTournamentRating(), "uid", true) ));
				}
			}else {
				btn.setVisible(false);
			}
			
			// The request calls updateRating again when it answers. Because mHasUsersData is
			// already true then, profiles that are still missing do not start another request,
			// which keeps the refresh from repeating without end.
			if (missingUids.length > 0 && !this.mHasUsersData) {
				this.mHasUsersData = true;
				ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.get_data().requestUsersData(new haxe.lang.Closure(this, "updateRating"), missingUids, "needRequestUsersData");
			}
		}
		
		
		// Opens the stored profile link through the social operations; an empty link does nothing.
		public  void  _clickLeaderBtn(ru.dalrenix.basis.java.ui.controls.JavaControl ctrl)
		{
			java.lang.String link = haxe.lang.Runtime.toString(ctrl.data);
			if (( !( haxe.lang.Runtime.valEq((link),"") ))) {
				ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.get_operations().gotoToURL(link);
			}
		}
		
		
		// Sets float-typed fields by name. The case labels are the String hashCode values of the
		// field names, and equals confirms the match, so another name with the same hash falls
		// through to the base.
		@Override public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
		{
			switch (field.hashCode())
			{
				case -1108474037:
				{
					if (field.equals("mDelta")) 
					{
						// mDelta is a float, so the double value is narrowed on store while the
						// unnarrowed value is returned.
						this.mDelta = ((float) (value) );
						return value;
					}
					
					break;
				}
				
				
				case -897217553:
				{
					if (field.equals("mFrameCount")) 
					{
						// The value is cast to int, dropping any fraction.
						this.mFrameCount = ((int) (value) );
						return value;
					}
					
					break;
				}
				
			}
			
			return super.__hx_setField_f(field, value, handleProperties);
		}
		
		
		@Override public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
		{
			switch (field)
			{
				case "mDelta":
				{
					this.mDelta = ((float) (haxe.lang.Runtime.toDouble(value)) );
					return value;
				}
				
				
				case "mTitle":
				{
					this.mTitle = ((JavaTextExt) (value) );
					return value;
				}
				
				
				case "mFrameCount":
				{
					this.mFrameCount = ((int) (haxe.lang.Runtime.toInt(value)) );
					return value;
				}
				
				
				case "mDialogBtn":
				{
					this.mDialogBtn = ((DialogBtn) (value) );
					return value;
				}
				
				
				case "mMessage":
				{
					this.mMessage = ((JavaTextExt) (value) );
					return value;
				}
				
				
				case "mChar":
				{
					this.mChar = ((JavaSpriteExt) (value) );
					return value;
				}
				
				
				case "mResult":
				{
					this.mResult = ((JavaTextExt) (value) );
					return value;
				}
				
				
				case "mWheelChar":
				{
					this.mWheelChar = ((JavaSpriteExt) (value) );
					return value;
				}
				
				
				case "mWheelCenter":
				{
					this.mWheelCenter = ((JavaSpriteExt) (value) );
					return value;
				}
				
				
				case "mCloseBtn":
				{
					this.mCloseBtn = ((CloseBtn) (value) );
					return value;
				}
				
				
				case "mHasUsersData":
				{
					this.mHasUsersData = haxe.lang.Runtime.toBool(value);
					return value;
				}
				
				
				case "mListLeaderBtn":
				{
					this.mListLeaderBtn = ((Array<LeaderBtn>) (value) );
					return value;
				}
				
				
				default:
				{
					return super.__hx_setField(field, value, handleProperties);
				}
				
			}
		}
		
		
		// Returns a field's value, or a new Closure bound to this dialog for a method name. The
		// Closure objects made in open_Start and updateRating name these methods as strings, so a
		// renamed method must be renamed in those strings and in these switches as well.
		@Override public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
		{
			switch (field)
			{
				case "mDelta":
				{
					return this.mDelta;
				}
				
				
				case "mTitle":
				{
					return this.mTitle;
				}
				
				
				case "updateRating":
				{
					return new haxe.lang.Closure(this, "updateRating");
				}
				
				
				case "mFrameCount":
				{
					return this.mFrameCount;
				}
				
				
				case "mDialogBtn":
				{
					return this.mDialogBtn;
				}
				
				
				case "update":
				{
					return new haxe.lang.Closure(this, "update");
				}
				
				
				case "mMessage":
				{
					return this.mMessage;
				}
				
				
				case "_clickLeaderBtn":
				{
					return new haxe.lang.Closure(this, "_clickLeaderBtn");
				}
				
				
				case "_clickDialogBtn":
				{
					return new haxe.lang.Closure(this, "_clickDialogBtn");
				}
				
				
				case "init":
				{
					return new haxe.lang.Closure(this, "init");
				}
				
				
				case "mChar":
				{
					return this.mChar;
				}
				
				
				case "_clickCloseBtn":
				{
					return new haxe.lang.Closure(this, "_clickCloseBtn");
				}
				
				
				case "mResult":
				{
					return this.mResult;
				}
				
				
				case "open_Start":
				{
					return new haxe.lang.Closure(this, "open_Start");
				}
				
				
				case "mWheelChar":
				{
					return this.mWheelChar;
				}
				
				
				case "close_Go":
				{
					return new haxe.lang.Closure(this, "close_Go");
				}
				
				
				case "mWheelCenter":
				{
					return this.mWheelCenter;
				}
				
				
				case "open_Complete":
				{
					return new haxe.lang.Closure(this, "open_Complete");
				}
				
				
				case "mCloseBtn":
				{
					return this.mCloseBtn;
				}
				
				
				case "mHasUsersData":
				{
					return this.mHasUsersData;
				}
				
				
				case "mListLeaderBtn":
				{
					return this.mListLeaderBtn;
				}
				
				
				case "close_Complete":
				{
					return new haxe.lang.Closure(this, "close_Complete");
				}
				
				
				default:
				{
					return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
				}
				
			}
		}
		
		
		// Read counterpart of __hx_setField_f, using the same hash-then-equals match; mFrameCount
		// is widened to double.
		@Override public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
		{
			switch (field.hashCode())
			{
				case -1108474037:
				{
					if (field.equals("mDelta")) 
					{
						return this.mDelta;
					}
					
					break;
				}
				
				
				case -897217553:
				{
					if (field.equals("mFrameCount")) 
					{
						return ( (double) (this.mFrameCount) );
					}
					
					break;
				}
				
			}
			
			return super.__hx_getField_f(field, throwErrors, handleProperties);
		}
		
		
		// updateRating and the three click handlers are called directly and return null; the
		// overridden lifecycle methods go through Runtime.slowCallField, and other names go to the
		// base.
		@Override public  java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs)
		{
			switch (field)
			{
				case "updateRating":
				{
					this.updateRating();
					break;
				}
				
				
				case "close_Complete":
				case "close_Go":
				case "open_Complete":
				case "update":
				case "open_Start":
				case "init":
				{
					return haxe.lang.Runtime.slowCallField(this, field, dynargs);
				}
				
				
				case "_clickLeaderBtn":
				{
					this._clickLeaderBtn(( (JavaControl) (dynargs.__get(0)) ));
					break;
				}
				
				
				case "_clickDialogBtn":
				{
					this._clickDialogBtn(( (JavaControl) (dynargs.__get(0)) ));
					break;
				}
				
				
				case "_clickCloseBtn":
				{
					this._clickCloseBtn(( (JavaControl) (dynargs.__get(0)) ));
					break;
				}
				
				
				default:
				{
					return super.__hx_invokeField(field, dynargs);
				}
				
			}
			
			return null;
		}
		
		
		// Adds the names of the twelve instance fields, then lets the base append its own, so the
		// list covers the whole class chain.
		@Override public  void __hx_getFields(Array<java.lang.String> baseArr)
		{
			baseArr.push("mFrameCount");
			baseArr.push("mDelta");
			baseArr.push("mWheelCenter");
			baseArr.push("mWheelChar");
			baseArr.push("mChar");
			baseArr.push("mHasUsersData");
			baseArr.push("mListLeaderBtn");
			baseArr.push("mDialogBtn");
			baseArr.push("mCloseBtn");
			baseArr.push("mResult");
			baseArr.push("mMessage");
			baseArr.push("mTitle");
			super.__hx_getFields(baseArr);
		}
		
		
	}
