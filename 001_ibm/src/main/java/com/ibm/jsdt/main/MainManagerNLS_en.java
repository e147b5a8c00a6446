package com.ibm.jsdt.main;

/**
 * Inherits every entry of MainManagerNLS unchanged and serves them for the English locale.
 */
public class MainManagerNLS_en extends MainManagerNLS
{
    private static final String copyright =
		   "(C) Copyright Acme Widgets 2000, 2002. ";


	public MainManagerNLS_en() {}
}
