/*
 * Declares float setters for position, scale, alpha and rotation; setScale and setPosition take
 * their last coordinate as a boxed, possibly null, value.
 */
package ru.dalrenix.basis.base.tween;

import haxe.lang.IHxObject;

public interface ITweenItem extends IHxObject
{
	
	public abstract   void setX(float value);
	
	
	public abstract   void setY(float value);
	
	
	public abstract   void setAlpha(float value);
	
	
	public abstract   void setScale(float x_, java.lang.Object y_);
	
	
	public abstract   void setPosition(float x_, float y_, java.lang.Object z_);
	
	
	public abstract   void setRotation(float value);
	
	
}
