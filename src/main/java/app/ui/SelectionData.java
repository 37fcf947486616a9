package app.ui;

import java.io.Serializable;

/**
 * A settings choice sent to the selection service: which item and its new value.
 */
public class SelectionData implements Serializable {
    public int item;
    public int value;
}
