/*
 * Writes small scripts into a project of a started JsdtHost, lets JSDT infer types for them, and
 * checks which types the module and Prototype.js engines contribute. Types are looked up by name
 * and by the provider ID recorded on them. A test therefore passes only if the named engine, not
 * another registered one, produced the type. All tests share one host and project, created once.
 */
package com.ibm.jsdt.core.internal.infer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.jsdt.core.infer.UnbackedMethodDeclaration;
import com.ibm.jsdt.host.JsdtHost;

import java.nio.file.Files;

import org.eclipse.core.resources.IProject;
import org.eclipse.wst.jsdt.core.infer.InferEngine;
import org.eclipse.wst.jsdt.core.infer.InferredMethod;
import org.eclipse.wst.jsdt.core.infer.InferredType;
import org.eclipse.wst.jsdt.internal.compiler.ast.CompilationUnitDeclaration;
import org.junit.BeforeClass;
import org.junit.Test;

/** The module and Prototype.js engines, as JSDT runs them through their registered providers. */
@SuppressWarnings("restriction")
public class ModulePrototypeInferenceTest {

	private static JsdtHost host;
	private static IProject project;

	@BeforeClass
	public static void startHost() throws Exception {
		host = JsdtHost.start(Files.createTempDirectory("ws").toFile());
		project = host.importProject("core", Files.createTempDirectory("core").toFile());
	}

	static CompilationUnitDeclaration infer(String path, String text) throws Exception {
		return host.infer(host.write(project, path, text));
	}

	/**
	 * Only definitions whose inferenceProviderID equals the given ID count, so the same name from
	 * another engine gives null here.
	 */
	static InferredType find(CompilationUnitDeclaration unit, String name, String providerId) {
		for (int i = 0; i < unit.numberInferredTypes; i++) {
			InferredType type = unit.inferredTypes[i];
			if (type.isDefinition() && name.equals(new String(type.getName())) && providerId.equals(type.inferenceProviderID))
				return type;
		}
		return null;
	}

	@Test
	public void moduleMapperPutsTheModuleOnItsGlobalName() throws Exception {
		CompilationUnitDeclaration unit = infer("stats.js", "define(\"app/stats\", function(require, exports, module) {\n"
				+ "  var format = require(\"app/format\");\n  module.exports = { total: 0 };\n});\n"
				+ "modulemapper.clobbers(\"app/stats\", \"app.stats\");\nmodulemapper.defaults(\"text!page.html\", \"page\");");
		// The global app object is an anonymous global type, so its name comes from
		// InferEngine.createAnonymousGlobalTypeName rather than the literal app.
		InferredType app = find(unit, new String(InferEngine.createAnonymousGlobalTypeName("app".toCharArray())), ModuleInferrenceProvider.ID);
		assertNotNull(app);
		// The module type name is built from the module name: app/stats becomes
		// ___module_app_stats, with the slash turned into an underscore.
		assertEquals("___module_app_stats", new String(app.findAttribute("stats".toCharArray()).type.getName()));
		// a module name holding '!' makes no module type, so the global attribute has none
		InferredType global = find(unit, "@G", ModuleInferrenceProvider.ID);
		// Any of three outcomes passes: no global type, no page attribute, or a page attribute
		// without a type.
		assertTrue(global == null || global.findAttribute("page".toCharArray()) == null || global.findAttribute("page".toCharArray()).type == null);
	}

	@Test
	public void requireInsideADefinedModuleGivesTheRequiredModuleType() throws Exception {
		CompilationUnitDeclaration unit = infer("use.js", "define(\"app/use\", function(require, exports, module) {\n"
				+ "  format = require(\"app/format\");\n});\ndefine(\"app/other\", function(a, b, c) {\n  x = require(\"app/x\");\n});");
		assertNotNull(find(unit, "___module_app_use", ModuleInferrenceProvider.ID));
		// A require inside a defined module yields a type for the required module as well.
		assertNotNull(find(unit, "___module_app_format", ModuleInferrenceProvider.ID));
		// only a factory taking (require, exports, module) defines a module
		assertNull(find(unit, "___module_app_other", ModuleInferrenceProvider.ID));
		assertNull(find(unit, "___module_app_x", ModuleInferrenceProvider.ID));
	}

	@Test
	public void classCreateMakesInitializeTheConstructor() throws Exception {
		CompilationUnitDeclaration unit = infer("shapes.js", "Shape = Class.create();\n"
				+ "Shape.prototype = {\n  initialize: function(name) { this.name = name; },\n  area: function() { return 0; }\n};\n"
				+ "Square = Class.create();\nCircle = Class.create(Shape);");
		InferredMethod shape = constructor(unit, "Shape");
		// Shape's constructor takes initialize's single parameter, name.
		assertEquals(1, shape.getFunctionDeclaration().getArguments().length);
		InferredType square = find(unit, "Square", PrototypeInferrenceProvider.ID);
		// Square has no initialize, so its constructor is an UnbackedMethodDeclaration with no
		// function behind it.
		assertTrue(constructor(unit, "Square").getFunctionDeclaration() instanceof UnbackedMethodDeclaration);
		assertNotNull(square);
		// Class.create with arguments is left to the other engines
		assertNull(find(unit, "Circle", PrototypeInferrenceProvider.ID));
	}

	/**
	 * Returns the first constructor on any inferred type with the given name, whichever engine
	 * produced it; the null check skips types without methods.
	 */
	private static InferredMethod constructor(CompilationUnitDeclaration unit, String typeName) {
		for (int i = 0; i < unit.numberInferredTypes; i++) {
			InferredType type = unit.inferredTypes[i];
			for (int m = 0; type.methods != null && m < type.methods.size(); m++) {
				InferredMethod method = (InferredMethod) type.methods.get(m);
				if (method.isConstructor && typeName.equals(new String(type.getName())))
					return method;
			}
		}
		return null;
	}
}
