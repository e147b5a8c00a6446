/*
 * Imports a folder into a workspace project and, in sorted path order, infers every .js file
 * directly and every .html file through its JavaScript translation, printing the inferred types of
 * each. Only the .js units are kept, in the lists scripts and units that share indexes. After all
 * files are read, those units feed two more passes: problems, merged with unresolved-type problems
 * checked across all kept units and then reconciled by the host, and documentation hovers from the
 * first registered documentation provider. The host is stopped in finally whether or not a step
 * throws.
 */
package com.ibm.jsdt.example;

import com.ibm.jsdt.host.JsdtHost;

import java.io.File;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.wst.jsdt.core.IMember;
import org.eclipse.wst.jsdt.core.ast.IArgument;
import org.eclipse.wst.jsdt.core.compiler.CategorizedProblem;
import org.eclipse.wst.jsdt.core.infer.InferredAttribute;
import org.eclipse.wst.jsdt.core.infer.InferredMethod;
import org.eclipse.wst.jsdt.core.infer.InferredType;
import org.eclipse.wst.jsdt.internal.compiler.ast.CompilationUnitDeclaration;
import org.eclipse.wst.jsdt.ui.IDocumentationReader;
import org.eclipse.wst.jsdt.web.core.javascript.IJsTranslator;

/**
 * Copies a folder (default: data/demo) into a workspace project, feeds every .js and .html file in it
 * through JSDT with the com.ibm.jsdt plug-ins registered, and prints what they infer, the problems after the
 * Dojo validation participant, and the Dojo documentation hovers.
 */
@SuppressWarnings("restriction")
public class Main {

	public static void main(String[] args) throws Exception {
		// The canonical form gives the project a real folder name even for an argument like ".",
		// and a base path that the walked file paths can be relativized against.
		File data = new File(args.length > 0 ? args[0] : "data/demo").getCanonicalFile(); //$NON-NLS-1$
		JsdtHost host = JsdtHost.start(Files.createTempDirectory("js-infer-workspace").toFile()); //$NON-NLS-1$
		try {
			IProject project = host.importProject(data.getName(), data);
			List<IFile> scripts = new ArrayList<>();
			List<CompilationUnitDeclaration> units = new ArrayList<>();
			List<Path> files;
			// Closing the walk releases its directory handles; sorting keeps the output order the
			// same from run to run.
			try (Stream<Path> walk = Files.walk(data.toPath())) {
				files = walk.filter(path -> path.toString().endsWith(".js") || path.toString().endsWith(".html")).sorted().toList(); //$NON-NLS-1$ //$NON-NLS-2$
			}
			for (Path path : files) {
				// Each file on disk maps to the project file at the same path relative to the
				// folder, e.g. data/demo/app/a.js becomes app/a.js in the project.
				IFile file = project.getFile(data.toPath().relativize(path).toString());
				if (path.toString().endsWith(".js")) { //$NON-NLS-1$
					CompilationUnitDeclaration unit = host.infer(file);
					// scripts and units grow together, so index i in one matches index i in the
					// other during the hover pass.
					scripts.add(file);
					units.add(unit);
					System.out.println("== " + new String(unit.getFileName())); //$NON-NLS-1$
					printTypes(unit);
				} else {
					// HTML goes through the translator and is inferred from its generated text
					// under the file's workspace path, but that unit is not added to units, so
					// HTML files get no problem or hover output.
					IJsTranslator translator = host.translator(file);
					translator.translate();
					System.out.println("== " + file.getFullPath() + " as JavaScript (imports " + Arrays.toString(translator.getRawImports()) + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					System.out.println(translator.getJsText().trim());
					printTypes(host.infer(file.getFullPath().toString(), translator.getJsText()));
				}
			}

			System.out.println("== problems, after the validation participants"); //$NON-NLS-1$
			for (CompilationUnitDeclaration unit : units) {
				List<CategorizedProblem> problems = new ArrayList<>();
				if (unit.compilationResult.getAllProblems() != null)
					problems.addAll(Arrays.asList(unit.compilationResult.getAllProblems()));
				// Unresolved types are checked against all units, which is why problems wait until
				// every script has been inferred.
				problems.addAll(Arrays.asList(host.unresolvedTypes(unit, units)));
				// A problem starting at offset 0 or below prints without a line number.
				for (CategorizedProblem problem : host.reconcile(problems.toArray(new CategorizedProblem[problems.size()])))
					System.out.println(new String(problem.getOriginatingFileName()) + (problem.getSourceStart() > 0 ? ":" + problem.getSourceLineNumber() : "") + ": " + problem.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}

			System.out.println("== documentation hovers"); //$NON-NLS-1$
			// get(0) takes the first registered provider and throws if none is registered.
			IDocumentationReader documentation = host.extensions("org.eclipse.wst.jsdt.ui.documentationProvider", IDocumentationReader.class).get(0); //$NON-NLS-1$
			for (int i = 0; i < units.size(); i++) {
				IFile file = scripts.get(i);
				// Members come from the unit together with the file's text, read from its disk
				// location in the file's own charset.
				for (IMember member : host.members(units.get(i), new String(Files.readAllBytes(file.getLocation().toFile().toPath()), file.getCharset()))) {
					if (documentation.appliesTo(member))
						System.out.println(member + ": " + read(documentation.getDocumentation2HTMLReader(documentation.getContentReader(member, true)))); //$NON-NLS-1$
				}
			}
		} finally {
			host.stop();
		}
	}

	private static void printTypes(CompilationUnitDeclaration unit) {
		for (int i = 0; i < unit.numberInferredTypes; i++) {
			InferredType type = unit.inferredTypes[i];
			// Precedence groups the last three checks: a type is skipped when it is not a
			// definition, or when it is anonymous with no method list and no attributes; an
			// anonymous type with one attribute is still printed.
			if (!type.isDefinition() || type.isAnonymous && type.methods == null && type.numberAttributes == 0)
				continue;
			StringBuilder line = new StringBuilder("  type ").append(type.getName()); //$NON-NLS-1$
			if (type.getSuperType() != null)
				line.append(" extends ").append(type.getSuperType().getName()); //$NON-NLS-1$
			// mixins holds char arrays, each appended as text.
			if (type.mixins != null)
				for (Object mixin : type.mixins)
					line.append(" mixin ").append((char[]) mixin); //$NON-NLS-1$
			if (type.getSynonyms() != null)
				for (InferredType synonym : type.getSynonyms())
					line.append(" synonym ").append(synonym.getName()); //$NON-NLS-1$
			System.out.println(line.append("  [").append(type.inferenceProviderID).append(']')); //$NON-NLS-1$
			// A null method list counts as empty.
			for (Object each : type.methods == null ? List.of() : type.methods) {
				InferredMethod method = (InferredMethod) each;
				StringBuilder params = new StringBuilder();
				IArgument[] arguments = method.getFunctionDeclaration().getArguments();
				// A null argument array gives empty parentheses; otherwise each argument prints as
				// its name plus its inferred type when one is known, e.g. a, b: Number.
				for (int a = 0; arguments != null && a < arguments.length; a++)
					params.append(a > 0 ? ", " : "").append(arguments[a].getName()) //$NON-NLS-1$ //$NON-NLS-2$
							.append(arguments[a].getInferredType() != null ? ": " + new String(arguments[a].getInferredType().getName()) : ""); //$NON-NLS-1$ //$NON-NLS-2$
				System.out.println("    " + (method.isConstructor ? "constructor " : "function ") + new String(method.name) + "(" + params + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			}
			for (int j = 0; j < type.numberAttributes; j++) {
				InferredAttribute attribute = type.attributes[j];
				// Slots below numberAttributes can still be null and are skipped.
				if (attribute != null)
					System.out.println("    field " + new String(attribute.name) + (attribute.type != null ? ": " + new String(attribute.type.getName()) : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
	}

	/**
	 * A null reader yields null, which the caller prints as the text null; otherwise the reader is
	 * drained to its end and left open.
	 */
	private static String read(Reader reader) throws Exception {
		if (reader == null)
			return null;
		StringWriter text = new StringWriter();
		reader.transferTo(text);
		return text.toString();
	}
}
