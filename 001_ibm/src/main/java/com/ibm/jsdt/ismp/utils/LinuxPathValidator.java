package com.ibm.jsdt.ismp.utils;

/**
 * Checks a Linux destination path; Linux takes the UNIX rules.
 */
public class LinuxPathValidator extends UnixPathValidator
{
}
