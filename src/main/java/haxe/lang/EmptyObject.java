package haxe.lang;

/**
 * Marker type of the "empty" constructors: a constructor taking it skips the Haxe constructor body.
 */
public enum EmptyObject
{
	EMPTY;
}
