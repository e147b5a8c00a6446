package com.ibm.jsdt.core.internal.infer;

import org.eclipse.wst.jsdt.core.infer.DefaultInferrenceProvider;
import org.eclipse.wst.jsdt.core.infer.IInferEngine;
import org.eclipse.wst.jsdt.core.infer.InferEngine;

/**
 * Registers the {@link PrototypeInferEngine} (Prototype.js Class.create() classes) with JSDT's
 * inferrenceSupport extension point; it may apply to any script file.
 */
public class PrototypeInferrenceProvider extends DefaultInferrenceProvider {

	public static final String ID = "com.ibm.jsdt.core.infer.prototype"; //$NON-NLS-1$

	public IInferEngine getInferEngine() {
		InferEngine engine = new PrototypeInferEngine();
		engine.inferenceProvider = this;
		return engine;
	}

	public String getID() {
		return ID;
	}
}
