package com.valsavex.envdrg;

import com.valsavex.envdrg.dao.InternacaoDao;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class InternacaoDaoTest {

  @Before
  public void setUp() {}

  @After
  public void tearDown() {}

  @Test
  public void getInternacao() {
    InternacaoDao id = new InternacaoDao();
    // Compares the exact string, so it depends on the records InternacaoDao returns for
    // atendimento 3778074. The fragment has no Internacao wrapper and no Hospital block; LoteControl
    // adds both.
    Assert.assertEquals(
        "<situacao>3</situacao><caraterInternacao>1</caraterInternacao><procedencia></procedencia><leito>1520 RPA</leito><numeroOperadora>342807</numeroOperadora><numeroRegistro>90925295</numeroRegistro><numeroAtendimento>3778074</numeroAtendimento><dataInternacao>2023-06-06T09:34:54</dataInternacao><dataAlta>2023-06-06T12:59:40</dataAlta><condicaoAlta>A</condicaoAlta><dataAutorizacao>2023-06-06T09:35:00</dataAutorizacao><codigoCidPrincipal>H360</codigoCidPrincipal><internadoOutrasVezes>S</internadoOutrasVezes><reinternacao>N</reinternacao><recaida>N</recaida>",
        id.getInternacao(3778074));
  }
}
