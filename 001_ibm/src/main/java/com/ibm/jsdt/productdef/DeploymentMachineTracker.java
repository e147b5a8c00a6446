/*
 * Tracks the deployment of a set of products on one machine, keeping one DeploymentUnitTracker per
 * product keyed by its bean id. The machine's start time is taken from the first unit to start or
 * finish, and its finish time from the unit whose finish leaves every unit finished. Each of these
 * transitions is reported once to the owning DeploymentTaskTracker. Elapsed time comes from the
 * two dates, while install and remaining time are sums over the units.
 */
package com.ibm.jsdt.productdef;

import com.ibm.jsdt.main.MainManager;
import com.ibm.jsdt.splitpane.AbstractMachine;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

public class DeploymentMachineTracker 
{
	private static final String copyright0 = "Licensed Materials - Property of IBM";
	private static final String copyright1 = "5724-J10";
	private static final String copyright2 = "(C) Copyright IBM Corporation 2005 All Rights Reserved.";
	private static final String copyright3 = "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Keyed by ProductModel bean id; startApp and finishApp look modules up by that id and ignore
	 * names that are not present.
	 */
	private HashMap	     units;
	private Date         startTime;
	private Date         finishTime;
	private boolean      localMachine;
	private DeploymentTaskTracker dtt;

    public DeploymentMachineTracker(AbstractMachine machine, Vector productModels, Locale locale, DeploymentTaskTracker dtt) 
    {
    	units = new HashMap();
    	
    	startTime = null;
    	finishTime = null;
    	
    	this.dtt = dtt;
    	localMachine = MainManager.getMainManager().getConnectionManager().isLocalMachine(machine);
    	
        for (int i=0; i < productModels.size(); i++) 
        {
            ProductModel model = (ProductModel) productModels.elementAt(i);
            DeploymentUnitTracker unit = new DeploymentUnitTracker(model, locale, this);
            units.put(model.getBeanId(), unit);
        }
    }
    
    /**
     * Only the first date is kept, so machineStarted is sent once even though both starting and
     * finishing units call this.
     */
    private void checkStartTime(Date date)
    {
    	if (startTime == null)
        {
        	startTime = date;
        	dtt.machineStarted(this);
        }
    }

	public void startApp(String moduleName)
	{
		DeploymentUnitTracker unit = (DeploymentUnitTracker)units.get(moduleName);
		if (unit != null)
		{
			Date date = unit.startApp();
			checkStartTime(date);
		}
	}
	
	/**
	 * False until the machine has started; after that, true only when every unit reports it is
	 * finished.
	 */
	private boolean areAllDone()
	{
		//could cache this result if it only transitions to true one way...
		boolean result = isStarted();
		if (result)
		{
			Iterator iter = units.values().iterator();
			while(result && iter.hasNext())
			{
				DeploymentUnitTracker unit = (DeploymentUnitTracker)iter.next();
				result = unit.isAppFinished();
			}
		}
		
		return result;
	}
	
	private void finishApp(DeploymentUnitTracker unit)
	{
		// An unknown or already finished unit is skipped, so the finish time and machineFinished
		// are not set again; a unit finished without having started still starts the machine
		// clock.
		if (unit != null && !unit.isAppFinished())
		{
			Date date = unit.finishApp();
			checkStartTime(date);
			
			if (areAllDone())
			{
				finishTime = date;
				dtt.machineFinished(this);
			}
		}
	}

	public void finishApp(String moduleName)
	{
		DeploymentUnitTracker unit = (DeploymentUnitTracker)units.get(moduleName);
		finishApp(unit);	
	}
	
	public void finishAllApps()
	{
		Iterator iter = units.values().iterator();
		while(iter.hasNext())
		{
			DeploymentUnitTracker unit = (DeploymentUnitTracker)iter.next();
			finishApp(unit);
		}
	}

	public boolean isStarted()
	{
		return startTime != null;
	}
	
	public boolean isFinished()
	{
		return finishTime != null;
	}
	
	public long getElapsedTime()
	{
		long ms = 0;
		if (isStarted())
		{
			if (isFinished())
			{
				// Example: a start 300000 ms before the finish gives 300000; before finishing, the
				// current time takes the finish's place, and before starting the result is 0.
				ms = finishTime.getTime() - startTime.getTime();
			}
			else
			{
				ms = new Date().getTime() - startTime.getTime();
			}
		}
		
		return ms;
	}
	
	public long getInstallTime()
	{
		long ms = 0;
		
		Iterator iter = units.values().iterator();
		while(iter.hasNext())
		{
			DeploymentUnitTracker unit = (DeploymentUnitTracker)iter.next();
			ms += unit.getInstallTime();
		}

		return ms;
	}
	
	public long getRemainingTime()
	{
		long ms = 0;
		
		Iterator iter = units.values().iterator();
		while(iter.hasNext())
		{
			DeploymentUnitTracker unit = (DeploymentUnitTracker)iter.next();
			ms += unit.getRemainingTime();
		}

		return ms;
	}

	public Date getStartTime() 
	{
		return startTime;
	}

	public Date getFinishTime() 
	{
		return finishTime;
	}

	public boolean isLocalMachine() 
	{
		return localMachine;
	}	
	
}
