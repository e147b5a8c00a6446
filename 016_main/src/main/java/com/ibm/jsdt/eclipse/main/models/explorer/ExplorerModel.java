/*
 * Singleton that keeps a tree of category paths for workspace projects with the application or
 * solution project nature. It also keeps maps from project to categories, category to projects,
 * project to name, and category key to translation. getInstance builds it on first use, and init
 * then seeds the tree from saved preferences, registers a save participant that writes the leaf
 * categories and their used translations back, loads each matching project, and listens for
 * resource changes. updateProject and removeProject change both project maps together and pass the
 * affected nodes or projects to the registered IExplorerModelListeners. The static removeCategory
 * and renameCategory only rewrite a project's stored categories property and do not touch the
 * in-memory maps.
 */
package com.ibm.jsdt.eclipse.main.models.explorer;

import com.ibm.jsdt.eclipse.main.MainPlugin;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.PropertyResourceBundle;
import java.util.Set;
import java.util.Stack;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ISaveContext;
import org.eclipse.core.resources.ISaveParticipant;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;

public class ExplorerModel {

    private static final String copyright = "(C) Copyright IBM Corporation 2005, 2008.";

    /**
     * Separates the segments of a category path such as "a/b/c"; findChild splits on it and
     * getCategory joins with it.
     */
    public static final String PATH_SEPARATOR = "/";
    public static final String CATEGORIES = "categories";
    public static final String TRANSLATIONS = "translations";
    public static final String NAME = "name";
    /**
     * Category given to projects that store no categories; in findChild an empty path resolves to
     * the node it is called on, so these projects hang off the root.
     */
    public static final String UNFILED = "";

    /**
     * Created and initialised by getInstance on first use.
     */
    private static ExplorerModel instance;

    /**
     * Global map from category key to display translation, filled from the translations preference
     * and from every project's .project*.properties files; a later load replaces an earlier value
     * for the same key.
     */
    private HashMap categoryTranslations = new HashMap();
    public void setTranslation(String category, String translation) {
        categoryTranslations.put(category, translation);
    }
    public String getTranslation(String category) {
        return (String) categoryTranslations.get(category);
    }

    /**
     * Maps each IProject to its own key-to-translation map; setProjectTranslation creates that
     * inner map on the first write for a project.
     */
    private HashMap projectTranslations = new HashMap();
    public void setProjectTranslation(IProject project, String category, String translation) {
        HashMap myProjectTranslations = (HashMap) projectTranslations.get(project);
        if (myProjectTranslations == null)
            projectTranslations.put(project, myProjectTranslations = new HashMap());
        myProjectTranslations.put(category, translation);
    }
    /**
     * Returns null when the project has no translation map or the key is missing from it.
     */
    public String getProjectTranslation(IProject project, String category) {
        String retval = null;
        HashMap myProjectTranslations = (HashMap) projectTranslations.get(project);
        if (myProjectTranslations != null) retval = (String) myProjectTranslations.get(category);
        return retval;
    }

    private ExplorerModel() {
    }

    /**
     * Synchronized, so concurrent first calls create and initialise a single instance; init runs
     * before this method returns the new instance.
     */
    public synchronized static ExplorerModel getInstance() {
        if (instance == null) {
            instance = new ExplorerModel();
            instance.init();
        }
        return instance;
    }

    /**
     * Runs in order: both roots first, because the category and project steps that follow call
     * findChild on the root; then preferences; then the save hook; then the projects already
     * present; then the change listener.
     */
    private void init() {
        //create both roots
        setRoot(new ExplorerModelNode(this, null, ""));
        // The visible root names root as its parent but is not put in root's children map, so it
        // never appears among the category nodes and its category path is UNFILED.
        setVisibleRoot(new ExplorerModelNode(this, getRoot(), ""));

        // get all translations from preferences and set them
        String[] existingTranslations = MainPlugin.getDefault().getPreferenceArray(TRANSLATIONS);
        // Each stored translation has the form key=value, where the key has no '=' and the value
        // is not empty; for example "grp=Group" gives key "grp" and value "Group". Entries that do
        // not match are skipped.
        Pattern p = Pattern.compile("([^=]+)=(.+)");
        for (String translation: existingTranslations) {
            Matcher m = p.matcher(translation);
            if (m.matches())
                setTranslation(m.group(1), m.group(2));
        }

        // get all categories from preferences and add them to the tree
        String[] existingCategories = MainPlugin.getDefault().getPreferenceArray(CATEGORIES);
        // With create set to true, every missing node along each saved path is built, so saving
        // only leaf paths is enough to rebuild the whole tree.
        for (int i = 0; i < existingCategories.length; ++i)
            getRoot().findChild(existingCategories[i], true);

        // Store the used categories and their translations when the workspace is saved
        try {
            // The participant writes the current state into the plugin preferences each time the
            // workspace saves, so that init can restore it at the next start.
            ResourcesPlugin.getWorkspace().addSaveParticipant(MainPlugin.getDefault(), new ISaveParticipant() {

                public void doneSaving(ISaveContext context) {
                }

                public void prepareToSave(ISaveContext context) throws CoreException {
                }

                public void rollback(ISaveContext context) {
                }

                // Walks the tree depth-first with an explicit stack and keeps only the leaves.
                // Their full paths imply every parent, so nodes "a", "a/b" and "a/c" are stored as
                // "a/b" and "a/c".
                public void saving(ISaveContext context) throws CoreException {
                    try {

                        // collect the leaf categories of the explorer and set MainPlugin preference
                        HashSet categories = new HashSet();
                        Stack s = new Stack();
                        StringBuffer usedCategoriesStringBuffer = new StringBuffer();
                        s.addAll(getRoot().getChildren());
                        while (!s.isEmpty()) {
                            ExplorerModelNode node = (ExplorerModelNode) s.pop();
                            if (node.hasChildren()) {
                                s.addAll(node.getChildren());
                            } else {
                                categories.add(node.getCategory());
                                // Each leaf path is followed by a separator, so the last segment
                                // can also be found; the leaves "%grp/%sub" give the search text
                                // "%grp/%sub/".
                                usedCategoriesStringBuffer.append(node.getCategory());
                                usedCategoriesStringBuffer.append(PATH_SEPARATOR);
                            }
                        }
                        String usedCategoriesString = usedCategoriesStringBuffer.toString();
                        Vector translationPreferences = new Vector();
                        Iterator i = categoryTranslations.entrySet().iterator();
                        while (i.hasNext()) {
                            Map.Entry entry = (Map.Entry) i.next();
                            // Keeps a translation only if its key and value are both non-empty and
                            // some leaf path contains "%" + key + "/". In the example above, keys
                            // "grp" and "sub" are kept and any other key is dropped.
                            if (((String) entry.getKey()).length() > 0 && ((String) entry.getValue()).length() > 0 && usedCategoriesString.indexOf("%" + (String) entry.getKey() + PATH_SEPARATOR) != -1)
                                translationPreferences.add((String) entry.getKey() + "=" + (String) entry.getValue());
                        }
                        // Both preference arrays are replaced as a whole, so categories and
                        // translations that are no longer used disappear from the stored state.
                        MainPlugin.getDefault().setPreferenceArray(TRANSLATIONS, (String[]) translationPreferences.toArray(new String[0]));
                        MainPlugin.getDefault().setPreferenceArray(CATEGORIES, (String[]) categories.toArray(new String[0]));

                    } catch (Exception e) {
                    }

                }

            });
        } catch (Exception e) {
            // Only a failure to register the save hook is logged; init carries on and loads the
            // projects without it.
            MainPlugin.logException(e, MainPlugin.getDefault().getPluginId());
        }

        // add all existing projects to the tree
        Vector projects = MainPlugin.getProjects(new String[] { "com.ibm.jsdt.eclipse.main.applicationProjectNature", "com.ibm.jsdt.eclipse.main.solutionProjectNature" });
        for (int i = 0; i < projects.size(); ++i)
            updateProject((IProject) projects.elementAt(i));

        //listen for changes to application and solution projects.
        ResourcesPlugin.getWorkspace().addResourceChangeListener(new IResourceChangeListener() {
            public void resourceChanged(IResourceChangeEvent event) {
                IResource res = event.getResource();
                switch (event.getType()) {
                // For these events the event resource is the project that is about to close or be
                // deleted; it is taken out of the maps before it becomes inaccessible.
                case IResourceChangeEvent.PRE_DELETE:
                case IResourceChangeEvent.PRE_CLOSE:
                    removeProject((IProject) res);
                    break;
                case IResourceChangeEvent.POST_CHANGE:
                    try {
                        event.getDelta().accept(new IResourceDeltaVisitor() {
                            public boolean visit(IResourceDelta delta) {
                                IResource res = delta.getResource();
                                if (res.getType() == IResource.PROJECT) {
                                    // An OPEN or DESCRIPTION flag means the project was opened or
                                    // closed, or its natures may have changed. Membership is
                                    // checked again here, and returning false skips the project's
                                    // children because updateProject reloads everything.
                                    if ((delta.getFlags() & (IResourceDelta.OPEN | IResourceDelta.DESCRIPTION)) != 0) {
                                        try {
                                            if (res.isAccessible() && (res.getProject().hasNature("com.ibm.jsdt.eclipse.main.applicationProjectNature") || res.getProject().hasNature("com.ibm.jsdt.eclipse.main.solutionProjectNature")))
                                                updateProject(res.getProject());
                                            else
                                                removeProject((IProject) res);
                                        } catch (Exception e) {
                                        }
                                        return false;
                                    }
                                    // Any other change inside a project that has categories,
                                    // meaning it is tracked, is passed to listeners with the
                                    // project resource so that views can refresh it.
                                    if (getCategories((IProject) res) != null)
                                        notifyListeners(res);
                                } else if (res.getType() == IResource.FILE && res.getName().startsWith(".project")) {
                                    try {
                                        if (res.getProject().hasNature("com.ibm.jsdt.eclipse.main.applicationProjectNature") || res.getProject().hasNature("com.ibm.jsdt.eclipse.main.solutionProjectNature"))
                                            updateProject(res.getProject());
                                    } catch (Exception e) {
                                    }
                                }
                                // Descends only from the workspace root into projects and from
                                // projects into their direct members. Files in subfolders are
                                // never visited, so only top-level .project files are caught.
                                if (res.getType() == IResource.PROJECT || res.getType() == IResource.ROOT)
                                    return true;
                                return false;
                            }
                        });
                    } catch (Exception e) {
                    }
                    break;
                }
            }
        });
    }

    /**
     * Supplies the text that ExplorerModelNode sorts tree children by; the default LabelProvider
     * returns each node's toString, which is its name.
     */
    private ILabelProvider labelProvider = new LabelProvider();
    /**
     * The root holds every category node; the visible root is a separate node whose children, as
     * reported by getTreeChildren, are the root's children.
     */
    private ExplorerModelNode root, visibleRoot;
    private Vector explorerModelListeners = new Vector();
    /**
     * Keys are exactly the tracked projects; updateProject and removeProject keep this map and
     * category_to_projects in step as inverses of each other.
     */
    private HashMap project_to_categories = new HashMap();
    private HashMap category_to_projects = new HashMap();
    private HashMap project_to_name = new HashMap();

    /**
     * Returns the live key set, so it reflects later additions and removals.
     */
    public Set getProjects() {
        return project_to_categories.keySet();
    }
    /**
     * Returns the live Vector, or null if the category was never assigned; a category emptied by
     * removals keeps an empty Vector.
     */
    public Vector getProjects(String category) {
        return (Vector) category_to_projects.get(category);
    }
    private void setProjects(String category, Vector projects) {
        category_to_projects.put(category, projects);
    }
    public Vector getCategories(IProject project) {
        return (Vector) project_to_categories.get(project);
    }
    /**
     * A null list removes the project from tracking, so getProjects() no longer lists it and
     * getCategories returns null for it.
     */
    private void setCategories(IProject project, Vector categories) {
        if (categories == null)
            project_to_categories.remove(project);
        else
            project_to_categories.put(project, categories);
    }
    private void setName(IProject project, String name) {
        project_to_name.put(project, name);
    }
    public String getName(IProject project) {
        return (String) project_to_name.get(project);
    }

    /**
     * Relies on every category in the project's list already having a Vector in
     * category_to_projects, which updateProject ensures. Each old category node is notified, and a
     * null result from findChild is ignored by notifyListeners. The project's name and
     * translations stay in their maps.
     */
    private void removeProject(IProject project) {
        Vector oldCategories = getCategories(project);
        if (oldCategories != null) {
            for (int i = 0; i < oldCategories.size(); ++i) {
                String oldCategory = (String) oldCategories.elementAt(i);
                getProjects(oldCategory).remove(project);
                notifyListeners(getRoot().findChild(oldCategory, false));
            }
            setCategories(project, null);
        }
    }

    /**
     * getContents(true) reads the file even if it is out of sync with the local file system. A
     * missing or unreadable file throws, the exception is swallowed, and nothing is loaded. Every
     * key is recorded both globally and for the owning project.
     */
    private void loadPropertyFile(IFile propFile) {
        InputStream input = null;
        try {
            input = propFile.getContents(true);
            if (propFile != null && propFile.isAccessible()) {
                IProject project = propFile.getProject();
                // record each translation globally and for the project
                PropertyResourceBundle p = new PropertyResourceBundle(input);
                for (Enumeration keys = p.getKeys(); keys.hasMoreElements();) {
                    String key = (String) keys.nextElement();
                    String value = p.getString(key);
                    setTranslation(key, value);
                    setProjectTranslation(project, key, value);
                }
            }
        } catch (Exception e) {
        } finally {
            try {
                // Closes the stream whether or not loading failed.
                if (input != null) input.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Re-reads a project's translations, name and categories, and works out which categories were
     * added or removed against the previous list.
     */
    private void updateProject(IProject project) {

        // make sure project is accessible
        if (!project.isAccessible()) {
            removeProject(project);
            return;
        }
        else {

            Vector newCategories = new Vector();
            // Captured before setCategories replaces the list, because the two loops below compare
            // the old categories with the new ones.
            Vector oldCategories = getCategories(project);
            try {

            	// Load main translation file
                loadPropertyFile(project.getFile(".project.properties"));
                
                // Load translations for the default locale
                Locale defaultLocale = Locale.getDefault();
                // Files load from general to specific, so for a default locale fr_CA the order is
                // .project.properties, .project_fr.properties, then .project_fr_CA.properties, and
                // the most specific value wins for a shared key.
                if (defaultLocale != null) {
                    String defaultLanguage = defaultLocale.getLanguage();
                    String defaultCountry = defaultLocale.getCountry();
                    if (defaultLanguage.length() > 0) {
                        loadPropertyFile(project.getFile(".project_" + defaultLanguage + ".properties"));
                        if (defaultCountry.length() > 0) {
                            loadPropertyFile(project.getFile(".project_" + defaultLanguage + "_" + defaultCountry + ".properties"));
                        }
                    }
                }

            } catch (Exception e) {
            }

            // populate internal category and project models
            try {
                // convert old-style categories before reading them
                MainPlugin.getDefault().migrate(project);

                setName(project, MainPlugin.getDefault().getProjectProperty(project, NAME));
                newCategories.addAll((Collection) Arrays.asList(MainPlugin.getDefault().getProjectArrayProperty(project, CATEGORIES)));
                // A project with no stored categories is filed under UNFILED, so every accessible
                // tracked project appears in some category.
                if (newCategories.size() == 0)
                    newCategories.add(UNFILED);
                setCategories(project, newCategories);

                // iterate removed categories
                if (oldCategories != null) {
                    // Categories the project has left lose it from their project list, and their
                    // nodes are notified.
                    for (int i = 0; i < oldCategories.size(); ++i) {
                        String oldCategory = (String) oldCategories.elementAt(i);
                        if (!newCategories.contains(oldCategory)) {
                            getProjects(oldCategory).remove(project);
                            notifyListeners(getRoot().findChild(oldCategory, false));
                        }
                    }
                }

                // iterate new categories
                for (int i = 0; i < newCategories.size(); ++i) {
                    String newCategory = (String) newCategories.elementAt(i);
                    // The project is added to a category's list only when the category is new to
                    // it, which keeps duplicates out of the list.
                    if (oldCategories == null || !oldCategories.contains(newCategory)) {
                        Vector projects = getProjects(newCategory);
                        if (projects == null)
                            setProjects(newCategory, projects = new Vector());
                        projects.add(project);
                    }
                    // Runs for every current category, unchanged ones too; with create set to true
                    // it also makes sure the node exists, and UNFILED resolves to the root.
                    notifyListeners(getRoot().findChild(newCategory, true));
                }

            } catch (Exception e) {
            }
        }

        // event fired upon completion of category change
        notifyListeners(project);

    }

    /**
     * Reads the project's stored categories, drops the source path, and also drops every path
     * beneath it when matchSubPaths is set; the rest are de-duplicated and written back. A null
     * source means UNFILED. Example: source "a" with matchSubPaths turns ["a","a/b","ab","c"] into
     * ["ab","c"], because "ab" does not start with "a/".
     */
    public static void removeCategory(IProject project, ExplorerModelNode source, boolean matchSubPaths) {
        String sourcePath = (source == null ? UNFILED : source.getCategory());
        try {
            Vector sourceCategories = new Vector();
            sourceCategories.addAll((Collection) Arrays.asList(MainPlugin.getDefault().getProjectArrayProperty(project, CATEGORIES)));
            Vector targetCategories = new Vector();
            for (int i = 0; i < sourceCategories.size(); ++i) {
                String s = sourceCategories.elementAt(i).toString();
                if (!s.equals(sourcePath) && !(matchSubPaths && s.startsWith(sourcePath + PATH_SEPARATOR))) {
                    if (!(targetCategories.contains(s)))
                        targetCategories.add(s);
                }
            }
            MainPlugin.getDefault().setProjectArrayProperty(project, CATEGORIES, (String[]) targetCategories.toArray(new String[0]));
        } catch (Exception e) {
        }
    }

    /**
     * Renames the source path to the target, and with matchSubPaths also renames every path
     * beneath it; the result is de-duplicated and written back. Example: "a" to "x" turns "a/b"
     * into "x/b". With leaveSourcePath the original path is kept as well, so the category is
     * copied rather than moved. Null paths mean UNFILED.
     */
    public static void renameCategory(IProject project, String sourcePath, String targetPath, boolean matchSubPaths, boolean leaveSourcePath) {
        if (sourcePath == null)
            sourcePath = UNFILED;
        if (targetPath == null)
            targetPath = UNFILED;
        try {
            Vector sourceCategories = new Vector();
            sourceCategories.addAll((Collection) Arrays.asList(MainPlugin.getDefault().getProjectArrayProperty(project, CATEGORIES)));
            Vector targetCategories = new Vector();
            for (int i = 0; i < sourceCategories.size(); ++i) {
                String originalPath = sourceCategories.elementAt(i).toString();
                String newPath = originalPath;
                if (originalPath.equals(sourcePath))
                    newPath = targetPath;
                else if (matchSubPaths && originalPath.startsWith(sourcePath + PATH_SEPARATOR)) {
                    newPath = targetPath + originalPath.substring(sourcePath.length());
                }
                if (!(targetCategories.contains(newPath)))
                    targetCategories.add(newPath);
                if (leaveSourcePath && !(targetCategories.contains(originalPath)))
                    targetCategories.add(originalPath);
            }
            // A project with no stored categories sits under UNFILED, so renaming from UNFILED
            // gives it the target path, plus UNFILED itself when leaveSourcePath is set.
            if (targetCategories.isEmpty() && sourcePath.equals(UNFILED)) {
                targetCategories.add(targetPath);
                if (leaveSourcePath && !(targetCategories.contains(sourcePath)))
                    targetCategories.add(sourcePath);
            }
            MainPlugin.getDefault().setProjectArrayProperty(project, CATEGORIES, (String[]) targetCategories.toArray(new String[0]));
        } catch (Exception e) {
        }
    }

    /**
     * A listener that is already registered, compared with equals, is not added a second time, so
     * it is called once per event.
     */
    public void addExplorerModelListener(IExplorerModelListener listener) {
        if (!explorerModelListeners.contains(listener))
            explorerModelListeners.add(listener);
    }
    public void removeExplorerModelListener(IExplorerModelListener listener) {
        explorerModelListeners.remove(listener);
    }
    /**
     * A null node is ignored because findChild without create returns null for a path that does
     * not exist. The argument may be a tree node, an IProject or another IResource.
     */
    public void notifyListeners(Object node) {
        if (node == null)
            return;
        for (int i = 0; i < explorerModelListeners.size(); ++i)
            ((IExplorerModelListener) explorerModelListeners.elementAt(i)).updateNode(node);
    }

    public void setVisibleRoot(ExplorerModelNode visible) {
        this.visibleRoot = visible;
    }
    public ExplorerModelNode getVisibleRoot() {
        return visibleRoot;
    }
    public void setRoot(ExplorerModelNode root) {
        this.root = root;
    }
    public ExplorerModelNode getRoot() {
        return root;
    }
    public ILabelProvider getLabelProvider() {
        return labelProvider;
    }
    public void setLabelProvider(ILabelProvider labelProvider) {
        this.labelProvider = labelProvider;
    }

}
