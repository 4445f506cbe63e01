/*
 * Runs App.main end to end against an IagStandIn server and the test database. Each test sets the
 * valsavex.iag.url system property to the server's address before starting main. It then polls for
 * up to a minute for evidence: a lot sent to enviaDadosInternacao, or a single 500 status line
 * with its SQL cause on standard error.
 */
package com.valsavex.envdrg;

import com.valsavex.envdrg.dao.Conexao;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

import standin.iag.IagStandIn;

public class AppTest {

  @Test
  public void primeiraPassagemEnviaLoteInternacao() throws Exception {
    // Port 0 takes a free port, so the address is read from getUrl only after construction.
    IagStandIn iag = new IagStandIn(0);
    System.setProperty("valsavex.iag.url", iag.getUrl());
    iniciaApp();
    List<IagStandIn.Lote> lotes;
    try {
      long fim = System.currentTimeMillis() + 60000;
      // Checks every 100 ms; if 60 s pass first, lotes holds the last, empty snapshot and the size
      // assertion fails.
      while ((lotes = iag.getRecebidos()).isEmpty() && System.currentTimeMillis() < fim) {
        Thread.sleep(100);
      }
    } finally {
      iag.stop();
    }
    // 3800001 was discharged a minute ago after 20 hours.
    Assert.assertEquals(1, lotes.size());
    Assert.assertEquals("enviaDadosInternacao", lotes.get(0).operacao());
    Assert.assertTrue(lotes.get(0).xml().startsWith("<loteInternacao><Internacao><situacao>3</situacao>"));
    Assert.assertTrue(lotes.get(0).xml().contains("<numeroAtendimento>3800001</numeroAtendimento>"));
  }

  @Test
  public void passagemComFalhaMostraACausaEEspera() throws Exception {
    IagStandIn iag = new IagStandIn(0);
    System.setProperty("valsavex.iag.url", iag.getUrl());
    PrintStream console = System.out;
    PrintStream erros = System.err;
    ByteArrayOutputStream saida = new ByteArrayOutputStream();
    ByteArrayOutputStream causa = new ByteArrayOutputStream();
    System.setOut(new PrintStream(saida, true, StandardCharsets.UTF_8));
    System.setErr(new PrintStream(causa, true, StandardCharsets.UTF_8));
    // Renaming the attendance table makes the pass fail; finally renames it back so other tests
    // find it.
    sql("ALTER TABLE dbamv.atendime RENAME TO atendime_fora");
    try {
      iniciaApp();
      long fim = System.currentTimeMillis() + 60000;
      while (!saida.toString(StandardCharsets.UTF_8).contains("500 - ")
          && System.currentTimeMillis() < fim) {
        Thread.sleep(100);
      }
      // A pass that did not wait would have failed many more times by now.
      Thread.sleep(2000);
    } finally {
      sql("ALTER TABLE dbamv.atendime_fora RENAME TO atendime");
      System.setOut(console);
      System.setErr(erros);
      iag.stop();
    }
    // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
    // number of 500 lines; exactly one shows the pass waited instead of retrying.
    Assert.assertEquals(1, saida.toString(StandardCharsets.UTF_8).split("500 - ", -1).length - 1);
    Assert.assertTrue(causa.toString(StandardCharsets.UTF_8).contains("Table \"ATENDIME\" not found"));
  }

  /** main loops, waiting 10 minutes after each pass, so it runs on a daemon thread. */
  private static void iniciaApp() {
    Thread app = new Thread(() -> {
      try {
        App.main(new String[0]);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    // The thread is never joined or stopped, so main keeps running until the JVM exits; as a
    // daemon it does not hold the JVM open.
    app.setDaemon(true);
    app.start();
  }

  private static void sql(String comando) throws Exception {
    try (Connection con = Conexao.getConection(); Statement st = con.createStatement()) {
      st.execute(comando);
    }
  }
}
