package com.ibm.jsdt.eclipse.main.bbp;

import com.ibm.eec.integrationbus.AttributeParticipant;
import com.ibm.eec.integrationbus.BusAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BusVariableUtils
{
    /** Copyright Info */
    private static final String copyright = "(C) Copyright Sample Vendor Inc. 2009.";

    public static final String BUS_VALUE_OPEN_TAG = "<variable>";    //$NON-NLS-1$

    public static final String BUS_VALUE_CLOSE_TAG = "</variable>";    //$NON-NLS-1$

    public static final Pattern BUS_ADDRESS_PATTERN = Pattern.compile(BUS_VALUE_OPEN_TAG + ".*?" + BUS_VALUE_CLOSE_TAG); //$NON-NLS-1$

    public static final String BUS_ADDRESS_SEPARATOR = "|";    //$NON-NLS-1$

    /**
     * Translate a raw bus address into its qualified representation: the parts of the split address joined
     * by the bus address separator and wrapped in the bus value tags.
     * 
     * @param rawAddress - raw bus address
     * @return the qualified bus address
     */
    public static String createFormattedBusAddress(String rawAddress)
    {
        String[] address = BusAddress.splitAddressString(rawAddress);

        String formattedAddress = new StringBuilder(BUS_VALUE_OPEN_TAG).append(address[0]).toString();
        for (int i = 1; i < address.length; i++)
        {
            formattedAddress = new StringBuilder(formattedAddress).append(BUS_ADDRESS_SEPARATOR).toString();
            formattedAddress = new StringBuilder(formattedAddress).append(address[i]).toString();
        }
        formattedAddress = new StringBuilder(formattedAddress).append(BusVariableUtils.BUS_VALUE_CLOSE_TAG).toString();

        return formattedAddress;
    }

    /**
     * Get a list of {@link AttributeParticipant} for any bus addresses found inside the text provided
     * 
     * @param text - the text to search within
     * @return a list of {@link AttributeParticipant}
     */
    public static List<AttributeParticipant> getConsumerParticipantsFromString(String text, String consumerId)
    {
        List<AttributeParticipant> participantList = new ArrayList<AttributeParticipant>();

        Matcher m = BUS_ADDRESS_PATTERN.matcher(text);
        while (m.find())
        {
            String rawAddress = m.group();
            String[] addressTokens = BusVariableUtils.getAddressTokens(rawAddress);
            Map<String, String> dataMap = new HashMap<String, String>();

            if (addressTokens.length == 3)
            {
                AttributeParticipant participant = new AttributeParticipant(addressTokens[0], addressTokens[1], addressTokens[2], consumerId,
                    dataMap, AttributeParticipant.ParticipantType.CONSUMER, null);
                participantList.add(participant);
            }
        }

        return participantList;
    }

    /**
     * Tokenize a qualified bus address into the parts between the bus address separators.
     * 
     * @param rawAddress
     * @return the address tokens, or an empty array if the address is not wrapped in the bus value tags
     */
    public static String[] getAddressTokens(String rawAddress)
    {
        /*
         * Valid bus addresses are separated by the bus address separator - we expect that the inputted address
         * is already a valid bus address
         */
        String[] addressTokens = new String[0];

        if (rawAddress.startsWith(BUS_VALUE_OPEN_TAG) && rawAddress.endsWith(BUS_VALUE_CLOSE_TAG))
        {
            String address = rawAddress.substring(BUS_VALUE_OPEN_TAG.length(), rawAddress.length()
                - BUS_VALUE_CLOSE_TAG.length());
            // Split the address string into its separate tokens
            addressTokens = address.split("\\" + BUS_ADDRESS_SEPARATOR); //$NON-NLS-1$
        }

        return addressTokens;
    }
}
