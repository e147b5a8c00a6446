// Stand-in for org.eclipse.wst.jsdt.ui.IDocumentationReader (Eclipse JSDT UI, not served by any registry):
// the documentation-provider contract that JSDT's hovers call.
package org.eclipse.wst.jsdt.ui;

import java.io.Reader;

import org.eclipse.wst.jsdt.core.ILocalVariable;
import org.eclipse.wst.jsdt.core.IMember;
import org.eclipse.wst.jsdt.core.JavaScriptModelException;

public interface IDocumentationReader {

	boolean appliesTo(IMember member);

	boolean appliesTo(ILocalVariable declaration);

	Reader getContentReader(IMember member, boolean allowInherited) throws JavaScriptModelException;

	Reader getContentReader(ILocalVariable declaration, boolean allowInherited) throws JavaScriptModelException;

	/** The documentation read by one of the content readers, as HTML. */
	Reader getDocumentation2HTMLReader(Reader contentReader);
}
