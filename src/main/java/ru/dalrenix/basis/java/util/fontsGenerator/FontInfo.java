/*
 * Holds font header settings that FontGenerator passes with the glyph data to
 * FontWriter.writeFont; it fills only the face and size, and every other field keeps its
 * constructor default.
 */
package ru.dalrenix.basis.java.util.fontsGenerator;

public class FontInfo
{
	public String face;

	public int size;

	public boolean bold;

	public boolean italic;

	public String charset;

	public int outline;

	public Spacing spacing;

	public Padding padding;

	public int aa;

	public boolean smooth;

	public int stretchH;

	public boolean unicode;

	public FontInfo(String pFace, int pSize)
	{
		outline = 0;
		spacing = new Spacing();
		padding = new Padding();
		aa = 2;
		smooth = true;
		stretchH = 100;
		unicode = true;
		// Size starts at 12 as in the no-argument constructor, then takes pSize two lines below.
		size = 12;
		face = pFace;
		size = pSize;
	}

	public FontInfo()
	{
		outline = 0;
		spacing = new Spacing();
		padding = new Padding();
		aa = 2;
		smooth = true;
		stretchH = 100;
		unicode = true;
		size = 12;
	}
}
