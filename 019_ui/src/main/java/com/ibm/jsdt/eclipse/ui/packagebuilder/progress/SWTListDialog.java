/*
 * Shows a question dialog that asks for either a directory path or one entry from a list of
 * earlier paths, chosen by TYPE. The constructor only stores the inputs. createMessageArea builds
 * a description, an optional scrolling bullet list, and then either a combo box with a browse
 * button (TYPE 0) or a single-selection list (TYPE 1). Listeners on those widgets write the shared
 * fields path and index and switch the OK button on or off. After the dialog closes, getPath or
 * getIndex reads back the field that matches TYPE.
 */
package com.ibm.jsdt.eclipse.ui.packagebuilder.progress;

import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;

import java.io.File;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.HyperlinkSettings;
import org.eclipse.ui.forms.widgets.FormText;

public class SWTListDialog extends MessageDialog {
	private static final String copyright = "(C) Copyright Example Vendor 2007.";

	/** A constant for proper dialog layout **/
	private static final int MESSAGE_AREA_WIDTH = 400;

	/** A maximum height for the scrollbar for the bullets **/
	private static final int MAX_DISK_MESSAGE_HEIGHT = 75;

	/** the width of the scrollbar **/
	private static final int SCROLLBAR_WIDTH = 25;

	/** The shell **/
	private Shell shell;

	/** The dialog's description **/
	private String description;

	/** The List of bullets **/
	private String[] bullets;

	/** holds the index of the selected element in pathHistory or -1 if none is selected **/
	private int index;

	/** The initial path **/
	private String path;

	/** the previously used paths **/
	private List pathHistory;

	/** 0 for a path entry, 1 for a list selection **/
	private int TYPE;

	private Button okButton;

	public SWTListDialog(Shell parentShell,
			String title,
			String description,
			String[] bullets,
			String path,
			List pathHistory,
			int TYPE) {
		// The default button index of -1 leaves no default set here; createButtonsForButtonBar
		// later makes OK the default button.
		super(parentShell, title, null, description, MessageDialog.QUESTION,
				new String[] {IDialogConstants.OK_LABEL,
					IDialogConstants.CANCEL_LABEL},
				-1);
		this.description = description;
		this.bullets = bullets;
		this.index = -1;
		// A null path becomes an empty string, so the length checks and combo.setText can use it
		// without testing for null.
		this.path = path == null ? "" : path; //$NON-NLS1$
		this.pathHistory = pathHistory;
		this.TYPE = TYPE;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		Shell shell = parent.getShell();
		if (shell != null){
			this.okButton = getButton(IDialogConstants.OK_ID);
			// OK starts enabled when there is a path or a list item is already selected. For
			// example, with TYPE 1, an empty path and three history entries, index is already 0,
			// so OK is enabled; with TYPE 0 and no path, OK starts disabled.
			this.okButton.setEnabled(this.path.length() > 0 || index != -1);
			shell.setDefaultButton(okButton);
		}
	}

	/**
	 * This is basically a copy of methods from the dialog class with minor
	 * modifications to display the bullets and modify behavior.
	 */
	protected Control createMessageArea(Composite composite) {
		shell = composite.getShell();
		// create composite
		// create image
		GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		Image image = getImage();
		if (image != null) {
			// With an image there are two columns: the image on the left spans two rows and the
			// text sits beside it.
			layout.numColumns++;
			GridData data = new GridData(GridData.HORIZONTAL_ALIGN_CENTER | GridData.VERTICAL_ALIGN_BEGINNING);
			data.verticalSpan = 2;
			imageLabel = new Label(composite, SWT.NULL);
			image.setBackground(imageLabel.getBackground());
			imageLabel.setImage(image);
			imageLabel.setLayoutData(data);
		}
		Composite parent = new Composite(composite, SWT.NONE);
		parent.setLayout(layout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
		data.horizontalSpan = 2;
		data.widthHint = MESSAGE_AREA_WIDTH;
		FormText descriptionText = new FormText(parent, SWT.NONE);
		descriptionText.setLayoutData(data);
		// '&' and '<' are escaped, so the description cannot open an entity or a tag in the FormText
		// markup, which is parsed with tags on.
		descriptionText.setText("<form><p>" + this.description.replaceAll("&", "&amp;").replaceAll("<", "&lt;") +"</p></form>", true, false); //$NON-NLS1$ //$NON-NLS2$
		descriptionText.setHyperlinkSettings(new HyperlinkSettings(parent.getDisplay()));
		descriptionText.setSize(descriptionText.computeSize(MESSAGE_AREA_WIDTH, SWT.DEFAULT));
		if (bullets != null && bullets.length > 0) {
			// format bullet text for display
			// create a scrolled composite for the bullet text
			data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
			data.horizontalSpan = 2;
			data.widthHint = MESSAGE_AREA_WIDTH;

			final ScrolledComposite sc = new ScrolledComposite(parent, SWT.V_SCROLL){
				public Point computeSize(int wHint, int vHint, boolean changed) {
					Point p = super.computeSize(wHint, vHint, changed);
					// Caps the preferred height at 75 pixels, so a long bullet list scrolls
					// instead of making the dialog taller. A preferred height of 200 is reported
					// as 75.
					p.y = Math.min(p.y, MAX_DISK_MESSAGE_HEIGHT);
					return p;
				}
			};
			sc.setLayoutData(data);
			sc.setExpandHorizontal(true);

			// this is the composite that will be wrapped
			layout = new GridLayout(1, false);
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			final Composite scc = new Composite(sc, SWT.NONE);
			scc.setLayout(layout);
			sc.setContent(scc);
			// create the text area
			String bulletTextString = "<form>\n"; //$NON-NLS1$
			for (int i = 0; i < bullets.length; i++) {
				// Each bullet becomes one list item indented by the scrollbar width, 25.
				bulletTextString += "<li bindent=\"" + SCROLLBAR_WIDTH + "\" lindent=\"0\">" + bullets[i].replaceAll("&", "&amp;").replaceAll("<", "&lt;") + "</li>\n"; //$NON-NLS1$ //$NON-NLS2$
			}
			bulletTextString += "</form>"; //$NON-NLS1$
			final GridData bulletData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
			// 375 pixels leaves room inside the 400 pixel area for the vertical scrollbar.
			bulletData.widthHint = MESSAGE_AREA_WIDTH - 25;
			final FormText bulletText = new FormText(scc, SWT.NONE);
			bulletText.setLayoutData(bulletData);
			bulletText.setText(bulletTextString, true, false);
			bulletText.setHyperlinkSettings(new HyperlinkSettings(parent.getDisplay()));
			bulletText.setSize(bulletText.computeSize(MESSAGE_AREA_WIDTH-25, SWT.DEFAULT));
			// if the text changes size, update the scrollable pane
			//
			scc.addControlListener(new ControlAdapter(){
				public void controlResized(ControlEvent e) {
					// On resize, the bullets are rewrapped to the scroller's visible width. The
					// minimum height is set to the content height so the scrollbar covers the
					// whole list, and the scroller is cut back to 75 pixels if it grew past that.
					bulletData.widthHint = sc.getClientArea().width;
					scc.setSize(scc.computeSize(sc.getClientArea().width, SWT.DEFAULT));
					sc.setMinHeight(scc.getSize().y);
					if (sc.getSize().y > MAX_DISK_MESSAGE_HEIGHT) {
						sc.setSize(sc.getSize().x, MAX_DISK_MESSAGE_HEIGHT);
					}
				}
			});
		}
		data = new GridData();
		data.horizontalSpan = 2;
		// An empty label adds space between the text and the input widgets.
		new Label(parent, SWT.NONE).setLayoutData(data);

		if (TYPE == 0) {
			// display the SWT text box
			//
			data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL);
			data.widthHint = 100;
			final Combo combo = new Combo(parent, SWT.NONE);
			combo.setLayoutData(data);
			// add the path history if it exists
			if (pathHistory != null) {
				for (int i = 0; i < pathHistory.size(); i++) {
					// toString is used, so history entries need not be strings here, unlike in the
					// TYPE 1 branch.
					combo.add(pathHistory.get(i).toString());
				}
			}
			if (path != null) {
				combo.setText(path);
			}
			combo.addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) {
					path = combo.getText();
					// For a typed path, OK is enabled only while the text is not empty. Whether
					// the path exists is not checked here.
					okButton.setEnabled(path.length() > 0);
				}
			});
			combo.forceFocus();

			// create browse button
			Button browse = new Button(parent, SWT.NONE);
			browse.setText(JSDTPackageBuilderUtils.getResourceString("Deployer Browse"));
			browse.setFont(JFaceResources.getDialogFont());
			setButtonLayoutData(browse);
			browse.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					DirectoryDialog dd = new DirectoryDialog(shell);
					String dir = combo.getText();
					// The browse dialog's start folder is worked out from the combo text. Empty
					// text or a path that does not exist gives "/". An existing file gives its
					// parent folder, so "/tmp/a.zip" gives "/tmp". An existing folder is used as
					// it is, made absolute.
					if (dir.length() == 0) {
						dir = "/"; //$NON-NLS1$
					}
					File f = new File(dir);
					if (f.isFile()) {
						dir = f.getParentFile().getAbsolutePath();
					} else if (!f.exists()) {
						dir = "/"; //$NON-NLS1$
					}
					dir = new File(dir).getAbsolutePath();
					dd.setFilterPath(dir);
					dd.setText(JSDTPackageBuilderUtils.getResourceString("Deployer Browse"));
					String s = dd.open();
					// dd.open returns null when the user cancels the folder dialog, and then the
					// combo and path stay unchanged.
					if (s != null) {
						combo.setText(s);
						path = s;
					}
					combo.forceFocus();
				}
			});
		} else {
			// display the SWT list
			//
			data = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL);
			data.widthHint = 100;
			data.horizontalSpan = 2;
			final org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(parent, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER);
			list.setLayoutData(data);
			if (pathHistory != null) {
				// Unlike the combo branch, this cast needs every history entry to be a String.
				list.setItems((String[])pathHistory.toArray(new String[0]));
			}
			// The list is as tall as its entries, up to 4 rows: 10 entries give 4 rows, 2 entries
			// give 2 rows, and no entries give a height of 0. The GridData is the one already set
			// on the list, so this takes effect at layout.
			data.heightHint = list.getItemHeight() * Math.min(list.getItemCount(), 4);
			if (list.getItemCount() > 0) {
				// Selecting the first entry sets index to 0 before the buttons exist, so OK starts
				// enabled whenever there is an entry.
				list.select(0);
				this.index = 0;
			}
			list.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					index = list.getSelectionIndex();
					// getSelectionIndex returns -1 when nothing is selected, which disables OK.
					okButton.setEnabled(index != -1);
				}
			});
			list.forceFocus();
		}
		return composite;
	}

	/**
	 * Returns the last typed or browsed path for TYPE 0, and null for any other TYPE.
	 */
	public String getPath() {
		String retval = null;
		if (TYPE == 0) {
			retval = path;
		}
		return retval;
	}

	public Integer getIndex() {
		Integer retval = null;
		if (TYPE == 1) {
			// For TYPE 1 this holds the selected list position, or -1 if the list was empty. Every
			// other TYPE gives null.
			retval = new Integer(index);
		}
		return retval;
	}
}
