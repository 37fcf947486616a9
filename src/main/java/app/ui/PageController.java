package app.ui;

/**
 * How a reading position is resolved when moving through a page.
 */
public interface PageController {
    /** The unit a move steps by: a zone of the page, a line or a word. */
    enum Mode {
        ZONE,
        LINE,
        WORD
    }
}
