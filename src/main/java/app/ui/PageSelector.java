/*
 * Splits an item list into pages and shows one page at a time in a ChapterSelectorLayout. The page
 * size comes from ChapterSelectorLayout.computeVisibleCount for the current text size. Each show
 * call recomputes the navigation flags, snaps pageIndex down to a page start, builds a "page n of
 * m" label, and installs a fresh layout that reports back to this object. It then highlights the
 * stored settings choice. load must run before attach or a page turn, because show reads items and
 * settings.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both callback interfaces itself, so every layout it builds routes its selection and
 * click events back here.
 */
public class PageSelector extends ActivityBase implements Serializable, ViewClickListener, ItemChangeCallback
{
	protected Activity activity = null;
	protected String title = null;
	protected String pageLabel = null;
	protected List<XmlElementInfo> items = null;
	protected LayoutConfig settings = null;

	/**
	 * Receives every action that onItemChanged does not handle itself, always with a null item.
	 */
	private ItemChangeCallback listener = null;
	private ViewClickListener touchListener = null;

	/**
	 * Index of the first item on the current page. After show it is a whole multiple of the page
	 * size.
	 */
	int pageIndex = 0;
	/**
	 * These flags are overwritten by updateNavState on every show, so the values passed to load do
	 * not survive the first draw.
	 */
	boolean hasPrevious;
	boolean hasNext;
	boolean showToolbar;
	String subtitle = null;

	private static final String LOG_TAG = null;

	public PageSelector(Activity activity)
	{
		this.activity = activity;
	}

	public void setListener(ItemChangeCallback listener)
	{
		this.listener = listener;
	}

	public void setTouchListener(ViewClickListener listener)
	{
		touchListener = listener;
	}

	@Override
	public void attach(Activity activity)
	{
		// Rebinds to the given activity and redraws the page that pageIndex already points to.
		this.activity = activity;
		show();
	}

	public void load(String title, List<XmlElementInfo> items, LayoutConfig settings, boolean hasPrevious, boolean hasNext, boolean showToolbar)
	{
		this.title = title;
		this.items = items;
		this.settings = settings;
		this.hasPrevious = hasPrevious;
		this.hasNext = hasNext;
		this.showToolbar = showToolbar;

		// Every load starts again from the first page, whatever page was showing before.
		pageIndex = 0;
		show();
	}

	@Override // ItemChangeCallback
	public void onItemChanged(Object item, int action)
	{
		// Codes 1321 and 1322 turn the page here, and 1211 is absorbed. Every other code is passed
		// on to the registered listener.
		switch (action)
		{
			case 1321:
				previousPage();
				break;

			case 1322:
				nextPage();
				break;

			case 1211:
				break;

			default:
				notifyListener(action);
				break;
		}
	}

	protected void notifyListener(int action)
	{
		if (listener != null)
		{
			listener.onItemChanged(null, action);
		}
	}

	public void previousPage()
	{
		// Moves back by one page size. show then recomputes the flags and snaps the index to a
		// page start.
		pageIndex -= ChapterSelectorLayout.computeVisibleCount(activity, settings.textSizeId);
		show();
	}

	public void nextPage()
	{
		pageIndex += ChapterSelectorLayout.computeVisibleCount(activity, settings.textSizeId);
		show();
	}

	void updateNavState()
	{
		// Uses the index as it stands before snapping, because show calls this before
		// computePageStart. With a page size of 5 and 12 items, index 10 gives previous 5, which
		// sets hasPrevious, and next 15 >= 12, which clears hasNext.
		int previous = pageIndex - ChapterSelectorLayout.computeVisibleCount(activity, settings.textSizeId);
		if (previous < 0)
		{
			hasPrevious = false;
		}
		else
		{
			hasPrevious = true;
		}

		int next = pageIndex + ChapterSelectorLayout.computeVisibleCount(activity, settings.textSizeId);
		if (next >= items.size())
		{
			hasNext = false;
		}
		else
		{
			hasNext = true;
		}
	}

	/**
	 * Floors the proposed index to the start of its page. For example, index 7 with page size 5
	 * and 12 items gives page floor(1.4) = 1, start 5, and pages ceil(2.4) = 3, so the label reads
	 * page 2 of 3.
	 */
	int computePageStart(int proposedIndex)
	{
		int count = items.size();
		int pageSize = ChapterSelectorLayout.computeVisibleCount(activity, settings.textSizeId);
		double currentPage = Math.floor((double)proposedIndex / (double)pageSize);
		double maxPages = Math.ceil((double)count / (double)pageSize);
		double startIndex = currentPage * pageSize;

		currentPage++; // display pages in natural numbers (1,2,3,4)
		// An empty list gives zero pages, which is raised to 1 so the label reads 1 of 1 instead
		// of 1 of 0.
		if (maxPages == 0)
		{
			maxPages = 1;
		}

		StringBuilder sb = new StringBuilder();
		{
			sb.append(activity.getString(ResourceIds.StringRes.PAGE));
			// The same decoded piece is appended between each pair of label parts.
			sb.append(decode(17, ENCODED_TABLE[29], 52));
			sb.append(String.valueOf((int)currentPage));
			sb.append(decode(17, ENCODED_TABLE[29], 52));
			sb.append(activity.getString(ResourceIds.StringRes.OF));
			sb.append(decode(17, ENCODED_TABLE[29], 52));
			sb.append(String.valueOf((int)maxPages));
		}

		// Stores the label as a side effect; show reads this field right after the call.
		pageLabel = sb.toString();

		return (int)startIndex;
	}

	void show()
	{
		// Runs before snapping and before the layout is built, so the flags handed to the layout
		// are the current ones.
		updateNavState();
		pageIndex = computePageStart(pageIndex);

		StringBuilder sb = new StringBuilder();
		{
			sb.append(title);
			// A decoded piece joins the title and the page label in the heading passed to the
			// layout.
			sb.append(decode(ENCODED_TABLE[9] + 1, ENCODED_TABLE[29] - 1, 38));
			sb.append(pageLabel);
		}

		// Load content into page layout

		ChapterSelectorLayout layout = new ChapterSelectorLayout(activity, title, sb.toString(), items.subList(pageIndex, items.size()), settings, hasPrevious, hasNext, showToolbar);
		// Registering this object as both listeners is what brings page-turn codes and clicks back
		// to onItemChanged and onClick.
		layout.setSelectionFinishedListener(this);
		layout.setSelectionListener(this);
		// Every show() sets a new layout as the content, including each page turn and each
		// attach call.
		ActivityContentHolder.getInstance(activity).setContentView(layout);

		// Highlighting runs after the new layout is set, because it looks views up by id through
		// the activity.
		applySettingsColors(activity);
	}

	@Override // ViewClickListener
	public void onClick(View v)
	{
		// Clicks are dropped when no touch listener has been set.
		if (touchListener != null)
		{
			touchListener.onClick(v);
		}
	}

	/**
	 * Finds the view with id 1211 and collects the views under id 131. If that view is a TextView,
	 * its text picks the settings category and the stored selection id for it. Each collected view
	 * whose id matches the stored id gets the stroke colour as its background.
	 */
	public static void applySettingsColors(Activity activity)
	{
		View navLine = activity.findViewById(1211);
		ArrayList<View> children = TouchHandler.collectViews(activity.findViewById(131));

		if (navLine instanceof TextView)
		{
			// Settings are reloaded from PrefsStore, because this static method has no access to
			// the instance field.
			LayoutConfig settings = PrefsStore.loadSettings(activity);
			TextView nline = (TextView)navLine;

			// Categories are tested in this order and only the first one whose resource text
			// appears in the line is applied. If no category matches, nothing is painted.
			if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.VOLUME)))
			{
				for (View child : children)
				{
					if (settings.volumeId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}

			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.SELECTION)))
			{
				for (View child : children)
				{
					if (settings.selectionId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.RATE)))
			{
				for (View child : children)
				{
					if (settings.rateId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.VOICE)))
			{
				for (View child : children)
				{
					if (settings.voiceId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.TEXT_SIZE)))
			{
				for (View child : children)
				{
					if (settings.textSizeId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.TEXT_COLOR)))
			{
				for (View child : children)
				{
					if (settings.textColorId == child.getId())
					{
						// Besides painting, this branch logs the stored text colour id and picture
						// colour id.
						Log.e(LOG_TAG, decode(ENCODED_TABLE[11], ENCODED_TABLE[6], ENCODED_TABLE[10]) + String.valueOf(settings.textColorId));
						Log.e(LOG_TAG, decode(ENCODED_TABLE[11], ENCODED_TABLE[29], 17) + String.valueOf(settings.pictureColorId));
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.HIGHLIGHT_COLOR)))
			{
				for (View child : children)
				{
					if (settings.highlightColorId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.BACKGROUND_COLOR)))
			{
				for (View child : children)
				{
					if (settings.backgroundColorId == child.getId())
					{
						Log.e(LOG_TAG, decode(ENCODED_TABLE[10], ENCODED_TABLE[1], -ENCODED_TABLE[2]) + String.valueOf(settings.textColorId));
						Log.e(LOG_TAG, decode(ENCODED_TABLE[11], ENCODED_TABLE[29], 17) + String.valueOf(settings.pictureColorId));
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.READING_MODE)))
			{
				for (View child : children)
				{
					if (settings.readingModeId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.OCR_LANGUAGE)))
			{
				for (View child : children)
				{
					if (settings.ocrLanguageId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.CAMERA_OPTIONS)))
			{
				for (View child : children)
				{
					if (settings.cameraOptionsId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.PICTURE_COLOR)))
			{
				for (View child : children)
				{
					if (settings.pictureColorId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.ORIENTATION)))
			{
				for (View child : children)
				{
					if (settings.orientationId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.MINIMUM_ZOOM)))
			{
				for (View child : children)
				{
					if (settings.minimumZoomId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.TILT_MODE)))
			{
				for (View child : children)
				{
					if (settings.tiltModeId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.OCR_SPEED)))
			{
				for (View child : children)
				{
					if (settings.ocrSpeedId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
			else if (nline.getText().toString().contains(activity.getString(ResourceIds.StringRes.BRIGHTNESS)))
			{
				for (View child : children)
				{
					if (settings.brightnessId == child.getId())
					{
						child.setBackgroundColor(settings.colorStroke);
					}
				}
			}
		}
	}

	// Decodes a string from ENCODED_TABLE
	private static String decode(int lengthOffset, int start, int seed)
	{
		// The output has 18 - lengthOffset bytes. The first is 84 - seed, and each following one
		// adds the next table byte, read from start + 5 onward, and subtracts 3. This class keeps
		// its own table, separate from the one in AquosUtils.
		int pos = start + 4;
		int length = 18 - lengthOffset;
		byte[] table = ENCODED_TABLE;
		int value = 84 - seed;
		int index = 0;
		byte[] decoded = new byte[length];
		int last = length - 1;

		if (table == null)
		{
			value = value + last - 3;
		}

		while (true)
		{
			decoded[index] = (byte)value;

			if (index++ == last)
			{
				return new String(decoded, 0);
			}

			pos++;
			value = value + table[pos] - 3;
		}
	}

	private static int DECODE_KEY = 45;

	/**
	 * Every decode call in this class reads from this array, so editing any entry changes the
	 * labels and log text built from it.
	 */
	private static final byte[] ENCODED_TABLE = { 102, 22, -18, 92, 20, 22, -1,
			-81, 70, 15, 0, 6, 6, -53, -23, -11, 47, 0, 6, 6, -79, 80, 5, -8,
			4, -40, -23, 34, 5, 11, -1, 14, 0, 9, -4, -7, -65, 70, 15, 0, 6,
			6, -53, -23 };
}
