/*
 * Builds one row of a tree-shaped step navigator: a title label, plus a lazily created vertical
 * box that holds child rows and is shown only while this row is current. Each entry keeps its
 * parent, its children, one current child and active and complete flags, and it reaches the shared
 * NavigatorPanel to redraw every row through refreshAll. Selection comes from a mouse press, Enter
 * or another entry's event, climbs the parent chain through makeMeCurrent, and is then passed to
 * registered NavigatorListeners. The parent's panel must be set before a child is added, because
 * addChildEntry copies it into the child and most state changes call it.
 */
package com.ibm.jsdt.deployer.navigator;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class NavigatorEntry extends JPanel implements NavigatorListener, Comparable, KeyListener, FocusListener {
    private static final String copyright = "(C) Copyright Acme Widgets 2005. ";

    private NavigatorEntry parentEntry;
    private boolean isComplete = false;
    private boolean isActive = false;
    protected JLabel levelTitle;
    protected int indentLevel = -1;
    protected List children;
    protected Box childrenBox;
    private NavigatorEntry currentChild;
    private List navigatorListeners;
    private int iconTextGap = 0;
    private Icon blankIcon;
    private Border defaultBorder;
    private Border focusBorder;
    private Color textCurrentColor = Color.YELLOW;
    private Color textActiveColor = Color.WHITE;
    private Color textInactiveColor = Color.GRAY;
    private Color backgroundColor = Color.BLUE;
    private Color foregroundColor = Color.WHITE;
    protected NavigatorPanel navigatorPanel;

    /**
     * The constructor with a parent registers this entry with that parent through initialize, so
     * the parent must already have its panel; the no-argument constructor builds no label, layout
     * or listeners.
     */
    public NavigatorEntry(NavigatorEntry parentEntry, String title) {
        this.parentEntry = parentEntry;
        initialize(title);
    }

    public NavigatorEntry() {
    }

    protected void initialize(String title) {
        // The indent is set here and set again by addChildEntry on the next line; both give the
        // parent's level plus one.
        setIndentLevel(getParentEntry().getIndentLevel() + 1);
        getParentEntry().addChildEntry(this);
        commonInitialize(title);
    }

    protected void commonInitialize(String title) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        getLevelTitle().setText(title);
        getLevelTitle().setVerticalTextPosition(JLabel.CENTER);
        getLevelTitle().setHorizontalTextPosition(JLabel.RIGHT);
        getLevelTitle().setToolTipText(title);
        this.add(getLevelTitle());

        // Both borders are line borders, so focus only changes the border's colour and the label
        // keeps the same size.
        setDefaultBorder(new LineBorder(backgroundColor));
        setFocusBorder(new LineBorder(textCurrentColor));
        // setBorder is overridden below to border the title label, not this panel.
        setBorder(getDefaultBorder());
        this.getAccessibleContext().setAccessibleName(getLevelTitle().getText());
        // The mouse listener goes on the label, so its handlers find this entry as the label's
        // parent.
        getLevelTitle().addMouseListener(new NavigatorEntryMouseListener());
        isComplete = false;
        addKeyListener(this);
        addFocusListener(this);
    }

    /**
     * Child NavigatorEntries can only be added through this method because we need
     * to ensure that all the necessary connections are made between the child and its
     * NavigatorPanel, as well as information about the child itself, such as its 
     * indent level. 
     * 
     * @param entry
     */
    public void addChildEntry(NavigatorEntry entry) {
        // The contains check makes adding the same entry twice do nothing, so it never appears
        // twice in the list or the box.
        if (!getChildren().contains(entry)) {
            // The child takes this entry's panel as it is now, so a parent with no panel yet
            // passes null down.
            entry.setNavigatorPanel(getNavigatorPanel());
            entry.setIndentLevel(getIndentLevel() + 1);
            getChildren().add(entry);
            // getChildrenBox puts the child box under the label the first time it is used, so
            // children always render below their parent's title.
            getChildrenBox().add(entry);
            entry.setParentEntry(this);
        }
    }

    /**
     * Removes a child NavigatorEntry.
     * 
     * @param entry
     * @return true if the entry was a child and has been removed
     * 
     */
    public boolean removeChildEntry(NavigatorEntry entry) {
        // Only the list and the box lose the entry; the removed entry keeps its parent reference,
        // indent and panel.
        boolean method_Successful = false;
        if (hasChildren() && children.contains(entry)) {
            getChildren().remove(entry);
            getChildrenBox().remove(entry);
            method_Successful = true;
        }
        return method_Successful;
    }

    /**
     * clears current children from memory, and hides children from being rendered
     * this method is used when a parent NavigatorEntry wishes to reset all subsequent
     * children.
     * 
     */
    public void removeAllChildren() {
        // The box is hidden before its reference is dropped; the next getChildren or
        // getChildrenBox call then makes a new empty list or a new box added to this panel.
        children = null;
        getChildrenBox().setVisible(false);
        childrenBox = null;
    }

    /**
     * getChildrenBox is lazily instantiated and added to this entry on first use.
     * 
     * @return Box
     */
    private Box getChildrenBox() {
        if (childrenBox == null) {
            childrenBox = new Box(BoxLayout.Y_AXIS);
            childrenBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
            childrenBox.setVisible(false);
            this.add(childrenBox);
        }
        return childrenBox;
    }

    /**
     * Updates icon, color and indent, and shows the children only while
     * this entry is current.
     */
    public void refreshMe() {
        // The steps run in this order: updateColor checks whether the child box is visible, and
        // that visibility is still left over from the previous refresh until the show or hide
        // below.
        updateImage();
        updateColor();
        // Reapplying the stored gap scales it by the current indent; for example, a gap of 10 at
        // indent 2 gives a 20-pixel icon-to-text gap.
        setIconTextGap(getIconTextGap());
        if (hasChildren() && isCurrent()) {
            showChildren();
        } else {
            hideChildren();
        }
    }

    public String getIdentifier() {
        // Titles are joined from this entry up to the root, each followed by a colon; for example,
        // "Step" under top-level "Setup" gives "Step:Setup:". The walk stops when getParentEntry
        // returns null, which top-level entries always do.
        StringBuffer identifier = new StringBuffer();
        NavigatorEntry entry = this;
        while (entry != null) {
            identifier.append(entry.getLevelTitle().getText());
            identifier.append(":");
            entry = entry.getParentEntry();
        }
        return identifier.toString();
    }

    protected List getAllSubEntries() {
        // Builds a depth-first, pre-order list: each child comes before its own subtree. For
        // children A(A1) and B the list is A, A1, B, and it is rebuilt on every call.
        List allSubEntries = new LinkedList();
        Iterator childEntryIterator = getChildren().iterator();
        while (childEntryIterator.hasNext()) {
            NavigatorEntry currentChildEntry = (NavigatorEntry) childEntryIterator.next();
            allSubEntries.add(currentChildEntry);
            allSubEntries.addAll(currentChildEntry.getAllSubEntries());
        }
        return allSubEntries;
    }

    public boolean hasChildren() {
        // getChildren creates an empty list if there is none, so this never sees null and returns
        // false for a fresh entry.
        return !getChildren().isEmpty();
    }

    private void hideChildren() {
        getChildrenBox().setVisible(false);
    }

    private void showChildren() {
        getChildrenBox().setVisible(true);
    }

    /**
     * This method needs to be recursive. 
     *
     */
    private void updateParent() {
        boolean siblingsComplete = false;

        // If this button is current, call parent to be
        // current - an in turn go and call make parent current
        // if we complete this method, otherwise run through sibling
        // buttons, and if they are all complete, set parent to be complete
        if (isCurrent()) {
            this.getParentEntry().makeMeCurrent();
        } else if (!isComplete()) {
            List siblings = getSiblings();
            siblingsComplete = true;
            for (int i = 0; siblingsComplete && i < siblings.size(); i++) {
                siblingsComplete &= ((NavigatorEntry) siblings.get(i)).isComplete();
            }

            if (siblingsComplete) {
                this.getParentEntry().setComplete(true);
            }
        }
        this.getParentEntry().updateParent();
    }

    protected void updateImage() {
        getLevelTitle().setIcon(getBlankIcon());
    }

    protected void updateColor() {
        // There are three outcomes: inactive gets the inactive colour; current with its child box
        // hidden gets the current colour; anything else active gets the active colour, so a
        // current entry that is showing its children is drawn in the active colour.
        Color newColor = null;
        if (!isActive()) {
            newColor = getTextInactiveColor();
        } else if (isCurrent() && !getChildrenBox().isVisible()) {
            newColor = getTextCurrentColor();
        } else {
            newColor = getTextActiveColor();
        }
        getLevelTitle().setForeground(newColor);
    }

    protected int getIndentLevel() {
        return indentLevel;
    }

    protected void setIndentLevel(int indentLevel) {
        // Setting a level resets every descendant recursively to one more than its parent, so
        // moving a subtree keeps the relative depths.
        this.indentLevel = indentLevel;

        //update all sub levels
        Iterator childIterator = getChildren().iterator();
        while (childIterator.hasNext()) {
            ((NavigatorEntry) childIterator.next()).setIndentLevel(this.indentLevel + 1);
        }
    }

    public JLabel getLevelTitle() {
        // The label is created on first use, so any getter or setter that touches the title works
        // before commonInitialize runs.
        if (levelTitle == null) {
            levelTitle = new JLabel();
        }
        return levelTitle;
    }

    public NavigatorEntry getParentEntry() {
        return parentEntry;
    }

    public void setParentEntry(NavigatorEntry masterEntry) {
        parentEntry = masterEntry;
    }

    public List getChildren() {
        // A Vector is created on demand, so callers never get null, even after removeAllChildren
        // or resetChildren have cleared the field.
        if (children == null) {
            children = new Vector();
        }
        return children;
    }

    public void resetChildren() {
        JPanel parent = getNavigatorPanel();
        for (int child_count = 0; child_count < getChildren().size(); child_count++) {
            // Children are read by index with size checked on each pass, and each child empties
            // its own subtree without changing this list.
            NavigatorEntry currentChild = (NavigatorEntry) getChildren().get(child_count);
            if (currentChild.getChildren() != null) {
                // Descendants are cleared first, then this entry hides its box and drops its list
                // and box reference.
                currentChild.resetChildren();
            }
        }
        if (childrenBox != null) {
            childrenBox.setVisible(false);
        }
        // Both fields are cleared even when no box existed, so the next access builds a fresh box
        // and list.
        childrenBox = null;
        children = null;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isCurrent() {
        // Current means that the parent's recorded current child is this object; each parent
        // records at most one current child.
        return getParentEntry().getCurrentChild() == this;
    }

    public void setComplete(boolean isAllChildrenComplete) {
        // The flag is stored first so the following full refresh draws it; the panel must be set,
        // because refreshAll runs on every call.
        this.isComplete = isAllChildrenComplete;
        NavigatorPanel currentNavigatorPanel = getNavigatorPanel();
        currentNavigatorPanel.refreshAll();
    }

    public void entrySelectedAction() {
        //make selected entry current, then notify
        makeMeCurrent();
        // The event is sent only after the entry has become current, so listeners see the new
        // current state.
        processNavigatorEntrySelectedAction(new NavigatorEvent(this));
    }

    public void doFinalizeAction() {
        processFinalizeEvent();
    }

    private int compareToCurrentEntry() {
        // Entries are compared by position in the panel's depth-first list; a tie with the current
        // top-level entry is then settled against that entry's current child, if it has one.
        int toReturn = compareTo(getNavigatorPanel().getCurrentEntry());
        if (toReturn == 0 && getNavigatorPanel().getCurrentEntry().getCurrentChild() != null) {
            toReturn = compareTo(getNavigatorPanel().getCurrentEntry().getCurrentChild());
        }
        return toReturn;
    }

    public void makeMeCurrent() {
        // make self and parent active
        setActive(true);
        // The recursion climbs until a top-level entry, which records itself as the panel's
        // current entry; on the way back each parent records the entry below it as its current
        // child.
        getParentEntry().makeMeCurrent();
        // parent then bubbles back to self and says make yourself current
        getParentEntry().setCurrentChild(this);
        getNavigatorPanel().refreshAll();
    }

    protected NavigatorEntry getCurrentChild() {
        return currentChild;
    }
    
    public void setCurrentChild(NavigatorEntry newCurrentChild) {
        currentChild = newCurrentChild;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean isActiveChild) {
        isActive = isActiveChild;
        getNavigatorPanel().refreshAll();
    }

    public void performSelectedAction(NavigatorEvent event) {
        // Because entries are listeners themselves, an entry registered on another entry becomes
        // selected, and sends its own event, whenever that entry is selected.
        entrySelectedAction();
    }

    /**
     * Activates the siblings up to and including this entry and
     * deactivates the ones after it.
     */
    public void setActivePointChild() {
        // Each sibling is set before the flag is updated, so this entry stays active and only
        // later ones go inactive; for siblings A, B, C called on B, A and B are active and C is
        // inactive.
        boolean belowActivePoint = false;
        Iterator siblingsIterator = getSiblings().iterator();
        while (siblingsIterator.hasNext()) {
            NavigatorEntry currentSibling = (NavigatorEntry) siblingsIterator.next();
            currentSibling.setActive(!belowActivePoint);
            belowActivePoint |= (currentSibling == this);
        }
    }

    /**
     * Set Active point is most likely called on a top level navigationEntry,
     * this must be able to determine whether a selection point should go to 
     * a child within its boundaries.
     * 
     * @param activePoint
     * @return true if the active point is this entry or one of its descendants
     */
    protected boolean setActivePointHelper(NavigatorEntry activePoint) {
        // This entry is always activated, and its children are walked in order until one subtree
        // holds the active point. Later children are deactivated and marked incomplete, but their
        // own children are not visited here. For children A1, A2, A3 with the point in A2, A1 and
        // A2 are searched, and A3 is switched off.
        boolean complete = (this == activePoint);
        this.setActive(true);
        if (!complete && hasChildren()) {
            Iterator childIterator = getChildren().iterator();
            while (childIterator.hasNext()) {
                NavigatorEntry currentChild = (NavigatorEntry) childIterator.next();
                if (!complete) {
                    complete = currentChild.setActivePointHelper(activePoint);
                } else {
                    currentChild.setActive(false);
                    currentChild.setComplete(false);
                }
            }
        }
        return complete;
    }

    public NavigatorMemento createMemento() {
        // The memento is built from this entry; restoreStateFromMemento reads back indent, active
        // and complete.
        return new NavigatorMemento(this);
    }

    public void restoreStateFromMemento(NavigatorMemento memento) {
        // The indent is restored first, so the refreshes started by setActive and setComplete draw
        // the restored indentation.
        this.setIndentLevel(memento.getIndentLevel());
        this.setActive(memento.isActive());
        this.setComplete(memento.isComplete());
    }
    
    public NavigatorPanel getNavigatorPanel() {
        return navigatorPanel;
    }

    public void setNavigatorPanel(NavigatorPanel navigatorPanel) {
        this.navigatorPanel = navigatorPanel;
    }

    protected List getSiblings() {
        return getParentEntry().getChildren();
    }

    private List getNavigatorListeners() {
        if (navigatorListeners == null) {
            navigatorListeners = new ArrayList();
        }
        return navigatorListeners;
    }

    public void addNavigatorListener(NavigatorListener listener) {
        getNavigatorListeners().add(listener);
    }

    public void removeNavigatorListener(NavigatorListener listener) {
        getNavigatorListeners().remove(listener);
    }

    public void removeAllNavigatorListeners() {
        navigatorListeners = null;
    }

    protected void processNavigatorEntrySelectedAction(NavigatorEvent evt) {
        // The type is set on the event before dispatch, and listeners are called in the order they
        // were added.
        evt.setNavigatorEventType(NavigatorEvent.ENTRY_SELECTED_EVENT);
        Iterator listenerIterator = getNavigatorListeners().iterator();
        while (listenerIterator.hasNext()) {
            ((NavigatorListener) listenerIterator.next()).performSelectedAction(evt);
        }
    }

    protected void processFinalizeEvent() {
        // Finalize events get a new event object with the finalize type, sent to the same listener
        // list as selection events.
        NavigatorEvent evt = new NavigatorEvent(this);
        evt.setNavigatorEventType(NavigatorEvent.ENTRY_FINALIZE_EVENT);
        for (Iterator iterator = getNavigatorListeners().iterator(); iterator.hasNext();) {
            ((NavigatorListener) iterator.next()).performFinalizeAction(evt);
        }
    }

    public void performFinalizeAction(NavigatorEvent event) {
    }

    public String toString() {
        return new StringBuffer().append(this.getLevelTitle().getText()).append(" - NavigatorEntry ").toString();
    }

    public boolean isFirstBorn() {
        // The first child in the parent's list is the first born, so this requires a parent with
        // at least one child.
        return (this == getParentEntry().getChildren().get(0));
    }

    /**
     * Font, preferred size and border are all redirected to the title label, so these calls style
     * the text row and not this container.
     */
    public Font getFont() {
        return this.getLevelTitle().getFont();
    }

    public void setFont(Font font) {
        this.getLevelTitle().setFont(font);
    }

    public void setPreferredSize(Dimension dimension) {
        this.getLevelTitle().setPreferredSize(dimension);
    }

    public int compareTo(Object o) {
        int toReturn = 0;

        // Both positions come from the panel's depth-first list, so parents sort before their
        // children and earlier top-level subtrees before later ones. With A(A1, A2), B, A1 is at
        // index 1 and B at 3, so A1.compareTo(B) is -1. An object not in the list has index -1, so
        // any listed entry compares greater than it.
        int index1 = getNavigatorPanel().getAllEntries().indexOf(this);
        int index2 = getNavigatorPanel().getAllEntries().indexOf(o);

        if (index1 < index2) {
            toReturn = -1;
        } else if (index2 == index1) {
            toReturn = 0;
        } else {
            toReturn = 1;
        }

        return toReturn;
    }

    public Color getTextCurrentColor() {
        return textCurrentColor;
    }

    public void setTextCurrentColor(Color textCurrentColor) {
        this.textCurrentColor = textCurrentColor;
    }

    public Color getTextActiveColor() {
        return textActiveColor;
    }

    public void setTextActiveColor(Color textActiveColor) {
        this.textActiveColor = textActiveColor;
    }

    public Color getTextInactiveColor() {
        return textInactiveColor;
    }

    public void setTextInactiveColor(Color textInactiveColor) {
        this.textInactiveColor = textInactiveColor;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    protected void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
        // The new colour goes to the panel background and to the label's background and border, so
        // the label's line border blends in.
        this.setBackground(backgroundColor);
        getLevelTitle().setBorder(new LineBorder(backgroundColor));
        getLevelTitle().setBackground(backgroundColor);
    }

    public Color getForegroundColor() {
        return foregroundColor;
    }

    protected void setForegroundColor(Color foregroundColor) {
        this.foregroundColor = foregroundColor;
        getLevelTitle().setForeground(foregroundColor);
    }

    public int getIconTextGap() {
        return iconTextGap;
    }

    public void setIconTextGap(int iconTextGap) {
        this.iconTextGap = iconTextGap;
        // The label gap is the stored gap times the indent level, so top-level entries at indent 0
        // always get no gap, whatever is stored.
        getLevelTitle().setIconTextGap(getIndentLevel() * iconTextGap);
    }

    public Icon getBlankIcon() {
        return blankIcon;
    }

    public void setBlankIcon(Icon blankIcon) {
        this.blankIcon = blankIcon;
    }

    public boolean isFocusTraversable() {
        // Only active entries report themselves as focus-traversable, so keyboard traversal skips
        // inactive rows.
        return isActive();
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    public void keyTyped(KeyEvent e) {
        // Typed and pressed keys are consumed; only a released Enter key does anything.
        e.consume();
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    public void keyPressed(KeyEvent e) {
        e.consume();
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     */
    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            entrySelectedAction();
            e.consume();
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    public void focusGained(FocusEvent e) {
        getLevelTitle().setBorder(getFocusBorder());
        // On focus the label shows the focus border and the current colour; focusLost puts the
        // default border back and recomputes the state colour.
        getLevelTitle().setForeground(getTextCurrentColor());
    }

    /* (non-Javadoc)
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    public void focusLost(FocusEvent e) {
        getLevelTitle().setBorder(getDefaultBorder());
        updateColor();
    }

    public Border getBorder() {
        return getLevelTitle().getBorder();
    }

    public void setBorder(Border border) {
        getLevelTitle().setBorder(border);
    }

    public Border getDefaultBorder() {
        return defaultBorder;
    }

    public void setDefaultBorder(Border defaultBorder) {
        this.defaultBorder = defaultBorder;
    }

    public Border getFocusBorder() {
        return focusBorder;
    }

    public void setFocusBorder(Border focusBorder) {
        this.focusBorder = focusBorder;
    }

    private final class NavigatorEntryMouseListener implements MouseListener {

        public void mouseClicked(MouseEvent e)  {
        }

        public void mousePressed(MouseEvent e)  {
            // Presses on an inactive entry are ignored, so entries switched off by setActivePoint
            // cannot be selected with the mouse.
            if (((NavigatorEntry) ((JLabel) e.getSource()).getParent()).isActive()) {
                entrySelectedAction();
            }
        }

        public void mouseReleased(MouseEvent e)  {
        }

        public void mouseEntered(MouseEvent e)  {
            NavigatorEntry source = (NavigatorEntry) ((JLabel) e.getSource()).getParent();
            if (source.isActive()) {
                // Hover highlighting changes only the colour of active entries; mouseExited
                // restores the state colour through updateColor.
                source.getLevelTitle().setForeground(source.getTextCurrentColor());
                NavigatorEntry.this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
        }

        public void mouseExited(MouseEvent e)  {
            NavigatorEntry source = (NavigatorEntry) ((JLabel) e.getSource()).getParent();
            if (source.isActive()) {
                source.updateColor();
                NavigatorEntry.this.setCursor(Cursor.getDefaultCursor());
            }
        }
    }

}
