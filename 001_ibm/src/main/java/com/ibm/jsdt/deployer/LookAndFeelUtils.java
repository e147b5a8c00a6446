package com.ibm.jsdt.deployer;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.main.MainManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * This class provides utilities for some look & feel things such as fonts, sizes, etc.
 */
public class LookAndFeelUtils {

    private static final String copyright = "(C) Copyright Example Vendor 2005. ";

    /**
     * Color for wizard header title text ("Welcome");
     */
    public final static Color WIZARD_HEADER_TITLE_TEXT_COLOR = new Color(56, 98, 138);

    /**
     * The Wizard's top panel height
     */
    public final static int WIZARD_TOP_PANEL_HEIGHT = 35;

    /**
     * Color for main panel background.
     */
    public final static Color WIZARD_PRIMARY_BACKGROUND = java.awt.Color.WHITE;

    /**
     * Color for highlighted work task background.
     */
    public final static Color WIZARD_SECONDARY_BACKGROUND = new Color(231, 231, 231);

    /**
     * Color for navigation panel background and text foreground.
     */
    public final static Color WIZARD_NAVIGATION_PANEL_COLOR = new Color(56, 98, 138);

    /**
     * Default Wizard Font Color for labels
     */
    public static final Color LABEL_COLOR1 = Color.black;

    public final static Color DEFAULT_GRAY = new Color(212, 208, 200);

    public static final Color DISABLED_TEXT_COLOR = new Color(177, 168, 153);

    public static final Color LIST_SELECTION_BACKGROUND = new Color(178, 180, 191);

    /**
     * Background color for Summary Panel
     */
    public final static Color SUMMARY_PANEL_BACKGROUND_COLOR = new Color(212, 208, 200);

    /**
     * Light gray color for table headers
     */
    public final static Color COLOR_TABLE_HEADER = new Color(206, 206, 206);

    /**
     * The default Wizard Font size
     */
    public final static int DEFAULT_WIZARD_FONT_SIZE = (getFontSize(12));

    /**
     * The large Wizard Font size
     */
    public final static int WIZARD_LARGE_FONT_SIZE = (getFontSize(15));

    /**
     * The default Font Size used in tool tips.
     */
    public final static int DEFAULT_WIZARD_TOOL_TIP_FONT_SIZE = (getFontSize(12));

    /**
     * Defines Arial as the wizard font face for non-global systems. Double Byte
     * platforms should just use the default OS font.
     */
    public final static String WIZARD_FONT_FACE = "Arial";

    /**
     * Defines Arial Narrow as the special small font for non-global
     * systems. Double Byte platforms should just use the default OS font.
     */
    public final static String ARIAL_NARROW_FONT_FACE = "Arial Narrow";

    /**
     * Font object for default wizard font used for most forms
     * elements (labels, checkboxes, etc.). Defaults to large font size.
     */
    public final static Font WIZARD_LARGE_FONT =
        (new Font(getDefaultFontName(), getFontFace(Font.PLAIN), WIZARD_LARGE_FONT_SIZE));

    /**
     * Font object for default wizard font in bold for form elements.
     * Defaults to large font size.
     */
    public final static Font WIZARD_LARGE_BOLD_FONT =
        (new Font(getDefaultFontName(), getFontFace(Font.BOLD), WIZARD_LARGE_FONT_SIZE));

    /**
     * Font object for default wizard font used for most forms
     * elements (labels, checkboxes, etc.). Defaults to medium font size.
     */
    public final static Font WIZARD_MEDIUM_FONT =
        (new Font(getDefaultFontName(), getFontFace(Font.PLAIN), DEFAULT_WIZARD_FONT_SIZE));

    /**
     * Font object for text in any language (a logical font that covers Unicode).
     * Defaults to medium font size.
     */
    public final static Font WIZARD_UNICODE_MEDIUM_FONT =
        (new Font(Font.DIALOG, getFontFace(Font.PLAIN), DEFAULT_WIZARD_FONT_SIZE));

    /**
     * Font object for default wizard font in bold for form elements.
     * Defaults to medium font size.
     */
    public final static Font WIZARD_MEDIUM_BOLD_FONT =
        (new Font(getDefaultFontName(), getFontFace(Font.BOLD), DEFAULT_WIZARD_FONT_SIZE));

    /**
     * Font object for default wizard font used for most navigation
     * bar elements.
     */
    public final static Font NAV_DEFAULT_WIZARD_FONT =
        (new Font(getNarrowFontName(), getFontFace(Font.PLAIN), WIZARD_LARGE_FONT_SIZE));

    /**
     * Font object for default wizard font used for most navigation bar
     * elements, but in bold.
     */
    public final static Font NAV_DEFAULT_WIZARD_BOLD_FONT =
        (new Font(getNarrowFontName(), getFontFace(Font.BOLD), WIZARD_LARGE_FONT_SIZE));

    /**
     * Font object for the top banner panel. Made for Arial Narrow
     */
    public final static Font TOP_PANEL_FONT =
        (new Font(getNarrowFontName(), getFontFace(Font.BOLD), getFontSize(20)));

    /**
     * Font object for the title in header title panel. Made for Arial
     * Narrow, at wizard large font size.
     */
    public final static Font DEFAULT_WIZARD_HEADER_TITLE_BOLD_FONT =
        (new Font(getNarrowFontName(), getFontFace(Font.BOLD), WIZARD_LARGE_FONT_SIZE));

    /**
     * Font object for default wizard font used for most
     * labels. Made specifically for the file setup status labels.
     */
    final static Font LABEL_FONT = new Font("Dialog", getFontFace(Font.PLAIN), (getFontSize(14)));

    /**
     * Font object for default wizard font used for tool tips.
     */
    public final static Font DEFAULT_WIZARD_TOOL_TIP_FONT =
        (new Font(getDefaultFontName(), getFontFace(Font.PLAIN), DEFAULT_WIZARD_TOOL_TIP_FONT_SIZE));

    /**
     * Final Dimension giving Wizard Frame size.
     * Width must be a multiple of 4, for this to work right!
     */
    public final static Dimension TOTAL_WIZARD_SIZE = new Dimension(800, 600);

    /**
     * Total Wizard frame is broken into 2 sections.
     * This is the navigator panel to the left.
     * It is (Width / 4) wide and (total height - full common top) tall.
     */
    public final static Dimension NAVIGATOR_SIZE =
        new Dimension(TOTAL_WIZARD_SIZE.width / 4,
                      TOTAL_WIZARD_SIZE.height - WIZARD_TOP_PANEL_HEIGHT);

    /**
     * The header above the primary panel to the right.
     * It is (Width * 3/4) wide and 70 tall.
     */
    public final static Dimension WIZARD_HEADER_SIZE =
        new Dimension(TOTAL_WIZARD_SIZE.width - NAVIGATOR_SIZE.width, 70);

    /**
     * The primary panel to the right, below the header.
     * It is (Width * 3/4) wide and (total height - header - full common top) tall.
     */
    public final static Dimension WIZARD_PRIMARY_PANEL_SIZE =
        new Dimension(WIZARD_HEADER_SIZE.width,
                      TOTAL_WIZARD_SIZE.height - WIZARD_HEADER_SIZE.height - WIZARD_TOP_PANEL_HEIGHT);

    /**
     * The whole right-hand section of the wizard.
     * It is (Width * 3/4) wide and the total height tall.
     */
    public final static Dimension WIZARD_PANEL_SIZE =
        new Dimension(WIZARD_PRIMARY_PANEL_SIZE.width,
                      TOTAL_WIZARD_SIZE.height);

    public static int TASK_DEPLOY_TIME_PANEL_WIDTH = 230;

    // These variables are used to set the sizes and background color of the
    // Deployer Navigation Panel:

    /**
     * The background color for compound Deployer navigation panels
     */
    public static final int            NAV_BG_COLOR            = 0x38628a;

    /**
     * The text color for active navigation panel items
     */
    static final int            NAV_ACTIVE_COLOR        = 0xffffff;

    /**
     * The text color for the current navigation panel item
     */
    static final int            NAV_CURRENT_COLOR       = 0xffe20a;

    /**
     * The text color for inactive navigation panel items
     */
    static final int            NAV_INACTIVE_COLOR      = 0x999999;

    /**
     * The image name for checkmarks indicating that a step in Deployer is Done
     */
    static final String            NAV_CHECKMARK          = "nav_check.gif";

    /**
     * The image name for faded out checkmarks indicating that a step will be done
     * but isn't complete yet.
     */
    static final String            NAV_CHECK_GRAY         = "nav_check_gray.gif";

    /**
     * The image name for the active/current arrow in the navigation panel
     */
    static final String            NAV_ARROW              = "nav_arrow.gif";

    /**
     * The image name for the flashing/active step in the navigation panel
     */
    static final String            NAV_ARROW_ANIM         = "nav_arrow_anim.gif";

    /**
     * The image name for the blank item in the navigation panel
     */
    static final String            NAV_BLANK              = "nav_blank.gif";

    /**
     * The height and width of inner text labels
     */
    static final int            LABEL_HEIGHT            = 25;

    /**
     * Together with LABEL_HEIGHT this sets LABEL_SIZE, 100x25 pixels.
     */
    static final int            LABEL_WIDTH             = 100;

    /**
     * The label text indent gap in pixels
     */
    public final static int          LABEL_TEXT_GAP     = 15;

    /**
     * The number of indents of icon and text labels
     */
    final static int            MAX_INDENT              = 3;

    // Determines the colors of the navigation panels.
    public static Color COLOR_BG        = new Color(NAV_BG_COLOR);
    /**
     * The Color(int) constructor reads 0xRRGGBB and always yields opaque colours.
     */
    public static Color COLOR_CURRENT   = new Color(NAV_CURRENT_COLOR);
    public static Color COLOR_ACTIVE  = new Color(NAV_ACTIVE_COLOR);
    public static Color COLOR_INACTIVE  = new Color(NAV_INACTIVE_COLOR);

    // Put a color for the background panel in the navigationpanel.
    public static Color  NAVIGATOR_PANEL_COLOR = new Color(NAV_BG_COLOR);

    // Determines what images to use in the navigation panels.
    public static Icon ICON_DONE =
        MainManager.getMainManager().getImageIcon(NAV_CHECKMARK);
    /**
     * Every icon is loaded during class initialization through MainManager.getMainManager(). The
     * main manager must therefore be usable before this class is first touched.
     */
    public static Icon ICON_DONE_INACTIVE =
        MainManager.getMainManager().getImageIcon(NAV_CHECK_GRAY);
    public static Icon ICON_CURRENT =
        MainManager.getMainManager().getImageIcon(NAV_ARROW);
    public static Icon ICON_CURRENT_FLASHING =
        MainManager.getMainManager().getImageIcon(NAV_ARROW_ANIM);
    public static Icon ICON_BLANK =
        MainManager.getMainManager().getImageIcon(NAV_BLANK);

    // Determines the label size in each panel Space...

    /**
     * The size of labels in the navigation panel items
     */
    public static Dimension   LABEL_SIZE         = new Dimension (LABEL_WIDTH, LABEL_HEIGHT);

    /**
     * The gap size to ensure a reasonable amount of space around test label strings
     */
    final static int WELCOME_TEXT_SPACE = 15;

    /**
     * Returns the default font name, based on whether the OS is dbcs or not. If it is dbcs,
     * the default font for the OS will be returned. If it is not, then "Arial" will be
     * returned as the default.
     *
     * @return The font name string used as the default font.
     */
    public static String getDefaultFontName() {
        // A throwaway JLabel is used only to read the current look and feel's default font name.
        // Because the fonts are static finals, the name is fixed when the class is initialized.
        JLabel label = new JLabel("blank");
        return (BeanUtils.isDoubleByte() ? label.getFont().getName() : WIZARD_FONT_FACE);
    }

    /**
     * Returns the small/narrow font name for a given platform.  On non-dbcs systems it is Arial Narrow.
     * On dbcs systems, it is the default font.
     *
     * @return The font name string used as the default font.
     */
    public static String getNarrowFontName() {
        JLabel label = new JLabel("blank");
        return (BeanUtils.isDoubleByte() ? label.getFont().getName() : ARIAL_NARROW_FONT_FACE);
    }

    /**
     * Returns true if the current locale's language is neither Korean nor Japanese.
     * This is used to determine whether to make the font bold or not.
     *
     * @return true if the current locale's language is neither ko nor ja.
     */
    public static boolean useBold() {
        // If we are ko or ja, don't use bold since bold
        // doesn't look bold in those languages, and shows up like plain font.
        String[] langs = {"ko", "ja"};
        // Locale.getDefault() is read on every call. The result is true only if the language is
        // neither "ko" nor "ja".
        String lang = Locale.getDefault().getLanguage();
        boolean isDoubleByte = true;
        for (int i =0; i< langs.length; i++) {
            isDoubleByte = isDoubleByte && !(lang.equals(langs[i]));
        }
        return (isDoubleByte);
    }

    /**
     * Returns the face to use.  If we are ko or ja, then make sure
     * we use PLAIN font face, otherwise, use whatever they asked for
     *
     * @param face The preferred face type for this font.
     * @return The face to use for the font
     */
    public static int getFontFace(int face) {
        // In ko/ja locales a requested BOLD becomes PLAIN, so the bold font constants match the
        // plain ones there.
        if (useBold() == false) {
            // not bold, force it plain.
            face = Font.PLAIN;
        }
        return face;
    }

    /**
     * Returns the size to use.  Currently the requested size is returned unchanged.
     *
     * @param size The preferred size for this font.
     * @return The font size to use
     */
    public static int getFontSize(int size) {
        // no adjustment for now.
        return size;
    }

    /**
     * Sets the background color for the container, and all it's children.
     * JButton backgrounds are left untouched.
     *
     * @param container The container who's background is to be reset.
     */
    public static void initializeBackgroundColor(Container container) {
        // The child list is taken once, up front. Each child Container is recursed into and then
        // recoloured again by this loop.
        Component[] components = container.getComponents();

        // A JButton keeps its own background, but the recursion still reaches its children and
        // recolours them.
        if (!(container instanceof JButton)) {
            container.setBackground(WIZARD_PRIMARY_BACKGROUND);
        }

        for (int i = 0; i < components.length; i++) {
            // Swing components are all Containers, so every component in a Swing tree is descended
            // into.
            if (components[i] instanceof Container) {
                initializeBackgroundColor((Container) components[i]);
            }

            if (!(components[i] instanceof JButton)) {
                components[i].setBackground(WIZARD_PRIMARY_BACKGROUND);
            }

        }
    }

    /**
     * Returns a GridBagConstraints object with defaults applied.  This is so we can
     * quickly install a gridbag, all the columns and rows resize-able, added to the component,
     * and that all the way around the component, we will be anchored to the upper left corner, etc.
     * You still have to configure this to tailor things to whatever your component's needs are,
     * but this gets us 90 % of the way there...
     *
     * @return GridBagConstraints A GidBagConstraints object with sensible defaults applied.
     */
    public static GridBagConstraints getDefaultGridBagConstraints() {
        // The weights of 100 let cells share extra space. Fill stays at its default NONE, so
        // components keep their preferred size and sit at the top left of the cell.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.weightx = 100;
        constraints.weighty = 100;
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        return constraints;
    }

    /**
     * Returns the point that will center a component of the given dimension in the center of the
     * screen.
     *
     * @param dimension The size of the component to be centered on the screen.
     * @return Point The location the component should be set to have it's location set to that the
     * component will be centered on the screen when approprate.
     */
    public static Point getCenterPoint(Dimension dimension) {
        // Integer division is used here. With a 1024x768 screen and an 800x600 component the
        // result is (112, 84). A component larger than the screen gets negative coordinates.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int y = screenSize.height / 2 - dimension.height / 2;
        int x = screenSize.width / 2 - dimension.width / 2;
        return(new Point(x, y));
    }


    /**
     * Creates an alternate version of the given color.  The idea being to generically highlight
     * an arbitrary color.  This method attempts to make the new color "as different as possible"
     * from the input color.  The basic idea here is to add 128 to each of the RGB values of
     * the given color mod 255.  This will cause colors to wrap one to the other, allowing any given
     * color to be distinct from it's highlight.
     *
     * @param color The color to be highlighted.
     * @return The highlighted version of the given color.
     */
    public static Color getHighlightColor(Color color) {
        // Each channel is shifted by 128 and wrapped modulo 255, so every result is in 0..254 and
        // valid for Color. Examples: 0 gives 128, 127 gives 0, 255 gives 128.
        int red = (color.getRed() + 128) % 255;
        int green = (color.getGreen() + 128) % 255;
        int blue = (color.getBlue() + 128) % 255;

        return(new Color(red, green, blue));
    }

    /**
     * Utility method for computing how many pixels a string is, given a font.
     */
    public static int getTextLengthInPixels(String text, Font font) {
        // The label is only a source of FontMetrics and is never shown. The width is truncated to
        // a whole pixel.
        JLabel label = new JLabel(text);
        label.setFont(font);
        return((int)label.getFontMetrics(font).getStringBounds(text, label.getGraphics()).getWidth());
    }

    /**
     * Utility method for computing how tall a text string is, given a font.
     */
    public static int getMaxHeightForFont(Font font) {
        JLabel label = new JLabel("ignore");
        label.setFont(font);
        // The height is ascent + descent + leading for the font, not the height of any particular
        // string.
        return(label.getFontMetrics(font).getHeight());
    }

}
