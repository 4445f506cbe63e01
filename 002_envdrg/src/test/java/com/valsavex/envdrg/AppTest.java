package com.valsavex.envdrg;

import com.valsavex.envdrg.dao.Conexao;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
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
    ByteArrayOutputStream saida = new ByteArrayOutputStream();
    System.setOut(new PrintStream(saida, true, StandardCharsets.UTF_8));
    try {
      App.main(new String[0]);
      // An '&' in the discharged patient's district makes the loteBeneficiario malformed.
      bairro("CENTRO & NORTE");
      try {
        App.main(new String[0]);
      } finally {
        bairro("CENTRO");
      }
    } finally {
      System.setOut(console);
      iag.stop();
    }
    List<IagStandIn.Lote> lotes = iag.getRecebidos();
    Assert.assertEquals(3, lotes.size());
    Assert.assertEquals("enviaDadosHospital", lotes.get(0).operacao());
    Assert.assertTrue(lotes.get(0).xml().startsWith("<loteHospital><Hospital><codigo>76</codigo>"));
    Assert.assertEquals("enviaDadosBeneficiario", lotes.get(1).operacao());
    Assert.assertTrue(lotes.get(1).xml().contains("<codigo>3800002</codigo>"));
    Assert.assertEquals("enviaDadosHospital", lotes.get(2).operacao());
    String[] linhas = saida.toString(StandardCharsets.UTF_8).split("\\R");
    Assert.assertArrayEquals(
        new String[] {"200 - Dados enviados com sucesso!", "Processo finalizado...",
          "500 - Erro interno com servidor!", "Processo finalizado..."},
        List.of(linhas).stream().filter(l -> l.matches("\\d{3} - .*|Processo.*")).toArray());
  }

  private static void bairro(String nome) throws Exception {
    Connection con = Conexao.getConection();
    try (PreparedStatement ps = con.prepareStatement("UPDATE dbamv.paciente SET nm_bairro = ?")) {
      ps.setString(1, nome);
      ps.executeUpdate();
    }
  }
}
