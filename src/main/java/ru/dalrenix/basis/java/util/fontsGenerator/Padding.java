package ru.dalrenix.basis.java.util.fontsGenerator;

/**
 * Glyph padding in pixels, all zero unless set. writeFont prints it as "padding=up,down,left,right".
 */
public class Padding
{
	public Padding()
	{
	}

	public int up;

	public int down;

	public int left;

	public int right;
}
