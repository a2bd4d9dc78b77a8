/*
 * Polls each second while running, passing targetState to Service when currentState is
 * Config.PRIMARY and the target isn't Config.SECONDARY.
 */
package unnamed;

public final class Worker extends Thread
{
	public static int currentState;
	
	public static int targetState;
	
	public static volatile boolean running;
	
	public final void run()
	{
		while (running)
		{
			// Read once so the check and the call share one value.
			int target = targetState;
			if (currentState == Config.PRIMARY && target != Config.SECONDARY)
			{
				Service.getInstance().process(target);
			}
			
			try
			{
				Thread.sleep(1000L);
			}
			catch (Exception ignore)
			{
			}
		}
	}
}
