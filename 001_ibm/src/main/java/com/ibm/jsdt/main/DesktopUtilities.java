package com.ibm.jsdt.main;

import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.ResourceStringManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.Locale;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The DesktopUtilities class provides utilities that perform operations on the Swing App's window.
 * This class knows the platform-specific properties for the platform we're running on (if defined)
 * and can update this app with these properties.
 * 
 * In general, the DesktopUtilities update the specific property of the JFC component passed in to
 * match the corresponding settings in the OS.
 */
public class DesktopUtilities 
{
    private static final String copyright =
        "(C) Copyright Sample Vendor 2001, 2003. ";


    /**
     * These caches are filled on first use and never reset, so a look and feel set after the first
     * call does not change the fonts or sizes returned.
     */
    private static Font menuFont = null; // cached font as this call is fairly expensive
    private static String osName = null; // system property should not change
    private static Font toolTipFont = null; // cached font
    private static Dimension winScrollBarSize = null; // cached Dimension

    public static String WINDOWSLOOK = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
    public static String METALLOOK = "javax.swing.plaf.metal.MetalLookAndFeel";
    public static String MOTIFLOOK = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";

    /**
     * setLookAndFeel()
     * 
     * This method sets the Swing Look and Feel to the Windows look and feel when
     * we're running on Windows.  On other platforms the current look and feel is kept.
     * 
     * @param  None
     * 
     * @return void
     */
    public static void setLookAndFeel()
    {
        /*
         * If we are on Windows, then try to set the Windows look and feel.
         */
        if (getOsName().startsWith("windows"))
        {
            try
            {
                // Setting by class name fails when that class is not on the classpath; the failure
                // is logged and the current look and feel stays in effect.
                UIManager.setLookAndFeel(WINDOWSLOOK);
            }
            catch (Exception e)
            {
                JSDTMessageLogger.logMessage("", e);
            }
        }
    }


    /**
     * setLookAndFeel()
     * 
     * This method sets the Swing Look and Feel based on the platform we're running on
     * and then updates the component tree of the given component to use it.
     * 
     * @param  component Component
     * 
     * @return void
     */
    public static void setLookAndFeel(Component component)
    {
        // The look and feel has to be set before the tree is updated; otherwise the components are
        // refreshed with the old one.
        setLookAndFeel();

        /*
         * Now update the component passed to match with the new L&F settings
         */
        try
        {
            SwingUtilities.updateComponentTreeUI(component);
        }
        catch (Exception e) 
        {
            JSDTMessageLogger.logMessage("", e);
          
        }    
    }


    /**
     * getOsName()
     * 
     * This method retrieves the OS Name property and converts it to lower case for processing
     * by this program.
     * 
     * @param  None
     * 
     * @return String   The lower case of the system property os.name
     */
    private static String getOsName()
    {
        if (osName == null)
        {
            // Lower-cased once so every platform test can compare against the prefix "windows".
            osName = System.getProperty("os.name").toLowerCase();
        }
        return osName;
    }


    /**
     * getMenuFont()
     * 
     * This method returns a Font for use with MenuItems and Menus.
     * 
     * @param  None
     * 
     * @return Font     The Font for MenuItems and Menus
     */
    public static Font getMenuFont()
    {
        if (menuFont == null)
        {
            if (getOsName().startsWith("windows"))
            {
                // If the desktop property is absent this stays null, so the lookup is repeated on
                // the next call. A null font makes canDisplayWithFont return false, so callers
                // leave their components alone.
                menuFont = (Font)Toolkit.getDefaultToolkit().getDesktopProperty("win.menu.font");
            }
            else
            {
                // A fresh JMenu carries the font of the look and feel current at the first call.
                menuFont = new JMenu().getFont();
            }
        }
        return menuFont;
    }


    /**
     * updateMenuItemFont()
     * 
     * This method sets the Font for use with MenuItems and Menus based on the platform we're running on.
     * 
     * @param  menuItem JMenuItem The MenuItem to update
     * 
     * @return void
     */
    public static void updateMenuItemFont(JMenuItem menuItem)
    {
        Font menuFont = getMenuFont();

        // The font is applied only when canDisplayWithFont returns true. Null text or a null font
        // yields false, and the item keeps its own font.
        if (canDisplayWithFont(menuItem.getText(), menuFont)) // can disp lang !!
        {
            menuItem.setFont(menuFont);
        }
    }
    

    /**
     * updateMenuFonts()
     * 
     * This method sets the Fonts for use with Menu based on the platform we're running on.
     * 
     * @param  menu JMenu The Menu to update
     * 
     * @return void
     */
    public static void updateMenuFonts(JMenu menu)
    {
        Font menuFont = getMenuFont();

        // When the menu's own title fails the check, its items are left unchanged as well.
        if (canDisplayWithFont(menu.getText(), menuFont)) // can disp lang !!
        {
            menu.setFont(menuFont);

            // now get the list of items that are in this menu
            // and update iff item is a Menu or a MenuItem
            // however, if the item is a Separator, it's not a JMenuItem so we just skip that one
            for (int i=0; i<menu.getItemCount(); i++)
            {
                // JMenu.getItem returns null for separators, so this test skips them. A nested
                // JMenu passes the test, but updateMenuItemFont sets only its own font, not its
                // children's.
                if (menu.getItem(i) instanceof JMenuItem)
                {
                    updateMenuItemFont(menu.getItem(i));
                }
            }
        }
    }
    
    /**
     * updateMenuBarFonts()
     * 
     * This method sets Fonts for use with MenuBars based on the platform we're running on.
     * 
     * @param  bar JMenuBar The MenuBar to update
     * 
     * @return void
     */
    public static void updateMenuBarFonts(JMenuBar bar)
    {
        for (int i=0; i<bar.getMenuCount(); i++)
        {
            updateMenuFonts(bar.getMenu(i));
        }
    }


    /**
     * getTooltipFont()
     * 
     * This method returns a Font for use with ToolTips.
     * 
     * @param  None
     * 
     * @return Font     The Font for ToolTips
     */
    public static Font getTooltipFont()
    {
        if (toolTipFont == null)
        {
            if (getOsName().startsWith("windows"))
            {
                toolTipFont = (Font)Toolkit.getDefaultToolkit().getDesktopProperty("win.tooltip.font");
            }
            else
            {
                toolTipFont = new JToolTip().getFont();
            }
        }
        return toolTipFont;
    }


    /**
     * updateToolTipFonts()
     * 
     * This method sets the Font for use with ToolTips based on the platform we're running on.
     * 
     * @param  None
     * 
     * @return void
     */
    public static void updateToolTipFonts()
    {
        // Gated by the same check, run against a localized test string for the default locale. On
        // failure the look and feel's tooltip default is left as it is.
        if (canDisplayWithFont(getADefaultLanguageString(), getTooltipFont())) // can disp lang !!
        {
            UIManager.put("ToolTip.font", getTooltipFont());
        }
    }
    

    /**
     * getWinScrollBarSize()
     * 
     * This method returns a Dimension for use with JScrollBars on Windows.
     * 
     * @param  None
     * 
     * @return Dimension     The Dimension for JScrollBars, or null when not on Windows
     */
    public static Dimension getWinScrollBarSize()
    {
        // Returns null when not on Windows. On Windows a missing width or height property makes
        // intValue() throw; the update methods below catch and log that.
        if ((winScrollBarSize == null) && (getOsName().startsWith("windows")))
        {
            Integer winWidth = (Integer)Toolkit.getDefaultToolkit().getDesktopProperty("win.scrollbar.width");
            Integer winHeight = (Integer)Toolkit.getDefaultToolkit().getDesktopProperty("win.scrollbar.height");

            winScrollBarSize = new Dimension(winWidth.intValue(), winHeight.intValue());
        }
        return winScrollBarSize;
    }


    /**
     * getScrollBarSize()
     * 
     * This method returns a Dimension for use with JScrollBars.
     * 
     * @param  bar  The scroll bar; its preferred size is used when not on Windows.
     *
     * @return Dimension     The Dimension for JScrollBars, or null if bar is null
     */
    public static Dimension getScrollBarSize(JScrollBar bar)
    {
        if (bar == null) { return null; }
        
        Dimension windowsDim = null;
        
        if (getOsName().startsWith("windows"))
        {
            // On Windows every caller gets the same cached instance.
            windowsDim = getWinScrollBarSize();
        }
        else
        {
            // Elsewhere the bar's own preferred size is used, so updateScrollBarSize sets back the
            // value the bar already reports.
            windowsDim = bar.getPreferredSize();
        }
        
        return windowsDim;
    }


    /**
     * updateScrollBarWidth()
     * 
     * This method sets the Width of the JScrollBars based on the platform we're running on.
     * 
     * @param  bar JScrollBar   The bar to update
     * 
     *         int  width       The value to update the bar's width with
     * 
     * @return void
     */
    public static void updateScrollBarWidth(JScrollBar bar, int width)
    {
        try
        {
            // A null bar, or a null size from getScrollBarSize, makes the next line throw. The
            // exception is logged and the bar is not changed.
            Dimension windowsDim = new Dimension(getScrollBarSize(bar));
            windowsDim.width = width;
            bar.setPreferredSize(windowsDim);
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
          
        }    
    }


    /**
     * updateScrollBarHeight()
     * 
     * This method sets the Height of the JScrollBars based on the platform we're running on.
     * 
     * @param  bar JScrollBar   The bar to update
     * 
     *         int  height      The new height of the JScrollBar
     * 
     * @return void
     */
    public static void updateScrollBarHeight(JScrollBar bar, int height)
    {
        try
        {
            // Same null handling as updateScrollBarWidth; only the height is replaced.
            Dimension windowsDim = new Dimension(getScrollBarSize(bar));
            windowsDim.height = height;
            bar.setPreferredSize(windowsDim);
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
          
        }    
    }


    /**
     * updateScrollBarSize()
     * 
     * This method sets the Dimension of the JscrollBars based on the platform we're running on.
     * 
     * @param  bar JScrollBar   The bar to update
     * 
     * @return void
     */
    public static void updateScrollBarSize(JScrollBar bar)
    {
        try
        {
            // Setting a preferred size explicitly fixes it, so the bar no longer takes its size
            // from its UI delegate.
            bar.setPreferredSize(getScrollBarSize(bar));
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
          
        }    
    }


    /**
     * updateScrollBarSizes()
     * 
     * This method sets the Dimension of both scroll bars for a JScrollPane
     * based on the platform we're running on.
     * 
     * @param  scrollPane JScrollPane   The scrollPane to update the bars on
     * 
     * @return void
     */
    public static void updateScrollBarSizes(JScrollPane scrollPane)
    {
        // JScrollPane creates both bars even when its policy is NEVER, so neither call gets a null
        // bar.
        updateScrollBarSize(scrollPane.getHorizontalScrollBar());
        updateScrollBarSize(scrollPane.getVerticalScrollBar());
    }

    /**
     * canDisplayWithFont()
     * This method returns true if a font can display a whole string.
     * @param inThis - a string to check.
     * @param checkThis - a Font we are interested in.
     * @return True if a font can display a whole string.
     */
    public static boolean canDisplayWithFont(String inThis, Font checkThis)
    {
        boolean returnValue = false;
        try 
        {
            // A null string or font throws here. The exception is logged and the method returns
            // false.
            int sLength = inThis.length();
            returnValue = (checkThis.canDisplayUpTo(inThis) == -1);
        }
        catch (Exception e)
        {
            JSDTMessageLogger.logMessage("", e);
           
        }    
        return (returnValue);
    }
    
    /**
     * getADefaultLanguageString()
     * 
     * This method returns a string which is used to test if a localized string can be displayed.  In
     * this case, it uses the translation test string.
     * 
     * @return String   The string that is used to test other strings for display
     */
    private static String getADefaultLanguageString()
    {
        return ResourceStringManager.getResourceString("translation test string", "com.ibm.jsdt.main.MainManagerNLS", Locale.getDefault());
    }

}
