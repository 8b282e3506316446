/*
 * Checks that a decoder initialized with the passphrase turns the shared ciphertext back into its
 * plain text, and that a wrong passphrase fails; other test classes reuse CIPHERTEXT.
 */
package com.zalneria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import javax.crypto.BadPaddingException;

import org.junit.Test;

public class DecoderTest {
	/** "s3cret", made with the README's openssl command. */
	public static final String CIPHERTEXT = "NkQ1g09pzjexyYE68D9FAQ==";

	@Test
	public void decodesOpensslCiphertext() throws Exception {
		Decoder decoder = new Decoder();
		decoder.initialize("CHANGE_ME_PASSPHRASE");
		assertEquals("s3cret", decoder.decode(CIPHERTEXT));
	}

	@Test
	public void wrongPassphraseThrows() throws Exception {
		Decoder decoder = new Decoder();
		decoder.initialize("WRONG_PASSPHRASE");
		// With the wrong passphrase, decryption fails its padding check, so decode throws
		// BadPaddingException.
		assertThrows(BadPaddingException.class, () -> decoder.decode(CIPHERTEXT));
	}
}
