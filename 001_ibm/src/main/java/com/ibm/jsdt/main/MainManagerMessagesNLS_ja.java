package com.ibm.jsdt.main;

/**
 * Japanese messages. No Japanese message texts are held: the messages come from the parent
 * bundle (MainManagerNLS), and MainManagerNLS_ja adds the Japanese resource texts on top.
 */
public class MainManagerMessagesNLS_ja extends MainManagerUtilitiesNLS {
}
