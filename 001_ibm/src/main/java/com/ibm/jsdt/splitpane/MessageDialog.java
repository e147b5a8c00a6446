package com.ibm.jsdt.splitpane;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.common.HtmlPrinter;
import com.ibm.jsdt.common.JSDTCaret;
import com.ibm.jsdt.common.WindowFocuser;
import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.main.MainManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.FileInputStream;

import javax.accessibility.AccessibleRelation;
import javax.swing.FocusManager;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This class displays the message dialog when a user presses the Details button.
 */

public class MessageDialog extends JDialog
		implements ActionListener {

	private static final String copyright = "(C) Copyright Example Vendor 1999, 2006. ";

	public final static int PREFERRED_WIDTH = 800;
	public final static int PREFERRED_HEIGHT = 350;

	private Group group;
	private JButton okButton, printButton;

	private MainManager mgr;
	private Rectangle parentBounds;

	JSDTTextArea textArea;
	JSDTTextArea messageText;
	MessageObject msgObj;

	/**
	 * Constructor.
	 * 
	 * @param dialog The JDialog being centered upon.
	 * @param msgObj The MessageObject object containing data to be shown on the MainPanel.
	 */

	public MessageDialog(JDialog dialog, MessageObject msgObj) {
		// The dialog is modal, and the constructor ends by showing it, so it does not return until
		// the dialog is hidden.
		super(dialog, MainManager.getMainManager().getResourceString("Details"), true);
		// This must be set before initializeDialog, because setVisible(true) reads parentBounds to
		// center the dialog.
		this.parentBounds = dialog.getBounds();
		initializeDialog(msgObj);
	}

	/**
	 * Constructor.
	 * 
	 * @param frame The JFrame being centered upon.
	 * @param msgObj The MessageObject object containing data to be shown on the MainPanel.
	 */

	public MessageDialog(Frame frame, MessageObject msgObj) {
		super(frame, MainManager.getMainManager().getResourceString("Details"), true);
		this.parentBounds = frame.getBounds();
		initializeDialog(msgObj);
	}

	/**
	 * Intializes instance data and methods.
	 * 
	 * @param msgObj The MessageObject object containing data to be shown on the MainPanel.
	 * 
	 */
	private void initializeDialog(MessageObject msgObj) {
		mgr = MainManager.getMainManager();
		this.msgObj = msgObj;
		okButton = new JButton(mgr.getResourceString("Ok"));
		okButton.setActionCommand("Ok");
		getRootPane().setDefaultButton(okButton);
		okButton.addActionListener(this);
		// The text area starts unfocusable so it cannot take the first focus. Once OK has focus,
		// the text area joins keyboard traversal. textArea is assigned later by getMessagePanel,
		// but this listener runs only after the dialog is built.
		okButton.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				textArea.setFocusable(true);
			}
		});
		printButton = new JButton(mgr.getResourceString("PrintButton"));
		printButton.setActionCommand("Print");
		printButton.addActionListener(this);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 3, 3));
		buttonPanel.add(okButton);
		buttonPanel.add(printButton);

		buttonPanel.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

		getContentPane().setLayout(new BorderLayout(0, 5));
		getContentPane().setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
		getContentPane().add(getMessagePanel(), BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		WindowFocuser.addFocuser(this);

		setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

		setResizable(true);
		// This call blocks until OK hides the dialog, so it must stay the last step.
		setVisible(true);
	}

	/**
	 * Returns the Messages panel. The panel contains the Message and Details text areas.
	 * 
	 * @return JPanel The Messages panel.
	 */
	private JPanel getMessagePanel() {
		JPanel panel = new JPanel() {
			{
				setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
				JLabel msgForComputer = new JLabel(MainManager.getMainManager().getResourceString("MP_Messages for Computer", msgObj.getMachineName()));
				msgForComputer.setIcon(msgObj.getIcon());

				// Two line breaks separate the message from the log text or fallback text appended
				// below it.
				String msg = msgObj.getMessage() + BeanUtils.NEWLN + BeanUtils.NEWLN;
				textArea = new JSDTTextArea(MessageDialog.this, true);
				textArea.setEditable(false);
				textArea.setLineWrap(true);
				textArea.setWrapStyleWord(true);
				JSDTCaret jsdtCaret = new JSDTCaret();
				textArea.setCaret(jsdtCaret);
				textArea.setText(msg);

				textArea.getAccessibleContext().setAccessibleName(msgObj.getMessage());
				textArea.getAccessibleContext().getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, messageText));

				JScrollPane msgDetails = new JScrollPane(textArea);

				JPanel messageDetailsPanel = new JPanel(new BorderLayout(0, 3));
				messageDetailsPanel.add(msgDetails, BorderLayout.CENTER);

				if (msgObj.getDetails()) {
					try {
						String path = msgObj.getDetailsFileName();
						FileInputStream fis = new FileInputStream(path);
						// Any failure to open or read lands in the catch and shows the fallback
						// text. That includes a null file name, which makes FileInputStream throw
						// NullPointerException.
						byte[] b = new byte[fis.available()];
						fis.read(b);
						fis.close();
						textArea.append(new String(b));
						// The append leaves the caret at the end. Resetting it to 0 scrolls the
						// view back to the start of the message.
						textArea.setCaretPosition(0);
					} catch (Exception ex) {
						textArea.append(new String(MainManager.getMainManager().getResourceString("No log file associated with this message")));
						textArea.setCaretPosition(0);
					}
				} else {
					textArea.append(new String(MainManager.getMainManager().getResourceString("No log file associated with this message")));
					textArea.setCaretPosition(0);
				}
				textArea.getCaret().setSelectionVisible(true);

				setLayout(new BorderLayout(0, 5));
				add(msgForComputer, BorderLayout.NORTH);
				add(messageDetailsPanel, BorderLayout.CENTER);
			}
		};

		return panel;

	}

	/**
	 * Gets the insets, which will be used for every component in this dialog.
	 * 
	 * @return The new Insets object for this dialog.
	 */
	public Insets getInsets() {
		// The top inset comes from the frame so the title bar is still cleared. The other sides
		// are fixed at 15, 20 and 15.
		return new Insets(super.getInsets().top, 15, 20, 15);
	}

	/**
	 * Shows and centers or hides the dialog, as directed.
	 * 
	 * @param visible <code>true</code> if we need to show the dialog, otherwise <code>false</code>.
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			// pack() sizes the dialog to getPreferredSize, so it is always 800x350. With a
			// 1000x600 parent at (100,50), it lands at (200,175). A parent smaller than the dialog
			// gives negative offsets, and the dialog then overhangs it.
			super.pack();
			//make sure the dialog is positioned over its parent
			Rectangle bounds = super.getBounds();
			super.setLocation(parentBounds.x + (parentBounds.width - bounds.width) / 2, parentBounds.y + (parentBounds.height - bounds.height) / 2);
			super.setVisible(true);
		} else
			super.setVisible(false);
	}

	/**
	 * Gets the preferred size for this dialog.
	 * 
	 * @return the preferred size of this dialog.
	 */
	public Dimension getPreferredSize() {
		// The size does not depend on content. Longer text scrolls inside the scroll pane.
		return new Dimension(MessageDialog.PREFERRED_WIDTH, MessageDialog.PREFERRED_HEIGHT);
	}

	/**
	 * Handles the ActionEvent when a button is hit.
	 * 
	 * @param event The ActionEvent object.
	 */
	public void actionPerformed(ActionEvent event) {
		String theCommand = new String();
		if (event.getActionCommand().equals("Ok")) {
			// Hiding the modal dialog releases the setVisible(true) call that is blocking in the
			// constructor.
			setVisible(false);
		} else if (event.getActionCommand().equals("Print")) {
			// The dialog stays open while printing. The printed content is the full text area,
			// including the appended log.
			// The plain text is escaped and keeps its line breaks in the HTML that is printed.
			String text = textArea.getText().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
			new HtmlPrinter(new JEditorPane("text/html", "<html><body>" + text + "</body></html>")).print();
		}
	}

	/**
	 * This class extends JTextArea so that we can override public boolean isFocusable()
	 */
	static class JSDTTextArea
			extends JTextArea
			implements FocusListener {

		private boolean focusable;
		private boolean canHoldFocus;
		private final MessageDialog owner;

		/**
		 * Sets the owner for this JSDTTextArea.
		 * 
		 * @param dialog The Dialog that owns this component.
		 */
		public JSDTTextArea(MessageDialog dialog) {
			owner = dialog;
			focusable = false;
			canHoldFocus = false;
			this.addFocusListener(this);
		}

		/**
		 * Sets the owner for this JSDTTextArea and gives it the ability to hold focus.
		 * 
		 * @param dialog The Dialog that owns this component.
		 * @param canHoldFocus <code>true</code> if this JSDTTextArea should be able
		 * to hold focus, otherwise <code>false</code>.
		 */
		public JSDTTextArea(MessageDialog dialog, boolean canHoldFocus) {
			// this(dialog) sets canHoldFocus to false, so it must run before the flag is
			// overwritten here.
			this(dialog);
			this.canHoldFocus = canHoldFocus;
		}

		/**
		 * Pass on the focus if this component should not be able
		 * to hold it.
		 * 
		 * @param event The focus gained event.
		 * 
		 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
		 */
		public void focusGained(FocusEvent event) {
			if (!canHoldFocus) {
				// A component that cannot hold focus passes it straight to the next component in
				// traversal order.
				FocusManager.getCurrentManager().focusNextComponent(this);
			}
		}

		/**
		 * We do not care that we have lost focus.
		 * 
		 * @param event the FocusLost Event.
		 * 
		 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
		 */
		public void focusLost(FocusEvent event) {
			//we don't care.
		}

		/**
		 * Gets whether or not this component is focusable.
		 * 
		 * @return boolean <code>true</code> if this control should have the focus, otherwise <code>false</code>.
		 * 
		 * @see java.awt.Component#isFocusable()
		 */
		public boolean isFocusable() {
			// Only this flag decides focusability, whatever state the superclass holds. It stays
			// false until setFocusable(true) is called.
			return this.focusable;
		}

		/**
		 * Sets whether or not this component is focusable.
		 * 
		 * @param focusable pass in <code>true</code> if this component should have focus, otherwise
		 * <code>false</code>.
		 */
		public void setFocusable(boolean focusable) {
			this.focusable = focusable;
		}

	}

}
