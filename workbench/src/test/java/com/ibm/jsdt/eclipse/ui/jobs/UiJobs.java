/*
 * The jobs of the Solution Explorer plug-in (com.ibm.jsdt.eclipse.ui) run in the workbench as a user runs them: the
 * wizards in wizard dialogs, filled and paged through their own controls; the actions as the workbench calls them
 * (selectionChanged, then run); the dialogs they open answered with their default button. UiJobsIT lays this class
 * out in a bundle of its own for one run (an org.eclipse.ui.startup extension); it does nothing unless the
 * environment names its report file (JSDT_UI_JOBS). Each job writes "PASS <job>" or "FAIL <job>: <why>".
 */
package com.ibm.jsdt.eclipse.ui.jobs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.jdt.core.IJavaModelMarker;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.launching.IJavaLaunchConfigurationConstants;
import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IconAndMessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.ProgressMonitorPart;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.wizards.IWizardRegistry;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.views.navigator.ResourceNavigator;

import com.ibm.jsdt.eclipse.ui.ApplicationBuilder;
import com.ibm.jsdt.eclipse.ui.SIDPBuilder;
import com.ibm.jsdt.eclipse.ui.SolutionBuilder;
import com.ibm.jsdt.eclipse.ui.SolutionDeployer;
import com.ibm.jsdt.eclipse.ui.packagebuilder.progress.SWTListDialog;
import com.ibm.jsdt.eclipse.ui.wizards.bbp.pages.NewBBPPortPage;
import com.ibm.jsdt.eclipse.ui.wizards.webapp.pages.AbstractLibraryPage;
import com.ibm.jsdt.example.bbp.BbpHost;

@SuppressWarnings("deprecation")
public class UiJobs implements IStartup {
    private static final String EXPLORER = "com.ibm.jsdt.eclipse.ui.views.ExpressRuntimeExplorer"; //$NON-NLS-1$

    private final List<String> report = new ArrayList<String>();
    /** The texts of the message dialogs answered since the last look. */
    private final List<String> messages = new ArrayList<String>();
    private Display display;
    private File image;

    public void earlyStartup() {
        String out = System.getenv("JSDT_UI_JOBS"); //$NON-NLS-1$
        if (out == null) {
            return;
        }
        image = new File(System.getenv("JSDT_UI_IMAGE")); //$NON-NLS-1$
        display = PlatformUI.getWorkbench().getDisplay();
        answerMessageDialogs();
        job("newSolutionProject", this::newSolutionProject);
        job("requiredFieldsHoldTheCustomApplicationWizard", this::requiredFieldsHoldTheCustomApplicationWizard);
        job("customApplicationWizard", this::customApplicationWizard);
        job("explorerShowsProjectsUnderTheirCategories", this::explorerShowsProjectsUnderTheirCategories);
        job("buildApplication", this::buildApplication);
        job("dominoApplicationWizard", this::dominoApplicationWizard);
        job("testSolutionStartsTheDeployer", this::testSolutionStartsTheDeployer);
        job("testSolutionAgainOverwritesWhatItExported", this::testSolutionStartsTheDeployer);
        job("databaseApplicationWizard", this::databaseApplicationWizard);
        job("phpApplicationWizard", this::phpApplicationWizard);
        job("webApplicationWizard", this::webApplicationWizard);
        job("solutionLauncherImageExport", this::solutionLauncherImageExport);
        job("explorerRenamesAProject", this::explorerRenamesAProject);
        job("applicationEditorSavesAnApplication", this::applicationEditorSavesAnApplication);
        job("launchpadProjectInTheLauncherImage", this::launchpadProjectInTheLauncherImage);
        job("wizardApplicationsDeployFromTheSolution", this::wizardApplicationsDeployFromTheSolution);
        job("migratedSolutionBuilds", this::migratedSolutionBuilds);
        job("bbpApplicationWizards", this::bbpApplicationWizards);
        job("tablePageAfterAnotherDatabase", this::tablePageAfterAnotherDatabase);
        job("tablePageAfterACancelledLoad", this::tablePageAfterACancelledLoad);
        job("listDialogShowsAnAmpersand", this::listDialogShowsAnAmpersand);
        job("newPortPageWithoutAPort", this::newPortPageWithoutAPort);
        try {
            Files.write(new File(out).toPath(), report, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        display.asyncExec(() -> PlatformUI.getWorkbench().close());
    }

    private interface Job {
        void run() throws Exception;
    }

    private void job(String name, Job job) {
        try {
            job.run();
            report.add("PASS " + name); //$NON-NLS-1$
        } catch (Throwable t) {
            StringWriter trace = new StringWriter();
            t.printStackTrace(new PrintWriter(trace));
            report.add("FAIL " + name + ": " + trace); //$NON-NLS-1$ //$NON-NLS-2$
            // a wizard left open by a failed job goes, so the next job starts on the workbench window
            display.syncExec(() -> {
                for (Shell shell : display.getShells()) {
                    if (shell.getData() instanceof WizardDialog) {
                        ((WizardDialog) shell.getData()).close();
                    }
                }
            });
        }
    }

    // ---- the jobs

    /** File > New > Solution Project: a name, Next, Finish; the project holds the solution. */
    private void newSolutionProject() throws Exception {
        WizardDialog dialog = openNewWizard("com.ibm.jsdt.eclipse.ui.wizards.NewDefaultSolutionProjectWizard"); //$NON-NLS-1$
        setText(dialog, 0, "ShopSolution"); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        press(dialog, IDialogConstants.FINISH_LABEL);
        IProject project = project("ShopSolution"); //$NON-NLS-1$
        check(project.hasNature("com.ibm.jsdt.eclipse.main.solutionProjectNature"), "the solution nature"); //$NON-NLS-1$ //$NON-NLS-2$
        check(project.getFile("src/solution.sxml").exists(), "src/solution.sxml"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** Until the installation program type and image are given, the application information page keeps the user. */
    private void requiredFieldsHoldTheCustomApplicationWizard() throws Exception {
        WizardDialog dialog = openNewWizard("com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard"); //$NON-NLS-1$
        setText(dialog, 0, "Held"); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        press(dialog, IDialogConstants.NEXT_LABEL);
        check(!enabled(dialog, IDialogConstants.NEXT_LABEL), "Next before the required fields"); //$NON-NLS-1$
        selectCombo(dialog, 0, "Other program"); //$NON-NLS-1$
        check(!enabled(dialog, IDialogConstants.NEXT_LABEL), "Next without the installation image"); //$NON-NLS-1$
        setText(dialog, 0, image.getPath());
        check(enabled(dialog, IDialogConstants.NEXT_LABEL), "Next once both are given"); //$NON-NLS-1$
        ui(() -> dialog.close());
        check(!ResourcesPlugin.getWorkspace().getRoot().getProject("Held").exists(), "no project for a cancelled wizard"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** The custom application wizard end to end: the project, the application of the program in the image. */
    private void customApplicationWizard() throws Exception {
        WizardDialog dialog = openNewWizard("com.ibm.jsdt.eclipse.ui.wizards.customapp.CustomAppWizard"); //$NON-NLS-1$
        setText(dialog, 0, "ShopClient"); //$NON-NLS-1$
        setText(dialog, 1, "shopclient"); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        press(dialog, IDialogConstants.NEXT_LABEL); // the application's language and this machine's operating system
        selectCombo(dialog, 0, "Other program"); //$NON-NLS-1$
        setText(dialog, 0, image.getPath());
        press(dialog, IDialogConstants.NEXT_LABEL);
        press(dialog, IDialogConstants.NEXT_LABEL); // no variables
        setText(dialog, 0, "install.sh"); //$NON-NLS-1$
        press(dialog, IDialogConstants.FINISH_LABEL);
        IProject project = project("ShopClient"); //$NON-NLS-1$
        check(project.hasNature("com.ibm.jsdt.eclipse.main.customApplicationProjectNature"), "the custom application nature"); //$NON-NLS-1$ //$NON-NLS-2$
        String application = read(project, "src/shopclient/application.axml"); //$NON-NLS-1$
        check(application.contains("programName=\"install.sh\""), application); //$NON-NLS-1$
        check(application.contains("<operatingSystem>Linux_x86_64</operatingSystem>"), application); //$NON-NLS-1$
        check(application.contains("<file>install.sh</file>"), application); //$NON-NLS-1$
        // its Java programs compile on the deployer's JRE, which the workbench knows from its start
        IVMInstall jre = JavaRuntime.getVMInstall(JavaCore.create(project));
        check(jre != null && jre.getInstallLocation().getCanonicalFile().equals(new File(System.getProperty("jsdt.home"), "DJTJRE").getCanonicalFile()), "the JRE " + jre); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * The Domino application wizard on this computer's Domino server (the lotus.domino stand-in's server of 012's tests,
     * whose program directory's Java runs the stand-in): the server's applications listed, one chosen, the project, its
     * application built.
     */
    private void dominoApplicationWizard() throws Exception {
        File server = input("target/domino-server"); //$NON-NLS-1$
        File program = input("target/domino-program"); //$NON-NLS-1$
        copy(input("../012_dominoapp/src/test/resources/domino").toPath(), server.toPath()); //$NON-NLS-1$
        Files.write(new File(server, "notes.ini").toPath(), ("KitType=2\nDirectory=" + server + "\nNotesProgram=" + program + "\n").getBytes(), StandardOpenOption.APPEND); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        File java = new File(program, "jvm/bin/java"); //$NON-NLS-1$
        java.getParentFile().mkdirs();
        // the server's Java has Notes.jar: here, the stand-in's jar
        Files.write(java.toPath(), ("#!/bin/sh\ncp=$2; shift 2\nexec '" + new File(System.getProperty("java.home"), "bin/java") + "' -cp \"$cp:" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            + input("../stubs/lotus-domino/target/stub-lotus-domino-1.0-SNAPSHOT.jar").getCanonicalPath() + "\" \"$@\"\n").getBytes()); //$NON-NLS-1$ //$NON-NLS-2$
        java.setExecutable(true);

        WizardDialog dialog = openNewWizard("com.ibm.jsdt.eclipse.ui.wizards.dominoapp.DominoApplicationProjectWizard"); //$NON-NLS-1$
        setText(dialog, 0, "Stock"); //$NON-NLS-1$
        setText(dialog, 1, "stock"); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        // a Domino server on this computer: its operating system user, its data directory
        setText(dialog, 0, "root"); //$NON-NLS-1$
        setText(dialog, 1, server.getPath());
        press(dialog, IDialogConstants.NEXT_LABEL); // DJT_domino.jar lists the server's applications
        String listed = checkFirstTreeItem(dialog);
        check(listed.equals("Stock (apps/stock.nsf)"), listed); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL); // DJT_domino.jar copies the application from the server
        press(dialog, IDialogConstants.NEXT_LABEL); // its title, path and groups
        press(dialog, IDialogConstants.NEXT_LABEL); // notes.ini tasks
        press(dialog, IDialogConstants.NEXT_LABEL); // files for the Domino directories
        press(dialog, IDialogConstants.FINISH_LABEL); // no external files
        IProject project = project("Stock"); //$NON-NLS-1$
        check(project.hasNature("com.ibm.jsdt.eclipse.main.dominoApplicationProjectNature"), "the Domino application nature"); //$NON-NLS-1$ //$NON-NLS-2$
        check(read(project, "src/stock/userPrograms/applications/stock.nsf").contains("title=Stock"), "the copied application"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        runAction(new ApplicationBuilder(), project);
        check(project.getFile("bin/stock/stock_application.ser").exists(), "bin/stock/stock_application.ser, messages " + messages); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** Solution Explorer: a project whose categories name a category stands under it; the others at the top. */
    private void explorerShowsProjectsUnderTheirCategories() throws Exception {
        WizardDialog dialog = openNewWizard("com.ibm.jsdt.eclipse.ui.wizards.NewCategoryWizard"); //$NON-NLS-1$
        setText(dialog, 0, "Retail"); //$NON-NLS-1$
        press(dialog, IDialogConstants.FINISH_LABEL);
        IProject client = project("ShopClient"); //$NON-NLS-1$
        IProjectDescription description = client.getDescription();
        // what the categories property page writes
        description.setComment(description.getComment() + "categories=Retail;"); //$NON-NLS-1$
        client.setDescription(description, new NullProgressMonitor());
        String tree = ui(() -> {
            IViewPart view = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(EXPLORER);
            TreeViewer viewer = ((ResourceNavigator) view).getViewer();
            viewer.refresh();
            viewer.expandAll();
            StringBuilder out = new StringBuilder();
            for (TreeItem item : viewer.getTree().getItems()) {
                out.append(item.getText());
                for (TreeItem child : item.getItems()) {
                    out.append('[').append(child.getText()).append(']');
                }
                out.append(' ');
            }
            return out.toString().trim();
        });
        check(tree.equals("Retail[ShopClient] ShopSolution"), tree); //$NON-NLS-1$
    }

    /** Build Application on the project: MainManager's application builder writes the binary application. */
    private void buildApplication() throws Exception {
        IProject project = project("ShopClient"); //$NON-NLS-1$
        runAction(new ApplicationBuilder(), project);
        check(project.getFile("bin/shopclient/shopclient_application.ser").exists(), "bin/shopclient/shopclient_application.ser, messages " + messages); //$NON-NLS-1$ //$NON-NLS-2$
        check(messages.contains("The application was built."), messages.toString()); //$NON-NLS-1$
    }

    /** Test Solution: builds the solution when it must, exports it and starts MainManager's deployer on it. */
    private void testSolutionStartsTheDeployer() throws Exception {
        testSolutionStartsTheDeployer("ShopSolution"); //$NON-NLS-1$
    }

    private void testSolutionStartsTheDeployer(String solution) throws Exception {
        IProject project = project(solution);
        List<ILaunch> before = java.util.Arrays.asList(DebugPlugin.getDefault().getLaunchManager().getLaunches());
        // what the workbench logs meanwhile (the debugger's registration, the second time too)
        List<IStatus> logged = new ArrayList<IStatus>();
        ILogListener listener = (status, plugin) -> logged.add(status);
        Platform.addLogListener(listener);
        try {
            runAction(new SolutionDeployer(), project);
        } finally {
            Platform.removeLogListener(listener);
        }
        check(logged.isEmpty(), "logged " + logged); //$NON-NLS-1$
        // the launches since (a solution build first, when it must) and the deployer's among them
        ILaunch launch = null;
        for (ILaunch candidate : DebugPlugin.getDefault().getLaunchManager().getLaunches()) {
            if (before.contains(candidate) || candidate.getLaunchConfiguration() == null) {
                continue;
            }
            String arguments = candidate.getLaunchConfiguration().getAttribute(IJavaLaunchConfigurationConstants.ATTR_PROGRAM_ARGUMENTS, ""); //$NON-NLS-1$
            if (arguments.contains("-task \"deployer\"")) { //$NON-NLS-1$
                launch = candidate;
            }
        }
        check(launch != null, "a deployer launch, messages " + messages); //$NON-NLS-1$
        String main = launch.getLaunchConfiguration().getAttribute(IJavaLaunchConfigurationConstants.ATTR_MAIN_TYPE_NAME, ""); //$NON-NLS-1$
        String arguments = launch.getLaunchConfiguration().getAttribute(IJavaLaunchConfigurationConstants.ATTR_PROGRAM_ARGUMENTS, ""); //$NON-NLS-1$
        check(main.equals("com.ibm.jsdt.main.MainManager"), main); //$NON-NLS-1$
        check(arguments.contains("-testDeployment") && arguments.contains(solution + ".ser"), arguments); //$NON-NLS-1$ //$NON-NLS-2$
        File exported = new File(System.getProperty("jsdt.home"), solution + ".ser"); //$NON-NLS-1$ //$NON-NLS-2$
        check(exported.isFile(), exported.getPath());
        // the deployer came up (its wizard waits for the user): it is still running a while later
        Thread.sleep(5000);
        IProcess[] processes = launch.getProcesses();
        check(processes.length == 1 && !processes[0].isTerminated(), "the deployer runs"); //$NON-NLS-1$
        launch.terminate();
    }

    /** Database Application Project, MySQL: the definitions and data of three tables of this machine's MariaDB; the application builds. */
    private void databaseApplicationWizard() throws Exception {
        mysql(false, "DROP TABLE IF EXISTS ui_orders; DROP TABLE IF EXISTS ui_customers; DROP TABLE IF EXISTS ui_order_line_items; " //$NON-NLS-1$
            + "CREATE TABLE ui_order_line_items (id INTEGER PRIMARY KEY) ENGINE=InnoDB; " //$NON-NLS-1$
            + "CREATE TABLE ui_customers (id INTEGER PRIMARY KEY, name VARCHAR(40)) ENGINE=InnoDB; " //$NON-NLS-1$
            + "CREATE TABLE ui_orders (id INTEGER PRIMARY KEY, customer INTEGER, FOREIGN KEY (customer) REFERENCES ui_customers(id)) ENGINE=InnoDB; " //$NON-NLS-1$
            + "INSERT INTO ui_customers VALUES (1, 'Ann'); INSERT INTO ui_orders VALUES (10, 1);"); //$NON-NLS-1$
        WizardDialog dialog = openNewWizard("com.ibm.jsdt.eclipse.ui.wizards.dbapp.DatabaseProjectWizard"); //$NON-NLS-1$
        setText(dialog, 0, "ShopData"); //$NON-NLS-1$
        setText(dialog, 1, "shopdata"); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        choose(dialog, "MySQL", true); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        press(dialog, IDialogConstants.NEXT_LABEL); // the database created during deployment, as preset
        setText(dialog, 4, "/usr/bin"); // this computer's mysql and mysqldump //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        for (int i = 0; i < 3; i++) {
            setText(dialog, i, "jsdt"); // the database, its user and password //$NON-NLS-1$
        }
        press(dialog, IDialogConstants.NEXT_LABEL);
        choose(dialog, "The tables I select", true); //$NON-NLS-1$
        checkItems(dialog, "ui_customers", "ui_orders", "ui_order_line_items"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        press(dialog, IDialogConstants.NEXT_LABEL);
        choose(dialog, "The tables I select", true); //$NON-NLS-1$
        // three names of 42 characters in all: the data export command stays well within its limit
        checkItems(dialog, "ui_customers", "ui_orders", "ui_order_line_items"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        press(dialog, IDialogConstants.FINISH_LABEL);
        IProject project = project("ShopData"); //$NON-NLS-1$
        String create = read(project, "src/shopdata/userPrograms/create.sql"); //$NON-NLS-1$
        check(create.contains("CREATE TABLE `ui_orders`") && !create.contains("gen_orders"), create); //$NON-NLS-1$ //$NON-NLS-2$
        String populate = read(project, "src/shopdata/userPrograms/populate.sql"); //$NON-NLS-1$
        check(populate.contains("INSERT INTO `ui_orders` (`id`, `customer`) VALUES (10,1);"), populate); //$NON-NLS-1$
        runAction(new ApplicationBuilder(), project);
        check(project.getFile("bin/shopdata/shopdata_application.ser").exists(), "bin/shopdata/shopdata_application.ser, messages " + messages); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** PHP Application Project: the PHP files of a folder, a value of their configuration file made a variable; the application builds. */
    private void phpApplicationWizard() throws Exception {
        WizardDialog dialog = openNewWizard("com.ibm.jsdt.eclipse.ui.wizards.phpapp.PHPApplicationProjectWizard"); //$NON-NLS-1$
        setText(dialog, 0, "Store"); //$NON-NLS-1$
        setText(dialog, 1, "store"); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        setText(dialog, 4, input("src/test/resources/phpapp/store").getPath()); // a folder on this computer //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        choose(dialog, "The application has a configuration file", true); //$NON-NLS-1$
        selectTreeItem(dialog, "settings.php"); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL); // its values, shown to be turned into variables
        // a click on the database host's value and on its port's: each one's dialog makes it a variable, to be changed
        // during deployment under a label; the host takes another value, the port (a number) keeps its own
        Browser file = ui(() -> controls(page(dialog), Browser.class, new ArrayList<Browser>()).get(0));
        waitUntil(() -> ((Number) file.evaluate("return document.links.length")).intValue() > 0, "the values as links"); //$NON-NLS-1$ //$NON-NLS-2$
        makeVariable(dialog, file, "token:2_11", "db.example.com", "Database host"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        makeVariable(dialog, file, "token:4_11", null, "Database port"); //$NON-NLS-1$ //$NON-NLS-2$
        press(dialog, IDialogConstants.NEXT_LABEL);
        press(dialog, IDialogConstants.FINISH_LABEL); // the launch page under the application's folder
        IProject project = project("Store"); //$NON-NLS-1$
        // the application's copy holds the value's key in its place; the application's variable gives it
        String settings = read(project, "src/store/userPrograms/applications/settings.php"); //$NON-NLS-1$
        check(settings.contains("$db_host = '$$${2_11}';") && settings.contains("$db_name = 'store';"), settings); //$NON-NLS-1$ //$NON-NLS-2$
        String options = read(project, "src/store/userPrograms/DeployPHPApplications.properties"); //$NON-NLS-1$
        check(options.contains("config_file=/settings.php") && options.contains("$$${2_11}=db.example.com") //$NON-NLS-1$ //$NON-NLS-2$
            && options.contains("$$${4_11}=5544"), options); //$NON-NLS-1$
        String application = read(project, "src/store/application.axml"); //$NON-NLS-1$
        check(application.contains("<propertiesAssociation keyword=\"$$${2_11}\""), application); //$NON-NLS-1$
        runAction(new ApplicationBuilder(), project);
        check(project.getFile("bin/store/store_application.ser").exists(), "bin/store/store_application.ser, messages " + messages); //$NON-NLS-1$ //$NON-NLS-2$

        // its launcher, run as the deployer runs it: the built arguments after its class, with the response file and the
        // web server's configuration file (the CONFIG_FILE_PATH variable) in their places; the built user programs
        // (bin) stand for the target's user programs folder
        File bin = project.getFolder("bin").getLocation().toFile(); //$NON-NLS-1$
        Properties built = new Properties();
        try (InputStream in = new FileInputStream(new File(bin, "store/com/ibm/cbf/Nls/store.properties"))) { //$NON-NLS-1$
            built.load(in);
        }
        File root = input("target/ui-htdocs"); //$NON-NLS-1$
        root.mkdirs();
        File httpdConf = input("target/ui-httpd.conf"); //$NON-NLS-1$
        Files.write(httpdConf.toPath(), ("DocumentRoot \"" + root + "\"\n").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$
        List<String> command = new ArrayList<String>(java.util.Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            bin + File.pathSeparator + new File(System.getProperty("jsdt.home"), "externalSupportJars/IRU_Support.jar"))); //$NON-NLS-1$ //$NON-NLS-2$
        for (int i = 3; built.getProperty("install_main_arguments" + i) != null; i++) { //$NON-NLS-1$
            String argument = built.getProperty("install_main_arguments" + i); //$NON-NLS-1$
            command.add(argument.equals("<rsp>") ? new File(bin, "DeployPHPApplications.properties").getPath() //$NON-NLS-1$ //$NON-NLS-2$
                : argument.equals("<store_CONFIG_FILE_PATH>") ? httpdConf.getPath() : argument); //$NON-NLS-1$
        }
        Process launcher = new ProcessBuilder(command).directory(bin).redirectErrorStream(true).start();
        String said = new String(launcher.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        check(launcher.waitFor() == 0, command + ": " + said); //$NON-NLS-1$
        String deployed = new String(Files.readAllBytes(new File(root, "store/settings.php").toPath()), StandardCharsets.UTF_8); //$NON-NLS-1$
        check(deployed.contains("$db_host = 'db.example.com';") && deployed.contains("$db_port = 5544;"), deployed); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * A click on the link of a value of the PHP wizard's configuration file page; its dialog makes the value a variable,
     * to be changed during deployment under the label (a text value typed over first, when one is given).
     */
    private void makeVariable(WizardDialog dialog, Browser file, String token, String value, String label) throws Exception {
        display.asyncExec(() -> file.execute("document.querySelector('a[href=\"" + token + "\"]').click()")); //$NON-NLS-1$ //$NON-NLS-2$
        waitUntil(() -> java.util.Arrays.stream(dialog.getShell().getShells()).anyMatch(Shell::isVisible), "the value's dialog"); //$NON-NLS-1$
        ui(() -> {
            Shell shell = java.util.Arrays.stream(dialog.getShell().getShells()).filter(Shell::isVisible).findFirst().get();
            if (value != null) {
                controls(shell, Text.class, new ArrayList<Text>()).get(0).setText(value);
            }
            Button deferred = controls(shell, Button.class, new ArrayList<Button>()).get(0);
            deferred.setSelection(true);
            deferred.notifyListeners(SWT.Selection, new Event());
            // what the deployer asks for it: the field after the value's own
            controls(shell, Text.class, new ArrayList<Text>()).get(value != null ? 1 : 0).setText(label);
            check(shell.getDefaultButton().isEnabled(), "OK"); //$NON-NLS-1$
            shell.getDefaultButton().notifyListeners(SWT.Selection, new Event());
            return null;
        });
    }

    /** Web Application Project: the application of a WebSphere profile's configuration and the resources it uses. */
    private void webApplicationWizard() throws Exception {
        // the cell of 020's tests, with its application's EAR zipped from its deployment
        File config = new File(image.getParentFile(), "ui-was/config"); //$NON-NLS-1$
        copy(input("../020_webapp/src/test/resources/was/config").toPath(), config.toPath()); //$NON-NLS-1$
        File applications = new File(config, "cells/cell1/applications/Shop.ear"); //$NON-NLS-1$
        Files.write(new File(applications, "Shop.ear").toPath(), zip(new File(applications, "deployments/Shop"))); //$NON-NLS-1$ //$NON-NLS-2$
        // its data source names the database by a URL alone (no databaseName property)
        Path resources = new File(config, "cells/cell1/nodes/node1/servers/server1/resources.xml").toPath(); //$NON-NLS-1$
        Files.write(resources, new String(Files.readAllBytes(resources), StandardCharsets.UTF_8)
            .replace("name=\"databaseName\" type=\"java.lang.String\" value=\"", "name=\"url\" type=\"java.lang.String\" value=\"jdbc:derby:") //$NON-NLS-1$ //$NON-NLS-2$
            .getBytes(StandardCharsets.UTF_8));
        WizardDialog dialog = openNewWizard("com.ibm.jsdt.eclipse.ui.wizards.webapp.WebApplicationProjectWizard"); //$NON-NLS-1$
        setText(dialog, 0, "ShopWeb"); //$NON-NLS-1$
        setText(dialog, 1, "shopweb"); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        setText(dialog, 2, config.getPath()); // a profile on this computer
        press(dialog, IDialogConstants.NEXT_LABEL);
        // the pages read the configuration as they are shown
        waitUntil(() -> controls(page(dialog), Table.class, new ArrayList<Table>()).get(0).getItemCount() > 0, "the applications"); //$NON-NLS-1$
        checkItems(dialog, "Shop"); //$NON-NLS-1$
        do {
            // the summary, the target's and the deployment's options, the application's and its resources' pages as preset;
            // the JDBC provider's page searches this computer for its library files (the dialog that asks where is answered)
            messages.clear();
            press(dialog, IDialogConstants.NEXT_LABEL);
            // a library page's search (its host dialog, the connection, the search) has ended once its warning of the missing files is answered
            boolean search = ui(() -> dialog.getCurrentPage() instanceof AbstractLibraryPage);
            waitUntil(() -> (!search || messages.stream().anyMatch(text -> text.endsWith("are missing. Do you want to continue?"))) //$NON-NLS-1$
                && !java.util.Arrays.stream(dialog.getShell().getShells()).anyMatch(Shell::isVisible)
                && (button(dialog, IDialogConstants.NEXT_LABEL).isEnabled() || button(dialog, IDialogConstants.FINISH_LABEL).isEnabled()), "a page complete"); //$NON-NLS-1$
            if (ui(() -> dialog.getCurrentPage().getClass().getSimpleName().equals("TargetApplicationServerSettingsPage"))) { //$NON-NLS-1$
                // the application server's settings changed: its heap sizes typed in
                choose(dialog, "Change the settings of the application server", true); //$NON-NLS-1$
                ui(() -> {
                    List<Spinner> spinners = controls(page(dialog), Spinner.class, new ArrayList<Spinner>());
                    for (int i = 0; i < 2; i++) {
                        spinners.get(i).setSelection(i == 0 ? 256 : 512);
                        spinners.get(i).notifyListeners(SWT.Modify, new Event());
                    }
                    return null;
                });
            }
        } while (enabled(dialog, IDialogConstants.NEXT_LABEL));
        press(dialog, IDialogConstants.FINISH_LABEL);
        IProject project = project("ShopWeb"); //$NON-NLS-1$
        check(project.getFile("src/shopweb/userPrograms/applications/Shop.ear").exists(), "the EAR in the project"); //$NON-NLS-1$ //$NON-NLS-2$
        String deploy = read(project, "src/shopweb/userPrograms/DeployWebApplications.py"); //$NON-NLS-1$
        check(deploy.contains("installApplication('Shop', ROOT + 'applications' + FS + 'Shop.ear'"), deploy); //$NON-NLS-1$
        String configure = read(project, "src/shopweb/userPrograms/ConfigureResources.py"); //$NON-NLS-1$
        check(configure.contains("args['jndiName']                     = 'jdbc/ShopDS'"), configure); //$NON-NLS-1$
        String options = read(project, "src/shopweb/userPrograms/DeployWebApplications.properties"); //$NON-NLS-1$
        check(options.contains("initialHeapSize=256") && options.contains("maximumHeapSize=512"), options); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /** Solution Explorer: Rename on a project, the new title typed over it; the explorer shows the project by it. */
    private void explorerRenamesAProject() throws Exception {
        IProject project = project("ShopSolution"); //$NON-NLS-1$
        String label = ui(() -> {
            ResourceNavigator view = (ResourceNavigator) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(EXPLORER);
            TreeViewer viewer = view.getViewer();
            viewer.setSelection(new StructuredSelection(project), true);
            view.getViewSite().getActionBars().getGlobalActionHandler(ActionFactory.RENAME.getId()).run();
            Text editor = controls(viewer.getTree(), Text.class, new ArrayList<Text>()).get(0);
            editor.setText("Shop Solution"); //$NON-NLS-1$
            Event enter = new Event();
            enter.detail = SWT.TRAVERSE_RETURN;
            editor.notifyListeners(SWT.Traverse, enter);
            viewer.refresh();
            return viewer.getTree().getSelection()[0].getText();
        });
        check(label.equals("Shop Solution"), label); //$NON-NLS-1$
    }

    /**
     * Export > Solution Launcher Image on the solution, for Linux, with the licence of its license folder, its read-me
     * and the built-in launchpad showing it: the image holds the built solution, the launcher (LinuxSetup, its build
     * and response file, installSupport), the Linux target's Java runtime and the launchpad set up for the read-me.
     */
    private void solutionLauncherImageExport() throws Exception {
        IProject project = project("ShopSolution"); //$NON-NLS-1$
        File licence = new File(project.getLocation().toFile(), "license/en/license.txt"); //$NON-NLS-1$
        licence.getParentFile().mkdirs();
        Files.write(licence.toPath(), "Terms of the Shop solution.\n".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
        File readme = new File(project.getLocation().toFile(), "readme/en/readme.txt"); //$NON-NLS-1$
        readme.getParentFile().mkdirs();
        Files.write(readme.toPath(), "Read me first.\n".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
        project.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
        File out = new File(ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile(), "ShopLauncher"); // a new folder //$NON-NLS-1$
        WizardDialog dialog = launcherImageExportForLinux(project, out);
        choose(dialog, "Licence", true); //$NON-NLS-1$
        ui(() -> {
            Table files = controls(page(dialog), Table.class, new ArrayList<Table>()).get(0);
            files.select(0); // the one licence file, license.txt
            files.notifyListeners(SWT.Selection, new Event());
            return null;
        });
        press(dialog, IDialogConstants.NEXT_LABEL);
        choose(dialog, "Include a launchpad", true); //$NON-NLS-1$
        choose(dialog, "Read-me file", true); //$NON-NLS-1$
        selectCombo(dialog, 0, "readme.txt"); //$NON-NLS-1$
        messages.clear();
        press(dialog, IDialogConstants.FINISH_LABEL);
        File disk = new File(out, "disk1"); //$NON-NLS-1$
        for (String file : new String[] { "LinuxSetup", "install.xml", "installSupport/install", "installSupport/install.jar", "bin/ShopSolution.ser", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
            "bin/targets/linux/jre/bin/java", "SolutionEnabler/DJT_ibmnsit.jar", "license/en/license.txt", "readme/en/readme.txt", "unixLaunchpadStarter.sh" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
            check(new File(disk, file).isFile(), file + ", messages " + messages); //$NON-NLS-1$
        }
        String global = new String(Files.readAllBytes(new File(disk, "launchpad/content/global.properties").toPath()), StandardCharsets.UTF_8); //$NON-NLS-1$
        check(global.contains("readmeFile=\"readme.txt\"") && global.contains("contentImage=\"images/background.jpg\""), global); //$NON-NLS-1$ //$NON-NLS-2$
        String response = new String(Files.readAllBytes(new File(disk, "IRU_install.properties").toPath()), StandardCharsets.UTF_8); //$NON-NLS-1$
        check(response.contains("solutionFileName=ShopSolution.ser\n") && response.contains("licenseType=TEXT/HTML\n") //$NON-NLS-1$ //$NON-NLS-2$
            && response.contains("licenseFiles=license.txt\n"), response); //$NON-NLS-1$
    }

    /**
     * The application editor on the test projects' SampleApp: a variable added through the Add Variable wizard of its
     * Variables page, saved; the main program keeps its response file and the argument that stands for it, and the
     * application builds.
     */
    private void applicationEditorSavesAnApplication() throws Exception {
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("SampleApp"); //$NON-NLS-1$
        copy(input("src/test/resources/projects/SampleApp").toPath(), project.getWorkspace().getRoot().getLocation().append("SampleApp").toFile().toPath()); //$NON-NLS-1$ //$NON-NLS-2$
        project.create(null);
        project.open(null);
        IFile file = project.getFile("src/SampleApp/SampleApp.axml"); //$NON-NLS-1$
        FormEditor editor = ui(() -> {
            FormEditor opened = (FormEditor) IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file);
            opened.setActivePage("com.ibm.jsdt.eclipse.editors.pages.Variables"); //$NON-NLS-1$
            return opened;
        });
        WizardDialog dialog = addInEditor(editor, "the Add Variable wizard"); //$NON-NLS-1$
        selectCombo(dialog, 0, "String"); //$NON-NLS-1$
        setText(dialog, 0, "installDir"); //$NON-NLS-1$
        setText(dialog, 1, "Install directory"); //$NON-NLS-1$
        press(dialog, IDialogConstants.FINISH_LABEL);
        ui(() -> {
            editor.doSave(new NullProgressMonitor());
            return null;
        });
        String saved = read(project, "src/SampleApp/SampleApp.axml"); //$NON-NLS-1$
        check(saved.contains("<stringVariable name=\"installDir\"") && saved.contains("<responseFile>sample.properties</responseFile>") //$NON-NLS-1$ //$NON-NLS-2$
            && saved.contains("<argument responseFileName=\"sample.properties\"/>"), saved); //$NON-NLS-1$
        runAction(new ApplicationBuilder(), project);
        check(project.getFile("bin/SampleApp/SampleApp_application.ser").exists(), "bin/SampleApp/SampleApp_application.ser, messages " + messages); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * File > New > Launchpad Project of the deployer's template (the launchpad toolkit's wizard), then Export > Solution
     * Launcher Image of the solution for Linux with that launchpad project: the image's first disk holds its files.
     */
    private void launchpadProjectInTheLauncherImage() throws Exception {
        WizardDialog newWizard = openNewWizard("com.ibm.eec.launchpad.wizards.NewLaunchpadProjectWizard"); //$NON-NLS-1$
        setText(newWizard, 0, "ShopLaunchpad"); //$NON-NLS-1$
        ui(() -> {
            org.eclipse.swt.widgets.List templates = controls(page(newWizard), org.eclipse.swt.widgets.List.class, new ArrayList<org.eclipse.swt.widgets.List>()).get(0);
            templates.select(templates.indexOf("Solution deployer launchpad")); //$NON-NLS-1$
            templates.notifyListeners(SWT.Selection, new Event());
            return null;
        });
        press(newWizard, IDialogConstants.FINISH_LABEL);
        IProject launchpad = project("ShopLaunchpad"); //$NON-NLS-1$
        check(launchpad.hasNature("com.ibm.eec.launchpad.launchpadProjectNature"), "the launchpad nature"); //$NON-NLS-1$ //$NON-NLS-2$

        File out = new File(ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile(), "ShopLaunchpadImage"); //$NON-NLS-1$
        WizardDialog dialog = launcherImageExportForLinux(project("ShopSolution"), out); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL); // no licence
        choose(dialog, "Use the launchpad project", true); //$NON-NLS-1$
        String picked = ui(() -> { // the launchpad projects' combo, below the read-me's and the documentation's
            List<Combo> combos = controls(page(dialog), Combo.class, new ArrayList<Combo>());
            return combos.get(combos.size() - 1).getText();
        });
        check(picked.equals("ShopLaunchpad"), picked); //$NON-NLS-1$
        messages.clear();
        press(dialog, IDialogConstants.FINISH_LABEL);
        for (String file : new String[] { "launchpad.ini", "autorun.inf" }) { //$NON-NLS-1$ //$NON-NLS-2$
            check(new File(out, "disk1/" + file).isFile(), file + ", messages " + messages); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * File > Import > Existing Projects into Workspace, copied in, of an application and a solution in the layout before
     * 3.0 (the solution holds a copy of the application's folder in its src and names the application's project); once
     * migrated, Build Solution builds the solution and the user programs jar of the application's project, Build
     * Deployment Packages its package, and Test Solution, asking for no build, exports what it built: its task deployed
     * to this computer by a task file runs the application's program with the value given.
     */
    private void migratedSolutionBuilds() throws Exception {
        WizardDialog dialog = openWizard(PlatformUI.getWorkbench().getImportWizardRegistry(), "org.eclipse.ui.wizards.import.ExternalProject", //$NON-NLS-1$
            StructuredSelection.EMPTY);
        ui(() -> {
            Combo root = controls(page(dialog), Combo.class, new ArrayList<Combo>()).get(0);
            root.setText(input("src/test/resources/old-projects").getPath()); //$NON-NLS-1$
            Event enter = new Event();
            enter.detail = SWT.TRAVERSE_RETURN;
            root.notifyListeners(SWT.Traverse, enter);
            return null;
        });
        choose(dialog, "&Copy projects into workspace", true); //$NON-NLS-1$
        press(dialog, IDialogConstants.FINISH_LABEL);
        IProject solution = project("IRU2_1SampleSolutionLnx"); //$NON-NLS-1$
        check(solution.getLocation().equals(solution.getWorkspace().getRoot().getLocation().append(solution.getName())), "copied: " + solution.getLocation()); //$NON-NLS-1$
        for (String name : new String[] { "IRU2_1SampleLnx", "IRU2_1SampleSolutionLnx" }) { //$NON-NLS-1$ //$NON-NLS-2$
            waitUntil(() -> project(name).getDescription().getComment().contains("version=3.2.0.0"), name + " migrated"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // as a click runs it, not inside a syncExec of this worker thread: the build's UI thread waits for the workspace
        // job of the migration that it starts, and a syncExec would be cancelled then
        messages.clear();
        AtomicBoolean built = new AtomicBoolean();
        display.asyncExec(() -> {
            SolutionBuilder builder = new SolutionBuilder();
            builder.selectionChanged(null, new StructuredSelection(solution));
            builder.run(null);
            built.set(true);
        });
        waitUntil(built::get, "the solution build"); //$NON-NLS-1$
        solution.refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
        check(solution.getFile("bin/IRU2_1SampleSolutionLnx.ser").exists(), "bin/IRU2_1SampleSolutionLnx.ser, messages " + messages); //$NON-NLS-1$ //$NON-NLS-2$
        check(messages.contains("The solution was built."), messages.toString()); //$NON-NLS-1$
        // the user programs of the application's project, which the solution names, and none of the solution's files
        IProject application = project("IRU2_1SampleLnx"); //$NON-NLS-1$
        File userPrograms = application.getFile("bin/userPrograms/iru2_1samplelnx.xx.userPrograms.jar").getLocation().toFile(); //$NON-NLS-1$
        check(userPrograms.isFile(), "the user programs jar"); //$NON-NLS-1$
        try (JarFile jar = new JarFile(userPrograms)) {
            check(jar.getEntry("IRU2_1SampleSolutionLnx.ser") == null && jar.getEntry("log/solutionBuilder.log") == null, "the solution's files in " + userPrograms); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        SIDPBuilder packages = new SIDPBuilder();
        packages.setSoftwareImageRoot(application.getFolder("image").getLocation().toOSString()); //$NON-NLS-1$
        runAction(packages, application);
        File jar = project("IRU_common_resources").getFile("mediaJars/iru2_1samplelnx.xx.jar").getLocation().toFile(); //$NON-NLS-1$ //$NON-NLS-2$
        File home = new File(System.getProperty("jsdt.home")); //$NON-NLS-1$
        Files.copy(jar.toPath(), new File(home, jar.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING); // where the deployer looks
        testSolutionStartsTheDeployer(solution.getName());
        check(!messages.toString().contains("must be built before it is tested"), "Test Solution right after the build: " + messages); //$NON-NLS-1$ //$NON-NLS-2$
        File exported = new File(home, "userPrograms/" + userPrograms.getName()); //$NON-NLS-1$
        check(exported.isFile() && java.util.Arrays.equals(Files.readAllBytes(exported.toPath()), Files.readAllBytes(userPrograms.toPath())), "the user programs jar exported"); //$NON-NLS-1$
        // the program's output goes on to the deployer's trace
        File trace = new File(home, "logs/IRU_IIAtrace.log"); //$NON-NLS-1$
        int before = trace.isFile() ? (int) trace.length() : 0;
        deploy(home, "IRU2_1SampleSolutionLnx.ser", 1, "IRU2_1SampleLnx", "portNumber", "9191"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        String printed = new String(Files.readAllBytes(trace.toPath()), StandardCharsets.UTF_8).substring(before);
        check(printed.contains("setting up on port 9191"), printed); //$NON-NLS-1$
    }

    /**
     * The custom application wizard in its BBP mode, opened by the example host (examples/bbp-host) on its bus: a variable
     * takes the shop database's user from the bus viewer; a host name variable, changed after deployment, is passed to
     * its script by its bus attribute, picked from the page's copy of the bus. After Finish the provisioner's members are
     * on the bus, the variable's user consumed from it, and the application builds. Then the PHP and Domino wizards in
     * that mode (the Domino one on the server of dominoApplicationWizard, its restart asked for): each project's Java
     * programs compile, the launcher with the one it runs, and the application builds.
     */
    private void bbpApplicationWizards() throws Exception {
        BbpHost host = new BbpHost();
        WizardDialog dialog = openBbp(host, "Custom", "BbpClient"); //$NON-NLS-1$ //$NON-NLS-2$
        selectCombo(dialog, 0, "Other program"); //$NON-NLS-1$
        setText(dialog, 0, image.getPath());
        press(dialog, IDialogConstants.NEXT_LABEL);
        WizardDialog add = openOver(dialog, "Add..."); //$NON-NLS-1$
        choose(add, "Use a value shared by another component", true); //$NON-NLS-1$
        setText(add, 0, "dbUser"); //$NON-NLS-1$
        ui(() -> selectBusAttribute(page(add), "MySQL database", "Shop database", "Database user ID")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        press(add, IDialogConstants.FINISH_LABEL);
        WizardDialog addHost = openOver(dialog, "Add..."); //$NON-NLS-1$
        setText(addHost, 0, "shopHost"); //$NON-NLS-1$
        selectCombo(addHost, 1, "Network host"); //$NON-NLS-1$
        press(addHost, IDialogConstants.FINISH_LABEL);
        press(dialog, IDialogConstants.NEXT_LABEL); // no ports
        press(dialog, IDialogConstants.NEXT_LABEL);
        setText(dialog, 0, "/opt/bbpclient"); // the installation location //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        checkItems(dialog, "shopHost - variable_1"); //$NON-NLS-1$
        choose(dialog, "Run a script when the values change", true); //$NON-NLS-1$
        selectCombo(dialog, 0, "Absolute path"); //$NON-NLS-1$
        setText(dialog, 1, "/opt/bbpclient/changed.sh"); //$NON-NLS-1$
        WizardDialog select = openOver(dialog, "Select..."); //$NON-NLS-1$
        ui(() -> selectBusAttribute(page(select), "External server application", "Host names", "shopHost")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        press(select, IDialogConstants.FINISH_LABEL);
        press(dialog, IDialogConstants.NEXT_LABEL);
        setText(dialog, 0, "install.sh"); //$NON-NLS-1$
        press(dialog, IDialogConstants.FINISH_LABEL);
        String bus = host.describe("BbpClient"); //$NON-NLS-1$
        check(bus.contains("CustomAppInfoType / BbpClient (BbpClient)\n    INSTALLATION_LOCATION {") && bus.contains("LITERAL_CONSTANT=/opt/bbpclient") //$NON-NLS-1$ //$NON-NLS-2$
            && bus.contains("HOSTNAMES/BbpClient-shopHost {") && bus.endsWith("Bus status: OK"), bus); //$NON-NLS-1$ //$NON-NLS-2$
        // the shop database gone from the bus, the client's user has no provider
        host.bus.setAttributeParticipants(host.bus.getBusMemberProviderMap().get("shopDatabase"), null); //$NON-NLS-1$
        bus = host.describe("BbpClient"); //$NON-NLS-1$
        check(bus.endsWith("No provider for com.ibm.jsdt.eclipse.bustypes.MySQLType|shopdb|MYSQL_USER_ID"), bus); //$NON-NLS-1$
        IProject project = project("BbpClient"); //$NON-NLS-1$
        runAction(new ApplicationBuilder(), project);
        check(project.getFile("bin/BbpClient/BbpClient_application.ser").exists(), "bin/BbpClient/BbpClient_application.ser, messages " + messages); //$NON-NLS-1$ //$NON-NLS-2$

        WizardDialog php = openBbp(host, "PHP", "BbpStore"); //$NON-NLS-1$ //$NON-NLS-2$
        setText(php, 4, input("src/test/resources/phpapp/store").getPath()); //$NON-NLS-1$
        press(php, IDialogConstants.NEXT_LABEL);
        press(php, IDialogConstants.NEXT_LABEL); // no configuration file
        press(php, IDialogConstants.FINISH_LABEL); // no launch page
        bbpBuilds(project("BbpStore"), "DeployPHPApplicationsBBP"); //$NON-NLS-1$ //$NON-NLS-2$

        WizardDialog domino = openBbp(host, "Domino", "BbpStock"); //$NON-NLS-1$ //$NON-NLS-2$
        setText(domino, 0, "root"); //$NON-NLS-1$
        setText(domino, 1, input("target/domino-server").getPath()); //$NON-NLS-1$
        press(domino, IDialogConstants.NEXT_LABEL);
        checkFirstTreeItem(domino);
        choose(domino, "Restart the Domino server after the applications are deployed", true); //$NON-NLS-1$
        while (enabled(domino, IDialogConstants.NEXT_LABEL)) {
            press(domino, IDialogConstants.NEXT_LABEL);
        }
        press(domino, IDialogConstants.FINISH_LABEL);
        IProject stock = project("BbpStock"); //$NON-NLS-1$
        String application = read(stock, "src/BbpStock/application.axml"); //$NON-NLS-1$
        check(application.contains("\"RESTART_SERVER\""), application); //$NON-NLS-1$
        bbpBuilds(stock, "DeployDominoApplicationsBBP"); //$NON-NLS-1$
        check(host.describe("BbpStock").equals("Bus status: not set"), host.describe("BbpStock")); // its wizard calls no provisioner //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /** The database wizard's table page on this machine's MariaDB: tables checked, then another database named on the connection page brings it back on the whole database, its table list disabled. */
    private void tablePageAfterAnotherDatabase() throws Exception {
        WizardDialog dialog = tablePage("OtherData"); //$NON-NLS-1$
        choose(dialog, "The tables I select", true); //$NON-NLS-1$
        checkItems(dialog, "ui_customers"); //$NON-NLS-1$
        press(dialog, IDialogConstants.BACK_LABEL);
        setText(dialog, 0, "ui_other"); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        boolean enabled = ui(() -> controls(page(dialog), Table.class, new ArrayList<Table>()).get(0).isEnabled());
        check(ui(() -> button(page(dialog), "All tables of the database").getSelection()) && !enabled, "the whole database, the table list disabled"); //$NON-NLS-1$
        ui(() -> dialog.close());
    }

    /** The database wizard's table page: the load of the tables cancelled, the tables chosen again are listed. */
    private void tablePageAfterACancelledLoad() throws Exception {
        WizardDialog dialog = tablePage("CancelledData"); //$NON-NLS-1$
        Button all = ui(() -> button(page(dialog), "All tables of the database")); //$NON-NLS-1$
        Button some = ui(() -> button(page(dialog), "The tables I select")); //$NON-NLS-1$
        display.asyncExec(() -> {
            all.setSelection(false);
            some.setSelection(true);
            some.notifyListeners(SWT.Selection, new Event());
        });
        waitUntil(() -> controls(dialog.getShell(), Label.class, new ArrayList<Label>()).stream().anyMatch(label -> label.getText().contains("Reading the tables")), "the load"); //$NON-NLS-1$ //$NON-NLS-2$
        ui(() -> { // the stop button beside the progress bar
            ToolBar stop = controls(dialog.getShell(), ToolBar.class, new ArrayList<ToolBar>()).stream().filter(bar -> bar.getParent() instanceof ProgressMonitorPart).findFirst().get();
            stop.getItem(0).notifyListeners(SWT.Selection, new Event());
            return null;
        });
        waitUntil(() -> button(dialog, IDialogConstants.BACK_LABEL).isEnabled(), "the load ended"); //$NON-NLS-1$
        choose(dialog, "All tables of the database", true); //$NON-NLS-1$
        choose(dialog, "The tables I select", true); //$NON-NLS-1$
        int listed = ui(() -> controls(page(dialog), Table.class, new ArrayList<Table>()).get(0).getItemCount());
        check(listed >= 3, "the tables listed again: " + listed); //$NON-NLS-1$
        ui(() -> dialog.close());
    }

    /** The database wizard on the database jsdt, up to its DDL table page, with a mysql client that takes 3 s. */
    private WizardDialog tablePage(String name) throws Exception {
        mysql(true, "CREATE DATABASE IF NOT EXISTS ui_other; GRANT ALL ON ui_other.* TO 'jsdt'@'localhost'"); //$NON-NLS-1$
        File bin = input("target/ui-slow-mysql/bin"); // a folder bin, as the page asks //$NON-NLS-1$
        bin.mkdirs();
        for (String program : new String[] { "mysql", "mysqldump" }) { //$NON-NLS-1$ //$NON-NLS-2$
            Files.write(new File(bin, program).toPath(), ("#!/bin/sh\nsleep 3\nexec /usr/bin/" + program + " \"$@\"\n").getBytes()); //$NON-NLS-1$ //$NON-NLS-2$
            new File(bin, program).setExecutable(true);
        }
        WizardDialog dialog = openNewWizard("com.ibm.jsdt.eclipse.ui.wizards.dbapp.DatabaseProjectWizard"); //$NON-NLS-1$
        setText(dialog, 0, name);
        setText(dialog, 1, name.toLowerCase());
        press(dialog, IDialogConstants.NEXT_LABEL);
        choose(dialog, "MySQL", true); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        press(dialog, IDialogConstants.NEXT_LABEL);
        setText(dialog, 4, bin.getPath());
        press(dialog, IDialogConstants.NEXT_LABEL);
        for (int i = 0; i < 3; i++) {
            setText(dialog, i, "jsdt"); //$NON-NLS-1$
        }
        press(dialog, IDialogConstants.NEXT_LABEL);
        return dialog;
    }

    /** The package builder's question of a path, its text and a bullet naming a disk and a folder with ampersands: it opens. */
    private void listDialogShowsAnAmpersand() throws Exception {
        ui(() -> {
            SWTListDialog dialog = new SWTListDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "Locate", "Insert disk R&#1 of R&D.", new String[] { "/media/R&#1" }, "/tmp", null, 0); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            dialog.setBlockOnOpen(false);
            dialog.open();
            check(dialog.getShell().isVisible(), "the dialog"); //$NON-NLS-1$
            return dialog.close();
        });
    }

    /** The new port page made without a port: it opens, and a port filled in on it finishes. */
    private void newPortPageWithoutAPort() throws Exception {
        NewBBPPortPage page = new NewBBPPortPage();
        WizardDialog dialog = ui(() -> {
            Wizard wizard = new Wizard() {
                public boolean performFinish() {
                    return page.performFinish();
                }
            };
            wizard.addPage(page);
            WizardDialog opened = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
            opened.setBlockOnOpen(false);
            opened.open();
            return opened;
        });
        setText(dialog, 0, "Admin port"); //$NON-NLS-1$
        setText(dialog, 1, "9090"); //$NON-NLS-1$
        selectCombo(dialog, 1, "TCP"); //$NON-NLS-1$
        choose(dialog, IDialogConstants.YES_LABEL, true); // bound to this computer only
        press(dialog, IDialogConstants.FINISH_LABEL);
    }

    /** The example host's wizard of the kind for a new component, open. */
    private WizardDialog openBbp(BbpHost host, String kind, String projectName) throws Exception {
        WizardDialog dialog = ui(() -> host.dialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), kind, projectName));
        ui(() -> {
            dialog.setBlockOnOpen(false);
            return dialog.open();
        });
        return dialog;
    }

    /** The BBP project's Java programs compile, its launcher with the one it runs, and Build Application builds it. */
    private void bbpBuilds(IProject project, String launcher) throws Exception {
        String id = project.getName();
        runAction(new ApplicationBuilder(), project);
        check(project.getFile("bin/" + id + "/" + id + "_application.ser").exists(), id + "_application.ser, messages " + messages); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        org.eclipse.core.runtime.jobs.Job.getJobManager().join(ResourcesPlugin.FAMILY_AUTO_BUILD, null);
        IMarker[] problems = project.findMarkers(IJavaModelMarker.JAVA_MODEL_PROBLEM_MARKER, true, IResource.DEPTH_INFINITE);
        check(java.util.Arrays.stream(problems).noneMatch(marker -> marker.getAttribute(IMarker.SEVERITY, 0) == IMarker.SEVERITY_ERROR), id + ": " //$NON-NLS-1$
            + java.util.Arrays.stream(problems).map(marker -> marker.getResource().getName() + " " + marker.getAttribute(IMarker.MESSAGE, "")).collect(Collectors.toList())); //$NON-NLS-1$ //$NON-NLS-2$
        check(project.getFile("bin/" + launcher + ".class").exists(), "bin/" + launcher + ".class"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    }

    /**
     * Export > Solution Launcher Image of the solution project for Linux into out, on its built deployment packages,
     * up to the page after the languages.
     */
    private WizardDialog launcherImageExportForLinux(IProject project, File out) throws Exception {
        // as a user who was asked once whether to save the export settings and said no, for good
        IEclipsePreferences preferences = InstanceScope.INSTANCE.getNode("com.ibm.jsdt.eclipse.main"); //$NON-NLS-1$
        preferences.putBoolean("askToSaveExportProperties", false); //$NON-NLS-1$
        preferences.putBoolean("saveExportProperties", false); //$NON-NLS-1$
        WizardDialog dialog = openWizard(PlatformUI.getWorkbench().getExportWizardRegistry(), "com.ibm.jsdt.eclipse.ui.wizards.SolutionLauncherImageExportWizard", //$NON-NLS-1$
            new StructuredSelection(project));
        ui(() -> {
            List<Combo> combos = controls(page(dialog), Combo.class, new ArrayList<Combo>());
            combos.get(1).setText("700"); // the media size in MB //$NON-NLS-1$
            combos.get(3).setText(out.getPath()); // the destination
            return null;
        });
        choose(dialog, "Linux", true); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        if (ui(() -> dialog.getCurrentPage().getName()).equals("page2A")) { //$NON-NLS-1$
            press(dialog, IDialogConstants.NEXT_LABEL); // the solution's operating systems as preset
        }
        selectCombo(dialog, 0, "The deployment packages that have been built"); //$NON-NLS-1$
        waitUntil(() -> button(dialog, IDialogConstants.NEXT_LABEL).isEnabled(), "the deployment packages read"); //$NON-NLS-1$
        press(dialog, IDialogConstants.NEXT_LABEL);
        press(dialog, IDialogConstants.NEXT_LABEL); // the languages as preset
        return dialog;
    }

    /**
     * The PHP, database, web and Domino applications in the solution, each in a task of its own as a user adds them in
     * the solution editor (its Tasks page's Add wizard; the editor writes the tasks with no operatingSystem, and the
     * project references): Build Solution, Build Deployment Packages of each, Test Solution's export, then each task
     * deployed to this computer with new values (a task file's deploy, run by MainManager in the Solution Enabler
     * directory: the deployer refuses a task for a system this computer doesn't have); each launcher's work is done
     * with them, and the database's installation directory is its default for this computer's system (/usr).
     */
    private void wizardApplicationsDeployFromTheSolution() throws Exception {
        IProject solution = project("ShopSolution"); //$NON-NLS-1$
        String[] projects = { "Store", "ShopData", "ShopWeb", "Stock" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        FormEditor editor = ui(() -> {
            FormEditor opened = (FormEditor) IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), solution.getFile("src/solution.sxml")); //$NON-NLS-1$
            opened.setActivePage("com.ibm.jsdt.eclipse.editors.pages.Tasks"); //$NON-NLS-1$
            return opened;
        });
        for (String name : projects) {
            WizardDialog dialog = addInEditor(editor, "the Add wizard"); //$NON-NLS-1$
            press(dialog, IDialogConstants.NEXT_LABEL); // an application, as preset
            selectCombo(dialog, 0, "(new install task)"); // (the task selected in the editor is preset) //$NON-NLS-1$
            setText(dialog, 0, "Deploy " + name); // its description //$NON-NLS-1$
            // the applications of the workspace, once they are read
            waitUntil(() -> java.util.Arrays.stream(controls(page(dialog), Table.class, new ArrayList<Table>()).get(0).getItems()).anyMatch(item -> item.getText().equals(name)), name);
            checkItems(dialog, name);
            press(dialog, IDialogConstants.FINISH_LABEL);
        }
        ui(() -> {
            editor.doSave(new NullProgressMonitor());
            return null;
        });
        String saved = read(solution, "src/solution.sxml"); //$NON-NLS-1$
        check(saved.split("<installTask").length == 5 && !saved.contains("operatingSystem="), saved); //$NON-NLS-1$ //$NON-NLS-2$
        runAction(new SolutionBuilder(), solution);
        check(messages.contains("The solution was built."), "Build Solution, messages " + messages); //$NON-NLS-1$ //$NON-NLS-2$
        File home = new File(System.getProperty("jsdt.home")); //$NON-NLS-1$
        for (String name : projects) {
            SIDPBuilder packages = new SIDPBuilder();
            packages.setSoftwareImageRoot(image.getPath()); // the folder the user picks for an application without files
            runAction(packages, project(name));
            String jar = name.toLowerCase() + ".xx.jar"; //$NON-NLS-1$
            File built = project("IRU_common_resources").getFile("mediaJars/" + jar).getLocation().toFile(); //$NON-NLS-1$ //$NON-NLS-2$
            check(built.isFile(), jar + ", messages " + messages); //$NON-NLS-1$
            Files.copy(built.toPath(), new File(home, jar).toPath(), StandardCopyOption.REPLACE_EXISTING); // where the deployer looks
        }
        testSolutionStartsTheDeployer(); // its export: the solution and the user programs in the Solution Enabler directory

        File targets = Files.createTempDirectory(input("target").toPath(), "ui-deploy").toFile(); // what the deployments change //$NON-NLS-1$ //$NON-NLS-2$
        File htdocs = new File(targets, "htdocs"); //$NON-NLS-1$
        htdocs.mkdirs();
        File httpdConf = new File(targets, "httpd.conf"); //$NON-NLS-1$
        Files.write(httpdConf.toPath(), ("DocumentRoot \"" + htdocs + "\"\n").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$
        deploy(home, 1, "store", "CONFIG_FILE_PATH", httpdConf.getPath(), "var2_11", "db.shop.test", "var4_11", "6655"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        String settings = new String(Files.readAllBytes(new File(htdocs, "store/settings.php").toPath()), StandardCharsets.UTF_8); //$NON-NLS-1$
        check(settings.contains("$db_host = 'db.shop.test';") && settings.contains("$db_port = 6655;"), settings); //$NON-NLS-1$ //$NON-NLS-2$

        mysql(true, "DROP DATABASE IF EXISTS ui_shop; GRANT ALL ON ui_shop.* TO 'jsdt'@'localhost'"); //$NON-NLS-1$
        // the installation directory (this computer's mysql under /usr) is its default for the task's system
        deploy(home, 2, "shopdata", "USER_ID", "jsdt", "DATABASE_PASSWORD", "jsdt", "DATABASE_NAME", "ui_shop", "DATABASE_PORT", "3306"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
        String rows = mysql(false, "SELECT c.name, o.id FROM ui_shop.ui_customers c JOIN ui_shop.ui_orders o ON o.customer = c.id"); //$NON-NLS-1$
        check(rows.trim().equals("Ann\t10"), rows); //$NON-NLS-1$

        // a WebSphere installation whose profile runs its server (this workbench stands for it), with the wsadmin stand-in
        File was = new File(targets, "was"); //$NON-NLS-1$
        File profile = new File(was, "profiles/AppSrv01"); //$NON-NLS-1$
        File server = new File(profile, "config/cells/cell1/nodes/node1/serverindex.xml"); //$NON-NLS-1$
        server.getParentFile().mkdirs();
        Files.write(server.toPath(), ("<serverindex><serverEntries serverName=\"server1\" serverType=\"APPLICATION_SERVER\"><specialEndpoints " //$NON-NLS-1$
            + "endPointName=\"SOAP_CONNECTOR_ADDRESS\"><endPoint port=\"8880\"/></specialEndpoints></serverEntries></serverindex>").getBytes()); //$NON-NLS-1$
        Files.write(new File(profile, "config/cells/cell1/security.xml").toPath(), "<Security enabled=\"false\"/>".getBytes()); //$NON-NLS-1$ //$NON-NLS-2$
        new File(was, "properties/version").mkdirs(); //$NON-NLS-1$
        Files.write(new File(was, "properties/version/WAS.product").toPath(), "<product name=\"IBM WebSphere Application Server\"><version>7.0.0.19</version></product>".getBytes()); //$NON-NLS-1$ //$NON-NLS-2$
        Files.write(new File(was, "properties/profileRegistry.xml").toPath(), ("<profiles><profile isDefault=\"true\" name=\"AppSrv01\" path=\"" + profile //$NON-NLS-1$ //$NON-NLS-2$
            + "\" template=\"default\"/></profiles>").getBytes()); //$NON-NLS-1$
        new File(profile, "logs/server1").mkdirs(); //$NON-NLS-1$
        Files.write(new File(profile, "logs/server1/server1.pid").toPath(), Long.toString(ProcessHandle.current().pid()).getBytes()); //$NON-NLS-1$
        copy(input("../stubs/wsadmin/src/main/resources/wsadmin/bin").toPath(), new File(profile, "bin").toPath()); //$NON-NLS-1$ //$NON-NLS-2$
        new File(was, "bin").mkdirs(); //$NON-NLS-1$
        deploy(home, 3, "shopweb", "WAS_HOME", was.getPath(), "USER", "wasadmin", "PASSWORD", "secret"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        String calls = new String(Files.readAllBytes(new File(profile, "logs/wsadmin.traceout").toPath()), StandardCharsets.UTF_8); //$NON-NLS-1$
        for (String script : new String[] { "ConfigureResources.py", "DeployWebApplications.py", "StartWebApplications.py" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            check(calls.contains(script + " args=--options"), calls); //$NON-NLS-1$
        }

        // another Domino server of this computer, a copy of the one the application came from
        File domino = new File(targets, "domino"); //$NON-NLS-1$
        copy(input("../012_dominoapp/src/test/resources/domino").toPath(), domino.toPath()); //$NON-NLS-1$
        new File(domino, "apps/stock.nsf").delete(); //$NON-NLS-1$
        Files.write(new File(domino, "notes.ini").toPath(), ("KitType=2\nDirectory=" + domino + "\nNotesProgram=" + input("target/domino-program") + "\n").getBytes(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            StandardOpenOption.APPEND);
        deploy(home, 4, "stock", "DOMINO_NOTES_INI_DIR", domino.getPath(), "DOMINO_OS_USER", "root"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        String stock = new String(Files.readAllBytes(new File(domino, "apps/stock.nsf").toPath()), StandardCharsets.UTF_8); //$NON-NLS-1$
        check(stock.contains("title=Stock") && stock.contains("name=Stockers"), stock); //$NON-NLS-1$ //$NON-NLS-2$
        check(new String(Files.readAllBytes(new File(domino, "names.nsf").toPath()), StandardCharsets.UTF_8).contains("ListName=LocalDomainAdmins"), "the group"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * Deploys the task of the solution exported to the Solution Enabler directory to this computer with the values of the
     * application's variables given (id, value, ...): a task file's deploy, run by MainManager there on the runtime that
     * Test Solution starts the deployer on.
     */
    private static void deploy(File home, int task, String application, String... values) throws Exception {
        deploy(home, "ShopSolution.ser", task, application, values); //$NON-NLS-1$
    }

    private static void deploy(File home, String solution, int task, String application, String... values) throws Exception {
        StringBuilder variables = new StringBuilder();
        for (int i = 0; i < values.length; i += 2) {
            variables.append("<variable id=\"" + values[i] + "\">" + values[i + 1] + "</variable>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }
        File tasks = new File(home, "ui-deploy-tasks.xml"); //$NON-NLS-1$
        Files.write(tasks.toPath(), ("<iru:tasks xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:iru=\"http://www.ibm.com/xmlns/prod/iru/task\" " //$NON-NLS-1$
            + "xsi:schemaLocation=\"http://www.ibm.com/xmlns/prod/iru/task IRU_task.xsd\" silent=\"true\"><taskSet solutionFileName=\"" + solution + "\">" //$NON-NLS-1$ //$NON-NLS-2$
            + "<deploy taskNumber=\"" + task + "\"><targetHostnames><targetHostname>localhost</targetHostname></targetHostnames><applications><application id=\"" //$NON-NLS-1$ //$NON-NLS-2$
            + application + "\"><variables>" + variables + "</variables></application></applications></deploy></taskSet></iru:tasks>").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$
        Process deployer = new ProcessBuilder(new File(home, "DJTJRE/bin/javaw").getPath(), "-Djava.awt.headless=true", "-cp", "DJT_ibmnsit.jar:.", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            "com.ibm.jsdt.main.MainManager", "-task", "taskFile", "-xml", tasks.getName()).directory(home).redirectErrorStream(true).start(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        String said = new String(deployer.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        check(deployer.waitFor() == 0 && said.contains("IRU06172"), "task " + task + ": " + said); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    // ---- how a user works them

    private WizardDialog openNewWizard(String id) throws Exception {
        return openWizard(PlatformUI.getWorkbench().getNewWizardRegistry(), id, StructuredSelection.EMPTY);
    }

    private WizardDialog openWizard(IWizardRegistry registry, String id, StructuredSelection selection) throws Exception {
        return ui(() -> {
            IWorkbench workbench = PlatformUI.getWorkbench();
            IWorkbenchWizard wizard = registry.findWizard(id).createWizard();
            wizard.init(workbench, selection);
            WizardDialog dialog = new WizardDialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
            dialog.setBlockOnOpen(false);
            dialog.open();
            return dialog;
        });
    }

    private void runAction(IActionDelegate delegate, IResource selection) throws Exception {
        messages.clear();
        ui(() -> {
            Action action = new Action() {
            };
            delegate.selectionChanged(action, new StructuredSelection(selection));
            check(action.isEnabled(), "the action is enabled on " + selection.getName()); //$NON-NLS-1$
            delegate.run(action);
            return null;
        });
        ResourcesPlugin.getWorkspace().getRoot().refreshLocal(IResource.DEPTH_INFINITE, new NullProgressMonitor());
    }

    /** The controls of the current page of the dialog, of a kind, in their order. */
    private static <T extends Control> List<T> controls(Control control, Class<T> kind, List<T> found) {
        if (kind.isInstance(control) && control.isVisible()) {
            found.add(kind.cast(control));
        }
        if (control instanceof Composite) {
            for (Control child : ((Composite) control).getChildren()) {
                controls(child, kind, found);
            }
        }
        return found;
    }

    private static Control page(WizardDialog dialog) {
        IWizardPage page = dialog.getCurrentPage();
        return page.getControl();
    }

    private void setText(WizardDialog dialog, int index, String text) throws Exception {
        ui(() -> {
            controls(page(dialog), Text.class, new ArrayList<Text>()).get(index).setText(text);
            return null;
        });
    }

    private void selectCombo(WizardDialog dialog, int index, String item) throws Exception {
        ui(() -> {
            Combo combo = controls(page(dialog), Combo.class, new ArrayList<Combo>()).get(index);
            combo.select(combo.indexOf(item));
            check(combo.getSelectionIndex() >= 0, item + " in " + java.util.Arrays.asList(combo.getItems())); //$NON-NLS-1$
            combo.notifyListeners(SWT.Selection, new Event());
            combo.notifyListeners(SWT.Modify, new Event());
            return null;
        });
    }

    private Button button(WizardDialog dialog, String label) {
        return button(dialog.getShell(), label);
    }

    private static Button button(Control control, String label) {
        for (Button button : controls(control, Button.class, new ArrayList<Button>())) {
            if (label.equals(button.getText())) {
                return button;
            }
        }
        throw new IllegalStateException("no button " + label); //$NON-NLS-1$
    }

    /** Presses Add... on the editor's page, which opens a wizard dialog, and gives that one. */
    private WizardDialog addInEditor(FormEditor editor, String what) throws Exception {
        display.asyncExec(() -> button(editor.getActivePageInstance().getPartControl(), "Add...").notifyListeners(SWT.Selection, new Event())); //$NON-NLS-1$
        return wizardAmong(display::getShells, what);
    }

    /** Presses the button of the page that opens a wizard dialog over the dialog, and gives that one. */
    private WizardDialog openOver(WizardDialog dialog, String label) throws Exception {
        Button button = ui(() -> button(page(dialog), label));
        display.asyncExec(() -> button.notifyListeners(SWT.Selection, new Event()));
        return wizardAmong(() -> dialog.getShell().getShells(), "the wizard of " + label); //$NON-NLS-1$
    }

    /** Waits for a visible wizard dialog among the shells, and gives it. */
    private WizardDialog wizardAmong(Callable<Shell[]> shells, String what) throws Exception {
        Callable<Shell> opened = () -> java.util.Arrays.stream(shells.call())
            .filter(shell -> shell.isVisible() && shell.getData() instanceof WizardDialog).findFirst().orElse(null);
        waitUntil(() -> opened.call() != null, what);
        return ui(() -> (WizardDialog) opened.call().getData());
    }

    /** Selects the item of the bus tree of the control that a user reads as the path, expanding the items on it. */
    private static Void selectBusAttribute(Control control, String... path) {
        Tree tree = controls(control, Tree.class, new ArrayList<Tree>()).get(0);
        TreeItem found = null;
        for (String name : path) {
            TreeItem[] items = found == null ? tree.getItems() : found.getItems();
            found = java.util.Arrays.stream(items).filter(item -> name.equals(item.getText())).findFirst().orElse(null);
            check(found != null, name + " in the bus tree"); //$NON-NLS-1$
            Event expand = new Event();
            expand.item = found;
            tree.notifyListeners(SWT.Expand, expand);
            found.setExpanded(true);
        }
        tree.setSelection(found);
        Event select = new Event();
        select.item = found;
        tree.notifyListeners(SWT.Selection, select);
        return null;
    }

    private boolean enabled(WizardDialog dialog, String label) throws Exception {
        return ui(() -> button(dialog, label).isEnabled());
    }

    private void press(WizardDialog dialog, String label) throws Exception {
        IWizardPage before = ui(() -> dialog.getCurrentPage());
        ui(() -> {
            Button button = button(dialog, label);
            check(button.isEnabled(), label + " on " + dialog.getCurrentPage().getName()); //$NON-NLS-1$
            button.notifyListeners(SWT.Selection, new Event());
            return null;
        });
        if (label.equals(IDialogConstants.NEXT_LABEL)) {
            check(ui(() -> dialog.getCurrentPage()) != before, "Next left " + before.getName()); //$NON-NLS-1$
        } else if (label.equals(IDialogConstants.FINISH_LABEL)) {
            check(ui(() -> dialog.getShell() == null), "the wizard closed"); //$NON-NLS-1$
        }
    }

    /**
     * The message dialogs (and question dialogs) the jobs open are answered with their default button, as a user
     * who reads them and agrees; their texts are kept for the jobs to look at. Progress dialogs are left to run.
     */
    private void answerMessageDialogs() {
        display.asyncExec(new Runnable() {
            public void run() {
                for (Shell shell : display.getShells()) {
                    if (shell.isVisible() && shell.getData() instanceof IconAndMessageDialog && !(shell.getData() instanceof ProgressMonitorDialog)
                        && shell.getDefaultButton() != null) {
                        StringBuilder text = new StringBuilder();
                        for (Label label : controls(shell, Label.class, new ArrayList<Label>())) {
                            text.append(label.getText());
                        }
                        messages.add(text.toString().trim());
                        shell.getDefaultButton().notifyListeners(SWT.Selection, new Event());
                    }
                }
                display.timerExec(500, this);
            }
        });
    }

    private <T> T ui(Callable<T> work) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        display.syncExec(() -> {
            try {
                result.set(work.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    private static IProject project(String name) {
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
        check(project.exists(), "the project " + name); //$NON-NLS-1$
        return project;
    }

    private static String read(IProject project, String path) throws IOException {
        return new String(Files.readAllBytes(project.getFile(path).getLocation().toFile().toPath()), StandardCharsets.UTF_8);
    }

    private static void check(boolean condition, String what) {
        if (!condition) {
            throw new AssertionError(what);
        }
    }

    /** Clicks the radio button or check box of the page that a user reads as the label, when it is not as wanted. */
    private void choose(WizardDialog dialog, String label, boolean selected) throws Exception {
        ui(() -> {
            for (Button button : controls(page(dialog), Button.class, new ArrayList<Button>())) {
                if (label.equals(button.getText()) && button.getSelection() != selected) {
                    check(button.isEnabled(), label + " enabled"); //$NON-NLS-1$
                    if ((button.getStyle() & SWT.RADIO) != 0) {
                        for (Control other : button.getParent().getChildren()) {
                            if (other instanceof Button && (other.getStyle() & SWT.RADIO) != 0) {
                                ((Button) other).setSelection(false);
                            }
                        }
                    }
                    button.setSelection(selected);
                    button.notifyListeners(SWT.Selection, new Event());
                }
            }
            return null;
        });
    }

    /** Checks the items of the check list of the page that a user reads as the names. */
    private void checkItems(WizardDialog dialog, String... names) throws Exception {
        ui(() -> {
            Table table = controls(page(dialog), Table.class, new ArrayList<Table>()).get(0);
            for (TableItem item : table.getItems()) {
                if (java.util.Arrays.asList(names).contains(item.getText()) && !item.getChecked()) {
                    item.setChecked(true);
                    Event event = new Event();
                    event.detail = SWT.CHECK;
                    event.item = item;
                    table.notifyListeners(SWT.Selection, event);
                }
            }
            return null;
        });
    }

    /** Checks the first item of the tree of the page, as a click on its check box does; gives its text. */
    private String checkFirstTreeItem(WizardDialog dialog) throws Exception {
        return ui(() -> {
            TreeItem item = controls(page(dialog), Tree.class, new ArrayList<Tree>()).get(0).getItem(0);
            item.setChecked(true);
            Event check = new Event();
            check.detail = SWT.CHECK;
            check.item = item;
            item.getParent().notifyListeners(SWT.Selection, check);
            return item.getText();
        });
    }

    /** Selects the item of the tree of the page that a user reads as the name, as a click on it does. */
    private void selectTreeItem(WizardDialog dialog, String name) throws Exception {
        ui(() -> {
            Tree tree = controls(page(dialog), Tree.class, new ArrayList<Tree>()).get(0);
            for (TreeItem item : tree.getItems()) {
                if (name.equals(item.getText())) {
                    tree.setSelection(item);
                    Event event = new Event();
                    event.item = item;
                    tree.notifyListeners(SWT.Selection, event);
                }
            }
            return null;
        });
    }

    /** A file of the workbench module (the jobs' input). */
    private File input(String path) {
        return new File(image.getParentFile().getParentFile(), path);
    }

    /** The files of a folder zipped; a folder *.war in it goes in as one entry, zipped in turn. */
    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            zip(folder, "", out); //$NON-NLS-1$
        }
        return bytes.toByteArray();
    }

    private static void zip(File folder, String prefix, ZipOutputStream out) throws IOException {
        for (File file : folder.listFiles()) {
            if (file.isDirectory() && !file.getName().endsWith(".war")) { //$NON-NLS-1$
                zip(file, prefix + file.getName() + "/", out); //$NON-NLS-1$
            } else {
                out.putNextEntry(new ZipEntry(prefix + file.getName()));
                out.write(file.isDirectory() ? zip(file) : Files.readAllBytes(file.toPath()));
            }
        }
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private void waitUntil(Callable<Boolean> condition, String what) throws Exception {
        boolean held = false;
        for (int i = 0; i < 300 && !(held = ui(condition)); i++) {
            Thread.sleep(200);
        }
        check(held, what);
    }

    /** Runs SQL with the mysql client of this machine's MariaDB, as user jsdt on the database jsdt or as root; returns its rows. */
    private static String mysql(boolean root, String sql) throws Exception {
        Process process = new ProcessBuilder(root ? new String[] { "mysql", "-uroot", "-N", "-e", sql } //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            : new String[] { "mysql", "-ujsdt", "-pjsdt", "jsdt", "-N", "-e", sql }).redirectErrorStream(true).start(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        String rows = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        check(process.waitFor() == 0, "mysql " + sql + ": " + rows); //$NON-NLS-1$ //$NON-NLS-2$
        return rows;
    }
}
