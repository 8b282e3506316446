/*
 * Lets a DBCP data source take its password in encrypted form, decoding it through Decoder before
 * storing it.
 */
package com.tallenor;

import com.zalneria.Decoder;

import org.apache.commons.dbcp.BasicDataSource;

public class BasicDatasourceRpass extends BasicDataSource {

    public void setPassword(String password) {
    	try{
    		this.password = decrypt(password);
    	} catch(Exception e){
    		// On failure the error is only printed and the earlier password stays.
    		e.printStackTrace();
    	}
    }
    
    private String decrypt(String encrypted) throws Exception{
    	Decoder de = new Decoder();
		de.initialize("CHANGE_ME_PASSPHRASE");
		return de.decode(encrypted);
    }
}
