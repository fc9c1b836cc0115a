/*
 * Builds a modal dialog: a background sprite sized from the options and a hidden container that
 * holds the skin sprite. open_Go stores the incoming data and a result callback, then shows the
 * container. close_Go collects the result and hands the dialog to the Dialogs manager.
 * close_Complete passes that result to the callback, hides the container and detaches the dialog
 * from its parent. The __hx_* overrides let the Haxe runtime read, write, list and call the
 * dialog's fields and methods by name.
 */
package ru.dalrenix.basis.java.ui.dialogs;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.root.Array;
import haxe.root.Reflect;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.base.ui.dialogs.Dialogs;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class JavaDlg extends ru.dalrenix.basis.java.renderers.JavaSpriteExt
{
	public    JavaDlg(EmptyObject empty)
	{
		super(EmptyObject.EMPTY);
	}
	
	
	/**
	 * Reads width and height only when options is non-null; a "shelter" field, if present,
	 * replaces the default atlas region name used for the background.
	 */
	public    JavaDlg(ru.dalrenix.basis.java.util.JavaAssetLoader aResources, java.lang.Object options)
	{{
		mIsOpened = false;
		java.lang.String shelter_str_ = "dialogs/shelter";
		int w;
		int h;
		if (options != null)
		{
			w = ((int) (haxe.lang.Runtime.getField_f(options, "width", true) ));
			h = ((int) (haxe.lang.Runtime.getField_f(options, "height", true) ));
			if (Reflect.hasField(options, "shelter"))
			{
				shelter_str_ = haxe.lang.Runtime.toString(haxe.lang.Runtime.getField(options, "shelter", true));
			}
			
		}
		else
		{
			// Default size when no options are given.
			w = 1024;
			h = 640;
		}
		
		mResources = aResources;
		mBackground = new ru.dalrenix.basis.java.renderers.JavaSpriteExt(aResources.getTextureRegionFromAtlas(shelter_str_));
		mBackground.setSize(( w ), ( h ));
		// Makes the background respond to input, so it covers the area behind the dialog content.
		mBackground.setInteractive(true);
		this.addChild(mBackground);
		// The container stays hidden until open_Go, so the skin is not shown while the dialog is
		// closed.
		this.addChild(( mDialogContainer = new ru.dalrenix.basis.java.renderers.JavaSpriteExt() ));
		( mDialogContainer ).setVisible(false);
		
		// Runs last, after mDialogContainer exists, because init adds to it.
		this.init();
	}}
	
	
	/**
	 * Adds whatever mSkin holds at this moment to the container; a subclass must assign mSkin
	 * before this runs.
	 */
	public  void init(){
		( mDialogContainer ).addChild(mSkin);
	}
	
	
	@Override
	public  void destroy(){
		// With mDialogContainer null, a later close_Complete still calls the result callback but
		// returns before hiding or detaching anything.
		mDialogContainer = null;
		mBackground = null;
	}
	
	
	public  ru.dalrenix.basis.java.renderers.JavaSpriteExt getSkin(){
		return mSkin;
	}
	
	
	/**
	 * mIsOpened stays true until close_Complete; the callback is stored untyped and is later
	 * called as a one-argument Function.
	 */
	public  void open_Go(StringMap<java.lang.Object> data, java.lang.Object aResultFunc){
		mIncomingData = data;
		mResultFunction = aResultFunc;
		mIsOpened = true;
		( mDialogContainer ).setVisible(true);
		this.open_Start();
	}
	
	
	/**
	 * Has no animation: it calls open_Complete straight away with a null tween, and open_Complete
	 * does nothing here.
	 */
	public  void open_Start(){
		this.open_Complete(null);
	}
	
	
	public  void open_Complete(Tween tween){
	}
	
	
	/**
	 * data is changed in place. If the incoming map had a "transitData" entry, the same value is
	 * copied into it, so the callback receives the caller's own context.
	 */
	public  void close_Go(StringMap<java.lang.Object> data){
		mReturnedData = data;
		if (mIncomingData != null)
		{
			// Pass the caller's transit data back with the result
			if (mIncomingData.exists("transitData"))
			{
				mReturnedData.set("transitData", mIncomingData.get("transitData"));
			}
			
		}
		
		// Closing goes through the shared Dialogs manager rather than straight to close_Start.
		Dialogs.gInst().closeDialog(this);
	}
	
	
	public  void close_Start(){
		this.close_Complete(null);
	}
	
	
	/**
	 * The tween argument is not used, so a null from close_Start is fine.
	 */
	public  void close_Complete(Tween tween){
		if (mResultFunction != null)
		{
			((Function) (mResultFunction) ).__hx_invoke1_o(0.0, mReturnedData);
		}
		
		// Cleared after the call, so a second close_Complete does not fire the callback again.
		mResultFunction = null;
		mIsOpened = false;
		if (mDialogContainer == null)
		{
			return ;
		}
		
		( mDialogContainer ).setVisible(false);
		// Tells the manager that the dialog layer can be hidden, then removes this dialog from the
		// stage tree if it is attached.
		Dialogs.gInst().hideContainerDlg();
		if (( this ).getParent() != null)
		{
			( ( this ).getParent() ).removeActor(( this ));
		}
		
	}
	
	
	public  void update(float dt){
	}
	
	
	/**
	 * A numeric write to mResultFunction stores the double boxed in the untyped field; every other
	 * name goes to the superclass.
	 */
	@Override
	public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties){
		if (field.equals("mResultFunction"))
		{
			mResultFunction = value;
			return value;
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	/**
	 * Known field names are cast and assigned directly; mIsOpened is converted with
	 * Runtime.toBool, and unknown names fall through to the superclass.
	 */
	@Override
	public  java.lang.Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties){
		switch (field)
		{
			case "mBackground":
				mBackground = (JavaSpriteExt) value;
				return value;
			case "mResultFunction":
				mResultFunction = value;
				return value;
			case "mReturnedData":
				mReturnedData = (StringMap) value;
				return value;
			case "mResources":
				mResources = (JavaAssetLoader) value;
				return value;
			case "mSkin":
				mSkin = (JavaSpriteExt) value;
				return value;
			case "mIsOpened":
				mIsOpened = haxe.lang.Runtime.toBool(value);
				return value;
			case "mIncomingData":
				mIncomingData = (StringMap) value;
				return value;
			case "mDialogContainer":
				mDialogContainer = (JavaSpriteExt) value;
				return value;
			default:
				break;
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	/**
	 * Fields are returned as their current values. Method names return a Closure bound to this, so
	 * the caller can invoke it later.
	 */
	@Override
	public  java.lang.Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheckField, boolean handleProperties){
		switch (field)
		{
			case "mBackground":
				return this.mBackground;
			case "open_Go":
				return new Closure(this, "open_Go");
			case "mResultFunction":
				return this.mResultFunction;
			case "update":
				return new Closure(this, "update");
			case "mReturnedData":
				return this.mReturnedData;
			case "getSkin":
				return new Closure(this, "getSkin");
			case "init":
				return new Closure(this, "init");
			case "mResources":
				return this.mResources;
			case "mSkin":
				return this.mSkin;
			case "mIsOpened":
				return this.mIsOpened;
			case "close_Start":
				return new Closure(this, "close_Start");
			case "open_Start":
				return new Closure(this, "open_Start");
			case "mIncomingData":
				return this.mIncomingData;
			case "close_Go":
				return new Closure(this, "close_Go");
			case "destroy":
				return new Closure(this, "destroy");
			case "mDialogContainer":
				return this.mDialogContainer;
			case "open_Complete":
				return new Closure(this, "open_Complete");
			case "close_Complete":
				return new Closure(this, "close_Complete");
			default:
				break;
		}
		
		return super.__hx_getField(field, throwErrors, isCheckField, handleProperties);
	}
	
	
	@Override
	public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties){
		if (field.equals("mResultFunction"))
		{
			return haxe.lang.Runtime.toDouble(this.mResultFunction);
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	// Dispatches a dynamic call by method name; unknown names go to the parent class
	@Override
	public  java.lang.Object __hx_invokeField(java.lang.String field, Array dynargs){
		switch (field)
		{
			case "open_Go":
				this.open_Go(((StringMap) (dynargs.__get(0)) ), dynargs.__get(1));
				return null;
			case "update":
				this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				return null;
			case "getSkin":
				return this.getSkin();
			case "init":
				this.init();
				return null;
			case "close_Start":
				this.close_Start();
				return null;
			case "open_Start":
				this.open_Start();
				return null;
			case "close_Go":
				this.close_Go(((StringMap) (dynargs.__get(0)) ));
				return null;
			case "destroy":
				return haxe.lang.Runtime.slowCallField(this, field, dynargs);
			case "open_Complete":
				this.open_Complete(((Tween) (dynargs.__get(0)) ));
				return null;
			case "close_Complete":
				this.close_Complete(((Tween) (dynargs.__get(0)) ));
				return null;
			default:
				break;
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	/**
	 * Adds this class's eight instance fields first, then lets the superclass add its own.
	 */
	@Override
	public  void __hx_getFields(Array<java.lang.String> baseArr){
		baseArr.push("mDialogContainer");
		baseArr.push("mBackground");
		baseArr.push("mSkin");
		baseArr.push("mResources");
		baseArr.push("mResultFunction");
		baseArr.push("mIsOpened");
		baseArr.push("mReturnedData");
		baseArr.push("mIncomingData");
		super.__hx_getFields(baseArr);
	}
	
	
	/**
	 * Holds mSkin and is shown or hidden as the dialog opens and closes.
	 */
	public JavaSpriteExt mDialogContainer;
	
	public JavaSpriteExt mBackground;
	
	public JavaSpriteExt mSkin;
	
	public JavaAssetLoader mResources;
	
	/**
	 * The map given to close_Go; it is passed to the result callback.
	 */
	public StringMap mReturnedData;
	
	public StringMap mIncomingData;
	
	/**
	 * Result callback, called as a Function with mReturnedData when closing completes.
	 */
	public java.lang.Object mResultFunction;
	
	public boolean mIsOpened;
	
}
