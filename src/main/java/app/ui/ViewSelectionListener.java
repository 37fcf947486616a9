/*
 * Speech callbacks tied to one view: when an element finishes, the owner's feedback stops, the
 * selection listener gets the view and its id, and then finishedListener, if set, gets a click for
 * the view.
 */
package app.ui;

import android.view.View;

class ViewSelectionListener implements SpeechListener {
  final AccessibleLayout2 owner;
  private final View view;

  ViewSelectionListener(AccessibleLayout2 owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override public void onElementCompleted(String data) {
    owner.feedback.stop();
    owner.selectionListener.onItemChanged(view, view.getId());
    if (owner.finishedListener != null) {
      owner.finishedListener.onClick(view);
    }
  }

  @Override public void onElementStarted(String data) {

  }

  @Override public void onWordMarked(int start, int total) {
  }
}
