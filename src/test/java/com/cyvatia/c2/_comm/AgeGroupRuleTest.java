/*
 * Checks Constant.getAgeGroupIndex against Constant.ageRangeOptions at each group's edges: ages 0
 * and 1 give the first label, 2 and 3 the second, 4 and 6 the third, 7 and 12 the last.
 */
package com.cyvatia.c2._comm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The age group a publish screen shows for a baby's age (and sends, one-based, as ageType). */
@RunWith(RobolectricTestRunner.class)
public class AgeGroupRuleTest {

    @Test
    public void eachAgeFallsInTheGroupItsLabelNames() {
        int[] ages = {0, 1, 2, 3, 4, 6, 7, 12};
        String[] shown = {"0~1岁", "0~1岁", "1~3岁", "1~3岁", "3~6岁", "3~6岁", "6岁以上", "6岁以上"};
        for (int i = 0; i < ages.length; i++) {
            // The index goes straight into the label array, so an index out of range fails with an
            // exception rather than an assertion message.
            assertEquals("age " + ages[i], shown[i], Constant.ageRangeOptions[Constant.getAgeGroupIndex(ages[i])]);
        }
    }
}
