/*
 * Selects the layout FontWriter writes; FontGenerator picks Text.
 */
package ru.dalrenix.basis.java.util.fontsGenerator;

public enum OutputFormat
{
	Text,	XML;
}
