/*
 * Splits a product's prerequisites into required and optional sets, then shows them with the given
 * conflicts in an OK/Cancel dialog titled with the product. Required prerequisites and conflicts
 * appear as HTML bullet lists in a label. Optional ones go into a selectable list, and after show
 * returns, getSelectedSoftPrereqs reads back what the user picked. The dialog height is estimated
 * from item counts and prompt lengths.
 */
package com.ibm.jsdt.wizard;

import com.ibm.jsdt.common.JSDTOptionPane;
import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.productdef.ProductDescription;
import com.ibm.jsdt.productdef.ProductPrerequisite;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PrerequisiteConflictPanel {

    /**Copyright notices.*/
    private static final String copyright =
            "(C) Copyright Example Vendor 2001, 2003. ";

    private ProductDescription product;
    private Set conflicts;
    private Set hardPrereqs;
    private Set softPrereqs;
    /**
     * Stays null until show finds optional prerequisites; while null, getSelectedSoftPrereqs
     * returns an empty set.
     */
    private javax.swing.JList softList = null;

    /**
     * Each element of prereqs is cast to ProductPrerequisite and goes into exactly one set, chosen
     * by isRequired.
     */
    public PrerequisiteConflictPanel(ProductDescription product, Set prereqs, Set conflicts) {
        this.product = product;
        this.conflicts = conflicts;

        Iterator it = prereqs.iterator();
        ProductPrerequisite prereq;

        while (it.hasNext()) {
            prereq = (ProductPrerequisite) it.next();
            if (prereq.isRequired())
                getHardPrereqs().add(prereq);
            else
                getSoftPrereqs().add(prereq);
        }
    }


    /* This shows the prerequisites and conflicts in a JSDTOptionPane
     * confirm dialog and returns the option the user chose.
     */
    public int show() {

        // Sections are appended in a fixed order: required prerequisites, then conflicts, then the
        // optional prompt. The html wrapper lets the label render the lists.
        StringBuffer message = new StringBuffer("<html>");
        MainManager mgr = MainManager.getMainManager();
        JPanel inputPanel = new JPanel(new java.awt.BorderLayout(5, 5));

        if (!getHardPrereqs().isEmpty()) {
            message.append(getHardPrerequisitePrompt());
            message.append("<ul>");
            for (Iterator it = getHardPrereqs().iterator(); it.hasNext();) {
                message.append("<li>" + it.next().toString() + "</li>");
            }
            message.append("</ul>");
        }

        if (!getConflicts().isEmpty()) {
            message.append(getConflictPrompt());
            message.append("<ul>");
            for (Iterator it = conflicts.iterator(); it.hasNext();) {
                message.append("<li>" + it.next().toString() + "</li>");
            }
            message.append("</ul>");
        }

        if (!getSoftPrereqs().isEmpty()) {
            message.append(getSoftPrerequisitePrompt());

            // The list order follows the HashSet's iteration, not the order the prerequisites were
            // given in.
            Vector listData = new Vector(getSoftPrereqs());
            softList = new javax.swing.JList(listData);
            // Two rows are visible and the scroll pane shows the rest.
            softList.setVisibleRowCount(2);
            javax.swing.JScrollPane listScrollPane = new javax.swing.JScrollPane();
            DesktopUtilities.updateScrollBarSizes(listScrollPane);
            listScrollPane.getViewport().add(softList);

            inputPanel.add(java.awt.BorderLayout.CENTER, listScrollPane);
        }
        message.append("</html>");

        // The message label sits above the optional list, which fills the center.
        inputPanel.add(java.awt.BorderLayout.NORTH, new MultiLineLabel(message.toString()));


        // This local shadows the field; the dialog title is the product's toString.
        String product = getProduct().toString();

        // Width is fixed at 400 and height comes from calculateHeight. The option value from
        // JSDTOptionPane's confirm dialog is returned to the caller.
        return JSDTOptionPane.showConfirmDialog(mgr.getFrame(), inputPanel, product, new java.awt.Dimension(400, this.calculateHeight()),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
    }


    public Set getConflicts() {
        return conflicts;
    }


    /**
     * Created lazily, so the constructor's add calls never meet a null set.
     */
    public Set getHardPrereqs() {
        if (hardPrereqs == null) {
            hardPrereqs = new HashSet();
        }
        return hardPrereqs;
    }


    public Set getSoftPrereqs() {
        if (softPrereqs == null) {
            softPrereqs = new HashSet();
        }
        return softPrereqs;
    }


    private String getHardPrerequisitePrompt() {
        return MainManager.getMainManager().getResourceManager().getHardPrerequisitePrompt();
    }


    private String getSoftPrerequisitePrompt() {
        return MainManager.getMainManager().getResourceManager().getSoftPrerequisitePrompt();
    }


    private String getConflictPrompt() {
        return MainManager.getMainManager().getSuite().getSuiteDescription().getConflictPrompt();
    }


    private ProductDescription getProduct() {
        return product;
    }


    public Set getSelectedSoftPrereqs() {
        HashSet selectedList = new HashSet();

        if (softList != null) {
            // Holds every selected row; with nothing selected it is empty and so is the result.
            Object[] selection = softList.getSelectedValues();
            for (int i = 0; i < selection.length; i++)
                selectedList.add(selection[i]);
        }
        return selectedList;
    }


    /**
     * The sum starts at 100, and each non-empty section adds its share. Example: three required
     * items with a 120-character prompt and nothing else gives 100 + 180 = 280.
     */
    private int calculateHeight() {
        // set minimum = 100
        int height = 100;
        // add height of hard preqs
        height += this.getComponentHeight(this.getHardPrereqs(), this.getHardPrerequisitePrompt());
        // add height of conflicts
        height += this.getComponentHeight(this.getConflicts(), this.getConflictPrompt());
        // add height of soft preqs
        height += this.getComponentHeight(this.getSoftPrereqs(), this.getSoftPrerequisitePrompt());

        return height;
    }


    private int getComponentHeight(Set items, String prompt) {
        int height = 0;

        // Integer division counts whole 50-character prompt lines at 30 each, plus 30 per item and
        // one more 30. Example: 120 characters and 3 items give 2*30 + 30*4 = 180. An empty set
        // adds 0.
        if (items.size() > 0)
            height += (prompt.length() / 50) * 30 + 30 * (items.size() + 1);

        return height;
    }
}   // End class
