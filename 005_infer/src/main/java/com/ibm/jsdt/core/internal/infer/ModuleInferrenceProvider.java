package com.ibm.jsdt.core.internal.infer;

import org.eclipse.wst.jsdt.core.infer.DefaultInferrenceProvider;
import org.eclipse.wst.jsdt.core.infer.IInferEngine;
import org.eclipse.wst.jsdt.core.infer.InferEngine;

/**
 * Registers the {@link ModuleInferEngine} (AMD define/require and CommonJS module.exports) with JSDT's
 * inferrenceSupport extension point; it may apply to any script file.
 */
public class ModuleInferrenceProvider extends DefaultInferrenceProvider {

	public static final String ID = "com.ibm.jsdt.core.infer.module"; //$NON-NLS-1$

	public IInferEngine getInferEngine() {
		InferEngine engine = new ModuleInferEngine();
		engine.inferenceProvider = this;
		return engine;
	}

	public String getID() {
		return ID;
	}
}
