package ru.dalrenix.basis.java.util.fontsGenerator;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.PixmapPacker.Page;
import com.badlogic.gdx.tools.bmfont.BitmapFontWriter;
import com.badlogic.gdx.utils.Array;

/**
 * Writes a generated font as an AngelCode BMFont file plus PNG pages, through libGDX's
 * BitmapFontWriter (gdx-tools). This class only turns the package's own FontInfo and OutputFormat
 * into that writer's nested types.
 */
public class FontWriter
{
	public static void setOutputFormat(OutputFormat format)
	{
		BitmapFontWriter.setOutputFormat(BitmapFontWriter.OutputFormat.valueOf(format.name()));
	}

	/**
	 * Writes each page as fileName.png, or fileName_i.png when there are several, into outputDir,
	 * and returns the file names.
	 */
	public static String[] writePixmaps(Array<Page> pages, FileHandle outputDir, String fileName)
	{
		return BitmapFontWriter.writePixmaps(pages, outputDir, fileName);
	}

	public static void writeFont(BitmapFontData fontData, String[] pageRefs, FileHandle outFntFile, FontInfo info, int scaleW, int scaleH)
	{
		BitmapFontWriter.FontInfo libInfo = new BitmapFontWriter.FontInfo(info.face, info.size);
		libInfo.bold = info.bold;
		libInfo.italic = info.italic;
		libInfo.charset = info.charset;
		libInfo.outline = info.outline;
		libInfo.spacing.horizontal = info.spacing.horizontal;
		libInfo.spacing.vertical = info.spacing.vertical;
		libInfo.padding.up = info.padding.up;
		libInfo.padding.down = info.padding.down;
		libInfo.padding.left = info.padding.left;
		libInfo.padding.right = info.padding.right;
		libInfo.aa = info.aa;
		libInfo.smooth = info.smooth;
		libInfo.stretchH = info.stretchH;
		libInfo.unicode = info.unicode;
		BitmapFontWriter.writeFont(fontData, pageRefs, outFntFile, libInfo, scaleW, scaleH);
	}
}
