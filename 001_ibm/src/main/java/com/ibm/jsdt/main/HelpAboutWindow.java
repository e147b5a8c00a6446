package com.ibm.jsdt.main;

import com.ibm.jsdt.common.MultiLineLabel;
import com.ibm.jsdt.deployer.DeployerWizardDialog;
import com.ibm.jsdt.deployer.LookAndFeelUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.plaf.BorderUIResource;

/**
 * The HelpAboutWindow class is the Help About window.
 * It presents the about help text of the loaded solution, if any, followed by
 * build, JVM and solution information.
 *
 */
public class HelpAboutWindow extends JDialog implements ActionListener, SwingConstants
{
	private static final String copyright = "(C) Copyright Sample Vendor 1999, 2005. ";

    private JLabel helpIconLabel;
    private JButton helpButton;
    private JPanel helpOKPanel;
    private JPanel helpIconPanel;
    private MultiLineLabel helpTextLabel;
    private static final int thewidth = 600;
    private static final int theheight = 400;
    private String jvmInformation;
    private String helpAboutTitle;
    private String helpAboutText;
    private String helpAboutMetrics;
    private MainManager mgr;
    /**
     * Fixed in the constructor, so a solution loaded while the dialog is open is not reflected.
     */
    private boolean solutionLoaded; // is the solution loaded?  save for performance

    /**
     * HelpAboutWindow()
     *
     * Empty no-arg constructor.
     */
    public HelpAboutWindow() { }

    /**
     * HelpAboutWindow()
     *
     * The constructor
     *
     * @param frame The current windows Frame for this dialog.
     *
     */
    public HelpAboutWindow(JFrame frame)
    {
        // The dialog is modal, so show() at the end of this constructor blocks until the dialog is
        // dismissed.
        super(frame, true);
        mgr = MainManager.getMainManager();
        // Must be set before the title and text getters run, because both branch on it.
        solutionLoaded = mgr.getSuite() != null;
        this.setTitle(getHelpAboutTitle());
        this.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

        // Add the ok button
        helpButton = new JButton(mgr.getResourceString("Ok"));
        helpOKPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        helpOKPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        helpOKPanel.add(helpButton);

        // Add the informational JLabel
        helpTextLabel = new MultiLineLabel(getHelpAboutText());
        helpTextLabel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

        // Add the text in a JScrollPane
        JScrollPane infoScrollPane = new JScrollPane();
        infoScrollPane.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        infoScrollPane.getAccessibleContext().setAccessibleName(this.getTitle());
        DesktopUtilities.updateScrollBarSizes(infoScrollPane);
        infoScrollPane.setViewportView(helpTextLabel);
        infoScrollPane.getViewport().add(helpTextLabel);
        infoScrollPane.setBorder(BorderUIResource.getBlackLineBorderUIResource());
        infoScrollPane.getViewport().setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
        // 40 pixels narrower than the dialog, leaving room for the border and scroll bar.
        helpTextLabel.setPreferredWidth(thewidth - 40);

        // Setup this dialog's content pane
        this.getContentPane().setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(infoScrollPane, BorderLayout.CENTER);

        // Add the ok button panel
        this.getContentPane().add(helpOKPanel, BorderLayout.SOUTH);

        // If we have the about icon and we have a solution loaded, put the icon on the west side
        if (isSolutionLoaded() && this.getResourceManager().getAboutScreen() != null)
        {
            ImageIcon helpIcon = new ImageIcon(this.getResourceManager().getAboutScreen());

            helpIcon.getAccessibleContext().setAccessibleName(this.getResourceManager().getResourceString("acc18"));
            helpIcon.getAccessibleContext().setAccessibleDescription(this.getResourceManager().getResourceString("acc19", this.getTitle()));
            helpIcon.setDescription(this.getResourceManager().getResourceString("acc19", this.getTitle()));

            helpIconLabel = new JLabel(helpIcon);

            helpIconLabel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);

            helpIconPanel = new JPanel(new BorderLayout());
            helpIconPanel.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
            helpIconPanel.add(helpIconLabel,BorderLayout.CENTER);
            helpIconPanel.setBorder(BorderUIResource.getBlackLineBorderUIResource());

            this.getContentPane().add(helpIconPanel, BorderLayout.WEST);
        }
        else // if no about icon available, use struts as padding so window doesn't look so bad
        {
            // Struts stand in for the icon panel so the text does not touch the dialog edges.
            this.getContentPane().add(Box.createVerticalStrut(5), BorderLayout.NORTH);
            this.getContentPane().add(Box.createHorizontalStrut(10), BorderLayout.WEST);
            this.getContentPane().add(Box.createHorizontalStrut(10), BorderLayout.EAST);
        }

        // Setup the button listener and show the window
        this.setResizable(false);
        helpButton.addActionListener(this);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension helpSize = new Dimension(thewidth, theheight);
        // Centered on the fixed 600 x 400 size. For example, a 1024 x 768 screen gives (212, 184).
        this.setLocation((screenSize.width - helpSize.width) / 2, (screenSize.height - helpSize.height) / 2);
        this.pack();
        // Applied after pack(), so the dialog is always 600 x 400 whatever its packed size was.
        this.setSize(helpSize);
        ((DeployerWizardDialog)frame).getWizardComponentRegistry().registerPopupWindow(this);
        this.show();
    }


    /**
     * getHelpAboutText()
     *
     * This method returns the text shown on our about pane.  If the solution is loaded, it
     * starts with the solution's about help text without its ending html tag.  The text is
     * made to start with an html tag and is followed by the build and JVM information.
     *
     * @param  None
     *
     * @return String The text we want displayed in the about pane.
     *
     */
    private String getHelpAboutText()
    {
        // Built once and cached for the life of the dialog.
        if (helpAboutText == null)
        {
            if (isSolutionLoaded())
            {
                helpAboutText = this.getResourceManager().getAboutHelpText();
                // Null or empty text skips trimming. ensureStartingHtmlTag turns null into "", so
                // the result is "<html>" followed by the metrics.
                if (helpAboutText != null && !helpAboutText.equals(""))
                {
                    // The closing tag is removed so that the only one is the tag appended after
                    // the metrics. For example, "<html>Hi</html>" becomes "<html>Hi<br><br><br>" +
                    // metrics + "<br></html>".
                    helpAboutText = ensureNoEndingHtmlTag(helpAboutText);
                    helpAboutText = helpAboutText + "<br><br><br>";
                }
            }
            else
            {
                helpAboutText = "";
            }
            helpAboutText = ensureStartingHtmlTag(helpAboutText);
            helpAboutText = helpAboutText + getHelpAboutMetrics();
            helpAboutText = helpAboutText + "<br></html>";
        }
        return helpAboutText;
    }


    /**
     * getHelpAboutMetrics()
     *
     * This method returns a String representation of the build id, the JVM used and,
     * if a solution is loaded, the solution's title.
     *
     * @param  None
     *
     * @return String   The build, JVM and solution information
     *
     */
    private String getHelpAboutMetrics()
    {
        if (helpAboutMetrics == null)
        {
            // Non-breaking spaces, so HTML rendering does not collapse the gap.
            String buildSep = "&nbsp;&nbsp;&nbsp;";
            StringBuffer metricsBuff = new StringBuffer();
            metricsBuff.append(this.getResourceManager().getResourceString("Build ID"));
            metricsBuff.append(buildSep);
            metricsBuff.append(this.getMainManager().getBuildPropertiesAccessor().getBuildId());
            metricsBuff.append("<br>");
            metricsBuff.append(this.getResourceManager().getResourceString("JVM"));
            metricsBuff.append(buildSep);
            metricsBuff.append(this.getJvmInformation());
    
            if (this.isSolutionLoaded())
            {
                metricsBuff.append("<br>");
                metricsBuff.append(this.getResourceManager().getResourceString("Solution ID"));
                metricsBuff.append(buildSep);
                metricsBuff.append(this.getResourceManager().getTitle());
            }
            helpAboutMetrics = metricsBuff.toString();
        }
        return helpAboutMetrics;
    }


    /**
     * getHelpAboutTitle()
     *
     * This method returns what the title of the Help About Window should be
     * based on whether a solution has been loaded or not.
     *
     * @param  None
     *
     * @return String   The title of the About Window
     *
     */
    private String getHelpAboutTitle()
    {
        if (helpAboutTitle == null)
        {
            if (isSolutionLoaded())
            {
                helpAboutTitle = this.getResourceManager().getTitle();
            }
            else
            {
                helpAboutTitle = this.getMainManager().getResourceString("Deployer Title");
            }
        }
        return helpAboutTitle;
    }


    /**
     * getJvmInformation()
     *
     * This method returns a String representation of the JVM used
     *
     * @param  None
     *
     * @return String The JVM information
     *
     */
    private String getJvmInformation()
    {
        if (jvmInformation == null)
        {
            // When this property is missing, vendor and version are joined instead. A missing one
            // of those shows as "null".
            jvmInformation = System.getProperty("java.fullversion"); // not set on every JVM
            if (jvmInformation == null)
            {
                jvmInformation = System.getProperty("java.vendor");
                jvmInformation = jvmInformation + " " + System.getProperty("java.version");
            }
        }
        return jvmInformation;
    }


    /**
     * ensureStartingHtmlTag()
     *
     * This method makes sure that the HTML tag for this window starts with HTML Tags
     * If not, they will be added to the beginning of the string.
     *
     * @param  str  The string to process
     *
     * @return String   The string that has the HTML tag at the front of the string.
     *
     */
    private String ensureStartingHtmlTag(String str)
    {
        String tagStart = "<";
        String tagEnd = ">";
        String htmlText = "html";
        if (str == null) str = "";
        // Only the first tag's name is compared, ignoring case. "<HTML>x" is kept. "<b>x" and
        // "<html lang=en>x" both get "<html>" prepended.
        if (str.startsWith(tagStart))
        {
            try
            {
                // With no ">" the end index is -1 and substring throws, so the catch prepends the
                // tag.
                String tmp = str.substring(str.indexOf(tagStart)+1, str.indexOf(tagEnd));
                if (!tmp.equalsIgnoreCase(htmlText))
                {
                    str = tagStart + htmlText + tagEnd + str;
                }
            }
            catch (Exception e)
            {
                str = tagStart + htmlText + tagEnd + str;
            }
        }
        else
        {
            str = tagStart + htmlText + tagEnd + str;
        }
        return str;
    }


    /**
     * ensureNoEndingHtmlTag()
     *
     * This method removes an ending html tag from the end of the string, if there is one.
     *
     * @param  str  The string to process
     *
     * @return String   The string without the ending html tag.
     *
     */
    private String ensureNoEndingHtmlTag(String str)
    {
        try // we don't care about these checks; especially if they don't apply
        {
            // With no "</", lastIndexOf gives -1 and substring throws; a null string throws too.
            // Either way the input is returned unchanged.
            String ending = str.substring(str.lastIndexOf("</"));
            // Only an exact trailing "</html>" is removed, ignoring case. "</html>" followed by
            // whitespace is kept.
            if (ending.equalsIgnoreCase("</html>"))
            {
                str = str.substring(0, str.lastIndexOf("</"));
            }
        }
        catch (Exception e) { /* nothing to do here, keep going with original string */ }
        return str;
    }


    /**
     * actionPerformed()
     *
     * This method waits for the ok button to be pushed and then
     * it handles the request by hiding and disposing of the window
     * and resetting the focus.
     *
     * @param ActionEvent   The event to process
     *
     * @return void
     */
    public void actionPerformed(ActionEvent e)
    {
        // Only the OK button is registered with this listener.
        if (e.getSource().equals(helpButton))
        {
            this.setVisible(false);
            this.dispose();
            JSDTFocusManager.resetFocus();
        }
    }


    /**
     * isSolutionLoaded()
     *
     * @param  None
     *
     * @return boolean  Whether or not a solution is loaded
     */
    private boolean isSolutionLoaded()
    {
        return solutionLoaded;
    }


    /**
     * getMainManager()
     *
     * @param  None
     *
     * @return MainManager  The mgr for this class
     */
    private MainManager getMainManager()
    {
        return mgr;
    }


    /**
     * getResourceManager()
     *
     * @param  None
     *
     * @return ResourceManager
     */
    private ResourceManager getResourceManager()
    {
        return this.getMainManager().getResourceManager();
    }

}
