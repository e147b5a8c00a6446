/*
 * Supplies a new `DojoImportRewriteSupport` on each request for import rewriting and reports that
 * class rename is supported.
 */
package com.ibm.jsdt.dojo.infer;

import org.eclipse.wst.jsdt.core.infer.ImportRewriteSupport;
import org.eclipse.wst.jsdt.core.infer.RefactoringSupport;

/**
 * Provides refactoring support for infer tooling
 */
@SuppressWarnings("restriction")
public class DojoRefactoringSupport extends RefactoringSupport {

	public ImportRewriteSupport getImportRewriteSupport() {
		return new DojoImportRewriteSupport();
	}

	public boolean supportsClassRename() {
		return true;
	}
}
