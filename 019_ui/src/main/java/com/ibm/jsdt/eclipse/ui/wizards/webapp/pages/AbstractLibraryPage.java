/*
 * Builds a wizard page that collects the classpath jars and per-platform native library files for
 * a library resource, and can fill them automatically by searching a local or remote system.
 * doCreateControl lays out one browse table for classpath files and one tab per supported
 * OS/architecture for native files, and records every viewer and each tab's file map in fields.
 * find connects through getConnectedConnector, copies each configured classpath file and native
 * directory (into a temporary directory when the accessor is remote), then adds their contents to
 * the resource's maps and refreshes the viewers. doIsPageComplete compares those maps with the
 * configured paths and shows warnings.
 */
package com.ibm.jsdt.eclipse.ui.wizards.webapp.pages;

import com.ibm.jsdt.eclipse.main.ConstantStrings;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.main.images.ImageManager;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.DecoratedFormText;
import com.ibm.jsdt.eclipse.ui.decorated.FilteredProgressFileAccessor;
import com.ibm.jsdt.eclipse.ui.decorated.RemoteConnectRunnable;
import com.ibm.jsdt.eclipse.webapp.resources.AbstractLibraryResource;
import com.ibm.jsdt.eclipse.webapp.util.Utils;
import com.ibm.jsdt.fileaccess.FileAccessor;
import com.ibm.jsdt.osaccess.OperatingSystemIdentifier;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.JFaceColors;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;

/**
 * The Library page for the simple 'Web Applications' wizard.
 */
public abstract class AbstractLibraryPage<T extends AbstractLibraryResource> extends AbstractConfigurationPage<T> {
   private static final String copyright = "(C) Copyright Example Vendor 2007, 2009."; 
	
   /**
    * MRU key that find passes to getConnectedConnector; it is kept apart from the per-tab keys
    * given to createBrowseComposite.
    */
   public static final String MRU_AUTO_KEY = "auto";

   /**
    * Maps the OS for the Native Path files to the Platform OS constants used by Eclipse.
    */
   private static final Map<String, String> OS_MAP = new HashMap<String, String>();
   /**
    * Maps the same schema names as OS_MAP to the architecture key used in the resource's native
    * path maps. getNativeMap only uses a name found in both maps, so a pair such as
    * "sunos_sparc_64" resolves to Platform.OS_SOLARIS with "sparc".
    */
   private static final Map<String, String> ARCH_MAP;

   static {
      // Several schema names collapse onto one OS constant. For example, all four sunos entries
      // give Platform.OS_SOLARIS, and the ARCH_MAP entry for the same key chooses between x86 and
      // sparc.
      OS_MAP.put("Windows",         Platform.OS_WIN32);
	  OS_MAP.put("Linux",           Platform.OS_LINUX);
	  OS_MAP.put("LinuxOnPOWER",    Platform.OS_LINUX);
	  OS_MAP.put("AIX",             Platform.OS_AIX);
      OS_MAP.put("hpux_risc",       Platform.OS_HPUX);
      // Not a Platform constant: the literal "os400" must match the key addOsLibraryTab uses to
      // fetch the OS/400 tab's map.
      OS_MAP.put("OS/400",          "os400");
	  OS_MAP.put("sunos_x86_64",    Platform.OS_SOLARIS);
	  OS_MAP.put("sunos_x86_32",    Platform.OS_SOLARIS);
	  OS_MAP.put("sunos_sparc_64",  Platform.OS_SOLARIS);
	  OS_MAP.put("sunos_sparc_32",  Platform.OS_SOLARIS);
      OS_MAP.put("hpux_itanium",    Platform.OS_HPUX);
	  OS_MAP.put("z_linux_64",      Platform.OS_LINUX);
	  OS_MAP.put("z_linux_32",      Platform.OS_LINUX);

	  ARCH_MAP = new HashMap<String, String>();
	  ARCH_MAP.put("Windows",        Platform.ARCH_X86);
	  ARCH_MAP.put("Linux",          Platform.ARCH_X86);
	  ARCH_MAP.put("LinuxOnPOWER",   Platform.ARCH_PPC);
	  ARCH_MAP.put("AIX",            Platform.ARCH_PPC);
	  ARCH_MAP.put("OS/400",         Platform.ARCH_PPC);
	  // Literal arch keys such as "PA_RISC", "sparc", "ia64" and "s390" must match the ones
	  // addOsLibraryTab uses to fetch each tab's map, or getNativeMap would fill a map that no tab
	  // shows.
	  ARCH_MAP.put("hpux_risc",      "PA_RISC");
	  ARCH_MAP.put("sunos_x86_64",   Platform.ARCH_X86);
	  ARCH_MAP.put("sunos_x86_32",   Platform.ARCH_X86);
	  ARCH_MAP.put("sunos_sparc_64", "sparc");
	  ARCH_MAP.put("sunos_sparc_32", "sparc");
	  ARCH_MAP.put("hpux_itanium",   "ia64");
	  ARCH_MAP.put("z_linux_64",     "s390");
	  ARCH_MAP.put("z_linux_32",     "s390");
   }

   /**
    * Every table viewer made through createBrowseComposite, classpath and native alike. find
    * refreshes each one after it fills the maps behind them.
    */
   private List<TableViewer> viewers = new Vector<TableViewer>();
   /**
    * Each native tab paired with the file map it displays. doIsPageComplete walks these pairs to
    * flag tabs whose map is empty.
    */
   private Map<TabItem, Map> tabMap = new HashMap<TabItem, Map>();
   /**
    * Status text above the classpath table, which doIsPageComplete sets to either the description
    * or a missing-jar message. It is created in doCreateControl, so it is null until the control
    * exists.
    */
   private DecoratedFormText classpathLabel = null;
   /**
    * Status text above the native tabs, which doIsPageComplete switches between the description
    * and a missing-native warning.
    */
   private DecoratedFormText nativeLabel = null;

   /**
    * Instantiates an instance of this page.
    *
    * @param pageName The name of the page
    * @param helpID the context-sensitive help ID associated with this page.
    * @param configurationObject the object which has been selected to be configured via this page.
    */
   public AbstractLibraryPage(String pageName, String helpID, T configurationObject) {
      // All state lives in the configuration object handed to the superclass; this page adds no
      // setup of its own.
      super(pageName, helpID, configurationObject);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setVisible(boolean visible) {
      // Read before super.setVisible so that it reflects the state from before this call. The
      // block below then runs only the first time the page is shown.
      boolean seen = getSeen();
      super.setVisible(visible);
      if (visible && !seen) {
         updateButtons();

         // Grows the shell height toward the preferred height for the current width, capped at 500
         // and never shrinking. A 400-high shell whose content wants 650 becomes 500, while a
         // 600-high shell wanting 450 stays at 600.
         Point size = getShell().getSize();
         int newY = Math.min(500, getShell().computeSize(size.x, SWT.DEFAULT, true).y);
         size.y = Math.max(newY, size.y);
         getShell().setSize(size);

         if (!getConfigurationObject().getAutofound()) {
            // If we haven't performed an automatic search, do so now.
            //
            getConfigurationObject().setAutofound(true);
            // asyncExec lets setVisible return and the page finish showing before find opens its
            // connection prompt and progress dialog on the UI thread.
            Display.getDefault().asyncExec(new Runnable() {
               public void run() {
       	         find();
               }
            });
         }
      }
   }

   /**
    * Builds the page body: the auto-search link, a classpath group with its status label and
    * table, and a native group with a status label over the per-platform tabs. Both labels must
    * exist before doIsPageComplete runs, because it writes to them.
    */
   public void doCreateControl(Composite page) {
      page.setLayout(new GridLayout(1, false));

      // Hyperlink that reruns the same automatic search on demand, right-aligned above the two
      // groups.
      Hyperlink automatic = new Hyperlink(page, SWT.NONE);
      automatic.setUnderlined(true);
      automatic.setForeground(JFaceColors.getHyperlinkText(page.getDisplay()));
      automatic.setText(UiPlugin.getResourceString("webapp_library_auto"));
      automatic.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
      automatic.addHyperlinkListener(new HyperlinkAdapter() {
         public void linkActivated(HyperlinkEvent e) {
            find();
         }
      });

      Group classpathGroup = new Group(page, SWT.NONE);
      classpathGroup.setText(UiPlugin.getResourceString("webapp_library_classpath"));
      classpathGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
      classpathGroup.setLayout(new GridLayout(1, false));

      // A small width hint keeps the label's preferred width from widening the page, while
      // FILL_HORIZONTAL still stretches it to the group's width.
      GridData data = new GridData(GridData.FILL_HORIZONTAL);
      data.widthHint = 100;
      classpathLabel = new DecoratedFormText(page, classpathGroup, SWT.NONE);
      classpathLabel.setLayoutData(data);
      // The classpath table gets no MRU key (null), unlike each native tab.
      Composite body = createBrowseComposite(classpathGroup, getConfigurationObject().getClasspathFiles(), null);
      // Zero margins line the nested browse composite up with the label inside the group. The cast
      // relies on createBrowseComposite always setting a GridLayout.
      GridLayout layout = (GridLayout) body.getLayout();
      layout.marginWidth = 0;
      layout.marginHeight = 0;

      Group nativeGroup = new Group(page, SWT.NONE);
      nativeGroup.setText(UiPlugin.getResourceString("webapp_library_nativepath"));
      nativeGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
      nativeGroup.setLayout(new GridLayout(1, false));

      data = new GridData(GridData.FILL_HORIZONTAL);
      data.widthHint = 100;
      nativeLabel = new DecoratedFormText(page, nativeGroup, SWT.NONE);
      nativeLabel.setLayoutData(data);
      // One tab per schema name that addOsLibraryTab recognises, in the order
      // getSortedOsSchemaNames returns. Names it skips or does not know produce no tab.
      TabFolder platformTabs = new TabFolder(nativeGroup, SWT.NONE);
      platformTabs.setLayoutData(new GridData(GridData.FILL_BOTH));
      for (String schemaName : ConstantStrings.getSortedOsSchemaNames()) {
         addOsLibraryTab(schemaName, platformTabs);
      }
   }

   /**
    * Adds a native library tab for one OS schema name. It looks up the resource's map for the
    * matching OS and architecture, builds the tab's browse table with a per-platform MRU key, and
    * records the tab/map pair in tabMap. The 32-bit names return at once, so they get no tab, and
    * any name not listed here also falls through without one.
    */
   private void addOsLibraryTab(String schemaName, TabFolder platformTabs) {
      SortedMap<String, File> map = null;
      TabItem tab = null;

      if (schemaName.equals("Linux_x86_32") ||
          schemaName.equals("z_linux_32") ||
          schemaName.equals("sunos_x86_32") ||
          schemaName.equals("sunos_sparc_32")) {
         return;
      }
      else if (schemaName.equals("Windows")) {
         // The map comes from the resource's two-level native map, keyed by OS and then
         // architecture. It is the same object the tab edits and the one doIsPageComplete later
         // checks.
         map = getConfigurationObject().getNativepathFiles().get(Platform.OS_WIN32).get(Platform.ARCH_X86);
         tab = createTab(platformTabs, com.ibm.jsdt.eclipse.main.MainPlugin.getDefault().getResourceString("operating_system_windows_label"), createBrowseComposite(platformTabs, map, "win32x86"));
         tabMap.put(tab, map);
      }
      else if (schemaName.equals("Linux_x86_64")) {
         map = getConfigurationObject().getNativepathFiles().get(Platform.OS_LINUX).get(Platform.ARCH_X86);
         tab = createTab(platformTabs, com.ibm.jsdt.eclipse.main.MainPlugin.getDefault().getResourceString("operating_system_linux_label"), createBrowseComposite(platformTabs, map, "linuxx86"));
         tabMap.put(tab, map);
      }
      else if (schemaName.equals("LinuxOnPOWER")) {
         map = getConfigurationObject().getNativepathFiles().get(Platform.OS_LINUX).get(Platform.ARCH_PPC);
         tab = createTab(platformTabs, MainPlugin.getDefault().getResourceString("operating_system_linux_on_power_label"), createBrowseComposite(platformTabs, map, "linuxppc"));
         tabMap.put(tab, map);
      }
      else if (schemaName.equals("z_linux_64")) {
         // The OS and arch keys here must agree with OS_MAP and ARCH_MAP, since getNativeMap fills
         // the map reached through the same pair; z_linux_64 uses Platform.OS_LINUX with "s390".
         map = getConfigurationObject().getNativepathFiles().get(Platform.OS_LINUX).get("s390");
         tab = createTab(platformTabs, MainPlugin.getDefault().getResourceString("operating_system_z_linux_label"), createBrowseComposite(platformTabs, map, "linuxs390"));
         tabMap.put(tab, map);
      }
      else if (schemaName.equals("AIX")) {
         map = getConfigurationObject().getNativepathFiles().get(Platform.OS_AIX).get(Platform.ARCH_PPC);
         tab = createTab(platformTabs, com.ibm.jsdt.eclipse.main.MainPlugin.getDefault().getResourceString("operating_system_aix_label"), createBrowseComposite(platformTabs, map, "aixppc"));
         tabMap.put(tab, map);
      }
      else if (schemaName.equals("hpux_risc")) {
         map = getConfigurationObject().getNativepathFiles().get(Platform.OS_HPUX).get("PA_RISC");
         tab = createTab(platformTabs, MainPlugin.getDefault().getResourceString("operating_system_hpux_risc_label"), createBrowseComposite(platformTabs, map, "hpuxPA_RISC"));
         tabMap.put(tab, map);
      }
      else if (schemaName.equals("hpux_itanium")) {
         map = getConfigurationObject().getNativepathFiles().get(Platform.OS_HPUX).get("ia64");
         tab = createTab(platformTabs, MainPlugin.getDefault().getResourceString("operating_system_hpux_itanium_label"), createBrowseComposite(platformTabs, map, "hpuxia64"));
         tabMap.put(tab, map);
      }
      else if (schemaName.equals("sunos_x86_64")) {
         map = getConfigurationObject().getNativepathFiles().get(Platform.OS_SOLARIS).get(Platform.ARCH_X86);
         tab = createTab(platformTabs, com.ibm.jsdt.eclipse.main.MainPlugin.getDefault().getResourceString("operating_system_solaris_x86_label"), createBrowseComposite(platformTabs, map, "solarisx86"));
         tabMap.put(tab, map);
      }
      else if (schemaName.equals("sunos_sparc_64")) {
         map = getConfigurationObject().getNativepathFiles().get(Platform.OS_SOLARIS).get("sparc");
         tab = createTab(platformTabs, com.ibm.jsdt.eclipse.main.MainPlugin.getDefault().getResourceString("operating_system_solaris_sparc_label"), createBrowseComposite(platformTabs, map, "solarissparc"));
         tabMap.put(tab, map);
      }
      else if (schemaName.equals("OS/400")) {
        map = getConfigurationObject().getNativepathFiles().get("os400").get(Platform.ARCH_PPC);
        tab = createTab(platformTabs, MainPlugin.getDefault().getResourceString("operating_system_os400_label"), createBrowseComposite(platformTabs, map, "os400ppc"));
         tabMap.put(tab, map);
      }
   }

   /**
    * Puts body into a new tab of platformTabs labelled tabText and returns the tab so the caller
    * can record it in tabMap.
    */
   private TabItem createTab(TabFolder platformTabs, String tabText, Composite body) {
      TabItem tab = new TabItem(platformTabs, SWT.NONE);
      tab.setText(tabText);
      tab.setControl(body);
      return tab;
   }

   /**
    * Wraps the superclass browse widgets for fileMap in a two-column grid composite and registers
    * the viewer so find can refresh it. mru is passed through unchanged and may be null.
    */
   protected Composite createBrowseComposite(Composite parent, SortedMap<String, File> fileMap, String mru) {
      Composite body = new Composite(parent, SWT.NONE);
      body.setLayout(new GridLayout(2, false));
      body.setLayoutData(new GridData(GridData.FILL_BOTH));
      TableViewer viewer = super.createBrowseWidgets(body, fileMap, mru);
      viewers.add(viewer);

      return body;
   }

   /**
    * Searches for the configured classpath files and native path directories on the chosen system
    * and adds what it finds to the resource's maps. It first asks getConnectedConnector for a
    * connection; with no connector nothing is searched, but the finally block still refreshes and
    * updates buttons. The work runs forked and cancelable inside the wizard container, so every
    * dialog it opens goes through Display.syncExec.
    */
   protected void find() {
      RemoteConnectRunnable connector = getConnectedConnector(UiPlugin.getResourceString("webapp_library_auto_title"),
                                                              UiPlugin.format("webapp_library_auto_description", new String[]
                                                             { getConfigurationObject().getName() }), UiPlugin.getResourceString("webapp_library_auto_ok"),
                                                              MRU_AUTO_KEY, false);
      // The accessor belongs to this method and is disposed in the outer finally block.
      final FileAccessor accessor = connector == null ? null : connector.getFileAccessor();
      try {
         if (accessor != null) {
            // local decides whether paths are read in place through File or first copied into a
            // temporary directory.
            final boolean local = accessor.isLocal();

            getWizard().getContainer().run(true, true, new IRunnableWithProgress() {
               public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                  // Handing the monitor to a FilteredProgressFileAccessor lets the accessor use
                  // the same progress dialog's monitor during copies.
                  if (accessor instanceof FilteredProgressFileAccessor) {
                     FilteredProgressFileAccessor fpfa = (FilteredProgressFileAccessor) accessor;
                     fpfa.setMonitor(monitor);
                  }

                  try {
                     // Budgets 200 units per configured path: 100 while locating it and 100 while
                     // adding its contents. With 3 classpaths and 2 native paths, the total is
                     // 1000.
                     monitor.beginTask("", 200 * (getConfigurationObject().getClasspaths().size() + getConfigurationObject().getNativepaths().size()));
                     monitor.subTask("");

                     boolean missingClassPaths = false;
                     boolean missingNativePaths = false;
                     try {
                        File tmpDir = null;
                        if (!local) {
                           // createTempFile yields a unique name; deleting that file and calling
                           // mkdirs reuses the name as a directory to hold the copies.
                           tmpDir = File.createTempFile("classpathFiles", null);
                           tmpDir.delete();
                           tmpDir.mkdirs();
                        }

                        Vector<File> jars = new Vector<File>();
                        // Locating phase for classpath entries. Null or empty paths are skipped
                        // but still charged 100 units.
                        for (String path : getConfigurationObject().getClasspaths()) {
                           if (monitor.isCanceled()) {
                              throw new InterruptedException();
                           }

                           monitor.subTask(UiPlugin.format("webapp_library_auto_locating", new String[] { path }));
                           if (path != null && path.length() > 0) {
                              if (!local) {
                                 // The copy keeps the remote file's own name, so two paths ending
                                 // in the same name share one temp file, and the second finds it
                                 // already present and skips the copy.
                                 String fileName = accessor.getNameFromPath(path);
                                 File tmpFile = new File(tmpDir, fileName);

                                 // Loops until the copy exists. Retry repeats the copy; every
                                 // other outcome either sets tmpFile to null to end the loop or
                                 // throws InterruptedException to abandon the whole search.
                                 while (tmpFile != null && !tmpFile.exists()) {
                                    if (monitor.isCanceled()) {
                                       throw new InterruptedException();
                                    }

                                    try {
                                       accessor.copyFile(path, tmpFile.getAbsolutePath());
                                    } catch (final ConnectException e) {
                                       // A lost connection aborts the whole search. The error is
                                       // shown on the UI thread, then the InterruptedException is
                                       // caught silently below.
                                       Display.getDefault().syncExec(new Runnable() {
                                          public void run() {
                                             UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_library_connection_error_message"), e);
                                          }
                                       });
                                       tmpFile.delete();
                                       tmpFile = null;
                                       throw new InterruptedException();
                                    } catch (FileNotFoundException e) {
                                       // A missing remote file is only logged; nulling tmpFile
                                       // ends the loop, and the path counts as missing.
                                       MainPlugin.getDefault();
                                       MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                                       tmpFile.delete();
                                       tmpFile = null;
                                    } catch (IOException e) {
                                       MainPlugin.getDefault();
                                       MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                                       tmpFile.delete();
                                       // rc starts at -1 so an unset return code falls to the
                                       // cancel branch, and the array lets the UI-thread runnable
                                       // pass the button index back. Buttons are indexed 0 retry,
                                       // 1 continue, 2 cancel.
                                       final int[] rc = { -1 };
                                       Display.getDefault().syncExec(new Runnable() {
                                          public void run() {
                                             MessageDialog md = new MessageDialog(getShell(), UiPlugin.getResourceString("error"), null, UiPlugin.getResourceString("webapp_library_copy_classpath_error_message"), MessageDialog.ERROR, new String[]
                                             { UiPlugin.getResourceString("retry"), UiPlugin.getResourceString("continue"), UiPlugin.getResourceString("cancel") }, 0);
                                             md.setBlockOnOpen(true);
                                             md.open();
                                             rc[0] = md.getReturnCode();
                                          }
                                       });
                                       switch (rc[0]) {
                                          // Retry leaves tmpFile set and non-existent (it was just
                                          // deleted), so the while loop copies again.
                                          case 0:
                                             // Retry.
                                             break;
                                          case 1:
                                             // Continue.
                                             tmpFile = null;
                                             break;
                                          default:
                                             // Cancel (or dialog window closed).
                                             throw new InterruptedException();
                                       }
                                    }
                                 }
                                 // Only a regular file counts as found; anything else marks
                                 // classpaths as missing.
                                 if (tmpFile != null && tmpFile.isFile()) {
                                    jars.add(tmpFile);
                                 } else {
                                    missingClassPaths = true;
                                 }
                              } else {
                                 // Local paths are used in place, without copying.
                                 File tmpFile = new File(path);
                                 if (tmpFile.isFile()) {
                                    jars.add(tmpFile);
                                 } else {
                                    missingClassPaths = true;
                                 }
                              }
                           }
                           monitor.worked(100);
                        }

                        // Picks the native map for the accessor's operating system. When
                        // getNativeMap returns null, the native path loop is skipped, and nothing
                        // is added or reported missing for native files.
                        Map nativeMap = getNativeMap(accessor.getOperatingSystem());

                        Vector<File> nativeDirs = new Vector<File>();
                        if (nativeMap != null) {
                           for (String path : getConfigurationObject().getNativepaths()) {
                              if (monitor.isCanceled()) {
                                 throw new InterruptedException();
                              }

                              monitor.subTask(UiPlugin.format("webapp_library_auto_locating", new String[] { path }));
                              if (path != null && path.length() > 0) {
                                 if (!local) {
                                    String fileName = accessor.getNameFromPath(path);
                                    // tmpFile names where the copied directory is expected to land
                                    // inside tmpDir.
                                    File tmpFile = new File(tmpDir, fileName);

                                    while (tmpFile != null && !tmpFile.exists()) {
                                       if (monitor.isCanceled()) {
                                          throw new InterruptedException();
                                       }

                                       try {
                                          // The whole remote directory is copied into tmpDir, and
                                          // success is judged by whether tmpDir/fileName then
                                          // exists, so the copy is expected to keep the
                                          // directory's name.
                                          accessor.copyDirectory(path, tmpDir.getAbsolutePath());
                                       } catch (final ConnectException e) {
                                          Display.getDefault().syncExec(new Runnable() {
                                             public void run() {
                                                UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_library_connection_error_message"), e);
                                             }
                                          });
                                          // A partial copy is cleared by passing its children
                                          // through Utils.DELETE_FILTER before deleting the
                                          // directory itself.
                                          if (tmpFile.isDirectory()) {
                                             tmpFile.listFiles(Utils.DELETE_FILTER);
                                          }
                                          tmpFile.delete();
                                          tmpFile = null;
                                          throw new InterruptedException();
                                       } catch (FileNotFoundException e) {
                                          MainPlugin.getDefault();
                                          MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                                          // Unlike the classpath case, missingNativePaths is set
                                          // here directly as well as by the check after the loop.
                                          missingNativePaths = true;
                                          if (tmpFile.isDirectory()) {
                                             tmpFile.listFiles(Utils.DELETE_FILTER);
                                          }
                                          tmpFile.delete();
                                          tmpFile = null;
                                       } catch (IOException e) {
                                          MainPlugin.getDefault();
                                          MainPlugin.logException(e, UiPlugin.getDefault().getPluginId());
                                          if (tmpFile.isDirectory()) {
                                             tmpFile.listFiles(Utils.DELETE_FILTER);
                                          }
                                          tmpFile.delete();
                                          // Same Retry/Continue/Cancel choice as for classpath
                                          // files, indexed 0, 1 and 2; -1 or a closed dialog
                                          // cancels.
                                          final int[] rc = { -1 };
                                          Display.getDefault().syncExec(new Runnable() {
                                             public void run() {
                                                MessageDialog md = new MessageDialog(getShell(), UiPlugin.getResourceString("error"), null, UiPlugin.getResourceString("webapp_library_copy_nativepath_error_message"), MessageDialog.ERROR, new String[]
                                                { UiPlugin.getResourceString("retry"), UiPlugin.getResourceString("continue"), UiPlugin.getResourceString("cancel") }, 0);
                                                md.setBlockOnOpen(true);
                                                md.open();
                                                rc[0] = md.getReturnCode();
                                             }
                                          });
                                          switch (rc[0]) {
                                             case 0:
                                                // Retry.
                                                break;
                                             case 1:
                                                // Continue.
                                                tmpFile = null;
                                                break;
                                             default:
                                                // Cancel (or dialog window closed).
                                                throw new InterruptedException();
                                          }
                                       }
                                    }
                                    // Only a directory counts as a found native path.
                                    if (tmpFile != null && tmpFile.isDirectory()) {
                                       nativeDirs.add(tmpFile);
                                    } else {
                                       missingNativePaths = true;
                                    }
                                 } else {
                                    File tmpFile = new File(path);
                                    if (tmpFile.isDirectory()) {
                                       nativeDirs.add(tmpFile);
                                    } else {
                                       missingNativePaths = true;
                                    }
                                 }
                              }
                              monitor.worked(100);
                           }
                        }

                        // Last cancel check before the add phase, which changes the resource's
                        // maps and checks for cancellation no further.
                        if (monitor.isCanceled()) {
                           throw new InterruptedException();
                        }

                        // all starts null and is threaded through every copyInto call, each call
                        // receiving the value the previous one returned, across both classpath and
                        // native files.
                        Boolean all = null;
                        for (File jar : jars) {
                           monitor.subTask(UiPlugin.format("webapp_library_adding", new String[] { jar.getName() }));
                           // Re-checks existence in case a file vanished between the two phases; a
                           // jar that is gone marks classpaths as missing.
                           if (jar != null && jar.exists()) {
                              all = copyInto(jar, getConfigurationObject().getClasspathFiles(), all);
                           } else {
                              missingClassPaths = true;
                           }
                           monitor.worked(100);
                        }

                        monitor.subTask("");

                        // Each native directory gets a 100-unit sub-monitor, one unit per child.
                        // Every file and folder directly inside it is passed to copyInto against
                        // nativeMap, but the directory itself is not.
                        for (File nativeDir : nativeDirs) {
                           if (nativeDir != null && nativeDir.isDirectory()) {
                              SubProgressMonitor subMonitor = new SubProgressMonitor(monitor, 100);
                              subMonitor.beginTask("", 100);
                              for (File child : nativeDir.listFiles()) {
                                 subMonitor.subTask(UiPlugin.format("webapp_library_adding", new String[] { child.getName() }));
                                 subMonitor.worked(1);
                                 all = copyInto(child, nativeMap, all);
                              }
                              subMonitor.done();
                           } else {
                              missingNativePaths = true;

                              // A skipped directory still consumes its 100 units.
                              monitor.worked(100);
                           }
                        }

                        monitor.done();

                        // Picks the combined message when both kinds are missing, otherwise the
                        // message for the one missing kind; nothing is shown when everything was
                        // found.
                        String missingMessage = null;
                        if (missingClassPaths && missingNativePaths) {
                           missingMessage = UiPlugin.getResourceString("webapp_library_missing_both");
                        } else if (missingClassPaths) {
                           missingMessage = UiPlugin.getResourceString("webapp_library_missing_classpath");
                        } else if (missingNativePaths) {
                           missingMessage = UiPlugin.getResourceString("webapp_library_missing_native");
                        }

                        if (missingMessage != null) {
                           // Copied into a final local so the UI-thread runnable can read it.
                           final String _missingMessage = missingMessage;
                           Display.getDefault().syncExec(new Runnable() {
                              public void run() {
                                 MessageDialog.openWarning(getShell(), UiPlugin.getResourceString("webapp_library_missing_title"), _missingMessage);
                              }
                           });
                        }
                     } catch (InterruptedException e) {
                        // Search stopped; nothing more to report.
                     } catch (final IOException e) {
                        // Reached for I/O failures outside the copy loops, such as creating the
                        // temporary directory, and reported on the UI thread.
                        Display.getDefault().syncExec(new Runnable() {
                           public void run() {
                              UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_library_auto_error"), e);
                           }
                        });
                     }
                  } finally {
                     // Closes the task even when the search is interrupted or fails.
                     monitor.done();
                  }
               }
            });
         }
      } catch (Exception e) {
         // Exceptions from run itself, such as an InvocationTargetException wrapping an unchecked
         // failure in the runnable, are reported here on the UI thread.
         UiPlugin.logAndOpenError(getShell(), UiPlugin.getResourceString("webapp_library_auto_error"), e);
      } finally {
         try {
            // Runs whether or not a search happened, so the tables show the current map contents
            // and the buttons track them. Errors here are swallowed, so cleanup never throws out
            // of find.
            for (TableViewer viewer : viewers) {
               viewer.refresh(true);
            }
            updateButtons();
            if (accessor != null) {
               accessor.dispose();
            }
         } catch (Exception e) {
            // Do nothing
         }
      }
   }

   /**
    * Returns the resource's native file map for one OS/architecture pair, or null when no pair can
    * be settled. It first derives a default pair from the running Eclipse platform, then lets the
    * os argument override it when its compatible schema name is a key of both OS_MAP and ARCH_MAP.
    * For example, an os that resolves to "hpux_itanium" gives Platform.OS_HPUX with "ia64".
    */
   protected Map getNativeMap(String os) {
      String OS = Platform.getOS();
      String ARCH = null;
      // A host OS that is not among OS_MAP's values leaves both parts null, so only a known os
      // argument can then yield a map.
      if (OS_MAP.containsValue(OS)) {
         if (OS.equals(Platform.OS_WIN32)) {
            ARCH = Platform.ARCH_X86;
         } else if (OS.equals(Platform.OS_LINUX)) {
            // A Linux arch starting with x86 takes ARCH_X86; any other Linux arch takes PPC.
            if (Platform.getOSArch().startsWith(Platform.ARCH_X86)) {
               ARCH = Platform.ARCH_X86;
            } else {
               ARCH = Platform.ARCH_PPC;
            }
         } else if (OS.equals(Platform.OS_HPUX)) {
            // HP-UX hosts other than PA_RISC leave ARCH null, which gives no default map.
            if (Platform.getOSArch().startsWith("PA_RISC")) {
               ARCH = "PA_RISC";
            }
         } else {
            // The remaining mapped OS values (AIX, Solaris and os400) default to PPC.
            ARCH = Platform.ARCH_PPC;
         }
      } else {
         ARCH = null;
         OS = null;
      }

      if (os != null) {
         // getCompatibleSchemaName is given OS_MAP's keys as candidates. A result missing from
         // either map keeps the host default.
         os = OperatingSystemIdentifier.getCompatibleSchemaName(os, OS_MAP.keySet());
         if (OS_MAP.containsKey(os) && ARCH_MAP.containsKey(os)) {
            OS = OS_MAP.get(os);
            ARCH = ARCH_MAP.get(os);
         }
      }

      Map retval = null;
      if (OS != null && ARCH != null) {
         // The lookup goes through the resource's two-level map, keyed first by OS and then by
         // architecture.
         retval = getConfigurationObject().getNativepathFiles().get(OS).get(ARCH);
      }

      return retval;
   }

   /* (non-Javadoc)
    * @see com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.AbstractConfigurationPage#doIsPageComplete()
    */
   @Override
   public boolean doIsPageComplete() {
      // A TreeSet keeps the missing names sorted and drops duplicates, so the message lists each
      // name once, in alphabetical order.
      TreeSet<String> missingJars = new TreeSet<String>();
      for (String path : getConfigurationObject().getClasspaths()) {
         // Takes the text after the last / or \ as the jar name, so "lib/ext/foo.jar" gives
         // "foo.jar". A path with no separator does not match and is never reported missing.
         Matcher m = Pattern.compile(".*[/\\\\]([^/\\\\]*)").matcher(path);
         if (m.matches()) {
            String jarName = m.group(1);
            // A path counts as present when the classpath file map holds its bare file name as a
            // key.
            if (!getConfigurationObject().getClasspathFiles().containsKey(jarName)) {
               missingJars.add(jarName);
            }
         }
      }

      String classpathError = null;
      if (!missingJars.isEmpty()) {
         if (missingJars.size() == 1) {
            classpathError = UiPlugin.format("webapp_library_classpath_missing_single", new String[]
                    {
                       getConfigurationObject().getName(),
                       "<b>" + missingJars.first() + "</b>"
                    });
         } else {
            // Joins the names with commas and bolds the whole list at once: {b.jar, a.jar} becomes
            // "<b>a.jar, b.jar</b>".
            for (String jarName : missingJars) {
               classpathError = classpathError == null ? jarName : classpathError + ", " + jarName;
            }
            classpathError = "<b>" + classpathError + "</b>";
            classpathError = UiPlugin.format("webapp_library_classpath_missing_multiple", new String[]
                    {
                       getConfigurationObject().getName(),
                       classpathError
                    });
         }
      }

      if (classpathError == null) {
         // The plain description is set with 0 as the second argument, and the error text below
         // with 2.
         classpathLabel.setText(UiPlugin.format("webapp_library_classpath_description", new String[]
                 { getConfigurationObject().getName() }), 0);
      } else {
         classpathLabel.setText(classpathError, 2);
      }

      // empty is true only when every native tab's map has no files.
      boolean empty = true;
      for (Map map : tabMap.values()) {
         if (!map.isEmpty()) {
            empty = false;
            break;
         }
      }

      String nativeError = null;
      for (Map.Entry<TabItem, Map> entry : tabMap.entrySet()) {
         // A tab is flagged when its emptiness differs from the overall state. If all tabs are
         // empty, none is flagged; once any tab has files, each empty tab gets the warning icon
         // and tooltip.
         if (entry.getValue().isEmpty() != empty) {
            entry.getKey().setImage(ImageManager.getImage("warning_small.gif"));
            entry.getKey().setToolTipText(UiPlugin.getResourceString("webapp_library_native_missing_tab"));
            nativeError = UiPlugin.getResourceString("webapp_library_native_missing");
         } else {
            // Clears a warning left by an earlier call once the tab no longer differs.
            entry.getKey().setImage(null);
            entry.getKey().setToolTipText(null);
         }
      }

      if (nativeError == null) {
         nativeLabel.setText(UiPlugin.getResourceString("webapp_library_native_description"), 0);
      } else {
         nativeLabel.setText(nativeError, 2);
      }

      // Always reports the page complete; missing classpath jars and native files only produce
      // warnings.
      return true;
   }
}
