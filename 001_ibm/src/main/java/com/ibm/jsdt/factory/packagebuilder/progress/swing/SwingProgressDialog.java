package com.ibm.jsdt.factory.packagebuilder.progress.swing;

import com.ibm.jsdt.deployer.LookAndFeelUtils;
import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.BorderUIResource;

/**
 * This class is a fairly standard Swing dialog with a few interactions
 * with the SwingProgressInterface to achieve the desired Progress effect.
 */
public class SwingProgressDialog extends JDialog {
	private static final String copyright = "(C) Copyright Sample Vendor 2007.";

	/**
	 * Reference to the GUI
	 */
	private SwingProgressInterface gui;

	/**
	 * Contains the cancel button
	 */
	private JButton cancelButton;

	/**
	 * Contains the text in the main message area.
	 */
	private JSDTScrollableLabel text;

	/**
	 * Contains the description of the work that is being done/completed
	 */
	private JLabel descriptionLabel;

	/**
	 * Contains the details, usually a bit of test about the current file
	 */
	private JLabel detailsLabel;

	/**
	 * The progress bar itself.
	 */
	private JProgressBar progressBar;

	/**
	 * This KeyListener listens for an ESCAPE to cancel.
	 */
	private KeyListener cancelKeyListener;

	/**
	 * The constructor creates the dialog with all the internals.
	 */
	public SwingProgressDialog(JFrame owner, String description, SwingProgressInterface gui) {
		super(owner, gui.getProgressDialogTitle(), true);

		this.cancelKeyListener = new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// The escape key's character and VK_ESCAPE share the value 0x1B, so comparing the
				// key char here matches an ESC press.
				if (e.getKeyChar() == KeyEvent.VK_ESCAPE) {
					// This listener is built before the field is assigned below and reads the
					// field, not the constructor argument.
					if (SwingProgressDialog.this.gui != null) {
						SwingProgressDialog.this.gui.tryCancel();
					}
				}
			}
		};

		this.gui = gui;

		// Never want it to look like we can resize
		setModal(true);
		setResizable(false);
		// Closing never disposes the dialog; the window listener below only asks the interface to
		// cancel.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		// Add a KeyListener to the dialog in case the cancel button doesn't have focus.
		addKeyListener(cancelKeyListener);

		// So the user can't close the dialog and kill progress.  But, since we can
		// cancel, we'll allow that if cancel is selected via the X
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// This uses the constructor argument, so a cancel request is made only while
				// canCancel() is true.
				if (gui.canCancel()) {
					gui.tryCancel();
				}
			}
		});

		// Now lay out the actual content of the dialog.  Builds the panels and creates
		// the components
		GridBagLayout gbl;
		GridBagConstraints gbc;

		// Get an outer GridBagLayout
		JPanel widgetParent = new JPanel();
		gbl = new GridBagLayout();
		widgetParent.setLayout(gbl);
		widgetParent.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		GridBagLayout gbl2;
		gbl2 = new GridBagLayout();
		Border topLevelBorder = BorderUIResource.getBlackLineBorderUIResource();
		Border padding = BorderFactory.createEmptyBorder(15, 15, 15, 15);
		JPanel innerParent = new JPanel();
		innerParent.setLayout(gbl2);
		innerParent.setBorder(new CompoundBorder(topLevelBorder, padding));

		gbc = new GridBagConstraints();

		// A single space gives the component a line of height before real text arrives.
		setText(new JSDTScrollableLabel(" "));
		getText().setMinLines(3);
		gbc.gridx = 0;
		// REMAINDER puts each component on its own row, so the order of the add calls below sets
		// the vertical order.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(0, 0, 15, 0);
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// setConstraints stores a copy, so later changes to gbc and its insets do not affect
		// components already set.
		gbl2.setConstraints(getText(), gbc);

		gbc.weighty = 0.0;
		gbc.insets = new Insets(1, 0, 1, 0);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		setDescriptionLabel(new JLabel(" "));
		gbl2.setConstraints(getDescriptionLabel(), gbc);

		setDetailsLabel(new JLabel(" "));
		gbl2.setConstraints(getDetailsLabel(), gbc);

		gbc.anchor = GridBagConstraints.CENTER;
		gbc.weightx = 1.0;
		gbc.insets.bottom = 5;

		Color fg = widgetParent.getForeground();
		// Each channel is inverted so text over the filled part stays readable, e.g. a black
		// foreground (0,0,0) gives white (255,255,255).
		Color transparentFG = new Color(255 - fg.getRed(), 255 - fg.getGreen(), 255 - fg.getBlue());
		// UIManager.put changes application-wide defaults, and it must run before the JProgressBar
		// is created so its UI delegate picks these colours up.
		UIManager.put("ProgressBar.selectionBackground", fg);
		UIManager.put("ProgressBar.selectionForeground", transparentFG);

		// Create the progress bar and add it to the dialog
		setProgressBar(new JProgressBar(0, SwingProgressInterface.PROGRESS_BAR_MAX));
		// A non-null string stops the bar painting its default percentage text while still
		// reserving the text height.
		getProgressBar().setString(" ");
		getProgressBar().setStringPainted(true);
		getProgressBar().setValue(0);
		getProgressBar().setBorderPainted(true);
		getProgressBar().setBorder(new LineBorder(Color.BLACK));
		// The width is fixed at 400 while the height comes from the look and feel, and the minimum
		// equals this so the layout never shrinks the bar.
		getProgressBar().setPreferredSize(new Dimension(400, getProgressBar().getPreferredSize().height));
		getProgressBar().setMinimumSize(getProgressBar().getPreferredSize());
		gbl2.setConstraints(getProgressBar(), gbc);

		// Constraints for the inner panel within the outer layout
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weighty = 1.0;
		gbc.weightx = 1.0;
		gbc.insets.top = 0;
		gbc.insets.bottom = 0;
		gbc.ipady = 0;
		// A weight of 1 gives the inner panel all extra space, leaving the cancel button at its
		// preferred size.
		gbl.setConstraints(innerParent, gbc);

		// Init the cancel button
		gbc.anchor = GridBagConstraints.SOUTHEAST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weighty = 0.0;
		gbc.weightx = 0.0;
		gbc.insets.top = 6;
		gbc.insets.bottom = 0;
		gbc.ipady = 2;
		setCancelButton(new JButton(JSDTPackageBuilderUtils.getResourceString("DPB Cancel Button")));
		getCancelButton().setAlignmentY(JButton.BOTTOM_ALIGNMENT);
		// The enabled state is read once here; later changes to canCancel() do not update the
		// button.
		getCancelButton().setEnabled(gui.canCancel());
		// The button usually holds focus, so it needs its own copy of the ESC listener.
		getCancelButton().addKeyListener(cancelKeyListener);
		getCancelButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				gui.tryCancel();
			}
		});
		gbl.setConstraints(getCancelButton(), gbc);

		// Set the fonts
		if (gui.shouldUseCustomLookAndFeel()) {
			// Only Errors are swallowed here; a RuntimeException still propagates out of the
			// constructor.
			try { // Use try in case the user doesn't support a different font
				setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
				widgetParent.setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);
				innerParent.setBackground(LookAndFeelUtils.WIZARD_PRIMARY_BACKGROUND);
				getProgressBar().setBackground(LookAndFeelUtils.WIZARD_SECONDARY_BACKGROUND);

				getText().setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
				getDescriptionLabel().setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
				getCancelButton().setFont(LookAndFeelUtils.WIZARD_MEDIUM_FONT);
			} catch (Error e) {
				// Ignored intentionally
			}
		}

		// now construct the top hierarchy
		innerParent.add(getText());
		innerParent.add(getDescriptionLabel());
		innerParent.add(getDetailsLabel());
		innerParent.add(getProgressBar());
		widgetParent.add(innerParent);
		widgetParent.add(getCancelButton());
		getContentPane().add(widgetParent);
	}

	/**
	 * @param cancelButton the cancelButton to set
	 */
	protected void setCancelButton(JButton cancelButton) {
		this.cancelButton = cancelButton;
	}

	/**
	 * @return the cancelButton
	 */
	protected JButton getCancelButton() {
		return this.cancelButton;
	}

	/**
	 * @param text the text to set
	 */
	protected void setText(JSDTScrollableLabel text) {
		this.text = text;
	}

	/**
	 * @return the text
	 */
	protected JSDTScrollableLabel getText() {
		return this.text;
	}

	/**
	 * @param descriptionLabel the descriptionLabel to set
	 */
	protected void setDescriptionLabel(JLabel descriptionLabel) {
		this.descriptionLabel = descriptionLabel;
	}

	/**
	 * @return the descriptionLabel
	 */
	protected JLabel getDescriptionLabel() {
		return this.descriptionLabel;
	}

	/**
	 * @param detailsLabel the detailsLabel to set
	 */
	protected void setDetailsLabel(JLabel detailsLabel) {
		this.detailsLabel = detailsLabel;
	}

	/**
	 * @return the detailsLabel
	 */
	protected JLabel getDetailsLabel() {
		return this.detailsLabel;
	}

	/**
	 * @param progressBar the progressBar to set
	 */
	protected void setProgressBar(JProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	/**
	 * @return the progressBar
	 */
	protected JProgressBar getProgressBar() {
		return progressBar;
	}
}
