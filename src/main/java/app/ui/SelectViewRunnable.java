package app.ui;

import android.view.View;

class SelectViewRunnable implements ReaderControls {
   final AccessibleLayout layout;
   private final View view;

   SelectViewRunnable(AccessibleLayout layout, View view) {
      this.layout = layout;
      this.view = view;
   }

   /**
    * Failures and progress are ignored, so only success updates the selection.
    */
   public void onFailure(String message) {
   }

   public void onProgress(int progress, int total) {
   }

   /**
    * selectionListener is not null-checked here, so it must be set before success arrives. The
    * finished listener is optional.
    */
   public void onSuccess(String message) {
      this.layout.feedback.perform();
      this.layout.selectionListener.onSelected(this.view, this.view.getId());
      if(this.layout.selectionFinishedListener != null) {
         this.layout.selectionFinishedListener.onSelectionFinished(this.view);
      }

   }
}
