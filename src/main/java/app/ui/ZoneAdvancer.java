/*
 * Posted to the UI thread by ZoneWaiter: moves the handler on to the next zone's blocks, and logs
 * when that index holds none.
 */
package app.ui;

import android.util.Log;

class ZoneAdvancer implements Runnable 
{
	final ZoneWaiter waiter;
	
	ZoneAdvancer(ZoneWaiter newWaiter)
	{
		waiter = newWaiter;
	}
	
	@Override
	public void run()
	{
		try
		{
			waiter.zone.zoneIndex++;
			waiter.zone.setBlocks(waiter.zone.zoneBlocks.get(waiter.zone.zoneIndex));
		}
		catch (IndexOutOfBoundsException e)
		{
			Log.e("" , "Zone index out of bounds");				
		}
	}
	
}
