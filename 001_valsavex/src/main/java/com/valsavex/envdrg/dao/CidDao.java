/*
 * Lists the secondary CID codes recorded for one attendance as concatenated CidSecundario
 * elements, read from cid_ate over a connection that is opened and closed on each call.
 */
package com.valsavex.envdrg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CidDao {
    /**
     * Rows are appended in database order because the query has no ORDER BY. No rows give an empty
     * string, and a null cd_cid appears as the text null.
     */
    public String getCidSecundariosDoAtendimento(int cd_atendimento){
        try (Connection con = Conexao.getConection()) {
            String retorno = "";
            String sql = "select cd_cid from cid_ate where cd_atendimento="+cd_atendimento;
            try (PreparedStatement st = con.prepareStatement(sql);
                 ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    retorno = retorno+"<CidSecundario>" +
                            "<codigoCidSecundario>"+rs.getString("cd_cid")+
                            "</codigoCidSecundario>"+
                             "</CidSecundario>";
                }
            }
            return retorno;
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }
    /**
     * Prints the codes for one fixed attendance.
     */
    public static void main(String[] args) {
        CidDao cd = new CidDao();
        System.out.println(cd.getCidSecundariosDoAtendimento(1111857));
    }
}
