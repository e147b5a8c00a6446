/*
 * Lays out top-level navigator entries in a vertical box with struts between them, and holds the
 * navigator's shared state: the current top-level entry and the last active entry. Whole-tree
 * operations such as refreshing, disabling after a point and snapshot restore walk getAllEntries,
 * a depth-first list rebuilt on each call, while the activate and complete helpers touch only the
 * top-level entries.
 */
package com.ibm.jsdt.deployer.navigator;

import java.awt.Insets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class NavigatorPanel extends JPanel {
    private static final String copyright = ("(C) Copyright Acme Widgets 2005. ");
    private List entries = null;
    private Box box = null;
    private NavigatorEntry currentEntry = null;
    private NavigatorEntry lastActiveEntry = null;


    protected static final int STRUT_SPACE = 14;
    /**
     * The insets are top 5, left 5, bottom 5 and right 15.
     */
    protected static final Insets NAVIGATOR_INSETS =  new Insets(5, 5, 5, 15);

    public NavigatorPanel() {
        initialize();
    }

    private void initialize() {
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.setBorder(new EmptyBorder(NAVIGATOR_INSETS));
        Box navigatorBox = getBox();
        navigatorBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        // A strut goes in first, and addEntry adds one after each entry, so every entry has the
        // same gap above and below.
        navigatorBox.add(Box.createVerticalStrut(STRUT_SPACE));
        this.add(navigatorBox);
    }

    public void addEntry(NavigatorEntry entry) {
        // Only the entry itself is given this panel; children already attached keep the panel they
        // got when they were added.
        entry.setNavigatorPanel(this);
        getBox().add(entry);
        getBox().add(Box.createVerticalStrut(STRUT_SPACE));
        getEntries().add(entry);
    }

    public NavigatorEntry getEntry(int entryNumber) {
        // An index out of range falls back to 0, so at least one entry must exist, or the read at
        // index 0 fails too.
        if (entryNumber < 0 || entryNumber >= getEntries().size()) {
            entryNumber = 0;
        }
        return (NavigatorEntry) getEntries().get(entryNumber);
    }

    protected void setCurrentEntry(NavigatorEntry currentEntry) {
        this.currentEntry = currentEntry;
    }

    public List getAllEntries() {
        List allEntries = new LinkedList();
        Iterator entryIterator = getEntries().iterator();
        while (entryIterator.hasNext()) {
            NavigatorEntry currentEntry = (NavigatorEntry) entryIterator.next();
            allEntries.add(currentEntry);
            // Each top-level entry comes before its subtree, giving the order used by compareTo,
            // refreshAll, snapshots and disabling.
            allEntries.addAll(currentEntry.getAllSubEntries());
        }
        return allEntries;
    }
    
    public void refreshAll() {
        Iterator refreshIterator = getAllEntries().iterator();
        while (refreshIterator.hasNext()) {
            ((NavigatorEntry) refreshIterator.next()).refreshMe();
        }
    }
    
    public void setAllEntriesActive(boolean entriesActive) {
        Iterator actionIterator = getEntries().iterator();
        while (actionIterator.hasNext()) {
            NavigatorEntry currentEntry = (NavigatorEntry) actionIterator.next();
            // Only top-level entries change here, and each setActive call redraws the whole panel.
            currentEntry.setActive(entriesActive);
        }
    }

    public void setAllEntriesComplete(boolean entriesComplete) {
        Iterator actionIterator = getEntries().iterator();
        while (actionIterator.hasNext()) {
            NavigatorEntry currentEntry = (NavigatorEntry) actionIterator.next();
            currentEntry.setComplete(entriesComplete);
        }
    }
    
    public void setActivePoint(NavigatorEntry navigatorEntry) {
        boolean foundComplete = false;
        Iterator actionIterator = getEntries().iterator();
        // Top-level entries are searched in order until one subtree holds the point; later roots
        // are deactivated and marked incomplete. With A(A1, A2), B and point A1, A and A1 stay
        // active, A2 and B go inactive and incomplete, and if the point is never found every
        // visited entry is activated.
        while (actionIterator.hasNext()) {
            NavigatorEntry currentEntry = (NavigatorEntry) actionIterator.next();
            if (!foundComplete) {
                foundComplete = currentEntry.setActivePointHelper(navigatorEntry);
            } else {
                currentEntry.setActive(false);
                currentEntry.setComplete(false);
            }
        }
    }

    public void disableAllEntriesAfterFirstInactive() {
        boolean disableState = false;
        // The list is built once, in depth-first order, before any entry changes; from the first
        // inactive entry on, that entry and all later ones are deactivated and marked incomplete.
        Iterator disableIterator = getAllEntries().iterator();
        while (disableIterator.hasNext()) {
            NavigatorEntry currentEntry = (NavigatorEntry) disableIterator.next();
            if (!currentEntry.isActive()) {
                disableState = true;
            }
            if (disableState) {
                currentEntry.setActive(false);
                currentEntry.setComplete(false);
            }
        }
    }

    public Map createSnapShot() {
        Map map = new HashMap();
        Iterator snapShotIterator = getAllEntries().iterator();
        while (snapShotIterator.hasNext()) {
            NavigatorEntry entry = (NavigatorEntry) snapShotIterator.next();
            // Keys are title paths, so entries with the same path share one key and the later one
            // in depth-first order replaces the earlier.
            map.put(entry.getIdentifier(), entry.createMemento());
        }
        return map;
    }

    public void restoreFromSnapShot(Map map) {
        Iterator snapShotIterator = getAllEntries().iterator();
        while (snapShotIterator.hasNext()) {
            NavigatorEntry entry = (NavigatorEntry) snapShotIterator.next();
            // Entries with no saved memento are left unchanged, so a snapshot from a smaller tree
            // restores only the paths it holds.
            if (map.get(entry.getIdentifier()) != null) {
                entry.restoreStateFromMemento((NavigatorMemento) map.get(entry.getIdentifier()));
            }
        }
    }



    public NavigatorEntry getCurrentEntry() {
        return currentEntry;
    }

    
    private Box getBox() {
        if (box == null) {
            box = Box.createVerticalBox();
        }
        return box;
    }

    public List getEntries() {
        if (entries == null) {
            entries = new Vector();
        }
        return entries;
    }
    
    public void setLastActiveEntry(NavigatorEntry newLastActiveEntry) {
        lastActiveEntry = newLastActiveEntry;
        // Storing the entry also moves the active point to it, switching off everything after it
        // in tree order.
        setActivePoint(lastActiveEntry);
    }
    
    public NavigatorEntry getLastActiveEntry() {
        return lastActiveEntry;
    }
}
