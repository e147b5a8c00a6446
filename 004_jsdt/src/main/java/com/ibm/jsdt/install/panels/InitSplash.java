package com.ibm.jsdt.install.panels;

import com.ibm.jsdt.install.main.NLSText;
import com.ibm.jsdt.install.util.GenericUtils;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JWindow;
import javax.swing.Timer;

/** 
 * A window that displays a splash image.
 *
 * 
 * @see javax.swing.JWindow
 */
public class InitSplash extends JWindow {

	private static final String copyright = "(C) Copyright Example Corporation 2009.";

	/**
     * The serialization identifier.
	 */
	private static final long serialVersionUID = -5450390014583585902L;
	
	/**
	 * The image we'll display for the splash.
	 */
	private Image imageFile;

    /**
     * The x axis coordinate
     */
    private int xAxis;
    
    /**
     * The Y axis coordinate
     */
    private int yAxis;
    
    /**
     * The width of the splash screen image.
     */
    private int width; 
    
    /**
     * The height of the splash screen image.
     */
    private int height;
   
    /**
     * Generic constructor for our class
     * 
     * @param imageFileName - A string containing the image file name.
     */
    public InitSplash(String imageFileName)
    {
        // A JWindow needs an owner frame; a new, never-shown Frame serves as owner.
        super(new Frame());
        try
        {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            imageFile = toolkit.getImage(getURL(imageFileName));
            MediaTracker mediaTracker = new MediaTracker(this);
            mediaTracker.addImage(imageFile, 0);
            // Blocks until the image is loaded, so getWidth and getHeight return the real size
            // instead of -1.
            mediaTracker.waitForID(0);
            width = imageFile.getWidth(this);
            height = imageFile.getHeight(this);
            Dimension screenSize = toolkit.getScreenSize();
            // Centres the window. A 1920x1080 screen and a 600x400 image give x=660, y=340.
            xAxis = (screenSize.width - width) / 2;
            yAxis = (screenSize.height - height) / 2;
        }
        catch(Exception exception)
        {
        	GenericUtils.getLogger().message(NLSText.getString("image.file.notfound", new String[]{imageFileName}));
        	// With a null image, open and paint do nothing.
        	imageFile = null;
        }
    }

    /**
     * Method that opens and displays the Splash.
     * 
     * @param nMilliseconds - int variable for number of milliseconds
     */
    public void open(int nMilliseconds)
    {
    	if (imageFile == null) return;
    	
    	// The repeat delay does not matter. Only the initial delay set below counts, and the
    	// listener stops the timer on its first firing.
    	Timer timer = new Timer(Integer.MAX_VALUE, new ActionListener() {
            public void actionPerformed(ActionEvent event)
            {	
                ((Timer)event.getSource()).stop();
                close();
            }
        }
        );
        timer.setInitialDelay(nMilliseconds);
        timer.start();
        setBounds(xAxis, yAxis, width, height);
        setVisible(true);
    }

    /**
     * Method used to close the Splash Frame.
     */
    public void close()
    {
        dispose();
        // Closing ends the whole JVM with status 0, not just this window.
        System.exit(0);
    }

    /**
     * Method that returns the URL for the Splash Image.
     * 
     * @param resource - A string containing the image path relative to the working directory
     * @return - The URL image file.
     */
    public URL getURL(String resource)
    {
        URL url = null;
        String file  = "file:///" + System.getProperty("user.dir") + "/" + resource;
        try
        {
            url = new URL(file);
        }
        catch(MalformedURLException e)
        {
            GenericUtils.getLogger().message(NLSText.getString("image.file.notfound", new String[]{file}));
            url = null;
        }	
        return url;
    }

    /**
     * Paints the Splash Graphics.
     * 
     * @param graphics - The Graphics on which the image will be drawn.
     */
    public void paint(Graphics graphics)
    {
    	if (imageFile == null) return;
    	
        graphics.drawImage(imageFile, 0, 0, width, height, this);
    }

    /**
     * Main method that provides mechanism to display the splash screen
     * from the commandline.
     * 
     * @param args - String array for the commandline arguments.
     */
    public static void main(String[] args)
    {
        InitSplash is = new InitSplash(NLSText.getString("splash_screen"));
        // args[0] must be the display time in milliseconds. A missing or non-numeric argument
        // throws before anything is shown.
        is.open( Integer.parseInt( args[0] ) );
    }

}
