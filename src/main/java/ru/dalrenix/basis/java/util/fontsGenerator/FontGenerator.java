package ru.dalrenix.basis.java.util.fontsGenerator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

import haxe.Log;
import haxe.lang.DynamicObject;
import haxe.lang.Exceptions;

/**
 * Класс генератора шрифтов в формате BitmapFont LibGDX
 * 
 */
public class FontGenerator
{
	/**
	 * Создать шрифт в формате BitmapFont LibGDX
	 * 
	 * Описание: 
	 * - Если <code>forceGeneration = true</code>, форсировать генерацию шрифтов. При запуске - выключить. 
	 * - Попытаться загрузить шрифт из файлов на устройстве
	 * - Если не вышло, сгенерировать шрифт и сохранить генерированные файлы в локальное хранилище устройства
 	 * 
 	 * @param libGdxFontFile			LibGDX FileHanlde файла шрифта
 	 * @param fontName					Имя шрифта
 	 * @param fontSize					Размер шрифта
 	 * @param fontsFolder				Папка, в которой хранятся генерированные файлы шрифтов
 	 * @return							Класс BitmapFont типа LibGDX, в котором хранится шрифт
 	 */
	public BitmapFont createFont(FileHandle libGdxFontFile, String fontName, int fontSize, String fontsFolder)
	{
		
		// A null folder keeps the current mGeneratedFontDir. Any other value stays set for all
		// later calls on this instance.
		if (fontsFolder != null)
		{
			mGeneratedFontDir = fontsFolder;
		}

		BitmapFont bitmapFont = null;
		// Stays true unless loading throws. A missing or unreadable .fnt arrives here as
		// GdxRuntimeException.
		boolean success = true;

		try
		{
			Gdx.app.debug("FontGenerator", "Loading generated font from file cache");

			// The font is read from local storage, where saveFontToFile writes. With forcing, it is
			// then replaced by a new generation below.
			bitmapFont = new BitmapFont(getLocalFontFile(fontName, fontSize, ".fnt"), mFlipped);
		}
		catch (GdxRuntimeException ex)
		{
			Exceptions.setException(ex);
			success = false;
			Log.trace.__hx_invoke2_o(0.0, "### FontGenerator >>>> Couldn't load pre-generated fonts. Will generate fonts.", 0.0, new DynamicObject(
					new String[] { "className", "fileName", "methodName" }, new Object[] { "ru.dalrenix.basis.java.util.fontsGenerator.FontGenerator",
							"FontGenerator.hx", "createFont" }, new String[] { "lineNumber" }, new double[] { 69.0 }));
			Gdx.app.error("FontGenerator", ex.getMessage());
		}

		// Forcing is cleared right after, so only the first call after setForceGeneration(true)
		// regenerates.
		if (!success || mForceGeneration)
		{
			mForceGeneration = false;

			Gdx.graphics.getWidth();

			// The page size is passed as both width and height, so pages are square: 256x256 by
			// default.
			BitmapFont font = generateFontWriteFiles(fontName, libGdxFontFile, fontSize, mPageSize, mPageSize);

			if (bitmapFont != null)
				bitmapFont.dispose();
			bitmapFont = font;
		}

		return bitmapFont;
	}

	/**
	 * Генерировать шрифт с помощью PixmapPacker и записать его на локальное хранилище
	 * 
	 * @param fontName				Имя шрифта
	 * @param libGdxFontFile		LibGDX FileHandle файла шрифта
	 * @param fontSize				Размер шрифта
	 * @param width					Ширина страницы шрифта (обычно 256)
	 * @param height				Высота страницы шрифта (обычно 256)
	 * @return						Класс BitmapFont типа LIbGDX, в котором содержится шрифт 
	 */
	public BitmapFont generateFontWriteFiles(String fontName, FileHandle libGdxFontFile, int fontSize, int width, int height)
	{
		FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(libGdxFontFile);
		Pixmap.Format format = Pixmap.Format.RGBA8888;
		// Glyphs are packed with 2 pixels of padding and no duplicated border into RGBA8888 pages.
		PixmapPacker packer = new PixmapPacker(width, height, format, 2, false);

		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = fontSize;
		// Only these characters get glyphs. Text using any other character has nothing to draw for
		// it.
		parameter.characters = "1234567890\"~©@#^&*_«»|`!?'\\.,;:()[]{}<>$-%+=/ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
		// This must match the flip used when loading a cached .fnt, or generated and cached fonts
		// would render differently.
		parameter.flip = mFlipped;
		parameter.packer = packer;

		FreeTypeFontGenerator.FreeTypeBitmapFontData bdata = fontGenerator.generateData(parameter);

		// Read the pages only after generateData, which is what fills the packer.
		Array pages = packer.getPages();
		Array<TextureRegion> textureRegions = new Array<>();
		int k = pages.size;

		for (int i = 0; i < k; i++)
		{
			PixmapPacker.Page page = (PixmapPacker.Page) pages.get(i);

			// Managed is false, so LibGDX does not rebuild these textures after the GL context is
			// lost.
			PixmapTextureDataExt r = new PixmapTextureDataExt(page.getPixmap(), page.getPixmap().getFormat(), false, false, true);

			Texture texture = new Texture(r);
			// Nearest filtering leaves glyph pixels unsmoothed when scaled.
			texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			textureRegions.add(new TextureRegion(texture));
		}

		// False turns off integer rounding of glyph positions.
		BitmapFont font = new BitmapFont(bdata, textureRegions, false);

		// Files are written before the packer is disposed, because writing reads its pages.
		saveFontToFile(font, fontSize, fontName, packer);

		fontGenerator.dispose();
		packer.dispose();

		return font;
	}

	/**
	 * Записать шрифт на локальное хранилище 
	 * 
	 * @param font				Класс BitmapFont типа LibGDX, который хранит шрифт
	 * @param fontSize			Размер шрифта
	 * @param fontName			Имя шрифта
	 * @param packer			Класс PixmapPacker, который хранит Pixmap шрифта.
	 */
	public void saveFontToFile(BitmapFont font, int fontSize, String fontName, PixmapPacker packer)
	{
		FileHandle fileHandle = getLocalFontFile(fontName, fontSize, ".fnt");
		// The .fnt path without extension, e.g. "generatedFonts/Arial_24" for Arial at size 24.
		// Page images are written into that folder.
		FileHandle fileContainingFolder = getLocalFontFile(fontName, fontSize, "");
		// Use Text format
		FontWriter.setOutputFormat(OutputFormat.Text);
		String textureFiles[] = FontWriter.writePixmaps(packer.getPages(), fileContainingFolder, fontName);

		int k = textureFiles.length;

		for (int i = 0; i < k; i++)
		{
			// Page names are made relative to the .fnt, e.g. "Arial_24/" plus the page file name.
			textureFiles[i] = fontName + "_" + fontSize + "/" + textureFiles[i];
		}

		FontInfo fontInfo = new FontInfo(fontName, fontSize);

		FontWriter.writeFont(font.getData(), textureFiles, fileHandle, fontInfo, 1, 1);
	}

	public FileHandle getInternalFontFile(String fontName, int fontSize, String extension)
	{
		// The folder must end in "/", as the default does, e.g. "generatedFonts/Arial_24.fnt".
		return Gdx.files.internal(mGeneratedFontDir + fontName + "_" + fontSize + extension);
	}

	public FileHandle getLocalFontFile(String fontName, int fontSize, String extension)
	{
		return Gdx.files.local(mGeneratedFontDir + fontName + "_" + fontSize + extension);
	}

	public void setForceGeneration(boolean forceGeneration)
	{
		this.mForceGeneration = forceGeneration;
	}

	public boolean getForceGeneration()
	{
		return mForceGeneration;
	}

	public boolean mForceGeneration = false;

	public void setGeneratedFontDir(String generatedFontDir)
	{
		this.mGeneratedFontDir = generatedFontDir;
	}

	public String getGeneratedFontDir()
	{
		return mGeneratedFontDir;
	}

	public String mGeneratedFontDir = "generatedFonts/";

	public void setReferenceScreenWidth(int referenceScreenWidth)
	{
		this.mReferenceScreenWidth = referenceScreenWidth;
	}

	public int getReferenceScreenWidth()
	{
		return mReferenceScreenWidth;
	}

	public int mReferenceScreenWidth = 1280;

	public void setPageSize(int pageSize)
	{
		this.mPageSize = pageSize;
	}

	public int getPageSize()
	{
		return mPageSize;
	}

	public int mPageSize = 256;
	/**
	 * Used both when generating glyphs and when loading a cached .fnt.
	 */
	public boolean mFlipped = true;
}
