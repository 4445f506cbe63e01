/*
 * Produces hospitalisation data from Oracle attendance tables. getLoteAltaInternacao selects
 * recently discharged long inpatient stays as pairs of attendance and convenio. getInternacao
 * renders the admission fields of one attendance as an XML fragment that the SQL itself builds.
 * Each method opens and closes its own connection and rethrows SQLException as a RuntimeException.
 */
package com.valsavex.envdrg.dao;

import com.valsavex.evdrg.entety.LoteInternacaoEntety;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class InternacaoDao {
    /**
     * Returns one LoteInternacaoEntety per qualifying row, in database order, or an empty list
     * when no row qualifies.
     */
    public List<LoteInternacaoEntety> getLoteAltaInternacao(){
        try (Connection con = Conexao.getConection()) {
            List<LoteInternacaoEntety> retorno = new ArrayList<LoteInternacaoEntety>();
            // sysdate-1/144 limits the window to discharges in the last 10 minutes. A stay counts
            // only if it lasted more than 12 hours: dt_alta minus dt_atendimento is in days, and
            // multiplying by 24 gives hours. So 0.6 days gives 14.4 and qualifies, while exactly
            // 0.5 gives 12 and does not. The inner joins require a provider with a principal
            // specialty and a matching discharge reason, and an attendance lacking either is
            // skipped. A provider with two principal-specialty rows would list the attendance
            // twice.
            String sql = "SELECT\r\n" +
                    "a.cd_atendimento as cd_atendimento,\r\n" +
                    "a.cd_convenio as cd_convenio\r\n" +
                    "FROM\r\n" +
                    "    dbamv.paciente   p,\r\n" +
                    "    dbamv.atendime   a,\r\n" +
                    "    dbamv.cidade    c,\r\n" +
                    "    cn_drg.tbl_cidades_drg tcd,\r\n" +
                    "    cn_drg.tbl_convenios_drg co,\r\n" +
                    "    dbamv.prestador pre,\r\n" +
                    "    dbamv.esp_med em,\r\n" +
                    "    dbamv.especialid es,\r\n" +
                    "    cn_drg.tbl_mot_alta_drg ma,\r\n" +
                    "    dbamv.guia gu\r\n" +
                    "WHERE\r\n" +
                    "    p.cd_paciente = a.cd_paciente\r\n" +
                    "    and p.cd_cidade=c.cd_cidade\r\n" +
                    "    and p.cd_cidade=tcd.cd_cidade_mv(+)\r\n" +
                    "    and a.cd_convenio=co.cd_convenio(+)\r\n" +
                    "    and a.cd_prestador=pre.cd_prestador\r\n" +
                    "    and pre.cd_prestador=em.cd_prestador\r\n" +
                    "    and em.sn_especial_principal='S'\r\n" +
                    "    and em.cd_especialid=es.cd_especialid\r\n" +
                    "    and a.dt_alta BETWEEN (sysdate-1/144) and sysdate\r\n" +
                    "    and a.tp_atendimento='I'\r\n" +
                    "    and a.cd_mot_alt=ma.cd_mot_alta\r\n" +
                    "    and a.cd_guia=gu.cd_guia(+) \r\n" +
                    "    and ((a.dt_alta-a.dt_atendimento)*24)>12";
            try (PreparedStatement st = con.prepareStatement(sql);
                 ResultSet rs = st.executeQuery()) {
                LoteInternacaoEntety pesq;
                while (rs.next()) {
                    // rs.getInt returns 0 for a null column, so a missing convenio reaches the
                    // entity as 0.
                    pesq = new LoteInternacaoEntety(rs.getInt("cd_atendimento"),rs.getInt("cd_convenio"));
                    retorno.add(pesq);
                }
            }
            return retorno;
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Concatenates the xml column of every matching row into one string, and returns an empty
     * string when nothing matches. The fragment has no enclosing element of its own.
     */
    public String getInternacao(int cd_atendimento){
        try (Connection con = Conexao.getConection()) {
            String retorno = "";
            // caraterInternacao maps E to 1, U to 3, and anything else, null included, to 9.
            // numeroAutorizacao is left out entirely when nr_guia is null, because Oracle treats
            // '' as null. The admission and discharge timestamps take the date from the dt_
            // columns and the time from the hr_ columns. When there is no guia, dataAutorizacao
            // still gets its tags and holds only T. A missing bed or procedence gives an empty
            // tag. internadoOutrasVezes counts any other inpatient attendance of the patient,
            // earlier or later. reinternacao counts only other stays discharged within one day
            // before admission, and recaida within thirty days. So a discharge 20 days before
            // admission gives recaida S and reinternacao N.
            String sql = "SELECT\r\n" +
                    "'<situacao>3</situacao>" +
                    "<caraterInternacao>'||(CASE a.tp_carater_internacao  when  'E' THEN 1 WHEN  'U' THEN  3 ELSE  9 END)||'</caraterInternacao>" +
                    "<procedencia>'||tlpp.codigo_drg||'</procedencia>" +
                    "<leito>'||l.ds_leito||'</leito>" +
                    "<numeroOperadora>'||co.nr_registro||'</numeroOperadora>" +
                    "<numeroRegistro>'||a.cd_paciente||'</numeroRegistro>" +
                    "<numeroAtendimento>'||a.cd_atendimento||'</numeroAtendimento>" +
                    "'||nvl2(a.nr_guia,'<numeroAutorizacao>'||a.nr_guia||'</numeroAutorizacao>','')||'" +
                    "<dataInternacao>'||to_char(a.dt_atendimento,'yyyy-mm-dd')||'T'||to_char(a.hr_atendimento,'hh24:mi:ss')||'</dataInternacao>" +
                    "<dataAlta>'||to_char(a.dt_alta,'yyyy-mm-dd')||'T'||to_char(a.hr_alta,'hh24:mi:ss')||'</dataAlta>" +
                    "<condicaoAlta>'||ma.cond_alta||'</condicaoAlta>" +
                    "<dataAutorizacao>'||to_char(gu.dt_autorizacao,'yyyy-mm-dd')||'T'||to_char(gu.dt_autorizacao,'hh24:mi:ss')||'</dataAutorizacao>" +
                    "<codigoCidPrincipal>'||a.cd_cid||'</codigoCidPrincipal>" +
                    "<internadoOutrasVezes>'||(case when (select count(*) from dbamv.atendime ate where ate.cd_paciente=p.cd_paciente and ate.tp_atendimento='I' and ate.cd_atendimento<>a.cd_atendimento)>0 then 'S' else 'N' end)||'</internadoOutrasVezes>" +
                    "<reinternacao>'||(case when (select count(*) from dbamv.atendime ate where ate.cd_paciente=p.cd_paciente and ate.tp_atendimento='I' and ate.cd_atendimento<>a.cd_atendimento and ate.dt_alta BETWEEN (a.dt_atendimento-1) and a.dt_atendimento)>0 then 'S' else 'N' end)||'</reinternacao>" +
                    "<recaida>'||( CASE WHEN ( SELECT COUNT(*) FROM  dbamv.atendime ate  WHERE  ate.cd_paciente = p.cd_paciente  AND ate.tp_atendimento = 'I'  AND ate.cd_atendimento <> a.cd_atendimento  AND ate.dt_alta BETWEEN ( a.dt_atendimento - 30 ) AND a.dt_atendimento ) > 0 THEN 'S' ELSE 'N' END)||'</recaida>'" +
                    " as xml\r\n" +
                    "FROM\r\n" +
                    "    dbamv.paciente   p,\r\n" +
                    "    dbamv.atendime   a,\r\n" +
                    "    dbamv.leito l,\r\n" +
                    "    dbamv.cidade    c,\r\n" +
                    "    cn_drg.tbl_cidades_drg tcd,\r\n" +
                    "    cn_drg.tbl_convenios_drg co,\r\n" +
                    "    dbamv.prestador pre,\r\n" +
                    "    dbamv.esp_med em,\r\n" +
                    "    dbamv.especialid es,\r\n" +
                    "    cn_drg.tbl_mot_alta_drg ma,\r\n" +
                    "    dbamv.guia gu,\r\n" +
                    "    cn_drg.tbl_local_proc_paciente tlpp\r\n" +
                    "WHERE\r\n" +
                    "    p.cd_paciente = a.cd_paciente\r\n" +
                    "    and p.cd_cidade=c.cd_cidade\r\n" +
                    "    and p.cd_cidade=tcd.cd_cidade_mv(+)\r\n" +
                    "    and a.cd_convenio=co.cd_convenio(+)\r\n" +
                    "    and a.cd_prestador=pre.cd_prestador\r\n" +
                    "    and pre.cd_prestador=em.cd_prestador\r\n" +
                    "    and em.sn_especial_principal='S'\r\n" +
                    "    and em.cd_especialid=es.cd_especialid\r\n" +
                    "    and a.tp_atendimento='I'\r\n" +
                    "    and a.cd_leito=l.cd_leito(+)\r\n" +
                    "    and a.cd_mot_alt=ma.cd_mot_alta\r\n" +
                    "    and a.cd_guia=gu.cd_guia(+) \r\n" +
                    "    and a.cd_loc_proced=tlpp.cd_loc_proced(+)\r\n" +
                    "    and a.cd_atendimento=" + cd_atendimento;
            try (PreparedStatement st = con.prepareStatement(sql);
                 ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                        // The literal tags keep the xml value non-null in Oracle, so nothing is
                        // appended as the text null.
                        retorno = retorno+rs.getString("xml");
                }
            }
            return retorno;
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints the fragment for one fixed attendance. If anything fails, including a wrapped
     * database error, it prints only the exception's message.
     */
    public static void main(String[] args) {
        try {
            InternacaoDao bd = new InternacaoDao();
            System.out.println(bd.getInternacao(3778074));
        }
        catch(Exception ex){
            System.out.println(ex.getMessage());
        }
    }
}
