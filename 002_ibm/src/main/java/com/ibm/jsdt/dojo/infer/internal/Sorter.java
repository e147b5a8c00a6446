/*
 * Returns a lexicographically ordered copy of an array of char arrays: sort copies the outer
 * array, then runs an in-place quicksort on the copy that orders pairs through compare, a strict
 * less-than on char values.
 */
package com.ibm.jsdt.dojo.infer.internal;

public class Sorter {

	private Sorter() {
	}
	
	/**
	 * compare element to check order
	 * 
	 * @param elementOne
	 * @param elementTwo
	 * @return true, order
	 *         false, disorder
	 */
	private static boolean compare(char[] elementOne, char[] elementTwo) {
		// The first differing char decides; otherwise a proper prefix comes first, so "ab"
		// precedes "abc" and equal arrays give false.
		int shorter = Math.min(elementOne.length, elementTwo.length);
		for (int i = 0; i < shorter; i++) {
			if(elementOne[i] == elementTwo[i]){
				continue;
			}
			if (elementTwo[i] > elementOne[i]) {
				return true;
			}
			return false;
		}
		if (elementTwo.length > shorter) {
			return true;
		}
		return false;	
	}
	
	/**
	 * quick sort char array
	 * 
	 * @param sortedCollection
	 * @param left
	 * @param right
	 * @return sorted collection
	 */
	private static char[][] quickSort(char[][] sortedCollection, int left, int right) {
		int originalLeft = left, originalRight = right;
		char[] mid = sortedCollection[(left + right) / 2];
		do {
			// Both scans halt at the pivot because compare is false for equal arrays, keeping left
			// and right within range.
			while (compare(sortedCollection[left], mid)) {
				left++;
			}
			while (compare(mid, sortedCollection[right])) {
				right--;
			}
			
			if (left <= right) {
				char[] tmp = sortedCollection[left];
				sortedCollection[left] = sortedCollection[right];
				sortedCollection[right] = tmp;
				left++;
				right--;
			}
		} while (left <= right);
		
		// After partitioning, right < left; recurse on each side that still holds two or more
		// elements.
		if (originalLeft < right)
			sortedCollection = quickSort(sortedCollection, originalLeft, right);
		if (left < originalRight)
			sortedCollection = quickSort(sortedCollection, left, originalRight);
		return sortedCollection;
	}
	
	public static char[][] sort(char[][] unSortedCollection) {
		int size = unSortedCollection.length;
		char[][] sortedCollection = new char[size][];
		System.arraycopy(unSortedCollection, 0, sortedCollection, 0, size);
		if (size > 1) {
			quickSort(sortedCollection, 0, size - 1);
		}
		return sortedCollection;
	}
}
