package com.ibm.jsdt.jquery.infer.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ibm.jsdt.host.JsdtHost;

import java.nio.file.Files;

import org.eclipse.core.resources.IProject;
import org.eclipse.wst.jsdt.core.infer.InferredType;
import org.eclipse.wst.jsdt.internal.compiler.ast.CompilationUnitDeclaration;
import org.junit.BeforeClass;
import org.junit.Test;

/** jQuery UI widget types, as JSDT infers them through the registered jQuery provider. */
@SuppressWarnings("restriction")
public class JQueryInferEngineTest {

	private static JsdtHost host;
	private static IProject project;

	@BeforeClass
	public static void startHost() throws Exception {
		host = JsdtHost.start(Files.createTempDirectory("ws").toFile());
		project = host.importProject("jquery", Files.createTempDirectory("jquery").toFile());
	}

	private static InferredType find(CompilationUnitDeclaration unit, String name) {
		for (int i = 0; i < unit.numberInferredTypes; i++) {
			InferredType type = unit.inferredTypes[i];
			if (type.isDefinition() && name.equals(new String(type.getName())) && JQueryInferrenceProvider.ID.equals(type.inferenceProviderID))
				return type;
		}
		return null;
	}

	private static String superName(InferredType type) {
		return type.getSuperType() == null ? null : new String(type.getSuperType().getName());
	}

	@Test
	public void widgetCallsDefineWidgetTypesUnderDollar() throws Exception {
		CompilationUnitDeclaration unit = host.infer(host.write(project, "widgets.js", "$.widget(\"ui.progress\", { value: 0 });\n"
				+ "jQuery.widget(\"ui.fancy\", jQuery.ui.progress, { glow: true });\nWLJQ.widget(\"ui.plain\", noDot, {});"));
		InferredType progress = find(unit, "$.ui.progress");
		assertEquals("$.Widget", superName(progress));
		// the jQuery name is a synonym of the $ type; the Worklight name only exists in Worklight projects
		assertEquals("$.ui.progress", new String(find(unit, "jQuery.ui.progress").getSynonyms()[0].getName()));
		assertNull(find(unit, "WLJQ.ui.progress"));
		// a parent given as jQuery.ui.progress is read as $.ui.progress
		assertEquals("$.ui.progress", superName(find(unit, "$.ui.fancy")));
		// a parent whose name has no '.' gives no super type
		assertNotNull(find(unit, "$.ui.plain"));
		assertNull(superName(find(unit, "$.ui.plain")));
	}
}
