/*
 * Horizontal and vertical spacing, zero by default, held in FontInfo.
 */
package ru.dalrenix.basis.java.util.fontsGenerator;

public class Spacing
{
	public Spacing()
	{
	}

	public int horizontal;

	public int vertical;
}
