package com.ibm.jsdt.common.message;

import java.util.ArrayList;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * This class is used to JUnit test the SearchStructure class.
 * <p>
 * Units tested:
 * <ul>
 * <li>SearchStructure(property set array, String resourceBundleName,
 * boolean keysAreUnique)
 * <li>SearchStructure(property set array, String [] compositeResourceKey,
 * boolean keysAreUnique)
 * <li>isValid()
 * <li>getFirstPropertySet(String [] keys)
 * <li>getArrayListOfPropertySets(String key)
 * <li>getArrayListOfPropertySets(String [] keys)
 * <li>getNumberOfMatchingKeys(String key)
 * <li>getNumberOfMatchingKeys(String [] keys)
 * <li>getNonUniqueKeys()
 * </ul>
 * Primary boundary conditions tested:
 * <ul>
 * <li>MessagePropertySet array.
 * <ul>
 * <li>Unique keys.
 * <li>Repeated keys.
 * <li>Null array.
 * </ul>
 * <li>MessageTokenPropertySet array.
 * <ul>
 * <li>Unique internal keys.
 * <li>Repeated internal keys.
 * </ul>
 * <li>Composite key.
 * <ul>
 * <li>Matching keys.
 * <li>Nonmatching keys.
 * <li>Too few or too many keys.
 * </ul>
 * <li>Unique keys required or not required.
 * </ul>
 */
public class JUnitSearchStructure extends TestCase {

	// Variables:
	// ------------------------------------------------------------------------

	private static final String copyright = "(C) Copyright Sample Vendor 2002. ";

	// Small MessagePropertySet array.
	private MessagePropertySet [] mps_small;

	// Valid MessagePropertySet array.
	private MessagePropertySet [] mps_valid;

	// Invalid MessagePropertySet array.
	private MessagePropertySet [] mps_invalid;

	// Valid MessageTokenPropertySet array.
	private MessageTokenPropertySet [] mtps_valid;

	// Invalid MessageTokenPropertySet array.
	private MessageTokenPropertySet [] mtps_invalid;

/**
 * JUnitSearchStructure class constructor.
 * 
 * @param name java.lang.String The fixture name.
 */
public JUnitSearchStructure(String name)
{
	// The name picks which public test method this instance runs when the class is run as a suite.
	super(name);
}
/**
 * Set up to perform tests.
 */
protected void setUp()
{
	// Initialize MessagePropertySet arrays.
	// ------------------------------------------------------------------------

	// Create small MessagePropertySet array.
	mps_small = new MessagePropertySet [] {
		new MessagePropertySet("rb1", "rbKey1", 63, "1_1", 1),
		new MessagePropertySet("rb2", "rbKey1", 63, "2_1", 1),
		new MessagePropertySet("rb3", "rbKey1", 63, "3_1", 1)
	};

	// Create valid MessagePropertySet array.
	mps_valid = new MessagePropertySet [] {
		new MessagePropertySet("rb1", "rbKey1", 63, "1_1", 4),
		new MessagePropertySet("rb1", "rbKey2", 63, "1_2", 4),
		new MessagePropertySet("rb1", "rbKey3", 63, "1_3", 4),
		new MessagePropertySet("rb2", "rbKey1", 63, "2_1", 4),
		new MessagePropertySet("rb2", "rbKey2", 63, "2_2", 4),
		new MessagePropertySet("rb2", "rbKey3", 63, "2_3", 4),
		new MessagePropertySet("rb3", "rbKey1", 63, "3_1", 4),
		new MessagePropertySet("rb3", "rbKey2", 63, "3_2", 4),
		new MessagePropertySet("rb3", "rbKey3", 63, "3_3", 4)
	};

	// Create invalid MessagePropertySet array.
	mps_invalid = new MessagePropertySet [] {
		new MessagePropertySet("rb1", "rbKey1", 63, "1_1", 4),
		new MessagePropertySet("rb1", "rbKey1", 63, "1_2", 4),
		new MessagePropertySet("rb1", "rbKey1", 63, "1_3", 4),
		new MessagePropertySet("rb2", "rbKey1", 63, "2_1", 4),
		new MessagePropertySet("rb2", "rbKey2", 63, "2_2", 4),
		new MessagePropertySet("rb2", "rbKey3", 63, "2_3", 4),
		new MessagePropertySet("rb3", "rbKey1", 63, "3_1", 4),
		new MessagePropertySet("rb3", "rbKey2", 63, "3_2", 4),
		new MessagePropertySet("rb3", "rbKey3", 63, "3_3", 4)
	};

	// Initialize MessageTokenPropertySet arrays.
	// ------------------------------------------------------------------------

	// Create valid MessageTokenPropertySet array.
	mtps_valid = new MessageTokenPropertySet [] {
		new MessageTokenPropertySet("rb1",
			"rbKey1",
			1,
			"1_1_1",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey1",
			2,
			"1_1_2",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey1",
			3,
			"1_1_3",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey2",
			1,
			"1_2_1",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey2",
			2,
			"1_2_2",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey2",
			3,
			"1_2_3",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey3",
			1,
			"1_3_1",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey3",
			2,
			"1_3_2",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey3",
			3,
			"1_3_3",
			false,
			"descriptionGoesHere")
	};

	// Create invalid MessageTokenPropertySet array.
	mtps_invalid = new MessageTokenPropertySet [] {
		new MessageTokenPropertySet("rb1",
			"rbKey1",
			1,
			"1_1_1",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey1",
			1,
			"1_1_1",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey1",
			1,
			"1_1_1",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey2",
			1,
			"1_2_1",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey2",
			2,
			"1_2_2",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey2",
			3,
			"1_2_3",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey3",
			1,
			"1_3_1",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey3",
			2,
			"1_3_2",
			false,
			"descriptionGoesHere"),
		new MessageTokenPropertySet("rb1",
			"rbKey3",
			3,
			"1_3_3",
			false,
			"descriptionGoesHere")
	};
}
/**
 * Clean up after performing tests.
 * 
 */
protected void tearDown()
{
	// Release resources.
	// ------------------------------------------------------------------------

	// Set array references to null. No need to destroy each element.
	mps_small = null;
	// Fresh arrays are built in setUp before every test, so no test sees another test's changes.
	mps_valid = null;
	mps_invalid = null;
	mtps_valid = null;
	mtps_invalid = null;
}
/**
 * JUnit test the SearchStructure class constructors.
 * <p>
 * Builds search structures from valid, invalid, small and null property set
 * arrays, with a plain resource bundle name or a composite key, and with
 * unique keys required or not required, and checks whether the resulting
 * structure is valid.
 */
public void testConstructorArgs()
{
	// SearchStructure(property set array,
	//                 String resourceBundleName,
	//                 true)
	// ========================================================================

	// Small MessagePropertySet array with unique bundle names is valid.
	// ========================================================================
	assertTrue(new SearchStructure(mps_small,
		"resourceBundle",
		true).isValid());

	// Valid MessagePropertySet array has repeated bundle names.
	// Search Structure object should be invalid.
	// ========================================================================
	assertTrue(!(new SearchStructure(mps_valid,
		"resourceBundle",
		true).isValid()));


	// SearchStructure(property set array,
	//                 String resourceBundleName,
	//                 false)
	// ========================================================================

	// Small MessagePropertySet array is valid.
	// ========================================================================
	assertTrue(new SearchStructure(mps_small,
			"resourceBundle",
			false).isValid());

	// Valid MessagePropertySet array is valid when keys need not be unique.
	// ========================================================================
	assertTrue(new SearchStructure(mps_valid,
		"resourceBundle",
		false).isValid());

	// SearchStructure(property set array,
	//                 String [] compositeResourceKey,
	//                 boolean keysAreUnique)
	// ========================================================================

	// Small MessagePropertySet array is valid.
	// ========================================================================
	assertTrue(new SearchStructure(mps_small,
		MessageManager.buildCompositeKey("resourceBundle"),
		true).isValid());

	// Valid MessagePropertySet array keyed by bundle name only.
	// Search Structure object should be invalid.
	// ========================================================================
	assertTrue(!(new SearchStructure(mps_valid,
		MessageManager.buildCompositeKey("resourceBundle"),
		true).isValid()));


	// Valid MessagePropertySet array keyed by bundle name and bundle key.
	// Search Structure object should be valid.
	// ========================================================================
	assertTrue(new SearchStructure(mps_valid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
		true).isValid());

	// Invalid MessagePropertySet array has repeated bundle keys.
	// Search Structure object should be invalid.
	// ========================================================================
	assertTrue(!(new SearchStructure(mps_invalid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
		true).isValid()));

	// Valid MessageTokenPropertySet array keyed without the token id.
	// Search Structure object should be invalid.
	// ========================================================================
	assertTrue(!(new SearchStructure(mtps_valid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
		true).isValid()));

	// Valid MessageTokenPropertySet array keyed with the token id.
	// Search Structure object should be valid.
	// ========================================================================
	assertTrue(new SearchStructure(mtps_valid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey", "id"),
		true).isValid());

	// Invalid MessageTokenPropertySet array has repeated token ids.
	// Search Structure object should be invalid.
	// ========================================================================
	assertTrue(!(new SearchStructure(mtps_invalid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey", "id"),
		true).isValid()));


	// Small MessagePropertySet array is valid.
	// ========================================================================
	assertTrue(new SearchStructure(mps_small,
			MessageManager.buildCompositeKey("resourceBundle"),
			false).isValid());

	// Keys need not be unique, so all following structures are valid.
	// ========================================================================
	assertTrue(new SearchStructure(mps_valid,
		MessageManager.buildCompositeKey("resourceBundle"),
		false).isValid());


	// Keyed by bundle and key, mps_valid has no repeats, so it is valid in either mode.
	assertTrue(new SearchStructure(mps_valid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
		false).isValid());

	// mps_invalid repeats rb1/rbKey1 three times, which made it invalid with uniqueness required;
	// without that rule the repeats are allowed.
	assertTrue(new SearchStructure(mps_invalid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
		false).isValid());

	// Without the token id, each rb1 bundle/key pair covers three tokens, which is accepted when
	// uniqueness is not required.
	assertTrue(new SearchStructure(mtps_valid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
		false).isValid());

	// Keyed with the token id, mtps_valid has no repeats, so it is valid in either mode.
	assertTrue(new SearchStructure(mtps_valid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey", "id"),
		false).isValid());

	// mtps_invalid repeats rb1/rbKey1/id 1 three times; with uniqueness off this is still valid.
	assertTrue(new SearchStructure(mtps_invalid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey", "id"),
		false).isValid());

	// Null array, empty name and unknown name give invalid structures.
	// ========================================================================
	assertTrue(!(new SearchStructure(null,
			MessageManager.buildCompositeKey("some key"),
			false).isValid()));

	// A blank field name gives an invalid structure even though the array itself is usable.
	assertTrue(!(new SearchStructure(mps_valid, "", false).isValid()));

	// A field name that matches no property gives an invalid structure rather than one with no
	// entries.
	assertTrue(!(new SearchStructure(mps_valid, "badName", false).isValid()));
}
/**
 * JUnit test the following method:
 * <ul>
 * <li>getFirstPropertySet(String [] keys)
 * </ul>
 * Boundary conditions:
 * <ul>
 * <li>Matching keys.
 * <li>Nonmatching keys.
 * </ul>
 * JUnit test cases:
 * <ol>
 * <li>Verify method finds valid first MessagePropertySet and MessageTokenPropertySet.
 * Should locate valid match based on matching keys.
 * <li>Verify method returns null for empty, too short, too long or nonmatching keys.
 * </ol>
 */
public void testGetFirstPropertySet()
{
	// ========================================================================
	// Verify method finds valid first MessagePropertySet.
	// Should locate valid match based on matching keys.
	// ========================================================================
	SearchStructure searchStructure = null;
	MessagePropertySet messagePropertySet = null;
	MessageTokenPropertySet messageTokenPropertySet = null;
	// Two-part key with uniqueness required; mps_valid has one set per bundle and key pair, so
	// every lookup below has at most one hit.
	searchStructure = new SearchStructure(mps_valid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
		true);

	// Locate MessagePropertSet matching keys.
	messagePropertySet = (MessagePropertySet)searchStructure.getFirstPropertySet(MessageManager.buildCompositeKey("rb1", "rbKey1"));
	// The control number identifies which of the nine sets was returned, here the first bundle and
	// first key.
	assertTrue(messagePropertySet.getMessageControlNumber().equals("1_1"));

	// Locate MessagePropertSet matching keys.
	messagePropertySet = (MessagePropertySet)searchStructure.getFirstPropertySet(MessageManager.buildCompositeKey("rb3", "rbKey3"));
	// The last entry of the array is reachable too, so lookup does not stop early.
	assertTrue(messagePropertySet.getMessageControlNumber().equals("3_3"));

	// Empty key.
	messagePropertySet = (MessagePropertySet)searchStructure.getFirstPropertySet(new String []{});
	// An empty key array returns null rather than throwing.
	assertTrue(messagePropertySet == null);

	// Insufficient keys to locate data.
	messagePropertySet = (MessagePropertySet)searchStructure.getFirstPropertySet(MessageManager.buildCompositeKey("rb1"));
	// One key against a two-part structure returns null, so a lookup needs the full key and does
	// not match on a prefix.
	assertTrue(messagePropertySet == null);

	// More keys than the structure uses.
	messagePropertySet = (MessagePropertySet)searchStructure.getFirstPropertySet(MessageManager.buildCompositeKey("rb1", "rbKey1", "extraArg"));
	// Extra keys also return null, so the key count must equal the structure's part count exactly.
	assertTrue(messagePropertySet == null);

	// Resource bundle key does not exist.
	messagePropertySet = (MessagePropertySet)searchStructure.getFirstPropertySet(MessageManager.buildCompositeKey("rb1", "badRBKey"));
	// With a known bundle and an unknown key there is no partial match; null is returned.
	assertTrue(messagePropertySet == null);

	// Resource bundle does not exist.
	messagePropertySet = (MessagePropertySet)searchStructure.getFirstPropertySet(MessageManager.buildCompositeKey("badRB", "rbKey1"));
	// With an unknown bundle and a known key, null is returned as well.
	assertTrue(messagePropertySet == null);

	// ========================================================================
	// Verify method finds valid first MessageTokenPropertySet.
	// Should locate valid match based on matching keys.
	// ========================================================================

	searchStructure = new SearchStructure(mtps_valid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey", "id"),
		true);

	// Locate MessageTokenPropertSet matching keys.
	messageTokenPropertySet = (MessageTokenPropertySet)searchStructure.getFirstPropertySet(MessageManager.buildCompositeKey("rb1", "rbKey1", "1"));
	// The token id was built as the int 1 but is looked up here as the string "1".
	assertTrue(messageTokenPropertySet.getName().equals("1_1_1"));

	// Locate MessageTokenPropertSet matching keys.
	messageTokenPropertySet = (MessageTokenPropertySet)searchStructure.getFirstPropertySet(MessageManager.buildCompositeKey("rb1", "rbKey3", "3"));
	// Token names encode bundle, key and id, so "1_3_3" shows all three key parts took part in the
	// lookup.
	assertTrue(messageTokenPropertySet.getName().equals("1_3_3"));

	// Empty key.
	messageTokenPropertySet = (MessageTokenPropertySet)searchStructure.getFirstPropertySet(new String []{});
	assertTrue(messageTokenPropertySet == null);

	// Insufficient keys to locate data.
	messageTokenPropertySet = (MessageTokenPropertySet)searchStructure.getFirstPropertySet(MessageManager.buildCompositeKey("rb1"));
	assertTrue(messageTokenPropertySet == null);

	// Insufficient keys to locate data.
	messageTokenPropertySet = (MessageTokenPropertySet)searchStructure.getFirstPropertySet(MessageManager.buildCompositeKey("rb1", "rbKey1"));
	// Two keys against a three-part structure return null even though three tokens share that
	// bundle and key.
	assertTrue(messageTokenPropertySet == null);

	// More keys than the structure uses.
	messageTokenPropertySet = (MessageTokenPropertySet)searchStructure.getFirstPropertySet(new String []{"rb1", "rbKey1", "1", "extraArg"});
	// Four keys against a three-part structure also return null.
	assertTrue(messageTokenPropertySet == null);

	// Resource bundle key does not exist.
	messageTokenPropertySet = (MessageTokenPropertySet)searchStructure.getFirstPropertySet(MessageManager.buildCompositeKey("rb1", "badRBKey", "1"));
	assertTrue(messageTokenPropertySet == null);

	// Resource bundle does not exist.
	messageTokenPropertySet = (MessageTokenPropertySet)searchStructure.getFirstPropertySet(MessageManager.buildCompositeKey("badRB", "rbKey1", "1"));
	assertTrue(messageTokenPropertySet == null);

	// Internal message key does not exist.
	messageTokenPropertySet = (MessageTokenPropertySet)searchStructure.getFirstPropertySet(MessageManager.buildCompositeKey("rb1", "rbKey1", "badID"));
	// An id that no token carries returns null even when bundle and key match.
	assertTrue(messageTokenPropertySet == null);
}
/**
 * JUnit test the following methods:
 * <ul>
 * <li>getArrayListOfPropertySets(String key)
 * <li>getArrayListOfPropertySets(String [] keys)
 * </ul>
 * Boundary conditions:
 * <ul>
 * <li>Locate all property sets matching key.
 * <li>Nonmatching keys.
 * </ul>
 */
public void testGetArrayListOfPropertySets()
{
	// ========================================================================
	// Locate valid MessagePropertySets.
	// Verify non-matching keys returns null.
	// ========================================================================
	ArrayList messagePropertySets = null;
	// mps_small has each bundle name once, so a structure keyed by bundle name alone is valid with
	// uniqueness required.
	SearchStructure searchStructure1 = new SearchStructure(mps_small, "resourceBundle", true);

	// Locate MessagePropertySet with matching key.
	messagePropertySets = searchStructure1.getArrayListOfPropertySets("rb1");
	// Only one set in mps_small belongs to rb1, so the list has exactly 1 entry.
	assertTrue(messagePropertySets.size() == 1);
	assertTrue(((MessagePropertySet)messagePropertySets.get(0)).getResourceBundleKey().equals("rbKey1"));

	// Locate MessagePropertySet with non-matching key.
	messagePropertySets = searchStructure1.getArrayListOfPropertySets("badKey");
	// A key with no match returns null, not an empty list, so callers must check for null before
	// using the result.
	assertTrue(messagePropertySets == null);

	// ========================================================================
	// Locate valid MessageTokenPropertySets.
	// Verify non-matching keys returns null.
	// ========================================================================
	SearchStructure searchStructure2 = new SearchStructure(mtps_valid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
		false);

	// Locate MessageTokenPropertySets with matching key.
	messagePropertySets = searchStructure2.getArrayListOfPropertySets(MessageManager.buildCompositeKey("rb1", "rbKey1"));
	// Keyed by bundle and key without the id, rb1/rbKey1 matches three tokens (ids 1, 2 and 3).
	assertTrue(messagePropertySets.size() == 3);
	// The order checked here is the order of mtps_valid, so the result keeps input order.
	assertTrue(((MessageTokenPropertySet)messagePropertySets.get(0)).getName().equals("1_1_1"));
	assertTrue(((MessageTokenPropertySet)messagePropertySets.get(1)).getName().equals("1_1_2"));
	assertTrue(((MessageTokenPropertySet)messagePropertySets.get(2)).getName().equals("1_1_3"));


	// Clearing the returned list must not change the structure's content.
	messagePropertySets.clear();

	// Locate with a second getArrayListOfPropertySets call.
	// Locate MessageTokenPropertySets with matching key.
	messagePropertySets = searchStructure2.getArrayListOfPropertySets(MessageManager.buildCompositeKey("rb1", "rbKey1"));
	// Still 3 after the earlier list was cleared: the test requires that the returned list is not
	// the structure's own storage.
	assertTrue(messagePropertySets.size() == 3);
	assertTrue(((MessageTokenPropertySet)messagePropertySets.get(0)).getName().equals("1_1_1"));
	assertTrue(((MessageTokenPropertySet)messagePropertySets.get(1)).getName().equals("1_1_2"));
	assertTrue(((MessageTokenPropertySet)messagePropertySets.get(2)).getName().equals("1_1_3"));

	// Keys do not exist.
	messagePropertySets = searchStructure2.getArrayListOfPropertySets(MessageManager.buildCompositeKey("null", "rbKey1"));
	// "null" here is a literal bundle name that no set has, not a null reference; the result is
	// null.
	assertTrue(messagePropertySets == null);
}
/**
 * JUnit test the following methods:
 * <ul>
 * <li>getNumberOfMatchingKeys(String key)
 * <li>getNumberOfMatchingKeys(String [] keys)
 * </ul>
 * Boundary conditions:
 * <ul>
 * <li>Matching resource bundle.
 * <li>Matching resource bundle and message key.
 * <li>Too few or too many keys.
 * <li>Nonmatching keys.
 * </ul>
 */
public void testGetNumberOfMatchingKeys()
{
	// ========================================================================
	// Matching resource bundle and message key.
	// ========================================================================
	assertTrue(new SearchStructure(mps_valid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
		true).getNumberOfMatchingKeys(MessageManager.buildCompositeKey("rb1", "rbKey1")) == 1);

	// Found 1_1_1, 1_1_2, 1_1_3.
	assertTrue(new SearchStructure(mtps_valid,
			MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
			false).getNumberOfMatchingKeys(MessageManager.buildCompositeKey("rb1", "rbKey1")) == 3);

	// ========================================================================
	// Matching resource bundle only. 3 found.
	// ========================================================================
	assertTrue(new SearchStructure(mps_valid,
			MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
			true).getNumberOfMatchingKeys("rb1") == 3);

	// ========================================================================
	// Matching resource bundle and message key. 3 found.
	// ========================================================================
	assertTrue(new SearchStructure(mtps_valid,
			MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
			false).getNumberOfMatchingKeys(MessageManager.buildCompositeKey("rb1", "rbKey1")) == 3);

	// ========================================================================
	// Verify no match is found with fewer search arguments than actual keys.
	// ========================================================================
	assertTrue(new SearchStructure(mtps_valid,
			MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey", "id"),
			true).getNumberOfMatchingKeys(MessageManager.buildCompositeKey("rb1")) == 0);

	// With uniqueness off, a single key still matches nothing in a three-part structure: counting
	// needs all key parts.
	assertTrue(new SearchStructure(mtps_valid,
			MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey", "id"),
			false).getNumberOfMatchingKeys(MessageManager.buildCompositeKey("rb1")) == 0);

	// ========================================================================
	// Verify no match is found with more search arguments than actual keys.
	// ========================================================================
	assertTrue(new SearchStructure(mtps_valid,
			MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey", "id"),
			true).getNumberOfMatchingKeys(new String []{"rb1", "rbKey1", "1", "oops"}) == 0);

	// ========================================================================
	// Verify no match is found with more search arguments than actual keys.
	// ========================================================================
	assertTrue(new SearchStructure(mtps_valid,
			MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
			false).getNumberOfMatchingKeys(MessageManager.buildCompositeKey("rb1", "rbKey1", "1")) == 0);

	// ========================================================================
	// Verify no match is found with nonmatching search arguments.
	// ========================================================================
	assertTrue(new SearchStructure(mtps_valid,
			MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
			false).getNumberOfMatchingKeys(MessageManager.buildCompositeKey("rb", "rbKey")) == 0);
}
/**
 * JUnit test the following method:
 * <ul>
 * <li>getNonUniqueKeys()
 * </ul>
 * Boundary conditions:
 * <ul>
 * <li>Valid Search Structure.
 * <li>Invalid Search Structure.
 * </ul>
 * JUnit test cases:
 * <ol>
 * <li>Create valid Search Structures and verify getNonUniqueKeys returns
 * an empty list.
 * <li>Create a Search Structure with repeated keys where unique keys are
 * required and verify it is invalid and getNonUniqueKeys returns 6 entries.
 * </ol>
 */
public void testGetNonUniqueKeys()
{
	// Test a value set that has been validated.
	// ========================================================================
	SearchStructure searchStructure = new SearchStructure(mps_valid,
		MessageManager.buildCompositeKey("resourceBundle", "resourceBundleKey"),
		true);
	// No bundle and key pair repeats in mps_valid, so no key is reported.
	ArrayList nonUnique = searchStructure.getNonUniqueKeys();

	assertTrue(searchStructure.isValid());
	// A structure with no repeats yields an empty list, not null.
	assertTrue(nonUnique.size() == 0);

	// ========================================================================
	// Repeated keys are allowed when uniqueness is not required.
	// ========================================================================

	searchStructure = new SearchStructure(mps_valid,
		MessageManager.buildCompositeKey("resourceBundle"),
		false);
	nonUnique = searchStructure.getNonUniqueKeys();

	assertTrue(searchStructure.isValid());
	// Each bundle name appears three times here, yet nothing is reported, because repeats are only
	// collected when uniqueness is required.
	assertTrue(nonUnique.size() == 0);

	// Same array and key as above, with uniqueness now required.
	searchStructure = new SearchStructure(mps_valid,
		MessageManager.buildCompositeKey("resourceBundle"),
		true);
	nonUnique = searchStructure.getNonUniqueKeys();

	assertTrue(!(searchStructure.isValid()));
	// 6 is the 9 sets minus the 3 distinct bundle names, the repeats left over once each name is
	// counted once.
	assertTrue(nonUnique.size() == 6);
}
/**
 * Returns a <code>TestSuite</code> with all tests of this fixture.
 * 
 * @return junit.framework.Test
 */
public static Test suite()
{
	// TestSuite built from the class runs every public method whose name starts with test.
	return new TestSuite(JUnitSearchStructure.class);
}
/**
 * JUnitSearchStructure unit tests startup method.
 * 
 * @param args
 *            java.lang.String[]
 */
public static void main(String[] args)
{
	// Runs the suite with the text runner, for use outside an IDE.
	TestRunner.run(suite());
}
}
