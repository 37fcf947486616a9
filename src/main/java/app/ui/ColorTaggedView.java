package app.ui;

/**
 * Contract for views that can be highlighted and selected. Setters and selection changes report
 * success through their boolean result.
 */
public interface ColorTaggedView {
    /**
     * Gets the color tag index.
     *
     * @return Color tag index.
     */
    int getSelectionIndex();

    /**
     * Sets the color tag index.
     *
     * @param index Color tag index.
     * @return True if the setting is successful.
     */
    boolean setSelectionIndex(int index);

    /**
     * Gets the starting and ending positions of the highlighted range of text.
     * @return The start and end positions, respectively.
     */
    int[] getHighlightPosition();

    /**
     * Sets the starting and ending positions of the highlighted range of text.
     *
     * @param startAt Lower bound.
     * @param endAt Upper bound.
     * @return True if the set is successful.
     */
    boolean setHighlightPosition(int startAt, int endAt);

    /**
     * Gets the callback info associated with the highlighting.
     * @return Element info of the view.
     */
    XmlElementInfo getCallback();

    /**
     * Sets the callback info for the highlighted text.
     * @param callback Element info of the view.
     * @return True if the set is successful.
     */
    boolean setCallback(XmlElementInfo callback);

    /**
     *  Gets the ability of the view to be highlighted.
     *  @return True if the view is highlightable.
     */
    boolean isHighlightable();

    /**
     *  Sets the ability of the view to be highlighted.
     *  @param highlightable True to set highlightable.
     *  @return True if the set is successful.
     */
    boolean setHighlightable(boolean highlightable);

    /**
     * Gets the state of the view not to be unhighlighted.
     * @return True if the view should not be unhighlighted.
     */
    boolean isDontUnhighlight();

    /**
     * Sets the state of the view not to be unhighlighted.
     * @param dontUnhighlight True to set the view to not be unhighlighted.
     */
    void setDontUnhighlight(boolean dontUnhighlight);

    /**
     * States whether or not the view is currently selected.
     * @return True if the view is selected.
     */
    boolean isSelected();

    /**
     * Marks the view as deselected
     * @return True if the operation is successful.
     */
    boolean deselect();

    /**
     * Marks the view as selected
     * @return True if the operation is successful.
     */
    boolean select();

    /**
     * Gets the Id of the last selection.
     *
     * @return Id of the last selection.
     */
    int getLastSelectedId();

    /**
     * Gets the Id of the last deselection.
     *
     * @return Id of the last deselection.
     */
    int getLastDeselectedId();

    /**
     * Clears the current Ids (lastSelected and lastDeselected).
     *
     * @return True if the reset is successful.
     */
    boolean clearLastIds();

    /**
     * Hooks for implementations to react to selection changes.
     */
    void onSelected();

    void onDeselected();
}
