package com.ibm.jsdt.common;

import com.ibm.jsdt.main.MainManager;

/**
 * 
 * Provides basic synchronization mechanism for getting and putting tokens
 */
//	This is used to limit the number of threads that are able to do work
//	simultaneously.
public class TrafficCop {
	private static final String copyright = "(C) Copyright Acme Ltd 1999, 2003. ";

	int[] token;

	int currentTokens;

	int maxTokens;

	/**
	 * Constructor, using the maximum number of targets from the configuration manager as the maximum number of threads that can run concurrently.
	 */
	public TrafficCop() {
		maxTokens = getConfiguredMaxTokens();
		currentTokens = 0;
		token = new int[maxTokens];
		for (int i = 0; i < maxTokens; i++) {
			// -1 marks a free slot; a taken slot holds its own index.
			token[i] = -1;
		}
	}

	/**
	 * Constructor, which sets the number of maximum tokens. If getToken() is invoked, it will essentially await the return of the token.
	 * @param maxTokens
	 */
	public TrafficCop(int maxTokens) {
		// With maxTokens 0, every getToken call waits forever.
		this.maxTokens = maxTokens;
		currentTokens = 0;
		token = new int[this.maxTokens];

		for (int i = 0; i < this.maxTokens; i++) {
			token[i] = -1;
		}
	}

	/**
	 * Called by a thread to acquire an element of the array set by the constructor. If the number of tokens in use are already equal to the number
	 * desired, this thread will wait on a notification that an element has completed
	 * 
	 * @return an integer from zero to one less than the number of maximum tokens
	 */
	public synchronized int getToken() {
		int i = 0;
		// The count is rechecked after every wake-up because notifyAll wakes all waiters. An
		// interrupt is ignored and waiting resumes.
		while (currentTokens == maxTokens) {
			try {
				wait();
			} catch (java.lang.InterruptedException e) {
			}
		}
		for (i = 0; i < maxTokens; i++) {
			if (token[i] == -1) {
				token[i] = i;
				currentTokens++;
				break;
			}
		}
		// Below the maximum count a free slot always exists, so this is a valid index.
		return i;
	}

	/**
	 * Sets the token in the array to -1, indicating that it is now available. Decrements the currentToken count and notifies any thread waiting on
	 * the availability of this notification.
	 * @param i
	 */
	public synchronized void putToken(int i) {
		// Must be given a token returned by getToken and not yet put back.
		token[i] = -1;
		currentTokens--;
		notifyAll();
	}

	private int getConfiguredMaxTokens() {
		return Integer.parseInt(MainManager.getMainManager().getConfigurationManager().getMaxTargets());
	}

}
