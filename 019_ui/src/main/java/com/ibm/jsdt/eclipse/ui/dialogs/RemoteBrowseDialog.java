package com.ibm.jsdt.eclipse.ui.dialogs;

import com.ibm.jsdt.eclipse.main.HostRegistry.Host;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.jsdt.fileaccess.JsdtFile;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchImages;
import org.eclipse.ui.internal.WorkbenchPlugin;

/**
 * Files are loaded lazily as the user expands the folder tree. The file list shows the same
 * JsdtFile instances that are held in the tree's FileMaps.
 */
public class RemoteBrowseDialog extends Dialog {

   private static final String copyright = "(C) Copyright Example Vendor 2007.";

   /**
    * Matches Windows-style drive references (c:/, c:, c:\, etc.) or a leading slash (/)
    * character indicating the Unix root directory, with the following group capturing the rest of
    * the path
    */
   public static final Pattern DRIVE_PATTERN = Pattern.compile("([a-zA-Z]:/?|/)(.*)");

   /** Use this Comparator to compare two remote files. */
   public static final Comparator fileComparator = new Comparator() {
      // Directories sort before files. Names are compared case-insensitively first, so "foo" sorts
      // before "ZZZ.TXT" (a plain compareTo would put "ZZZ.TXT" first because upper case sorts
      // before lower case).
      public int compare(Object o1, Object o2) {
         int retval = 0;
         if (o1 instanceof JsdtFile && o2 instanceof JsdtFile) {
            JsdtFile f1 = (JsdtFile) o1;
            JsdtFile f2 = (JsdtFile) o2;
            if (f1.isDirectory() != f2.isDirectory()) { // directories first
               retval = f1.isDirectory() ? -1 : 1;
            } else {
               // do a case insensitive match first because we want foo to sort before ZZZ.TXT
               retval = f1.getFileName().compareToIgnoreCase(f2.getFileName());
               // A FileMap treats a comparator result of 0 as the same key, so this case-sensitive
               // tie-break keeps "a.txt" and "A.txt" as two separate entries.
               if (retval == 0) {
                  // if they match case insensitively, use the case sensitive match
                  retval = f1.getFileName().compareTo(f2.getFileName());
               }
            }
         } else {
            // use the hashcodes to get a permanent ordering
            retval = o1.hashCode() - o2.hashCode();
         }
         return retval;
      }
   };

   private FileAccessor accessor;
   private Host host;
   private String text;
   private String message;

   /** Gets the correct image for a file. */
   private static Image getFileImage(JsdtFile file) {
      if (file.isSystemRoot()) {
         return ImageManager.getImage("drive.gif");
      } else if (file.isDirectory()) {
         return WorkbenchImages.getImage(ISharedImages.IMG_OBJ_FOLDER);
      } else {
         String fileName = file.getFileName();
         // The descriptor comes from the full file name, but the cache key below uses only the
         // extension. The first file seen with a given extension therefore decides the icon for
         // all of them.
         ImageDescriptor descriptor = WorkbenchPlugin.getDefault().getEditorRegistry()
               .getImageDescriptor(fileName);
         // The plugin-id prefix keeps these keys apart from other entries in the shared JFace
         // image registry.
         String key = UiPlugin.getDefault().getPluginId() + "_";
         int dotIndex = fileName.indexOf(".");
         if ((dotIndex == -1) || (dotIndex == fileName.length() - 1)) {
            key += "no_file_type"; // the file ends with a dot or doesn't have one at all
         } else {
            // The extension starts at the first dot, so "archive.tar.gz" is keyed by ".tar.gz".
            // "README" and "name." both fall back to "no_file_type".
            key += fileName.substring(dotIndex);
         }
         Image image = JFaceResources.getImageRegistry().get(key);
         // Each key's image is created only once and then reused from the registry.
         if (image == null) {
            image = descriptor.createImage();
            JFaceResources.getImageRegistry().put(key, image);
         }
         return image;
      }
   }

   /** Maps each file to its children; a value stays null until the children are loaded. */
   public class FileMap extends TreeMap<JsdtFile, FileMap> {
      /**
       * Keys are compared with fileComparator, not equals(), so lookups and duplicates follow its
       * ordering.
       */
      public FileMap() {
         super(fileComparator);
      }
   }

   private boolean showFiles = false;
   private boolean allowMultiple = false;
   private boolean allowFileSelectionOnly = false;

   private String rootDirectory;

   private JsdtFile selectedPath;
   private List<JsdtFile> selectedFiles;
   private String initialPath;

   private FileMap roots = new FileMap();
   private Button okButton;
   private TreeViewer folderTree;
   private TableViewer fileList;

   private ViewerFilter fileListFilter;

   /** Use this to get labels for the folder tree. */
   private LabelProvider folderLabelProvider = new LabelProvider() {
      public Image getImage(Object element) {
         return getFileImage(((Entry<JsdtFile, FileMap>) element).getKey());
      }

      public String getText(Object element) {
         JsdtFile file = ((Entry<JsdtFile, FileMap>) element).getKey();
         return file.getFileName();
      }

      public boolean isLabelProperty(Object element, String property) {
         return true;
      }
   };

   /** Use this to get labels for the file list. */
   private LabelProvider fileLabelProvider = new LabelProvider() {
      public Image getImage(Object element) {
         return getFileImage((JsdtFile) element);
      }

      public String getText(Object element) {
         return ((JsdtFile) element).getFileName();
      }

      public boolean isLabelProperty(Object element, String property) {
         return true;
      }
   };

   /** Use this to get data for the folder tree. */
   private ITreeContentProvider folderContentProvider = new ITreeContentProvider() {
      public Object[] getChildren(Object parentElement) {
         Entry<JsdtFile, FileMap> entry = (Entry<JsdtFile, FileMap>) parentElement;
         // A null value means this folder has not been listed yet. It is loaded here on first
         // demand.
         if (entry.getValue() == null) {
            try {
               entry.setValue(populate(entry.getKey()));
            }
            catch (ConnectException ce) {
               UiPlugin.logAndOpenError(getShell(),
                     UiPlugin.getResourceString("webapp_remote_connection_lost"), ce);
               // Losing the connection closes the whole dialog. An empty map is still stored so
               // the return below never sees null.
               cancelPressed();
               entry.setValue(new FileMap());
            }
            catch (FileNotFoundException fnfe) {
               UiPlugin.logAndOpenError(getShell(),
                     UiPlugin.getResourceString("webapp_remote_file_does_not_exist"), fnfe);
               // The empty map marks the folder as loaded, so it is not listed again and
               // hasChildren then reports false.
               entry.setValue(new FileMap());
            }
         }
         return entry.getValue().entrySet().toArray();
      }

      public Object getParent(Object element) {
         return null; // don't know or care about this
      }

      public boolean hasChildren(Object element) {
         Entry<JsdtFile, FileMap> entry = (Entry<JsdtFile, FileMap>) element;
         // An unloaded folder reports children so it gets an expand arrow without contacting the
         // remote host. Once loaded, an empty folder loses the arrow.
         return (entry.getValue() == null || !entry.getValue().isEmpty());
      }

      public Object[] getElements(Object inputElement) {
         return ((FileMap) inputElement).entrySet().toArray();
      }

      public void dispose() {
         // nothing here
      }

      public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
         // nothing to do here
      }
   };

   /** Use this to handle selection changes for the folder tree. */
   private ISelectionChangedListener folderSelectionListener = new ISelectionChangedListener() {
      public void selectionChanged(SelectionChangedEvent event) {
         Entry<JsdtFile, FileMap> entry = null;
         Object o = ((StructuredSelection) event.getSelection()).getFirstElement();
         if (o == null) {
            setSelectedPath(null);
         } else {
            entry = (Entry<JsdtFile, FileMap>) o;
            setSelectedPath(entry.getKey());
         }

         if (getShowFiles()) {
            if (entry == null) {
               fileList.setInput(Collections.EMPTY_SET);
            } else {
               // This guarantees entry.getValue() is non-null before keySet() is read below.
               folderContentProvider.getChildren(entry); // force the contents to be loaded
               if (allowFileSelectionOnly) {
                  List<JsdtFile> filesOnly = new ArrayList<JsdtFile>();
                  // The file list input is this map's own keys. fileOpenListener relies on that
                  // when it matches entries by identity.
                  Set<JsdtFile> allFiles = entry.getValue().keySet();
                  for (JsdtFile file : allFiles) {
                     if (!file.isDirectory()) {
                        filesOnly.add(file);
                     }
                  }
                  fileList.setInput(filesOnly.toArray());
               } else {
                  fileList.setInput(entry.getValue().keySet().toArray());
               }
            }
         } else {
            // Without a file list, the OK button follows the tree selection. With one, it follows
            // the file list selection instead.
            if (okButton != null) {
               okButton.setEnabled(acceptSelection(Collections.singletonList(getSelectedPath())));
            }
         }
      }
   };

   /** This key listener moves up one level in the folder tree when the backspace key is pressed. */
   private KeyListener fileKeyListener = new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
         if (e.keyCode == SWT.BS && folderTree.getTree().getSelectionCount() > 0) {
            // Selecting a tree item fires folderSelectionListener, which refills the file list
            // with that folder's contents.
            TreeItem currentFolder = folderTree.getTree().getSelection()[0];
            TreeItem parent = currentFolder.getParentItem();
            if (parent == null) {
               // at the root level; just re-select the current folder and focus the folder tree
               folderTree.setSelection(new StructuredSelection(currentFolder.getData()), true);
               folderTree.getTree().forceFocus();
            } else {
               // go up one level, select the item there, and put focus back on the file list
               folderTree.setSelection(new StructuredSelection(parent.getData()), true);
               fileList.getTable().forceFocus();
            }
         }
      }
   };

   /** Opens the selected item if it's a folder. */
   private IOpenListener fileOpenListener = new IOpenListener() {
      public void open(OpenEvent event) {
         if (getSelectedPath() != null && selectedFiles != null && selectedFiles.size() == 1) {
            JsdtFile selectedFile = selectedFiles.get(0);
            if (selectedFile.isDirectory()) {
               // The folder is expanded before its child is selected so that the child tree items
               // exist.
               Entry<JsdtFile, FileMap> treeEntry = ((Entry<JsdtFile, FileMap>) ((StructuredSelection) folderTree
                     .getSelection()).getFirstElement());
               folderTree.setExpandedState(treeEntry, true);
               Entry childEntry = null;
               for (Entry entry : treeEntry.getValue().entrySet()) {
                  // Identity comparison works because the file list shows the same JsdtFile
                  // instances that key the selected folder's FileMap.
                  if (entry.getKey() == selectedFile) {
                     childEntry = entry;
                     break;
                  }
               }
               if (childEntry != null) {
                  folderTree.setSelection(new StructuredSelection(childEntry), true);
               }
            }
         }
      }
   };

   /**
    * Show a dialog, allowing the user to browse for remote files.
    *
    * @param parent the parent shell
    * @param accessor the accessor to get remote files
    * @param host the host containing the remote files
    * @param showFiles if true, the dialog also shows a list of the files in the selected folder
    * @param allowMultiple if true, will allow the selection of multiple files; otherwise the user
    * may only select one
    */
   public RemoteBrowseDialog(Shell parent, FileAccessor accessor, Host host, boolean showFiles,
                             boolean allowMultiple) throws ConnectException {
      this(parent, accessor, host, showFiles, allowMultiple, false, null, null);
   }

   /**
    * Show a dialog, allowing the user to browse for remote files.
    *
    * @param parent the parent shell
    * @param accessor the accessor to get remote files
    * @param host the host containing the remote files
    * @param showFiles if true, the dialog also shows a list of the files in the selected folder
    * @param allowMultiple if true, will allow the selection of multiple files; otherwise the user
    * may only select one
    * @param allowFileSelectionOnly if true, will only show files (not directories) in the file
    * list. This parameter only has an effect when showFiles is true
    * @param rootDirectory the root directory
    * @param fileListFilter the filter for files to be displayed
    */
   public RemoteBrowseDialog(Shell parent, FileAccessor accessor, Host host, boolean showFiles,
                             boolean allowMultiple, boolean allowFileSelectionOnly,
                             String rootDirectory, ViewerFilter fileListFilter) throws ConnectException {
      super(parent);
      setAccessor(accessor);
      setHost(host);
      setShowFiles(showFiles);
      setAllowMultiple(allowMultiple);
      setAllowFileSelectionOnly(allowFileSelectionOnly);
      setRootDirectory(rootDirectory);
      setFileListFilter(fileListFilter);
   }

   protected void setShellStyle(int newShellStyle) {
      // RESIZE is always added to whatever style is requested.
      super.setShellStyle(newShellStyle | SWT.RESIZE);
   }

   /**
    * Upon close (if the user pressed OK), update the path of the host.
    */
   public boolean close() {
      boolean retval = super.close();
      // Only OK updates the host. It stores the tree folder (selectedPath), not the file list
      // selection.
      if (getReturnCode() == Dialog.OK && getHost() != null) {
         getHost().setPath(getSelectedPath().getPathName());
      }
      return retval;
   }

   public void create() {
      super.create();
      // The shell exists only after super.create(). A null title is shown as an empty string.
      getShell().setText(text == null ? "" : text);

      PlatformUI.getWorkbench().getHelpSystem().setHelp(getShell(),
            "com.ibm.jsdt.eclipse.help.remote_directory_dialog");
   }

   /**
    * Determines whether the user-selected path should be accepted. Can be overridden in subclasses.
    * <p/>
    * <p>The default implementation accepts the selection when the first selected path is not
    * <code>null</code>.
    *
    * @param selectedPaths the currently selected paths
    * @return <code>true</code> if the selected path is accepted, and <code>false</code> if it is
    * rejected
    */
   protected boolean acceptSelection(List selectedPaths) {
      // Only the first element is checked. A null or empty list is rejected.
      if (selectedPaths != null && !selectedPaths.isEmpty() && selectedPaths.get(0) != null) {
         return true;
      }
      return false;
   }

   protected void createButtonsForButtonBar(Composite parent) {
      okButton = createButton(parent, IDialogConstants.OK_ID,
            UiPlugin.getResourceString("ok"), true);
      // This reflects whatever is selected at creation time, normally nothing, so the button
      // usually starts disabled.
      okButton.setEnabled(acceptSelection(Collections.singletonList(getSelectedPath())));
      createButton(parent, IDialogConstants.CANCEL_ID,
            UiPlugin.getResourceString("cancel"), false);
   }

   public void setMessage(String message) {
      this.message = message;
   }

   public void setText(String text) {
      this.text = text;
   }

   /** Creates the content of the dialog. */
   protected Control createDialogArea(Composite parent) {
      Composite body = (Composite) super.createDialogArea(parent);
      body.setLayout(new GridLayout(1, false));

      if (message != null && message.length() > 0) {
         GridData data = new GridData(GridData.FILL_HORIZONTAL);
         // A small width hint lets the wrapping label wrap within the dialog instead of widening
         // it to fit the whole message.
         data.widthHint = 100;
         Label label = new Label(body, SWT.WRAP);
         label.setText(message);
         label.setLayoutData(data);
      }

      if (getShowFiles()) {
         GridData data = new GridData(GridData.FILL_BOTH);
         data.widthHint = 600;
         data.heightHint = 300;
         SashForm sash = new SashForm(body, SWT.HORIZONTAL);
         sash.setLayoutData(data);
         createFolderTree(sash);
         createFileList(sash);
         // The tree gets one third of the width and the file list two thirds.
         sash.setWeights(new int[] { 1, 2 });

         // keep the Return key from closing the dialog while a single folder is selected in the
         // file list, so that the folder is opened instead
         getShell().addListener(SWT.Traverse, new Listener() {
            public void handleEvent(Event e) {
               // Return would otherwise press the default OK button. Blocking it lets the file
               // list's open listener open the folder instead.
               if (e.doit && e.detail == SWT.TRAVERSE_RETURN &&
                     fileList.getTable().isFocusControl() && selectedFiles != null &&
                     (selectedFiles.size() == 1) && (selectedFiles.get(0).isDirectory())) {
                  e.doit = false;
               }
            }
         });
      } else {
         createFolderTree(body);
      }

      // Population runs after this call returns, once the button bar and the okButton exist, so
      // the selection made by setPath can update the button.
      Display.getCurrent().asyncExec(new Runnable() {
         public void run() {
            populateFolderTree();
         }
      });

      return body;
   }

   /** Creates the folder tree. */
   private void createFolderTree(Composite parent) {
      GridData data = new GridData(GridData.FILL_BOTH);
      data.heightHint = 300;
      if (getShowFiles()) {
         data.widthHint = 150;
      } else {
         data.widthHint = 400;
      }
      folderTree = new TreeViewer(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
      folderTree.getTree().setLayoutData(data);
      folderTree.setLabelProvider(folderLabelProvider);
      folderTree.setContentProvider(folderContentProvider);
      folderTree.addSelectionChangedListener(folderSelectionListener);
      folderTree.addFilter(new ViewerFilter() {
         // The tree shows directories only, even though each FileMap also holds files for the file
         // list. Entries with a null key are hidden.
         public boolean select(Viewer viewer, Object parentElement, Object element) {
            Entry<JsdtFile, FileMap> entry = (Entry<JsdtFile, FileMap>) element;
            if (entry.getKey() != null && entry.getKey().isDirectory()) {
               return true;
            } else {
               return false;
            }
         }
      });
      folderTree.addOpenListener(new IOpenListener() {
         public void open(OpenEvent event) {
            if (!folderTree.getSelection().isEmpty()) {
               TreeItem item = folderTree.getTree().getSelection()[0];
               // Double-click or Return on a folder toggles its expansion.
               folderTree.setExpandedState(item.getData(), !item.getExpanded());
            }
         }
      });
   }

   /** Creates the file list. */
   private void createFileList(Composite parent) {
      GridData data = new GridData(GridData.FILL_BOTH);
      data.heightHint = 300;
      data.widthHint = 300;
      fileList = new TableViewer(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL
            | (getAllowMultiple() ? SWT.MULTI : SWT.NONE));
      fileList.getTable().setLayoutData(data);
      fileList.setContentProvider(new ArrayContentProvider());
      fileList.setLabelProvider(fileLabelProvider);
      fileList.getTable().addKeyListener(fileKeyListener);
      fileList.addOpenListener(fileOpenListener);
      if (fileListFilter != null) {
         fileList.addFilter(fileListFilter);
      }
      fileList.addSelectionChangedListener(new ISelectionChangedListener() {
         public void selectionChanged(SelectionChangedEvent event) {
            // Each selection change replaces selectedFiles with the current selection list.
            setSelectedFiles(((StructuredSelection) event.getSelection()).toList());
            if (okButton != null) {
               okButton.setEnabled(acceptSelection(getSelectedFiles()));
            }
         }
      });
   }

   /** Populates the folder tree with the root file(s). */
   private void populateFolderTree() {
      BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
         public void run() {
            try {
               // The chosen root directory is used only if it can be listed and is non-empty.
               // Otherwise the tree falls back to the system roots.
               if ((getRootDirectory() != null) && !getRootDirectory().equals("")) {
                  JsdtFile rootDirChosen = new JsdtFile(getRootDirectory(), "", true);
                  try {
                     if ((getAccessor().listFiles(rootDirChosen) != null)
                           && (getAccessor().listFiles(rootDirChosen).size() > 0)) {
                        // The null value leaves the root's children to be loaded on first
                        // expansion.
                        roots.put(rootDirChosen, null);
                     }
                  }
                  catch (FileNotFoundException e) {
                     // Unable to list files in rootDirChosen; fall back to the system roots.
                  }
               }

               if (roots.isEmpty()) {
                  for (String root : getAccessor().getSystemRoots()) {
                     roots.put(new JsdtFile(root, "", true), null);
                  }
                  if (roots.isEmpty()) { // there were no system roots
                     // When the accessor reports no system roots, a single default root is used:
                     // "C:/" on Windows, "/" elsewhere.
                     roots.put(new JsdtFile(getAccessor().isWindows() ? "C:/" : "/", "", true),
                           null);
                  }
               }

               // The input must be set before setPath, which searches the items the tree has
               // created.
               folderTree.setInput(roots);

               // An initial path set by the caller takes precedence over the host's stored path.
               if (getInitialPath().length() == 0 && getHost() != null) {
                  setInitialPath(getHost().getPath());
               }
               setPath(getInitialPath());

               folderTree.getTree().forceFocus();
            }
            catch (ConnectException ce) {
               UiPlugin.logAndOpenError(RemoteBrowseDialog.this.getShell(),
                     UiPlugin.getResourceString("webapp_remote_connection_lost"), ce);
               cancelPressed();
            }
         }
      });
   }

   private String getInitialPath() {
      if (initialPath == null) {
         // Callers can always use length() without a null check.
         initialPath = ""; // avoid NPE
      }
      return initialPath;
   }

   public void setInitialPath(String path) {
      // Runs of slashes or backslashes collapse to a single "/". For example, "c:\\dir\\\\x"
      // becomes "c:/dir/x".
      path = path.replaceAll("[/\\\\]+", "/"); // make sure all dividers are forward slashes and
      // fewer than two are consecutive
      Matcher matcher = DRIVE_PATTERN.matcher(path);
      // Paths that match neither a drive nor a leading "/", such as "dir/x", are ignored and the
      // previous initial path is kept.
      if (matcher.matches()) {
         if (getAccessor().isWindows()) {
            // if the drive is "/" then make it "C:/"
            if (matcher.group(1).equals("/")) {
               // On Windows, "/usr/x" becomes "C:/usr/x". The case of a given drive letter is kept
               // here; setPath uppercases it.
               path = "C:/" + matcher.group(2);
            }
         } else {
            // make sure there is a leading forward slash
            if (!matcher.group(1).equals("/")) {
               // On non-Windows hosts, a drive prefix is dropped: "d:/x" becomes "/x" and "c:"
               // becomes "/".
               path = "/" + matcher.group(2);
            }
         }
         initialPath = path;
      }
   }

   /**
    * Parse the given path into its components and highlight the last one in the tree. The drive or
    * root directory must match a current visible node.
    *
    * @param path the path to look for in the tree; e.g. C:/Windows/System32/cmd.exe
    */
   private void setPath(String path) {
      if (path != null && path.length() > 0) {
         path = path.replaceAll("[\\\\/]+", "/");
         if (DRIVE_PATTERN.matcher(path).matches()) {
            Vector<String> segments = new Vector<String>();
            // For example, "C:/Windows/System32" splits into ["C:", "Windows", "System32"], and
            // "/usr/lib" splits into ["", "usr", "lib"]. "/" alone splits into no segments,
            // because split drops trailing empty strings.
            segments.addAll(Arrays.asList(path.split("/")));
            if (segments.isEmpty()) {
               segments.add(""); // the path is only the root directory
            }
            // The first segment is matched against the root labels: the uppercased drive on
            // Windows, or "/" elsewhere.
            segments.set(0, getAccessor().isWindows()? segments.get(0).toUpperCase(Locale.ENGLISH)
                  : "/");

            TreeItem item = null;
            for (String segment : segments) {
               TreeItem[] items;
               if (item == null) {
                  items = folderTree.getTree().getItems();
               } else {
                  // Expanding the item makes the content provider load its children before they
                  // are searched.
                  folderTree.setExpandedState(item.getData(), true);
                  items = item.getItems();
               }
               item = null;
               for (TreeItem candidate : items) {
                  // Matching is exact and case-sensitive for every segment after the first.
                  if (candidate.getText().equals(segment)) {
                     item = candidate;
                     break;
                  }
               }
               if (item == null) {
                  // The search stops at the first segment with no match, leaving the deepest
                  // matched folder selected.
                  return;
               } else {
                  folderTree.setSelection(new StructuredSelection(item.getData()), true);
               }
            }
         }
      }
   }

   /**
    * Populate the folder tree at the given key.
    *
    * @param key the key
    * @return the data at that key
    * @throws ConnectException if the connection is lost
    * @throws FileNotFoundException if the file does not exist
    */
   private FileMap populate(final JsdtFile key) throws ConnectException, FileNotFoundException {
      final FileMap retval = new FileMap();
      final List<FileNotFoundException> fnf = new Vector<FileNotFoundException>();
      final List<ConnectException> ce = new Vector<ConnectException>();
      // Runnable.run cannot throw checked exceptions, so failures are collected here and rethrown
      // after showWhile returns.
      BusyIndicator.showWhile(Display.getDefault(), new Runnable() {
         public void run() {
            try {
               List<JsdtFile> children = getAccessor().listFiles(key);
               for (JsdtFile child : children) {
                  retval.put(child, null);
               }
            }
            catch (FileNotFoundException fnfe) {
               fnf.add(fnfe);
            }
            catch (ConnectException cee) {
               ce.add(cee);
            }
         }
      });
      // A FileNotFoundException is rethrown in preference to a ConnectException.
      if (!fnf.isEmpty()) {
         throw fnf.get(0);
      } else if (!ce.isEmpty()) {
         throw ce.get(0);
      }
      return retval;
   }

   public JsdtFile getSelectedPath() {
      return selectedPath;
   }

   private void setSelectedPath(JsdtFile selectedPath) {
      this.selectedPath = selectedPath;
   }

   public List<JsdtFile> getSelectedFiles() {
      return selectedFiles;
   }

   private void setSelectedFiles(List<JsdtFile> selectedFiles) {
      this.selectedFiles = selectedFiles;
   }

   private void setAccessor(FileAccessor accessor) {
      this.accessor = accessor;
   }

   private FileAccessor getAccessor() {
      return accessor;
   }

   private void setShowFiles(boolean showFiles) {
      this.showFiles = showFiles;
   }

   private boolean getShowFiles() {
      return showFiles;
   }

   private void setAllowMultiple(boolean allowMultiple) {
      this.allowMultiple = allowMultiple;
   }

   private boolean getAllowMultiple() {
      return allowMultiple;
   }

   private void setHost(Host host) {
      this.host = host;
   }

   private Host getHost() {
      return host;
   }

   public boolean isAllowFileSelectionOnly() {
      return allowFileSelectionOnly;
   }

   public void setAllowFileSelectionOnly(boolean allowFileSelectionOnly) {
      this.allowFileSelectionOnly = allowFileSelectionOnly;
   }

   public String getRootDirectory() {
      return rootDirectory;
   }

   public void setRootDirectory(String rootDirectory) {
      this.rootDirectory = rootDirectory;
   }

   public ViewerFilter getFileListFilter() {
      return fileListFilter;
   }

   public void setFileListFilter(ViewerFilter fileListFilter) {
      this.fileListFilter = fileListFilter;
   }
}
