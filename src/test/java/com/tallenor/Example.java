package com.tallenor;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

/** Logs in with a ciphertext password: args are a JDBC URL, a user name and the ciphertext. */
public class Example {
	/**
	 * Expects three arguments; fewer throws ArrayIndexOutOfBoundsException before any connection
	 * is tried.
	 */
	public static void main(String[] args) throws Exception {
		BasicDatasourceRpass pool = new BasicDatasourceRpass();
		pool.setUrl(args[0]);
		pool.setUsername(args[1]);
		pool.setPassword(args[2]);
		Connection connection = pool.getConnection();
		DatabaseMetaData meta = connection.getMetaData();
		System.out.println(meta.getUserName() + " " + meta.getDatabaseProductName());
		connection.close();
		pool.close();
	}
}
