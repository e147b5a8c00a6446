/*
 * Maps each variable element handler class to the worker class that processes it, and builds a
 * worker for a given handler by reflection. A call to get stores the handler in a field so that
 * instanceArguments can hand it to the worker's constructor, whose single parameter type comes
 * from constructorArguments. The class map is filled once, on first use, and the Class objects it
 * needs are cached in static fields. Each worker built is also added to its handler's factory.
 */
package com.ibm.jsdt.factory.base;

import com.ibm.jsdt.common.ClassMap;
import com.ibm.jsdt.factory.variable.FilePathVariableHandler;
import com.ibm.jsdt.factory.variable.FilePathVariableWorker;
import com.ibm.jsdt.factory.variable.NumericVariableHandler;
import com.ibm.jsdt.factory.variable.NumericVariableWorker;
import com.ibm.jsdt.factory.variable.URLVariableHandler;
import com.ibm.jsdt.factory.variable.URLVariableWorker;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * The Class WorkerMap. <p>A class to map worker construction.
 */
public class WorkerMap extends ClassMap {
	private static final String copyright = "(C) Copyright Sample Vendor 2001, 2003. ";
	/**
	 * Shared between get and instanceArguments, so each call to get replaces the handler left by
	 * the previous one.
	 */
	private FactoryHandler handler = null;
	/**
	 * Static Class caches, each null until first read and then filled through classForName.
	 */
	static Class factoryHandlerClass;

	static Class booleanVariableHandlerClass;
	static Class booleanVariableWorkerClass;

	static Class choiceListVariableHandlerClass;
	static Class choiceListVariableWorkerClass;

	static Class passwordVariableHandlerClass;
	static Class passwordVariableWorkerClass;

	static Class buttonVariableHandlerClass;
	static Class buttonVariableWorkerClass;

	static Class stringVariableHandlerClass;
	static Class stringVariableWorkerClass;

	static Class sharedVariableHandlerClass;
	static Class sharedVariableWorkerClass;		

/**
 * Instantiates a new <CODE>WorkerMap</CODE>.
 */
public WorkerMap() {
}
/**
 * Returns the worker and adds it to the <CODE>Factory</CODE> workers.
 *
 * @param handler the element handler.
 *
 * @return the <CODE>FactoryWorker</CODE>.
 */
public FactoryWorker get(FactoryHandler handler) {
	FactoryWorker worker = null;
	// Must run before newInstance, because instanceArguments reads this field to supply the
	// constructor argument.
	setHandler(handler);
	Class constructorClass = handler.getClass();
	// The lookup keys on the handler's exact runtime class, so a subclass of a mapped handler is
	// not matched through its parent's entry.
	Constructor constructor = newConstructor((Class)getClassMap().get(constructorClass));
	worker = (FactoryWorker)newInstance(constructor);
	// The worker is registered with the factory before being returned, so a caller does not need
	// to add it.
	handler.factory().addWorker(worker);
	return worker;
}
/**
 * Returns the constructor arguments for the element handler class.
 */
public Class[] constructorArguments() {
	// The single parameter type is FactoryHandler, loaded by name on the first call and reused
	// from the static field after that.
	return new Class[] {factoryHandlerClass == null ? factoryHandlerClass = classForName("com.ibm.jsdt.factory.base.FactoryHandler") : factoryHandlerClass};
}
/**
 * Returns the instance arguments for the element handler class.
 */
public Object[] instanceArguments() {
	return new Object[] {getHandler()};
}
/**
 * Returns the element handler.
 */
public FactoryHandler getHandler() {
	return handler;
}
/**
 * Sets the element handler.
 *
 * @param handler the <CODE>FactoryHandler</CODE>.
 */
public void setHandler(FactoryHandler handler) {
	this.handler = handler;
}
/**
 * Returns the class map.
 */
public Map getClassMap() {
    // The inherited map is built only once; later calls return the same instance with its nine
    // entries.
    if(classMap == null) {
        classMap = new HashMap();
        
		// Each conditional expression assigns its static field the first time it is reached, so
		// every class name is resolved at most once.
		classMap.put(booleanVariableHandlerClass == null ? booleanVariableHandlerClass = 
			classForName("com.ibm.jsdt.factory.variable.BooleanVariableHandler") : booleanVariableHandlerClass,
		booleanVariableWorkerClass == null ? booleanVariableWorkerClass = 
			classForName("com.ibm.jsdt.factory.variable.BooleanVariableWorker") : booleanVariableWorkerClass);

		classMap.put(choiceListVariableHandlerClass == null ? choiceListVariableHandlerClass = 
			classForName("com.ibm.jsdt.factory.variable.ChoiceListVariableHandler") : choiceListVariableHandlerClass, 
		choiceListVariableWorkerClass == null ? choiceListVariableWorkerClass = 
			classForName("com.ibm.jsdt.factory.variable.ChoiceListVariableWorker") : choiceListVariableWorkerClass);

		classMap.put(passwordVariableHandlerClass == null ? passwordVariableHandlerClass = 
			classForName("com.ibm.jsdt.factory.variable.PasswordVariableHandler") : passwordVariableHandlerClass,
		passwordVariableWorkerClass == null ? passwordVariableWorkerClass = 
			classForName("com.ibm.jsdt.factory.variable.PasswordVariableWorker") : passwordVariableWorkerClass);

		classMap.put(buttonVariableHandlerClass == null ? buttonVariableHandlerClass = 
			classForName("com.ibm.jsdt.factory.variable.ButtonVariableHandler") : buttonVariableHandlerClass,
		buttonVariableWorkerClass == null ? buttonVariableWorkerClass = 
			classForName("com.ibm.jsdt.factory.variable.ButtonVariableWorker") : buttonVariableWorkerClass);

		classMap.put(stringVariableHandlerClass == null ? stringVariableHandlerClass = 
			classForName("com.ibm.jsdt.factory.variable.StringVariableHandler") : stringVariableHandlerClass,
		stringVariableWorkerClass == null ? stringVariableWorkerClass = 
			classForName("com.ibm.jsdt.factory.variable.StringVariableWorker") : stringVariableWorkerClass);


		classMap.put(sharedVariableHandlerClass == null ? sharedVariableHandlerClass = 
			classForName("com.ibm.jsdt.factory.variable.SharedVariableHandler") : sharedVariableHandlerClass,
		sharedVariableWorkerClass == null ? sharedVariableWorkerClass = 
			classForName("com.ibm.jsdt.factory.variable.SharedVariableWorker") : sharedVariableWorkerClass);

		// These three pairs use class literals, so they need neither a name lookup nor a cache
		// field.
		classMap.put(NumericVariableHandler.class, NumericVariableWorker.class);
		classMap.put(FilePathVariableHandler.class, FilePathVariableWorker.class);
		classMap.put(URLVariableHandler.class, URLVariableWorker.class);

	}
	return classMap;
}
/**
 * Returns true if the element handler is mapped.
 *
 * @param handler the element handler class.
 */
public boolean contains(Class handler) {
	return getClassMap().containsKey(handler);
	
}
/**
 * Returns the worker order.
 */
public Vector getWorkerOrder() {
	// Always returns a new, empty Vector.
	return new Vector();
}
/**
 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers can
 * resolve classes inside expressions without a try block.
 */
static Class classForName(String name) {
	Class result;
	try {
		result = Class.forName(name);
	} catch (ClassNotFoundException exception) {
		throw new NoClassDefFoundError(exception.getMessage());
	}
	return result;
}
}
