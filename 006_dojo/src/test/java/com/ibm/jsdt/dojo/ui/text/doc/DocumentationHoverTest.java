/*
 * Checks the Dojo documentation hover by writing a Dojo class declaration into a fresh project and
 * collecting the HTML the hover renders for each inferred member it applies to. The results are
 * keyed by the member's toString, so the assertions name members by their dotted path. A member
 * the hover does not apply to is absent from the map.
 */
package com.ibm.jsdt.dojo.ui.text.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.host.JsdtHost;

import java.io.Reader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.wst.jsdt.core.IMember;
import org.eclipse.wst.jsdt.ui.IDocumentationReader;
import org.junit.Test;

/** The Dojo documentation hover, registered with JSDT UI, over the members JSDT infers for a Dojo class. */
@SuppressWarnings("restriction")
public class DocumentationHoverTest {

	/**
	 * The class has a summary comment, label has a single line comment, size has none, and show
	 * has a summary holding the characters < > and &, so the HTML escaping is checked too.
	 */
	private static final String SOURCE = "dojo.declare(\"my.Widget\", null, {\n"
			+ "\t// summary:\n\t//\t\tA labelled widget.\n\n"
			+ "\t// The text on the widget\n\tlabel: \"\",\n\n"
			+ "\tsize: 0,\n\n"
			+ "\tshow: function(text) {\n\t\t// summary:\n\t\t//\t\tShows <text> & more.\n\t\treturn true;\n\t}\n});\n";

	/**
	 * Drains the whole reader into a string; transferTo reads until the end of the stream, so the
	 * reader must end for this method to return.
	 */
	private static String read(Reader reader) throws Exception {
		StringWriter text = new StringWriter();
		reader.transferTo(text);
		return text.toString();
	}

	@Test
	public void hoverShowsTheDojoCommentsOfClassesMethodsAndFields() throws Exception {
		JsdtHost host = JsdtHost.start(Files.createTempDirectory("ws").toFile());
		IProject project = host.importProject("hover", Files.createTempDirectory("hover").toFile());
		host.write(project, "dojo/dojo.js", "var dojo = {};");
		// Takes the first contribution to the documentation provider extension point, so the test
		// depends on the Dojo hover being listed first.
		IDocumentationReader hover = host.extensions("org.eclipse.wst.jsdt.ui.documentationProvider", IDocumentationReader.class).get(0);
		Map<String, String> docs = new HashMap<>();
		for (IMember member : host.members(host.infer(host.write(project, "my/Widget.js", SOURCE)), SOURCE)) {
			// Only applicable members are rendered: the content reader feeds the HTML converter,
			// and the converter's output is read whole.
			if (hover.appliesTo(member))
				docs.put(member.toString(), read(hover.getDocumentation2HTMLReader(hover.getContentReader(member, true))));
		}
		// The summary keeps its indentation and turns its line break into <br> inside <pre>, while
		// <, > and & become entities.
		assertEquals("<pre>   summary:<br>        Shows &lt;text&gt; &amp; more.</pre>", docs.get("my.Widget.show"));
		// Only the start of the class hover is checked, since more may follow the summary; the
		// assertion message shows the actual text on failure.
		assertTrue(docs.get("my.Widget"), docs.get("my.Widget").startsWith("<pre>   summary:<br>        A labelled widget.<br>"));
		assertEquals("<pre>   The text on the widget</pre>", docs.get("my.Widget.label"));
		// a field with no comment line above it has no hover
		assertFalse(docs.containsKey("my.Widget.size"));
	}
}
