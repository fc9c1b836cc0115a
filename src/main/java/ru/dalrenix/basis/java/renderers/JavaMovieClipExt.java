/*
 * Wraps a libGDX frame `Animation` in a scene2d `Image` so a Haxe program can play sprite-sheet
 * clips, and exposes the clip to the Haxe runtime through the `IHxObject` reflection methods. The
 * constructor builds the `Animation` from a Haxe array of regions and leaves the clip stopped at
 * time zero. `play`, `stop`, `gotoAndPlay` and `gotoAndStop` only set `mState` and `mElapsedTime`,
 * so time moves only when the caller calls `upd` each tick, and `upd` fires the finish callback
 * for non-looping clips. `draw` picks the key frame for `mElapsedTime` and lets `validate` run
 * `layout`, which sizes and places the image inside the actor through `apply` and `align`; it then
 * paints the frame with the actor's color, scale and rotation. The `__hx_*` methods map field and
 * method names onto these members so Haxe dynamic code can read, write and call them.
 */
package ru.dalrenix.basis.java.renderers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import haxe.lang.EmptyObject;
import haxe.lang.Function;
import haxe.lang.IHxObject;
import haxe.root.Array;

/**
 * Besides the `Image` state it inherits, the clip keeps its own play state (`mState`,
 * `mElapsedTime`, `mFrameCount`) and its own image rectangle
 * (`imageX`/`imageY`/`imageWidth`/`imageHeight`), which `layout` fills and `draw` reads.
 */
public class JavaMovieClipExt extends Image implements IHxObject
{
    /**
     * Codes accepted by `setPlayMode`, which compares against the literals 0 and 1 rather than
     * these fields, so reassigning these non-final statics does not change how `setPlayMode` maps
     * its argument.
     */
    public static int PLAYMODE_NORMAL = 0;
    public static int PLAYMODE_LOOP = 1;

    /**
     * Codes accepted by `setScaling`, which also compares literals; any code outside 1..7 falls
     * through to `Scaling.none`, the same result as `SCALING_NONE`.
     */
    public static int SCALING_NONE = 0;
    public static int SCALING_FIT = 1;
    public static int SCALING_FILL = 2;
    public static int SCALING_FILL_X = 3;
    public static int SCALING_FILL_Y = 4;
    public static int SCALING_STRETCH = 5;
    public static int SCALING_STRETCH_X = 6;
    public static int SCALING_STRETCH_Y = 7;

    /**
     * Values for `mState`. `upd` compares `mState` to `ANIMATION_PLAY` by field, so these two
     * statics, unlike the mode codes, are actually consulted at run time.
     */
    public static int ANIMATION_STOP = 0;
    public static int ANIMATION_PLAY = 1;

    /**
     * Holds the frames and the play mode. It is null after the `EmptyObject` constructor until set
     * through `__hx_setField`, and `draw`, `upd` and the goto methods all dereference it.
     */
    public Animation<TextureRegion> animation;
    /**
     * Read only by `apply`. A value none of `apply`'s branches matches, including null, makes
     * `apply` return a zero-size vector.
     */
    public Scaling scaling;
    /**
     * Bit flags from libGDX `Align`. `layout` tests only the left, right, top and bottom bits, so
     * a value with none of them, such as `Align.center`, centers on both axes.
     */
    public int align;
    /**
     * Image rectangle in actor-local coordinates, written by `layout` and by the reflection
     * setters and read by `draw`. X and Y are offsets from the actor's bottom-left corner.
     */
    public float imageX;
    public float imageY;
    public float imageWidth;
    public float imageHeight;


    /**
     * Counts `upd` calls, not rendered frames. `upd` uses it to act only on every sixth call, and
     * it is never reset, so after about two billion calls it wraps to negative; a negative count
     * still hits a remainder of 0 on every sixth call.
     */
    public int mFrameCount;
    public float mElapsedTime;  // Элепсед таймер. Сколько времени наигралось.


    /**
     * Opaque payload that this class never reads itself; only the Haxe reflection accessors get
     * and set it.
     */
    public Object dataExt;

    public Function mClb_finished;  //callback на окончании анимации
    public int mState;  // Состояние


    /**
     * Haxe runtime constructor that skips normal setup: every field keeps its Java default, so
     * `animation` and `scaling` are null and the state is `ANIMATION_STOP` (0) until they are
     * assigned.
     */
    public JavaMovieClipExt(EmptyObject empty) {
    }

    /**
     * Each element of `frames` is stored into a `TextureRegion` slot, so the Haxe array is copied
     * by reference into a fresh Java array before it is wrapped in a libGDX `Array` for the
     * `Animation`.
     */
    public JavaMovieClipExt(float frameDuration, Array<JavaTextureRegionExt> frames) {
        mFrameCount = 0;
        align = Align.center;

        // The length comes from the Haxe array, and `__get` reads each slot by index, so the copy
        // covers exactly `frames.length` regions.
        TextureRegion[] regions = new TextureRegion[frames.length];
        for (int i = 0; i < regions.length; i++) {
            regions[i] = frames.__get(i);
        }

        com.badlogic.gdx.utils.Array<TextureRegion> framesArray
                = new com.badlogic.gdx.utils.Array<TextureRegion>(regions);

        // This `Animation` constructor starts in `NORMAL` play mode; the next call switches it to
        // `LOOP`, so a fresh clip loops by default.
        animation = new Animation(
                frameDuration,
                framesArray);

        // Passes the constant rather than a literal, and `setPlayMode` maps 1 to
        // `Animation.PlayMode.LOOP`.
        setPlayMode(PLAYMODE_LOOP);

        //Запуск таймера с '0)
        mElapsedTime = 0;


        // Установка картинки по умолчанию
        setDrawable(new TextureRegionDrawable(animation.getKeyFrame(mElapsedTime, false)));

        // Остановка анимации
        mState = ANIMATION_STOP;

        // Все остальное по умолчанию
        scaling = Scaling.stretch;
        // The drawable set just above is the first key frame, because time zero always maps to
        // frame 0.
        align = Align.center;

        Drawable drawable = getDrawable();
        // The actor takes the first frame's natural size, so with `Scaling.stretch` the image
        // initially fills the actor exactly. A later `setSize` stretches every frame to the new
        // bounds.
        setSize(drawable.getMinWidth(), drawable.getMinHeight());

        // Clips ignore touch input unless `setInteractive(true)` is called later.
        setInteractive(false);
    }

    /**
     * Only 0 and 1 are mapped; any other code leaves the animation's current play mode as it was.
     */
    public void setPlayMode(int mode) {
        if(mode == 0) animation.setPlayMode(Animation.PlayMode.NORMAL);
        if(mode == 1) animation.setPlayMode(Animation.PlayMode.LOOP);
    }

    /**
     * Stores the Haxe function that `upd` invokes, with this clip as its only argument, when a
     * non-looping clip reaches its end. Passing null disables the notification.
     */
    public void clb_finished(Function f) {
        this.mClb_finished = f;
    }

    /**
     * Anchors are fractions of the current size, e.g. anchor (0.5, 0.5) on a 64x32 actor gives
     * origin (32, 16). The origin is computed once, so call this again after any resize.
     */
    public void setAnchor(float anchorX, float anchorY) {
        float dX = this.getWidth() * anchorX;
        float dY = this.getHeight() * anchorY;

        this.setOrigin(dX, dY);
    }

    /**
     * `delta` should be the time since the last call. Only every sixth call advances time, and it
     * adds just that call's `delta`, not the five before it: with `delta` 0.016, calls 1–5 change
     * nothing and call 6 moves `mElapsedTime` by 0.016.
     */
    public void upd(float delta) {
        // Counted on every call, even while stopped, so the six-call phase continues across
        // `play`/`stop` changes.
        mFrameCount++;
        // The remainder test is the throttle. Changing 6 changes how fast every clip advances.
        if(mFrameCount % 6 == 0) {
            // Показ следущего кадра
            boolean isLooping = animation.getPlayMode() != Animation.PlayMode.NORMAL;

            // A stopped clip keeps its time, so `draw` keeps showing the same frame.
            if (mState == ANIMATION_PLAY) {
                // The new time is computed first and only committed when the clip has not
                // finished, so a finished clip's time never reaches the end. `draw` therefore
                // shows the last frame, not a wrapped one.
                float new_et = mElapsedTime + delta;

                // Any mode other than `NORMAL` counts as looping and never ends here. In `NORMAL`
                // mode, with 4 frames of 0.1, finishing means the new time is at least 0.4.
                if (!isLooping && animation.isAnimationFinished(new_et)) {
                    // The state is set to stopped before the callback runs, so the callback can
                    // call `play` or `gotoAndPlay` to restart without this method undoing it.
                    stop();

                    // Read into a local so the null check and the invocation use the same
                    // reference even if the callback replaces `mClb_finished`.
                    Function f = mClb_finished;
                    // `__hx_invoke1_o` is the Haxe runtime's one-argument call; the 0 fills the
                    // numeric slot and `this` is the object passed.
                    if (f != null) f.__hx_invoke1_o(0, this);
                } else {
                    mElapsedTime = new_et;
                }
            }
        }
    }

    /**
     * Draws the current key frame into the rectangle computed by `layout`, offset by the actor's
     * position.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // `getKeyFrame` is asked to loop, but in `NORMAL` mode `upd` keeps `mElapsedTime` below
        // the total duration, so no wrap occurs and the frame index stays in range. A new drawable
        // wrapper is created on every draw.
        setDrawable(new TextureRegionDrawable(animation.getKeyFrame(mElapsedTime, true)));

        // Runs `layout` if the actor was invalidated, for example after a resize or a drawable of
        // a different size, so the `image*` fields match the frame about to be drawn.
        validate();

        Color color = getColor();


        float x = getX();
        float y = getY();

        float scaleX = getScaleX();
        float scaleY = getScaleY();

        Drawable drawable = getDrawable();
        // Tints the whole batch with the actor's color, and the alpha is multiplied by the
        // parent's, so a parent at 0.5 alpha halves this clip's alpha.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        // Rotation and scaling need the transform-aware draw call; `TextureRegionDrawable`
        // supports it.
        if ((drawable instanceof TransformDrawable)) {
            float rotation = getRotation();
            // With scale 1 and no rotation the cheaper path below is used.
            if ((scaleX != 1.0F) || (scaleY != 1.0F) || (rotation != 0.0F)) {
                ((TransformDrawable)drawable).draw(batch, x + this.imageX, y + this.imageY, getOriginX() - this.imageX, getOriginY() - this.imageY, this.imageWidth, this.imageHeight, scaleX, scaleY, rotation);
                super.draw(batch, parentAlpha);
                return;
            }
        }
        // On this path scale is applied by multiplying the size, so scaling grows the image from
        // its bottom-left corner, not from the origin.
        if (drawable != null) {
            drawable.draw(batch, x + this.imageX, y + this.imageY, this.imageWidth * scaleX, this.imageHeight * scaleY);
        }
    }

    /**
     * Derives the image rectangle from the current drawable's natural size, the actor's size,
     * `scaling` and `align`. `validate` calls it before drawing.
     */
    @Override
    public void layout() {
        Drawable drawable = getDrawable();
        // Without a drawable the previous rectangle is kept.
        if (drawable == null) {
            return;
        }
        float regionWidth = drawable.getMinWidth();
        float regionHeight = drawable.getMinHeight();

        float width = getWidth();
        float height = getHeight();

        // Example with `Scaling.fit`, a 64x32 frame and a 100x100 actor: `apply` returns 100x50,
        // and centered alignment then gives `imageX` 0 and `imageY` (int)(50 - 25) = 25.
        Vector2 size = apply(regionWidth, regionHeight, width, height);
        this.imageWidth = size.x;
        this.imageHeight = size.y;
        // Left wins when both the left and right bits are set, and top likewise wins over bottom
        // below.
        if ((this.align & Align.left) != 0) {
           this.imageX = 0.0F;
        } else if ((this.align & Align.right) != 0) {
            // Truncated to whole units so the image sits on integer offsets, e.g. width 100 and
            // image 30 gives 70.
            this.imageX = ((int)(width - this.imageWidth));
        } else {
            // Centered: width 100 and image 30 gives (int)(50 - 15) = 35. A larger image gives a
            // negative offset, and the cast truncates toward zero.
            this.imageX = ((int)(width / 2.0F - this.imageWidth / 2.0F));
        }
        if ((this.align & Align.top) != 0) {
            // Y grows upward in scene2d, so top alignment puts the image's bottom edge at `height
            // - imageHeight`.
            this.imageY = ((int)(height - this.imageHeight));
        } else if ((this.align & Align.bottom) != 0) {
            this.imageY = 0.0F;
        } else {
            this.imageY = ((int)(height / 2.0F - this.imageHeight / 2.0F));
        }
    }

    /**
     * Only changes state; frames advance through later `upd` calls.
     */
    public void play() {
        mState = ANIMATION_PLAY;
    }

    public void stop() {
        mState = ANIMATION_STOP;
    }

    /**
     * `frame` is zero-based and converted to a time by multiplying by the frame duration, e.g.
     * frame 3 at 0.1 seconds per frame sets the time to about 0.3. No range check is made, so a
     * frame past the end gives a time past the end.
     */
    public void gotoAndPlay(int frame) {
        mElapsedTime = animation.getFrameDuration() * frame;
        mState = ANIMATION_PLAY;
    }

    /**
     * Same time conversion as `gotoAndPlay`, but the clip stays on that frame because `upd` does
     * not advance a stopped clip.
     */
    public void gotoAndStop(int frame) {
        mElapsedTime = animation.getFrameDuration() * frame;
        mState = ANIMATION_STOP;
    }

    /**
     * Устанавливает интерактивность спрайта
     */
    public void setInteractive(boolean hitable) {
        if(hitable) {
            setTouchable(Touchable.enabled);
        } else {
            setTouchable(Touchable.disabled);
        }
    }

    /**
     * Codes follow the `SCALING_*` constants. The new value takes effect at the next `layout`,
     * which this method does not request.
     */
    public void setScaling(int mode) {
        if(mode == 1) {
            scaling = Scaling.fit;
        } else if(mode == 2) {
            scaling = Scaling.fill;
        } else if(mode == 3) {
            scaling = Scaling.fillX;
        } else if(mode == 4) {
            scaling = Scaling.fillY;
        } else if(mode == 5) {
            scaling = Scaling.stretch;
        } else if(mode == 6) {
            scaling = Scaling.stretchX;
        } else if(mode == 7) {
            scaling = Scaling.stretchY;
        } else {
            scaling = Scaling.none;
        }
    }

    public float getAlpha() {
        return getColor().a;
    }

    /**
     * Changes the actor's color object in place and then passes it to `setColor`, so only alpha
     * changes while the tint keeps its RGB.
     */
    public void setAlpha(float alpha) {
        Color color = getColor();
        color.set(color.r, color.g, color.b, alpha);
        setColor(color);
    }

    /**
     * Returns a new vector holding the image size for the current `scaling`. Sizes are floats, so
     * a zero source or target dimension yields infinity or NaN rather than an exception.
     */
    public Vector2 apply(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
        float scale;
        Vector2 temp = new Vector2();
        // Fit keeps the aspect ratio and stays inside the target: source 64x32 in target 100x100
        // has ratios 0.5 and 1, so the scale is 100/64 and the result is 100x50.
        if (scaling == Scaling.fit) {
            float targetRatio = targetHeight / targetWidth;
            float sourceRatio = sourceHeight / sourceWidth;
            scale = targetRatio > sourceRatio ? targetWidth / sourceWidth : targetHeight / sourceHeight;
            temp.x = sourceWidth * scale;
            temp.y = sourceHeight * scale;
        } else if (scaling == Scaling.fill) {
            float targetRatio = targetHeight / targetWidth;
            float sourceRatio = sourceHeight / sourceWidth;
            scale = targetRatio < sourceRatio ? targetWidth / sourceWidth : targetHeight / sourceHeight;
            temp.x = sourceWidth * scale;
            temp.y = sourceHeight * scale;
        } else if (scaling == Scaling.fillX) {
            scale = targetWidth / sourceWidth;
            temp.x = sourceWidth * scale;
            temp.y = sourceHeight * scale;
        } else if (scaling == Scaling.fillY) {
            scale = targetHeight / sourceHeight;
            temp.x = sourceWidth * scale;
            temp.y = sourceHeight * scale;
        } else if (scaling == Scaling.stretch) {
            temp.x = targetWidth;
            temp.y = targetHeight;
        } else if (scaling == Scaling.stretchX) {
            temp.x = targetWidth;
            temp.y = sourceHeight;
        } else if (scaling == Scaling.stretchY) {
            temp.x = sourceWidth;
            temp.y = targetHeight;
        } else if (scaling == Scaling.none) {
            temp.x = sourceWidth;
            temp.y = sourceHeight;
        }
        return temp;
    }

    @Override
    public Object __hx_lookupField(String field, boolean throwErrors, boolean isCheck) {
        if (isCheck) {
            return haxe.lang.Runtime.undefined;
        } else if (throwErrors) {
            throw haxe.lang.HaxeException.wrap("Field not found.");
        } else {
            return null;
        }
    }

    @Override
    public double __hx_lookupField_f(String field, boolean throwErrors) {
        if (throwErrors) {
            throw haxe.lang.HaxeException.wrap("Field not found or incompatible field type.");
        } else {
            return 0;
        }
    }

    @Override
    public Object __hx_lookupSetField(String field, Object value) {
        throw haxe.lang.HaxeException.wrap("Cannot access field for writing.");
    }

    @Override
    public double __hx_lookupSetField_f(String field, double value) {
        throw haxe.lang.HaxeException.wrap("Cannot access field for writing or incompatible type.");
    }

    @Override
    public double __hx_setField_f(String field, double value, boolean system) {
        switch (field) {
            case "align":
                this.align = (int) value;
                return value;

            case "imageY":
                this.imageY = (float) value;
                return value;

            case "imageX":
                this.imageX = (float) value;
                return value;

            case "imageHeight":
                this.imageHeight = (float) value;
                return value;

            case "imageWidth":
                this.imageWidth = (float) value;
                return value;

            case "mFrameCount":
                this.mFrameCount = (int) value;
                return value;

            case "mElapsedTime":
                this.mElapsedTime = (float) value;
                return value;

            case "mState":
                this.mState = (int) value;
                return value;

            case "dataExt":
                // Stores the `double` boxed, so a later read of `dataExt` returns a `Double`.
                this.dataExt = value;
                return value;

        }
        return __hx_lookupSetField_f(field, value);
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean system) {
        switch (field) {
            case "align":
                this.align = (int) haxe.lang.Runtime.toInt(value);
                return value;

            case "imageX":
                this.imageX = (float) haxe.lang.Runtime.toDouble(value);
                return value;

            case "imageY":
                this.imageY = (float) haxe.lang.Runtime.toDouble(value);
                return value;

            case "imageHeight":
                this.imageHeight = (float) haxe.lang.Runtime.toDouble(value);
                return value;

            case "imageWidth":
                this.imageWidth = (float) haxe.lang.Runtime.toDouble(value);
                return value;

            case "animation":
                this.animation = (Animation) value;
                return value;

        case "scaling":
            this.scaling = (Scaling) value;
            return value;

            case "mFrameCount":
                this.mFrameCount = haxe.lang.Runtime.toInt(value);
                return value;

            case "mElapsedTime":
                this.mElapsedTime = (float) haxe.lang.Runtime.toDouble(value);
                return value;


            case "mState":
                this.mState = haxe.lang.Runtime.toInt(value);
                return value;

            case "dataExt":
                this.dataExt = (Object) value;
                return value;

            case "mClb_finished":
                this.mClb_finished = (Function) value;
                return value;

        }
        // Any name not handled above reaches a fallback that always throws.
        return __hx_lookupSetField(field, value);
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {

            case "scaling":
                return this.scaling;

            case "align":
                return this.align;

            case "imageX":
                return this.imageX;

            case "imageY":
                return this.imageY;

            case "imageHeight":
                return this.imageHeight;

            case "imageWidth":
                return this.imageWidth;

            case "animation":
                return this.animation;

            case "mFrameCount":
                return this.mFrameCount;

            case "mElapsedTime":
                return this.mElapsedTime;

            case "mState":
                return this.mState;

            case "dataExt":
                return this.dataExt;

            case "mClb_finished":
                return this.mClb_finished;

            case "apply":
                return new haxe.lang.Closure(this, "apply");

            case "play":
                return new haxe.lang.Closure(this, "play");

            case "stop":
                return new haxe.lang.Closure(this, "stop");

            case "setAlpha":
                return new haxe.lang.Closure(this, "setAlpha");

            case "getAlpha":
                return new haxe.lang.Closure(this, "getAlpha");

            case "upd":
                return new haxe.lang.Closure(this, "upd");

            case "layout":
                return new haxe.lang.Closure(this, "layout");

            case "draw":
                return new haxe.lang.Closure(this, "draw");

            case "setAnchor":
                return new haxe.lang.Closure(this, "setAnchor");

            case "clb_finished":
                return new haxe.lang.Closure(this, "clb_finished");

            case "setPlayMode":
                return new haxe.lang.Closure(this, "setPlayMode");

            case "gotoAndPlay":
                return new haxe.lang.Closure(this, "gotoAndPlay");

            case "gotoAndStop":
                return new haxe.lang.Closure(this, "gotoAndStop");

            case "setInteractive":
                return new haxe.lang.Closure(this, "setInteractive");

            case "setScaling":
                return new haxe.lang.Closure(this, "setScaling");

            case "drawDebugBounds":
                return new haxe.lang.Closure(this, "drawDebugBounds");

            case "removeCaptureListener":
                return new haxe.lang.Closure(this, "removeCaptureListener");

            case "isAscendantOf":
                return new haxe.lang.Closure(this, "isAscendantOf");

            case "invalidate":
                return new haxe.lang.Closure(this, "invalidate");

            case "getMaxWidth":
                return new haxe.lang.Closure(this, "getMaxWidth");

            case "toString":
                return new haxe.lang.Closure(this, "toString");

            case "stageToLocalCoordinates":
                return new haxe.lang.Closure(this, "stageToLocalCoordinates");

            case "getImageWidth":
                return new haxe.lang.Closure(this, "getImageWidth");

            case "clipBegin":
                return new haxe.lang.Closure(this, "clipBegin");

            case "setPosition":
                return new haxe.lang.Closure(this, "setPosition");

            case "validate":
                return new haxe.lang.Closure(this, "validate");

            case "removeAction":
                return new haxe.lang.Closure(this, "removeAction");

            case "positionChanged":
                return new haxe.lang.Closure(this, "positionChanged");

            case "getPrefWidth":
                return new haxe.lang.Closure(this, "getPrefWidth");

            case "addCaptureListener":
                return new haxe.lang.Closure(this, "addCaptureListener");

            case "getTop":
                return new haxe.lang.Closure(this, "getTop");

            case "getListeners":
                return new haxe.lang.Closure(this, "getListeners");

            case "needsLayout":
                return new haxe.lang.Closure(this, "needsLayout");

            case "screenToLocalCoordinates":
                return new haxe.lang.Closure(this, "screenToLocalCoordinates");

            case "clearActions":
                return new haxe.lang.Closure(this, "clearActions");

            case "toFront":
                return new haxe.lang.Closure(this, "toFront");

            case "moveBy":
                return new haxe.lang.Closure(this, "moveBy");

            case "notify":
                return new haxe.lang.Closure(this, "notify");

            case "localToStageCoordinates":
                return new haxe.lang.Closure(this, "localToStageCoordinates");

            case "remove":
                return new haxe.lang.Closure(this, "remove");

            case "getMaxHeight":
                return new haxe.lang.Closure(this, "getMaxHeight");

            case "sizeBy":
                return new haxe.lang.Closure(this, "sizeBy");

            case "toBack":
                return new haxe.lang.Closure(this, "toBack");

            case "setVisible":
                return new haxe.lang.Closure(this, "setVisible");

            case "addAction":
                return new haxe.lang.Closure(this, "addAction");

            case "invalidateHierarchy":
                return new haxe.lang.Closure(this, "invalidateHierarchy");

            case "hasParent":
                return new haxe.lang.Closure(this, "hasParent");

            case "localToAscendantCoordinates":
                return new haxe.lang.Closure(this, "localToAscendantCoordinates");

            case "removeListener":
                return new haxe.lang.Closure(this, "removeListener");

            case "setFillParent":
                return new haxe.lang.Closure(this, "setFillParent");

            case "getOriginX":
                return new haxe.lang.Closure(this, "getOriginX");

            case "getOriginY":
                return new haxe.lang.Closure(this, "getOriginY");

            case "getMinHeight":
                return new haxe.lang.Closure(this, "getMinHeight");

            case "getActions":
                return new haxe.lang.Closure(this, "getActions");

            case "isVisible":
                return new haxe.lang.Closure(this, "isVisible");

            case "getName":
                return new haxe.lang.Closure(this, "getName");

            case "rotateBy":
                return new haxe.lang.Closure(this, "rotateBy");

            case "setLayoutEnabled":
                return new haxe.lang.Closure(this, "setLayoutEnabled");

            case "act":
                return new haxe.lang.Closure(this, "act");

            case "hit":
                return new haxe.lang.Closure(this, "hit");

            case "fire":
                return new haxe.lang.Closure(this, "fire");

            case "getX":
                return new haxe.lang.Closure(this, "getX");

            case "getY":
                return new haxe.lang.Closure(this, "getY");

            case "pack":
                return new haxe.lang.Closure(this, "pack");

            case "setX":
                return new haxe.lang.Closure(this, "setX");

            case "setY":
                return new haxe.lang.Closure(this, "setY");

            case "clear":
                return new haxe.lang.Closure(this, "clear");

            case "debug":
                return new haxe.lang.Closure(this, "debug");

            case "setBounds":
                return new haxe.lang.Closure(this, "setBounds");

            case "drawDebug":
                return new haxe.lang.Closure(this, "drawDebug");

            case "isDescendantOf":
                return new haxe.lang.Closure(this, "isDescendantOf");

            case "setHeight":
                return new haxe.lang.Closure(this, "setHeight");

            case "getTouchable":
                return new haxe.lang.Closure(this, "getTouchable");

            case "rotationChanged":
                return new haxe.lang.Closure(this, "rotationChanged");

            case "addListener":
                return new haxe.lang.Closure(this, "addListener");

            case "setOrigin":
                return new haxe.lang.Closure(this, "setOrigin");

            case "getHeight":
                return new haxe.lang.Closure(this, "getHeight");

            case "setParent":
                return new haxe.lang.Closure(this, "setParent");

            case "getImageX":
                return new haxe.lang.Closure(this, "getImageX");

            case "getImageY":
                return new haxe.lang.Closure(this, "getImageY");

            case "setScaleX":
                return new haxe.lang.Closure(this, "setScaleX");

            case "setScaleY":
                return new haxe.lang.Closure(this, "setScaleY");

            case "parentToLocalCoordinates":
                return new haxe.lang.Closure(this, "parentToLocalCoordinates");

            case "getParent":
                return new haxe.lang.Closure(this, "getParent");

            case "getMinWidth":
                return new haxe.lang.Closure(this, "getMinWidth");

            case "setZIndex":
                return new haxe.lang.Closure(this, "setZIndex");

            case "getScaleX":
                return new haxe.lang.Closure(this, "getScaleX");

            case "getScaleY":
                return new haxe.lang.Closure(this, "getScaleY");

            case "clipEnd":
                return new haxe.lang.Closure(this, "clipEnd");

            case "hasActions":
                return new haxe.lang.Closure(this, "hasActions");

            case "getCaptureListeners":
                return new haxe.lang.Closure(this, "getCaptureListeners");

            case "getZIndex":
                return new haxe.lang.Closure(this, "getZIndex");

            case "setDrawable":
                return new haxe.lang.Closure(this, "setDrawable");

            case "getUserObject":
                return new haxe.lang.Closure(this, "getUserObject");

            case "getImageHeight":
                return new haxe.lang.Closure(this, "getImageHeight");

            case "sizeChanged":
                return new haxe.lang.Closure(this, "sizeChanged");

            case "getDrawable":
                return new haxe.lang.Closure(this, "getDrawable");

            case "localToParentCoordinates":
                return new haxe.lang.Closure(this, "localToParentCoordinates");

            case "setAlign":
                return new haxe.lang.Closure(this, "setAlign");

            case "setColor":
                return new haxe.lang.Closure(this, "setColor");

            case "setDebug":
                return new haxe.lang.Closure(this, "setDebug");

            case "setScale":
                return new haxe.lang.Closure(this, "setScale");

            case "setStage":
                return new haxe.lang.Closure(this, "setStage");

            case "setWidth":
                return new haxe.lang.Closure(this, "setWidth");

            case "isTouchable":
                return new haxe.lang.Closure(this, "isTouchable");

            case "clearListeners":
                return new haxe.lang.Closure(this, "clearListeners");

            case "getPrefHeight":
                return new haxe.lang.Closure(this, "getPrefHeight");

            case "setOriginX":
                return new haxe.lang.Closure(this, "setOriginX");

            case "setOriginY":
                return new haxe.lang.Closure(this, "setOriginY");

            case "setTouchable":
                return new haxe.lang.Closure(this, "setTouchable");

            case "scaleBy":
                return new haxe.lang.Closure(this, "scaleBy");

            case "setUserObject":
                return new haxe.lang.Closure(this, "setUserObject");

            case "setRotation":
                return new haxe.lang.Closure(this, "setRotation");

            case "getColor":
                return new haxe.lang.Closure(this, "getColor");

            case "getDebug":
                return new haxe.lang.Closure(this, "getDebug");

            case "getRight":
                return new haxe.lang.Closure(this, "getRight");

            case "getStage":
                return new haxe.lang.Closure(this, "getStage");

            case "getWidth":
                return new haxe.lang.Closure(this, "getWidth");

            case "setName":
                return new haxe.lang.Closure(this, "setName");

            case "setSize":
                return new haxe.lang.Closure(this, "setSize");

            case "getRotation":
                return new haxe.lang.Closure(this, "getRotation");
        }
        return __hx_lookupField(field, throwErrors, isCheck);
    }

    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean isCheck) {
        switch (field) {
            case "align":
                return this.align;

            case "imageX":
                return this.imageX;

            case "imageY":
                return this.imageY;

            case "imageHeight":
                return this.imageHeight;

            case "imageWidth":
                return this.imageWidth;

            case "mFrameCount":
                return this.mFrameCount;

            case "mElapsedTime":
            return this.mElapsedTime;

            case "mState":
            return this.mState;

            case "dataExt":
            return haxe.lang.Runtime.toDouble(this.dataExt);

        }
        return __hx_lookupField_f(field, throwErrors);
    }

    /**
     * Calls a method by name with Haxe arguments. Each argument is read by index and converted to
     * the parameter type, so `args` must have at least as many elements as the method takes. Void
     * methods return null.
     */
    @Override
    public Object __hx_invokeField(String field, Array args) {
        // Switching on `hashCode` first is cheap, and each case then confirms the name with
        // `equals`, because different strings can share a hash.
        switch (field.hashCode()) {

            case 93029230 :
                if (field.equals("apply")) {
            // Returns the boxed `Vector2` from `apply`; all four arguments are converted from Haxe
            // numbers to `float`.
            return apply((float)(haxe.lang.Runtime.toDouble(args.__get(0))), (float)(haxe.lang.Runtime.toDouble(args.__get(1))), (float)(haxe.lang.Runtime.toDouble(args.__get(2))), (float)(haxe.lang.Runtime.toDouble(args.__get(3))));
                }
                break;

            case 589595845 :
                if (field.equals("setScaling")) {
                    setScaling(haxe.lang.Runtime.toInt(args.__get(0)));
                    return null;
                }
                break;

                case 3443508
                        :
                    if (field.equals("play")) {
                        play();
                        return null;
                    }
                    break
                            ;

                case 3540994 :
                    if (field.equals("stop")) {
                        stop();
                        return null;
                    }
                    break;

                case 730438872 :
                    if (field.equals("clb_finished")) {
                // Cast without conversion, so the argument must already be a Haxe `Function` or
                // null.
                clb_finished((haxe.lang.Function) (args.__get(0)));
                return null;
            }
            break;

            case 1387622940 :
                if (field.equals("setAlpha")) {
                    setAlpha((float) haxe.lang.Runtime.toDouble(args.__get(0)));
                    return null;
                }
                break;

            case 1948735400 :
                if (field.equals("getAlpha")) {
                    return getAlpha();
                }
                break;

            case 116009 :
                if (field.equals("upd")) {
        upd((float)(haxe.lang.Runtime.toDouble(args.__get(0))));
        return null;
    }
                break;

            case 68098487 :
                if (field.equals("setAnchor")) {
    setAnchor((float)(haxe.lang.Runtime.toDouble(args.__get(0))), (float)(haxe.lang.Runtime.toDouble(args.__get(1))));
    return null;
    }
    break;

case -427090567 :
                if (field.equals("setPlayMode")) {
    setPlayMode(haxe.lang.Runtime.toInt(args.__get(0)));
    return null;
    }
    break;

case 1028883350 :
                if (field.equals("gotoAndStop")) {
    gotoAndStop(haxe.lang.Runtime.toInt(args.__get(0)));
    return null;
    }
    break;

case 1028785864 :
                if (field.equals("gotoAndPlay")) {
    gotoAndPlay(haxe.lang.Runtime.toInt(args.__get(0)));
    return null;
    }
    break;

case -567899872 :
                if (field.equals("setInteractive")) {
    setInteractive(haxe.lang.Runtime.toBool(args.__get(0)));
    return null;
    }
    break;

}
        // Методы базовых классов вызываются через рефлексию
        switch (field) {
            // `layout` and `draw` are listed with the inherited methods, but because Java
            // reflection dispatches virtually they still reach this class's overrides.
            case "act":
            case "fire":
            case "notify":
            case "hit":
            case "remove":
            case "addListener":
            case "removeListener":
            case "getListeners":
            case "addCaptureListener":
            case "removeCaptureListener":
            case "getCaptureListeners":
            case "addAction":
            case "removeAction":
            case "getActions":
            case "hasActions":
            case "clearActions":
            case "clearListeners":
            case "clear":
            case "getStage":
            case "setStage":
            case "isDescendantOf":
            case "isAscendantOf":
            case "hasParent":
            case "getParent":
            case "setParent":
            case "isTouchable":
            case "getTouchable":
            case "setTouchable":
            case "isVisible":
            case "setVisible":
            case "getUserObject":
            case "setUserObject":
            case "getX":
            case "setX":
            case "setY":
            case "getY":
            case "setPosition":
            case "moveBy":
            case "getWidth":
            case "setWidth":
            case "getHeight":
            case "setHeight":
            case "getTop":
            case "getRight":
            case "positionChanged":
            case "rotationChanged":
            case "setSize":
            case "sizeBy":
            case "setBounds":
            case "getOriginX":
            case "setOriginX":
            case "getOriginY":
            case "setOriginY":
            case "setOrigin":
            case "getScaleX":
            case "setScaleX":
            case "getScaleY":
            case "setScaleY":
            case "setScale":
            case "scaleBy":
            case "getRotation":
            case "setRotation":
            case "rotateBy":
            case "setColor":
            case "getColor":
            case "getName":
            case "setName":
            case "toFront":
            case "toBack":
            case "setZIndex":
            case "getZIndex":
            case "clipBegin":
            case "clipEnd":
            case "screenToLocalCoordinates":
            case "stageToLocalCoordinates":
            case "localToStageCoordinates":
            case "localToParentCoordinates":
            case "localToAscendantCoordinates":
            case "parentToLocalCoordinates":
            case "drawDebug":
            case "drawDebugBounds":
            case "setDebug":
            case "getDebug":
            case "debug":
            case "toString":
            case "getMaxWidth":
            case "getMaxHeight":
            case "setLayoutEnabled":
            case "validate":
            case "needsLayout":
            case "invalidate":
            case "invalidateHierarchy":
            case "sizeChanged":
            case "pack":
            case "setFillParent":
            case "setDrawable":
            case "getDrawable":
            case "setAlign":
            case "getMinWidth":
            case "getMinHeight":
            case "getPrefWidth":
            case "getPrefHeight":
            case "getImageX":
            case "getImageY":
            case "getImageWidth":
            case "getImageHeight":
            case "layout":
            case "draw":
                return haxe.lang.Runtime.slowCallField(this, field, args);
        }
        // Names matched by neither switch are looked up as fields and called as functions.
        // Invoking `mClb_finished` this way calls the stored callback, and an unknown name throws
        // inside `__hx_getField`.
        return ((Function) __hx_getField(field, true, false, false)).__hx_invokeDynamic(args);
    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        baseArr.push("dataExt");
        baseArr.push("mClb_finished");
        baseArr.push("mFrameCount");
        baseArr.push("animation");
        baseArr.push("imageHeight");
        baseArr.push("imageWidth");
        baseArr.push("imageY");
        baseArr.push("imageX");
        baseArr.push("align");
        baseArr.push("scaling");
        baseArr.push("mState");
        baseArr.push("mElapsedTime");
    }

    /**
     * Declared fields cannot be removed, so deletion always reports failure.
     */
    @Override
    public boolean __hx_deleteField(String field) { return false;}


}
