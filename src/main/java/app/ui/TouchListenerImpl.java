package app.ui;

import android.view.MotionEvent;
import android.view.View;

class TouchListenerImpl implements ItemEventListener {
   final AccessibleLayout layout;

   TouchListenerImpl(AccessibleLayout layout) {
      this.layout = layout;
   }

   /**
    * Items that are not Views are ignored. Both listeners are optional, but feedback must be
    * non-null. The order is selection, then finished, then feedback.
    */
   public void onClick(Object item) {
      if(item instanceof View) {
         if(this.layout.selectionListener != null) {
            this.layout.selectionListener.onSelected(item, ((View)item).getId());
         }

         if(this.layout.selectionFinishedListener != null) {
            this.layout.selectionFinishedListener.onSelectionFinished((View)item);
         }

         this.layout.feedback.perform();
      }

   }

   /**
    * Any running session is stopped before a new one starts. The view's tag must be non-null, or
    * toString throws.
    */
   public void onLongClick(Object item) {
      if(item instanceof View) {
         if(this.layout.manager.isActive()) {
            this.layout.manager.stop();
         }

         this.layout.manager.start(((View)item).getTag().toString(), "");
      }

   }

   public void onTouch(MotionEvent event) {
   }

   public void onCreate(Object item) {
   }

   public void onDestroy(Object item) {
   }
}
