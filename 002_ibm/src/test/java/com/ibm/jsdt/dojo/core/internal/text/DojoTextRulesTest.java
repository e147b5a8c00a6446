/*
 * Each test checks one Dojo text rule against JSDT objects built in memory or by the shared
 * JsdtHost. For comment reading, a DojoDocCommentReader runs over a Buffer, or a
 * DocumentationProvider runs over members the host inferred. For imports, source is parsed with
 * the JSDT DOM parser and nodeAt finds the node under an offset. DojoImportUtil and
 * DojoImportRewriteSupport are then asked where an import goes. The host has to be running before
 * any test uses it, so it is started once in @BeforeClass.
 */
package com.ibm.jsdt.dojo.core.internal.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.dojo.core.internal.text.doc.DocumentationProvider;
import com.ibm.jsdt.dojo.core.internal.text.doc.DojoDocCommentReader;
import com.ibm.jsdt.dojo.core.internal.text.util.DojoImportUtil;
import com.ibm.jsdt.dojo.infer.DojoImportRewriteSupport;
import com.ibm.jsdt.host.JsdtHost;

import java.io.Reader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Path;
import org.eclipse.text.edits.TextEdit;
import org.eclipse.wst.jsdt.core.IJavaScriptElement;
import org.eclipse.wst.jsdt.core.IMember;
import org.eclipse.wst.jsdt.core.dom.AST;
import org.eclipse.wst.jsdt.core.dom.ASTNode;
import org.eclipse.wst.jsdt.core.dom.ASTParser;
import org.eclipse.wst.jsdt.core.dom.JavaScriptUnit;
import org.eclipse.wst.jsdt.internal.core.Buffer;
import org.junit.BeforeClass;
import org.junit.Test;

/** Comment reading for the documentation hover, and the rules for adding module imports. */
@SuppressWarnings("restriction")
public class DojoTextRulesTest {

	/**
	 * Set once in startHost and shared by every test of the class; only the field-documentation
	 * test uses it.
	 */
	private static JsdtHost host;

	@BeforeClass
	public static void startHost() throws Exception {
		// the JavaScript DOM parser runs on JSDT's core plug-in
		host = JsdtHost.start(Files.createTempDirectory("ws").toFile());
	}

	/**
	 * Drains the whole reader into a string with Reader.transferTo, so the text a comment reader
	 * yields can be compared in one assertion.
	 */
	private static String read(Reader reader) throws Exception {
		StringWriter text = new StringWriter();
		reader.transferTo(text);
		return text.toString();
	}

	/**
	 * Parses at the JLS3 level with no progress monitor; the cast holds because source input
	 * yields a JavaScriptUnit root.
	 */
	private static JavaScriptUnit parse(String source) {
		ASTParser parser = ASTParser.newParser(AST.JLS3);
		parser.setSource(source.toCharArray());
		return (JavaScriptUnit) parser.createAST(null);
	}

	/**
	 * preVisit sees a parent before its children, so the last node whose half-open range start <=
	 * offset < start + length covers the offset is the innermost one. For an offset inside
	 * "parse()" that is a node within the call rather than the surrounding define. The answer is
	 * null when no node covers the offset. The one-element array lets the anonymous visitor write
	 * a result the method can return.
	 */
	private static ASTNode nodeAt(JavaScriptUnit unit, final int offset) {
		final ASTNode[] found = new ASTNode[1];
		unit.accept(new org.eclipse.wst.jsdt.core.dom.ASTVisitor() {
			public void preVisit(ASTNode node) {
				if (node.getStartPosition() <= offset && offset < node.getStartPosition() + node.getLength())
					found[0] = node;
			}
		});
		return found[0];
	}

	@Test
	public void commentReaderDropsCommentMarkers() throws Exception {
		String text = "x;\n\t// summary:\n\t//\t\tShows a <b> & more\n\t/* block\n\t * line */\n";
		// The empty anonymous subclass gives a buffer with no file behind it, whose contents are
		// set directly below.
		Buffer buffer = new Buffer(null, null, true) {
		};
		buffer.setContents(text);
		String comment = read(new DojoDocCommentReader(buffer, 3, text.length()));
		assertEquals(" summary:\n\t\tShows a <b> & more\n block\n line \n", comment);
	}

	@Test
	public void aFieldsHeaderLineStartsItsDocumentation() throws Exception {
		// Each field is preceded by a comment whose first line names the field and its type. text
		// has a second description line, size has only the header, and a blank line separates the
		// two.
		String source = "dojo.declare(\"my.Note\", null, {\n\t// text: String\n\t//\t\tThe words\n\ttext: \"\",\n\n\t// size: Integer\n\tsize: 0\n});\n";
		DocumentationProvider provider = new DocumentationProvider() {
		};
		Map<String, String> docs = new HashMap<>();
		// Only fields the provider applies to are kept, each under its name, with the reader's
		// whole text as the value.
		for (IMember member : host.members(host.infer("/elsewhere/dijit/Note.js", source), source)) {
			if (member.getElementType() == IJavaScriptElement.FIELD && provider.appliesTo(member))
				docs.put(member.getElementName(), read(provider.getContentReader(member, false)));
		}
		// Each field gets its own comment block starting at its header line, and the expected
		// strings carry no trailing newline.
		assertEquals(" text: String\n\t\tThe words", docs.get("text"));
		assertEquals(" size: Integer", docs.get("size"));
	}

	@Test
	public void importsGoIntoTheAmdCallAroundTheSelection() {
		// A define call wraps the parser.parse() call; a separate require call has a dependency
		// list that mixes a string with the number 1.
		String source = "define([\"dojo/parser\"], function(parser) {\n  parser.parse();\n});\nrequire([\"a\", 1], function(a) {});";
		JavaScriptUnit unit = parse(source);
		DojoImportUtil util = new DojoImportUtil();
		// The node under "parse()" lies inside the define callback, so the enclosing AMD call must
		// be found by walking out from it.
		assertTrue(util.canAddImport(nodeAt(unit, source.indexOf("parse()"))));
		assertEquals("define", util.getInsertType());
		// a module that is already listed gives an empty edit at its entry
		TextEdit edit = util.addImport("add", nodeAt(unit, source.indexOf("parse()")), new Path("dojo/parser"), null);
		// The edit sits at the opening quote of the existing "dojo/parser" entry, with length 0.
		assertEquals(source.indexOf("\"dojo/parser\""), edit.getOffset());
		assertEquals(0, edit.getLength());
		// a dependency list with anything but strings is no AMD call
		JavaScriptUnit other = parse("require([\"a\", 1], function(a) {});");
		// Offset 5 falls inside the identifier require, in a source made of that call alone.
		assertFalse(util.canAddImport(nodeAt(other, 5)));
	}

	@Test
	public void dojoRequireImportsGoAfterTheProvideStatement() {
		DojoImportRewriteSupport support = new DojoImportRewriteSupport();
		// The generated statement ends with whatever line delimiter is passed in.
		assertEquals("dojo.require(\"dijit.Dialog\");\n", support.getImportString("dijit.Dialog", false, "\n"));
		String source = "dojo.provide(\"my.Widget\");\nvar x = 1;\n";
		// With dojo.provide as the first statement, imports start at the next statement, at the
		// offset of "var".
		assertEquals(source.indexOf("var"), support.getImportStartPosition(parse(source)));
		// A dojo.provide that follows other code does not move the start, which stays at 0.
		assertEquals(0, support.getImportStartPosition(parse("foo();\ndojo.provide(\"a\");\n")));
		// With no node to start from, addImport returns null instead of an edit.
		assertNull(new DojoImportUtil().addImport("add", null, new Path("a"), null));
	}
}
