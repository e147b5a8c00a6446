package com.ibm.eec.fef.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import com.ibm.eec.fef.core.models.Validator;

public class ValidatorTest {

    @Test
    public void lengthAndCharacterRules() {
        Validator v = new Validator();
        v.setMinimumLength(1);
        v.setMaximumLength(5);
        v.setValidCharacters("abc_");
        assertTrue(v.validate("ab_c"));
        assertFalse(v.validate(""));
        assertFalse(v.validate("abcabc"));
        assertFalse(v.validate("abd"));
        assertTrue(v.getErrorMessage().contains("\"d\""));
    }

    @Test
    public void ignoreCaseAppliesToCharactersPrefixesAndValues() {
        Validator v = new Validator();
        v.setIgnoreCase(true);
        v.setValidValues(new String[] {"true", "false"});
        assertTrue(v.validate("TRUE"));
        v.setIgnoreCase(false);
        assertFalse(v.validate("TRUE"));
        v = new Validator();
        v.setInvalidPrefixes(new String[] {"xml"});
        assertFalse(v.validate("xmlFile"));
        v.setIgnoreCase(true);
        assertFalse(v.validate("XMLFile"));
        assertTrue(v.validate("file.xml"));
    }

    @Test
    public void suffixSubstringAndNumericRules() {
        Validator v = new Validator();
        v.setValidSuffixes(new String[] {".ser"});
        v.setInvalidSubstrings(new String[] {" "});
        assertTrue(v.validate("app.ser"));
        assertFalse(v.validate("app.jar"));
        assertFalse(v.validate("my app.ser"));
        Validator n = new Validator();
        n.setMinimumValue(1);
        n.setMaximumValue(90);
        assertTrue(n.validate("15"));
        assertFalse(n.validate("0"));
        assertFalse(n.validate("91"));
        assertFalse(n.validate("ten"));
    }

    @Test
    public void customHookRunsOnlyAfterTheRulesPass() {
        final int[] calls = {0};
        Validator v = new Validator() {
            @Override
            protected boolean checkCustomValidation(String value) {
                calls[0]++;
                setErrorMessage("custom");
                return !value.equals("bad");
            }
        };
        v.setMinimumLength(2);
        assertFalse(v.validate("x"));
        assertEquals(0, calls[0]);
        assertFalse(v.validate("bad"));
        assertEquals("custom", v.getErrorMessage());
        assertTrue(v.validate("good"));
    }

    @Test
    public void attributeMapRoundTrip() {
        Validator v = new Validator();
        v.setMinimumLength(3);
        v.setInvalidValues(new String[] {"root"});
        Map<String, Object> map = v.getAttributeMap();
        Validator copy = Validator.getValidator(map);
        assertEquals(3, copy.getMinimumLength());
        assertFalse(copy.validate("root"));
        assertNull(Validator.getValidator(new Validator().getAttributeMap()));
    }
}
