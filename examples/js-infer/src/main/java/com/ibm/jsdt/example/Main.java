package com.ibm.jsdt.example;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.wst.jsdt.core.compiler.CategorizedProblem;
import org.eclipse.wst.jsdt.core.infer.InferredType;
import org.eclipse.wst.jsdt.internal.compiler.ast.CompilationUnitDeclaration;

/**
 * Feeds the JavaScript and HTML files of a folder (default: data/demo) through the inference providers and
 * prints what they infer.
 */
@SuppressWarnings("restriction")
public class Main {

	public static void main(String[] args) throws Exception {
		File data = new File(args.length > 0 ? args[0] : "data/demo"); //$NON-NLS-1$
		File workspace = Files.createTempDirectory("js-infer-workspace").toFile(); //$NON-NLS-1$
		JsdtHost host = JsdtHost.start(workspace);
		try {
			IProject project = host.importProject(data.getName(), data);
			IFile file = project.getFile("WebContent/my/Widget.js");
			CompilationUnitDeclaration unit = host.infer(file);
			for (int i = 0; i < unit.numberInferredTypes; i++) {
				InferredType t = unit.inferredTypes[i];
				System.out.println(new String(t.getName()) + " def=" + t.isDefinition() + " provider=" + t.inferenceProviderID);
			}
			for (CategorizedProblem p : unit.compilationResult.getAllProblems())
				System.out.println(p);
		} finally {
			host.stop();
		}
	}
}
