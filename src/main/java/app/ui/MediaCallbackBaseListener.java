package app.ui;

/**
 * Base of the callbacks a MediaCallbackBaseWrapper hands media session events to.
 */
interface MediaCallbackBaseListener {
}
