/*
 * A level-select button that adds three star slots, three friend-avatar frames and a bobbing arrow
 * to mSkin on top of the JavaButton behaviour. init builds these children and then hands over to
 * JavaButton.init. setStars and updateStar pick each star's texture. setFriend fills the avatar
 * frames from user ids, and itsHisLevel swaps the background and makes setFriend put the current
 * user first. update moves the arrow while it is shown, and the __hx_* members let the Haxe
 * runtime read, write and call fields and methods by name.
 */
package ru.dalrenix.egypt.ui.controls;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;
import haxe.lang.Runtime;
import haxe.root.Array;

import ru.dalrenix.basis.base.net.socialPackage.TheUserInfo;
import ru.dalrenix.basis.java.net.socialPackage.JavaSocialObject;
import ru.dalrenix.basis.java.renderers.JavaSpriteExt;
import ru.dalrenix.basis.java.renderers.JavaTextExt;
import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;
import ru.dalrenix.egypt.Config;
import ru.dalrenix.egypt.util.PrefsExt;

public class LevelBtn extends JavaButton {

    public JavaSpriteExt mArrow;
    /**
     * Indexed by display order, not by position: index 0 is the middle frame, 1 the left one and 2
     * the right one (see init).
     */
    public Array<JavaSpriteExt> mFriends;
    public Array<JavaSpriteExt> mStars;
    /**
     * When true, setFriend puts Config.uid ahead of the given ids, and the up, over and down
     * textures use level-btn-bkg-1.
     */
    public boolean mItsHisLevel;

    public LevelBtn(JavaAssetLoader resources, Object label)  {
        super(EmptyObject.EMPTY);
        // The EMPTY super call skips the base setup. The static helper below sets this class's
        // defaults and then runs the JavaButton constructor.
        __hx_ctor_ru_dalrenix_egypt_ui_controls_LevelBtn(this, resources, label);
    }

    @Override
    public void init(Object data)   {
        // Creates mTextures, with the disabled texture and the bkg-0 background, before
        // JavaButton.init runs at the end of this method.
        this.itsHisLevel(false);

        this.mHitArea.setTexture(this.mResources.getTextureRegionFromAtlas("level-btn-bkg-0"));

        this.mStars = new Array<JavaSpriteExt>();
        this.mFriends = new Array<JavaSpriteExt>();
        int i = 0;
        int spacing = 58;
        int radius = 15;
        while (i < 3) {
            int ix = i++;
            JavaSpriteExt img = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("level-friends-border"));
            img.setAnchor(0.5f, 0.5f);
            img.setVisible(false);

            // Worked layout: ix 0, 1 and 2 give cX -13, 45 and 103 and cY -15, -30 and -15, so the
            // middle frame sits 15 px above the outer two.
            int cY = -30 + (int) (Math.abs(ix - 1) * radius);
            int cX = -13 + (int) (ix * spacing);

            img.setPosition(cX, cY, Integer.valueOf(1));
            this.mSkin.addChild(img);

            // the first two friend slots are swapped
            if (ix == 0) {
                // The swap makes mFriends[0] the raised middle frame, so the first id passed to
                // setFriend (Config.uid when mItsHisLevel is set) shows in the centre.
                this.mFriends.__set(1, img);
            }
            else if (ix == 1) {
                this.mFriends.__set(0, img);
            }
            else {
                this.mFriends.__set(ix, img);
            }

            JavaSpriteExt star = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("pixel"));
            this.mSkin.addChild(star);
            this.mStars.push(star);
        }

        // The arrow starts hidden. showArrow toggles it, and update animates it only while it is
        // visible.
        this.mArrow = new JavaSpriteExt(this.mResources.getTextureRegionFromAtlas("arrow-left"));
        mArrow.setPosition(40, -15);
        this.mArrow.setRotation(-45);
        this.mArrow.setVisible(false);
        this.mSkin.addChild(this.mArrow);

        // Called last, so the hit area, texture map, stars, frames and arrow already exist when
        // the base setup runs.
        super.init(data);
    }

    @Override
    public void update(float delta)    {
        // The arrow moves only on even frame counts. Each move adds 0.25 to mDelta, then adds
        // 2*sin(mDelta) to x and subtracts the same from y, so it drifts one way along a diagonal
        // and then back. For example, the first move (mDelta 0.25) shifts about 0.49 px, and a
        // full swing takes about 25 moves, roughly 50 frames.
        if(this.mArrow.isVisible())    {
            mFrameCount++ ;
            if(mFrameCount % 2 == 0)  {
                mDelta += 0.25;
                mArrow.setPosition((float) (mArrow.getX() + (Math.sin(mDelta) * 2)), (float) (mArrow.getY() - (Math.sin(mDelta) * 2)));
            }
        }

        super.update(delta);
    }

    @Override
    public void setEnabled(boolean isEnabled)   {
        // Shows or hides all three star sprites with the enabled state, whatever setStars chose.
        // Slots in state 0 then show only the pixel texture.
        for (int i = 0; i < 3; i++) {
            (this.mStars.__get(i)).setVisible(isEnabled);
        }

        super.setEnabled(isEnabled);
    }

    @Override
    public void addText(String text, Object label)   {
        this.mLabel = new JavaTextExt(text, label);
        this.mLabel.setAnchor(16, 1);
        this.mLabel.setPosition(3, 30, Integer.valueOf(16));
        this.mSkin.addChild(this.mLabel);
    }

    // 1 - middle star, 2 - outer stars, 3 - all stars, otherwise none
    public void setStars(int value) {
        // Lit stars get state 1 (level-star). Unlit stars in cases 1 and 2 stay visible with the
        // pixel texture, and only the last branch hides all three. For example, setStars(2) lights
        // indexes 0 and 2, the two smaller outer stars.
        if (value == 3) {
            for (int i = 0; i < 3; i++) {
                this.updateStar(i, 1, true);
            }
        } else if (value == 1) {
            this.updateStar(0, 0, true);
            this.updateStar(1, 1, true);
            this.updateStar(2, 0, true);
        } else if (value == 2) {
            this.updateStar(0, 1, true);
            this.updateStar(1, 0, true);
            this.updateStar(2, 1, true);
        }
        else    {
            for (int i = 0; i < 3; i++) {
                this.updateStar(i, 0, false);
            }
        }
    }

    public void itsHisLevel(boolean flag)    {
        mItsHisLevel = flag;

        JavaTextureRegionExt texture = this.mResources.getTextureRegionFromAtlas("level-btn-bkg-0");

        if (flag) {
            texture = this.mResources.getTextureRegionFromAtlas("level-btn-bkg-1");
        }

        // The map and its disabled texture are made only once. Later calls replace just the up,
        // over and down entries.
        if (this.mTextures == null) {
            this.mTextures = new StringMap<>();
            ((StringMap) this.mTextures).set(JavaButton.STATE_DIS, this.mResources.getTextureRegionFromAtlas("level-btn-bkg-2"));
        }

        ((StringMap) this.mTextures).set(JavaButton.STATE_UP, texture);
        ((StringMap) this.mTextures).set(JavaButton.STATE_OVER, texture);
        ((StringMap) this.mTextures).set(JavaButton.STATE_DOWN, texture);
    }

    public void showArrow(boolean flag)  {
        mArrow.setVisible(flag);
    }

    /**
     * index must be 0 to 2, and mStars must already exist from init. Stars sit at y 55 and x 18,
     * 43 and 68 with scales 0.8, 1.0 and 0.8, so the middle one is largest. State 1 shows
     * level-star, and any other state shows pixel.
     */
    public void updateStar(int index, int state, boolean visible)  {
        JavaSpriteExt star = this.mStars.__get(index);

        if (state == 1) {
            star.setTexture(this.mResources.getTextureRegionFromAtlas("level-star"));
        }
        else {
            star.setTexture(this.mResources.getTextureRegionFromAtlas("pixel"));
        }

        star.setAnchor(0.5f, 0.5f);
        int y = 55;
        int x = 18 + index * 25;
        star.setPosition(x, y, Integer.valueOf(1));
        star.setScale((float) (1 - (Math.abs(index - 1) * 0.2)));
        star.setVisible(visible);
    }

    public void setFriend(Array<String> friends)   {
        Array uids;

        if (friends != null) {
            // Copied so that the unshift below leaves the caller's array unchanged; null counts as
            // no ids.
            uids = friends.copy();
        }
        else {
            uids = new Array<>(new String[]{});
        }

        if (this.mItsHisLevel) {
            // The current user's id goes first, so it lands in mFriends[0], the middle frame.
            uids.unshift(Config.uid);
        }

        // Every frame is first hidden and made non-interactive, so nothing from an earlier call
        // lingers. With no ids the method stops here and all three stay hidden.
        for (int i = 0; i < 3; i++) {
            int ix = i;
            JavaSpriteExt container = this.mFriends.__get(ix);
            if (container != null) {
                container.setVisible(false);
                container.setInteractive(false);
            }
        }

        if (uids.length == 0)   {
            return;
        }

        for (int i = 0; i < 3; i++) {
            int ix = i;
            JavaSpriteExt container = this.mFriends.__get(ix);
            // Drops any avatar from an earlier call before a new one may be added.
            container.removeChildren();

            container.setVisible(ix <= uids.length - 1);

            // A non-null id makes the frame visible and interactive. For example, ids [own, a]
            // fill the middle and left frames, and the right one stays hidden because its index is
            // past the end.
            if (uids.__get(ix) != null) {
                container.setVisible(true);
                container.setInteractive(true);

                // Avatars are built only when PrefsExt reports synchronized. Otherwise the frame
                // stays empty.
                if (PrefsExt.gInst().isSynchronized())    {
                    JavaSpriteExt image = new JavaSpriteExt();
                    image.setPosition(6, 6);
                    TheUserInfo userInfo = JavaSocialObject.get_data().getUserInfo((String) uids.__get(ix));
                    // A non-empty small photo is loaded through downloadImage. A missing user or
                    // an empty photo gets the incog-s atlas image instead. Either picture is 40x40
                    // at (6, 6) inside the frame.
                    if (userInfo != null && userInfo.photo_small != null && !Runtime.valEq(userInfo.photo_small, "")) {
                        image.setTexture(JavaTextureRegionExt.downloadImage(userInfo.photo_small, this.mResources, "pixel", userInfo.uid + "-s"));
                        image.setSize(40, 40);
                    } else {
                        image.setTexture(this.mResources.getTextureRegionFromAtlas("dialogs/incog-s"));
                        image.setSize(40, 40);
                    }
                    container.addChild(image);
                }
            }
        }
    }

    // HAXE METHODS //

    public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_LevelBtn(LevelBtn __hx_this, JavaAssetLoader resources, Object label) {
        // Defaults are set before the JavaButton constructor runs, so they are already in place
        // for anything that constructor calls.
        __hx_this.mItsHisLevel = false;
        __hx_this.mFrameCount = 0;
        __hx_this.mDelta = 0.0f;

        JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(__hx_this, resources, label);
    }

    public LevelBtn(EmptyObject empty)  {
        super(EmptyObject.EMPTY);
    }

    @Override
    public Object __hx_setField(String field, Object value, boolean handleProperties) {
        // Assigns by field name, converting the value with Runtime to the field's type. Unknown
        // names go to JavaButton.
        switch (field) {
            case "mItsHisLevel":
                this.mItsHisLevel = Runtime.toBool(value);
                return value;
            case "mArrow":
                this.mArrow = ((JavaSpriteExt) (value));
                return value;
            case "mDelta":
                this.mDelta = (float) Runtime.toDouble(value);
                return value;
            case "mStars":
                this.mStars = ((Array<JavaSpriteExt>) value);
                return value;
            case "mFrameCount":
                this.mFrameCount = Runtime.toInt(value);
                return value;
            case "mFriends":
                this.mFriends = ((Array<JavaSpriteExt>) value);
                return value;
            default:
                break;
        }
        return super.__hx_setField(field, value, handleProperties);
    }

    public int mFrameCount;
    public float mDelta;

    @Override
    public double __hx_setField_f(String field, double value, boolean handleProperties) {
        // Fast path for the two numeric fields. The case labels are the hash codes of those names,
        // and equals rules out a different name with the same hash.
        int hash = field.hashCode();

        switch (hash) {
            case -897217553:
                if (field.equals("mFrameCount")) {
                    mFrameCount = (int) value;
                    return value;
                }
                break;

            case -1108474037:
                if(field.equals("mDelta"))  {
                    mDelta = (float) value;
                    return value;
                }
                break;

            default:
                break;
        }

        return super.__hx_setField_f(field, value, handleProperties);
    }

    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Methods come back as Closure objects bound to this button, and fields as their current
        // values. Any other name is looked up in JavaButton.
        switch (field) {
            case "showArrow":
                return new Closure(this, "showArrow");
            case "mItsHisLevel":
                return mItsHisLevel;
            case "addText":
                return new Closure(this, "addText");
            case "mArrow":
                return mArrow;
            case "mDelta":
                return mDelta;
            case "mStars":
                return mStars;
            case "mFrameCount":
                return mFrameCount;
            case "update":
                return new Closure(this, "update");
            case "updateStar":
                return new Closure(this, "updateStar");
            case "init":
                return new Closure(this, "init");
            case "setFriend":
                return new Closure(this, "setFriend");
            case "itsHisLevel":
                return new Closure(this, "itsHisLevel");
            case "setEnabled":
                return new Closure(this, "setEnabled");
            case "setStars":
                return new Closure(this, "setStars");
            case "mFriends":
                return mFriends;
            default:
                break;
        }
        return super.__hx_getField(field, throwErrors, isCheck, handleProperties);
    }

    @Override
    public double __hx_getField_f(String field, boolean throwErrors, boolean handleProperties) {
        int hash = field.hashCode();

        switch (hash) {
            case -897217553:
                if (field.equals("mFrameCount")) {
                    return (double) mFrameCount;
                }
                break;
            case -1108474037:
                if(field.equals("mDelta")) {
                    return (double) mDelta;
                }
                break;
            default:
                break;
        }

        return super.__hx_getField_f(field, throwErrors, handleProperties);
    }

    @Override
    public Object __hx_invokeField(String field, Array dynamicArgs) {
        // Own methods are called directly, with arguments converted from the dynamic array, and
        // return null. The overridden addText, setEnabled, update and init go through
        // Runtime.slowCallField instead.
        switch (field) {
            case "updateStar":
                this.updateStar(Runtime.toInt(dynamicArgs.__get(0)), Runtime.toInt(dynamicArgs.__get(1)), Runtime.toBool(dynamicArgs.__get(2)));
                break;

            case "setFriend":
                this.setFriend(((Array<String>) (dynamicArgs.__get(0))));
                break;

            case "itsHisLevel":
                this.itsHisLevel(Runtime.toBool(dynamicArgs.__get(0)));
                break;

            case "showArrow":
                this.showArrow(Runtime.toBool(dynamicArgs.__get(0)));
                break;

            case "setStars":
                this.setStars(Runtime.toInt(dynamicArgs.__get(0)));
                break;

            case "addText":
            case "setEnabled":
            case "update":
            case "init":
                return Runtime.slowCallField(this, field, dynamicArgs);

            default:
                return super.__hx_invokeField(field, dynamicArgs);
        }

        return null;
    }

    @Override
    public void __hx_getFields(Array<String> baseArr) {
        // Lists this class's six field names, then lets JavaButton append its own.
        baseArr.push("mItsHisLevel");
        baseArr.push("mFrameCount");
        baseArr.push("mDelta");
        baseArr.push("mArrow");
        baseArr.push("mStars");
        baseArr.push("mFriends");
        super.__hx_getFields(baseArr);
    }
}
