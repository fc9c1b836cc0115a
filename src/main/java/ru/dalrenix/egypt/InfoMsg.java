/*
 * A sprite over an optional texture region that shows a centred text label and wobbles by pulsing
 * its scale. The constructor builds the label at (62, 19) and adds it as a child. Each update
 * bumps a frame counter, and on every second call advances a phase by 0.15 and sets scaleX = 0.95
 * + 0.1·sin and scaleY = 0.95 + 0.1·cos. Both scales therefore stay between 0.85 and 1.05 and move
 * out of step with each other.
 */
package ru.dalrenix.egypt;

public class InfoMsg extends ru.dalrenix.basis.java.renderers.JavaSpriteExt
{
	public    InfoMsg(haxe.lang.EmptyObject empty)
	{
		super(haxe.lang.EmptyObject.EMPTY);
	}
	
	
	public    InfoMsg(java.lang.String text, ru.dalrenix.basis.java.renderers.JavaTextureRegionExt res)
	{
		super(( (( res == null )) ? (null) : res ));
		this.mFrameCount = 0;
		this.mDelta = ((float) (0) );
		this.mLabel = new ru.dalrenix.basis.java.renderers.JavaTextExt(text, ru.dalrenix.egypt.Constants.gFont(ru.dalrenix.egypt.Constants.FONT_SMALL, 2084442111, "center", null, null));
		this.mLabel.setAnchor(1, 1);
		this.mLabel.setPosition(62.0F, 19.0F, 1);
		this.addChild(this.mLabel);
	}
	
	
	public float mDelta;
	
	public int mFrameCount;
	
	public ru.dalrenix.basis.java.renderers.JavaTextExt mLabel;
	
	/**
	 * deltaTime is ignored, so the wobble speed follows the call rate, not elapsed time. Example:
	 * the first change, with phase 0.15, gives scaleX ≈ 0.95 + 0.0149 = 0.965 and scaleY ≈ 0.95 +
	 * 0.0989 = 1.049.
	 */
	public    void update(float deltaTime)
	{
		this.mFrameCount++;
		if (( this.mFrameCount % 2 == 0 ))
		{
			this.mDelta = this.mDelta + 0.15F;
			this.setScale(((float) ( ( java.lang.Math.sin(this.mDelta) * 0.1 ) + 0.95 )), ((float) ( ( java.lang.Math.cos(this.mDelta) * 0.1 ) + 0.95 )));
		}
		
	}
	
	
	/**
	 * Numeric setter used by the runtime; the int field is set from a truncated double.
	 */
	public  double __hx_setField_f(java.lang.String field, double value, boolean handleProperties)
	{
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
			
			
		}
		
		return super.__hx_setField_f(field, value, handleProperties);
	}
	
	
	public  Object __hx_setField(java.lang.String field, java.lang.Object value, boolean handleProperties)
	{
		switch (field)
		{
			case "mFrameCount":
			{
				this.mFrameCount = haxe.lang.Runtime.toInt(value);
				return value;
			}
			
			
			case "mDelta":
			{
				this.mDelta = ((float) (haxe.lang.Runtime.toDouble(value)) );
				return value;
			}
			
			
			case "mLabel":
			{
				this.mLabel = ((ru.dalrenix.basis.java.renderers.JavaTextExt) (value) );
				return value;
			}
			
			
		}
		
		return super.__hx_setField(field, value, handleProperties);
	}
	
	
	public  Object __hx_getField(java.lang.String field, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		switch (field)
		{
			case "mLabel":
			{
				return this.mLabel;
			}
			
			
			case "mDelta":
			{
				return this.mDelta;
			}
			
			
			case "mFrameCount":
			{
				return this.mFrameCount;
			}
			
			
			case "update":
			{
				return new haxe.lang.Closure(this, "update");
			}
			
			
		}
		
		return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
	}
	
	
	/**
	 * Both numeric fields are returned widened to double.
	 */
	public  double __hx_getField_f(java.lang.String field, boolean throwErrors, boolean handleProperties)
	{
		switch (field)
		{
			case "mFrameCount":
			{
				return ((double) (this.mFrameCount) );
			}
			
			
			case "mDelta":
			{
				return ((double) (this.mDelta) );
			}
			
			
		}
		
		return super.__hx_getField_f(field, throwErrors, handleProperties);
	}
	
	
	public  Object __hx_invokeField(java.lang.String field, haxe.root.Array dynargs)
	{
		switch (field)
		{
			case "update":
			{
				this.update(((float) (haxe.lang.Runtime.toDouble(dynargs.__get(0))) ));
				return null;
			}
			
			
		}
		
		return super.__hx_invokeField(field, dynargs);
	}
	
	
	public  void __hx_getFields(haxe.root.Array<java.lang.String> baseArr)
	{
		baseArr.push("mLabel");
		baseArr.push("mFrameCount");
		baseArr.push("mDelta");
		super.__hx_getFields(baseArr);
	}
	
	
}
