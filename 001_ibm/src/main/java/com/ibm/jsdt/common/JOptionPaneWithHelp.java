package com.ibm.jsdt.common;

import com.ibm.jsdt.deployer.DeployerWizardDialog;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.main.MainManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.basic.BasicOptionPaneUI;

/**
 * Shows a message dialog whose leftmost button is a Help button that opens the help topic helpID.
 * The pane and its dialog are built on the first show and reused after that.
 */
public class JOptionPaneWithHelp extends JOptionPane {

    private static final String copyright0 = "Licensed Materials - Property of Sample Vendor";
    private static final String copyright1 = "5724-J10";
    private static final String copyright2 = "(C) Copyright Sample Vendor 2003, 2005 All Rights Reserved.";
    private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    private JOptionPane jop = null;
    private JDialog jd = null;
    private Object message, options[];
    private String title, helpID;
    private int messageType;
    private Icon icon;
    private Dimension dim = null;

    /**
     * 
     * @param aTitle the dialog title
     * @param aMessage the message to display
     * @param aMessageType the JOptionPane message type
     * @param anIcon the icon to display
     * @param aDim the dialog size, or null to keep the default size
     * @param optionValues the option buttons shown after the help button
     * @param aHelpID the help topic shown by the help button
     */
    public JOptionPaneWithHelp(String aTitle, Object aMessage, int aMessageType, Icon anIcon, Dimension aDim, Object[] optionValues, String aHelpID) {
        this.title = aTitle;
        this.message = aMessage;
        this.messageType = aMessageType;
        this.icon = anIcon;
        this.dim = aDim;
        // The options array is one longer than optionValues because slot 0 is kept for the help
        // button, which is filled in on the first show. optionValues needs at least one entry,
        // since options[1] becomes the initial value.
        options = new Object[optionValues.length + 1];
        options[0] = null;
        for (int a = 1; a < options.length; ++a) {
            options[a] = optionValues[a - 1];
        }
        this.helpID = aHelpID;
    }

    /**
     * An option pane itself, with a Help button at the left of its buttons when a help topic is given.
     *
     * @param aMessage the message to display
     * @param aMessageType the JOptionPane message type
     * @param anOptionType the JOptionPane option type
     * @param anIcon the icon to display
     * @param optionValues the option buttons, or null for those of the option type
     * @param initialValue the option selected first
     * @param aDim the size of the dialogs created, or null to keep their packed size
     * @param customLookAndFeel true if the wizard's custom look and feel is in use
     * @param aHelpID the help topic shown by the help button, or null for no help button
     */
    public JOptionPaneWithHelp(Object aMessage, int aMessageType, int anOptionType, Icon anIcon, Object[] optionValues, Object initialValue,
                               Dimension aDim, boolean customLookAndFeel, String aHelpID) {
        super(aMessage, aMessageType, anOptionType, anIcon, optionValues, initialValue);
        this.dim = aDim;
        this.helpID = aHelpID;
        setUI(new JSDTOptionPaneUI(aHelpID, customLookAndFeel));
    }

    /**
     * Creates the dialog of this option pane, of the size given to the constructor if any.
     */
    public JDialog createDialog(Component parentComponent, String aTitle) {
        JDialog dialog = super.createDialog(parentComponent, aTitle);
        if (dim != null) {
            dialog.setSize(dim);
        }
        return dialog;
    }

    /**
     * Returns the index in optionValues of the chosen button, or 2 if the pane's value matches
     * none of them (for example, when the dialog is closed). component is used only on the first
     * call.
     */
    public int showOptionPane(Component component) {
        int retValue = 2;
        if (jop == null) {
            ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault());
            String help = bundle.getString("Help");
            JButton helpButton = new JButton(help);
            helpButton.getAccessibleContext().setAccessibleName(help);
            helpButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    MainManager.getMainManager().getDeployerManager().getDeployerWizardController().displayHelp(helpID);
                }
            });
            // JOptionPane adds a Component option as it is, without its own close handling, so
            // pressing Help opens help and leaves the dialog open.
            options[0] = helpButton;
            // The first caller option, options[1], is the initial value.
            jop = new JOptionPane(message, messageType, JOptionPane.DEFAULT_OPTION, icon, options, options[1]);
            jop.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            // Replaces the button and message areas with wizard-coloured ones that use
            // ButtonAreaLayout below.
            jop.setUI(new MyOptionPaneUI(this));
            // The dialog is created after setUI so that packing it measures the custom areas.
            jd = jop.createDialog(component, title);
            if (component instanceof DeployerWizardDialog) {
                ((DeployerWizardDialog) component).getWizardComponentRegistry().registerPopupWindow(jd);
            }
            // A given size overrides the packed size.
            if (dim != null) {
                jd.setSize(dim);
            }
        }
        // createDialog returns a modal dialog, so this call blocks until a button or close ends
        // it.
        jd.show();
        Object temp = jop.getValue();
        // The loop starts at 1 to skip the help button. The comparison is by identity because the
        // value is the option object itself. Example: with options {help, "Yes", "No"}, choosing
        // "No" matches options[2] and returns 1.
        for (int a = 1; a < options.length; ++a) {
            if (temp == options[a]) {
                retValue = a - 1;
                break;
            }
        }
        return retValue;
    }

    /**
     * Help button that opens the help topic helpID when pressed.
     */
    public static class HelpButton extends JButton {

        public HelpButton(final String helpID) {
            super(ResourceBundle.getBundle("com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault()).getString("Help"));
            getAccessibleContext().setAccessibleName(getText());
            addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    MainManager.getMainManager().getDeployerManager().getDeployerWizardController().displayHelp(helpID);
                }
            });
        }
    }

    /**
     * Option pane UI that paints the message and button areas with the wizard background colours.
     */
    public static class MyOptionPaneUI extends BasicOptionPaneUI {

        private final JOptionPaneWithHelp help;

        public MyOptionPaneUI(JOptionPaneWithHelp component) {
            super();
            this.help = component;
        }

        protected Container createButtonArea() {
            JPanel bottom = new JPanel();
            bottom.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
            bottom.setBorder(UIManager.getBorder("OptionPane.buttonAreaBorder"));
            int sep = 6;
            // Buttons are spaced 6 pixels apart. Placement is done by the layoutContainer override
            // below.
            bottom.setLayout(new JOptionPaneWithHelp.ButtonAreaLayout(true, sep));
            addButtonComponents(bottom, getButtons(), getInitialValueIndex());
            return bottom;
        }

        protected Container createMessageArea() {
            JPanel top = new JPanel();
            top.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            top.setBorder(BorderUIResource.getBlackLineBorderUIResource());

            /* Configure the top portion with the message */
            Object msg = getMessage();
            // A message that is neither a Component nor an Icon must be a String; anything else
            // throws ClassCastException.
            if (msg instanceof Component) {
                top.add((Component) msg);
            } else if (msg instanceof Icon) {
                top.add(new JLabel((Icon) msg));
            } else {
                top.add(new JLabel((String) msg));
            }

            JPanel body = new JPanel();
            body.setLayout(new GridBagLayout());
            body.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridy = 0;
            gbc.gridx = 0;

            Icon ico = getIcon();

            // With an icon, the icon sits top-left in column 0, a 15-pixel strut follows, and the
            // message moves to column 2.
            if (ico != null) {
                JLabel iconLabel = new JLabel(ico);
                gbc.anchor = GridBagConstraints.FIRST_LINE_START;
                body.add(iconLabel, gbc);
                gbc.gridx = 1;
                gbc.anchor = GridBagConstraints.CENTER;

                /* Padding between image and actual text */
                body.add(Box.createHorizontalStrut(15));
                gbc.gridx = 2;
            }

            int maxLine = getMaxCharactersPerLineCount();
            // top is passed as the message, so it goes in as one Component at the cell gbc points
            // to.
            addMessageComponents(body, gbc, top, maxLine, false);
            return body;
        }

    }

    /**
     * Puts the first button (the help button) at the left edge and packs the remaining buttons
     * against the right edge.
     */
    public static class ButtonAreaLayout extends BasicOptionPaneUI.ButtonAreaLayout {

        public ButtonAreaLayout(boolean syncAllWidths, int padding) {
            super(syncAllWidths, padding);
        }

        public void layoutContainer(Container container) {
            Component[] children = container.getComponents();

            if (children != null && children.length > 0) {
                int numChildren = children.length;
                Dimension[] sizes = new Dimension[numChildren];
                Insets insets = container.getInsets();
                int yLocation = insets .top;
                int totalWidth = 0;
                
                for (int counter = 0; counter < numChildren; counter++) {
                    sizes[counter] = children[counter].getPreferredSize();
                    totalWidth += sizes[counter].width;
                }
                int spacing = (numChildren - 1) * padding;
                totalWidth += spacing;

                // xLocation is the free width left in the row. Example: width 400, no insets,
                // buttons 80, 70 and 70 with padding 6 give a total of 232, so xLocation is 168.
                int xLocation = insets .left + ((container.getSize().width -
                insets .left - insets .right) - totalWidth);
                int xOffset = 0;
                int extraSpacing = padding;
                
                for (int counter = 0; counter < numChildren; counter++) {
                    children[counter].setBounds(xOffset, yLocation,
                        sizes[counter].width, sizes[counter].height);
                    xOffset += extraSpacing + sizes[counter].width;
                    // Push the remaining buttons to the right, away from the help button
                    if (counter == 0) {
                        // Continuing the example, the free width is added after the first button.
                        // Button 0 goes at 0, button 1 at 86 + 168 = 254, and button 2 at 330,
                        // ending at 400.
                        xOffset += xLocation;
                    }
                }
            }
        }
    }

}
