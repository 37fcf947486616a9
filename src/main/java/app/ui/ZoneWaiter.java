package app.ui;

/**
 * Runs off the UI thread, polling every 100 ms until the controller has a block list after
 * zoneIndex, then hands the advance to the UI thread.
 */
class ZoneWaiter implements Runnable 
{
	final TouchHandler zone;
	
	ZoneWaiter(TouchHandler newZone)
	{
		zone = newZone;
	}
	
	@Override
	public void run()
	{
		// Wait until a following zone is available, or until the controller stops
		while (zone.zoneIndex + 1 >= zone.zoneBlocks.size())
		{
			try
			{
				Thread.sleep(100L);
			}
			catch (InterruptedException e1)
			{
				e1.printStackTrace();
			}
			
			// A stopped controller ends the wait, but ZoneAdvancer is still posted, so it may find
			// no next block.
			if (!zone.running) break;
		}

		zone.activity.runOnUiThread(new ZoneAdvancer(this));
	}	
}
