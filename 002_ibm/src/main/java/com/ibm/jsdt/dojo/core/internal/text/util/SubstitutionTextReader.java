package com.ibm.jsdt.dojo.core.internal.text.util;

import java.io.Reader;

/**
 * A reader that replaces characters of another reader by the text {@link #computeSubstitution(int)} gives for
 * them; the JSDT formatter's reader does the work.
 */
@SuppressWarnings("restriction")
public abstract class SubstitutionTextReader extends org.eclipse.wst.jsdt.internal.formatter.comment.SubstitutionTextReader {

	protected SubstitutionTextReader(Reader reader) {
		super(reader);
	}
}
