package com.ibm.jsdt.main;

import com.ibm.jsdt.common.MultiLineLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.accessibility.AccessibleRelation;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Base class for license dialog classes
 */
public abstract class AbstractLicenseDialog implements ActionListener {

    /**
     * copyright
     */
    private static final String copyright = "(C) Copyright IBM Corporation 2004, 2006. ";//$NON-NLS-1$

    private javax.swing.JButton AgreeButton;
    private javax.swing.JButton DisagreeButton;
    private javax.swing.JButton PrintButton;

    JScrollPane sp;

    /** MainManager instance*/
    protected MainManager mgr;

    /** Text area for the license text*/
    protected MultiLineLabel textArea;

    /** dialog for the license panel*/
    protected JDialog dialog;

    /** license text*/
    protected String txt;

    /** license name*/
    protected String licenseName;

    protected LicensePanel panel;

    /**
     * Defaults to true; shouldShowDialog returns this value.
     */
    protected boolean showLicenseDialog = true;

    /** Accepted value */
    public final int ACCEPTED = 0;

    /** Not yet accepted value */
    public final int NOT_ACCEPTED = 1;

    /** Whether the Agree button has been pressed to accept the license */
    protected int acceptanceCode = NOT_ACCEPTED;

    /**
     * Constructor
     *
     * @param mainMgr
     *            a reference to the MainManager
     */
    public AbstractLicenseDialog(MainManager mainMgr) {
        mgr = mainMgr;
        // Needs mgr, its suite and the suite description to be non-null, because toString is
        // called on the description.
        licenseName = mgr.getResourceString("License Agreement",
            mgr.getSuite().getSuiteDescription().toString());
    }
    
    /**
     * Derives and returns a reasonable preferred size
     */
    public Dimension getPreferredSize(){
        return new Dimension(400,300);
    }

    /**
     * Sizes the dialog, centers it on the parent frame and shows it
     */
    public void setVisible() {

        // The size must be applied before the bounds are read, because the centering uses the
        // dialog's width and height.
        dialog.setSize(getPreferredSize());
        //Center on parent
        Rectangle parentFrameBounds = getFrame().getBounds();
        Rectangle dialogRect = dialog.getBounds();
        // For a parent at (0,0) sized 800x600 and a 400x300 dialog, the location is (200,150). A
        // dialog larger than its parent gets a negative offset and extends past the parent's
        // top-left edge.
        dialog.setLocation(parentFrameBounds.x + (parentFrameBounds.width - dialogRect.width) / 2, 
                           parentFrameBounds.y + (parentFrameBounds.height - dialogRect.height) / 2);
        dialog.show();
    }

    /** Gets the LicenseDialog JDialog instance */
    public JDialog getLicenseDialog() {
        return dialog;
    }

    /** Destroy the dialog instance*/
    public void destroylicenseDialog() {
        dialog.dispose();
    }

    /** Retrieves the Scroll pane for the focus methodology */
    public JScrollPane getScrollPane() {
        return sp;
    }

    /** Handles the license agreement button*/
    public abstract void actionPerformed(ActionEvent ae);

    /** Returns the text to display for this license */
    protected abstract String getLicenseText();

    /** Returns the frame for this license */
    protected abstract JFrame getFrame();

    /**
     * Returns true if a license panel should be shown.
     */
    public boolean shouldShowDialog () {
        return showLicenseDialog;
    }
    
    /**
     * Static nested class, so the dialog is passed in explicitly. The build writes owner's text
     * area, scroll pane and buttons.
     */
    public static class LicensePanel extends JPanel {
        private AbstractLicenseDialog license;

        /** the dialog whose fields this panel fills in */
        final AbstractLicenseDialog owner;

        /**
         * owner receives the built components and l receives the button events; the same instance
         * may be passed for both.
         */
        public LicensePanel(AbstractLicenseDialog dialog, AbstractLicenseDialog l) {
            owner = dialog;
            license = l;
            // Built in the constructor, so owner.txt and owner.mgr must already be set when the
            // panel is created.
            buildLicensePanel();
        }

        /** This method constructs the License panel*/
        public void buildLicensePanel() {
            setLayout(new BorderLayout(10, 10));
            JLabel copy = new JLabel("<html>" + owner.mgr.getSuite().getSuiteDescription().getCopyright() + "</html>");//$NON-NLS-1$ //$NON-NLS-2$
            owner.textArea = new MultiLineLabel(owner.txt);
            owner.textArea.setEditable(false);
            // Associate lables with components
            copy.setLabelFor(owner.textArea);
            owner.textArea.getAccessibleContext().getAccessibleRelationSet().add(
                new AccessibleRelation(AccessibleRelation.LABELED_BY, copy));
            owner.sp = new JScrollPane();
            owner.sp.getAccessibleContext().setAccessibleName(copy.getText());
            DesktopUtilities.updateScrollBarSizes(owner.sp);
            owner.sp.setViewportView(owner.textArea);

            // keep the text area sized to the scroll pane's viewport
            owner.sp.addComponentListener(new ComponentAdapter() {
                // Keeps the text area's preferred width 10 pixels narrower than the viewport. For
                // example, a 380-pixel viewport gives 370.
                public void componentResized(ComponentEvent e) {
                    /** If the text area get resized we need to handle it */
                    owner.textArea.setSize(owner.sp.getViewport().getSize());
                    owner.textArea.setPreferredWidth(owner.textArea.getWidth() - 10);
                }
            });
            owner.AgreeButton = new JButton(owner.mgr.getResourceString("AGREE"));
            // The action commands are fixed strings, not the localized labels, so actionPerformed
            // can match them in any language.
            owner.AgreeButton.setActionCommand("AGREE");
            owner.AgreeButton.addActionListener(license);
            owner.DisagreeButton = new JButton(owner.mgr.getResourceString("DISAGREE"));
            owner.DisagreeButton.setActionCommand("DISAGREE");
            owner.DisagreeButton.addActionListener(license);

            owner.PrintButton = new JButton(owner.mgr.getResourceString("PrintButton"));
            owner.PrintButton.setActionCommand("PrintButton");
            owner.PrintButton.addActionListener(license);

            FlowLayout flow = new FlowLayout(FlowLayout.RIGHT, 10, 4);
            JPanel pan1 = new JPanel();
            pan1.setLayout(flow);
            // Buttons appear right-aligned in the order Agree, Print, Disagree.
            pan1.add(owner.AgreeButton);
            pan1.add(owner.PrintButton);
            pan1.add(owner.DisagreeButton);

            add(copy, BorderLayout.NORTH);
            add(owner.sp, BorderLayout.CENTER);
            add(pan1, BorderLayout.SOUTH);
            // Set focus on the Disagree button
            JSDTFocusManager.setFocusComponent(owner.DisagreeButton);
        }

        /** Returns an inset object, giving this panel sufficient maring */
        public Insets getInsets() {
            // The margins are 15 at the top, left and right and 5 at the bottom.
            return new Insets(15, 15, 5, 15);
        }

    }

    public int getAcceptanceCode() {
        return acceptanceCode;
    }
    public void setAcceptanceCode(int anAcceptanceCode) {
        // Any int is stored; the value is not checked against ACCEPTED or NOT_ACCEPTED.
        acceptanceCode = anAcceptanceCode;
    }

}
