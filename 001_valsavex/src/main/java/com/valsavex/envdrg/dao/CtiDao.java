/*
 * Reads, for one attendance, the periods it spent in a fixed set of units, derived from
 * prescription timestamps, and turns each period into a CtiEntity. getCti runs the query with the
 * attendance bound as a parameter. main prints each entity's getXml output.
 */
package com.valsavex.envdrg.dao;

import com.valsavex.evdrg.entety.CtiEntity;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CtiDao {
    /**
     * One stay per ICU unit (10, 11, 18 or 34) in which the attendance has prescriptions, from its
     * first to its last prescription there, in the order the stays began. No prescription in
     * those units gives an empty list.
     */
    public List<CtiEntity> getCti(int cd_atendimento){
        try (Connection con = Conexao.getConection()) {
            List<CtiEntity> retorno = new ArrayList<CtiEntity>();
            // The query also groups on cd_cid, cond_alta and ds_leito so that they can be
            // selected; for a single attendance row these are constant, which leaves one group per
            // unit. min and max of dt_pre_med give the start and end in yyyy-mm-ddThh24:mi:ss
            // form. Example: prescriptions in unit 10 at 08:00 and 20:00 and one in unit 18 at
            // 09:00 the next day give two stays, and the second starts and ends at 09:00. The
            // discharge-reason join has no (+), so an attendance without a matching reason gives
            // an empty list. A missing bed gives a null ds_leito.
            String sql = "SELECT\r\n" +
                    "to_char(min(pm.dt_pre_med),'yyyy-mm-dd')||'T'||to_char(min(pm.dt_pre_med),'hh24:mi:ss') as dataInicial,\r\n" +
                    "to_char(max(pm.dt_pre_med),'yyyy-mm-dd')||'T'||to_char(max(pm.dt_pre_med),'hh24:mi:ss') as dataFinal,\r\n" +
                    "a.cd_cid as cd_cid,\r\n" +
                    "ma.cond_alta as cond_alta,\r\n" +
                    "pm.cd_unid_int as tipo,\r\n" +
                    "l.ds_leito as ds_leito\r\n" +
                    "FROM\r\n" +
                    "    dbamv.atendime   a,\r\n" +
                    "    dbamv.pre_med    pm,\r\n" +
                    "    dbamv.leito l,\r\n" +
                    "    cn_drg.tbl_mot_alta_drg ma\r\n" +
                    "WHERE\r\n" +
                    "    pm.cd_atendimento=a.cd_atendimento\r\n" +
                    "    and pm.cd_unid_int IN(10,11,18,34)\r\n" +
                    "    and a.cd_leito=l.cd_leito(+)\r\n" +
                    "    and a.cd_mot_alt=ma.cd_mot_alta\r\n" +
                    "    and a.cd_atendimento=?\r\n" +
                    "GROUP BY pm.cd_unid_int, a.cd_cid, ma.cond_alta, l.ds_leito\r\n" +
                    "ORDER BY min(pm.dt_pre_med)";
            try (PreparedStatement st = con.prepareStatement(sql)) {
                st.setInt(1, cd_atendimento);
                try (ResultSet rs = st.executeQuery()) {
                    while (rs.next()) {
                        // Arguments are passed positionally as attendance, start, end, CID,
                        // discharge condition, unit and bed text.
                        retorno.add(new CtiEntity(cd_atendimento, rs.getString("dataInicial"),
                                rs.getString("dataFinal"), rs.getString("cd_cid"), rs.getString("cond_alta"),
                                rs.getString("tipo"), rs.getString("ds_leito")));
                    }
                }
            }
            return retorno;
        } catch (SQLException ex) {
            throw new RuntimeException(ex);
        }
    }
    /**
     * Prints the XML of each stay for one fixed attendance; an empty list prints nothing.
     */
    public static void main(String[] args) {
        CtiDao cd = new CtiDao();
        List<CtiEntity> ctis = cd.getCti(3793973);
        for (CtiEntity cti:ctis) {
            System.out.println(cti.getXml());
        }
    }
}
