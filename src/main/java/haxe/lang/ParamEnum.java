package haxe.lang;

/**
 * A Haxe enum value with parameters: its constructor index and the arguments it was built with.
 */
public abstract class ParamEnum
{
	public ParamEnum(int index, java.lang.Object[] params)
	{
		this.index = index;
		this.params = params;
	}
	
	
	public final int index;
	
	public final java.lang.Object[] params;
	
	public abstract java.lang.String getTag();
	
	
}
