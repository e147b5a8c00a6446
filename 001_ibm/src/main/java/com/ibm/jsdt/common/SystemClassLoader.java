package com.ibm.jsdt.common;

import java.io.InputStream;
import java.net.URL;
import java.util.Hashtable;

/**
 * ClassLoader that makes certain we load a class with a unique name (package + class 
 * name) only once.
 */

public class SystemClassLoader extends java.lang.ClassLoader {

	private static final String copyright = "(C) Copyright Acme Ltd 2000, 2003. ";

	private Hashtable classes = new Hashtable();

	private Class result;

	/**
	 * Searches for a unique, previously-loaded, class and returns it. If the 
	 * class is not found, searches for a system class and returns it. Uses 
	 * {@link #classes} to maintain constant track of these classes.
	 */

	protected Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
		//	look for unique class that's already been loaded
		Class result = (Class) classes.get(name);
		// A cached class is returned, so each name resolves once per loader instance.
		if (result != null) {
			return result;
		}
		//	find a system class and store it
		result = super.findSystemClass(name);
		// Only successful lookups are cached, since findSystemClass throws for unknown names. The
		// resolve flag is not used.
		classes.put(name, result);

		return result;
	}

	//	Resources are looked up through the system class loader as well.
	public InputStream getResourceAsStream(String name) {
		// Resources come from the system loader only, not from a parent chain.
		return ClassLoader.getSystemResourceAsStream(name);
	}

	public URL getResource(String name) {
		return ClassLoader.getSystemResource(name);
	}

}
