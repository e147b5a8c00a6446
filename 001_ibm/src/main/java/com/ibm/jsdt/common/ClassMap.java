package com.ibm.jsdt.common;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * ClassMap - Used to store implementation classes needed by
 * the APP-Pac framework.
 *
 */
public abstract class ClassMap {
  private static final String copyright = "(C) Copyright IBM Corporation 2001, 2004. ";

  private static final String SAX_CLASS_NOT_FOUND = "java.lang.NoClassDefFoundError: org/xml/sax/SAXException";
  private static final String XERCES_PARSER = "xerces.jar";

  protected Map classMap = null;

  /**
   * Must match instanceArguments in count, order and type, since the two arrays are used together
   * to find and call one constructor.
   */
  public abstract Class[] constructorArguments();
  public abstract Object[] instanceArguments();
  public abstract Map getClassMap();

  public ClassMap() {
    super();
  }  

  /**
   * newConstructor - Looks up the constructor of the given class that takes
   * the types returned by constructorArguments().
   * 
   * @param desiredClass Class
   * @return Constructor, or null if it could not be found
   */
  public Constructor newConstructor(Class desiredClass) {
    // Stays null when no public constructor matches. The failure is logged as message 6.
    Constructor  result = null;

    try {
      result = desiredClass.getConstructor(constructorArguments());
    }
    catch(Exception e) {
      JSDTMessageLogger.logMessage(6, true, true, e);
    }

    return(result);
  }

  /**
   * newInstance - Creates a new instance of this class.
   * 
   * @param constructor Constructor
   * @return Object
   */
  public Object newInstance(Constructor constructor) {
    TraceLogger.getInstance().trace(new Object [] {constructor});
    Object  result = null;

    // A null constructor ends up in the generic catch, logs message 7, and returns null.
    try {
      result = constructor.newInstance(instanceArguments());
    }
    catch(InvocationTargetException e) {
      // A missing SAX class is spotted by matching the wrapped exception's text. It is reported as
      // message 143, naming xerces.jar.
      if(e.getTargetException().toString().indexOf(SAX_CLASS_NOT_FOUND) != -1) {
        JSDTMessageLogger.logMessage(143, true, true, e, XERCES_PARSER);
      }
      else {
        JSDTMessageLogger.logMessage(7, true, true, e);
      }
    }     
    catch(Exception e) {
      JSDTMessageLogger.logMessage(7, true, true, e);
    }

    return(result);
  }

  public boolean contains(Object key) {
    return getClassMap().containsKey(key);
  }
}
