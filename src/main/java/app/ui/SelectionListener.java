package app.ui;

/**
 * Told of a chosen leaf of a menu tree: its id and its node.
 */
public interface SelectionListener {
    void onSelected(int id, XmlTreeNode item);
}
