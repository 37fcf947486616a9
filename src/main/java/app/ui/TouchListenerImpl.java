/*
 * Links touch callbacks to the layout. A down event speaks the touched view's tag through the
 * layout's manager, stopping any speech in progress first. A move event notifies whichever
 * selection listeners are set and plays the selected feedback. Items that are not Views are
 * ignored, and the remaining callbacks do nothing.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

class TouchListenerImpl implements TouchCallbacks {
   final AccessibleLayout layout;

   TouchListenerImpl(AccessibleLayout layout) {
      this.layout = layout;
   }

   public void onMove(Object item) {
      if(item instanceof View) {
         if(this.layout.selectionListener != null) {
            // Passes both the item and its view id; the listener is optional here.
            this.layout.selectionListener.onItemChanged(item, ((View)item).getId());
         }

         if(this.layout.selectionFinishedListener != null) {
            this.layout.selectionFinishedListener.onClick((View)item);
         }

         // The feedback plays even when neither listener is set.
         this.layout.feedback.playSelected();
      }

   }

   public void onDown(Object item) {
      if(item instanceof View) {
         if(this.layout.manager.isSpeaking()) {
            // Stopping first ensures the new tag is not spoken after, or over, earlier speech.
            this.layout.manager.stop();
         }

         // The view's tag must be non-null, since toString is called on it directly.
         this.layout.manager.speak(((View)item).getTag().toString(), "");
      }

   }

   public void onTouchEvent(MotionEvent event) {
   }

   public void onUp(Object item) {
   }

   public void onLongPress(Object item) {
   }
}
