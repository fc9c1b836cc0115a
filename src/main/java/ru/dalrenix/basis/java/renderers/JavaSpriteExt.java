/*
 * Wraps a libGDX scene2d WidgetGroup as an image sprite that scripts written in Haxe can drive. A
 * single Drawable is scaled and aligned inside the actor's bounds by layout(), which caches the
 * result in imageX/imageY/imageWidth/imageHeight. draw() reads that cache and then draws the child
 * actors on top. Pointer input goes through an optional SpriteInputListener that calls the
 * handler_* methods, which forward the InputEvent to callbacks registered by event name with on().
 * The __hx_* methods let Haxe dynamic code read, write and invoke members by string name.
 */
package ru.dalrenix.basis.java.renderers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.SnapshotArray;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.HaxeException;
import haxe.lang.IHxObject;
import haxe.lang.Runtime;
import haxe.root.Array;

import ru.dalrenix.basis.base.math.MathExt;
import ru.dalrenix.basis.base.tween.ITweenItem;

/**
 * Besides being a scene2d group, the class implements IHxObject so the Haxe runtime can reach its
 * fields and methods by name, and ITweenItem so the tween code can animate it through setScale,
 * setAlpha and the like.
 */
public class JavaSpriteExt extends WidgetGroup implements IHxObject, ITweenItem {
   
    //Handlers    
    public Function mHandler_click;
    /**
     * Callback slots, one per event name accepted by on(): click, mousedown, mouseup,
     * mouseupoutside, mouseover, mouseout, mousemove and removed. Each holds at most one Haxe
     * Function, and a null slot means the event is dropped.
     */
    public Function mHandler_down;
    public Function mHandler_up;
    public Function mHandler_upOut;
    public Function mHandler_over;
    public Function mHandler_out;
    public Function mHandler_move;
    public Function mHandler_removed;    
    /**
     * Non-null only while setInteractive(true) is in effect; setInteractive removes and destroys
     * it before creating a new one.
     */
    public SpriteInputListener mInputListener;
    
    /**
     * Free payload for the caller; this class only reads and writes it through the reflection
     * methods.
     */
    public Object dataExt = null;
    
    /**
     * Bit flags from Align that choose where the scaled image sits in layout(). A value with no
     * left/right/top/bottom bits, such as 0 after the EMPTY constructor, centres on both axes.
     */
    public int align;
    /**
     * Rule used by apply() to size the image against the actor's size. If it is null, apply()
     * matches no branch and the image gets a size of 0 x 0.
     */
    public Scaling scaling;
    
    /**
     * The image being shown; null means only the children are drawn.
     */
    public Drawable drawable;
    /**
     * Image rectangle in the actor's local coordinates, written by layout() and read by draw() and
     * tempDraw(). It is stale until validate() runs layout again.
     */
    public float imageX;
    public float imageY;
    public float imageWidth;
    public float imageHeight;
    
    /**
     * Tears down a sprite subtree depth-first: nested JavaSpriteExt children are destroyed before
     * this sprite fires its own removed callback. Plain Actor children are skipped.
     */
    public void destroy(){            
        // The child count is read once, before the loop starts.
        for(int i = 0, n = this.getChildren().size;i<n;++i){
            Actor obj = (Actor)this.getChildren().get(i);
            
            if((obj instanceof JavaSpriteExt )){
                ((JavaSpriteExt)obj).destroy();                
            }
        }
                       
        // The removed callback receives null rather than an event object.
        if (this.mHandler_removed != null)
                this.mHandler_removed.__hx_invoke1_o( 0, null);

        // Dropping the references lets the Haxe closures, and whatever they capture, be collected
        // even while this actor is still reachable.
        this.mHandler_click = null;
        this.mHandler_down = null;
        this.mHandler_up = null;
        this.mHandler_upOut = null;
        this.mHandler_over = null;
        this.mHandler_out = null;
        this.mHandler_move = null;
        this.mHandler_removed = null;
    }
       
    /**
     * Runs from validate() when the widget has been invalidated, through setTexture, setScaling,
     * setAlign or a size change. It fits the drawable's natural size into the actor's current size
     * and then places it by align.
     */
    @Override
    public void layout() {
        // With no drawable the old image rectangle is left as it was, but nothing is drawn from
        // it.
        if (drawable == null) return;

        // The drawable's minimum size counts as its natural size, the same value
        // getPrefWidth/getPrefHeight report.
        float regionWidth = drawable.getMinWidth(), regionHeight = drawable.getMinHeight();
        float width = getWidth(), height = getHeight();
        // apply() gives a new Vector2 on each call, so no shared vector is changed here.
        Vector2 size = apply(regionWidth, regionHeight, width, height);
        imageWidth = size.x;
        imageHeight = size.y;

        // Horizontal placement, cast to int so the image lands on whole units. Example: width 200,
        // image 100: left gives 0, right gives 100, centre gives (int)(100 - 50) = 50.
        if ((align & Align.left) != 0)
            imageX = 0;
        else if ((align & Align.right) != 0)
            imageX = (int)(width - imageWidth);
        else
            imageX = (int)(width / 2 - imageWidth / 2);

        // Vertical placement follows scene2d's y-up axis, so top puts the image at height -
        // imageHeight. Example: height 80, image 30: top gives 50, bottom gives 0, centre gives
        // (int)(40 - 15) = 25.
        if ((align & Align.top) != 0)
            imageY = (int)(height - imageHeight);
        else if ((align & Align.bottom) != 0)
            imageY = 0;
        else
            imageY = (int)(height / 2 - imageHeight / 2);
    }

    /**
     * validate() must come first so the imageX/imageY/imageWidth/imageHeight cache matches the
     * current size, drawable, scaling and align before anything is drawn.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        validate();

        Color color = getColor();
        // The batch tint combines the actor's colour with the alpha passed down from the parent.
        // An actor at alpha 0.5 inside a parent drawn at 0.5 is drawn at 0.25.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float x = getX();
        float y = getY();
        float scaleX = getScaleX();
        float scaleY = getScaleY();

        // Only a TransformDrawable can draw scaled and rotated on its own. Other drawables take
        // the simpler branch below, where scale only stretches the width and height.
        if (drawable instanceof TransformDrawable) {
            float rotation = getRotation();
            // The origin is given relative to the image's corner, so subtracting imageX/imageY
            // keeps rotation and scaling about the actor's own origin. Example: origin (50, 20)
            // with imageX 10 gives a drawable origin x of 40.
            if (scaleX != 1 || scaleY != 1 || rotation != 0) {
                ((TransformDrawable)drawable).draw(batch, x + imageX, y + imageY, getOriginX() - imageX, getOriginY() - imageY,
                    imageWidth, imageHeight, scaleX, scaleY, rotation);
                
                // Children are still drawn on this path; the return only skips the plain draw
                // below.
                super.draw(batch, parentAlpha);
                return;
            }
        }

        // Without rotation the scaled size is passed straight through. At scale 2 a 100 x 50 image
        // is drawn at 200 x 100 from the same bottom-left corner, so scaling grows away from that
        // corner, not from the origin.
        if (drawable != null) drawable.draw(batch, x + imageX, y + imageY, imageWidth * scaleX, imageHeight * scaleY);
        // WidgetGroup's draw then draws the child actors over the image.
        super.draw(batch, parentAlpha);
    }
    
    /**
     * Runs the same steps as draw() and can be called by name through __hx_invokeField, so Haxe
     * code can draw this sprite into a Batch of its choice.
     */
    public void tempDraw(Batch batch, float parentAlpha) {
        validate();

        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float x = getX();
        float y = getY();
        float scaleX = getScaleX();
        float scaleY = getScaleY();

        if (drawable instanceof TransformDrawable) {
            float rotation = getRotation();
            if (scaleX != 1 || scaleY != 1 || rotation != 0) {
                ((TransformDrawable)drawable).draw(batch, x + imageX, y + imageY, getOriginX() - imageX, getOriginY() - imageY,
                    imageWidth, imageHeight, scaleX, scaleY, rotation);
                
                super.draw(batch, parentAlpha);
                return;
            }
        }

        if (drawable != null) drawable.draw(batch, x + imageX, y + imageY, imageWidth * scaleX, imageHeight * scaleY);
        super.draw(batch, parentAlpha);
    }

    /**
     * Swaps the image and resizes the actor to the new image's natural size. Passing the current
     * drawable again does nothing.
     */
    public void setTexture(Drawable newDrawable) {
        if (newDrawable == drawable) return;
        // Parents are told to redo layout only if the preferred size will change. At this point
        // getPrefWidth still reads the old drawable and is compared with the new one's minimum
        // size. Clearing the drawable always invalidates.
        if (newDrawable != null) {
            if (getPrefWidth() != newDrawable.getMinWidth() || getPrefHeight() != newDrawable.getMinHeight()) invalidateHierarchy();
        } else
            invalidateHierarchy();
        // Set before setSize so that getPrefWidth/getPrefHeight below already report the new
        // drawable. With null the actor shrinks to 0 x 0.
        drawable = newDrawable;
        setSize(getPrefWidth(), getPrefHeight());
    }
    
    /**
     * A new TextureRegionDrawable is built on each call, so the identity check in
     * setTexture(Drawable) never returns early on this path.
     */
    public void setTexture(TextureRegion region) {               
        setTexture(new TextureRegionDrawable(region));
    }
    
    /**
     * Looks the drawable up in the Skin by name; the drawable it returns goes through the Drawable
     * overload.
     */
    public void setTexture(Skin skin, String regionName) {        
        setTexture(skin.getDrawable(regionName));
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void setScale(float scaleXY, Object scaleY) {
        super.setScale(scaleXY, (float)Runtime.toDouble(scaleY));
    }
    
    /**
     * invalidate() marks only this widget for layout. The new rule applies the next time
     * validate() runs, normally at the next draw.
     */
    public void setScaling(Scaling scaling) {
        this.scaling = scaling;
        invalidate();
    }

    /**
     * Like setScaling, this takes effect at the next layout. Pass a combination of Align flags,
     * for example Align.top | Align.left.
     */
    public void setAlign(int align) {
        this.align = align;
        invalidate();
    }

    /**
     * The preferred size is the drawable's minimum size, or 0 without a drawable. The constructors
     * and setTexture size the actor to it.
     */
    public float getPrefWidth() {
        if (drawable != null) return drawable.getMinWidth();
        return 0;
    }

    public float getPrefHeight() {
        if (drawable != null) return drawable.getMinHeight();
        return 0;
    }

    public float getImageX () {
        return imageX;
    }

    public float getImageY () {
        return imageY;
    }

    public float getImageWidth () {
        return imageWidth;
    }

    public float getImageHeight () {
        return imageHeight;
    }
    
    /**
     * Plain pass-throughs to Actor, kept so these members show up by name in the reflection tables
     * below.
     */
    @Override
    public boolean isVisible(){
        return super.isVisible();
    }
    
    @Override
    public void setVisible(boolean visible){
        super.setVisible(visible);
    }
    
    /**
     * Places the point given by alignment at (x, y). Example: a 100 x 40 sprite with alignment
     * Align.center placed at (300, 200) gets its bottom-left corner at (250, 180).
     */
    public void setPosition (float x, float y, int alignment, Object addAnchor) {
        
        // Right subtracts the full width and left subtracts nothing. Any other value, including
        // centre or 0, subtracts half the width.
        if ((alignment & Align.right) != 0)
            x -= getWidth();
        else if ((alignment & Align.left) == 0)
            x -= getWidth() / 2;

        // The vertical rule mirrors the horizontal one: top subtracts the full height, bottom
        // nothing, anything else half.
        if ((alignment & Align.top) != 0)
            y -= getHeight();
        else if ((alignment & Align.bottom) == 0)
            y -= getHeight() / 2;

        // positionChanged() is called only when the corner actually moves.
        if (getX() != x || getY() != y) {
            setX(x);
            setY(y);
            positionChanged();
        }
    }
    
    /**
     * The alignment arrives as a dynamic Haxe value and is converted to int. It is then handed to
     * Actor's three-argument setPosition, not to the four-argument version above.
     */
    @Override
    public void setPosition (float x, float y, Object alignment) {
        super.setPosition(x, y, Runtime.toInt(alignment));
    }
    
    /**
     * scene2d rotation is in degrees, so the angle in radians is converted with MathExt.rad2deg
     * first.
     */
    public void setRotationAsRadian (float rad) {                
        setRotation(MathExt.rad2deg(rad));
    }
    
    /**
     * Sets the origin as fractions of the current size. Example: (0.5, 0.5) on a 100 x 40 sprite
     * gives origin (50, 20). The origin is computed once, so a later resize does not move it.
     */
    public void setAnchor (float aX, float aY) {        
        setOrigin(getWidth() * aX, getHeight() * aY);
    }
    
    /**
     * The names here and in the next few methods are the ones Haxe code calls; each one forwards
     * to the matching Group operation.
     */
    public void removeChildren () {
        clearChildren();
    }
    
    public int getNumChildren () {
        return getChildren().size;
    }
    
    public void addChild (Actor actor) {
        addActor(actor);
    }
    
    public void removeChild (Actor actor) {
        removeActor(actor);
    }
    
    /**
     * Copies the current children into a new Haxe Array. Adding or removing actors later does not
     * change an array that has already been returned.
     */
    public Array getChilds(){
         SnapshotArray<Actor> childs = this.getChildren();
         Array result = new Array();
         
         // Children are pushed in draw order, so index 0 is the back-most child, the same order
         // getChildAt uses.
         for(int i = 0, l = childs.size;i<l;++i){
            result.push(childs.get(i));
         }
         
         return result;
    }
    
    /**
     * Indexes the live child list directly, with no bounds check here.
     */
    public Object getChildAt(int index){
        return this.getChildren().get(index);
    }
    
    /**
     * Turns pointer input for this sprite on or off. Calling it again with true replaces the
     * listener instead of adding a second one, so callbacks never fire twice.
     */
    public void setInteractive(boolean value){
        
        // The old listener is detached before it is destroyed, so it can receive no further
        // events.
        if(this.mInputListener != null){
            this.removeListener(this.mInputListener);
            this.mInputListener.destroy();
            this.mInputListener = null;
        }
        
        // The new SpriteInputListener holds this sprite and calls the handler_* methods, which
        // then look up the callbacks registered with on().
        if(value){            
            this.setTouchable(Touchable.enabled);
            
            this.mInputListener = new SpriteInputListener(this);
            
            this.addListener(this.mInputListener);
        }
        else{
            // In scene2d a disabled group is skipped by hit testing, children included, so pointer
            // events no longer reach the whole subtree.
            this.setTouchable(Touchable.disabled);
        }
    }
    
    public void setButtonMode(boolean value){
        
    }
        
    /**
     * Stores the handler in the slot for this event name, replacing any handler already there.
     * Names outside the eight listed are ignored. Runtime.valEq compares the strings by value.
     */
    public void on(String nameEvent,Function handler){
        if(Runtime.valEq(nameEvent,"mousedown"))this.mHandler_down = handler;
        else if(Runtime.valEq(nameEvent,"mouseup"))this.mHandler_up = handler;
        else if(Runtime.valEq(nameEvent,"mouseupoutside"))this.mHandler_upOut = handler;
        else if(Runtime.valEq(nameEvent,"mouseover"))this.mHandler_over = handler;
        else if(Runtime.valEq(nameEvent,"mouseout"))this.mHandler_out = handler;
        else if(Runtime.valEq(nameEvent,"mousemove"))this.mHandler_move = handler;
        else if(Runtime.valEq(nameEvent,"click"))this.mHandler_click = handler;
        else if(Runtime.valEq(nameEvent,"removed"))this.mHandler_removed = handler;
    }
    
    /**
     * Clears the slot for this event name whatever handler is passed, so any callback registered
     * for that name is removed.
     */
    public void off(String nameEvent,Function handler){        
        if(Runtime.valEq(nameEvent,"mousedown"))this.mHandler_down = null;
        else if(Runtime.valEq(nameEvent,"mouseup"))this.mHandler_up = null;
        else if(Runtime.valEq(nameEvent,"mouseupoutside"))this.mHandler_upOut = null;
        else if(Runtime.valEq(nameEvent,"mouseover"))this.mHandler_over = null;
        else if(Runtime.valEq(nameEvent,"mouseout"))this.mHandler_out = null;
        else if(Runtime.valEq(nameEvent,"mousemove"))this.mHandler_move = null;
        else if(Runtime.valEq(nameEvent,"click"))this.mHandler_click = null;
        else if(Runtime.valEq(nameEvent,"removed"))this.mHandler_removed = null;
    }
    
    /**
     * Each handler_* method forwards only the InputEvent, as the single argument of the Haxe
     * callback. The coordinates and pointer index are not passed on, and a null slot makes the
     * call do nothing.
     */
    public void handler_down(InputEvent event,float mx,float my,int pointer){
        if(this.mHandler_down != null){
            this.mHandler_down.__hx_invoke1_o( 0, event);
        }
    }
    
    public void handler_up(InputEvent event,float mx,float my,int pointer){
        if(this.mHandler_up != null){
            this.mHandler_up.__hx_invoke1_o( 0, event);
        }
    }
    
    public void handler_click(InputEvent event,float mx,float my,int pointer){
        if(this.mHandler_click != null){
            this.mHandler_click.__hx_invoke1_o( 0, event);
        }
    }
        
    public void handler_upOut(InputEvent event,float mx,float my,int pointer){
        if(this.mHandler_upOut != null){
            this.mHandler_upOut.__hx_invoke1_o( 0, event);
        }
    }
    
    /**
     * Drag events are delivered through the mousemove slot.
     */
    public void handler_dragged(InputEvent event,float mx,float my,int pointer){
        if(this.mHandler_move != null){
            this.mHandler_move.__hx_invoke1_o( 0, event);
        }
    }
    
    public void handler_over(InputEvent event,float mx,float my,int pointer){
        if(this.mHandler_over != null){
            this.mHandler_over.__hx_invoke1_o( 0, event);
        }
    }
        
    public void handler_out(InputEvent event,float mx,float my,int pointer){
        if(this.mHandler_out != null){
            this.mHandler_out.__hx_invoke1_o( 0, event);
        }
    }
    
    /**
     * Alpha is the alpha channel of the actor's tint colour, which draw() multiplies by the
     * parent's alpha.
     */
    public float getAlpha(){
        return this.getColor().a;
    }
    
    /**
     * Only the alpha channel changes; red, green and blue keep their values. Tweens can call this
     * each frame to fade the sprite.
     */
    @Override
    public void setAlpha(float value){
        Color color = this.getColor();
        
        color.set(color.r,color.g,color.b,value);
        
        this.setColor(color);        
    }
    
    /**
     * Sizes a source box against a target box under the current scaling rule and returns the size
     * in a new Vector2. layout() calls it with the drawable's natural size and the actor's size.
     */
    public Vector2 apply (float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
        Vector2 temp = new Vector2();
        
        // Fit keeps the aspect ratio and makes the whole source fit inside the target. Example:
        // source 100 x 50, target 200 x 200: target ratio 1 is greater than source ratio 0.5, so
        // scale = 200/100 = 2, giving 200 x 100.
        if (scaling == Scaling.fit) {
            float targetRatio = targetHeight / targetWidth;
            float sourceRatio = sourceHeight / sourceWidth;
            float scale = targetRatio > sourceRatio ? targetWidth / sourceWidth : targetHeight / sourceHeight;
            temp.x = sourceWidth * scale;
            temp.y = sourceHeight * scale;
        } else if (scaling == Scaling.fill) {
            // Fill keeps the aspect ratio and covers the whole target, possibly overflowing one
            // axis. Same example: 1 < 0.5 is false, so scale = 200/50 = 4, giving 400 x 200.
            float targetRatio = targetHeight / targetWidth;
            float sourceRatio = sourceHeight / sourceWidth;
            float scale = targetRatio < sourceRatio ? targetWidth / sourceWidth : targetHeight / sourceHeight;
            temp.x = sourceWidth * scale;
            temp.y = sourceHeight * scale;
        } else if (scaling == Scaling.fillX) {
            // fillX matches the target width and keeps the aspect ratio. A 100 x 50 source in a
            // 200-wide target becomes 200 x 100 whatever the target height.
            float scale = targetWidth / sourceWidth;
            temp.x = sourceWidth * scale;
            temp.y = sourceHeight * scale;
        } else if (scaling == Scaling.fillY) {
            // fillY matches the target height and keeps the aspect ratio. A 100 x 50 source in a
            // 200-high target becomes 400 x 200.
            float scale = targetHeight / sourceHeight;
            temp.x = sourceWidth * scale;
            temp.y = sourceHeight * scale;
        } else if (scaling == Scaling.stretch) {
            // Stretch ignores the aspect ratio and takes the target size exactly. It is the
            // default that most constructors set.
            temp.x = targetWidth;
            temp.y = targetHeight;
        } else if (scaling == Scaling.stretchX) {
            // Only the width is stretched; the height stays natural.
            temp.x = targetWidth;
            temp.y = sourceHeight;
        } else if (scaling == Scaling.stretchY) {
            // Only the height is stretched; the width stays natural.
            temp.x = sourceWidth;
            temp.y = targetHeight;
        } else if (scaling == Scaling.none) {
            // The natural size is kept, so layout() only places the image.
            temp.x = sourceWidth;
            temp.y = sourceHeight;
        }
        // If scaling matches none of the branches, the vector is returned as 0 x 0.
        return temp;
    }

    /**
     * Builds an instance with no setup, for the Haxe runtime's reflective construction: no
     * drawable, scaling null, align 0. Callers must set the fields before layout gives a visible
     * image.
     */
    public JavaSpriteExt(EmptyObject EMPTY) {}

    /**
     * Each image constructor sets align first, calls setTexture, which resizes to the image's
     * natural size, then sets scaling and align and sizes the actor once more to its preferred
     * size.
     */
    public JavaSpriteExt(Drawable image, Scaling scaling, int align) {        
        // align gets a defined value before setTexture runs.
        this.align = Align.center;
        this.setTexture(image);
        
        this.scaling = scaling;
        this.align = align;
        
        // Sizing again after scaling and align are set leaves the actor at the drawable's natural
        // size. Any other size has to be set by the caller.
        this.setSize(this.getPrefWidth(), this.getPrefHeight()); 
    }
    
    /**
     * Same as the constructor above, but always centred.
     */
    public JavaSpriteExt(Drawable image, Scaling scaling) { 
        this.align = Align.center;
        this.setTexture(image);
        
        this.scaling = scaling;
        this.align = Align.center;
        
        this.setSize(this.getPrefWidth(), this.getPrefHeight()); 
    }
    
    /**
     * With stretch, resizing the actor later distorts the image to the new size instead of keeping
     * its aspect ratio.
     */
    public JavaSpriteExt(Drawable image) {  
        this.align = Align.center;
        this.setTexture(image);
        
        this.scaling = Scaling.stretch;
        this.align = Align.center;
        
        this.setSize(this.getPrefWidth(), this.getPrefHeight());
    }
    
    public JavaSpriteExt(Skin skin,String name){                
        this.align = Align.center;
        this.setTexture(skin.getDrawable(name));
        
        this.scaling = Scaling.stretch;
        this.align = Align.center;
        
        this.setSize(this.getPrefWidth(), this.getPrefHeight());
    }
    
    /**
     * The whole Texture is wrapped as one region, so the natural size is the texture's size.
     */
    public JavaSpriteExt(Texture image) {  
        this.align = Align.center;
        this.setTexture(new TextureRegionDrawable(new TextureRegion(image)));
        
        this.scaling = Scaling.stretch;
        this.align = Align.center;
        
        this.setSize(this.getPrefWidth(), this.getPrefHeight());
    }
    
    /**
     * A NinePatchDrawable reports the patch's minimum size as its natural size, so the starting
     * size is the smallest the patch can be drawn at.
     */
    public JavaSpriteExt(NinePatch image) {
        this.align = Align.center;
        this.setTexture(new NinePatchDrawable(image));
        
        this.scaling = Scaling.stretch;
        this.align = Align.center;
        
        this.setSize(this.getPrefWidth(), this.getPrefHeight());
    }
    
    public JavaSpriteExt(TextureRegion image) {
         this.align = Align.center;
         this.setTexture(new TextureRegionDrawable(image));
         
         this.scaling = Scaling.stretch;
         this.align = Align.center;
         
         this.setSize(this.getPrefWidth(), this.getPrefHeight());
    }
    
    /**
     * Builds an empty sprite that is used as a container. With no drawable the preferred size is
     * 0, so it starts at 0 x 0 and draw() shows only the children.
     */
    public JavaSpriteExt() {
        this.align = Align.center;
        // Runs before drawable is set, so parents are told to redo layout as soon as the sprite is
        // built.
        this.invalidateHierarchy();
        
        this.drawable = null;
        this.scaling = Scaling.stretch;
        this.align = Align.center;
        this.setSize(this.getPrefWidth(), this.getPrefHeight());
    }
    
    /**
     * Fields cannot be deleted, so Haxe's dynamic field delete always fails here.
     */
    @Override public boolean __hx_deleteField(String field) { return false; }

    /**
     * Fallback for names the getField switches do not know. A check-only lookup gets
     * Runtime.undefined, a lookup that throws gets "Field not found.", and any other lookup gets
     * null.
     */
    @Override @SuppressWarnings("unchecked")
    public Object __hx_lookupField(String field, boolean throwErrors, boolean isCheck) {
    	if (isCheck) {
    		return Runtime.undefined;
    	} else if (throwErrors) {
    		throw HaxeException.wrap("Field not found.");
    	} else {
    		return null;
    	}
    }

    /**
     * Numeric fallback: it throws when asked, or else reads the missing field as 0.0.
     */
    @Override @SuppressWarnings("unchecked")
    public double __hx_lookupField_f(String field, boolean throwErrors) {
    	if (throwErrors) {
    		throw HaxeException.wrap("Field not found or incompatible field type.");
    	} else {
    		return 0.0;
    	}
    }

    /**
     * Fallback for writes to unknown names: it always throws, since there are no dynamic fields to
     * add.
     */
    @Override @SuppressWarnings("unchecked")
    public Object __hx_lookupSetField(String field, Object value) {
    	throw HaxeException.wrap("Cannot access field for writing.");
    }

    /**
     * Numeric write fallback; it always throws as well.
     */
    @Override @SuppressWarnings("unchecked")
    public double __hx_lookupSetField_f(String field, double value) {
    	throw HaxeException.wrap("Cannot access field for writing or incompatible type.");
    }

    /**
     * Numeric write path used by Haxe for unboxed doubles. Each value is narrowed to the field's
     * type, so an align of 9.7 becomes 9 and image sizes are cut to float precision.
     */
    @Override @SuppressWarnings("unchecked")
    public double __hx_setField_f(String field, double value, boolean handleProperties) {
    	switch (field) {
            case "align":
                align = (int) value; return value;

            case "imageHeight":
                imageHeight = (float) value; return value;

            case "imageWidth":
                imageWidth = (float) value; return value;

            case "imageX":
                imageX = (float) value; return value;

            case "imageY":
                imageY = (float) value; return value;

            // dataExt has no numeric type, so it stores the double boxed.
            case "dataExt":
                dataExt = value;	return value;    	
            // Any other name, including the scaling and handler fields, goes to the fallback,
            // which throws.
            default:        
            	return __hx_lookupSetField_f(field, value);
        }
    }

    /**
     * Boxed write path. Values are cast to the field's type, so a value of the wrong type fails
     * with a ClassCastException. Writing here skips setTexture and setScaling, so layout is not
     * invalidated.
     */
    @Override @SuppressWarnings("unchecked")
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
    	switch (field) {
	        case "mHandler_removed": mHandler_removed=(haxe.lang.Function) value; return value;
	        case "drawable":         drawable        =(com.badlogic.gdx.scenes.scene2d.utils.Drawable) value; return value;
	        case "mHandler_out":     mHandler_out    =(haxe.lang.Function) value; return value;
	        case "mHandler_click":   mHandler_click  =(haxe.lang.Function) value; return value;
	        case "mHandler_upOut":   mHandler_upOut  =(haxe.lang.Function) value; return value;
	        case "mHandler_up":      mHandler_up     =(haxe.lang.Function) value; return value;
	        case "mInputListener":   mInputListener=(SpriteInputListener) value; return value;    		
	        case "mHandler_down":    mHandler_down   =(haxe.lang.Function) value; return value;
	        case "mHandler_move":    mHandler_move   =(haxe.lang.Function) value; return value;
	        case "mHandler_over":    mHandler_over   =(haxe.lang.Function) value; return value;    			
            case "dataExt":          dataExt       = value;				return value;
            case "scaling":			 scaling	   =(Scaling)value; 		return value;
            
            // Numbers that may arrive boxed as any numeric type are converted by Runtime instead
            // of cast directly.
            case "align":
                align = Runtime.toInt(value); return value;

            case "imageHeight":
                imageHeight = (float) Runtime.toDouble(value); return value;

            case "imageWidth":
                imageWidth = (float) Runtime.toDouble(value); return value;

            case "imageX":
                imageX = (float) Runtime.toDouble(value); return value;

            case "imageY":
                imageY = (float) Runtime.toDouble(value); return value;
            // Names not in this switch throw through __hx_lookupSetField.
            default:    
            	return __hx_lookupSetField(field, value);
            }

    }

    /**
     * Returns a field's value, or a Closure bound to this object for a method name, including many
     * inherited from Actor, Group and WidgetGroup. Each method lookup builds a new Closure, so two
     * lookups never return the same object.
     */
    @Override @SuppressWarnings("unchecked")
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
    	switch (field) {
    	case "mHandler_removed":  return mHandler_removed;
    	case "drawable":          return drawable;
    	case "mHandler_out":      return mHandler_out;
    	case "mHandler_click":    return mHandler_click;
    	case "mHandler_upOut":    return mHandler_upOut;
    	case "mHandler_up":       return mHandler_up;
    	case "mInputListener": return mInputListener;    	
    	case "mHandler_down":     return mHandler_down;
    	case "mHandler_move":     return mHandler_move;
    	case "mHandler_over":     return mHandler_over;    
    	case "imageHeight":     return imageHeight;
    	case "imageWidth":      return imageWidth;
    	case "imageX":          return imageX;
    	case "imageY":          return imageY;
    	case "align":           return   align;
		case "scaling":		    return	scaling;
		// Each Closure holds the target and the method's name. Calling it goes back into
		// __hx_invokeField with that name.
		case "getDrawable":		return (Closure) new Closure(this, "getDrawable");			
		case "getImageX":		return (Closure) new Closure(this, "getImageX");
		case "getImageY":		return (Closure) new Closure(this, "getImageY");
		case "getImageWidth":	return (Closure) new Closure(this, "getImageWidth");
		case "getImageHeight":	return (Closure) new Closure(this, "getImageHeight");
		case "setButtonMode":	return (Closure) new Closure(this, "setButtonMode");    	    			
		case "setPosition":		return (Closure) new Closure(this, "setPosition");
		case "getNumChildren":	return (Closure) new Closure(this, "getNumChildren");		
		case "setScaling":		return (Closure) new Closure(this, "setScaling");		
		case "removeChildren":	return (Closure) new Closure(this, "removeChildren");		
		case "setInteractive":	return (Closure) new Closure(this, "setInteractive");
		case "getChildren":		return (Closure) new Closure(this, "getChildren");
		case "on":				return (Closure) new Closure(this, "on");
		case "off":				return (Closure) new Closure(this, "off");
		case "handler_down":    return (Closure) new Closure(this, "handler_down");   
		case "handler_up":		return (Closure) new Closure(this, "handler_up");
		case "handler_click":	return (Closure) new Closure(this, "handler_click");
		case "handler_upOut":	return (Closure) new Closure(this, "handler_upOut");
		case "handler_dragged": return (Closure) new Closure(this, "handler_dragged");
		case "handler_over":    return (Closure) new Closure(this, "handler_over");
		case "handler_out":     return (Closure) new Closure(this, "handler_out");		
		case "setTexture":		return (Closure) new Closure(this, "setTexture");		
		case "destroy":			return (Closure) new Closure(this, "destroy");		
		case "apply":			return (Closure) new Closure(this, "apply");		
		case "getChilds":       return (Closure) new Closure(this, "getChilds");		
		case "getChildAt":      return (Closure) new Closure(this, "getChildAt");		
		case "setRotationAsRadian":
				return (Closure) new Closure(this, "setRotationAsRadian");		        
		case "setAnchor":
				return (Closure) new Closure(this, "setAnchor");		    		
		case "addChild":
				return (Closure) new Closure(this, "addChild");		
		case "removeChild":
				return (Closure) new Closure(this, "removeChild");				
		case "setAlign":
				return (Closure) new Closure(this, "setAlign");				
		case "setAlpha":
				return (Closure) new Closure(this, "setAlpha");				
		case "getAlpha":
				return (Closure) new Closure(this, "getAlpha");				
		case "tempDraw":		return (Closure) new Closure(this, "tempDraw");
		case "isTransform":		return (Closure) new Closure(this, "isTransform");
		case "drawDebugBounds":	return (Closure) new Closure(this, "drawDebugBounds");
		case "removeCaptureListener":	return (Closure) new Closure(this, "removeCaptureListener");
		case "isAscendantOf":	return (Closure) new Closure(this, "isAscendantOf");
		case "invalidate":		return (Closure) new Closure(this, "invalidate");
		case "getMaxWidth":		return (Closure) new Closure(this, "getMaxWidth");
		case "toString":		return (Closure) new Closure(this, "toString");
		case "stageToLocalCoordinates":	return (Closure) new Closure(this, "stageToLocalCoordinates");
		case "localToDescendantCoordinates":	return (Closure) new Closure(this, "localToDescendantCoordinates");
		case "setTransform":	return (Closure) new Closure(this, "setTransform");
		case "clipBegin":		return (Closure) new Closure(this, "clipBegin");
		case "validate":		return (Closure) new Closure(this, "validate");
		case "removeAction":	return (Closure) new Closure(this, "removeAction");
		case "addActorAfter":	return (Closure) new Closure(this, "addActorAfter");
		case "positionChanged":	return (Closure) new Closure(this, "positionChanged");
		case "getPrefWidth":	return (Closure) new Closure(this, "getPrefWidth");
		case "addCaptureListener":	return (Closure) new Closure(this, "addCaptureListener");
		case "swapActor":		return (Closure) new Closure(this, "swapActor");
		case "addActor":		return (Closure) new Closure(this, "addActor");
		case "getTop":			return (Closure) new Closure(this, "getTop");
		case "getListeners":	return (Closure) new Closure(this, "getListeners");
		case "needsLayout":		return (Closure) new Closure(this, "needsLayout");
		case "screenToLocalCoordinates":	return (Closure) new Closure(this, "screenToLocalCoordinates");
		case "clearActions":	return (Closure) new Closure(this, "clearActions");
		case "toFront":			return (Closure) new Closure(this, "toFront");
		case "layout":			return (Closure) new Closure(this, "layout");
		case "moveBy":			return (Closure) new Closure(this, "moveBy");
		case "notify":			return (Closure) new Closure(this, "notify");
		case "localToStageCoordinates":	return (Closure) new Closure(this, "localToStageCoordinates");
		case "remove":			return (Closure) new Closure(this, "remove");
		case "computeTransform":	return (Closure) new Closure(this, "computeTransform");
		case "getMaxHeight":	return (Closure) new Closure(this, "getMaxHeight");
		case "sizeBy":			return (Closure) new Closure(this, "sizeBy");
		case "toBack":			return (Closure) new Closure(this, "toBack");
		case "setVisible":		return (Closure) new Closure(this, "setVisible");
		case "addAction":		return (Closure) new Closure(this, "addAction");
		case "getCullingArea":	return (Closure) new Closure(this, "getCullingArea");
		case "invalidateHierarchy":	return (Closure) new Closure(this, "invalidateHierarchy");
		case "hasParent":		return (Closure) new Closure(this, "hasParent");
		case "removeActor":		return (Closure) new Closure(this, "removeActor");
		case "localToAscendantCoordinates":	return (Closure) new Closure(this, "localToAscendantCoordinates");
		case "removeListener":	return (Closure) new Closure(this, "removeListener");
		case "setFillParent":	return (Closure) new Closure(this, "setFillParent");
		case "getOriginX":		return (Closure) new Closure(this, "getOriginX");
		case "getOriginY":		return (Closure) new Closure(this, "getOriginY");
		case "getMinHeight":	return (Closure) new Closure(this, "getMinHeight");
		case "getActions":		return (Closure) new Closure(this, "getActions");
		case "isVisible":		return (Closure) new Closure(this, "isVisible");
		case "getName":			return (Closure) new Closure(this, "getName");
		case "rotateBy":		return (Closure) new Closure(this, "rotateBy");
		case "setLayoutEnabled":	return (Closure) new Closure(this, "setLayoutEnabled");
		case "act":				return (Closure) new Closure(this, "act");
		case "hit":				return (Closure) new Closure(this, "hit");
		case "draw":			return (Closure) new Closure(this, "draw");
		case "fire":			return (Closure) new Closure(this, "fire");
		case "getX":			return (Closure) new Closure(this, "getX");
		case "getY":			return (Closure) new Closure(this, "getY");
		case "pack":			return (Closure) new Closure(this, "pack");
		case "setX":			return (Closure) new Closure(this, "setX");
		case "setY":			return (Closure) new Closure(this, "setY");
		case "clear":			return (Closure) new Closure(this, "clear");
		case "debug":			return (Closure) new Closure(this, "debug");
		case "setBounds":		return (Closure) new Closure(this, "setBounds");
		case "drawDebug":		return (Closure) new Closure(this, "drawDebug");
		case "isDescendantOf":	return (Closure) new Closure(this, "isDescendantOf");
		case "hasChildren":		return (Closure) new Closure(this, "hasChildren");
		case "setHeight":		return (Closure) new Closure(this, "setHeight");
		case "getTouchable":	return (Closure) new Closure(this, "getTouchable");
		case "rotationChanged":	return (Closure) new Closure(this, "rotationChanged");
		case "addListener":		return (Closure) new Closure(this, "addListener");
		case "drawDebugChildren":	return (Closure) new Closure(this, "drawDebugChildren");
		case "findActor":		return (Closure) new Closure(this, "findActor");
		case "setOrigin":		return (Closure) new Closure(this, "setOrigin");
		case "getHeight":		return (Closure) new Closure(this, "getHeight");
		case "setParent":		return (Closure) new Closure(this, "setParent");
		case "debugAll":		return (Closure) new Closure(this, "debugAll");
		case "setScaleX":		return (Closure) new Closure(this, "setScaleX");
		case "setScaleY":		return (Closure) new Closure(this, "setScaleY");
		case "parentToLocalCoordinates":	return (Closure) new Closure(this, "parentToLocalCoordinates");
		case "getParent":		return (Closure) new Closure(this, "getParent");
		case "getMinWidth":		return (Closure) new Closure(this, "getMinWidth");
		case "addActorAt":		return (Closure) new Closure(this, "addActorAt");
		case "setZIndex":		return (Closure) new Closure(this, "setZIndex");
		case "getScaleX":		return (Closure) new Closure(this, "getScaleX");
		case "getScaleY":		return (Closure) new Closure(this, "getScaleY");
		case "drawChildren":	return (Closure) new Closure(this, "drawChildren");
		case "clipEnd":			return (Closure) new Closure(this, "clipEnd");
		case "hasActions":		return (Closure) new Closure(this, "hasActions");
		case "getCaptureListeners":	return (Closure) new Closure(this, "getCaptureListeners");
		case "clearChildren":	return (Closure) new Closure(this, "clearChildren");
		case "childrenChanged":	return (Closure) new Closure(this, "childrenChanged");
		case "getZIndex":		return (Closure) new Closure(this, "getZIndex");
		case "getUserObject":	return (Closure) new Closure(this, "getUserObject");
		case "addActorBefore":	return (Closure) new Closure(this, "addActorBefore");
		case "sizeChanged":		return (Closure) new Closure(this, "sizeChanged");
		case "resetTransform":	return (Closure) new Closure(this, "resetTransform");
		case "applyTransform":	return (Closure) new Closure(this, "applyTransform");
		case "localToParentCoordinates":	return (Closure) new Closure(this, "localToParentCoordinates");
		case "setColor":		return (Closure) new Closure(this, "setColor");
		case "setDebug":		return (Closure) new Closure(this, "setDebug");
		case "setScale":		return (Closure) new Closure(this, "setScale");
		case "setStage":		return (Closure) new Closure(this, "setStage");
		case "setWidth":		return (Closure) new Closure(this, "setWidth");
		case "isTouchable":		return (Closure) new Closure(this, "isTouchable");
		case "clearListeners":	return (Closure) new Closure(this, "clearListeners");
		case "getPrefHeight":	return (Closure) new Closure(this, "getPrefHeight");
		case "setOriginX":		return (Closure) new Closure(this, "setOriginX");
		case "setOriginY":		return (Closure) new Closure(this, "setOriginY");
		case "setTouchable":	return (Closure) new Closure(this, "setTouchable");
		case "scaleBy":			return (Closure) new Closure(this, "scaleBy");
		case "setUserObject":	return (Closure) new Closure(this, "setUserObject");
		case "setRotation":		return (Closure) new Closure(this, "setRotation");
		case "getColor":		return (Closure) new Closure(this, "getColor");
		case "getDebug":		return (Closure) new Closure(this, "getDebug");
		case "getRight":		return (Closure) new Closure(this, "getRight");
		case "getStage":		return (Closure) new Closure(this, "getStage");
		case "getWidth":		return (Closure) new Closure(this, "getWidth");
		case "setName":			return (Closure) new Closure(this, "setName");
		case "setSize":			return (Closure) new Closure(this, "setSize");
		case "getRotation":		return (Closure) new Closure(this, "getRotation");
		case "setCullingArea":	return (Closure) new Closure(this, "setCullingArea");
		// dataExt is returned as stored, with no conversion.
		case "dataExt":          return dataExt; 
    	
    	// Unknown names go to __hx_lookupField, where throwErrors and isCheck choose between
    	// throwing, undefined and null.
    	default:
    		 return __hx_lookupField(field, throwErrors, isCheck);
    	}    	
    }

    /**
     * Numeric read path; fields that are not numbers go to the fallback, which throws or returns
     * 0.0.
     */
    @Override @SuppressWarnings("unchecked")
    public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
    	switch (field) {
        	case "imageHeight":     return imageHeight;
        	case "imageWidth":      return imageWidth;
        	case "imageX":          return imageX;
        	case "imageY":          return imageY;
        	case "align":           return   align;
        	case "dataExt":          return Runtime.toDouble(dataExt);        	
        	
    	default:
    		return __hx_lookupField_f(field, throwErrors);
    	}
    }

    /**
     * Dispatches a call by name, unpacking the Haxe Array of arguments and converting each one to
     * its Java parameter type. Methods with no result break out and return null.
     */
    @Override @SuppressWarnings("unchecked")
    public Object __hx_invokeField(String field, Array args) {
    	switch (field) {
    	// members inherited from the scene2d classes are called reflectively
    	case "fire": case "notify": case "remove": case "addListener": case "removeListener":
    	case "getListeners": case "addCaptureListener": case "removeCaptureListener": case "getCaptureListeners":
    	case "addAction": case "removeAction": case "getActions": case "hasActions": case "clearActions":
    	case "clearListeners": case "getStage": case "isDescendantOf": case "isAscendantOf": case "hasParent":
    	case "getParent": case "setParent": case "isTouchable": case "getTouchable": case "setTouchable":
    	case "getUserObject": case "setUserObject": case "getX": case "setX": case "setY": case "getY":
    	case "moveBy": case "getWidth": case "setWidth": case "getHeight": case "setHeight": case "getTop":
    	case "getRight": case "positionChanged": case "rotationChanged": case "setSize": case "sizeBy":
    	case "setBounds": case "getOriginX": case "setOriginX": case "getOriginY": case "setOriginY":
    	case "setOrigin": case "getScaleX": case "setScaleX": case "getScaleY": case "setScaleY": case "scaleBy":
    	case "getRotation": case "setRotation": case "rotateBy": case "setColor": case "getColor":
    	case "getName": case "setName": case "toFront": case "toBack": case "setZIndex": case "getZIndex":
    	case "clipBegin": case "clipEnd": case "screenToLocalCoordinates": case "stageToLocalCoordinates":
    	case "localToStageCoordinates": case "localToParentCoordinates": case "localToAscendantCoordinates":
    	case "parentToLocalCoordinates": case "drawDebugBounds": case "getDebug": case "debug": case "act":
    	case "drawChildren": case "drawDebug": case "drawDebugChildren": case "computeTransform":
    	case "applyTransform": case "resetTransform": case "setCullingArea": case "getCullingArea": case "hit":
    	case "addActor": case "addActorAt": case "addActorBefore": case "addActorAfter": case "removeActor":
    	case "clearChildren": case "clear": case "findActor": case "setStage": case "swapActor":
    	case "getChildren": case "hasChildren": case "setTransform": case "isTransform":
    	case "localToDescendantCoordinates": case "setDebug": case "debugAll": case "toString":
    	case "getMinWidth": case "getMinHeight": case "getMaxWidth": case "getMaxHeight": case "setLayoutEnabled":
    	case "validate": case "needsLayout": case "invalidate": case "invalidateHierarchy": case "childrenChanged":
    	case "sizeChanged": case "pack": case "setFillParent": case "setVisible": case "isVisible":
    	case "getPrefHeight": case "getPrefWidth": case "draw": case "layout":
    			// Inherited scene2d methods get no typed case here and are called through the Haxe
    			// runtime's generic field call with the arguments as they came.
    			return Runtime.slowCallField(this, field, args);
    	// The third argument stays boxed, so the three-argument Object overload is chosen, which
    	// passes it on to Actor.setPosition as an int alignment.
    	case "setPosition":
    			this.setPosition((float)Runtime.toDouble(args.__get(0)), (float)Runtime.toDouble(args.__get(1)),args.__get(2));break;	
    	case "destroy":
    			this.destroy();break;	
    	case "setScaling": 
    			this.setScaling((Scaling) args.__get(0));break;
    			
    	case "setInteractive":
    			this.setInteractive(Runtime.toBool(args.__get(0)));break;    			
    	case "on":
    			this.on(Runtime.toString(args.__get(0)), (Function)args.__get(1));break;    			
    	case "off":
    			this.off(Runtime.toString(args.__get(0)), (Function)args.__get(1));break;    			
    	case "handler_down":
    			this.handler_down((InputEvent)args.__get(0), (float)Runtime.toDouble(args.__get(1)),(float)Runtime.toDouble(args.__get(2)), (int)Runtime.toInt(args.__get(3)));break;    			
    	case "handler_up":
    			this.handler_up((InputEvent)args.__get(0), (float)Runtime.toDouble(args.__get(1)),(float)Runtime.toDouble(args.__get(2)), (int)Runtime.toInt(args.__get(3)));break;
    			
    	case "handler_upOut":
    			this.handler_upOut((InputEvent)args.__get(0), (float)Runtime.toDouble(args.__get(1)),(float)Runtime.toDouble(args.__get(2)), (int)Runtime.toInt(args.__get(3)));break;    			
    	case "handler_over":
    			this.handler_over((InputEvent)args.__get(0), (float)Runtime.toDouble(args.__get(1)),(float)Runtime.toDouble(args.__get(2)), (int)Runtime.toInt(args.__get(3)));break;    			
    	case "handler_dragged":
    			this.handler_dragged((InputEvent)args.__get(0), (float)Runtime.toDouble(args.__get(1)),(float)Runtime.toDouble(args.__get(2)), (int)Runtime.toInt(args.__get(3)));break;
    	case "handler_out":
    			this.handler_out((InputEvent)args.__get(0), (float)Runtime.toDouble(args.__get(1)),(float)Runtime.toDouble(args.__get(2)), (int)Runtime.toInt(args.__get(3)));break;    			
    	case "handler_click":
    			this.handler_click((InputEvent)args.__get(0), (float)Runtime.toDouble(args.__get(1)),(float)Runtime.toDouble(args.__get(2)), (int)Runtime.toInt(args.__get(3)));break;
    	case "getImageX":
    			return this.getImageX();
    	case "getImageY":
    			return this.getImageY();
    	case "getImageWidth":
    			return this.getImageWidth();
    	case "getImageHeight":
    			return this.getImageHeight();
    	case "getDrawable":
    			return this.getDrawable();
    	case "getNumChildren":
    			return this.getNumChildren();
    	case "setButtonMode":    	
    			this.setButtonMode(Runtime.toBool(args.__get(0)));break;
    	case "getChilds":
    			return this.getChilds();
    	case "getChildAt":
    			return this.getChildAt((int)Runtime.toInt(args.__get(0)));
    	// Only the Skin-and-region-name form of setTexture can be reached by name. Passing a
    	// Drawable or TextureRegion here fails the Skin cast.
    	case "setTexture":		
    			setTexture((Skin) args.__get(0), Runtime.toString(args.__get(1)) );break;				
    	// Returns the Vector2 itself; Haxe code reads its x and y fields.
    	case "apply":
    			return (Object) this.apply(
    					(float)Runtime.toDouble(args.__get(0)), 
    					(float)Runtime.toDouble(args.__get(1)), 
    					(float) Runtime.toDouble(args.__get(2)),
    					(float)Runtime.toDouble(args.__get(3))
    					);
    	case "removeChildren": 
    			this.removeChildren();break;
    	case "addChild": 
    			this.addChild((com.badlogic.gdx.scenes.scene2d.Actor) args.__get(0));break;
    	case "removeChild": 
    			this.removeChild((com.badlogic.gdx.scenes.scene2d.Actor) args.__get(0));break;
    	case "tempDraw": 
    			this.tempDraw((com.badlogic.gdx.graphics.g2d.Batch) args.__get(0),(float) Runtime.toDouble(args.__get(1)));break;		
    	case "setScale":
    			this.setScale((float)Runtime.toDouble(args.__get(0)),args.__get(1));break;
    	case "setAnchor":
    			setAnchor((float) Runtime.toDouble(args.__get(0)), (float)Runtime.toDouble(args.__get(1)));break;
    	
		case "setRotationAsRadian":
    			setRotationAsRadian((float) Runtime.toDouble(args.__get(0)));break;
    	case "setAlign":
    			setAlign((int)Runtime.toInt( args.__get(0)));break;
    			
    	case "setAlpha":
    			setAlpha((float) Runtime.toDouble(args.__get(0)));break;
    			
    	case "getAlpha":
    			return getAlpha();

    	// Any other name is looked up as a Closure with throwErrors set, so an unknown name throws
    	// "Field not found." instead of returning null.
    	default:
    		// Names that __hx_getField maps to a Closure but this switch does not cover would loop
    		// back into this method through the Closure, so each name in the Closure table needs a
    		// case above.
    		return ((Function) __hx_getField(field, true, false, false)).__hx_invokeDynamic(args);
    	}
    	
    	// Shared exit for every case that breaks, so a method with no result gives null to Haxe.
    	return null; 
    }

    /**
     * Lists the instance field names that Haxe reflection reports for this object, matching the
     * names accepted by the getField and setField switches.
     */
    @Override @SuppressWarnings("unchecked")
    public void __hx_getFields(Array<String> baseArr) {
        baseArr.push("dataExt");
    	baseArr.push("mHandler_removed");    	
	    baseArr.push("mHandler_move");    	
	    baseArr.push("mHandler_out");    	
	    baseArr.push("mHandler_over");    	        	        	
	    baseArr.push("mHandler_upOut");    	
	    baseArr.push("mHandler_up");    	    		
	    baseArr.push("mHandler_down");
	    baseArr.push("mHandler_click");
	    baseArr.push("mInputListener");
	    baseArr.push("drawable");
	    baseArr.push("imageHeight");    	
	    baseArr.push("imageWidth");    
	    baseArr.push("imageY");
	    baseArr.push("imageX");
	    baseArr.push("align");    
	    baseArr.push("scaling");    	    	
    }
    
}
