package com.ibm.jsdt.main;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * The SplashPanel class is a panel on our splash window that holds the image.
 * 
 */
class SplashPanel extends JPanel
{
    SplashPanel(DisclaimerWindow splash)
    {
        setLayout(new BorderLayout(0, 0));

        // Reuses the label the window built in getPanel.
        add("Center", splash.splashLabel);
    }
    
    /**
     * Zero insets let the image sit flush against the panel edges.
     */
    public Insets getInsets()
    {
        return new Insets( 0, 0, 0, 0 );
    }
}
