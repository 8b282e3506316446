/*
 * Stores a password in encrypted form and returns the decrypted text from getValue and
 * replaceObject, decoding it anew on each call.
 */
package com.zalneria;

public class Password {
	private String _value;

	public Password() {
		super();
	}

	public void setValue(String value) {
		_value = value;
	}
	public String getValue() {
		return decrypt(_value);
	}
	
	public Object replaceObject() {
		return decrypt(_value);
	}

	private String decrypt(String encrypted) {
    	String result = null;
    	try{
    		Decoder de = new Decoder();
			de.initialize("CHANGE_ME_PASSPHRASE");
			result = de.decode(encrypted);
    	}catch(Exception e){
			// Decode errors become unchecked, so callers need no throws clause.
			throw new RuntimeException(e);
		}
    	return result;
    }
	
}
