/*
 * Builds an invite button whose skin holds a round photo, a coin image and a hidden panel of eight
 * friend slot buttons, and animates that panel open and closed. init creates the sprites and slot
 * buttons, setFriends fills the photo and the slots from social data and Config.fromFriends, and a
 * click on the button runs _open. _open and _close store per-widget start values, deltas, delays
 * and done flags in the shared mList_ arrays, then start a tween whose update callback reads those
 * arrays every frame. A slot click closes the panel and passes a status map to the function set
 * with setCallback. The __hx_ overrides expose fields and methods by name to the Haxe runtime.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.root.Array;

public class InviteBtn extends ru.dalrenix.basis.java.ui.controls.JavaButton
{

	/**
	 * Passes the empty marker up without calling the static constructor function, so none of this
	 * class's setup runs here.
	 */
	public InviteBtn(haxe.lang.EmptyObject empty)
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	/**
	 * Passes the empty marker to the superclass, then runs the static constructor function, which
	 * does the real setup with the asset loader and parent.
	 */
	public InviteBtn(ru.dalrenix.basis.java.util.JavaAssetLoader p_res, java.lang.Object p_parent)
	{
		super(haxe.lang.EmptyObject.EMPTY);
		ru.dalrenix.egypt.ui.controls.InviteBtn.__hx_ctor_ru_dalrenix_egypt_ui_controls_InviteBtn(this, p_res, p_parent);
	}
	
	
	/**
	 * Adds no setup of its own; it delegates to JavaButton's constructor function with the same
	 * loader and parent.
	 */
	public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_InviteBtn(ru.dalrenix.egypt.ui.controls.InviteBtn me, ru.dalrenix.basis.java.util.JavaAssetLoader p_res, java.lang.Object p_parent)
	{
		ru.dalrenix.basis.java.ui.controls.JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(me, p_res, p_parent);
	}
	
	
	/**
	 * Panel holding the eight slot buttons; it is attached to mSkin only from _open until the
	 * close tween ends.
	 */
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mFriends;
	
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mCoinsImg;
	
	/**
	 * 50 by 50 sprite, centred on its position, that setFriends fills with a friend's photo or a
	 * random rating image.
	 */
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt mPhoto;
	
	/**
	 * Receives the status map from _clickFriendsBtn.
	 */
	public haxe.lang.Function mCallback;
	
	/**
	 * Eight slot buttons in the order of the positions table in init; button i takes
	 * Config.fromFriends entry i.
	 */
	public Array<ru.dalrenix.egypt.ui.controls.FriendsBtn> mListFriendsBtn;
	
	/**
	 * Widgets animated by the tweens: index 0 is mSkin, index 1 is mFriends; every mList_ array
	 * below is indexed the same way and has two entries.
	 */
	public ru.dalrenix.basis.java.renderers.JavaSpriteExt[] mList_Items;
	
	/**
	 * Start Y per widget for the running animation.
	 */
	public float[] mList_FromY;
	
	public float[] mList_FromA;
	
	/**
	 * Change in Y over the animation, so each widget ends at FromY plus WayY.
	 */
	public float[] mList_WayY;
	
	/**
	 * Change in alpha; a value of 0 keeps that widget's alpha fixed.
	 */
	public float[] mList_WayA;
	
	/**
	 * Seconds into the tween before each widget starts moving.
	 */
	public float[] mList_Delays;
	
	/**
	 * Set to 4 once a widget's end values have been applied, so the snap to the end happens only
	 * once per tween.
	 */
	public int[] mList_States;
	
	@Override
	public void init(java.lang.Object p_parent)
	{
		// One atlas region serves all four states, so the button looks the same when up, over,
		// down or disabled.
		ru.dalrenix.basis.java.renderers.JavaTextureRegionExt texture = this.mResources.getTextureRegionFromAtlas("invite-btn");
		this.mTextures = new haxe.ds.StringMap<>();
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_UP, texture);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_OVER, texture);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_DOWN, texture);
		((haxe.ds.StringMap) this.mTextures).set(ru.dalrenix.basis.java.ui.controls.JavaButton.STATE_DIS, texture);
		// The clickable area uses the same region as the drawn button.
		this.mHitArea.setTexture(texture);
		this.mPhoto = new ru.dalrenix.basis.java.renderers.JavaSpriteExt();
		this.mPhoto.setInteractive(false);
		this.mPhoto.setAnchor(0.5f, 0.5f);
		this.mPhoto.setSize(50, 50);
		this.mPhoto.setPosition(44.0f, 44.0f, java.lang.Integer.valueOf(1));
		this.mSkin.addChild(this.mPhoto);
		this.mCoinsImg = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("small-coins"));
		this.mCoinsImg.setInteractive(false);
		this.mCoinsImg.setPosition(57, 5);
		this.mSkin.addChild(this.mCoinsImg);
		// The panel is created here but not added to mSkin; _open adds it and _close removes it.
		this.mFriends = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("invite-bkg"));
		
		// Order matters: both tween callbacks treat index 0 as the button and index 1 as the
		// panel.
		this.mList_Items = new ru.dalrenix.basis.java.renderers.JavaSpriteExt[2];
		this.mList_Items[0] = this.mSkin;
		this.mList_Items[1] = this.mFriends;
		
		// positions of the friend buttons on the invite background
		haxe.root.Array positions = new Array(new java.lang.Object[]{ new Array(new java.lang.Object[]{ 38, 170 }), new Array(new java.lang.Object[]{ 101, 170 }), new Array(new java.lang.Object[]{ 163, 170 }), new Array(new java.lang.Object[]{ 67, 100 }), new Array(new java.lang.Object[]{ 129, 100 }), new Array(new java.lang.Object[]{ 38, 34 }), new Array(new java.lang.Object[]{ 101, 34 }), new Array(new java.lang.Object[]{ 163, 34 }) });
		// One slot button per position, in table order; the open and close callbacks rely on there
		// being exactly eight.
		this.mListFriendsBtn = new Array<ru.dalrenix.egypt.ui.controls.FriendsBtn>();
		int positionCount = positions.length;
		{
			
			int next = 0;
			while (( next < positionCount ))
			{
				
				haxe.root.Array<java.lang.Object> pos = ((haxe.root.Array)(positions.__get(next)) );
				next = (next + 1);
				
				// The button gets a null parent; its skin is added to mFriends explicitly below.
				ru.dalrenix.egypt.ui.controls.FriendsBtn btn = new ru.dalrenix.egypt.ui.controls.FriendsBtn(this.mResources, null);
				java.lang.Object font = ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_SMALL, 2084442111, null, null, null);
				btn.addText("", font);
				// These coordinates are in mFriends' space, since each skin becomes a child of
				// that panel.
				btn.setPosition(haxe.lang.Runtime.toInt(pos.__get(0)), haxe.lang.Runtime.toInt(pos.__get(1)), null);
				this.mFriends.addChild(btn.getSkin());
				this.mListFriendsBtn.push(btn);
			}
			
		}
		
		
		// Base init runs last, after mTextures, the hit area texture and the children are in
		// place.
		super.init(p_parent);
	}
	
	
	public void setCallback(haxe.lang.Function p_callback)
	{
		this.mCallback = p_callback;
	}
	
	
	/**
	 * Chooses the image for mPhoto and assigns a uid to every slot button; it uses mPhoto and
	 * mListFriendsBtn, so init must have run first.
	 */
	public void setFriends()
	{
		// A random uid from the social exclude list supplies the photo; an empty list goes
		// straight to the fallback image.
		haxe.root.Array friends = ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.get_data().getExcludeList();
		int noPhoto = 1;
		if ( ( friends.length > 0 ) )
		{
			
			java.lang.String random = ((java.lang.String) (friends.__get(ru.dalrenix.basis.base.math.MathExt.random(0, ( friends.length - 1 )))) );
			ru.dalrenix.basis.base.net.socialPackage.TheUserInfo friend = ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject.get_data().getUserInfo(random);
			// Only a known user with a non-null, non-empty small photo URL counts; anything else
			// falls through to the fallback below.
			if ( ( ( friend != null ) && ( friend.photo_small != null ) && ! haxe.lang.Runtime.valEq(friend.photo_small, "") ) )
			{
				this.mPhoto.setTexture(ru.dalrenix.basis.java.renderers.JavaTextureRegionExt.downloadImage(friend.photo_small, this.mResources, "pixel", friend.uid + "-s"));
				// Clearing the flag skips the fallback image.
				noPhoto = 0;
			}
			
		}
		
		if ( ( noPhoto != 0 ) )
		{
			// Fallback: one of three rating images picked at random.
			haxe.root.Array images = new Array(new java.lang.String[]{ "rating-img-0", "rating-img-1", "rating-img-2" });
			haxe.root.Array<java.lang.String> imageList = ((haxe.root.Array<java.lang.String>)(images) );
			java.lang.String name = imageList.__get(ru.dalrenix.basis.base.math.MathExt.random(0, ( imageList.length - 1 )));
			this.mPhoto.setTexture(this.mResources.getTextureRegionFromAtlas(((java.lang.String) (name) )));
		}
		
		
		{
			int next = 0;
			int count = this.mListFriendsBtn.length;
			while (( next < count ))
			{
				
				next = (next + 1);
				int i = (next - 1);
				// Slots beyond the length of Config.fromFriends get an empty uid, which
				// _clickFriendsBtn treats as an invite slot; with 3 configured friends, slots 3 to
				// 7 get an empty string.
				java.lang.String friend1 = ( (( i < ru.dalrenix.egypt.Config.fromFriends.length )) ? (ru.dalrenix.egypt.Config.fromFriends.__get(i)) : ("") );
				this.mListFriendsBtn.__get(i).setFriend(((java.lang.String) (friend1) ));
			}
			
		}
		
		
	}
	
	
	/**
	 * Redraws the first slot button whose uid equals p_uid and stops; if none matches nothing
	 * happens, and a uid held by two slots redraws only the first.
	 */
	public void updateFriend(java.lang.String p_uid)
	{
		
		int count = this.mListFriendsBtn.length;
		{
			
			int next = 0;
			while (( next < count ))
			{
				
				ru.dalrenix.egypt.ui.controls.FriendsBtn btn = ((ru.dalrenix.egypt.ui.controls.FriendsBtn)(this.mListFriendsBtn.__get(next)) );
				next = (next + 1);
				
				if ( haxe.lang.Runtime.valEq(p_uid, btn.getFriendUid()) )
				{
					btn.redraw();
					break;
				}
				
			}
			
		}
		
		
	}
	
	
	@Override
	public void _click(com.badlogic.gdx.scenes.scene2d.InputEvent p_event)
	{
		// Base click handling runs first, then the sound, then the panel opens.
		super._click(p_event);
		ru.dalrenix.basis.base.util.Audios.playSound("click");
		this._open();
	}
	
	
	/**
	 * Closes the panel first, then sends the callback a map whose status depends on the slot: an
	 * empty uid gives invite, a filled slot whose hasCoinsFromFriend is true gives info, and any
	 * other filled slot gives request plus its uid.
	 */
	public void _clickFriendsBtn(ru.dalrenix.basis.java.ui.controls.JavaControl p_target)
	{
		this._close();
		haxe.ds.StringMap p = new haxe.ds.StringMap<>();
		java.lang.String friendUid = ((ru.dalrenix.egypt.ui.controls.FriendsBtn)(p_target) ).getFriendUid();
		if ( haxe.lang.Runtime.valEq(friendUid, "") )
		{
			p.set("status", "invite");
		}
		else if ( ((ru.dalrenix.egypt.ui.controls.FriendsBtn)(p_target) ).hasCoinsFromFriend() )
		{
			p.set("status", "info");
		}
		else
		{
			p.set("status", "request");
			p.set("uid", friendUid);
		}
		
		// Invoked with no null check, so setCallback must have run before any slot can be clicked.
		this.mCallback.__hx_invoke1_o(0.0, p);
	}
	
	
	/**
	 * Open animation: the button moves from Y 545 to 640 at full alpha, and the panel, inside the
	 * button's skin, moves from Y 0 to -260 while fading in from 0 to 1.
	 */
	public void _open()
	{
		this.mList_FromY = new float[]{ 545, 0 };
		this.mList_FromA = new float[]{ 1, 0 };
		// Deltas are end minus start: 640 - 545 = 95 and -260 - 0 = -260.
		this.mList_WayY = new float[]{ 640 - this.mList_FromY[0], -260 - this.mList_FromY[1] };
		this.mList_WayA = new float[]{ 1 - this.mList_FromA[0], 1 - this.mList_FromA[1] };
		// The panel starts 0.08 s after the button; with each widget taking 0.3 s, the 0.38 s
		// tween ends just as the panel finishes.
		this.mList_Delays = new float[]{ 0.00f, 0.08f };
		// Reset done flags so each widget snaps to its end once in this run.
		this.mList_States = new int[]{ 0, 0 };
		// The panel is attached before the tween starts so the update callback can move it from
		// the first frame.
		this.mSkin.addChild(this.mFriends);
		// The tween only supplies time and state; widget values come from the mList_ arrays, which
		// _close overwrites, so a close started during this tween changes what this callback
		// reads.
		ru.dalrenix.basis.base.tween.Tween tween = new ru.dalrenix.basis.base.tween.Tween(0.38f, java.lang.Integer.valueOf(0), null, java.lang.Boolean.valueOf(true), null);
		((ru.dalrenix.basis.base.tween.Tween) (tween) ).clbUpdate = new haxe.lang.Closure(this, "_duringTween_open");
		tween.start();
	}
	
	
	// the button moves linearly, the friends panel eases out exponentially
	public void _duringTween_open(ru.dalrenix.basis.base.tween.Tween p_this)
	{
		float time = p_this.getTime();
		int next = 0;
		int count = this.mList_Items.length;
		while (( next < count ))
		{
			
			next = (next + 1);
			int i = (next - 1);
			// A widget whose delay has not yet passed is left untouched this frame.
			float timeDelay = this.mList_Delays[i];
			if ( ( timeDelay <= time ) )
			{
				
				float timeWork = ( time - timeDelay );
				float duration = 0.3f;
				ru.dalrenix.basis.java.renderers.JavaSpriteExt widget = this.mList_Items[i];
				// Inside its 0.3 s window the widget is interpolated; after that it is snapped
				// once to its end values.
				if ( ( timeWork < duration ) )
				{
					
					if ( ( i == 0 ) )
					{
						// Linear: at 0.15 s the button's y is 545 + 0.15 * 95 / 0.3 = 592.5; alpha
						// stays 1 because WayA is 0.
						float posY = this.mList_FromY[i];
						float elapsedY = ( haxe.lang.Runtime.refEq(timeWork, null) ? ( p_this.getTime() ) : ( timeWork ) );
						float wayY = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float y = ( posY + ( ( elapsedY * this.mList_WayY[i] ) / wayY ) );
						widget.setY(y);
						
						float alpha = this.mList_FromA[i];
						float elapsedA = ( haxe.lang.Runtime.refEq(timeWork, null) ? ( p_this.getTime() ) : ( timeWork ) );
						float alphaA = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float a = ( alpha + ( ( elapsedA * this.mList_WayA[i] ) / alphaA ) );
						widget.setAlpha(a);
					}
					else
					{
						// Exponential ease-out, from + way * (1 - 2^(-10 t / d)): at tween time
						// 0.23 the panel's timeWork is 0.15, the factor is 1 - 1/32 = 0.96875, so
						// y = -251.875 and alpha = 0.96875.
						float posY1 = this.mList_FromY[i];
						float wayY1 = this.mList_WayY[i];
						float elapsedY = ( haxe.lang.Runtime.refEq(timeWork, null) ? ( p_this.getTime() ) : ( timeWork ) );
						float wayY2 = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						// The equality branch returns the exact end value when t equals d, since
						// the formula alone stops just short of it.
						float y1 = ( ( (( elapsedY == wayY2 )) ? ( ( posY1 + wayY1 ) ) : ( (float) ( ( wayY1 * (1 + -( Math.pow(2,( ( ( elapsedY * -10 ) / wayY2 ) ))))  ) + posY1 ) ) ) );
						widget.setY(y1);
						
						float alpha1 = this.mList_FromA[i];
						float alphaA1 = this.mList_WayA[i];
						float elapsedA = ( haxe.lang.Runtime.refEq(timeWork, null) ? ( p_this.getTime() ) : ( timeWork ) );
						float a1 = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float alpha2 = ( ( (( elapsedA == a1 )) ? ( ( alpha1 + alphaA1 ) ) : ( (float) ( ( alphaA1 * (1 + -( Math.pow(2,( ( ( elapsedA * -10 ) / a1 ) ))))  ) + alpha1 ) ) ) );
						widget.setAlpha(alpha2);
					}
					
				}
				else if ( ( this.mList_States[i] != 4 ) )
				{
					
					// Marking the widget done first keeps this snap from repeating on later
					// frames.
					this.mList_States[i] = 4;
					if ( ( i == 0 ) )
					{
						float posY2 = this.mList_FromY[i];
						// Elapsed time is the full duration here, so the linear form gives exactly
						// from + way: 640 for the button.
						float elapsedY = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getTime() ) : ( duration ) );
						float wayY3 = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float y2 = ( posY2 + ( ( elapsedY * this.mList_WayY[i] ) / wayY3 ) );
						widget.setY(y2);
						
						float alpha3 = this.mList_FromA[i];
						float elapsedA = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getTime() ) : ( duration ) );
						float alphaA2 = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float a2 = ( alpha3 + ( ( elapsedA * this.mList_WayA[i] ) / alphaA2 ) );
						widget.setAlpha(a2);
					}
					else
					{
						float posY3 = this.mList_FromY[i];
						float wayY4 = this.mList_WayY[i];
						// With elapsed equal to duration the equality branch is taken, so the
						// panel lands exactly on y -260 with alpha 1.
						float elapsedY = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getTime() ) : ( duration ) );
						float wayY5 = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float y3 = ( ( (( elapsedY == wayY5 )) ? ( ( posY3 + wayY4 ) ) : ( (float) ( ( wayY4 * (1 + -( Math.pow(2,( ( ( elapsedY * -10 ) / wayY5 ) ))))  ) + posY3 ) ) ) );
						widget.setY(y3);
						
						float alpha4 = this.mList_FromA[i];
						float alphaA3 = this.mList_WayA[i];
						float elapsedA = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getTime() ) : ( duration ) );
						float a3 = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float alpha5 = ( ( (( elapsedA == a3 )) ? ( ( alpha4 + alphaA3 ) ) : ( (float) ( ( alphaA3 * (1 + -( Math.pow(2,( ( ( elapsedA * -10 ) / a3 ) ))))  ) + alpha4 ) ) ) );
						widget.setAlpha(alpha5);
					}
					
				}
				
			}
			
		}
		
		
		// When the tween's state is 4, the same value used above as the done flag, the slot
		// buttons get _clickFriendsBtn as their click handler, so slots respond only from that
		// point.
		if ( ( p_this.getState() == 4 ) )
		{
			
			int nextBtn = 0;
			// The bound 8 relies on init having created eight slot buttons.
			while (( nextBtn < 8 ))
			{
				
				nextBtn = (nextBtn + 1);
				int i1 = (nextBtn - 1);
				this.mListFriendsBtn.__get(i1).clb_click(new haxe.lang.Closure(this, "_clickFriendsBtn"));
			}
			
		}
		
		
	}
	
	
	/**
	 * Reverse of _open with the easing swapped: the button eases from Y 640 back to 545 at full
	 * alpha, and the panel moves linearly from -260 to 0 while fading from 1 to 0.
	 */
	public void _close()
	{
		this.mList_FromY = new float[]{ 640, -260 };
		this.mList_FromA = new float[]{ 1, 1 };
		// Deltas: 545 - 640 = -95 and 0 - (-260) = 260; the panel's alpha delta is 0 - 1 = -1.
		this.mList_WayY = new float[]{ 545 - this.mList_FromY[0], 0 - this.mList_FromY[1] };
		this.mList_WayA = new float[]{ 1 - this.mList_FromA[0], 0 - this.mList_FromA[1] };
		this.mList_Delays = new float[]{ 0.00f, 0.08f };
		this.mList_States = new int[]{ 0, 0 };
		// Same 0.38 s length as _open, matching the 0.08 s delay plus 0.3 s per widget.
		ru.dalrenix.basis.base.tween.Tween tween = new ru.dalrenix.basis.base.tween.Tween(0.38f, java.lang.Integer.valueOf(0), null, java.lang.Boolean.valueOf(true), null);
		((ru.dalrenix.basis.base.tween.Tween) (tween) ).clbUpdate = new haxe.lang.Closure(this, "_duringTween_close");
		tween.start();
	}
	
	
	// the button eases out exponentially, the friends panel moves linearly
	public void _duringTween_close(ru.dalrenix.basis.base.tween.Tween p_this)
	{
		float time = p_this.getTime();
		int next = 0;
		int count = this.mList_Items.length;
		while (( next < count ))
		{
			
			next = (next + 1);
			int i = (next - 1);
			float timeDelay = this.mList_Delays[i];
			if ( ( timeDelay <= time ) )
			{
				
				float timeWork = ( time - timeDelay );
				float duration = 0.3f;
				ru.dalrenix.basis.java.renderers.JavaSpriteExt widget = this.mList_Items[i];
				if ( ( timeWork < duration ) )
				{
					
					if ( ( i == 0 ) )
					{
						// Button eases out: at 0.15 s, y = 640 + (-95) * 0.96875 = 547.96875.
						float posY = this.mList_FromY[i];
						float wayY = this.mList_WayY[i];
						float elapsedY = ( haxe.lang.Runtime.refEq(timeWork, null) ? ( p_this.getTime() ) : ( timeWork ) );
						float wayY1 = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float y = ( ( (( elapsedY == wayY1 )) ? ( ( posY + wayY ) ) : ( (float) ( ( wayY * (1 + -( Math.pow(2,( ( ( elapsedY * -10 ) / wayY1 ) ))))  ) + posY ) ) ) );
						widget.setY(y);
						
						float alpha = this.mList_FromA[i];
						float alphaA = this.mList_WayA[i];
						float elapsedA = ( haxe.lang.Runtime.refEq(timeWork, null) ? ( p_this.getTime() ) : ( timeWork ) );
						float a = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float alpha1 = ( ( (( elapsedA == a )) ? ( ( alpha + alphaA ) ) : ( (float) ( ( alphaA * (1 + -( Math.pow(2,( ( ( elapsedA * -10 ) / a ) ))))  ) + alpha ) ) ) );
						widget.setAlpha(alpha1);
					}
					else
					{
						// Panel is linear: at tween time 0.23, timeWork 0.15 gives y = -260 + 0.15
						// * 260 / 0.3 = -130 and alpha = 1 - 0.15 / 0.3 = 0.5.
						float posY1 = this.mList_FromY[i];
						float elapsedY = ( haxe.lang.Runtime.refEq(timeWork, null) ? ( p_this.getTime() ) : ( timeWork ) );
						float wayY2 = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float y1 = ( posY1 + ( ( elapsedY * this.mList_WayY[i] ) / wayY2 ) );
						widget.setY(y1);
						
						float alpha2 = this.mList_FromA[i];
						float alphaA1 = this.mList_WayA[i];
						float elapsedA = ( haxe.lang.Runtime.refEq(timeWork, null) ? ( p_this.getTime() ) : ( timeWork ) );
						float a1 = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float alpha3 = ( alpha2 + ( ( elapsedA * alphaA1 ) / a1 ) );
						widget.setAlpha(alpha3);
					}
					
				}
				else if ( ( this.mList_States[i] != 4 ) )
				{
					
					// Final snap, once per widget: the button lands on y 545 and the panel on y 0
					// with alpha 0.
					this.mList_States[i] = 4;
					if ( ( i == 0 ) )
					{
						float posY2 = this.mList_FromY[i];
						float wayY3 = this.mList_WayY[i];
						float elapsedY = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getTime() ) : ( duration ) );
						float wayY4 = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float y2 = ( ( (( elapsedY == wayY4 )) ? ( ( posY2 + wayY3 ) ) : ( (float) ( ( wayY3 * (1 + -( Math.pow(2,( ( ( elapsedY * -10 ) / wayY4 ) ))))  ) + posY2 ) ) ) );
						widget.setY(y2);
						
						float alpha4 = this.mList_FromA[i];
						float alphaA2 = this.mList_WayA[i];
						float elapsedA = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getTime() ) : ( duration ) );
						float a2 = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float alpha5 = ( ( (( elapsedA == a2 )) ? ( ( alpha4 + alphaA2 ) ) : ( (float) ( ( alphaA2 * (1 + -( Math.pow(2,( ( ( elapsedA * -10 ) / a2 ) ))))  ) + alpha4 ) ) ) );
						widget.setAlpha(alpha5);
					}
					else
					{
						float posY3 = this.mList_FromY[i];
						float elapsedY = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getTime() ) : ( duration ) );
						float wayY5 = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float y3 = ( posY3 + ( ( elapsedY * this.mList_WayY[i] ) / wayY5 ) );
						widget.setY(y3);
						
						float alpha6 = this.mList_FromA[i];
						float elapsedA = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getTime() ) : ( duration ) );
						float alphaA3 = ( haxe.lang.Runtime.refEq(duration, null) ? ( p_this.getDuration() ) : ( duration ) );
						float a3 = ( alpha6 + ( ( elapsedA * this.mList_WayA[i] ) / alphaA3 ) );
						widget.setAlpha(a3);
					}
					
				}
				
			}
			
		}
		
		
		// Only on the end state is the panel detached and are the slot handlers cleared, so slots
		// keep their handlers throughout the close animation.
		if ( ( p_this.getState() == 4 ) )
		{
			
			this.mSkin.removeChild(this.mFriends);
			int nextBtn = 0;
			while (( nextBtn < 8 ))
			{
				
				nextBtn = (nextBtn + 1);
				int i1 = (nextBtn - 1);
				this.mListFriendsBtn.__get(i1).clb_click(null);
			}
			
		}
		
		
	}
	
	
	/**
	 * Sets a field by name for the runtime's dynamic access, casting value to the field's type, so
	 * a value of the wrong type throws ClassCastException; unknown names go to JavaButton, and the
	 * stored value is returned.
	 */
	@Override
	public java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		{
			switch (field)
			{
				case "mList_States":
					{
						this.mList_States = ((int[]) (value) );
						return value;
					}
					
				
				case "mPhoto":
					{
						this.mPhoto = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (value) );
						return value;
					}
					
				
				case "mCoinsImg":
					{
						this.mCoinsImg = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (value) );
						return value;
					}
					
				
				case "mList_FromA":
					{
						this.mList_FromA = ((float[]) (value) );
						return value;
					}
					
				
				case "mList_FromY":
					{
						this.mList_FromY = ((float[]) (value) );
						return value;
					}
					
				
				case "mList_Items":
					{
						this.mList_Items = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt[]) (value) );
						return value;
					}
					
				
				case "mCallback":
					{
						this.mCallback = ((haxe.lang.Function) (value) );
						return value;
					}
					
				
				case "mListFriendsBtn":
					{
						this.mListFriendsBtn = ((Array<ru.dalrenix.egypt.ui.controls.FriendsBtn>) (value) );
						return value;
					}
					
				
				case "mList_WayA":
					{
						this.mList_WayA = ((float[]) (value) );
						return value;
					}
					
				
				case "mList_WayY":
					{
						this.mList_WayY = ((float[]) (value) );
						return value;
					}
					
				
				case "mList_Delays":
					{
						this.mList_Delays = ((float[]) (value) );
						return value;
					}
					
				
				case "mFriends":
					{
						this.mFriends = ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (value) );
						return value;
					}
					
				
				default:
					{
						return super.__hx_setField(field, value, handleProperties);
					}
					
			}
			
		}
		
	}
	
	
	/**
	 * Returns a field's value by name, or a new Closure bound to this object for a method name, so
	 * each method lookup yields a fresh closure; unknown names fall through to JavaButton.
	 */
	@Override
	public java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		{
			switch (field)
			{
				case "setFriends":
					{
						return new haxe.lang.Closure(this, "setFriends");
					}
					
				
				case "mList_States":
					{
						return ((java.lang.Object) (this.mList_States) );
					}
					
				
				case "_click":
					{
						return new haxe.lang.Closure(this, "_click");
					}
					
				
				case "_close":
					{
						return new haxe.lang.Closure(this, "_close");
					}
					
				
				case "updateFriend":
					{
						return new haxe.lang.Closure(this, "updateFriend");
					}
					
				
				case "mPhoto":
					{
						return ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (this.mPhoto) );
					}
					
				
				case "_clickFriendsBtn":
					{
						return new haxe.lang.Closure(this, "_clickFriendsBtn");
					}
					
				
				case "mCoinsImg":
					{
						return ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (this.mCoinsImg) );
					}
					
				
				case "init":
					{
						return new haxe.lang.Closure(this, "init");
					}
					
				
				case "mList_FromA":
					{
						return ((java.lang.Object) (this.mList_FromA) );
					}
					
				
				case "mList_FromY":
					{
						return ((java.lang.Object) (this.mList_FromY) );
					}
					
				
				case "mList_Items":
					{
						return ((ru.dalrenix.basis.java.renderers.JavaSpriteExt[]) (this.mList_Items) );
					}
					
				
				case "_open":
					{
						return new haxe.lang.Closure(this, "_open");
					}
					
				
				case "_duringTween_close":
					{
						return new haxe.lang.Closure(this, "_duringTween_close");
					}
					
				
				case "mCallback":
					{
						return ((java.lang.Object) (this.mCallback) );
					}
					
				
				case "mListFriendsBtn":
					{
						return ((Array<ru.dalrenix.egypt.ui.controls.FriendsBtn>) (this.mListFriendsBtn) );
					}
					
				
				case "mList_WayA":
					{
						return ((java.lang.Object) (this.mList_WayA) );
					}
					
				
				case "mList_WayY":
					{
						return ((java.lang.Object) (this.mList_WayY) );
					}
					
				
				case "_duringTween_open":
					{
						return new haxe.lang.Closure(this, "_duringTween_open");
					}
					
				
				case "setCallback":
					{
						return new haxe.lang.Closure(this, "setCallback");
					}
					
				
				case "mList_Delays":
					{
						return ((java.lang.Object) (this.mList_Delays) );
					}
					
				
				case "mFriends":
					{
						return ((ru.dalrenix.basis.java.renderers.JavaSpriteExt) (this.mFriends) );
					}
					
				
				default:
					{
						return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
					}
					
			}
			
		}
		
	}
	
	
	/**
	 * Calls a method by name with arguments from dynargs, casting the first argument where one is
	 * needed; these methods return nothing, so the result is null after the switch.
	 */
	@Override
	public java.lang.Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		{
			switch (field)
			{
				case "setFriends":
					{
						this.setFriends();
						break;
					}
					
				
				// _click and init, the two overrides in this class, are dispatched through
				// slowCallField instead of a direct call.
				case "_click":
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
				
				case "_close":
					{
						this._close();
						break;
					}
					
				
				case "updateFriend":
					{
						// The uid argument is converted with Runtime.toString rather than cast.
						this.updateFriend(haxe.lang.Runtime.toString(dynargs.__get(0)));
						break;
					}
					
				
				case "_clickFriendsBtn":
					{
						this._clickFriendsBtn(((ru.dalrenix.basis.java.ui.controls.JavaControl) (dynargs.__get(0)) ));
						break;
					}
					
				
				case "init":
					{
						return haxe.lang.Runtime.slowCallField(this, field, dynargs);
					}
					
				
				case "_open":
					{
						this._open();
						break;
					}
					
				
				case "_duringTween_close":
					{
						this._duringTween_close(((ru.dalrenix.basis.base.tween.Tween) (dynargs.__get(0)) ));
						break;
					}
					
				
				case "_duringTween_open":
					{
						this._duringTween_open(((ru.dalrenix.basis.base.tween.Tween) (dynargs.__get(0)) ));
						break;
					}
					
				
				case "setCallback":
					{
						this.setCallback(((haxe.lang.Function) (dynargs.__get(0)) ));
						break;
					}
					
				
				default:
					{
						return super.__hx_invokeField(field, dynargs);
					}
					
			}
			
		}
		
		return null;
	}
	
	
	/**
	 * Appends this class's data field names, not its methods, then lets JavaButton append its own.
	 */
	@Override
	public void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mList_States");
		baseArr.push("mList_Delays");
		baseArr.push("mList_WayA");
		baseArr.push("mList_WayY");
		baseArr.push("mList_FromA");
		baseArr.push("mList_FromY");
		baseArr.push("mList_Items");
		baseArr.push("mCallback");
		baseArr.push("mListFriendsBtn");
		baseArr.push("mFriends");
		baseArr.push("mCoinsImg");
		baseArr.push("mPhoto");
		super.__hx_getFields(baseArr);
	}
	
	
}
