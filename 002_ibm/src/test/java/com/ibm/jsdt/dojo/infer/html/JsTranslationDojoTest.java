/*
 * Each test parses an HTML page into an SSE structured document whose script elements are block
 * text. It has JsTranslationDojo produce a translator for the document and runs translate once. It
 * then checks the generated JavaScript, the raw imports, or how offsets map between page and
 * script.
 */
package com.ibm.jsdt.dojo.infer.html;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.wst.jsdt.web.core.javascript.IJsTranslator;
import org.eclipse.wst.sse.core.internal.ltk.parser.BlockMarker;
import org.eclipse.wst.sse.core.internal.text.BasicStructuredDocument;
import org.eclipse.wst.xml.core.internal.parser.XMLSourceParser;
import org.eclipse.wst.xml.core.internal.regions.DOMRegionContext;
import org.junit.Test;

/** Dojo markup of a web page turned into JavaScript. */
@SuppressWarnings("restriction")
public class JsTranslationDojoTest {

	/**
	 * The page loads dojo.js and creates a widget with a jsId. It declares my.Note through
	 * dijit.Declaration with a defaults object and two dojo/method scripts, one with event and
	 * args and one without, and uses the data-dojo-type attribute once.
	 */
	private static final String PAGE = "<html><head><script type=\"text/javascript\" src=\"lib/dojo/dojo.js\"></script></head>\n"
			+ "<body>\n<div dojoType=\"dijit.form.Button\" jsId=\"okButton\"></div>\n"
			+ "<div dojoType=\"dijit.Declaration\" widgetClass=\"my.Note\" defaults=\"{ text: '' }\">"
			+ "<script type=\"dojo/method\" event=\"show\" args=\"message\">this.text = message;</script>"
			+ "<script type=\"dojo/method\">this.text = 'new';</script></div>\n"
			+ "<div data-dojo-type=\"my.Widget\"></div>\n</body></html>";

	private static IJsTranslator translate(String page) {
		XMLSourceParser parser = new XMLSourceParser();
		// Registering script as a block tag makes its content one BLOCK_TEXT region instead of
		// markup, so a body such as <b>x</b> is not parsed as tags.
		parser.addBlockMarker(new BlockMarker("script", null, DOMRegionContext.BLOCK_TEXT, false));
		BasicStructuredDocument document = new BasicStructuredDocument(parser);
		document.set(page);
		// translate runs here once, so every caller reads a finished translation from getJsText
		// and the offset methods.
		IJsTranslator translator = new JsTranslationDojo().getInstance(document, null, false).getTranslator();
		translator.translate();
		return translator;
	}

	@Test
	public void dojoMarkupBecomesDeclarationsAndInstances() {
		IJsTranslator translator = translate(PAGE);
		String js = translator.getJsText();
		assertTrue(js, js.contains("var okButton = new dijit.form.Button();"));
		// The method with event show becomes a show function taking the args value, and the one
		// without an event becomes initializer. Both are appended after the defaults text inside a
		// single dojo.declare whose parent is null.
		assertTrue(js, js.contains("dojo.declare(\"my.Note\", null, { text: '' ,show:function(message) {this.text = message;\n}\n"
				+ ",initializer:function() {this.text = 'new';\n}\n});"));
		assertTrue(js, js.contains("new my.Widget();"));
		// a page that loads dojo.js imports everything
		assertArrayEquals(new String[] { "lib/dojo/dojo.js", "*" }, translator.getRawImports());
	}

	@Test
	public void scriptsOfNoTypeAreJavaScript() {
		IJsTranslator translator = translate("<html><head><script src=\"lib/app.js\"></script>"
				+ "<script>var app = 1;</script><script type=\"text/template\"><b>x</b></script></head></html>");
		// Only the untyped inline script's body is emitted; the text/template body is left out,
		// and the untyped script with a src gives the only import.
		assertEquals("var app = 1;\n", translator.getJsText());
		assertArrayEquals(new String[] { "lib/app.js" }, translator.getRawImports());
	}

	@Test
	public void aPageDefaultOfJavaScriptLeavesDojoMethodsToTheirDeclaration() {
		String js = translate("<html><head><meta http-equiv=\"Content-Script-Type\" content=\"text/javascript\"></head>\n"
				+ "<body><div dojoType=\"dijit.Declaration\" widgetClass=\"my.Note\">"
				+ "<script type=\"dojo/method\" event=\"show\">this.shown = true;</script></div></body></html>").getJsText();
		// The dojo/method script lands only in the declaration, and nothing else is emitted for
		// the page.
		assertEquals("dojo.declare(\"my.Note\", null, {show:function() {this.shown = true;\n}\n});", js);
	}

	@Test
	public void offsetsMapBetweenThePageAndTheScript() {
		IJsTranslator translator = translate(PAGE);
		int inPage = PAGE.indexOf("okButton");
		int inScript = translator.getJsText().indexOf("okButton");
		// Offset 3 into "okButton" in the page maps to offset 3 into its copy in the script, and
		// the reverse map takes it back.
		assertEquals(inScript + 3, translator.getJavaScriptOffset(inPage + 3));
		assertEquals(inPage + 3, translator.getWebOffset(inScript + 3));
		// untracked offsets stay as they are
		assertEquals(2, translator.getWebOffset(2));
	}

	@Test
	public void aDeclaredClassNameMapsToItsWidgetClassValue() {
		IJsTranslator translator = translate(PAGE);
		// Three characters into the class name in the generated declare maps back to three
		// characters into the widgetClass attribute value in the page.
		assertEquals(PAGE.indexOf("my.Note") + 3, translator.getWebOffset(translator.getJsText().indexOf("my.Note") + 3));
	}
}
