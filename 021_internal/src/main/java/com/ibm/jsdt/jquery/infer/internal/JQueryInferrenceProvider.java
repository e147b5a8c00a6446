package com.ibm.jsdt.jquery.infer.internal;

import org.eclipse.wst.jsdt.core.infer.DefaultInferrenceProvider;
import org.eclipse.wst.jsdt.core.infer.IInferEngine;
import org.eclipse.wst.jsdt.core.infer.InferEngine;

/**
 * Registers the {@link JQueryInferEngine} (jQuery UI $.widget types) with JSDT's inferrenceSupport
 * extension point; it may apply to any script file.
 */
public class JQueryInferrenceProvider extends DefaultInferrenceProvider {

	public static final String ID = "com.ibm.jsdt.jquery.infer"; //$NON-NLS-1$

	public IInferEngine getInferEngine() {
		InferEngine engine = new JQueryInferEngine();
		engine.inferenceProvider = this;
		return engine;
	}

	public String getID() {
		return ID;
	}
}
