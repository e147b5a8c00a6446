/*
 * Stores TargetConnection values in a ComputerHashtable and adds trace logging around
 * construction, lookup and removal. Each traced member builds a JoinPoint from a static part
 * prepared once in the static initializer. It reports entry to TraceLoggerAspect and then does its
 * work. For get and remove it also reports the returned connection. Storage and lookup come from
 * the superclass; this class narrows the value type to TargetConnection and adds the tracing.
 */
package com.ibm.jsdt.interfacecontrol;

import com.ibm.jsdt.common.TraceLoggerAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TargetHashtable extends ComputerHashtable<TargetConnection>
{
  public static final String copyright = "(C) Copyright Example Corporation 2007.";
  /**
   * These are static join point descriptions, one per traced member. The static initializer fills
   * them in, and every call reuses them to build that call's JoinPoint.
   */
  private static final JoinPoint.StaticPart ajc$tjp_0;
  private static final JoinPoint.StaticPart ajc$tjp_1;
  private static final JoinPoint.StaticPart ajc$tjp_2;

  // trace join points used by TraceLoggerAspect
  static {
    try {
      // Class.forName can throw a checked ClassNotFoundException. The catch below passes it on
      // unchanged through rethrow$ instead of wrapping it.
      Factory factory = new Factory("TargetHashtable.java",
          Class.forName("com.ibm.jsdt.interfacecontrol.TargetHashtable"));
      ajc$tjp_0 = factory.makeSJP("constructor-execution",
          factory.makeConstructorSig("1", "com.ibm.jsdt.interfacecontrol.TargetHashtable", "", "", ""), 37);
      ajc$tjp_1 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "get", "com.ibm.jsdt.interfacecontrol.TargetHashtable",
          "java.lang.Object:", "key:", "", "com.ibm.jsdt.interfacecontrol.TargetConnection"), 47);
      ajc$tjp_2 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "remove", "com.ibm.jsdt.interfacecontrol.TargetHashtable",
          "java.lang.String:", "key:", "", "com.ibm.jsdt.interfacecontrol.TargetConnection"), 58);
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Constructs a TargetHashtable object
   */
  public TargetHashtable() {
    JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
    TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, point);
  }

  /**
   * Gets a per target connection from the ComputerHashtable.
   *
   * @inheritDoc
   */
  @Override
  public TargetConnection get(Object key)   {
    JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, key);
    TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_1, point);
    // A String key is passed with its static type String, so the superclass lookup chosen for it
    // is the most specific one that accepts a String. Any other key, including null, goes through
    // get(Object).
    TargetConnection connection = (key instanceof String) ? super.get((String) key) : super.get(key);
    TraceLoggerAspect.aspectOf()
        .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(connection, ajc$tjp_1);
    return connection;
  }

  /**
   * Removes the TargetConnection with the given key from the ComputerHashtable.
   *
   * @inheritDoc
   */
  @Override
  public TargetConnection remove(String key)   {
    JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, key);
    TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_2, point);
    // Removal is delegated unchanged. The aspect then receives whatever the superclass returned
    // for this key.
    TargetConnection connection = super.remove(key);
    TraceLoggerAspect.aspectOf()
        .ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(connection, ajc$tjp_2);
    return connection;
  }

  /**
   * Throws any Throwable without wrapping or declaring it. The unchecked cast to T lets a checked
   * exception leave the static initializer. The RuntimeException return type only allows callers
   * to write throw rethrow$(...).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
