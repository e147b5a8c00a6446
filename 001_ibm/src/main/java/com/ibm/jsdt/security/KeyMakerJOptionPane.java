/*
 * Shows a modal option dialog in the wizard's background colours and turns the button the user
 * presses into a zero-based index. showOptionPane builds a JOptionPane once and gives it
 * MyOptionPaneUI, which supplies custom button and message panels. It then creates the dialog,
 * registers it with a DeployerWizardDialog parent and sets its size, and later calls show the same
 * dialog again. ButtonAreaLayout keeps the first button at the left and packs the rest to the
 * right.
 */
package com.ibm.jsdt.security;

import com.ibm.jsdt.common.JOptionPaneWithHelp;
import com.ibm.jsdt.deployer.DeployerWizardDialog;
import com.ibm.jsdt.deployer.LookAndFeelUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicOptionPaneUI;

class KeyMakerJOptionPane {

    private static final String copyright0 = "Licensed Materials - Property of IBM";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright IBM Corporation 2003, 2005 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    private String title;
    private Object message;
    private int messageType;
    private Icon icon;
    private Object[] options;

    private JOptionPane jop = null;;
    private JDialog jd = null;;

    /**
     * Applied to the dialog only when it is first built; the constructor always sets it to
     * DIALOG_SIZE, 500 by 350 pixels.
     */
    private Dimension dim = null;
    
    private static Dimension DIALOG_SIZE = new Dimension(500, 350); 

    public KeyMakerJOptionPane(String title, Object message, Object[] options) {
        this.title = title;
        this.message = message;
        messageType = JOptionPane.DEFAULT_OPTION;
        icon = null;
        dim = DIALOG_SIZE;
        this.options = options;
    }

    public int showOptionPane(final Component parent) {
        int retVal = JOptionPane.CANCEL_OPTION;
        // The pane and dialog are created on the first call only, so repeated calls reuse the same
        // window and its registration with the wizard.
        if (jop == null) {
            // options[1] becomes the initially selected value, so options must hold at least two
            // entries or this throws ArrayIndexOutOfBoundsException.
            jop = new JOptionPane(message,
                                  messageType,
                                  JOptionPane.DEFAULT_OPTION,
                                  icon,
                                  options,
                                  options[1]);
            jop
                .setBackground(com.ibm.jsdt.deployer.LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            jop.setUI(new MyOptionPaneUI(this));

            jd = jop.createDialog(parent, title);
            
            /*
             * Let the wizard keep track of the popup dialog.
             */
            if (parent instanceof DeployerWizardDialog) {
                ((DeployerWizardDialog)parent).getWizardComponentRegistry().registerPopupWindow(jd);
            }
            
            if (dim != null) {
                jd.setSize(dim);
            }
        }

        // show blocks until the modal dialog from createDialog is dismissed; only then does
        // getValue hold what the user picked.
        jd.show();
        Object obj = jop.getValue();
        // Options are compared by identity from index 1, and the result is shifted down by one:
        // options[1] returns 0 and options[2] returns 1, while options[0] or closing the window
        // leaves CANCEL_OPTION.
        for (int i = 1; i < options.length; i++) {
            if (obj == options[i]) {
                retVal = i-1;
                break;
            }
        }
        return retVal;
    }

    /**
     * Button row layout that gives every button its preferred size, leaves the first button at the
     * left edge and pushes all the others against the right edge.
     */
    public static class ButtonAreaLayout extends
                                        BasicOptionPaneUI.ButtonAreaLayout {
    
        public ButtonAreaLayout(boolean syncAllWidths, int padding) {
            super(syncAllWidths, padding);
        }

        public void layoutContainer(Container container) {
            Component[] children = container.getComponents();
            if (children != null && children.length > 0) {
                int                numChildren = children.length;
                Dimension[]        sizes = new Dimension[numChildren];
                Insets             containerInsets = container.getInsets();
                int                sumWidth = 0;
                int                yLocation;
    
                /* Get the preferred sizes of the components and sum
                   their widths. */
                yLocation = containerInsets.top;
                for (int counter = 0; counter < numChildren; counter++) {
                    sizes[counter] = children[counter].getPreferredSize();
                    sumWidth += sizes[counter].width;
                }
    
                // Total width of all components, with padding between
                // each component.
                int totalWidth = sumWidth +
                    (numChildren - 1) * padding;
                // Spare horizontal space inside the insets, inserted once after the first button;
                // for a 400-pixel container with no insets, three 80-pixel buttons and padding 6,
                // totalWidth is 252 and offset is 148.
                int offset = containerInsets.left +
                    (container.getSize().width - containerInsets.left -
                     containerInsets.right - totalWidth);
                int xOffset = 0;
                int pad = padding;
    
                for (int counter = 0; counter < numChildren;
                     counter++) {
                    // Buttons are placed from x 0 with the top inset as y; continuing the example,
                    // they land at x 0, 234 and 320, so the last one ends at 400.
                    children[counter].setBounds(xOffset, yLocation,
                                                sizes[counter].width,
                                                sizes[counter].height);
                    xOffset += (pad + sizes[counter].width);
                    // the buttons after the first one are pushed
                    // to the right.
                    if (counter == 0) {
                        xOffset += offset;
                    }
                }
            }
        }    
    }

    /**
     * Option pane UI that swaps in wizard-coloured panels for the button row and the message area;
     * all other behaviour comes from BasicOptionPaneUI.
     */
    public static class MyOptionPaneUI extends BasicOptionPaneUI {

        private final KeyMakerJOptionPane owner;
        
        public MyOptionPaneUI(KeyMakerJOptionPane owner) {
            this.owner = owner;
        }
    
        protected Container createButtonArea() {

            JPanel bottom = new JPanel();
            bottom.setBackground(com.ibm.jsdt.deployer.LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            String key = "OptionPane.buttonAreaBorder";
            bottom.setBorder(UIManager.getBorder(key));
            bottom.setLayout(new JOptionPaneWithHelp.ButtonAreaLayout(true, 6));
            // Passes the index of the initial value, options[1] from showOptionPane, so the base
            // class can treat that button as the initial one.
            addButtonComponents(bottom, getButtons(), getInitialValueIndex());
            return bottom;
        }
    
        /**
         * Puts the message in one GridBagLayout cell at 0,0 on the primary wizard background,
         * letting the base class break long text by getMaxCharactersPerLineCount.
         */
        protected Container createMessageArea() {
            Container container = new JPanel();                        
            container.setBackground(com.ibm.jsdt.deployer.LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            container.setLayout(new GridBagLayout());
            GridBagConstraints constraints = new GridBagConstraints();
            constraints.gridy = 0;
            constraints.gridx = 0;
            addMessageComponents(container, constraints, getMessage(), 
                                 getMaxCharactersPerLineCount(), false);
            return container;
        }
    }    
}
