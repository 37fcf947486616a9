/*
 * Drives a paged menu over a tree of XmlTreeNode items, one level at a time. Events arrive through
 * onItemChanged as integer codes and go to navigation, paging or item selection. Selecting an item
 * with children descends into it, and selecting a leaf reports it outward. Navigating up from the
 * top level hands the request to parentListener instead. Every level change runs attach, which
 * rereads display settings and builds a fresh PageSelector for the current level's children, with
 * this presenter registered as its listener and touch listener.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one level of an XmlTreeNode tree as a PageSelector menu. rootItem is the level on screen,
 * and every change to it is followed by attach so the menu is rebuilt.
 */
@SuppressLint("ShowToast")
public class ActivityMenuPresenter extends ActivityBase implements Serializable,
        ViewClickListener, ItemChangeCallback
{
	// Encoded string data read by unscramble()
	private static final byte[] ENCODED_BYTES =
		{ 26, (byte) 219, 122, (byte) 149, 45, (byte) 179, 80, 3, 7, (byte) 246, 3, 7, (byte) 251,
				21, 0, 4, 11, 8, (byte) 250, 15, (byte) 169, 56, 21, (byte) 254, 20,
				(byte) 240, 1, 32, (byte) 241, 23, (byte) 241, 15, 3, (byte) 244,
				(byte) 189, 87, (byte) 253
		};

	private static int seed = 139;
	private static final String LOG_TAG = null;

	/**
	 * Replaced by a new PageSelector on each attach that reaches a level with children; it stays
	 * null until then, which showMenu and hideMenu check.
	 */
	PageSelector menu;
	protected XmlTreeNode rootItem;
	protected Activity activity;
	LayoutConfig displayInfo;

	ItemCallback itemCallback;
	SelectionListener selectionListener;
	ViewClickListener viewListener = null;
	/**
	 * Receives leaf selections, the id of a childless root from attach, and navigate-up requests
	 * at the top level, each with a null item.
	 */
	ItemChangeCallback parentListener;
	/**
	 * Runs at the end of every attach that builds a menu, but not when attach reports a childless
	 * root.
	 */
	Action completionListener;

	public ActivityMenuPresenter(Activity a, LayoutConfig i)
	{
		this.activity = a;
		// The constructor builds no menu; that waits for setRoot or attach, which reads the
		// settings again.
		displayInfo = PrefsStore.loadSettings(a);
	}

	public void setCompletionListener(Action completionListener)
	{
		this.completionListener = completionListener;
	}

	/**
	 * root must be non-null. If its children are null, parentListener must already be set, because
	 * attach reports to it.
	 */
	public void setRoot(XmlTreeNode root)
	{
		rootItem = root;
		this.attach(activity);
	}

	public void setParentListener(ItemChangeCallback callback)
	{
		parentListener = callback;
	}

	@Override
	public void onItemChanged(Object item, int code)
	{
		// Only code decides the action: 1212 navigates up, 1321 and 1322 page the menu back and
		// forward, and any other value is taken as a child id, so onItemChanged(x, 7) calls
		// onItemSelected(7).
		switch(code)
		{
		case 1212:
		{
			// 1212 is passed on as buttonID, so at the top level parentListener receives 1212.
			this.navigateUp(code);
			break;
		}
		case 1321:
		{
			hideMenu();
			break;
		}
		case 1322:
		{
			showMenu();
			break;
		}
		default:
		{
			onItemSelected(code);
		}
		}
	}

	public void setItemCallback(ItemCallback callback)
	{
		itemCallback = callback;
	}

	public void setSelectionListener(SelectionListener listener)
	{
		selectionListener = listener;
	}

	public void setViewListener(ViewClickListener listener)
	{
		viewListener = listener;
	}

	@Override
	public void onClick(View view)
	{
		if(viewListener != null)
			viewListener.onClick(view);
	}

	public void navigateUp(int buttonID)
	{
		// Below the top, the on-screen level moves to its parent and is rebuilt; at the top there
		// is nowhere to go, so the request is handed outward.
		if(rootItem.parent != null)
		{
			rootItem = rootItem.parent;

		    attach(activity);

			Log.e(LOG_TAG, unscramble(ENCODED_BYTES[29], ENCODED_BYTES[15], ENCODED_BYTES[14]));
		}
		else
		{
			if(parentListener != null)
				parentListener.onItemChanged(null, buttonID);

			Log.e(LOG_TAG, unscramble(ENCODED_BYTES[14], -ENCODED_BYTES[12], ENCODED_BYTES[17]));
		}
	}

	@SuppressLint("ShowToast")
	public void onItemSelected(int id)
	{
		// The loop walks the list taken at entry, so descending into a child partway through does
		// not change which siblings are checked, and every child whose id matches is handled.
		for(XmlTreeNode item : rootItem.children)
		    if(id == item.element.id)
		    {
		    	// itemCallback sees the item and the current level before any navigation happens.
		    	if(itemCallback != null)
		    		itemCallback.onItemClick(item, rootItem);

		    	// Only for an item whose name equals this decoded string, and only when both
		    	// listeners are set, itemCallback is called a second time with the item alone.
		    	if((item.element.name.equals(unscramble(seed & 0x3d, ENCODED_BYTES[14],
										ENCODED_BYTES[26])))
						&& (selectionListener != null) && (itemCallback != null))
		    	{

		    		itemCallback.onItemClick(item);
		    	}

		    	// An item with children becomes the new level, and continue skips the leaf
		    	// reporting below, so neither parentListener nor selectionListener hears of it.
		    	if(item.children != null && item.children.size() > 0)
		    	{
		    		rootItem = item;

		    		attach(activity);

		    		continue;
		    	}

		    	// A leaf (null or empty children) goes to parentListener with a null item, then to
		    	// selectionListener together with the item.
		    	if(parentListener != null)
		    		parentListener.onItemChanged(null, id);
		    	if(selectionListener != null)
		    		selectionListener.onSelected(id, item);
		    }
	}

	public void showMenu()
	{
		// Before the first menu is built, both paging calls do nothing.
		if(menu != null)
			menu.nextPage();
	}

	public void hideMenu()
	{
		if(menu != null)
			menu.previousPage();
	}

	@Override
	public void attach(Activity activity)
	{
		// The activity is stored and the settings are reread on every call, so a rebuilt menu uses
		// the current Activity and preferences.
		this.activity = activity;

		displayInfo = PrefsStore.loadSettings(this.activity);

		// A null children list marks a leaf root: it is reported by id, no menu is built and any
		// earlier menu stays; an empty list still builds a menu with no entries.
		if(rootItem.children == null)
		{
		    parentListener.onItemChanged(null, rootItem.element.id);

		    return;
		}

		// Elements are collected in the same order as the children.
		List<XmlElementInfo> menuItems = new ArrayList<>();

		for(XmlTreeNode node : rootItem.children)
		    menuItems.add(node.element);

		// Each level gets a new selector rather than reusing the previous one.
		menu = new PageSelector(this.activity);

		menu.setListener(this);
		menu.setTouchListener((ViewClickListener) this);
		menu.load(rootItem.element.name, menuItems, displayInfo, true, true, true);

		if(completionListener != null)
			completionListener.execute();
	}

    // Decodes a string from ENCODED_BYTES
    private static String unscramble(int i, int l, int m)
    {
        // The result has 15 - l bytes; the first comes from m, and each next one adds a table
        // byte, read from index i + 4 onward, then subtracts 2.
        int length = 15 - l;

        byte[] encoded = ENCODED_BYTES;
        int index = 0;

        int lastNumber = 0x54 - (m * 2);
        int offset = i + 4;
        byte[] bytes = new byte[length];
        int numbers = length - 1;

        if(encoded == null)
        {
            offset++;
            lastNumber += numbers;
            lastNumber -= 2;
        }

        while(true)
        {
            bytes[index] = (byte) lastNumber;

            // The test comes before the addition, so exactly length bytes are written and length -
            // 1 table bytes are read.
            if(index++ == numbers)
                break;

            lastNumber += encoded[offset++];
            lastNumber -= 2;
        }

        // Each char takes its value from one byte, read unsigned, with a zero high byte, so no
        // charset is involved.
        return new String(bytes, 0);
    }
}
