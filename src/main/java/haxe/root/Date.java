package haxe.root;

/**
 * Haxe Date over a java.util.Date, in the local time zone.
 */
public class Date extends haxe.lang.HxObject
{
	/**
	 * month is zero-based; year is the full year.
	 */
	public Date(int year, int month, int day, int hour, int min, int sec)
	{
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.clear();
		c.set(year, month, day, hour, min, sec);
		this.date = c.getTime();
	}
	
	
	private Date(java.util.Date date)
	{
		this.date = date;
	}
	
	
	public java.util.Date date;
	
	public static haxe.root.Date now()
	{
		return new haxe.root.Date(new java.util.Date());
	}
	
	
	public static haxe.root.Date fromTime(double t)
	{
		return new haxe.root.Date(new java.util.Date(((long) (t) )));
	}
	
	
}
