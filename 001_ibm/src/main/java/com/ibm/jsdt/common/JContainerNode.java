package com.ibm.jsdt.common;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;
import java.util.function.BiConsumer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * One icon of a JContainerPane: an icon over its text, with a data object. Clicking selects it
 * (Ctrl toggles it, keeping the other selected nodes); its listeners get the selection, key,
 * mouse and focus events.
 */
public class JContainerNode extends JLabel implements MouseListener, KeyListener, FocusListener {

  private static final Dimension NODE_SIZE = new Dimension(80, 64);

  private ImageIcon normalIcon;
  private ImageIcon selectedIcon;
  private Object data;
  private boolean selected = false;
  private JContainerPane pane;
  private Vector listeners = new Vector();

  public JContainerNode() {
    super("", SwingConstants.CENTER);
    setVerticalTextPosition(SwingConstants.BOTTOM);
    setHorizontalTextPosition(SwingConstants.CENTER);
    setPreferredSize(NODE_SIZE);
    setFocusable(true);
    setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    addMouseListener(this);
    addKeyListener(this);
    addFocusListener(this);
  }

  public static Dimension getNodeSize() {
    return NODE_SIZE;
  }

  void setPane(JContainerPane pane) {
    this.pane = pane;
  }

  public ImageIcon getNormalIcon() {
    return normalIcon;
  }

  public ImageIcon getSelectedIcon() {
    return selectedIcon;
  }

  public void setNormalIcon(ImageIcon icon) {
    normalIcon = icon;
    if (!selected) setIcon(icon);
  }

  public void setSelectedIcon(ImageIcon icon) {
    selectedIcon = icon;
    if (selected) setIcon(icon);
  }

  public void setData(Object data) {
    this.data = data;
  }

  public Object getData() {
    return data;
  }

  public boolean isSelected() {
    return selected;
  }

  /**
   * Selects or deselects this node, and tells its pane and its listeners
   */
  public void setSelected(boolean select) {
    if (select == selected) return;
    selected = select;
    setIcon(select ? selectedIcon : normalIcon);
    setOpaque(select);
    setBackground(select ? UIManager.getColor("List.selectionBackground") : null);
    setForeground(select ? UIManager.getColor("List.selectionForeground") : UIManager.getColor("Label.foreground"));
    if (pane != null) pane.nodeSelectionChanged(this);
    fire(null, select ? JContainerNodeListener::nodeSelected : JContainerNodeListener::nodeDeselected);
  }

  public void addJContainerNodeListener(JContainerNodeListener listener) {
    if (!listeners.contains(listener)) listeners.addElement(listener);
  }

  public void removeJContainerNodeListener(JContainerNodeListener listener) {
    listeners.removeElement(listener);
  }

  private void fire(AWTEvent cause, BiConsumer<JContainerNodeListener, JContainerNodeEvent> call) {
    JContainerNodeEvent event = new JContainerNodeEvent(this, cause);
    Vector copy = (Vector) listeners.clone();
    for (int i = 0; i < copy.size(); i++) {
      call.accept((JContainerNodeListener) copy.elementAt(i), event);
    }
  }

  public void mousePressed(MouseEvent e) {
    requestFocusInWindow();
    if ((e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) != 0) {
      setSelected(!selected);
    } else if (!selected || !e.isPopupTrigger()) {
      if (pane != null) pane.selectOnly(this);
      setSelected(true);
    }
    fire(e, JContainerNodeListener::nodeMousePressed);
  }

  public void mouseReleased(MouseEvent e) {
    fire(e, JContainerNodeListener::nodeMouseReleased);
  }

  public void mouseClicked(MouseEvent e) {
    fire(e, JContainerNodeListener::nodeMouseClicked);
  }

  public void mouseEntered(MouseEvent e) {
    fire(e, JContainerNodeListener::nodeMouseEntered);
  }

  public void mouseExited(MouseEvent e) {
    fire(e, JContainerNodeListener::nodeMouseExited);
  }

  public void keyPressed(KeyEvent e) {
    fire(e, JContainerNodeListener::nodeKeyPressed);
  }

  public void keyReleased(KeyEvent e) {
    fire(e, JContainerNodeListener::nodeKeyReleased);
  }

  public void keyTyped(KeyEvent e) {
    fire(e, JContainerNodeListener::nodeKeyTyped);
  }

  public void focusGained(FocusEvent e) {
    setBorder(BorderFactory.createDashedBorder(getForeground()));
    fire(e, JContainerNodeListener::nodeFocusGained);
  }

  public void focusLost(FocusEvent e) {
    setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
    fire(e, JContainerNodeListener::nodeFocusLost);
  }
}
