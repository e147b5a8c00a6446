package com.ibm.jsdt.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

/**
 * One panel is reused for every cell and returned as the renderer, so each call must fully reset
 * its contents and colours.
 */
public class CheckTreeCellRenderer extends JPanel implements TreeCellRenderer {

  // Item labels.
  private JLabel textlabel = new JLabel();
  private JLabel iconlabel = new JLabel();
  private JCheckBox checkbox = new JCheckBox();

  // Font values for the labels and checkboxes.
  private Font f = new Font(getFont().getFamily(), getFont().getStyle(), getFont().getSize());
  private FontMetrics fm = this.getFontMetrics(f);

  private static final Color SelectedBackgroundColor = new Color(204, 204, 255);

  /**
   * Static, so every new renderer reloads both icons for all instances. If an image can't be
   * loaded the exception is swallowed and the icons keep their earlier value, which is null at
   * first.
   */
  private static ImageIcon folderIcon;
  private static ImageIcon leafIcon;

  public CheckTreeCellRenderer() {
    try {
      folderIcon = new ImageIcon(getImagePath("tree_folder.gif"));
            leafIcon = new ImageIcon(getImagePath("tree_leaf.gif"));
    }
    catch (Exception ex) {
      // ignore; then just won't have GUI icons.
    }

    setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

    add(iconlabel);

    // Negative top and bottom insets trim the checkbox's vertical margin.
    checkbox.setMargin(new Insets(-1, 0, -2, 0));
    checkbox.setFont(f);
    textlabel.setFont(f);
  }

  // Called once for each draw. Return value is the
  // panel we're drawing. Since that panel contains
  // both label and checkbox, we need to initialize
  // each of those and then return the panel as the
  // "renderer".

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
      boolean leaf, int row, boolean hasFocus) {

    // Each value must be a DefaultMutableTreeNode holding a CheckTreeCellInterface, otherwise this
    // throws ClassCastException.
    CheckTreeCellInterface data = (CheckTreeCellInterface)(((DefaultMutableTreeNode)value).getUserObject());
    tree.convertValueToText(value, selected, expanded, leaf, row, hasFocus);
    if (!leaf) {
      // Removing a child that is absent does nothing, and add moves an existing child to the end.
      // The icon label therefore always stays first, with one text component after it.
      remove(checkbox);
      add(textlabel);

      textlabel.setText(data.getText());
      iconlabel.setIcon(folderIcon);

      getAccessibleContext().setAccessibleName(data.getText());
    } else {
      remove(textlabel);
      add(checkbox);

      checkbox.setText(data.getText());
      checkbox.setSelected(data.isSelected());
      
      iconlabel.setIcon(leafIcon);

      getAccessibleContext().setAccessibleName(data.getText());
    }

    // Highlight the cell that has focus:
    if (hasFocus) {
      setBackground(SelectedBackgroundColor);
      checkbox.setBackground(SelectedBackgroundColor);
    } else {
      setBackground(tree.getBackground());
      checkbox.setBackground(tree.getBackground());
    }

    return this;
  }

    public URL getImagePath(String fileName)
    {
        // Resolved relative to the package of the runtime class, so a subclass in another package
        // looks in its own images folder. Returns null when the file is not found.
        return this.getClass().getResource("images/" + fileName);
    }

}
