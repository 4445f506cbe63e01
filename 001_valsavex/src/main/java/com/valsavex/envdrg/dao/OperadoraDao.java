/*
 * Produces the Operadora XML element for one inpatient attendance. The markup is built entirely
 * inside the SQL, and the Java side only reads the XML column from the result. It opens its own
 * connection, returns an empty string when no row matches, and rethrows SQL errors unchecked.
 */
package com.valsavex.envdrg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.SneakyThrows;

public class OperadoraDao {
	
	@SneakyThrows
	public String getOperadora(int cd_atendimento) {
		try (Connection con = Conexao.getConection()) {
    	String retorno = "";
    	// When the insurer row has a registration number, the query emits codigo and the first 39
    	// characters of the company name. Otherwise it emits a fixed code and plan for convenio 2,
    	// and nothing for any other convenio. The card number falls back to the patient's CNS, and
    	// dataValidade is filled as date 'T' time only when a card number exists. Only
    	// tp_atendimento 'I' matches.
    	String sql = "select\r\n" + 
    			"nvl(co.razao_social,'SUS') AS razao_social,'<Operadora>'||NVL2(co.nr_registro,'<codigo>'||co.nr_registro||'</codigo><plano>'||substr(co.razao_social,1,39)||'</plano>' , case a.cd_convenio  when 2 then '<codigo>3945</codigo><plano>SISTEMA ÚNICO DE SAÚDE</plano>' end)||'<numeroCarteira>'||nvl(a.nr_carteira,p.nr_cns)||'</numeroCarteira><dataValidade>'||nvl2(a.nr_carteira,to_char(a.dt_validade,'yyyy-mm-dd')||'T'||to_char(a.dt_validade,'hh24:mi:ss'),'')||'</dataValidade></Operadora>' AS XML\r\n" + 
    			"FROM\r\n" + 
    			"    dbamv.paciente   p,\r\n" + 
    			"    dbamv.atendime   a,\r\n" + 
    			"    dbamv.cidade    c,\r\n" + 
    			"    cn_drg.tbl_cidades_drg tcd,\r\n" + 
    			"    cn_drg.tbl_convenios_drg co,\r\n" + 
    			"    cn_drg.tbl_mot_alta_drg ma,\r\n" + 
    			"    dbamv.guia gu\r\n" + 
    			"WHERE\r\n" + 
    			"    p.cd_paciente = a.cd_paciente\r\n" + 
    			"    and p.cd_cidade=c.cd_cidade(+)\r\n" + 
    			"    and p.cd_cidade=tcd.cd_cidade_mv(+)\r\n" + 
    			"    and a.cd_convenio=co.cd_convenio(+)\r\n" + 
    			"    and a.tp_atendimento='I'\r\n" + 
    			"    and a.cd_mot_alt=ma.cd_mot_alta(+)\r\n" + 
    			"    and a.cd_guia=gu.cd_guia(+) \r\n" + 
    			"    and a.cd_atendimento="+cd_atendimento;
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                	// If several rows match, the XML of the last row read is kept.
                	retorno = rs.getString("XML");
                }
            }
        }
		return retorno;
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
    /**
     * Prints a fixed error text instead of the exception and always prints a completion line.
     */
    public static void main(String arg[]){

    	OperadoraDao bd = new OperadoraDao();
    	try {
			System.out.println(bd.getOperadora(3778074));
		} catch (Exception e) {
			System.out.println("500 - Erro interno com servidor!");
		} finally {
			System.out.println("Processo finalizado...");
		}
    }
}
