/*
 * Holds an optional background colour and text colour, using -101 to mean unset, plus a list of
 * class names whose views must be left alone. Both apply methods act only on ColorTaggedView
 * instances that are not flagged isDontUnhighlight. A per-view override from getHighlightPosition
 * is used when it is not -1; index 0 serves the text path and index 1 the background path. Either
 * way the colour reaches the view through setColorIfMatch, which always calls setBackgroundColor.
 * colorizeChildren runs the background path over every non-group view under a root.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OverlayListener implements ObjectColorCallback {
   /**
    * -101 is the unset sentinel; while either colour holds it, the matching apply method does
    * nothing.
    */
   protected int mBackgroundColor = -101;
   protected List<String> mClassNames = new ArrayList();
   protected int mTextColor = -101;

   /**
    * Stores the runtime class name of the object passed in, not the object itself. Duplicates are
    * kept, and null adds nothing and returns false.
    */
   public boolean addClassFilter(Object filter) {
      boolean added;
      if(filter != null) {
         this.mClassNames.add(filter.getClass().getName());
         added = true;
      } else {
         added = false;
      }

      return added;
   }

   public void applyBackgroundColor(Object target) {
      if(target instanceof View) {
         if(this.mBackgroundColor != -101) {
            View view = (View)target;
            if(view instanceof ColorTaggedView) {
               if(!((ColorTaggedView)view).isDontUnhighlight()) {
                  // A null array, or -1 at index 1, falls back to the stored background colour;
                  // any other value at index 1 is used instead.
                  int[] colors = ((ColorTaggedView)view).getHighlightPosition();
                  if(colors != null) {
                     if(colors[1] != -1) {
                        this.setColorIfMatch(view, colors[1]);
                     } else {
                        this.setColorIfMatch(view, this.mBackgroundColor);
                     }
                  } else {
                     this.setColorIfMatch(view, this.mBackgroundColor);
                  }

               }
            }
         }
      }
   }

   public void applyTextColor(Object target) {
      if(target instanceof View) {
         if(this.mTextColor != -101) {
            View view = (View)target;
            if(view instanceof ColorTaggedView) {
               if(!((ColorTaggedView)view).isDontUnhighlight()) {
                  // Same rule as the background path, but reads index 0.
                  int[] colors = ((ColorTaggedView)view).getHighlightPosition();
                  if(colors != null) {
                     if(colors[0] != -1) {
                        this.setColorIfMatch(view, colors[0]);
                     } else {
                        this.setColorIfMatch(view, this.mTextColor);
                     }
                  } else {
                     this.setColorIfMatch(view, this.mTextColor);
                  }

               }
            }
         }
      }
   }

   /**
    * Only leaf views are coloured, and only through the background path; group views are skipped.
    */
   public void colorizeChildren(View root) {
      Iterator iterator = TouchHandler.collectViews(root).iterator();

      while(iterator.hasNext()) {
         View child = (View)iterator.next();
         if(!(child instanceof ViewGroup)) {
            this.applyBackgroundColor(child);
         }
      }

   }

   // Views whose class name contains a filtered name keep their background.
   protected void setColorIfMatch(View view, int color) {
      // This is a substring test, not an exact match: for example, a stored name "a.B" also skips
      // a view of class "a.Button".
      Iterator iterator = this.mClassNames.iterator();

      while(iterator.hasNext()) {
         String className = (String)iterator.next();
         if(view.getClass().getName().contains(className)) {
            return;
         }
      }

      view.setBackgroundColor(color);
   }

   /**
    * Rejects -101 and returns false, so the sentinel can never be stored; this also means -101
    * cannot be set as a real colour.
    */
   public boolean setBackgroundColor(int color) {
      boolean changed;
      if(color != -101) {
         this.mBackgroundColor = color;
         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   /**
    * Same rule as setBackgroundColor: -101 is refused and the stored text colour is left as it
    * was.
    */
   public boolean setTextColor(int color) {
      boolean changed;
      if(color != -101) {
         this.mTextColor = color;
         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }
}
