package app.ui;

import java.io.Serializable;

/**
 * One menu entry of a tree a caller builds: the row's view id, its text, the tag that is spoken,
 * and the entry's name.
 */
public class XmlElementInfo implements Serializable {
    public int id;
    public CharSequence text;
    public Object tag;
    public String name;
}
