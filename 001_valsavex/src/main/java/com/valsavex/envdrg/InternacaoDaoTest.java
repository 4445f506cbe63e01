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
    // atendimento 3778074. The fragment has no Internacao wrapper; LoteControl adds that around
    // it.
    Assert.assertEquals(
        "<situacao>3</situacao><caraterInternacao>1</caraterInternacao><procedencia></procedencia><leito>1520 RPA</leito><numeroOperadora>342807</numeroOperadora><numeroRegistro>90925295</numeroRegistro><numeroAtendimento>3778074</numeroAtendimento><dataInternacao>2023-06-06T09:34:54</dataInternacao><dataAlta>2023-06-06T12:59:40</dataAlta><condicaoAlta>A</condicaoAlta><dataAutorizacao>2023-06-06T09:35:00</dataAutorizacao><codigoCidPrincipal>H360</codigoCidPrincipal><internadoOutrasVezes>S</internadoOutrasVezes><reinternacao>N</reinternacao><recaida>N</recaida><Hospital><codigo>76</codigo><nome>HOSPITAL EXEMPLO</nome><cnes>2153882</cnes><porte>3</porte><complexidade>2</complexidade><esferaAdministrativa>4</esferaAdministrativa><tipoLogradouro>AVENIDA</tipoLogradouro><logradouro>CENTRAL</logradouro><numeroLogradouro>1000</numeroLogradouro><bairro>VILA EXEMPLO</bairro><cidade>1983</cidade><cep>00000000</cep></Hospital>",
        id.getInternacao(3778074));
  }
}
