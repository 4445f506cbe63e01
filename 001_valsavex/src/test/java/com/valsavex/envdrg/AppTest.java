package com.valsavex.envdrg;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

import standin.iag.IagStandIn;

public class AppTest {

  @Test
  public void primeiraPassagemEnviaLoteInternacao() throws Exception {
    IagStandIn iag = new IagStandIn(0);
    System.setProperty("valsavex.iag.url", iag.getUrl());
    // main loops, waiting 10 minutes after each pass, so it runs on a daemon thread.
    Thread app = new Thread(() -> {
      try {
        App.main(new String[0]);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
    app.setDaemon(true);
    app.start();
    List<IagStandIn.Lote> lotes;
    try {
      long fim = System.currentTimeMillis() + 60000;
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
}
