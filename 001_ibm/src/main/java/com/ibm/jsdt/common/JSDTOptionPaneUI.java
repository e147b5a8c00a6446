package com.ibm.jsdt.common;

import com.ibm.jsdt.deployer.LookAndFeelUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Arrays;
import java.util.Stack;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.basic.BasicOptionPaneUI;

/**
 * Subclass of BasicOptionPaneUI which allows us to set a help icon at the left of the option pane
 */
public class JSDTOptionPaneUI extends BasicOptionPaneUI {

    private static final String copyright =  "(C) Copyright Example Corp 2007.";

    /**
     * The id of the help context for the Help button on the option pane
     */
    private String helpID;

    /**
     * Whether or not a custom look and feel is in use
     */
    private boolean customLookAndFeel;

    /**
     * Constructor which assigns some private member variables
     *
     * @param helpID the id of the help context for the Help button on the option pane
     * @param customLookAndFeel Whether or not a custom look and feel is in use
     */
    public JSDTOptionPaneUI(String helpID, boolean customLookAndFeel) {
        super();
        this.helpID = helpID;
        this.customLookAndFeel = customLookAndFeel;
    }

    /**
     * override of a method from one of the abstract super classes which does some work to set the help icon
     */
    protected Container createButtonArea() {
        // The replacement layout is installed only when a help button will be added, since it
        // reserves the first slot for that button.
        Container container = super.createButtonArea();
        if ( helpID != null ) {
            // Every button gets the widest button's width, with 6 pixels between buttons.
            container.setLayout(new JSDTButtonAreaLayout(true, 6, customLookAndFeel));
        }
        
        if (customLookAndFeel) {
	        try {
	        	// Any Error thrown while setting this colour is swallowed, and the pane keeps its
	        	// default background.
	        	container.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
	        } catch (Error e) {}
        }
        return container;
    }

    /**
     * override of a method from one of the abstract super classes which does some more work to set the help icon
     */
    protected void addButtonComponents(Container container, Object[] buttons, int initialIndex) {
        if ( helpID != null ) {
            // Added before the regular buttons so the help button is component 0, the one
            // JSDTButtonAreaLayout keeps at the left.
            container.add(new JOptionPaneWithHelp.HelpButton(helpID));
        }
        super.addButtonComponents(container, buttons, initialIndex);
    }

    /**
     * Nested class for handling the layout
     */
    public class JSDTButtonAreaLayout extends ButtonAreaLayout {
        /**
         * Whether or not a custom look and feel is in use
         */
        boolean customLookAndFeel;

        /**
         * Whether or not this is the first time the respective container has had its
         * layout generated. (If so, we will need to change the font of the
         * respective buttons)
         */
        boolean firstTime;

        /**
         * The constructor which assigns certain values
         *
         * @param syncAllWidths whether all components get the width of the widest one
         * @param padding the horizontal space between components
         * @param customLookAndFeel Whether or not a custom look and feel is in use
         */
        public JSDTButtonAreaLayout(boolean syncAllWidths, int padding, boolean customLookAndFeel) {
            super(syncAllWidths, padding);
            firstTime = true;
            this.customLookAndFeel = customLookAndFeel;
        }

        /**
         * Lay out the components in a straight line along the top of the container,
         * placing the remaining width after the first component (the help icon).
         */
        public void layoutContainer(Container container) {
            Component[] components = container.getComponents();
            if (components != null && components.length > 0) {
                
                // The flag is cleared before the try, so a failing font lookup is not retried on
                // later layouts.
                if (firstTime && customLookAndFeel) {
                    // Set the font of each button once, on the first layout.
                    firstTime = false;
                    try {
                        for (int i = 0; i < components.length; i++) {
                            if (components[i] instanceof JButton) {
                                ((JButton) components[i]).setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
                            }
                        }
                    } catch (Error e) {}
                }

                Insets insets = container.getInsets();
                int y = insets.top;
                // All components sit in one row at the top inset. Worked example: width 400, no
                // insets, preferred widths 30, 70 and 80, padding 6. Each button is 80 wide, 3*80
                // + 2*6 = 252 is used and 148 is left over. The buttons land at x 0, 234 and 320,
                // so the last one ends at 400.
                int numComponents = components.length;
                int maxButtonWidth = 0;
                int leftOverWidth = 0;
                Dimension[] preferredSizes = new Dimension[numComponents];

                for (int i = 0; i < numComponents; i++) {
                    preferredSizes[i] = components[i].getPreferredSize();
                    leftOverWidth += preferredSizes[i].width;
                    if (syncAllWidths) {
                        maxButtonWidth = Math.max(maxButtonWidth, preferredSizes[i].width);
                    }
                }
                if (syncAllWidths) {
                    leftOverWidth = numComponents * maxButtonWidth;
                }
                // A container narrower than the row makes this negative, which moves the later
                // buttons left over the first one.
                leftOverWidth += (numComponents - 1) * padding;
                leftOverWidth = container.getSize().width - insets.left
                        - insets.right - leftOverWidth;

                int nextX = insets.left;
                for (int i = 0; i < numComponents; i++) {
                    // Without syncAllWidths, maxButtonWidth stays 0 and each component keeps its
                    // preferred width.
                    components[i].setBounds(nextX, y, Math.max(maxButtonWidth,
                            preferredSizes[i].width), preferredSizes[i].height);
                    nextX += components[i].getBounds().width + padding;
                    if (i == 0) {
                        // Only the gap after the first component absorbs the spare width, which
                        // pushes the other buttons to the right edge.
                        nextX += leftOverWidth;
                    }
                }
            }
        }
    }
    
    protected Container createMessageArea() {
    	Container myMessageArea = super.createMessageArea();
    	
    	if (customLookAndFeel) {
			myMessageArea.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
	    }
    	
    	if(myMessageArea instanceof JPanel) {
    		
    		//add a border
    		Border blackLineBorder = BorderUIResource.getBlackLineBorderUIResource();
	        Border emptyBorder = BorderFactory.createEmptyBorder(10,10,10,10);
	        // A black line on the outside, with 10 pixels of empty space inside it on every side.
	        Border compoundBorder = new CompoundBorder(blackLineBorder, emptyBorder);
			((JPanel) myMessageArea).setBorder(compoundBorder);
	        
			if(customLookAndFeel) {
				//set the BG color to the primary color (recursive on any embedded JPanels)
		    	Stack panelStack = new Stack(); 
		    	// Depth-first walk using an explicit stack. Only JPanels are recoloured and
		    	// searched further, so children of other containers are not visited.
		    	panelStack.addAll(Arrays.asList(((JPanel) myMessageArea).getComponents()));
		    	while(!panelStack.isEmpty()) {
		    		Component currentComp = (Component)panelStack.pop();
		    		if (currentComp instanceof JPanel) {
		    			((JPanel) currentComp).setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
		    			panelStack.addAll(Arrays.asList(((JPanel) currentComp).getComponents()));
		    		}
		    	}
			}
    	}
    	
    	return myMessageArea;
    }
}
