/*
 * Stand-in for the fef forms/editor framework (com.ibm.eec.fef): lists the classes with a
 * "public static void main(String[])" found in the given folders and jar files, for the user to pick
 * one. The classes are loaded (not initialized) from those folders and jars to look for the method.
 */
package com.ibm.eec.fef.ui.dialogs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;

public class MainClassFileDialog extends ElementTreeSelectionDialog {
    /** The root is the folder the search starts from; setInput gives all folders and jars to search. */
    public MainClassFileDialog(Shell parent, File root) {
        super(parent, new LabelProvider(), new ClassNameProvider());
    }

    /** The folders and jar files (a List of File) to search. */
    @Override
    public void setInput(Object input) {
        super.setInput(findMainClasses((List<?>) input).toArray());
    }

    /** The first chosen class name, or null. */
    public String getFirstClass() {
        return (String) getFirstResult();
    }

    private List<String> findMainClasses(List<?> locations) {
        TreeSet<String> names = new TreeSet<String>();
        List<URL> urls = new ArrayList<URL>();
        for (Object location : locations) {
            File file = (File) location;
            try {
                urls.add(file.toURI().toURL());
                if (file.isDirectory()) {
                    try (Stream<Path> paths = Files.walk(file.toPath())) {
                        paths.map(p -> file.toPath().relativize(p).toString().replace(File.separatorChar, '/')).forEach(n -> addClassName(names, n));
                    }
                } else if (file.isFile()) {
                    try (JarFile jar = new JarFile(file)) {
                        jar.stream().forEach(e -> addClassName(names, e.getName()));
                    }
                }
            } catch (IOException e) {
                // not a folder or jar that can be read: nothing found there
            }
        }
        List<String> mainClasses = new ArrayList<String>();
        try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), getClass().getClassLoader())) {
            for (String name : names) {
                try {
                    Method main = Class.forName(name, false, loader).getMethod("main", String[].class); //$NON-NLS-1$
                    if (Modifier.isStatic(main.getModifiers()) && main.getReturnType() == void.class) {
                        mainClasses.add(name);
                    }
                } catch (Throwable e) {
                    // no main method, or the class can't be loaded
                }
            }
        } catch (IOException e) {
            // closing the loader
        }
        return mainClasses;
    }

    private static void addClassName(TreeSet<String> names, String path) {
        if (path.endsWith(".class") && path.indexOf('$') < 0) { //$NON-NLS-1$
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.')); //$NON-NLS-1$
        }
    }

    private static class ClassNameProvider extends ArrayContentProvider implements ITreeContentProvider {
        public Object[] getChildren(Object element) {
            return new Object[0];
        }

        public Object getParent(Object element) {
            return null;
        }

        public boolean hasChildren(Object element) {
            return false;
        }
    }
}
