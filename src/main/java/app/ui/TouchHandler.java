package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class TouchHandler {

	public enum TapMode {
		RALTEDEX_SINGLE_TAP,
		RALTEDEX_DOUBLE_TAP
	}
	protected Activity activity;
    protected View pressedView = null;
    protected View lastView = null;
    protected View lastTargetView = null;
    
    protected TouchCallbacks touchListener = null;
    protected OverlayListener overlayListener = null;
    protected boolean singleTapMode = false;

    // Zones of a recognized page: the text blocks of each zone as OCR delivers them, the zone
    // being read, and whether reading goes on (ZoneWaiter, ZoneAdvancer).
    protected final List<List<TextRegion>> zoneBlocks = new ArrayList<List<TextRegion>>();
    protected int zoneIndex = 0;
    protected volatile boolean running = false;
    protected List<TextRegion> blocks;

    public void setBlocks(List<TextRegion> blocks) {
        this.blocks = blocks;
    }
    
    public TouchHandler() {
    	
    }
    
    public boolean attach(Activity activity) {
    	if (activity != null) {
    		this.activity = activity;
    		LayoutConfig config = PrefsStore.loadSettings(this.activity);
    		this.setTapMode(config.tapMode == 1 ? TapMode.RALTEDEX_SINGLE_TAP : TapMode.RALTEDEX_DOUBLE_TAP);
    		return true;
    	}
    	return false;
    }
    
    public void setTapMode(TapMode tapMode) {
    	if (tapMode == TapMode.RALTEDEX_SINGLE_TAP) {
    		this.singleTapMode = true;
    	} else {
    		this.singleTapMode = false;
    	}
    }
    
    public TapMode getTapMode() {
    	if (this.singleTapMode) {
    		return TapMode.RALTEDEX_SINGLE_TAP;
    	} else {
    		return TapMode.RALTEDEX_DOUBLE_TAP;
    	}
    }
    
    public boolean setTouchListener(TouchCallbacks listener) {
        if (listener != null) {
            touchListener = listener;
            return true;
        } 
        return false;
    }
    
    public boolean setOverlayListener(OverlayListener listener) {
        if (listener != null) {
            overlayListener = listener;
            return true;
        } 
        return false;
    }
    
    /**
     * Finds the last visible view with no children at coordinates (x, y).
     * 
     * @param x The x coordinate to search for a view.
     * @param y The y coordinate to search for a view.
     * @param root The root view, e.g. from an activity, where to start searching.
     * @return The View at coordinates (x, y). Returns null if no view found.
     */
    public static View findLeafViewAt(float x, float y, View root) {
        ArrayList<View> foundViews = collectViews(root);
        List<View> result = new ArrayList<View>();
        for (View v : foundViews) {
            if (!(v instanceof ViewGroup) && hitTest(x, y, v)) {
            	result.add(v);
            }
        }
        if (result.size() > 0) {
        	return result.get(result.size() - 1);
        }
        return null;
    }
    public static View findTargetViewAt(float x, float y, View root) {
        ArrayList<View> foundViews = collectViews(root);
        List<View> result = new ArrayList<View>();
        for (View v : foundViews) {
            if (!(v instanceof EditText)) {
	        	if (v instanceof ViewGroup) {
	        		if (v instanceof FrameLayout) {
	        			result.add(v);
	        		}
	        		continue;
	        	}
	        	if (hitTest(x, y, v)) {
	            	result.add(v);
	            }
            }
        }
        if (result.size() > 0) {
        	return result.get(result.size() - 1);
        }
        return null;
    }
    /**
     * Collects all views of a hierarchy in breadth-first order.
     * 
     * @param root The view where collection starts.
     * @return An ArrayList of <View>.
     */
    public static ArrayList<View> collectViews(View root) {
        ArrayList<View> views = new ArrayList<View>();
        ArrayList<View> container = new ArrayList<View>();
        container.add(root);
        while (!container.isEmpty()) {
            View v = container.remove(0);
            views.add(v);
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                int numberOfChildren = vg.getChildCount();
                for (int i = 0; i < numberOfChildren; i++) {
                    container.add(vg.getChildAt(i));
                }
            }
        }
        return views;
    }
    /**
     * Checks if a point (x, y) hits a view's rectangle area by performing a rectangle hit test.
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param v The view to perform a rectangle hit test against.
     * @return True upon hit, false otherwise.
     */
    public static boolean hitTest(float x, float y, View v) {
    	if (v == null) return false;
		int[] xy = new int[2];
		v.getLocationInWindow(xy);
		final int wx = xy[0];
		final int wy = xy[1];
		if (v instanceof CameraPreview2) {
			String.format("Raw: %f, %f\nUVCCameraTextureView: %f, %f, %d, %d\n", x, y, v.getX(), v.getY(), v.getWidth(), v.getHeight());
			String.format("LocationOnScreen: %d, %d\n", wx, wy);
			String.format("PivotPoint: %f, %f", v.getPivotX(), v.getPivotY());
		}
		return containsPoint((int)x, (int)y, v);
    }
    public static boolean containsPoint(int x, int y, View v) {
    	Rect rect = new Rect();
    	v.getGlobalVisibleRect(rect);
    	return rect.contains(x, y);
    }
    
    public void handleTouch(MotionEvent event) {    	
    	if (this.activity == null) {
    		return;
    	}
    	final int x = (int)event.getRawX();
        final int y = (int)event.getRawY();
        
    	pressedView = findLeafViewAt(x, y, this.activity.findViewById(android.R.id.content));
        if (pressedView == null) {
        	if (lastView != null) {
        		overlayListener.applyBackgroundColor(lastView);
        	}
        	if (lastTargetView != null) {
        		overlayListener.applyBackgroundColor(lastTargetView);
        	}
        	lastTargetView = null;
        	lastView = null;
            return;
        }
        
        final int pointerCount = event.getPointerCount();
        
        if(event.getAction() == MotionEvent.ACTION_POINTER_2_DOWN) { 
        	touchListener.onUp(pressedView);
        }
        for (int i = 0; i < pointerCount; i++) {
	    	String.format("%s %d:  %d, Pointer count: %d", "PointerID", i, event.getPointerId(i), pointerCount);
	    }
        switch(event.getAction())
        {
            //User finger touches the screen
            case MotionEvent.ACTION_DOWN: 
            	handleAction(event.getAction());
            	break;
        
            //User picks up finger off of the screen
            case MotionEvent.ACTION_UP:
            	handleRelease();
                break;
          //User finger moves along the screen
            case MotionEvent.ACTION_MOVE:
            	handleAction(event.getAction());
              break;
            
            
        }
    }
    boolean handleMultiTouch(MotionEvent event) {
    	final int pointerCount = event.getPointerCount();
        if (pointerCount > 1) {
        	if (overlayListener != null && pressedView != null) {
            	overlayListener.applyBackgroundColor(pressedView);
            }
        	lastTargetView = null;
        	lastView = null;
        	return true;
        } 
        return false;
    }
    void handleRelease() {
    	if (this.singleTapMode) {
            if (pressedView == lastView) {
            	
                if (overlayListener != null) {
                	overlayListener.applyBackgroundColor(pressedView);
                	if (lastView != null) {
                		overlayListener.applyBackgroundColor(lastView);                    		
                	}
                	if (lastTargetView != null) {
                		overlayListener.applyBackgroundColor(lastTargetView);     
                	}
                }
        		lastTargetView = null;
        		lastView = null;
        		if (touchListener != null) {
	        		touchListener.onMove(pressedView);
        		}                	            
            }
        } else {
        	if (lastTargetView != null && pressedView == lastTargetView) {
            	if (overlayListener != null) {
                	overlayListener.applyBackgroundColor(pressedView);
                }
        		lastTargetView = null;
        		lastView = null;
        		if (touchListener != null) {
	        		touchListener.onMove(pressedView);
        		}
            } else {
	            if (overlayListener != null) {
	            	overlayListener.applyTextColor(pressedView);
	            }
	            lastTargetView = pressedView;
	            lastView = pressedView;
            }
        }
    }
    void handleAction(int e) {
    	if (this.overlayListener != null) {
    		if (e == MotionEvent.ACTION_DOWN) {
	    		this.overlayListener.colorizeChildren(this.activity.findViewById(android.R.id.content));
	    	}
    	}
    	if (lastView != pressedView) {
            if (lastView != null && overlayListener != null) {
            	overlayListener.applyBackgroundColor(lastView);
            }
            if (overlayListener != null) {
            	overlayListener.applyTextColor(pressedView);
        	}
            if (touchListener != null) {
            	touchListener.onDown(pressedView);
            }
            lastView = pressedView;
        } else if (lastView == pressedView) {
        	if (e == MotionEvent.ACTION_DOWN) {
        		if (touchListener != null) {
	        		touchListener.onDown(pressedView);
        		}
        	}
        }
    }
    
    public static View findNonEditViewAt(float x, float y, View root) {
        ArrayList<View> foundViews = collectViews(root);
        List<View> result = new ArrayList<View>();
        for (View v : foundViews) {
            if (!(v instanceof ViewGroup) && !(v instanceof EditText) && hitTest(x, y, v)) {
            	result.add(v);
            }
        }
        if (result.size() > 0) {
        	return result.get(result.size() - 1);
        }
        return null;
    }
    public void handleTouchOnView(MotionEvent event, View view) {    	
    	if (this.activity == null) {
    		return;
    	}
    	final int x = (int)event.getRawX();
        final int y = (int)event.getRawY();
        
    	pressedView = findTargetViewAt(x, y, view);
        if (pressedView == null) {
            return;
        }
        
        final int pointerCount = event.getPointerCount();
        
        
        
        for (int i = 0; i < pointerCount; i++) {
	    	String.format("%s %d:  %d, Pointer count: %d", "PointerID", i, event.getPointerId(i), pointerCount);
	    }
        
        if (((pressedView instanceof FrameLayout) && pointerCount==1) || pointerCount == 2) {
        	this.touchListener.onTouchEvent(event);        	
        	return;
        }
        
        if (this.handleMultiTouch(event)) {
        	if (event.getAction() == MotionEvent.ACTION_POINTER_3_DOWN && this.touchListener != null) {
    			this.touchListener.onLongPress(pressedView);
    		}
        	if(event.getAction() == MotionEvent.ACTION_POINTER_2_DOWN) { 
            	touchListener.onUp(pressedView);
            }
        	
        	return;
        }
        switch(event.getAction())
        {
            //User finger touches the screen
            case MotionEvent.ACTION_DOWN: 
            	handleAction(event.getAction());
            	break;
        
            //User picks up finger off of the screen
            case MotionEvent.ACTION_UP:
            	handleRelease();
                break;
          //User finger moves along the screen
            case MotionEvent.ACTION_MOVE:
            	handleAction(event.getAction());
             
              break;
            
            
        }
    }
}
