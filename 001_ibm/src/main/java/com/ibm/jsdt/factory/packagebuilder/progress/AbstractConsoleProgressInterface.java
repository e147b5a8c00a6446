/*
 * Prints task progress as plain text on standard output. Nested task messages are indented three
 * spaces per level, and a 77-column asterisk bar with a centred percentage is printed at most once
 * per ten-percent step. startTask launches a background update thread when none exists. That
 * thread redraws once a second until no task is current or endTask interrupts it. startTask,
 * endTask and updateDisplay synchronize on the instance, and the thread takes the same monitor to
 * clear updateThread. Calls that need user input answer false or cancel and return null, and each
 * printed description, message or error is also passed to the subclass's log.
 */
package com.ibm.jsdt.factory.packagebuilder.progress;

import com.ibm.jsdt.common.ListSet;
import com.ibm.jsdt.common.TraceLoggerAspect;
import com.ibm.jsdt.factory.packagebuilder.JSDTPackageBuilderUtils;

import java.text.NumberFormat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * This class provides a base for a ProgressInterface which operates in a Console
 * (without ncurses, or a gui library such as SWT/Swing/AWT)
 *
 * It is not expected to provide the same level of feature complete gui-based tools provide
 *
 */
public abstract class AbstractConsoleProgressInterface extends AbstractProgressInterface{
    private static final String copyright = "(C) Copyright IBM Corporation 2007."; 

	
	/**
	 * Holds the description printed most recently. updateDisplay prints a description only when it
	 * differs from this one, and reuses it when given null.
	 */
	private String lastDescription;
	private String lastDetails;
	/**
	 * Holds the next percentage threshold. A bar is drawn only when progress reaches it, and then
	 * it is raised in steps of 10 past that progress. It is reset to 0 only when startTask creates
	 * a new update thread.
	 */
	private double lastProgress;
	/**
	 * Holds the running refresher, or null. Null makes the next startTask create one. It is only
	 * written while the instance lock is held.
	 */
	private ConsoleProgressInterfaceUpdateThread updateThread;
	/**
	 * Number of columns between the brackets, so each bar line is this width plus two.
	 */
	private static final int consoleWidth = 77;
	/**
	 * Percent formatter in the default locale with no fraction digits, shared by all instances and
	 * configured in the static block below.
	 */
	private static NumberFormat formatter;
	/**
	 * The 4 is only a starting value; the static block below replaces it with the real formatted
	 * width of 100 percent.
	 */
	private static int maxPercentWidth = 4;
	/**
	 * Columns reserved to the right of the percentage label. It is derived in the static block
	 * below.
	 */
	private static int rightChars = 0;

	// Join point descriptors passed to the trace logger
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;
	private static final JoinPoint.StaticPart ajc$tjp_10;
	private static final JoinPoint.StaticPart ajc$tjp_11;

	static {
		// Each descriptor is built once from a Factory bound to this class and is passed to the
		// TraceLoggerAspect calls in the matching member. A failure here fails class
		// initialization.
		try {
			Factory factory = new Factory("AbstractConsoleProgressInterface.java",
					Class.forName("com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface"));
			ajc$tjp_0 = factory.makeSJP("constructor-execution",
					factory.makeConstructorSig("1",
					"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface", "", "", ""), 38);
			ajc$tjp_1 = factory.makeSJP("method-execution",
					factory.makeMethodSig("21", "startTask",
					"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface",
					"java.lang.String:java.lang.String:long:boolean:", "description:details:work:canCancel:", "",
					"com.ibm.jsdt.factory.packagebuilder.progress.AbstractProgressInterface$Task"), 82);
			ajc$tjp_10 = factory.makeSJP("method-execution",
					factory.makeMethodSig("2", "getIndentString",
					"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface", "int:", "depth:",
					"", "java.lang.String"), 213);
			ajc$tjp_11 = factory.makeSJP("method-execution",
					factory.makeMethodSig("2", "indentString",
					"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface",
					"java.lang.String:int:", "toIndent:depth:", "", "java.lang.String"), 223);
			ajc$tjp_2 = factory.makeSJP("method-execution",
					factory.makeMethodSig("21", "endTask",
					"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface",
					"java.lang.String:", "description:", "", "void"), 93);
			ajc$tjp_3 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "isInteractive",
					"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface", "", "", "",
					"boolean"), 104);
			ajc$tjp_4 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "confirm",
					"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface",
					"java.lang.String:java.lang.String:", "title:message:", "", "boolean"), 111);
			ajc$tjp_5 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "displayError",
					"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface",
					"java.lang.String:java.lang.String:java.lang.Exception:", "errorTitle:errorMessage:e:", "", "void"),
					116);
			ajc$tjp_6 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "displayMessage",
					"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface",
					"java.lang.String:java.lang.String:", "title:message:", "", "void"), 122);
			ajc$tjp_7 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getPath",
					"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface",
					"java.lang.String:java.lang.String:[Ljava.lang.String;:java.lang.String:com.ibm.jsdt.common.ListSet:",
					"title:description:bullets:initialPath:pathHistory:", "", "java.lang.String"), 128);
			ajc$tjp_8 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "selectDisk",
					"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface",
					"java.lang.String:java.lang.String:[Ljava.lang.String;:", "title:description:disks:", "",
					"java.lang.Integer"), 136);
			ajc$tjp_9 = factory.makeSJP("method-execution",
					factory.makeMethodSig("21", "updateDisplay",
					"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface",
					"java.lang.String:java.lang.String:double:", "description:details:progress:", "", "void"), 144);
		} catch (Throwable thrown) {
			// Writing throw lets the compiler see that this path ends, so the final fields count
			// as assigned. rethrow itself throws the original throwable.
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Background refresher that redraws the bar once a second for as long as the outer object has
	 * a current task. As an inner class, it reads that object's tasks and clears its updateThread
	 * on exit.
	 */
	class ConsoleProgressInterfaceUpdateThread extends Thread  {
		private static final JoinPoint.StaticPart ajc$tjp_0;
		private static final JoinPoint.StaticPart ajc$tjp_1;
		private static final JoinPoint.StaticPart ajc$tjp_2;

		static {
			try {
				Factory factory = new Factory("AbstractConsoleProgressInterface.java",
						Class.forName("com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface$ConsoleProgressInterfaceUpdateThread"));
				ajc$tjp_0 = factory.makeSJP("constructor-execution",
						factory.makeConstructorSig("0",
						"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface$ConsoleProgressInterfaceUpdateThread",
						"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface:", "arg0:", ""), 58);
				ajc$tjp_1 = factory.makeSJP("exception-handler",
						factory.makeCatchClauseSig("com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface$ConsoleProgressInterfaceUpdateThread",
						"java.lang.InterruptedException:", "e:"), 72);
				ajc$tjp_2 = factory.makeSJP("method-execution",
						factory.makeMethodSig("1", "run",
						"com.ibm.jsdt.factory.packagebuilder.progress.AbstractConsoleProgressInterface$ConsoleProgressInterfaceUpdateThread",
						"", "", "", "void"), 64);
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		/**
		 * The trace join point also carries the enclosing outer instance as the argument.
		 */
		ConsoleProgressInterfaceUpdateThread(){
			TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, Factory.makeJP(ajc$tjp_0, this, this, AbstractConsoleProgressInterface.this));
		}
		
		/* (non-Javadoc)
		 * @see java.lang.Thread#run()
		 */
		@Override
		public void run() {
            TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_2, Factory.makeJP(ajc$tjp_2, this, this));

			try{
				// The current task is checked again after each sleep. Without an interrupt, the
				// thread can outlive the last task by up to a second.
				Task currentTask = getCurrentTask();
				while(currentTask != null){					
					// A null description keeps the last one without reprinting it. updateDisplay
					// is synchronized, so this call waits while startTask or endTask holds the
					// lock.
					updateDisplay(null, currentTask.details, getProgress());
					Thread.sleep(1000);
					currentTask = getCurrentTask();
				}
			}catch(InterruptedException ie){
                // An interrupt from endTask ends the loop here. It is traced and then falls
                // through to the cleanup below.
                TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$1$3d4955b4(ie, ajc$tjp_1);
			}
			// Clearing the field lets the next startTask see null and start a fresh thread after
			// this one has finished. A field that already names a newer thread is left as is.
			synchronized (AbstractConsoleProgressInterface.this) {
				if (updateThread == this)
					updateThread = null;
			}
            TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_2);
		}
		
	}
	
	static{
		// This block runs after the field initializers above, so its values win. For example, if
		// the locale formats 1.0 as "100%", the width is 4 and rightChars = (77 - 4) / 2 = 36 by
		// integer division.
		formatter = NumberFormat.getPercentInstance();
		formatter.setMaximumFractionDigits(0);
		maxPercentWidth = formatter.format(1.0).length();
		rightChars = (consoleWidth - maxPercentWidth) / 2;
	}
	
	/**
	 * Default constructor
	 */
	public AbstractConsoleProgressInterface(){
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$5$509c6bac(ajc$tjp_0, Factory.makeJP(ajc$tjp_0, this, this));
		// Empty strings rather than null let updateDisplay call equals on lastDescription.
		lastDescription = "";
		lastDetails = "";
		lastProgress = 0;
		updateThread = null;
	}
	
	/**
	 * Starts a task and makes sure one refresher is running. Nested startTask calls reuse the
	 * running thread and keep lastProgress, so a subtask's bar continues from the parent's last
	 * step.
	 */
	@Override
	public synchronized Task startTask(String description, String details, long work, boolean canCancel) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_1, Factory.makeJP(ajc$tjp_1, this, this, new Object[]{description, details, Conversions.longObject(work), Conversions.booleanObject(canCancel)}));

        if (updateThread == null) {
            updateThread = new ConsoleProgressInterfaceUpdateThread();
            updateThread.start();
            lastProgress = 0;
        }
		Task returnValue = super.startTask(description, details, work, canCancel);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(returnValue, ajc$tjp_1);
		return returnValue;
	}
	
	@Override
	public synchronized  void endTask (String description){
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_2, Factory.makeJP(ajc$tjp_2, this, this, description));

			// The superclass runs first so that getCurrentTask below already reflects the ended
			// task.
			super.endTask(description);
	    // Work on a local copy of the field. The field is cleared here once the thread is
	    // stopped, or by the thread itself in run when it exits.
	    ConsoleProgressInterfaceUpdateThread localThread = updateThread;
		
	    /**
	     * we only want to stop the thread if we actually finish the all tasks (not just substasks)
	     */
	    if( (getCurrentTask() == null) && (localThread != null) ){
	        // This wakes the thread from its sleep. The field is cleared now so the next startTask
	        // starts a fresh thread.
	        localThread.interrupt();
	        updateThread = null;
	        localThread = null;
	    }

        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_2);
	}

	/**
	 * Always false, for every call on this console implementation.
	 */
	@Override
	public boolean isInteractive() {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_3, Factory.makeJP(ajc$tjp_3, this, this));

        boolean interactive = false;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(interactive), ajc$tjp_3);
        return interactive;
	}
	
	/**
	 * Subclasses choose where messages go. e can be null, as displayMessage and updateDisplay pass
	 * it.
	 */
	@Override
	public abstract void log(String message, Exception e);

	/**
	 * Returns false without printing the title or message, so every confirmation is declined.
	 */
	@Override
	public boolean confirm(String title, String message) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_4, Factory.makeJP(ajc$tjp_4, this, this, title, message));

        boolean confirmed = false;
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(Conversions.booleanObject(confirmed), ajc$tjp_4);
        return confirmed;
	}

	@Override
	public void displayError(String errorTitle, String errorMessage, Exception e) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_5, Factory.makeJP(ajc$tjp_5, this, this, new Object[]{errorTitle, errorMessage, e}));

        // Depth is one less than the number of tasks. One open task gives no indent, a subtask
        // gives three spaces, and with no tasks the depth of -1 also gives no indent. The same
        // indented text goes to log along with the exception.
        System.out.println(indentString(errorMessage, tasks.size() - 1));
		log(indentString(errorMessage, tasks.size() - 1), e);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_5);
	}

	@Override
	public void displayMessage(String title, String message) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_6, Factory.makeJP(ajc$tjp_6, this, this, title, message));

        // Same indenting as displayError, but log receives a null exception.
        System.out.println(indentString(message, tasks.size() - 1));
		log(indentString(message, tasks.size() - 1), null);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_6);
	}

	@Override
	public String getPath(String title, String description, String[] bullets, String initialPath, ListSet pathHistory) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_7, Factory.makeJP(ajc$tjp_7, this, this, new Object[]{title, description, bullets, initialPath, pathHistory}));

        // No path can be asked for on the console. A generic failure is reported, the run is
        // cancelled, and null is returned, which callers must handle.
        displayError(JSDTPackageBuilderUtils.getResourceString("Error"),
                     JSDTPackageBuilderUtils.getResourceString("DPB Generic Failure"));
		cancel();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_7);
		return null;
	}

	@Override
	public Integer selectDisk(String title, String description, String[] disks) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_8, Factory.makeJP(ajc$tjp_8, this, this, new Object[]{title, description, disks}));

        // Like getPath: no disk can be chosen, so an error is shown, the run is cancelled, and
        // null is returned.
        displayError(JSDTPackageBuilderUtils.getResourceString("Error"),
                     JSDTPackageBuilderUtils.getResourceString("DPB Distribution Multiple Failure"));
		cancel();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_8);
		return null;
	}

	@Override
	public synchronized void updateDisplay(String description, String details, double progress) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_9, Factory.makeJP(ajc$tjp_9, this, this, new Object[]{description, details, Conversions.doubleObject(progress)}));

        // A changed description is printed and logged once at the current depth. The same
        // description is not printed again.
        if (description == null)
			description = lastDescription;
		else if (!lastDescription.equals(description)) {
			System.out.println(indentString(description, tasks.size() - 1));
			log(indentString(description, tasks.size() - 1), null);
			lastDescription = description;
		}
		
		// After cancellation no bar is drawn, though the description handling above still runs.
		if (!isCancelled()) {
			Task currentTask = getCurrentTask();
			// only draw a bar when there is a task and the progress has grown past the last drawn step
			if (currentTask != null && progress > 0 && progress >= lastProgress) {
				StringBuffer progressLine = new StringBuffer();
				
				progressLine.append("[");
				// progress is taken as a percentage, so loop is 0.77 columns per percent and
				// progChars is the last star column. Example: progress 50 gives round(38.5) = 39,
				// and the label is "50%".
				double loop = consoleWidth / 100.0;
				long progChars = Math.round(loop * progress);
				String percentage = formatter.format(progress / 100.0);
				// With rightChars 36 and "50%", leftChars = 77 - 36 - 3 = 38. The label occupies
				// columns 38 to 40, with spaces at leftSquare 37 and at rightSquare - 1 = 41.
				int leftChars = consoleWidth - rightChars;
				leftChars -= percentage.length();
				int leftSquare = leftChars - 1;
				int rightSquare = leftChars + percentage.length() + 1;
				// For progress 50 the columns are: stars at 0 to 36, a space at 37, the label at
				// 38 to 40, a space at 41, then blanks from 42 to 76 because they exceed
				// progChars. That makes 77 columns. The label step skips i ahead by its length
				// minus one so that the loop's i++ lands just after it.
				for (int i = 0; i < consoleWidth; i++) {
					if (i >= leftSquare && i < rightSquare) {
						if (i == leftSquare || i == rightSquare - 1) //start and end percent indicator with a space to make it clearer, calculate all other spaces by length of format
							progressLine.append(" "); 
						else {
							progressLine.append(percentage);
							i += percentage.length() - 1;
						}
					}
					else if (i <= progChars)
						progressLine.append("*");
					else
						progressLine.append(" ");
				}
				progressLine.append("]");
				System.out.println(progressLine.toString());
				
				// Example: lastProgress 0 and progress 23 raise lastProgress to 30, so the next
				// bar needs at least 30. Progress 100 raises it to 110, so no further bar is drawn
				// until a new thread resets it.
				while(lastProgress <= progress){
					lastProgress = lastProgress + 10;
				}
			}
		}
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(null, ajc$tjp_9);
	}
	
	private String getIndentString(int depth) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_10, Factory.makeJP(ajc$tjp_10, this, this, Conversions.intObject(depth)));

        StringBuffer indentBuffer = new StringBuffer();
		// Three spaces per level; a depth of zero or below yields an empty string.
		for (int i = 0; i < depth; i++)
			indentBuffer.append("   ");
		String returnValue = indentBuffer.toString();
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(returnValue, ajc$tjp_10);
        return returnValue;
	}
	
	private String indentString(String toIndent, int depth) {
        TraceLoggerAspect.aspectOf().ajc$before$com_ibm_jsdt_common_TraceLoggerAspect$7$4d91f0e5(ajc$tjp_11, Factory.makeJP(ajc$tjp_11, this, this, toIndent, Conversions.intObject(depth)));

        String indent = getIndentString(depth);
		// The captured break is put back by $1 followed by the indent, so every line after "\n",
		// "\f\r" or "\r\f" gets the same indent, while a lone "\r" does not. Example: "a\nb" at
		// depth 1 becomes "   a\n   b". toIndent must not be null.
		String returnValue = indent + toIndent.replaceAll("(\n|\f\r|\r\f)", "$1" + indent);
        TraceLoggerAspect.aspectOf().ajc$afterReturning$com_ibm_jsdt_common_TraceLoggerAspect$11$4d91f0e5(returnValue, ajc$tjp_11);
        return returnValue;
	}

	// Rethrows any throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is unchecked against the erased T, so the original throwable, checked or not,
		// propagates unwrapped. The RuntimeException return type lets callers write throw
		// rethrow(...).
		throw (T) thrown;
	}
}
