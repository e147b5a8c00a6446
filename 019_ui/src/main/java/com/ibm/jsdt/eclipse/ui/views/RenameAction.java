/*
 * Renames one explorer tree item in place. run() lays a bordered text field over the first
 * selected item and fills it with that item's label. Pressing Return or moving focus away applies
 * the typed name, and Escape discards it. The edited object and its old name are kept in fields
 * between run() and saveChanges(). The editor widgets are built on first use and disposed after
 * each edit, so each run() builds them again for the current selection. A category is renamed in
 * every project the model lists, and a project gets a "name" property, each inside a modal
 * progress dialog.
 */
package com.ibm.jsdt.eclipse.ui.views;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModel;
import com.ibm.jsdt.eclipse.main.models.explorer.ExplorerModelNode;
import com.ibm.jsdt.eclipse.ui.UiPlugin;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.actions.TextActionHandler;

public class RenameAction extends Action {

	private final static String copyright = "(C) Copyright Sample Vendor 2005."; //$NON-NLS-1$

	private ExpressRuntimeExplorer explorer;

	private Tree explorerTree;

	private TreeEditor treeEditor;

	private Text textEditor;

	private Composite textEditorParent;

	private TextActionHandler textActionHandler;

	/**
	 * Data of the tree item being edited, set in run(); saveChanges() reads it to choose the
	 * category or project rename path.
	 */
	Object				object	= null;

	/**
	 * Label text when editing began; both rename paths do nothing when the new name equals it.
	 */
	String oldName = null;

	/**
	 * Re-entry guard: while saveChanges is running, any nested call (for example from the
	 * focus-lost listener) returns at once instead of renaming twice.
	 */
	private boolean saving = false;

	public RenameAction(ExpressRuntimeExplorer explorer) {
		super(UiPlugin.getDefault().getResourceString("rename")); //$NON-NLS-1$
		setToolTipText(UiPlugin.getDefault().getResourceString("rename")); //$NON-NLS-1$
		setId(getClass().getName());

		this.explorer = explorer;
		explorerTree = explorer.getTreeViewer().getTree();
		// Created once and reused: createTextEditor attaches the editor composite to a tree item
		// and disposeTextWidget detaches it again.
		treeEditor = new TreeEditor(explorer.getTreeViewer().getTree());
	}

	public void handleKeyReleased(KeyEvent event) {
		// Only a bare F2 counts: stateMask must be 0, so Shift+F2 or Ctrl+F2 is ignored. The
		// action must also be enabled, which updateActionBars allows only for a single selected
		// object.
		if (event.keyCode == SWT.F2 && event.stateMask == 0 && isEnabled()) {
			run();
		}
	}

	public void run() {
		// Only the first selected item is edited, whatever else is selected.
		object = explorerTree.getSelection()[0].getData();
		oldName = ViewLabelProvider.getText(object,false);

		// textEditorParent is null on first use and after every disposal, so the widgets are
		// rebuilt for each edit and bound to the current selection.
		if (null == textEditorParent) {
			createTextEditor();
		}
		textEditor.setText(oldName);

		// Registering the field lets the global cut, copy, paste, delete and select-all actions
		// act on it while the edit is open.
		if (null != textActionHandler) {
			textActionHandler.addText(textEditor);
			// Make sure the actionBar gets updated
			explorer.getViewSite().getActionBars().updateActionBars();
		}

		//creates the correct boundaries for textEditorParent and textEditor
		textEditorParent.setVisible(true);
		Point textSize = textEditor.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// The text height is added to the preferred width as slack; e.g. a preferred size of 80x15
		// gives a width of 95. The width is capped at the frame width minus 4, leaving a 2-pixel
		// margin on each side, and the height is the frame height minus 2.
		textSize.x += textSize.y;
		Point parentSize = textEditorParent.getSize();
		textEditor.setBounds(2, 1, Math.min(textSize.x, parentSize.x - 4),
				parentSize.y - 2);
	textEditorParent.redraw();
	textEditor.selectAll();
	textEditor.setFocus();
	}

	private void createTextEditor() {
		textEditorParent = new Composite(explorerTree, SWT.NONE);
		TreeItem[] selectedItems = explorerTree.getSelection();

		//tree node
		treeEditor.horizontalAlignment = SWT.LEFT;
		// The frame is stretched to fill the item's row width and is hidden until run() has set
		// the text.
		treeEditor.grabHorizontal = true;
		treeEditor.setEditor(textEditorParent, selectedItems[0]);

		//rectangle and text
		textEditorParent.setVisible(false);

		//creates the rectangle around the textEditorParent
		textEditorParent.addListener(SWT.Paint, new Listener() {
			public void handleEvent(Event e) {
				Point textSize = textEditor.getSize();
				Point parentSize = textEditorParent.getSize();
				// The border is drawn 4 pixels wider than the text (which sits at x=2), but never
				// past the frame's last pixel column or row.
				e.gc.drawRectangle(0, 0, Math.min(textSize.x + 4,
						parentSize.x - 1), parentSize.y - 1);
			}
		});

		textEditor = new Text(textEditorParent, SWT.NONE);
		textEditor.setFont(explorerTree.getFont());
		textEditorParent.setBackground(textEditor.getBackground());

		//set bounds when text is changed
		textEditor.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event e) {
				// Same sizing as in run(), so the field grows with each keystroke until it reaches
				// the frame width.
				Point textSize = textEditor.computeSize(SWT.DEFAULT,
						SWT.DEFAULT);
				textSize.x += textSize.y;
				Point parentSize = textEditorParent.getSize();
				textEditor.setBounds(2, 1,
						Math.min(textSize.x, parentSize.x - 4),
						parentSize.y - 2);
				textEditorParent.redraw();
			}
		});

		textEditor.addListener(SWT.Traverse, new Listener() {
			public void handleEvent(Event event) {
				switch (event.detail) {
				case SWT.TRAVERSE_ESCAPE:
					disposeTextWidget();
					// Setting detail to TRAVERSE_NONE keeps Escape from moving focus or reaching
					// the dialog or shell defaults once the edit has been cancelled.
					event.doit = true;
					event.detail = SWT.TRAVERSE_NONE;
					break;
				case SWT.TRAVERSE_RETURN:
					saveChanges();
					// Return commits the edit; focus does not move afterwards.
					event.doit = true;
					event.detail = SWT.TRAVERSE_NONE;
					break;
				}
			}
		});

		textEditor.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent fe) {
				// Losing focus commits the edit exactly as Return does.
				saveChanges();
			}
		});
	}

	private void disposeTextWidget() {
		if (null != textActionHandler) {
			// The field is unregistered before disposal so the action handler does not keep acting
			// on a disposed widget.
			textActionHandler.removeText(textEditor);
		}

		if (null != textEditorParent) {
			textEditorParent.dispose();
			textEditorParent = null;
			textEditor = null;
			// Detaching the editor stops the tree editor from repositioning a disposed composite
			// when the tree scrolls or resizes.
			treeEditor.setEditor(null, null);
		}
	}

	private void saveChanges() {
		if (saving) {
			return;
		}
		saving = true;

		try {
			// The text must be read before disposeTextWidget, which disposes the field and sets
			// textEditor to null.
			String newName = textEditor.getText();

			disposeTextWidget();

			// Objects that are neither categories nor projects are dropped without any change.
			if (object instanceof ExplorerModelNode) {
				renameCategory((ExplorerModelNode)object, newName);
			} else if (object instanceof IProject) {
				renameProject((IProject)object, newName);
			}
		} catch (Exception e) {
		} finally {
			saving = false;
		}
	}

	public void setTextActionHandler(TextActionHandler textActionHandler) {
		this.textActionHandler = textActionHandler;
	}

	//renames the category and updates it in all projects
	private void renameCategory( final ExplorerModelNode node, final String newName )
	{

		// Checks run in order: an empty name is rejected, then any name containing "/", then an
		// unchanged name is silently ignored. For example, "a/b" produces the invalid-name error.
		if ( newName.length() == 0 )
		{
			MessageDialog.openError(explorerTree.getShell(), UiPlugin.getDefault().getResourceString("rename.error.title"), UiPlugin.getDefault().getResourceString("rename.error.empty")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		else
			if ( newName.indexOf("/") != -1 ) //$NON-NLS-1$
			{
				MessageDialog.openError(explorerTree.getShell(), UiPlugin.getDefault().getResourceString("rename.error.title"), UiPlugin.getDefault().format("rename.error.invalid", new String[] { "/", newName })); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else
				if ( ! newName.equals(this.oldName) )
				{
					ExplorerModelNode newNode = node.getParent().findChild(newName, false);

					if ( newNode != null )
					{
						// If a sibling under the same parent already has the new name, the user
						// must confirm; declining leaves everything unchanged.
						if ( ! MessageDialog.openQuestion(explorerTree.getShell(), UiPlugin.getDefault().getResourceString("category.move.exists.title"), UiPlugin.getDefault().format("category.move.exists.message", new String[] { ViewLabelProvider.getText(node.getParent().findChild(newName, false)) }))) //$NON-NLS-1$ //$NON-NLS-2$
							return;
					}

					try
					{
						ProgressMonitorDialog dlg = new ProgressMonitorDialog( explorerTree.getShell() );
						// The operation runs in the UI thread (fork false) and has no cancel
						// button.
						dlg.run(false, false, new IRunnableWithProgress()
						{

							public void run( IProgressMonitor monitor )
											throws InterruptedException, InvocationTargetException
							{
								try
								{
									monitor.beginTask(UiPlugin.getDefault().getResourceString("rename.progress"),IProgressMonitor.UNKNOWN); //$NON-NLS-1$
									monitor.worked(1);

									String oldName = node.getName();
									String oldCategory = node.getCategory();

									// The node is removed under its old name, renamed, and added
									// again so the parent's child lookup matches the new name. The
									// category path is read before and after the rename to give
									// the old and new values that each project is updated with.
									// After the project loop, the node is removed again under its
									// old name.
									node.getParent().removeChild(node.getName());
									node.setName(newName);
									node.getParent().setChild(node);

									String newCategory = node.getCategory();

									monitor.worked(1);

									// go through all of the projects and make any necessary changes
									Iterator projects = ExplorerModel.getInstance().getProjects().iterator();
									while ( projects.hasNext() )
									{
										monitor.worked(1);
										IProject project = (IProject) projects.next();
										ExplorerModel.renameCategory(project, oldCategory, newCategory, true, false);
									}

									//..	force old node out.
									node.getParent().removeChild(oldName);

								}
								finally
								{
									monitor.done();
								}
							}

						});
					}
					catch ( Exception e )
					{
						MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
					}
				}
	}
	//sets the display name property of the project
	private void renameProject( final IProject project, final String newName )
	{
		if ( ! newName.equals(this.oldName) )
		{
			try
			{
				ProgressMonitorDialog dlg = new ProgressMonitorDialog( explorerTree.getShell() );
				dlg.run(false, false, new IRunnableWithProgress()
				{

					public void run( IProgressMonitor monitor )
									throws InterruptedException, InvocationTargetException
					{
						try
						{
							monitor.beginTask(UiPlugin.getDefault().getResourceString("rename.progress"),IProgressMonitor.UNKNOWN); //$NON-NLS-1$
							monitor.worked(1);

							// An empty name sets the property to null rather than to an empty
							// string.
							if ( newName.length() > 0 )
							{
								MainPlugin.getDefault().setProjectProperty(project, "name", newName); //$NON-NLS-1$
							}
							else
								MainPlugin.getDefault().setProjectProperty(project, "name", null); //$NON-NLS-1$

							monitor.worked(1);

						}
						catch ( Exception e )
						{
							// Failures are logged here and are not passed back to the dialog.
							MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
						}
						finally
						{
							monitor.done();
						}
					}

				});
			}
			catch ( Exception e )
			{
				MainPlugin.getDefault().logException(e, UiPlugin.getDefault().getPluginId());
			}

		}
	}
}
