/*
 * Adapts a ServiceHost to the ServiceBridge callback interface: commands are forwarded unchanged,
 * and item lookups return each ServiceItem's getInfo() object instead of the item, or null when
 * the host finds nothing.
 */
package app.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class ServiceCallbackAdapter implements ServiceBridge.ServiceBridgeCallback
{
	final ServiceHost.ServiceListener callback;
	final ServiceHost service;

	ServiceCallbackAdapter(ServiceHost.ServiceListener newCallback, ServiceHost newService)
	{
		callback = newCallback;
		service = newService;
	}
	
	@Override
	public boolean sendCommand(int messageId, int messageType, Bundle data)
	{
		return service.sendCommand(messageId, messageType, data);
	}
	
	@Override
	public List<Object> getChildItems(String label, int itemTypeId)
	{
		// Children keep the host's order; the host must return a list, not null.
		List<ServiceItem> items = service.getChildren(label, itemTypeId);
		List<Object> ret = new ArrayList<>();
		int length = items.size();
		for (int i = 0; i < length; i++)
		{
			ret.add(items.get(i).getInfo());
		}
		return ret;
	}

	@Override
	public Object getItemData(int itemTypeId)
	{
		// getItemData looks up by type through getItem, while getItemValue below looks up by id
		// through findItem.
		ServiceItem item = service.getItem(itemTypeId);
		if (item == null) return null;
        return item.getInfo();
	}

	@Override
	public Object getItemValue(int id)
	{
		ServiceItem item = service.findItem(id);
        if (item == null) return null;
        return item.getInfo();
	}
}
