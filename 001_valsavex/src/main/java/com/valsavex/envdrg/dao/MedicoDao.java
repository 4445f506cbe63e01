/*
 * Builds XML fragments that describe the doctors linked to one hospital attendance. Each method
 * runs one hand-assembled Oracle query over the dbamv tables and appends one set of tags per row.
 * Every public method opens and closes its own connection from Conexao, and no state is shared
 * between calls, so they can be called in any order. Each returns an empty string when no row
 * matches. A SQLException is rethrown as a RuntimeException.
 */
package com.valsavex.envdrg.dao;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.SneakyThrows;

public class MedicoDao {

	/**
	 * Combines three kinds of doctor involvement: opinions with a 'RES' action that are not
	 * cancelled, prescriptions, and surgical notices. Each branch only keeps providers whose
	 * council is 'CRM' and who have a user row. SN_RESPONSAVEL is 'S' when the doctor is the
	 * attendance's own provider.
	 */
	@SneakyThrows
	public String getMedicosDoAtendimento(int cd_atendimento) {
		try (Connection con = Conexao.getConection()) {
    	String retorno = "";
    	// The attendance filter sits in the outer WHERE, after the union. The outer DISTINCT
    	// leaves out cd_prestador and TIPOATUACAO, so a doctor who both prescribed and gave an
    	// opinion in the same specialty yields one row. The opinion branch takes its specialty
    	// from the opinion record, while the other two take the doctor's main specialty
    	// (sn_especial_principal='S'). A doctor can therefore appear once per distinct specialty.
    	// A user email equal to the listed address is turned into an empty string.
    	String sql = "SELECT \r\n"
    			   + "       DISTINCT\r\n"
    			   + "       nm_prestador,\r\n"
    			   + "       DDD,\r\n"
    			   + "       ' '||telefone as telefone,\r\n"
    			   + "       ' '||EMAIL as EMAIL,\r\n"
    			   + "       UF,\r\n"
    			   + "       crm,\r\n"
    			   + "       ds_especialid,\r\n"
    			   + "       SN_RESPONSAVEL\r\n"
    			   + " FROM\r\n"
    			   + "((SELECT  distinct\r\n"
    			   + "        p.cd_prestador as cd_prestador,\r\n"
    			   + "        pm.cd_atendimento as cd_atendimento,\r\n"
    			   + "        p.nm_prestador as nm_prestador,\r\n"
    			   + "        32 AS DDD,\r\n"
    			   + "        nvl(NVL(p.nr_fone_contato,p.nr_fone_comercial),'') as telefone,\r\n"
    			   + "        CASE WHEN u.ds_email='SEMEMAIL@HOSPITAL.EXAMPLE' THEN '' ELSE u.ds_email END AS EMAIL ,\r\n"
    			   + "        ce.cd_uf AS UF,\r\n"
    			   + "        p.ds_codigo_conselho as crm,\r\n"
    			   + "        e.ds_especialid as ds_especialid,\r\n"
    			   + "        'PARECER MEDICO' AS TIPOATUACAO,\r\n"
    			   + "        (CASE WHEN A.CD_PRESTADOR=P.CD_PRESTADOR THEN 'S' ELSE 'N' END) AS SN_RESPONSAVEL\r\n"
    			   + "    FROM\r\n"
    			   + "        dbamv.par_med pm,\r\n"
    			   + "        dbamv.acao_parecer_medico apm,\r\n"
    			   + "        dbamv.prestador p,\r\n"
    			   + "        dbamv.especialid e,\r\n"
    			   + "        DBASGU.USUARIOS U,\r\n"
    			   + "        dbamv.conselho  ce,\r\n"
    			   + "        dbamv.atendime a\r\n"
    			   + "    WHERE\r\n"
    			   + "        pm.cd_par_med = apm.cd_par_med\r\n"
    			   + "        AND pm.cd_prestador_parecer = p.cd_prestador\r\n"
    			   + "        AND pm.cd_especialid = e.cd_especialid\r\n"
    			   + "        AND apm.tp_acao='RES'\r\n"
    			   + "        AND pm.dt_cancelamento IS NULL\r\n"
    			   + "        AND P.CD_PRESTADOR=u.cd_prestador\r\n"
    			   + "        AND p.cd_conselho = ce.cd_conselho\r\n"
    			   + "        and pm.cd_atendimento=a.cd_atendimento\r\n"
    			   + "        and ce.ds_conselho='CRM')\r\n"
    			   + "UNION\r\n"
    			   + "  (select\r\n"
    			   + "   distinct\r\n"
    			   + "   P.cd_prestador,\r\n"
    			   + "    pre.cd_atendimento as  cd_atendimento,\r\n"
    			   + "    P.nm_prestador as nm_prestador,\r\n"
    			   + "    32 AS DDD,\r\n"
    			   + "     nvl(NVL(P.nr_fone_contato,P.nr_fone_comercial),'') as telefone,\r\n"
    			   + "     CASE WHEN u.ds_email='SEMEMAIL@HOSPITAL.EXAMPLE' THEN '' ELSE u.ds_email END AS EMAIL, \r\n"
    			   + "     ce.cd_uf AS UF,\r\n"
    			   + "     P.ds_codigo_conselho as crm,\r\n"
    			   + "     e.ds_especialid as ds_especialid,\r\n"
    			   + "     'PRESCRICAO' AS TIPOATUACAO,\r\n"
    			   + "     (CASE WHEN A.CD_PRESTADOR=P.CD_PRESTADOR THEN 'S' ELSE 'N' END) AS SN_RESPONSAVEL\r\n\r\n"
    			   + "from  dbamv.pre_med           pre \r\n"
    			   + "      ,dbamv.prestador        p\r\n"
    			   + "      ,dbamv.conselho         ce\r\n"
    			   + "      ,dbasgu.usuarios  u\r\n"
    			   + "      ,DBAMV.esp_med EM\r\n"
    			   + "       ,dbamv.especialid e\r\n"
    			   + "       ,dbamv.atendime a\r\n"
    			   + "where \r\n"
    			   + "      p.cd_prestador = pre.cd_prestador\r\n"
    			   + "      AND p.cd_conselho = ce.cd_conselho\r\n"
    			   + "       and ce.ds_conselho='CRM'\r\n"
    			   + "       AND em.sn_especial_principal='S'\r\n"
    			   + "       AND em.cd_prestador=p.cd_prestador\r\n"
    			   + "       and em.cd_especialid=e.cd_especialid\r\n"
    			   + "       and p.cd_prestador=u.cd_prestador\r\n"
    			   + "       and pre.cd_atendimento=a.cd_atendimento\r\n"
    			   + "       )UNION(\r\n"
    			   + "       SELECT\r\n"
    			   + "    p.cd_prestador AS cd_prestador,\r\n"
    			   + "    av.cd_atendimento AS cd_atendimento,\r\n"
    			   + "    p.nm_prestador AS nm_prestador,\r\n"
    			   + "    32 AS ddd,\r\n"
    			   + "    nvl(nvl(p.nr_fone_contato, p.nr_fone_comercial),'') AS telefone,\r\n"
    			   + "    CASE\r\n"
    			   + "        WHEN u.ds_email = 'SEMEMAIL@HOSPITAL.EXAMPLE' THEN\r\n"
    			   + "            ''\r\n"
    			   + "        ELSE\r\n"
    			   + "            u.ds_email\r\n"
    			   + "    END AS email,\r\n"
    			   + "    ce.cd_uf               AS uf,\r\n"
    			   + "    p.ds_codigo_conselho   AS crm,\r\n"
    			   + "    e.ds_especialid        AS ds_especialid,\r\n"
    			   + "    am.ds_ati_med AS tipoatuacao,\r\n"
    			   + "    (CASE WHEN A.CD_PRESTADOR=P.CD_PRESTADOR THEN 'S' ELSE 'N' END) AS SN_RESPONSAVEL\r\n"
    			   + "FROM\r\n"
    			   + "    dbamv.aviso_cirurgia     av,\r\n"
    			   + "    dbamv.prestador_aviso    pa,\r\n"
    			   + "    dbamv.prestador          p,\r\n"
    			   + "    dbamv.ati_med            am,\r\n"
    			   + "    dbamv.especialid   e,\r\n"
    			   + "    dbasgu.usuarios    u,\r\n"
    			   + "    dbamv.conselho     ce,\r\n"
    			   + "     DBAMV.esp_med    EM,\r\n"
    			   + "     DBAMV.atendime a\r\n"
    			   + "WHERE\r\n"
    			   + "    av.cd_aviso_cirurgia = pa.cd_aviso_cirurgia\r\n"
    			   + "    AND p.cd_prestador = pa.cd_prestador\r\n"
    			   + "    AND pa.cd_ati_med = am.cd_ati_med\r\n"
    			   + "    AND p.cd_prestador = u.cd_prestador\r\n"
    			   + "    AND p.cd_conselho = ce.cd_conselho\r\n"
    			   + "    AND ce.ds_conselho = 'CRM'\r\n"
    			   + "    AND em.cd_especialid=e.cd_especialid\r\n"
    			   + "    AND em.cd_prestador=p.cd_prestador \r\n"
    			   + "    AND em.sn_especial_principal='S'\r\n"
    			   + "    and av.cd_atendimento=a.cd_atendimento\r\n"
    			   + "    ) ) \r\n"
    			   + "    WHERE CD_ATENDIMENTO="+cd_atendimento+"\r\n"
    			   + "ORDER BY NM_PRESTADOR,DS_ESPECIALID";
    	// The full SQL text, with the attendance number already inlined, is printed to standard
    	// output on every call.
    	System.out.println(sql);
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            try (ResultSet rs = ps.executeQuery()) {
                // Rows arrive ordered by doctor name and then specialty, so the Medico elements
                // keep that order. DDD, telefone and EMAIL are selected but never written.
                while (rs.next()) {
                	// A NULL column is written as the text "null". The council code is written as
                	// stored, like the other methods here write it.
                	retorno = retorno + "<Medico>"
                			 + "<nome>" + rs.getString("nm_prestador") + "</nome>"
                			 + "<uf>" + rs.getString("UF") + "</uf>"
                			 + "<crm>" + rs.getString("CRM") + "</crm>"
                			 + "<especialidade>" + rs.getString("ds_especialid") + "</especialidade>"
                					 + "<medicoResponsavel>" + rs.getString("SN_RESPONSAVEL") + "</medicoResponsavel>"
                					 + "</Medico>";
                }
            }
        }
		// With no matching row this is the empty string it started as.
		return retorno;
		} catch (SQLException e) {
			// @SneakyThrows lets any other checked exception leave the method without a throws
			// clause.
			throw new RuntimeException(e);
		}
	}
	
	@SneakyThrows
	public String getMedicosProcedimento(int cd_atendimento) {
		try (Connection con = Conexao.getConection()) {
    	String retorno = "";
    	// DISTINCT over crm and the mapped code means that a doctor holding the same role on two
    	// surgical notices produces one element. The same doctor holding two roles produces two
    	// elements.
    	String sql = "select \r\n"
    			+ "distinct\r\n"
    			+ "'MG' AS DS_UF,\r\n"
    			+ "pr.ds_codigo_conselho as crm,\r\n"
    			+"case am.ds_ati_med when '1ºAUXILIAR' then 'A' when '2ºAUXILIAR' then 'A2' when '3ºAUXILIAR' then 'A3' when 'CIRURGIAO OU OBSTETRA' then 'R'  when 'CIRURGIAO' then 'R' end as ds_ati_med\r\n"
    			+ " from \r\n"
    			+ "dbamv.aviso_cirurgia av,\r\n"
    			+ "dbamv.prestador_aviso pa,\r\n"
    			+ "dbamv.prestador pr,\r\n"
    			+ "dbamv.ati_med am\r\n"
    			+ "where \r\n"
    			+ "av.cd_aviso_cirurgia = pa.cd_aviso_cirurgia\r\n"
    			+ "and pr.cd_prestador = pa.cd_prestador\r\n"
    			+ "and pa.cd_ati_med = am.cd_ati_med\r\n"
    			+ "and am.cd_ati_med in(1,2,3,4,64)\r\n"
    			+ "and av.cd_atendimento =" + cd_atendimento;
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                	retorno = retorno + "<MedicoProcedimento>"
                			 + "<uf>" + rs.getString("DS_UF") + "</uf>"
                			 + "<crm>" + rs.getString("crm") + "</crm>"
                			 + "<tipoAtuacao>" + rs.getString("ds_ati_med") + "</tipoAtuacao>"
                			 + "</MedicoProcedimento>";
                }
            }
        }
		return retorno;
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	@SneakyThrows
	public String getMedicosCti(int cd_atendimento, Date dataInicio, Date dataFim) {
		try (Connection con = Conexao.getConection()) {
    	String retorno = "";
    	// java.sql.Date is inlined through toString, which gives yyyy-mm-dd. TRUNC on both sides
    	// compares whole days, so a prescription at any hour of dataFim is included.
    	String sql = "SELECT\r\n"
    			+ "    distinct 'MG' AS UF,\r\n"
    			+ "    p.ds_codigo_conselho as ds_codigo_conselho\r\n"
    			+ "FROM\r\n"
    			+ "    dbamv.pre_med pm,\r\n"
    			+ "    dbamv.prestador p\r\n"
    			+ "WHERE\r\n"
    			+ "p.cd_tip_presta IN(8,55,49,54,50,53,56,59,52,51,63,67)\r\n"
    			+ "and pm.cd_unid_int  IN(10,11,18,34)\r\n"
    			+ "and p.cd_prestador=pm.cd_prestador\r\n"
    			+ "AND TRUNC(pm.dt_pre_med)  BETWEEN TRUNC(TO_DATE('"+dataInicio+"','YYYY-MM-DD HH24:MI:SS')) AND TRUNC(TO_DATE('"+dataFim+"','YYYY-MM-DD HH24:MI:SS'))\r\n"
    			+ "AND pm.cd_atendimento ="+cd_atendimento;
    	System.out.println(sql);
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                	retorno = retorno + "<uf>" + rs.getString("UF") + "</uf>"
                			 + "<crm>" + rs.getString("ds_codigo_conselho") + "</crm>";
                }
            }
        }
		return retorno;
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
    /**
     * Runs the attendance lookup for one fixed attendance number. On any exception it prints only
     * the exception message.
     */
    public static void main(String arg[]){
    	try {
    	MedicoDao md = new MedicoDao();
        System.out.println(md.getMedicosDoAtendimento(3787453));
    	} catch (Exception e) {
			System.out.println(e.getMessage());
		}
    }
}
