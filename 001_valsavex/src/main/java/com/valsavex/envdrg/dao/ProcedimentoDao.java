/*
 * Builds an XML fragment listing the surgical procedures of one patient encounter, with one
 * Procedimento element per surgery row. Each element is assembled inside the SQL query itself, and
 * Java only concatenates the xml column of each row. The plan code picks which procedure code
 * column fills codigoProcedimento. main runs the lookup once for a fixed encounter and prints the
 * result.
 */
package com.valsavex.envdrg.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ProcedimentoDao {

	/**
	 * Joins aviso_cirurgia to cirurgia_aviso to cirurgia, so each surgery listed on a notice for
	 * the encounter yields one row. Returns an empty string when the encounter has no notices. Any
	 * SQLException is rethrown unchecked, and try-with-resources closes the connection in both
	 * cases.
	 */
	public String getProcedimentos(int cd_atendimento, int cd_plano) {
		try (Connection con = Conexao.getConection()) {
			String sql, retorno = "";
			// the procedure code column depends on the plan: 1 = SIH, 2 = SIA, otherwise the billing code
			if (cd_plano == 1) {

				// nvl2 emits each date element only when its column is non-null, so a row with a
				// null dt_fim_cirurgia simply has no dataExecucaoFinal. Dates are written as the
				// date, a literal T, then the 24-hour time, and the element order is always
				// authorization, request, execution, final execution.
				sql = "SELECT\r\n" + 
						"  '<Procedimento><codigoProcedimento>'||c.cd_procedimento_sih||'</codigoProcedimento>'||"
						+ "nvl2(ac.dt_confirmacao,'<dataAutorizacao>'||to_char(ac.dt_confirmacao,'yyyy-MM-dd')||'T'||to_char(ac.dt_confirmacao,'HH24:mi:ss')||'</dataAutorizacao>',"
						+ "'')||nvl2(ac.dt_agendamento,'<dataSolicitacao>'||to_char(ac.dt_agendamento,'yyyy-MM-dd')||'T'||"
						+ "to_char(ac.dt_agendamento,'HH24:mi:ss')||'</dataSolicitacao>','')||"
						+ "nvl2(ac.dt_inicio_cirurgia,'<dataExecucao>'||to_char(ac.dt_inicio_cirurgia,'yyyy-MM-dd')||'T'||"
						+ "to_char(ac.dt_inicio_cirurgia,'HH24:mi:ss')||'</dataExecucao>','')||"
						+ "nvl2(ac.dt_fim_cirurgia,"
						+ "'<dataExecucaoFinal>'||to_char(ac.dt_fim_cirurgia,'yyyy-MM-dd')||'T'||to_char(ac.dt_fim_cirurgia,'HH24:mi:ss')||'</dataExecucaoFinal>','')||"
						+ "'</Procedimento>' as xml  \r\n" + "FROM\r\n" + "    dbamv.aviso_cirurgia         ac,\r\n"
						+ "    dbamv.cirurgia_aviso   ca,\r\n" + "    dbamv.cirurgia c\r\n" + "where\r\n"
						+ " ac.cd_aviso_cirurgia=ca.cd_aviso_cirurgia\r\n" + "  and ca.cd_cirurgia=c.cd_cirurgia\r\n"
						+ " and ac.cd_atendimento=" + cd_atendimento;
			} else if (cd_plano == 2) {
				// Identical to the plan 1 query except that the code is taken from
				// cd_procedimento_sia.
				sql = "SELECT\r\n" + 
						"  '<Procedimento><codigoProcedimento>'||c.cd_procedimento_sia||'</codigoProcedimento>'||"
						+ "nvl2(ac.dt_confirmacao,'<dataAutorizacao>'||to_char(ac.dt_confirmacao,'yyyy-MM-dd')||'T'||to_char(ac.dt_confirmacao,'HH24:mi:ss')||'</dataAutorizacao>',"
						+ "'')||nvl2(ac.dt_agendamento,'<dataSolicitacao>'||to_char(ac.dt_agendamento,'yyyy-MM-dd')||'T'||"
						+ "to_char(ac.dt_agendamento,'HH24:mi:ss')||'</dataSolicitacao>','')||"
						+ "nvl2(ac.dt_inicio_cirurgia,'<dataExecucao>'||to_char(ac.dt_inicio_cirurgia,'yyyy-MM-dd')||'T'||"
						+ "to_char(ac.dt_inicio_cirurgia,'HH24:mi:ss')||'</dataExecucao>','')||"
						+ "nvl2(ac.dt_fim_cirurgia,"
						+ "'<dataExecucaoFinal>'||to_char(ac.dt_fim_cirurgia,'yyyy-MM-dd')||'T'||to_char(ac.dt_fim_cirurgia,'HH24:mi:ss')||'</dataExecucaoFinal>','')||"
						+ "'</Procedimento>' as xml  \r\n" + "FROM\r\n" + "    dbamv.aviso_cirurgia         ac,\r\n"
						+ "    dbamv.cirurgia_aviso   ca,\r\n" + "    dbamv.cirurgia c\r\n" + "where\r\n"
						+ " ac.cd_aviso_cirurgia=ca.cd_aviso_cirurgia\r\n" + "  and ca.cd_cirurgia=c.cd_cirurgia\r\n"
						+ " and ac.cd_atendimento=" + cd_atendimento;
			} else {
				// Every plan other than 1 and 2 uses cd_pro_fat, so plan 34 in main lands here.
				sql = "SELECT\r\n" + 
						"  '<Procedimento><codigoProcedimento>'||c.cd_pro_fat||'</codigoProcedimento>'||"
						+ "nvl2(ac.dt_confirmacao,'<dataAutorizacao>'||to_char(ac.dt_confirmacao,'yyyy-MM-dd')||'T'||to_char(ac.dt_confirmacao,'HH24:mi:ss')||'</dataAutorizacao>',"
						+ "'')||nvl2(ac.dt_agendamento,'<dataSolicitacao>'||to_char(ac.dt_agendamento,'yyyy-MM-dd')||'T'||"
						+ "to_char(ac.dt_agendamento,'HH24:mi:ss')||'</dataSolicitacao>','')||"
						+ "nvl2(ac.dt_inicio_cirurgia,'<dataExecucao>'||to_char(ac.dt_inicio_cirurgia,'yyyy-MM-dd')||'T'||"
						+ "to_char(ac.dt_inicio_cirurgia,'HH24:mi:ss')||'</dataExecucao>','')||"
						+ "nvl2(ac.dt_fim_cirurgia,"
						+ "'<dataExecucaoFinal>'||to_char(ac.dt_fim_cirurgia,'yyyy-MM-dd')||'T'||to_char(ac.dt_fim_cirurgia,'HH24:mi:ss')||'</dataExecucaoFinal>','')||"
						+ "'</Procedimento>' as xml  \r\n" + "FROM\r\n" + "    dbamv.aviso_cirurgia         ac,\r\n"
						+ "    dbamv.cirurgia_aviso   ca,\r\n" + "    dbamv.cirurgia c\r\n" + "where\r\n"
						+ " ac.cd_aviso_cirurgia=ca.cd_aviso_cirurgia\r\n" + "  and ca.cd_cirurgia=c.cd_cirurgia\r\n"
						+ " and ac.cd_atendimento=" + cd_atendimento;
			}
			
			// Because the statement and result set are declared in this inner try, they are closed
			// before the outer connection.
			try (PreparedStatement ps = con.prepareStatement(sql);ResultSet rs = ps.executeQuery()) {

				while (rs.next()) {
					// Rows are appended with no separator and no enclosing root, giving sibling
					// elements. Their order is whatever the database returns, since the query has
					// no ORDER BY.
					retorno += rs.getString("xml");
				}
			}
			return retorno;

		} catch (SQLException e) {
			throw new RuntimeException(e);

		}
	}

	/**
	 * Prints only the exception message, so a wrapped SQLException shows as its cause's class and
	 * message rather than a stack trace.
	 */
	public static void main(String[] args) {
		try {
			var pd = new ProcedimentoDao();
			System.out.println(pd.getProcedimentos(3774594, 34));

		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
	}

}
