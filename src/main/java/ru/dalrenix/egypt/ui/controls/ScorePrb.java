/*
 * Shows a progress bar with three score thresholds, each marked by a star sprite with its
 * threshold printed beneath it. setStars stores the thresholds, fills the labels and resets the
 * per-star flags. After that, each draw call resizes the bar from the score. The first time a
 * score reaches a threshold, draw widens the bar's span, passes the next threshold to setBounds
 * and swaps that star's texture. It then fills that star's keyframe arrays and starts a Tween,
 * whose update callback (_duringTween_S0, S1 or S2) reads those arrays to scale and rotate the
 * star. The __hx_ methods give the Haxe runtime access by name to the same fields and methods.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.root.Array;

import ru.dalrenix.basis.base.tween.Tween;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.ui.controls.JavaProgressBar;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Constants;

/*
 * Шкала прогресса
 */

public class ScorePrb extends JavaProgressBar {
    /**
     * Star sprites over the bar, one per threshold. They start with the "progress-star-0" texture,
     * and draw switches each one to "progress-star-1" when its threshold is reached.
     */
    public JavaSpriteExt mStar_0;
    public JavaSpriteExt mStar_1;
    public JavaSpriteExt mStar_2;
    /**
     * Labels under the stars, at the same x positions, showing each threshold as decimal text.
     */
    public JavaTextExt mScoAsText_0;
    public JavaTextExt mScoAsText_1;
    public JavaTextExt mScoAsText_2;
    /**
     * Threshold scores in rising order of use. A crossing of mScore_0 passes mScore_1 to
     * setBounds, and a crossing of mScore_1 passes mScore_2.
     */
    public int mScore_0;
    public int mScore_1;
    public int mScore_2;
    /**
     * Set once a star's animation has started, so that later draw calls at or above the same
     * threshold don't restart it. Only init and setStars clear them.
     */
    public boolean mAnimStar_0;
    public boolean mAnimStar_1;
    public boolean mAnimStar_2;
    /**
     * Two keyframes per star, indexed 0 and 1: start scale and rotation (From), change over the
     * keyframe (Way), and the tween time at which the keyframe begins (Delays). The Way values are
     * stored as end minus start, so start + Way gives the end value.
     */
    public float[] mList_FromS_S0;
    public float[] mList_FromS_S1;
    public float[] mList_FromS_S2;
    public float[] mList_FromR_S0;
    public float[] mList_FromR_S1;
    public float[] mList_FromR_S2;
    public float[] mList_WayS_S0;
    public float[] mList_WayS_S1;
    public float[] mList_WayS_S2;
    public float[] mList_WayR_S0;
    public float[] mList_WayR_S1;
    public float[] mList_WayR_S2;
    public float[] mList_Delays_S0;
    public float[] mList_Delays_S1;
    public float[] mList_Delays_S2;

    /**
     * Builds the object without running the setup in __hx_ctor_…; the other constructor uses this
     * same base path and then runs that setup.
     */
    public ScorePrb(EmptyObject empty) {
        super(EmptyObject.EMPTY);
    }

    /**
     * Full constructor: passes the empty marker to the base and then runs the static setup with
     * the asset loader.
     */
    public ScorePrb(JavaAssetLoader res, Object parent) {
        super(EmptyObject.EMPTY);
        __hx_ctor_ru_dalrenix_egypt_ui_controls_ScorePrb(this, res, parent);
    }

    /**
     * Static setup run by the full constructor. It runs JavaProgressBar's own setup on self with
     * the loader; init must still be called before setStars or draw, because those use the sprites
     * that init creates.
     */
    public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_ScorePrb(ScorePrb self, JavaAssetLoader res,
            Object parent) {
        // The parent is not handed on to the base bar
        JavaProgressBar.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaProgressBar(self, res, null);
    }

    @Override
    public void init(Object callback) {
        // The background and bar sprites are created and added to mSkin before super.init is
        // called, and the stars and labels after it.
        mBackground = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("progress-bkg"));
        this.mSkin.addChild(mBackground);

        mBar = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("progress-bar"));
        // The fill sprite is offset from the background's origin; draw later changes only its
        // width, so this position stays fixed.
        mBar.setPosition(32.f, 27.f);
        this.mSkin.addChild(mBar);

        super.init(callback);

        // All three stars start from the same unlit texture, centred on their anchor at x 144, 181
        // and 217 on one row.
        mStar_0 = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("progress-star-0"));
        mStar_0.setAnchor(0.5f, 0.5f);
        mStar_0.setPosition(144.f, 34.f, 1);
        this.mSkin.addChild(mStar_0);
        mStar_1 = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("progress-star-0"));
        mStar_1.setAnchor(0.5f, 0.5f);
        mStar_1.setPosition(181.f, 34.f, 1);
        this.mSkin.addChild(mStar_1);
        mStar_2 = new JavaSpriteExt(mResources.getTextureRegionFromAtlas("progress-star-0"));
        mStar_2.setAnchor(0.5f, 0.5f);
        mStar_2.setPosition(217.f, 34.f, 1);
        this.mSkin.addChild(mStar_2);

        // Each label uses the small font in one fixed colour, centred, and starts empty until
        // setStars fills it.
        mScoAsText_0 = new JavaTextExt("", Constants.gFont(Constants.FONT_SMALL, 0x7C3E0FFF, "center", null, null));
        mScoAsText_0.setAnchor(1,1);
        mScoAsText_0.setPosition(144.f, 58.f, 1);
        this.mSkin.addChild(mScoAsText_0);
        mScoAsText_1 = new JavaTextExt("", Constants.gFont(Constants.FONT_SMALL, 0x7C3E0FFF, "center", null, null));
        mScoAsText_1.setAnchor(1,1);
        mScoAsText_1.setPosition(181.f, 58.f, 1);
        this.mSkin.addChild(mScoAsText_1);
        mScoAsText_2 = new JavaTextExt("", Constants.gFont(Constants.FONT_SMALL, 0x7C3E0FFF, "center", null, null));
        mScoAsText_2.setAnchor(1,1);
        mScoAsText_2.setPosition(217.f, 58.f, 1);
        this.mSkin.addChild(mScoAsText_2);

        // Clears the flags so that the first draw past a threshold starts that star's animation.
        mAnimStar_0 = false;
        mAnimStar_1 = false;
        mAnimStar_2 = false;
    }

    /**
     * Resets the control for a new set of thresholds. It assumes init has already created the
     * stars and labels. It makes the stars visible, but it doesn't switch a lit star's texture
     * back to the unlit one.
     */
    public void setStars(int score_0, int score_1, int score_2) {
        mScore_0 = score_0;
        mScore_1 = score_1;
        mScore_2 = score_2;

        mStar_0.setVisible(true);
        mStar_1.setVisible(true);
        mStar_2.setVisible(true);

        // String concatenation turns each int into decimal text, so 1500 becomes "1500".
        mScoAsText_0.setText(""+mScore_0);
        mScoAsText_1.setText(""+mScore_1);
        mScoAsText_2.setText(""+mScore_2);

        // The first segment spans 105 units of bar width; setBounds gets 0 and the first
        // threshold.
        mBarWidth = 105;
        setBounds(0, mScore_0);

        // Clearing the flags here lets every star animate again after new thresholds are set.
        mAnimStar_0 = false;
        mAnimStar_1 = false;
        mAnimStar_2 = false;
    }

    @Override
    public void draw(float score) {
        float delta = 1.f - (mMax-score)/(mMax-mMin);
        mBar.setWidth(mBarWidth*delta);

        // A score of 0 exits before any threshold check, so a threshold of 0 doesn't light its
        // star until the score is above 0.
        if(score == 0) return;

        if(score >= mScore_0 && !mAnimStar_0) {
            // Widens the bar's span for the next segment and passes the next threshold as the
            // upper bound.
            mBarWidth = 142;
            setBounds(0, mScore_1);

            mStar_0.setTexture(mResources.getTextureRegionFromAtlas("progress-star-1"));
            mAnimStar_0 = true;

            mList_FromS_S0 = new float[2]; // Массив значений масштаба старта
            mList_FromR_S0 = new float[2]; // Массив значений вращения старта
            mList_WayS_S0 = new float[2];  // Массив значений масштаба хода
            mList_WayR_S0 = new float[2];  // Массив значений вращения хода
            mList_Delays_S0 = new float[2];  // Массив значений задержки

            // Keyframe 0 runs from time 0: scale 1 to 0.5 (Way -0.5) and rotation 0 to 45 (Way
            // 45).
            mList_FromS_S0[0] = 1.f;
            mList_WayS_S0[0] = (float)(0.5 - mList_FromS_S0[0]);
            mList_FromR_S0[0] = 0.f;
            mList_WayR_S0[0] = 45 - mList_FromR_S0[0];
            mList_Delays_S0[0] = 0.f;

            // Keyframe 1 starts at time 0.5: scale 0.5 to 1 and rotation 45 to 0. The star returns
            // to its resting size and angle, and the end of keyframe 0 matches its start, so there
            // is no jump.
            mList_FromS_S0[1] = 0.5f;
            mList_WayS_S0[1] = 1.f - mList_FromS_S0[1];
            mList_FromR_S0[1] = 45.f;
            mList_WayR_S0[1] = 0.f - mList_FromR_S0[1];
            mList_Delays_S0[1] = 0.5f;

            // The arrays above must be filled before start(), since the update callback reads them
            // through the fields. The string is the name of the method the Closure targets, so
            // renaming _duringTween_S0 needs this string changed too.
            Tween tween = new Tween(1.f, 0, null, true, null);
            tween.clbUpdate       = new Closure(this, "_duringTween_S0");
            tween.setRepeat(3);
            tween.start();
        }

        if(score >= mScore_1 && !mAnimStar_1) {
            // Same steps as for the first star, with the 178 span and the third threshold as the
            // bound.
            mBarWidth = 178;
            setBounds(0, mScore_2);

            mStar_1.setTexture(mResources.getTextureRegionFromAtlas("progress-star-1"));
            mAnimStar_1 = true;

            mList_FromS_S1 = new float[2]; // Массив значений масштаба старта
            mList_FromR_S1 = new float[2]; // Массив значений вращения старта
            mList_WayS_S1 = new float[2];  // Массив значений масштаба хода
            mList_WayR_S1 = new float[2];  // Массив значений вращения хода
            mList_Delays_S1 = new float[2];  // Массив значений задержки

            mList_FromS_S1[0] = 1.f;
            mList_WayS_S1[0] = (float)(0.5 - mList_FromS_S1[0]);
            mList_FromR_S1[0] = 0.f;
            mList_WayR_S1[0] = 45 - mList_FromR_S1[0];
            mList_Delays_S1[0] = 0.f;

            mList_FromS_S1[1] = 0.5f;
            mList_WayS_S1[1] = 1.f - mList_FromS_S1[1];
            mList_FromR_S1[1] = 45.f;
            mList_WayR_S1[1] = 0.f - mList_FromR_S1[1];
            mList_Delays_S1[1] = 0.5f;

            Tween tween = new Tween(1.f, 0, null, true, null);
            tween.clbUpdate       = new Closure(this, "_duringTween_S1");
            tween.setRepeat(3);
            tween.start();
        }

        if(score >= mScore_2 && !mAnimStar_2) {
            // The last star doesn't change mBarWidth or the bounds; the bar keeps the span set at
            // the second threshold.
            mStar_2.setTexture(mResources.getTextureRegionFromAtlas("progress-star-1"));
            mAnimStar_2 = true;

            mList_FromS_S2 = new float[2]; // Массив значений масштаба старта
            mList_FromR_S2 = new float[2]; // Массив значений вращения старта
            mList_WayS_S2 = new float[2];  // Массив значений масштаба хода
            mList_WayR_S2 = new float[2];  // Массив значений вращения хода
            mList_Delays_S2 = new float[2];  // Массив значений задержки

            mList_FromS_S2[0] = 1.f;
            mList_WayS_S2[0] = (float)(0.5 - mList_FromS_S2[0]);
            mList_FromR_S2[0] = 0.f;
            mList_WayR_S2[0] = 45 - mList_FromR_S2[0];
            mList_Delays_S2[0] = 0.f;

            mList_FromS_S2[1] = 0.5f;
            mList_WayS_S2[1] = 1.f - mList_FromS_S2[1];
            mList_FromR_S2[1] = 45.f;
            mList_WayR_S2[1] = 0.f - mList_FromR_S2[1];
            mList_Delays_S2[1] = 0.5f;

            Tween tween = new Tween(1.f, 0, null, true, null);
            tween.clbUpdate       = new Closure(this, "_duringTween_S2");
            tween.setRepeat(3);
            tween.start();
        }
    }

    /**
     * Tween update for star 0. Each keyframe whose delay has passed and which has run no longer
     * than 0.5 sets scale and rotation by linear interpolation. At time 0.25 only keyframe 0
     * applies: scale 1 + (-0.5)(0.25/0.5) = 0.75, rotation 22.5. At 0.75, keyframe 0 has run 0.75
     * and is skipped, and keyframe 1 gives scale 0.75 and rotation 22.5.
     */
    public void _duringTween_S0(Tween tween) {
        int len;
        float duration;
        float time = tween.getTime(); // Время анимации
        len = 2;

        // The loop runs in index order, so when both keyframes apply, as at time 0.5, keyframe 1
        // is written last. Both give scale 0.5 and rotation 45 there, so the result is the same
        // either way.
        for(int i=0; i < len; i++) {
            // Проверяем условие задержки
            if(mList_Delays_S0[i] <= time){
                duration = time - mList_Delays_S0[i]; // Определяем время работы анимации
                // Проверяем условие старта анимации
                if(duration <= 0.5f) {
                    mStar_0.setScale(mList_FromS_S0[i] + mList_WayS_S0[i] * duration / 0.5f);
                    mStar_0.setRotation(mList_FromR_S0[i] + mList_WayR_S0[i] * duration / 0.5f);
                }
            }
        }

        // 4 - состояние завершённой анимации
        if(tween.getState() == 4) {
            // On the finished state the star snaps to keyframe 1's end values, scale 1 and
            // rotation 0. That way the star always comes to rest there, even if the last update's
            // time passed the window checked above.
            mStar_0.setScale(mList_FromS_S0[1] + mList_WayS_S0[1] * 0.5f / 0.5f);
            mStar_0.setRotation(mList_FromR_S0[1] + mList_WayR_S0[1] * 0.5f / 0.5f);
        }
    }

    /**
     * Same interpolation as _duringTween_S0, applied to mStar_1 with its own arrays.
     */
    public void _duringTween_S1(Tween tween) {
        int len;
        float duration;
        float time = tween.getTime(); // Время анимации
        len = 2;

        for(int i=0; i < len; i++) {
            // Проверяем условие задержки
            if(mList_Delays_S1[i] <= time){
                duration = time - mList_Delays_S1[i]; // Определяем время работы анимации
                // Проверяем условие старта анимации
                if(duration <= 0.5f) {
                    mStar_1.setScale(mList_FromS_S1[i] + mList_WayS_S1[i] * duration / 0.5f);
                    mStar_1.setRotation(mList_FromR_S1[i] + mList_WayR_S1[i] * duration / 0.5f);
                }
            }
        }

        // 4 - состояние завершённой анимации
        if(tween.getState() == 4) {
            mStar_1.setScale(mList_FromS_S1[1] + mList_WayS_S1[1] * 0.5f / 0.5f);
            mStar_1.setRotation(mList_FromR_S1[1] + mList_WayR_S1[1] * 0.5f / 0.5f);
        }
    }

    /**
     * Same interpolation as _duringTween_S0, applied to mStar_2 with its own arrays.
     */
    public void _duringTween_S2(Tween tween) {
        int len;
        float duration;
        float time = tween.getTime(); // Время анимации
        len = 2;

        for(int i=0; i < len; i++) {
            // Проверяем условие задержки
            if(mList_Delays_S2[i] <= time){
                duration = time - mList_Delays_S2[i]; // Определяем время работы анимации
                // Проверяем условие старта анимации
                if(duration <= 0.5f) {
                    mStar_2.setScale(mList_FromS_S2[i] + mList_WayS_S2[i] * duration / 0.5f);
                    mStar_2.setRotation(mList_FromR_S2[i] + mList_WayR_S2[i] * duration / 0.5f);
                }
            }
        }

        // 4 - состояние завершённой анимации
        if(tween.getState() == 4) {
            mStar_2.setScale(mList_FromS_S2[1] + mList_WayS_S2[1] * 0.5f / 0.5f);
            mStar_2.setRotation(mList_FromR_S2[1] + mList_WayR_S2[1] * 0.5f / 0.5f);
        }
    }

    @Override
    public double __hx_setField_f(String field, double value, boolean handleProperties) {
        switch (field) {
            case "mScore_0":
                mScore_0 = (int) value;
                return value;
            case "mScore_1":
                mScore_1 = (int) value;
                return value;
            case "mScore_2":
                mScore_2 = (int) value;
                return value;
            default:
                break;
        }
        return super.__hx_setField_f(field, value, handleProperties);
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        switch (field) {
            case "mAnimStar_0":
                mAnimStar_0 = haxe.lang.Runtime.toBool(value);
                return value;
            case "mAnimStar_1":
                mAnimStar_1 = haxe.lang.Runtime.toBool(value);
                return value;
            case "mAnimStar_2":
                mAnimStar_2 = haxe.lang.Runtime.toBool(value);
                return value;
            case "mList_WayR_S0":
                mList_WayR_S0 = (float[]) value;
                return value;
            case "mList_WayR_S1":
                mList_WayR_S1 = (float[]) value;
                return value;
            case "mList_WayR_S2":
                mList_WayR_S2 = (float[]) value;
                return value;
            case "mList_WayS_S0":
                mList_WayS_S0 = (float[]) value;
                return value;
            case "mList_WayS_S1":
                mList_WayS_S1 = (float[]) value;
                return value;
            case "mList_WayS_S2":
                mList_WayS_S2 = (float[]) value;
                return value;
            case "mScoAsText_0":
                mScoAsText_0 = (JavaTextExt) value;
                return value;
            case "mScoAsText_1":
                mScoAsText_1 = (JavaTextExt) value;
                return value;
            case "mScoAsText_2":
                mScoAsText_2 = (JavaTextExt) value;
                return value;
            case "mScore_0":
                mScore_0 = haxe.lang.Runtime.toInt(value);
                return value;
            case "mScore_1":
                mScore_1 = haxe.lang.Runtime.toInt(value);
                return value;
            case "mScore_2":
                mScore_2 = haxe.lang.Runtime.toInt(value);
                return value;
            case "mList_Delays_S0":
                mList_Delays_S0 = (float[]) value;
                return value;
            case "mList_Delays_S1":
                mList_Delays_S1 = (float[]) value;
                return value;
            case "mList_Delays_S2":
                mList_Delays_S2 = (float[]) value;
                return value;
            case "mStar_0":
                mStar_0 = (JavaSpriteExt) value;
                return value;
            case "mStar_1":
                mStar_1 = (JavaSpriteExt) value;
                return value;
            case "mStar_2":
                mStar_2 = (JavaSpriteExt) value;
                return value;
            case "mList_FromR_S0":
                mList_FromR_S0 = (float[]) value;
                return value;
            case "mList_FromR_S1":
                mList_FromR_S1 = (float[]) value;
                return value;
            case "mList_FromR_S2":
                mList_FromR_S2 = (float[]) value;
                return value;
            case "mList_FromS_S0":
                mList_FromS_S0 = (float[]) value;
                return value;
            case "mList_FromS_S1":
                mList_FromS_S1 = (float[]) value;
                return value;
            case "mList_FromS_S2":
                mList_FromS_S2 = (float[]) value;
                return value;
            default:
                break;
        }
        return super.__hx_setField(field, value, handleProperties);
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        switch (field) {
            case "mAnimStar_0":
                return mAnimStar_0;
            case "mAnimStar_1":
                return mAnimStar_1;
            case "mAnimStar_2":
                return mAnimStar_2;
            case "draw":
                return new Closure(this, "draw");
            case "init":
                return new Closure(this, "init");
            case "mList_WayR_S0":
                return mList_WayR_S0;
            case "mList_WayR_S1":
                return mList_WayR_S1;
            case "mList_WayR_S2":
                return mList_WayR_S2;
            case "mList_WayS_S0":
                return mList_WayS_S0;
            case "mList_WayS_S1":
                return mList_WayS_S1;
            case "mList_WayS_S2":
                return mList_WayS_S2;
            case "mScoAsText_0":
                return mScoAsText_0;
            case "mScoAsText_1":
                return mScoAsText_1;
            case "mScoAsText_2":
                return mScoAsText_2;
            case "mScore_0":
                return mScore_0;
            case "mScore_1":
                return mScore_1;
            case "mScore_2":
                return mScore_2;
            case "_duringTween_S0":
                return new Closure(this, "_duringTween_S0");
            case "_duringTween_S1":
                return new Closure(this, "_duringTween_S1");
            case "_duringTween_S2":
                return new Closure(this, "_duringTween_S2");
            case "mList_Delays_S0":
                return mList_Delays_S0;
            case "mList_Delays_S1":
                return mList_Delays_S1;
            case "mList_Delays_S2":
                return mList_Delays_S2;
            case "mStar_0":
                return mStar_0;
            case "mStar_1":
                return mStar_1;
            case "mStar_2":
                return mStar_2;
            case "setStars":
                return new Closure(this, "setStars");
            case "mList_FromR_S0":
                return mList_FromR_S0;
            case "mList_FromR_S1":
                return mList_FromR_S1;
            case "mList_FromR_S2":
                return mList_FromR_S2;
            case "mList_FromS_S0":
                return mList_FromS_S0;
            case "mList_FromS_S1":
                return mList_FromS_S1;
            case "mList_FromS_S2":
                return mList_FromS_S2;
            default:
                break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
        switch (field) {
            case "mScore_0":
                return mScore_0;
            case "mScore_1":
                return mScore_1;
            case "mScore_2":
                return mScore_2;
            default:
                break;
        }
        return super.__hx_getField_f(field, throwErrors, handleProperties);
    }

    @Override
    public Object __hx_invokeField(String field, Array dynargs) {
        switch (field) {
            case "draw":
            case "init":
                return haxe.lang.Runtime.slowCallField(this, field, dynargs);
            case "_duringTween_S0":
                _duringTween_S0((Tween) dynargs.__get(0));
                return null;
            case "_duringTween_S1":
                _duringTween_S1((Tween) dynargs.__get(0));
                return null;
            case "_duringTween_S2":
                _duringTween_S2((Tween) dynargs.__get(0));
                return null;
            case "setStars":
                setStars(haxe.lang.Runtime.toInt(dynargs.__get(0)), haxe.lang.Runtime.toInt(dynargs.__get(1)),
                        haxe.lang.Runtime.toInt(dynargs.__get(2)));
                return null;
            default:
                break;
        }
        return super.__hx_invokeField(field, dynargs);
    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        // Adds this class's 27 field names in reverse declaration order, then lets the base class
        // append its own, so these names come first in baseArr.
        baseArr.push("mList_Delays_S2");
        baseArr.push("mList_WayR_S2");
        baseArr.push("mList_WayS_S2");
        baseArr.push("mList_FromR_S2");
        baseArr.push("mList_FromS_S2");
        baseArr.push("mList_Delays_S1");
        baseArr.push("mList_WayR_S1");
        baseArr.push("mList_WayS_S1");
        baseArr.push("mList_FromR_S1");
        baseArr.push("mList_FromS_S1");
        baseArr.push("mList_Delays_S0");
        baseArr.push("mList_WayR_S0");
        baseArr.push("mList_WayS_S0");
        baseArr.push("mList_FromR_S0");
        baseArr.push("mList_FromS_S0");
        baseArr.push("mAnimStar_2");
        baseArr.push("mAnimStar_1");
        baseArr.push("mAnimStar_0");
        baseArr.push("mScore_2");
        baseArr.push("mScore_1");
        baseArr.push("mScore_0");
        baseArr.push("mScoAsText_2");
        baseArr.push("mScoAsText_1");
        baseArr.push("mScoAsText_0");
        baseArr.push("mStar_2");
        baseArr.push("mStar_1");
        baseArr.push("mStar_0");
        super.__hx_getFields(baseArr);
    }
}
