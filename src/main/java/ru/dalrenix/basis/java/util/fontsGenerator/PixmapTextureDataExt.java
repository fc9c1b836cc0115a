/*
 * Pixmap texture data whose dispose method has an empty body; FontGenerator wraps each
 * PixmapPacker page pixmap in one, with no mipmaps, unmanaged and ownsPixmap true, to build the
 * font's page textures.
 */
package ru.dalrenix.basis.java.util.fontsGenerator;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;

import haxe.lang.DynamicObject;

public class PixmapTextureDataExt extends PixmapTextureData
{
	public void dispose()
	{
	}

	public PixmapTextureDataExt(Pixmap pixmap, Pixmap.Format format, boolean useMipMaps, boolean managed, boolean ownsPixmap)
	{
		super(pixmap, format, useMipMaps, managed, ownsPixmap);
	}

	public static Object __meta__;
	/**
	 * Builds metadata recording that dispose carries an Override annotation, stored in __meta__.
	 */
	static
	{
		DynamicObject overrideMeta = new DynamicObject(new String[] { "Override" }, new Object[] { null }, new String[] {  }, new double[] {  });
		DynamicObject disposeMeta = new DynamicObject(new String[] { "dispose" }, new Object[] { overrideMeta }, new String[] {  }, new double[] {  });
		__meta__ = new DynamicObject(new String[] { "fields" }, new Object[] { disposeMeta }, new String[] {  }, new double[] {  });
	}
}
