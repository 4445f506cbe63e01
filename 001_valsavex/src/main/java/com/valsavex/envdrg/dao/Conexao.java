/*
 * Supplies JDBC connections to the DAOs from static settings: driver class name, URL, user and
 * password, each exposed through a getter. getConection opens a fresh connection on every call,
 * and the callers close it themselves with try-with-resources.
 */
package com.valsavex.envdrg.dao;

import java.sql.Connection;
import java.sql.DriverManager;

import oracle.jdbc.OracleDriver;

public class Conexao {
	private static final String jdbc = "oracle.jdbc.OracleDriver";
	/**
	 * Read once when the class is initialised, so setting valsavex.db.url afterwards has no
	 * effect. If the property is unset, the built-in default is used.
	 */
	private static final String conexao = System.getProperty("valsavex.db.url", "jdbc:oracle:thin:@//db-server.example:1521/PRD");
	private static final String usuarioBd = "CN_DRG";
	private static final String senha = "CHANGE_ME";
	
	public static String getJdbc(){
		return jdbc;
	}
	public static String getConexao(){
		return conexao;
	}
	public static String getUsuarioBancoDados(){
		return usuarioBd;
	}
	public static String getSenha(){
		return senha;
	}
	/**
	 * Each call opens a new connection. Any failure is thrown as a RuntimeException with its
	 * cause.
	 */
	public static Connection getConection() {
		Connection con = null;
		try {
			// The driver class is loaded and a new OracleDriver instance is registered on every
			// call, before connecting.
			Class.forName(jdbc);
			DriverManager.registerDriver(new OracleDriver());
			con = DriverManager.getConnection(conexao, usuarioBd, senha);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		return con;
	}
}
