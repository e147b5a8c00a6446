/*
 * Rewrites JavaScript validation problems during reconcile. Each problem under the JSDT problem
 * marker is kept, and its message is replaced whenever `DojoProblemFactory` has a replacement
 * template for its id, bound to the problem's arguments. The problems are then written back under
 * the same marker.
 */
package com.ibm.jsdt.dojo.core.validation;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.wst.jsdt.core.IJavaScriptProject;
import org.eclipse.wst.jsdt.core.compiler.CategorizedProblem;
import org.eclipse.wst.jsdt.core.compiler.ReconcileContext;
import org.eclipse.wst.jsdt.core.compiler.ValidationParticipant;

public class DojoValidationParticipant extends ValidationParticipant {

	static final String PROBLEM_MARKER = "org.eclipse.wst.jsdt.core.problem"; //$NON-NLS-1$

	DojoProblemFactory problemFactory = new DojoProblemFactory();

	
	public void reconcile(ReconcileContext context) {
		// A null array means there is nothing to rewrite, and the context is left untouched.
		CategorizedProblem[] problems = context.getProblems(PROBLEM_MARKER);
		if (problems != null) {
			List list = new ArrayList(problems.length);
			for (int i = 0; i < problems.length; i++) {
				int id = problems[i].getID();
				boolean ignoreProblem = false;
				
				if (! ignoreProblem) {
					list.add(problems[i]);
					// Passing the problem's own arguments lets a replacement template reuse the
					// `{n}` values of the original message.
					String replaceMessage = problemFactory.replaceMessage(id, problems[i].getArguments());
					if (replaceMessage != null)
						problems[i].setMessage(replaceMessage);
				}
			}
			problems = (CategorizedProblem[]) list
				.toArray(new CategorizedProblem[list.size()]);
			// The problems are put back under the same marker they were read from.
			context.putProblems(PROBLEM_MARKER, problems);
		}
	}

	/**
	 * Reports this participant as active for every project.
	 */
	public boolean isActive(IJavaScriptProject project) {
		return true;
	}
	

}
