package com.ibm.jsdt.eclipse.ui;

import com.ibm.jsdt.eclipse.main.MainPlugin;
import com.ibm.jsdt.eclipse.ui.wizards.viewers.ComponentIntegrationBusLabelProviderRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Stack;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaModel;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.internal.ui.packageview.PackageExplorerPart;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.views.framelist.FrameAction;
import org.eclipse.ui.views.framelist.FrameList;
import org.eclipse.ui.views.navigator.ResourceNavigator;

/**
 * 
 * The main plugin class to be used in the desktop.
 */
public class UiPlugin extends AbstractUIPlugin implements IStartup{
	
	private static final String copyright = "(C) Copyright Sample Vendor 2003, 2007.";
    
    public static final String HELP_ID = "com.ibm.jsdt.eclipse.help";
    
	//The shared instance.
    private static UiPlugin plugin;
    
    /** static reference to the component integration bus label provider map */
    private static ComponentIntegrationBusLabelProviderRegistry busLabelProviderRegistry;

    
	//Resource bundle.
	private Map<Locale, ResourceBundle> resourceBundles = new HashMap<Locale,ResourceBundle>() {
    	// Loads and caches the bundle for a locale on its first lookup. A missing bundle yields
    	// null and is not cached, so the load is tried again on the next lookup.
    	@Override
    	public ResourceBundle get(Object key) {
    		ResourceBundle retval = super.get(key);
    		if(retval == null) {
    			try { put((Locale) key, retval = ResourceBundle.getBundle("com.ibm.jsdt.eclipse.ui.UiPluginResources", (Locale) key)); } catch(MissingResourceException mre) {}
    		}
    		return retval;
    	}
    };

	//Default max length for identifier names.
	public static final int ID_MAX_LENGTH = 200;
    
	/**
	 * The constructor.
	 */
	public UiPlugin() {
		// Only the first instance becomes the shared one. A later constructor call returns at
		// once, without touching the filter or adding a second listener.
		if(plugin!=null) return;
		plugin = this;
        
        /* exclude the hidden file extensions from being copied from source directory to build output directory */
        Hashtable javaPrefs  = JavaCore.getOptions();
        String filter = (String)javaPrefs.get( JavaCore.CORE_JAVA_BUILD_RESOURCE_COPY_FILTER ) ;
        if ( filter.indexOf("*." + MainPlugin.extensionTypes[0]) == -1 ) // solution extension is not in the filter
        {
           // The filter is a comma-separated list. A comma is added only when it already has
           // entries, so an empty filter becomes just the two new patterns.
           if ( filter.length() > 0 )
                filter += ",";
           filter += "*.axml,*.sxml";
           javaPrefs.put( JavaCore.CORE_JAVA_BUILD_RESOURCE_COPY_FILTER, filter);
           JavaCore.setOptions(javaPrefs);
           // The options are written back and the JDT preferences saved, so the changed filter
           // persists.
           JavaPlugin.getDefault().savePluginPreferences();
        }
        
        // Add a project remove listener for the package explorer and navigator views.
        ResourcesPlugin.getWorkspace().addResourceChangeListener(new IResourceChangeListener() {
        	// For PRE_CLOSE and PRE_DELETE the event resource is the project being closed or
        	// deleted, which the cast relies on. All other event types are ignored.
        	public void resourceChanged(IResourceChangeEvent event) {
        		IResource res = event.getResource();
        		switch(event.getType()) {
        		case IResourceChangeEvent.PRE_DELETE: case IResourceChangeEvent.PRE_CLOSE: {
        			handleProjectRemove((IProject) res);
        			break;
        		}
        		}
        	}
        });
	}

	/**
	 * Returns the shared instance.
	 */
	public static UiPlugin getDefault() {
		if(plugin == null) plugin.getPluginId();
		return plugin;
	}

	/**
	 * Returns the string from the plugin's resource bundle, or 'key' if not
	 * found.
	 */
	public static String getResourceString(String key) { return getResourceString(key, Locale.getDefault()); }

    public static String getResourceString(String key, Locale locale) {
		if(locale == null) locale = Locale.getDefault();
		ResourceBundle bundle = getDefault().resourceBundles.get(locale);
		// A missing bundle leaves bundle null. The resulting exception takes the same path as a
		// missing key.
		try { return bundle.getString(key); }
		catch (Exception e) {
			// A miss in any other locale falls back to the default locale. Only misses in the
			// default locale are logged, and the key itself is returned.
			if(locale.equals(Locale.getDefault())) {
				// Write any failure to the log.
				MainPlugin.getDefault().logException(e, null, null, getDefault().getPluginId());
				return key;
			}
			else return getResourceString(key, Locale.getDefault());
		}
    }

    /**
	 * Returns the string from the plugin's resource bundle, or 'key' if not
	 * found.
	 */
	public static String getResourceString(String key, Object[] arguments) { return getResourceString(key, Locale.getDefault(), arguments); }

	public static String getResourceString(String key, Locale locale, Object[] arguments) {
		String msg = null;

		// Without arguments the text is returned unformatted, so its apostrophes and braces stay
		// as written.
		if(arguments==null || arguments.length==0) msg = getResourceString(key, locale);
		else msg = format(key, locale, arguments);

		return msg;
	}

	public static String format(String key, Object[] arguments) { return format(key, Locale.getDefault(), arguments); }

	public static String format(String key, Locale locale, Object[] arguments) {
		// Every apostrophe is made literal for MessageFormat, so quotes cannot escape braces. Both
		// "it's {0}" and "it''s {0}" become "it''s {0}" and render as "it's" followed by the
		// argument.
		String pattern = getDefault().getResourceString(key, locale).replaceAll("''", "'").replaceAll("'", "''");
		return MessageFormat.format(pattern, arguments);
	}


    public String getPluginId(){
    	return getDefault().getBundle().getSymbolicName();
    }
    
    /**
     * Adds exclusion patterns to the project's top-level src entry and appends one source entry
     * per given path. The classpath is then written back in a single call.
     */
    public void addClasspathEntries(IProject project, String[] sourcePaths, String[] exclusionPatterns) throws CoreException {
    	IJavaProject javaProject = JavaCore.create(project);
    	
    	Vector<IClasspathEntry> rawClasspath = new Vector<IClasspathEntry>(Arrays.asList(javaProject.getRawClasspath()));
    	
    	/* Make the appropriate edits to the classpath. */
    	for(int i = 0;i < rawClasspath.size();i++) {
    		IClasspathEntry entry = rawClasspath.elementAt(i);
    		// Drops the project segment and any leading or trailing slash, so "/proj/src" gives
    		// "src".
    		String path = entry.getPath().removeFirstSegments(1).toString().replaceAll("(^/)|(/$)", "");
    		
    		// If the only segment is src (this is the project src folder), tack on the patterns to exclude.
    		if(entry.getPath().segmentCount() == 2 && path.equals("src")) {
    			Vector<IPath> exclusions = new Vector<IPath>(Arrays.asList(entry.getExclusionPatterns()));
    			for(String sep : exclusionPatterns) exclusions.add(new Path(sep));
    			
    			// The entry is rebuilt from its path and the combined exclusions only. Other
    			// settings of the old entry are not carried into the new one.
    			IClasspathEntry newEntry = JavaCore.newSourceEntry(entry.getPath(), exclusions.toArray(new IPath[0]));
    			rawClasspath.set(i, newEntry);
    		}
    	}
    	
    	/* Make all of the additions. */
    	for(int i = 0;i < sourcePaths.length;i++) {
	    	// Source paths are relative to the project: "gen" in project "proj" becomes
	    	// "/proj/gen".
	    	IPath path = new Path(project.getFullPath().append(sourcePaths[i]).toOSString());
	    	rawClasspath.add(JavaCore.newSourceEntry(path));
    	}
    	
    	javaProject.setRawClasspath(rawClasspath.toArray(new IClasspathEntry[0]), null);
    }
    
    /**
     * Removes the given exclusion patterns from the src entry and drops every entry whose
     * project-relative path is listed. Locations are matched without leading or trailing slashes,
     * in the same form addClasspathEntries takes them.
     */
    public void removeClasspathEntries(IProject project, String[] allSrcLocations, String[] allExclusionPatterns) throws CoreException {
    	IJavaProject javaProject = JavaCore.create(project);
    	
    	Vector<IClasspathEntry> rawClasspath = new Vector<IClasspathEntry>(Arrays.asList(javaProject.getRawClasspath()));
    	
    	for(int i = 0;i < rawClasspath.size();i++) {
    		IClasspathEntry entry = rawClasspath.elementAt(i);
    		String path = entry.getPath().removeFirstSegments(1).toString();
    		if(path.startsWith("/")) path = path.substring(1);
    		if(path.endsWith("/")) path = path.substring(0,path.length() - 1);
    		
    		// Clean up the source locations and exclusions.
    		if(entry.getPath().segmentCount() == 2 && path.equals("src")) {
    			Vector<IPath> exclusions = new Vector<IPath>(Arrays.asList(entry.getExclusionPatterns()));
    			// Stepping back after a removal makes the element shifted into index j get checked
    			// too. Patterns are compared by their string form.
    			for(int j = 0;j < exclusions.size();j++)
    				if(Arrays.asList(allExclusionPatterns).contains(((Path) exclusions.elementAt(j)).toString())) {
    					exclusions.remove(j);
    					j--;
    				}
    			
    			IClasspathEntry newEntry = JavaCore.newSourceEntry(entry.getPath(), exclusions.toArray(new IPath[0]));
    			rawClasspath.set(i, newEntry);
    		}
    		else if(Arrays.asList(allSrcLocations).contains(path)) {
    			// Stepping back keeps the entry shifted into index i from being skipped.
    			rawClasspath.remove(i);
    			i--;
    		}
    	}
    	
    	javaProject.setRawClasspath(rawClasspath.toArray(new IClasspathEntry[0]), null);
    }
   
    public void earlyStartup() {
        // Until early startup has run, getBusLabelProviderRegistry returns null.
        busLabelProviderRegistry = new ComponentIntegrationBusLabelProviderRegistry();
    }

    /**
     * First tries the project of a single selected resource or Java element, if that project is
     * open and has the nature. Otherwise it takes the project of the active editor, but only when
     * that editor is also the active part. Any failure along the way yields null.
     */
    public IProject getSelectionProject(ISelection selection, String nature, String editorId) {
		IProject retval = null;
		if(selection instanceof IStructuredSelection && ((IStructuredSelection) selection).size() == 1 && ((IStructuredSelection) selection).getFirstElement() instanceof IAdaptable) {
			try {
				IAdaptable element = (IAdaptable) ((IStructuredSelection) selection).getFirstElement();
				
				IProject project = null;
				if(element instanceof IResource)
					project = ((IResource) element).getProject();
				else if(element instanceof IJavaElement)
					project = ((IJavaElement) element).getJavaProject().getProject();
	
				// isAccessible is checked first because hasNature throws for a project that is
				// closed or does not exist.
				if(project != null && project.isAccessible() && project.hasNature(nature)) retval = project;
			}
			catch(Exception e) {}
		}
		
		if(retval == null) {
			try {
				IEditorPart editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
				IWorkbenchPart actPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActivePart();
				
				// editorId is compared with the editor's class name, not with an editor extension
				// id.
				if(editorPart != null && editorPart.equals(actPart) && editorPart.getClass().getName().equals(editorId)) {
					IProject project = ((IFileEditorInput) editorPart.getEditorInput()).getFile().getProject();
					if(project != null && project.isAccessible() && project.hasNature(nature)) retval = project;
				}
			}
			catch(Exception e) {}
		}

        return retval;
    }

	public static String overwriteDialog(final String title, final String q, final boolean includeCancel){
        // Answers are indexed by button position and must stay in the same order as the labels.
        final String[] answers = new String[] {"YES", "ALL", "NO", "NOALL","CANCEL"};
        final String [] labels;
        
        if(includeCancel){
            labels = new String[] {IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.NO_TO_ALL_LABEL, IDialogConstants.CANCEL_LABEL};
        } else {
            labels = new String[] {IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.NO_TO_ALL_LABEL};
        }
        final int[] rc = new int[1];
        // syncExec lets this be called from any thread and blocks until the dialog closes.
        Display.getDefault().syncExec(new Runnable(){
            public void run() {
                MessageDialog d = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), title, null,
                     q, MessageDialog.QUESTION, labels,0);
                d.open(); 
                rc[0] = d.getReturnCode();
            }});
        // A negative code, such as from closing the dialog without pressing a button, is reported
        // as "CANCEL" even when no Cancel button was shown.
        return rc[0] < 0 ? "CANCEL" : answers[rc[0]];
    }
    
	
	/**
	 * Get the resource navigator and optionally open it if closed.
	 * @param openIfClosed If true, the navigator view will be opened if closed.
	 * @return The navigator view.
	 */
	private static ResourceNavigator getNavigator(boolean openIfClosed) {
		ResourceNavigator retval = null;
		// Any failure, including having no active window or page, yields null.
		try { retval = (ResourceNavigator) findView(openIfClosed, PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), "org.eclipse.ui.views.ResourceNavigator"); } catch(Exception e) {}
		return retval;
	}
	
	
	/**
	 * Get the package explorer and optionally open it if closed.
	 * @param openIfClosed If true, the package explorer view will be opened if closed.
	 * @return The package explorer view.
	 */
	private static PackageExplorerPart getPackageExplorerPart(boolean openIfClosed) {
		PackageExplorerPart retval = null;
		try {retval = (PackageExplorerPart) findView(openIfClosed, PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), "org.eclipse.jdt.ui.PackageExplorer");} catch(Exception e) {}
		return retval;
	}
	
	
	/**
	 * Find a view on a page.
	 * @param openIfClosed If true, the view will be opened if closed.
	 * @param page The page housing the view.
	 * @param viewId The id of the view to find.
	 * @return The view.
	 */
	private static IViewPart findView(boolean openIfClosed, IWorkbenchPage page, String viewId) {
		IViewPart retval = null;
		try {
			// VIEW_CREATE creates the view without forcing it to the front. Any failure returns
			// null.
			if(openIfClosed) retval = page.showView(viewId, null, IWorkbenchPage.VIEW_CREATE);
			else retval = page.findView(viewId);
		}
		catch(Exception e) {}
		return retval;
	}
	
	
	/**
	 * Opens a resource in the navigator.
	 * @param resource The resource.
	 */
	public static void openInNavigator(IResource resource) {
		ResourceNavigator resourceNavigator = getNavigator(true);
		if(resourceNavigator != null) {
			/* If it's the workspace, just move to the first frame in the frame list.
			 * Use this approach to preserve the user's
			 * abilty to traverse forwards and backwards in their frame list without
			 * interruption. */
			if(resource.getType() == IResource.ROOT) {
				try {
					// Go to the foremost frame in the frame list (index 0).
					FrameList frameList = (FrameList) getField(resourceNavigator, "frameList");
					frameList.gotoFrame(frameList.getFrame(0));
				}
				catch(Exception e) {}
			}
			/* Otherwise, set the selection in the tree viewer and invoke the "go into" action to
			 * display the folder's contents. */
			else {
				TreeViewer treeViewer = resourceNavigator.getTreeViewer();
				// The tree must show the workspace root before the resource can be selected and
				// entered.
				if(treeViewer.getInput() == null || !treeViewer.getInput().equals(ResourcesPlugin.getWorkspace().getRoot()))
					treeViewer.setInput(ResourcesPlugin.getWorkspace().getRoot());
				treeViewer.setSelection(new StructuredSelection(resource));
			
				// "goInto" acts on the current selection, so the selection has to be set first.
				resourceNavigator.getViewSite().getActionBars().getGlobalActionHandler("goInto").run();
			}
		}
	}
	
	
	/**
	 * Open a resource in the package explorer.
	 * @param resource The resource to show in the package explorer.
	 */
	public static void openInPackageExplorer(IResource resource) {
		PackageExplorerPart packageExplorerPart = getPackageExplorerPart(true);
		if(packageExplorerPart != null) {
			/* If it's the workspace, just move to the first frame in the frame list.
			 * Use this approach to preserve the user's
			 * abilty to traverse forwards and backwards in their frame list without
			 * interruption. */
			if(resource.getType() == IResource.ROOT) {
				try {
					// Go to the foremost frame in the frame list (index 0).
					FrameList frameList = (FrameList) invoke(FrameAction.class, getField(getField(packageExplorerPart, "fActionSet"), "fUpAction"), "getFrameList", null);
					frameList.gotoFrame(frameList.getFrame(0));
				}
				catch(Exception e) {}
			}
			/* Otherwise, set the selection in the tree viewer and invoke the "go into" action to
			 * display the folder's contents. */
			else {
				TreeViewer packageViewer = packageExplorerPart.getTreeViewer();
				IJavaModel model = JavaCore.create(ResourcesPlugin.getWorkspace().getRoot());
	        	// The resource can only be selected while the viewer's input is the Java model.
	        	if(!packageViewer.getInput().equals(model))
	        		packageViewer.setInput(model);
	        
				// The package explorer shows Java elements, so the resource is converted before it
				// is selected.
				packageViewer.setSelection(new StructuredSelection(JavaCore.create(resource)));
				packageExplorerPart.getViewSite().getActionBars().getGlobalActionHandler("goInto").run();
			}
		}
	}
	
	
	/**
	 * Open a solution or application project in the appropriate editor.
	 * @param project The project to open in an editor.
	 */
	public static void openInEditor(IProject project) {
		try {
			IFile wrapper = null;
			String editorId = null;
			// With neither nature, wrapper stays null and no editor is opened.
			if(project.hasNature("com.ibm.jsdt.eclipse.main.solutionProjectNature")) {
				editorId = "com.ibm.jsdt.eclipse.editors.SolutionEditor";
				wrapper = MainPlugin.getDefault().getSolutionWrapperFile(project.getFolder("src"));
			}
			else if(project.hasNature("com.ibm.jsdt.eclipse.main.applicationProjectNature")) {
				editorId = "com.ibm.jsdt.eclipse.editors.ApplicationEditor";
				wrapper = MainPlugin.getDefault().getApplicationWrapperFile(project.getFolder("src"));
			}
			
			if(wrapper != null)
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(new FileEditorInput(wrapper), editorId);
		}
		catch(Exception e) { MainPlugin.getDefault().logException(e, getDefault().getPluginId()); }
	}
	
	
	/**
	 * This method handles bringing the focus in the package explorer and navigator to the
	 * workspace.
	 * @param project The project that will be removed.
	 */
	private void handleProjectRemove(final IProject project) {
		// The following code must be run in the UI thread.
		Display.getDefault().asyncExec(new Runnable() {
			// Runs later on the UI thread, and the workspace listener does not wait for it. Only
			// views whose current input is the removed project are moved back to the workspace.
			public void run() {
				// If the project is visible in the package explorer, navigate to the workspace.
				PackageExplorerPart packageExplorerPart = getPackageExplorerPart(false);
				if(packageExplorerPart != null && packageExplorerPart.getTreeViewer().getInput().equals(JavaCore.create(project)))
					openInPackageExplorer(ResourcesPlugin.getWorkspace().getRoot());
				
				// If the project is visible in the navigator, navigate to the workspace.
				ResourceNavigator resourceNavigator = getNavigator(false);
				if(resourceNavigator != null && resourceNavigator.getTreeViewer().getInput().equals(project))
					openInNavigator(ResourcesPlugin.getWorkspace().getRoot());
			}
		});
	}
	
	
	/**
	 * Get the value of a protected or private field on an object.
	 * @param object The object to inspect.
	 * @param fieldName The name of the field.
	 * @return The value of the field.
	 */
	private static Object getField(Object object, String fieldName) {
		Object retval = null;
		try {
			// getDeclaredField sees only fields declared on the object's runtime class, not
			// inherited ones. Any failure returns null.
			Field field = object.getClass().getDeclaredField(fieldName);
			field.setAccessible(true);
			retval = field.get(object);
		}
		catch(Exception e) {}
		return retval;
	}
	
	
	/**
	 * Invoke a protected or private method on an object.
	 * @param c The class containing the method.
	 * @param object The object to invoke.
	 * @param methodName The name of the method.
	 * @param args The arguments to pass to the invocation.
	 * @return The return value from the invocation.
	 */
	private static Object invoke(Class c, Object object, String methodName, Object[] args) {
		Object retval = null;
		try {
			// Parameter types come from the runtime classes of the arguments, so they must match
			// the declared types exactly. Null args looks up a no-argument method, and a null
			// element makes the call return null.
			Class[] argClasses = null;
			if(args != null) {
				argClasses = new Class[args.length];
				for(int i = 0;i < args.length;i++)
					argClasses[i] = args[i].getClass();
			}
			Method method = c.getDeclaredMethod(methodName, argClasses);
			method.setAccessible(true);
			retval = method.invoke(object, args);
		}
		catch(Exception e) {}
		return retval;
	}
	
	
	/**
	 * Logs/opens an error, regardless of which thread this method is invoked from.
	 * @param shell The shell to use for the error dialog.  If null is passed, the active window's
	 * 				shell is used.
	 * @param errorMessage The error message used for the dialog and the log.
	 * @param cause The cause of the error.  If null, this method will just use the error message.
	 * 				Otherwise, this method will use the throwable's message and stack trace for
	 * 				logged comments.
	 */
	public static void logAndOpenError(final Shell shell, final String errorMessage, final Exception cause) {
		// Create the runnable for launching the error dialog.
		Runnable runnable = new Runnable() {
			public void run() {
				final Shell actualShell = shell == null ? PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell() : shell;
				// Without a cause, only the message is shown and logged. With one, the dialog
				// status uses the cause's message, or its toString when the message is null.
				if(cause == null) {
					MessageDialog.openError(actualShell, getResourceString("error"), errorMessage);
					MainPlugin.getDefault().logErrorMessage(errorMessage, getDefault().getPluginId());
				}
				else {ErrorDialog.openError(actualShell, getResourceString("error"), errorMessage,
							new Status(Status.ERROR, getDefault().getPluginId(), Status.OK,
									   cause.getMessage() == null ? cause.toString() : cause.getMessage(),
									   cause));
					
					MainPlugin.getDefault().logException(cause, getResourceString("error"), errorMessage, getDefault().getPluginId());
				}
					
			}
		};
		
		/* The dialog must be opened from the UI thread.  If we're not in the UI thread, get the display
		 * and synchronously wait for the dialog to close. */
		if(Display.getCurrent() == null)
			Display.getDefault().syncExec(runnable);
		else
			runnable.run();
		
	}

	
	public static ComponentIntegrationBusLabelProviderRegistry getBusLabelProviderRegistry() {
		return busLabelProviderRegistry;
	}

	
	/**
	 * Sets the state on the control and every descendant, walking the tree with an explicit stack.
	 * A null control does nothing.
	 */
	public static void setEnabled(Control control, boolean enabled) {
		if(control != null) {
			Stack<Control> controlStack = new Stack<Control>();
			controlStack.add(control);
			
			while(!controlStack.isEmpty()) {
				Control popped = controlStack.pop();
				// Children are pushed before their parent's state is set. Every control ends with
				// the same state whatever the order.
				if(popped instanceof Composite)
					controlStack.addAll(Arrays.asList(((Composite) popped).getChildren()));
				popped.setEnabled(enabled);
			}
		}
	}
}
