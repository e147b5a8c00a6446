package com.ibm.jsdt.common;

/**
 * The user object of a check tree node: its text and whether its check box is selected.
 */
public class CheckTreeCellInterface {

  private String text;
  private boolean selected = false;

  public CheckTreeCellInterface(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public boolean isEnabled() {
    return true;
  }

  public String toString() {
    return text;
  }
}
