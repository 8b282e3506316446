/*
 * Checks that Password hands out the decrypted text from both getValue and replaceObject, and that
 * an undecryptable value makes getValue throw an unchecked exception.
 */
package com.zalneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PasswordTest {
	@Test
	public void handsOutPlainText() {
		Password password = new Password();
		password.setValue(DecoderTest.CIPHERTEXT);
		assertEquals("s3cret", password.getValue());
		assertEquals("s3cret", password.replaceObject());
	}

	@Test
	public void badValueThrowsRuntimeException() {
		Password password = new Password();
		password.setValue("bm53NPTubKcrooYcpRT=");
		// setValue accepts the bad value without error; the failure only appears when the value is
		// read.
		assertThrows(RuntimeException.class, password::getValue);
	}
}
