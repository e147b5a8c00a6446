/*
 * Wizard page that shows a checkbox tree of the directory below a root and turns the user's
 * choices into the file entries of a files model. The constructor puts listed entries that still
 * exist on disk on a white list of absolute files. doCreateControl derives a grey list of their
 * ancestor directories and applies both lists to tree items as the items come into being: top
 * level first, then on each expansion, removing each entry once it has been applied. Checking an
 * item discards white-list entries below it and recomputes checked and grayed state up through its
 * ancestors. performFinish replaces the model's entries by merging the checked tree items with the
 * leftover white list in sorted order, and hands the resulting FileList to the wizard.
 */
package com.ibm.jsdt.eclipse.editors.wizards.application;

import com.ibm.eec.fef.core.dom.DOMHelper;
import com.ibm.eec.fef.core.models.AbstractModel;
import com.ibm.eec.fef.core.models.common.ElementModel;
import com.ibm.eec.fef.ui.wizards.EasyWizard;
import com.ibm.eec.fef.ui.wizards.EasyWizardPage;
import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.eclipse.editors.EditorPlugin;
import com.ibm.jsdt.eclipse.main.models.application.FileListModel;
import com.ibm.jsdt.eclipse.main.models.application.FilesModel;
import com.ibm.jsdt.factory.packagebuilder.FileList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TreeAdapter;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.dialogs.FileSystemElement;
import org.eclipse.ui.model.AdaptableList;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.wizards.datatransfer.FileSystemStructureProvider;
import org.w3c.dom.Element;

public class AddFiles extends EasyWizardPage {

    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2008.";

    private static final int MINIMUM_WIDTH = 500;

    private static final int MINIMUM_HEIGHT = 350;

    private File rootDirectory = null;

    /**
     * Length of the root directory path, taken from the absolute form when that can be resolved.
     */
    private int rootLength = 0;

    /**
     * Invisible root of the tree: an unnamed directory element with no parent whose file object is
     * the root directory. It is the viewer input, so its children form the top-level items.
     */
    private FileSystemElement rootDirectoryElement = null;

    /**
     * Elements whose children have already been read from disk, so each directory is listed at
     * most once.
     */
    private HashSet populatedSet = new HashSet();

    private FileListModel fileList;

    /**
     * Directories below the root that contain a white-listed file but whose tree items have not
     * been given their state yet; they show as checked and grayed. An entry is removed as soon as
     * a matching item receives its state.
     */
    private LinkedHashSet greyList = new LinkedHashSet();

    /**
     * Files chosen individually, held as absolute Files, that are not yet represented by a tree
     * item. Entries under a directory the user checks or unchecks are discarded, and whatever
     * remains at finish is written out alongside the tree selection.
     */
    private LinkedHashSet whiteList = new LinkedHashSet();

    private MyCheckboxTreeViewer treeViewer;

    private Button selectAllButton;

    private Button deselectAllButton;

    /**
     * Widens findItem to a public TreeItem lookup so the check listener can go from a model
     * element to its widget.
     */
    class MyCheckboxTreeViewer extends CheckboxTreeViewer {

        public MyCheckboxTreeViewer(org.eclipse.swt.widgets.Composite parent) {
            super(parent);
        }

        public org.eclipse.swt.widgets.TreeItem getItem(Object element) {
            return (TreeItem) super.findItem(element);
        }

    }

    /**
     * Orders by path case-insensitively and breaks ties case-sensitively, so "/a" sorts before
     * "/B" and "/A" before "/a". Plain strings, as compared in performFinish, take the second
     * branch through toString.
     */
    private Comparator fileSystemElementComparator = new Comparator() {

        public int compare(Object first, Object second) {
            int initial;
            if (first instanceof FileSystemElement && second instanceof FileSystemElement) {
                File aFile = (File) ((FileSystemElement) first).getFileSystemObject();
                File bFile = (File) ((FileSystemElement) second).getFileSystemObject();
                initial = aFile.getPath().compareToIgnoreCase(bFile.getPath());
                if (initial == 0) {
                    return aFile.getPath().compareTo(bFile.getPath());
                } else {
                    return initial;
                }
            } else {
                initial = first.toString().compareToIgnoreCase(second.toString());
                if (initial == 0) {
                    return first.toString().compareTo(second.toString());
                } else {
                    return initial;
                }
            }
        }
    };

    public AddFiles(FileListModel fileList, File rootDirectory) {
        super("AddFilesPage", "com.ibm.jsdt.eclipse.help.ApplicationEditor_Files_Files_Wizard_context");
        setFileList(fileList);
        setRootDirectory(rootDirectory);
        // Length of the path as passed in, kept if the absolute form below cannot be resolved.
        setRootLength(rootDirectory.getPath().length());
        try {
            // Replaces root and length with the absolute form; if that throws, the empty catch
            // leaves the values set just above.
            setRootDirectory(rootDirectory.getAbsoluteFile());
            setRootLength(getRootDirectory().getPath().length());
        } catch (Exception e1) {
        }
        setRootDirectoryElement(new FileSystemElement("", null, true));
        getRootDirectoryElement().setFileSystemObject(getRootDirectory());

        // Put the listed files that exist under the root directory on the white list
        Vector v = fileList.getChild("files").getChildren("list");
        for (int i = 0; i < v.size(); i++) {
            // Each stored value is a path relative to the root. Entries whose file no longer
            // exists are dropped here and therefore vanish from the model once performFinish
            // rewrites it.
            String filename = FileList.normalize(((AbstractModel) v.elementAt(i)).getValue().toString());
            File file = new File(getRootDirectory(), filename);
            if (file.exists()) {
                try {
                    // Stored in absolute form; if resolving it throws, the file is kept as built.
                    whiteList.add(file.getAbsoluteFile());
                } catch (Exception e1) {
                    whiteList.add(file);
                }
            }
        }
    }

    /**
     * True once populate has run for the element, even if the directory listing came back empty.
     */
    private boolean populated(FileSystemElement element) {
        return populatedSet.contains(element);
    }

    /**
     * Reads one directory level from disk and creates a child element for each entry. The new
     * element is not stored because the FileSystemElement constructor links it to its parent.
     * Marking the element first means a directory whose listing is null is not read again.
     */
    private void populate(FileSystemElement element) {
        populatedSet.add(element);

        // If getChildren returns null, it's probably a directory with no read
        // permissions
        List children = FileSystemStructureProvider.INSTANCE.getChildren(element.getFileSystemObject());
        if (children == null) {
            children = new ArrayList(1);
        }
        for (Iterator childrenEnum = children.iterator(); childrenEnum.hasNext();) {
            Object child = childrenEnum.next();

            String elementLabel = FileSystemStructureProvider.INSTANCE.getLabel(child);
            FileSystemElement result = new FileSystemElement(elementLabel, element,
                    FileSystemStructureProvider.INSTANCE.isFolder(child));
            result.setFileSystemObject(child);
        }
    }

    /**
     * Supplies children lazily: the first request for a directory lists it from disk under a busy
     * cursor, and every request returns its folders followed by its files.
     */
    private ITreeContentProvider getContentProvider() {
        return new WorkbenchContentProvider() {

            public Object[] getChildren(Object element) {
                if (element instanceof FileSystemElement) {
                    final FileSystemElement fs = (FileSystemElement) element;
                    if (!populated(fs)) {
                        BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
                            public void run() {
                                populate(fs);
                            }
                        });
                    }
                    AdaptableList folders = fs.getFolders();
                    AdaptableList files = fs.getFiles();
                    // Folders are copied first, then files, so each level shows subdirectories
                    // above files. Anything that is not a FileSystemElement gets an empty array
                    // below.
                    Object[] children = new Object[folders.size() + files.size()];
                    System.arraycopy(folders.getChildren(), 0, children, 0, folders.size());
                    System.arraycopy(files.getChildren(), 0, children, folders.size(), files.size());
                    return children;
                }
                return new Object[0];
            }
        };
    }

    /**
     * Applies an explicit check or uncheck of an item: its own state now covers the whole subtree,
     * so individual white-list choices beneath it are dropped, visible descendants are reset to
     * match, and every ancestor is recomputed.
     */
    private void processCheck(TreeItem item, boolean checked) {
        // The trailing slash limits matches to entries strictly inside this directory: for a
        // directory named "/src", an entry "/src/A.java" matches while "/srcx/B.java" does not.
        String prefix = getRelativeName((File) ((FileSystemElement) item.getData()).getFileSystemObject()) + "/";
        for (Iterator it = whiteList.iterator(); it.hasNext();) {
            String whiteFile = getRelativeName((File) it.next());
            if (whiteFile.startsWith(prefix)) {
                it.remove();
            }
        }

        // An explicit click makes the state definite, so grey is cleared before the children are
        // updated from it.
        if (item.getGrayed()) {
            item.setGrayed(false);
        }
        // Only expanded items have real child items; collapsed subtrees pick up the state when
        // they are expanded later.
        if (item.getExpanded()) {
            processExpanding(item);
        }

        // The two flags carry over from one ancestor to the next. Once a level is mixed, every
        // higher ancestor is also set checked and grayed without scanning its children.
        boolean oneChecked = false;
        boolean oneUnchecked = false;

        item = item.getParentItem();

        while (item != null) {
            if (oneChecked && oneUnchecked) {
                item.setChecked(true);
                item.setGrayed(true);
            } else {
                TreeItem[] items = item.getItems();
                // Stops scanning once both states are seen. A grayed child counts as unchecked, so
                // children that are one checked and one grayed, or one checked and one unchecked,
                // make the parent checked and grayed. Children that are all checked and none
                // grayed make it checked only.
                for (int i = 0; !(oneChecked && oneUnchecked) && i < items.length; i++) {
                    oneChecked = oneChecked || items[i].getChecked();
                    oneUnchecked = oneUnchecked || !items[i].getChecked() || items[i].getGrayed();
                }
                item.setChecked(oneChecked);
                item.setGrayed(oneChecked & oneUnchecked);
            }
            item = item.getParentItem();
        }
    }

    /**
     * Pushes a parent's state onto its child items. A fully checked or unchecked parent forces the
     * same state on every child and discards their pending list entries. A grayed parent gives
     * each child the state recorded for it: checked for a white-listed file, checked and grayed
     * for a grey-listed directory. Children in neither list keep their current state. Recurses
     * into children that are already expanded.
     */
    private void processExpanding(TreeItem item) {
        TreeItem[] items = item.getItems();

        boolean checkAll = item.getChecked() && !item.getGrayed();
        boolean checkNone = !item.getChecked();

        for (int i = 0; i < items.length; i++) {
            File file = (File) ((FileSystemElement) items[i].getData()).getFileSystemObject();

            if (checkAll || checkNone) {
                whiteList.remove(file);
                greyList.remove(file);
                items[i].setGrayed(false);
                items[i].setChecked(checkAll);
            } else if (whiteList.remove(file)) {
                greyList.remove(file);
                items[i].setGrayed(false);
                items[i].setChecked(true);
            } else if (greyList.remove(file)) {
                items[i].setGrayed(true);
                items[i].setChecked(true);
            }

            if (items[i].getExpanded()) {
                processExpanding(items[i]);
            }
        }
    }

    /**
     * Lays out a two-column grid: the root path label spans both columns, and the tree spans two
     * rows in the first column so the two buttons stack beside it.
     */
    public void doCreateControl(Composite parent) {
        parent.setLayout(new GridLayout(2, false));

        ILabelProvider labelProvider = new WorkbenchLabelProvider();
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        data.widthHint = MINIMUM_WIDTH;

        CLabel label = new CLabel(parent, SWT.NONE);
        label.setLayoutData(data);

        label.setText(getRootDirectory().getPath());
        label.setImage(labelProvider.getImage(new FileSystemElement("", null, true)));

        data = new GridData(GridData.FILL_BOTH);
        data.verticalSpan = 2;
        data.widthHint = MINIMUM_WIDTH;
        data.heightHint = MINIMUM_HEIGHT;

        treeViewer = new MyCheckboxTreeViewer(parent);
        treeViewer.getTree().setLayoutData(data);
        treeViewer.setLabelProvider(labelProvider);
        treeViewer.setContentProvider(getContentProvider());

        // Expansion is where pending white and grey entries reach the newly created child items.
        treeViewer.getTree().addTreeListener(new TreeAdapter() {

            public void treeExpanded(TreeEvent e) {
                processExpanding((TreeItem) e.item);
            }

        });

        treeViewer.addCheckStateListener(new ICheckStateListener() {

            public void checkStateChanged(CheckStateChangedEvent event) {
                processCheck(treeViewer.getItem(event.getElement()), event.getChecked());
            }

        });

        treeViewer.getTree().forceFocus();
        // Setting the input creates the top-level items, which the loop at the end of this method
        // initialises.
        treeViewer.setInput(getRootDirectoryElement());

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
        selectAllButton = new Button(parent, SWT.NONE);
        selectAllButton.setText(EditorPlugin.getResourceString("select_all_label"));
        selectAllButton.setLayoutData(data);
        selectAllButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                // Only top-level items are set here; processCheck then clears their white-list
                // entries and pushes the state into any expanded subtree.
                TreeItem[] items = treeViewer.getTree().getItems();
                for (int i = 0; i < items.length; i++) {
                    items[i].setChecked(true);
                    processCheck(items[i], true);
                }
            }

        });

        data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
        deselectAllButton = new Button(parent, SWT.NONE);
        deselectAllButton.setText(EditorPlugin.getResourceString("deselect_all_label"));
        deselectAllButton.setLayoutData(data);
        deselectAllButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                TreeItem[] items = treeViewer.getTree().getItems();
                for (int i = 0; i < items.length; i++) {
                    items[i].setChecked(false);
                    processCheck(items[i], false);
                }
            }

        });

        // Generate the initial grey list from the parent directories (below
        // the root directory) of the white-listed files.
        for (Iterator it = whiteList.iterator(); it.hasNext();) {
            // Walks up from each white-listed file, adding every ancestor until it reaches the
            // root or runs out of parents. The root is excluded because it is the invisible input,
            // not an item.
            for (File file = ((File) it.next()).getParentFile(); file != null && !file.equals(getRootDirectory()); file = file
                    .getParentFile()) {
                greyList.add(file);
            }
        }

        TreeItem[] items = treeViewer.getTree().getItems();
        boolean white;
        boolean grey;
        File fso;
        // Top-level items take their initial state here: checked for a white-listed entry, and
        // checked and grayed for a directory that is only on the grey list. Removing the entries
        // marks them as applied.
        for (int i = 0; i < items.length; i++) {
            fso = (File) ((FileSystemElement) items[i].getData()).getFileSystemObject();
            white = whiteList.remove(fso);
            grey = greyList.remove(fso);
            items[i].setChecked(white || grey);
            items[i].setGrayed(grey && !white);
        }
    }

    /**
     * Always complete; an empty selection is also valid and simply leaves the list with no entries
     * after finish.
     */
    public boolean doIsPageComplete() {
        setTitle(EditorPlugin.getResourceString("files_wizard_title"));
        setMessage(EditorPlugin.getResourceString("files_wizard_message"));
        return true;
    }

    /**
     * Rebuilds the files list from scratch. Checked tree items are walked depth first: a grayed
     * item stands for a partial selection and is replaced by its checked children, while a fully
     * checked item is written as one entry naming the whole directory or file. The leftover white
     * list is merged in so that both sources come out in comparator order.
     */
    public boolean performFinish() {
        getFileList().getParentModel().attachNode();

        FilesModel list = (FilesModel) getFileList().getChild("files");
        removeExistingFiles(list);

        Stack treeStack = new Stack();

        TreeItem[] items = treeViewer.getTree().getItems();
        // Add the items onto the stack in reverse order so that items are
        // always popped
        // off the stack in the correct order, starting with the first item in
        // the tree
        for (int i = items.length - 1; i >= 0; i--) {
            if (items[i].getChecked()) {
                treeStack.add(items[i]);
            }
        }

        TreeItem treeItem = null;
        String treeItemString = null;

        // Sorted by relative name, the same strings the merge compares against tree items.
        List sortedWhiteList = new ArrayList(whiteList);
        Collections.sort(sortedWhiteList, new Comparator() {

            public int compare(Object first, Object second) {
                return fileSystemElementComparator.compare(getRelativeName((File) first),
                        getRelativeName((File) second));
            }
        });
        Iterator whiteIt = sortedWhiteList.iterator();
        File whiteFile = null;
        String whiteFileString = null;

        // Start our scan
        FileList scanList = new FileList();
        scanList.setCanContainSymbolicLinks(BeanUtils.osSupportsSymbolicLinks());

        scanList.setDiskPrefix(fileList.getChild("diskPrefix").getValue().toString());

        // Merge loop: each round fills whichever of treeItem or whiteFile is empty, then emits the
        // smaller one and clears it. With tree entry "/docs" and white entry "/build/a.jar", the
        // comparison is positive, so "/build/a.jar" is written first and "/docs" follows on the
        // next round.
        while (!treeStack.isEmpty() || whiteIt.hasNext() || treeItem != null || whiteFile != null) {
            if (treeItem == null && !treeStack.isEmpty()) {
                treeItem = (TreeItem) treeStack.pop();
                // A grayed item is not written itself; its checked children take its place on the
                // stack and the round restarts. Files under a grayed item that was never expanded
                // remain on the white list and are written from there.
                if (treeItem.getGrayed()) {
                    items = treeItem.getItems();
                    // Add the items onto the stack in reverse order so that
                    // items are always popped
                    // off the stack in the correct order, starting with the
                    // first item in
                    // the tree
                    for (int i = items.length - 1; i >= 0; i--) {
                        if (items[i].getChecked()) {
                            treeStack.add(items[i]);
                        }
                    }
                    treeItem = null;
                    continue;
                } else {
                    treeItemString = getRelativeName((File) ((FileSystemElement) treeItem.getData())
                            .getFileSystemObject());
                }
            }
            if (whiteFile == null && whiteIt.hasNext()) {
                whiteFile = (File) whiteIt.next();
                whiteFileString = getRelativeName(whiteFile);
            }

            if (whiteFile != null
                    && (treeItem == null || fileSystemElementComparator.compare(treeItemString, whiteFileString) > 0)) {
                createFileModel(list, scanList, whiteFileString);
                whiteFile = null;
            } else {
                createFileModel(list, scanList, treeItemString);
                treeItem = null;
            }
        }

        ((EasyWizard) getWizard()).setNewObject(scanList);

        // Signal the content change on the files model explicitly.
        list.handleContentChange(null);

        return true;
    }

    /**
     * Detaches every existing entry's DOM node, then empties the vector so no stale children
     * remain before the new ones are added.
     */
    private void removeExistingFiles(FilesModel list) {
        @SuppressWarnings("unchecked")
        Vector<AbstractModel> v = list.getChildren("list");
        for (int i = 0; i < v.size(); i++) {
            v.elementAt(i).detachNode();
        }
        list.getChildren("list").clear();
    }

    /**
     * Cuts the root path's length off the file's absolute path and normalises the rest. For root
     * "/home/u/proj" and file "/home/u/proj/src/A.java", the substring is "/src/A.java". The file
     * must lie under the root.
     */
    private String getRelativeName(File file) {
        String path = file.getAbsolutePath();
        return FileList.normalize(path.substring(getRootDirectory().getPath().length()));
    }

    /**
     * Records each name twice, as a new file element under the list's DOM node and model and as an
     * entry on the FileList handed to the wizard, so both keep the same order.
     */
    private void createFileModel(FilesModel list, FileList scanList, String name) {
        ElementModel model = new ElementModel();
        model.setNodes(list.getNode(), DOMHelper.createElement((Element) list.getNode(), "file", true));
        model.setValue(name);
        list.addChild("list", model);
        scanList.addFile(name);
    }

    private void setRootDirectory(File root) {
        rootDirectory = root;
    }

    private File getRootDirectory() {
        return rootDirectory;
    }

    private void setFileList(FileListModel list) {
        fileList = list;
    }

    private FileListModel getFileList() {
        return fileList;
    }

    private void setRootLength(int rootLength) {
        this.rootLength = rootLength;
    }

    private int getRootLength() {
        return rootLength;
    }

    private void setRootDirectoryElement(FileSystemElement rootDirectoryElement) {
        this.rootDirectoryElement = rootDirectoryElement;
    }

    private FileSystemElement getRootDirectoryElement() {
        return rootDirectoryElement;
    }

}
