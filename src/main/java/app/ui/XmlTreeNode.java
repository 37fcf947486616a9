package app.ui;

import java.io.Serializable;
import java.util.List;

/**
 * A node of a menu tree: its entry, its parent (null at the root) and its children (null at a
 * leaf).
 */
public class XmlTreeNode implements Serializable {
    public XmlTreeNode parent;
    public List<XmlTreeNode> children;
    public XmlElementInfo element;
}
