/*
 * Tests that CL_ABC.convert turns digits into letters and leaves other characters unchanged.
 */
package Util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CL_ABCTest {

	@Test
	void digitsBecomeLettersAndTheRestStays() {
		assertEquals("BCDE-AJ-x", CL_ABC.convert("1234-09-x"));
	}
}
