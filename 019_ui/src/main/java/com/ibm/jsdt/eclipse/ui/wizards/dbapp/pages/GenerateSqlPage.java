/*
 * Abstract base for the SQL generation pages. It builds two radios (whole database or chosen
 * tables), a checkbox list of table names and select/deselect-all buttons. Choosing the subset
 * radio checks the JDBC connection, then fetches table names in a cancellable container run and
 * enables the controls. The fetched list is cached together with the credentials and schema used,
 * and doPreEnterPanelActions discards it and resets the radios when either has changed. Subclasses
 * supply labels, title and description, and may redirect where checked tables are stored through
 * setSelectedDbTables and getSelectedTables. Generation messages are held in messageInfos.
 */
package com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages;

import com.ibm.jsdt.eclipse.dbapp.ConnectionCredentials;
import com.ibm.jsdt.eclipse.dbapp.MessageInfo;
import com.ibm.jsdt.eclipse.dbapp.lists.Db2400Lister;
import com.ibm.jsdt.eclipse.dbapp.lists.Db2LuwLister;
import com.ibm.jsdt.eclipse.dbapp.lists.InformixLister;
import com.ibm.jsdt.eclipse.dbapp.lists.MysqlLister;
import com.ibm.jsdt.eclipse.dbapp.lists.TableLister;
import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.UiPlugin;
import com.ibm.jsdt.eclipse.ui.decorated.jdbc.JdbcConnectRunnable;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public abstract class GenerateSqlPage extends DatabaseWizardPage {

  private static final String copyright = "(C) Copyright Example Co. 2007.";
  private Button allDatabaseRadio;
  private Button someTablesRadio;
  private Button selectAllButton;
  private Button deselectAllButton;
  private SelectionListener radioListener;
  private CheckboxTableViewer tableViewer;
  /**
   * Cache of table names from the last fetch; null or empty means the next subset selection
   * fetches again.
   */
  private List<String> availableTables;
  private List<String> selectedTables;
  private Composite tableGroup;
  private String warning;
  /**
   * Localized text of the last table-listing failure; doIsPageComplete shows it while the subset
   * radio is selected.
   */
  private String error;
  /**
   * Credentials in effect at the last successful subset selection; null until then.
   */
  private ConnectionCredentials lastCredentials;
  private List<MessageInfo> messageInfos;
  /**
   * Schema in effect at the last subset selection, compared on entry to decide whether to refetch.
   */
  private String currentSchemaForPage;

  /**
   * Constructor for GenerateSqlPage.
   * @param pageName String
   * @param helpId String
   */
  public GenerateSqlPage(String pageName, String helpId) {
    super(pageName, helpId);
    // These abstract calls run inside the superclass constructor, before any subclass field is
    // initialized, so implementations must not depend on their own instance fields.
    setTitle(getPageTitle());
    setDescription(getPageDescription());
  }

  /**
   * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.DatabaseWizardPage#doCreateControl(Composite)
   */
  @Override
  @SuppressWarnings("unchecked")
  public void doCreateControl(Composite parent) {
    // Main layout of page - one column
    parent.setLayout(new GridLayout(1, false));

    //  All radio and components
    GridData data= new GridData();
    data.horizontalIndent = 25;
    Composite group = new Composite(parent, SWT.NONE);
    group.setLayoutData(data);
    group.setLayout(new GridLayout(1, false));

    allDatabaseRadio = new Button(group, SWT.RADIO);
    allDatabaseRadio.setText(getAllDatabaseRadioLabel());
    allDatabaseRadio.setSelection(true);
    allDatabaseRadio.addSelectionListener(getRadioListener());

    data= new GridData();
    data.horizontalIndent = 25;

    //  Some tables radio and components
    someTablesRadio = new Button(group, SWT.RADIO);
    someTablesRadio.setText(getSomeTablesRadioLabel());
    someTablesRadio.addSelectionListener(getRadioListener());

    //  Group for table viewer
    tableGroup = new Composite(parent, SWT.NONE);
    tableGroup.setLayout(new GridLayout(2, false));
    data = new GridData(GridData.FILL_BOTH);
    tableGroup.setLayoutData(data);

    data = new GridData(GridData.FILL_BOTH);
    data.heightHint = 100;
    data.widthHint = 100;
    data.horizontalIndent = 40;
    tableViewer = CheckboxTableViewer.newCheckList(tableGroup, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
    tableViewer.getTable().setLayoutData(data);
    // After each check change, the checked elements are copied into the stored selection and the
    // buttons are recomputed.
    tableViewer.addCheckStateListener(new ICheckStateListener(){
      public void checkStateChanged(CheckStateChangedEvent event) {
        GenerateSqlPage.this.setSelectedDbTables(Arrays.asList(GenerateSqlPage.this.tableViewer.getCheckedElements()));
        updateButtons();
      }
    });
    tableViewer.setContentProvider(new ArrayContentProvider());
    //  table viewer stays disabled until a table list is loaded
    tableViewer.getTable().setEnabled(false);

    //  Buttons
    GridLayout layout = new GridLayout(1, false);
    layout.marginHeight = 0;
    layout.marginWidth = 0;
    Composite buttonBar = new Composite(tableGroup, SWT.NONE);
    buttonBar.setLayout(layout);
    buttonBar.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.HORIZONTAL_ALIGN_FILL));

    selectAllButton = new Button(buttonBar, SWT.NONE);
    selectAllButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    selectAllButton.setText(UiPlugin.getResourceString("selectall"));
    selectAllButton.addSelectionListener(new SelectionAdapter(){
      @Override
      public void widgetSelected(SelectionEvent e) {
        // Programmatic setAllChecked does not notify check-state listeners, so the selection is
        // stored here by hand.
        tableViewer.setAllChecked(true);
        setSelectedDbTables(Arrays.asList(tableViewer.getCheckedElements()));
        updateButtons();
      }
    });

    deselectAllButton = new Button(buttonBar, SWT.NONE);
    deselectAllButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    deselectAllButton.setText(UiPlugin.getResourceString("deselectall"));
    deselectAllButton.addSelectionListener(new SelectionAdapter(){
      @Override
      public void widgetSelected(SelectionEvent e) {
        tableViewer.setAllChecked(false);
        // Storing an empty list makes doIsPageComplete ask for a table selection while the subset
        // radio is on.
        setSelectedDbTables(Collections.EMPTY_LIST);
        updateButtons();
      }
    });

    //  Gray out as default state
    tableGroup.setEnabled(false);
    selectAllButton.setEnabled(false);
    deselectAllButton.setEnabled(false);
    // An empty array input gives the viewer an empty list until tables are fetched.
    tableViewer.setInput(new String[] {});

    updateButtons();

  }

  /**
   * Ensure page is initialized with correct settings.
   * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.DatabaseWizardPage#doPreEnterPanelActions()
   */
  @Override
  public void doPreEnterPanelActions() {

    //  Don't need to re-get list of tables if DB credentials have not changed.
    if (getLastCredentials() == null
        || !getLastCredentials().equals(getCurrentDbCredentials())
        || !getDatabaseProjectInfo().getSchema().equals(getCurrentSchemaForPage())) {

      // Clearing the cache forces populateTableViewer to fetch again the next time the subset
      // radio is chosen. The radios reset to whole database, and the radio listener, which
      // setSelection does not fire, disables the table controls and drops the old selection.
      setAvailableTables(Collections.EMPTY_LIST);
      // An empty input clears names from an earlier database out of the viewer.
      getTableViewer().setInput(new String[] {});
      getAllDatabaseRadio().setSelection(true);
      getSomeTablesRadio().setSelection(false);
      // The null event is safe because the listener body never reads its argument.
      getRadioListener().widgetSelected(null);
     
    }

    updateButtons();
  }

  /**
   * Save anything necessary to persist.
   * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.DatabaseWizardPage#doExitPanelActions()
   */
  @Override
  public boolean doExitPanelActions() {
    return true;
  }

  /**
   * Creates one listener lazily and shares it between both radios. doPreEnterPanelActions also
   * calls it directly with a null event, so the listener must not use its event argument.
   */
  private SelectionListener getRadioListener(){
    if (radioListener == null) {
      radioListener = new SelectionAdapter(){
        @Override
        public void widgetSelected(SelectionEvent e) {
          if (getAllDatabaseRadio().getSelection()) {
            getTableGroup().setEnabled(false);
            getSelectAllButton().setEnabled(false);
            getDeselectAllButton().setEnabled(false);
            // In the whole-database case the viewer keeps its check marks but shows them grayed,
            // while the stored selection is emptied.
            getTableViewer().setAllGrayed(true);
            setSelectedDbTables(Collections.EMPTY_LIST);
            getTableViewer().getTable().setEnabled(false);
          } else if (getSomeTablesRadio().getSelection()
              && checkJdbc()) {

            // populateTableViewer returns at once when a list is cached, so choosing the subset
            // radio again reuses the earlier fetch.
            populateTableViewer();
            // The schema and credentials are recorded even if the fetch failed. A failed fetch
            // leaves the cache empty, so the next subset selection fetches again anyway.
            setCurrentSchemaForPage(getDatabaseProjectInfo().getSchema());

            getTableGroup().setEnabled(true);
            getSelectAllButton().setEnabled(true);
            getDeselectAllButton().setEnabled(true);
            getTableViewer().setAllGrayed(false);
            // Re-reading the viewer restores checks made before switching to the whole-database
            // radio as the current selection.
            setSelectedDbTables(Arrays.asList(getTableViewer().getCheckedElements()));
            setLastCredentials(getCurrentDbCredentials());
            getTableViewer().getTable().setEnabled(true);
          }
          updateButtons();
        }
      };
    }
    return radioListener;
  }

  /**
   * @see com.ibm.jsdt.eclipse.ui.wizards.dbapp.pages.DatabaseWizardPage#doIsPageComplete()
   */
  @Override
  public boolean doIsPageComplete() {
    boolean complete = true;
    // Both keys are reset on each call, so a message from an earlier check does not linger.
    setCurrentErrorMessageKey("");
    setCurrentInfoMessageKey("");
    // For example, with the subset radio on and nothing checked, the page shows an information
    // prompt and reports incomplete.
    if (getSomeTablesRadio().getSelection() && getSelectedTables().size() == 0) {
      setCurrentInfoMessageKey("dbapp_wizard_table_selection_required"); //$NON-NLS-1$
      complete = false;
    }
    // A failed table listing is shown while the subset radio is selected.
    setErrorMessage(getSomeTablesRadio().getSelection() && error != null ? error : getTranslatedMessage(getCurrentErrorMessageKey()));
    setMessage(getTranslatedMessage(getCurrentInfoMessageKey()), INFORMATION);

    return complete;
  }

  /**
   * @return Returns the allDatabaseRadio.
   */
  protected Button getAllDatabaseRadio() {
    return allDatabaseRadio;
  }

  /**
   * @return Returns the someTablesRadio.
   */
  protected Button getSomeTablesRadio() {
    return someTablesRadio;
  }

  /**
   * @param selectedDbTables are the tables selected for SQL generation.
   */
  @SuppressWarnings("unchecked")
  protected void setSelectedDbTables(List selectedDbTables) {
      // The list reference is stored as given; lists built from the viewer come from Arrays.asList
      // and are fixed-size.
      selectedTables = selectedDbTables;
  }

  /**
   * @return List of tables selected for SQL generation.
   */
  protected List<String> getSelectedTables() {
    return selectedTables == null ? Collections.EMPTY_LIST : selectedTables;
  }

  /**
   * @return Returns the tableViewer.
   */
  protected CheckboxTableViewer getTableViewer() {
    return tableViewer;
  }

  /**
   * @return Returns the tableGroup.
   */
  protected Composite getTableGroup() {
    return tableGroup;
  }

  /**
   * @return Returns the deselectAllButton.
   */
  protected Button getDeselectAllButton() {
    return deselectAllButton;
  }

  /**
   * @return Returns the selectAllButton.
   */
  protected Button getSelectAllButton() {
    return selectAllButton;
  }

  /**
   * Get the appropriate {@link TableLister} object.
   * @return TableLister, the appropriate object for the database type.
   */
  @SuppressWarnings("unchecked")
  protected TableLister getTableLister() {
    // For a database type not listed below the result is null. populateTableViewer then fails
    // inside its try block and shows that failure as the listing error.
    TableLister lister = null;
    if (getDatabaseProjectInfo().isDb2Luw()) {
      lister = new Db2LuwLister(getDatabaseProjectInfo());
    }
    else if (getDatabaseProjectInfo().isDb2400()) {
      lister = new Db2400Lister(getDatabaseProjectInfo());
    }
    else if (getDatabaseProjectInfo().isInformix()) {
      lister = new InformixLister(getDatabaseProjectInfo());
    }
    else if (getDatabaseProjectInfo().isMysql()) {
      lister = new MysqlLister(getDatabaseProjectInfo());
    }
    return lister;
  }

  /**
   * Attempts to get and hold a JDBC connection with current credentials.
   * @return boolean, whether connection was made.
   */
  protected boolean checkJdbc() {
    // An existing valid connection is reused. Otherwise the connection is cleared, and a new
    // connect runs through the wizard container. On error, the message is shown and the connection
    // is cleared again, so no partial connection is kept.
    boolean ok = true;
    if (!getDatabaseProjectInfo().hasValidJdbcConnection()) {
      getDatabaseProjectInfo().clearJdbcConnection();
      JdbcConnectRunnable runnable = new JdbcConnectRunnable(getDatabaseProjectInfo());
      runnable.connect(getContainer());
      if (runnable.getError() != null) {
        ok = false;
        setErrorMessage(runnable.getError());
        getDatabaseProjectInfo().clearJdbcConnection();
      }
      else {
        getDatabaseProjectInfo().setJdbcConnection(runnable.getConnection());
      }
    }
    return ok;
  }

  private void populateTableViewer() {
    // Fetches only when nothing is cached; a database that yields no tables is queried again on
    // every subset selection.
    if (availableTables == null || availableTables.isEmpty()) {
      warning = null;
      error = null;
      updateButtons();
      try {
        // Forked and cancelable, the fetch runs off the UI thread, so every viewer update goes
        // through Display.syncExec.
        getContainer().run(true, true, new IRunnableWithProgress () {
          public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
          // A helper thread adds one unit every 10 ms so the bar moves while getTables blocks; it
          // stops on interrupt or cancel.
          final Thread update = new Thread() {
            @Override
            public void run() {
              while (!Thread.interrupted() && !monitor.isCanceled()) {
                monitor.worked(1);
                try {
                  Thread.sleep(10);
                }
                catch (InterruptedException e) {
                  break;
                }
              }
            }
          };
          try {
            monitor.beginTask("", 100); //$NON-NLS-1$
            monitor.subTask(getTranslatedMessage("dbapp_gen_sql_page_getting_tables")); //$NON-NLS-1$
            update.start();
            // The list is stored before the cancel check. After a cancel the viewer stays
            // unchanged and the cache is emptied again, so the next selection fetches again.
            setAvailableTables(getTableLister().getTables());
            // The fetch accounts for 70 of the 100 units and filling the viewer for the remaining
            // 30; the helper's ticks come on top of these.
            monitor.worked(70);
            if (!monitor.isCanceled()) {
              Display.getDefault().syncExec(new Runnable() {
                public void run() {
                  getTableViewer().setInput(getAvailableTables());
                  getTableViewer().getTable().forceFocus();
                  monitor.worked(30);
                }
              });
            }
            else {
              setAvailableTables(Collections.EMPTY_LIST);
            }
          }
          catch (final Exception e) {
            // A listing failure empties the viewer, is logged and is stored in error, using the
            // exception's text or, when that is null, its toString.
            Display.getDefault().syncExec(new Runnable() {
              public void run() {
                getTableViewer().setInput(new String[] {});
                MainPlugin.getDefault();
                MainPlugin.logException(e,
                                   UiPlugin.getDefault().getPluginId());
                error = UiPlugin.format("webapp_apps_error", new String[] {e.getMessage() == null ? e.toString() : e.getMessage()});
              }
            });
          }
          finally {
            try {
              // Interrupting here stops the helper thread whether the fetch succeeded, failed or
              // was canceled.
              update.interrupt();
            }
            catch (Exception e) {
              //  Don't care.
            }
            monitor.done();
          }
          }
        });
      }
      catch (final Exception e) {
        // Failures of the container run itself, such as InvocationTargetException or
        // InterruptedException, are handled the same way as listing failures.
        Display.getDefault().syncExec(new Runnable() {
          public void run() {
            getTableViewer().setInput(new String[] {});
            MainPlugin.getDefault();
            MainPlugin.logException(e,
                               UiPlugin.getDefault().getPluginId());
            error = UiPlugin.format("webapp_apps_error", new String[] {e.getMessage() == null ? e.toString() : e.getMessage()});
          }
        });
      }
      finally {
        // Recomputing after the run lets doIsPageComplete show any error stored during the fetch.
        updateButtons();
      }
    }
  }

  /**
   * @return Returns the availableTables.
   */
  protected List<String> getAvailableTables() {
    return availableTables == null ? Collections.EMPTY_LIST : availableTables;
  }

  /**
   * @param availableTables The availableTables to set.
   */
  @SuppressWarnings("unchecked")
  protected void setAvailableTables(List<String> availableTables) {
    this.availableTables = availableTables;
  }

  /**
   * @return Returns the lastCredentials.
   */
  private ConnectionCredentials getLastCredentials() {
    return lastCredentials;
  }

  /**
   * @param tableListCredentials The lastCredentials to set.
   */
  private void setLastCredentials(ConnectionCredentials tableListCredentials) {
    lastCredentials = tableListCredentials;
  }

  protected ConnectionCredentials getCurrentDbCredentials() {
    ConnectionCredentials creds;

    // Each call builds a new snapshot from the project info for comparison with lastCredentials;
    // the port number must be non-null for intValue.
    creds = new ConnectionCredentials(getDatabaseProjectInfo().getHostName(),
                                      getDatabaseProjectInfo().getDatabaseUserId(),
                                      getDatabaseProjectInfo().getDatabasePassword(),
                                      getDatabaseProjectInfo().getDatabaseType(),
                                      getDatabaseProjectInfo().getDatabaseName(),
                                      getDatabaseProjectInfo().getSchema(),
                                      getDatabaseProjectInfo().getPortNumber().intValue());
    return creds;
  }

  /**
   * @return Returns the messageInfos.
   */
  public List<MessageInfo> getMessageInfos() {
    // Created lazily as an empty list; if setMessageInfos stored null, the next get replaces it
    // with a new empty list.
    if (messageInfos == null) {
      messageInfos = new ArrayList<MessageInfo>();
    }

    return messageInfos;
  }

  /**
   * @param messageInfos The messageInfos to set.
   */
  public void setMessageInfos(List<MessageInfo> messageInfos) {
    this.messageInfos = messageInfos;
  }

  /**
   * @return String
   */
  protected abstract String getAllDatabaseRadioLabel();

  /**
   * @return String
   */
  protected abstract String getSomeTablesRadioLabel();

  /**
   * @return String
   */
  protected abstract String getPageDescription();

  /**
   * @return String
   */
  protected abstract String getPageTitle();

  private String getCurrentSchemaForPage() {
    // Null becomes an empty string, so the schema comparison in doPreEnterPanelActions can still
    // run before any subset selection.
    return currentSchemaForPage == null ? "" : currentSchemaForPage;
  }

  private void setCurrentSchemaForPage(String currentSchemaForPage) {
    this.currentSchemaForPage = currentSchemaForPage;
  }


}
