package app.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of a menu tree: its entry, its parent (null at the root) and its children (empty at a
 * leaf).
 */
public class XmlTreeNode implements Serializable {
    public XmlTreeNode parent;
    public List<XmlTreeNode> children = new ArrayList<>();
    public XmlElementInfo element;
}
