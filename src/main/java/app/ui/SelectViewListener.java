package app.ui;

import android.view.View;

class SelectViewListener implements SpeechListener {
   final AccessibleLayout layout;
   private final View view;

   SelectViewListener(AccessibleLayout layout, View view) {
      this.layout = layout;
      this.view = view;
   }

   /**
    * The start and word marks are ignored, so only completion updates the selection.
    */
   public void onElementStarted(String message) {
   }

   public void onWordMarked(int progress, int total) {
   }

   /**
    * selectionListener is not null-checked here, so it must be set before completion arrives. The
    * finished listener is optional.
    */
   public void onElementCompleted(String message) {
      this.layout.feedback.playSelected();
      this.layout.selectionListener.onItemChanged(this.view, this.view.getId());
      if(this.layout.selectionFinishedListener != null) {
         this.layout.selectionFinishedListener.onClick(this.view);
      }

   }
}
