/*
 * Checks that the pool accepts an encrypted password and logs in with its decrypted text against
 * an in-memory H2 database. The class setup creates the database once with the user and password
 * the pool must end up sending, and each test builds its own pool through the helper.
 */
package com.tallenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.BeforeClass;
import org.junit.Test;

import com.zalneria.DecoderTest;

public class BasicDatasourceRpassTest {
	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive after setup closes its connection, so
	 * the tests still find it.
	 */
	private static final String URL = "jdbc:h2:mem:pool;DB_CLOSE_DELAY=-1";

	@BeforeClass
	public static void createDatabase() throws SQLException {
		DriverManager.getConnection(URL, "app", "s3cret").close();
	}

	private static BasicDatasourceRpass pool(String ciphertext) {
		BasicDatasourceRpass pool = new BasicDatasourceRpass();
		pool.setDriverClassName("org.h2.Driver");
		pool.setUrl(URL);
		pool.setUsername("app");
		pool.setPassword(ciphertext);
		return pool;
	}

	@Test
	public void logsInWithCiphertext() throws SQLException {
		Connection connection = pool(DecoderTest.CIPHERTEXT).getConnection();
		// H2 upper-cases unquoted user names, so "app" comes back as "APP".
		assertEquals("APP", connection.getMetaData().getUserName());
		connection.close();
	}

	@Test
	public void badCiphertextIsRefused() {
		BasicDatasourceRpass pool = pool("bm90IGNpcGhlcnRleHQ=");
		// A value that fails to decrypt leaves getPassword null, and the connection attempt then
		// throws SQLException.
		assertNull(pool.getPassword());
		assertThrows(SQLException.class, pool::getConnection);
	}
}
