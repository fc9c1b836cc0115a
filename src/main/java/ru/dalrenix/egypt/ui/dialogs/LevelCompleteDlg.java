/*
 * Shows a level-complete dialog with zero to three stars, a title, a message and three buttons,
 * and reports which button closed it. The static open builds an instance and hands it to the
 * shared Dialogs object, which drives the DlgTween lifecycle. init builds every sprite once, and
 * open_Start then fills them from the incoming map. The animated character sprites are attached
 * only in open_Complete and detached in close_Go, so they sit in the skin only while the dialog is
 * fully open. A click handler puts a "button" value into a fresh map and passes it to close_Go;
 * close_Complete then drops the button callbacks.
 */
package ru.dalrenix.egypt.ui.dialogs;

public class LevelCompleteDlg extends DlgTween
{
	/**
	 * Runtime-only constructor: passes the EMPTY marker up and sets nothing here, so mFrameCount
	 * and mDelta keep the Java default of 0 and no sprites exist until init runs.
	 */
	public LevelCompleteDlg( haxe.lang.EmptyObject empty )
	{
		super(haxe.lang.EmptyObject.EMPTY);
		
	}
	
	public LevelCompleteDlg( ru.dalrenix.basis.java.util.JavaAssetLoader assets )
	{
		// The second argument to the base constructor is null. The wheel animation state is reset
		// so the sine sweep in update starts from angle 0.
		super(assets, null);
		mFrameCount = 0;
		mDelta = ((float) (0) );
	}
	
	
	// ***********************************************     M E T H O D S
	
	static public  void open( ru.dalrenix.basis.java.util.JavaAssetLoader assets , haxe.ds.StringMap<java.lang.Object> incoming_data , java.lang.Object callback_target , java.lang.Object callback_data)
	{
		// Each call makes a new dialog instance, so no sprite or counter state carries over from
		// an earlier showing. incoming_data must hold the keys that open_Start reads.
		ru.dalrenix.basis.base.ui.dialogs.Dialogs.gInst().openDialog(new ru.dalrenix.egypt.ui.dialogs.LevelCompleteDlg(assets), incoming_data, callback_target, callback_data);
		
	}
	
	
	@Override
	
	public  void init( )
	{
		//{ генерация базовой структуры вёрстки диалога
		mSkin = new ru.dalrenix.basis.java.renderers.JavaSpriteExt();
		
		// The three background pieces are added first, so every later child of mSkin is added on
		// top of them.
		ru.dalrenix.basis.java.renderers.JavaSpriteExt skin_html_gen_20131211 = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-top-bkg"));
		skin_html_gen_20131211.setPosition(((float) (230) ), ((float) (30) ));
		mSkin.addChild(skin_html_gen_20131211);
		skin_html_gen_20131211 = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-middle-bkg"));
		skin_html_gen_20131211.setPosition(((float) (238) ), ((float) (142) ));
		mSkin.addChild(skin_html_gen_20131211);
		skin_html_gen_20131211 = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/dlg-bottom-bkg"));
		skin_html_gen_20131211.setPosition(((float) (230) ), ((float) (484) ));
		mSkin.addChild(skin_html_gen_20131211);
		// mChar and both wheel sprites are created here but not added to mSkin; open_Complete
		// attaches them once the opening tween ends.
		mChar = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char"));
		mChar.setPosition(((float) (42) ), ((float) (118) ));
		mWheelChar = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel"));
		// Both wheel sprites get a centred anchor and the same position, so the rotation and
		// scaling in update pivot about one shared point.
		mWheelChar.setAnchor(((float) (0.5) ), ((float) (0.5) ));
		mWheelChar.setPosition(((float) (78) ), ((float) (122) ), 1);
		mWheelCenter = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(mResources.getTextureRegionFromAtlas("dialogs/char-wheel-center"));
		mWheelCenter.setAnchor(((float) (0.5) ), ((float) (0.5) ));
		mWheelCenter.setPosition(((float) (78) ), ((float) (122) ), 1);
		mTitle = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_LARGE, ((int) (-1840506881) ), null, null, null));
		mTitle.setAnchor(((int) (1) ), ((int) (1) ));
		mTitle.setPosition(((float) (504) ), ((float) (110) ), ((java.lang.Object) (1) ));
		mSkin.addChild(mTitle);
		mMessage = new ru.dalrenix.basis.java.renderers.JavaTextExt("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_LARGE, ((int) (1496190463) ), ((java.lang.Object) ("center") ), ((java.lang.Object) (true) ), ((java.lang.Object) (475) )));
		mMessage.setAnchor(((int) (1) ), ((int) (1) ));
		mMessage.setPosition(((float) (507) ), ((float) (300) ), ((java.lang.Object) (1) ));
		mSkin.addChild(mMessage);
		mCloseBtn = new ru.dalrenix.egypt.ui.controls.CloseBtn(mResources, (java.lang.Object) null);
		mCloseBtn.setPosition(((float) (730) ), ((float) (29) ), null);
		mSkin.addChild(mCloseBtn.getSkin());
		mLeftBtn = new ru.dalrenix.egypt.ui.controls.DialogBtn(mResources, (java.lang.Object) null);
		mLeftBtn.addText("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, ((int) (1496190463) ), null, null, null));
		mLeftBtn.setPosition(((float) (397) ), ((float) (400) ), null);
		mSkin.addChild(mLeftBtn.getSkin());
		mRightBtn = new ru.dalrenix.egypt.ui.controls.DialogBtn(mResources, (java.lang.Object) null);
		mRightBtn.addText("", ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_MEDIUM, ((int) (1496190463) ), null, null, null));
		mRightBtn.setPosition(((float) (397) ), ((float) (480) ), null);
		mSkin.addChild(mRightBtn.getSkin());
		// All three stars share one texture region. Index 0 stays at full size and indices 1 and 2
		// are scaled to 0.6; open_Start relies on this order when it chooses which stars to show
		// and where to place them. The stars get no position here, so open_Start must run before
		// they are seen.
		ru.dalrenix.basis.java.renderers.JavaTextureRegionExt tex = mResources.getTextureRegionFromAtlas("dialogs/star");
		mListStars = new haxe.root.Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt>();
		ru.dalrenix.basis.java.renderers.JavaSpriteExt star = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(tex);
		mSkin.addChild(star);
		mListStars.push(star);
		star = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(tex);
		star.setScale(((float) (0.6) ), ((java.lang.Object) (0.6) ));
		mSkin.addChild(star);
		mListStars.push(star);
		star = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(tex);
		star.setScale(((float) (0.6) ), ((java.lang.Object) (0.6) ));
		mSkin.addChild(star);
		mListStars.push(star);
		
		//}
		
		super.init();
	}
	
	
	@Override
	
	public  void open_Start( )
	{
		java.lang.Object stars = ((haxe.ds.StringMap<java.lang.Object>) (mIncomingData) ).get("stars");
		// The "stars" value is converted to an int. Only 1, 2 and 3 select a layout; 0 and every
		// other value fall through to the last branch, which hides all stars.
		int st = haxe.lang.Runtime.toInt(stars);
		// For 3 or 1 the loop shows index i while i <= st - 1. With st = 3 it shows indices 0, 1
		// and 2. With st = 1 it shows only index 0. The big star is centred above the two small
		// ones, at x 408 and 558.
		if (( st == 3 ) || ( st == 1 ))
		{
			{
				int nextStar = 0;
				while (( nextStar < 3 ))
				{
					int i = nextStar++;
					this.mListStars.__get(i).setVisible(( i <= ( st - 1 ) ));
				}
			}
			
			this.mListStars.__get(0).setPosition(((float) (468) ), ((float) (170) ));
			this.mListStars.__get(1).setPosition(((float) (408) ), ((float) (185) ));
			this.mListStars.__get(2).setPosition(((float) (558) ), ((float) (185) ));
		}
		else
		if (( st == 2 ))
		{
			this.mListStars.__get(0).setVisible(false);
			ru.dalrenix.basis.java.renderers.JavaSpriteExt _this = this.mListStars.__get(1);
			_this.setPosition(((float) (449) ), ((float) (185) ));
			_this.setVisible(true);
			_this = this.mListStars.__get(2);
			_this.setPosition(((float) (519) ), ((float) (185) ));
			_this.setVisible(true);
		}
		else
		{
			int nextStar = 0;
			while (( nextStar < 3 ))
			{
				int i = nextStar++;
				this.mListStars.__get(i).setVisible(false);
			}
		}
		
		// Title and message are cast straight to CharSequence, while the button labels go through
		// Runtime.toString. Each button's enabled flag comes from its own "_enabled" key.
		this.mTitle.setText(((java.lang.CharSequence) (((haxe.ds.StringMap<java.lang.Object>) (this.mIncomingData) ).get("title")) ));
		this.mMessage.setText(((java.lang.CharSequence) (((haxe.ds.StringMap<java.lang.Object>) (this.mIncomingData) ).get("message")) ));
		this.mLeftBtn.setText(haxe.lang.Runtime.toString(((haxe.ds.StringMap<java.lang.Object>) (this.mIncomingData) ).get("btn_repeat")));
		this.mLeftBtn.setEnabled(haxe.lang.Runtime.toBool(((haxe.ds.StringMap<java.lang.Object>) (this.mIncomingData) ).get("btn_repeat_enabled")));
		// Callbacks are Closures that name a method as a string. They are resolved through
		// __hx_invokeField, so renaming a click handler also requires changing these strings and
		// the cases below.
		this.mLeftBtn.clb_click(new haxe.lang.Closure(this, "_clickLeftBtn"));
		this.mRightBtn.setText(haxe.lang.Runtime.toString(((haxe.ds.StringMap<java.lang.Object>) (this.mIncomingData) ).get("btn_next")));
		this.mRightBtn.setEnabled(haxe.lang.Runtime.toBool(((haxe.ds.StringMap<java.lang.Object>) (this.mIncomingData) ).get("btn_next_enabled")));
		this.mRightBtn.clb_click(new haxe.lang.Closure(this, "_clickRightBtn"));
		this.mCloseBtn.clb_click(new haxe.lang.Closure(this, "_clickCloseBtn"));
		super.open_Start();
	}
	
	@Override
	
	public  void update( float delta )
	{
		// The counter drives the wheel on every second call only, by frame count and not by the
		// delta argument, so the speed of the sway follows the frame rate. If the int wraps past
		// its maximum, the % 2 test still alternates, because a negative odd value gives -1.
		if (( ((++ mFrameCount) % 2 ) == 0 ))
		{
			// mWheelChar is null until init runs, so this check protects calls made before init.
			if (( this.mWheelChar != null ))
			{
				// Worked example: after 60 advancing frames (120 calls) mDelta is 1.5 and sin
				// gives about 0.997, so the rotation is about 179.5 and the scale about 1.0997.
				// Over time the rotation swings between -180 and 180 and the scale between 0.9 and
				// 1.1.
				this.mDelta += 0.025F;
				float rot = ((float) (java.lang.Math.sin(this.mDelta)) );
				this.mWheelChar.setRotation(((float) (0 + ( 180 * rot )) ));
				float scale = ((float) (1 + ( rot * 0.1 )) );
				this.mWheelChar.setScale(scale);
				this.mWheelCenter.setScale(scale);
			}
			
		}
		
		// The base update runs on every call, even on frames that skip the wheel.
		super.update(delta);
	}
	
	@Override
	
	public  void open_Complete( ru.dalrenix.basis.base.tween.Tween tween )
	{
		// The three sprites are added after the opening tween finishes, and they are added after
		// every child made in init.
		this.mSkin.addChild(this.mChar);
		this.mSkin.addChild(this.mWheelChar);
		this.mSkin.addChild(this.mWheelCenter);
	}
	
	@Override
	
	public  void close_Go( haxe.ds.StringMap<java.lang.Object> out_data )
	{
		// Removing the sprites before the base close starts keeps them out of the skin while the
		// closing tween runs. This also undoes the additions from open_Complete, so a later
		// open_Complete will not add them twice.
		this.mSkin.removeChild(this.mChar);
		this.mSkin.removeChild(this.mWheelChar);
		this.mSkin.removeChild(this.mWheelCenter);
		super.close_Go(out_data);
	}
	
	@Override
	
	public  void close_Complete( ru.dalrenix.basis.base.tween.Tween tween )
	{
		// Clearing the callbacks once the close tween ends stops further clicks from calling
		// close_Go again, and the buttons then no longer refer to this dialog.
		this.mCloseBtn.clb_click(null);
		this.mLeftBtn.clb_click(null);
		this.mRightBtn.clb_click(null);
		super.close_Complete(tween);
	}
	
	
	// ***********************************************     E V E N T S
	
	public  void _clickCloseBtn( ru.dalrenix.basis.java.ui.controls.JavaControl target )
	{
		ru.dalrenix.basis.base.util.Audios.playSound("click");
		// The "button" value tells the caller how the dialog closed: "close" here, "repeat" for
		// the left button and "next" for the right one.
		haxe.ds.StringMap<java.lang.Object> out_data = new haxe.ds.StringMap<java.lang.Object>();
		out_data.set("button", "close");
		this.close_Go(out_data);
	}
	
	
	
	
	public  void _clickLeftBtn( ru.dalrenix.basis.java.ui.controls.JavaControl target )
	{
		ru.dalrenix.basis.base.util.Audios.playSound("click");
		haxe.ds.StringMap<java.lang.Object> out_data = new haxe.ds.StringMap<java.lang.Object>();
		out_data.set("button", "repeat");
		this.close_Go(out_data);
	}
	
	
	
	
	public  void _clickRightBtn( ru.dalrenix.basis.java.ui.controls.JavaControl target )
	{
		ru.dalrenix.basis.base.util.Audios.playSound("click");
		haxe.ds.StringMap<java.lang.Object> out_data = new haxe.ds.StringMap<java.lang.Object>();
		out_data.set("button", "next");
		this.close_Go(out_data);
	}
	
	
	
	// ***********************************************     R E F L E C T I O N
	
	// Haxe runtime field access by name (used by Closure and dynamic access)
	@Override
	
	public  double __hx_setField_f( java.lang.String field , double value , boolean handleProperties )
	{
		// Only the two numeric fields are handled here. mFrameCount is set by casting the double
		// to int, which truncates it, so 3.9 becomes 3. Other names go to the base class.
		switch (field)
		{
			case "mFrameCount":
			{
				this.mFrameCount = ((int) (value) );
				return value;
			}
			
			case "mDelta":
			{
				this.mDelta = ((float) (value) );
				return value;
			}
			
			default:
			{
				break;
			}
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	@Override
	
	public  java.lang.Object __hx_setField( java.lang.String field , java.lang.Object value , boolean handleProperties )
	{
		// The object values are cast to the declared field types, so a value of the wrong type
		// raises ClassCastException. mDelta and mFrameCount are converted through the runtime
		// instead.
		switch (field)
		{
			case "mLeftBtn":
			{
				this.mLeftBtn = ((ru.dalrenix.egypt.ui.controls.DialogBtn) (value) );
				return value;
			}
			
			case "mDelta":
			{
				this.mDelta = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			case "mTitle":
			{
				this.mTitle = ((ru.dalrenix.basis.java.renderers.JavaTextExt) (value) );
				return value;
			}
			
			case "mFrameCount":
			{
				this.mFrameCount = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			case "mRightBtn":
			{
				this.mRightBtn = ((ru.dalrenix.egypt.ui.controls.DialogBtn) (value) );
				return value;
			}
			
			case "mMessage":
			{
				this.mMessage = ((ru.dalrenix.basis.java.renderers.JavaTextExt) (value) );
				return value;
			}
			
			case "mChar":
			{
				this.mChar = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (value) );
				return value;
			}
			
			case "mWheelChar":
			{
				this.mWheelChar = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (value) );
				return value;
			}
			
			case "mListStars":
			{
				this.mListStars = ((haxe.root.Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt>) (value) );
				return value;
			}
			
			case "mWheelCenter":
			{
				this.mWheelCenter = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (value) );
				return value;
			}
			
			case "mCloseBtn":
			{
				this.mCloseBtn = ((ru.dalrenix.egypt.ui.controls.CloseBtn) (value) );
				return value;
			}
			
			case "mHasUsersData":
			{
				this.mHasUsersData = haxe.lang.Runtime.toBool(value);
				return value;
			}
			
			default:
			{
				break;
			}
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	@Override
	
	public  java.lang.Object __hx_getField( java.lang.String field , boolean throwErrors , boolean isCheck , boolean handleProperties )
	{
		switch (field)
		{
			// Fields return their current value. Method names return a new Closure on each lookup,
			// so two lookups never give the same object.
			case "mLeftBtn":
			{
				return this.mLeftBtn;
			}
			
			case "_clickLeftBtn":
			{
				return new haxe.lang.Closure(this, "_clickLeftBtn");
			}
			
			case "mDelta":
			{
				return this.mDelta;
			}
			
			case "mTitle":
			{
				return this.mTitle;
			}
			
			case "mFrameCount":
			{
				return this.mFrameCount;
			}
			
			case "update":
			{
				return new haxe.lang.Closure(this, "update");
			}
			
			case "mRightBtn":
			{
				return this.mRightBtn;
			}
			
			case "mMessage":
			{
				return this.mMessage;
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
			
			case "open_Start":
			{
				return new haxe.lang.Closure(this, "open_Start");
			}
			
			case "mWheelChar":
			{
				return this.mWheelChar;
			}
			
			case "mListStars":
			{
				return this.mListStars;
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
			
			case "close_Complete":
			{
				return new haxe.lang.Closure(this, "close_Complete");
			}
			
			case "_clickRightBtn":
			{
				return new haxe.lang.Closure(this, "_clickRightBtn");
			}
			
			default:
			{
				break;
			}
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	@Override
	
	public  double __hx_getField_f( java.lang.String field , boolean throwErrors , boolean handleProperties )
	{
		switch (field)
		{
			// Numeric fast path matching __hx_setField_f. Both values widen to double.
			case "mFrameCount":
			{
				return this.mFrameCount;
			}
			
			case "mDelta":
			{
				return this.mDelta;
			}
			
			default:
			{
				break;
			}
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	@Override
	
	public  java.lang.Object __hx_invokeField( java.lang.String field , haxe.root.Array dynargs )
	{
		switch (field)
		{
			// The three click handlers are called directly, with the first dynamic argument cast
			// to JavaControl; any other arguments are ignored. Each returns null because the
			// handlers are void.
			case "_clickLeftBtn":
			{
				this._clickLeftBtn(((ru.dalrenix.basis.java.ui.controls.JavaControl) (dynargs.__get(0)) ));
				return null;
			}
			
			case "_clickCloseBtn":
			{
				this._clickCloseBtn(((ru.dalrenix.basis.java.ui.controls.JavaControl) (dynargs.__get(0)) ));
				return null;
			}
			
			case "_clickRightBtn":
			{
				this._clickRightBtn(((ru.dalrenix.basis.java.ui.controls.JavaControl) (dynargs.__get(0)) ));
				return null;
			}
			
			// Lifecycle methods are routed through slowCallField and are not called directly here.
			case "close_Complete":
			case "close_Go":
			case "open_Complete":
			case "update":
			case "open_Start":
			case "init":
			{
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			}
			
			default:
			{
				break;
			}
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	@Override
	
	public  void __hx_getFields( haxe.root.Array<java.lang.String> baseArr )
	{
		// This class's field names are pushed before the base class adds its own.
		baseArr.push("mFrameCount");
		baseArr.push("mDelta");
		baseArr.push("mWheelCenter");
		baseArr.push("mWheelChar");
		baseArr.push("mChar");
		baseArr.push("mHasUsersData");
		baseArr.push("mListStars");
		baseArr.push("mRightBtn");
		baseArr.push("mLeftBtn");
		baseArr.push("mCloseBtn");
		baseArr.push("mMessage");
		baseArr.push("mTitle");
		super.__hx_getFields(baseArr);
	}
	
	
	
	// ***********************************************     P R O P E R T I E S
	
	public  boolean mHasUsersData;
	/**
	 * Counts calls to update and is used only for its parity in update.
	 */
	public  int mFrameCount;
	/**
	 * Phase of the wheel's sine sway, in radians. It grows by 0.025 every second frame and is
	 * never reset after construction.
	 */
	public  float mDelta;
	
	/**
	 * The character and the two wheel sprites live outside mSkin except between open_Complete and
	 * close_Go.
	 */
	public  ru.dalrenix.basis.java.renderers.JavaSpriteExt mChar;
	public  ru.dalrenix.basis.java.renderers.JavaSpriteExt mWheelChar;
	public  ru.dalrenix.basis.java.renderers.JavaSpriteExt mWheelCenter;
	/**
	 * Always holds three stars in init's order: the big one first, then the two small ones.
	 */
	public  haxe.root.Array<ru.dalrenix.basis.java.renderers.JavaSpriteExt> mListStars;
	
	public  ru.dalrenix.basis.java.renderers.JavaTextExt mTitle;
	public  ru.dalrenix.basis.java.renderers.JavaTextExt mMessage;
	
	/**
	 * The left button sends "repeat" and the right button sends "next". Both are rebound on each
	 * open_Start and unbound in close_Complete.
	 */
	public  ru.dalrenix.egypt.ui.controls.DialogBtn mLeftBtn;
	public  ru.dalrenix.egypt.ui.controls.DialogBtn mRightBtn;
	public  ru.dalrenix.egypt.ui.controls.CloseBtn mCloseBtn;
	
}
