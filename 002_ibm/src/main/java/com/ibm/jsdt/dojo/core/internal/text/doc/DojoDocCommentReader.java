package com.ibm.jsdt.dojo.core.internal.text.doc;

import java.io.Reader;

import org.eclipse.wst.jsdt.core.IBuffer;

/**
 * Reads the text of the comments between start and end of a buffer without their markers: at the start of
 * each line the indentation and a leading "//", "/*" or "*" are skipped, and a closing "*&#47;" ends a line's
 * text.
 */
public class DojoDocCommentReader extends Reader {

	private final IBuffer fBuffer;
	private final int fEnd;
	private int fCurrPos;
	private boolean fAtLineStart = true;

	public DojoDocCommentReader(IBuffer buffer, int start, int end) {
		fBuffer = buffer;
		fCurrPos = start;
		fEnd = end;
	}

	public int read() {
		if (fAtLineStart) {
			skipLineStart();
			fAtLineStart = false;
		}
		if (fCurrPos < fEnd && fBuffer.getChar(fCurrPos) == '*' && fCurrPos + 1 < fEnd && fBuffer.getChar(fCurrPos + 1) == '/')
			fCurrPos += 2;
		if (fCurrPos >= fEnd)
			return -1;
		char ch = fBuffer.getChar(fCurrPos++);
		if (ch == '\n' || ch == '\r')
			fAtLineStart = true;
		return ch;
	}

	private void skipLineStart() {
		while (fCurrPos < fEnd && (fBuffer.getChar(fCurrPos) == ' ' || fBuffer.getChar(fCurrPos) == '\t'))
			fCurrPos++;
		if (fCurrPos + 1 < fEnd && fBuffer.getChar(fCurrPos) == '/' && (fBuffer.getChar(fCurrPos + 1) == '/' || fBuffer.getChar(fCurrPos + 1) == '*')) {
			fCurrPos += 2;
			while (fCurrPos < fEnd && (fBuffer.getChar(fCurrPos) == '*' || fBuffer.getChar(fCurrPos) == '/') && fBuffer.getChar(fCurrPos - 1) != ' ')
				fCurrPos++;
		} else if (fCurrPos < fEnd && fBuffer.getChar(fCurrPos) == '*' && !(fCurrPos + 1 < fEnd && fBuffer.getChar(fCurrPos + 1) == '/')) {
			fCurrPos++;
		}
	}

	public int read(char[] cbuf, int off, int len) {
		int count = 0;
		for (int ch; count < len && (ch = read()) != -1; count++)
			cbuf[off + count] = (char) ch;
		return count == 0 && len > 0 ? -1 : count;
	}

	public void close() {
	}
}
