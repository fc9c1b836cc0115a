package haxe;

/**
 * Calls run every time_ms milliseconds until stop. run is read at each tick, so it may be set
 * after construction. Ticks are handed to the libGDX thread when an application is running.
 */
public class Timer extends haxe.lang.HxObject
{
	public Timer(int time_ms)
	{
		this.timer = new java.util.Timer(true);
		this.timer.scheduleAtFixedRate(new java.util.TimerTask()
		{
			@Override public void run()
			{
				haxe.Timer.this.tick();
			}
			
		}, time_ms, time_ms);
	}
	
	
	private final java.util.Timer timer;
	
	public haxe.lang.Function run;
	
	private void tick()
	{
		java.lang.Runnable call = new java.lang.Runnable()
		{
			@Override public void run()
			{
				haxe.lang.Function f = haxe.Timer.this.run;
				if (f != null)
				{
					f.__hx_invoke0_o();
				}
				
			}
			
		};
		if (com.badlogic.gdx.Gdx.app != null)
		{
			com.badlogic.gdx.Gdx.app.postRunnable(call);
		}
		else
		{
			call.run();
		}
		
	}
	
	
	public void stop()
	{
		this.timer.cancel();
	}
	
	
}
