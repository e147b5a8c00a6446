/*
 * Example host for the InstallShield stand-in (stubs/installshield): it does the part of the
 * InstallShield runtime, which is not in the project. Like that runtime it loads the wizard beans of an
 * installer by class name (the project's com.ibm.jsdt.ismp beans must be on the class path), sets their
 * properties, and runs them in order: a panel is shown through its "SwingImpl" class and left with Next,
 * an action runs (an asynchronous one under a progress renderer), and a bean whose conditions are not
 * met is skipped.
 *
 * usage: WizardHostExample <work directory> [-silent]
 */
package com.installshield.example;

import com.installshield.product.ProductBean;
import com.installshield.product.ProductTree;
import com.installshield.product.SoftwareObject;
import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.AsynchronousWizardAction;
import com.installshield.wizard.ProgressRenderer;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBean;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardPanel;
import com.installshield.wizard.WizardTreeIterator;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;
import com.installshield.wizard.swing.SwingProgressRendererImpl;
import com.installshield.wizard.swing.SwingWizardUI;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.SynchronousQueue;

import javax.swing.SwingUtilities;

/**
 * Walks the same bean iterator twice: first each bean's build method fills one
 * WizardBuilderSupport, which is then printed, and then each bean is made current and, if its
 * conditions hold, shown, run with progress or executed directly. In silent mode no UI is set and
 * the user-id panel gets its user id and password as properties, so every bean goes through
 * execute. The main thread drives the sequence while Swing work goes through invokeAndWait, and
 * the Next button reaches the main thread through a SynchronousQueue that show waits on.
 */
public class WizardHostExample {

    private static final String BEANS = "com.ibm.jsdt.ismp.wizard.";
    /** Clicks on Next, taken by the panel being shown. */
    private static final SynchronousQueue<String> NEXT = new SynchronousQueue<String>();

    public static void main(String[] args) throws Exception {
        File work = new File(args[0]).getAbsoluteFile();
        work.mkdirs();
        try (FileWriter readme = new FileWriter(new File(work, "readme.txt"))) {
            readme.write("Example product read-me\n");
        }
        Wizard wizard = new Wizard();
        boolean silent = args.length > 1 && args[1].equals("-silent");
        if (!silent) {
            SwingWizardUI ui = new SwingWizardUI("Example installer");
            ui.getNavigationController().next().addActionListener(e -> NEXT.offer("next"));
            ui.getNavigationController().cancel().addActionListener(e -> System.exit(1));
            wizard.setUI(ui);
        }

        // The product: one feature, installed under the work directory.
        SoftwareObject product = new SoftwareObject();
        product.setBeanId("product");
        product.setDisplayName("Example Product");
        product.setInstallLocation(new File(work, "install").getPath());
        product.setWizard(wizard);
        ProductBean docs = new ProductBean();
        docs.setBeanId("docs");
        docs.setDisplayName("Documentation");
        docs.setRequiredBytes(1024 * 1024);
        ProductTree tree = new ProductTree();
        tree.add(product);
        tree.add(docs);
        wizard.getServices().putService("fileService", new FileService());
        wizard.getServices().putService("productService", new ProductService(tree));
        wizard.getServices().putService("registryService", new RegistryService());

        // The installer's beans.
        wizard.addBean(bean("userId", "panels.UserIdPasswordPanel", "title", "Administrator of the example product",
                "requirePassword", Boolean.TRUE, "userid", silent ? "admin" : "", "password", silent ? "secret" : ""));
        WizardBean copy = bean("copyReadme", "actions.CopyFileAction", "sourceFile", work + "/readme.txt",
                "targetFile", "$P(absoluteInstallLocation)/readme.txt");
        copy.addCondition(condition(BEANS + "conditions.BooleanComparisonCondition", "variable", "$W(userId.requirePassword)"));
        wizard.addBean(copy);
        WizardBean zip = bean("backup", "actions.CreateZipAction", "entries", new String[] { "readme.txt" },
                "pathToEntries", "$P(absoluteInstallLocation)", "outputFile", "$P(absoluteInstallLocation)/backup.zip",
                "description", "Backing up the read-me");
        zip.addCondition(condition("TempDirDiskSpaceRequirement"));
        wizard.addBean(zip);
        WizardBean remove = bean("removeReadme", "actions.FilesRemover", "filesArray", new String[] { "$P(absoluteInstallLocation)/readme.txt" });
        remove.addCondition(condition(BEANS + "conditions.ExecNativeCommandCondition", "command", "uname -s", "compareToString", "Windows"));
        wizard.addBean(remove);
        wizard.addBean(bean("summary", "panels.CustomizedSummaryPanel", "type", Integer.valueOf(2),
                "postSummaryText", "The read-me is in $P(absoluteInstallLocation)."));

        // Build time: what the beans declare for the installer.
        WizardBuilderSupport support = new WizardBuilderSupport();
        WizardTreeIterator beans = wizard.getIterator();
        for (WizardBean bean = beans.getFirst(); bean != beans.end(); bean = beans.getNext(bean)) {
            bean.build(support);
        }
        System.out.println("build: classes " + support.getClasses() + ", archives " + support.getArchives()
                + ", services " + support.getRequiredServices());

        // Install time.
        WizardBeanEvent event = new WizardBeanEvent(wizard);
        for (WizardBean bean = beans.getFirst(); bean != beans.end(); bean = beans.getNext(bean)) {
            wizard.setCurrentBean(bean);
            if (!bean.conditionsMet()) {
                System.out.println(bean.getBeanId() + ": conditions not met, skipped");
                continue;
            }
            if (bean instanceof WizardPanel && !silent) {
                show((WizardPanel) bean, event);
            } else if (bean instanceof AsynchronousWizardAction && !silent) {
                runWithProgress((AsynchronousWizardAction) bean, event);
            } else {
                bean.execute(event);
            }
            System.out.println(bean.getBeanId() + ": done");
        }
        System.exit(0);
    }

    private static WizardBean bean(String id, String className, Object... properties) throws Exception {
        WizardBean bean = (WizardBean) Class.forName(BEANS + className).getDeclaredConstructor().newInstance();
        bean.setBeanId(id);
        set(bean, properties);
        return bean;
    }

    private static WizardBeanCondition condition(String className, Object... properties) throws Exception {
        WizardBeanCondition condition = (WizardBeanCondition) Class.forName(className).getDeclaredConstructor().newInstance();
        set(condition, properties);
        return condition;
    }

    /** Sets bean properties from name, value pairs, as the runtime does from the installer project. */
    private static void set(Object bean, Object... properties) throws Exception {
        // Properties come as name, value pairs; a name that matches no writable property of the
        // bean is skipped without an error.
        for (int i = 0; i < properties.length; i += 2) {
            for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
                if (pd.getName().equals(properties[i]) && pd.getWriteMethod() != null) {
                    pd.getWriteMethod().invoke(bean, properties[i + 1]);
                }
            }
        }
    }

    /** Shows the panel until the user leaves it with Next and the panel lets him. */
    private static void show(WizardPanel panel, WizardBeanEvent event) throws Exception {
        SwingWizardUI ui = (SwingWizardUI) panel.getWizard().getUI();
        DefaultSwingWizardPanelImpl impl = (DefaultSwingWizardPanelImpl) Class.forName(panel.getClass().getName() + "SwingImpl")
                .getDeclaredConstructor().newInstance();
        impl.setPanel(panel);
        if (!panel.queryEnter(event)) {
            return;
        }
        SwingUtilities.invokeAndWait(() -> {
            impl.initialize(event);
            ui.setContent(impl.getContentPane());
            impl.entering(event);
            ui.getFrame().setVisible(true);
        });
        // exiting runs on every Next before queryExit decides, so a panel that refuses to be left
        // waits for another click.
        do {
            NEXT.take();
            SwingUtilities.invokeAndWait(() -> impl.exiting(event));
        } while (!panel.queryExit(event));
    }

    /** Runs the action with the project's standard progress renderer shown. */
    private static void runWithProgress(AsynchronousWizardAction action, WizardBeanEvent event) throws Exception {
        SwingWizardUI ui = (SwingWizardUI) action.getWizard().getUI();
        String renderer = BEANS + "renderers.StandardProgressRenderer";
        ProgressRenderer bean = (ProgressRenderer) Class.forName(renderer).getDeclaredConstructor().newInstance();
        bean.setWizard(action.getWizard());
        set(bean, "installTime", Long.valueOf(2), "resourceBundleValue", action.getDisplayName() != null ? action.getDisplayName() : action.getBeanId());
        SwingProgressRendererImpl impl = (SwingProgressRendererImpl) Class.forName(renderer + "SwingImpl").getDeclaredConstructor().newInstance();
        impl.setProgressRenderer(bean);
        action.setProgressRenderer(bean);
        SwingUtilities.invokeAndWait(() -> {
            impl.initialize();
            ui.setContent(impl.getComponent());
            impl.starting();
        });
        action.execute(event);
        SwingUtilities.invokeAndWait(impl::endProgress);
    }
}
