package com.ibm.jsdt.factory.packagebuilder.visitors;

import com.ibm.jsdt.common.BeanUtils;
import com.ibm.jsdt.factory.packagebuilder.FileList;
import com.ibm.jsdt.factory.packagebuilder.checksum.ChecksumGenerator;
import com.ibm.jsdt.factory.packagebuilder.checksum.ChecksumReader;
import com.ibm.jsdt.factory.packagebuilder.errors.ChecksumMatchException;
import com.ibm.jsdt.factory.packagebuilder.errors.ChecksumMissingException;
import com.ibm.jsdt.factory.packagebuilder.errors.FileCountException;
import com.ibm.jsdt.factory.packagebuilder.errors.FileSizeException;
import com.ibm.jsdt.factory.packagebuilder.errors.SourceMatchException;
import com.ibm.jsdt.factory.packagebuilder.progress.AbstractProgressInterface;
import com.ibm.jsdt.factory.packagebuilder.progress.NullProgressInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * This visitor extends the FileListVisitor and is intended to validate the FileList and source directory match. The
 * basis for validation is as follows:
 * 
 * It is valid while the percent match stays at or above the match threshold of the FileList.
 *
 * CHECKSUM:
 * The checksum reveals similarity between the directories being browsed and the directories captured in the checksum.
 * Files whose size differs from the checksum are discounted from the percent match, executables and libraries more
 * heavily than other files. Files in the checksum that are missing from the source directory are also discounted.
 * 
 * COUNT:
 * The number of files present.
 * 
 * SIZE:
 * The size of all files in bytes taken together.
 * 
 * The count and size differences are weighted more heavily the more accurate the checksum match is, and more
 * heavily again when files or size are missing rather than extra.
 */
public class ValidVisitor extends FileListVisitor {

	private static final String copyright = "(C) Copyright Example Corp 2007.";

	/**
	 * One megabyte in bytes.
	 */
	public final static double MB = 1048576.0;

	/**
	 * Increasing the slope makes size mismatches in checksum entries lower the percent match more quickly.
	 */
	public final static double CHECKSUM_SIZE_MATCH_SLOPE = 9;

	/**
	 * Weight of files adjudged to be executables from the checksum.
	 */
	public final static double CHECKSUM_EXECUTABLE_PRIORITY = 4;

	/**
	 * Weight of files adjudged to be libraries or archives from the checksum, less than executables.
	 */
	public final static double CHECKSUM_LIBRARY_PRIORITY = 2;

	/**
	 * This value is only used when the file count or size present is LESS than the target.
	 * Increasing this value will drive down the percent match more quickly when files go missing.
	 */
	public final static double COUNT_MISSING_MULTIPLIER = 2;

	/**
	 * This value is only used when the file count or size present is LESS than the target.
	 * Increasing this value will drive down the percent match more quickly when files go missing.
	 */
	public final static double COUNT_MISSING_INCREMENTER = 0.5;

	/**
	 * The effect of either extra or missing files is reduced by up to this fraction when the checksum match is accurate.
	 */
	public final static double COUNT_REDUCE_FOR_ACCURATE_CHECKSUM_FACTOR = 0.95;

	/**
	 * Increasing this value makes the reduction fade more quickly as the checksum match diverges.
	 */
	public final static double COUNT_REDUCE_FOR_ACCURATE_CHECKSUM_SLOPE = 2500;

	public final static double MATCH_THRESHOLD_NONE = 0.0;
	public final static double MATCH_THRESHOLD = 0.85;
	public final static double MATCH_THRESHOLD_EXACT = 1;
	public final static double MATCH_THRESHOLD_STRICT = 0.95;
	
	private AbstractProgressInterface gui;
	private long actualSize;
	private int actualCount;
	private ChecksumGenerator checksumGenerator;
	private boolean valid;
	private double percentMatch;
	private double checksumPercent;
	private boolean checksumCompared;
	private double countPercent;
	private double sizePercent;
	private Vector errors;
	
	public ValidVisitor(AbstractProgressInterface gui) {
		super();
		this.actualSize = 0;
		this.actualCount = 0;
		this.checksumGenerator = null;
		this.valid = true;
		this.percentMatch = 0.0;
		this.checksumPercent = 0.0;
		this.countPercent = 0.0;
		this.sizePercent = 0.0;
		this.errors = new Vector();
		// A null interface is replaced so that the other methods can call gui without null checks.
		if (gui == null) {
			gui = new NullProgressInterface();
		}

		this.gui = gui;
	}
	
	/**
	 * All state is reset here, so one visitor can validate several lists in turn.
	 */
	public void preVisit(FileList list, File source, boolean recursive) {
		this.setErrors(new Vector());
		this.setValid(true);
		this.setChecksumGenerator(new ChecksumGenerator());
		this.setPercentMatch(0.0);
		this.setActualCount(0);
		this.setActualSize(0);
		this.checksumPercent = 0;
		this.checksumCompared = false;
		this.countPercent = 0;
		this.sizePercent = 0;

		// Cancellation invalidates the visitor without recording an error.
		if (this.gui.isCancelled()) {
			this.setValid(false);
		}
		else {
			this.gui.updateDetails(null);
			if (this.isValid() && list != null) {

				this.checksumPercent = this.getChecksumPercent(list, source);
				// When no checksum entry was compared, the match starts at 1 and
				// only count and size can lower it.
				this.setPercentMatch(this.checksumCompared ? this.checksumPercent : 1);

				/*
				 * Check if the percent-match already fails the threshold before file count and size are known.
				 */
				if (this.getPercentMatch() < ValidVisitor.getMatchThreshhold(list)) {
					// handleError marks the visitor invalid, so postVisit skips count and size
					// scoring after this.
					this.handleError(new SourceMatchException(source, this.getPercentMatch()));
				}
			}
		}
	}

	public void postVisit(FileList list, File source, boolean recursive) {

		if (this.gui.isCancelled()) {
			this.setValid(false);
		}
		else {
			this.gui.updateDetails(null);
			// Count and size are only scored for recursive walks. Otherwise the match from
			// preVisit stands.
			if (recursive && this.isValid() && list != null) {

				/*
				 * Get the countPercent and the sizePercent and accumulate all the percentages into one.
				 */
				this.countPercent = this.getCountPercent(list, source, this.checksumPercent);
				this.sizePercent = this.getSizePercent(list, source, this.checksumPercent);
				// A count or size score of 0 means that measure was skipped, so it multiplies as 1
				// and does not lower the match.
				this.setPercentMatch(this.getPercentMatch() * ((this.countPercent > 0) ? this.countPercent : 1) * ((this.sizePercent > 0) ? this.sizePercent : 1));

				/*
				 * Check if the percent-match falls below the threshold after factoring in file count and file size differences.
				 */
				if (this.getPercentMatch() < ValidVisitor.getMatchThreshhold(list)) {
					this.handleError(new SourceMatchException(source, this.getPercentMatch()));
				}
			}
		}

	}

	/**
	 * Compare the checksum entries to the files in the source directory.
	 * 
	 * @param list
	 * @param source
	 * @return the weighted checksum match, or 0 when there is nothing to compare
	 */
	private double getChecksumPercent(FileList list, File source) {
		double percent = 0;

		/*
		 * Get the diskChecksum and compare all entries.
		 */
		if (list.getDiskChecksum() != null) {

			double totalPossible = 0;
			double totalActual = 0;
			Iterator checksumReader = new ChecksumReader(list.getDiskChecksum());

			/*
			 * ChecksumEntries...
			 */
			while (checksumReader.hasNext()) {
				double actual = 0;
				double multiplier = 1;
				HashMap entry = (HashMap) checksumReader.next();
				String path = (String) entry.get("path");
				// Sizes are compared in megabytes, floored at 1, so every file under 1 MB scores
				// as exactly 1. For example, a 524288-byte entry gives 0.5, which is raised to 1.
				Double target = new Double(Math.max(1, ((Long) entry.get("size")).longValue() / ValidVisitor.MB));
				File checksumEntry = new File(source, path);

				/*
				 * Prioritize executables then libraries then all others equally for the percent match.
				 */
				if (path.matches(".*\\.(exe|bat|com|cmd|vbs|bin|rpm|sh)$")) {
					multiplier *= CHECKSUM_EXECUTABLE_PRIORITY;
				}
				else if (path.matches(".*\\.(jar|tar|gz|cab|zip|dll|so)$")) {
					multiplier *= CHECKSUM_LIBRARY_PRIORITY;
				}

				/*
				 * If the entry is a file score how closely its size matches.
				 */
				if (checksumEntry.isFile()) {

					// The same floor applies here, so two small files of different byte sizes
					// compare as equal and raise no ChecksumMatchException.
					actual = Math.max(1, checksumEntry.length() / ValidVisitor.MB);
					double difference = Math.abs(actual - target.doubleValue()) / target.doubleValue();

					if (actual != target.doubleValue()) {
						this.getErrors().add(new ChecksumMatchException(checksumEntry, target.doubleValue(), actual));
					}

					/* The size score falls off with the square of the relative difference */
					double f = (1 / ((CHECKSUM_SIZE_MATCH_SLOPE * difference * difference) + 1));
					totalPossible += multiplier * target.doubleValue();
					// Each entry adds its weighted target size to the possible total and a
					// fraction f of it to the actual total. For example, a 10 MB executable found
					// at 12 MB has difference 0.2 and f = 1/(9*0.04+1) ≈ 0.735, so it adds 40
					// possible and about 29.4 actual.
					totalActual += multiplier * f * target.doubleValue();
				}
				else {

					/*
					 * If the checksum file list is null.
					 */
					if (list.getFiles() == null) {
						totalPossible += multiplier * target.doubleValue();
					}

					/*
					 * Otherwise look for the entry or one of its parent paths in the file list.
					 */
					else {
						// The walk trims one trailing segment at a time and stops at the first
						// path held in the file list, or at "/".
						while (list.getFiles().contains(path) == false) {

							int seperatorIndex = path.lastIndexOf("/");
							if (path.equals("/")) {
								break;
							}
							if (seperatorIndex == -1) {
								path = "/";
							}

							/*
							 * If Dir1/Dir2/File.txt did not show up then try Dir1/Dir2 or Dir1 then /
							 */
							else {
								path = path.substring(0, seperatorIndex);
							}
						}

						/*
						 * The entry is missing from the source directory.
						 */
						if (list.getFiles().contains(path)) {
							this.getErrors().add(new ChecksumMissingException(checksumEntry));
							totalPossible += multiplier * target.doubleValue();
						}
					}
				}
			}

			/* Weighted ratio of actual to possible */
			if (totalPossible > 0) {
				percent = totalActual / totalPossible;
				this.checksumCompared = true;
			}
		}
		return percent;
	}

	/**
	 * The file count of the FileList will be compared with the count of the files in the source directory being checked.
	 * 
	 * The difference in counts is weighted by the checksumPercent and is more heavily discounted when the actual count is less than the target.
	 * 
	 * Count is the total of files available.
	 * 
	 * @param list
	 * @param source
	 * @param checksumPercent
	 * @return the count match, or 0 when no count is known
	 */
	private double getCountPercent(FileList list, File source, double checksumPercent) {

		double countPercent = 0;
		boolean supportsSymlinks = true;

		// If the list may hold symbolic links and the OS cannot make them, the count cannot be
		// compared, so it is skipped.
		if (list.getCanContainSymbolicLinks() && !BeanUtils.osSupportsSymbolicLinks()) {
			supportsSymlinks = false;
		}

		// A null or zero target is skipped, which also keeps getPercent from dividing by zero.
		if (list.getDiskFileCount() != null && list.getDiskFileCount() > 0L && supportsSymlinks) {
			long target = list.getDiskFileCount().longValue();
			countPercent = ValidVisitor.getPercent(source, checksumPercent, target, this.getActualCount());

			/*
			 * Give an exception if the count is wrong.
			 */
			if (target != this.getActualCount()) {
				this.getErrors().add(new FileCountException(target, this.getActualCount()));
			}
		}
		return countPercent;
	}

	/**
	 * The file size of the FileList will be compared with the size of the files in the source directory being checked.
	 * 
	 * The difference in size is weighted by the checksumPercent and is more heavily discounted when the actual size is less than the target.
	 * 
	 * Size is measured in bytes.
	 * 
	 * @param list
	 * @param source
	 * @param checksumPercent
	 * @return the size match, or 0 when no size is known
	 */
	private double getSizePercent(FileList list, File source, double checksumPercent) {
		double sizePercent = 0;
		boolean supportsSymlinks = true;

		if (list.getCanContainSymbolicLinks() && !BeanUtils.osSupportsSymbolicLinks()) {
			supportsSymlinks = false;
		}

		// A null or zero target is skipped, which also keeps getPercent from dividing by zero.
		if (list.getDiskFileSize() != null && list.getDiskFileSize() > 0L && supportsSymlinks) {
			long target = list.getDiskFileSize().longValue();
			sizePercent = ValidVisitor.getPercent(source, checksumPercent, target, this.getActualSize());

			/*
			 * Give an exception if the size is wrong.
			 */
			if (target != this.getActualSize()) {
				this.getErrors().add(new FileSizeException(target, this.getActualSize()));
			}
		}

		return sizePercent;
	}

	/**
	 * Determine what match threshold to use based on a fileList property.
	 * 
	 * @param list
	 * @return the threshold the percent match must reach
	 */
	public static double getMatchThreshhold(FileList list) {
		// A recognition value that is null or not recognised falls back to the 0.85 default.
		double retval = MATCH_THRESHOLD;

		/*
		 * Pick what match value to validate the source installable against.
		 */
		if (list != null && list.getDiskRecognition() != null) {
			// EXACT requires every factor of the match to be exactly 1.
			if (list.getDiskRecognition().equals(FileList.EXACT)) {
				retval = MATCH_THRESHOLD_EXACT;
			}
			else if (list.getDiskRecognition().equals(FileList.STRICT)) {
				retval = MATCH_THRESHOLD_STRICT;
			}
			else if (list.getDiskRecognition().equals(FileList.NONE)) {
				// The match is never negative, so a threshold of 0 never fails.
				retval = MATCH_THRESHOLD_NONE;
			}
		}

		/*
		 * The default is the match threshold.
		 */
		return retval;
	}

	/**
	 * A perfect file count/size match should retain a perfect match and the more files that are missing or extra the lower it goes.
	 * The closer the checksumPercent is to a perfect match, the less the count or size difference lowers the result.
	 * 
	 * @param file
	 * @param checksumPercent
	 * @param target
	 * @param actual
	 * @return the match between target and actual
	 */
	public static double getPercent(File file, double checksumPercent, long target, long actual) {

		/*
		 * The target can be a count or a size depending on whether the count or size percent is being gathered.
		 */
		double percent = 0;

		/*
		 * Get the relative difference from the target.
		 */
		double difference = (Math.abs(target - actual) / (double) target);

		/*
		 * Divergence of the checksum match.
		 */
		double factor = 1 - checksumPercent;

		/*
		 * Reduce the effect of the count and size difference when the checksum match is accurate.
		 */
		double f = (1 / ((COUNT_REDUCE_FOR_ACCURATE_CHECKSUM_SLOPE * factor * factor) + 1));
		// The multiplier ranges from 0.05 at a perfect checksum match up to nearly 1 as the
		// checksum match falls. For example, checksumPercent 0.9 gives f = 1/(2500*0.01+1) ≈
		// 0.0385 and a multiplier of about 0.963.
		double multiplier = 1 - COUNT_REDUCE_FOR_ACCURATE_CHECKSUM_FACTOR * f;

		/*
		 * Missing files or size are discounted more heavily than extra ones.
		 */
		if (actual < target) {
			// When values are missing the multiplier ranges from 0.6 to 2.5. Continuing the
			// example, 2*0.963+0.5 ≈ 2.43, so a 10% shortfall scores 1/(0.243+1) ≈ 0.80, while a
			// 10% excess scores about 0.91.
			multiplier = COUNT_MISSING_MULTIPLIER * multiplier + COUNT_MISSING_INCREMENTER;
		}

		// This is 1 only when actual equals target, and it stays above 0 for any difference.
		percent = 1 / ((multiplier * difference) + 1);

		return percent;
	}

	/**
	 * In addition to default behavior, add the error to the error list and invalidate the visitor.
	 * {@inheritDoc}
	 */
	public void handleError(IOException error) {
		// Errors added straight to the list elsewhere, such as size or count mismatches, do not
		// invalidate the visitor. Only errors passed through here do.
		super.handleError(error);
		this.getErrors().add(error);
		this.setValid(false);
	}

	public boolean visit(FileList list, File rootDirectory, boolean recursiveFlag, String checksumPath, File file) {
		if (this.gui.isCancelled()) {
			this.setValid(false);
		}
		else {
			this.gui.updateDetails(checksumPath);
			if (!file.exists()) {
				this.handleError(new FileNotFoundException(file.getAbsolutePath()));
			}
			else {

				// A file reached more than once is counted only once.
				if (this.getChecksumGenerator().containsKey(file) == false) {
					this.getChecksumGenerator().put(file, checksumPath);

					/*
					 * Always add up sizes and counts.
					 */
					if (file.isFile()) {
						this.setActualSize(this.getActualSize() + file.length());
					}
					this.setActualCount(this.getActualCount() + 1);
				}
			}

			// Progress advances once per visit, even when the file is missing.
			this.gui.worked(1);
		}
		// This returns false once the walk is cancelled or any error has been handled.
		return this.isValid();
	}

	public void setActualSize(long actualSize) {
		this.actualSize = actualSize;
	}

	public long getActualSize() {
		return this.actualSize;
	}

	public void setActualCount(int actualCount) {
		this.actualCount = actualCount;
	}

	public int getActualCount() {
		return this.actualCount;
	}

	public void setChecksumGenerator(ChecksumGenerator checksumGenerator) {
		this.checksumGenerator = checksumGenerator;
	}

	public ChecksumGenerator getChecksumGenerator() {
		return this.checksumGenerator;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public boolean isValid() {
		return this.valid;
	}

	public void setPercentMatch(double percentMatch) {
		this.percentMatch = percentMatch;
	}

	public double getPercentMatch() {
		return this.percentMatch;
	}

	public void setErrors(Vector errors) {
		this.errors = errors;
	}

	public Vector getErrors() {
		return this.errors;
	}
}
