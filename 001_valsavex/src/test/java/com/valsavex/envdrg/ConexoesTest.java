/*
 * Guards the DAO query methods against connection leaks: around each call it counts the database's
 * open sessions and expects the same number after as before. The LinkedHashMap keeps insertion
 * order, and each key is the assertion message, so a failure names the first method that left a
 * session open.
 */
package com.valsavex.envdrg;

import com.valsavex.envdrg.dao.BeneficiarioDao;
import com.valsavex.envdrg.dao.CidDao;
import com.valsavex.envdrg.dao.Conexao;
import com.valsavex.envdrg.dao.CtiDao;
import com.valsavex.envdrg.dao.InternacaoDao;
import com.valsavex.envdrg.dao.MedicoDao;
import com.valsavex.envdrg.dao.OperadoraDao;
import com.valsavex.envdrg.dao.ProcedimentoDao;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class ConexoesTest {

  @Test
  public void cadaConsultaFechaSuaConexao() throws Exception {
    Map<String, Runnable> consultas = new LinkedHashMap<>();
    consultas.put("getLoteAltaInternacao", () -> new InternacaoDao().getLoteAltaInternacao());
    consultas.put("getInternacao", () -> new InternacaoDao().getInternacao(3778074));
    consultas.put("getCidSecundariosDoAtendimento",
        () -> new CidDao().getCidSecundariosDoAtendimento(3800001));
    consultas.put("getBenifeciario", () -> new BeneficiarioDao().getBenifeciario(3800001));
    consultas.put("getLoteBenifeciario", () -> new BeneficiarioDao().getLoteBenifeciario());
    consultas.put("getOperadora", () -> new OperadoraDao().getOperadora(3778074));
    consultas.put("getProcedimentos", () -> new ProcedimentoDao().getProcedimentos(3774594, 34));
    consultas.put("getMedicosDoAtendimento", () -> new MedicoDao().getMedicosDoAtendimento(3735260));
    consultas.put("getMedicosProcedimento", () -> new MedicoDao().getMedicosProcedimento(3735260));
    consultas.put("getMedicosCti", () -> new MedicoDao().getMedicosCti(3793973,
        Date.valueOf("2023-07-01"), Date.valueOf("2023-07-05")));
    consultas.put("getCti", () -> new CtiDao().getCti(3793973));
    // Results are discarded; a call that throws ends the test with that error before any count is
    // compared.
    for (Map.Entry<String, Runnable> consulta : consultas.entrySet()) {
      int antes = sessoesAbertas();
      consulta.getValue().run();
      Assert.assertEquals(consulta.getKey(), antes, sessoesAbertas());
    }
  }

  /**
   * The counting query's own connection is open in both counts and closed by try-with-resources,
   * so it cancels out.
   */
  private static int sessoesAbertas() throws Exception {
    try (Connection con = Conexao.getConection();
        Statement st = con.createStatement();
        ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS")) {
      // COUNT(*) always yields exactly one row, so the result of next() need not be checked.
      rs.next();
      return rs.getInt(1);
    }
  }
}
