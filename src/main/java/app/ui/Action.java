/*
 * Single-method callback that runs an action through execute, with no arguments.
 */
package app.ui;

public interface Action {
    public void execute();
}
