/*
 * Defines the map slider's thumb button: init fills a state-to-texture map from the atlas, gives
 * the hit area the up texture and centers both skin and hit area on their anchor, then hands over
 * to the base button's init. MapSld creates it and relies on that centering when it places the
 * thumb.
 */
package ru.dalrenix.egypt.ui.controls.mapSld;

import haxe.ds.StringMap;
import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.renderers.JavaTextureRegionExt;
import ru.dalrenix.basis.java.ui.controls.JavaButton;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class MapThumbBtn extends JavaButton
{
    @Override
    public void init(Object data)
    {
        JavaTextureRegionExt sprTRegion = mResources.getTextureRegionFromAtlas("map-slider-thumb-btn-up");
        // Four states map to three textures: the disabled state reuses the up region, so a
        // disabled thumb looks like an idle one.
        mTextures = new StringMap<JavaTextureRegionExt>();
        ((StringMap) mTextures).set(JavaButton.STATE_UP, sprTRegion);
        ((StringMap) mTextures).set(JavaButton.STATE_OVER, mResources.getTextureRegionFromAtlas("map-slider-thumb-btn-over"));
        ((StringMap) mTextures).set(JavaButton.STATE_DOWN, mResources.getTextureRegionFromAtlas("map-slider-thumb-btn-down"));
        ((StringMap) mTextures).set(JavaButton.STATE_DIS, sprTRegion);
        
        mHitArea.setTexture(sprTRegion);
        // Middle anchors make a position name the sprite's center, which MapSld's half-width range
        // math assumes.
        mSkin.setAnchor(.5f, .5f);
        mSkin.setPosition(0, 0, 1);
        mHitArea.setAnchor(.5f, .5f);
        
        super.init(data);
    }
    
    @Override
    public Object __hx_getField(String field, boolean throwErrors, boolean isCHelper, boolean falseErrors)
    {
        switch (field)
        {
            case "init":
            {
                return new Closure(this, "init");
            }//case
        }//switch
        
        return super.__hx_getField(field, throwErrors, isCHelper, falseErrors);
    }//__hx_getField()
    
    //CONSTRUCTOR
    public MapThumbBtn(EmptyObject p)
    {
        super(EmptyObject.EMPTY);
    }//MapThumbBtn()
    
    /**
     * Runs the base button set-up through the static helper; the EmptyObject constructor skips it.
     */
    public MapThumbBtn(JavaAssetLoader resLdr, Object owner)
    {
        super(EmptyObject.EMPTY);
        MapThumbBtn.__hx_ctor_ru_dalrenix_egypt_ui_controls_mapSld_MapThumbBtn(this, resLdr, owner);
    }//MapThumbBtn()
    
    public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_mapSld_MapThumbBtn(MapThumbBtn local, JavaAssetLoader resLdr, Object owner)
    {
        JavaButton.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaButton(local, resLdr, owner);
    }//__hx_ctor_ru_dalrenix_egypt_ui_controls_mapSld_MapThumbBtn()
}
