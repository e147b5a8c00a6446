package com.ibm.jsdt.main;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JWindow;

/**
 * The DisclaimerWindow class is the Disclaimer window.
 * It is shown and disposed by a DisclaimerWindowThread, which disposes it
 * after a preset amount of time through a javax.swing.Timer object.
 *
 */
public class DisclaimerWindow extends JWindow
{
    private static final String copyright = 
        "(C) Copyright Sample Vendor 1999, 2003. ";

    /**
     * Package-private so SplashPanel can read it. It must be assigned before SplashPanel is
     * constructed.
     */
    JLabel splashLabel;
    private ImageIcon splashIcon;
    private JButton button;
    private URL splashScreen;

    /**
     * DisclaimerWindow()
     * 
     * The constructor
     * 
     * @param splashScreen  The url for the splash screen to display.
     * 
     */
    public DisclaimerWindow(URL splashScreen)
    {
        // The URL must be stored before getPanel runs, because getPanel loads the icon from it.
        setSplashScreen(splashScreen);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add("Center", getPanel());
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }


    /**
     * getPanel()
     * 
     * This method gets the scroll pane and associated panels to 
     * display the image.
     *
     * @param  None
     * 
     * @return JScrollPane The scroll pane we setup
     * 
     */
    private JScrollPane getPanel()
    {
        splashIcon = MainManager.getMainManager().getResourceManager().getImageIcon(getSplashScreen());
        // This has to come before the SplashPanel at line 510 is created, because that panel adds
        // this label.
        splashLabel = new JLabel(splashIcon);

        // Create a new scrollpane without vertical and horizontal scroll bars
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        DesktopUtilities.updateScrollBarSizes(scrollPane);

        scrollPane.getViewport().add(new SplashPanel(this));

        return scrollPane;
    }


    /**
     * getMinimumSize()
     * 
     * This method overrides the inherited method so the minimum size
     * matches the current bounds of the window.
     *
     * @param  None
     * 
     * @return Dimension    The width and height of the window's bounds
     */
    public Dimension getMinimumSize()
    {
        // Follows the window's current bounds. Before the window is sized this is 0 x 0.
        return new Dimension(super.getBounds().width, super.getBounds().height);
    }


    /**
     * getPreferredSize()
     * 
     * This method overrides the inherited method so we use the image icon height and width plus the borders around the window.
     *
     * @param  None
     * 
     * @return Dimension    The size of the window
     */
    public Dimension getPreferredSize()
    {
        // Three pixels are added for the border. For example, a 400 x 300 image gives 403 x 303.
        return new Dimension(splashIcon.getIconWidth() + 3, splashIcon.getIconHeight() + 3);
    }


    /**
     * centerWindow()
     * 
     * This method centers the splash screen in the middle of the screen it appears on.
     *
     * @param  None
     * 
     * @return void
     */
    public void centerWindow()
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension splashSize = getPreferredSize();

        // Integer division centers the window. For example, a 1024 x 768 screen and a 403 x 303
        // window give (310, 232). A window larger than the screen gets a negative origin.
        setLocation((screenSize.width - splashSize.width) / 2, (screenSize.height - splashSize.height) / 2);
        setSize(splashSize.width, splashSize.height);
    }


    /**
     * getSplashScreen()
     * 
     * This method returns the URL of the disclaimer splash screen
     * 
     * @param  None
     * 
     * @return URL  The URL for the splash screen
     */
    private URL getSplashScreen()
    {
        return splashScreen;
    }


    /**
     * setSplashScreen()
     * 
     * This method sets the URL for the disclaimer splash screen to use
     * 
     * @param  splashScreen The URL we want to show
     * 
     * @return void
     */
    private void setSplashScreen(URL splashScreen)
    {
        this.splashScreen = splashScreen;
    }

}
