package app.ui;

/**
 * A view group that reports its own nested scroll axes, for CompatHelper below API 21.
 */
public interface CustomViewGroup {
    int getChildIndex();
}
