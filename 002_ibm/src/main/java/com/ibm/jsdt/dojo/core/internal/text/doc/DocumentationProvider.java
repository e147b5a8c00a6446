/*
 * Finds Dojo-style line-comment documentation for JavaScript members and declarations, and exposes
 * it as readers over the source buffer. The appliesTo methods decide whether a member or
 * declaration carries such comments. The getContentReader methods locate the comment span and wrap
 * it in a DojoDocCommentReader, which getDocumentation2HTMLReader turns into escaped HTML inside a
 * pre block. Line lookups go through DefaultLineTracker instances cached in the static
 * LINE_TRACKERS map. Each is keyed by the buffer's underlying resource, or by the buffer itself,
 * and kept current by a listener that rereads the buffer on change and evicts the entry when the
 * buffer closes.
 */
package com.ibm.jsdt.dojo.core.internal.text.doc;

import com.ibm.jsdt.dojo.core.internal.Logger;

import java.io.Reader;
import java.io.StringReader;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DefaultLineTracker;
import org.eclipse.jface.text.ILineTracker;
import org.eclipse.jface.text.IRegion;
import org.eclipse.wst.jsdt.core.BufferChangedEvent;
import org.eclipse.wst.jsdt.core.IBuffer;
import org.eclipse.wst.jsdt.core.IBufferChangedListener;
import org.eclipse.wst.jsdt.core.IField;
import org.eclipse.wst.jsdt.core.IFunction;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.core.ILocalVariable;
import org.eclipse.wst.jsdt.core.IMember;
import org.eclipse.wst.jsdt.core.IOpenable;
import org.eclipse.wst.jsdt.core.ISourceRange;
import org.eclipse.wst.jsdt.core.IType;
import org.eclipse.wst.jsdt.core.JavaScriptModelException;
import org.eclipse.wst.jsdt.core.ToolFactory;
import org.eclipse.wst.jsdt.core.compiler.CharOperation;
import org.eclipse.wst.jsdt.core.compiler.IScanner;
import org.eclipse.wst.jsdt.core.compiler.ITerminalSymbols;
import org.eclipse.wst.jsdt.core.compiler.InvalidInputException;
import org.eclipse.wst.jsdt.core.util.SequenceReader;

public abstract class DocumentationProvider {
	/**
	 * Read once at class load; when the platform debug option is "true", appliesTo and the public
	 * getContentReader print the member name and its resource path to standard output.
	 */
	private static final boolean _debugResources = Boolean
	    .valueOf(Platform.getDebugOption("com.ibm.jsdt.dojo.core/debug/dojoDocProvider/resources")).booleanValue(); //$NON-NLS-1$
	/**
	 * Shared by every instance and filled only by getLineTracker. Weak keys let an entry disappear
	 * once its resource or buffer is no longer referenced elsewhere.
	 */
	static Map LINE_TRACKERS = new WeakHashMap(5);

	/**
	 * Keeps one cached tracker in step with its buffer by rereading the whole contents on each
	 * change, instead of applying the event's delta.
	 */
	private static class UpdateTrackerOnChangeListener implements IBufferChangedListener {
		private DefaultLineTracker fTracker;
		/**
		 * The exact key the tracker was stored under, needed so a close can remove the right
		 * entry.
		 */
		private Object fKey;

		UpdateTrackerOnChangeListener(DefaultLineTracker tracker, Object key) {
			fTracker = tracker;
			fKey = key;
		}

		/*
		 * @see org.eclipse.wst.jsdt.core.IBufferChangedListener#bufferChanged(org.eclipse.wst.jsdt.core.BufferChangedEvent)
		 */
		public void bufferChanged(BufferChangedEvent event) {
			// Evicting a closed buffer's tracker makes the next getLineTracker call build a fresh
			// one from the reopened contents.
			if (event.getBuffer().isClosed()) {
				LINE_TRACKERS.remove(fKey);
			} else {
				String contents = event.getBuffer().getContents();
				// Null contents leave the tracker holding its previous text.
				if (contents != null) {
					fTracker.set(contents);
				}
			}
		}
	}

	/**
	 * Types, methods and initializers qualify when "summary:" inside their source is preceded by
	 * "//", or when the line after their source starts with "// summary:". Fields qualify when the
	 * line above their name is a line comment. Model and location failures are logged, and the
	 * method then returns false.
	 */
	public boolean appliesTo(IMember member) {
		int memberType = member.getElementType();
		if (_debugResources) {
			System.out.print("DocumentationProvider#appliesTo("); //$NON-NLS-1$
			System.out.print(member.getElementName());
			System.out.print(") in "); //$NON-NLS-1$
			IResource resource = null;
			try {
				resource = member.getUnderlyingResource();
				System.out.println(resource.getFullPath().toString());
			} catch (JavaScriptModelException e) {
				System.out.println(""); //$NON-NLS-1$
			}
		}
		switch (memberType) {
			case IJavaScriptElement.TYPE:
			case IJavaScriptElement.METHOD:
			case IJavaScriptElement.INITIALIZER:
				try {
					ISourceRange sourceRange = member.getSourceRange();
					if (sourceRange == null) {
						return false;
					}
					IOpenable openable = member.getOpenable();
					if (openable == null) {
						return false;
					}
					IBuffer buffer = getBuffer(openable);
					if (buffer == null) {
						return false;
					}

					char[] source = buffer.getText(sourceRange.getOffset(), sourceRange.getLength()).toCharArray();
					// The match ignores case. A missing tag gives -1 - 1 = -2, so the test below
					// is skipped; otherwise summaryTag is the index just before the tag.
					int summaryTag = CharOperation.indexOf(DojoDoc2HTMLTextReader.TAG_SUMMARY_CHARS, source, false) - 1;

					/*
					 * Determine if the summary tag is preceded by a line comment start "//"
					 */
					if (summaryTag > 0) {
						// Walks back over the whitespace between "//" and the tag; stopping at 1
						// keeps summaryTag - 1 in range. Example: for "// summary:" the tag is at
						// 3, so summaryTag starts at 2, steps to 1, and finds "//" at 0 and 1.
						while (summaryTag > 1 && CharOperation.isWhitespace(source[summaryTag])) {
							summaryTag--;
						}
						if (source[summaryTag] == '/' && source[summaryTag - 1] == '/') {
							return true;
						}
					}

					/*
					 * Otherwise look for a "// summary:" comment on the line following the member
					 */
					int commentStart = getCommentStart(member);
					if (commentStart >= 0) {
						return true;
					}

				} catch (JavaScriptModelException e) {
					Logger.logException(204, e);
				}
				break;
			case IJavaScriptElement.FIELD:
				try {
					ISourceRange nameRange = member.getNameRange();
					if (nameRange == null) {
						return false;
					}
					IOpenable openable = member.getOpenable();
					if (openable == null) {
						return false;
					}
					IBuffer buffer = getBuffer(openable);
					if (buffer == null) {
						return false;
					}

					// The cached tracker reflects the buffer's latest contents, so offsets and
					// line numbers agree with getChar.
					ILineTracker lineTracker = getLineTracker(buffer);
					int lineNumber = lineTracker.getLineNumberOfOffset(nameRange.getOffset());
					// Looks one line above the field name. For a field on the first line this is
					// -1, which yields no comment.
					int commentStart = getPrecedingLineCommentStart(buffer, lineTracker, lineNumber - 1, member
					    .getElementName().toCharArray());
					if (commentStart > -1) {
						return true;
					}
				} catch (JavaScriptModelException e) {
					Logger.logException(204, e);
				} catch (BadLocationException e) {
					Logger.logException(204, e);
				}
				break;
		}

		return false;
	}

	/**
	 * Only CR and LF count, so the trailing-whitespace scan in getPrecedingLineCommentStart stops
	 * at the end of its line.
	 */
	private boolean isLineDelimiter(char c) {
		if (c == '\r' || c == '\n') {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Public entry point; it searches only the given member, without the lookup of same-named
	 * elements.
	 */
	public Reader getContentReader(IMember member, boolean allowInherited) throws JavaScriptModelException {
		return getContentReader(member, allowInherited, false);
	}

	/**
	 * Returns a reader over the member's Dojo comment lines, or null when there is no buffer, the
	 * element has a JSDoc range, or nothing qualifies. Fields first try the comment lines above
	 * their name. Otherwise the element's source, if it contains "ummary:", is scanned for the
	 * first unbroken run of line comments before or directly after its first top-level brace.
	 */
	Reader getContentReader(IMember member, boolean allowInherited, boolean performExhaustiveSearch)
	    throws JavaScriptModelException {
		if (_debugResources) {
			System.out.print("DocumentationProvider#getContentReader("); //$NON-NLS-1$
			System.out.print(member.getElementName());
			System.out.print(") in "); //$NON-NLS-1$
			IResource resource = null;
			try {
				resource = member.getUnderlyingResource();
				System.out.println(resource.getFullPath().toString());
			} catch (JavaScriptModelException e) {
				System.out.println(""); //$NON-NLS-1$
			}
		}

		IJavaScriptElement element = member;
		// Replaces the member with an element of the same name: the first existing field, or the
		// first function, found in the project types named like the declaring type. The first
		// match wins, and with no match the member itself is kept.
		if (performExhaustiveSearch) {
			boolean narrowed = false;
			switch (member.getElementType()) {
				case IJavaScriptElement.FIELD:
					IMember type = member.getDeclaringType();
					IType[] types = member.getJavaScriptProject().findTypes(type.getElementName());
					for (int i = 0; !narrowed && i < types.length; i++) {
						if (types[i].hasChildren()) {
							IField field = types[i].getField(member.getElementName());
							if (field.exists()) {
								element = field;
								narrowed = true;
							}
						}
					}
					break;
				case IJavaScriptElement.METHOD:
					type = member.getDeclaringType();
					types = member.getJavaScriptProject().findTypes(type.getElementName());
					for (int i = 0; !narrowed && i < types.length; i++) {
						IFunction[] functions = types[i].getFunctions();
						for (int j = 0; !narrowed && j < functions.length; j++) {
							if (member.getElementName().equals(functions[j].getElementName())) {
								element = functions[j];
								narrowed = true;
							}
						}
					}
					break;
			}
		}
		// From here on the possibly replaced element supplies the buffer and all ranges, so
		// offsets stay consistent with one file.
		IBuffer buffer = getBuffer(((IMember) element).getOpenable());
		if (buffer == null) {
			return null;
		}

		// An element that already has a JSDoc range gets no reader from this provider.
		if (((IMember) element).getJSdocRange() != null) {
			return null;
		}

		ISourceRange range = ((IMember) element).getSourceRange();
		if (range == null) {
			return null;
		}
		int start = range.getOffset();
		int length = range.getLength();

		int docOffset = -1;
		int docEnd = -1;

		String source = null;
		switch (element.getElementType()) {
			case IJavaScriptElement.FIELD:
				ISourceRange nameRange = ((IMember) element).getNameRange();
				if (nameRange == null) {
					break;
				}
				ILineTracker lineTracker = getLineTracker(buffer);
				// A single-line buffer has no line above any field name, so source stays null and
				// the method returns null.
				if (lineTracker.getNumberOfLines() <= 1) {
					break;
				}
				try {
					int lineNumber = lineTracker.getLineNumberOfOffset(nameRange.getOffset());
					int commentStart = getPrecedingLineCommentStart(buffer, lineTracker, lineNumber - 1,
					    ((IMember) element).getElementName().toCharArray());
					if (commentStart > -1) {
						IRegion lineRegion = lineTracker.getLineInformation(lineNumber - 1);
						// The reader spans from the run's first "//" to the end of the line just
						// above the name. Example: with two comment lines directly above the name,
						// it covers both.
						return new DojoDocCommentReader(buffer, commentStart, lineRegion.getOffset()
						    + lineRegion.getLength());
					} else {
						// With no comment above, the field's own source is scanned below, in the
						// same way as other members.
						source = ((IMember) element).getSource();
						break;
					}
				} catch (BadLocationException e) {
					Logger.logException(IStatus.ERROR, e);
				}
				break;
			default:
				source = buffer.getText(start, length);
				break;

		}

		// The case-sensitive check omits the first letter, so both "Summary:" and "summary:" pass
		// it.
		if (length > 0 && source != null && source.indexOf("ummary:") >= 0) //$NON-NLS-1$
		{
			// The first argument makes the scanner return comments as tokens, which the
			// COMMENT_LINE case relies on. Whitespace is not tokenized, so blank lines never
			// separate tokens.
			IScanner scanner = ToolFactory.createScanner(true, false, false, false);
			scanner.setSource(source.toCharArray());
			try {
				int token;
				// Tracks nesting, so a left brace only ends the scan at depth zero; at any depth, the
				// end of the source ends it and a line comment starts collecting.
				int parenCount = 0;

				// advance to the first line comment or to the end of the top-level statement
				while (true) {
					token = scanner.getNextToken();
					switch (token) {
						case ITerminalSymbols.TokenNameLPAREN:
							parenCount++;
							continue;
						case ITerminalSymbols.TokenNameRPAREN:
							parenCount--;
							continue;
						// A brace outside parentheses, such as the start of a function body, ends
						// the advance, and comments right after it are still collected. Braces
						// inside parentheses, such as an object literal passed to a call, are
						// passed over.
						case ITerminalSymbols.TokenNameLBRACE:
							if (parenCount == 0) {
								break;
							}
							continue;
						case ITerminalSymbols.TokenNameEOF:
							break;
						// A line comment met before any top-level brace starts the run.
						case ITerminalSymbols.TokenNameCOMMENT_LINE:
							if (docOffset < 0)
								docOffset = scanner.getCurrentTokenStartPosition();
							docEnd = scanner.getCurrentTokenEndPosition();
							break;
						default:
							continue;
					}
					// collect the line comments that directly follow
					token = scanner.getNextToken();
					// Only an unbroken run is kept; the first token that is not a line comment
					// ends it. Since whitespace yields no token, blank lines between comments do
					// not end it.
					while (token == ITerminalSymbols.TokenNameCOMMENT_LINE) {
						if (docOffset < 0)
							docOffset = scanner.getCurrentTokenStartPosition();
						docEnd = scanner.getCurrentTokenEndPosition();
						token = scanner.getNextToken();
					}
					break;
				}
			} catch (InvalidInputException ex) {
				Logger.logException(202, ex);
			}
		}

		if (docOffset >= 0 && docEnd >= 0) {
			// Positions from the scanner are relative to the scanned source, so start is added to
			// turn them into buffer offsets, and the end is clamped to the buffer length. Example:
			// a member at offset 100 with comments at source positions 12 to 30 gives a reader
			// over 112 to 130.
			return new DojoDocCommentReader(buffer, docOffset + start, Math.min(docEnd + start, buffer.getLength()));
		}

		return null;
	}

	/**
	 * Returns the start of a line comment preceding the given line or
	 * <code>-1</code> if there's no such comment preceding.
	 * 
	 * @param buffer
	 *            the <code>IBuffer</code>, must not be empty
	 * @param lineTracker
	 *            the <code>ILineTracker</code> of the buffer, supporting line
	 *            information retrieval, must not be <code>null</code>
	 * @param lineNumber
	 *            a line number &gt;= 0, &lt; number of lines
	 * @param elementName
	 *            an array with the characters of the name we're looking for, may not be
	 *            null
	 * @return the index of the first slash of the preceding comment, or
	 *         <code>-1</code> if there's no such comment
	 */
	private int getPrecedingLineCommentStart(IBuffer buffer, ILineTracker lineTracker, int lineNumber, char[] elementName) {
		// Reached when the upward search passes the first line, which ends the recursion.
		if (lineNumber < 0) {
			return -1;
		}
		int commentStart = -1;
		try {
			IRegion lineRegion = lineTracker.getLineInformation(lineNumber);
			int lineStart = lineRegion.getOffset();
			int lineEnd = lineStart + lineRegion.getLength();
			commentStart = lineStart;
			while (commentStart < lineEnd && CharOperation.isWhitespace(buffer.getChar(commentStart))) {
				commentStart++;
			}
			if (buffer.getChar(commentStart) == '/' && buffer.getChar(commentStart + 1) == '/') {
				// Skips blanks after "//", but stops early enough that the name still fits before
				// the line end.
				int firstWordStart = commentStart + 2;
				while (firstWordStart < lineEnd - elementName.length
				    && CharOperation.isWhitespace(buffer.getChar(firstWordStart))) {
					firstWordStart++;
				}
				// The name is compared only if the name plus at least two more characters fit on
				// the line. Example: for "foo", "// foo: x" is compared, but "// foo:" alone is
				// not and continues upward.
				if (firstWordStart + 1 < (lineEnd - elementName.length)) {
					boolean isName = true;
					for (int i = firstWordStart; isName && i < firstWordStart + elementName.length; i++) {
						isName &= elementName[i - firstWordStart] == buffer.getChar(i);
					}
					if (isName) {
						// Spaces and tabs between the name and the colon are skipped, stopping at
						// a line delimiter. A longer word such as "foobar" fails because its next
						// character is not a colon.
						char trailing = buffer.getChar(firstWordStart + elementName.length);
						while (CharOperation.isWhitespace(trailing)) {
							if (isLineDelimiter(trailing)) {
								break;
							}
							firstWordStart++;
							trailing = buffer.getChar(firstWordStart + elementName.length);
						}
						isName &= trailing == ':';
					}
					if (isName) {
						// A "// name:" line starts the run: it is kept, and everything above it
						// is excluded.
						return commentStart;
					}
				}
				// Otherwise the line above is checked recursively. A smaller non-negative start
				// moves the result up, so the result is the first "//" of the contiguous run, or
				// of the nearest "// name:" line within it.
				int preceding = getPrecedingLineCommentStart(buffer, lineTracker, lineNumber - 1, elementName);
				if (preceding >= 0 && preceding < commentStart) {
					commentStart = preceding;
				}
			} else {
				// A line that does not begin with "//" ends the run.
				commentStart = -1;
			}
		} catch (BadLocationException e) {
			commentStart = -1;
			Logger.logException(e);
		}
		return commentStart;
	}

	/**
	 * Only readers created by getContentReader are converted. The escaped text is wrapped in a pre
	 * block opened with two spaces; any other reader yields null.
	 */
	public Reader getDocumentation2HTMLReader(Reader contentReader) {
		if (contentReader instanceof DojoDocCommentReader) {
			@SuppressWarnings("resource")
			final Reader content = new DojoDoc2HTMLTextReader(contentReader);
			return new SequenceReader(new Reader[] {new StringReader("<pre>  "), content, //$NON-NLS-1$
					new StringReader("</pre>") //$NON-NLS-1$
					});
		}
		return null;
	}

	/**
	 * Callers treat a null buffer as "no documentation" and return false, null or -1.
	 */
	private IBuffer getBuffer(IOpenable openable) throws JavaScriptModelException {
		return openable.getBuffer();
	}

	/**
	 * Returns the cached tracker for the buffer, creating it from the current contents and
	 * registering the updating listener on first use. Keying by resource lets different buffers on
	 * one resource share a single tracker.
	 */
	private ILineTracker getLineTracker(IBuffer buffer) {
		Object key = buffer.getUnderlyingResource();
		if (key == null)
			key = buffer;
		DefaultLineTracker lineTracker = (DefaultLineTracker) LINE_TRACKERS.get(key);
		if (lineTracker == null) {
			lineTracker = new DefaultLineTracker();
			lineTracker.set(buffer.getContents());
			buffer.addBufferChangedListener(new UpdateTrackerOnChangeListener(lineTracker, key));
			LINE_TRACKERS.put(key, lineTracker);
		}
		return lineTracker;
	}

	/**
	 * Returns the offset of "summary:" when the first non-blank text on the line after the source
	 * range is "// summary:" (case-sensitive), else -1. The checks against bufferLength keep the
	 * fixed eight-character comparison inside the buffer.
	 */
	private int getCommentStart(IMember member) {
		try {
			ISourceRange sourceRange = member.getSourceRange();
			if (sourceRange == null) {
				return -1;
			}
			IOpenable openable = member.getOpenable();
			if (openable == null) {
				return -1;
			}
			IBuffer buffer = getBuffer(openable);
			if (buffer == null) {
				return -1;
			}
			ILineTracker lineTracker = getLineTracker(buffer);
			int lineNumberOfEndOfSourceRange = lineTracker.getLineNumberOfOffset(sourceRange.getOffset()
			    + sourceRange.getLength());
			IRegion nextLine = lineTracker.getLineInformation(lineNumberOfEndOfSourceRange + 1);
			int commentStart = nextLine.getOffset();
			int bufferLength = buffer.getLength();
			int endOfNextLine = nextLine.getOffset() + nextLine.getLength();

			while (commentStart < endOfNextLine && CharOperation.isWhitespace(buffer.getChar(commentStart))) {
				commentStart++;
			}
			// Requires "//" plus room for the tag before the buffer end, then that the first two
			// non-blank characters are slashes.
			if (commentStart >= (bufferLength - 12) ||
			    buffer.getChar(commentStart) != '/' || buffer.getChar(commentStart + 1) != '/') {
				return -1;
			}
			commentStart += 2;
			while (commentStart < (bufferLength - 9) && CharOperation.isWhitespace(buffer.getChar(commentStart))) {
				commentStart++;
			}
			if (commentStart >= (bufferLength - 9)) {
				return -1;
			}

			if (buffer.getChar(commentStart) != 's' || buffer.getChar(commentStart + 1) != 'u'
			    || buffer.getChar(commentStart + 2) != 'm' || buffer.getChar(commentStart + 3) != 'm'
			    || buffer.getChar(commentStart + 4) != 'a' || buffer.getChar(commentStart + 5) != 'r'
			    || buffer.getChar(commentStart + 6) != 'y' || buffer.getChar(commentStart + 7) != ':') {
				return -1;
			}
			return commentStart;
		} catch (JavaScriptModelException e) {
			Logger.logException(204, e);
		} catch (BadLocationException e) {
			Logger.logException(IStatus.ERROR, e);
		}

		return -1;
	}

	/**
	 * Accepts a "// summary:" found on a line following the declaration, or a
	 * block comment ending right before it.
	 */
	public boolean appliesTo(ILocalVariable declaration) {
		int memberType = declaration.getElementType();
		switch (memberType) {
			case IJavaScriptElement.FIELD:
			case IJavaScriptElement.LOCAL_VARIABLE:
				try {
					ISourceRange sourceRange = declaration.getSourceRange();
					if (sourceRange == null) {
						return false;
					}
					IOpenable openable = declaration.getOpenable();
					if (openable == null) {
						return false;
					}
					IBuffer buffer = getBuffer(openable);
					if (buffer == null) {
						return false;
					}

					ILineTracker lineTracker = getLineTracker(buffer);
					int bufferLength = buffer.getLength();
					int lineNumberOfEndOfSourceRange = lineTracker.getLineNumberOfOffset(sourceRange.getOffset()
					    + sourceRange.getLength());
					// Looks at the line after the declaration's source range; unlike
					// getCommentStart, the scan then crosses blank lines before testing for "//".
					IRegion nextLine = lineTracker.getLineInformation(lineNumberOfEndOfSourceRange + 1);

					int commentStart = nextLine.getOffset();
					int endOfNextLine = nextLine.getOffset() + nextLine.getLength();
					// Skips leading whitespace on the next line; the following skip then crosses
					// line breaks and blank lines.
					while (commentStart < endOfNextLine && CharOperation.isWhitespace(buffer.getChar(commentStart))) {
						commentStart++;
					}
					while (commentStart < bufferLength && CharOperation.isWhitespace(buffer.getChar(commentStart))) {
						commentStart++;
					}
					// Once a "//" is found with room for the tag, the answer rests on "summary:"
					// alone. The block-comment test runs only when no "//" follows or it sits too
					// close to the buffer end.
					if (commentStart < (bufferLength - 12) &&
					    buffer.getChar(commentStart) == '/' && buffer.getChar(commentStart + 1) == '/') {
						commentStart += 2;
						while (commentStart < (bufferLength - 9)
						    && CharOperation.isWhitespace(buffer.getChar(commentStart))) {
							commentStart++;
						}
						if (commentStart < (bufferLength - 9)) {

							if (buffer.getChar(commentStart) == 's' && buffer.getChar(commentStart + 1) == 'u'
							    && buffer.getChar(commentStart + 2) == 'm' && buffer.getChar(commentStart + 3) == 'm'
							    && buffer.getChar(commentStart + 4) == 'a' && buffer.getChar(commentStart + 5) == 'r'
							    && buffer.getChar(commentStart + 6) == 'y' && buffer.getChar(commentStart + 7) == ':') {
								return true;
							}
							return false;
						}
					}

					// otherwise accept a block comment ending right before the declaration
					int cursor = sourceRange.getOffset() - 1;
					while (cursor > 2 && CharOperation.isWhitespace(buffer.getChar(cursor))) {
						cursor--;
					}
					if (cursor > 1) {
						if (buffer.getChar(cursor) == '/' && buffer.getChar(cursor - 1) == '*') {
							return true;
						}
					}
				} catch (JavaScriptModelException e) {
					Logger.logException(204, e);
				} catch (BadLocationException e) {
					Logger.logException(IStatus.ERROR, e);
				}
		}
		return false;
	}

	/**
	 * Returns a reader over the line comments of the declaration's source, provided
	 * the source contains a summary, or <code>null</code>.
	 * 
	 * @param declaration
	 *            the declaration to read the documentation of
	 * @param allowInherited
	 *            not used
	 * @return a reader for the documentation of the declaration, or <code>null</code>
	 * @throws JavaScriptModelException
	 */
	public Reader getContentReader(ILocalVariable declaration, boolean allowInherited) throws JavaScriptModelException {
		IBuffer buf = getBuffer(declaration.getOpenable());
		if (buf == null) {
			return null;
		}
		ISourceRange range = declaration.getSourceRange();
		if (range == null) {
			return null;
		}
		int start = range.getOffset();
		int length = range.getLength();

		int docOffset = -1;
		int docEnd = -1;

		String declarationSource = declaration.getSource();
		char[] source = declarationSource == null ? null : declarationSource.toCharArray();
		if (length > 0) {
			// This match ignores case, unlike the String check in the member variant.
			if (source != null && CharOperation.indexOf("summary:".toCharArray(), source, false) >= 0) //$NON-NLS-1$
			{
				IScanner scanner = ToolFactory.createScanner(true, false, false, false);
				scanner.setSource(source);
				try {
					int token;
					int parenCount = 0;

					// advance to the first line comment or to the end of the top-level statement
					while (true) {
						token = scanner.getNextToken();
						switch (token) {
							case ITerminalSymbols.TokenNameLPAREN:
								parenCount++;
								continue;
							case ITerminalSymbols.TokenNameRPAREN:
								parenCount--;
								continue;
							case ITerminalSymbols.TokenNameLBRACE:
								if (parenCount == 0) {
									break;
								}
								continue;
							case ITerminalSymbols.TokenNameEOF:
								break;
							case ITerminalSymbols.TokenNameCOMMENT_LINE:
								if (docOffset < 0)
									docOffset = scanner.getCurrentTokenStartPosition();
								docEnd = scanner.getCurrentTokenEndPosition();
								break;
							default:
								continue;
						}
						// collect the line comments that directly follow
						token = scanner.getNextToken();
						while (token == ITerminalSymbols.TokenNameCOMMENT_LINE) {
							if (docOffset < 0)
								docOffset = scanner.getCurrentTokenStartPosition();
							docEnd = scanner.getCurrentTokenEndPosition();
							token = scanner.getNextToken();
						}
						break;
					}
				} catch (InvalidInputException ex) {
					/* ignore -- only interested in what we can parse */
				}
			}
		}

		if (docOffset >= 0 && docEnd >= 0) {
			// Scanner positions are relative to the declaration's source and are shifted by its
			// start offset into buffer offsets.
			return new DojoDocCommentReader(buf, docOffset + start, docEnd + start);
		}

		return null;
	}

}
