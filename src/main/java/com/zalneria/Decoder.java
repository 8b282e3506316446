/*
 * Decrypts Base64 text that was encrypted with Triple DES in CBC mode, using a key derived from a
 * passphrase. initialize must run first, because it builds the key and the cipher that decode
 * relies on. The string form of decode strips the Base64, the byte form splits off the IV and
 * decrypts, and the result is read as UTF-8.
 */
package com.zalneria;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.StringUtils;

public class Decoder {
	public int saltSize = 8;

	private SecretKey key;

	private Cipher cipher;

	public Decoder() {
	}

	public String decode(String input) throws Exception {
		byte[] decodedInput = Base64.decodeBase64(input);
		byte[] decryptedMessage = decode(decodedInput);
		return new String(decryptedMessage, "UTF-8");
	}

	public byte[] decode(byte[] encryptedMessage) throws Exception {
		byte[] salt;
		byte[] encryptedMessageKernel = null;
		int encMesKernelStart = encryptedMessage.length > saltSize ? saltSize : encryptedMessage.length;
		int encMesKernelSize = encryptedMessage.length > saltSize ? encryptedMessage.length - saltSize : 0;
		salt = new byte[saltSize];
		encryptedMessageKernel = new byte[encMesKernelSize];

		// The first saltSize bytes are the IV, the rest is the ciphertext
		System.arraycopy(encryptedMessage, 0, salt, 0, saltSize);
		// For example, a 24-byte input gives an 8-byte IV from offset 0 and 16 bytes of ciphertext
		// from offset 8.
		System.arraycopy(encryptedMessage, encMesKernelStart, encryptedMessageKernel, 0, encMesKernelSize);

		IvParameterSpec parameterSpec = new IvParameterSpec(salt);

		byte[] decryptedMessage = null;
		// The one Cipher is shared and stateful, so init and doFinal stay together under its lock.
		synchronized (cipher) {
			cipher.init(Cipher.DECRYPT_MODE, key, parameterSpec);
			decryptedMessage = cipher.doFinal(encryptedMessageKernel);
		}
		return decryptedMessage;
	}

	public void initialize(String password) throws Exception {
		// Init Cipher Key
		MessageDigest md;
		// 24-byte Triple DES key taken from the SHA-256 digest of the password
		md = MessageDigest.getInstance("SHA-256");
		md.update(StringUtils.getBytesUtf8(password));
		byte[] keyBytes = new byte[DESedeKeySpec.DES_EDE_KEY_LEN];
		// The SHA-256 digest has 32 bytes; only its first 24 are kept as key material.
		System.arraycopy(md.digest(), 0, keyBytes, 0, DESedeKeySpec.DES_EDE_KEY_LEN);
		DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
		key = SecretKeyFactory.getInstance("DESede").generateSecret(keySpec);

		cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
	}

}
