/*
 * All tests share one JsdtHost and one imported project, dojoapp, into which setup writes
 * WebContent/dojo/dojo.js before any test runs. Each test writes a JavaScript file and asks the
 * host to infer it. find then picks the type the Dojo provider defined, and the test checks its
 * super type, mixins, methods, attribute types or modifiers. The last test compares the provider's
 * applysTo results for files inside and outside that project.
 */
package com.ibm.jsdt.dojo.infer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.host.JsdtHost;

import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.wst.jsdt.core.infer.InferredMethod;
import org.eclipse.wst.jsdt.core.infer.InferredType;
import org.eclipse.wst.jsdt.internal.compiler.ast.CompilationUnitDeclaration;
import org.junit.BeforeClass;
import org.junit.Test;

/** Dojo classes and modules, as JSDT infers them through the registered Dojo provider. */
@SuppressWarnings("restriction")
public class DojoInferenceTest {

	private static JsdtHost host;
	/**
	 * The project that every test writes into, apart from the separate plain project of the last
	 * test.
	 */
	private static IProject project;

	@BeforeClass
	public static void startHost() throws Exception {
		host = JsdtHost.start(Files.createTempDirectory("ws").toFile());
		project = host.importProject("dojoapp", Files.createTempDirectory("dojoapp").toFile());
		host.write(project, "WebContent/dojo/dojo.js", "var dojo = {};");
	}

	/**
	 * Only the first numberInferredTypes entries are scanned. A match must be a definition, carry
	 * the exact name and come from the Dojo provider's ID, so referenced types and types of other
	 * providers are skipped. Returns null when nothing matches.
	 */
	private static InferredType find(CompilationUnitDeclaration unit, String name) {
		for (int i = 0; i < unit.numberInferredTypes; i++) {
			InferredType type = unit.inferredTypes[i];
			if (type.isDefinition() && name.equals(new String(type.getName())) && DojoInferProvider.ID.equals(type.inferenceProviderID))
				return type;
		}
		return null;
	}

	/**
	 * Returns the name of the type inferred for the attribute, as a String.
	 */
	private static String attributeType(InferredType type, String attribute) {
		return new String(type.findAttribute(attribute.toCharArray()).type.getName());
	}

	@Test
	public void declareDefinesClassesWithSuperTypeMembersAndDocumentedTypes() throws Exception {
		// The file holds one dojo.declare with two parents and four documented fields, followed by
		// a dojo.deprecated call and a second class declared through the short name d.
		CompilationUnitDeclaration unit = host.infer(host.write(project, "WebContent/my/Widget.js", "dojo.provide(\"my.Widget\");\n"
				+ "dojo.declare(\"my.Widget\", [my.Base, my.Clickable], {\n"
				+ "  // size: int\n  size: 0,\n  // names: String[][]\n  names: null,\n  // opt: ?Object\n  opt: null,\n  // pick: String|Number\n  pick: null,\n"
				+ "  show: function(text) { return true; }\n});\n"
				+ "dojo.deprecated(\"my\", \"gone\");\nd.declare(\"my.Old\", null, {});"));
		InferredType widget = find(unit, "my.Widget");
		assertEquals("my.Base", new String(widget.getSuperType().getName()));
		// the parents after the first are its mixins
		assertEquals(1, widget.mixins.size());
		assertEquals("my.Clickable", new String((char[]) widget.mixins.get(0)));
		assertNotNull(widget.findMethod("show".toCharArray(), null));
		// The constructor is looked up as a method named after the full class name.
		InferredMethod constructor = widget.findMethod("my.Widget".toCharArray(), null);
		assertTrue(constructor.isConstructor);
		// Dojo doc types: int is Number, arrays keep one [], '?' and unions are Object
		assertEquals("Number", attributeType(widget, "size"));
		assertEquals("String[]", attributeType(widget, "names"));
		assertEquals("Object", attributeType(widget, "opt"));
		assertEquals("Object", attributeType(widget, "pick"));
		// a top-level dojo.deprecated marks the classes declared after it
		assertEquals(0, widget.modifiers & 0x100000);
		assertEquals(0x100000, find(unit, "my.Old").modifiers & 0x100000);
	}

	@Test
	public void aDocumentedFieldTypeIsNotReplacedByItsDescription() throws Exception {
		CompilationUnitDeclaration unit = host.infer(host.write(project, "WebContent/my/Note.js",
				"dojo.declare(\"my.Note\", null, {\n  // text: String The words of the note\n  text: \"\"\n});\n"));
		// Only the first word after the colon becomes the type; the rest of that line is
		// description.
		assertEquals("String", attributeType(find(unit, "my.Note"), "text"));
	}

	@Test
	public void amdModulesAreNamedFromTheDojoRootAndTheirDependencies() throws Exception {
		// Relative ids resolve against the module's folder. "./Base" becomes my/amd/Base and
		// "../util/has" becomes my/util/has, while "dojo" becomes dojo/main. Each name, taken from
		// the folder under WebContent, gets the ___module_ prefix with its slashes turned into
		// underscores.
		CompilationUnitDeclaration unit = host.infer(host.write(project, "WebContent/my/amd/Counter.js",
				"define([\"dojo\", \"./Base\", \"../util/has\"], function(dojo, Base, has) {\n"
						+ "  return declare([Base], { value: 0, d: dojo, h: has });\n});"));
		// WebContent/my/amd/Counter.js is named ___module_my_amd_Counter.
		InferredType counter = find(unit, "___module_my_amd_Counter");
		assertEquals("___module_my_amd_Base", new String(counter.getSuperType().getName()));
		assertEquals("___module_dojo_main", attributeType(counter, "d"));
		assertEquals("___module_my_util_has", attributeType(counter, "h"));
	}

	@Test
	public void providerAppliesToFilesOfDojoProjectsAndDojoFolders() throws Exception {
		DojoInferProvider provider = new DojoInferProvider();
		IProject plain = host.importProject("plain", Files.createTempDirectory("plain").toFile());
		IFile plainFile = host.write(plain, "a.js", "var a;");
		IFile dojoFile = host.write(project, "WebContent/app.js", "var app;");
		// A file in the project that holds dojo.js gives 3. A file in the plain project gives 2,
		// and so does a .uncompressed.js file even inside the Dojo project.
		assertEquals(3, provider.applysTo(host.infer(dojoFile)));
		assertEquals(2, provider.applysTo(host.infer(plainFile)));
		assertEquals(2, provider.applysTo(host.infer(host.write(project, "WebContent/theme.js.uncompressed.js", "var t;"))));
		// outside the workspace, a dijit folder in the path is enough
		assertEquals(3, provider.applysTo(host.infer("/elsewhere/dijit/form/Button.js", "var b;")));
	}
}
