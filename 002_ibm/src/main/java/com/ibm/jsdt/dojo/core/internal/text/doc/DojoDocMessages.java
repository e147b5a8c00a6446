/*
 * Holds localized section headings as static strings that NLS fills at class load from a
 * properties bundle.
 */
package com.ibm.jsdt.dojo.core.internal.text.doc;

import org.eclipse.osgi.util.NLS;

final class DojoDocMessages extends NLS {
	/**
	 * The bundle base name is this class's fully qualified name, so the properties file sits
	 * beside the class in its package.
	 */
	private static final String BUNDLE_NAME = DojoDocMessages.class.getName();//$NON-NLS-1$

	public static String DojoDoc2HTMLTextReader_parameters_section;
	public static String DojoDoc2HTMLTextReader_returns_section;
	public static String DojoDoc2HTMLTextReader_throws_section;
	public static String DojoDoc2HTMLTextReader_author_section;
	public static String DojoDoc2HTMLTextReader_see_section;
	public static String DojoDoc2HTMLTextReader_since_section;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, DojoDocMessages.class);
	}

	private DojoDocMessages() {
	}
}
