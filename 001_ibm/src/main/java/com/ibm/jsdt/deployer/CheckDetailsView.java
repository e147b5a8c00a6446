/*
 * Shows the results of one CheckCondition in a modal dialog as HTML: the status message, each
 * detailed message, the recommended action, and a link to the full results file. Each component is
 * built once, on its getter's first call, and cached in a field. The constructor builds the layout
 * through createContentPane, which pulls in the scroll pane, the editor pane and the button panel.
 * Activating the link runs a platform browser command. Print renders the editor pane as a single
 * page scaled to the page width, and OK disposes the dialog.
 */
package com.ibm.jsdt.deployer;

import com.ibm.eec.itasca.xmlhelper.ResultsHelper;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.JSDTMessageLogger;
import com.ibm.jsdt.common.message.JSDTMessage;
import com.ibm.jsdt.common.message.MessageAbstraction;
import com.ibm.jsdt.common.message.MessageDisplayer;
import com.ibm.jsdt.common.message.MessageManager;
import com.ibm.jsdt.main.DesktopUtilities;
import com.ibm.jsdt.main.MainManager;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.border.LineBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * This class provides a modal dialog that presents the detailed results of running the checks for a
 * <code>CheckCondition</code> instance.
 */
public class CheckDetailsView extends JDialog {

  public static final String copyright = "(C) Copyright Example Corporation 2009.";

  /**
   * Pixel size used both as the scroll pane's preferred size and as the editor pane's initial
   * size.
   */
  private static final int EDITOR_WIDTH = 600;
  private static final int EDITOR_HEIGHT = 400;

  private static final String DIALOG_TITLE = "Check Prerequisites Details";
  private static final String DETAILS_EDITOR = "Check Prerequisites Detail Results";
  private static final String DETAILED_MESSAGE = "Detailed Message:";
  private static final String RECOMMENDED_ACTION = "Recommended Action:";
  private static final String VIEW_ENTIRE_RESULTS = "View entire prerequisite results";
  /**
   * The %s is filled with the exception's localized message, or its toString when that is null.
   */
  private static final String MESSAGE_BROWSE_FAILED = "Unable to launch web browser.  Cause: [%s].";
  private static final String MESSAGE_PRINT_FAILED = "Unable to print details view.  Cause: [%s].";

  // Action map key for the F1 context help binding
  private static final String HELP_BINDING = "displayContextHelp";

  /**
   * Supplies the status message, detailed messages and recommended action for the HTML text, and
   * the software instance name used as the print job name.
   */
  private CheckCondition result;
  /**
   * Stays null until getDefaultTitle fills it on first call.
   */
  private String title = null;

  private JScrollPane detailsEditorScrollPane = null;
  private JEditorPane detailsEditorPane = null;
  private JButton printButton = null;
  private Printable detailsPrinter = null;
  private JButton okButton = null;

  private JPanel buttonPanel = null;

  /**
   * Construct a new {@link CheckDetailsView} object.
   * 
   * @param owner Dialog - The owning dialog.
   * @param result CheckCondition - The results of running the checks for this condition.
   */
  public CheckDetailsView(java.awt.Dialog owner, CheckCondition result) {
    // A modal dialog, so making it visible blocks the caller until dispose is called from the OK
    // button.
    super(owner, true);

    // Must be assigned before createContentPane runs, because building the editor pane reads the
    // result to produce its text.
    this.result = result;

    setTitle(getDefaultTitle());

    getContentPane().add(createContentPane());

    // Sizes the dialog from the preferred sizes, which are driven mainly by the 600 by 400 scroll
    // pane plus borders, insets and the button row.
    pack();

    setLocationRelativeTo(owner);
    // Returns the editor pane already built during createContentPane, so this only moves focus to
    // it.
    getDetailsEditorPane().requestFocus();
  }

  /**
   * Returns the default title for this dialog.
   * 
   * @return String
   */
  protected String getDefaultTitle() {
    if (title == null) {
      title = CheckDetailsView.DIALOG_TITLE;
    }
    return title;
  }

  /**
   * Create the overall layout.
   * 
   * @return JPanel The layout panel.
   */
  private JPanel createContentPane() {
    // Two rows in one column: the details editor on top and the buttons below it.
    JPanel content = new JPanel(new GridBagLayout());

    content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    content.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.weightx = 1.0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets = new Insets(5, 5, 5, 5);

    gbc.gridy = 0;
    // Only the editor row has vertical weight, so resizing the dialog grows the text area while
    // the buttons keep their preferred size at the bottom.
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.anchor = GridBagConstraints.CENTER;
    content.add(getDetailsEditorScrollPane(), gbc);

    gbc.gridy = 1;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.PAGE_END;
    content.add(getButtonPanel(), gbc);

    return content;
  }

  /**
   * Returns the scroll pane which holds the editor pane which allows us to scroll the text.
   * 
   * @return JScrollPane
   */
  @SuppressWarnings("serial")
  private JScrollPane getDetailsEditorScrollPane() {
    if (detailsEditorScrollPane == null) {
      detailsEditorScrollPane =
          new JScrollPane(getDetailsEditorPane(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      detailsEditorScrollPane.getAccessibleContext().setAccessibleName(CheckDetailsView.DETAILS_EDITOR);

      DesktopUtilities.updateScrollBarSizes(detailsEditorScrollPane);

      detailsEditorScrollPane.setBorder(new LineBorder(Color.BLACK));
      detailsEditorScrollPane.setPreferredSize(new Dimension(CheckDetailsView.EDITOR_WIDTH, CheckDetailsView.EDITOR_HEIGHT));
      JViewport viewport = detailsEditorScrollPane.getViewport();
      // Blit mode copies the already painted area when scrolling and repaints only the newly
      // exposed strip.
      viewport.setScrollMode(JViewport.BLIT_SCROLL_MODE);
      viewport.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
      // WHEN_IN_FOCUSED_WINDOW makes F1 fire whenever this dialog has focus, not only when the
      // viewport itself is focused.
      viewport.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("pressed F1"), CheckDetailsView.HELP_BINDING);
      viewport.getActionMap().put(CheckDetailsView.HELP_BINDING, new AbstractAction() {

        /**
         * Display context help when the F1 key is pressed.
         */
        @Override
        public void actionPerformed(ActionEvent evt) {
          // Help is shown through the deployer wizard controller, using a fixed topic key.
          MainManager.getMainManager().getDeployerManager().getDeployerWizardController().displayHelp("t09");
        }
      });
    }
    return detailsEditorScrollPane;
  }

  /**
   * Returns the editor pane which displays the details text.
   * 
   * @return JEditorPane
   */
  @SuppressWarnings("serial")
  protected JEditorPane getDetailsEditorPane() {
    if (detailsEditorPane == null) {
      // The text/html content type makes the pane parse the string from getDetailsText as HTML.
      // The text is built once, so later changes to the result are not shown.
      detailsEditorPane = new JEditorPane("text/html", getDetailsText());
      detailsEditorPane.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
      detailsEditorPane.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
      // Gives the pane a size before layout has run. The printer later reads this width to work
      // out its scale.
      detailsEditorPane.setSize(new Dimension(CheckDetailsView.EDITOR_WIDTH, CheckDetailsView.EDITOR_HEIGHT));
      detailsEditorPane.setFocusable(true);
      // Read-only mode is also what lets the HTML pane report hyperlink clicks as ACTIVATED
      // events.
      detailsEditorPane.setEditable(false);
      // Starts the view at the top of the text rather than at the end of the inserted content.
      detailsEditorPane.setCaretPosition(0);

      detailsEditorPane.addHyperlinkListener(new HyperlinkListener() {
        @Override
        public void hyperlinkUpdate(HyperlinkEvent e) {
          // ENTERED and EXITED events are ignored, so only a click launches the browser.
          if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            try {
              String browser =
                  BeanUtils.isWindows() ? BeanUtils.getWindowsBrowserCommand() : BeanUtils.getLinuxBrowserCommand();
              if (browser != null) {
                // Put the URL in place of a "%1"-style placeholder in the browser command, if there is one
                Pattern p = Pattern.compile("(.*?)( \"?%\\d\"?)?([^%]*?)"); //$NON-NLS-1$
                Matcher m = p.matcher(browser);
                String browser_cmd =  m.matches() && m.group(2) != null
                  ? m.group(1) + ' ' + e.getURL() + (m.group(3) == null ? "" : " " + m.group(3)) //$NON-NLS-1$ //$NON-NLS-2$
                  : browser + ' ' + e.getURL();
                // The command string is split on whitespace and the process is started without
                // waiting for it to finish.
                Runtime.getRuntime().exec(browser_cmd);
              } else {
                // When no browser command is known, a logged message is shown both through the
                // message displayer and in an error dialog.
                JSDTMessage message = MessageManager.getPopulatedJMO("logMessage175", this.getClass()
                    .getName(), 0);
                message.setPresentation(MessageAbstraction.LOG);
                MessageDisplayer.displayMessage(message);
                JOptionPane.showMessageDialog(CheckDetailsView.this, message.getDisplayMessageString(),
                    CheckDetailsView.DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
              }
            } catch (Exception x) {
              // Catches any failure from the command lookup or from exec, logs it with its stack
              // trace, and reports it in an error dialog.
              String text = String.format(CheckDetailsView.MESSAGE_BROWSE_FAILED,
                  x.getLocalizedMessage() != null ? x.getLocalizedMessage() : x.toString());
              JSDTMessageLogger.logMessage(text, x);
              JOptionPane.showMessageDialog(CheckDetailsView.this, text, CheckDetailsView.DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
            }
          }
        }
      });
    }
    return detailsEditorPane;
  }

  /**
   * Returns the button used to print the text in the details editor.
   * 
   * @return JButton
   */
  @SuppressWarnings("serial")
  protected JButton getPrintButton() {
    if (printButton == null) {
      String text = MainManager.getMainManager().getResourceString("PrintButton");
      printButton = new JButton(text);
      printButton.getAccessibleContext().setAccessibleName(text);
      printButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
      printButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
      printButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
      // Clicking the button does not take focus away from the editor pane.
      printButton.setRequestFocusEnabled(false);

      printButton.addActionListener(new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent evt) {
          PrinterJob job = PrinterJob.getPrinterJob();
          job.setJobName(result.getSoftwareInstance().getName());
          Book book = new Book();
          // A one-page book with a default PageFormat matches the printer, which only renders page
          // 0.
          book.append(getDetailsPrinter(), new PageFormat());
          job.setPageable(book);
          // printDialog returns false when the user cancels, in which case nothing is printed.
          if (job.printDialog()) {
            try {
              job.print();
            } catch (PrinterException x) {
              String text =
                  String.format(CheckDetailsView.MESSAGE_PRINT_FAILED, x.getLocalizedMessage() != null ? x.getLocalizedMessage() : x.toString());
              JSDTMessageLogger.logMessage(text, x);
              JOptionPane.showMessageDialog(CheckDetailsView.this, text, CheckDetailsView.DIALOG_TITLE, JOptionPane.ERROR_MESSAGE);
            }
          }
        }
      });
    }
    return printButton;
  }

  /**
   * Returns the printer object used to print the contents of the details editor.
   * 
   * @return Printable
   */
  private Printable getDetailsPrinter() {
    if (detailsPrinter == null) {
      detailsPrinter = new Printable() {
        @Override
        public int print(Graphics g, PageFormat pf, int page) throws PrinterException {
          // Any page index other than 0 returns NO_SUCH_PAGE, which ends the job after the first
          // page.
          int rc = Printable.NO_SUCH_PAGE;
          if (page == 0) {
            Graphics2D g2d = (Graphics2D) g;
            g2d.translate(pf.getImageableX(), pf.getImageableY());
            double pageWidth = pf.getImageableWidth();
            double editorWidth = getDetailsEditorPane().getWidth();
            // Shrinks only, never enlarges. For example, a 600-pixel editor on a 468-point
            // imageable width gives a scale of 0.78, while a 400-pixel editor keeps a scale of
            // 1.0.
            double scale = editorWidth > pageWidth ? pageWidth / editorWidth : 1.0;
            g2d.scale(scale, scale);
            // g and g2d are the same object, so the earlier translate and scale apply to this
            // painting.
            getDetailsEditorPane().print(g);
            rc = Printable.PAGE_EXISTS;
          }
          return rc;
        }
      };
    }
    return detailsPrinter;
  }

  /**
   * Returns the button used to close this dialog.
   * 
   * @return JButton
   */
  @SuppressWarnings("serial")
  protected JButton getOkButton() {
    if (okButton == null) {
      String text = MainManager.getMainManager().getResourceString("Ok");
      okButton = new JButton(text);
      okButton.getAccessibleContext().setAccessibleName(text);
      okButton.setForeground(LookAndFeelUtils.LABEL_COLOR1);
      okButton.setBackground(LookAndFeelUtils.DEFAULT_GRAY);
      okButton.setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
      // Like the print button, this one leaves keyboard focus on the editor pane when clicked.
      okButton.setRequestFocusEnabled(false);

      okButton.addActionListener(new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent evt) {
          // Disposing closes the modal dialog and releases its resources, so the blocked call that
          // showed it returns.
          dispose();
        }

      });
    }
    return okButton;
  }

  /**
   * Create a panel with a flow layout that is used to hold the buttons for this dialog
   * 
   * @return JPanel The panel containing the buttons
   */
  protected JPanel getButtonPanel() {
    if (buttonPanel == null) {
      // The default FlowLayout centres the buttons, in the order print then OK.
      buttonPanel = new JPanel(new FlowLayout());
      buttonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
      // Add our buttons to the panel.
      buttonPanel.add(getPrintButton());
      buttonPanel.add(getOkButton());
    }
    return buttonPanel;
  }

  /**
   * Build the HTML display text from the results of the checks.
   * @return String The display text
   */
  private String getDetailsText() {
    // The status message, detailed message texts and recommended action are appended without
    // escaping, so any markup they contain is rendered as HTML.
    StringBuffer sb = new StringBuffer();
    sb.append("<body>");
    sb.append(result.getStatusMessage());
    // One bold-labelled paragraph is added per detailed message. An empty list leaves only the
    // status message, the recommended action and the link.
    for (ResultsHelper.Message m : result.getDetailedMessages()) {
      sb.append("<p><b>");
      sb.append(CheckDetailsView.DETAILED_MESSAGE);
      sb.append("</b> ");
      sb.append(m.getMessageText());
    }
    sb.append("<p><b>");
    sb.append(CheckDetailsView.RECOMMENDED_ACTION);
    sb.append("</b> ");
    sb.append(result.getRecommendedAction());
    // Builds a file URL to the full results output. Clicking it goes through the hyperlink
    // listener set up in getDetailsEditorPane.
    sb.append("<p><a href=\"file:///");
    sb.append(CheckCondition.getCheckHtmlOutputFileName());
    sb.append("\">");
    sb.append(CheckDetailsView.VIEW_ENTIRE_RESULTS);
    sb.append("</a>");
    sb.append("</body>");
    return sb.toString();
  }

}
