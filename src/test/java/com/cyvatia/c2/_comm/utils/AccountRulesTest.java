/*
 * Checks StringUtils.isMobileNumber and isValidPassword with inputs on both sides of each rule,
 * one call per case with a fixed expected result.
 */
package com.cyvatia.c2._comm.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mobile and password rules that login, register and the password screens check first. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void mobileIsElevenDigitsFromOneAndMayCarryDashesOrAPrefix() {
        assertTrue(StringUtils.isMobileNumber("138-0013 8000"));
        assertTrue(StringUtils.isMobileNumber("+8613800138000"));
        // Ten digits starting with 2, so both the length and the leading digit fail; a blank
        // string fails as well.
        assertFalse(StringUtils.isMobileNumber("2380013800"));
        assertFalse(StringUtils.isMobileNumber("  "));
    }

    @Test
    public void passwordIsSixToTwelveLettersOrDigits() {
        assertTrue(StringUtils.isValidPassword("abc123"));
        // Five and thirteen characters fall just outside the six-to-twelve range, and a space is
        // neither a letter nor a digit.
        assertFalse(StringUtils.isValidPassword("abc12"));
        assertFalse(StringUtils.isValidPassword("abcdefghij123"));
        assertFalse(StringUtils.isValidPassword("abc 123"));
    }
}
