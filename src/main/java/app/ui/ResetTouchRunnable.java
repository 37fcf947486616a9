package app.ui;

class ResetTouchRunnable implements Runnable {
   final AccessibleLayout layout;

   ResetTouchRunnable(AccessibleLayout layout) {
      this.layout = layout;
   }

   /**
    * Lets the layout accept touches again by clearing isVibrating.
    */
   public void run() {
      this.layout.isVibrating = false;
   }
}
