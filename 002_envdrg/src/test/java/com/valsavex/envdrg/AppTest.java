/*
 * Runs App.main three times in the test thread against an IagStandIn server and the test database.
 * The passes are a plain one, one with an & in every patient's district, and one with the patient
 * table renamed away. It then checks the accepted lots in order, the status lines on standard out
 * and the SQL cause on standard error.
 */
package com.valsavex.envdrg;

import com.valsavex.envdrg.dao.Conexao;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

import standin.iag.IagStandIn;

public class AppTest {

  @Test
  public void main() throws Exception {
    IagStandIn iag = new IagStandIn(0);
    System.setProperty("valsavex.iag.url", iag.getUrl());
    PrintStream console = System.out;
    PrintStream erros = System.err;
    ByteArrayOutputStream saida = new ByteArrayOutputStream();
    ByteArrayOutputStream causa = new ByteArrayOutputStream();
    System.setOut(new PrintStream(saida, true, StandardCharsets.UTF_8));
    System.setErr(new PrintStream(causa, true, StandardCharsets.UTF_8));
    try {
      // Each pass sends a Hospital lot and then a Beneficiario lot, so the first two passes give
      // lots 0 to 3 and the failing third pass only lot 4, five in all.
      App.main(new String[0]);
      // An '&' in the discharged patient's district goes escaped, so the lot stays well-formed.
      bairro("CENTRO & NORTE");
      try {
        App.main(new String[0]);
      } finally {
        bairro("CENTRO");
      }
      // With no patient table the beneficiary query fails after the hospital lot went.
      sql("ALTER TABLE dbamv.paciente RENAME TO paciente_fora");
      try {
        App.main(new String[0]);
      } finally {
        // Renamed back in finally, so the table is restored even when the pass throws.
        sql("ALTER TABLE dbamv.paciente_fora RENAME TO paciente");
      }
    } finally {
      System.setOut(console);
      System.setErr(erros);
      iag.stop();
    }
    List<IagStandIn.Lote> lotes = iag.getRecebidos();
    Assert.assertEquals(5, lotes.size());
    Assert.assertEquals("enviaDadosHospital", lotes.get(0).operacao());
    Assert.assertTrue(lotes.get(0).xml().startsWith("<loteHospital><Hospital><codigo>76</codigo>"));
    Assert.assertEquals("enviaDadosBeneficiario", lotes.get(1).operacao());
    Assert.assertTrue(lotes.get(1).xml().contains("<codigo>3800002</codigo>"));
    Assert.assertEquals("enviaDadosBeneficiario", lotes.get(3).operacao());
    Assert.assertTrue(lotes.get(3).xml().contains("<bairro>CENTRO &amp; NORTE</bairro>"));
    Assert.assertEquals("enviaDadosHospital", lotes.get(4).operacao());
    String[] linhas = saida.toString(StandardCharsets.UTF_8).split("\\R");
    // Keeps only status and Processo lines, which drops the lots IagStandIn prints to the same
    // redirected stream; three passes give three pairs, the last with 500.
    Assert.assertArrayEquals(
        new String[] {"200 - Dados enviados com sucesso!", "Processo finalizado...",
          "200 - Dados enviados com sucesso!", "Processo finalizado...",
          "500 - Erro interno com servidor!", "Processo finalizado..."},
        List.of(linhas).stream().filter(l -> l.matches("\\d{3} - .*|Processo.*")).toArray());
    Assert.assertTrue(causa.toString(StandardCharsets.UTF_8).contains("Table \"PACIENTE\" not found"));
  }

  private static void bairro(String nome) throws Exception {
    try (Connection con = Conexao.getConection();
        PreparedStatement ps = con.prepareStatement("UPDATE dbamv.paciente SET nm_bairro = ?")) {
      ps.setString(1, nome);
      ps.executeUpdate();
    }
  }

  private static void sql(String comando) throws Exception {
    try (Connection con = Conexao.getConection(); Statement st = con.createStatement()) {
      st.execute(comando);
    }
  }
}
