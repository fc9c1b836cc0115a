/*
 * Builds the map slider: init sets up the hit area, the background skin and a MapThumbBtn whose
 * skin sits inside the slider skin, then works out the range the thumb's center may travel. The
 * constructor pair runs the base slider set-up, and the name lookup lets the runtime find init by
 * name.
 */
package ru.dalrenix.egypt.ui.controls.mapSld;

import haxe.lang.Closure;
import haxe.lang.EmptyObject;

import ru.dalrenix.basis.java.ui.controls.JavaSlider;
import ru.dalrenix.basis.java.util.JavaAssetLoader;

public class MapSld extends JavaSlider
{
    @Override
    public void init(Object data)
    {
        mHitArea.setTexture(mResources.getTextureRegionFromAtlas("pixel"));
        mHitArea.setPosition(21f, 12f);
        mHitArea.setSize(635, 40);
        
        mSkin.setTexture(mResources.getTextureRegionFromAtlas("map-slider-bkg"));
        mSkin.setSize(mSkin.getPrefWidth(), mSkin.getPrefHeight());
        
        mThumbBtn = new MapThumbBtn(mResources, null);
        mSkin.addChild(mThumbBtn.getSkin());
        
        super.init(data);
        
        // The thumb's skin is anchored at its middle, so the range starts half a thumb in from the
        // hit area's left edge and ends half a thumb short of its right edge; with a 40-pixel
        // thumb, min is 21 + 20 = 41 and max is 41 + 635 - 40 = 636.
        mMinPos = (float)(mHitArea.getX() + (mThumbBtn.getSkin().getWidth() * .5));
        mMaxPos = mMinPos + mHitArea.getWidth() - (mThumbBtn.getSkin().getWidth());
        mThumbBtn.setPosition(mMinPos, mConstPos, 1);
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
    public MapSld(EmptyObject p)
    {
        super(EmptyObject.EMPTY);
    }//MapSld()
    
    public MapSld(JavaAssetLoader resLdr, Object owner)
    {
        super(EmptyObject.EMPTY);
        MapSld.__hx_ctor_ru_dalrenix_egypt_ui_controls_mapSld_MapSld(this, resLdr, owner);
    }//MapSld()
    
    public static void __hx_ctor_ru_dalrenix_egypt_ui_controls_mapSld_MapSld(MapSld local, JavaAssetLoader resLdr, Object owner)
    {
        JavaSlider.__hx_ctor_ru_dalrenix_basis_java_ui_controls_JavaSlider(local, resLdr, owner);
    }//__hx_ctor_ru_dalrenix_egypt_ui_controls_mapSld_MapSld()
}
