package com.ibm.jsdt.common;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;


/**
 * Utility class for looking up classes, methods and constructors by name through java.lang.reflect.
 */
public class ReflectionUtilities {

  /** The copyright notice. */
  private static final String copyright = "(C) Copyright IBM Corporation 2005. "; //$NON-NLS-1$
  /** Marks an inner-class. */
  private final String INNER_CLASS_MARKER = "$"; //$NON-NLS-1$
  /** cached results of a lookup for a primitive type. */
  private HashMap primitiveTypeMap;

  /**
   * Determines if a class is an instance of a super class.
   * <P>
   * The difference between this and {@link Class#isInstance(java.lang.Object)}is that this method does <B>NOT</B> require you
   * to instaniate a class that subclasses the super class you are testing for.
   * </P>
   *
   * @param clazz The class you want to test for.
   * @param superClazz The class it's a super class of.
   *
   * @return True, if superClazz is clazz itself or one of its super classes.
   */
  public boolean isInstanceOf(String clazz, String superClazz) {
    boolean isInstance = false;

    // The null and blank check below runs after this call, so it guards superClazz and blank
    // names; a null clazz never reaches it.
    clazz = formatClassName(clazz);

    // A null or blank superClazz, or a blank clazz, gives false before any class is loaded.
    if (clazz == null || (superClazz == null) || clazz.trim().equals("") || superClazz.trim().equals("")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      return isInstance;
    }

    try {
      // Equal names match without loading the class, so a name matches itself even when it cannot
      // be loaded. superClazz is compared as given, so it must already be in the dotted form
      // Class.getName returns, e.g. "java.lang.Object".
      if (!clazz.equals(superClazz)) {
        // The walk starts at the direct superclass and follows getSuperclass only, so interfaces
        // are never matched.
        Class superClass = Class.forName(clazz).getSuperclass();
        while (superClass != null && !isInstance) {
          if (superClass.getName().equals(superClazz)) {
            isInstance = true;
          }
          superClass = superClass.getSuperclass();
        }
      }
      else {
        isInstance = true;
      }
    }
    catch (ClassNotFoundException cnfe) {
      // A clazz that cannot be loaded is logged and reported as not an instance.
      isInstance = false;
      JSDTMessageLogger.logMessage("", cnfe); //$NON-NLS-1$
    }

    return isInstance;
  }

  /**
   * Finds a method on another class that matches the method name and parameter types.
   *
   * @param methodName The name of method being looked for.
   * @param clazz The class that contains the method.
   * @param parameters The Object[] that will be passed to the method.
   *
   * @return The method, or null if a matching method wasn't found.
   */
  public Method findMatchingMethod(String methodName, String clazz, Object[] parameters) {

    clazz = formatClassName(clazz);

    Method returnMethod = null;

    try {
      Class clazz2 = Class.forName(clazz);
      Method[] methods = clazz2.getDeclaredMethods();
      // The loop does not stop at a match, so the last matching declared method wins. When several
      // overloads accept the arguments, for instance because an argument is null, the choice
      // depends on the order getDeclaredMethods returns.
      for (int i = 0; i < methods.length; i++) {
        if (methods[i].getName().equals(methodName) && doTypesMatch(methods[i].getParameterTypes(), parameters)) {
          returnMethod = methods[i];
        }
      }

      // The superclass is searched only when this class declared no match. The name check keeps
      // the recursion from calling itself with the same class again.
      if (returnMethod == null && clazz2.getSuperclass() != null && !clazz.equals(clazz2.getSuperclass().getName())) {
        returnMethod = findMatchingMethod(methodName, clazz2.getSuperclass().getName(), parameters);
      }
    }
    catch (Exception e) {
      // Any failure, including a class that cannot be loaded or a null parameters array, is logged
      // and the method returns null. Callers with no arguments pass an empty array.
      JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
    }

    return returnMethod;
  }

  /**
   * This method find a constructor that matches the parameter types of parameters.
   * <P>
   * If no constructor matches and the class name marks an inner class, the constructors are checked again with their first
   * parameter removed.
   * </P>
   * <P>
   * If such a constructor is found, this method will return a constructor based upon its parameters after the first
   * (index 0).
   * </P>
   *
   * @param clazz The class to find the constructor on.
   * @param parameters The parameters of the constructor.
   *
   * @return The constructor, or null if it wasn't found.
   */
  public Constructor findMatchingConstructor(String clazz, Object[] parameters) {
    clazz = formatClassName(clazz);

    Constructor matchingConstructor = null;
    Constructor[] constructors = null;
    try {
      // getConstructors returns public constructors only, so non-public ones are never matched.
      constructors = Class.forName(clazz).getConstructors();
      for (int j = 0; j < constructors.length; j++) {
        if (doTypesMatch(constructors[j].getParameterTypes(), parameters)) {
          matchingConstructor = constructors[j];
        }
      }

      // No direct match for an inner class: take the constructor whose parameters, apart from the leading one, match.
      if (matchingConstructor == null && clazz.indexOf(INNER_CLASS_MARKER) != -1) {

        for (int i = 0; i < constructors.length; i++) {
          Constructor c = constructors[i];

          // The first parameter type is dropped for every constructor, whether or not it is the
          // enclosing instance.
          Class[] parameterTypes = removeFirstParameter(c.getParameterTypes());

          // Compare the types, they should match with the excpetion of parameterTypes[0] which will be the instance of the
          // containing class. Now, I need to create a new set of parameterTypes with paramtertypes[1..length]
          if (doTypesMatch(parameterTypes, parameters)) {
            matchingConstructor = c;
          }
        }
      }
    }
    catch (Exception e) {
      JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$
    }

    return matchingConstructor;
  }

  /**
   * Convenience method that uses java.lang.reflection.Method.invoke to execute the method.
   *
   * @param method The method to invoke.
   * @param executeOn The Object to execute the method on.
   *
   * @param args The parameters to the method, or null if none.
   *
   * @return The results of the method executed against the executeOn object.
   */
  public Object invokeMethod(Method method, Object executeOn, Object[] args) {
    Object results = null;

    try {
      // A failed call, including an exception thrown by the method itself, is logged and returns
      // null, the same value a void method returns.
      results = method.invoke(executeOn, args);
    }
    catch (Exception e) {
      JSDTMessageLogger.logMessage("", e); //$NON-NLS-1$

    }

    return results;
  }

  /**
   * Convenience method to create a new java.lang.Object based on the class of the parameter object.
   *
   * @param basedOn An object that the new object will be based on.
   *
   * @return The new object, or null if one couldn't be created.
   */
  public Object createInstance(Object basedOn) {
    // A null basedOn throws here. A class with no public no-arg constructor leaves con null, and
    // the exception it causes below is swallowed, so the method returns null.
    Constructor con = findMatchingConstructor(basedOn.getClass().getName(), new Object[] {});
    Object instance = null;
    try {
      instance = con.newInstance();
    }
    catch (Exception e) {
      //ignored
    }
    return instance;
  }

  /**
   * Does the types of the parameters match? Primitive parameter types and null parameters are treated as matching.
   *
   * @param matchTypes The parameter types of the class to match against.
   * @param parameters The parameters that are being passed in.
   *
   * @return True, if types match.
   */
  private boolean doTypesMatch(Class[] matchTypes, Object[] parameters) {
    boolean doTypesMatch = true;

    // Arrays of different lengths never match. Two empty arrays match.
    if (matchTypes.length == parameters.length) {
      for (int i = 0; i < parameters.length; i++) {
        // Skip over primitive types, we can't test for instances with primitives.
        if (!matchTypes[i].isInstance(parameters[i])
            && !getPrimitiveTypeMap().containsKey(matchTypes[i].getName()) && parameters[i] != null) {
          doTypesMatch = false;
        }
      }
    }
    else {
      doTypesMatch = false;
    }

    return doTypesMatch;
  }

  /**
   * Removes the first parameter from a Class[]. This is used when you are trying to get a constructor of a non-static inner
   * class using the Class.getConstructor method. Since the first parameter of a non-static inner classes constructor has to be
   * the instance of the containing class the inner class belongs to, its easier and more reliable to just remove it from
   * Class[] parameter types.
   * <P>
   * If parameters.length is less <= 0, an empty Class[] is returned.
   * </P>
   *
   * @param parameters The parameters.
   *
   * @return The new Class[] with the first parameter removed.
   */
  private Class[] removeFirstParameter(Class[] parameters) {
    // An empty input gives an empty array. For example, {Outer, String} gives {String}.
    Class[] returnArray = new Class[0];

    if (parameters.length >= 1) {
      returnArray = new Class[parameters.length - 1];
      for (int i = 1; i < parameters.length; i++) {
        returnArray[i - 1] = parameters[i];
      }
    }
    return returnArray;
  }

  /**
   * The primitive type map. It maps between java.lang.Class primitive definitions to their java.lang counter part.
   * <DL>
   * <DT>byte</DT>
   * <DD>java.lang.Byte</DD>
   * <DT>char</DT>
   * <DD>java.lang.Character</DD>
   * <DT>boolean</DT>
   * <DD>java.lang.Boolean</DD>
   * <DT>int</DT>
   * <DD>java.lang.Integer</DD>
   * <DT>double</DT>
   * <DD>java.lang.Double</DD>
   * <DT>long</DT>
   * <DD>java.lang.Long</DD>
   * <DT>float</DT>
   * <DD>java.lang.Float</DD>
   * <DT>short</DT>
   * <DD>java.lang.Short</DD>
   * </DL>
   *
   * @return The map with the primitives.
   */
  private HashMap getPrimitiveTypeMap() {
    // Built on first use. Only the keys are read, by doTypesMatch.
    if (this.primitiveTypeMap == null) {
      this.primitiveTypeMap = new HashMap();
      this.primitiveTypeMap.put("boolean", "java.lang.Boolean"); //$NON-NLS-1$ //$NON-NLS-2$
      this.primitiveTypeMap.put("double", "java.lang.Double"); //$NON-NLS-1$ //$NON-NLS-2$
      this.primitiveTypeMap.put("int", "java.lang.Integer"); //$NON-NLS-1$ //$NON-NLS-2$
      this.primitiveTypeMap.put("char", "java.lang.Character"); //$NON-NLS-1$ //$NON-NLS-2$
      this.primitiveTypeMap.put("boolean", "java.lang.Boolean"); //$NON-NLS-1$ //$NON-NLS-2$
      this.primitiveTypeMap.put("long", "java.lang.Long"); //$NON-NLS-1$ //$NON-NLS-2$
      this.primitiveTypeMap.put("byte", "java.lang.Byte"); //$NON-NLS-1$ //$NON-NLS-2$
      this.primitiveTypeMap.put("float", "java.lang.Float"); //$NON-NLS-1$ //$NON-NLS-2$
      this.primitiveTypeMap.put("short", "java.lang.Short"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return this.primitiveTypeMap;
  }

  /**
   * This method will replace any /'s with .'s in a class name.
   *
   * @param className The class name to format.
   *
   * @return The class name.
   */
  public String formatClassName(String className) {
    return className.replaceAll("/", "."); //$NON-NLS-1$ //$NON-NLS-2$
  }
}
