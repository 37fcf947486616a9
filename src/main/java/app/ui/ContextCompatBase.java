package app.ui;

/**
 * Base of ActivityCompatHelper, as the context helpers are of the activity helpers.
 */
public class ContextCompatBase {
}
