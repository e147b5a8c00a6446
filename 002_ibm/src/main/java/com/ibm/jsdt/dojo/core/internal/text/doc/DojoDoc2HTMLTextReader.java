package com.ibm.jsdt.dojo.core.internal.text.doc;

import com.ibm.jsdt.dojo.core.internal.text.util.SubstitutionTextReader;

import java.io.IOException;
import java.io.Reader;

/**
 * Converts Dojo documentation comment text to HTML.
 */
public class DojoDoc2HTMLTextReader extends SubstitutionTextReader {
	public static final String TAG_SUMMARY = "summary:"; //$NON-NLS-1$
	/**
	 * Char form for CharOperation searches.
	 */
	static final char[] TAG_SUMMARY_CHARS = TAG_SUMMARY.toCharArray();
	public static final String TAG_DESCRIPTION = "description:"; //$NON-NLS-1$
	public static final String TAG_RETURNS = "returns:"; //$NON-NLS-1$
	public static final String TAG_TAGS = "tags:"; //$NON-NLS-1$
	public static final String TAG_EXAMPLE = "example:"; //$NON-NLS-1$

	/**
	 * First letters of the summary, description and returns tags.
	 */
	static final int CHAR1_SUMMARY = 's';

	static final int CHAR1_DESCRIPTION = 'd';
	static final int CHAR1_RETURNS = 'r';

	protected DojoDoc2HTMLTextReader(Reader reader) {
		super(reader);
		setSkipWhitespace(false);
	}

	/**
	 * Set by a line break and cleared by any other character. While set, further line
	 * breaks return null, so "\r\n" yields one <br>.
	 */
	boolean linefeed = false;

	@Override
	protected String computeSubstitution(int c) throws IOException {
		switch (c) {
			case '\t':
				linefeed = false;
				// A tab becomes four spaces so indentation survives inside <pre>.
				return "    "; //$NON-NLS-1$
			case '\r':
			case '\n':
				if (!linefeed) {
					linefeed = true;
					return "<br>"; //$NON-NLS-1$
				} else {
					return null;
				}
			case '&':
				linefeed = false;
				return "&amp;"; //$NON-NLS-1$
			case '<':
				linefeed = false;
				return "&lt;"; //$NON-NLS-1$
			case '>':
				linefeed = false;
				return "&gt;"; //$NON-NLS-1$
		}
		linefeed = false;
		return null;
	}
}
