package app.ui;

/**
 * Told of a chosen menu node, with its parent level, and once more for a special node.
 */
public interface ItemCallback {
    void onItemClick(XmlTreeNode item, XmlTreeNode parent);

    void onItemClick(XmlTreeNode item);
}
