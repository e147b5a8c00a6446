// Part of the stand-in for the Eclipse host (see JsdtHost): the workbench that the JSDT UI plug-ins run in, one
// window with JSDT's JavaScript editor on one file, made of the platform's own workbench, editor and command classes.
package com.ibm.jsdt.host;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.Category;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.CommandManager;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.dynamichelpers.ExtensionTracker;
import org.eclipse.core.runtime.dynamichelpers.IExtensionTracker;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MBasicFactory;
import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;
import org.eclipse.e4.ui.workbench.IPresentationEngine;
import org.eclipse.jface.action.StatusLineManager;
import org.eclipse.jface.bindings.keys.KeySequence;
import org.eclipse.jface.bindings.keys.ParseException;
import org.eclipse.jface.bindings.keys.SWTKeySupport;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IKeyBindingService;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.ISelectionService;
import org.eclipse.ui.ISources;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.activities.IWorkbenchActivitySupport;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerActivation;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.internal.Workbench;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.internal.activities.ws.WorkbenchActivitySupport;
import org.eclipse.ui.internal.texteditor.TextEditorPlugin;
import org.eclipse.ui.internal.util.PrefUtil;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.eclipse.wst.jsdt.internal.ui.javaeditor.CompilationUnitEditor;

/**
 * Plays the workbench for the UI plug-ins on a plain JVM. Eclipse brings its workbench to life from an application
 * model, with renderers and declarative services that do not run here; so the host makes the workbench object
 * itself, over a context holding this host's window and services, and marks its start-up done. The window shows
 * JSDT's JavaScript editor on a file of a JavaScript project. A key that a com.ibm.jsdt plug-in binds
 * (org.eclipse.ui.bindings) runs its command with the handler the plug-in registers (org.eclipse.ui.handlers), with
 * the window's shell, editor and text selection as the handler's context, as the workbench runs it.
 */
@SuppressWarnings("restriction")
public final class WorkbenchHost {

	private static final String JAVASCRIPT_NATURE = "org.eclipse.wst.jsdt.core.jsNature"; //$NON-NLS-1$
	private static final String JAVASCRIPT_EDITOR = "org.eclipse.wst.jsdt.ui.CompilationUnitEditor"; //$NON-NLS-1$

	/** One method's answer of a stand-in service. */
	private interface Answer {
		Object answer(Object[] args) throws Throwable;
	}

	private final Display fDisplay = Display.getDefault();
	private final Shell fShell = new Shell(fDisplay);
	private final CompilationUnitEditor fEditor = new CompilationUnitEditor();
	private final CommandManager fCommands = new CommandManager();
	private final IEclipseContext fContext = EclipseContextFactory.create();
	private final Map<String, Answer> fWindowAnswers = new HashMap<>();
	private final IWorkbenchWindow fWindow = answering(IWorkbenchWindow.class, fWindowAnswers);
	private final Map<String, Answer> fSiteAnswers = new HashMap<>();
	private final IEditorSite fSite = answering(IEditorSite.class, fSiteAnswers);

	private WorkbenchHost() {
	}

	/** Starts the workbench and opens a window with the JavaScript editor on the file; a JVM runs one workbench. */
	public static WorkbenchHost open(JsdtHost host, IFile file) throws Exception {
		IProject project = file.getProject();
		if (!project.hasNature(JAVASCRIPT_NATURE)) { // JSDT indexes and searches JavaScript projects
			IProjectDescription description = project.getDescription();
			String[] natures = Arrays.copyOf(description.getNatureIds(), description.getNatureIds().length + 1);
			natures[natures.length - 1] = JAVASCRIPT_NATURE;
			description.setNatureIds(natures);
			project.setDescription(description, null);
		}
		WorkbenchHost workbench = new WorkbenchHost();
		workbench.start(host);
		workbench.openEditor(file);
		return workbench;
	}

	private void start(JsdtHost host) throws Exception {
		WorkbenchPlugin workbenchPlugin = new WorkbenchPlugin();
		host.startPlugin("org.eclipse.ui.workbench", workbenchPlugin); //$NON-NLS-1$
		host.startPlugin("org.eclipse.ui.workbench.texteditor", new TextEditorPlugin()); //$NON-NLS-1$
		// the workbench's API preferences, which the org.eclipse.ui plug-in hands it
		PrefUtil.setUICallback(new PrefUtil.ICallback() {
			public IPreferenceStore getPreferenceStore() {
				return new ScopedPreferenceStore(InstanceScope.INSTANCE, PlatformUI.PLUGIN_ID);
			}

			public void savePreferences() {
			}
		});
		workbenchPlugin.initializeContext(fContext);
		fContext.set(IExtensionRegistry.class, RegistryFactory.getRegistry());
		fContext.set(IExtensionTracker.class, new ExtensionTracker(RegistryFactory.getRegistry()));
		fContext.set(IPresentationEngine.class, answering(IPresentationEngine.class, Map.of()));
		fContext.set(ICommandService.class, answering(ICommandService.class, Map.of("getCommand", args -> fCommands.getCommand((String) args[0])))); //$NON-NLS-1$
		fContext.set(IHandlerService.class, answering(IHandlerService.class, Map.of("activateHandler", //$NON-NLS-1$
				args -> answering(IHandlerActivation.class, Map.of("getCommandId", none -> args[0], "getHandler", none -> args[1]))))); //$NON-NLS-1$ //$NON-NLS-2$

		MApplication application = MApplicationFactory.INSTANCE.createApplication();
		Constructor<Workbench> constructor = Workbench.class.getDeclaredConstructor(Display.class, WorkbenchAdvisor.class, MApplication.class, IEclipseContext.class);
		constructor.setAccessible(true);
		constructor.newInstance(fDisplay, new WorkbenchAdvisor() {
			public String getInitialWindowPerspectiveId() {
				return null;
			}
		}, application, fContext);
		Field started = Workbench.class.getDeclaredField("initializationDone"); //$NON-NLS-1$
		started.setAccessible(true);
		started.setBoolean(Workbench.getInstance(), true);
		fContext.set(IWorkbenchActivitySupport.class, new WorkbenchActivitySupport());

		// the window: its shell, one page, the editor's selection
		IWorkbenchPage page = answering(IWorkbenchPage.class, Map.of());
		IPartService parts = answering(IPartService.class, Map.of());
		ISelectionService selections = answering(ISelectionService.class, Map.of("getSelection", args -> fEditor.getSelectionProvider().getSelection())); //$NON-NLS-1$
		fWindowAnswers.put("getShell", args -> fShell); //$NON-NLS-1$
		fWindowAnswers.put("getWorkbench", args -> PlatformUI.getWorkbench()); //$NON-NLS-1$
		fWindowAnswers.put("getActivePage", args -> page); //$NON-NLS-1$
		fWindowAnswers.put("getPartService", args -> parts); //$NON-NLS-1$
		fWindowAnswers.put("getSelectionService", args -> selections); //$NON-NLS-1$
		fWindowAnswers.put("getService", args -> fContext.get((Class<?>) args[0])); //$NON-NLS-1$
		fWindowAnswers.put("run", args -> { //$NON-NLS-1$
			((IRunnableWithProgress) args[2]).run(new NullProgressMonitor());
			return null;
		});
		MTrimmedWindow window = MBasicFactory.INSTANCE.createTrimmedWindow();
		window.setWidget(fShell);
		window.setContext(fContext.createChild());
		window.getContext().set(IWorkbenchWindow.class, fWindow);
		application.getChildren().add(window);
		application.setSelectedElement(window);

		// the editor's site
		Object[] selectionProvider = new Object[1];
		IKeyBindingService keys = answering(IKeyBindingService.class, Map.of());
		StatusLineManager statusLine = new StatusLineManager();
		IActionBars actionBars = answering(IActionBars.class, Map.of("getStatusLineManager", args -> statusLine)); //$NON-NLS-1$
		fSiteAnswers.put("getId", args -> JAVASCRIPT_EDITOR); //$NON-NLS-1$
		fSiteAnswers.put("getWorkbenchWindow", args -> fWindow); //$NON-NLS-1$
		fSiteAnswers.put("getPage", args -> page); //$NON-NLS-1$
		fSiteAnswers.put("getShell", args -> fShell); //$NON-NLS-1$
		fSiteAnswers.put("getService", args -> fContext.get((Class<?>) args[0])); //$NON-NLS-1$
		fSiteAnswers.put("setSelectionProvider", args -> selectionProvider[0] = args[0]); //$NON-NLS-1$
		fSiteAnswers.put("getSelectionProvider", args -> selectionProvider[0]); //$NON-NLS-1$
		fSiteAnswers.put("getKeyBindingService", args -> keys); //$NON-NLS-1$
		fSiteAnswers.put("getActionBars", args -> actionBars); //$NON-NLS-1$
	}

	private void openEditor(IFile file) throws CoreException, ParseException {
		fShell.setText(file.getFullPath().toString());
		fShell.setLayout(new FillLayout());
		fEditor.init(fSite, new FileEditorInput(file));
		fEditor.createPartControl(fShell);
		bindKeys();
		fShell.setSize(900, 600);
		fShell.open();
	}

	/** Binds each key a com.ibm.jsdt plug-in binds to a command it has a handler for, as the binding service does. */
	private void bindKeys() throws CoreException, ParseException {
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		Map<KeySequence, Command> commands = new HashMap<>();
		for (IConfigurationElement key : registry.getConfigurationElementsFor("org.eclipse.ui.bindings")) { //$NON-NLS-1$
			String id = key.getAttribute("commandId"); //$NON-NLS-1$
			if (id == null || !key.getContributor().getName().startsWith("com.ibm.jsdt")) //$NON-NLS-1$
				continue;
			for (IConfigurationElement handler : registry.getConfigurationElementsFor("org.eclipse.ui.handlers")) //$NON-NLS-1$
				if (id.equals(handler.getAttribute("commandId"))) //$NON-NLS-1$
					commands.put(KeySequence.getInstance(key.getAttribute("sequence")), command(id, (IHandler) handler.createExecutableExtension("class"))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		fDisplay.addFilter(SWT.KeyDown, event -> {
			Command command = commands.get(KeySequence.getInstance(SWTKeySupport.convertAcceleratorToKeyStroke(SWTKeySupport.convertEventToUnmodifiedAccelerator(event))));
			if (command == null || fDisplay.getActiveShell() != fShell)
				return;
			event.doit = false;
			EvaluationContext context = new EvaluationContext(null, Collections.emptyList());
			context.addVariable(ISources.ACTIVE_SHELL_NAME, fShell);
			context.addVariable(ISources.ACTIVE_PART_NAME, fEditor);
			context.addVariable(ISources.ACTIVE_EDITOR_NAME, fEditor);
			context.addVariable(ISources.ACTIVE_SITE_NAME, fSite);
			context.addVariable(ISources.ACTIVE_CURRENT_SELECTION_NAME, fEditor.getSelectionProvider().getSelection());
			try {
				command.executeWithChecks(new ExecutionEvent(command, Collections.emptyMap(), event, context));
			} catch (Exception e) { // the workbench logs what a handler throws
				e.printStackTrace();
			}
		});
	}

	/** The command of the registry's org.eclipse.ui.commands with that id, with the handler. */
	private Command command(String id, IHandler handler) {
		Command command = fCommands.getCommand(id);
		for (IConfigurationElement element : RegistryFactory.getRegistry().getConfigurationElementsFor("org.eclipse.ui.commands")) //$NON-NLS-1$
			if (id.equals(element.getAttribute("id"))) { //$NON-NLS-1$
				Category category = fCommands.getCategory(element.getAttribute("categoryId")); //$NON-NLS-1$
				if (!category.isDefined())
					category.define(category.getId(), null);
				command.define(element.getAttribute("name"), element.getAttribute("description"), category); //$NON-NLS-1$ //$NON-NLS-2$
			}
		command.setHandler(handler);
		return command;
	}

	public CompilationUnitEditor getEditor() {
		return fEditor;
	}

	public Shell getShell() {
		return fShell;
	}

	/** Runs the window until it is closed. */
	public void run() {
		while (!fShell.isDisposed())
			if (!fDisplay.readAndDispatch())
				fDisplay.sleep();
	}

	/** A stand-in of a workbench service: the given answers; other methods do nothing and answer null, false or 0. */
	@SuppressWarnings("unchecked")
	private static <T> T answering(Class<T> type, Map<String, Answer> answers) {
		return (T) Proxy.newProxyInstance(WorkbenchHost.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Answer answer = answers.get(method.getName());
			if (answer != null)
				return answer.answer(args);
			switch (method.getName()) {
				case "equals": //$NON-NLS-1$
					return proxy == args[0];
				case "hashCode": //$NON-NLS-1$
					return System.identityHashCode(proxy);
				case "toString": //$NON-NLS-1$
					return type.getSimpleName();
			}
			Class<?> result = method.getReturnType();
			return result.isPrimitive() && result != void.class ? Array.get(Array.newInstance(result, 1), 0) : null;
		});
	}
}
