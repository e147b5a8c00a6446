package com.ibm.jsdt.factory.packagebuilder.progress;

import com.ibm.jsdt.common.ListSet;

import java.util.Vector;

/**
 * An object that provides an interface between the Package Builder
 * and the user interface (eclipse, console, etc.) through which it
 * is invoked.
 */
public abstract class AbstractProgressInterface
{
	/**
	 * Internal class representing the progress of
	 * a single task in the set of tasks
	 * that the parent {@link AbstractProgressInterface}
	 * instance is going to perform.
	 */
	public class Task
	{
		public String description;
		public String details;
		public long totalWork;
		public long finishedWork;
		public boolean canCancel;
		
		public Task()
		{
			description = null;
			details = null;
			totalWork = 0;
			finishedWork = 0;
			canCancel = false;
		}
	}
	
	/**
	 * Used as a stack: the last element is the current task and earlier elements are its
	 * ancestors, outermost first.
	 */
	protected Vector tasks;
	/**
	 * Set only by cancel() and never cleared here, so once cancelled the whole remaining operation
	 * reports cancelled.
	 */
	private boolean cancelled;
	
	//##################################
	//###       PUBLIC METHODS       ###
	//##################################
	
	public AbstractProgressInterface()
	{
		cancelled = false;
		tasks = new Vector();
	}
	
	/**
	 * Get the current task being performed, i.e., the one most
	 * recently added by a call to startTask() that has not yet
	 * been removed by a call to endTask().
	 * 
	 * @return The current task, or null if there is none.
	 */
	public Task getCurrentTask()
	{
		Task task;
		if (tasks.isEmpty())
		{
			task = null;
		}
		else
		{
			task = (Task)tasks.get(tasks.size() - 1);
		}
		return task;
	}
	
	/**
	 * Indicate that the user has cancelled the operation
	 * that this {@link AbstractProgressInterface} is monitoring.
	 */
	public void cancel()
	{
		cancelled = true;
	}
	
	/**
	 * Determine whether or not the user has cancelled the operation
	 * that this {@link AbstractProgressInterface} is monitoring.
	 * 
	 * @return true if the operation was cancelled; otherwise false.
	 */
	public boolean isCancelled()
	{
		return cancelled;
	}
	
	/**
	 * Add a new task to the (possibly nested) set of tasks
	 * that must be performed.
	 * The new task is added as a child of the
	 * current task.
	 * 
	 * @param description The name of the task.
	 * @param details A more detailed description of the task.
	 * @param work The amount of work to be done by the task.
	 * @param canCancel Whether or not this task can be cancelled.
	 * @return The new {@link Task} object that was created.
	 * 
	 */
	public Task startTask(String description, String details, long work, boolean canCancel)
	{
		// First, look at the parent task to determine
		// if this new task should inherit the parent's description.
		Task current = getCurrentTask();
		// Only an empty description inherits the parent's description. A null description stays
		// null, and an empty one with no parent becomes null.
		if ((description != null) && (description.length() == 0))
		{
			if (current != null)
			{
				description = current.description;
			}
			else
			{
				description = null;
			}
		}

		// Empty details are turned into null, the same as in updateDetails and endTask.
		if ((details != null) && (details.length() == 0))
		{
			details = null;
		}

		// Create the new task.
		Task task = new Task();
		task.description = description;
		task.details = details;
		task.totalWork = work;
		task.canCancel = canCancel;
		
		// Add the new task to the set of nested tasks.
		tasks.add(task);

		// Update the display according to the values in the newly
		// increased task.
		updateDisplay(description, details, getProgress());
		// The caller gets the same Task object that is on the stack, so later changes to its
		// public fields affect progress.
		return task;
	}
	
	/**
	 * Update the details string for the current task.
	 * 
	 * @param details The new details to be displayed for the current task.
	 */
	public void updateDetails(String details)
	{
		Task task = getCurrentTask();
		if (task != null)
		{
			// If a blank string is passed in instead of null, null it out.
			if ((details != null) && (details.length() == 0))
			{
				details = null;
			}

			task.details = details;

			updateDisplay(task.description, task.details, getProgress());
		}
	}
	
	/**
	 * Indicate that some number of work units in the current task
	 * have been finished.
	 * @param units The number of work units that were completed
	 * in the current unit of work.
	 */
	public void worked(long units)
	{
		Task task = getCurrentTask();
		if (task != null)
		{
			// Units are not checked against totalWork, and any excess is capped in getProgress.
			// With no current task the call is ignored.
			task.finishedWork += units;
			updateDisplay(task.description, task.details, getProgress());
		}
	}
	
	/**
	 * Indicate that the current task has been completed.
	 * This method marks all of the task's work as finished, then
	 * deletes it from the list of active nested tasks.
	 * Must be called once for every {@link #startTask(String, String, long, boolean)}
	 * call previously made, to indicate when each task has been
	 * completed.
	 * 
	 * @param details The final details to be displayed for the task.
	 */
	public void endTask(String details)
	{
		Task task = getCurrentTask();
		// An endTask call with no matching startTask finds no task and does nothing.
		if (task != null)
		{
			// Filling the task before this display lets its level show its full share while it is
			// still on the stack.
			task.finishedWork = task.totalWork;

			if ((details != null) && (details.length() == 0))
			{
				details = null;
			}
			
			task.details = details;
			
			if (isInteractive())
			{
				updateDisplay(null, task.details, getProgress());
			}
			else
			{
				// A non-interactive display receives the final details as its description and no
				// details.
				updateDisplay(task.details, null, getProgress());
			}

			// Removal must come before reading the parent, so that getCurrentTask() then returns
			// the enclosing task.
			tasks.remove(task);

			Task parentTask = getCurrentTask();
			if (parentTask != null)
			{
				// The finished task counts as one unit of the parent's work.
				if (task.totalWork > 0)
				{
					// A child started with zero or negative work leaves the parent's count
					// unchanged.
					parentTask.finishedWork++;
				}
				
				if (isInteractive())
				{
					updateDisplay(parentTask.description, parentTask.details, getProgress());
				}
				else
				{
					// Non-interactive displays get only the new progress here, without the
					// parent's text repeated.
					updateDisplay(null, null, getProgress());
				}
			}
		}
	}
	
	/**
	 * Calculate and return the current overall percent done of the
	 * total process taking into account the state of all the nested
	 * tasks.
	 * Each nested task divides the share of one work unit of its
	 * parent into its own total work units, so the outermost task
	 * accounts for 100 percent.
	 * Nesting stops at the first task that has no work units.
	 * 
	 * @return The current total percent complete of the process.
	 */
	public double getProgress()
	{
		// With no tasks the result is 0. With all levels capped, it stays between 0 and 100.
		double progress = 0;
		double scale = 100;

		// Iterate through all the nested tasks.
		for (int i = 0; i < tasks.size(); i++)
		{
			Task task = (Task)tasks.get(i);

			// A task with zero or negative work ends the walk, which also keeps scale from being
			// divided by zero. Tasks nested below it add nothing.
			if (task.totalWork < 1)
			{
				break;
			}

			// Each level splits one unit of its parent's share. For example, an outer task of 4
			// units with 1 done and a child of 10 units with 5 done gives 25 + 2.5 * 5 = 37.5.
			scale /= task.totalWork;
			// Capping at totalWork keeps over-reported work from pushing a level past its share.
			progress += scale * Math.min(task.totalWork, task.finishedWork);
		}
		return progress;
	}
	
	/**
	 * Display a job failure error message without an exception.
	 * 
	 * @param errorTitle The title of the error window.
	 * @param errorMessage The error message.
	 */
	public void displayError(String errorTitle, String errorMessage)
	{
		displayError(errorTitle, errorMessage, null);
	}
	
	//##################################
	//###     ABSTRACT METHODS       ###
	//##################################
	
	/**
	 * Update the UI display showing all the current progress information.
	 * 
	 * @param description The description of the task.
	 * @param details The details of the task.
	 * @param progress The overall percent complete.
	 */
	public abstract void updateDisplay(String description, String details, double progress);
	
	/**
	 * Prompt the user with a Yes or No question in a window, the boolean
	 * return value indicating whether they answered yes or no.
	 * 
	 * @param title The window title.
	 * @param question The question to present to the user.
	 * @return true if user selected "yes"; otherwise false.
	 */
	public abstract boolean confirm(String title, String question);
	
	/**
	 * Log a message.
	 * @param message The message to be logged.
	 * @param e an exception
	 */
	public abstract void log(String message, Exception e);
	
	/**
	 * Display a job failure error message.
	 * 
	 * @param errorTitle The title of the error window.
	 * @param errorMessage The error message.
	 * @param e the exception causing the error
	 */
	public abstract void displayError(String errorTitle, String errorMessage, Exception e);
	
	/**
	 * Display an information message to the user.
	 * 
	 * @param title The title of the message.
	 * @param message The information message to display.
	 */
	public abstract void displayMessage(String title, String message);
	
	/**
	 * Ask the user to enter or select a file system path.
	 * 
	 * @param title The title of the window presented to the user to select a path.
	 * @param prompt a message to present to the user.
	 * @param filterNames A list of human-readable Strings which will be displayed instead of the file extension.
	 * @param filterExtension The allowed file types, expressed as a file extension (i.e. .jar, .zip, etc.)
	 * @param groups a set of groups
	 * @return A {@link String} representing the file system path selected
	 * 			by the user, or <c>null</c> if the user cancelled the operation.
	 */
	public abstract String getPath(String title, String prompt, String[] filterNames, String filterExtension,
			ListSet groups);
	
	/**
	 * Ask the user to select a disk, Disk1, Disk2, etc.
	 * 
	 * @param prompt A message to present to the user as the prompt.
	 * @param title The title of the prompt.
	 * @param diskNames The list of available disks as {@link String}s.
	 * @return The user's selection as an {@link Integer}, or <c>null</c> if the user cancelled.
	 */
	public abstract Integer selectDisk(String prompt, String title, String[] diskNames);

	/**
	 * Determine whether the progress interface can prompt the user.
	 * 
	 * @return true if the user can be prompted; otherwise false.
	 */
	public abstract boolean isInteractive();
	
}
