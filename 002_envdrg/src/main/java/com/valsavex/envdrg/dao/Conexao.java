package com.valsavex.envdrg.dao;

import java.sql.Connection;
import java.sql.DriverManager;

import oracle.jdbc.OracleDriver;

/**
 * Connection settings are fixed constants, but for the URL, which the valsavex.db.url system
 * property can set.
 */
public class Conexao {
    private static final String jdbc = "oracle.jdbc.OracleDriver";
    private static final String conexao = System.getProperty("valsavex.db.url", "jdbc:oracle:thin:@//db.hospital.example:1521/PRD");
    private static final String usuarioBd = "DB_USER";
    
    private static final String senha = "DB_PASSWORD";
    
    
    
    public static String getJdbc() {
        return jdbc;
    }

    public static String getConexao() {
        return conexao;
    }

    public static String getUsuarioBancoDados() {
        return usuarioBd;
    }

    public static String getSenha() {
        return senha;
    }

    
    /**
     * Opens a new connection on every call. Any failure is thrown as a RuntimeException with its
     * cause.
     */
    public static Connection getConection() {
        
        Connection con = null;
        
        try{
            Class.forName(jdbc);
            DriverManager.registerDriver(new OracleDriver());
            con = DriverManager.getConnection(conexao, usuarioBd,senha);
            
        }catch(Exception e){
            throw new RuntimeException(e);
        }
        return con;
    }
}
