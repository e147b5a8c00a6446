package com.ibm.jsdt.factory.packagebuilder.progress.swing;

import com.ibm.jsdt.common.TraceLoggerAspect;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A WindowAdapter that resizes a Window to fit a component.
 */
public class ResizeWindowAdapter extends WindowAdapter {
  private static final String copyright = "(C) Copyright Example Vendor 2007.";

  private Container content;

  private Component parent;

  private JDialog dialog;

  private static final JoinPoint.StaticPart constructorJoinPoint;
  private static final JoinPoint.StaticPart windowOpenedJoinPoint;

  // trace join points for the constructor and windowOpened
  static {
    try{
      final Factory factory=new Factory("ResizeWindowAdapter.java",Class.forName("com.ibm.jsdt.factory.packagebuilder.progress.swing.ResizeWindowAdapter"));
      constructorJoinPoint=factory.makeSJP("constructor-execution",factory.makeConstructorSig("1","com.ibm.jsdt.factory.packagebuilder.progress.swing.ResizeWindowAdapter","java.awt.Container:javax.swing.JDialog:java.awt.Component:","content:dialog:parent:",""),47);
      windowOpenedJoinPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1","windowOpened","com.ibm.jsdt.factory.packagebuilder.progress.swing.ResizeWindowAdapter","java.awt.event.WindowEvent:","e:","","void"),54);
    }catch (final Throwable e){
      // Any failure here aborts class initialization, since both join point fields must be
      // assigned.
      throw rethrow(e);
    }
  }

  /**
   * Creates a ResizeWindowAdapter with the specified values.
   *
   * @param content to use for the size of the window
   * @param dialog to resize
   * @param parent component
   */
  public ResizeWindowAdapter(
    final Container content,
    final JDialog dialog,
    final Component parent)
  {
    super();
    final JoinPoint.StaticPart place = constructorJoinPoint;
    final Object[] args = new Object[]{content,dialog,parent};
    final JoinPoint round = Factory.makeJP(place, this, this, args);
    TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(constructorJoinPoint, round);
    this.content = content;
    this.dialog = dialog;
    this.parent = parent;
  }

  /**
   * Resizes the dialog to fit the content.
   *
   * @param e window event
   */
  @Override
  public void windowOpened(
    final WindowEvent e)
  {
    final JoinPoint round = Factory.makeJP(windowOpenedJoinPoint, this, this, e);
    TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(windowOpenedJoinPoint, round);
    // Invalidate first so the preferred size below is recomputed from the current children, not a
    // cached value.
    content.invalidate();

    // The content must be set to its preferred size before its size is read below, so d holds the
    // preferred size.
    content.setSize(content.getPreferredSize());

    //get the size of the content
    Dimension d = content.getSize();

    //calculate the dialog size including the border
    Insets i = dialog.getInsets();
    // On open the dialog has its native frame, so the insets include its border. Content of
    // 300x200 with insets of 25 top, 4 on the other sides gives a 308x229 dialog.
    d.width += i.left + i.right;
    d.height += i.top + i.bottom;

    //set dialog size
    dialog.setSize(d.width, d.height);
    // This after-return trace is skipped if any step above throws.
    TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, windowOpenedJoinPoint);
  }

  /**
   * Lets a checked Throwable escape the static initializer unwrapped. The return type only lets
   * callers write "throw rethrow(e)"; this never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T{
    throw (T) t;
  }

}
